/*
 * Keeps the Swing components of a graph's nodes and connection labels on a panel with no layout
 * manager, so each keeps the place it was given. Nodes are placed in rows when added and can be
 * dragged; connection labels go to the front of the z-order, while their lines, ellipses and arrow
 * heads are painted on the panel itself, under the children. One selection lives in _selected, and
 * each node or connection gets its own ItemMouseHandler that selects, drags, opens and shows
 * popups. clear and destroy undo what the add methods set up.
 */
package com.sybase.JGraph;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The drawing surface of a JGraph. It holds the node components and the
 * connection labels at their own places, draws the connections between
 * them, and lets the user select nodes and connections, drag nodes
 * around, open them (double click) and show their popup menus.
 */
class InnerPanel extends JPanel {
    /** Half the size of the grab handles of a selected connection. */
    static final int SELECTION_GRAB_HANDLE_WIDTH = 3;

    /** How far an arrow key moves something, in pixels. */
    static final int MOVE_INCREMENT = 10;

    /** Free space kept around the nodes. */
    static final int MARGIN = 20;

    /** Cursor shown while something is being moved. */
    final Cursor _movingCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

    /** Shows the popup menu of the selection on Shift+F10 or the context menu key. */
    final KeyListener _functionKeyHandler = new KeyAdapter() {
	public void keyPressed(KeyEvent e) {
	    if (e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU
		|| (e.getKeyCode() == KeyEvent.VK_F10 && e.isShiftDown())) {
		showSelectionPopup();
		e.consume();
	    }
	}
    };

    InnerPanel(JGraph graph) {
	// A null layout means revalidate never moves the children; their setLocation and setSize calls
	// are final.
	super(null);
	_graph = graph;
	setOpaque(true);
	setFocusable(true);
	setBackground(GraphProperties.getColor(GraphProperties.ColorName.BG));
	addKeyListener(_functionKeyHandler);
	addMouseListener(new MouseAdapter() {
	    public void mousePressed(MouseEvent e) {
		// Presses on a node or label reach that item's own handler, so this one fires only on the
		// background: it takes the focus for the key handler and drops the selection.
		requestFocus();
		select(null);
		maybeShowPopup(e);
	    }

	    public void mouseReleased(MouseEvent e) {
		maybeShowPopup(e);
	    }

	    private void maybeShowPopup(MouseEvent e) {
		// The background menu only has items after setBoundPopupMenuItems, so an empty menu is
		// never shown.
		if (e.isPopupTrigger() && _popupMenu.getComponentCount() > 0) {
		    _popupMenu.show(InnerPanel.this, e.getX(), e.getY());
		}
	    }
	});
    }

    // ------------------------------------------------------------------ nodes

    void addNodeComponent(NodeComponent nc) {
	JComponent comp = nc.getJComponent();
	Dimension size = nc.getPreferredSize();
	// The NodeComponent's own preferred size wins; the Swing component's is used only when it
	// gives none.
	if (size == null) {
	    size = comp.getPreferredSize();
	}
	comp.setSize(size);
	comp.setLocation(nextFreeLocation(size));
	nc.setPopup(new JPopupMenu());
	ItemMouseHandler handler = new ItemMouseHandler(nc, null);
	comp.addMouseListener(handler);
	comp.addMouseMotionListener(handler);
	// Children get the same handler so that a press on a node's table or label still selects and
	// drags the node; the handler converts every point to panel coordinates, so which child fired
	// does not matter.
	addMouseHandlerToChildren(comp, handler);
	comp.addKeyListener(_functionKeyHandler);
	_nodes.add(nc);
	add(comp);
	revalidate();
	repaint();
    }

    /** Children of a node (its table, its label) pass their mouse events to the node. */
    private void addMouseHandlerToChildren(JComponent comp, ItemMouseHandler handler) {
	for (int i = 0; i < comp.getComponentCount(); i++) {
	    Component child = comp.getComponent(i);
	    child.addMouseListener(handler);
	    child.addMouseMotionListener(handler);
	    if (child instanceof JComponent) {
		addMouseHandlerToChildren((JComponent) child, handler);
	    }
	}
    }

    void removeNodeComponent(NodeComponent nc) {
	// Clearing the selection first keeps select and the popup keys from later touching a removed
	// component.
	if (_selected == nc) {
	    _selected = null;
	}
	_nodes.remove(nc);
	remove(nc.getJComponent());
	nc.destroy();
	revalidate();
	repaint();
    }

    NodeComponent getNodeComponent(Node node) {
	for (int i = 0; i < _nodes.size(); i++) {
	    NodeComponent nc = _nodes.get(i);
	    if (nc.getAssociatedNode() == node) {
		return nc;
	    }
	}
	return null;
    }

    ArrayList<NodeComponent> getNodeComponents() {
	return _nodes;
    }

    /**
     * Places nodes left to right in rows, a new row once a row is wider
     * than the visible part of the graph.
     */
    private Point nextFreeLocation(Dimension size) {
	// Rows are the graph's width but at least 600 pixels, so a graph not yet laid out (width 0)
	// still gets rows. With 800 wide and nodes 200 by 100: nodes go at x 20, 260 and 500; the
	// fourth would end at 940, so it starts a new row at x 20, y 20 + 100 + 40 = 160.
	int rowWidth = Math.max(_graph.getWidth(), 600);
	// The first node of a row is never wrapped, even when wider than the row, so no row is left
	// empty.
	if (_nextX > MARGIN && _nextX + size.width > rowWidth) {
	    _nextX = MARGIN;
	    _nextY += _rowHeight + 2 * MARGIN;
	    _rowHeight = 0;
	}
	Point p = new Point(_nextX, _nextY);
	_nextX += size.width + 2 * MARGIN;
	_rowHeight = Math.max(_rowHeight, size.height);
	return p;
    }

    // ------------------------------------------------------------ connections

    void addConnectionComponent(ConnectionComponent cc) {
	JComponent label = cc.getJComponent();
	label.setSize(label.getPreferredSize());
	cc.setPopup(new JPopupMenu());
	ItemMouseHandler handler = new ItemMouseHandler(null, cc);
	cc.addMouseListener(handler);
	label.addKeyListener(_functionKeyHandler);
	// Lines are painted by this panel, not by the label, so any move of the end points must
	// repaint the whole panel.
	cc.addAnchorListener(_anchorListener);
	_connections.add(cc);
	// Index 0 puts the label on top of the node components.
	add(label, 0);
	// Called once as if a joined node had moved, so the connection can take its places from the
	// current node bounds before the first paint.
	cc.boundsChanged(null);
	repaint();
    }

    void removeConnectionComponent(ConnectionComponent cc) {
	if (_selected == cc) {
	    _selected = null;
	}
	_connections.remove(cc);
	remove(cc.getJComponent());
	cc.destroy();
	repaint();
    }

    ConnectionComponent getConnectionComponent(Connection connection) {
	for (int i = 0; i < _connections.size(); i++) {
	    ConnectionComponent cc = _connections.get(i);
	    if (cc.getAssociatedConnection() == connection) {
		return cc;
	    }
	}
	return null;
    }

    /** Removes and destroys every node and connection component. */
    void clear() {
	// Backwards, because each removal shrinks the list; afterwards the placement cursor goes back
	// to the top left.
	for (int i = _connections.size() - 1; i >= 0; i--) {
	    removeConnectionComponent(_connections.get(i));
	}
	for (int i = _nodes.size() - 1; i >= 0; i--) {
	    removeNodeComponent(_nodes.get(i));
	}
	_nextX = MARGIN;
	_nextY = MARGIN;
	_rowHeight = 0;
    }

    private ConnectionComponentListener _anchorListener = new ConnectionComponentListener() {
	public void anchorsChanged(java.util.EventObject event) {
	    repaint();
	}

	public void focusGained(java.util.EventObject event) {
	}

	public void focusLost(java.util.EventObject event) {
	}
    };

    // -------------------------------------------------------------- selection

    /** Selects a NodeComponent or ConnectionComponent; null selects nothing. */
    void select(Object item) {
	// Selecting the current item again does nothing, not even a repaint.
	if (_selected == item) {
	    return;
	}
	if (_selected instanceof NodeComponent) {
	    ((NodeComponent) _selected).setSelected(false);
	} else if (_selected instanceof ConnectionComponent) {
	    ((ConnectionComponent) _selected).setSelected(false);
	}
	_selected = item;
	if (item instanceof NodeComponent) {
	    ((NodeComponent) item).setSelected(true);
	} else if (item instanceof ConnectionComponent) {
	    ((ConnectionComponent) item).setSelected(true);
	}
	repaint();
    }

    private void showSelectionPopup() {
	// The popup of the selection opens at its component's top-left corner; with nothing selected
	// the background menu, if it has items, opens at MARGIN, MARGIN.
	if (_selected instanceof NodeComponent) {
	    ((NodeComponent) _selected).showPopup(((NodeComponent) _selected).getJComponent(), 0, 0);
	} else if (_selected instanceof ConnectionComponent) {
	    ((ConnectionComponent) _selected).showPopup(((ConnectionComponent) _selected).getJComponent(), 0, 0);
	} else if (_popupMenu.getComponentCount() > 0) {
	    _popupMenu.show(this, MARGIN, MARGIN);
	}
    }

    /** Anchors of a connection are being moved with the keyboard. */
    void startAnchorMoving() {
	setCursor(_movingCursor);
    }

    void stopAnchorMoving() {
	setCursor(null);
    }

    /**
     * Selects, drags, opens and shows the popup of one node or connection.
     */
    private class ItemMouseHandler extends MouseAdapter {
	/**
	 * The add methods always pass exactly one of the two, and the other null; every method below
	 * branches on _node for that reason.
	 */
	ItemMouseHandler(NodeComponent node, ConnectionComponent connection) {
	    _node = node;
	    _connection = connection;
	}

	public void mousePressed(MouseEvent e) {
	    Object item = _node != null ? (Object) _node : _connection;
	    select(item);
	    ((Component) e.getSource()).requestFocus();
	    // Only nodes are dragged, and only with the left button; the press point is kept in panel
	    // coordinates because the source may be a child of the node with its own origin.
	    if (_node != null && SwingUtilities.isLeftMouseButton(e)) {
		_dragStart = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), InnerPanel.this);
		_nodeStart = _node.getJComponent().getLocation();
	    }
	    maybeShowPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
	    // Revalidating after a drag lets getPreferredSize, and so any scroll area, grow to the
	    // node's new place.
	    if (_dragStart != null) {
		_dragStart = null;
		setCursor(null);
		revalidate();
	    }
	    maybeShowPopup(e);
	}

	public void mouseClicked(MouseEvent e) {
	    if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
		if (_node != null) {
		    _node.open();
		} else {
		    _connection.open();
		}
	    }
	}

	public void mouseDragged(MouseEvent e) {
	    if (_dragStart == null) {
		return;
	    }
	    Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), InnerPanel.this);
	    // Node start plus mouse offset, clamped at 0. Node at (100,50), press at (120,60), pointer
	    // at (90,40): (100+90-120, 50+40-60) = (70,30); pointer at (10,10) gives -10, clamped to
	    // (0,0).
	    int x = Math.max(0, _nodeStart.x + p.x - _dragStart.x);
	    int y = Math.max(0, _nodeStart.y + p.y - _dragStart.y);
	    setCursor(_movingCursor);
	    _node.getJComponent().setLocation(x, y);
	    // Repainting the panel redraws the connection lines, which are painted on it rather than
	    // by the node.
	    repaint();
	}

	private void maybeShowPopup(MouseEvent e) {
	    if (e.isPopupTrigger()) {
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), InnerPanel.this);
		if (_node != null) {
		    // The menu opens 15 pixels up and left of the pointer.
		    _node.showPopup(InnerPanel.this, p.x - 15, p.y - 15);
		} else {
		    _connection.showPopup(InnerPanel.this, p.x - 15, p.y - 15);
		}
	    }
	}

	private NodeComponent _node;
	private ConnectionComponent _connection;
	private Point _dragStart;
	private Point _nodeStart;
    }

    // --------------------------------------------------------------- painting

    public Dimension getPreferredSize() {
	// Starts from an empty rectangle at the origin, so the size covers everything from (0,0) to
	// the farthest child plus MARGIN; an empty panel asks for MARGIN by MARGIN.
	Rectangle r = new Rectangle();
	for (int i = 0; i < getComponentCount(); i++) {
	    r = r.union(getComponent(i).getBounds());
	}
	return new Dimension(r.x + r.width + MARGIN, r.y + r.height + MARGIN);
    }

    protected void paintComponent(Graphics g) {
	// Connections are drawn after the background but before the children, so labels and nodes
	// cover the lines.
	super.paintComponent(g);
	paintConnections(g);
    }

    /** Draws the lines, ellipses and arrow heads of the connections. */
    void paintConnections(Graphics g) {
	// A copy, so antialiasing and the line colour do not leak into the painting of children; it is
	// disposed at the end.
	Graphics2D g2 = (Graphics2D) g.create();
	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	g2.setColor(GraphProperties.getColor(GraphProperties.ColorName.LINE));
	for (int i = 0; i < _connections.size(); i++) {
	    ConnectionComponent cc = _connections.get(i);
	    if (cc.getLine() != null) {
		g2.draw(cc.getLine());
	    }
	    if (cc.getEllipse() != null) {
		g2.draw(cc.getEllipse());
	    }
	    Polygon head = cc.getArrowHead1();
	    if (head != null) {
		g2.fillPolygon(head);
	    }
	    head = cc.getArrowHead2();
	    // The origin arrow is drawn only when the connection asks for it, even if it built one.
	    if (head != null && cc.isOriginArrowDrawn()) {
		g2.fillPolygon(head);
	    }
	}
	g2.dispose();
    }

    /** Items added to the popup menu of the graph's background. */
    void setBoundPopupMenuItems(JComponent[] items) {
	// Replaces all background items; null just empties the menu.
	_popupMenu.removeAll();
	for (int i = 0; items != null && i < items.length; i++) {
	    _popupMenu.add(items[i]);
	}
    }

    void destroy() {
	clear();
	_popupMenu.removeAll();
	removeKeyListener(_functionKeyHandler);
	_graph = null;
    }

    private JGraph _graph;
    private ArrayList<NodeComponent> _nodes = new ArrayList<NodeComponent>();
    private ArrayList<ConnectionComponent> _connections = new ArrayList<ConnectionComponent>();
    /**
     * A NodeComponent, a ConnectionComponent or null; select keeps only one at a time.
     */
    private Object _selected;
    private JPopupMenu _popupMenu = new JPopupMenu();
    /**
     * Where the next node goes and the tallest node of the current row, used and advanced by
     * nextFreeLocation and reset by clear.
     */
    private int _nextX = MARGIN;
    private int _nextY = MARGIN;
    private int _rowHeight = 0;
}
