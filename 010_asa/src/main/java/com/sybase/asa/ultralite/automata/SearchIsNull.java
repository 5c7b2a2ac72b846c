/*
 * Generates a state that tests an expression for null, moving to the success search when it is
 * null and otherwise to the fail search.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Generate the test for nullity on an expression
 */
public class SearchIsNull extends Search {
    
    private Expr _expr;

    public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        Expr expr = _expr;

        expr.genCode(query);
        // When genIfTestForNull emits no test, the generated code moves straight to fail without a
        // branch; when it does emit one, the open condition is closed here and becomes the if/else
        // between success and fail.
        boolean isnull = expr.genIfTestForNull(query, false);
        if(isnull) {
            query.getCode().outIfEnd();
        }
        if(isnull) {
            genMove(_success, code);
            code.outElse();
            genMove(_fail, code);
            code.outEndIf();
        } else {
            genMove(_fail, code);
        }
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
        Expr expr = (Expr) args[0];
        Search fail = (Search) args[1];
        Search unknown = (Search) args[2];
        Search success = (Search) args[3];
        searchInit(fail, unknown, success);
        this._expr = expr;
    }

}
