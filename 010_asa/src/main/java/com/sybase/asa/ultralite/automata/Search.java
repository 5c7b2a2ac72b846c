package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;

import java.util.Vector;

/**
 * basic search. Each refinement of this class generates the code for
 * some part of the query evaluation. Each search continues with one of
 * three following searches: fail, unknown or success.
 * <p>
 * Every search that is generated gets a unique state number, which is
 * used as a case label in the generated state machine.
 */
public abstract class Search extends Parser.ParsedObject {
    
    private int _state;
    protected Search _fail, _unknown, _success;

    public abstract void dump(OutputSupport.Unit unit, Vector done);

    /**
     * Generate the code that executes this search. The
     * generated code moves to the next search depending on the
     * outcome of the test.
     * @param query the query the code is generated for
     */
    public abstract void genStateCode(Query query);
    
    /**
     * @return true if the generated code is bidirectional
     */
    boolean gensBidirectionalCode(Query query) { return false; }
    
    void markHostAsFirstOnlyIfNecessary(Query query) { }
    public void genSupplyNullsCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        code.outCommentLine("supplynulls for "+this);
    }
    
    Search  getNextFromStart() { return this; }
    
    TableUse getTable() {
        String msg = "getTable not supported for "+this;
        return null;
    }
    
    /**
     * Zero means no state has been assigned yet. The first call takes the next number from the
     * cursor, and later calls reuse it, so a search always keeps one case label.
     */
    int getState(Cursor cursor) {
        if(_state == 0) {
            _state = cursor.getNextState();
        }
        return _state;
    }
    
    int getState(Query query) { return getState(query._cursor); }
    
    final static int DIR_FORWARD  = 0;
    final static int DIR_BACKWARD = 1;
    final static int DIR_MAX      = 2;
    
    static void genMove(int state, OutputSupport.Unit code) {
        code.outStr("state = "); code.outInt(state); code.outLine(';');
    }

    /**
     * Reads _state without assigning it. A null target, or one not yet numbered, produces "state =
     * 0", so successors must be numbered before this is emitted.
     */
    static void genMove(Search s, OutputSupport.Unit code) {
        int state = 0;
        if(s != null) { state = s._state; }
        code.outStr("state = "); code.outInt(state); code.outLine(';');
    }

    static void genDirectionalIntAssign(Query query, Expr lval, int intForward, int intBackward) {
        Code.gen.genDirectionalIntAssign(query, lval, intForward, intBackward);
    }

    static void genDirectionalIncrement(Query query, Expr lval) {
        Code.gen.genDirectionalIncrement(query, lval);
    }

    /**
     * Emits both operand values, then a combined null test; the second test is told whether the
     * first opened the if. When either may be null, moves to _unknown. When neither can be null,
     * nothing is emitted.
     */
    protected final void genIfNullUnknown(OutputSupport.Unit code, Query query, Expr _left, Expr _right) {
        _left.genCode(query);
        _right.genCode(query);
        boolean one = _left.genIfTestForNull(query, false);
        boolean two = _right.genIfTestForNull(query, one);
        if(one | two) {
            query.getCode().outIfEnd();
        }
        if(one | two) {
            genMove(_unknown, code);
            code.outContinue();
            code.outEndIf();
        }
    }

    
    /*
     * Walk the search graph to find and generate those states which are
     * directly associated with a unique state variable.
     */
    void followQueryStates(Query query) {
        if(_success != null) { _success.genQueryStates(query); }
        if(_fail    != null) { _fail.genQueryStates(query); }
        if(_unknown != null) { _unknown.genQueryStates(query); }
        // Asks the subclass for extra exits by index 0, 1, 2 and so on until it returns null.
        for(int ii=0; true; ++ii) {
            Search s = followQueryStates(ii);
            if(s == null) { break; }
            s.genQueryStates(query);
        }
    }
    // overridden by object having more exiting states
    Search followQueryStates(int ii) { return null; }

    // generate each unique state into the outer switch
    void genQueryStates(Query query) {
        // already visited
        if(_state != 0) { return; }
        // assign state
        int state = getState(query);
        // follow
        followQueryStates(query);
        // generate case code
        OutputSupport.Unit code = query.getCode();
        // The state was assigned before following the successors, so a cycle back to this search
        // stops at the visited check. The successors' case blocks are therefore output before this
        // one, and all of them are numbered by the time genStateCode emits moves to them.
        code.outCaseLabel(state);
        
        code.outCommentLine(this.toString());
        // the main start of the query has additional start code
        if(query.getMainStart() == this) {
            // Only the query's main start gets the query-specific start code, ahead of its own
            // state code.
            query.querySpecificStartStateCode();
        }
        this.genStateCode(query);
    }

    /**
     * Output information about this search. This method is called
     * from the dump of particular searches:
     * <pre>
     *     super.outSearch(code);
     * </pre>
     */
    public void outSearch(OutputSupport.Unit unit) {
        unit.outLine("_fail["+_fail+"]");
        unit.outLine("_unknown["+_unknown+"]");
        unit.outLine("_success["+_success+"]");
    }
    
    /**
     * Dump the searches following this search. This method is called
     * from the dump of particular searches:
     * <pre>
     *     super.nextSearch(code, done);
     * </pre>
     */
    public void nextSearch(OutputSupport.Unit unit, Vector done) {
        // Dumps fail, unknown, then success; each dump checks done, so shared successors are
        // written once.
        if(_fail != null) {
            _fail.dump(unit, done);
        }
        if(_unknown != null) {
            _unknown.dump(unit, done);
        }
        if(_success != null) {
            _success.dump(unit, done);
        }
    }
    
    TableUse embeddedTableUse(int ii) { return null; }
    
    /**
     * A null array, or null entries in it, are skipped.
     */
    static void dumpArray(OutputSupport.Unit unit, Vector done, Search[] array) {
        if(array == null) { return; }
        for(int ii=0, len=array.length; ii<len; ++ii) {
            if(array[ii] == null) { continue; }
            array[ii].dump(unit, done);
        }
    }

    /* callback from parser to initialize after being instantiated */
    protected void searchInit(Search fail, Search unknown, Search success) {
        _fail = fail;
        _unknown = unknown;
        _success = success;
    }

}
