package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Literal value kept in text form.
 */
public class ExprConstant 
    extends ExprOpBase
implements OutputSupport.Defs 
{
  String _value;

  private Object[] _initialArgs;
  // expr(dp)

  public void genEstablishRefs(Query q) 
  {
    // The constant is defined in code data once; later calls reuse _e.
    if (_e == null)
      _e = Code.gen.outConstDef(q.getCodeData(), getDomain(), _value);
    _flag |= 0x20;
  }

  /** A constant is never null, so its null reference is always false. */
  public void genNullReference(Query q) 
  {
    OutputSupport.Unit out = q.getCode();
    Code.gen.genBoolVal(out, false);
  }

  public boolean isConstant() {
    return(true);
  }


  public void dump(OutputSupport.Unit out, Vector seen) 
  {
  }
  public void externalInit(int i, DomainUse domain)
  {
    // For example, 42 is stored as "42".
    _value= Integer.toString(i);
    initBase(false, false, false, domain);
  }
  public void externalInit(String s, DomainUse domain)
  {
    _value= s;
    initBase(false, false, false, domain);
  }

  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] c)
  {
    _initialArgs = c;
    DomainUse domain = (DomainUse)c[1];
    // Integer, String, Double and Long are stored as text; for Integer[] only element 0 is used.
    // Any other type leaves _value as it was.
    Object v = c[0];
    if (v instanceof Integer) {
      _value= v.toString();
    } else if (v instanceof String) {
      _value= (String)v;
    } else if (v instanceof Double) {
      _value= v.toString();
    } else if (v instanceof Long) {
      _value= v.toString();
    } else if (v instanceof Integer[]) {
      _value= ((Integer[])v)[0].toString();
    }
    initBase(false, false, false, domain);
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
  }
}
