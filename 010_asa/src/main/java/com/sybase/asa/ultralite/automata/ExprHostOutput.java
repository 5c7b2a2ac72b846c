package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Writes the value of _from to output host variable _var.
 */
public class ExprHostOutput 
  extends ExprOpBase
{
  private int _var;
  private String _name;
  private Expr _from;

  private Object[] _initialArgs;
  // expr(p)

  public ExprHostOutput() {
  }

  public void genEstablishRefs(Query q) 
  {
    _flag |= 0x20;
  }

  public void genOperator(Query q)
  {
    q.getCode();
    Cursor c      = q.getCursor();
    Statement st  = c.getStatement();
    // Always indexes the list selected by true, unlike ExprHostInput, which chooses the list per
    // object.
    Statement.HostVar hv = st.getNthHostVar(true, _var);
    Code.gen.genToHostVar(q, _from, hv, _var);
    _flag |= 0x40;
  }  
  
  public Expr getValue() {
    return _from;
  }
  public String getName() {
    return (_name);
  }

  /**
   * Produces no value of its own, so the reference methods emit nothing.
   */
  public void genReference(Query q) {
  }

  public void genNullReference(Query q) {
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
    int v_var                  = (Integer)c[0];
    String v_name              = (String)c[1];
    // The source arrives as an array; only element 0 is used.
    Expr [] from               = (Expr [])c[2];
    Boolean p_nullable         = (Boolean)c[3];
    Boolean p_trivially_const  = (Boolean)c[4];
    Boolean p_produces_null    = (Boolean)c[5];
    DomainUse domain           = (DomainUse)c[6];
    initBase(p_nullable, p_trivially_const, p_produces_null, domain);
    _var = v_var;
    _name= v_name;
    _from= from[0];
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
    // Runs after parseInit has restored _from, so the parsed source is the one reset.
    _from.reInit();
  }
}
