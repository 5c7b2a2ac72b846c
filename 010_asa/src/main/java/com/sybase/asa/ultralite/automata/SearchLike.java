/*
 * Generates a state that evaluates a LIKE match between an expression and a pattern. A null in
 * either operand moves to the unknown search; otherwise the generated match call decides between
 * the success and fail searches. Every path ends with a continue of the state loop.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Implements comparison for the LIKE operator.
 */
public class SearchLike extends Search {
    
    private Expr _expr, _like;
    
    public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        Expr expr = _expr;
        Expr like = _like;
        SearchLike search = this;
        
        expr.genCode(query);
        like.genCode(query);
        boolean one = expr.genIfTestForNull(query, false);
        // The pattern's null test is told whether the expression's test already opened the
        // condition, so that one combined test sends either null to the unknown search.
        boolean two = like.genIfTestForNull(query, one);
        if(one | two) {
            query.getCode().outIfEnd();
        }
        if(one | two) {
            genMove(search._unknown, code);
            code.outContinue();
            code.outEndIf();
        }
        code.outIfBeg();
        Code.gen.genLikeCall(code, query, expr, like);
        code.outIfEnd();
        genMove(_success, code);
        code.outElse();
        genMove(_fail, code);
        code.outEndIf();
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

    /**
     * The parser passes the arguments as the expression and the pattern, then the fail, unknown
     * and success searches.
     */
    public void parseInit(Object[] args) {
        Expr expr = (Expr) args[0];
        Expr like = (Expr) args[1];
        Search fail = (Search) args[2];
        Search unknown = (Search) args[3];
        Search success = (Search) args[4];
        searchInit(fail, unknown, success);
        this._expr = expr;
        this._like = like;
    }

}
