/*
 * Generates a state that runs a subquery as an existence test. The generated code calls the
 * subquery and moves to the success search if the call is true, otherwise to the fail search;
 * genStateCode does not use the unknown search. parseInit also prepares the subquery through
 * makeExistsQuery, and dump follows the subquery after the successor searches.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Execute a sub-query that tests for a matching row.
 */
public class SearchExists extends Search {
    
    Query _query;

    public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        code.outIfBeg();
        _query.genExistsCall(code);
        code.outIfEnd();
        Search.genMove(_success, code);
        code.outContinue();
        code.outEndIf();
        Search.genMove(_fail, code);
        code.outContinue();
    }

    public void dump(OutputSupport.Unit unit, Vector done) {
        if(done.contains(this)) { return; }
        
        done.addElement(this);
        unit.outObj(this);
        unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.outLine("_query["+_query+"]");
        unit.popDepth();
        super.nextSearch(unit, done);
        
        if(_query != null) { _query.dump(unit, done); }
    }

    public void parseInit(Object[] args) {
        Query query = (Query) args[0];
        Search fail = (Search) args[1];
        Search unknown = (Search) args[2];
        Search success = (Search) args[3];
        searchInit(fail, unknown, success);
        this._query = query;
        query.makeExistsQuery();
    }

}
