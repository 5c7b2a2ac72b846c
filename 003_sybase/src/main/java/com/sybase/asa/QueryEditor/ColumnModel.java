/*
 * Declares what a query column offers: its name and quoted form, its owning table model, an owner
 * and table prefix, a computed flag and an alias.
 */
package com.sybase.asa.QueryEditor;

public interface ColumnModel 
{
  public String getName();

  public void setName( String column );
  public String getQuotedName();
  
  public String getTableName();

  public void setTableModel( TableModel tableModel );
  public TableModel getTableModel();
  
  /**
   * Splits a qualified name into a two-element array, with the prefix (or null if there is none)
   * at index 0 and the last part at index 1.
   */
  public String[] stripPrefixAndQuotes(String name);
  public String getPrefixTableName();
  public String getPrefixOwnerName();
  public String getPrefix();
  public void setPrefix(String owner, String table);
  
  public void setComputed(boolean c);
  public boolean isComputed();

  public void setAlias(String a);
  public String getAlias();
}

// end of file
