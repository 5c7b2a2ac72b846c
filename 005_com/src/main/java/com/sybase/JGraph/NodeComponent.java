package com.sybase.JGraph;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * The component that shows a Node in a JGraph.
 */
public interface NodeComponent extends NodeListener {
    public Node getAssociatedNode();

    public Dimension getPreferredSize();

    public Dimension getMinSize();

    public void setSelected(boolean selected);

    /** Called when the user opens (double-clicks) the node. */
    public void open();

    public void setPopup(JPopupMenu popup);

    public void showPopup(Component src, int x, int y);

    public void disableMouseListeners();

    public void reenableMouseListeners();

    public void addBoundListener(NodeComponentListener listener);

    public void removeBoundListener(NodeComponentListener listener);

    public void addFocusListener(NodeComponentListener listener);

    public void removeFocusListener(NodeComponentListener listener);

    /** The Swing component itself. */
    public JComponent getJComponent();

    public void destroy();
}
