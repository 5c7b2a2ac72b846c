package com.sybase.asa.QueryEditor;

import java.util.List;

/**
 * One table (or derived table) of the query: name, owner, database, alias, the aliases of its
 * columns and the foreign keys that join it to other tables.
 */
public interface TableModel
{
  public TableModel copy();
  public String getName();
  public void setName(String name);
  public String getFullName();
  public String getQuotedName();
  public String getTableAsPrefix();
  public String getOwner();
  public void setOwner(String owner);
  public String getDatabase();
  public void setDatabase(String database);
  public void setComputed(boolean computed);
  public boolean isComputed();
  public void setAlias(String alias);
  public String getAlias();
  public void setColumnAliases(List columns);
  public List getColumnAliases();
  public void addTableModelListener(TableModelListener l);
  public void removeTableModelListener(TableModelListener l);
  public void addImportedKey(String owner, String table, String textPK, String fkColumn, String textFK);
  public void addExportedKey(String owner, String table, String textPK, String textFK, String fkColumn);
  public String getJoinCondition(TableModel t);
  public void destroy();
}
