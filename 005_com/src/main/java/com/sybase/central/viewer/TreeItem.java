/*
 * Wraps one SCContainer as a Swing MutableTreeNode, so the container's attributes, display name
 * and icons drive how the node is drawn in a tree. Children sit in a local Vector, and the parent
 * link is a separate field. Inserting or removing a child does not touch that child's parent link,
 * and setting a parent does not add the node to that parent's list, so callers must keep both
 * sides in step themselves. The expanded, selected and opened flags are plain state that the
 * viewer sets and reads; this node never changes them on its own.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

class TreeItem implements MutableTreeNode {
    private boolean _isExpanded;
    private boolean _isSelected;
    private boolean _hasBeenOpened = false;
    private SCContainer _cont;
    private ContainerListener _containerListener;
    private MutableTreeNode _parent;
    /**
     * Holds the child nodes in display order; getIndex and getChildAt go by position in this
     * Vector, and 5 is only its starting capacity.
     */
    private Vector<TreeNode> _children = new Vector<TreeNode>(5);
    private Icon _closedImage = null;
    private Icon _openedImage = null;

    /**
     * The parent is recorded but this node is not added to the parent's children, so the caller
     * must also insert it there.
     */
    TreeItem(SCContainer container, TreeItem parent) {
        _cont = container;
        _parent = parent;
    }

    /**
     * Only the child list changes; the child's own parent link stays as it was until setParent is
     * called on it.
     */
    public void insert(MutableTreeNode child, int index) {
        _children.insertElementAt(child, index);
    }

    public void remove(int index) {
        _children.removeElementAt(index);
    }

    public void remove(MutableTreeNode node) {
        _children.removeElement(node);
    }

    /**
     * Clears only this node's link; the former parent still lists it until remove is called on
     * that parent.
     */
    public void removeFromParent() {
        _parent = null;
    }

    public void setParent(MutableTreeNode newParent) {
        _parent = newParent;
    }

    public void setUserObject(Object object) {
        _cont = (SCContainer) object;
    }

    public Enumeration children() {
        return _children.elements();
    }

    public boolean getAllowsChildren() {
        // bit 1 of the container attributes marks containers that allow children
        return (_cont.getAttributes() & 1)
                != 0;
    }

    public TreeNode getChildAt(int childIndex) {
        return _children.elementAt(childIndex);
    }

    public int getChildCount() {
        return _children.size();
    }

    public int getIndex(TreeNode node) {
        return _children.indexOf(node);
    }

    public TreeNode getParent() {
        return _parent;
    }

    /**
     * Derived from the container's attribute flag rather than the child count, so a node whose
     * container allows children is never a leaf, even while it has no children yet.
     */
    public boolean isLeaf() {
        return !getAllowsChildren();
    }

    public String toString() {
        // Reads the name from the container, so a node built with a null container throws here.
        return _cont.getDisplayName(0);
    }

    public SCContainer getContainer() {
        return _cont;
    }

    public Icon getOpenedImage() {
        // The icon is fetched again from the container on every call and cached; with a null
        // container the last cached icon (initially null) is returned.
        if (_cont != null)
            _openedImage = _cont.getImage(true);

        return _openedImage;
    }

    public Icon getClosedImage() {
        if (_cont != null)
            _closedImage = _cont.getImage(false);

        return _closedImage;
    }

    public boolean hasBeenOpened() {
        return _hasBeenOpened;
    }

    public void setOpened(boolean hasBeenOpened) {
        _hasBeenOpened = hasBeenOpened;
    }

    public void setExpanded(boolean isExpanded) {
        _isExpanded = isExpanded;
    }

    public boolean isExpanded() {
        return _isExpanded;
    }

    public void setSelected(boolean isSelected) {
        _isSelected = isSelected;
    }

    public boolean isSelected() {
        return _isSelected;
    }

    /**
     * Builds the chain from the root down to this node by recursing up the parents, which must all
     * be TreeItems because of the cast. Example: for root R, child A and grandchild B, B asks A, A
     * asks R, R returns [R], A returns [R, A], and B returns [R, A, B].
     */
    public TreeItem[] getPath() {
        TreeNode parent = getParent();

        if (parent == null) {
            TreeItem[] ret = new TreeItem[1];
            ret[0] = this;

            return ret;
        } else {
            TreeItem[] near = ((TreeItem) parent).getPath();
            TreeItem[] ret = new TreeItem[near.length + 1];

            System.arraycopy(near, 0, ret, 0, near.length);

            ret[near.length] = this;

            return ret;
        }
    }

    void setContainerListener(ContainerListener listener) {
        _containerListener = listener;
    }

    ContainerListener getContainerListener() {
        return _containerListener;
    }
}
