/*
 * Represents a table column inside a compiled query expression, and emits the code that reads its
 * value, tests its null state and sets or clears that null state. It is built either directly from
 * a table use and column, or with no arguments followed by parseInit; reInit replays parseInit.
 * Once connectTempTableColumn has linked a temp-table copy, each gen method first checks whether
 * the query's main search embeds that temp table's use. If it does not, the temp column generates
 * the code instead of this one.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

public class ExprColumn
    extends Expr
implements OutputSupport.Defs 
{
  /**
   * Pairs the table use with the column; every accessor below reads through it, so it must be set
   * before any gen or dump call.
   */
  private ColumnUse _column_use;
  /**
   * Null unless connectTempTableColumn was called; parseInit clears it again.
   */
  private ExprColumn _temp_table_column;

  /**
   * Saved so reInit can rebuild the same state.
   */
  private Object[] _initialArgs;
  // expr(dp)

  public ExprColumn() {
    // lower level configures
  }

  public ExprColumn(TableUse t, Column c) {
    _column_use = new ColumnUse(t, c);
    // Nullability comes from the column, and the column is then marked as used.
    initExpr(c.isNullable(), false, false);
    c.markUsed();
  }

  public DomainUse getDomain() {
    return getColumn().getDomain();
  }
  
  /** return true if this expression can produce NULL as an output result. */
  public boolean isNullable() {
    // Nullable if either the base expression state or the column itself allows NULL.
    if (super.isNullable())
      return(true);
    else
      return(getColumn().isNullable());
  }

  public void genReference(Query q) 
  {
    ExprColumn te = _temp_table_column;
    if (te != null) {
      TableUse ttu = te.getTableUse();
      Search search = q.getMainNext();
      // Walks embedded table uses until embeddedTableUse returns null. For example, if the temp
      // table's use is found at index 1, te becomes null and the direct column reference below is
      // generated.
      for (int i = 0; ; i++) {
        TableUse tu = search.embeddedTableUse(i);
        if (tu == null)
          break;
        if (tu == ttu) {
          te = null;
          break;
        }
      }
      // The temp table is not embedded in the main search, so the temp column generates the
      // reference instead.
      if (te != null) {
        te.genReference(q);
        return;
      }
    }
      
    OutputSupport.Unit out = q.getCode();
    TableUse tu = getTableUse();
    Code.gen.genColumnValueRef(out, tu, getColumn());
  }

  public void genNullReference(Query q) 
  {
    // Same temp-table redirection as genReference, applied to the null test.
    ExprColumn te = _temp_table_column;
    if (te != null) {
      TableUse ttu = te.getTableUse();
      Search search = q.getMainNext();
      for (int i = 0; ; i++) {
        TableUse tu = search.embeddedTableUse(i);
        if (tu == null)
          break;
        if (tu == ttu) {
          te = null;
          break;
        }
      }
      if (te != null) {
        te.genNullReference(q);
        return;
      }
    }
    Column col = getColumn();
    OutputSupport.Unit out = q.getCode();
    TableUse tu = getTableUse();
    Code.gen.genColumnNullRef(out, tu, col);
  }

  public void genNullSetResetCode(Query q, boolean on_or_off) 
  {
    // Same temp-table redirection as genReference, applied to setting or clearing the null state.
    ExprColumn te = _temp_table_column;
    if (te != null) {
      TableUse ttu = te.getTableUse();
      Search search = q.getMainNext();
      for (int i = 0; ; i++) {
        TableUse tu = search.embeddedTableUse(i);
        if (tu == null)
          break;
        if (tu == ttu) {
          te = null;
          break;
        }
      }
      if (te != null) {
        te.genNullSetResetCode(q, on_or_off);
        return;
      }
    }
    Column col = getColumn();
    OutputSupport.Unit out = q.getCode();
    TableUse tu = getTableUse();
    Code.gen.genColumnNullReset(out, tu, col, on_or_off);
  }


  public void connectTempTableColumn(ExprColumn tc) {
    _temp_table_column = tc;
  }

  /** return true if this expression was code reduced to a bare column
   * reference. */
  public boolean isColumn() {
    return(true);
  }

  TableUse getTableUse() {
    return(_column_use.getTableUse());
  }
  public Column getColumn() {
    return(_column_use.getColumn());
  }
  public ColumnUse getColumnUse() {
    return(_column_use);
  }

  public void genTempTableInit(Query q, Expr producer) 
  {
    // The producer writes its own value into this column, filling the temp-table slot.
    producer.genCopyToSelf(q, this);
  }

  public void dump(OutputSupport.Unit out, Vector seen) 
  {
    // The seen list stops repeated output when the same node is reached more than once in the
    // graph.
    if (seen.contains(this))
      return;
    else
      seen.addElement(this);
    out.outObj(this);
    out.outNL();
    out.pushDepth();
    Table t = getTableUse().getTable();
    Column c = getColumn();
    out.outLine("_table["+t.getName()+"]");
    out.outLine("_name["+c.getName()+"]");
    out.popDepth();
  }
  
  /** parseInit is used to configure objects which were
   * constructed during parse.  The constructor must have
   * been called with no arguments and then this is 
   * used to configure the objects.
   */
  public void parseInit(Object[] args) 
  {
    // Expected args are a ColumnUse, a Boolean for nullability, and a DomainUse.
    _initialArgs = args;
    ColumnUse column  = (ColumnUse)   args[0];
    boolean   nullable= (Boolean)     args[1];
    DomainUse domain  = (DomainUse)   args[2];
    _column_use             = column;
    _temp_table_column= null;
    initExpr(nullable, false, false);
  }
  /** resets to the state originally configured during the parse.
   */
  public void reInit() {
    parseInit(_initialArgs);
  }
}
