/*
 * Emits an if/else on the first argument that evaluates and copies the third argument in the
 * then-branch and the second in the else-branch, so only the chosen argument's code runs.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Two-way case: if the first argument is null or false the value is the
 * third argument, otherwise the second.
 */
public class ExprCase extends ExprOpBase {
    private Expr[] _args;

    public void genOperator(Query query) {
        Expr[] args = _args;
        Expr arg_e1 = args[0];
        OutputSupport.Unit code = query.getCode();
        // For a nullable condition, the null test and "|| !(" are emitted ahead of the condition's
        // value, so a null condition takes the then-branch; the ')' after the value closes that
        // group.
        if (arg_e1.isNullable()) {
            arg_e1.genIfTestForNull(query, false);
            code.outStr("|| !( ");
        } else {
            code.outIfBeg();
        }
        Code.gen.genExprCaseReference(code, query, arg_e1);
        code.outChar(')');
        code.outIfEnd();
        // args[2] feeds the then-branch and args[1] the else-branch, and each one is generated
        // inside its own branch.
        Expr arg_e2 = args[2];
        arg_e2.genCode(query);
        genCopyToSelf(query, arg_e2);
        code.outElse();
        Expr arg_e3 = args[1];
        arg_e3.genCode(query);
        genCopyToSelf(query, arg_e3);
        code.outEndIf();
        _flag |= 0x40;
    }

    ////////////////////////////////////////////////  methods specific to Expr

    public Expr getNindArg(int argid) {
        if (argid > 0) {
            return null;
        }
        return _args[0];
    }

    /**
     * This method and optNullIndicatorOperand both return false for this operator.
     */
    public boolean optNullIndicatorOperator() {
        return false;
    }

    public boolean optNullIndicatorOperand() {
        return false;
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
        DomainUse d = (DomainUse) args[4];
        _args = expr_args;
        initBase(need_not_value, is_nullable, always_null, d);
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
