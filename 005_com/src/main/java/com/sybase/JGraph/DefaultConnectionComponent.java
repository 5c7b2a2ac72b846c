/*
 * Computes and holds the on-screen geometry of one connection between two node components: a
 * straight line clipped to both node rectangles, or an ellipse when the connection is a loop, plus
 * arrowhead triangles and a JLabel placed on the shape. Anchors are stored relative to each node,
 * and setShape rebuilds the line or ellipse, the label bounds and both arrowheads from them.
 * setShape reruns whenever an anchor is set, a node's bounds change, selection or the label text
 * changes, or the origin arrow is toggled. The constructor registers listeners on the connection,
 * GraphProperties and both nodes, and destroy removes them and clears the fields. Explicit anchor
 * changes notify anchor listeners, and focus events on the label are forwarded to focus listeners.
 */
package com.sybase.JGraph;

import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.EventObject;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

public class DefaultConnectionComponent
    implements ConnectionComponent
{
	/**
	 * Set once by destroy. Only destroy and setSelected check it; the other methods dereference
	 * fields that destroy has set to null.
	 */
	private boolean isDestroyed;
	
    /**
     * The instance initializer at the end of the class runs before this body, so the listener
     * objects and both EventListenerLists already exist when they are registered here. Both
     * components are cast to NodeComponent, so callers must pass NodeComponent instances. Anchors
     * are set before setShape because the geometry is computed from them.
     */
    public DefaultConnectionComponent(Connection connection, Component originComp, Component destComp)
    {
        _connection = connection;
        _originComp = originComp;
        _destComp = destComp;
        initializeAnchors();
        
        ((NodeComponent)_originComp).addBoundListener(this);
        ((NodeComponent)_destComp).addBoundListener(this);

        // The label is the only Swing component this object owns. isFocusable is forced to true so
        // the label can take keyboard focus, and its focus events reach the focus listener added
        // next.
        _label = new JLabel(connection.getUserObject() + "")
        {
            public boolean isFocusable()
            {
                return true;
            }
        };
        _label.addFocusListener(_focusListener);
        _label.setOpaque(true);
        _label.setBackground(GraphProperties.getColor(GraphProperties.ColorName.NODE_BG));
        _label.setForeground(GraphProperties.getColor(GraphProperties.ColorName.TEXT));
        _label.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(GraphProperties.getColor(GraphProperties.ColorName.TEXT), 1),
            BorderFactory.createEmptyBorder(2, 2, 2, 2)));
        // This runs after the label exists so the label's bounds are placed on the initial line or
        // ellipse.
        setShape();
        
        _connection.addConnectionListener(_listener);
        GraphProperties.addPropertyListener(_propertyListener);
    }

    public String toString()
    {
        return "\'" + _label.getText() + "\'" + " connection component";
    }

    public Connection getAssociatedConnection()
    {
        return _connection;
    }

    public Line2D getLine()
    {
        return _line;
    }

    public Ellipse2D getEllipse()
    {
        return _ellipse;
    }

    public Polygon getArrowHead1()
    {
        return _arrowHead1;
    }

    public Polygon getArrowHead2()
    {
        return _arrowHead2;
    }

    public Point2D getArrowTip1()
    {
        // Returns a new point with the tip coordinates truncated to whole numbers, so callers
        // cannot move the stored tip.
        return new Point2D.Double((int)_arrowTip1.getX(), (int)_arrowTip1.getY());
    }

    /**
     * Mouse listeners and popups attach to this label. The line, ellipse and arrowheads are
     * exposed only as shapes through the getters above, and nothing in this class paints them.
     */
    public JComponent getJComponent()
    {
        return _label;
    }

    /**
     * Turns the stored anchor into container coordinates by adding the component's location. For
     * example, a node at (100,50) with anchor (40,20) gives (140,70).
     */
    public Point getAbsOriginPosition()
    {
        int x = _originComp.getX() + (int)_originPosition.getX();
        int y = _originComp.getY() + (int)_originPosition.getY();
        return new Point(x, y);
    }

    public Point getAbsDestPosition()
    {
        int x = _destComp.getX() + (int)_destPosition.getX();
        int y = _destComp.getY() + (int)_destPosition.getY();
        return new Point(x, y);
    }

    public Point getRelOriginPosition()
    {
        return _originPosition;
    }

    public Point getRelDestPosition()
    {
        return _destPosition;
    }

    /**
     * Subtracts the component's location to get the relative anchor, then relies on
     * setRelOriginPosition for the bounds check and the redraw.
     */
    public void setAbsOriginPosition(Point position)
    {
        int x = (int)position.getX() - _originComp.getX();
        int y = (int)position.getY() - _originComp.getY();
        setRelOriginPosition(new Point(x, y));
    }

    public void setAbsDestPosition(Point position)
    {
        int x = (int)position.getX() - _destComp.getX();
        int y = (int)position.getY() - _destComp.getY();
        setRelDestPosition(new Point(x, y));
    }

    public void setRelOriginPosition(Point position)
    {
        int x = (int)position.getX();
        int y = (int)position.getY();
        int w = _originComp.getWidth();
        int h = _originComp.getHeight();
        // The anchor is accepted only inside the half-open box [0,w) x [0,h). For a 100x40 node,
        // (99,39) is stored but (100,10) is ignored and the old anchor stays.
        if (x >= 0 && y >= 0 && x < w && y < h)
            _originPosition = position;
        // The shape is rebuilt and listeners are notified even when the new position was rejected.
        setShape();
        fireAnchorsChanged();
    }

    /**
     * Same rule as the origin setter, checked against the destination component's size.
     */
    public void setRelDestPosition(Point position)
    {
        int x = (int)position.getX();
        int y = (int)position.getY();
        int w = _destComp.getWidth();
        int h = _destComp.getHeight();
        if (x >= 0 && y >= 0 && x < w && y < h)
            _destPosition = position;
        setShape();
        fireAnchorsChanged();
    }

    /**
     * Selected labels use the bold title font and the selection colours; deselected labels return
     * to the node colours. Both fonts can be null if the UIManager keys are absent, which is why
     * each is checked before use.
     */
    public void setSelected(boolean selected)
    {
    	if(!isDestroyed)
    	{
	        if (selected)
	        {
	            if (BOLD_LABEL_FONT != null)
	                _label.setFont(BOLD_LABEL_FONT);
	            _label.setBackground(GraphProperties.getColor(GraphProperties.ColorName.SELECTED_BG));
	            _label.setForeground(GraphProperties.getColor(GraphProperties.ColorName.SELECTED_TEXT));
	        }
	        else
	        {
	            if (LABEL_FONT != null)
	                _label.setFont(LABEL_FONT);
	            _label.setBackground(GraphProperties.getColor(GraphProperties.ColorName.NODE_BG));
	            _label.setForeground(GraphProperties.getColor(GraphProperties.ColorName.TEXT));
	        }
	        // A bold font changes the preferred size, so the label is resized and recentred on the
	        // shape.
	        refreshLabel();
    	}
    }

    public void open()
    {
    }

    public void setPopup(JPopupMenu popup)
    {
        _popupMenu = popup;
    }

    public void showPopup(Component component, int x, int y)
    {
        // The popup opens 15 pixels right of and below the given point. The component must be a
        // JComponent because of the cast.
        UIUtils.showJPopupMenu(_popupMenu, (JComponent)component, new Point(x + 15, y + 15));
    }

    /**
     * Mouse events are taken only from the label, not from the line or ellipse.
     */
    public void addMouseListener(MouseListener listener)
    {
        _label.addMouseListener(listener);
    }

    public void removeMouseListener(MouseListener listener)
    {
        _label.removeMouseListener(listener);
    }

    public void addAnchorListener(ConnectionComponentListener listener)
    {
        _listenerList.add(com.sybase.JGraph.ConnectionComponentListener.class, listener);
    }

    /**
     * The list is null after destroy, so this check lets removal be called after teardown.
     */
    public void removeAnchorListener(ConnectionComponentListener listener)
    {
        if (_listenerList != null)
            _listenerList.remove(com.sybase.JGraph.ConnectionComponentListener.class, listener);
    }

    public void addFocusListener(ConnectionComponentListener listener)
    {
        _focusListenerList.add(com.sybase.JGraph.ConnectionComponentListener.class, listener);
    }

    public void removeFocusListener(ConnectionComponentListener listener)
    {
        if (_focusListenerList != null)
            _focusListenerList.remove(com.sybase.JGraph.ConnectionComponentListener.class, listener);
    }

    /**
     * Teardown runs only on the first call. It unregisters from the connection, GraphProperties
     * and both nodes, then drops every anchor and focus listener before clearing the references.
     */
    public void destroy()
    {
    	if(!isDestroyed)
    	{
    		isDestroyed = true;
    		
	        _connection.removeConnectionListener(_listener);
	        GraphProperties.removePropertyListener(_propertyListener);
	        ((NodeComponent)_originComp).removeBoundListener(this);
	        ((NodeComponent)_destComp).removeBoundListener(this);
	        // EventListenerList stores (class, listener) pairs in one flat array, so the loop
	        // steps by two and reads the listener at i + 1. It walks the array returned before any
	        // removal.
	        Object obj[] = _listenerList.getListenerList();
	        for (int i = obj.length - 2; i >= 0; i -= 2)
	            removeAnchorListener((ConnectionComponentListener)obj[i + 1]);
	
	        Object obj1[] = _focusListenerList.getListenerList();
	        for (int j = obj1.length - 2; j >= 0; j -= 2)
	            removeFocusListener((ConnectionComponentListener)obj1[j + 1]);
	
	        _label.removeFocusListener(_focusListener);
	        // After these assignments most methods would throw on use, so callers must not touch
	        // the component after destroy, except setSelected and destroy.
	        _listenerList = null;
	        _focusListenerList = null;
	        _label = null;
	        _popupMenu = null;
	        _arrowTip1 = null;
	        _arrowHead1 = null;
	        _arrowHead2 = null;
	        _line = null;
	        _ellipse = null;
	        _connection = null;
	        _originComp = null;
	        _destComp = null;
	        _originPosition = null;
	        _destPosition = null;
	        _listener = null;
	        _propertyListener = null;
    	}
    }

    /**
     * Called when either node's bounds change. An anchor that now lies at or past the node's new
     * width or height is reset to the node's centre. For example, anchor (80,10) on a node shrunk
     * to 60x30 becomes (30,15). Anchor listeners are not notified here.
     */
    public void boundsChanged(EventObject evt)
    {
        int x = (int)_originPosition.getX();
        int y = (int)_originPosition.getY();
        if (x >= _originComp.getWidth() || y >= _originComp.getHeight())
            _originPosition = defaultAnchorPosition(_originComp);
        x = (int)_destPosition.getX();
        y = (int)_destPosition.getY();
        if (x >= _destComp.getWidth() || y >= _destComp.getHeight())
            _destPosition = defaultAnchorPosition(_destComp);
        setShape();
    }

    public void focusGained(EventObject event)
    {
    }

    public void focusLost(EventObject event)
    {
    }

    /**
     * Rebuilds the geometry in place. A loop gets an ellipse and the line is null; otherwise the
     * line runs between the node borders and the ellipse is null. Each field is replaced, never
     * mutated, and the arrowheads are always recomputed afterwards because they read the new line
     * or ellipse.
     */
    protected void setShape()
    {
        if (_connection.isLoop())
        {
            _line = null;
            Point p1 = null;
            double x1 = 0.0D;
            double y1 = 0.0D;
            // For loops, p1 is the origin node corner in the same quadrant as the origin anchor: a
            // left-half x gives the left edge and a top-half y gives the top edge.
            if (_originPosition.getX() < (double)(_originComp.getWidth() / 2))
                x1 = _originComp.getX();
            else
                x1 = _originComp.getX() + _originComp.getWidth();
            if (_originPosition.getY() < (double)(_originComp.getHeight() / 2))
                y1 = _originComp.getY();
            else
                y1 = _originComp.getY() + _originComp.getHeight();
            p1 = new Point((int)x1, (int)y1);
            double x2 = _destPosition.getX() + _destComp.getX();
            double y2 = _destPosition.getY() + _destComp.getY();
            // The ellipse is centred on p1 with semi-axes equal to the x and y distances from p1
            // to the absolute destination anchor. Node at (100,50), size 80x40, origin anchor
            // (0,0), destination anchor (40,20): p1=(100,50), destination (140,70), ellipse
            // (60,30,80,40).
            double x = p1.getX() - Math.abs(p1.getX() - x2);
            double y = p1.getY() - Math.abs(p1.getY() - y2);
            double width = 2D * Math.abs(x2 - p1.getX());
            double height = 2D * Math.abs(y2 - p1.getY());
            _ellipse = new Ellipse2D.Double(x, y, width, height);
            if (_label != null)
            {
                int label_x = 0;
                // The label is centred on the ellipse's left or right extreme, on the side of the
                // origin anchor. In the example above its centre is (60,50).
                if (_originPosition.getX() < (double)(_originComp.getWidth() / 2))
                    label_x = (int)x;
                else
                    label_x = (int)(x + width);
                int label_y = (int)(y + height / 2D);
                int label_width = (int)_label.getPreferredSize().getWidth();
                int label_height = (int)_label.getPreferredSize().getHeight();
                _label.setBounds(label_x - label_width / 2, label_y - label_height / 2, label_width, label_height);
            }
        } else
        {
            _ellipse = null;
            // For straight connections, both anchors are first made absolute by adding each node's
            // bounds origin.
            Rectangle r = _originComp.getBounds();
            double origin_x = r.getX() + _originPosition.getX();
            double origin_y = r.getY() + _originPosition.getY();
            Point origin = new Point((int)origin_x, (int)origin_y);
            r = _destComp.getBounds();
            double dest_x = r.getX() + _destPosition.getX();
            double dest_y = r.getY() + _destPosition.getY();
            Point dest = new Point((int)dest_x, (int)dest_y);
            // Adding 1 to both differences keeps the denominator nonzero for a vertical connection
            // where dest_x equals origin_x.
            double slope = (dest_y - origin_y + 1.0D) / (dest_x - origin_x + 1.0D);
            Line2D.Double l1 = new java.awt.geom.Line2D.Double(origin_x, origin_y, dest_x, dest_y);
            // The full anchor-to-anchor segment is clipped to where it leaves the origin node and
            // where it enters the destination node, so the line starts and ends on the node
            // borders.
            Point origin1 = getIntersectionPt(l1, _originComp.getBounds(), origin, slope);
            Point dest1 = getIntersectionPt(l1, _destComp.getBounds(), dest, slope);
            // If either node's border is not crossed, for instance when one anchor lies inside the
            // other node, no line is kept.
            if (origin1 != null && dest1 != null)
            {
                _line = new java.awt.geom.Line2D.Double(origin1, dest1);
                if (_label != null)
                {
                    int label_width = (int)_label.getPreferredSize().getWidth();
                    int label_height = (int)_label.getPreferredSize().getHeight();
                    int label_x = 0;
                    int label_y = 0;
                    // Centres the label on the midpoint of the clipped line. Origin1 (200,100),
                    // dest1 (100,60) and a 40x20 label give label_x = 50+100-20 = 130 and label_y
                    // = 20+60-10 = 70.
                    if (origin1.x > dest1.x)
                        label_x = (origin1.x - dest1.x) / 2 + dest1.x - label_width / 2;
                    else
                        label_x = (dest1.x - origin1.x) / 2 + origin1.x - label_width / 2;
                    if (origin1.y > dest1.y)
                        label_y = (origin1.y - dest1.y) / 2 + dest1.y - label_height / 2;
                    else
                        label_y = (dest1.y - origin1.y) / 2 + origin1.y - label_height / 2;
                    _label.setBounds(label_x, label_y, label_width, label_height);
                }
            } else
            {
                _line = null;
            }
        }
        setArrowHead1();
        setArrowHead2();
    }

    /**
     * Builds the arrowhead at the destination end. Loops use an ellipse point and straight
     * connections use the line's second point, and _arrowTip1 records the tip.
     */
    protected void setArrowHead1()
    {
        _arrowHead1 = null;
        Polygon arrowHead = new Polygon();
        if (_connection.isLoop() && _ellipse != null)
        {
            // On a tall ellipse the tip sits on the ellipse's left or right extreme, opposite the
            // origin side, one pixel off the vertical centre. The base is 10 pixels wide.
            if (_ellipse.getHeight() > _ellipse.getWidth())
            {
                int ARROW_WIDTH = (int)((double)CONNECTION_ARROW_WIDTH / 2D);
                int ARROW_LENGTH = 0;
                double tip_x = 0.0D;
                double tip_y = 0.0D;
                if (_originPosition.getX() < (double)_originComp.getWidth() / 2D)
                    tip_x = _ellipse.getX() + _ellipse.getWidth();
                else
                    tip_x = _ellipse.getX();
                if (_originPosition.getY() < (double)_originComp.getHeight() / 2D)
                {
                    tip_y = _ellipse.getY() + _ellipse.getHeight() / 2D + 1.0D;
                    // In this branch ARROW_LENGTH holds the absolute y of the triangle's base, not
                    // a length. Ellipse (60,30,40,80) with an origin anchor in the top-left
                    // quadrant gives tip (100,71) and base points (95,62) and (105,62).
                    ARROW_LENGTH = (int)(tip_y - (double)CONNECTION_ARROW_LENGTH + 1.0D);
                } else
                {
                    tip_y = (_ellipse.getY() + _ellipse.getHeight() / 2D) - 1.0D;
                    ARROW_LENGTH = (int)(tip_y + (double)CONNECTION_ARROW_LENGTH - 1.0D);
                }
                _arrowTip1 = new Point((int)tip_x, (int)tip_y);
                arrowHead.addPoint((int)tip_x, (int)tip_y);
                arrowHead.addPoint((int)tip_x - ARROW_WIDTH, ARROW_LENGTH);
                arrowHead.addPoint((int)tip_x + ARROW_WIDTH, ARROW_LENGTH);
            } else
            {
                // On a wide ellipse the roles swap. ARROW_WIDTH holds the absolute x of the base
                // and ARROW_LENGTH is half its height. Ellipse (60,30,80,40) with a top-left
                // origin anchor gives tip (101,70) and base points (92,65) and (92,75).
                int ARROW_LENGTH = (int)((double)CONNECTION_ARROW_LENGTH / 2D);
                int ARROW_WIDTH = 0;
                double tip_x = 0.0D;
                double tip_y = 0.0D;
                if (_originPosition.getX() < (double)_originComp.getWidth() / 2D)
                {
                    tip_x = _ellipse.getX() + _ellipse.getWidth() / 2D + 1.0D;
                    ARROW_WIDTH = (int)(tip_x - (double)CONNECTION_ARROW_WIDTH + 1.0D);
                } else
                {
                    tip_x = (_ellipse.getX() + _ellipse.getWidth() / 2D) - 1.0D;
                    ARROW_WIDTH = (int)(tip_x + (double)CONNECTION_ARROW_WIDTH - 1.0D);
                }
                if (_originPosition.getY() < (double)_originComp.getHeight() / 2D)
                    tip_y = _ellipse.getY() + _ellipse.getHeight();
                else
                    tip_y = _ellipse.getY();
                _arrowTip1 = new Point((int)tip_x, (int)tip_y);
                arrowHead.addPoint((int)tip_x, (int)tip_y);
                arrowHead.addPoint(ARROW_WIDTH, (int)tip_y - ARROW_LENGTH);
                arrowHead.addPoint(ARROW_WIDTH, (int)tip_y + ARROW_LENGTH);
            }
        } else
        if (!_connection.isLoop() && _line != null)
        {
            // x and y are the absolute components of a 10-pixel step back along the line from its
            // end. Line (0,0)-(30,40) has length 50, so x=6 and y=8.
            double hypo_length = Math.sqrt(Math.pow(_line.getX2() - _line.getX1(), 2D) + Math.pow(_line.getY2() - _line.getY1(), 2D));
            double x = CONNECTION_ARROW_LENGTH / hypo_length * Math.abs(_line.getX2() - _line.getX1());
            double y = CONNECTION_ARROW_LENGTH / hypo_length * Math.abs(_line.getY2() - _line.getY1());
            // π/2 - acos(c) equals asin(c), so w and h come to 5*|dy|/length and 5*|dx|/length, a
            // half-base offset perpendicular to the line. In the example w≈4 and h≈3, each
            // truncated toward zero by the int casts.
            double theta2 = 1.5707963267948966D - Math.acos(x / CONNECTION_ARROW_LENGTH);
            double w = (double)CONNECTION_ARROW_WIDTH / 2D * Math.cos(theta2);
            double h = (double)CONNECTION_ARROW_WIDTH / 2D * Math.sin(theta2);
            // The tip is always the clipped line's destination end.
            _arrowTip1 = new Point((int)_line.getX2(), (int)_line.getY2());
            arrowHead.addPoint((int)_line.getX2(), (int)_line.getY2());
            // The direction signs choose the step back from the tip and which way the
            // perpendicular offsets point, so both base corners sit on either side of the line.
            if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() > 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() - (int)x, (int)_line.getY2() - (int)y);
                arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() + (int)h);
                arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() - (int)h);
            } else
            if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() < 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() - (int)x, (int)_line.getY2() + (int)y);
                arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() + (int)h);
                arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() - (int)h);
            } else
            if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() < 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() + (int)x, (int)_line.getY2() + (int)y);
                arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() + (int)h);
                arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() - (int)h);
            } else
            if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() > 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() + (int)x, (int)_line.getY2() - (int)y);
                arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() + (int)h);
                arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() - (int)h);
            } else
            if (_line.getX2() - _line.getX1() == 0.0D && _line.getY2() - _line.getY1() > 0.0D)
            {
                // Axis-aligned lines skip the trigonometry. The base is 9 pixels back from the tip
                // with corners 4 pixels each side. A downward tip at (50,100) gives base points
                // (54,91) and (46,91).
                Point pts1 = new Point((int)_line.getX2(), (int)_line.getY2() - (int)CONNECTION_ARROW_LENGTH + 1);
                arrowHead.addPoint((int)pts1.getX() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1, (int)pts1.getY());
                arrowHead.addPoint((int)pts1.getX() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1, (int)pts1.getY());
            } else
            if (_line.getX2() - _line.getX1() == 0.0D && _line.getY2() - _line.getY1() < 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2(), (int)_line.getY2() + (int)CONNECTION_ARROW_LENGTH - 1);
                arrowHead.addPoint((int)pts1.getX() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1, (int)pts1.getY());
                arrowHead.addPoint((int)pts1.getX() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1, (int)pts1.getY());
            } else
            if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() == 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() + (int)CONNECTION_ARROW_LENGTH - 1, (int)_line.getY2());
                arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1);
                arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1);
            } else
            if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() == 0.0D)
            {
                Point pts1 = new Point((int)_line.getX2() - (int)CONNECTION_ARROW_LENGTH + 1, (int)_line.getY2());
                arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1);
                arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1);
            } else
            {
                // For a zero-length line, no arrowhead is set, but _arrowTip1 was already updated.
                return;
            }
        }
        // When neither branch above ran, such as a straight connection with no line, an empty
        // polygon is stored here rather than null.
        _arrowHead1 = arrowHead;
    }

    /**
     * Mirrors the destination arrowhead at the line's origin end, stepping forward along the line
     * from its first point. It is built only when the origin arrow flag is set, the connection is
     * not a loop and a line exists; in every other case the field stays null.
     */
    protected void setArrowHead2()
    {
        _arrowHead2 = null;
        Polygon arrowHead = null;
        if (!_isOriginArrowDrawn || _connection.isLoop())
            return;
        if (_line == null)
            return;
        arrowHead = new Polygon();
        double hypo_length = Math.sqrt(Math.pow(_line.getX2() - _line.getX1(), 2D) + Math.pow(_line.getY2() - _line.getY1(), 2D));
        double x = CONNECTION_ARROW_LENGTH / hypo_length * Math.abs(_line.getX2() - _line.getX1());
        double y = CONNECTION_ARROW_LENGTH / hypo_length * Math.abs(_line.getY2() - _line.getY1());
        double theta2 = 1.5707963267948966D - Math.acos(x / CONNECTION_ARROW_LENGTH);
        double w = (double)CONNECTION_ARROW_WIDTH / 2D * Math.cos(theta2);
        double h = (double)CONNECTION_ARROW_WIDTH / 2D * Math.sin(theta2);
        // The tip is the clipped line's origin end.
        arrowHead.addPoint((int)_line.getX1(), (int)_line.getY1());
        if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() > 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() + (int)x, (int)_line.getY1() + (int)y);
            arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() + (int)h);
            arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() - (int)h);
        } else
        if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() < 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() + (int)x, (int)_line.getY1() - (int)y);
            arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() + (int)h);
            arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() - (int)h);
        } else
        if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() < 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() - (int)x, (int)_line.getY1() - (int)y);
            arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() + (int)h);
            arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() - (int)h);
        } else
        if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() > 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() - (int)x, (int)_line.getY1() + (int)y);
            arrowHead.addPoint((int)pts1.getX() + (int)w, (int)pts1.getY() + (int)h);
            arrowHead.addPoint((int)pts1.getX() - (int)w, (int)pts1.getY() - (int)h);
        } else
        if (_line.getX2() - _line.getX1() == 0.0D && _line.getY2() - _line.getY1() > 0.0D)
        {
            // Axis-aligned cases step a full 10 pixels from the tip, except the leftward
            // horizontal case, which uses 9.
            Point pts1 = new Point((int)_line.getX1(), (int)_line.getY1() + (int)CONNECTION_ARROW_LENGTH);
            arrowHead.addPoint((int)pts1.getX() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1, (int)pts1.getY());
            arrowHead.addPoint((int)pts1.getX() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1, (int)pts1.getY());
        } else
        if (_line.getX2() - _line.getX1() == 0.0D && _line.getY2() - _line.getY1() < 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1(), (int)_line.getY1() - (int)CONNECTION_ARROW_LENGTH);
            arrowHead.addPoint((int)pts1.getX() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1, (int)pts1.getY());
            arrowHead.addPoint((int)pts1.getX() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1, (int)pts1.getY());
        } else
        if (_line.getX2() - _line.getX1() < 0.0D && _line.getY2() - _line.getY1() == 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() - (int)CONNECTION_ARROW_LENGTH + 1, (int)_line.getY1());
            arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1);
            arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1);
        } else
        if (_line.getX2() - _line.getX1() > 0.0D && _line.getY2() - _line.getY1() == 0.0D)
        {
            Point pts1 = new Point((int)_line.getX1() + (int)CONNECTION_ARROW_LENGTH, (int)_line.getY1());
            arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() + (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) - 1);
            arrowHead.addPoint((int)pts1.getX(), (int)pts1.getY() - (int)Math.round((double)CONNECTION_ARROW_WIDTH / 2D) + 1);
        } else
        {
            // A zero-length line leaves _arrowHead2 null.
            return;
        }
        _arrowHead2 = arrowHead;
    }

    public boolean isOriginArrowDrawn()
    {
        return _isOriginArrowDrawn;
    }

    /**
     * The shape is rebuilt at once so the origin arrowhead appears or disappears.
     */
    public void setOriginArrowDrawn(boolean flag)
    {
        _isOriginArrowDrawn = flag;
        setShape();
    }

    /**
     * A loop's origin anchor is (0,0), so setShape takes the node's top-left corner as the ellipse
     * centre. All other anchors start at the node centre.
     */
    private void initializeAnchors()
    {
        if (_connection.isLoop())
        {
            _originPosition = new Point(0, 0);
            _destPosition = defaultAnchorPosition(_destComp);
        } else
        {
            _originPosition = defaultAnchorPosition(_originComp);
            _destPosition = defaultAnchorPosition(_destComp);
        }
    }

    /**
     * Uses the bounds size with the division truncated, so a 101x41 node gives (50,20).
     */
    private Point defaultAnchorPosition(Component comp)
    {
        Rectangle r = comp.getBounds();
        int x = (int)(r.getWidth() / 2D);
        int y = (int)(r.getHeight() / 2D);
        return new Point(x, y);
    }

    /**
     * Builds the chosen border edge of the rectangle, with the right and bottom edges at x+width
     * and y+height, and tests whether the segment crosses it. Any side value not matched leaves a
     * zero-length segment at (0,0).
     */
    private boolean intersects(Line2D l1, Side side, Rectangle r)
    {
        double x1;
        double y1;
        double x2;
        double y2;
        x1 = y1 = x2 = y2 = 0.0D;
        if (side == Side.NORTH)
        {
            x1 = r.getX();
            y1 = r.getY();
            x2 = r.getX() + r.getWidth();
            y2 = r.getY();
        } else
        if (side == Side.SOUTH)
        {
            x1 = r.getX();
            y1 = r.getY() + r.getHeight();
            x2 = r.getX() + r.getWidth();
            y2 = r.getY() + r.getHeight();
        } else
        if (side == Side.WEST)
        {
            x1 = r.getX();
            y1 = r.getY();
            x2 = r.getX();
            y2 = r.getY() + r.getHeight();
        } else
        if (side == Side.EAST)
        {
            x1 = r.getX() + r.getWidth();
            y1 = r.getY();
            x2 = r.getX() + r.getWidth();
            y2 = r.getY() + r.getHeight();
        }
        return l1.intersectsLine(x1, y1, x2, y2);
    }

    /**
     * Returns the point where the line through p1 with slope m meets the first border side the
     * segment crosses. Sides are tried in the order east, south, west, north, so this order
     * decides the result only when the segment crosses more than one side, such as through a
     * corner.
     */
    private Point getIntersectionPt(Line2D.Double l1, Rectangle r, Point p1, double m)
    {
    	double x = Double.MIN_VALUE;
    	double y = Double.MIN_VALUE;
    	
        if (intersects(l1, Side.EAST, r))
        {
            // Moves along x to the right edge and applies the slope. For r=(0,0,100,40),
            // p1=(50,20) and destination (250,70), m≈0.254, giving y≈32.7 and the point (100,32).
            double delta_x = r.getX() + r.getWidth() - p1.getX();
            x = p1.getX() + delta_x;
            y = p1.getY() + delta_x * m;
        } else
        if (intersects(l1, Side.SOUTH, r))
        {
            double delta_y = r.getY() + r.getHeight() - p1.getY();
            x = p1.getX() + delta_y / m;
            y = p1.getY() + delta_y;
        } else
        if (intersects(l1, Side.WEST, r))
        {
            // West and north results add 1 pixel to the computed coordinate, but east and south do
            // not.
            double delta_x = p1.getX() - r.getX();
            x = p1.getX() - delta_x;
            y = (p1.getY() - delta_x * m) + 1.0D;
        } else
        if (intersects(l1, Side.NORTH, r))
        {
            double delta_y = p1.getY() - r.getY();
            x = (p1.getX() - delta_y / m) + 1.0D;
            y = p1.getY() - delta_y;
        }else
        {
        	// No side is crossed when both segment ends lie inside the rectangle.
        	return null;
        }
        
        return new Point((int)x, (int)y);
    }

    /**
     * Resizes the label to its preferred size first, because setShape positions it from its
     * preferred size.
     */
    private void refreshLabel()
    {
        _label.setSize(_label.getPreferredSize());
        setShape();
    }

    /**
     * Walks the pairs from last to first and creates one shared event only when the first matching
     * listener is found.
     */
    private void fireAnchorsChanged()
    {
        EventObject evt = null;
        Object obj[] = _listenerList.getListenerList();
        for (int i = obj.length - 2; i >= 0; i -= 2)
            if (obj[i] == com.sybase.JGraph.ConnectionComponentListener.class)
            {
                if (evt == null)
                    evt = new EventObject(this);
                ((ConnectionComponentListener)obj[i + 1]).anchorsChanged(evt);
            }

    }

    /**
     * Forwards the label's focus gain to the registered focus listeners using the same pair walk.
     */
    private void fireFocusGained()
    {
        EventObject evt = null;
        Object obj[] = _focusListenerList.getListenerList();
        for (int i = obj.length - 2; i >= 0; i -= 2)
            if (obj[i] == com.sybase.JGraph.ConnectionComponentListener.class)
            {
                if (evt == null)
                    evt = new EventObject(this);
                ((ConnectionComponentListener)obj[i + 1]).focusGained(evt);
            }

    }

    private void fireFocusLost()
    {
        EventObject evt = null;
        Object obj[] = _focusListenerList.getListenerList();
        for (int i = obj.length - 2; i >= 0; i -= 2)
            if (obj[i] == com.sybase.JGraph.ConnectionComponentListener.class)
            {
                if (evt == null)
                    evt = new EventObject(this);
                ((ConnectionComponentListener)obj[i + 1]).focusLost(evt);
            }

    }

    private boolean _isOriginArrowDrawn;
    /**
     * These are static and not final, so they are shared by every connection component, and both
     * are set to 10 pixels in the static block.
     */
    static double CONNECTION_ARROW_LENGTH;
    static double CONNECTION_ARROW_WIDTH;
    protected Connection _connection;
    protected Component _originComp;
    protected Component _destComp;
    protected Point _originPosition;
    protected Point _destPosition;
    protected java.awt.geom.Line2D.Double _line;
    protected java.awt.geom.Ellipse2D.Double _ellipse;
    protected Polygon _arrowHead1;
    protected Polygon _arrowHead2;
    protected Point _arrowTip1;
    protected JPopupMenu _popupMenu;
    protected JLabel _label;
    private ConnectionListener _listener;
    private PropertyListener _propertyListener;
    private FocusListener _focusListener;
    protected EventListenerList _listenerList;
    private EventListenerList _focusListenerList;
    /**
     * These fonts are read once at class load and can be null, which setSelected checks.
     */
    static final Font BOLD_LABEL_FONT;
    static final Font LABEL_FONT;

    /**
     * Reads the label fonts from the UIManager defaults at class load, using the title font for
     * selected labels.
     */
    static 
    {
        CONNECTION_ARROW_LENGTH = 10D;
        CONNECTION_ARROW_WIDTH = 10D;
        BOLD_LABEL_FONT = UIManager.getDefaults().getFont("InternalFrame.titleFont");
        LABEL_FONT = UIManager.getDefaults().getFont("Label.font");
    }
    {
        // Runs before every constructor body and creates the listeners and lists the constructor
        // registers.
        _isOriginArrowDrawn = false;
        // When the connection changes, the label text is rebuilt from the user object, so a null
        // user object shows "null". The label is then resized and recentred.
        _listener = new ConnectionListener() {

            public void connectionChanged(ModelEvent event)
            {
                _label.setText(_connection.getUserObject() + "");
                refreshLabel();
            }

        };
        // The property name is compared with the enum constant's string form. A BG change replaces
        // the label's NODE_BG or SELECTED_BG background with the BG colour, and a TEXT change sets
        // the foreground; other names are ignored.
        _propertyListener = new PropertyListener() {

            public void propertyChanged(String name)
            {
                if (name.equals(GraphProperties.ColorName.BG + ""))
                    _label.setBackground(GraphProperties.getColor(GraphProperties.ColorName.BG));
                else
                if (name.equals(GraphProperties.ColorName.TEXT + ""))
                    _label.setForeground(GraphProperties.getColor(GraphProperties.ColorName.TEXT));
            }

        };
        // Converts Swing focus events on the label into ConnectionComponentListener callbacks.
        _focusListener = new FocusAdapter() {

            public void focusGained(FocusEvent event)
            {
                fireFocusGained();
            }

            public void focusLost(FocusEvent event)
            {
                fireFocusLost();
            }

        };
        // Anchor and focus listeners are kept in separate lists, so a listener added through
        // addFocusListener receives only focus callbacks.
        _listenerList = new EventListenerList();
        _focusListenerList = new EventListenerList();
    }
}
