/*
 * Represents the row id of a table use: its value comes from a generated get-row-id call for
 * _table_use, and it has no null indicator. parseInit takes the table use, a nullable flag and a
 * domain from initArgs, and reInit repeats it.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

//-----------------------------------------------------------------------
// Expression for the row id of a table use.
//-----------------------------------------------------------------------
public class ExprRowId extends Expr implements OutputSupport.Defs
{
    //---- MEMBERS ----
    private TableUse _table_use;
    private DomainUse _domain_use;
    
    //---- METHOD ---
    public DomainUse getDomain()
        { return _domain_use; }

    //---- METHOD ---
    public void genReference(Query query)
    {
        OutputSupport.Unit code = query.getCode();
        Code.gen.genGetRowIdCall(_table_use,code,query);
    }
    
    //---- METHOD ---
    public void genNullReference(Query query)
    {
        // Both null methods emit outNever with the same message instead of a bit reference,
        // because no indicator exists for a row id.
        query.getCode().outNever(query.getSession(),"no null reference for row ids");
    }
    
    //---- METHOD ---
    public void genNullSetResetCode(Query query, boolean set)
    {
        query.getCode().outNever(query.getSession(),"no null reference for row ids");
    }
    //---- METHOD ----
    public TableUse getRowIdTableUse() { return _table_use; }

    //---- METHOD ----
    public void dump(OutputSupport.Unit dump_target, Vector already_dumped)
    {
        // already_dumped keeps an object shared by several expressions from being printed twice;
        // the first visit records it.
        if (already_dumped.contains(this)) {
            return;
        }
        else {
            already_dumped.addElement(this);
        }

        dump_target.outObj(this);
        dump_target.outNL();
        // The table name is printed one level deeper than the object line, and the depth is
        // restored afterwards.
        dump_target.pushDepth();
        Table table = _table_use.getTable();
        dump_target.outLine(new StringBuffer("_table[")
            .append(table.getName()).append("]").toString());
        dump_target.popDepth();
    }
    
    //---- INIT/REINIT ----
    //
    private Object[] _initialArgs;

    public void parseInit(Object[] initArgs)
    {
        this._initialArgs = initArgs;
        TableUse    table_use   = (TableUse)    initArgs[0];
        boolean     nullable    = (boolean)(Boolean)initArgs[1];
        DomainUse   domain_use  = (DomainUse)       initArgs[2];
        _table_use = table_use;
        _domain_use = domain_use;
        initExpr(nullable,false,false);
    }
    
    //---- METHOD(CLASS INIT) ----
    public void reInit() {
        parseInit(this._initialArgs);
    }
}
