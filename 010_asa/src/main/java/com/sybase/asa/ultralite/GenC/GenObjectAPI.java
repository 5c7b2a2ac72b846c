/*
 * Generates a C++ wrapper class, with a header part and an implementation part, for one compiled
 * cursor: a table API, a statement with a static Execute, or a result-set query with
 * Open/Close/positioning. The constructor sorts the cursor into one of the three kinds and gathers
 * its input and output host variables. gen() then drives emission in a fixed order: segment
 * macros, class head, kind-specific methods, then per-column accessors built from ColumnInfo
 * records. Most emitters are called once with the header unit and once with the implementation
 * unit, and branch on which one they got. Names are made unique through the shared _usedNames
 * table, so index constants and accessor names cannot collide.
 */
package com.sybase.asa.ultralite.GenC;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.ColumnUse;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprColumn;
import com.sybase.asa.ultralite.automata.ExprHostOutput;
import com.sybase.asa.ultralite.automata.ExprOp;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Hashtable;
import java.util.Vector;

//-------------------------------------------------------------

public class GenObjectAPI {
  /**
   * Exactly one of the three kind flags is set by the constructor; superClass() and gen() branch
   * on them.
   */
  private boolean _isQuery;
  private boolean _isStatement;
  private boolean _isTable;

  private Cursor _cursor;
  private Query _query;

  private OutputSupport.Unit _cpp;
  private OutputSupport.Unit _hpp;

  private String _className;

  /**
   * Host variables read from the database (column outputs) and written to it (query/statement
   * parameters), as returned by getHostVars( true ) and getHostVars( false ).
   */
  private Statement.HostVar[] _fromVars;
  private Statement.HostVar[] _toVars;
  /**
   * Per-column expressions that copy a fetched value out; indexed in step with _fromVars, so
   * ColumnInfo( var, i, true, ... ) pairs _fromVars[ i ] with _fromExprs[ i ].
   */
  Expr[] _fromExprs;

  TableUse _tableUse;

  private Table _table;
  /**
   * Cast of the generated cursor pointer to the cursor's struct type, e.g. type name ul_orders
   * gives "((ul_orders *)_cinfo)"; used to redefine the macro c around column fetch code.
   */
  private String _cursorString;

  /**
   * Never reassigned here, so it stays true: genNothingInCpp() then suppresses implementation-unit
   * output for the indexed helpers and genPrototypeInHeader() is false, so those helpers are
   * written in full inside the header.
   */
  private boolean _genCodeInHpp = true;

  private Statement _statement;
  String _tableTypeName;

  /**
   * Maps a key object to the name handed out for it; Hashtable.contains tests values, so uniq()
   * uses it to see whether a name is already taken.
   */
  private Hashtable _usedNames = new Hashtable();

  private GenQuery _gen;

  private ColumnInfo[] _columnInfo;
  /**
   * Lookup from a host variable to its ColumnInfo, filled by buildColumnInfo() alongside the
   * positional _columnInfo array.
   */
  private Hashtable _info = new Hashtable();

  /**
   * Number from OutputSupport.uniqueInt() that names this class's code section "ULG<n>".
   */
  private int _segmentId;

  /**
   * Uses the string as its own key in _usedNames, so a second call with the same string overwrites
   * the entry and returns a suffixed name.
   */
  String uniq( String s ) { return uniq( s,s ); }
  String uniq( String s, Object o ) { return uniq( s, o, _usedNames );    }
  String uniq( String s, Hashtable t ) { return uniq( s, s, t );  }

  /**
   * Turns s into an identifier and makes it unique among the values of t, recording it under key
   * o. Example: "order id" drops the space, the run before 'i' becomes '_', giving "order_id",
   * then the first letter is upper-cased to "Order_id". If "Order_id" is already a value in t,
   * suffixes 1, 2, ... are tried until "Order_id1" (or the first free one) is free. Leading
   * skipped characters also yield a '_', trailing ones are dropped. A null or empty s skips the
   * cleanup step.
   */
  String uniq( String s, Object o, Hashtable t ) {
    if( s != null && s.length() != 0 ) {
      // Drop characters that can't appear in an identifier; a run of
      // dropped characters before a kept one becomes a single '_'
      StringBuffer buf = new StringBuffer( s.length() + 10 );
      boolean skipped = false;
      for( int i = 0; i < s.length(); ++i ) {
        char c = s.charAt( i );
        if( Character.isLetterOrDigit( c ) ) {
          if( skipped ) {
            buf.append( '_' );
            skipped = false;
          }
          buf.append( c );
        } else
          skipped = true;
      }
      s = buf.toString();
      // Upper-cases only the first character; the rest keep their case.
      s = s.substring( 0,1 ).toUpperCase() + s.substring( 1 );
    }

    // contains() checks the table's values, not its keys, so this detects a name already handed
    // out to any other key.
    if( t.contains( s ) ) {
      int suffix = 1;
      while( t.contains( s + suffix ) )
        ++suffix;
      s += suffix;
    }

    // Records the chosen name under o, so later lookups such as _usedNames.get( keyInfo ) in
    // outTableOpenFunction find it.
    t.put( o, s );
    return s;
  }

  /**
   * Captures everything the emitters need from the cursor: the output units, the statement, its
   * host variables, the fetch expressions and, when the cursor reads a single table, that table
   * use.
   */
  GenObjectAPI( Cursor cursor ) {
    _cursor = cursor;
    _query = cursor.getQuery();
    _cpp = cursor.getCode();
    _hpp = cursor.getAPIHeader();

    _statement = _cursor.getStatement();

    // Table API takes precedence over execute; a statement is a query only when neither applies.
    if( _statement.generateTableAPI() )
      _isTable = true;
    else if( _statement.needsExecute() )
      _isStatement = true;
    else
      _isQuery = true;

    _className = _statement.getOriginalName();
    _fromVars = _statement.getHostVars( true );
    _toVars = _statement.getHostVars( false );
    _fromExprs = _cursor.getFROMDB();

    // The shared generator object is used for function framing, early returns, SQL variable setup
    // and null-bit code in the column accessors.
    _gen = (GenQuery) Code.gen;

    // Null when the cursor does not reduce to a single table use; the open methods then store
    // UL_NULL as the table pointer, and ColumnInfo never marks columns settable.
    _tableUse = _cursor.getOneTable( null );
    if( _tableUse != null )
      _table = _tableUse.getTable();

    _tableTypeName = _cursor.getTypeName();
    _cursorString = "((" + _tableTypeName + " *)" + "_cinfo" + ")";
  }

  //--- Code generation support ---------------------------------

  String functionName( OutputSupport.Unit out, String function ) {
    if( out == _cpp )
      function = _className + "::" + function;

    return function;
  }

  void outFunctionName( OutputSupport.Unit out, String function ) {
    out.outStr( functionName( out, function ) );
  }

  //--- Column get/set methods ----------------------------------

  static final String _fnGetPrefix = "Get";
  static final String _fnSetPrefix = "Set";
  static final String _fnSizePrefix = "GetSize";
  static final String _fnSetNullPrefix = "SetNull";

  static final String _typeLength = "ul_length";
  static final String _typePBinary = "p_ul_binary";
  static final String _typePChar = "ul_char *";

  static final String _varLength = "len";
  static final String _varPointer = "ptr";
  static final String _varValue = "value";

  /**
   * Slots in ColumnInfo.functionNames; NUM_FUNCTIONS is the array length.
   */
  public static final int FN_GET = 0;
  public static final int FN_SET = 1;
  public static final int FN_SIZE = 2;
  public static final int FN_INDEX_GET = 3;
  public static final int FN_INDEX_SET = 4;
  public static final int FN_INDEX_SIZE = 5;
  public static final int FN_SET_NULL = 6;
  public static final int NUM_FUNCTIONS = 7;

  /**
   * Indexed by host domain id to give the C++ type that the generated accessors take; a null entry
   * means that id has no host type here. Columns are grouped by this string for the indexed
   * overloads.
   */
  static final String[] _domainTypeMap = {
    null, // 0
    "short", // 1
    "long", // 2
    "p_ul_char",  // 3 decimal
    "float", // 4
    "double", // 5
    "DECL_DATETIME", // 6
    "p_ul_char", // 7
    "p_ul_char",  // 8
    "p_ul_char", // 9
    "p_ul_char", // 10 long varchar
    "p_ul_binary",  // 11 binary
    "p_ul_binary", // 12 long binary
    "DECL_DATETIME", // 13
    "DECL_DATETIME", // 14
    null, // 15
    null, // 16
    "DECL_DATETIME", // 17
    null, // 18
    "unsigned char", // 19
    "DECL_BIGINT", // 20
    "unsigned long", // 21
    "unsigned short", // 22
    "DECL_UNSIGNED_BIGINT", // 23
    "unsigned char", // 24
    null, // 25
    null, // 26
    "p_ul_char",  // 27
    "p_ul_binary",  // 28
    null, // 29
    null, // 30
    null, // 31
  };

  /**
   * Must run before any column accessor is emitted, since the accessors read _columnInfo and
   * _info. A single local names table keeps the column parameter names unique among themselves,
   * separately from _usedNames.
   */
  void buildColumnInfo() {
    _columnInfo = new ColumnInfo[ _fromVars.length ];
    Hashtable names = new Hashtable();
    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = new ColumnInfo( _fromVars[ i ], i, true, names );
      _columnInfo[ i ] = vinfo;
      _info.put( _fromVars[ i ], vinfo );
    }
  }

  ColumnInfo getColumnInfo( Statement.HostVar var ) {
    return (ColumnInfo)_info.get( var );
  }

  ColumnInfo getColumnInfo( int i ) {
    return _columnInfo[ i ];
  }

  void outColumnGetSetHeader( OutputSupport.Unit out, ColumnInfo vinfo,
                              int function ) {
    out.outStr( columnGetSetHeader( out, vinfo, function ) );
  }

  /**
   * Builds a get/set signature string. Get forms take the value by reference plus an optional
   * isNull out pointer; set forms take it by value. Pointer domains pass ptr plus len. In the
   * header only, default arguments are added (len = 0 for string sets, isNull = UL_NULL), since
   * C++ allows defaults in the declaration only. Example in the header for a double column Price
   * with FN_GET: "bool GetPrice( double &value, bool* isNull = UL_NULL )".
   */
  String columnGetSetHeader( OutputSupport.Unit out, ColumnInfo vinfo,
                             int function ) {
    boolean isNull;
    switch( function ) {
    case FN_GET:
    case FN_INDEX_GET:
      isNull = true;
      break;
    default:
      isNull = false;
    }

    String r = boolFuncStart( out, vinfo.functionNames[ function ] );
    r += "( ";
    switch( function ) {
    // The indexed forms get a leading column number so one overload per host type can serve every
    // column of that type.
    case FN_INDEX_GET:
    case FN_INDEX_SET:
      r += "ul_column_num index, ";
    }

    if( vinfo.isValueDomain ) {
      r += vinfo.valueType + " ";
      if( isNull )
        r += "&";
      r += vinfo.value; // value
    } else {
      r += vinfo.valueType + " " + vinfo.value + ", "; // ptr
      r += vinfo.lenType + " " + vinfo.len; // len
      // A zero length tells the generated set code to measure the string itself with charLen( ptr
      // ).
      if( vinfo.isStringDomain && !isNull && out == _hpp )
        r += " = 0";
    }

    if( isNull ) {
      r += ", bool* isNull";
      if( out == _hpp )
        r += " = UL_NULL";
    }

    r += " )";

    return r;
  }

  String boolFuncStart( OutputSupport.Unit out, String fn ) {
    return "bool " + functionName( out, fn );
  }

  void outBoolFuncStart( OutputSupport.Unit out, String fn ) {
    out.outStr( boolFuncStart( out, fn ) );
  }

  /**
   * True only for the header when code is kept out of it, meaning a prototype should be written
   * there instead of a body.
   */
  boolean genPrototypeInHeader( OutputSupport.Unit out ) {
    if( out == _hpp && !_genCodeInHpp )
      return true;
    else
      return false;
  }

  /**
   * True for the implementation unit when bodies live in the header, so the caller emits nothing
   * there.
   */
  boolean genNothingInCpp( OutputSupport.Unit out ) {
    if( out == _cpp && _genCodeInHpp )
      return true;
    else
      return false;
  }

  // Generates SetColumnNull( index ), dispatching to the per-column
  // SetNull functions of the settable columns
  void outColumnSetNullByIndex( OutputSupport.Unit out ) {
    if( genNothingInCpp( out ) )
      return;

    outBoolFuncStart( out, "SetColumnNull" );
    out.outParamBeg();
    out.outParamDecl( "ul_column_num", "index" );
    out.outParamEnd();

    if( genPrototypeInHeader( out ) ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outSwitchBeg();
    out.outStr( "index" );
    out.outSwitchEnd();

    int caseNum = 0;

    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      if( !vinfo.setable )
        continue;
      out.outCaseLabel( i + 1 );
      ++caseNum;

      out.outStr( "return " );
      outFunctionName( out, vinfo.functionNames[ FN_SET_NULL ] );
      out.outParamVoid();
      out.outEndStmt();
    }

    out.outDefaultLabel( caseNum );
    out.outReturn( "ul_false" );
    out.outEndSwitch();
    out.popBrace();
  }

  void outColumnGetSetByIndex( OutputSupport.Unit out, ColumnInfo info,
                               boolean isGet ) { 
    // This method works in tandem with outOneDomain(). A call with the
    // first column info for a domain generates the indexed accessor for
    // all the columns with the same domain.

    Vector columns = new Vector();
    if( genNothingInCpp( out ) )
      return;

    // Collects every column sharing the host domain type that supports the requested direction.
    // info ends up as the last such column, and its data shapes the shared signature.
    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      if( !vinfo.hostDomainType.equals( info.hostDomainType ) )
        continue;
      if( (isGet && vinfo.getable) || (!isGet && vinfo.setable) ) {
        columns.addElement( vinfo );
        info = vinfo;
      }
    }
    // No qualifying column means no overload is emitted, so a type whose columns are all read-only
    // gets a Get but no Set.
    if( columns.size() == 0 )
      return;

    outColumnGetSetHeader( out, info,
                           isGet ? FN_INDEX_GET : FN_INDEX_SET );

    if( genPrototypeInHeader( out ) ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outSwitchBeg();
    out.outStr( "index" );
    out.outSwitchEnd();

    int caseNum = 0;

    for( int i = 0; i < columns.size(); ++i ) {
      ColumnInfo vinfo = (ColumnInfo)columns.elementAt( i );
      out.outCaseLabel( vinfo.index + 1 );
      ++caseNum;

      // Each case forwards to the named per-column accessor, passing the overload's own parameters
      // through: value or ptr, then len for pointer domains, and isNull for gets.
      out.outStr( "return " + vinfo.functionNames[
                                          isGet ? FN_GET : FN_SET ] );
      out.outParamBeg();
      out.outStr( vinfo.value );
      if( !vinfo.isValueDomain ) {
        out.outParamComma();
        out.outStr( vinfo.len );
      }

      if( isGet ) {
        out.outParamComma();
        out.outStr( "isNull" );
      }
      out.outParamEnd();
      out.outEndStmt();
    }

    out.outDefaultLabel( caseNum );
    out.outReturn( "ul_false" );
    out.outEndSwitch();
    out.popBrace();
  }

  /**
   * The header gets only the declaration. The body returns early when no row is current (_found
   * false), points the SQL variable _v at the caller's storage, and runs the column's fetch
   * expression with macro c bound to the cursor struct. It then reports nullness through the
   * optional isNull pointer.
   */
  void outColumnGetByName( OutputSupport.Unit out, ColumnInfo info ) {
    if( !info.getable )
      return;

    String r = columnGetSetHeader( out, info, FN_GET );
    if( out == _hpp ) {
      out.outStr( r );
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
    } else {
      _gen.openFunction( _cursor, out, r, "false" );

      out.outIfExpr( "!_found" );
      _gen.earlyReturn( _cursor, out );
      out.outEndIf();
      // Value domains need the address of the by-reference parameter; pointer domains already pass
      // a pointer, so no '&' is added.
      out.outLine( "_v.sqldata = (void *)" + (info.isValueDomain ?  "&" : "") +
                   info.value + ";" );
      out.outLine( "_v.sqlind = &_isNull;" );

      out.outLine( "#undef c" );
      // The fetch code generated by genToFromDB refers to the cursor through c, so c is redefined
      // for just this block and undefined afterwards.
      out.outLine( "#define c " + _cursorString );
      // setSQLVar and resetSQLVar bracket the expression generation so it targets _v with this
      // column's length expression.
      _gen.setSQLVar( "_v", info.len );
      info.fromExpr.reInit();
      _query.genToFromDB( info.fromExpr );
      _gen.resetSQLVar();
      out.outLine( "#undef c" );

      out.outIfExpr( "isNull != UL_NULL" );
      out.outStr( "*isNull = " );
      // Non-nullable columns always report false; nullable ones report true when the fetched
      // indicator is negative.
      if( info.nullable )
        out.outStr( "_isNull < 0" );
      else
        out.outStr( "ul_false" );
      out.outEndStmt();
      out.outEndIf();

      _gen.closeFunction( _cursor, out, false, "ul_true" );
    }
  }

  /**
   * Writes the caller's value straight into the cursor's row buffer (rowName). setable is only
   * true for columns reached through an ExprColumn, the branch that also sets column and rowName.
   */
  void outColumnSetByName( OutputSupport.Unit out, ColumnInfo info ) {
    if( !info.setable )
      return;

    String r = columnGetSetHeader( out, info, FN_SET );
    if( out == _hpp ) {
      out.outStr( r );
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
    } else {
      out.outStr( r );
      out.outNL();
      out.pushBrace();

      out.outLine( "_v.sqldata = (void *)" +
                   (info.isValueDomain ?  "&" : "") +
                   info.value + ";" );
      out.outLine( "_v.sqlind = UL_NULL;" );

      // Numeric values arrive as character strings: the text is copied into a local buffer of
      // charLen characters, its length defaulted and clamped, then converted into the row field
      // with the column's precision and scale.
      if( info.isNumericDomain ) {
        out.outStr( "UL_CHAR" );
        out.outParamBeg();
        out.outInt( info.charLen );
        out.outParamEnd();
        out.outStr( "tmp" );
        out.outEndStmt();
        // A zero length means the length is taken from the data;
        // lengths beyond the column width are clamped.
      
        out.outIfExpr( info.len + " == 0" );
        out.outStr( info.len + " = " +
            "charLen" + "( ptr )" );
        out.outEndStmt();
        out.outEndIf();
        out.outIfExpr( info.len + " > " + info.charLen );
        out.outStr( info.len + " = " + info.charLen );
        out.outEndStmt();
        out.outEndIf();
         
        out.outStr( "UL_TODB_TCHAR" );
        out.outParamBeg();
        out.outStr( "_v" );
        out.outParamComma();
        out.outStr( info.len );
        out.outParamComma();
        out.outStr( "tmp" );
        out.outParamEnd();
        out.outEndStmt();
        
        out.outStr( "UL_CAST_NUMERIC_CHAR" );
        out.outParamBeg();
        out.outInt( info.numLen );
        out.outParamComma();
        out.outInt( info.numScale );
        out.outParamComma();
        out.outStr( info.rowName );
        out.outParamComma();
        out.outStr( "tmp" );
        out.outParamEnd();
        out.outEndStmt();
      
      } else {
        // Strings default a zero length to the measured length and are clamped to the column
        // width; binaries are only clamped, since a zero-length binary is kept as empty.
        if( info.isStringDomain ) {
          out.outIfExpr( info.len + " == 0" );
          out.outLine( info.len + " = " + 
                       "charLen" + "( ptr );" );
          out.outEndIf();
          out.outIfExpr( info.len + " > " + info.charLen );
          out.outLine( info.len + " = " + info.charLen + ";" );
          out.outEndIf();

        } else if( info.isBinaryDomain ) {
          out.outIfExpr( info.len + " > " + info.charLen );
          out.outLine( info.len + " = " + info.charLen + ";" );
          out.outEndIf();
        }

        // Picks the conversion macro by name: "UL_TODB_", then "LONG" for long domains, then the
        // host domain name, then "_NULLS" for nullable columns. Example: a nullable column with
        // host name TCHAR gives UL_TODB_TCHAR_NULLS. Long domains also take the table's UL index
        // as a fourth argument.
        out.outStr( "UL_TODB_" );
        if( info.isBLOBDomain )
          out.outStr( "LONG" );
        out.outStr( info.hostDomainName );
        if( info.nullable )
          out.outStr( "_NULLS" );
        out.outParamBeg();
        out.outStr( "_v" );
        out.outParamComma();
        out.outStr( info.len );
        out.outParamComma();
        out.outStr( info.rowName );
        if( info.isBLOBDomain ) {
          out.outParamComma();
          out.outStr( _table.getULIndex() );
        }
        out.outParamEnd();
        out.outEndStmt();
      }

      
      // For nullable columns the row's null bit is updated after the value is stored, with false
      // here where SetNull passes true.
      if( info.nullable )
        _gen.genNullBitSetReset( out, info.rowStruct,
                                 info.column.getNullIndex(), false );
      out.outReturn( "ul_true" );

      out.popBrace();
    }
  }

  /**
   * Emitted inline in the header only, so the implementation unit gets nothing. A non-nullable
   * column still gets the function, but it just returns ul_false.
   */
  void outColumnSetNullByName( OutputSupport.Unit out, ColumnInfo info ) {
    if( out != _hpp )
      return;
    if( !info.setable )
      return;

    out.outStr( "inline " );
    outBoolFuncStart( out, info.functionNames[ FN_SET_NULL ] );
    out.outParamVoid();
    out.outNL();

    out.pushBrace();

    if( info.nullable ) {
      _gen.genNullBitSetReset( out, info.rowStruct,
                               info.column.getNullIndex(), true );

      out.outReturn( "ul_true" );
    } else
      out.outReturn( "ul_false" );
    out.popBrace();
  }

  /**
   * Header declarations for all three accessors come first, then the implementation bodies, for a
   * single column.
   */
  void outColumnGetSetByName( Statement.HostVar var ) {
    ColumnInfo vinfo = getColumnInfo( var );
    outColumnGetByName( _hpp, vinfo );
    outColumnSetByName( _hpp, vinfo );
    outColumnSetNullByName( _hpp, vinfo );

    outColumnGetByName( _cpp, vinfo );
    outColumnSetByName( _cpp, vinfo );
    outColumnSetNullByName( _cpp, vinfo );
  }

  //--- General methods -------------------------------------------

  String codeOk( String method, String conn ) {
    return "(" + conn + ")->" + method + "()";
  }

  String getCA( String conn ) {
    return "(" + conn + ")->" + "GetCA" + "()";
  }

  //--- Constructor parameters stuff ----------------------------

  ColumnInfo[] outHostVarParameters( OutputSupport.Unit out ) {
    ColumnInfo[] results = new ColumnInfo[ _toVars.length ];

    if( _toVars.length == 0 )
      return results;

    out.outParamComma();
    out.outNL();
    out.pushDepth();

    Hashtable names = new Hashtable();
    // Loop with an internal break so commas go only between parameters, not after the last one.
    for( int i = 0; true; ) {
      ColumnInfo vinfo = new ColumnInfo( _toVars[ i ], i, false, names );
      results[ i ] = vinfo;

      out.outParamDecl( vinfo.valueType, vinfo.name );

      if( ++i >= _toVars.length )
        break;

      out.outParamComma();
      out.outNL();
    }

    out.popDepth();

    return results;
  }

  // Given column information, outputs initialiation code to put data
  // from the given host variables into the given 'struct SQLDA'.
  String outInitHostVarSQLDA( OutputSupport.Unit out, ColumnInfo[] vinfos,
                              String name ) {
    // With no inputs there is no SQLDA, and callers pass UL_NULL to the runtime.
    if( vinfos.length == 0 )
      return "UL_NULL";

    // Initialize the SQLDA
    String tmp1, tmp3;

    tmp3 = "((SQLDA  *)&" + name + ")";
    String tmp;
    for( int i = 0; i < vinfos.length; ++i ) {
      ColumnInfo vinfo = vinfos[ i ];

      tmp1 = tmp3 + "->sqlvar[" + i + "].";
      out.outStr( tmp1 + "sqldata = (void *)" );
      if( vinfo.isValueDomain )
        out.outStr( "&" );
      out.outLine( vinfo.name + ";" );

      tmp = tmp1 + "sqlind = (short int *)((UL_NULL));";

      out.outLine( tmp );
    }

    return "((SQLDA*)&" + name + ")";
  }

  /**
   * Shared prologue of Open, Reopen and Execute with explicit parameters. It returns null after
   * writing a header prototype. Otherwise it opens the body and returns the SQLDA expression
   * already filled from the parameters.
   */
  String outOpenExecuteStart( OutputSupport.Unit out, String fnName ) {
    outBoolFuncStart( out, fnName );
    out.outParamBeg();
    out.outParamDecl( "ULConnection*", "conn" );
    ColumnInfo[] vinfos = outHostVarParameters( out );
    out.outParamEnd();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return null;
    } else
      out.outNL();

    out.pushBrace();

    return outInitHostVarSQLDA( out, vinfos, "_in_sqlda" );
  }

  //--- Execute method/constructor support methods --------------

  String paramsDataMemberTypeName() {
    return _className + "_SQLDA";
  }

  /**
   * The struct holds one SQLDA_VARIABLE per input and is cast to SQLDA* by the generated code. It
   * is named after the class, e.g. "Orders_SQLDA", and emitted in the header before the class.
   */
  void outParamsDataMemberTypedef( OutputSupport.Unit out ) {
    if( !hasParameters() )
      return;

    if( out == _hpp )
       out.outLine( "typedef struct { SQLDA_VARIABLE sqlvar[" +
                    _toVars.length + "]; } " +
                    paramsDataMemberTypeName() + ";" );
  }

  /**
   * Statements use a static member; a static data member also needs an out-of-class definition in
   * the implementation unit, while a non-static one does not.
   */
  void outParamsDataMember( OutputSupport.Unit out,
                            boolean isStatic ) {
    if( !hasParameters() )
      return;

    if( out == _hpp ) {
      if( isStatic )
        out.outStr( "static " );
      out.outLine( paramsDataMemberTypeName() + " " +
                   "_in_sqlda" + ";" );
    } else if( out == _cpp ) {
      if( isStatic )
        out.outLine( paramsDataMemberTypeName() + " " +
                     _className + "::" + "_in_sqlda" + ";" );
    }
  }

  /**
   * Prologue for the parameterless Open/Reopen, which use whatever SetParameter stored in
   * _in_sqlda; returns null after a header prototype.
   */
  String outOpenExecuteNoParamsStart( OutputSupport.Unit out, String fnName ) {
    outBoolFuncStart( out, fnName );
    out.outParamBeg();
    out.outParamDecl( "ULConnection*", "conn" );
    out.outParamEnd();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return null;
    } else
      out.outNL();

    out.pushBrace();

    if( !hasParameters() ) 
      return "UL_NULL";
    else
      return "((SQLDA*)&" + "_in_sqlda" + ")";
  }

  //--- Query methods -------------------------------------------

  void outQueryOpen( OutputSupport.Unit out ) {
    String name = outOpenExecuteStart( out, "Open" );
    if( name == null )
      return;

    // Checked before the SQLDA check, so reopening an open query fails without calling the
    // runtime.
    out.outIfExpr( "IsOpen()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    if( hasParameters() ) {
      out.outIfExpr( "!checkParameters()" );
      out.outReturn( "ul_false" );
      out.outEndIf();
    }

    out.outStr( "_cinfo = " + _query.cursorEntry( "open" ) );
    out.outParamBeg();
    out.outStr( getCA( "conn" ) );
    out.outParamComma();
    out.outStr( name );
    out.outParamEnd();
    out.outEndStmt();

    out.outLine( "bool ok = " + codeOk( "LastCodeOK", "conn" ) + ";" );
    out.outIfExpr( "ok" );

    out.outLine( "_conn = conn;" );

    out.outStr( "_table = " );
    // With a single table use, _table points at that use's table_use member inside the cursor
    // struct; otherwise it is UL_NULL.
    if( _tableUse == null )
      out.outLine( "UL_NULL" );
    else
      out.outStr( "&((" + _tableTypeName + "*)_cinfo)->" +
                   _tableUse.getName() + ".table_use" );
    out.outEndStmt();

    out.outLine( "_num = " +
                 _statement.getCursorId() + ";" );

    out.outEndIf();
    out.outReturn( "ok" );
    out.popBrace();
  }

  /**
   * Only emitted when parameters exist; without them the explicit Open already takes just the
   * connection and would clash with this overload.
   */
  void outQueryOpenNoParams( OutputSupport.Unit out ) {
    if( !hasParameters() )
        return;

    String name = outOpenExecuteNoParamsStart( out, "Open" );
    if( name == null )
      return;

    out.outIfExpr( "IsOpen()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    out.outIfExpr( "!checkParameters()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    out.outStr( "_cinfo = " + _query.cursorEntry( "open" ) );
    out.outParamBeg();
    out.outStr( getCA( "conn" ) );
    out.outParamComma();
    out.outStr( name );
    out.outParamEnd();
    out.outEndStmt();

    out.outLine( "bool ok = " + codeOk( "LastCodeOK", "conn" ) + ";" );
    out.outIfExpr( "ok" );

    out.outLine( "_conn = conn;" );

    out.outStr( "_table = " );
    if( _tableUse == null )
      out.outLine( "UL_NULL" );
    else
      out.outStr( "&((" + _tableTypeName + "*)_cinfo)->" +
                  _tableUse.getName() + ".table_use" );
    out.outEndStmt();

    out.outLine( "_num = " + _statement.getCursorId() + ";" );

    out.outEndIf();
    out.outReturn( "ok" );
    out.popBrace();
  }

  /**
   * Wrapped in a UNDER_PALM_OS guard. The early-return path still writes #endif so the header's
   * preprocessor nesting stays balanced. The cursor is fetched again by its cursor id instead of
   * being opened with the SQLDA.
   */
  void outQueryReopen( OutputSupport.Unit out ) {
    out.outLine( "#if defined( UNDER_PALM_OS )" );
    String name = outOpenExecuteStart( out, "Reopen" );
    if( name == null ) {
      out.outLine( "#endif" );
      return;
    }

    out.outIfExpr( "IsOpen()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    out.outStr( "_cinfo = _ULFetch" );
    out.outParamBeg();
    out.outStr( getCA( "conn" ) );
    out.outParamComma();
    out.outStr( "" + _statement.getCursorId() ); 
    out.outParamEnd();
    out.outEndStmt();

    out.outLine( "bool ok = " + codeOk( "LastCodeOK", "conn" ) + ";" );
    out.outIfExpr( "ok" );

    out.outLine( "_conn = conn;" );

    out.outStr( "_table = " );
    if( _tableUse == null )
      out.outLine( "UL_NULL" );
    else
      out.outStr( "&((" + _tableTypeName + "*)_cinfo)->" +
                  _tableUse.getName() + ".table_use" );
    out.outEndStmt();

    out.outLine( "_num = " +
                 _statement.getCursorId() + ";" );

    out.outEndIf();
    out.outReturn( "ok" );
    out.popBrace();
    out.outLine( "#endif" );
  }

  void outQueryReopenNoParams( OutputSupport.Unit out ) {
    if( !hasParameters() )
        return;
    out.outLine( "#if defined( UNDER_PALM_OS )" );
    String name = outOpenExecuteNoParamsStart( out, "Reopen" );
    if( name == null ) {
      out.outLine( "#endif" );
      return;
    }

    out.outIfExpr( "IsOpen()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    out.outStr( "_cinfo = _ULFetch" );
    out.outParamBeg();
    out.outStr( getCA( "conn" ) );
    out.outParamComma();
    out.outStr( "" + _statement.getCursorId() ); 
    out.outParamEnd();
    out.outEndStmt();

    out.outLine( "bool ok = " + codeOk( "LastCodeOK", "conn" ) + ";" );
    out.outIfExpr( "ok" );

    out.outLine( "_conn = conn;" );

    out.outStr( "_table = " );
    if( _tableUse == null )
      out.outLine( "UL_NULL" );
    else
      out.outStr( "&((" + _tableTypeName + "*)_cinfo)->" +
                  _tableUse.getName() + ".table_use" );
    out.outEndStmt();

    out.outLine( "_num = " +
                 _statement.getCursorId() + ";" );

    out.outEndIf();
    out.outReturn( "ok" );
    out.popBrace();
    out.outLine( "#endif" );
  }

  /**
   * The generated Close fails when not open. It clears the parameter slots (when there are
   * parameters) so a later Open needs them set again, closes the cursor, then clears _conn and
   * _found so column gets return early.
   */
  void outQueryClose( OutputSupport.Unit out ) {
    outBoolFuncStart( out, "Close" );
    out.outParamVoid();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();
    out.pushBrace();

    out.outIfExpr( "!IsOpen()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    if( hasParameters() )
       out.outLine( "initializeParameters();" );

    out.outStr( _query.cursorEntry( "close" ) );
    out.outParamBeg();
    out.outStr( getCA( "_conn" ) );
    out.outParamEnd();
    out.outEndStmt();
    out.outLine( "_conn = UL_NULL;" );
    out.outLine( "_found = ul_false;" );

    out.outReturn( "ul_true" );

    out.popBrace();
  }

  /**
   * The generated generatedMoveTo fetches with an absolute flag and offset and caches the outcome
   * in _found, which every generated column getter checks before reading.
   */
  void outQueryPosition( OutputSupport.Unit out ) {
    outBoolFuncStart( out, "generatedMoveTo" );
    out.outParamBeg();
    out.outParamDecl( "bool", "absolute" );
    out.outParamComma();
    out.outParamDecl( "ul_fetch_offset", "offset" );
    out.outParamEnd();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outStr( _query.cursorEntry( "fetch" ) );
    out.outParamBeg();
    out.outStr( getCA( "_conn" ) );
    out.outParamComma();
    out.outStr( "absolute" );
    out.outParamComma();
    out.outStr( "offset" );
    out.outParamComma();
    out.outStr( "UL_NULL" );
    out.outParamEnd();
    out.outEndStmt();

    out.outLine( "_found = " +
                 codeOk( "LastFetchOK", "_conn" ) + ";" );

    out.outReturn( "_found!=ul_false" );

    out.popBrace();
  }

  /**
   * Queries with a temporary table get inline Insert, Update and Delete that always return
   * ul_false; nothing is written to the implementation unit.
   */
  void outQueryStub( OutputSupport.Unit out, String name ) {
    if( out != _hpp )
      return;

    outBoolFuncStart( out, name );
    out.outParamVoid();
    out.outNL();
    out.pushBrace();
    out.outReturn( "ul_false" );
    out.popBrace();
  }

  /**
   * The order matters only for output layout; each emitter decides for itself whether the given
   * unit gets a prototype, a body or nothing.
   */
  void outQueryFunctions( OutputSupport.Unit out ) {
    outQueryConstructor( out );
    outQueryOpen( out );
    outQueryOpenNoParams( out );
    outQueryCheckParameters( out );
    outQueryInitializeParameters( out );
    outQuerySetParamByIndex( out );
    outQueryReopen( out );
    outQueryReopenNoParams( out );
    outQueryClose( out );
    outQueryPosition( out );
    if( _query.hasTempTable() ) {
      outQueryStub( out, "Insert" );
      outQueryStub( out, "Update" );
      outQueryStub( out, "Delete" );
    }
  }

  //--- Execute methods -----------------------------------------

  // Outputs a 'static' execute method.
  void outExecute( OutputSupport.Unit out ) {
    if( out == _hpp )
      out.outStr( "static " );

    String name = outOpenExecuteStart( out, "Execute" );
    if( name == null )
      return;

    out.outIfExpr( "!conn->set()" );
    out.outReturn( "ul_false" );
    out.outEndIf();

    out.outStr( _query.cursorEntry( "execute" ) );
    out.outParamBeg();
    out.outStr( getCA( "conn" ) );
    out.outParamComma();
    out.outStr( name );
    out.outParamComma();
    out.outStr( "UL_NULL" );
    out.outParamEnd();
    out.outEndStmt();

    out.outReturn( "ul_true" );
    out.popBrace();
  }

  //--- Table methods -------------------------------------------

  // Open( conn, index ) is declared in the header and defined in the
  // cpp file; the header also gets an inline Open( conn ) that opens
  // with the key of the table use.
  void outTableOpenFunction( OutputSupport.Unit out ) {
    outBoolFuncStart( out, "Open" );
    out.outParamBeg();
    out.outParamDecl( "ULConnection*", "conn" );
    out.outParamComma();
    out.outParamDecl( "ul_index_num", "index" );
    out.outParamEnd();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();

      outBoolFuncStart( out, "Open" );
      out.outParamBeg();
      out.outParamDecl( "ULConnection*", "conn" );
      out.outParamEnd();

      out.outNL();
      out.pushBrace();

      out.outStr( "return " );
      outFunctionName( out, "Open" );
      out.outParamBeg();
      out.outStr( "conn" );
      out.outParamComma();
      out.outStr( (String)_usedNames.get( _tableUse.getKeyInfo() ) );
      out.outParamEnd();
      out.outEndStmt();

      out.popBrace();
      return;
    }

    out.outNL();
    out.pushBrace();

    // The implementation delegates to init with the cursor struct's size, the offsets of its state
    // and table_use members, the cursor id, the table's UL index and the chosen index.
    out.outStr( "return init" );
    out.outParamBeg();
    out.outStr( "conn" );
    out.outParamComma();
    out.outStr( "sizeof( " + _tableTypeName + " )" );
    out.outParamComma();
    out.outStr( "UL_OFFSETOF( " + _tableTypeName + ", state )" );
    out.outParamComma();
    out.outStr( "UL_OFFSETOF( " + _tableTypeName + ", " +
                _tableUse.getName() + ".table_use )" );
    out.outParamComma();
    out.outInt( _statement.getCursorId() );
    out.outParamComma();
    out.outStr( _table.getULIndex() );
    out.outParamComma();
    out.outStr( "index" );
    out.outParamEnd();
    out.outEndStmt();

    out.popBrace();
  }

  //--- Common API pieces -------------------------------------------------

  void outIndexConstants( OutputSupport.Unit out )
  {
    KeyInfo[] infos = _table.getUsableKeys();

    out.outStr( "enum " );
    out.pushBrace();

    boolean first = true;
    for( int i = 0; i < infos.length; ++i ) {
      KeyInfo info = infos[ i ];
      if( !first )
        out.outLine( ',' );
      first = false;

      out.outStr( uniq( info.getName(), info ) + " = " +
                  info.getULIndex() );
    }
    out.outNL();
    out.popBrace( ';' );
  }

  void outColumnCount( OutputSupport.Unit out ) {
    if( out != _hpp )
      return;

    out.outStr( "inline int " );
    outFunctionName( out, "GetColumnCount" );
    out.outParamVoid();

    out.outNL();
    out.pushBrace();
    out.outReturn( "" + _fromVars.length );
    out.popBrace();
  }

  /**
   * GetColumnType maps 1-based column numbers to the host domain name, emitted as an identifier;
   * out-of-range numbers return BAD_INDEX.
   */
  void outColumnTypes( OutputSupport.Unit out ) {
    if( genNothingInCpp( out ) )
      return;

    out.outStr( "int " );
    outFunctionName( out, "GetColumnType" );
    out.outParamBeg();
    out.outParamDecl( "ul_column_num", "index" );
    out.outParamEnd();

    if( genPrototypeInHeader( out ) ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outSwitchBeg();
    out.outStr( "index" );
    out.outSwitchEnd();

    int caseNum = 0;

    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      out.outCaseLabel( i + 1 );
      ++caseNum;

      out.outReturn( vinfo.hostDomainName );
    }

    out.outDefaultLabel( caseNum );
    out.outReturn( "BAD_INDEX" );
    out.outEndSwitch();
    out.popBrace();
  }

  /**
   * GetColumnSize forwards to each readable column's GetSize function; unreadable or out-of-range
   * columns return 0.
   */
  void outColumnSizeByIndex( OutputSupport.Unit out ) {
    if( genNothingInCpp( out ) )
      return;

    out.outStr( "ul_length " );
    outFunctionName( out, "GetColumnSize" );
    out.outParamBeg();
    out.outParamDecl( "ul_column_num", "index" );
    out.outParamEnd();

    if( genPrototypeInHeader( out ) ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outSwitchBeg();
    out.outStr( "index" );
    out.outSwitchEnd();

    int caseNum = 0;

    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      if( !vinfo.getable )
        continue;
      out.outCaseLabel( i + 1 );
      ++caseNum;

      out.outStr( "return " + vinfo.functionNames[ FN_SIZE ] );
      out.outParamVoid();
      out.outEndStmt();
    }

    out.outDefaultLabel( caseNum );
    out.outReturn( "0" );
    out.outEndSwitch();
    out.popBrace();
  }

  void outColumnSizesByName( OutputSupport.Unit out ) {
    if( out != _hpp )
      return;

    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      if( !vinfo.getable )
        continue;

      out.outStr( "inline ul_length " );
      outFunctionName( out, vinfo.functionNames[ FN_SIZE ] );
      out.outParamVoid();
      out.outNL();
      out.pushBrace();

      // Numeric columns report charLen, which is precision plus 2 (precision 10 gives 12). String
      // and binary columns report charLen + 1 (length 20 gives 21). Value types report sizeof
      // their C++ type.
      if( vinfo.isNumericDomain )
        out.outReturn( "" + vinfo.charLen );
      else if( vinfo.isStringDomain || vinfo.isBinaryDomain )
        out.outReturn( "" + (vinfo.charLen + 1) );
      else {
        out.outStr( "return sizeof" );
        out.outParamBeg();
        out.outStr( vinfo.valueType );
        out.outParamEnd();
        out.outEndStmt();
      }

      out.popBrace();
    }
  }

  // Outputs the indexed get/set functions for the first column of the
  // given host domain type.
  void outOneDomain( OutputSupport.Unit out, String domainType ) {
    // Only the first matching column is passed; outColumnGetSetByIndex itself then finds all
    // columns of the type.
    for( int i = 0; i < _fromVars.length; ++i ) {
      ColumnInfo vinfo = getColumnInfo( i );
      if( vinfo.hostDomainType.equals( domainType ) ) {
        outColumnGetSetByIndex( out, vinfo, true );
        outColumnGetSetByIndex( out, vinfo, false );
        return;
      }
    }
  }

  /**
   * Collects each distinct host domain type in column order, so exactly one Get and one Set
   * overload per type is attempted; C++ overloads must differ in parameter types.
   */
  void outColumnGetSetByIndex( OutputSupport.Unit out ) {
    Vector domainTypes = new Vector();
    for( int i = 0; i < _fromVars.length; ++i ) {
      String domainType = getColumnInfo( i ).hostDomainType;
      if( !domainTypes.contains( domainType ) )
        domainTypes.addElement( domainType );
    }
    for( int i = 0; i < domainTypes.size(); ++i )
      outOneDomain( out, (String)domainTypes.elementAt( i ) );
  }

  String superClass() {
    if( _isQuery )
      return "ULResultSet";
    if( _isStatement )
      return "ULStatement";
    return "ULTable";
  }

  boolean hasParameters() {
    return _toVars.length > 0;
  }

  //--- Query parameter methods ---------------------------------

  void outQuerySetParamByIndex( OutputSupport.Unit out ) {
    // Parameter ColumnInfo records are rebuilt here from _toVars with a fresh names table. The
    // SetParameter overloads are then grouped by host domain type like the column accessors.
    if( !hasParameters() )
      return;

    ColumnInfo[] vinfos = new ColumnInfo[ _toVars.length ];
    Hashtable names = new Hashtable();
    for( int i = 0; i < _toVars.length; ++i )
      vinfos[ i ] = new ColumnInfo( _toVars[ i ], i, false, names );

    Vector domainTypes = new Vector();
    for( int i = 0; i < _toVars.length; ++i ) {
      String domainType = vinfos[ i ].hostDomainType;
      if( !domainTypes.contains( domainType ) )
        domainTypes.addElement( domainType );
    }
    for( int i = 0; i < domainTypes.size(); ++i )
      outQuerySetParamByIndexOneDomain( out, vinfos,
                                        (String)domainTypes.elementAt( i ) );
  }

  void outQuerySetParamByIndexOneDomain( OutputSupport.Unit out,
                                         ColumnInfo[] vinfos,
                                         String domainType ) {
    for( int i = 0; i < vinfos.length; ++i ) {
      if( vinfos[ i ].hostDomainType.equals( domainType ) ) {
        outQuerySetParamByIndex( out, vinfos, i );
        return;
      }
    }
  }

  /**
   * The header gets a bare prototype ending in ';'. The body switches on index + 1 and stores the
   * caller's address in that parameter's SQLDA slot, with a null indicator. Returns ul_false for
   * unknown indexes.
   */
  void outQuerySetParamByIndex( OutputSupport.Unit out, ColumnInfo[] vinfos,
                                int first ) {
    Vector params = new Vector();
    ColumnInfo info = vinfos[ first ];
    for( int i = 0; i < vinfos.length; ++i ) {
      ColumnInfo vinfo = vinfos[ i ];
      if( vinfo.hostDomainType.equals( info.hostDomainType ) )
        params.addElement( vinfo );
    }
    if( params.size() == 0 )
      return;

    outQuerySetParamByIndexHeader( out, info );
    if( out == _hpp ) {
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outSwitchBeg();
    out.outStr( "index" );
    out.outSwitchEnd();

    int caseNum = 0;

    for( int i = 0; i < params.size(); ++i ) {
      ColumnInfo vinfo = (ColumnInfo)params.elementAt( i );
      out.outCaseLabel( vinfo.index + 1 );
      ++caseNum;

      out.outStr( "((SQLDA  *)&_in_sqlda)->sqlvar[" + vinfo.index +
                  "].sqldata = (void *)" );
      // The address form and variable name come from the group's first parameter; the same
      // expression is written into every case of the overload.
      if( info.isValueDomain )
        out.outStr( "&" );
      out.outLine( info.value + ";" );
      out.outLine( "((SQLDA  *)&_in_sqlda)->sqlvar[" + vinfo.index +
                   "].sqlind = (short int *)((UL_NULL));" );
      out.outReturn( "ul_true" );
    }

    out.outDefaultLabel( caseNum );
    out.outReturn( "ul_false" );
    out.outEndSwitch();
    out.popBrace();
  }

  String querySetParamByIndexHeader( OutputSupport.Unit out,
                                     ColumnInfo vinfo ) {
    String r = boolFuncStart( out, "SetParameter" );
    r += "( ";
    r += "int index, ";

    if( vinfo.isValueDomain ) {
      r += vinfo.valueType + " ";
      r += "&";
      r += vinfo.value;
    } else {
      r += vinfo.valueType + " " + vinfo.value;
    }

    r += " )";

    return r;
  }

  void outQuerySetParamByIndexHeader( OutputSupport.Unit out,
                                      ColumnInfo vinfo ) {
    out.outStr( querySetParamByIndexHeader( out, vinfo ) );
  }

  // Generates checkParameters(), which fails while any parameter is unset
  void outQueryCheckParameters( OutputSupport.Unit out ) {
    if( !hasParameters() )
      return;

    outBoolFuncStart( out, "checkParameters" );
    out.outParamVoid();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outStr( "for( int i = 0; i < " + _toVars.length + "; i++ )" );
    out.pushBrace();
    out.outIfBeg();
    out.outStr( "((SQLDA  *)&_in_sqlda)->sqlvar[i].sqldata == (void *)UL_NULL" );
    out.outIfEnd();
    out.outReturn( "ul_false" );
    out.popBrace();
    out.outEndFor();

    out.outReturn( "ul_true" );
    out.popBrace();
  }

  /**
   * Resets every slot's data and indicator pointers to UL_NULL; it is called by the generated
   * constructor and by Close.
   */
  void outQueryInitializeParameters( OutputSupport.Unit out ) {
    if( !hasParameters() )
      return;

    out.outStr( "void " + functionName( out, "initializeParameters" ) );
    out.outParamVoid();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();

    out.outStr( "for( int i = 0; i < " + _toVars.length + "; i++ )" );
    out.pushBrace();
    out.outLine( "((SQLDA  *)&_in_sqlda)->sqlvar[i].sqldata = (void *)UL_NULL;" );
    out.outLine( "((SQLDA  *)&_in_sqlda)->sqlvar[i].sqlind = (short int *)((UL_NULL));" );
    out.outEndFor();

    out.popBrace();
  }

  /**
   * A constructor is only needed with parameters; it clears the slots so checkParameters fails
   * until each one is set.
   */
  void outQueryConstructor( OutputSupport.Unit out ) {
    if( !hasParameters() )
      return;

    out.outStr( functionName( out, _className ) );
    out.outParamVoid();

    if( out == _hpp ) {
      out.outStr( " GNU_SEGMENT_HPP" );
      out.outEndStmt();
      return;
    } else
      out.outNL();

    out.pushBrace();
    out.outLine( "initializeParameters();" );
    out.popBrace();
  }

  //--- Class generation ----------------------------------------

  void gen() {
    _hpp.outLine( "#include \"ulapi.h\"" );
    if( _isQuery || _isStatement )
      outParamsDataMemberTypedef( _hpp );

    // Put the class's code in its own GNU segment when enabled
    _segmentId = OutputSupport.uniqueInt();
    // GNU_SEGMENT_HPP becomes a section attribute named "ULG<n>" only when both segment macros are
    // defined and is empty otherwise; the earlier #undef allows each class to redefine it.
    _hpp.outLine( "#undef GNU_SEGMENT_HPP" );
    _hpp.outLine( "#if defined (UL_ENABLE_SEGMENTS) && defined(UL_ENABLE_GNU_SEGMENTS)" );
    _hpp.outStr( "#define GNU_SEGMENT_HPP     __attribute__((section(\"ULG" );
    _hpp.outInt( _segmentId );
    _hpp.outLine( "\")))" );
    _hpp.outLine( "#else" );
    _hpp.outLine( "#define GNU_SEGMENT_HPP" );
    _hpp.outLine( "#endif" );
    // The segment unit is created lazily on first use and receives one "ULG<n>" line per generated
    // class.
    if( Gen._segment_unit == null )
      Gen._segment_unit = new OutputSupport.Unit( (String)null );
    Gen._segment_unit.outLine( "ULG" + _segmentId );

    _hpp.outLine( "class " + _className + " : public " + superClass() );
    _hpp.pushBrace();

    _hpp.outLine( "private:" );
    _hpp.pushDepth();
    if( _isQuery || _isStatement ) {
      outParamsDataMember( _hpp, _isStatement );
      outParamsDataMember( _cpp, _isStatement );
    }
    _hpp.popDepth();

    _hpp.outLine( "public:" );
    _hpp.pushDepth();
    if( _isStatement ) {
      outExecute( _hpp );
      outExecute( _cpp );
    } else if( _isTable ) {
      // Index constants must be emitted before the header's Open( conn ), which looks up their
      // names.
      outIndexConstants( _hpp );
      outTableOpenFunction( _hpp );
      if( _statement.generateTableAPI() ) {
        _cpp.outLine( "#if defined(UL_ENABLE_SEGMENTS) && !defined(UL_ENABLE_GNU_SEGMENT)" );
        _cpp.outStr( "#pragma segment ULG" );
        _cpp.outInt( _segmentId );
        _cpp.outNL();
        _cpp.outLine( "#endif" );
      }
      outTableOpenFunction( _cpp );
    } else if( _isQuery ) {
      outQueryFunctions( _hpp );
      outQueryFunctions( _cpp );
    }

    // Statements have no column accessors; tables and queries get them only when there is at least
    // one output column.
    if( _isTable || _isQuery ) {
      buildColumnInfo();
      if( _fromVars.length != 0 ) {
        for( int i = 0; i < _fromVars.length; ++i )
          outColumnGetSetByName( _fromVars[ i ] );
        outColumnTypes( _hpp );
        outColumnTypes( _cpp );
        outColumnCount( _hpp );
        outColumnCount( _cpp );
        outColumnGetSetByIndex( _hpp );
        outColumnGetSetByIndex( _cpp );
        outColumnSetNullByIndex( _hpp );
        outColumnSetNullByIndex( _cpp );
        outColumnSizeByIndex( _hpp );
        outColumnSizeByIndex( _cpp );
        outColumnSizesByName( _hpp );
        outColumnSizesByName( _cpp );
      }
    }

    _hpp.popDepth();
    _hpp.popBrace( ';' );
  }

//--- Column structure ----------------------------------------

  class ColumnInfo {
    boolean nullable;
    boolean setable;
    boolean getable;

    /**
     * Holds NUM_FUNCTIONS entries indexed by the FN_ constants; the indexed entries are the bare
     * prefixes shared by all columns.
     */
    String[] functionNames;

    boolean isBinaryDomain;
    boolean isStringDomain;
    boolean isNumericDomain;
    /**
     * Value domains pass a single scalar; the others pass a pointer plus a length. Exactly one of
     * the switch branches sets isValueDomain, isStringDomain or isBinaryDomain.
     */
    boolean isValueDomain;
    boolean isBLOBDomain;

    String valueType;
    String value; // expression
               // variable name for binary and string cases
    String lenType;
    String len; // expression
             // variable name for binary and string cases

    int hostDomainId;
    String hostDomainName;
    String hostDomainType;
    int numLen;
    int numScale;

    /**
     * Character or byte capacity used for clamping and for GetSize; for the numeric branch it is
     * precision plus 2.
     */
    int charLen;

    Expr fromExpr;
    Column column;
    /**
     * rowName is the row struct's field for the column and rowStruct the row itself, both reached
     * through the cast _cinfo; they are null unless a column use was found.
     */
    String rowName;
    String rowStruct;

    String name;
    int index;

    /**
     * Fetch-side records (fromDB) take the output domain and the matching fetch expression;
     * parameter records take the input domain and have no expression, so nullable and setable stay
     * false.
     */
    ColumnInfo( Statement.HostVar hostVar, int i, boolean fromDB,
                Hashtable names ) {
      if( fromDB ) {
        fromExpr = _fromExprs[ i ];
        nullable = fromExpr.isNullable();
      }

      DomainUse domainUse;
      if( fromDB )
        domainUse = hostVar.getOutputDomainUse();
      else
        domainUse = hostVar.getInputDomainUse();

      hostDomainId = domainUse.getDomainId();
      hostDomainName = DomainDefs._domainNames[ hostDomainId ];
      // CHAR host data is named TCHAR in the generated API
      if( hostDomainName.equals( "CHAR" ) )
          hostDomainName = "TCHAR";
      // hostDomainType follows the host variable's domain, while the switch below may follow the
      // column's own domain.
      hostDomainType = _domainTypeMap[ hostDomainId ];

      index = i;

      String s = hostVar.getName();
      if ( s != null )
        name = s;
      else
        name = (fromDB ? "column" : "input" ) + ( i + 1 );
      name = uniq( name, names );
      ColumnUse columnUse = null;

      // A column fetched directly (possibly through a cast) can also be set
      if( fromExpr != null && fromExpr instanceof ExprHostOutput ) {
        Expr value = ((ExprHostOutput)fromExpr).getValue();
        // A single cast around the column is looked through, so cast columns are still settable.
        if( value instanceof ExprOp && ((ExprOp)value).isCast() )
          value = value.getNindArg( 0 );
  
        if( value instanceof ExprColumn ) {
          ExprColumn exprColumn = (ExprColumn)value;
          columnUse = exprColumn.getColumnUse();
  
          column = exprColumn.getColumn();
          if( _tableUse != null )
            setable = true;
  
          // From here on the column's declared domain, not the host variable's, decides getability
          // and the pointer/value shape.
          domainUse = column.getDomain();
        }
      }

      int domainId = domainUse.getDomainId();

      // Readable only when the column domain maps to exactly this host domain; an unreadable
      // column is never settable either.
      getable = Statement.HostVar.domainMapTable[ domainId ] ==
                hostDomainId;
      if( !getable )
        setable = false;

      // Registered in the shared _usedNames table, so accessor names cannot clash with enum
      // constants or with other columns.
      String funcName = uniq( name );
      if( columnUse != null ) {
        rowStruct = "(" + _tableTypeName + " *)_cinfo";
        rowStruct = "(" + rowStruct + ")->" +
                    columnUse.getTableUse().getName() + ".row";
        rowName = rowStruct + "." + column.getName();
      }

      functionNames = new String[ 7 ];
      functionNames[ FN_GET ] = _fnGetPrefix + funcName;
      functionNames[ FN_SET ] = _fnSetPrefix + funcName;
      functionNames[ FN_SIZE ] = _fnSizePrefix + funcName;
      functionNames[ FN_SET_NULL ] = _fnSetNullPrefix + funcName;

      functionNames[ FN_INDEX_GET ] = _fnGetPrefix;
      functionNames[ FN_INDEX_SET ] = _fnSetPrefix;
      functionNames[ FN_INDEX_SIZE ] = _fnSizePrefix;

      // The ids in the first branch, 3 among them (marked decimal in the type map), are handled as
      // strings of precision plus 2 characters. Example: precision 10, scale 2 gives numLen 10,
      // numScale 2, charLen 12.
      switch( domainUse.getDomainId() ) {
      case 3:
      case 27:
        // numeric values are passed as strings
        isStringDomain = true;
        isNumericDomain = true;
        numLen = domainUse.getLength();
        numScale = domainUse.getScale();

        charLen = numLen + 2;

        valueType = _typePChar;
        value = _varPointer;
        
        lenType = _typeLength;
        len = _varLength;
        break;

      case 7:
      case 8:
      case 9:
        isStringDomain = true;
        charLen = domainUse.getLength();

        valueType = _typePChar;
        value = _varPointer;

        lenType = _typeLength;
        len = _varLength;
        break;

      // Id 10 (marked long varchar) is a string that is also long, which changes the UL_TODB_
      // macro and adds the table index argument.
      case 10:
        isStringDomain = true;
        isBLOBDomain = true;

        valueType = _typePChar;
        value = _varPointer;

        lenType = _typeLength;
        len = _varLength;

        charLen = domainUse.getLength();
        break;

      case 11:
      case 28:
        isBinaryDomain = true;

        valueType = _typePBinary;
        value = _varPointer;

        lenType = _typeLength;
        len = _varLength;

        charLen = domainUse.getLength();
        break;

      // Id 12 (marked long binary) is binary and long.
      case 12:
        isBinaryDomain = true;
        isBLOBDomain = true;

        valueType = _typePBinary;
        value = _varPointer;

        lenType = _typeLength;
        len = _varLength;

        charLen = domainUse.getLength();
        break;

      // Any other id is a scalar passed as "value", with its length expression "sizeof( value )"
      // and no length parameter.
      default:
        isValueDomain = true;

        value = _varValue;
        valueType = hostDomainType;

        len = "sizeof( " + _varValue + " )";

        lenType = null;
        break;
      }
    }
  }
}
