/*
 * Declares a join tree that reports changes to Swing tree listeners, builds the FROM text through
 * getJoinStatement, and adds tables with an optional join type and condition, nests the last node,
 * removes tables and renames them inside ON conditions.
 */
package com.sybase.asa.QueryEditor;

import javax.swing.event.TreeModelListener;

/**
 * The FROM clause of the query as a tree of joins.
 */
public interface JoinModel
{
  public void addTreeModelListener(TreeModelListener l);
  public void removeTreeModelListener(TreeModelListener l);
  public String getJoinStatement();
  public void appendTable(TableModel table);
  public void appendTable(TableModel table, int rightTableType, String joinType, String joinCond);
  public void appendCondition(String joinCond);
  public void makeLastNodeNested(String crossJoinStr);
  public void removeTable(TableModel table);
  public void changeTableNameInOnCondition(String oldName, String newName);
}
