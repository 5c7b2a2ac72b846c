/*
 * Represents the single value of a subquery. genEstablishRefs emits the subquery's value call as a
 * statement, while references to the value and its null indicator are generated by the query
 * itself, so this expression holds no storage and its null set and reset do nothing. parseInit
 * marks the query as a value query, and reInit also re-initializes the dependent expressions.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Expression for the value of a subquery.
//-----------------------------------------------------------------------
public class ExprSelect extends ExprOpQuery
{
    //---- MEMBERS ----
    // Expressions that are re-initialized together with this one
    private Expr[] _dependent_exprs;

    //---- METHOD ----
    public void genEstablishRefs(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        _query.genValueCall(code);
        code.outLine(';');
        _flag |= 0x20;
    }

    //---- METHOD ----
    public void genReference(Query query)
    {
        _query.genValueReference();
    }

    //---- METHOD ----
    public void genNullReference(Query query)
    {
        _query.genValueNullReference();
    }

    //---- METHOD ----
    public void genNullSetResetCode(Query query, boolean set)
    {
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
        Expr[]    dependent_exprs= (Expr[])initArgs[0];
        Query     query          = (Query)initArgs[1];
        boolean   nullable       = (boolean)(Boolean)initArgs[2];
        boolean   aggregate      = (boolean)(Boolean)initArgs[3];
        boolean   correlated     = (boolean)(Boolean)initArgs[4];
        DomainUse domain         = (DomainUse)       initArgs[5];
        this._dependent_exprs = dependent_exprs;
        initQuery(query,nullable,aggregate,correlated,domain);
        // _query is read only after initQuery, which receives the query from initArgs[1].
        _query.makeValueQuery();
    }
    public void reInit() {
        parseInit(this._initialArgs);
        // The subquery itself is not re-initialized here; only the expressions in _dependent_exprs
        // are.
        for (int it=0;it<this._dependent_exprs.length;it+=1)
            this._dependent_exprs[it].reInit();
    }
}
