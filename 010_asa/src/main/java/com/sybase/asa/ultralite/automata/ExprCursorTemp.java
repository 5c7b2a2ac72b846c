package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Copies an expression's value into a cursor variable that is allocated when the object is built.
 */
public class ExprCursorTemp 
    extends Expr
{
  /** domain is set by the constructor and by reInit */
  private DomainUse _domain;
  private String _ref;
  /** null index is set by the constructor and by reInit */
  private int _null_index;    // 0 - not nullable
  // else the null_index within the cursor variable set.
  
    private Cursor _init_c;
    private Expr _init_e;

    private Object[] _initialArgs;
  // expr(dp)

  ExprCursorTemp(Cursor c,
		 Expr e) 
  {
    _init_e = e;
    _init_c = c;
    _domain = _init_e.getDomain();
    if (_init_e.isNullable()) {
      // Null index 0 marks the temp as not nullable; isNullable depends on nothing else.
      _null_index = Code.gen.getNextCursorNullIndex(_init_c);
    } else {
      _null_index = 0;
    }
    // The allocation needs the null index, so the index must be chosen first.
    _ref = Code.gen.allocCursorVar(_init_c, _domain, "cursor temp", _null_index);
    // Nullability, flag bit 2 and null-result status are carried over from the source expression.
    initExpr(_init_e.isNullable(), (_init_e._flag & 2) != 0, _init_e.producesNullResult());
  }
  
  public DomainUse getDomain() {
    return(_domain);
  }

  public boolean isNullable() {
    if (_null_index == 0)
      return(false);
    else 
      return(true);
  }

  public void genReference(Query q) 
  {
    q.getCode().outStr(_ref);
  }

  public void genNullReference(Query q) 
  {
    OutputSupport.Unit out = q.getCode();
    Code.gen.genNullBitRef(out, Code.gen.getCursorTmp(), _null_index);
  }

  public void genNullSetResetCode(Query q, boolean on_off) 
  {
    OutputSupport.Unit out = q.getCode();
    Code.gen.genNullBitSetReset(out, Code.gen.getCursorTmp(), _null_index, on_off);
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
    // Only records the arguments; configuration comes from the constructor and reInit.
    _initialArgs = c;
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    // reInit allocates a new null index and cursor variable rather than reusing the old ones.
    _domain = _init_e.getDomain();
    if (_init_e.isNullable()) {
      _null_index = Code.gen.getNextCursorNullIndex(_init_c);
    } else {
      _null_index = 0;
    }
    _ref = Code.gen.allocCursorVar(_init_c, _domain, "cursor temp", _null_index);
    initExpr(_init_e.isNullable(), (_init_e._flag & 2) != 0, _init_e.producesNullResult());
    parseInit(_initialArgs);
  }
}
