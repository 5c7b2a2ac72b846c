package com.sybase.asa.ultralite.schema;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprColumn;
import com.sybase.asa.ultralite.automata.ExprConstant;
import com.sybase.asa.ultralite.automata.ExprLocalTemp;
import com.sybase.asa.ultralite.automata.ExprNull;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

//-------------------------------------------------------------------------
// class Column
//-------------------------------------------------------------------------

/*
Model the columns in the database.  There is a Column object for each
field of a Table.  Columns are linked together in a linear list and
are always referenced relative to their containing table.
*/

public class Column implements OutputSupport.Defs {
  // Flags

  public static final int F_USED      = 0x0001;
  public static final int F_NULLABLE  = 0x0002;
  public static final int F_PRIMARY   = 0x0004;
  /**
   * Cleared for all columns by assumeColumnsDontHaveValues and set by markHasValue.
   */
  public static final int F_HAS_VALUE = 0x0008;
  public static final int F_INDEXED   = 0x0010;
  public static final int F_NO_FLAG   = 0x0000;

  // Table usage ordering of a column.

  static final int ORDER_PRIMARY   = 0x0003;
  /**
   * canUseEarlyExit compares against these values as the literals 2 and 3.
   */
  static final int ORDER_INDEX     = 0x0002;
  static final int ORDER_USED      = 0x0001;
  static final int ORDER_DEFAULT   = 0x0000;

  // Used when doing domain invocations:
  // b0:b4 - domain_id
  // b5: is this column an index column?
  // b6: is this column a primary index column?
  // b7: is this column nullable

  static final int DE_DOMAIN_MASK   = 0x001F;
  static final int DE_INDEXED       = 0x0020;
  static final int DE_PRIMARY       = 0x0040;
  static final int DE_NULLABLE      = 0x0080;

  // Attributes

  public Column _next;

  int           _id;                // column id
  int           _table_order;       // ORDER_* usage of the column in the table
  int           _storage_index;     // index in storage
  public int    _usage_order;       // "logical" column order

  private Table _table;             // containing table
  private String _original_name;    // original name
  private String _name;             // converted name
  private String _check_expr;       // check expression, may be null
  private String _default_expr;     // default expression, may be null
  public DomainUse _domain;         // domain attributes
  private Expr          _expr;          // expression for domain operations
  /**
   * Counter expression built by genColumnDefaults for autoincrement defaults; null outside that
   * step.
   */
  private Expr          _autoinc_expr;
  /**
   * The TableUse that _col_expr_cache was built for.
   */
  private TableUse      _col_expr_cache_check;
  private ExprColumn    _col_expr_cache;
  private int           _flag;
  private int           _null_index;     // referenced nullable index
  /**
   * Nonzero only for a parsed global autoincrement default, and 0 otherwise.
   */
  private long _partition;

  /* Note: 'check' and 'default' are trimmed (front and back) and have
     outer parentheses removed.  The column is added to the table's cache. */

  Column(Table table, int id, String orig_name, String nulls,
                 String pkey, DomainUse domain, String check_clause,
                 String default_value) {
    int flags = 0;
    // pkey and nulls must be non-null. Only "Y", in any case, sets a flag, and primary key columns
    // start out used.
    if (pkey.equalsIgnoreCase("Y")) {
      flags |= F_PRIMARY|F_USED;
    }
    if (nulls.equalsIgnoreCase("Y")) {
      flags |= F_NULLABLE;
    }
    // Convert the name to the UL form: letters are lowered, each run of
    // other characters before a letter or digit becomes a single
    // underscore, and a trailing underscore is appended.
    String name = orig_name;
    // Examples: "Order ID" becomes "order_id_", "#a" becomes "_a_", "a#" becomes "a_", and an
    // empty name becomes "_". prefix_ is always true, so lowering and the trailing underscore
    // always apply.
    if (orig_name != null) {
      boolean prefix_="_".charAt(0)=='_';
      boolean underscore_seen = false;
      int len = orig_name.length();
      StringBuffer buff = new StringBuffer(len+10);
      for (int i = 0;i<len;i++) {
        char ch = orig_name.charAt(i);
        if (Character.isLetterOrDigit(ch)) {
          if (underscore_seen) {
            underscore_seen = false;
            buff.append('_');
          }
          if (prefix_) {
            ch = Character.toLowerCase(ch);
          }
          buff.append(ch);
        } else {
          underscore_seen = true;
        }
      }
      if (prefix_) {
        buff.append('_');
      }
      final String final_orig_or_new_name = buff.toString();
      name = final_orig_or_new_name;
    }
    _table = table;
    _id = id;
    _original_name = orig_name;
    _name = name;
    _domain = domain;
    _flag = flags;

    if (check_clause != null) {
      String str = check_clause.trim();
      // This prefix test is case-sensitive. "check (x > 0)" becomes "x > 0" once the parentheses
      // below are stripped.
      if (str.startsWith("check")) {
        str = str.substring(5);
      }

      // Each pass strips one pair of outer parentheses, so "((a))" becomes "a". The trimmed text
      // must not be empty, since charAt(0) needs a character.
      while (true) {
        str = str.trim();
        if (str.charAt(0) == '(' &&
            str.charAt(str.length()-1) == ')') {
          str = str.substring(1,str.length()-1);
        } else {
          break;
        }
      }
      check_clause = str;
    }
    _check_expr = check_clause;

    if (default_value != null) {
      String str = default_value;
      while (true) {
        str = str.trim();
        if (str.charAt(0) == '(' &&
            str.charAt(str.length()-1) == ')') {
          str = str.substring(1,str.length()-1);
        } else {
          break;
        }
      }
      default_value = str;
    }
    _default_expr = default_value;

    if (_default_expr != null) {
      // This call needs _domain and _default_expr already set. It sets _partition and may rewrite
      // _default_expr.
      extractGlobalAutoIncrementInfo ();
    }
    // The table cache is filled last, after every field is set.
    table.addToCache(this,id);
  }

  /*
    Creates a column that is temporary to an intermediate query.  The
    column is always marked used and gets a unique name.
  */
  public Column(String name, Expr expr, DomainUse domain,
		boolean is_primary, boolean is_nullable) {
    int flags = 0;
    if (is_primary) {
      flags |= F_PRIMARY|F_USED;
    }
    // Temporary columns are always marked used, whether or not they are primary.
    flags |= F_USED;
    if (is_nullable) {
      flags |= F_NULLABLE;
    }

    // Convert the name to the UL form: letters are lowered, each run of
    // other characters before a letter or digit becomes a single
    // underscore, and a trailing underscore is appended.
    if (name != null) {
      boolean prefix_="_".charAt(0)=='_';
      boolean underscore_seen = false;
      int len = name.length();
      StringBuffer buff = new StringBuffer(len+10);
      for (int i = 0;i<len;i++) {
        char ch = name.charAt(i);
        if (Character.isLetterOrDigit(ch)) {
          if (underscore_seen) {
            underscore_seen = false;
            buff.append('_');
          }
          if (prefix_) {
            ch = Character.toLowerCase(ch);
          }
          buff.append(ch);
        } else {
          underscore_seen = true;
        }
      }
      if (prefix_) {
        buff.append('_');
      }
      final String final_orig_or_new_name = buff.toString();
      name = final_orig_or_new_name;
    }
    String simple_orig = name;
    String orig_name = name;

    // Insert a Unique INT at the end of the original name
    int tmp_id = OutputSupport.uniqueInt();
    orig_name = simple_orig == null ?
      new StringBuffer("_").append(tmp_id).toString() :
      new StringBuffer(simple_orig).append("_").append(tmp_id).toString();

    // Insert our attributes
    _name = orig_name;
    _original_name = orig_name;
    _domain = domain;
    _flag = flags;
    _expr = expr;
  }

  /**
   * Gives a temporary column its table and id, and adds it to that table's cache.
   */
  void setTableId(Table table, int id) {
    _table = table;
    _id = id;
    table.addToCache(this,id);
  }

  public DomainUse getDomain() {
    return _domain;
  }
  public int getColumnId() {
    return _id;
  }

  public Column addColumn(Column col) {
    // Links the given column after this one and returns this, so repeated calls build the list by
    // prepending.
    _next = col;
    return this;
  }

  // ==========================================================================
  // Column Loading Code

  static PreparedStatement initLoadColumns(Connection conn) throws SQLException {
    // Rows come back in descending column_id and loadColumns prepends each one, so the list ends
    // up in ascending column_id order.
    return conn.prepareStatement(
            "select column_id, column_name, nulls, pkey, domain_id, width, "+
            "scale, \"check\", \"default\" "+
            "from syscolumn "+
            "where table_id = ? order by column_id desc");
  }

  static Column loadColumns(Table table, PreparedStatement stmt) throws SQLException {
    int column_id;
    String column_name;
    String nulls;
    String pkey;
    int domain_id;
    int width;
    int scale;
    String check_clause;
    String default_value;

    Column prev = null;

    stmt.setInt(1, table._id);
    ResultSet rs = stmt.executeQuery();

    while (rs.next()) {
      column_id = rs.getInt(1);
      column_name = rs.getString(2);
      nulls = rs.getString(3);
      pkey = rs.getString(4);
      domain_id = rs.getInt(5);
      width = rs.getInt(6);
      scale = rs.getInt(7);
      check_clause = rs.getString(8);
      default_value = rs.getString(9);

      DomainUse domain = new DomainUse(domain_id, width, scale);
      Column col = new Column(table, column_id, column_name, nulls, pkey,
                              domain, check_clause, default_value);
      prev = col.addColumn(prev);
    }
    rs.close();

    // Returns the head of the list, or null when the table has no columns.
    return prev;
  }

  // ==========================================================================
  // Column Display Methods

  // Dump the given column.
  void dumpColumn(OutputSupport.Unit dst) {
    dst.outLine("column:");
    dst.pushDepth();
    dst.outLine(new StringBuffer("id[").append(_id).append("]").toString());
    dst.outLine(new StringBuffer("name[\"").append(_name).append("\"]").toString());
    dst.outStr("flag[");
    if ((_flag & F_USED) != 0) {
      dst.outStr("USED ");
    }
    if ((_flag & F_NULLABLE) != 0) {
      dst.outStr("NULLABLE ");
    }
    dst.outLine("]");
    dst.outLine(new StringBuffer("domain_id[").append(DomainDefs._domainNames[_domain.getDomainId()]).append("]").toString());
    dst.outLine(new StringBuffer("length[").append(_domain.getLength()).append("]").toString());
    dst.outLine(new StringBuffer("scale[").append(_domain.getScale()).append("]").toString());
    dst.popDepth();
  }

  // Mark the column as used.
  public void markUsed() {
    _flag |= F_USED;
  }
  public void markHasValue() {
    _flag |= F_HAS_VALUE;
  }

  // Return the number of bytes needed for the packing bits of the used
  // columns.
  public int initForPackingFunctions() {
    int nullable_needed = 0;

    // Walks from this column to the end of the list, so call it on the head.
    for (Column col = this; col != null; col = col._next) {
      if (col.isUsed()) {
        if (col.isNullable()) {
          nullable_needed++;
        }
        int domain_id = col.getDomain().getDomainId();
        if (Domain.isSigned(domain_id)) {
          nullable_needed++;
        } else if (Domain.isBit(domain_id)) {
          nullable_needed++;
        }
      }
    }
    // Each used column needs one packing bit if it is nullable, plus one more for a signed or bit
    // domain. The total is rounded up to whole bytes: 9 bits need (9+7)>>>3 = 2 bytes, and 0 bits
    // need 0.
    return (nullable_needed + 7) >>> 3;
  }

  // Is this column represented by a BLOB.
  boolean isBLOB() {
    // This uses the same mask as Domain.isBLOB; keep the two in step.
    return ((1<<getDomain().getDomainId()) & 0x1400) != 0;
  }
  public int countBLOBColumns() {
    int count = 0;
    for (Column col = this; col != null; col = col._next) {
      if (col.isUsed() &&
   ((1<<col.getDomain().getDomainId()) & 0x1400) != 0) { count++; }
    }
    return count;
  }

  // Generate array of domain information for the given list of columns.
  public static void genColumnDomain(OutputSupport.Unit dst, Column[] col_defs) {
    int         count = 0;

    for (Column col : col_defs) {
      if (col.isUsed()) {
        // PARTS ARE:
        // b0:b4 - domain_id
        // b5: is this column an index column?
        // b6: is this column a primary index column?
        // b7: is this column nullable

	int dmn_id = col.getDomain().getDomainId();
        // For example, domain id 5, nullable and primary, gives 5 | 0x80 | 0x40 = 0xC5. Only five
        // bits of the id fit in the entry.
        int domain_flags = dmn_id & DE_DOMAIN_MASK;
        if (col.isNullable()) {
          domain_flags |= DE_NULLABLE;
        }
        if (col.isInPrimaryKey()) {
          domain_flags |= DE_PRIMARY;
        }
        // ORDER_PRIMARY columns never get DE_INDEXED here, because markIndexOrdering leaves them
        // primary.
        if (col._table_order == ORDER_INDEX) {
          domain_flags |= DE_INDEXED;
        }

        dst.outInt(domain_flags);
        dst.outLine(',');
        count++;
      }
    }
    // Emit a single 0 entry if no column is used.
    if (count == 0) {
      dst.outInt(0);
      dst.outNL();
    }
  }

  // Generate array of length (and scale for numerics) for the given list
  // of columns.
  public static void genColumnDomainInfo(OutputSupport.Unit dst, Column[] col_defs) {
    int         count = 0;

    for (Column col : col_defs) {
      if (col.isUsed()) {
        int     info;
	DomainUse dmn = col.getDomain();

	info = dmn.getLength();
	if (dmn.isNumeric()) {
	  // The scale goes in bits 8 and up, above the length: length 10 with scale 2 gives 10 | 2<<8
	  // = 522.
	  info |= ((dmn.getScale())) << 8;
	}
        dst.outInt(info);
        dst.outLine(',');
        count++;
      }
    }
    // Emit a single 0 entry if no column is used.
    if (count == 0) {
      dst.outInt(0);
      dst.outNL();
    }
  }

  // ==========================================================================
  // Misc Column Methods

  // Walk a list of columns and make sure each used one has a null index.
  static void assignNullableBits(Column col) {
    for (Column c = col; c != null; c = c._next) {
      if (c.isUsed()) {
	c.getNullIndex();
      }
    }
    return;
  }

  // Get the converted column name.
  public String getName() {
    return _name;
  }
  public String getOriginalName() {
    return _original_name;
  }

  // Get the table this column is in.
  public Table getTable() {
    return _table;
  }

  // Get the null index for this column.
  // NOTE: Column is marked used if this is called.
  public int getNullIndex() {
    markUsed();
    int null_index = _null_index;
    // A value of 0 means no index yet. Once an index is assigned, every later call returns the
    // same one.
    if (null_index == 0) {
      null_index = _table.getNextNullIndex(isNullable());
      _null_index = null_index;
    }
    return null_index;
  }

  public int getFlag() {
    return _flag;
  }
  public boolean isNullable() {
    return ((_flag & F_NULLABLE) != 0);
  }
  public boolean isUsed() {
    return ((_flag & F_USED) != 0);
  }
  public boolean isInPrimaryKey() {
    return ((_flag & F_PRIMARY) != 0);
  }
  boolean hasValue() {
    return ((_flag & F_HAS_VALUE) != 0);
  }

  // Get an expression referencing this column in the given table use.
  // The last one is cached.
  public ExprColumn getExprColumn(TableUse table) {
    ExprColumn ret = _col_expr_cache;
    // This is a one-entry cache compared by identity of the TableUse; a call with another use
    // replaces the cached expression.
    if (_col_expr_cache_check != table) ret = null;

    if (ret == null) {
      ret = new ExprColumn(table,this);
      _col_expr_cache = ret;
      _col_expr_cache_check = table;
    }

    return ret;
  }

  // Connect the column's expression to this column in the temporary table.
  public void connectTempTableColumn(TableUse use) {
    if (_expr != null) {
      _expr.connectTempTableColumn(getExprColumn(use));
    }
  }

  // Initialize all the used temporary table columns.
  void genTempTableInitColumns(Query query, TableUse use) {
    // _expr is set only by the temporary-column constructor, so every used column in this list
    // must carry an expression.
    for (Column col = this; col != null; col = col._next) {
      if (col.isUsed()) {
        ExprColumn column = col.getExprColumn(use);
	col._expr.genTempTableInit(query, column);
      }
    }
  }

  // Aggregate all the used temporary table columns.
  void genTempTableAggregateColumns(Query query, TableUse use) {
    for (Column col = this; col != null; col = col._next) {
      if (col.isUsed()) {
        ExprColumn column = col.getExprColumn(use);
	col._expr.genTempTableAggregate(query, column);
      }
    }
  }

  void genTempTableRefRow(Query query, TableUse use) {
    OutputSupport.Unit lib = query.getCode();
    for (Column col = this; col != null; col = col._next) {
      if (col.isUsed()) {
        Expr exp = col._expr;
	// Does this expression want a rowid?
	TableUse table = exp.getRowIdTableUse();
	// Only expressions that report a row-id table use get a fill call.
	if (table != null) {
	  ExprColumn column = col.getExprColumn(use);
	  Code.gen.genFillFromRowIdCall(table, lib, query, column);
	}
      }
    }
  }

  // ==========================================================================
  // Misc required work.

  void genReferencedColumn(Connection conn, int table_num, int column_num) {
    String sql = "insert into ul_referenced_column ( table_num, column_num, name, is_primary ) values( ?, ?, ?, ? )";
    Exception ex = null;
    try {
      PreparedStatement stmt = conn.prepareStatement(sql);
      try {
        String is_primary = "N";
        if (isInPrimaryKey()) {
	  is_primary = "Y";
	}
	stmt.setInt(1, table_num);
	stmt.setInt(2, column_num);
	// The row records the original name, not the converted one.
	stmt.setString(3, _original_name);
	stmt.setString(4, is_primary);
	stmt.executeUpdate();
      } finally {
	stmt.close();
      }
      return;
    } catch (Exception ex_) {
      // Any failure, including one in prepareStatement, is reported as message 3 with the
      // exception. The finally block still closes the statement when executeUpdate throws.
      ex = ex_;
    }

    _table.getSchema().getSession().emitMessage(3, ex);
  }

  static void genReferencedColumns(Column[] columns,
				   Connection conn, int table_num) {
    // Emit all the used columns.
    int column_num = 0;
    for (Column column : columns) {
      if (column.isUsed()) {
	column.genReferencedColumn(conn, table_num, column_num);
	// column_num counts only used columns, so the numbers run 0, 1, 2 in array order with no gaps.
	column_num++;
      }
    }
  }

  // Connect all the column checks into a "where" clause.
  static void addColumnChecks(StringBuffer full_where, Column columns) {
    for (Column col = columns; col != null; col = col._next) {
      if (col.isUsed()) {
	String where = col._check_expr;
	if (where != null) {
	  // " and " is added only after existing text: checks "a > 0" and "b < 5" on an empty buffer
	  // give "a > 0 and b < 5".
	  if (full_where.length() != 0) {
	    full_where.append(" and ");
	  }
	  full_where.append(where);
	}
      }
    }
    return;
  }

  // ==========================================================================
  // Misc special semantic methods.

  // Assume the columns do not have a value until determined to do so.
  static void assumeColumnsDontHaveValues(Column columns) {
    for (Column col = columns; col != null; col = col._next) {
      // The flag is cleared on every column, used or not.
      col._flag &= ~F_HAS_VALUE;
    }
    return;
  }

  // Generate code assigning default values to the used columns that have
  // no value.  Autoincrement columns are handled in a first pass, which
  // sets up their counter expressions; the second pass assigns the
  // defaults.
  static void genColumnDefaults(Table table, Connection conn, Query query,
			 TableUse use, Column columns) {
    Analyzer session = table.getSchema().getSession();
    // This pass runs first so that each autoincrement column's _autoinc_expr exists when
    // genDefaultExpr asks for it.
    for (Column col = columns; col != null; col = col._next) {
      if (col.isUsed() && !col.hasValue()) {
	String default_expr = col._default_expr;
	boolean is_autoincrement = (default_expr != null
				    && default_expr.equalsIgnoreCase("autoincrement"));
	if (is_autoincrement) {
	  // A nonzero partition marks a global autoincrement default. Message 28 is emitted, but the
	  // column still gets a plain counter.
	  if (col._partition != 0) {
	    session.emitMessage(28,"global autoincrement");
	  }
	  col._autoinc_expr = null;
	  KeyInfo key = table.findAutoIncrementKey(col);
	  if (key != null) {
	    ExprLocalTemp expr = new ExprLocalTemp(query, col._domain,
						   false);
	    col._autoinc_expr = expr;

	    // Get the assignment/null ref expressions.
	    ExprColumn assig = col.getExprColumn(use);
	    OutputSupport.Unit gen = query.getCode();

	    boolean is_loop = query.isLoopingInsert();
	    boolean is_nullable = col.isNullable();
	    // Only in these cases is the counter assigned inside a branch, so its definition is
	    // emitted ahead of the branches.
	    if (is_loop || is_nullable) {
	      // Put out a temporary definition.
	      expr.ensureVarIsInitialized(query.getCursor());
	    }
	    if (is_loop) {
	      gen.outIfBeg();
	      gen.outStr("! found");
	      gen.outIfEnd();
	    }
	    {
	      // Fetch the min or max value of the key.
	      boolean is_ascending = key.isAscending(col);
	      Code.gen.genFillFromMinMax(use, gen, key, table,
				      is_ascending);
	    }
	    if (is_nullable) {
	      // If the column is null, start the counter at 1.
	      gen.outIfBeg();
	      assig.genNullReference(query);
	      gen.outIfEnd();
	      Code.gen.genCounterAssignInt(query, expr, 1);
	      gen.outElse();
	    }
	    {
	      // Otherwise assign the pre-incremented column value.
	      Code.gen.genCounterAssignPreinc(query, expr, assig);
	    }
	    if (is_nullable) {
	      gen.outEndIf();
	    }
	    if (is_loop) {
	      gen.outElse();
	      // Later rows just increment the counter.
	      Code.gen.genCounterIncrement(query, expr, 1);
	      gen.outEndIf();
	    }
	  } else {
	    // The columns autoincrement expression is not matched to a
	    // suitable key.
	    session.emitMessage(25, col._original_name);
	  }
	}
      }
    }

    // This pass depends on the first one. For autoincrement columns genDefaultExpr returns the
    // counter built above, which is null when no key matched (message 25), and a null here ends
    // generation.
    for (Column col = columns; col != null; col = col._next) {
      if (col.isUsed() && !col.hasValue()) {
	ExprColumn assig = col.getExprColumn(use);

	// Fill in the default values.
	Expr expr = col.genDefaultExpr(table,session,conn);
	if (expr != null) {
	  // Get the code needed to obtain the value.
	  expr.genCode(query);

	  assig.genCopyToSelf(query, expr, Expr.CopyIntoUnit.SIGNAL_SQL_ERROR);

	  // Reset the autoincrement expression.
	  String default_expr = col._default_expr;
	  boolean is_autoincrement = (default_expr != null
				      && default_expr.equalsIgnoreCase("autoincrement"));
	  if (is_autoincrement) {
	    // The counter is cleared after use so it is never returned again; the next call rebuilds
	    // it in the first pass.
	    col._autoinc_expr = null;
	  }
	} else {
	  session.emitMessage(24,col._original_name);
	  // The first used column without a usable default stops the method, so later columns get no
	  // default code. A column with no default at all also gets message 23 from genDefaultExpr.
	  return;
	}
      }
    }
  }

  // ==========================================================================
  // Misc Column Order Methods

  void setInitialOrdering() {
    int flags = _flag;
    if ((flags & F_USED) != 0) {
      // Unused columns keep their current order, which is ORDER_DEFAULT until set.
      _table_order =
	(((flags & F_PRIMARY) != 0) ? ORDER_PRIMARY : ORDER_USED);
    }
  }

  // Mark a column for in an index.  But don't mess with explicitly marked
  // primary.
  boolean markIndexOrdering() {
    int flags = _flag;
    if ((flags & F_USED) != 0) {
      // The return value tells whether the column was used; unused columns are left untouched.
      if (_table_order != ORDER_PRIMARY) {
	_table_order = ORDER_INDEX;
	_flag |= F_INDEXED;
      }
      return true;
    }
    return false;
  }
  void markIndexingColumn() {
    markIndexOrdering();
  }

  // Set the key's count from this column's storage index.
  public void setStorageIndex(KeyInfo key) {
    key.setHowMany(_storage_index);
  }
  public int getStorageIndex() {
    return _storage_index;
  }

  // Return true if this column is an index or primary key column.
  public boolean canUseEarlyExit() {
    boolean result = false;
    switch (_table_order) {
    // These case labels must stay equal to ORDER_INDEX and ORDER_PRIMARY.
    case 2: // ORDER_INDEX:
    case 3: // ORDER_PRIMARY:
      result = true;
      break;
    }
    return result;
  }

  public Column getMaxStorageIndex(Column col) {
    // Return the column with the higher storage index.
    if (col != null && _storage_index <= col._storage_index) {
      return col;
    }
    return this;
  }

  // ==========================================================================
  // The heavy weight default methods.

  // Build the expression for the column's default value.
  private Expr genDefaultExpr(Table table, Analyzer analyzer, Connection connection) {
    DomainUse domain = _domain;
    String schema_expr = _default_expr;
    // A nullable column with no default gets NULL. This check must come first, since it is the
    // only case that tolerates a null default.
    if (isNullable() && schema_expr == null) {
      ExprNull expr = new ExprNull();
      expr.externalInit(domain);
      return expr;
    }

    // No default for a column that is not nullable.
    if (schema_expr == null) {
      analyzer.emitMessage(23,_original_name);
      return null;
    }

    if (schema_expr.equalsIgnoreCase("autoincrement")) {
      // This may be null when genColumnDefaults found no matching key for this column.
      return _autoinc_expr;
    }

    // Date and time defaults are evaluated by the server.
    if (schema_expr.equalsIgnoreCase("current date") ||
	schema_expr.equalsIgnoreCase("current time") ||
	schema_expr.equalsIgnoreCase("current timestamp")) {
      String name = table.getOriginalName();
      return new Statement(analyzer,schema_expr,name,_domain).getDefaultExpr(connection);
    }

    // 'user' defaults to an empty string.
    if (schema_expr.equalsIgnoreCase("user")) {
      ExprConstant expr = new ExprConstant();
      expr.externalInit("", domain);
      return expr;
    }

    // A simple quoted string literal becomes a constant.
    String str = schema_expr;
    int len = str.length()-1;
    // len is the index of the last character, so the text needs at least two characters and quotes
    // only at the two ends. "'abc'" gives abc and "''" gives the empty string, while "'it''s'"
    // falls through to the server.
    if (len >= 1 && str.charAt(0) == '\'' &&
    str.charAt(len) == '\'' &&            // literal quotes
    str.indexOf('\'', 1) == len &&        // only one quote
    str.indexOf('\\', 1) == -1) {         // ..so no escapes
      String quote = str.substring(1, len);
      ExprConstant expr = new ExprConstant();
      expr.externalInit(quote, domain);
      return expr;
    }

    // Attempt to convert it as a number.
    try {
      // Only whole int values become constants. "12" and "-3" parse, while "1.5" or values beyond
      // the int range go on to the server.
      int i = Integer.parseInt(schema_expr);
      ExprConstant expr = new ExprConstant();
      expr.externalInit(i, domain);
      return expr;
    } catch (NumberFormatException ex) {
    }

    // Let the server evaluate any other default.
    String name = table.getOriginalName();
    return new Statement(analyzer,schema_expr,name,_domain).getDefaultExpr(connection);
  }

  private void extractGlobalAutoIncrementInfo () {
    String str = _default_expr;
    // This is only a case-insensitive prefix test. "globalx ..." passes here but fails in the
    // tokenizer, since the first word must be exactly "global".
    boolean is_global = str.regionMatches(true,0,"global",0,6);
    if (is_global) {
      try {
	int stat = 0;
	StringReader strr = new StringReader(str);
	StreamTokenizer strT = new StreamTokenizer(strr);
	int token;
        /* state is:
           0: new, looking for "global"
           1: looking for "autoincrement"
           2: looking for "(" or end
           3: looking for number
           4: looking for ")"
           5: looking for end
                          */
        while (true) {
	  // A matched token continues the loop. Any other token breaks out of the switch and then the
	  // loop, reaching the reset below. '(' and ')' are ordinary characters to StreamTokenizer by
	  // default, so they come back as their own char values.
	  token = strT.nextToken();
          switch (stat) {
          case 0:
            if ((strT.ttype == StreamTokenizer.TT_WORD) &&
		strT.sval.equalsIgnoreCase("global")) { stat = 1; continue; }
            break;
          case 1:
            if ((strT.ttype == StreamTokenizer.TT_WORD) &&
		strT.sval.equalsIgnoreCase("autoincrement")) { stat = 2; continue; }
            break;
          case 2:
            if (token == StreamTokenizer.TT_EOF) {
	      // No partition size given: use the default for the domain.
	      DomainUse domain = getDomain();
	      long default_value;
	      int domain_id = domain.getDomainId();
	      if (Domain.isBig(domain_id)) {
		// Default partition sizes are 2^32 = 4294967296 for big domains and 2^16 = 65536
		// otherwise.
		default_value = 1L<<32;
	      } else {
		default_value = 1L<<16;
	      }
	      _partition = default_value;
	      // The default is rewritten to plain "autoincrement", so genColumnDefaults treats it as
	      // autoincrement and uses _partition to tell global ones apart.
	      _default_expr = "autoincrement";
              return;
	    } else if (token == '(') { stat = 3; continue; }
            break;
          case 3:
            if (token == StreamTokenizer.TT_NUMBER) { stat = 4; }
            // nval is a double and the cast drops any fraction, so "(1000)" gives a partition of
            // 1000.
            if (stat == 4) { _partition = (long)strT.nval;  continue; }
            break;
          case 4:
            if (token == ')') { stat = 5; continue; }
            break;
          case 5:
            if (token == StreamTokenizer.TT_EOF) {
	      _default_expr = "autoincrement";
              return;
	    }
            break;
          default:
            break;
          }
          // error
          break;
        }
      } catch (IOException ex) {
      }
    }
    // Not a valid global autoincrement.
    _partition = 0;
    return;
  }
}
