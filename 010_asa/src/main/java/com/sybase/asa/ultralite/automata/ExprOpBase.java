package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Base class for operator expressions that keep their result in a
// local temporary with an optional null indicator.
//-----------------------------------------------------------------------
public abstract class ExprOpBase extends Expr
{
    //---- MEMBERS ----
    protected String _e;
    /**
     * This stays 0, meaning no indicator, unless genNullIndicator runs for a nullable expression.
     */
    private int _e_null_index;  // Index in local bitmask for e
    protected DomainUse _domain;

    //---- CONSTRUCTOR ----
    protected ExprOpBase() { }

    //---- METHOD ----
    protected static void dumpArray
    (
        OutputSupport.Unit dump_target,
        Vector already_dumped,
        Expr[] vec
    )
    {
    }

    //---- METHOD ----
    protected void dumpArgList
    (
        OutputSupport.Unit dump_target,
        Expr[] args
    )
    {
    }

    //---- METHOD ----
    protected void dumpBase(OutputSupport.Unit dump_target)
    {
    }

    //-----------------------------------------------------------------------
    // Establish the null indicator and the local temporary for this
    // expression in the query.
    //-----------------------------------------------------------------------
    public void genEstablishRefs(Query query)
    {
        // The null index must be reserved first, because genTemporary passes it to allocLocalVar
        // and initLocalVar.
        genNullIndicator(query);
        genTemporary(query);
        // Bit 0x20 marks the references as established, the same bit the other genEstablishRefs
        // methods set.
        _flag |= 0x20;
    }

    //---- METHOD ----
    protected void genNullIndicator(Query query)
    {
        // A non-nullable expression keeps index 0 from initBase.
        if(isNullable())
            _e_null_index = query._cursor._locals.getNextLocalNullIndex();
    }

    //---- METHOD ----
    public void genNullReference(Query query)
    {
        int index = _e_null_index;
        OutputSupport.Unit code = query.getCode();
        Code.gen.genNullBitRef(code,index);
    }

    //---- METHOD ----
    public void genNullSetResetCode(Query query, boolean set)
    {
        int index = _e_null_index;
        OutputSupport.Unit code = query.getCode();
        Code.gen.genNullBitSetReset(code,index,set);
    }

    //-----------------------------------------------------------------------
    // Generate a reference to this expression's temporary storage.
    //-----------------------------------------------------------------------
    public void genReference(Query query)
    {
        // _e is null until genTemporary runs, and initBase resets it to null.
        query.getCode().outStr(_e);
    }

    //---- METHOD ----
    //
    protected void genReference(OutputSupport.Unit code)
    {
        code.outStr(_e);
    }

    //-----------------------------------------------------------------------
    // Allocate the temporary for this expression and initialize it.
    //-----------------------------------------------------------------------
    protected void genTemporary(Query query)
    {
        Cursor.Locals locals = query._cursor._locals;
        _e = locals.allocLocalVar(_domain,"expr temp",_e_null_index);
        locals.initLocalVar(_domain,_e,_e_null_index);
    }
    
    //---- METHOD ----
    public DomainUse getDomain() { return _domain; }
    
    //---- METHOD ----
    // When the operation can produce a null result, reset the null
    // indicator and set it again if the generated test finds null.
    protected void genTestForNullResult(Query query)
    {
        if(producesNullResult())
        {
            genNullSetResetCode(query, false);
            OutputSupport.Unit code = query.getCode();
            code.outIfBeg();
            // The generated test reads this expression's own null indicator after it has been
            // cleared.
            genNullReference(query);
            code.outIfEnd();
            genNullSetResetCode(query, true);
            code.outEndIf();
        }
    }
    
    //---- METHOD ----
    public boolean optNindOperator()
    {
        // The operator optimization is allowed unless bit 2 of _flag is set.
        return 0!=(_flag&2) ? false : true;
    }

    //---- METHOD ----
    public boolean optNindOperand()
    {
        // The operand optimization is refused only when the expression is nullable and the
        // operation can produce null.
        return isNullable() && producesNullResult() ? false : true;
    }

    //---- INIT ----
    //
    protected void initBase(boolean nullable, boolean aggregate, boolean correlated, DomainUse domain)
    {
        initExpr(nullable,aggregate,correlated);
        _domain = domain;
        // Re-initializing discards the temporary and the null index, so genEstablishRefs must run
        // again before any reference is generated.
        _e = null;
        _e_null_index = 0;
    }
    
}
