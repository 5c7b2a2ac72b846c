/*
 * Represents one ORDER BY item as either a column model or, when no column is set, a numeric
 * column position, along with a sort direction flag. The column form supplies names and the owning
 * table, and changing the direction notifies that table's model.
 */
package com.sybase.asa.QueryEditor;

public class DefaultOrderModel implements OrderModel
{
  /**
   * Null marks a positional item, and _orderInt is used instead.
   */
  protected ColumnModel _orderColumn = null;
  
  protected int _orderInt;
  
  protected boolean _direction = true;
  



  public DefaultOrderModel(ColumnModel column, boolean asc)
  {
    this._orderColumn = column;
    this._direction = asc;
  }
  





  public DefaultOrderModel(int column, boolean asc)
  {
    this._orderInt = column;
    this._direction = asc;
  }
  




  public ColumnModel getColumnModel()
  {
    return this._orderColumn;
  }
  




  public void setColumnModel(ColumnModel aColumn)
  {
    this._orderColumn = aColumn;
  }
  



  public String getName()
  {
    if (this._orderColumn == null)
      return "";
    return this._orderColumn.getName();
  }
  



  public TableModel getTableModel()
  {
    return this._orderColumn == null ? null : this._orderColumn.getTableModel();
  }
  



  public String getTableName()
  {
    // Unlike getTableModel, this assumes a set column always has a table model.
    return this._orderColumn == null ? "" : this._orderColumn.getTableModel().getFullName();
  }
  






  /**
   * Prefers the column alias in double quotes, then the column's own quoted name; with no column
   * it returns the position, so 2 gives "2".
   */
  public String getQuotedName()
  {
    String quotedName = "";
    if (this._orderColumn == null)
      quotedName = Integer.toString(this._orderInt); else {
      if (this._orderColumn.getAlias().length() > 0)
        return "\"" + this._orderColumn.getAlias() + "\"";
      return this._orderColumn.getQuotedName();
    }
    return quotedName;
  }
  


  public boolean isInt()
  {
    if (this._orderColumn == null) return true;
    return false;
  }
  



  public int getInt()
  {
    return this._orderInt;
  }
  



  public void setInt(int aInt)
  {
    this._orderInt = aInt;
  }
  




  public String toString()
  {
    if (this._orderColumn == null) return Integer.toString(this._orderInt);
    return this._orderColumn.toString();
  }
  






  /**
   * Only a column-based item notifies, casting its table to DefaultTableModel and firing a change
   * with code 17.
   */
  public void setDirection(boolean asc)
  {
    this._direction = asc;
    if (this._orderColumn != null) { ((DefaultTableModel)this._orderColumn.getTableModel()).fireTableChanged(this, 17);
    }
  }
  







  public boolean getDirection()
  {
    return this._direction;
  }
}
