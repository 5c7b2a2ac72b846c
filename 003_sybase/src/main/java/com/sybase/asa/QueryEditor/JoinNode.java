package com.sybase.asa.QueryEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * A JoinNode represents one join statement in a tree structure.
 */
public class JoinNode
{
    /**
     * Codes for _leftTableType and _rightTableType.
     */
    static final int TABLE = 0;
    static final int NESTED_JOIN = 1;

    DefaultJoinModel _joinModel;
    Object _leftTable;
    int _leftTableType;
    Object _rightTable;
    int _rightTableType;
    String _joinType;
    String _condition;
    List _children = new ArrayList(1);
    JoinNode _parent = null;
    boolean _root;

    JoinNode(DefaultJoinModel model, Object leftTable, int leftType,
             Object rightTable, int rightType, String joinType,
             String condition)
    {
        // Nodes built this way are never root.
        this(model, leftTable, leftType, rightTable, rightType, joinType, condition, false);
    }

    JoinNode(DefaultJoinModel model, Object leftTable, int leftType,
             Object rightTable, int rightType, String joinType,
             String condition, boolean root)
    {
        _joinModel = model;
        _leftTable = leftTable;
        _leftTableType = leftType;
        _rightTable = rightTable;
        _rightTableType = rightType;
        // _parent is still null here, so the nodeChanged call inside setJoinType fires no event.
        setJoinType(joinType);
        _condition = condition;
        _root = root;
    }

    public String toString()
    {
        // Only the root shows text, its left table; every other node shows an empty string.
        if (isRoot())
            return _leftTable.toString();
        else
            return "";
    }

    /**
     * Generate the join string.
     */
    public String toJoin()
    {
        StringBuffer final_result = new StringBuffer(100);
        StringBuffer right_result = new StringBuffer(100);

        // add the tables.
        toJoin(_leftTable, final_result);
        toJoin(_rightTable, right_result);

        String on_line = "";
        // CROSS JOIN and the comma join never get an ON clause; neither does a null or empty
        // condition. Example: "A", "LEFT OUTER JOIN", "B", "a.x = b.x" gives "A LEFT OUTER JOIN B
        // ON a.x = b.x".
        if (!_joinType.equals("CROSS JOIN") && !_joinType.equals(","))
        {
            if (_condition != null && _condition.length() > 0)
                on_line = new StringBuffer(" ON ")
                          .append(_condition)
                          .toString();
        }

        // Join ALWAYS goes from the left to the right.
        return new StringBuffer(final_result.toString())
               .append(" ")
               .append(_joinType)
               .append(" ")
               .append(right_result.toString())
               .append(on_line)
               .toString();
    }

    /**
     * This method add the correct information to the buffer.
     * Applies only to TableModel and DefaultJoinModel.
     */
    private static void toJoin(Object left_table, StringBuffer result)
    {
        // Any object that is neither a TableModel nor a DefaultJoinModel appends nothing.
        if (left_table instanceof TableModel)
        {
            String name = ((TableModel) left_table).getName();
            String alias = ((TableModel) left_table).getAlias();
            // An empty name adds no table text, yet computed column aliases are still appended.
            if (name != null && name.length() > 0)
                if (alias != null && alias.length() > 0)
                    result.append(((TableModel) left_table).getQuotedName())
                    .append(" AS ")
                    .append(alias);
                else
                    result.append(((TableModel) left_table).getQuotedName());

            if (((TableModel) left_table).isComputed())
            {
                List columns = ((TableModel) left_table).getColumnAliases();
                // Aliases c1 and c2 give "( c1, c2 )".
                if (columns.size() > 0)
                {
                    result.append("( ");
                    for (int i=0, size=columns.size(); i<size; i++)
                    {
                        if (i>0)
                            result.append(", ");
                        result.append(columns.get(i));
                    }
                    result.append(" )");
                }
            }
        }
        else if (left_table instanceof DefaultJoinModel)
            result.append(((DefaultJoinModel) left_table).getJoinStatement());
    }

    public JoinNode getParent()
    {
        return _parent;
    }

    protected Object[] getChildren()
    {
        // Returns a new array; changing it leaves _children untouched.
        return _children.toArray();
    }

    public JoinNode[] getPath()
    {
        return getPathToRoot(this, 0);
    }

    protected JoinNode[] getPathToRoot(JoinNode aNode, int depth)
    {
        JoinNode[] retNodes;
        // This method recurses, traversing towards the root in order
        // size the array. On the way back, it fills in the nodes,
        // starting from the root and working back to the original node.

        /* Check for null, in case someone passed in a null node, or
                  they passed in an element that isn't rooted at root. */
        if (aNode == null)
        {
            // Null comes back only when the first node given is null. The path ends where _parent
            // is null, whatever _root says.
            if (depth == 0)
                return null;
            else
                retNodes = new JoinNode[depth];
        }
        else
        {
            depth++;
            retNodes = getPathToRoot(aNode.getParent(), depth);
            // For root R, child C and grandchild G, the array has length 3 and holds R at 0, C at
            // 1, G at 2.
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }

    /**
     * This function is called every time a JoinNode is changed.
     */
    protected void nodeChanged()
    {
        JoinNode parent = getParent();
        // Nodes with no parent, including the root, send no tree event.
        if (parent != null)
        {
            JoinNode[] p = parent.getPath();
            int index = _joinModel.getIndexOfChild(parent, this);
            int[] indexes =
            {index};
            Object[] cs =
            {this};
            _joinModel.fireTreeNodesChanged(_joinModel, p, indexes, cs);
        }
    }

    /**
     * Insert a new child at the specified index.
     */
    void insert(JoinNode newChild, int childIndex)
    {
        // childIndex must be from 0 to getChildCount(), or ArrayList throws
        // IndexOutOfBoundsException. The event that follows reports this node, not newChild, and
        // only when this node has a parent.
        _children.add(childIndex, newChild);
        newChild.setParent(this);
        nodeChanged();
    }

    /**
     * This sets the parent of this node.
     */
    void setParent(JoinNode newParent)
    {
        _parent = newParent;
    }

    /**
     * This returns the number of children.
     */
    int getChildCount()
    {
        return _children.size();
    }

    /**
     * This returns the index of the specified child.
     */
    int getIndex(JoinNode child)
    {
        return _children.indexOf(child);
    }

    /**
     * This removes the node at the specified index
     */
    void remove(int index)
    {
        // Leaves the removed child's _parent as it was and sends no event.
        _children.remove(index);
    }

    /**
     * Returns true if this node is the root.
     */
    boolean isRoot()
    {
        return _root;
    }

    void setLeftTable(Object table)
    {
        _leftTable = table;
        nodeChanged();
    }

    Object getLeftTable()
    {
        return _leftTable;
    }

    void setRightTable(Object table)
    {
        _rightTable = table;
        nodeChanged();
    }

    Object getRightTable()
    {
        return _rightTable;
    }

    void setJoinType(String joinType)
    {
        _joinType = joinType;
        nodeChanged();
    }

    String getJoinType()
    {
        return _joinType;
    }

    void setLeftTableType(int type)
    {
        // Unlike the table and join type setters, the type and condition setters send no change
        // event.
        _leftTableType = type;
    }

    int getLeftTableType()
    {
        return _leftTableType;
    }

    void setRightTableType(int type)
    {
        _rightTableType = type;
    }

    int getRightTableType()
    {
        return _rightTableType;
    }

    void setCondition(String condition)
    {
        _condition = condition;
    }

    String getCondition()
    {
        return _condition;
    }
}
