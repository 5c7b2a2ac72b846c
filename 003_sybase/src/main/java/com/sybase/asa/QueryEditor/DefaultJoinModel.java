/*
 * Holds a query's FROM clause as a tree table. The root's children are comma-separated join
 * chains, and each chain continues through first children, so a deeper node's left side is the
 * result of the joins above it. Tables enter through appendTable, which fills an empty left or
 * right slot before growing the chain downward. It picks CROSS JOIN or a JOIN on a condition the
 * tables report, and getLastNode marks where the next table goes. A DefaultJoinModel can itself
 * sit in a table slot as a parenthesised nested join, and removeTable, clear, getTableList and
 * getJoinStatement all recurse into such models.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.treeTable.AbstractTreeTableModel;
import com.sybase.treeTable.TreeTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class DefaultJoinModel extends AbstractTreeTableModel implements JoinModel {
  /**
   * When true the root carries an empty label instead of "FROM", toString can return "Nested
   * Join", and getJoinStatement wraps its text in "( " and " )" instead of prefixing "FROM ".
   */
  protected boolean _nested;
  
  /**
   * Column headers: a blank-titled tree column, then left expression, join type, right expression
   * and condition, matched index for index by cTypes.
   */
  protected static String[] cNames = {" ", QueryEditor.getI18NMessage("joinpage.leftTableExpression"), QueryEditor.getI18NMessage("joinpage.joinType"), QueryEditor.getI18NMessage("joinpage.rightTableExpression"), QueryEditor.getI18NMessage("joinpage.condition")};
  
  /**
   * TreeTableModel.class marks column 0 as the tree column, which isCellEditable checks to keep
   * that column read-only.
   */
  protected static Class[] cTypes = { TreeTableModel.class, String.class, String.class, DefaultTableModel.class, String.class };
  
  /**
   * Shown in the left-expression column for nodes whose parent is not the root, where the left
   * side is the previous join's result rather than a table.
   */
  protected static final ImageIcon TABLE_JOIN_TABLE = QueryEditorImageLoader.getImageIcon("table_join_table", 1001);
  
  

  /**
   * One-shot flag: while set, the next setValueAt call is dropped and the flag is cleared again.
   */
  protected boolean _ignoreSetValue;
  
  public DefaultJoinModel() { this(false); }

  public DefaultJoinModel(QueryModel model) { this(false); }

  public DefaultJoinModel(boolean aNested, QueryModel model) { this(aNested); }
  
  /**
   * The root node holds the label model ("FROM", or empty when nested) with table types -1. It is
   * not part of the generated statement, and all real joins hang below it.
   */
  DefaultJoinModel(boolean aNested)
  {
    super(null);
    this.root = new JoinNode(this, new DefaultTableModel(aNested ? "" : "FROM"), -1, new DefaultTableModel(""), -1, "", "", true);
    
    this._nested = aNested;
  }
  




  /**
   * Delegates to the node's own children array and counts a null array as zero children.
   */
  public int getChildCount(Object node)
  {
    Object[] children = getChildren(node);
    return children == null ? 0 : children.length;
  }
  
  public Object getChild(Object node, int i)
  {
    return getChildren(node)[i];
  }
  
  public int getColumnCount() {
    return cNames.length;
  }
  
  public String getColumnName(int column) { return cNames[column]; }
  
  public Class getColumnClass(int column) {
    return cTypes[column];
  }
  
  /**
   * Column 0 shows the root's label and a blank for other nodes. Column 1 is null on the root and
   * shows the icon for nodes below the top of a chain, so only top-level nodes show a real left
   * table.
   */
  public Object getValueAt(Object node, int column) {
    JoinNode joinNode = (JoinNode)node;
    switch (column) {
    case 0: 
      return joinNode.isRoot() ? joinNode.getLeftTable() : "";
    
    case 1: 
      if (joinNode.isRoot())
        return null;
      if ((joinNode.isRoot()) || (!joinNode.getParent().isRoot())) {
        return TABLE_JOIN_TABLE;
      }
      return joinNode.getLeftTable();
    

    case 2: 
      return joinNode.getJoinType();
    
    case 3: 
      return joinNode.getRightTable();
    
    case 4: 
      return joinNode.getCondition(); }
    return null;
  }
  


  void setIgnoreValue(boolean ignoreSetValue)
  {
    this._ignoreSetValue = ignoreSetValue;
  }
  
  /**
   * Column 0 has no case, so edits to the tree column change nothing. Join type and condition are
   * stored through toString, which throws on a null value, while the table columns keep the value
   * object as it is.
   */
  public void setValueAt(Object aValue, Object node, int column)
  {
    if (this._ignoreSetValue)
    {
      this._ignoreSetValue = false;
      return;
    }
    
    JoinNode joinNode = (JoinNode)node;
    switch (column) {
    case 1: 
      joinNode.setLeftTable(aValue);
      break;
    case 2: 
      joinNode.setJoinType(aValue.toString());
      break;
    case 3: 
      joinNode.setRightTable(aValue);
      break;
    case 4: 
      joinNode.setCondition(aValue.toString());
      break;
    }
    
  }
  
  protected Object[] getChildren(Object node)
  {
    return ((JoinNode)node).getChildren();
  }
  





  /**
   * A null parent means the root, which adds a new comma-separated chain. The insert event carries
   * the parent's path and the given index.
   */
  public void insertNodeInto(JoinNode newChild, JoinNode parent, int index)
  {
    JoinNode node = parent;
    if (node == null) {
      node = (JoinNode)this.root;
    }
    
    newChild.setParent(node);
    node.insert(newChild, index);
    
    int[] newIndexs = new int[1];
    Object[] nodes = new Object[1];
    
    newIndexs[0] = index;
    nodes[0] = newChild;
    
    fireTreeNodesInserted(this, node.getPath(), newIndexs, nodes);
  }
  





  /**
   * Adds to the bottom of the last chain with an explicit join type, condition and table type;
   * type 1 is what this class uses for nested join models.
   */
  public void appendTable(TableModel newChild, int rightTableType, String joinType, String joinCond)
  {
    appendTable(getLastNode(), newChild, rightTableType, joinType, joinCond);
  }
  
  public void appendTable(TableModel newChild) {
    appendTable(getLastNode(), newChild);
  }
  



  /**
   * Chooses the join from the tables already in the last chain. With none, type and condition stay
   * empty. Otherwise newChild is asked for a join condition against each other table in list
   * order, and the first non-empty one is used with "JOIN", falling back to "CROSS JOIN" with no
   * condition. Example: list [T2, T1], where newChild has a condition with T2 but not with T1,
   * gives JOIN on the T2 condition.
   */
  JoinNode appendTable(JoinNode aParent, TableModel newChild)
  {
    String joinCond = "";
    String joinType = "";
    List tableList = getTableList();
    int size = tableList.size();
    if (size > 0) {
      joinType = "CROSS JOIN";
      for (int i = 0; i < size; i++) {
        TableModel tableModel = (TableModel)tableList.get(i);
        if (newChild != tableModel)
        {
          joinCond = newChild.getJoinCondition(tableModel);
          if (joinCond.length() > 0) {
            joinType = "JOIN";
            break;
          }
        }
      }
    }
    
    return appendTable(aParent, newChild, 0, joinType, joinCond);
  }
  
  /**
   * With a parent there are three cases. A top-level node with an empty left slot takes newChild
   * on the left, storing the given type as its left type and clearing join type and condition. A
   * node with an empty right slot takes newChild on the right with the given join. A full node
   * gets a new child at index 0 with an empty left and newChild on the right. A null parent starts
   * a new chain at index 0 of the root with newChild on the left. The returned node is where the
   * next append should continue.
   */
  private JoinNode appendTable(JoinNode aParent, Object newChild, int rightTableType, String joinType, String joinCond) {
    JoinNode newNode = null;
    if (aParent != null) {
      if ((aParent.getParent() == this.root) && (aParent.getLeftTable().toString().length() == 0))
      {
        aParent.setLeftTable(newChild);
        aParent.setLeftTableType(rightTableType);
        aParent.setJoinType("");
        aParent.setCondition("");
        
        int[] newIndexes = new int[1];
        Object[] nodes = new Object[1];
        newIndexes[0] = getIndexOfChild((JoinNode)this.root, aParent);
        nodes[0] = aParent;
        fireTreeNodesChanged(this, aParent.getPath(), newIndexes, nodes);
        return aParent; }
      if (aParent.getRightTable().toString().length() == 0)
      {
        aParent.setRightTable(newChild);
        aParent.setRightTableType(rightTableType);
        aParent.setJoinType(joinType);
        aParent.setCondition(joinCond);
        
        int[] newIndexes = new int[1];
        Object[] nodes = new Object[1];
        newIndexes[0] = getIndexOfChild((JoinNode)this.root, aParent);
        nodes[0] = aParent;
        fireTreeNodesChanged(this, aParent.getPath(), newIndexes, nodes);
        return aParent;
      }
      newNode = new JoinNode(this, new DefaultTableModel(""), 0, newChild, 0, joinType, joinCond);
      
      int childIndex = 0;
      insertNodeInto(newNode, aParent, childIndex);
    } else {
      newNode = new JoinNode(this, newChild, 0, new DefaultTableModel(""), 0, joinType, joinCond);
      
      int childIndex = 0;
      insertNodeInto(newNode, aParent, childIndex);
    }
    return newNode;
  }
  







  /**
   * Overwrites the condition of the bottom node of the last chain, and does nothing when the model
   * has no chains.
   */
  public void appendCondition(String joinCond)
  {
    JoinNode lastNode = getLastNode();
    
    if (lastNode != null) lastNode.setCondition(joinCond);
  }
  






  /**
   * Moves the bottom join of the last chain into a new nested join model. If the bottom node's
   * left slot is empty, that node is removed from its parent, and the parent's right table becomes
   * the nested model holding the parent's old right table and the node's join. Example: T1 JOIN T2
   * with a child (empty) CROSS JOIN T3 becomes T1 JOIN ( T2 CROSS JOIN T3 ), keeping the parent's
   * join type and condition. A bottom node with a real left table below the top of its chain is
   * rewritten in place as crossJoinStr, with an empty left, the nested model on the right and no
   * condition.
   */
  public void makeLastNodeNested(String crossJoinStr)
  {
    JoinNode lastNode = getLastNode();
    if (lastNode != null) {
      JoinNode aParent = lastNode;
      
      Object leftTable = lastNode.getLeftTable();
      
      boolean removeEmptyNode = false;
      boolean moveLeftTable = false;
      if ((leftTable instanceof DefaultTableModel)) {
        if (((DefaultTableModel)leftTable).toString().length() == 0) {
          removeEmptyNode = true;
          aParent = lastNode.getParent();
          leftTable = aParent.getRightTable();
        } else if (lastNode.getParent() != this.root) {
          moveLeftTable = true;
          aParent = lastNode.getParent();
        }
      }
      
      JoinNode newNode = new JoinNode(this, (TableModel)leftTable, 0, (TableModel)lastNode.getRightTable(), 0, lastNode.getJoinType(), lastNode.getCondition());
      
      // Placing the copied join under the fresh model's root makes it print inside "( ... )" when
      // that model renders its statement.
      DefaultJoinModel nestedModel = new DefaultJoinModel(true);
      nestedModel.insertNodeInto(newNode, null, 0);
      
      if (removeEmptyNode) {
        aParent.remove(0);
        newNode = null;
        
        aParent.setRightTable(nestedModel);
        
        aParent.setRightTableType(1);
      } else if (moveLeftTable) {
        lastNode.setLeftTable(new DefaultTableModel(""));
        
        lastNode.setLeftTableType(0);
        
        lastNode.setJoinType(crossJoinStr);
        
        lastNode.setRightTable(nestedModel);
        
        lastNode.setRightTableType(1);
        
        lastNode.setCondition("");
      }
    }
  }
  




  /**
   * Takes the root's last child and follows first children to the bottom of that chain. Returns
   * null when the root has no children.
   */
  public JoinNode getLastNode()
  {
    JoinNode node = null;
    
    node = (JoinNode)this.root;
    int childCount = node.getChildCount();
    if (childCount > 0) {
      node = (JoinNode)node.getChildren()[(childCount - 1)];
      while (node.getChildren().length > 0) {
        node = (JoinNode)node.getChildren()[0];
      }
    }
    else
      node = null;
    return node;
  }
  




  /**
   * Throws when the node has no parent. The removal event carries the index the node had before it
   * was removed, and the node's descendants leave with it.
   */
  public void removeNodeFromParent(JoinNode aNode)
  {
    JoinNode parent = aNode.getParent();
    
    if (parent == null) {
      throw new IllegalArgumentException("Node does not have a parent.");
    }
    

    int[] childIndices = new int[1];
    Object[] removedArray = new Object[1];
    
    childIndices[0] = parent.getIndex(aNode);
    parent.remove(childIndices[0]);
    removedArray[0] = aNode;
    fireTreeNodesRemoved(this, parent.getPath(), childIndices, removedArray); }
  
  /**
   * Walks each chain down its first-child links, from the last chain backwards, looking for aTable
   * by identity in the left or right slot. Nested models found in either slot on the way are
   * searched recursively. When the table is found, that node and everything below it are removed,
   * and the other tables collected along the way are appended again from the removed node's
   * parent. This lets the chain rejoin without the table.
   */
  public void removeTable(TableModel aTable)
  {
    Object[] joinNodes = ((JoinNode)this.root).getChildren();
    for (int i = ((JoinNode)this.root).getChildCount() - 1; i > -1; i--) {
      JoinNode jNode = (JoinNode)joinNodes[i];
      boolean foundNode = false;
      // Tables that were joined in the removed chain; they are appended again afterwards
      List nestNodes = new ArrayList();
      do {
        if (!foundNode) {
          Object o = jNode.getLeftTable();
          if ((o instanceof TableModel)) {
            if (o == aTable) {
              // At the bottom of a chain only the node's other table is kept. Otherwise every
              // non-empty left and right table from this node downward, except aTable, is
              // collected, so tables joined lower in the chain are not lost.
              foundNode = true;
              if ((jNode.getChildCount() == 0) && (jNode.getRightTable().toString().length() > 0)
                  && (jNode.getRightTable() != aTable)) {
                nestNodes.add(jNode.getRightTable());
              }
              if (jNode.getChildCount() > 0) {
                JoinNode eJNode = jNode;
                while (eJNode != null) {
                  if ((eJNode.getLeftTable().toString().length() > 0) && (eJNode.getLeftTable() != aTable)) {
                    nestNodes.add(eJNode.getLeftTable());
                  }
                  if ((eJNode.getRightTable().toString().length() > 0) && (eJNode.getRightTable() != aTable)) {
                    nestNodes.add(eJNode.getRightTable());
                  }
                  Object[] children = eJNode.getChildren();
                  if ((children != null) && (children.length > 0)) {
                    eJNode = (JoinNode)children[0];
                  } else {
                    eJNode = null;
                  }
                }
              }
            }
          } else if ((o instanceof DefaultJoinModel)) {
            ((DefaultJoinModel)o).removeTable(aTable);
          }
        }
        // Same search on the right slot, run only when the left slot did not match.
        if (!foundNode) {
          Object o = jNode.getRightTable();
          if ((o instanceof TableModel)) {
            if (o == aTable) {
              foundNode = true;
              if ((jNode.getChildCount() == 0) && (jNode.getLeftTable().toString().length() > 0)
                  && (jNode.getLeftTable() != aTable)) {
                nestNodes.add(jNode.getLeftTable());
              }
              if (jNode.getChildCount() > 0) {
                JoinNode eJNode = jNode;
                while (eJNode != null) {
                  if ((eJNode.getLeftTable().toString().length() > 0) && (eJNode.getLeftTable() != aTable)) {
                    nestNodes.add(eJNode.getLeftTable());
                  }
                  if ((eJNode.getRightTable().toString().length() > 0) && (eJNode.getRightTable() != aTable)) {
                    nestNodes.add(eJNode.getRightTable());
                  }
                  Object[] children = eJNode.getChildren();
                  if ((children != null) && (children.length > 0)) {
                    eJNode = (JoinNode)children[0];
                  } else {
                    eJNode = null;
                  }
                }
              }
            }
          } else if ((o instanceof DefaultJoinModel)) {
            ((DefaultJoinModel)o).removeTable(aTable);
          }
        }
        // Matching is a substring test on the table's toString text, so removing a table shown as
        // "emp" also clears a condition such as "employee.id = d.id".
        if ((!foundNode) && (jNode.getCondition().indexOf(aTable.toString()) != -1)) {
          jNode.setCondition("");
        }
        // Reappending starts from the removed node's parent, or from a new chain when that parent
        // is the root, and each append returns the node to continue from. Table models get an
        // automatically chosen join, while any other collected value is added as type 1 with CROSS
        // JOIN and no condition.
        if (foundNode) {
          JoinNode parent = jNode.getParent();
          removeNodeFromParent(jNode);
          if (parent.isRoot()) {
            parent = null;
          }
          int size = nestNodes.size();
          for (int j = 0; j < size; j++) {
            if ((nestNodes.get(j) instanceof TableModel)) {
              parent = appendTable(parent, (TableModel)nestNodes.get(j));
            } else {
              parent = appendTable(parent, nestNodes.get(j), 1, "CROSS JOIN", "");
            }
          }
        } else if (jNode.getChildren().length > 0) {
          jNode = (JoinNode)jNode.getChildren()[0];
        } else {
          // Reaching the bottom without a match ends this chain's walk, since foundNode also
          // serves as the loop's stop flag.
          foundNode = true;
        }
      } while (!foundNode);
    }
  }
  
  /**
   * Empties the model chain by chain, clearing nested models in either slot first. Top-level nodes
   * are detached from the root by index and deeper ones from their parent at index 0, with their
   * parent link set to null. No tree events are fired.
   */
  void clear()
  {
    Object[] joinNodes = ((JoinNode)this.root).getChildren();
    for (int i = ((JoinNode)this.root).getChildCount() - 1; i > -1; i--) {
      JoinNode node = (JoinNode)joinNodes[i];
      do {
        Object leftTable = node.getLeftTable();
        if ((leftTable instanceof DefaultJoinModel)) {
          ((DefaultJoinModel)leftTable).clear();
        }
        Object rightTable = node.getRightTable();
        if ((rightTable instanceof DefaultJoinModel)) {
          ((DefaultJoinModel)rightTable).clear();
        }
        
        if (node.getParent() == this.root) {
          node.getParent().remove(i);
          node.setParent(null);
        } else {
          node.getParent().remove(0);
          node.setParent(null);
        }
        if (node.getChildren().length > 0) {
          node = (JoinNode)node.getChildren()[0];
        }
      } while (node.getChildren().length > 0);
    }
  }
  
  /**
   * An empty nested model returns "Nested Join" instead of the empty string getJoinStatement would
   * give.
   */
  public String toString()
  {
    if ((this._nested) && (((JoinNode)this.root).getChildCount() == 0)) {
      return "Nested Join";
    }
    return getJoinStatement();
  }
  
  /**
   * In each chain, the nodes' toJoin texts are concatenated, with every node but the last closed
   * by " )" and a matching "( " prefixed, so earlier joins group first. Example: nodes N1, N2, N3
   * give "( ( " + N1 + " )" + N2 + " )" + N3. Chains are separated by ",\n", and an empty root
   * gives "".
   */
  public String getJoinStatement()
  {
    StringBuffer statement = new StringBuffer(200);
    StringBuffer join = new StringBuffer(100);
    StringBuffer nested = new StringBuffer();
    
    int count = ((JoinNode)this.root).getChildCount();
    if (count == 0) return "";
    if (!this._nested) statement.append("FROM "); else
      statement.append("( ");
    Object[] joinNodes = ((JoinNode)this.root).getChildren();
    for (int i = 0; i < count; i++) {
      JoinNode node = (JoinNode)joinNodes[i];
      while (node.getChildren().length > 0) {
        join.append(node.toJoin()).append(" )");
        nested.append("( ");
        node = (JoinNode)node.getChildren()[0];
      }
      join.append(node.toJoin());
      // Both buffers are reset after each chain so its parentheses do not carry into the next one.
      if (i < ((JoinNode)this.root).getChildCount() - 1) {
        statement.append(nested).append(join).append(",\n");
        join = new StringBuffer(100);
        nested = new StringBuffer();
      } else {
        statement.append(nested).append(join);
      }
    }
    
    if (this._nested) statement.append(" )");
    return statement.toString();
  }
  
  /**
   * Builds the same grouping for an explicit node array, but skips nodes[0] and closes every
   * remaining node, the last included. Example: three nodes give "( ( " + nodes[1] + " )" +
   * nodes[2] + " )"; fewer than two nodes give "".
   */
  String getJoinStatement(JoinNode[] nodes)
  {
    StringBuffer statement = new StringBuffer(200);
    StringBuffer join = new StringBuffer(100);
    StringBuffer nested = new StringBuffer();
    
    for (int i = 1; i < nodes.length; i++) {
      nested.append("( ");
      join.append(nodes[i].toJoin()).append(" )");
    }
    statement.append(nested).append(join);
    return statement.toString();
  }
  
  /**
   * The root and the tree column are never editable. The left-expression column is editable only
   * on top-level nodes, because deeper nodes show the icon there.
   */
  public boolean isCellEditable(Object node, int column)
  {
    boolean flag = true;
    
    JoinNode jNode = (JoinNode)node;
    if (jNode.isRoot()) return false;
    Class columnClass = getColumnClass(column);
    if (columnClass == TreeTableModel.class)
    {
      flag = false;
    }
    else if ((column == 1) && (!jNode.getParent().isRoot())) {
      flag = false;
    }
    return flag;
  }
  

  /**
   * Lists only the tables of the last chain, which is the set appendTable searches for join
   * conditions.
   */
  public List getTableList()
  {
    return getTableList(getLastNode());
  }
  
  /**
   * Climbs from start through parents up to the root, adding each node's right table and then its
   * left table when non-empty. Any slot value that is not a DefaultTableModel is cast to
   * DefaultJoinModel, and its own last chain is listed in its place. Example: T1 JOIN T2 with a
   * child (empty) CROSS JOIN T3, started at the child, gives [T3, T2, T1].
   */
  private List getTableList(JoinNode start)
  {
    List list = new ArrayList();
    JoinNode node = start;
    while ((node != null) && (node != this.root)) {
      if (node.getRightTable().toString().length() > 0) {
        if ((node.getRightTable() instanceof DefaultTableModel)) {
          list.add(node.getRightTable());
        }
        else
          list.addAll(getTableList(((DefaultJoinModel)node.getRightTable()).getLastNode()));
      }
      if (node.getLeftTable().toString().length() > 0) {
        if ((node.getLeftTable() instanceof DefaultTableModel)) {
          list.add(node.getLeftTable());
        }
        else {
          list.addAll(getTableList(((DefaultJoinModel)node.getLeftTable()).getLastNode()));
        }
      }
      node = node.getParent();
    }
    return list;
  }
  
  /**
   * Replaces dest's root and rebuilds src's chains node by node, passing src's table values,
   * types, join types and conditions straight to new nodes owned by dest. The insertNodeInto calls
   * fire insert events on dest.
   */
  public static void copy(DefaultJoinModel src, DefaultJoinModel dest)
  {
    dest._nested = src._nested;
    
    JoinNode rootNode = (JoinNode)src.root;
    dest.root = new JoinNode(dest, rootNode.getLeftTable(), rootNode.getLeftTableType(), rootNode.getRightTable(), rootNode.getRightTableType(), rootNode.getJoinType(), rootNode.getCondition(), true);
    



    Object[] children = rootNode.getChildren();
    int count = rootNode.getChildCount();
    
    for (int i = 0; i < count; i++) {
      JoinNode child = (JoinNode)children[i];
      JoinNode newChild = new JoinNode(dest, child.getLeftTable(), child.getLeftTableType(), child.getRightTable(), child.getRightTableType(), child.getJoinType(), child.getCondition());
      






      // Each chain goes in at its own index, which keeps src's chain order. Its deeper nodes are
      // then inserted at index 0 under the previously copied node, rebuilding the first-child
      // chain.
      dest.insertNodeInto(newChild, null, i);
      
      while (child.getChildren().length > 0) {
        child = (JoinNode)child.getChildren()[0];
        JoinNode newChild1 = new JoinNode(dest, child.getLeftTable(), child.getLeftTableType(), child.getRightTable(), child.getRightTableType(), child.getJoinType(), child.getCondition());
        






        dest.insertNodeInto(newChild1, newChild, 0);
        newChild = newChild1;
      }
    }
  }
  

  /**
   * Rewrites non-empty conditions along each chain's first children through
   * QueryEditor.replaceString. Conditions inside nested models held in table slots are not
   * visited.
   */
  public void changeTableNameInOnCondition(String oldName, String newName)
  {
    JoinNode node = (JoinNode)this.root;
    
    int count = node.getChildCount();
    for (int i = 0; i < count; i++) {
      JoinNode child = (JoinNode)node.getChildren()[i];
      
      if (child.getCondition().length() > 0) {
        child.setCondition(QueryEditor.replaceString(child.getCondition(), oldName, newName));
      }
      
      while (child.getChildren().length > 0) {
        child = (JoinNode)child.getChildren()[0];
        if (child.getCondition().length() > 0) {
          child.setCondition(QueryEditor.replaceString(child.getCondition(), oldName, newName));
        }
      }
    }
  }
}
