/*
 * Emits a switch on the integer value of the first argument, with one case per remaining argument
 * that evaluates that argument and copies it into this expression's result.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Selects one of the remaining arguments by the integer value of the first
 * argument; out-of-range values give null.
 */
public class ExprArgn extends ExprOpBase {
    private Expr[] _args;

    ////////////////////////////////////////////////  methods specific to Expr

    // only the selector argument is reported
    public Expr getNindArg(int argid) {
        if (argid > 0) {
            return null;
        }
        return _args[0];
    }

    /**
     * The case labels are argument positions, so a selector value i picks _args[i]. For example,
     * with (sel, a, b), 1 copies a and 2 copies b, while 0 or 3 reach the default branch and set
     * the result null. That default branch is emitted only for a nullable result.
     */
    public void genOperator(Query query) {

        OutputSupport.Unit code = query.getCode();
        code.outSwitchBeg();
            Code.gen.genCounterReferenceAsInt(query, _args[0]);
        code.outSwitchEnd();
        int length = _args.length;

        for (int i = 1; i < length; i++) {
            code.outCaseLabel(i);
            Expr a = _args[i];
            a.genCode(query);
            genCopyToSelf(query, a);
            code.outBreak();
        }
        if (isNullable()) {
            code.outDefaultLabel();
            genNullSetResetCode(query, true); // numeric index outside of range
            code.outBreak();
        }
        code.outEndSwitch();
        _flag |= 0x40;
    }

    public void dump(OutputSupport.Unit code, Vector out_dirs) {
    }

    // kept for reInit()
    private Object[] _initialArgs;

    public void parseInit(Object[] args) {
        _initialArgs = args;
        Expr[] expr_args = (Expr[]) args[0];
        boolean need_not_value = ((Boolean) args[1]).booleanValue();
        boolean is_nullable = ((Boolean) args[2]).booleanValue();
        boolean always_null = ((Boolean) args[3]).booleanValue();
        DomainUse domain = (DomainUse) args[4];

        _args = expr_args;
        // An always-null result never needs a computed value, so need_not_value is forced on.
        if (always_null) {
            need_not_value = true;
        }
        initBase(need_not_value, is_nullable, always_null, domain);
    }

    /**
     * Re-parses the saved args and then reinitialises each argument expression in turn.
     */
    public void reInit() {
        parseInit(_initialArgs);
        for (int i = 0; i < _args.length; i++) {
            _args[i].reInit();
        }
    }
}
