package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Handles a move to the next row for a table.
 */
public class SearchCursorRow extends Search {

    SearchNextCursor _cursor_next;
    
    public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        // the cursor has been advanced; generate the row code,
        // then move to the next state
        _cursor_next.genRowStateCode(query);
        // Only _success is targeted. The row code from the cursor search runs before the move.
        genMove(_success, code);
        code.outContinue();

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
        Search cursor = (Search) args[0];
        Search fail = (Search) args[1];
        Search unknown = (Search) args[2];
        Search success = (Search) args[3];
        searchInit(fail, unknown, success);
        // Any Search other than a SearchNextCursor in args[0] raises ClassCastException here.
        _cursor_next = (SearchNextCursor) cursor;
    }

}
