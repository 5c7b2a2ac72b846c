/*
 * Builds a string by appending each argument, in order, to this expression's temporary.
 * genEstablishRefs allocates the temporary and emits its INIT macro, and genOperator then
 * evaluates each argument and emits one append for it. Unlike the base class, it never takes a
 * null indicator index for itself.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// This class implements concatenation of strings.
//-----------------------------------------------------------------------
public class ExprString extends ExprOpBase
{
    //---- MEMBERS ----
    private Expr[] _args;
    
    //---- METHOD ----
    public void genCodeRoot(Query query) { }
    
    //---- METHOD ----
    public void genEstablishRefs(Query query)
    {
        // The temporary is allocated with the null index 0 left by initBase, and it must exist
        // before the INIT macro refers to it.
        genTemporary(query);
        genMacro(query,"INIT");
        _flag |= 0x20;
    }
        
    //---- METHOD ----
    // Appends each argument in turn to the temporary; nullable arguments
    // also pass their null indicator when not generating Java.
    public void genOperator(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        int length = _args.length;
        for(int it=0;it<length;it+=1)
        {
            Expr arg = _args[it];
            // Each argument is evaluated just before its append, so for ('a', x, 'b') with only x
            // nullable and no Java output, the code is a macro append, an explicit append call,
            // then a macro append.
            arg.genCode(query);
            if(Code.generateJava)
                Code.gen.genOperation(query,"APPEND",this,arg);
            else if(arg.isNullable())
            {
                // The explicit call passes the result domain, the temporary, the argument and the
                // argument's null indicator.
                Code.gen.outStringAppend(code,true);
                code.outParamBeg();
                Code.gen.outDomainRef(code,getDomain());
                code.outParamComma();
                genReference(query);
                code.outParamComma();
                arg.genReference(query);
                code.outParamComma();
                arg.genNullReference(query);
                code.outParamEnd();
                code.outEndStmt();
            }
            else
            {
                genMacro(query,"APPEND",arg);
            }
        }
        _flag |= 0x40;
    }
    
    //---- METHOD ----
    public boolean optNindOperator() { return false; }
    
    //---- METHOD ----
    public boolean optNindOperand()
    {
        return isNullable() ? false : true;
    }
    
    //---- METHOD ----
    public void dump
    (
        OutputSupport.Unit dump_target,
        Vector already_dumped
    )
    {
    }
    
    //---- INIT/REINIT ----
    //
    private Object[] _initialArgs;
    public void parseInit(Object[] initArgs)
    {
        this._initialArgs = initArgs;
        Expr[]    args       = (Expr[])(Expr[])initArgs[0];
        boolean   nullable   =         (boolean)(Boolean)initArgs[1];
        boolean   aggregate  =         (boolean)(Boolean)initArgs[2];
        boolean   correlated =         (boolean)(Boolean)initArgs[3];
        DomainUse domain     =    (DomainUse)       initArgs[4];
        _args       = args;
        initBase(nullable,aggregate,correlated, domain);
    }
    public void reInit()
    {
        parseInit(this._initialArgs);
        // Arguments are re-initialized only after parseInit has reset this expression's own state.
        for(int i=0;i<this._args.length;i+=1)
            this._args[i].reInit();
    }
}
