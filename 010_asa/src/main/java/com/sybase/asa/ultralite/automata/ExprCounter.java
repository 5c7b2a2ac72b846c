package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

public class ExprCounter
    extends ExprOpBase
{
  private Object[] _initialArgs;
  // expr(dp)

  public void genEstablishRefs(Query q) 
  {
    // The counter is added to the cursor once; repeated calls keep the first.
    if (_e != null)
      return;
    _e = q._cursor.addCounter(getDomain());
    _flag |= 0x20;
  }
  public void genReference(Query q) 
  {
    // When no counter name exists yet, genCode is run before the name is output.
    if (_e == null)
      genCode(q);
    q.getCode().outStr(_e);
  }

  public void genNullReference(Query q) {
    // Has no null form; emits the literal text "#error".
    q.getCode().outStr("#error");
  }

  public void genNullSetResetCode(Query q, boolean on_or_off) {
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
    // Argument order is nullable, trivial, num_rows, domain.
    Boolean nullable      = (Boolean)c[0];
    Boolean trivial       = (Boolean)c[1];
    Boolean num_rows      = (Boolean)c[2];
    DomainUse domain      = (DomainUse)c[3];
    initBase(nullable, trivial, num_rows, domain);
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
  }
}
