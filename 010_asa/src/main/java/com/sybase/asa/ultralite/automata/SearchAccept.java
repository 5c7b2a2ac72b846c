/*
 * Generates the final state that hands the current row to the query's accept code, with the
 * success search as the continuation. The parser supplies the fail, unknown and success searches
 * in that order, and dump prints the links before following them.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Generates a call to the query to accept a row.
 */
public class SearchAccept extends Search {
    
   public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        query.genAccept(this, _success, code);
    }
   
    public void dump(OutputSupport.Unit unit, Vector done) {
        if(done.contains(this)) { return; }

        done.addElement(this);
        unit.outObj(this);
        unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.popDepth();
        super.nextSearch(unit, done);
    }

    public void parseInit(Object[] args) {
        Search fail    = (Search) args[0];
        Search unknown = (Search) args[1];
        Search success = (Search) args[2];
        searchInit(fail, unknown, success);
    }

}
