/*
 * Generates code for NULLIF over the two arguments in _args: both are evaluated, then a chain of
 * branches writes either the first argument or null into this expression's own storage and sets
 * its null indicator to match. reInit re-parses and then re-initializes both arguments.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Implements the nullif operation.
//-----------------------------------------------------------------------
public class ExprNullif extends ExprOpBase
{
    //---- MEMBERS ----
    private Expr[] _args;
    
    //---- METHOD ----
    public boolean optNullIndicatorOperator() { return false; }
    
    //---- METHOD ----
    public boolean optNullIndicatorOperand() { return false; }

    //-----------------------------------------------------------------------
    // A null first argument gives null, a null second argument gives the
    // first argument, otherwise the arguments are compared: a match gives
    // null, anything else the first argument.
    //-----------------------------------------------------------------------
    public void genOperator(Query query)
    {
        Expr[] args = _args;
        OutputSupport.Unit code = query.getCode();
        Expr nim = args[0];
        Expr ref = args[1];
        // Generate both arguments.
        nim.genCode(query);
        ref.genCode(query);
        // genIfTestForNull returns whether it emitted a null test; only then is the condition
        // closed and a branch opened, so a non-nullable first argument adds no branch.
        boolean first_null_tested = nim.genIfTestForNull(query, false);
        if(first_null_tested)
            query.getCode().outIfEnd();
        if(first_null_tested)
        {   genNullSetResetCode(query, true);
            code.outElse();
        }
        boolean second_null_tested = ref.genIfTestForNull(query, false);
        if(second_null_tested)
            query.getCode().outIfEnd();
        if(second_null_tested)
        {
            // For (5, NULL) this path copies 5 into the result and clears the null indicator; the
            // else-if that follows attaches the comparison to the same chain.
            genRawCopyToSelf(query, nim);
            genNullSetResetCode(query, false);
            code.outElseIf();
        }
        else
            code.outIfBeg();
        // With no second null test the comparison starts a fresh if; either way the first outEndIf
        // below closes the comparison chain, and the second closes the else opened after a
        // first-argument null test.
        Code.gen.genMacroCompare(query, 2, nim, ref);
        query.getCode().outComparison(2);
        code.outIfEnd();
        // Equal arguments, for example (5, 5), set the null indicator; unequal ones, such as (5,
        // 7), take the else and copy 5.
        genNullSetResetCode(query, true);
        code.outElse();
        genRawCopyToSelf(query, nim);
        genNullSetResetCode(query, false);
        code.outEndIf();
        if(first_null_tested)
            code.outEndIf();
        // Sets the same 0x40 bit of _flag that the other operator expressions set after emitting
        // their operator code.
        _flag |= 0x40;
    }

    //---- METHOD ----
    public Expr getNindArg(int index)
    {
        // Only indexes 0 and 1 are valid; any other, such as 2 or -1, returns null.
        return ( index < 0 || index > 1 ) ? null : _args[index];
    }

    //---- METHOD ----
    public void dump(OutputSupport.Unit dump_target, Vector already_dumped)
    {
    }
    
    //---- INIT/REINIT ----
    //
    private Object[] _initialArgs;
    public void parseInit(Object[] initArgs) {
        this._initialArgs = initArgs;
        Expr[]   args       =          (Expr[])    initArgs[0];
        // The flags are boxed Booleans, so a null in any flag slot throws NullPointerException on
        // unboxing.
        boolean  nullable   =          (boolean)(Boolean)initArgs[1];
        boolean  aggregate  =          (boolean)(Boolean)initArgs[2];
        boolean  correlated =          (boolean)(Boolean)initArgs[3];
        DomainUse domain    =                           (DomainUse)initArgs[4];
        _args = args;
        initBase(nullable,aggregate,correlated, domain);
    }
    public void reInit() {
        parseInit(this._initialArgs);
        for(int i=0;i<this._args.length;i+=1)
            this._args[i].reInit();
    }
}
