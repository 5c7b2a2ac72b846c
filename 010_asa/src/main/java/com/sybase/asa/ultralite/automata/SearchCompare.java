/*
 * Generates one state of the query automaton that compares two expressions and jumps to the next
 * state according to the outcome. A null operand leads to the unknown search, and a match of the
 * success comparison leads to the success search. Otherwise the fail comparisons, which may differ
 * for forward and backward scanning, choose between the fail search and the search after it.
 * parseInit turns the parser's operator strings into the numeric codes that genStateCode tests.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Column;

import java.util.Vector;

/**
 * Compare two expressions.
 * <p>
 * The failure of the comparison may depend on the search
 * direction, so separate fail comparisons are kept for forward
 * and backward searches.
 */
public class SearchCompare extends Search
{
    /*
     * The comparison operators passed from the parser are kept as
     * numeric values: = is 2, < is 3, > is 4, <= is 5, >= is 6,
     * <> is 7 and no comparison is 8.
     */
    
    private int _cmp_success;
    /**
     * Operator codes tested after a failed match: when the comparison result satisfies one, the
     * scan moves to the fail search, otherwise past it to fail._fail; 8 means there is no such
     * test for that direction.
     */
    private int _cmp_fail_fwd, _cmp_fail_bwd;
    private Expr _left, _right;

    /**
     * Basic search for comparison. Compare with fail conditions determined by
     * two independent search orders.
     */
    public void genStateCode(Query query) {
        OutputSupport.Unit code = query.getCode();
        Expr _lval = _left;
        Expr _rval = _right;
        SearchCompare search = this;

        _lval.genCode(query);
        _rval.genCode(query);

        // Each operand may emit a null test, and the second call is told whether the first already
        // opened one; if either did, the condition is closed and a null value moves the automaton
        // to the unknown search.
        boolean one = _lval.genIfTestForNull(query, false);
        boolean two = _rval.genIfTestForNull(query, one);
        if(one | two) {
            query.getCode().outIfEnd();
        }
        if(one | two) {
            genMove(search._unknown, code);
            code.outContinue();
            code.outEndIf();
        }
        // get cmp for the values
        code.pushBrace();
        // Inside a new brace block, a local cmp holds the comparison result of the two operands,
        // which the success and fail tests below read.
        Code.gen.genCmpType(code);
        code.outStr(" cmp = "); 
        Code.gen.genMacroCompare(query, 0, _lval, _rval);
        code.outLine(';');

        // process success
        code.outIfBeg(); code.outStr("cmp"); 
        int cmp_success = _cmp_success;
        code.outComparison(cmp_success);
        code.outIfEnd();
        genMove(_success, code);

        // failure processing
        code.outElse();

        Search fail = this._fail;
        // Code of the complementary operator, so a failure that matches it is the plain opposite
        // of success: = (2) gives 7 (<>), < (3) gives 6 (>=) and > (4) gives 5 (<=), while 0 stays
        // 0.
        int reversed = ((cmp_success==0)? cmp_success : (9 - cmp_success));
        int cmp_fail_fwd = this._cmp_fail_fwd;
        int cmp_fail_bwd = this._cmp_fail_bwd;
        // the same compare for all cases
        if((cmp_fail_fwd == reversed) && (cmp_fail_bwd == reversed)) {
            genMove(fail, code);
        } else {
            // The default target on a non-match is the search after fail, so fail must be non-null
            // here; the tests below overwrite that target with fail when the result meets a fail
            // comparison.
            genMove(fail._fail, code);
            if(cmp_fail_fwd != 8) {
                if(cmp_fail_bwd != 8) {
                    // both the same
                    if(cmp_fail_fwd == cmp_fail_bwd) {
                        code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_fwd); code.outIfEnd();
                        genMove(fail, code);
                        code.outEndIf();
                    // both different
                    } else {                            
                        // Different fail comparisons per direction only matter when the query's
                        // direction can vary; otherwise only the forward test is generated.
                        if(query.hasVariableDirection()) {
                            code.outIfDirForward(true);
                            code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_fwd); code.outIfEnd();
                            genMove(fail, code); code.outEndIf();
                            code.outElse();
                            code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_bwd); code.outIfEnd();
                            genMove(fail, code); code.outEndIf();
                            code.outEndIf();
                        } else {
                            code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_fwd); code.outIfEnd();
                            genMove(fail, code); code.outEndIf();
                        }
                    }
                // only failure is forward
                } else {
                   if(query.hasVariableDirection()) {
                        code.outIfDirForward(true);
                        code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_fwd); code.outIfEnd();
                        genMove(fail, code); code.outEndIf();
                        code.outEndIf();
                    } else {
                        code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_fwd); code.outIfEnd();
                        genMove(fail, code); code.outEndIf();
                    }
                }
            // only failure is backward
            } else if(cmp_fail_bwd != 8 && query.hasVariableDirection()) {
                code.outIfDirForward(false);
                code.outIfBeg(); code.outStr("cmp"); code.outComparison(cmp_fail_bwd); code.outIfEnd();
                genMove(fail, code); code.outEndIf();
                code.outEndIf();
            }
        }
        code.outEndIf();
        code.outContinue();
        code.popBrace();
    }
    
    boolean bothSidesAreColumns() {
        return (_left.isColumn() && _right.isColumn());
    }
    
    /**
     * The chosen side must be an ExprColumn, which bothSidesAreColumns checks, or the cast throws
     * ClassCastException; left true selects _left.
     */
    TableUse getColumnTableUse(final boolean left) {
        final ExprColumn e = ((ExprColumn) ((left) ? _left : _right));
        return e.getTableUse();
    }
    
    Column getColumn(final boolean left) {
        final ExprColumn e = ((ExprColumn) ((left) ? _left : _right));
        return e.getColumn();
    }


    /**
     * The done vector records the searches already visited, so shared or cyclic successors are
     * dumped only once.
     */
    public void dump(OutputSupport.Unit unit, Vector done) {
        if(done.contains(this)) { return; }

        done.addElement(this);
        unit.outObj(this);
        unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.outLine("_cmp_success["+_cmp_success+"]");
        unit.outLine("_cmp_fail_fwd["+_cmp_fail_fwd+"]");
        unit.outLine("_cmp_fail_bwd["+_cmp_fail_bwd+"]");
        unit.outLine("_left["+_left+"]");
        unit.outLine("_right["+_right+"]");
        unit.popDepth();
        super.nextSearch(unit, done);
        if(_left  != null) { _left.dump(unit, done); }
        if(_right != null) { _right.dump(unit, done); }
    }

    public void parseInit(Object[] args) {
        String  cmp_success = (String) args[0];
        String  cmp_fail_fwd = (String) args[1];
        String  cmp_fail_bwd = (String) args[2];
        Expr left = (Expr) args[3];
        Expr right = (Expr) args[4];
        Search fail = (Search) args[5];
        Search unknown = (Search) args[6];
        Search success = (Search) args[7];
        searchInit(fail, unknown, success);
        // An empty string maps to 8 (no comparison), != maps to the same code as <>, !< to that of
        // >= and !> to that of <=; any other string yields 0.
        this._cmp_success = (cmp_success.equals(""  ))? 8
            : (cmp_success.equals("="))? 2
            : (cmp_success.equals("<>"))? 7
            : (cmp_success.equals("<" ))? 3
            : (cmp_success.equals(">" ))? 4
            : (cmp_success.equals("<="))? 5
            : (cmp_success.equals(">="))? 6
            : (cmp_success.equals("!="))? 7
            : (cmp_success.equals("!<"))? 6
            : (cmp_success.equals("!>"))? 5
            : 0;
        this._cmp_fail_fwd = (cmp_fail_fwd.equals(""  ))? 8
            : (cmp_fail_fwd.equals("="))? 2
            : (cmp_fail_fwd.equals("<>"))? 7
            : (cmp_fail_fwd.equals("<" ))? 3
            : (cmp_fail_fwd.equals(">" ))? 4
            : (cmp_fail_fwd.equals("<="))? 5
            : (cmp_fail_fwd.equals(">="))? 6
            : (cmp_fail_fwd.equals("!="))? 7
            : (cmp_fail_fwd.equals("!<"))? 6
            : (cmp_fail_fwd.equals("!>"))? 5
            : 0;
        this._cmp_fail_bwd = (cmp_fail_bwd.equals(""  ))? 8
            : (cmp_fail_bwd.equals("="))? 2
            : (cmp_fail_bwd.equals("<>"))? 7
            : (cmp_fail_bwd.equals("<" ))? 3
            : (cmp_fail_bwd.equals(">" ))? 4
            : (cmp_fail_bwd.equals("<="))? 5
            : (cmp_fail_bwd.equals(">="))? 6
            : (cmp_fail_bwd.equals("!="))? 7
            : (cmp_fail_bwd.equals("!<"))? 6
            : (cmp_fail_bwd.equals("!>"))? 5
            : 0;
        this._left = left;
        this._right = right;
    }

}
