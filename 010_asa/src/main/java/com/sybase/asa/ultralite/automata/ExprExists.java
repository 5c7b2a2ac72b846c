package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * EXISTS test over a subquery. Its value is never NULL.
 */
public class ExprExists
    extends ExprOpQuery
{
  private Expr[] _dependent_exprs;

  private Object[] _initialArgs;
  // expr(dp)

  public void genEstablishRefs(Query q) 
  {
    _flag |= 0x20;
  }
  
  public void genReference(Query q) {
    OutputSupport.Unit out = q.getCode();
    _query.genExistsCall(out);
  }

  public void genNullReference(Query q) {
    OutputSupport.Unit out = q.getCode();
    // The null reference is always false.
    Code.gen.genBoolVal(out, false);
  }

  public void genNullSetResetCode(Query q, boolean on_off) {
  }

  public void dump(OutputSupport.Unit out, Vector seen) 
  {
  }

  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] c) 
  {
    _initialArgs = c;
    // Argument order is dependents, query, nullable, trivial, produces_null, domain.
    Expr [] dependent_exprs= (Expr [])c[0];
    Query query            = (Query)  c[1];
    boolean nullable       = (Boolean)c[2];
    boolean trivial        = (Boolean)c[3];
    boolean produces_null  = (Boolean)c[4];
    DomainUse domain       = (DomainUse) c[5];
    _dependent_exprs = dependent_exprs;
    initQuery(query, nullable, trivial, produces_null, domain);
    // Runs on every parseInit, so reInit marks the query again.
    _query.makeExistsQuery();
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
    // Runs after parseInit has reloaded _dependent_exprs from the saved arguments.
    for (int i=0; i<_dependent_exprs.length; i++) {
      _dependent_exprs[i].reInit();
    }
  }
}
