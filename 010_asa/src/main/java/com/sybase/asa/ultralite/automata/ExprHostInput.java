package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Value read from a host variable. It is stored either in a local variable or in a cursor
 * variable.
 */
public class ExprHostInput 
    extends ExprOpBase
{
  private int _var;
  private String _name;
  private boolean _want_from_db_host_vars;

  private boolean _use_local_temp;
  private int _null_index;

  private Object[] _initialArgs;
  // expr(dp)

  /** if this host var is an output then it is specified once
   * as local.  The variable will be set by result recording
   * operators.
   *
   * Any others references will need to have a cursor variable
   * allocated.  Ensure this is called early so these get
   * added to the head of the variable list.
   */
  public void setTempLocation(boolean as_local) {
    // If storage already exists, a local request clears _e so the next genEstablishRefs
    // reallocates it as local. A non-local request keeps the existing storage.
    if (_e != null) {
      if (!as_local)
	return;
      _e = null;
    }
    _use_local_temp = as_local;
  }
  public void genEstablishRefs(Query q) 
  {
    // Storage is allocated once per setup.
    if (_e != null)
      return;
    Cursor c = q._cursor;
    // either alloc as local, or cursor var.
    if (isNullable()) {
      // The null index comes from the same pool as the variable, locals or cursor. It stays 0 when
      // not nullable.
      if (_use_local_temp)
	_null_index = c._locals.getNextLocalNullIndex();
      else
	_null_index = Code.gen.getNextCursorNullIndex(c);
    }

    if (_use_local_temp) {
      DomainUse domain = getDomain();
      Cursor.Locals locals= c._locals;
      _e = locals.allocLocalVar(domain, "host input", _null_index);
      // Locals are initialized right away; cursor variables are not initialized here.
      locals.initLocalVar(domain, _e, _null_index);
    } else {
      _e = Code.gen.allocCursorVar(c, getDomain(), "host input", _null_index);
    }
    _flag |= 0x20;
  }

  public void genNullReference(Query q) 
  {
    OutputSupport.Unit out = q.getCode();
    // Locals pass null as the base variable; cursor storage uses the cursor input variable.
    String v_ref = ((_use_local_temp) ? null : Code.gen.getCursorIn());
    // use the tmp var for null bits in java due to byte[] return values.
    if (Code.generateJava && (v_ref != null) &&
	(_e != null) && (_e.indexOf(Code.gen.getCursorTmp()) >= 0))
      v_ref = Code.gen.getCursorTmp();
    Code.gen.genNullBitRef(out, v_ref, _null_index);
  }
  public void genNullSetResetCode(Query q, boolean on_or_off) 
  {
    OutputSupport.Unit out = q.getCode();
    String v_ref = ((_use_local_temp) ? null : Code.gen.getCursorIn());
    // use the tmp var for null bits in java due to byte[] return values.
    if (Code.generateJava && (v_ref != null) &&
	(_e != null) && (_e.indexOf(Code.gen.getCursorTmp()) >= 0))
      v_ref = Code.gen.getCursorTmp();
    Code.gen.genNullBitSetReset(out, v_ref, _null_index, on_or_off);
  }


  public void genOperator(Query q)
  {
    Statement st = q._cursor.getStatement();
    // _want_from_db_host_vars selects which host variable list is indexed by _var.
    Statement.HostVar hv = st.getNthHostVar(_want_from_db_host_vars, _var);
    Code.gen.genFromHostVar(q, this, hv, _var);
    _flag |= 0x40;
  }  

  public String getName() {
    return (_name);
  }
  public void dump(OutputSupport.Unit out, Vector seen) 
  {
  }

  /* dtor'd list is: 
     (boolean from_db_host_vars)
     (int variable)
     (String name)
     (Boolean nullable)
     (Boolean trivially_const)
     (Boolean produces_null)
     (DomainUse domain)
  */
  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] c) 
  {
    _initialArgs = c;
    boolean v_from_db          = (Boolean)c[0];
    int    v_var               = (Integer)c[1];
    String v_name              = (String)c[2];
    Boolean p_nullable         = (Boolean)c[3];
    Boolean p_trivially_const  = (Boolean)c[4];
    Boolean p_produces_null    = (Boolean)c[5];
    DomainUse domain           = (DomainUse)c[6];
    initBase(p_nullable, p_trivially_const, p_produces_null, domain);
    _var = v_var;
    _name= v_name;
    _want_from_db_host_vars = v_from_db;
    // Resets the storage choice and null index, so reInit discards setTempLocation and any earlier
    // allocation.
    _use_local_temp = false;
    _null_index = 0;
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
  }
}
