/*
 * Generates the Java source text of an UltraLite database class by writing through
 * OutputSupport.Unit writers, as the Java target of Generate. startDBSource opens a class
 * extending JdbcDatabase, genDBData fills it with statement strings, statement allocators, table
 * instantiation, constructors and table index constants, and endDBSource closes it and attaches
 * the non-API units. The genOperation, genMacro and genBareCall variants all pass through
 * genMethodCall. That method picks a runtime operation from a name and three domain ids, then
 * writes the argument list that the operation's flag bits in RtJava.method_args ask for. One
 * ConstantPool collects the names handed out by outConstDef and getDomainLabel, and genSession
 * writes the pool into the class unit at the end of its output.
 */
package com.sybase.asa.ultralite.GenJava;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.Generate;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprCmp;
import com.sybase.asa.ultralite.automata.ExprOpQuery;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Date;
import java.util.Vector;

/**
 * This class provides code generation support for producing Java output.
 */

public abstract class Gen extends Generate {

	/**
	 * Shared pool of constant and domain member names. mapValue and mapDomain return names that
	 * callers prefix with the class name, and generate writes the pool's declarations into the
	 * database class unit.
	 */
	private ConstantPool	cpool = new ConstantPool();

	//
	//  Constants shared with derived classes
	//
	
	protected final static String COMPARE = "byte";
	protected final static String RET_VOID= "void";
	protected final static String BOOL = "boolean";
	protected final static String FALSE = "false";
	protected final static String TRUE = "true";
	protected final static String NULL = "null";
	
	/**
	 * Name of the boolean array that genNullBitStorage declares and that genNullBitRef and
	 * genNullBitSetReset index.
	 */
	protected final static String NULL_CHECK_FIELD = "_null";

	protected final static String CURSOR_NAME = "c";
	protected final static String CURSOR_DEF = "c";
	protected final static String CURSOR_LVAL = "c";
	/**
	 * Cursor member references in the generated code all go through a variable named c, so
	 * CURSOR_TMP and CURSOR_IN are members of that object.
	 */
	protected final static String CURSOR_TMP = "c._sqlda_tmp";
	protected final static String CURSOR_FLAG = "c._flag_var";

	protected final static String CURSOR_IN = "c._sqlda_in";
	protected final static String CURSOR_DREF = "c.";
	protected final static String CURSOR_TYPE = "UlCursor";

	/**
	 * Runtime direction constants returned by getDirVal.
	 */
	protected final static String UL_FORWARD = "UlDefn.UL_FORWARD";
	protected final static String UL_BACKWARD = "UlDefn.UL_BACKWARD";
	protected final static String IMPOSSIBLE_STATE = "UlDefn.UL_QS_IMPOSSIBLE";

	protected final static String RESULTSET = "ResultSet";

	protected final static String ENV_PARM = "this";

	protected final static String ULDEFN_DREF = "UlDefn.";

	protected final static String THROWS_SQL = " throws SQLException";

	/**
	 * genSession builds each statement's class name as prefix + name + suffix, so a statement
	 * named Q1 gets the class _Q1_ultralite.
	 */
	protected final static String CUR_CLASS_PREFIX = "_";
	protected final static String CUR_CLASS_SUFFIX = "_ultralite";
	
	// methods for getting/allocating prepared statements
	static final String ALLOCPROTO = "( int index, UlConnection con )";
	static final String ALLOCCALL = "allocStmt( index, con )";

	static final String ULPREPARE = "UlPreparedStatement";
	static final String ULSTATEMENT = "UlStatement";

	/**
	 * outJDomainName indexes this table by domain id, so the entries must stay in domain id order.
	 * It has 32 entries, valid for ids 0 to 31; for example, id 2 yields DOMAIN_S_LONG.
	 */
	static final String[] domainNames = {
	"ANY",
	"S_SHORT",
	"S_LONG",
	"NUMERIC",
	"REAL",
	"DOUBLE",
	"DATE",
	"STRING",
	"FIXCHAR",
	"VARCHAR",
	"LONGVARCHAR",
	"BINARY",
	"LONGBINARY",
	"TIMESTAMP",
	"TIME",
	"BASE100",
	"OLDBASE100_DO_NOT_USE",
	"TIMESTAMP_STRUCT",
	"VARIABLE",
	"TINY",
	"S_BIG",
	"LONG",
	"SHORT",
	"BIG",
	"BIT",
	"JAVA",
	"SERIALIZATION",
	"DECIMAL",
	"VARBINARY",
	"RECORD_ID",
    "IMPOSSIBLE",
	"MAXIMUM"
    };

	//
	//  gen methods
	//

	/** Base type for compares */
	public /* abstract */ void genCmpType( OutputSupport.Unit unit ) {
		// Generated comparison results are typed byte.
		unit.outStr( COMPARE );
	}

	/** Variable of boolean type */
	public /* abstract */ void genBoolVar( OutputSupport.Unit unit,
					       String name ) {
		unit.outVarDecl( BOOL, name );
	}
	
	/** Output the boolean value according to the target. */
	public /* abstract */ void genBoolVal( OutputSupport.Unit unit,
					       boolean val ) {
		String res = (val)?TRUE:FALSE;
		unit.outStr( res );
	}

	/** Gets the generation cursor tmp string. */
	public /* abstract */ String getCursorTmp() {
		return CURSOR_TMP;
	}

	/** Gets the generation cursor in string. */
	public /* abstract */ String getCursorIn() {
		return CURSOR_IN;
	}

	/** Get the direction value . */
	public /* abstract */ String getDirVal( boolean backward ) {
		return backward ? UL_BACKWARD : UL_FORWARD;
	}

	/** Get direction expression. */
	public /* abstract */ String getDirExpr( boolean backward ) {
		// For backward scans the runtime direction variable d is negated. The cast back to byte is
		// needed because unary minus on a byte yields an int in Java.
		return backward ? "(byte)-d" : "d";
	}

	/** Code start hook; no-op here. */
	public /* abstract */ void genCodeStart( OutputSupport.Unit unit,
						  int cacheSize ) { }

	/** Return the includes needed in this implementation. */
	public /* abstract */ String getIncludes() {
		// The Java target adds no includes, so this returns the empty string.
		return "";
	}

	/** Start the source part of the DB. */
	public /* abstract */ OutputSupport.Unit startDBSource() {

		// The unit is bound to a file named after the generated class with a .java extension.
		OutputSupport.Unit src = new OutputSupport.Unit(
								Code.className +
								".java");
		// The brace pushed here stays open until endDBSource pops it.
		src.outStr("\npublic class " + Code.className +
			   " extends JdbcDatabase");
		src.pushBrace();
		
		return src;
	}

	/** Finish the source part of the DB, nesting the non-API header units. */
	public /* abstract */ void endDBSource( OutputSupport.Unit source,
						 Vector headerPtrs ) {

		if ( !Code.innerClasses ) source.popBrace();

		// Attach units to the source unit.
		if( headerPtrs != null ) {
			// Walking backward lets removeElementAt(i) drop attached units without shifting
			// elements that are still to be visited. API header units are neither attached nor
			// removed, so they stay in the caller's vector.
			for( int i = headerPtrs.size() - 1; 0 <= i; i-- ) {
				OutputSupport.Unit unit;
				unit = (OutputSupport.Unit)headerPtrs.elementAt( i );
				if( unit.isAPIHeader() ) {
				} else {
					source.attachAsNestedUnit( unit );
					headerPtrs.removeElementAt( i );
				}
			}
		}

		if ( Code.innerClasses ) source.popBrace();
	}

	/** Start the Header part of the DB. */
	public /* abstract */ OutputSupport.Unit startDBHeader() {
		// The Java target has no separate header unit; callers get null here and endDBHeader does
		// nothing.
		return null;
	}

	public /* abstract */ void endDBHeader( OutputSupport.Unit header ) {
	}

	/** Start a structure. */
	public /* abstract */ void pushStruct( OutputSupport.Unit unit, 
						String name ) {
		// Writes a plain class declaration and opens its body; popStruct closes it.
		unit.outStr("class " + name);
		unit.outChar( ' ' );
		unit.pushBrace();
	}

	/** Finish a structure. */
	public /* abstract */ void popStruct( OutputSupport.Unit unit ) {
		unit.popBrace();
	}

	/** Output entry for a cursor in a cursor class. */
	public /* abstract */ String cursorEntry( String proto, 
						     String dname ) {
		// The prototype is returned unchanged and dname is ignored.
		return proto;
	}

	/** Output cursor type. */
	public /* abstract */ String cursorType( String pName ) {
		return CURSOR_TYPE;
	}

	public /* abstract */ void startTable( OutputSupport.Unit header, 
		String name, boolean temp ) {

		// With inner classes each table class is emitted as a static nested class. It extends
		// TableTemp for temporary tables and TablePrimary otherwise.
		if ( Code.innerClasses ) header.outStr( "static " );
		
		header.outStr( "class " );
		header.outStr( name );
		header.outStr( " extends Table" + ( temp ? "Temp" : "Primary" ) );

		header.outChar( ' ' );
		header.pushBrace();
	
	}

	public void endTable( OutputSupport.Unit header ) {
		popStruct ( header );
	}


	/** Get a unit for associated with a part of the H file for generation. */
	public /* abstract */ OutputSupport.Unit getHFileUnit() {
		// The unit has no file name, and its content is indented two levels deep by the two
		// pushDepth calls.
		OutputSupport.Unit unit = 
			new OutputSupport.Unit( (String)null );
		unit.pushDepth();
		unit.pushDepth();

		return unit;
	}


	public static void genTableIdx(
		OutputSupport.Unit unit, Table tab) {

			// Writes the same originalName_Idx constant name that genDBData declares for each
			// table.
			unit.outStr( tab.getOriginalName() );
			unit.outStr( "_Idx" );

	}


	/** Output a separator between method call arguments */	
	static final
	char genMethodCallSeparator(OutputSupport.Unit unit, char sep) {
		// The first call writes the opening parenthesis and every later call writes a comma,
		// because the returned ',' becomes the caller's next sep. Arguments therefore read as
		// "name( this, x".
		unit.outChar(sep);
		unit.outChar(' ');
		return ',';
	}
		


	final OutputSupport.Unit genMethodCall(Query state,
		String cmd, Expr RE, DomainUse RDTyp,
		Expr E1,
		Expr E2,
		Expr E3,
		Expr E4
	) {

		// Writes "opname(args" into the query's code unit and leaves the closing parenthesis to
		// the caller.
		OutputSupport.Unit unit = state.getCode();
		char sep = '(';

		int       optCode, rDomainId, a1DomainId, a2DomainId;
		byte                             args;
		DomainUse                              a1DTyp, a2DTyp;

		a1DTyp      = null;
		a2DTyp      = null;

		// Domain ids fall back on one another. With no RE the result id starts at 0 and is then
		// taken from E1. With no E1 both argument ids take the result id, and with no E2 the
		// second takes the first. For example, INCREMENT on an RE of domain 2 with no operands
		// looks up (INCREMENT, 2, 2, 2).
		rDomainId   = (RE == null) ? 0 : RDTyp.getDomainId();

		if (E1 == null) {
			a1DomainId  = rDomainId;
			a2DomainId  = rDomainId;
		} else {
			a1DTyp      = E1.getDomain();
			a1DomainId  = a1DTyp.getDomainId();

			if (RE == null) rDomainId  = a1DomainId;

			if (E2 == null) {
				a2DomainId  = a1DomainId;
			} else {
				a2DTyp      = E2.getDomain();
				a2DomainId  = a2DTyp.getDomainId();
			}
		}

		// The returned index selects both the runtime method name and the flag bits in
		// RtJava.method_args.
		optCode	= RtName.getOperationIndex(cmd,
						rDomainId,
						a1DomainId,
						a2DomainId);

		unit.outStr(RtName.getOperationName(optCode));

		// The flag bits decide which items appear, in this order: this, the result domain label,
		// the operand domain labels, the result reference, then E1 and E2. E3 and E4 are written
		// whenever present, without any flag test.
		args = RtJava.method_args[optCode];

		if ((args & RtName.METHOD_ARG_STMT) != 0) {
			sep = genMethodCallSeparator(unit, sep);
			unit.outStr(" " + ENV_PARM);
		}

		if ((args & RtName.METHOD_ARG_DOMR) != 0) {
			sep = genMethodCallSeparator(unit, sep);
			genDomainLabel(unit, RDTyp);
		}

		if (E1 != null) {
			if ((args & RtName.METHOD_ARG_DOM1) != 0) {
				sep = genMethodCallSeparator(unit, sep);
				genDomainLabel(unit, a1DTyp);
			}
		}

		if (E2 != null) {
			if ((args & RtName.METHOD_ARG_DOM2) != 0) {
				sep = genMethodCallSeparator(unit, sep);
				genDomainLabel(unit, a2DTyp);
			}
		}

		// When RE handles null input, every operand written is followed by its null-flag
		// reference. An operand that cannot be null is followed by the literal false instead, so
		// each value arrives as a (value, isNull) pair.
		boolean isNullable = false;

		if ( RE != null ) {

			isNullable = RE.handlesNullInput();

			if ((args & RtName.METHOD_ARG_ARGR) != 0) {
				sep = genMethodCallSeparator(unit, sep);
				RE.genReference(state);
			}
		}

		if (E1 != null) {

			if ((args & RtName.METHOD_ARG_ARG1) != 0) {
				sep = genMethodCallSeparator(unit, sep);

				Expr arg = E1;
				OutputSupport.Unit out = state.getCode();
				arg.genReference( state );

				if ( isNullable ) {
					out.outParamComma();
					if ( arg.isNullable() ) {
						arg.genNullReference( state );
					} else {
						OutputSupport.Unit const_null_out = state.getCode();
						Code.gen.genBoolVal( const_null_out, false );
					}
				}

			}

			// E2 is looked at only when E1 is non-null, E3 only when E2 is, and E4 only when E3
			// is, so an operand after a null one is never written.
			if (E2 != null) {

				if ((args & RtName.METHOD_ARG_ARG2) != 0) {
					sep = genMethodCallSeparator(unit, sep);

					Expr arg = E2;
					OutputSupport.Unit out = state.getCode();
					arg.genReference( state );

					if ( isNullable ) {
						out.outParamComma();
						if ( arg.isNullable() ) {
							arg.genNullReference( state );
						} else {
							OutputSupport.Unit const_null_out = state.getCode();
							Code.gen.genBoolVal( const_null_out, false );
						}
					}

				}

				if ( E3 != null ) {

					sep = genMethodCallSeparator(unit, sep);
					Expr arg = E3;
					OutputSupport.Unit out = state.getCode();
					arg.genReference( state );

					if ( isNullable ) {
						out.outParamComma();
						if ( arg.isNullable() ) {
							arg.genNullReference( state );
						} else {
							OutputSupport.Unit const_null_out = state.getCode();
							Code.gen.genBoolVal( const_null_out, false );
						}
					}

					if ( E4 != null ) {

						sep = genMethodCallSeparator(unit, sep);
						Expr arg4 = E4;
						OutputSupport.Unit out4 = state.getCode();
						arg4.genReference( state );

						if ( isNullable ) {
							out4.outParamComma();
							if ( arg4.isNullable() ) {
								arg4.genNullReference( state );
							} else {
								OutputSupport.Unit const_null_out = state.getCode();
								Code.gen.genBoolVal( const_null_out, false );
							}
						}

					}
				}
			}
		}

		// If no argument was written, the opening parenthesis still has to be written, so the unit
		// always ends inside an open argument list.
		if (sep == '(') unit.outChar('(');

		return unit;
	}

	final OutputSupport.Unit genMethodCall( Query state,
		String cmd, Expr RE, Expr E1, Expr E2, Expr E3, Expr E4 ) {

		// Convenience overload that takes the result domain from RE itself.
		DomainUse RDTyp = RE == null ? null : RE.getDomain();
		return genMethodCall( 
			state, cmd, RE, RDTyp, E1, E2, E3, E4 );
	}

	/** Macro call. */
	final OutputSupport.Unit genBareCall( Query state,
		String cmd, Expr RE, Expr E1, Expr E2, Expr E3, Expr E4 ) {

		DomainUse RDTyp = RE == null ? null : RE.getDomain();

		OutputSupport.Unit unit = genMethodCall( 
			state, cmd, RE, RDTyp, E1, E2, E3, E4 );

		// Only closes the argument list and ends no statement, so the call can sit inside a larger
		// expression.
		unit.outParamEnd();

		return unit;
	}

	/** Gen operation call. */
	public final void genOperation( Query state,
			String cmd, Expr RE, Expr E1, Expr E2, Expr E3, Expr E4 ) {

		OutputSupport.Unit curr;

		curr = state.getCode();

		// When RE can produce a null result, the code first emits RE's null-flag code with false.
		// The call then becomes the condition of an if whose body emits the null-flag code with
		// true. Otherwise the call is emitted as a plain statement.
		if ( RE.producesNullResult() ) {
			RE.genNullSetResetCode( state, false );
			curr.outIfBeg();
		}

		curr = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				E1, E2, E3, E4 );

		curr = state.getCode();

		curr.outParamEnd();

		if ( RE.producesNullResult() ) {
			curr.outIfEnd();
			RE.genNullSetResetCode( state, true );
			curr.outEndIf();
		} else {
			curr.outEndStmt();
		}

	}

	/**
	 * Same steps as the seven-argument version but with E4 null. This and the shorter overloads
	 * are not final, so derived targets can override them.
	 */
	public void genOperation( Query state,
			String cmd, Expr RE, Expr E1, Expr E2, Expr E3 ) {

		OutputSupport.Unit curr;

		curr = state.getCode();

		if ( RE.producesNullResult() ) {
			RE.genNullSetResetCode( state, false );
			curr.outIfBeg();
		}

		curr = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				E1, E2, E3, null );

		curr = state.getCode();

		curr.outParamEnd();

		if ( RE.producesNullResult() ) {
			curr.outIfEnd();
			RE.genNullSetResetCode( state, true );
			curr.outEndIf();
		} else {
			curr.outEndStmt();
		}

	}


	/**
	 * Two-operand form; E3 and E4 are passed as null.
	 */
	public void genOperation( Query state,
			String cmd, Expr RE, Expr E1, Expr E2 ) {

		OutputSupport.Unit curr;

		curr = state.getCode();

		if ( RE.producesNullResult() ) {
			RE.genNullSetResetCode( state, false );
			curr.outIfBeg();
		}

		curr = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				E1, E2, null, null );

		curr = state.getCode();

		curr.outParamEnd();

		if ( RE.producesNullResult() ) {
			curr.outIfEnd();
			RE.genNullSetResetCode( state, true );
			curr.outEndIf();
		} else {
			curr.outEndStmt();
		}

	}

	/**
	 * One-operand form; genCastResult relies on it.
	 */
	public void genOperation( Query state,
			String cmd, Expr RE, Expr E1 ) {

		OutputSupport.Unit curr;

		curr = state.getCode();

		if ( RE.producesNullResult() ) {
			RE.genNullSetResetCode( state, false );
			curr.outIfBeg();
		}

		curr = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				E1, null, null, null );

		curr = state.getCode();

		curr.outParamEnd();

		if ( RE.producesNullResult() ) {
			curr.outIfEnd();
			RE.genNullSetResetCode( state, true );
			curr.outEndIf();
		} else {
			curr.outEndStmt();
		}

	}

	/**
	 * Result-only form, with no operands; genInc relies on it.
	 */
	public void genOperation( Query state,
			String cmd, Expr RE ) {

		OutputSupport.Unit curr;

		curr = state.getCode();

		if ( RE.producesNullResult() ) {
			RE.genNullSetResetCode( state, false );
			curr.outIfBeg();
		}

		curr = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				null, null, null, null );

		curr = state.getCode();

		curr.outParamEnd();

		if ( RE.producesNullResult() ) {
			curr.outIfEnd();
			RE.genNullSetResetCode( state, true );
			curr.outEndIf();
		} else {
			curr.outEndStmt();
		}

	}


	/** Macro call. */
	public void genMacro(
		Query state,
		String cmd, Expr RE, Expr E1, Expr E2, Expr E3 ) {

		// Unlike genOperation, a macro call has no null-flag wrapping and always ends as a plain
		// statement.
		OutputSupport.Unit out = genMethodCall( state, cmd, RE,
				RE == null ? null : RE.getDomain(),
				E1, E2, E3, null );

		out.outChar( ' ' );
		out.outParamEnd();
		out.outEndStmt();

	}

	/** Macro call. */
	public void genMacro(
		Query state,
		String cmd, Expr RE, Expr E1, Expr E2 ) {
			// The shorter genMacro overloads fill the missing operands with null and delegate
			// here.
			genMacro( state, cmd, RE, E1, E2, null );
	}

	/** Macro call. */
	public void genMacro(
		Query state,
		String cmd, Expr RE, Expr E1) {
			genMacro( state, cmd, RE, E1, null, null);
	}

	/** Macro call. */
	public void genMacro( 
		Query state,
		String cmd, Expr RE) {
			genMacro( state, cmd, RE, null, null, null );
	}

/**************************************************/

	public void genDBData( Schema s, 
				OutputSupport.Unit unit,
				Analyzer queries,
				Table[] allTables ) {

		// put out the session/database strings
		genSession( unit, queries );

		// table_init is the count of table instances written into instantiateTables, and it is
		// passed to super.initialize below.
		int table_init = genDBTables( allTables, unit );

		// Counts never-synchronized tables, skipping temporary ones.
		int no_synch_tables = 0;
		int n = allTables.length;
		for ( int i = 0; i < n; i++ ) {
			Table tab = allTables[i];
			if ( tab.isTemp() ) continue;
			if ( tab.isNeverSynchronized() ) no_synch_tables++;
		}

		// The options object returns the expression text that the generated initialize assigns to
		// _options.
		String opts = s._options.generate( unit, true );

		// Both generated constructors pass super the class name in quotes and the generation time
		// in seconds written in hex, then call initialize. One takes (String m, String f) and the
		// other a Properties object. Each generator run therefore stamps a different value.
		unit.outStr( "public " );
		unit.outStr( Code.className );
		unit.outParamBeg();
		unit.outStr( "String m, String f" );
		unit.outParamEnd();	
		unit.outStr( THROWS_SQL );
		unit.pushBrace();

		unit.outStr( "super" );
		unit.outParamBeg();
		unit.outChar( '"' );
		unit.outStr( Code.className );
		unit.outChar( '"' );
		unit.outParamComma();
		unit.outHex( new Date().getTime() / 1000 );
		unit.outParamComma();
		unit.outStr( "m, f" );
		unit.outParamEnd();
		unit.outEndStmt();

		// put out the call to the run-time initialization
		unit.outLine( "initialize();" );

		unit.popBrace();

		unit.outStr( "public " );
		unit.outStr( Code.className );
		unit.outParamBeg();
		unit.outStr( "java.util.Properties props" );
		unit.outParamEnd();	
		unit.outStr( THROWS_SQL );
		unit.pushBrace();

		unit.outStr( "super" );
		unit.outParamBeg();
		unit.outChar( '"' );
		unit.outStr( Code.className );
		unit.outChar( '"' );
		unit.outParamComma();
		unit.outHex( new Date().getTime() / 1000 );
		unit.outParamComma();
		unit.outStr( "props" );
		unit.outParamEnd();
		unit.outEndStmt();
		
		// put out the call to the run-time initialization
		unit.outLine( "initialize();" );
		unit.popBrace();

		unit.outLine( "private void initialize()" );
		unit.pushBrace();

		// _options
		unit.outStr( "_options = " );
		unit.outStr( opts );
		unit.outEndStmt();

		// _collation
		unit.outStr( "_collation = " +
			Code.className + "_DefaultCollation.init()" );
		unit.outEndStmt();

		// _num_no_synch_tables
		if ( no_synch_tables != 0 ) {
			unit.outStr( "_num_no_synch_tables = " );
			unit.outInt( no_synch_tables );
			unit.outEndStmt();
		}

		// _initialize
		unit.outStr( "super.initialize" );
		unit.outParamBeg();
		unit.outInt( table_init );
		unit.outParamEnd();
		unit.outEndStmt();

		unit.popBrace();

		// put out the table indexes
		if ( allTables.length > 0 ) {

			// Declares one zero-based constant per table, including temporary tables. For example,
			// tables A and B with gen indexes 1 and 2 yield "A_Idx = 0, B_Idx = 1;".
			unit.outLine( "public static final int" );
			unit.outNL();

			unit.pushDepth();

			int max = allTables.length - 1;

			for ( int i = 0; i <= max; i++ ) {

				Table t = allTables[i];

				unit.outStr( t.getOriginalName() );
				unit.outStr( "_Idx" );
				unit.outAssignOperator();

				unit.outInt( t.getGenIndex() - 1 );

				// Breaking before the comma keeps a trailing comma off the last entry, so the
				// semicolon follows directly.
				if ( i == max ) break;

				unit.outChar( ',' );
				unit.outNL();

			}

			unit.outChar( ';' );
			unit.outNL();

			unit.popDepth();
		}
	}
/**************************************************/


	static void startStaticClass( OutputSupport.Unit unit,
		String className, String baseClassName ) {

		// Same rule as startTable: the class is static only when inner classes are generated.
		if ( Code.innerClasses ) unit.outStr( "static " );

		unit.outStr( "class " );
		unit.outStr( className );
		unit.outStr( " extends " );
		unit.outStr( baseClassName );
		unit.outChar( ' ' );
		unit.pushBrace();

	}

	/** Name of domain. */
	public /* abstract */ static void outJDomainName( 
				OutputSupport.Unit unit, DomainUse dom ) {
		boolean b;

		// Looks up this file's domainNames table and adds a DOMAIN_ prefix; for example, id 7
		// gives DOMAIN_STRING.
		int domainId = dom.getDomainId();

		b = (domainId >= 0) && (domainId <= 64);
		unit.outStr( "DOMAIN_" + domainNames[ domainId ] );
	}

	/** Name of domain. */
	public /* abstract */ void outDomainName( 
				OutputSupport.Unit unit, DomainUse dom ) {
		boolean b;

		int domainId = dom.getDomainId();

		b = (domainId >= 0) && (domainId <= 64);
		// Uses the schema's DomainDefs name table rather than domainNames.
		unit.outStr( DomainDefs._domainNames[domainId] );
	}

	/** Length of a domain. */
	public /* abstract */ static void outDomainLength( 
		OutputSupport.Unit unit, DomainUse dom ) {

		// Numeric domains also get their scale, so a numeric domain of length 10 and scale 2
		// writes "10, 2".
		unit.outInt( dom.getLength() );

		if( dom.isNumeric() ) {

			unit.outParamComma();
			unit.outInt( dom.getScale() );

		}

	}

	/** Environment and domain label arguments. */
	public /* abstract */ void outDomainRef( 
		OutputSupport.Unit unit, DomainUse dom) {

		// Writes "this, <domain label>" as a pair of call arguments.
		unit.outStr( "this" );
		unit.outParamComma();
		genDomainLabel( unit, dom );
	}

	/** Variable type. */
	public /* abstract */ static void outTypeName( 
		OutputSupport.Unit unit, DomainUse dom ) {

		boolean b;

		int domainId = dom.getDomainId();

		b = (domainId >= 0) && (domainId <= 64);
		// The Java type name for the domain id comes from RtName.getUlValue.
		unit.outStr( RtName.getUlValue( domainId ) );
	}

	/** Outputs "null"  */
	public /* abstract */ void outNullRef( 
					OutputSupport.Unit unit, 
					DomainUse dom ) {
		// The domain is ignored; every domain gets the literal null.
		unit.outStr( "null" );
	}


	/** Returns the name used to reference a constant var. */
	public /* abstract */ String outConstDef( 
		OutputSupport.Unit unit, DomainUse dom, String cname ) {

                /* the argument "unit" is not actually used; it is */
                /* included to ease implementation by derived classes */
                /* which may actually need it */
		return Code.className + "." + cpool.mapValue(
									cname,
									dom);	
	}

	/** Works out the string used to reference the given domain. */
	public String getDomainLabel( DomainUse dom ) {
		// Registers the domain in the constant pool and returns a reference qualified by the
		// generated class name.
		return Code.className + "." + cpool.mapDomain( dom );
	}

	/** Get the domain ref. */
	public void genDomainLabel( OutputSupport.Unit unit, DomainUse dom ) {
		unit.outStr( getDomainLabel( dom ) );
	}

	/** Returns the name of the given domain id. */
	public /* abstract */ String getDomain( int what ) {

		boolean b;

		b = (what >= 0) && (what <= 64);

		return DomainDefs._domainNames[what];

	}

	public /* abstract */ void genOperatorCode( OutputSupport.Unit unit,
			String name,
			DomainUse dr, DomainUse d1, DomainUse d2 ) {

		// Writes only the operator name and discards the flag bits that genOperatorName returns.
		genOperatorName(unit,
				name,
				dr, d1, d2);

	}

	public /* abstract */ int genOperatorName( OutputSupport.Unit unit,
			String name,
			DomainUse dr, DomainUse d1, DomainUse d2 ) {

		int operatorId;

		// Resolves the runtime method from the name and three domain ids, as genMethodCall does.
		// It returns that method's argument flag bits so the caller can write matching arguments.
		operatorId =
			RtName.getOperationIndex( name,
				dr.getDomainId(),
				d1.getDomainId(),
				d2.getDomainId() );

		unit.outStr(RtName.getOperationName(operatorId));

		return RtJava.method_args[operatorId];

	}

	public void genCastResult( Expr expr, Query state, Expr testCase ) {
		// Emits a cast operation with testCase as its only operand, so RE's null-result wrapping
		// applies.
		genOperation( state, "cast", expr, testCase );
	}

	/** Generate the statement for incrementing a value */
	public void genInc( Expr expr, Query state ) {
		genOperation( state, "INCREMENT", expr);
	}

	public void genCannotBeNull(OutputSupport.Unit unit) {
		// Emits "UlRtGeneric.columnCannotBeNull( this );" as a full statement.
		unit.outStr( "UlRtGeneric.columnCannotBeNull" );
		unit.outParamBeg();
		unit.outStr( ENV_PARM );
		unit.outParamEnd();
		unit.outEndStmt();
	}

/** Helpers for null flag handling ... */

	public static boolean genNullBitStorage(
		OutputSupport.Unit out
	) {

		// The unit's null index is the number of null flags needed. When it is nonzero a boolean
		// array of that size named _null is declared. The return value reports whether the
		// declaration was written.
		int bytes = out.getNullIndex();

		if( bytes != 0 ) {

			out.outStr( BOOL + " " );
			out.outStr( NULL_CHECK_FIELD );
			out.outSubscript( "[] = new " + BOOL, bytes );
			out.outEndStmt();

		}

		if ( bytes == 0 ) return false;
		
		return true;

	}

	public static int getNullBitStorageSize(OutputSupport.Unit out){
		// Returns the same count that sizes the _null array.
		return out.getNullIndex();
	}

	public void genNullBitRef(OutputSupport.Unit out, int idx) {
		// Without a prefix the generated reference is to the _null array of the enclosing object.
		genNullBitRef( out, null, idx );
	}

	public void genNullBitSetReset(OutputSupport.Unit out, int idx, boolean val) {
		genNullBitSetReset( out, null, idx, val );
	}

	public void genNullBitRef(
		OutputSupport.Unit out, String prefix, int idx
	){

		// Callers pass 1-based flag numbers while the array is 0-based, so flag 1 becomes "(
		// prefix._null[0] )".
		idx--;

		out.outStr( "( ");

		if( prefix != null ) {
			out.outStr( prefix );
			out.outChar( '.' );
		}

		out.outSubscript( NULL_CHECK_FIELD, idx );

		out.outStr( " )");

	}

	public void genNullBitSetReset(
		OutputSupport.Unit out, String prefix, int idx, boolean val
	){
		// Same 1-based to 0-based shift as genNullBitRef, so flag 3 with value true writes
		// _null[2] = true;.
		idx--;

		if( prefix != null ) {
			out.outStr( prefix ); out.outChar( '.' );
		}
		out.outSubscript( NULL_CHECK_FIELD, idx );

		out.outAssignOperator();

		out.outStr( val ? TRUE : FALSE );

		out.outLine( ';' );
	}

	/** Decide whether columns should be reordered for packing or not. */
	public boolean shouldReorderColumnsForPacking() {

		// Reorder
		return true;
	}

	/*
		Generate a Call to like
	*/
	public void genLikeCall(
		OutputSupport.Unit unit,
		Query state,
		Expr expr,
		Expr pattern
	) {
		// Emits UlRtRegExpr.like(this, null, expr, pattern); the null fills the escape argument.
		unit.outStr(		  "UlRtRegExpr.like" );
		unit.outParamBeg();
		unit.outStr( ENV_PARM );
		unit.outParamComma();
		unit.outStr( NULL ); // escapes
		unit.outParamComma();
		expr.genReference( state );
		unit.outParamComma();
		pattern.genReference( state );
		unit.outParamEnd();
	}

	public void outStringAppend( OutputSupport.Unit out, boolean toChar ) {
		// Ignore toChar.		
		out.outStr( "UlRtChar.append" );
	}


	// See ExprCmp.genCode ...
	public void genExprCmpOperation(
		ExprCmp expr,
		Expr[] args,
		int comparison,
		Query state
	) {

		// Both operands' code is generated first so that their references are valid when the
		// comparison is written.
		Expr left = args[0];
		Expr right = args[1];

		left.genCode( state );
		right.genCode( state );

		// ((UlInteger)_tmpRef[i]).assign( ULOFB( EXPR OP EXPR ));
		OutputSupport.Unit out = state.getCode();

		// The result is stored by assigning into the expression's UlInteger reference.
		out.outStr( "((UlInteger)" );
		expr.genReference( state );
		out.outStr( ").assign" );
		out.outParamBeg();

		Code.gen.genMacroCompare( state, comparison, left, right );

		// A comparison of 0 appends no comparison operator after the compare macro.
		if( comparison != 0 ) {

			OutputSupport.Unit sub_out = state.getCode();
			sub_out.outComparison( comparison );

		}



		out.outParamEnd();
		out.outEndStmt();
	}

	public void genExprCaseReference(
		OutputSupport.Unit out, Query state, Expr expr
	) {

		// Non-ExprOpQuery references are turned into a Java boolean by testing their UlInteger
		// value against 0. ExprOpQuery references are written unchanged.
		boolean isOpQuery = expr instanceof ExprOpQuery;

		if( !isOpQuery )  out.outStr( "(((UlInteger)" );
		expr.genReference( state );
		if( !isOpQuery )  out.outStr( ").getValue() != 0)" );
	}

	//
	//  private gen methods
	//

	private int genDBTables( Table[] allTables,
				OutputSupport.Unit unit ) {

		// instantiateTables creates each permanent table and returns a variable count sized for
		// the widest need.
		unit.outLine( "public int instantiateTables()");
		unit.pushBrace();

		// always declare for largest table
		final int n = allTables.length;
		int    max_rows = 0;

		for( int i = 0; i < n; i++ ) {

			max_rows = Math.max( max_rows, allTables[i].getColumnCount());
		}

		// The count is the larger of the widest table's column count and the maximum domain count.
		// For example, tables of 3 and 7 columns with a maximum domain count of 5 give "return
		// 7;".
		final int vars = Math.max( max_rows, getMaxDomainCount() );
		int       k = 0;

		int u;
		// Writes _table[u] for the leading non-temporary tables and stops at the first temporary
		// one. A non-temporary table placed after it gets no _table entry and no case in the
		// switch below.
		for( u = 0; u < n; u++ ) {

			Table t = allTables[u];
			if( t.isTemp() ) break;

			String nm = t.getName();

			unit.outSubscript( "_table", u );

			unit.outAssignOperator();
			unit.outStr(" new ");

			unit.outStr( nm );

			unit.outLine( "( this );");
			k++;

		}

		unit.outLine( "return " + vars + ";" );

		unit.popBrace();

		// Emitted only when a temporary table exists. Case labels are the tables' array positions,
		// and an unmatched tab_no returns null.
		if( u < n ) {

			unit.outLine( "public Table instantiateTempTable( int tab_no )" );

			unit.pushBrace();

			unit.outLine( "Table t = null;" );

			unit.outSwitchBeg();

			unit.outStr( "tab_no" );

			unit.outSwitchEnd();

			for( ; u < n; u++ ) {

				Table t = allTables[u];

				if( !t.isTemp() ) continue;

				unit.outCaseLabel( u );

				unit.outStr( "t = new " );
				unit.outStr( t.getName() );
				unit.outLine( "( this );" );

				unit.outBreak();

			}

			unit.outEndSwitch();

			unit.outLine( "return t;" );

			unit.popBrace();

		}

		// k equals the number of leading non-temporary tables written above.
		return k;

	}

	private void genSession( OutputSupport.Unit 	unit, 
				Analyzer 	p ) {
		Statement[]	q;

		q = p.getStmts();

		// With no statements the method returns early, so no stmts array, no alloc methods and no
		// constant pool are emitted.
		if ( q == null ) {
			// no statements defined
			return;
		}

		OutputSupport.Unit stmtUnit;
		String baseName;
		int    stmts;

		stmtUnit = unit;
		baseName = "public static final String ";
		stmts = q.length;

		// When a string class name is set, the statement strings go into a separate public
		// interface file marked as an API header, so endDBSource leaves it unattached. Interface
		// fields are implicitly public static final, which is why the modifiers are dropped.
		if( Code.stringClassName != null) {

			stmtUnit = new OutputSupport.Unit(
				Code.stringClassName + ".java" );
			stmtUnit.setIsAPIHeader();

			stmtUnit.outLine( "// This interface is generated by ulgen and lists the SQL" );
			stmtUnit.outLine( "// statements accepted by the " + Code.className + " UltraLite database." );
			stmtUnit.outNL();

			if ( Code.packageName != null ) {
				stmtUnit.outLine( "package " + Code.packageName + ";" );
				stmtUnit.outNL();
			}

			stmtUnit.outStr( "public interface " + Code.stringClassName + " ");
			stmtUnit.pushBrace();

			baseName = "String ";

		}

		for( int i = 0; i < stmts; i++ ) {

			stmtUnit.outStr( baseName );
			stmtUnit.outStr( q[i].getJavaName( false ) );
			stmtUnit.outStr( " = \"" );

			// The literal holds the SQL text with newline, tab, carriage return and double quote
			// escaped. Otherwise the literal is the 1-based statement number, for example "3" for
			// the third statement, and the SQL follows as a trailing comment.
			if ( Code.generateSQLStrings ) {
				String ss = q[i].getSql();
				int len = ss.length();
				for ( int j = 0; j < len; ++j ) {
					char ch = ss.charAt(j);

					if ( ch == '\n' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 'n' );
					} else if ( ch == '\t' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 't' );
					} else if ( ch == '\r' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 'r' );
					} else if ( ch == '"' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( '"' );
					} else {
						stmtUnit.outChar( ch );
					}
				}
			}
			else {
				stmtUnit.outStr( Integer.toString( i + 1 ) );
			}
			stmtUnit.outChar( '"' );

			stmtUnit.outEndStmt();
			if ( !Code.generateSQLStrings ) {
				stmtUnit.outStr( " // " );
				String ss = q[i].getSql();
				int len = ss.length();
				for ( int j = 0; j < len; ++j ) {
					char ch = ss.charAt(j);

					if ( ch == '\n' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 'n' );
					} else if ( ch == '\t' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 't' );
					} else if ( ch == '\r' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( 'r' );
					} else if ( ch == '"' ) {
						stmtUnit.outChar( '\\' );
						stmtUnit.outChar( '"' );
					} else {
						stmtUnit.outChar( ch );
					}
				}
			}
			stmtUnit.outNL();
		}

		// The separate interface is closed and handed to the analyzer through addQuery.
		if( stmtUnit != unit ) {
			stmtUnit.popBrace();
			p.addQuery( stmtUnit );
		}

		// Array position i holds statement i+1; Java allows the trailing comma after the last
		// element.
		unit.outLine( "private static final String stmts[] =" );
		unit.pushBrace();

		for( int i = 0; i < stmts; i++ ) {

			unit.outStr( q[i].getJavaName( true ) );
			unit.outChar( ',' );
			unit.outNL();
		}

		unit.popBrace( ';' );

		unit.outStr( "public static UlStatement allocStmt" );
		unit.outLine( ALLOCPROTO );
		unit.pushBrace();

		// Case labels run from 1 to the statement count, matching the 1-based numbers. Each case
		// creates that statement's generated class with the connection, and an unknown index
		// returns null.
		unit.outSwitchBeg();
		unit.outStr( "index" );
		unit.outSwitchEnd();


		for( int i = 0; i < stmts; i++ ) {

			Statement s = q[i];

			unit.outCaseLabel( i + 1 );

			unit.outStr( "return new " );
			unit.outStr( CUR_CLASS_PREFIX + s.getName()  + CUR_CLASS_SUFFIX );
			unit.outParamBeg();
			unit.outStr( "con" );
			unit.outParamEnd();
			unit.outEndStmt();
		}

		unit.outEndSwitch();
		unit.outLine( "return null;" );

		unit.popBrace();

		// All three getters return the same stmts array.
		unit.outStr( "public String[] getPrepStmts()" );
		unit.outLine( "{ return stmts; }" );
		unit.outStr( "public String[] getQueryStmts()" );
		unit.outLine( "{ return stmts; }" );
		unit.outStr( "public String[] getUpdateStmts()" );
		unit.outLine( "{ return stmts; }" );

		// allocPrepStmt casts allocStmt's result to UlPreparedStatement. allocQueryStmt and
		// allocUpdateStmt return it uncast as UlStatement.
		String theType = true ? ULPREPARE : ULSTATEMENT;

		unit.outStr( "public ");
		unit.outStr( theType );
		unit.outChar( ' ' );
		unit.outStr( "allocPrepStmt" );
		unit.outLine( ALLOCPROTO );
		unit.pushBrace();
		unit.outStr( "return " );
		if( true ) {
			unit.outChar( '(' );
			unit.outStr( theType );
			unit.outChar( ')' );
		}
		unit.outStr( ALLOCCALL );
		unit.outEndStmt();
		unit.popBrace();

		theType = false ? ULPREPARE : ULSTATEMENT;

		unit.outStr( "public ");
		unit.outStr( theType );
		unit.outChar( ' ' );
		unit.outStr( "allocQueryStmt" );
		unit.outLine( ALLOCPROTO );
		unit.pushBrace();
		unit.outStr( "return " );
		unit.outStr( ALLOCCALL );
		unit.outEndStmt();
		unit.popBrace();

		theType = false ? ULPREPARE : ULSTATEMENT;

		unit.outStr( "public ");
		unit.outStr( theType );
		unit.outChar( ' ' );
		unit.outStr( "allocUpdateStmt" );
		unit.outLine( ALLOCPROTO );
		unit.pushBrace();
		unit.outStr( "return " );
		unit.outStr( ALLOCCALL );
		unit.outEndStmt();
		unit.popBrace();

		// Writes the pool's constants last, after the statement code, into the database class
		// unit.
		cpool.generate( unit );

	}

}
