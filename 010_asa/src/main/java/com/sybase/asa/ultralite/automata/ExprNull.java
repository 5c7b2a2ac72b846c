/*
 * Represents the SQL NULL literal: a constant that is always null, typed by a domain taken from
 * initArgs[0] or set through externalInit.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Expression for the NULL literal.
//-----------------------------------------------------------------------
public class ExprNull extends Expr implements OutputSupport.Defs
{
    //---- MEMBERS ----
    private DomainUse _domain;

    //---- METHOD ----
    public DomainUse getDomain() { return _domain; }
    
    //---- METHOD ----
    public boolean isNullable() { return true; }
    
    //---- METHOD ----
    public void genReference(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        // The emitted value is a null of this expression's domain, so the domain must already be
        // set by parseInit or externalInit.
        Code.gen.outNullRef(code, this.getDomain());
    }
    
    //---- METHOD ----
    public void genNullReference(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        // The null indicator is emitted as the boolean constant true, because no indicator bit is
        // ever allocated for this expression.
        Code.gen.genBoolVal(code, true);
    }

    //---- METHOD ----
    public boolean isAlwaysNull() { return true; }
    
    //---- METHOD ----
    public boolean isConstant() { return true; }
    
    //---- METHOD ----
    public void genNullSetResetCode(Query query, boolean set) { }
    
    //---- METHOD ----
    public void dump
    (
        OutputSupport.Unit dump_target,
        Vector already_dumped
    )
    {
    }
    
    //---- METHOD(external init) ----
    public void externalInit(DomainUse initDomain)
    {
        // Leaves _initialArgs untouched, so a later reInit restores the domain from initArgs[0]
        // and discards the one set here.
        this._domain = initDomain;
    }
    
    //---- METHOD(CLASS INIT) ----
    private Object[] _initialArgs;

    public void parseInit(Object[] initArgs) {
        _initialArgs = initArgs;
        this._domain = (DomainUse)initArgs[0];
    }
    
    //---- METHOD(CLASS INIT) ----
    public void reInit() {
        parseInit(this._initialArgs);
    }
}
