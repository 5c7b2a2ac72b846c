/*
 * Holds the result of a subexpression in a per-cursor generated variable, with its null state kept
 * as a bit at _null_index in the cursor temp area. When the subexpression is constant, nothing is
 * stored and every reference or null operation is forwarded to it. _ref is assigned only by
 * genQueryComputedColumnData, so genReference for a non-constant subexpression relies on that call
 * having run first.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

public class ExprComputedColumn
    extends Expr
{
  private Expr _subexpr;
  private String _ref;
  private int _null_index;
  /**
   * When true, the column is nullable whatever the subexpression says.
   */
  private boolean _value_subquery_result;
  
  /**
   * These hold the constructor's arguments, and reInit restores the live fields from them.
   */
  private Expr _init_subexpr;
  private Cursor _init_c;
  private boolean _init_value_subquery_result;
  
  private Object [] _initialArgs;
  // expr(pdp)

  ExprComputedColumn(Expr subexpr,
		     Cursor c,
		     boolean value_subquery_result) 
  {
    _init_subexpr = subexpr;
    _init_c = c;
    _init_value_subquery_result = value_subquery_result;
    _subexpr = _init_subexpr;
    _value_subquery_result = _init_value_subquery_result;
    // A null bit is drawn from the cursor only when the result can be NULL; 0 marks a non-nullable
    // column.
    if (isNullable()) {
      _null_index = Code.gen.getNextCursorNullIndex(_init_c);
    } else {
      _null_index = 0;
    }
  }
  
  public DomainUse getDomain() {
    return(_subexpr.getDomain());
  }

  public boolean isNullable() {
    if (_value_subquery_result)
      return(true);
    return(_subexpr.isNullable());
  }

  public void genOperator(Query q) {
    _subexpr.genCode(q);

    // The copy into this column's storage happens only for non-constant subexpressions, matching
    // the forwarding in the reference methods.
    if (! _subexpr.isConstant()) {
      genCopyToSelf(q, _subexpr);
    }
    _flag |= 0x40;
  }

  public void genReference(Query q) 
  {
    if (_subexpr.isConstant()) {
      _subexpr.genReference(q);
    } else {
      q.getCode().outStr(_ref);
    }
  }

  public void genNullReference(Query q) 
  {
    if (_subexpr.isConstant()) {
      _subexpr.genNullReference(q);
    } else {
      OutputSupport.Unit out = q.getCode();
      Code.gen.genNullBitRef(out, Code.gen.getCursorTmp(), _null_index);
    }
  }

  public void genNullSetResetCode(Query q, boolean on_or_off) {
    if (_subexpr.isConstant()) {
      _subexpr.genNullSetResetCode(q, on_or_off);
    } else {
      OutputSupport.Unit out = q.getCode();
      Code.gen.genNullBitSetReset(out, Code.gen.getCursorTmp(), _null_index, on_or_off);
    }
  }

  public void genSetNull(OutputSupport.Unit out) {
    // Sets the bit unconditionally, even when the subexpression is constant.
    Code.gen.genNullBitSetReset(out, Code.gen.getCursorTmp(), _null_index, true);
  }

  public void genQueryComputedColumnData(Cursor c, OutputSupport.Unit data_out) {
    // Returns early once the variable exists or for a constant subexpression, so at most one
    // variable is generated per instance.
    if (_ref != null) {
      return;
    }
    if (_subexpr.isConstant()) {
      return;
    }
    _ref = Code.gen.genQueryComputedColumn(c, data_out, getDomain(), _null_index);
  }

  public void dump(OutputSupport.Unit out, Vector seen) 
  {
  }
  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] c) {
    _initialArgs = c;
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    _subexpr = _init_subexpr;
    _value_subquery_result = _init_value_subquery_result;
    // Each reInit on a nullable column requests a fresh null index from the cursor instead of
    // reusing the previous one.
    if (isNullable()) {
      _null_index = Code.gen.getNextCursorNullIndex(_init_c);
    } else {
      _null_index = 0;
    }
    parseInit(_initialArgs);
  }
}
