package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;

import java.util.Vector;

abstract public class Expr extends Parser.ParsedObject {
    // Flags for internal use only. No one should use them outside this class
    // if you are tempted any operator must be embedded in an expression
    protected static final int F_NO_FLAG     = 0x00;
    protected static final int F_OUTPUT_NULL = 0x01;
    protected static final int F_INPUT_NULL  = 0x02;
    protected static final int F_CAN_BE_NULL = 0x04;
    protected static final int F_VISITED     = 0x08;
    protected static final int F_COMMON_SEXP = 0x10;
    protected static final int F_DBG_ESTABED = 0x20;
    protected static final int F_DBG_OPERATOR= 0x40; 

    /**
     * Equal to the highest flag bit used here, so flags defined by subclasses must take bits above
     * 0x40 to avoid clashing.
     */
    protected static final int F_SUPER_MAX   = 0x40; 

    protected int _flag;
    /**
     * Shared empty array; it holds nothing, so sharing it is harmless.
     */
    static final Expr[] zeroLengthArray = new Expr[0];

    // Methods to be implemented by subclasses
    abstract public void   genReference(Query query);
    abstract public void   genNullReference(Query query);
    abstract public void   genNullSetResetCode(Query query, boolean set);
    abstract public void   dump(OutputSupport.Unit unit, Vector prams);
    abstract public void   reInit();
    abstract public DomainUse  getDomain();

    // Methods to help with implementations of the above methods
    // ---------------------------------------------------------

    //genEstablishRefs
    //----------------
    //If operands must be "SYBArray" then these must be established before
    //calling getConstantData in our getReference
    public void    genEstablishRefs(Query query) {
        // Debug mark only, recording that references were established.
        _flag |= F_DBG_ESTABED;
    }

     // The negative nind scheme relies on this!!
 
    public Expr getNindArg(int index) {return null;}

    // Sub expressions by index, null past the last one
    public Expr getSubExp(int index) {return null;}


    // Methods that subclasses may not want to override
    // ------------------------------------------------
    //genCode
    //-------
    public final void genCode(Query query) {
        // Skipped when this node was already emitted as a common subexpression. Marks are cleared
        // over the whole tree first, then shared subtrees are emitted, and this node is emitted
        // last.
        if ((_flag & F_COMMON_SEXP) == 0) {
            markUnvisited();
            genCommonSexp(query);
            emitCode(query);
        }
    }
    //isColumn          True if this is a table column
    //--------
    //We use this to build the null bit struct for fetches and selects
    
    //getRowIdTableUse  return the TableUse for this if it is primary
    //-----------------
    public boolean      isColumn()              { return false; }
    
    public TableUse getRowIdTableUse()      {
        return null;
    }

    
    //genRawCopyToSelf  Construct a copy of input expression into This
    //-------------------------------------------------------------
    //wrapper genCopyToSelf does most of the work conditionaly calling
    //this runs under if then with all inputs not null and output not null
    //touches only data
    public void  genRawCopyToSelf(Query query, Expr input) {
        // function copy
        genMacro(query, "COPY", input);
    }
    
    //genCopyToSelf     Construct a copy of input expression into This
    //-------------
    //genRawCopyToSelf does most of the work this assures conditional
    //execution of genRawCopyToSelf only when input not null when nulls
    //may occur.
    public void  genCopyToSelf(Query query, Expr input) {
        genCopyToSelf(query, input, null);
    }   

    public void  genCopyToSelf(Query query, Expr input,
                               OutputSupport.Unit setWhenNull) {
        // An always-null input generates no copy at all. A nullable output is set null; otherwise
        // setWhenNull is written out directly.
        if(input.isAlwaysNull()) {
            if (this.isNullable())
                genNullSetResetCode(query, true); // set output to null
            else {
                OutputSupport.Unit code = query.getCode();
                code.outUnit(setWhenNull); // do the set statements by hand

            }
        }
        else {
            // When a null test was opened, the copy lands in its else branch and outEndIf closes
            // it. With no test, a nullable output must still be reset to not null explicitly.
            boolean cond = genTestForNullInput(query, input, setWhenNull);
            genRawCopyToSelf(query, input);
            if (cond)
                query.getCode().outEndIf();
            else if (this.isNullable())
                genNullSetResetCode(query, false);// set output to not null
        }
    }

    // Null outers in group by same and distinct and their compare code
    // ----------------------------------------------------------------
    public void connectTempTableColumn(ExprColumn temp) { }

    public void genQueryComputedColumnData(Cursor table, OutputSupport.Unit unit) { }

    // If you support Factoring or Folding for you operator
    // You must retract the operator from the operands (sub tress)
    public void      genOperator(Query query){
        // Debug mark only, recording that the operator was generated.
        _flag |= F_DBG_OPERATOR;
    }

    //Methods providing assistance for the most common operations. Optionaly
    //------------------------------------------------------------------------
    //nonSubClasses are most helpful for binary, unary operations of all
    //--------------------------
    public final void    genOperationParmResult(Query query, boolean allNull) {
        OutputSupport.Unit u = query.getCode();

        genReference(query);
        // A non-nullable expression passes a literal false in place of the null indicator, so the
        // argument list keeps the same shape either way.
        if (allNull) {
            u.outParamComma();
            if (isNullable())
                genNullReference(query);
            else {
                OutputSupport.Unit c = query.getCode();
                Code.gen.genBoolVal(c, false);
            }
        }
    }
    
    
    public final void    genOperationResult(Query query) {
        OutputSupport.Unit code = query.getCode();
        DomainUse domain = getDomain();
        
        // Opens the parameter list with the domain, then the reference. Nothing is closed here.
        code.outParamBeg();
        Code.gen.outDomainRef(code, domain);
        code.outParamComma();
        this.genReference(query);
    }


    public final void    genOperation(Query query, String infix) {
        Code.gen.genOperation(query, infix, this);
    }
    
    public final void    genOperation(Query query, String infix, Expr op2) {
        Code.gen.genOperation(query, infix, this, op2);
    }


    public final void    genOperation(Query query, String infix, Expr op2,
                                      Expr op3) {
        Code.gen.genOperation(query, infix, this, op2, op3);
    }


    public final void    genOperation(Query query, String infix, Expr op2,
                                      Expr op3, Expr op4) {
        Code.gen.genOperation(query, infix, this, op2, op3, op4);
    }

    public final void    
    genOperation(Query query, String infix, Expr op2, Expr op3, Expr op4, Expr op5) {
        Code.gen.genOperation(query, infix, this, op2, op3, op4, op5);
    }

    
    //    genMacro*     Generate call of macro <name>Macro
    //    ------------
    public void genMacro(Query query, String func) {
        Code.gen.genMacro(query, func, this);
    }
 

    public void genMacro(Query query, String func, Expr op2) {
        Code.gen.genMacro(query, func, this, op2);
    }
    

    public void genMacro(Query query, String func, Expr op2, Expr op3) {
        Code.gen.genMacro(query, func, this, op2, op3);
    }
  
    public void genMacro(Query query, String func, Expr op2, Expr op3, Expr op4){
        Code.gen.genMacro(query, func, this, op2, op3, op4);
    }

    //    genMacroCompare Generate a comparison between two operands
    //    ---------------
    static public void genMacroCompare(Query query, int operator,
                                       Expr op1, Expr op2) {
        Code.gen.genMacroCompare(query, operator, op1, op2);
        // CMP_UNKNOWN emits the macro with no comparison operator after it.
        if (operator != Comparison.CMP_UNKNOWN)
            query.getCode().outComparison(operator);
    }

    // OK count(*) is awkward and new I need the option of going twice over the
    // selected expressions once in genTempTableInit and again in the typical
    // genCode on the ColumnUse
    public   void genTempTableInit(Query query, Expr ToExpr){
        genCode(query);
        ToExpr.genCopyToSelf(query, this);
    }

    public   void genTempTableAggregate(Query query, Expr ToExpr){

    }

    //Shorthand for generating null checks on input expression. Do not call
    //all must be called di before the output is begun.
    //---------------------------------------------------------------
    protected boolean genIfForNullInput(Query query) {
        // The if header is closed only when a test was actually written. The result tells the
        // caller whether an if is open that still needs else and endif.
        boolean ret = genIfTestForNull(query, false);
        if (ret)
            query.getCode().outIfEnd();

        return ret;
    }

    static protected boolean genIfForNullInput(Query query, Expr operand1) {
        boolean ret = operand1.genIfTestForNull(query, false);
        if (ret)
            query.getCode().outIfEnd();

        return ret;
    }

    static protected boolean genIfForNullInput(Query query, Expr operand1,
                                               Expr operand2) {
        boolean ret = operand1.genIfTestForNull(query, false);
        // Passing ret as continued joins the second test to the first with "||" instead of opening
        // a second if.
        ret |= operand2.genIfTestForNull(query, ret);
        if (ret)
            query.getCode().outIfEnd();

        return ret;
    }


    static protected boolean genIfForNullInput(Query query, Expr[] operands) {
        boolean ret = false;
        // An empty array writes nothing and returns false.
        for (int i = 0, limit = operands.length; i < limit; i++)
            ret |= operands[i].genIfTestForNull(query, ret);
        if (ret)
            query.getCode().outIfEnd();

        return ret;
    }

    // Emits this null test, starting the if or joining a previous test with ||
    protected boolean genIfTestForNull(Query query, boolean continued) {
        // A non-nullable expression writes nothing and passes continued through unchanged.
        if (isNullable()) {
            OutputSupport.Unit code = query.getCode();
            if (continued)
                code.outStr("|| ");
            else
                code.outIfBeg();
            genTestNullIndicator(query);
            return true;
        }
        return continued;
    }

    // Opens the null test on input; on null sets the output null (or runs
    // setWhenNull) and leaves the else branch open for the copy
    protected boolean genTestForNullInput(Query query, Expr input,
                                          OutputSupport.Unit setWhenNull) {
        // On true, the code is left inside an open else branch and the caller must emit outEndIf.
        // A nullable output is set null in the then branch and reset to not null at the start of
        // else.
        if (input.genIfForNullInput(query)) {
            OutputSupport.Unit code = query.getCode();
            if (isNullable()) {
                genNullSetResetCode(query, true);
                code.outElse();
                genNullSetResetCode(query, false);
            } else {
                code.outUnit(setWhenNull);
                code.outElse();
            }
            return true;
        }
        return false;
    }

    protected void genTestNullIndicator(Query query) {
        OutputSupport.Unit code = query.getCode();
        // The trailing space separates the indicator from whatever the caller writes next.
        genNullReference(query);
        code.outChar(' ');
    }

    //Properties of an expression
    //---------------------------
    
    //isNullable        true if isNull() of this can be true
    //----------
    public boolean isNullable() {
        return (_flag & F_CAN_BE_NULL) != 0;
    }

    //handlesNullInput  true if expression handles NULL input
    //----------------
    public final boolean   handlesNullInput() {
        return (_flag & F_INPUT_NULL) != 0;
    }


    //alwaysNull        true if this is always null (not Nullable to): hack
    //----------
    public boolean   isAlwaysNull() {
        return false;
    }


    //isConstant        True if this is a constant (always hostdata)
    //----------
    public boolean   isConstant() {
        return false;
    }

    public void      setTempLocation(boolean down){ }

    // Null composition governed by nullability in our posterity
    //----------------
    //For operators whose result for null is statically expressible the operator
    //can specify what the result is 
    public boolean   producesNullResult() { 
        return (_flag & F_OUTPUT_NULL) != 0;
    }

    // These the are the functions that deal with null quantities 
    //----------------------------------------------------------
    //Simple operator are like '>' and '<'. In expression 'a > 1' all of nullity
    //is explained by the presence of 'a' thus it and the resultant predicate or
    //function value are only null if a is null. The operator does not even have
    //to know about null in this case.
    //
    //Operators that handle null input can not assume anything about their
    //result when operands are null, thus an explicit null output is needed
    //as well. If no operator handles null as input then a comprehensively
    //null expression can be branched around.
    //
    //Code generation order:
    //  genCode
    //      genPreCalculate
    //      genNullIndTests
    //      genOptOperations
    //      genOperator
    
    protected void verifyTreeGen() {}
   
    protected void initExpr(boolean nullable, boolean handlesNull,
                            boolean alwaysNull) {
        // Clears every flag, including visited, common subexpression and debug marks.
        _flag = F_NO_FLAG;
        if (nullable)
            _flag |= F_CAN_BE_NULL;
        if (handlesNull)
            _flag |= F_INPUT_NULL;
        if (alwaysNull)
            _flag |= F_OUTPUT_NULL;
    }

    // optNindOperator    If null can be handle independently by this
    //------------------
    public boolean optNindOperator() {
        return false;
    }

    
    // optNindOperand    If this operand can be handled separately
    //-------------------
   
    public boolean optNindOperand() {
        // By default only non-nullable operands may be handled apart from the operator.
        return !this.isNullable();
    }
   
    // genPreCalculate pre calculate all sub expressions common to all branches
    //------------------------------------------------------------------------
    // pre calclate the values of all sub expressions common to all branches 
    private void genPreCalculate(Query query, boolean useOperatorOpt) {
        // Nullable operands are generated fully here, before the null tests, because those tests
        // read their indicators. Non-nullable operands wait for genOptOperations so their code
        // runs inside the not-null branch.
        if ((_flag & F_COMMON_SEXP) == 0) {
            for (int i = 0; true; i++) {
                Expr operand = getNindArg(i);
                if (operand == null)
                    break;
                if ((operand._flag & F_COMMON_SEXP ) == 0){
                    if( useOperatorOpt && operand.optNindOperand()){
                        operand.genPreCalculate(query, useOperatorOpt);
                        operand.genEstablishRefs(query);
                    } else if (operand.isNullable() &&
                               (operand._flag & F_COMMON_SEXP) == 0){
                        operand.genCode(query);
                    }
                }
            }
        }        
    }

    // genNullIndTests Emit test only for those non nullable sub opers
    //----------------------------------------------------------------
    //moot unless operator does not handleNull
    private boolean genNullIndTests(Query query, boolean useOperatorOpt, boolean doIns) {
        // When the operator handles null input, no tests are written and doIns comes back
        // unchanged.
        if ((_flag & F_INPUT_NULL) == 0){
            for (int i = 0; true; i++) {
                Expr operand = getNindArg(i);
                if (operand == null)
                    break;
                else{
                    boolean optIndy = operand.optNindOperand();
                    if(useOperatorOpt && optIndy && (operand._flag & F_COMMON_SEXP ) == 0){
                        // recurse into the operand's own null tests
                        doIns = operand.genNullIndTests(query, true, doIns);
                    }
                    else
                        doIns = operand.genIfTestForNull(query, doIns);
                }
            }
        }
        return doIns;
    }
  
    // genOptOperation recursively apply operator to subtrees independently
    // ---------------------------------------------------------------------
    //moot in the case of not optIndyCM
    private void genOptOperations(Query query, boolean useOperatorOpt) {
        // Counterpart of genPreCalculate: non-nullable operands are generated here, after the
        // tests. When tests exist, this places their code in the else branch.
        for (int i = 0; true; i++) {
            Expr operand = getNindArg(i);
            if (operand == null)
                break;
            else if ((operand._flag & F_COMMON_SEXP) != 0)
                continue;
            else if (useOperatorOpt && operand.optNindOperand()){
                operand.genOptOperations(query, useOperatorOpt);
                operand.genOperator(query);
                
            } else if (!operand.isNullable() &&
                       (operand._flag & F_COMMON_SEXP) == 0) {
                operand.genCode(query);//for CM we don't worry
            }
        }
    }

    // emitCode does the work for non babay sized expressions, typically the top level
    // of a null ind tree    
    private final void emitCode(Query query) {
        // Order matters: precalculate nullable operands, write the null tests, establish
        // references, then generate operations. The tests read indicators computed in the first
        // step.
        boolean useOperatorOpt = optNindOperator();
            genPreCalculate(query, useOperatorOpt);
            boolean doIns = false;
            // This mirrors genNullIndTests for this node. doIns true means an if header is open
            // and must be closed below.
            if((_flag & F_INPUT_NULL) == 0){
                for (int i = 0; true; i++) {
                    Expr operand = getNindArg(i);
                    if (operand == null)
                        break;
                    else{
                        boolean optIndy = operand.optNindOperand();
                        if(useOperatorOpt && optIndy && 
                           (operand._flag & F_COMMON_SEXP ) == 0)
                            doIns = operand.genNullIndTests(query, true, doIns);
                        else
                            doIns = operand.genIfTestForNull(query, doIns);
                    }
                }
            }

            // References must be established before getReference is used in the operator code.
            genEstablishRefs(query);
            OutputSupport.Unit code = query.getCode();

            if (doIns){
                code.outIfEnd();
                // The null branch sets the output null. A non-nullable output gets an empty then
                // branch so the else still holds the computation.
                if (isNullable()) {
                    genNullSetResetCode(query, true);
                    code.outElse();
                    genNullSetResetCode(query, false);
                } else
                    code.outElse();
                genOptOperations(query, useOperatorOpt);
                genOperator(query); // Ind branches manages SEXP cache
                code.outEndIf();
            } else {
                genOptOperations(query, useOperatorOpt);
                genOperator(query);// all branches manage SEXP cache
            }
    }

    /**
     * A first visit marks the node and descends through getSubExp. Reaching a node a second time
     * means it is shared, so its code is emitted once here and marked so later genCode calls skip
     * it.
     */
    private final void genCommonSexp(Query query) {
        if ((_flag & F_COMMON_SEXP) == 0) {
           if ((_flag & F_VISITED) == 0) {
                _flag |= F_VISITED;
                for (int i = 0; true; i++) {
                    Expr operand = getSubExp(i);
                    if (operand == null)
                        break;
                    else
                        operand.genCommonSexp(query);
                }
            } else {
                emitCode(query);
                _flag |= F_COMMON_SEXP;
            }
        }
    }

    /**
     * Both marks must be cleared recursively, or marks left by a previous generation would
     * suppress code.
     */
    private final void markUnvisited() {
        _flag &= ~(F_COMMON_SEXP | F_VISITED);
        for (int i = 0; true; i++) {
            Expr operand = getSubExp(i);
            if (operand == null)
                break;
            else
                operand.markUnvisited();
        }
    }
    
    
    //===========================================
    public static class Comparison {
        static public final int CMP_UNKNOWN = 0;
        static public final int CMP_ALWAYS  = 1;
        static public final int CMP_EQ      = 2;
        static public final int CMP_LT      = 3;
        static public final int CMP_GT      = 4;
        static public final int CMP_LE      = 5;
        static public final int CMP_GE      = 6;
        static public final int CMP_NE      = 7;
        static public final int CMP_NEVER   = 8;

        static int negateComparison(int compare) {
            // 9 - compare swaps each operator with its negation: EQ 2 and NE 7, LT 3 and GE 6, GT
            // 4 and LE 5, ALWAYS 1 and NEVER 8. UNKNOWN stays 0.
            return (compare == CMP_UNKNOWN) ? compare : (9 - compare);
        }
        
        static int convertToIndex(String op) {
		        int compare = CMP_UNKNOWN;
    
		        // An empty string maps to NEVER, "!<" to GE and "!>" to LE. Any other text gives
		        // CMP_UNKNOWN, and a null op throws NullPointerException.
		        if(op.equals("")) {compare = CMP_NEVER;}
		        else if (op.equals("=")) {compare = CMP_EQ;}
		        else if (op.equals("<>")) {compare = CMP_NE;}
		        else if (op.equals("<")) {compare = CMP_LT;}
		        else if (op.equals(">")) {compare = CMP_GT;}
		        else if (op.equals("<=")) {compare = CMP_LE;}
		        else if (op.equals(">=")) {compare = CMP_GE;}
		        else if (op.equals("!=")) {compare = CMP_NE;} 
		        else if (op.equals("!<")) {compare = CMP_GE;}  
		        else if (op.equals("!>")) {compare = CMP_LE;}
		        return compare;
		    }          
    }

    public static class CopyIntoUnit {
        /**
         * Built once at class load and filled by genCannotBeNull. One shared unit is written out
         * wherever it is passed.
         */
        static public final OutputSupport.Unit SIGNAL_SQL_ERROR =  new OutputSupport.Unit((String)null);
        static {
            Code.gen.genCannotBeNull(SIGNAL_SQL_ERROR);
        }
    }
}
