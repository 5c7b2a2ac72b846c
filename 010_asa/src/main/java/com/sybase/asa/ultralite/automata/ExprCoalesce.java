/*
 * Emits nested ifs that test each nullable argument for null in turn and copy the first one that
 * is not null. Generation stops at the first non-nullable argument, which is copied without a
 * test.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Coalesce(): the first argument that is not null.
 */

public class ExprCoalesce extends ExprOpBase {
    private Expr[] _args;

    /**
     * The result is marked not null up front, so every copy path leaves it valid; only the
     * innermost branch, reached when all the nullable arguments are null, sets it null again. For
     * example, with (a, b) both nullable: if a is null { if b is null { set null } else copy b }
     * else copy a.
     */
    public void genOperator(Query query) {
        OutputSupport.Unit code = query.getCode();
        if (isNullable()) {
            genNullSetResetCode(query, false);
        }
        Expr[] args = _args;
        // Counts the if-blocks opened, one for each nullable argument before the first
        // non-nullable one.
        int non_null_argc = 0;
        for (Expr e : args) {
            e.genCode(query);
            if (!e.isNullable()) {
                genCopyToSelf(query, e);
                // Arguments after this one can never be reached, so they are not generated.
                break;
            } else {
                e.genIfForNullInput(query);
                non_null_argc++;
            }
        }
        if (isNullable()) {
            genNullSetResetCode(query, true); // every argument was null
        }
        // close one if-block per nullable argument, copying it when not null:
        for (int i = non_null_argc; --i >= 0;) {
            code.outElse();
            genRawCopyToSelf(query, args[i]);
            code.outEndIf();
        }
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
