package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * A tree of SQLAnyTreeNodes under an invisible root, drawn with the icons
 * of their items and shown in the scroll pane returned by getScrollPane().
 * A node that allows children shows as expandable even before any are
 * added, so they can be filled in when it is first expanded.
 */
public class SQLAnyTree extends JTree {

  private DefaultTreeModel _model;
  private JScrollPane _scrollPane;

  public SQLAnyTree() {
    super(new DefaultTreeModel(null, true));
    _model = (DefaultTreeModel)getModel();
    _model.setRoot(createNode(null, true));
    setRootVisible(false);
    setShowsRootHandles(true);
    setCellRenderer(new DefaultTreeCellRenderer() {
      public Component getTreeCellRendererComponent(JTree tree, Object value,
          boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        Object item = value instanceof SQLAnyTreeNode ?
            ((SQLAnyTreeNode)value).getUserObject() : null;
        if (item instanceof SQLAnyIconable) {
          Icon icon = ((SQLAnyIconable)item).getIcon();
          if (icon != null) {
            setIcon(icon);
          }
        }
        return this;
      }
    });
  }

  /**
   * Creates the nodes of the tree, the root included; a subclass may
   * create nodes of its own class.
   */
  protected SQLAnyTreeNode createNode(Object item, boolean allowsChildren) {
    return new SQLAnyTreeNode(item, allowsChildren);
  }

  public JScrollPane getScrollPane() {
    if (_scrollPane == null) {
      _scrollPane = new JScrollPane(this);
    }
    return _scrollPane;
  }

  public SQLAnyTreeNode getRoot() {
    return (SQLAnyTreeNode)_model.getRoot();
  }

  /**
   * Adds a node for an item as the last child of a parent.
   *
   * @param item   the item shown
   * @param parent the parent node
   * @param isLeaf true if the node never has children
   * @return the new node
   */
  public SQLAnyTreeNode addNode(Object item, SQLAnyTreeNode parent, boolean isLeaf) {
    SQLAnyTreeNode node = createNode(item, !isLeaf);
    _model.insertNodeInto(node, parent, parent.getChildCount());
    return node;
  }

  public SQLAnyTreeNode getChild(SQLAnyTreeNode parent, int index) {
    return (SQLAnyTreeNode)_model.getChild(parent, index);
  }

  public int getChildCount(SQLAnyTreeNode parent) {
    return _model.getChildCount(parent);
  }

  public void removeNodeFromParent(SQLAnyTreeNode node) {
    _model.removeNodeFromParent(node);
  }

  public boolean isSelectionEmpty() {
    return getSelectionModel().isSelectionEmpty();
  }
}
