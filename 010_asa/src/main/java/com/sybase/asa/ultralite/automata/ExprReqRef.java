/*
 * Stands for one column of a child query's requested expressions: it owns no storage and forwards
 * reference and null-reference generation to the expression at _column of that query. parseInit
 * turns the query into a multi-row query before storing it through initQuery, and reInit repeats
 * both steps.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Refers to an expression requested from a child query.
//-----------------------------------------------------------------------
public class ExprReqRef extends ExprOpQuery
{
    //---- MEMBERS ----
    private int _column;  // Index into child query
    
    //---- METHOD ----
    public void genEstablishRefs(Query query)
    {
        // Only marks the references as established; nothing is allocated, because the value lives
        // in the child query.
        _flag |= 0x20;
    }
        
    //---- METHOD ----
    public void genReference(Query query)
    {
        _query.getReqExpr(_column).genReference(query);
    }
    
    //---- METHOD ----
    public void genNullReference(Query query)
    {
        _query.getReqExpr(_column).genNullReference(query);
    }
    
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
    
    //---- INIT/REINIT ----
    //
    private Object[] _initialArgs;
    public void parseInit(Object[] initArgs)
    {
        this._initialArgs = initArgs;
        Query     query     = (Query)    initArgs[0];
        int       column    = (int)(Integer)initArgs[1];
        boolean   nullable  = (boolean)(Boolean)initArgs[2];
        boolean   aggregate = (boolean)(Boolean)initArgs[3];
        boolean   correlated= (boolean)(Boolean)initArgs[4];
        DomainUse domain    = (DomainUse)    initArgs[5];
        _column = column;
        // makeMultiRowQuery runs on every parseInit, including each one made by reInit.
        query.makeMultiRowQuery();
        initQuery(query,nullable,aggregate,correlated,domain);
    }
    public void reInit() {
        parseInit(this._initialArgs);
    }
}
