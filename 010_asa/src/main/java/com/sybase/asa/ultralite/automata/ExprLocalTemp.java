/*
 * Allocates a local variable in a cursor's locals to hold an expression's value, and emits the
 * text that reads the variable, reads its null bit, or sets and clears that bit. Each constructor
 * gets the domain and nullability from a different source, then runs the same steps: take a null
 * bit index if nullable, allocate the variable with that index, try to initialize it, and call
 * initExpr. The inputs are kept in the _init_ fields so that reInit can repeat those steps on the
 * same cursor. If the first initialization attempt reports false, ensureVarIsInitialized performs
 * it later, at most once.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Holds a local temporary for an expression during code generation and
// generates references to it and to its null indicator.
//-----------------------------------------------------------------------
public class ExprLocalTemp extends Expr
{
    //---- MEMBERS ----
    private DomainUse _domain;
    private String _ref;      // Reference used for read/write
    private int _null_index;  // Index into local bit mask for null indicator,
                              // zero index implies mask not needed
    private boolean _initialized;
    
    //---- CONSTRUCTOR ----
    ExprLocalTemp(Cursor cursor, Expr init_expr)
    {
        // Here nullability follows the initializing expression, whereas the other two constructors
        // take it from the caller.
        boolean init_nullable = init_expr.isNullable();
        DomainUse init_du = init_expr.getDomain();
        _init_c = cursor;
        _init_du = init_du;
        _init_nullable = init_nullable;
        _domain = init_du;
        Cursor.Locals locals = cursor._locals;
        // The null index is taken before allocLocalVar because the allocation is passed it; a
        // non-nullable temporary gets 0 and so no bit.
        _null_index = ( init_nullable ? locals.getNextLocalNullIndex() : 0 );
        _ref = locals.allocLocalVar(init_du,"expr local temp",_null_index);
        // The result of initLocalVar is kept so that a temporary it reports as not initialized can
        // be initialized later by ensureVarIsInitialized.
        _initialized =
            locals.initLocalVar(init_du, _ref, _null_index);
        initExpr(init_nullable,false,false);
    }
    
    //---- CONSTRUCTOR ----
    ExprLocalTemp(Cursor cursor, Expr init_expr, boolean force_nullable)
    {
        DomainUse init_du = init_expr.getDomain();
        // The initializing expression supplies only the domain; nullability is whatever the caller
        // forces, even if the expression itself cannot be null.
        boolean init_nullable = force_nullable;
        _init_c = cursor;
        _init_du = init_du;
        _init_nullable = init_nullable;
        this._domain = init_du;
        Cursor.Locals locals = cursor._locals;
        _null_index = ( init_nullable ? locals.getNextLocalNullIndex() : 0 );
        _ref = locals.allocLocalVar(init_du,"expr local temp",_null_index);
        _initialized =
            locals.initLocalVar(init_du, _ref, _null_index);
        initExpr(init_nullable,false,false);
    }
    
    //---- CONSTRUCTOR ----
    public ExprLocalTemp(Query query, DomainUse init_du, boolean force_nullable)
    {
        DomainUse init_domain_use = init_du;
        // Uses the query's cursor and a bare domain, with no initializing expression at all.
        _init_c = query._cursor;
        _init_du = init_domain_use;
        _init_nullable = force_nullable;
        this._domain = init_domain_use;
        boolean init_nullable = force_nullable;
        Cursor.Locals locals = query._cursor._locals;
        _null_index = ( init_nullable ? locals.getNextLocalNullIndex() : 0 );
        _ref = locals.allocLocalVar(init_domain_use,"expr local temp",_null_index);
        _initialized =
            locals.initLocalVar(init_domain_use, _ref, _null_index);
        initExpr(init_nullable,false,false);
    }
    
    //---- Lazy local initialization support ----
    //
    public void ensureVarIsInitialized(Cursor cursor) {
        // The flag is set before the call, so repeated calls initialize at most once; this path
        // uses the two-argument initLocalVar, without a null index.
        if ( _initialized == false) {
            _initialized = true;
            cursor._locals.initLocalVar(_domain, _ref);
        }
    }
    
    //---- METHOD ----
    public DomainUse getDomain() { return _domain; }
        
    //---- METHOD ----
    public void genReference(Query query)
    {
        query.getCode().outStr(_ref);
    }
    
    //---- METHOD ----
    public void genNullReference(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        Code.gen.genNullBitRef(code,_null_index);
    }
    
    //---- METHOD ----
    public void genNullSetResetCode(Query query, boolean set)
    {
        OutputSupport.Unit code = query.getCode();
        Code.gen.genNullBitSetReset(code,_null_index,set);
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
    // Construction arguments kept so that the temporary can be
    // allocated again on reInit().
    private Object[] _initialArgs;
    private Cursor _init_c;
    private DomainUse _init_du;
    private boolean _init_nullable;

    public void parseInit(Object[] initArgs) {
        _initialArgs = initArgs;
    }
    public void reInit() {
        this._domain = this._init_du;
        Cursor.Locals locals = this._init_c._locals;
        // Each reInit takes a fresh null index and allocates a new variable, replacing the _ref
        // and _null_index from the previous allocation.
        this._null_index = ( this._init_nullable ? locals.getNextLocalNullIndex() : 0 );
        this._ref = locals.allocLocalVar(this._init_du,"expr local temp",this._null_index);
        this._initialized =
            locals.initLocalVar(this._init_du, this._ref, this._null_index);
        initExpr(this._init_nullable,false,false);
        // None of the constructors sets _initialArgs, so this re-stores whatever parseInit last
        // received, which stays null if parseInit was never called.
        parseInit(this._initialArgs);
    }
}
