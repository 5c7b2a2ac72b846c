package com.sybase.JGraph;

import java.awt.Component;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Shows a Connection in a JGraph: a line (or, for a loop, an ellipse)
 * between the components of its nodes, arrow heads and a label. It follows
 * the moves of the node components it joins.
 */
public interface ConnectionComponent extends NodeComponentListener {
    public Connection getAssociatedConnection();

    /** The line drawn, or null for a loop. */
    public Line2D getLine();

    /** The ellipse drawn for a loop, or null. */
    public Ellipse2D getEllipse();

    /** The arrow head at the destination, or null. */
    public Polygon getArrowHead1();

    /** The arrow head at the origin, or null. */
    public Polygon getArrowHead2();

    public Point2D getArrowTip1();

    /** The label of the connection. */
    public JComponent getJComponent();

    public Point getAbsOriginPosition();

    public Point getAbsDestPosition();

    public Point getRelOriginPosition();

    public Point getRelDestPosition();

    public void setAbsOriginPosition(Point position);

    public void setAbsDestPosition(Point position);

    public void setRelOriginPosition(Point position);

    public void setRelDestPosition(Point position);

    public void setSelected(boolean selected);

    /** Called when the user opens (double-clicks) the connection. */
    public void open();

    public void setPopup(JPopupMenu popup);

    public void showPopup(Component component, int x, int y);

    public void addMouseListener(MouseListener listener);

    public void removeMouseListener(MouseListener listener);

    public void addAnchorListener(ConnectionComponentListener listener);

    public void removeAnchorListener(ConnectionComponentListener listener);

    public void addFocusListener(ConnectionComponentListener listener);

    public void removeFocusListener(ConnectionComponentListener listener);

    public boolean isOriginArrowDrawn();

    public void setOriginArrowDrawn(boolean drawn);

    public void destroy();
}
