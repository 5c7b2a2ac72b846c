package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * Conditional expression. _args[0] chooses between _args[1] and _args[2]; with only two arguments
 * the false branch yields NULL.
 */
public class ExprIf 
    extends ExprOpBase
{
  private Expr []_args; // a 2 or 3 element array
  // _args[0] : boolexpr
  // _args[1] : true result
  // _args[2] : false result (note: if 2 args, then null)
  
  /** F_ISNULL is used to signal when the condition is actually
      an IsNull/IsNN condition and is passed a constant value expression.
  */
  static final int F_ISNULL    = 0x80000000;

  private Object[] _initialArgs;
  // expr(p)

  public ExprIf() {
  }

  public void genOperator(Query q)
  {
    Expr arg0 = _args[0];
    OutputSupport.Unit out  = q.getCode();
    // In the normal case, the null-input branch of a nullable condition sets this result NULL, and
    // the truth test follows as an else-if.
    if ((_flag & F_ISNULL) == 0) {
      if (arg0.isNullable()) 
      {
	arg0.genIfForNullInput(q);
	genNullSetResetCode(q, true);
	out.outElseIf();
      } else {
	out.outIfBeg();
      }
      Code.gen.genExprCaseReference(out, q, arg0);
      out.outIfEnd();
    } else { // always return true or false.
      // With F_ISNULL, the condition's own null-input test is the branch; no separate truth test
      // is generated.
      arg0.genCode(q);
      arg0.genIfForNullInput(q);
    }
    Expr argX = _args[1];
    argX.genCode(q);		// if returns null then set result as null.
    genCopyToSelf(q, argX);
    out.outElse();
    // With no false argument, the else branch sets the result NULL.
    if (2 == _args.length) {
      genNullSetResetCode(q, true);
    } else {			// may not be a constant expr
      argX = _args[2];
      argX.genCode(q);		// if returns null then set as null.
      genCopyToSelf(q, argX);
    }
    out.outEndIf();
    _flag |= 0x40;
  }  

  public Expr getNindArg(int argi) {
    // Only argument 0 can have a null indicator, and not under F_ISNULL.
    if (argi > 0) 
      return(null);
    if ((_flag & F_ISNULL) != 0)
      return(null);
    return(_args[0]);
  }

  public boolean optNullIndicatorOperator() {
    return(false);
  }
  public boolean optNullIndicatorOperand() {
    return(false);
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
    boolean isnull             = (Boolean)c[0];
    Expr [] args               = (Expr [])c[1];
    Boolean p_nullable         = (Boolean)c[2];
    Boolean p_trivially_const  = (Boolean)c[3];
    Boolean p_produces_null    = (Boolean)c[4];
    DomainUse domain           = (DomainUse)c[5];
    _args = args;
    initBase(p_nullable, p_trivially_const, p_produces_null, domain);
    // parseInit only ever sets F_ISNULL; it never clears it.
    if (isnull) {
      _flag |= F_ISNULL;
    }
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit()
  {
    parseInit(_initialArgs);
    // Runs after parseInit has restored _args from the saved arguments.
    for (int i=0; i<_args.length; i++) {
      _args[i].reInit();
    }
  }
}
