/*
 * Generates code for a named operator applied to any number of argument expressions, with the
 * result written to this expression's temporary. parseInit reads the operator name, arguments,
 * flags, domain and an analyzer from initArgs, and on its first call schedules postInit with the
 * analyzer. postInit rereads the stored initArgs and emits a diagnostic when the result or an
 * argument has a BLOB domain, or when the operator "number" has no arguments. reInit re-parses and
 * then re-initializes each argument.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

//-----------------------------------------------------------------------
// Expression for a general operator applied to a list of arguments.
//-----------------------------------------------------------------------
public class ExprOp
    extends ExprOpBase
    implements PostInit
{
    //---- MEMBERS ----
    private String _op;
    private Expr[] _args;
    
    //---- METHOD ----
    public boolean isCast() { return _op.equals("cast"); }
    
    //---- METHOD ----
    public Expr getNindArg(int n)
    {
        // Indexes at or past the argument count give null; with three arguments, n = 3 returns
        // null.
        return n<_args.length ? _args[n] : null;
    }
    
    //---- METHOD ----
    // Up to four arguments use genOperation; more arguments are passed
    // to the operator code as a parameter list.
    public void genOperator(Query query)
    {   
        int length = _args.length;
        switch(length) {
        case 1:
            Code.gen.genOperation(query,_op,this,_args[0]);
            break;
        case 2:
            Code.gen.genOperation(query,_op,this,_args[0],_args[1]);
            break;
        case 3:
            Code.gen.genOperation(query,_op,this,_args[0],_args[1],_args[2]);
            break;
        case 4:
            Code.gen.genOperation(query,_op,this,_args[0],_args[1],_args[2],_args[3]);
            break;
        case 0:
            Code.gen.genOperation(query,_op,this);
            break;
        default:
        {
            OutputSupport.Unit code = query.getCode();
            // Five or more arguments take this path; the operator code is chosen from the result
            // domain and the domains of the first two arguments only.
            Code.gen.genOperatorCode(code, _op, getDomain(),
                _args[0].getDomain(), _args[1].getDomain());
            // Parameters are the result domain, this expression's own reference, then every
            // argument in order, so six arguments yield eight parameters.
            code.outParamBeg();
            Code.gen.outDomainRef(code, getDomain());
            code.outParamComma();
            genReference(query);
            for (int i = 0; i < length; i += 1) {
                code.outParamComma();
                _args[i].genReference(query); 
            }
            code.outParamEnd();
            code.outEndStmt();
        } break;
        }
        _flag |= 0x40;
    }
    
    //---- METHOD ----
    public Expr getSubExp(int exp_num)
    {
        return exp_num >= _args.length ? null : _args[exp_num];
    }
    
    //---- METHOD ----
    public void dump(OutputSupport.Unit dump_target, Vector already_dumped)
    {
    }
    
    //---- INIT/REINIT(POST-INIT support) ----
    //
    private Object[] _initialArgs;
    public void parseInit(Object[] initArgs) {
        // previousArgs is null only on the first parseInit; reInit passes the same array back, so
        // later calls find it set and do not schedule postInit again.
        Object[] previousArgs = _initialArgs;
        _initialArgs = initArgs;
        String op       =                     (String)initArgs[0];
        Expr[] args     =                   (Expr[])(Expr[])initArgs[1];
        boolean nullable=            (boolean)(Boolean)initArgs[2];
        boolean aggr    =            (boolean)(Boolean)initArgs[3];
        boolean correlt =            (boolean)(Boolean)initArgs[4];
        DomainUse domain=                     (DomainUse)initArgs[5];
        Analyzer analyzer=                      (Analyzer)initArgs[6];
        this._op = op;
        this._args = args;
        initBase(nullable,aggr,correlt, domain);
        // Post-init is scheduled only on the first initialization.
        if(previousArgs == null)
        {
            analyzer.schedulePostInit(this);
        }
    }
    
    //---- METHOD(CLASS INIT) ----
    public void reInit() {
        parseInit(this._initialArgs);
        for(int i=0;i<this._args.length;i+=1)
            this._args[i].reInit();
    }

    public void postInit() {
        boolean isBlob = false;

        Object[] _initialArgs = this._initialArgs;
        String op        = (String)_initialArgs[0];
        Expr[] args      = (Expr[])_initialArgs[1];
        DomainUse domain = (DomainUse)_initialArgs[5];
        Analyzer analyzer= (Analyzer)_initialArgs[6];

        // Check whether the result or any argument is a BLOB
        if ( !domain.isBLOB() )
        {
            // Reached only for a non-BLOB result; the scan stops at the first argument with a BLOB
            // domain.
            int length = args.length;
            for (int i = 0; i < length; i += 1)
            {
                if ( args[i].getDomain().isBLOB() )
                {
                    isBlob = true;
                    break;
                }
            }
            // With no arguments the loop never runs and isBlob stays false, so this message and
            // the BLOB message cannot both fire in one call.
            if ( ( length == 0 ) && (op.equals("number")) )
            {
                analyzer.emitMessage(28, op);
            }
        }
        else
        {
            isBlob = true;
        }

        if ( isBlob )
        {
            analyzer.emitMessage(27, op);
        }
    }
}
