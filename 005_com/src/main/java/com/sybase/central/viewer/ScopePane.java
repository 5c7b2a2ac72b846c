/*
 * Shows the viewer's container tree: a JTree over a DefaultTreeModel of TreeItem nodes, each
 * wrapping an SCContainer whose children are loaded only when it is first opened. Expand, collapse
 * and selection events from the tree reach the JTree listener callbacks here, which ask the
 * containers through NewInterfaceVersionHelper.doOnNotify with numeric codes and veto or roll back
 * the change when a container or the current page refuses. Selection state is shared through
 * _selectedItem, _pendingTreeItemSelection and _isPerformingNewSelection. Programmatic tree
 * changes are wrapped in listenToTreeEvents(false)/(true) so the pane does not react to its own
 * edits. The constructor must be followed by initialize before any events are handled, and
 * releaseResources ends the pane's use.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCItem5;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Represents the scope pane (container tree) of the viewer.
 *
 */
class ScopePane
    implements TreeWillExpandListener, TreeExpansionListener,
	       TreeSelectionListener, ScjResourceConstants, FocusListener {
    /**
     * The component handed out by getPane; the tree is its viewport view.
     */
    private SCScrollPane _scrollPane;
    private SCJTree _tree;
    private JFrame _viewerFrame;
    private ScjSession _session;
    private DefaultTreeModel _treeModel;
    private TreeItem _rootItem;
    private ViewerManager _viewerManager;
    /**
     * The item this pane treats as selected and reports to the viewer manager; it can differ from
     * the JTree's own selection while a keyboard selection is deferred, and the renderer uses it
     * to pick the opened icon.
     */
    private TreeItem _selectedItem = null;
    /**
     * Set by deferred keyboard selection and by restoreContainerStates; null means nothing is
     * waiting, and deleteTreeItem clears it when the pending item is deleted.
     */
    private TreeItem _pendingTreeItemSelection = null;
    private MouseListener _mouseListener = null;
    /**
     * One-shot 500 ms timer for deferred keyboard selection; each navigation key replaces it.
     */
    private Timer _treeTimer = null;

    /**
     * True while a selection change is underway; deleteTreeItem and removeTreeItem leave the
     * selection alone while it is set, and both refresh and delete return it to their callers.
     */
    private boolean _isPerformingNewSelection = false;

    /**
     * Bit flags combined per node in saveContainerStates, so an expanded and selected node is
     * stored as 1 | 2 = 3.
     */
    private static final int STATE_EXPANDED = 1;
    private static final int STATE_SELECTED = 2;

    /* class to render the tree container items */
    class TreeViewRenderer extends JPanel
		implements TreeCellRenderer {
	private JLabel _iconLabel = new JLabel();
	private JLabel _textLabel = new JLabel();
	
	//Constructor
       	public TreeViewRenderer() {
	    super();

	    setOpaque(true);
	    setBackground(UIManager.getColor("Tree.background"));
	    setForeground(UIManager.getColor("Label.foreground"));

	    setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

	    add(_iconLabel);
	    add(_textLabel);

	    _iconLabel.setBackground(UIManager.getColor("Tree.background"));
	    _iconLabel.setForeground(UIManager.getColor("Tree.foreground"));

	    _textLabel.setOpaque(true);
	    _textLabel.setBackground(UIManager.getColor("Tree.background"));
	    _textLabel.setForeground(UIManager.getColor("Tree.foreground"));
	}
	
	/**
	 * Accessibility is delegated to the text label, so assistive tools read the item name.
	 */
	public AccessibleContext getAccessibleContext() {
	    return _textLabel.getAccessibleContext();
	}
	
	//Implements the TreeCellRenderer.getTreeCellRendererComponent
	//method. Sets the tree container's icon    
	public Component 
	    getTreeCellRendererComponent(JTree tree, Object value,
		 boolean sel, boolean expanded, boolean leaf, int row,
		 boolean hasFocus) {

	    // A null value returns the panel exactly as the previous row left it. For a real item, its
	    // expanded and selected flags are copied from the JTree on every paint; refreshTreeItem
	    // and collapseTreeItem later read isExpanded back, so those flags are only as current as
	    // the last render.
	    if(value != null){
		_textLabel.setBorder(hasFocus ?
		    UIManager.getBorder("Table.focusCellHighlightBorder") :
		    NO_FOCUS_BORDER);

		// For a cast to TreeItem to hold, every node in the model must be a TreeItem; initialize
		// replaces the placeholder root before any rows are drawn.
		TreeItem item = (TreeItem) value;
		_textLabel.setText(item.toString());
			    
		_textLabel.setToolTipText(item.toString());
		item.setExpanded(expanded);
		item.setSelected(sel);

		// Show the opened image for the selected container
		if (_selectedItem == item) {
		    // The opened image follows _selectedItem, not the JTree's sel flag, so during a
		    // deferred keyboard selection the highlighted row can still show its closed icon.
		    _iconLabel.setIcon(item.getOpenedImage());
		}
		else {
		    _iconLabel.setIcon(item.getClosedImage());
		}

		// Three colour cases: selected with focus uses text-selection colours, selected without
		// focus uses the system control colours, and unselected uses the tree background.
		if (sel && hasFocus) {
		    _textLabel.setBackground(UIManager.getColor(
			    "TextField.selectionBackground"));
		    _textLabel.setForeground(UIManager.getColor(
			    "TextField.selectionForeground"));
		}
		else if (sel && !hasFocus) {
		    _textLabel.setBackground(SystemColor.control);
		    _textLabel.setForeground(SystemColor.controlText);
		}
		else {
		    _textLabel.setBackground(UIManager.getColor(
			    "Tree.background"));
		    _textLabel.setForeground(UIManager.getColor(
			    "Label.foreground"));
		}

		this.setSize(new Dimension(
		    Math.max(_iconLabel.getHeight(), _textLabel.getHeight()),
		    _iconLabel.getPreferredSize().width +
		    _textLabel.getPreferredSize().width));
	    }

	    return this;
	}
    }

    /**
     * JTree subclass that routes cut, copy and paste keystrokes to the viewer manager, acts as
     * both drag source and drop target for containers, and adds type-ahead search driven by a
     * repeating 500 ms timer.
     */
    class SCJTree
	extends JTree 
	implements DragGestureListener, DragSourceListener, DropTargetListener, ActionListener {
	    private DragSource _dSource;
	    private DropTarget _dTarget;
	    /**
	     * The same copy|move|link mask is given to the drag gesture recognizer and to the drop
	     * target.
	     */
	    private int _defaultActions = DnDConstants.ACTION_COPY |
		DnDConstants.ACTION_MOVE | DnDConstants.ACTION_LINK;

	    private Timer _timer = null;
	    /**
	     * Characters typed since the last quiet period; cleared by actionPerformed.
	     */
	    private StringBuffer _typedSoFar = null;
	    /**
	     * Stays true while every typed character repeats the first, so typing "bbb" keeps
	     * searching for "b" instead of "bbb".
	     */
	    private boolean _sameKeyChar = true;
	    /**
	     * Timer ticks since the last typed character; zeroed on each key.
	     */
	    private int _ticksWithoutActivity = 0;
	    /**
	     * True only while processKeyEvent handles a navigation key, so selection events fired
	     * during that call can tell keyboard movement from mouse clicks.
	     */
	    private boolean _keyNavigation = false;

	    SCJTree (TreeModel model) {
		super(model);

		// The standard clipboard action names are rebound so their keystrokes call
		// menuItemSelected with codes 101, 102 and 103 instead of the JTree's default actions.
		AbstractAction cutAction = new AbstractAction(){
		    public void actionPerformed(ActionEvent e){
			_viewerManager.menuItemSelected(101);
	    	    }
		};
		AbstractAction copyAction = new AbstractAction(){
		    public void actionPerformed(ActionEvent e){
			_viewerManager.menuItemSelected(102);
	    	    }
		};
		AbstractAction pasteAction = new AbstractAction(){
		    public void actionPerformed(ActionEvent e){
			_viewerManager.menuItemSelected(103);
	    	    }
		};

		this.getActionMap().put("cut", cutAction);
		this.getActionMap().put("copy", copyAction);
		this.getActionMap().put("paste", pasteAction);

		// Look-and-feel default actions live in the parent ActionMap, so the entry must be removed
		// there as well as in the tree's own map for the binding to stop working.
		this.getActionMap().remove("selectAll");
		this.getActionMap().getParent().remove("selectAll");

		// The gesture recognizer calls dragGestureRecognized, and the active DropTarget sends
		// drop-side events to this tree.
		_dSource = DragSource.getDefaultDragSource();
	    _dSource.createDefaultDragGestureRecognizer(this, 
			_defaultActions, this);

		_dTarget = new DropTarget(this, _defaultActions, this, true);

		_typedSoFar = new StringBuffer();
		// The timer repeats for the life of the tree; actionPerformed uses its ticks to end a
		// type-ahead sequence.
		_timer = new Timer(500, this);
		_timer.start();
	    }

	    /**
	     * Read by setTreeSelection while a selection event is being dispatched from inside
	     * processKeyEvent.
	     */
	    boolean keyNavigation() {
		return _keyNavigation;
	    }

	    // Override the JComponent getToolTipText(MouseEvent e)
	    public String getToolTipText(MouseEvent e) {
		// Overrides the JTree version without calling super, so the renderer's tooltip text is not
		// used; the tooltip is the container's display name, and null hides it when the pointer is
		// not over a row.
		TreePath path = getPathForLocation(e.getX(), e.getY());
		if (path != null) {
		    TreeItem item = (TreeItem) path.getLastPathComponent();
		    if(item != null) {
			SCContainer sc =
			    ((TreeItem)item).getContainer();
			return sc.getDisplayName(0);
		    }
		}
		return null;
	    }
	    /**
	     * Wraps the selected container, if any, in a TransferableItems holding one
	     * TransferableSCItem; null when nothing is selected, so no drag starts.
	     */
	    private Transferable buildTransferableItem()
	    {
		TransferableItems ti = null;

		TreePath path = this.getSelectionPath();
		if(path != null) {
		    TreeItem item = (TreeItem)path.getLastPathComponent();
		    if(item != null) {
			ti = new TransferableItems();
			ti.addTransferable(new TransferableSCItem(
			    item.getContainer()));
		    }
		}

		return ti;
	    }
	    /**
	     * Called on drag enter, drag over and drop-action change. It finds the container under the
	     * pointer, asks it which action it would take for the offered flavors, and accepts only an
	     * exact copy, link or move answer. Any other answer, including combined bits, or a pointer
	     * over no row or a null container, rejects the drag.
	     */
	    private void determineDragAction(DropTargetDragEvent dtde) {
	        Vector levels = new Vector(1);

		int row = getRowForLocation(dtde.getLocation().x,
		    dtde.getLocation().y);
		if (row > -1) {
		    TreePath tp = getPathForRow(row);
		    if (tp != null) {
			TreeItem item = (TreeItem)tp.getLastPathComponent();
			if (item != null) {
			    SCContainer sc = item.getContainer();
			    int action = dtde.getDropAction();

			    if(sc != null) {
				DataFlavor flavors[] =
				    dtde.getCurrentDataFlavors();
				Vector dFlavors = 
				    new Vector(flavors.length);
				// The internal TransferableItemsFlavor is left out of what the container is asked
				// about; for example, offered flavors [internal, string] become df = [string].
				for (int f = 0; f < flavors.length; f++) {
				    if (!flavors[f].equals(
					TransferableItems.TransferableItemsFlavor))
					dFlavors.addElement(flavors[f]);
				}
				DataFlavor df[] = 
				    new DataFlavor[dFlavors.size()];
				dFlavors.copyInto(df);

				// Query whether the item allows a drop of 
				// the particular flavor(s) specified
				if (sc instanceof SCItem5) {
				    if (dtde.getTransferable() instanceof 
					TransferableItems)
				    {

					action = 
					    ((SCItem5)sc).queryDropItems(
						dtde.getDropAction(), df, 
					        ((TransferableItems)
						dtde.getTransferable()).elements());
				    } else {
					levels.add(dtde.getTransferable());
				        action = 
					    ((SCItem5)sc).queryDropItems(
						dtde.getDropAction(), 
					        df, levels.elements());
				    }
				} else {
				    action = sc.queryDropItems(
					dtde.getDropAction(), df);
				}

				if(action == DnDConstants.ACTION_COPY) {
				    dtde.acceptDrag(
					DnDConstants.ACTION_COPY);
				    return;
				}
				else if(action == DnDConstants.ACTION_LINK) {
				    dtde.acceptDrag(
					DnDConstants.ACTION_LINK);
				    return;
				}
				else if (action == DnDConstants.ACTION_MOVE) {
				    dtde.acceptDrag(
					DnDConstants.ACTION_MOVE);
				    return;
				}
			    }
			}
		    }
		}
		dtde.rejectDrag();
	    }

	    /**
	     * Drops the drag-and-drop references and stops and detaches the type-ahead timer; after
	     * this, key events would reach a null timer and buffer, so it must be the tree's last use.
	     */
	    void releaseResources() {
		_dSource = null;
		_dTarget = null;
		if(_timer.isRunning()) {
		    _timer.stop();
		}
		_timer.removeActionListener(this);
		_timer = null;
		_typedSoFar = null;
	    }

	    //DragGestureListener
	    public void dragGestureRecognized(DragGestureEvent e) {
		// Ignore popup triggers
		InputEvent ev = e.getTriggerEvent();
		// Popup triggers are ignored so a right-click does not start a drag.
		if(ev instanceof MouseEvent) {
		    if(((MouseEvent)ev).isPopupTrigger()) {
		    	return;
		    }
		}
		int row = getRowForLocation(e.getDragOrigin().x, 
		      e.getDragOrigin().y);
		// The row under the drag origin is selected first because buildTransferableItem reads the
		// selection. That selection fires valueChanged, so the transferable holds whatever
		// selection remains after that handling, including a rollback.
		if (row >= 0) {
		    if(!this.isRowSelected(row)) {
			this.setSelectionRow(row);
		    }

		    Transferable t = buildTransferableItem();
		    try{
			if(t != null) {
			    // If the drag cannot start, the exception below is swallowed and nothing happens.
			    e.startDrag(DragSource.DefaultCopyNoDrop, t, this);
			}
		    }
		    catch(InvalidDnDOperationException ex){
			// ignored
		    }
		}
	    }

	    //DragSourceListener
	    public void dragEnter(DragSourceDragEvent dsde) {
		DragSourceContext ctx = dsde.getDragSourceContext();
		int action = dsde.getTargetActions();
		// Each exact single target action gets its own drop cursor; no action or a combination of
		// actions shows the no-drop cursor.
		ctx.setCursor(null);

		if (action == DnDConstants.ACTION_LINK) {
		    ctx.setCursor(DragSource.DefaultLinkDrop);
		}
		else if (action == DnDConstants.ACTION_COPY) {
		    ctx.setCursor(DragSource.DefaultCopyDrop);
		}
		else if (action == DnDConstants.ACTION_MOVE) {
		    ctx.setCursor(DragSource.DefaultMoveDrop);
		}
		else {
		    ctx.setCursor(DragSource.DefaultCopyNoDrop);
		}
	    }

	    /**
	     * Repeats dragEnter's mapping on every move, so the cursor follows the target's current
	     * answer.
	     */
	    public void dragOver(DragSourceDragEvent dsde) {
		DragSourceContext ctx = dsde.getDragSourceContext();
		int action = dsde.getTargetActions();
		ctx.setCursor(null);

		if (action == DnDConstants.ACTION_LINK) {
		    ctx.setCursor(DragSource.DefaultLinkDrop);
		}
		else if (action == DnDConstants.ACTION_COPY) {
		    ctx.setCursor(DragSource.DefaultCopyDrop);
		}
		else if (action == DnDConstants.ACTION_MOVE) {
		    ctx.setCursor(DragSource.DefaultMoveDrop);
		}
		else {
		    ctx.setCursor(DragSource.DefaultCopyNoDrop);
		}	    
	    }
	    public void dropActionChanged(DragSourceDragEvent dsde) {
	    }
	    public void dragExit(DragSourceEvent dse) {
		// Leaving a target resets the cursor to the default.
		dse.getDragSourceContext().setCursor(null);
	    }
		
	    public void dragDropEnd(DragSourceDropEvent dsde) {
	    
	    }


	    //DropTargetListener
	    public void dragEnter(DropTargetDragEvent dtde) {
		determineDragAction(dtde);
	    }

	    public void dragOver(DropTargetDragEvent dtde) {
		determineDragAction(dtde);
	    }

	    public void dropActionChanged(DropTargetDragEvent dtde) {
		determineDragAction(dtde);
	    }
	    
	    /**
	     * Internal drops carry a Vector of items under TransferableItemsFlavor and go to the
	     * container's onCommand with 104 for move, 103 for copy and 105 for link.
	     * dropComplete(true) is sent before onCommand runs, so the drag source sees success
	     * whatever the command does. Other drop actions are rejected.
	     */
	    public void drop(DropTargetDropEvent dtde) {
		int row = getRowForLocation(dtde.getLocation().x,
		    dtde.getLocation().y);

		SCContainer sc = null;
		if (row > -1) {
		    TreePath tp = getPathForRow(row);
		    if (tp != null) {
			TreeItem item = (TreeItem)tp.getLastPathComponent();
			if (item != null) {
			    sc = item.getContainer();
			    if(sc != null) {
				try {
				    Transferable t = dtde.getTransferable();
				    try {
					Vector items = (Vector)t.getTransferData(
					    TransferableItems.
					    TransferableItemsFlavor);

					switch (dtde.getDropAction()) {
					    case DnDConstants.ACTION_MOVE:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    104, items.elements(), 0);
						return;
					    case DnDConstants.ACTION_COPY:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    103, items.elements(), 0);
						return;
					    case DnDConstants.ACTION_LINK:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    105, items.elements(), 0);
						return;
					    default:
						dtde.rejectDrop();
						dtde.dropComplete(false);
						break;
					}
					return;
				    }
				    catch(Exception e) {
					// Must be a foreign drag/drop operation
					// therefore it can't be a Vector of 
					// TransferableSCItem objects
					Vector items = new Vector(1);

					// Add the foreign transferable object
					items.addElement(t);

					switch (dtde.getDropAction()) {
					    case DnDConstants.ACTION_MOVE:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    104, items.elements(), 0);
						return;
					    case DnDConstants.ACTION_COPY:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    103, items.elements(), 0);
						return;
					    case DnDConstants.ACTION_LINK:
						dtde.acceptDrop(dtde.getDropAction());
						dtde.dropComplete(true);
						sc.onCommand(_viewerFrame,
						    105, items.elements(), 0);
						return;
					    default:
						dtde.rejectDrop();
						dtde.dropComplete(false);
						return;
					}
				    }
				} catch(Exception e){}
			    }
			}
		    }
		}
	        // Reached when no row or container is under the drop point, or when an exception
	        // escapes the handling above.
	        dtde.rejectDrop();
		dtde.dropComplete(false);
	    }
	    public void dragExit(DropTargetEvent dte) {

	    }

	    /**
	     * The flag is set only around super.processKeyEvent because selection changes caused by
	     * the key are dispatched synchronously inside that call.
	     */
	    protected void processKeyEvent(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_UP ||
			e.getKeyCode() == KeyEvent.VK_DOWN ||
			e.getKeyCode() == KeyEvent.VK_HOME ||
			e.getKeyCode() == KeyEvent.VK_END ||
			e.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
			e.getKeyCode() == KeyEvent.VK_PAGE_UP) {

		    _keyNavigation = true;
		}

		super.processKeyEvent(e);

		_keyNavigation = false;
	    }

	    /**
	     * Type-ahead applies to key-typed events, which have VK_UNDEFINED as their code and a
	     * defined character, with no modifiers or with shift, while the tree has focus. The search
	     * runs from the selected row to the end and then wraps from row 0 to that row. For
	     * example, with rows Alpha, Beta, Bravo and Alpha selected, typing "b" selects Beta;
	     * typing "r" quickly after it searches for "br" from Beta and selects Bravo. The normal
	     * key binding still runs afterwards.
	     */
	    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
			int condition, boolean pressed) {

		if ((e.getModifiers() == 0 ||
			(e.getModifiers() & InputEvent.SHIFT_MASK) != 0) &&
			condition == WHEN_FOCUSED &&
			e.getKeyCode() == KeyEvent.VK_UNDEFINED  &&
			e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
		{
		    // find the selected item
		    int start = 0;
		    TreePath leadPath = getSelectionPath();
		    if (leadPath != null) {
			// If the lead path is not visible, getRowForPath gives -1; getPathForRow(-1) yields
			// null, and the search skips that row.
			start = getRowForPath(leadPath);
		    }

		    boolean found;
		    char c = e.getKeyChar();

		    _timer.stop();
		    _ticksWithoutActivity = 0;

		    if (_typedSoFar.length() > 0 &&
			    _typedSoFar.charAt(_typedSoFar.length() -1) != c) {
			_sameKeyChar = false;
		    }
		    _typedSoFar.append(c);

		    found = selectMatchingRow(start, getRowCount(),
			    _sameKeyChar ? String.valueOf(c) :
				_typedSoFar.toString());

		    if (!found) {
			selectMatchingRow(0, start,
			    _sameKeyChar ? String.valueOf(c) :
				_typedSoFar.toString());
		    }

		    _timer.restart();
		}

		return super.processKeyBinding(ks, e, condition, pressed);
	    }


	    /**
	     * Case-insensitive prefix match over the half-open row range [start, end). Selecting a row
	     * fires valueChanged, so the pane's usual selection checks apply.
	     */
	    private boolean selectMatchingRow(int start, int end,
					String activity) {

		for (int i = start; i < end; i++) {
		    TreePath path = getPathForRow(i);
		    if (path != null) {
			TreeItem item = (TreeItem)path.getLastPathComponent();
			if (item.toString().toLowerCase().indexOf(
				    activity.toLowerCase()) == 0) {
			    // found a match.  select it
			    setSelectionInterval(i, i);
			    scrollRowToVisible(i);
			    return true;
			}
		    }
		}
		return false;
	    }

	    //ActionListener
	    public void actionPerformed(ActionEvent e) {

		// restart() resets the countdown on each key, so ticks arrive about 500 ms and 1000 ms
		// after the last key; the second tick clears the buffer, so a pause of roughly one second
		// starts a new search. Later ticks reach 3, 4 and so on and have no effect.
		if (e.getSource() == _timer) {
		    if (++_ticksWithoutActivity == 2) {
			_typedSoFar.setLength(0);
			_sameKeyChar = true;
		    }
		}
	    }

    }

    /**
     * Keeps a one-pixel empty border on rows without focus in place of the focus highlight border.
     */
    static Border NO_FOCUS_BORDER = new EmptyBorder(1,1,1,1);

    /**
     * Builds the scroll pane and tree around an empty placeholder root. No pane listeners are
     * attached and _viewerManager stays null until initialize runs.
     */
    ScopePane(JFrame frame, ScjSession session) {
	_viewerFrame = frame;
	_session = session;

	_scrollPane = new SCScrollPane();
	// A minimum width of zero lets an enclosing layout shrink the pane's width completely.
	_scrollPane.setMinimumSize(new Dimension(0, _scrollPane.getHeight()));
	_scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

	_treeModel = new DefaultTreeModel(new DefaultMutableTreeNode());
	_tree = new SCJTree(_treeModel);
	ToolTipManager.sharedInstance().registerComponent(_tree);
	// With asksAllowsChildren, whether a node is drawn as a leaf follows its getAllowsChildren
	// answer rather than whether its children have been loaded yet.
	_treeModel.setAsksAllowsChildren(true);
	_tree.setRequestFocusEnabled(true);

	_scrollPane.getViewport().setView(_tree);
    }

    // Handle the JTree component node expand events
    public void treeWillExpand(TreeExpansionEvent event)
	throws ExpandVetoException {

	// The root always expands. Other nodes need code 201 accepted and, if not yet opened, code 100
	// as well; a refusal throws ExpandVetoException and the JTree leaves the node collapsed.
	// Children are loaded afterwards in treeExpanded.
	TreeItem item = getNodeFromPath(event.getPath());
	SCContainer sc = item.getContainer();
	if (item == _rootItem)
	    return;

	if (!NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	    201, 0))
	{
	    throw new ExpandVetoException(event);
	}

	if (!item.hasBeenOpened() &&
	    !NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	    100, 0))
	{
	    throw new ExpandVetoException(event);
	}
    }

    // Handle the JTree component node collapse events
    public void treeWillCollapse(TreeExpansionEvent event)
	throws ExpandVetoException {

	// Code 202 must be accepted. If the selection lies inside the collapsing subtree, the current
	// page must also give up activity: if it refuses, the old selection is re-reported and the
	// collapse is vetoed; otherwise the selection moves to the collapsing node. The flag keeps
	// deletes triggered during the callbacks from moving the selection.
	TreeItem item = getNodeFromPath(event.getPath());
	SCContainer sc = item.getContainer();

	if (item == _rootItem)
	    return;

	if (!NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	    202, 0)) {
	    throw new ExpandVetoException(event);
	}

	if (isDescendant(_selectedItem, item)) {
	    // Don't allow the collapse if the current page refuses
	    // to give up the selection
	    _isPerformingNewSelection = true;
	    if (!_viewerManager.getContentPane().notifyCurrentPageOfOnKillActive())
	    {
		setViewerManagerSelectedTreeItem(_selectedItem);
		_isPerformingNewSelection = false;
		throw new ExpandVetoException(event);
	    }

	    setViewerManagerSelectedTreeItem(item);
	    _isPerformingNewSelection = false;
	}
    }


    // Handle the JTree component node expand events
    public void treeExpanded(TreeExpansionEvent event) {
	// On the first expansion the children are loaded with expandNode false, because the JTree is
	// already expanding the node.
	TreeItem item = getNodeFromPath(event.getPath());
	SCContainer sc = item.getContainer();

	if (item == _rootItem) {
	    return;
	}

	if (!item.hasBeenOpened()) {
	    openTreeItem(item, false, false);
	}

	_viewerManager.getMainPanel().requestPaneFocus();
    }

    // Handle the JTree component node collapse events
    public void treeCollapsed(TreeExpansionEvent event) {
	// If the selection was hidden by the collapse, it moves to the collapsed node with listeners
	// detached so valueChanged does not run again.
	TreeItem item = getNodeFromPath(event.getPath());
	SCContainer sc = item.getContainer();

	if (isDescendant(_selectedItem, item)) {
	    // select this container when its nodes are collapsed so the
	    // viewer doesn't contain a selected item which isn't visible
	    _isPerformingNewSelection = true;
	    listenToTreeEvents(false);
	    _tree.setSelectionPath(new TreePath(item.getPath()));
	    _selectedItem = item;
	    setViewerManagerSelectedTreeItem(_selectedItem);
	    listenToTreeEvents(true);
	    _isPerformingNewSelection = false;
	}

	if (item == _rootItem) {
	    return;
	}

	// isAncestor is false when the selected item is this node, a sibling or a descendant, and
	// isAtSameLevel adds siblings back. Together they close the node whenever the selection is
	// neither the node itself nor inside it; for example, collapsing A while a sibling B is
	// selected discards A's children.
	if ((sc.getAttributes() & 2) != 0){
	    // Close the container if its attributes allow it and if
	    // either one of its children is selected or one of its 
	    // siblings is selected
	    if (isAncestor(_selectedItem, item) ||
		    isAtSameLevel(item, _selectedItem))
		closeTreeItem(item);
	}
	_viewerManager.getMainPanel().requestPaneFocus();
    }

    // Handles the JTree component node select event.
    public void valueChanged(TreeSelectionEvent event) {
	// A cleared selection has a null lead path, so item can be null here.
	TreeItem item = getNodeFromPath(event.getNewLeadSelectionPath());

	_isPerformingNewSelection = true;
	setTreeSelection(item);
	_isPerformingNewSelection = false;
    }

    // Handle the JTree component focus events
    public void focusGained(FocusEvent event) {
	// Ignored while the viewer manager is waiting. When focus arrives from another component, the
	// current selection is reported to the viewer manager again with tree listeners detached.
	if(_viewerManager.isWaiting()) return;
	listenToTreeEvents(false);
	if (event.getSource() == _tree) {
	    if (_selectedItem != null &&
		    event.getOppositeComponent() != _tree) {
		_viewerManager.setSelectedTreeItem(_selectedItem);
	    }
	}
	listenToTreeEvents(true);
    }
    public void focusLost(FocusEvent event) {
    }

    /**
     * path[0] must equal the root's text, and each following element the text of a loaded child,
     * compared exactly and case-sensitively; for example {"Root", "A", "B"}. A null or empty path
     * gives null.
     */
    TreeItem getTreeItemForNavigationPath(String path[]) {
	Vector items = new Vector();
	if (path == null || path.length == 0) {
	    return null;
	}

	items.add(_rootItem);
	return findItemInTreeForPath(items.elements(), path, 0);
    }
    /**
     * Depth-first search with backtracking: if the first same-named child's subtree has no match,
     * later children with that name are still tried.
     */
    private TreeItem findItemInTreeForPath(Enumeration items,
	String path[], int pathIndex) {

	TreeItem volumeMatch = null;

	if (items != null) {
	    while (items.hasMoreElements()) {
		TreeItem item = (TreeItem)items.nextElement();
		if (item.toString() != null &&
			item.toString().equals(path[pathIndex])) {
		    if((pathIndex + 1) == path.length) {
			return item;
		    }
		    else {
			if ((volumeMatch = findItemInTreeForPath(
				item.children(), path, pathIndex + 1)) != null) {
			    return volumeMatch;
			}
		    }
		}
	    }
	}
	return null;
    }
    TreeItem getPendingTreeItemSelection() {
	return _pendingTreeItemSelection;
    }
    void setPendingTreeItemSelection(TreeItem pendingTreeItemSelection) {
	_pendingTreeItemSelection = pendingTreeItemSelection;
    }

    /**
     * Keyboard selection is deferred. Each key cancels the previous timer, so pressing Down three
     * times 200 ms apart leads to a single selectTreeItem about 500 ms after the last press. Mouse
     * selection is applied at once, and a refusal puts the JTree back on _selectedItem.
     */
    private void setTreeSelection(TreeItem item) {
	if (_tree.keyNavigation()) {
	    if (_treeTimer != null) {
		_treeTimer.stop();
		_treeTimer = null;
	    }

	    setPendingTreeItemSelection(item);

	    _treeTimer = new Timer(500, new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // The pending item is cleared if it was deleted while the timer was running.
		    if (getPendingTreeItemSelection() == null) {
			return;
		    }

		    // Re-selecting the current item only reports it again, without the change callbacks.
		    if (getPendingTreeItemSelection() == _selectedItem) {
			setViewerManagerSelectedTreeItem(_selectedItem);
		    }
		    else if (!selectTreeItem(getPendingTreeItemSelection())) {
			listenToTreeEvents(false);
			if (_selectedItem != null) {
			    _tree.setSelectionPath(
				new TreePath(_selectedItem.getPath()));
			    _tree.scrollPathToVisible(
				new TreePath(_selectedItem.getPath()));
			}
			listenToTreeEvents(true);
		    }
		    
		    setPendingTreeItemSelection(null);
		}
	    });

	    _treeTimer.setRepeats(false);
	    _treeTimer.start();
	} else {
	    if (item == _selectedItem) {
		setViewerManagerSelectedTreeItem(_selectedItem);
	    }
	    else if (item != _selectedItem) {
		if (!selectTreeItem(item)) {
		    // reset the selection to the previously selected container
		    listenToTreeEvents(false);
		    _tree.setSelectionPath(
			new TreePath(_selectedItem.getPath()));
		    _tree.scrollPathToVisible(
			new TreePath(_selectedItem.getPath()));
		    listenToTreeEvents(true);
		}
	    }
	}
    }

    /**
     * Example: with A the parent of A1 and X in another branch, isAncestor(A1, A) is false and
     * isAncestor(X, A) is true.
     */
    private boolean isAncestor(TreeItem firstAntecedent,
			       TreeItem secondAntecedent) {
	// Given two distinct TreeItems that aren't siblings, returns true
	// unless the first is a descendant of the second.
	if (firstAntecedent == secondAntecedent ||
	    firstAntecedent.getParent() == secondAntecedent.getParent())
	    return false;

	TreePath firstAntecedentPath = new TreePath(firstAntecedent.getPath());
	TreePath secondAntecedentPath = new TreePath(secondAntecedent.getPath());

	return !secondAntecedentPath.isDescendant(firstAntecedentPath);
    }

    /**
     * Unlike isAncestor, this method accepts null and returns false for it; for example
     * isDescendant(A1, A) is true.
     */
    private boolean isDescendant(TreeItem firstAntecedent,
			       TreeItem secondAntecedent) {
	// Given two distinct TreeItems that aren't siblings, returns true
	// if the first is a descendant of the second (at any level).
	if (firstAntecedent == secondAntecedent ||
		firstAntecedent == null ||
		secondAntecedent == null ||
		firstAntecedent.getParent() == secondAntecedent.getParent())
	    return false;

	TreePath firstAntecedentPath = new TreePath(firstAntecedent.getPath());
	TreePath secondAntecedentPath = new TreePath(secondAntecedent.getPath());

	return secondAntecedentPath.isDescendant(firstAntecedentPath);
    }

    /**
     * True only for two different, non-null items with the same parent.
     */
    private boolean isAtSameLevel(TreeItem firstAntecedent,
				  TreeItem secondAntecedent) {

	if (firstAntecedent == secondAntecedent ||
		firstAntecedent == null ||
		secondAntecedent == null ||
		firstAntecedent.getParent() != secondAntecedent.getParent()) {

	    return false;
	}

	return true;
    }

    /**
     * Returns the names from root down to leaf inclusive, for example {"R", "B", "C"} for leaf C
     * under B under R. It returns null when the walk reaches the top without meeting root,
     * including when leaf is root itself.
     */
    private String[]
    getNodeNamePathBetweenNodes(final TreeItem root, final TreeItem leaf) {

	ArrayList path = new ArrayList();
	path.add(leaf.toString());

	TreeItem item = (TreeItem)leaf.getParent();
	while ((item != null) && (item != root)) {
	    path.add(0, item.toString());
	    item = (TreeItem)item.getParent();
	}

	if (item == null) {
	    return null;
	}

	path.add(0, root.toString());
	return (String[])path.toArray(new String[path.size()]);
    }

    /**
     * Exact, case-sensitive match on the first loaded child with that text; null if there is none.
     */
    private TreeItem getChildTreeItemWithName(final TreeItem parent,
					      final String name) {

	TreeItem child;
	Enumeration children = parent.children();

	while (children.hasMoreElements()) {
	    child = (TreeItem)children.nextElement();
	    if (child.toString().equals(name)) {
		return child;
	    }
	}

	return null;
    }

    private TreeItem getNodeFromPath(TreePath path) {
	if (path == null)
	    return null;

	return (TreeItem)path.getLastPathComponent();
    }

    JComponent getPane() {
	return _scrollPane;
    }

    void requestFocusInWindow() {
	listenToTreeEvents(false);
	_tree.requestFocusInWindow();
	listenToTreeEvents(true);
    }

    /**
     * Sets the real root, single-selection mode and the root's container listener, then selects
     * the root in the model with listeners off. It adds only the direct SCContainer items of the
     * root container and finally reports the root selection. listenToTreeEvents calls do not nest,
     * and addTreeItem re-enables listeners, so they are turned off again after each add.
     */
    void initialize(RootContainer rootContainer, ViewerManager vm) {
	_viewerManager = vm;

	_rootItem  = new TreeItem(rootContainer, null);
	_treeModel.setRoot(_rootItem);

	// Set the custom renderer for the tree
	_tree.setCellRenderer(new TreeViewRenderer());
	_tree.getSelectionModel().setSelectionMode(
		    TreeSelectionModel.SINGLE_TREE_SELECTION);

	// Set a container listener for the root item
	ContainerListener containerListener =
	    new ContainerListener(_viewerManager, rootContainer,
				  _rootItem);
	_rootItem.setContainerListener(containerListener);
	_viewerManager.getContainerListeners().addElement(containerListener);

	listenToTreeEvents(true);

	listenToTreeEvents(false);

	_rootItem.setSelected(true);
	_selectedItem = _rootItem;
	_tree.getSelectionModel().setSelectionPath(
			new TreePath(_selectedItem.getPath()));

	// Load the root item's top level containers only
	Enumeration items = _rootItem.getContainer().getItems();
	while (items.hasMoreElements()) {
	    Object item = items.nextElement();
	    if (item instanceof SCContainer) {
		addTreeItem(_rootItem, (SCContainer)item);
		listenToTreeEvents(false);
	    }
	}

	setViewerManagerSelectedTreeItem(_selectedItem);
	listenToTreeEvents(true);

	initMouseListener();
    }

    /**
     * Both press and release are checked because platforms differ on which of the two is the popup
     * trigger.
     */
    private void initMouseListener() {
	_mouseListener = new MouseAdapter() {
	    public void mousePressed(MouseEvent e) {
		if(e.isPopupTrigger()) {
		    e.consume();
		    showPopupMenu(e);
		}
	    }
	    public void mouseReleased(MouseEvent e) { 
		if(e.isPopupTrigger()) {
		    e.consume();
		    showPopupMenu(e);
		}
	    }
	};
	_tree.addMouseListener(_mouseListener);
    }

    /* Displays the tree context popup menu */
    private void showPopupMenu(MouseEvent e){
	// The row under the pointer becomes the selection before the menu appears. If the viewer
	// manager already has it selected, the JTree is only synchronised, without the change
	// callbacks; otherwise selectTreeItem must succeed or no menu is shown. Null menu entries
	// become separators.
	TreePath selectedPath = _tree.getPathForLocation(e.getX(), e.getY());
	if (selectedPath != null) {
	    TreeItem item = (TreeItem)selectedPath.getLastPathComponent();

	    // If the tree item is selected in the viewer manager
	    // then don't bother selecting it again. Also, we don't want
	    // to notify the page we are losing focus if we don't need to.
	    if (_viewerManager.getSelectedTreeItem() != null &&
		_viewerManager.getSelectedTreeItem() == item)
	    {
		_selectedItem = item;
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		listenToTreeEvents(true);
		setViewerManagerSelectedTreeItem(_selectedItem);
	    } else if (!selectTreeItem(item)) {
		return;
	    }

	    JMenuItem[] menuItems = _viewerManager.buildTreeContextMenuItems();
	    if(menuItems != null) {
		JPopupMenu popupMenu = new JPopupMenu(null);
		for(int j = 0; j < menuItems.length; j++) {
		    if(menuItems[j] == null) {
			popupMenu.add(new JSeparator());
		    } 
		    else {
			popupMenu.add(menuItems[j]);
		    }
		}
		_viewerManager.setPopupMenu(popupMenu);
		UIUtils.showJPopupMenu(popupMenu, _tree,
		    new Point(e.getX(), e.getY()));
	    }
	}
    } 

    private void reloadModelWithoutEvents() {
	listenToTreeEvents(false);
	_treeModel.reload();
	listenToTreeEvents(true);
    }

    /**
     * Listeners are removed before they are added because the JTree keeps duplicate registrations,
     * so repeated true calls never double-register. Calls do not nest: any true call re-enables
     * events even inside an outer false bracket.
     */
    void listenToTreeEvents(boolean state) {
	if (state) {
	    _tree.removeFocusListener(this);
	    _tree.removeTreeWillExpandListener(this);
	    _tree.removeTreeExpansionListener(this);
	    _tree.removeTreeSelectionListener(this);
	    _tree.addFocusListener(this);
	    _tree.addTreeWillExpandListener(this);
	    _tree.addTreeExpansionListener(this);
	    _tree.addTreeSelectionListener(this);
	} else {
	    _tree.removeFocusListener(this);
	    _tree.removeTreeWillExpandListener(this);
	    _tree.removeTreeExpansionListener(this);
	    _tree.removeTreeSelectionListener(this);
	}
    }

    /**
     * A child of an unopened non-root parent is ignored, because it will be loaded when that
     * parent is opened. New children are appended last. When both attribute bits 4 and 1 are set
     * (for example, attributes 5), the child is opened and expanded at once.
     */
    void addTreeItem(TreeItem parent, SCContainer item) {
	if (parent != _rootItem &&
		!parent.hasBeenOpened())
	    return;

	listenToTreeEvents(false);
	// If the parent is the root, mark it as being opened
	if (parent == _rootItem)
	    parent.setOpened(true);

	TreeItem child = new TreeItem(item, parent);
	_treeModel.insertNodeInto(child, parent, parent.getChildCount());

	ContainerListener containerListener =
	    new ContainerListener(_viewerManager, item,
				  child);
	child.setContainerListener(containerListener);
	_viewerManager.getContainerListeners().addElement(containerListener);
	listenToTreeEvents(true);

	if ((item.getAttributes() & 4) != 0) {
	    if ((item.getAttributes() & 1) != 0) {
		openTreeItem(child, true, false);
	    }
	}
    }

    /* Delete the tree container */
    boolean deleteTreeItem(TreeItem deleteItem) {
	// Select another item after the delete, if required
	boolean selectionChanged = false;
	// A selected deleted item hands the selection to its next sibling, or to its parent if it was
	// last; for example, deleting selected B from [A, B, C] selects C, and deleting C selects the
	// parent. A selection inside the deleted subtree moves to the parent. removeTreeItem then
	// resets the selection to the root if the parent is the root, so deleting a top-level item
	// always ends with the root selected.
	int index = 0;

	// If the item to be deleted is the pending tree item selection,
	// then cancel the pending selection before the item is deleted
	if (deleteItem == getPendingTreeItemSelection()) {
	    setPendingTreeItemSelection(null);
	}

	// Only adjust the selection when no new selection is in progress
	if (!_isPerformingNewSelection) {
	    // If the selected item is to be deleted then get the sibling
	    // right after it (if there is one) to be the new selected item
	    if (deleteItem == _selectedItem) {
		selectionChanged = true;
		index = ((TreeItem)deleteItem.getParent()).getIndex(
		    deleteItem) + 1;
		if(((TreeItem) deleteItem.getParent()).getChildCount() > index)
		{
		    _selectedItem = (TreeItem)
			((TreeItem)deleteItem.getParent()).
			getChildAt(index);
		} else {
		    _selectedItem = (TreeItem)deleteItem.getParent();
		}
	    }
	    else if (isDescendant(_selectedItem, deleteItem)) {
		selectionChanged = true;
		_selectedItem = (TreeItem)deleteItem.getParent();
	    }

	    if (selectionChanged) {
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		listenToTreeEvents(true);
		setViewerManagerSelectedTreeItem(_selectedItem);
	    }
	}
	removeTreeItem(deleteItem);

	return _isPerformingNewSelection;
    }

    /**
     * The subtree's resources are released while the node is still attached, and only then is it
     * removed from the model. If the removed item was selected, or was top-level, the root becomes
     * selected unless a selection change is in progress.
     */
    private void removeTreeItem(TreeItem item) {
	releaseTreeItemResources(item);
	TreeItem parent = (TreeItem)item.getParent();
	if (parent != null) {
	    listenToTreeEvents(false);
	    _treeModel.removeNodeFromParent(item);
	    listenToTreeEvents(true);

	    // If no new selection is in progress and the removed container
	    // was selected or a top level one, select the root.
	    if (!_isPerformingNewSelection &&
		(_selectedItem == item || parent == _rootItem))
	    {
		_selectedItem = _rootItem;
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		listenToTreeEvents(true);
		setViewerManagerSelectedTreeItem(_selectedItem);
	    }
	}
    }

    /**
     * Reloads a node's children. If the node is expanded, the open and selected state of its
     * visible subtree is saved under keys built by joining names from the node down (for example
     * "R", "RA", "RAB"), the node is closed, and the saved state is replayed. If it is collapsed,
     * the node is closed and reopened only when it is the selected item. The details pane's
     * containers are closed first when the selected item or the root is refreshed.
     */
    boolean refreshTreeItem(TreeItem item) {
	TreeItem tempItem = null;
	String[] nodeNamePath = null;

	if (_selectedItem == null)
	    _selectedItem = item;

	if ((_selectedItem == item) || (item == _rootItem)) {
	    _viewerManager.getContentPane().closeDetailsContainers();
	}

	if (item.isExpanded()) {
	    boolean descendant = isDescendant(_selectedItem, item);

	    if (descendant) {
		// Save off the path *with names* between these nodes so that the
		// previously selected node may be found after having been reloaded
		nodeNamePath = getNodeNamePathBetweenNodes(item, _selectedItem);
	    }

	    // Get all the opened container states in the substree of
	    // the refreshed container
	    Hashtable states = new Hashtable();
	    saveContainerStates("", item, states);

	    closeTreeItem(item);

	    // Reopen all the subtree containers
	    restoreContainerStates("", item, states);

	    if (!_tree.getSelectionModel().isSelectionEmpty() && !descendant) {
		if (_tree.getSelectionModel().isSelectionEmpty() && !descendant) {
		    listenToTreeEvents(false);
		    _tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		    listenToTreeEvents(true);
		    setViewerManagerSelectedTreeItem(_selectedItem);
		}
	    }
	    else {
		// reselect the previously selected container by traversing
		// down the path saved above from the refreshed node
		// if it cannot be found then select the refreshed node
		if (nodeNamePath != null) {
		// Walks the saved names from below the refreshed node as far as they still match: saved
		// {"A", "B", "C"} with B reloaded but C gone ends on B.
		for (int i = 1; i < nodeNamePath.length; i++) {
		    if ((tempItem = getChildTreeItemWithName(
			item, nodeNamePath[i])) != null) {
			item = tempItem;
			continue;
		    }

		    break;
		    }
		}
		_selectedItem = item;
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		listenToTreeEvents(true);
		setViewerManagerSelectedTreeItem(_selectedItem);
	    }
	}
	else {
	    // The container isn't expanded so just close it first and then
	    // reopen it if it is the selected container in the viewer
	    if (item.hasBeenOpened()) {
		this.closeTreeItem(item);
	    }
	    else {
		SCContainer sc = item.getContainer();
		NewInterfaceVersionHelper.doOnNotify(sc,
		    _viewerFrame, 200, 0);

		// Close the container
		sc.close();
	    }

	    // Refresh the container by closing it and re-opening it
	    SCContainer sc = item.getContainer();
	    if ((item == _selectedItem) &&
		NewInterfaceVersionHelper.doOnNotify(sc,
		_viewerFrame, 100, 0))
	    {
		// Reopen the container if it was selected
		sc.open(0);
	    }
	}

	// Report whether a new selection is in progress
	return _isPerformingNewSelection;
    }

    /**
     * Programmatic expansion. It requires code 201; an unopened node is loaded and expanded, and
     * an opened one is expanded with listeners off, so treeWillExpand does not ask the container
     * again.
     */
    void expandTreeItem(TreeItem item) {
	if (item.isExpanded())
	    return;

	SCContainer sc = item.getContainer();

	if (NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	    201, 0)) {
	    // Open the container only if it hasn't been opened
	    if (!item.hasBeenOpened())
		openTreeItem(item, true, false);
	    else {
		listenToTreeEvents(false);
		_tree.expandPath(new TreePath(item.getPath()));
		listenToTreeEvents(true);
	    }
	}
    }

    /**
     * Programmatic collapse, mirroring treeWillCollapse and treeCollapsed, but the current page is
     * not asked to give up activity. Closing removes the children instead of calling collapsePath.
     */
    void collapseTreeItem(TreeItem item) {
	if (!item.isExpanded())
	    return;

	SCContainer sc = item.getContainer();

	if (NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	    202, 0)) {

	    // Change the selection in the tree view if the closing node is an
	    // ancestor of the selected container in the viewer.
	    if (isDescendant(_selectedItem, item)) {
		// select this container when its nodes are collapsed so the
		// viewer doesn't contain a selected item which isn't visible
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(item.getPath()));
		_selectedItem = item;
		setViewerManagerSelectedTreeItem(_selectedItem);
		listenToTreeEvents(true);
	    }

	    // Close the container if its attributes allow it and if
	    if ((sc.getAttributes() & 2) != 0 &&
		// either one of its children is selected or one of its
		// siblings is selected
		(isAncestor(_selectedItem, item) ||
		 isAtSameLevel(item, _selectedItem)))
		closeTreeItem(item);
	    // Otherwise, just collapse it.
	    else {
		listenToTreeEvents(false);
		_tree.collapsePath(new TreePath(item.getPath()));
		listenToTreeEvents(true);
	    }
	}
    }

    void redisplayTreeItem(TreeItem item) {
	// Repaints the row, so its icon follows the current _selectedItem.
	_treeModel.nodeChanged(item);
    }

    /**
     * The update is wrapped in startWait/endWait; focusGained ignores events while the manager
     * reports it is waiting.
     */
    private void setViewerManagerSelectedTreeItem(TreeItem item) {
	_viewerManager.startWait();
	_viewerManager.setSelectedTreeItem(item);
	_viewerManager.endWait();
	// Give the content pane focus so typing into a property
	// control within the pane will work.
	_viewerManager.getMainPanel().requestPaneFocus();
    }

    /* Select the container */
    boolean selectTreeItem(TreeItem selectItem) {
	// The steps run in this order: the old selection must accept code 204, the current page must
	// give up activity, and the new container must accept 203 and then 100. Only when all of these
	// pass is the new container opened, reported and stored. Any refusal puts the JTree back on
	// the old selection and returns false.
	boolean okToChange = true;

	_isPerformingNewSelection = true;

	// Choosing the current item again only scrolls to it and resynchronises the JTree, without any
	// callbacks.
	if (selectItem == _selectedItem && _selectedItem != null) {
	    _tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
	    listenToTreeEvents(false);
	    _tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
	    listenToTreeEvents(true);
	    _isPerformingNewSelection = false;
	    return true;
	}

	if (_selectedItem != null) {
	    okToChange = NewInterfaceVersionHelper.doOnNotify(
			    _selectedItem.getContainer(), _viewerFrame,
			    204, 0);
	}

	// A null target clears the selection whatever the old container answered.
	if (selectItem == null) {
	    _selectedItem = null;
	    setViewerManagerSelectedTreeItem(_selectedItem);
	}
	else {
	    if (okToChange) {
		if (!_viewerManager.getContentPane().
			notifyCurrentPageOfOnKillActive()) {
		    _isPerformingNewSelection = false;
		    return false;
		}
		SCContainer sc = selectItem.getContainer();
		if (NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
			203, 0) &&
		    NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
			100, 0))
		{
		    // After all the appropriate callbacks have been completed
		    // open the selected container in the details view pane
		    sc.open(0);
		    setViewerManagerSelectedTreeItem(selectItem);

		    // The old row is repainted so it switches back to its closed icon.
		    TreeItem oldSelection = _selectedItem;
		    _selectedItem = selectItem;
		    if (oldSelection != null)
			redisplayTreeItem(oldSelection);

		    listenToTreeEvents(false);
		    _tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		    listenToTreeEvents(true);
		    _tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
		}
		else {
		    setViewerManagerSelectedTreeItem(_selectedItem);
		    // Return selection to previously selected node
		    listenToTreeEvents(false);
		    _tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		    _tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
		    listenToTreeEvents(true);

		    _isPerformingNewSelection = false;
		    return false;
		}
	    }
	    else {
		// Return selection to previously selected node
		listenToTreeEvents(false);
		_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
		_tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
		listenToTreeEvents(true);

		_isPerformingNewSelection = false;
		return false;
	    }
	}

	_isPerformingNewSelection = false;
	return true;
    }

    /**
     * Returns false only when the container refuses code 100. Otherwise it opens the container,
     * marks the item opened, and inserts a TreeItem with its own container listener for each
     * SCContainer child. Children with attribute bits 4 and 1 are opened recursively unless
     * isSelectedContainer is set; restoreContainerStates sets it so that saved state, not
     * attributes, decides what reopens. The recursive call re-enables listeners, so they are
     * turned off again after it.
     */
    private boolean openTreeItem(TreeItem item, boolean expandNode,
				    boolean isSelectedContainer) {
	SCContainer container = item.getContainer();

	if (!NewInterfaceVersionHelper.doOnNotify(container, _viewerFrame,
	    100, 0))
	    return false;

	_viewerManager.startWait();

	/* Removes events before adding folders */
	listenToTreeEvents(false);
	container.open(0);
	item.setOpened(true);
	Enumeration items = container.getItems();
	while (items.hasMoreElements()) {
	    Object iobject = items.nextElement();

	    if (iobject instanceof SCContainer) {
		TreeItem childItem = new TreeItem((SCContainer)iobject, item);
		_treeModel.insertNodeInto(childItem, item, item.getChildCount());

		/* This is the highest level so expand */
		if (item == _rootItem) {
		    // The root must be expanded to show its children; once it is expanded, the repeated
		    // call per child changes nothing.
		    _tree.expandPath(new TreePath(_rootItem.getPath()));
		}

		// Set the container listener to handle the events for this container
		ContainerListener containerListener =
		    new ContainerListener(_viewerManager, (SCContainer)iobject,
					  childItem);
		childItem.setContainerListener(containerListener);
		_viewerManager.getContainerListeners().addElement(containerListener);

		// Open child containers whose attributes ask for automatic loading
		if (!isSelectedContainer &&
			(((SCContainer)iobject).getAttributes() & 4) != 0) {
		    if ((((SCContainer)iobject).getAttributes() & 1) != 0) {
			openTreeItem(childItem, true, false);
			listenToTreeEvents(false);
		    }
		}
	    }
	}

	if (expandNode)
	    _tree.expandPath(new TreePath(item.getPath()));

	listenToTreeEvents(true);
	_viewerManager.endWait();

	return true;
    }

    /**
     * Children are removed from the last index down so the remaining indices stay valid; for
     * example, with three children, indices 2, 1 and 0 are removed in turn. Removing a selected
     * child can move the selection to the root.
     */
    private void closeTreeItem(TreeItem item) {
	// Delete all the child nodes
	// Delete in reverse order
	for (int count = item.getChildCount() - 1; count > -1; count--) {
	    removeTreeItem((TreeItem)item.getChildAt(count));
	}
	item.setOpened(false);
	SCContainer container = item.getContainer();
	NewInterfaceVersionHelper.doOnNotify(container, _viewerFrame,
	    200, 0);
	container.close();

	// Straighten out the tree view with the expanded and closed icons
	_treeModel.nodeStructureChanged(item);
    }

    /**
     * Recurses only into nodes the JTree reports as expanded, so the states of hidden descendants
     * are not saved. The stored expanded bit comes from the flag the renderer last recorded.
     */
    private void saveContainerStates(String path, TreeItem item, Hashtable states) {
	SCContainer sc = item.getContainer();
	TreePath treePath = new TreePath(item.getPath());
	int newPath = (item.isExpanded() ? STATE_EXPANDED : 0) |
		(item == _selectedItem ? STATE_SELECTED : 0);

	path += item.toString();
	states.put(path, new Integer(newPath));

	// Save the states of all the container's children only if it is opened
	if (_tree.isExpanded(treePath)) {
	    for (Enumeration items = item.children(); items.hasMoreElements();)
		saveContainerStates(path,
			   (TreeItem)items.nextElement(), states);
	}
    }

    /**
     * Nodes without a saved key, such as newly appeared containers, are left closed. A saved
     * selected bit marks the node as pending; a saved expanded bit reopens the node and recurses
     * into its freshly loaded children. Each call that finds its key clears the pending mark on
     * exit.
     */
    private void restoreContainerStates(String path, TreeItem item, Hashtable states) {
	SCContainer sc = item.getContainer();
	Integer value;

	path += item.toString();
	if ((value = (Integer)states.get(path)) == null)
	    return;

	if ((value.intValue() & STATE_SELECTED) != 0) {
	    setPendingTreeItemSelection(item);
	}

	if ((value.intValue() & STATE_EXPANDED) != 0) {
	    /* Open the container */
	    if (openTreeItem(item, false, true)) {
		Enumeration items = item.children();
		while (items.hasMoreElements())
		    restoreContainerStates(path,
			       (TreeItem)items.nextElement(), states);
	    }
	    listenToTreeEvents(false);
	    _tree.expandPath(new TreePath(item.getPath()));
	    listenToTreeEvents(true);
	}

	// The pending node is selected only if it accepts codes 203 and 100, in that order.
	if ((getPendingTreeItemSelection() == item) &&
	    NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
		203, 0) &&
	    NewInterfaceVersionHelper.doOnNotify(sc, _viewerFrame,
	        100, 0))
	{
	    /* open the container for properties */
	    sc.open(0);
	    _selectedItem = item;
	    listenToTreeEvents(false);
	    _tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
	    listenToTreeEvents(true);
	    setViewerManagerSelectedTreeItem(_selectedItem);
	}
	setPendingTreeItemSelection(null);
    }

    /**
     * Works depth-first from the leaves up: each node's listener is released and removed from the
     * manager's list, and its container is notified with code 200 and closed. Nodes stay in the
     * model; removeTreeItem detaches them.
     */
    private void releaseTreeItemResources(TreeItem current) {

	for (Enumeration items = current.children();
	     items.hasMoreElements();) {
	    releaseTreeItemResources((TreeItem)items.nextElement());
	}

	SCContainer container = current.getContainer();

	ContainerListener containerListener =
	    current.getContainerListener();
	containerListener.releaseResources();
	_viewerManager.getContainerListeners().removeElement(containerListener);

	NewInterfaceVersionHelper.doOnNotify(container, _viewerFrame,
	    200, 0);
	container.close();
    }

    /**
     * Stops deferred selection, detaches every listener and the tooltip registration, releases the
     * tree and empties the scroll pane. Nothing here may be used afterwards, because the fields it
     * relies on are null.
     */
    void releaseResources() {
	if(_treeTimer != null) {
	    _treeTimer.stop();
	    _treeTimer = null;
	}
	_session = null;
	_tree.removeMouseListener(_mouseListener);
	_mouseListener = null;
	listenToTreeEvents(false);
	ToolTipManager.sharedInstance().unregisterComponent(_tree);
	_tree.releaseResources();
	_tree = null;
	DialogUtils.removeComponents(_scrollPane);
	_scrollPane = null;
	_viewerFrame = null;
	_treeModel = null;
	_rootItem = null;
	_viewerManager = null;
	_selectedItem = null;
    }
}
