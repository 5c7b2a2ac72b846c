/*
 * Declares the operations on a query under construction: clause values, the select list, tables
 * and join tree, grouping and ordering items, listeners, alias generation, and factory methods for
 * the part models. SelectParser fills an instance through these methods, setting flags, lists and
 * clause text as it reads the statement and calling setComments last, and it builds most part
 * models through the factory methods.
 */
package com.sybase.asa.QueryEditor;

import java.util.EventObject;
import java.util.List;

/**
 * The query the editor builds: select list, tables and joins, WHERE, GROUP BY, HAVING and
 * ORDER BY, and the SQL text made from them. Listeners are told of every change.
 */
public interface QueryModel
{
  public void setAppendSemicolon(boolean en);
  public String getSQLQuery();
  public void setSQLQuery(String queryString);
  public boolean isGroupingSets();
  public void setGroupingSets(boolean en);
  public boolean isDistinct();
  public void setDistinct(boolean en);
  /**
   * SelectParser stores 0 here for FIRST and n for TOP n.
   */
  public int getTopRows();
  public void setTopRows(int value);
  /**
   * SelectParser sets this only from TOP n START AT m.
   */
  public int getStartAtRow();
  public void setStartAtRow(int value);
  public List<String> getIntoList();
  /**
   * SelectParser passes one entry per comma-separated INTO item, as rebuilt text.
   */
  public void setIntoList(List<String> list);
  public void changeIntoVariable(String item, int index);
  public void removeIntoVariable(String item);
  public List<GroupByModel> getGroupBy();
  /**
   * SelectParser passes one item per top-level GROUP BY element, including ROLLUP, CUBE and
   * grouping set items.
   */
  public void setGroupBy(List<GroupByModel> list);
  public void addGroupBy(GroupByModel item);
  public void updateGroupBy(GroupByModel item);
  public boolean groupByExists(GroupByModel item);
  public void removeGroupBy(GroupByModel item);
  public boolean isGroupByAll();
  public void setGroupByAll(boolean en);
  public String getHavingClause();
  public void setHavingClause(String havingCaluse);
  public String getWhereClause();
  /**
   * SelectParser passes the condition as text rebuilt from its tokens.
   */
  public void setWhereClause(String whereClause);
  public List<OrderModel> getOrderColumns();
  public void setOrderColumns(List<OrderModel> list);
  public void selectAllColumns(boolean setIt);
  public boolean isSelectAllColumnsSet();
  public TableModel getTable(String tableName);
  public List<TableModel> getTables();
  public void setTables(List<TableModel> list);
  public void addTable(TableModel table);
  public boolean tableExists(TableModel item);
  public void removeTable(TableModel table);
  public void removeTable(String tableName);
  public ColumnModel getColumn(String columnName, String tableName);
  public List<ColumnModel> getColumns();
  /**
   * SelectParser passes the whole select list here in the order written.
   */
  public void setColumns(List<ColumnModel> list);
  public void addColumn(ColumnModel column);
  public void addColumns(List<ColumnModel> cols);
  public boolean columnExists(ColumnModel item);
  public boolean removeColumn(ColumnModel column);
  public boolean removeColumn(String columnName, String tableName);
  public void moveColumnUp(int index);
  public void moveColumnDown(int index);
  public ColumnModel matchColumnAlias(String item);
  public TableModel getTableFromAlias(String alias);
  public void addOrderColumn(OrderModel column);
  public boolean orderColumnExists(OrderModel item);
  public void removeOrderColumn(OrderModel item);
  public void removeOrderColumn(String columnName, String tableName);
  public OrderModel getOrderModel(ColumnModel column);
  public void invertOrderDirection(OrderModel om);
  public OrderModel getOrderModel(String columnName, String tableName);
  /**
   * SelectParser calls this only when the statement had comments, joined with newlines.
   */
  public void setComments(String queryComments);
  public String getComments();
  public void addQueryModelListener(QueryModelListener list);
  public void removeQueryModelListener(QueryModelListener list);
  public void fireQueryChanged(Object source, int type, EventObject originalEvent);
  public void setQuietMode(boolean flag);
  public boolean isQuietMode();
  public void dump();
  public boolean isAliasInUse(String alias);
  public String generateTableAlias(String baseName);
  public String generateColumnAlias(String baseName);
  /**
   * SelectParser inserts top-level FROM items directly when this is a DefaultJoinModel and
   * otherwise calls appendTable.
   */
  public JoinModel getJoinModel();
  public void setJoinModel(JoinModel joinModel);
  public TableModel newTableModel(String name);
  public TableModel newTableModel(String name, String alias, String index);
  /**
   * SelectParser passes the last dotted part as the name and all parts as the list, e.g. o.t gives
   * t with [o, t].
   */
  public TableModel newTableModel(String name, List<String> columnAliases);
  public JoinModel newJoinModel(boolean leftSide, QueryModel model);
  /**
   * SelectParser passes the unquoted name parts of a column reference as the list, with computed
   * false.
   */
  public ColumnModel newColumnModel(TableModel table, String name, List<String> columnAliases, boolean computed);
  public ColumnModel newColumnModel(TableModel table, String name, boolean computed);
  public ColumnModel newColumnModel(TableModel table, String name);
  public OrderModel newOrderModel(ColumnModel columnModel, boolean direction);
  /**
   * SelectParser uses this for ORDER BY items written as a whole number, e.g. ORDER BY 2 DESC
   * gives index 2 and direction false.
   */
  public OrderModel newOrderModel(int index, boolean direction);
}
