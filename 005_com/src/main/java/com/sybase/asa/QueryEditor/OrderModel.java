package com.sybase.asa.QueryEditor;

/**
 * One ORDER BY item: a column, or a select list position, and its direction (true is ASC).
 */
public interface OrderModel
{
  public ColumnModel getColumnModel();
  public void setColumnModel(ColumnModel column);
  public String getName();
  public TableModel getTableModel();
  public String getTableName();
  public String getQuotedName();
  public boolean isInt();
  public int getInt();
  public void setInt(int index);
  public void setDirection(boolean asc);
  public boolean getDirection();
}
