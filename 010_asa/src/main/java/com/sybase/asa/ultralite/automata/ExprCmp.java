/*
 * Represents a comparison: parseInit turns the operator text into an operation code, and
 * genOperator hands that code, the arguments and this node to the shared generator.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * A comparison operator on its arguments.
 */
public class ExprCmp extends ExprOpBase {
    private Expr[] _args;
    private int _operation;

    /**
     * Every argument is reported by its position, and an index past the end gives null.
     */
    public Expr getNindArg(int argid) {
        if (argid < _args.length) {
            return _args[argid];
        } else {
            return null;
        }
    }

    /**
     * Emits the comparison through the shared generator and then sets bit 0x40 in _flag, as the
     * other operators here do.
     */
    public void genOperator(Query code_generator) {
        Code.gen.genExprCmpOperation(this, _args, _operation, code_generator);
        _flag |= 0x40;
    }

    public void dump(OutputSupport.Unit code, Vector out_dirs) {
    }

    // kept for reInit()
    private Object[] _initialArgs;

    /**
     * Args are positional: the operator text, the argument expressions, three flags and the
     * domain. Negated forms share codes: "!=" maps like "<>" to 7, "!<" like ">=" to 6, and "!>"
     * like "<=" to 5. reInit recomputes the code from the same saved text.
     */
    public void parseInit(Object[] args) {
        _initialArgs = args;
        String operator = (String) args[0];
        Expr[] expr_args = (Expr[]) args[1];
        boolean need_not_value = ((Boolean) args[2]).booleanValue();
        boolean is_nullable = ((Boolean) args[3]).booleanValue();
        boolean always_null = ((Boolean) args[4]).booleanValue();
        DomainUse d = (DomainUse) args[5];
        // map the operator text to its operation code; unknown gives 0
        _operation =
                (operator.equals("")) ? 8 :
                        (operator.equals("=")) ? 2 :
                                (operator.equals("<>")) ? 7 :
                                        (operator.equals("<")) ? 3 :
                                                (operator.equals(">")) ? 4 :
                                                        (operator.equals("<=")) ? 5 :
                                                                (operator.equals(">=")) ? 6 :
                                                                        (operator.equals("!=")) ? 7 :
                                                                                (operator.equals("!<")) ? 6 :
                                                                                        (operator.equals("!>")) ? 5 :
                                                                                                0;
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
