package com.sybase.sqlanywhere.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a SQLAnyTree. It holds an item (usually SQLAnyIconTextUserData)
 * whose text and icon are shown.
 */
public class SQLAnyTreeNode extends DefaultMutableTreeNode {

  /**
   * @param item           the item shown
   * @param allowsChildren false for a leaf
   */
  public SQLAnyTreeNode(Object item, boolean allowsChildren) {
    super(item, allowsChildren);
  }

  /**
   * Returns the user data of the item, or null if it has none.
   */
  public Object getUserData() {
    Object item = getUserObject();
    return item instanceof SQLAnyUserDataable ? ((SQLAnyUserDataable)item).getUserData() : null;
  }
}
