/*
 * Generates code that walks the streams of a union one after another, using a 1-based counter
 * expression to choose which subquery's multi-row call to make. genStartStateCode sets the counter
 * to the first or last stream depending on direction and resets every subquery. genStateCode emits
 * a switch on the counter that calls the chosen stream and moves to success on a row; otherwise it
 * advances the counter in the current direction and repeats, and any counter outside the stream
 * range reaches the default case, which fails. With variable direction, a retained direction flag
 * detects reversals.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/// In a union, keep track of the individual streams.
public class SearchNextUnion extends Search {

    /// Just 0!
    public void genSupplyNullsCode(Query q) {
        // Counter 0 matches no stream case, so the generated switch goes to its default and moves
        // to fail.
        Code.gen.genCounterAssignInt(q, _counter, 0);
    }

    /// Set the counter to the first or last stream, depending on direction.
    void genStartStateCode(Query q) {
        OutputSupport.Unit code = q.getCode();
        Expr        counter = _counter;
        Query[]        querys = _query;
        int            nqueries = querys.length;
        // The direction flag is allocated by whichever generator runs first and is shared with
        // genStateCode.
        if(!_initialized) {
            _initialized = true;
            Cursor    cursor = q._cursor;
            if(q.hasVariableDirection()) {
                _retained_dir = Code.gen.getNextFlagIndex(cursor);
            }
        }
        // With three streams, the counter becomes 1 going forward and 3 going backward.
        Code.gen.genDirectionalIntAssign(q, counter, 1, nqueries);
        
        // Records the start direction (set means forward) so genStateCode can detect a later
        // reversal.
        if(q.hasVariableDirection()) {
            int            dir_use = _retained_dir;
            code.outIfDirForward(true);
            Code.gen.genFlagBitSetReset(code, dir_use, true);
            code.outElse();
            Code.gen.genFlagBitSetReset(code, dir_use, false);
            code.outEndIf();
        }
        // Every stream is reset, since any of them may be visited in either direction.
        for(Query tmp : querys) {
            tmp.outStateResetToStart(code);
        }
        
        Search.genMove(this, code);
        code.outContinue();
    }
    
    /// Generate a procedure for this state
    public void genStateCode(Query q) {
        OutputSupport.Unit    code = q.getCode();
        Query[]                querys = _query;
        int                    nqueries = querys.length;
        Expr        counter = _counter;
        /// initial call?
        if(!_initialized) {
            _initialized = true;
            Cursor    cursor = q._cursor;
            if(q.hasVariableDirection()) {
                _retained_dir = Code.gen.getNextFlagIndex(cursor);
            }
        }
        // The counter's code is generated before the generated code refers to it.
        counter.genCode(q);
        
        code.pushBrace();
        Code.gen.genBoolVar(code, "was_found");
        // On a reversal, a counter that walked off an end is reset to the end matching the new
        // direction, while an in-range counter keeps its stream. For example, with 3 streams
        // forward exhaustion leaves 4, and reversing resets it to 3. The new direction is then
        // recorded.
        if(q.hasVariableDirection()) {
            code.outIfBeg();
            Code.gen.genFlagBitRef(code, _retained_dir);
            code.outStr(" != ");
            code.outDirForward();
            code.outIfEnd();
            code.outCommentLine("direction mismatch");
            code.outIfBeg();
            Code.gen.genCounterReferenceAsInt(q, counter);
            code.outStr(" < 1 || ");
            Code.gen.genCounterReferenceAsInt(q, counter);
            code.outStr(" > "); code.outInt(nqueries);
            code.outIfEnd();
            
            Code.gen.genDirectionalIntAssign(q, counter, 1, nqueries);

            code.outEndIf();
            int            dir_use = _retained_dir;
            code.outIfDirForward(true);
            Code.gen.genFlagBitSetReset(code, dir_use, true);
            code.outElse();
            Code.gen.genFlagBitSetReset(code, dir_use, false);
            code.outEndIf();
            code.outEndIf();
        }



        // Cases run from 1 to nqueries; the default case covers an out-of-range counter and moves
        // to fail.
        code.outSwitchBeg(); {
        Code.gen.genCounterReferenceAsInt(q, counter);
        code.outSwitchEnd();
            for(int ii = 0; ii != nqueries; ++ii) {
                code.outCaseLabel(1+ii);
                code.outStr("was_found = ");
                Query    query = querys[ii];
                query.genMultiRowCall(code, q, false);
                code.outLine(';');
                code.outBreak();
            }
            code.outDefaultLabel();
                Search.genMove(_fail, code);
                code.outContinue();
        code.outEndSwitch(); }
        /// -> if found: move to success, else step to the next stream.
        code.outIfBeg();
            code.outStr("was_found");
        code.outIfEnd();
            Search.genMove(_success, code);
            code.outContinue();
        code.outEndIf();
        Code.gen.genDirectionalIncrement(q, counter);
        code.outContinue();
        
        code.popBrace();
    }

    private Expr            _counter; //< current stream, 1-based
    /**
     * Streams in counter order: index i is selected by counter value i+1.
     */
    private Query[]            _query;
    private int                _retained_dir;
    private boolean            _initialized;
    
    /// Support
    public void dump(OutputSupport.Unit unit, Vector visited) {
        if(visited.contains(this)) return;
        visited.addElement(this);
        unit.outObj(this); unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.outLine("_counter["+_counter+"]");
        unit.outArray("_query", _query);
        unit.popDepth();
        super.nextSearch(unit, visited);
        
        // Null checks let a partly initialized search be dumped.
        if(null != _counter) _counter.dump(unit, visited);
        if(null != _query) {
            for(int ii = 0, ub = _query.length; ii != ub; ++ii) {
                Query    a_query = _query[ii];
                if(null != a_query) a_query.dump(unit, visited);
            }
        }
    }
    
    /// Initialize the Search fields from the parsed arguments.
    public void parseInit(Object[] args) {
        // Argument layout: 0 counter expression, 1 stream queries, 2 to 4 passed to searchInit.
        Expr            counter = (Expr)        args[0];
        Query[]            query = (Query[])        args[1];
        searchInit((Search)args[2], (Search)args[3], (Search)args[4]);
        _counter = counter;
        _query = query;
        for(Query a_query : query) {
            // Each stream is stepped through its multi-row call, so each is made multi-row.
            a_query.makeMultiRowQuery(); /// that's what we use
        }
    }
}
