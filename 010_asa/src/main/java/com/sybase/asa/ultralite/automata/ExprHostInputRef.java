package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Forwards every operation to the host input expression at index _var of the cursor's host
 * expressions. It has no storage of its own.
 */
public class ExprHostInputRef
    extends ExprOpBase
{
  private int _var;

  private Object[] _initialArgs;
  // expr(dp)

  public void genEstablishRefs(Query q) 
  {
    Expr[] host_input_exprs = q._cursor.getHostExprs();
    // _var must lie within the host expression array, or ArrayIndexOutOfBoundsException is thrown.
    host_input_exprs[_var].genEstablishRefs(q);
    _flag |= 0x20;
  }
  public void genReference(Query q) {
    Expr[] host_input_exprs = q._cursor.getHostExprs();
    host_input_exprs[_var].genReference(q);
  }
  public void genNullReference(Query q) {
    Expr[] host_input_exprs = q._cursor.getHostExprs();
    host_input_exprs[_var].genNullReference(q);
  }
  public void genNullSetResetCode(Query q, boolean on_or_off) {
    Expr[] host_input_exprs = q._cursor.getHostExprs();
    host_input_exprs[_var].genNullSetResetCode(q, on_or_off);
  }
  public void dump(OutputSupport.Unit out, Vector seen) {
  }
  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] c)
  {
    _initialArgs = c;
    // Argument order is index, nullable, trivially_const, produces_null, domain.
    int          i             = (Integer)c[0];
    Boolean p_nullable         = (Boolean)c[1];
    Boolean p_trivially_const  = (Boolean)c[2];
    Boolean p_produces_null    = (Boolean)c[3];
    DomainUse domain           = (DomainUse)c[4];
    initBase(p_nullable, p_trivially_const, p_produces_null, domain);
    _var = i;
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
  }
}
