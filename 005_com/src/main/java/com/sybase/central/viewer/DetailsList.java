package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerEvent2;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel5;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem5;
import com.sybase.central.SCViewerManager;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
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
import java.util.HashSet;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The list half of the viewer: a sortable table of the items of the open container, or of its
 * details container when one is set. Rows given to the table model and entries of _iScjItems are
 * built together and must stay in the same order, because a table row is turned back into an item
 * through the sorter's data index. Selection changes are pushed to the viewer manager, and drops
 * and commands go to the containers.
 */
class DetailsList extends SCScrollPane implements
    SCDetailsPanel5,
    ListSelectionListener,
    ActionListener,
    SCContainerListener,
    DropTargetListener,
    IConstants,
    FocusListener {

    private ScjSession _session = null;

    /**
     * The viewer manager for this plugin.
     */
    private SCViewerManager _viewerManager = null;

    /**
     * This is the container tree item, of which this is the details list.
     */
    SCContainer _treeContainer = null;

    /**
     * This is the details container, if _treeContainer is owned by a details
     * panel. Otherwise, it is null.
     */
    SCDetailsContainer _detailsContainer = null;

    /**
     * Vector of SCItems corresponding to thee rows in the JTable.
     */
    Vector<SCItem> _iScjItems = new Vector<SCItem>();

    /**
     * JTable for containing details.
     */
    DnDJTable _table = null;

    /**
     * The model for the table.
     */
    protected TableSorter _sortingTableModel = null;

    /**
     * The corner button for row zipping.
     */
    private ZipButton _verticalZipButton = null;

    /**
     * The corner button for column zipping.
     */
    private ZipButton _horizontalZipButton = null;

    /**
     * The name of this panel.
     */
    private String _panelName;

    /**
     * Drop target for the viewport around the table.
     */
    private DropTarget _dropTarget;

    /**
     * The DnDConstants.ACTION_* values for the actions that are supported by
     * this list.
     */
    private int _defaultActions =
        DnDConstants.ACTION_COPY_OR_MOVE
        | DnDConstants.ACTION_LINK;

    /**
     * Shared by the table and the pane itself, and kept so that releaseAllResources can remove it
     * from both.
     */
    private MouseListener _mouseListener = null;

    /**
     * Empty border given to the first-column text when its cell has no focus; the focused cell
     * gets the look-and-feel focus border instead.
     */
    static Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Action command of the Enter key binding; actionPerformed tells it apart from the zip buttons
     * by this string.
     */
    private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";

    /**
     * The sorted display column, one based; negative for descending order and
     * zero for no sort. Shared by all details lists.
     */
    static int sortedColumn = 0;

    /**
     * The image to use for ascending columns.
     */
    private ArrowIcon _ascendingIcon = null;

    /**
     * The image to use for descending columns.
     */
    private ArrowIcon _descendingIcon = null;

    /**
     * The image to use to reserve the space for the column header renderer.
     * This is done so the the header is always the same height.
     */
    private ArrowIcon _emptyIcon = null;

    /**
     * If not null, the header indices of the columns that are displayed.
     */
    private int[] _visibleColumns = null;

    /**
     * The table column header renderer for left aligned columns.
     */
    private ImageHeaderRenderer _leftImageHeaderRenderer = null;

    /**
     * The table column header renderer for right aligned columns.
     */
    private ImageHeaderRenderer _rightImageHeaderRenderer = null;

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // constructor

    /**
     * Constructor: Used by selected viewer to construct the details list.
     */
    DetailsList(final ScjSession session) {
        super();

        _session = session;

        //
        // Load the table for displaying details.
        //
        _table = new DnDJTable(session);
        // The viewport shows below the last row and beside the last column; painting it in table
        // colors makes that area look like part of the table.
        getViewport().setBackground(UIManager.getColor("Table.background"));
        getViewport().setForeground(UIManager.getColor("Table.foreground"));
        getViewport().setOpaque(true);

        //
        // Preload the zip buttons (small up and down arrows.)
        //
        _verticalZipButton = new ZipButton(
            SCImageLoader.getImageIcon("vertzip16", 1006));
        _horizontalZipButton = new ZipButton(
            SCImageLoader.getImageIcon("horizzip16", 1006));
        // Each zip button sits in the corner beside one scroll bar and toggles the view between
        // the two ends of that axis.
        setCorner(SCScrollPane.UPPER_RIGHT_CORNER, _verticalZipButton);
        setCorner(SCScrollPane.LOWER_RIGHT_CORNER, _horizontalZipButton);
        _verticalZipButton.addActionListener(this);
        _horizontalZipButton.addActionListener(this);

        // navigation keys for the table
        final int WHEN =
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
        // This map replaces the UI-installed ancestor map of the table, so among that map's keys
        // only the ones below act. The action names are those the Swing table UI puts in the
        // table's action map. Ctrl+Home and Ctrl+End behave like plain Home and End.
        InputMap iMap = new InputMap();

        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
            "selectNextRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0),
            "selectNextRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
            "selectPreviousRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0),
            "selectPreviousRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK),
            "selectNextRowExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, InputEvent.SHIFT_MASK),
            "selectNextRowExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_MASK),
            "selectPreviousRowExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, InputEvent.SHIFT_MASK),
            "selectPreviousRowExtendSelection");

        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
            "scrollUpChangeSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
            "scrollDownChangeSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,
            InputEvent.SHIFT_MASK),
            "scrollUpExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,
            InputEvent.SHIFT_MASK),
            "scrollDownExtendSelection");

        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0),
            "selectFirstRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),
            "selectLastRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.SHIFT_MASK),
            "selectFirstRowExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_MASK),
            "selectLastRowExtendSelection");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.CTRL_MASK),
            "selectFirstRow");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.CTRL_MASK),
            "selectLastRow");

        SwingUtilities.replaceUIInputMap(_table,
            WHEN,
            iMap);

        //
        // rendererers definitions.
        //
        _ascendingIcon = new ArrowIcon(true);
        _descendingIcon = new ArrowIcon(false);
        _emptyIcon = new ArrowIcon();

        _table.setDefaultRenderer(Object.class, new ImageLabelRenderer());
        _leftImageHeaderRenderer =
            new ImageHeaderRenderer(_table, SwingConstants.LEFT);
        _rightImageHeaderRenderer =
            new ImageHeaderRenderer(_table, SwingConstants.RIGHT);

        _table.setShowGrid(false);
        _table.setCellSelectionEnabled(true);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Columns cannot be dragged into a new order: the sorted column and _visibleColumns
        // address columns by position, which would no longer match after a reorder.
        _table.getTableHeader().setReorderingAllowed(false);
        _table.getTableHeader().setUpdateTableInRealTime(true);

        //
        // Set the model.
        //
        _sortingTableModel = new TableSorter(this, _table);
        // TableSorter wraps the model that onOpen builds for each open; table rows are sorter
        // rows, not data rows.
        _table.setModel(_sortingTableModel);

        // Without auto resize the columns keep their own widths and the pane scrolls horizontally
        // when they are wider than the viewport.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        getViewport().setView(_table);

        //
        // Set listeners to handle selection of a list item.
        //
        initMouseListener();

        // Enter reaches actionPerformed as ENTER_KEY_RELEASE while focus is anywhere inside the
        // table.
        _table.registerKeyboardAction(this,
            ENTER_KEY_RELEASE,
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        //
        // Accept drops on the viewport around the table.
        //
        _dropTarget =
            new DropTarget(getViewport(), _defaultActions, this, true);
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // ActionListener

    /**
     * Handle actions from the buttons that zip the row and column display. Also
     * we need to intercept the ENTER key events here.
     *
     * @param e
     *            The <tt>ActionEvent</tt>.
     */
    public void actionPerformed(ActionEvent e) {
        Rectangle r = null;

        // Both zip buttons toggle: they scroll to one end unless the view is already there, and
        // then to the other. A 1x1 rectangle at the edge is enough for scrollRectToVisible to
        // bring that edge into view.
        if (e.getSource() == _verticalZipButton) {

            // vertical button

            if (_table.getVisibleRect().y != 0) {

                // View is not at top; move view to the top.
                r = new Rectangle(0, 0, 1, 1);

            } else {

                // View is at top; move view to the bottom.
                r = new Rectangle(0, _table.getSize().height, 1, 1);
            }

            _table.scrollRectToVisible(r);

        } else if (e.getSource() == _horizontalZipButton) {

            // horizontal button

            if (_table.getVisibleRect().x != 0) {

                // View is not at start; move view to the start.
                r = new Rectangle(0, _table.getVisibleRect().y, 1, 1);

            } else {

                // View is at start; move view to end.
                r = new Rectangle(
                    _table.getSize().width,
                    _table.getVisibleRect().y,
                    1, 1);
            }

            // The current y is kept, so only the horizontal position changes.
            _table.scrollRectToVisible(r);

        } else if (e.getActionCommand().equals(ENTER_KEY_RELEASE)) {

            // Tell the viewer manager that the enter key was released.

            ViewerManager vm = (ViewerManager)_viewerManager;
            // The viewer manager given to this list must be a ViewerManager; the cast fails
            // otherwise.
            vm.enterKeyReleased();
        }
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // ListSelectionListener

    /**
     * Set the selected items in the viewer.
     *
     * @param e
     *            The the ListSelection event.
     */
    public void valueChanged(ListSelectionEvent e) {

        // Only row selection changes are passed on; events from any other selection model are
        // ignored.
        if (e.getSource() == _table.getSelectionModel()) {
            setViewerSelectedDetailsItems();
        }
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // FocusListener:

    /**
     * Passes the selected items to the viewer and repaints.
     *
     * @param e
     *            The the focus event.
     */
    public void focusGained(FocusEvent e) {
        // The listener is detached while the handler runs and attached again after, so the number
        // of registrations on the table stays the same.
        _table.removeFocusListener(this);

        if (e.getSource() == _table) {

            // set selected items, and change background

            setViewerSelectedDetailsItems();
            // The selected first-column cells are drawn in other colors while the table owns
            // focus, so the table is repainted whenever focus comes or goes.
            repaint();
        }

        _table.addFocusListener(this);
    }

    /**
     * Repaints when the table loses focus.
     *
     * @param e
     *            The the focus event.
     */
    public void focusLost(FocusEvent e) {
        _table.removeFocusListener(this);

        if (e.getSource() == _table) {
            repaint();
        }

        _table.addFocusListener(this);
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // SCDetailsPanel2

    /**
     * Set the viewer manager for this details list.
     *
     * @param viewerManager
     *            The viewer manager.
     */
    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    /**
     * Open the container in this details/list panel. Called when the Details
     * panel becomes active.
     *
     * @param openItem
     *            The tree container item containing the details to open.
     */
    public void onOpen(SCContainer openItem) {
        boolean hasAutoSizeColumn = false;

        // With a details container, that container is notified (100) and opened, and items and
        // headers are then read from it instead of from openItem.
        if (_detailsContainer != null) {

            // onNotify open
            NewInterfaceVersionHelper.doOnNotify(_detailsContainer,
                _viewerManager.getViewerFrame(), 100, 0);

            if (_detailsContainer == null) {

                // the viewer may have been released during onNotify

                return;
            }

            _detailsContainer.open(0);
        }

        // The pane is hidden and shows a wait cursor while the model is rebuilt; both are undone
        // at the end of this method.
        setVisible(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The selection listener stays detached until the end, so clearing the selection and
        // replacing the model send nothing to the viewer manager.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();

        /*
         * set the default sorted column if no sort column has been specified
         * for this container. sortedColumn is static variable in DetailsList.
         */
        int[] aVisColumns = null;
        // Sort and visible columns come from the details container first, then from an
        // SCContainer3; a plain container shows every column. A plain container that is opened
        // again keeps its sort, which lets columnSort reopen it and then sort it locally.
        if (_detailsContainer != null) {
            sortedColumn = _detailsContainer.getSortedColumn();
            aVisColumns = _detailsContainer.getVisibleColumns();

        } else if (openItem instanceof SCContainer3) {
            sortedColumn = ((SCContainer3)openItem).getSortedColumn();
            aVisColumns = ((SCContainer3)openItem).getVisibleColumns();
        } else {
            //
            // default to off value when the selected item is
            // different from what we had.
            //
            aVisColumns = null;
            if (openItem != _treeContainer) {
                sortedColumn = 0;
            }
        }

        // _visibleColumns holds zero-based header indices in display order; null means all headers
        // in their own order.
        _visibleColumns = aVisColumns;
        _treeContainer = openItem;
        // _iScjItems is refilled below in the same order as rows, so index i of both refers to the
        // same item.
        _iScjItems.removeAllElements();

        //
        // Allocate the header to fill the columns.
        //
        SCHeader[] headerVector = getHeader();

        //
        // Get any filtered column information.
        //
        Vector rows = new Vector();
        Vector columns = new Vector(20);
        int[] columnWidths;

        // A header width of -1 in any displayed column sets hasAutoSizeColumn; then none of the
        // widths read here is applied and every column is sized from its content by
        // setInitialColumnWidths.
        if (_visibleColumns == null) {
            //
            // Add the names and widths of all columns.
            //
            columnWidths = new int[headerVector.length];
            for (int i = 0; i < headerVector.length; i++) {
                columns.addElement(headerVector[i].getText());
                columnWidths[i] = headerVector[i].getWidth();
                if (columnWidths[i] == -1) {
                    hasAutoSizeColumn = true;
                }
            }

            Enumeration children = (_detailsContainer != null)
                ? _detailsContainer.getItems() // children of details
                                               // container
                : _treeContainer.getItems();   // children of container - no
                                               // details container

            while (children.hasMoreElements()) {
                final SCItem scjItem = (SCItem)children.nextElement();

                _iScjItems.addElement(scjItem);
                rows.addElement(createRowDataForItem(scjItem, null));
            }

        } else {

            // The container is a filtered list.
            columnWidths = new int[_visibleColumns.length];
            for (int i = 0; i < _visibleColumns.length; i++) {

                columns.addElement(
                    headerVector[_visibleColumns[i]].getText());

                columnWidths[i] = headerVector[_visibleColumns[i]].getWidth();
                if (columnWidths[i] == -1) {
                    hasAutoSizeColumn = true;
                }
            }

            Enumeration e = (_detailsContainer != null)
                ? _detailsContainer.getItems()  // children of details
                                                // container
                : _treeContainer.getItems();    // children of container -
                                                // no details container

            while (e.hasMoreElements()) {
                final SCItem sci = (SCItem)e.nextElement();

                _iScjItems.addElement(sci);
                rows.addElement(createRowDataForItem(sci, _visibleColumns));
            }
        }

        // The new model replaces the old one, so the sort has to be applied after this line.
        _sortingTableModel.setModel(new ScjTableModel(rows, columns));

        if (sortedColumn != 0) {
            // sortedColumn is one based with the sign for order; the sorter takes a zero-based
            // column and a flag. For example -3 becomes column 2, descending.
            int colSort = sortedColumn;

            // use a negative value to flag if the sort order is
            // descending. But make columnSort zero index based.
            colSort = Math.abs(colSort) - 1;
            _sortingTableModel.setSort(colSort, sortedColumn > 0);
        }

        //
        // Set each TableColumn's preferred width in table.
        //
        TableColumnModel cm = _table.getColumnModel();
        TableColumn column = null;

        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        int len = headerVector.length;
        if (_visibleColumns != null) {
            len = _visibleColumns.length;
        }

        // Table column i is display column i; with a filter it shows header _visibleColumns[i].
        for (int i = 0; i < len; i++) {
            column = cm.getColumn(i);

            //
            // If there are no autoresizing columns, then the column width
            // is set explicitly.
            //
            if (hasAutoSizeColumn == false) {
                column.setPreferredWidth(columnWidths[i]);
                column.setWidth(columnWidths[i]);
            }

            //
            // Pick the header renderer from the column alignment.
            //
            int horizontalAlignment = SwingConstants.LEFT;
            if (_visibleColumns == null) {
                if (headerVector[i] instanceof SCHeader2) {
                    horizontalAlignment =
                        ((SCHeader2)headerVector[i]).getAlignment();
                }
            } else {
                //
                // if this is a filtered column, then we need to modify
                // the column this way.
                //
                if (headerVector[_visibleColumns[i]] instanceof SCHeader2) {
                    horizontalAlignment =
                        ((SCHeader2)headerVector[_visibleColumns[i]])
                            .getAlignment();
                }
            }
            // Only LEFT and RIGHT choose one of the two header renderers; any other alignment
            // leaves the column's header renderer as it was.
            if (horizontalAlignment == SwingConstants.LEFT) {
                column.setHeaderRenderer(_leftImageHeaderRenderer);
            } else if (horizontalAlignment == SwingConstants.RIGHT) {
                column.setHeaderRenderer(_rightImageHeaderRenderer);
            }
        }

        // Auto sizing runs after the loop, which leaves all widths alone in this case.
        if (hasAutoSizeColumn == true) {
            _table.setInitialColumnWidths();
        }

        // Listeners are attached only once the table holds the new rows.
        _table.getSelectionModel().addListSelectionListener(this);
        _table.addFocusListener(this);

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        setVisible(true);
    }

    /**
     * Set the panel name.
     *
     * @param name
     *            Name of the card.
     */
    public void setPanelName(String name) {
        _panelName = name;
    }

    /**
     * Get the panel name.
     *
     * @return The panel name.
     */
    public String getPanelName() {
        return _panelName;
    }

    /**
     * Reload the sorted column and the visible columns from the container.
     */
    public void onSetActive() {
        // Only the stored settings are reloaded; the table itself changes on the next onOpen. A
        // plain container keeps the current sortedColumn.
        if (_detailsContainer != null) {
            sortedColumn = _detailsContainer.getSortedColumn();
            _visibleColumns = _detailsContainer.getVisibleColumns();
        } else if (_treeContainer instanceof SCContainer3) {
            final SCContainer3 sc = (SCContainer3)_treeContainer;
            sortedColumn = sc.getSortedColumn();
            _visibleColumns = sc.getVisibleColumns();
        } else {
            // not a valid details container
            _visibleColumns = null;
        }
    }

    /**
     * Nothing to do when this panel is deactivated.
     */
    public void onKillActive() {
    }

    /**
     * Remove the resources from the detail list.
     */
    public void releaseResources() {
        // After this the list holds no container, and the details container no longer calls back
        // into it. The table model is left as it is.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.removeFocusListener(this);

        _treeContainer = null;

        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }

        _detailsContainer = null;
        _iScjItems.removeAllElements();
    }

    /**
     * Clear the selection and reset the sorted column.
     */
    public void refresh() {
        // The selection is cleared without telling the viewer manager. sortedColumn is static, so
        // the reset affects every details list.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();
        _table.getSelectionModel().addListSelectionListener(this);
        sortedColumn = 0;
    }

    /**
     * Get the swing component for this viewer manager to place into the
     * appropriate window.
     *
     * @return The JComponent associated with this detail list.
     */
    public JComponent getJComponent() {
        return this;
    }

    /**
     * Get the table component associated with this list.
     *
     * @return The JTable associated with this list.
     */
    public JTable getJTable() {
        return _table;
    }

    /**
     * Redisplay a scj item, for example; after a rename.
     *
     * @param scjItem
     *            The item to redraw.
     */
    public void redisplayItem(SCItem scjItem) {
        // Items are found by identity, not by equals; an item that is not in the list is ignored.
        int row = getRowIndex(scjItem);

        if (row > -1) {
            _sortingTableModel.updateRowData(
                row,
                createRowDataForItem(scjItem, _visibleColumns));
            _table.tableChanged(new TableModelEvent(_sortingTableModel, row));
        }
    }

    /**
     * Delete a scj item.
     *
     * @param scjItem
     *            The item to delete.
     */
    public void deleteItem(SCItem scjItem) {
        // The row is looked up before the item leaves _iScjItems, so the model row and the vector
        // entry removed belong to the same item.
        int row = getRowIndex(scjItem);

        if (row > -1) {
            _sortingTableModel.removeRow(row);
            _table.tableChanged(
                new TableModelEvent(_sortingTableModel, row, row,
                    TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
        }
        // Removal from _iScjItems uses equals and happens even when no row was found.
        _iScjItems.removeElement(scjItem);
    }

    /**
     * Add an item to the end of the list.
     *
     * @param scjItem
     *            The item to add.
     */
    public void addItem(SCItem scjItem) {
        // The row and the item are both appended, so they share one index. With 5 rows before the
        // call, the insert event covers rows 5 to 5.
        _sortingTableModel.addRow(createRowDataForItem(scjItem, _visibleColumns));
        _iScjItems.addElement(scjItem);

        _table.tableChanged(
            new TableModelEvent(_sortingTableModel,
                _sortingTableModel.getRowCount() - 1,
                _sortingTableModel.getRowCount() - 1,
                TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }

    /**
     * Always allows this panel to be deactivated.
     *
     * @return <b><code>true</code></b>
     */
    public boolean onKillActiveNotification() {
        return true;
    }

    /**
     * Retrieve the current details container, if any, that maps to the details
     * panel for this card.
     *
     * @return The details container for the current branch in the tree.
     */
    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /**
     * Notify this list that a details container has been found, and where to
     * get the list items from.
     *
     * @param scjDetailsContainer
     *            The details container that serves as the source for the list
     *            items to be displayed.
     */
    public void setSCDetailsContainer(
        SCDetailsContainer scjDetailsContainer) {

        // The container listener follows the details container: it is removed from the old one and
        // added to the new one, and null just detaches it.
        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }

        _detailsContainer = scjDetailsContainer;

        if (_detailsContainer != null) {
            _detailsContainer.addContainerListener(this);
        }
    }

    /**
     * Select the first item displayed by the details list.
     */
    public void selectFirstItem() {

        // The listener is detached around the change so the viewer manager hears of the new
        // selection once, through the call below.
        if (!_iScjItems.isEmpty()) {

            // Only select the first item if there are items in the table.

            _table.getSelectionModel().removeListSelectionListener(this);

            _table.getSelectionModel().setSelectionInterval(0, 0);

            _table.getSelectionModel().addListSelectionListener(this);

            setViewerSelectedDetailsItems();
        }

        // Focus is requested even when the list is empty.
        _table.requestFocusInWindow();
    }

    /**
     * Select all items displayed by the details list.
     */
    public void selectAllItems() {

        if (!_iScjItems.isEmpty()) {

            // Only select all items if there are items in the table.

            _table.getSelectionModel().removeListSelectionListener(this);

            _table.selectAll();

            _table.getSelectionModel().addListSelectionListener(this);
            setViewerSelectedDetailsItems();
        }

        _table.requestFocusInWindow();
    }

    /**
     * Invert the selection of the displayed items.
     */
    public void invertSelectedItems() {
        if (!_iScjItems.isEmpty()) {
            // Every row flips: selected rows are unselected and the others selected. The rows are
            // visited by table position, 0 up to the item count.
            int anchorIndex = _table.getSelectionModel().getAnchorSelectionIndex();

            _table.getSelectionModel().removeListSelectionListener(this);
            _table.getSelectionModel().setValueIsAdjusting(true);
            for (int i = 0; i < _iScjItems.size(); i++) {
                if (_table.getSelectionModel().isSelectedIndex(i) == false) {
                    _table.getSelectionModel().addSelectionInterval(i, i);
                } else {
                    _table.getSelectionModel().removeSelectionInterval(i, i);
                }
            }
            // addSelectionInterval and removeSelectionInterval also move the anchor, so the loop
            // leaves it on the last row. Applying the anchor row's new state once more moves the
            // anchor back to where it was, without changing that row's selection.
            if (_table.getSelectionModel().isSelectedIndex(anchorIndex)) {
                _table.getSelectionModel().addSelectionInterval(anchorIndex, anchorIndex);
            } else {
                _table.getSelectionModel().removeSelectionInterval(anchorIndex, anchorIndex);
            }
            _table.getSelectionModel().setValueIsAdjusting(false);
            _table.getSelectionModel().addListSelectionListener(this);

            setViewerSelectedDetailsItems();
        }

        _table.requestFocusInWindow();
    }

    /**
     * Select an item with a particular name.
     *
     * @param name
     *            The name of the item to select.
     * @return boolean True if the select has been made, false otherwise.
     */
    public boolean selectItemByName(String name) {
        int selectIndex = -1;

        if (!_iScjItems.isEmpty()) {
            for (int i = 0; i < _iScjItems.size(); i++) {
                // Matches the display name for id 0 exactly, case sensitive; the first match wins.
                if ((_iScjItems.elementAt(i)).getDisplayName(0).equals(name)) {
                    selectIndex = i;
                    break;
                }
            }

            if (selectIndex >= 0) {

                _table.getSelectionModel().removeListSelectionListener(this);
                _table.getSelectionModel().setValueIsAdjusting(true);
                _table.getSelectionModel().setSelectionInterval(
                    selectIndex, selectIndex);

                Rectangle r = _table.getCellRect(selectIndex, 0, true);

                _table.scrollRectToVisible(r);

                _table.getSelectionModel().setValueIsAdjusting(false);
                _table.getSelectionModel().addListSelectionListener(this);
                setViewerSelectedDetailsItems();

                // Focus is requested after the events already queued have been handled.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

                        // grab focus for the table

                        _table.requestFocusInWindow();
                    }
                });

                return true;
            }
        }

        return false;
    }

    /**
     * Get the icon associated with this panel. Not used here.
     *
     * @return The Icon for this detail list.
     */
    public Icon getIcon() {
        return null;
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // SCContainerListener interface:

    /**
     * Adds, deletes, redraws or selects items, or reopens the list, depending
     * on the event.
     *
     * @param scContainerEvent
     *            An SCContainerEvent object describing the event that has fired.
     */
    public void containerChanged(SCContainerEvent scContainerEvent) {
        int eventID = scContainerEvent.getEventId();
        SCItem changedItem = scContainerEvent.getSCItem();

        // Events with no item are handled only when a details container is set.
        if (changedItem == null && _detailsContainer == null) {

            // no item and no details container to update
            return;
        }

        if (changedItem != null) {

            // Events 1, 2 and 6 act on the row of the given item only.
            if (eventID == 1) {

                // ADD ITEM TO DETAILS LIST.
                addItem(changedItem);

            } else if (eventID == 2) {

                // DELETE ITEM FROM DETAILS LIST.
                deleteItem(changedItem);

            } else if (eventID == 6) {

                // REDRAW ITEM IN DETAILS LIST.
                redisplayItem(changedItem);

            }

        }

        // Event 3 reloads the whole list: either the open container itself changed and is
        // reopened, or the details container is notified (200), closed and opened again through
        // onOpen, which notifies it with 100 and opens it.
        if (eventID == 3) {

            // refresh the list for a complete refresh
            refresh();

            if (changedItem == _treeContainer
                && _detailsContainer == null) {

                //
                // reopen the tree container
                //
                onOpen((SCContainer)changedItem);
                // Reports every row as changed so the table shows the new contents.
                _table.tableChanged(
                    new TableModelEvent(_sortingTableModel));

            } else if (_detailsContainer != null) {

                // onNotify close
                NewInterfaceVersionHelper.doOnNotify(_detailsContainer,
                    _viewerManager.getViewerFrame(),
                    200, 0);

                _detailsContainer.close();

                //
                // reopen the list for the _treeContainer
                //
                onOpen(_treeContainer);
            }
        }

        // Event 8 replaces the selection. A plain SCContainerEvent carries one item; if that is
        // null nothing matches and the selection is just cleared.
        if (eventID == 8) {

            //
            // select the items
            //
            if (scContainerEvent instanceof SCContainerEvent2) {
                SCContainerEvent2 s = (SCContainerEvent2)scContainerEvent;
                selectItems(s.getSCItems());
            } else {
                selectItems(new SCItem[] {
                    scContainerEvent.getSCItem()
                });
            }
        }
    }

    /**
     * One cell of the table. toString gives the display name, which the type-ahead search and the
     * cell tool tip use. In the first column, accessibleDescription holds a text for the whole
     * row.
     */
    static class ColData {
        Icon icon = null;
        String displayName = null;
        String accessibleDescription = null;
        int alignment = SwingConstants.LEFT;

        ColData(Icon icon,
                String displayName,
                String accessibleDescription,
                int alignment) {
            this.icon = icon;
            this.displayName = displayName;
            this.accessibleDescription = accessibleDescription;
            this.alignment = alignment;
        }

        public String toString() {
            return this.displayName;
        }
    }

    TableSorter getSortingModel() {
        return _sortingTableModel;
    }

    /**
     * Select the rows of the given items, clearing any earlier selection.
     */
    void selectItems(SCItem[] scjItemsToSelect) {
        // The listener is detached while the selection is rebuilt; the viewer manager gets the
        // result once, after it is back. Items are matched by identity, and items not in the list
        // are skipped. An empty list still clears the selection and reports it.
        _table.getSelectionModel().removeListSelectionListener(this);

        _table.getSelectionModel().clearSelection();
        _table.getSelectionModel().setValueIsAdjusting(true);

        if (!_iScjItems.isEmpty()) {

            //
            // the list is populated. loop through
            // the vector object, looking for full matches
            // of the requested item
            //
            for (int i = 0; i < _iScjItems.size(); i++) {
                for (int x = 0; x < scjItemsToSelect.length; x++) {
                    if (_iScjItems.elementAt(i) == scjItemsToSelect[x]) {
                        _table.getSelectionModel().addSelectionInterval(i, i);
                        break;
                    } // end if
                } // end for
            } // end for
        } // end if

        _table.getSelectionModel().setValueIsAdjusting(false);
        _table.getSelectionModel().addListSelectionListener(this);
        setViewerSelectedDetailsItems();

        // bring focus on the table

        _table.requestFocusInWindow();
    }

    /**
     * Set the viewer selected details items.
     */
    private void setViewerSelectedDetailsItems() {
        // The viewer manager receives null, never an empty array, when no row is selected.
        Vector scjItemVector = getSelectedListItems();

        // Inform the viewer manager of the list items currently selected.
        if (scjItemVector == null) {
            _viewerManager.setSelectedDetailsItems(null);
        } else {

            final SCItem[] selectedItems =
                new SCItem[scjItemVector.size()];
            scjItemVector.copyInto(selectedItems);
            _viewerManager.setSelectedDetailsItems(selectedItems);
        }
    }

    /**
     * Map a sorted header column (one based, negative for descending) to the
     * sorted display column in the same form.
     */
    private int getDisplaySortedColumnForHeaderSortedColumn(
        int headerSortedColumn) {

        // Example: with visible columns {0, 4, 5}, header column -5 (header index 4, descending)
        // becomes display column -2. A header column that is not visible comes back unchanged.
        int sortedColumn = headerSortedColumn;
        int[] visibleColumns = null;

        if (headerSortedColumn == 0) {

            //
            // No column sorted. Return.
            //
            return sortedColumn;

        } else if (_detailsContainer != null) {

            //
            // Look in the _detailsContainer.
            //
            visibleColumns = _detailsContainer.getVisibleColumns();

            if (visibleColumns == null) {

                // no filtering of this list

                return sortedColumn;
            }

            for (int i = 0; i < visibleColumns.length; ++i) {
                // Header columns are one based, while visibleColumns holds zero-based header
                // indices.
                if (visibleColumns[i] == Math.abs(headerSortedColumn) - 1) {

                    // add one because ZERO INDEXED

                    sortedColumn = i + 1;

                    // add back the negative sign if required

                    if (headerSortedColumn < 0) {
                        sortedColumn *= -1;
                    }
                    return sortedColumn;
                }
            }

        } else if (_treeContainer instanceof SCContainer3) {

            //
            // Look in the _treeContainer.
            //
            visibleColumns =
                ((SCContainer3)_treeContainer).getVisibleColumns();

            if (visibleColumns == null) {

                // no filtering of this list

                return sortedColumn;
            } else {
                for (int i = 0; i < visibleColumns.length; ++i) {
                    if (visibleColumns[i] ==
                        Math.abs(headerSortedColumn) - 1) {

                        // add one because ZERO INDEXED

                        sortedColumn = i + 1;

                        // add back the negative sign if required

                        if (headerSortedColumn < 0) {
                            sortedColumn *= -1;
                        }
                        return sortedColumn;
                    }
                }
            }
        }
        return sortedColumn;
    }

    /**
     * Pop up a dialog to customize the columns
     */
    void showCustomizeDialog(SCDialogSupport parent) {

        int[] visibleColumns = null;
        int[] visibleColumnsCopy = null;
        boolean shouldCustomize = false;
        SCHeader[] headerInfo = null;
        ArrayList<Integer> columnViewOrder = null;

        // Customizing needs a details container or an SCContainer3 tree container; with any other
        // container nothing happens.
        if (_detailsContainer != null) {
            // customize details list
            visibleColumns = _detailsContainer.getVisibleColumns();
            headerInfo = _detailsContainer.getHeadingInfo();

            shouldCustomize = true;

        } else if (_treeContainer instanceof SCContainer3) {

            // customize the folder list
            visibleColumns = ((SCContainer3)_treeContainer).getVisibleColumns();
            headerInfo = _treeContainer.getHeadingInfo();

            shouldCustomize = true;
        }

        if (shouldCustomize != false) {

            //
            // Copy this array: the table customization dialog will
            // modify it!
            //
            if (visibleColumns != null) {
                visibleColumnsCopy = new int[visibleColumns.length];
                System.arraycopy(
                    visibleColumns, 0,
                    visibleColumnsCopy, 0,
                    visibleColumns.length);
            }

            // show the customize dialog

            columnViewOrder = new ArrayList<Integer>();
            // The dialog returns true when the columns changed; the new order is read from
            // columnViewOrder, not from the copy passed in.
            boolean filterChanged = CustomizeDlg.showCustomizeDialog(
                _session, parent, headerInfo, visibleColumnsCopy,
                columnViewOrder);

            if (filterChanged) {
                int[] newVisibleColumns = new int[columnViewOrder.size()];

                for (int i = 0; i < columnViewOrder.size(); ++i) {
                    newVisibleColumns[i] = ((Integer)columnViewOrder.get(i))
                        .intValue();
                }

                // only update views if customization has not been
                // canceled
                int[] newVisColumns = newVisibleColumns;
                // The container keeps the new visible columns, and sortedColumn is reloaded from
                // that same container.
                if (_detailsContainer != null) {

                    //
                    // Update the _detailsContainer directly.
                    //
                    _detailsContainer.setVisibleColumns(newVisColumns);
                    sortedColumn = _detailsContainer.getSortedColumn();

                } else {

                    //
                    // Update the _treeContainer.
                    //
                    ((SCContainer3)_treeContainer)
                        .setVisibleColumns(newVisColumns);
                    sortedColumn =
                        ((SCContainer3)_treeContainer).getSortedColumn();
                }

                //
                // Refresh the tree item of the container.
                //
                ViewerManager vm = (ViewerManager)_viewerManager;
                // A container with no tree item is not refreshed.
                TreeItem treeItem = vm.getTreeItemForContainer(_treeContainer);
                if (treeItem != null) {
                    vm.refreshItem(treeItem);
                }

                _table.getColumnModel();
            }
        }
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // HELPER METHODS

    /**
     * Return the row index of the given item.
     *
     * @param item
     *            The SCItem we are checking the row index for.
     *
     * @return int The row index of the item supplied as input, or -1.
     */
    private int getRowIndex(SCItem item) {
        // Compared by reference. The index is a position in _iScjItems, which follows the order
        // the rows were given to the model.
        for (int i = 0; i < _iScjItems.size(); i++) {
            if (_iScjItems.elementAt(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Retrieves the header from the details container or directory container if
     * the container has not yet been opened.
     *
     * @return SCHeader[] Header contents.
     */
    private SCHeader[] getHeader() {
        // Headers come from the details container when there is one, else from the open container;
        // null when neither is set.
        SCHeader[] headerVector = null;

        if (_detailsContainer != null) {
            headerVector = _detailsContainer.getHeadingInfo();
        } else if (_treeContainer != null) {
            headerVector = _treeContainer.getHeadingInfo();
        } else {
            return null;
        }

        if (headerVector == null || headerVector.length == 0) {
        }

        return headerVector;
    }

    /**
     * Create a <code>Vector</code> containing a <code>ColData</code> for each
     * displayed column of an item.
     *
     * @param scjItem
     * @return The <code>Vector</code> containing <code>ColData</code>.
     */
    private Vector<ColData> createRowDataForItem(SCItem scjItem,
            int[] visibleColumns) {
        int alignment = SwingConstants.LEFT;
        StringBuffer descriptionBuffer = new StringBuffer();
        Vector rowData = new Vector();
        // The header is read again for every row, so a container must be set; with none, getHeader
        // returns null.
        SCHeader[] headerVector = getHeader();

        int len = 0;
        if (visibleColumns == null) {
            len = headerVector.length;
        } else {
            len = visibleColumns.length;
        }

        // The first cell always uses header 0 and the item's image, whatever visibleColumns[0]
        // holds; the loops below start at index 1.
        String displayName =
            scjItem.getDisplayName(headerVector[0].getId());

        if (displayName == null) {
            displayName = new String("");
        }

        // The first cell's accessible description lists the whole row. For the name orders and two
        // more columns, Owner with dba and Rows with 12, it becomes "orders,Owner dba,Rows 12,".
        descriptionBuffer.append(displayName).append(',');    // do
                                                              // not
                                                              // localize

        ColData firstCol = new ColData(
            scjItem.getImage(false), displayName, displayName, alignment);

        rowData.addElement(firstCol);

        if (visibleColumns == null) {

            for (int i = 1; i < len; i++) {
                String columnText = null;

                // An SCHeader2 gives accessibility text and alignment; other headers use their
                // display text and left alignment.
                if (headerVector[i] instanceof SCHeader2) {
                    columnText =
                        ((SCHeader2)headerVector[i]).getAccessibilityText();
                    alignment = ((SCHeader2)headerVector[i]).getAlignment();
                } else {
                    columnText = headerVector[i].getText();
                    alignment = SwingConstants.LEFT;
                }

                // Null texts become empty strings, since appending a null String would add the
                // word null to the description.
                if (columnText == null) {
                    columnText = new String("");
                }

                descriptionBuffer.append(columnText).append(' ');    // do not
                                                                     // localize

                String displayData =
                    scjItem.getDisplayName(headerVector[i].getId());

                if (displayData == null) {
                    displayData = new String("");
                }

                descriptionBuffer.append(displayData).append(',');    // do not
                                                                      // localize

                ColData c = new ColData(null, displayData, displayData,
                    alignment);

                rowData.addElement(c);
            }

            firstCol.accessibleDescription = descriptionBuffer.toString();

        } else {
            // Add information for all visible columns except the first.

            for (int i = 1; i < len; i++) {
                String columnText = null;

                if (headerVector[visibleColumns[i]] instanceof SCHeader2) {
                    columnText = ((SCHeader2)headerVector[visibleColumns[i]])
                        .getAccessibilityText();
                    alignment =
                        ((SCHeader2)headerVector[visibleColumns[i]]).getAlignment();
                } else {
                    columnText = headerVector[visibleColumns[i]].getText();
                    alignment = SwingConstants.LEFT;
                }

                if (columnText == null) {
                    columnText = new String("");
                }

                descriptionBuffer.append(columnText).append(' ');    // do not
                                                                     // localize

                String displayData =
                    scjItem.getDisplayName(
                        headerVector[visibleColumns[i]].getId());

                if (displayData == null) {
                    displayData = new String("");
                }

                descriptionBuffer.append(displayData).append(',');    // do not
                                                                      // localize

                ColData c = new ColData(null, displayData, displayData,
                    alignment);

                rowData.addElement(c);
            }

            firstCol.accessibleDescription = descriptionBuffer.toString();
        }
        return rowData;
    }

    /**
     * A collection of things we do to release resources here.
     */
    void releaseAllResources() {

        // releaseResources runs first, while _table and the containers are still set, because it
        // uses both. Afterwards the list cannot be used again: the table, model and item vector
        // are null.
        releaseResources();

        _session = null;
        _table.removeMouseListener(_mouseListener);
        removeMouseListener(_mouseListener);
        _mouseListener = null;

        _viewerManager = null;
        _iScjItems = null;
        _table.unregisterKeyboardAction(KeyStroke.getKeyStroke(
            KeyEvent.VK_ENTER, 0));

        _table.setDefaultRenderer(Object.class, null);
        _table.getTableHeader().setDefaultRenderer(null);

        _table.releaseResources();
        _table = null;

        _ascendingIcon = null;
        _descendingIcon = null;
        _emptyIcon = null;

        _sortingTableModel = null;
        _visibleColumns = null;

        _verticalZipButton.removeActionListener(this);
        _horizontalZipButton.removeActionListener(this);
        _verticalZipButton = null;
        _horizontalZipButton = null;

        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }
        _detailsContainer = null;

        _leftImageHeaderRenderer = null;
        _rightImageHeaderRenderer = null;
    }

    /**
     * Sort by a display column and tell the container about it.
     *
     * @param column
     *            The zero based display column.
     * @param ascending
     *            True for ascending order.
     * @return 3 if the list was reopened, 1 for a numeric column, 2 otherwise.
     */
    int columnSort(int column, boolean ascending) {
        // The selection is cleared and reported first, since row positions change with the sort.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();
        setViewerSelectedDetailsItems();
        _table.getSelectionModel().addListSelectionListener(this);

        // one based display column
        DetailsList.sortedColumn = column + 1;

        // one based header column, as known by the container
        int headerSortedColumn = DetailsList.sortedColumn;
        // The container is told the header column and the list keeps the display column. With
        // visible columns {0, 4, 5}, column 1 descending gives sortedColumn -2 and header column
        // -5.
        if (_visibleColumns != null) {
            headerSortedColumn = _visibleColumns[column] + 1;
        }

        if (!ascending) {
            DetailsList.sortedColumn *= -1;
            headerSortedColumn *= -1;
        }

        // If the container does not handle notification 205, the list is reopened and sorted
        // locally by the sorter; the return value 3 tells the caller so.
        if (_detailsContainer != null) {
            if (!NewInterfaceVersionHelper.doOnNotify(_detailsContainer,
                _viewerManager.getViewerFrame(), 205, headerSortedColumn)) {

                // the container did not sort; reopen the list
                onOpen(_treeContainer);
                _sortingTableModel.setSort(column, ascending);
                return 3;
            }
            _table.getTableHeader().repaint();
        } else {
            // onOpen sends the open notification only to a details container, so the tree
            // container is sent 100 here before the list is reopened.
            if (!NewInterfaceVersionHelper.doOnNotify(_treeContainer,
                _viewerManager.getViewerFrame(), 205, headerSortedColumn)) {

                // the container did not sort; reopen the list
                NewInterfaceVersionHelper.doOnNotify(_treeContainer,
                    _viewerManager.getViewerFrame(), 100, 0);
                onOpen(_treeContainer);
                _sortingTableModel.setSort(column, ascending);
                return 3;
            }
            _table.getTableHeader().repaint();
        }

        SCHeader[] headerVector = getHeader();
        if (headerVector[column] instanceof SCHeader2
            && ((SCHeader2)headerVector[column]).isNumeric()) {
            return 1;
        }
        return 2;
    }

    /**
     * Pass changed column widths on to the container.
     */
    void columnWidthsChanged(int[] widths) {
        // Widths go to the details container, or to an SCContainer2 tree container; any other
        // container does not get them.
        if (_detailsContainer != null) {
            _detailsContainer.columnWidthsChanged(widths);
        } else if (_treeContainer instanceof SCContainer2) {
            ((SCContainer2)_treeContainer).columnWidthsChanged(widths);
        }
    }

    /**
     * Listen for popup triggers and clicks on the table and the pane.
     */
    private void initMouseListener() {
        // The popup trigger is checked on both press and release, since platforms differ in which
        // one carries it; any other release counts as a click.
        _mouseListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    e.consume();
                    showPopupMenu(e);
                }
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    e.consume();
                    showPopupMenu(e);
                } else {
                    handleListClick(e);
                }
            }
        };
        // One listener serves the table and the pane; the handlers tell them apart by event
        // source.
        _table.addMouseListener(_mouseListener);
        addMouseListener(_mouseListener);
    }

    /**
     * Open the item on a double click in the first column, or clear the
     * selection on a click outside the table.
     */
    private void handleListClick(MouseEvent e) {
        // Only a double click in the first column of a row acts. With Alt, command 107 goes to
        // every selected item. Without Alt the row becomes the only selection: a container opens
        // in the viewer unless a details container is shown, and any other item gets command 100.
        if (e.getSource() == _table && e.getClickCount() > 1) {
            int r = _table.rowAtPoint(new Point(e.getX(), e.getY()));

            if (r > -1 && _table.columnAtPoint(new Point(e.getX(), e.getY())) == 0) {
                if ((e.getModifiers() & InputEvent.ALT_MASK) == InputEvent.ALT_MASK) {
                    callOnCommandForItems(107);
                } else {
                    _table.setRowSelectionInterval(r, r);
                    SCItem scjItem = getSelectedItem(r);

                    if (scjItem instanceof SCContainer) {
                        if (_detailsContainer == null) {
                            _viewerManager.openDetailsContainer(
                                _treeContainer, (SCContainer)scjItem);
                        }
                    } else {
                        callOnCommandForItems(100);
                    }
                }
            }
        } else if (e.getSource() == this) {
            // A click on the pane outside the table clears the selection and reports it.
            _table.getSelectionModel().removeListSelectionListener(this);
            _table.getSelectionModel().clearSelection();
            _table.getSelectionModel().addListSelectionListener(this);
            setViewerSelectedDetailsItems();
        }
    }

    /**
     * Send a command to each selected item.
     */
    private void callOnCommandForItems(int command) {
        _viewerManager.startWait();

        Vector scjItemVector = getSelectedListItems();

        if (scjItemVector != null) {
            Enumeration e = scjItemVector.elements();

            // Each item gets a fresh enumeration of the whole selection, so each one sees all
            // selected items.
            while (e.hasMoreElements()) {
                ((SCItem)e.nextElement()).onCommand(
                    _viewerManager.getViewerFrame(), command,
                    scjItemVector.elements(), 0);
            }
        }

        _viewerManager.endWait();
    }

    /**
     * Get the items of the selected rows.
     *
     * @return The selected items, or null if none is selected.
     */
    private Vector<SCItem> getSelectedListItems() {
        Vector scjItemVector = new Vector(50);
        int[] rows = _table.getSelectedRows();

        // Table rows are mapped through the sorter to items; rows with no item are skipped.
        for (int i = 0; i < rows.length; i++) {
            SCItem scjItem = getSelectedItem(rows[i]);

            if (scjItem != null) {
                scjItemVector.addElement(scjItem);
            }
        }

        if (scjItemVector.size() > 0) {
            return scjItemVector;
        }
        return null;
    }

    /**
     * Get the item shown in a table row.
     *
     * @return The item, or null if there is none.
     */
    private SCItem getSelectedItem(int row) {
        // Any failure, such as a row past the end of _iScjItems, yields null.
        try {
            int index = _sortingTableModel.getDataIndexForTableIndex(row);
            return _iScjItems.elementAt(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Show the context menu for the table or the pane.
     */
    private void showPopupMenu(MouseEvent e) {
        JMenuItem[] menuItems = null;

        if (e.getSource() == _table) {
            int r = _table.rowAtPoint(new Point(e.getX(), e.getY()));
            int c = _table.columnAtPoint(new Point(e.getX(), e.getY()));

            // A press in the first column selects that row unless it is already part of the
            // selection, which keeps a multiple selection for the menu. A press in any other
            // column clears the selection.
            if (r > -1 && c > -1) {
                if (c == 0) {
                    if (!_table.getSelectionModel().isSelectedIndex(r)) {
                        _table.setRowSelectionInterval(r, r);
                    }
                    _table.requestFocusInWindow();
                    setViewerSelectedDetailsItems();
                } else {
                    _table.getSelectionModel().clearSelection();
                    setViewerSelectedDetailsItems();
                }
            }
            // The menu items are built after the viewer manager has been told the selection.
            menuItems = _viewerManager.buildContextMenuItems();

        } else if (e.getSource() == this) {
            _table.getSelectionModel().clearSelection();
            setViewerSelectedDetailsItems();
            menuItems = _viewerManager.buildContextMenuItems();
        }

        if (menuItems != null) {
            JPopupMenu popup = new JPopupMenu(null);

            // a null entry stands for a separator
            for (int i = 0; i < menuItems.length; i++) {
                if (menuItems[i] == null) {
                    popup.add(new JSeparator());
                } else {
                    popup.add(menuItems[i]);
                }
            }

            // The menu is handed to the viewer manager before it is shown.
            _viewerManager.setPopupMenu(popup);
            _viewerManager.startWait();

            if (e.getSource() == _table) {
                UIUtils.showJPopupMenu(popup, _table, new Point(e.getX(), e.getY()));
            } else {
                UIUtils.showJPopupMenu(popup, this, new Point(e.getX(), e.getY()));
            }

            _viewerManager.endWait();
        }
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // DropTargetListener for the viewport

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
     * Drop onto the current container.
     */
    public void drop(DropTargetDropEvent dtde) {
        // Drops on the viewport always go to the open container. Drops over the table reach the
        // table's own drop target instead.
        SCItem targetScjItem = _treeContainer;

        try {
            Transferable tt = dtde.getTransferable();

            // A Transferable that yields TransferableItemsFlavor is internal and its items are
            // passed on; any other is passed as the only element. Copy, move and link send 103,
            // 104 and 105, the same numbers as DnDJTable.drop.
            try {
                Vector transferOperations = (Vector)
                    tt.getTransferData(TransferableItems
                        .TransferableItemsFlavor);

                // this is an internal Transferable!

                switch (dtde.getDropAction()) {

                    case DnDConstants.ACTION_COPY:
                        // The drop is accepted and completed before the command runs, so the drag
                        // source gets its result without waiting for the command.
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            103,
                            transferOperations.elements(), 0);
                        return;

                    case DnDConstants.ACTION_MOVE:
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            104,
                            transferOperations.elements(), 0);
                        return;

                    case DnDConstants.ACTION_LINK:
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            105,
                            transferOperations.elements(), 0);
                        return;

                    default:
                        dtde.rejectDrop();
                        dtde.dropComplete(false);
                        break;
                } // end switch
                return;

            } catch (Exception e) {

                // this is an extraneous Transferable!

                Vector v = new Vector(1);
                v.addElement(tt);

                switch (dtde.getDropAction()) {

                    case DnDConstants.ACTION_COPY:
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            103,
                            v.elements(), 0);
                        return;

                    case DnDConstants.ACTION_MOVE:
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            104,
                            v.elements(), 0);
                        return;

                    case DnDConstants.ACTION_LINK:
                        dtde.acceptDrop(dtde.getDropAction());
                        dtde.dropComplete(true);
                        targetScjItem.onCommand(
                            _viewerManager.getViewerFrame(),
                            105,
                            v.elements(), 0);
                        return;

                    default:
                        dtde.rejectDrop();
                        dtde.dropComplete(false);
                        return;
                } // end switch
            }
        } catch (Exception ex) {
            // A failure before any branch runs, for example in getTransferable, rejects the drop.
            dtde.rejectDrop();
            dtde.dropComplete(false);
            return;
        }
    }

    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * Ask the current container which drop action it accepts.
     */
    private void determineDragAction(DropTargetDragEvent dtde) {
        Vector extraneousTransferable = new Vector(1);
        SCItem targetScjItem = _treeContainer;

        dtde.getDropAction();

        // drop the internal flavor from the list

        DataFlavor[] dFlavors = dtde.getCurrentDataFlavors();
        // The internal flavor is left out, so the container sees only the other flavors on offer.
        Vector flavorList = new Vector(dFlavors.length);

        for (int i = 0; i < dFlavors.length; i++) {
            if (!dFlavors[i].equals(
                TransferableItems.TransferableItemsFlavor)) {
                flavorList.addElement(dFlavors[i]);
            }
        }

        DataFlavor[] myFlavors = new DataFlavor[flavorList.size()];

        flavorList.copyInto(myFlavors);

        int dropTest;

        // SCItem5 containers also get the dragged elements: the items of an internal drag, or the
        // Transferable itself for an external one.
        if (targetScjItem instanceof SCItem5) {
            if (dtde.getTransferable() instanceof TransferableItems) {
                dropTest = ((SCItem5)targetScjItem).queryDropItems(
                    dtde.getDropAction(), myFlavors,
                    ((TransferableItems)dtde.getTransferable()).elements());
            } else {
                extraneousTransferable.add(dtde.getTransferable());
                dropTest = ((SCItem5)targetScjItem).queryDropItems(
                    dtde.getDropAction(), myFlavors,
                    extraneousTransferable.elements());
            }
        } else {
            dropTest = targetScjItem.queryDropItems(
                dtde.getDropAction(), myFlavors);
        }

        // Only a single action is accepted; a result that combines several actions, or none,
        // rejects the drag.
        if (dropTest == DnDConstants.ACTION_COPY) {
            dtde.acceptDrag(DnDConstants.ACTION_COPY);
            return;
        }
        if (dropTest == DnDConstants.ACTION_LINK) {
            dtde.acceptDrag(DnDConstants.ACTION_LINK);
            return;
        }
        if (dropTest == DnDConstants.ACTION_MOVE) {
            dtde.acceptDrag(DnDConstants.ACTION_MOVE);
            return;
        }
        dtde.rejectDrag();
    }

    /**
     * Get the tool tip of a display column header.
     */
    private String getHeaderToolTipText(int column) {
        SCHeader[] headerVector = getHeader();

        if (headerVector == null) {
            return null;
        }

        // column is a display index; with a filter it is mapped to a header index first. Only
        // SCHeader3 headers have a tool tip.
        if (headerVector.length > column) {
            if (_visibleColumns != null
                && headerVector.length > _visibleColumns[column]) {
                if (headerVector[_visibleColumns[column]] instanceof SCHeader3) {
                    return ((SCHeader3)headerVector[_visibleColumns[column]])
                        .getToolTipText();
                }
            } else if (headerVector[column] instanceof SCHeader3) {
                return ((SCHeader3)headerVector[column]).getToolTipText();
            }
        }
        return null;
    }

    // ////////////////////////////////////////////////
    // ////////////////////////////////////////////////
    // INTERNAL CLASSES

    static class ZipButton extends SCButton {
        ZipButton(Icon icon) {
            super(icon);
            setFocusPainted(false);
        }

        /**
         * The button never takes focus, so clicking it leaves focus, and the focused selection
         * colors, on the table.
         */
        public boolean isFocusable() {
            return false;
        }
    }

    /**
     * Wraps the header's default renderer to set alignment, tool tip and sort arrow for each
     * column. Both instances share that one renderer component, so every property is set again on
     * each call.
     */
    class ImageHeaderRenderer implements TableCellRenderer {
        private TableCellRenderer _renderer;
        private int _alignment;

        /**
         * Image header renderer constructor.
         *
         * @param table
         *            TThe JTable to render.
         *
         */
        public ImageHeaderRenderer(JTable table, int alignment) {
            JTableHeader header = table.getTableHeader();

            if (header != null) {
                // The table must already have its header; with none, _renderer stays null.
                _renderer = header.getDefaultRenderer();
            }
            _alignment = alignment;
        }

        /**
         * Get the table cell renderer components, and return.
         *
         * @param table
         *            The table to render.
         * @param value
         *            The value stored in the table cell.
         * @param isSelected
         *            If the cell is selected or not.
         * @param row
         *            Row Number being viewed.
         * @param column
         *            Column Number being viewed.
         *
         * @return Component The renderer used for painting the cell.
         */
        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

            Component c =
                _renderer.getTableCellRendererComponent(
                    table, value, isSelected, hasFocus, row, column);

            if (c instanceof DefaultTableCellRenderer) {
                DefaultTableCellRenderer renderer =
                    (DefaultTableCellRenderer)c;

                renderer.setHorizontalAlignment(_alignment);
                renderer.setHorizontalTextPosition(SwingConstants.LEFT);
                renderer.setToolTipText(
                    DetailsList.this.getHeaderToolTipText(column));

                // sortedColumn is mapped through the visible columns before it is compared with
                // the one-based display column.
                int displaySortedColumn =
                    getDisplaySortedColumnForHeaderSortedColumn(
                        DetailsList.sortedColumn);

                // Unsorted columns get the empty icon, which keeps the header as tall as a sorted
                // one.
                if (Math.abs(displaySortedColumn) == column + 1) {
                    if (displaySortedColumn < 0) {
                        renderer.setIcon(_descendingIcon);
                    } else if (displaySortedColumn > 0) {
                        renderer.setIcon(_ascendingIcon);
                    } else {
                        renderer.setIcon(_emptyIcon);
                    }
                } else {
                    renderer.setIcon(_emptyIcon);
                }
            }
            return c;
        }
    }

    /**
     * Sort arrow for the column header. The no-argument form paints nothing but still reserves the
     * same space.
     */
    class ArrowIcon implements Icon {

        private final boolean SOLID_ARROW = UIUtils.shouldDrawSolidSortArrow();
        private final int POINTS = 3;

        private boolean _ascending;
        private boolean _draw;
        private int _widthAndHeight = 10;

        ArrowIcon() {
            _draw = false;
        }

        ArrowIcon(boolean ascending) {
            _ascending = ascending;
            _draw = true;
        }

        public int getIconWidth() {
            return _widthAndHeight;
        }

        public int getIconHeight() {
            return _widthAndHeight;
        }

        public void paintIcon(
            Component c, Graphics g, int x, int y) {

            int[] arrowXPoints = new int[POINTS];
            int[] arrowYPoints = new int[POINTS];
            // The size follows the font: with an ascent of 12 the arrow is 10 pixels. The new size
            // is stored, so getIconWidth and getIconHeight report the last painted size, and 10
            // before the first paint.
            final int HEIGHT = _widthAndHeight =
                g.getFontMetrics().getAscent() - 2;

            if (_draw) {
                if (_ascending == true) {

                    //
                    // Ascending order.
                    //
                    arrowXPoints[0] = x + HEIGHT / 2;    // top middle.
                    // With HEIGHT 10 the points are (x+5, y), (x, y+10) and (x+10, y+10).
                    arrowYPoints[0] = y;
                    arrowXPoints[1] = x;                 // bottom left.
                    arrowYPoints[1] = y + HEIGHT;
                    arrowXPoints[2] = x + HEIGHT;        // bottom right.
                    arrowYPoints[2] = y + HEIGHT;

                    if (SOLID_ARROW) {
                        g.setColor(SystemColor.controlShadow);
                        g.fillPolygon(arrowXPoints, arrowYPoints, POINTS);
                    } else {

                        // left side.
                        g.setColor(SystemColor.controlDkShadow);
                        // The outline form draws each edge in a dark or light system color instead
                        // of filling the triangle.
                        g.drawLine(
                            arrowXPoints[0], arrowYPoints[0],
                            arrowXPoints[1], arrowYPoints[1]);

                        // bottom.
                        g.setColor(SystemColor.controlLtHighlight);
                        g.drawLine(
                            arrowXPoints[1], arrowYPoints[1],
                            arrowXPoints[2], arrowYPoints[2]);

                        // right side.
                        g.drawLine(
                            arrowXPoints[2], arrowYPoints[2],
                            arrowXPoints[0], arrowYPoints[0]);
                    }
                } else {

                    //
                    // Descending order.
                    //
                    arrowXPoints[0] = x + 1 + (HEIGHT - 1) / 2;    // bottom
                                                                   // middle.
                    arrowYPoints[0] = y + HEIGHT;
                    // With HEIGHT 10 the points are (x+5, y+10), (x+10, y+1) and (x+1, y+1): the
                    // top edge is one pixel lower and the left corner one pixel further in than
                    // the ascending arrow's base.
                    arrowXPoints[1] = x + HEIGHT;                  // top right.
                    arrowYPoints[1] = y + 1;
                    arrowXPoints[2] = x + 1;                       // top left.
                    arrowYPoints[2] = y + 1;

                    if (SOLID_ARROW) {
                        g.setColor(SystemColor.controlShadow);
                        g.fillPolygon(arrowXPoints, arrowYPoints, POINTS);

                    } else {
                        // right side.
                        g.setColor(SystemColor.controlLtHighlight);
                        g.drawLine(
                            arrowXPoints[0], arrowYPoints[0],
                            arrowXPoints[1], arrowYPoints[1]);

                        // top.
                        g.setColor(SystemColor.controlDkShadow);
                        g.drawLine(
                            arrowXPoints[1], arrowYPoints[1],
                            arrowXPoints[2], arrowYPoints[2]);

                        // left side.
                        g.drawLine(
                            arrowXPoints[2], arrowYPoints[2],
                            arrowXPoints[0], arrowYPoints[0]);
                    }
                }
            }
        }
    }

    /**
     * Renders an icon and a text for a table cell. Used by the details list.
     */
    static class ImageLabelRenderer extends JPanel
        implements TableCellRenderer {

        GridBagLayout _gbl = null;
        GridBagConstraints _gbc = null;
        /**
         * One panel instance paints every cell, so each call has to set every property that varies
         * between cells.
         */
        private JLabel _iconLabel = new JLabel();
        private JLabel _textLabel = new JLabel();

        /**
         * Constructor for the image label renderer.
         */
        public ImageLabelRenderer() {
            super();

            setOpaque(true);

            // set background and foreground
            this.setBackground(UIManager.getColor("Table.background"));
            this.setForeground(UIManager.getColor("Label.foreground"));

            _gbl = new GridBagLayout();
            this.setLayout(_gbl);
            _gbc = new GridBagConstraints();

            _gbc.anchor = GridBagConstraints.WEST;
            _gbc.fill = GridBagConstraints.NONE;
            _gbc.gridx = 0;
            _gbc.gridy = 0;
            _gbc.gridwidth = 1;
            _gbc.gridheight = 1;
            _gbl.setConstraints(_iconLabel, _gbc);
            this.add(_iconLabel);

            _gbc.anchor = GridBagConstraints.WEST;
            _gbc.fill = GridBagConstraints.NONE;
            _gbc.gridx = 1;
            _gbc.gridy = 0;
            _gbc.gridwidth = 1;
            _gbc.gridheight = 1;
            _gbc.weightx = 1.0;
            _gbc.weighty = 0;
            _gbc.insets = new Insets(0, 5, 0, 0);
            _gbl.setConstraints(_textLabel, _gbc);
            this.add(_textLabel);

            _iconLabel.setBackground(UIManager.getColor("Table.background"));
            _iconLabel.setForeground(UIManager.getColor("Label.foreground"));

            _textLabel.setOpaque(true);
            _textLabel.setBackground(UIManager.getColor("Table.background"));
            _textLabel.setForeground(UIManager.getColor("Label.foreground"));
        }

        /**
         * Accessibility queries go to the text label, which carries the cell's description and
         * name.
         */
        public AccessibleContext getAccessibleContext() {
            return _textLabel.getAccessibleContext();
        }

        /**
         * Get the table cell renderer components, and return.
         *
         * @param table
         *            The table to render.
         * @param value
         *            The value stored in the table cell.
         * @param isSelected
         *            If the cell is selected or not.
         * @param row
         *            Row Number being viewed.
         * @param column
         *            Column Number being viewed.
         * @return Component The renderer used for painting the cell.
         */
        public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

            if (value != null) {
                if (value instanceof ColData) {
                    _iconLabel.setIcon(((ColData)value).icon);
                    _textLabel.setText(((ColData)value).displayName);

                    _textLabel.getAccessibleContext()
                        .setAccessibleDescription(
                            ((ColData)value).accessibleDescription);
                    _textLabel.getAccessibleContext()
                        .setAccessibleName(
                            ((ColData)value).accessibleDescription);

                    // _gbc still holds the text label's constraints from the constructor, so only
                    // the anchor changes. It goes back to WEST on every call, because the shared
                    // constraints would otherwise keep EAST from an earlier right-aligned cell.
                    _gbc.anchor = GridBagConstraints.WEST;

                    if (((ColData)value).alignment ==
                        SwingConstants.RIGHT) {

                        _gbc.anchor = GridBagConstraints.EAST;
                    }

                    _gbl.setConstraints(_textLabel, _gbc);

                } else if (value instanceof String) {
                    _textLabel.setText((String)value);
                    _iconLabel.setIcon(null);
                }

                // Only the first column shows the focus border and the selection colors; the other
                // cells of a selected row look unselected.
                if (column == 0) {
                    _textLabel.setBorder
                        (hasFocus
                        ? (Border)UIManager
                            .getBorder("Table.focusCellHighlightBorder")
                        : (Border)NO_FOCUS_BORDER);
                } else {
                    _textLabel.setBorder(null);
                }

                // A selected first cell uses text selection colors while the table owns focus and
                // plain control colors otherwise; focusGained and focusLost repaint for this.
                if (isSelected && (table.isFocusOwner() && column == 0)) {
                    _textLabel.setBackground(
                        UIManager.getColor("TextField.selectionBackground"));
                    _textLabel.setForeground(
                        UIManager.getColor("TextField.selectionForeground"));
                } else if (isSelected && (!table.isFocusOwner() && column == 0)) {
                    _textLabel.setBackground(SystemColor.control);
                    _textLabel.setForeground(SystemColor.controlText);
                } else {
                    _textLabel.setBackground(
                        UIManager.getColor("Table.background"));
                    _textLabel.setForeground(
                        UIManager.getColor("Label.foreground"));
                }
            }

            return this;
        }
    }

    /**
     * The details table, with drag and drop support and type-ahead search on
     * the first column.
     */
    class DnDJTable extends JTable
        implements
        DragGestureListener,
        DragSourceListener,
        DropTargetListener,
        ActionListener {

        private DragSource _dSource = null;
        private DropTarget _dTarget = null;
        private ScjSession _scjSession = null;
        private Timer _timer = null;
        private StringBuffer _typedSoFar = null;
        private boolean _sameKeyChar = true;
        private int _ticksWithoutActivity = 0;

        /**
         * Constructor.
         */
        DnDJTable(ScjSession session) {
            super();

            _scjSession = session;

            // create drag source

            _dSource = DragSource.getDefaultDragSource();

            // Drags start only from this table, with the same actions the drop targets accept.
            _dSource.createDefaultDragGestureRecognizer(
                this,
                _defaultActions,
                this);

            // create drop target

            _dTarget =
                new DropTarget(this, _defaultActions, this, true);

            // create timer to time out multichar searches

            this._typedSoFar = new StringBuffer();
            // The timer fires every 500 ms for the life of the table; two ticks without a key,
            // about a second, clear the typed prefix.
            this._timer = new Timer(500, this);
            _timer.start();

            //
            // only the menu shortcut key with tab moves the focus out of
            // the table
            //
            final int META_KEY_MASK =
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

            // Plain Tab and Shift+Tab are not traversal keys here, so the table keeps them; only
            // the menu shortcut key with Tab or Shift+Tab moves focus out.
            HashSet<KeyStroke> forwardKSet = new HashSet<KeyStroke>();

            forwardKSet.add(KeyStroke.getKeyStroke(
                KeyEvent.VK_TAB, META_KEY_MASK));

            HashSet<KeyStroke> backwardKSet = new HashSet<KeyStroke>();

            backwardKSet.add(KeyStroke.getKeyStroke(
                KeyEvent.VK_TAB, META_KEY_MASK | InputEvent.SHIFT_MASK));

            this.setFocusTraversalKeys(
                KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                forwardKSet);

            this.setFocusTraversalKeys(
                KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                backwardKSet);
        }

        public void paint(Graphics g) {
            super.paint(g);
        }

        /**
         * Set the initial column widths.
         */
        public void setInitialColumnWidths() {

            TableColumnModel columnModel = getColumnModel();
            int columnCount = getModel().getColumnCount();
            // Rows measured: the smaller of the row count and the rows that fit the preferred
            // viewport height, raised to 10 when there are at least 10 rows. With 200 rows and
            // room for 6, 10 rows are measured.
            int rowsSizeNeeded = getPreferredScrollableViewportSize().height /
                getRowHeight();
            int rowCount = getRowCount();

            //
            // We pick out the smallest value
            // of
            // 1. the row count, and
            // 2. the minimum number of rows needed to view the table.
            //
            int rows = Math.min(rowCount, rowsSizeNeeded);

            //
            // But measure at least 10 rows when there are that many.
            //
            if (rows < 10 && rowCount >= 10) {
                rows = 10;
            }

            //
            // Calculate the maximum width of each column.
            //
            for (int c = 0; c < columnCount; c++) {

                TableColumn tableColumn = columnModel.getColumn(c);
                int preferredWidth = 0;
                JTableHeader header = getTableHeader();

                if (header != null) {

                    TableCellRenderer renderer =
                        header.getDefaultRenderer();
                    Object columnObj = tableColumn.getHeaderValue();

                    if (columnObj != null) {

                        // The header text width is the starting width; if the header renderer
                        // fails, no column is sized at all.
                        try {

                            Component component =
                                renderer.getTableCellRendererComponent(
                                    null, columnObj, false, false, 0, 0);
                            preferredWidth =
                                component.getPreferredSize().width;

                        } catch (Exception e) {

                            // give up sizing the columns
                            return;
                        }
                    }
                }

                for (int row = 0; row < rows; row++) {

                    TableCellRenderer cellRenderer =
                        getCellRenderer(row, c);
                    Object value = getModel().getValueAt(row, c);

                    // A null cell caps the rows measured at 10.
                    if (value == null) {

                        //
                        // Limit the rows measured to at most 10.
                        //
                        rows = Math.min(getRowCount(), 10);

                        if (row >= rows) {
                            break;
                        }
                    }

                    Component component =
                        cellRenderer.getTableCellRendererComponent(
                            this,
                            value, false, false,    // not selected, no focus
                            row, c);

                    preferredWidth = Math.max(preferredWidth,
                        component.getPreferredSize().width);
                }

                // add 2 to compensate for end-point pixels otherwise
                // taken by the inter cell spacing

                tableColumn.setPreferredWidth(preferredWidth + 2);
            }

            // Set size columns to fit.

            sizeColumnsToFit(-1);
        }

        public String getToolTipText(MouseEvent me) {

            int r = _table.rowAtPoint(new Point(me.getX(), me.getY()));
            int c = _table.columnAtPoint(new Point(me.getX(), me.getY()));

            // The tool tip is the cell's text; empty or non-ColData cells give none.
            if (r > -1 && c > -1 &&
                _sortingTableModel.getValueAt(r, c) instanceof ColData) {

                ColData data =
                    (ColData)_sortingTableModel.getValueAt(r, c);

                if (data != null && data.toString().length() > 0) {
                    return data.toString();
                }
            }
            return null;
        }

        /**
         * From DragGestureListener.
         *
         * @param dge
         */
        public void dragGestureRecognized(DragGestureEvent dge) {

            // if we have been called because of the popup trigger,
            // let's not proceed

            if (dge.getTriggerEvent() instanceof MouseEvent &&
                ((MouseEvent)dge.getTriggerEvent())
                    .isPopupTrigger()) {
                return;
            }

            final int r = rowAtPoint(dge.getDragOrigin());
            final int c = columnAtPoint(dge.getDragOrigin());

            // It is not permissible to drag and drop from rows
            // that do not correspond to valid cells
            if (r < 0 || c < 0) {
                return;
            }

            // Only the first column can be dragged.
            if (c > 0) {
                return;
            }

            // When a drag request is made on a non-selected item,
            // add that item to the selection.

            if (getSelectionModel().isSelectedIndex(r) == false) {
                // The pressed row is added to the current selection rather than replacing it, so
                // all selected items are dragged.
                this.addRowSelectionInterval(r, r);
            }

            Transferable dragTransferableItems =
                buildTransferableItems();

            if (dragTransferableItems == null) {

                // nothing selected to transfer
                return;
            }

            // startDrag throws InvalidDnDOperationException when a drag is already under way; the
            // gesture is then dropped.
            try {
                dge.startDrag(DragSource.DefaultCopyNoDrop,
                    dragTransferableItems, this);
            } catch (InvalidDnDOperationException ex) {
                // ignore
            }
        }

        private Transferable buildTransferableItems() {
            TransferableItems sourceItems = null;
            Vector scjItemVector = null;

            // Returns null when nothing is selected, which stops the drag.
            scjItemVector = DetailsList.this.getSelectedListItems();

            // For each item selected, add a TransferableSCItem.

            if (scjItemVector != null) {

                sourceItems = new TransferableItems();

                for (int i = 0; i < scjItemVector.size(); i++) {

                    SCItem dragItem =
                        (SCItem)scjItemVector.elementAt(i);
                    sourceItems.addTransferable(
                        new TransferableSCItem(dragItem));
                }
            }
            return sourceItems;
        }

        public void dragEnter(DragSourceDragEvent dsde) {

            DragSourceContext dsc = dsde.getDragSourceContext();
            // Only a single target action picks a drop cursor; any combination shows the no-drop
            // cursor.
            int dropAction = dsde.getTargetActions();

            dsc.setCursor(null);

            if (dropAction == DnDConstants.ACTION_LINK) {
                dsc.setCursor(DragSource.DefaultLinkDrop);
            } else if (dropAction == DnDConstants.ACTION_COPY) {
                dsc.setCursor(DragSource.DefaultCopyDrop);
            } else if (dropAction == DnDConstants.ACTION_MOVE) {
                dsc.setCursor(DragSource.DefaultMoveDrop);
            } else {
                dsc.setCursor(DragSource.DefaultCopyNoDrop);
            }
        }

        public void dragOver(DragSourceDragEvent dsde) {

            DragSourceContext dsc = dsde.getDragSourceContext();
            int dropAction = dsde.getTargetActions();

            dsc.setCursor(null);

            if (dropAction == DnDConstants.ACTION_LINK) {
                dsc.setCursor(DragSource.DefaultLinkDrop);
            } else if (dropAction == DnDConstants.ACTION_COPY) {
                dsc.setCursor(DragSource.DefaultCopyDrop);
            } else if (dropAction == DnDConstants.ACTION_MOVE) {
                dsc.setCursor(DragSource.DefaultMoveDrop);
            } else {
                dsc.setCursor(DragSource.DefaultCopyNoDrop);
            }
        }

        public void dragExit(DragSourceEvent dse) {

            DragSourceContext dsc = dse.getDragSourceContext();
            dsc.setCursor(null);
        }

        public void dragDropEnd(DragSourceDropEvent dsde) {
            return;
        }

        public void dropActionChanged(DragSourceDragEvent dsde) {
        }

        // from DropTargetListener

        public void dragEnter(DropTargetDragEvent dtde) {
            determineDragAction(dtde);
        }

        public void dragOver(DropTargetDragEvent dtde) {
            determineDragAction(dtde);
        }

        public void dropActionChanged(DropTargetDragEvent dtde) {
            determineDragAction(dtde);
        }

        public void drop(DropTargetDropEvent dtde) {

            int r = rowAtPoint(dtde.getLocation());
            int c = columnAtPoint(dtde.getLocation());

            if (r < 0 || c < 0) {
                // Rejects if not one of the items in the table

                dtde.rejectDrop();
                dtde.dropComplete(false);
                return;
            }

            // Over the first column the drop goes to that row's item; over any other column to the
            // open container.
            SCItem targetScjItem = null;

            if (c > 0) {
                // add to current container
                targetScjItem = _treeContainer;
            } else {
                // drop onto the item of the row
                targetScjItem = getSelectedItem(r);
            }

            if (targetScjItem == null) {

                // no item for the row

                dtde.rejectDrop();
                dtde.dropComplete(false);
                return;
            }

            Transferable tt = null;

            try {

                tt = dtde.getTransferable();

                // determine if transferable contains TransferableItems

                Vector transferOperations = null;
                try {
                    // Copy, move and link send 103, 104 and 105 to the target, as the viewport
                    // drop does.
                    transferOperations = (Vector)
                        tt.getTransferData(TransferableItems
                            .TransferableItemsFlavor);

                    // this is an internal Transferable!

                    switch (dtde.getDropAction()) {

                        case DnDConstants.ACTION_COPY: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                103,
                                transferOperations.elements(), 0);
                        }
                            return;

                        case DnDConstants.ACTION_MOVE: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                104,
                                transferOperations.elements(), 0);
                        }
                            return;

                        case DnDConstants.ACTION_LINK: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                105,
                                transferOperations.elements(), 0);
                        }
                            return;

                        default:
                            dtde.rejectDrop();
                            dtde.dropComplete(false);
                            break;
                    } // end switch
                    return;

                } catch (Exception e) {

                    // this is an extraneous Transferable!

                    // put the transferable object in to
                    // a new vector
                    Vector v = new Vector(1);
                    v.addElement(tt);

                    switch (dtde.getDropAction()) {

                        case DnDConstants.ACTION_COPY: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                103,
                                v.elements(), 0);
                        }
                            return;

                        case DnDConstants.ACTION_MOVE: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                104,
                                v.elements(), 0);
                        }
                            return;

                        case DnDConstants.ACTION_LINK: {
                            dtde.acceptDrop(dtde.getDropAction());
                            dtde.dropComplete(true);
                            targetScjItem.onCommand(
                                _viewerManager.getViewerFrame(),
                                105,
                                v.elements(), 0);
                        }
                            return;

                        default:
                            dtde.rejectDrop();
                            dtde.dropComplete(false);
                            break;
                    } // end switch
                    return;
                } // end processing
            }

            catch (Exception ex) {

                dtde.rejectDrop();
                dtde.dropComplete(false);
            }
        }

        public void dragExit(DropTargetEvent dte) {
        }

        private void determineDragAction(DropTargetDragEvent dtde) {

            Vector extraneousTransferable = new Vector(1);

            int r = rowAtPoint(dtde.getLocation());
            int c = columnAtPoint(dtde.getLocation());

            if (r < 0 || c < 0) {
                // Rejects if not one of the items in the table
                dtde.rejectDrag();
                return;
            }

            // determine the acceptable action for the row cell

            SCItem targetScjItem = null;

            // Same target rule as drop, so the drag feedback matches where the drop would go.
            if (c > 0) {
                // add to current container
                targetScjItem = _treeContainer;
            } else {
                // drop onto the item of the row
                targetScjItem = getSelectedItem(r);
            }

            int dropAction = dtde.getDropAction();

            // get data flavors

            if (targetScjItem != null) {

                DataFlavor[] dFlavors = dtde.getCurrentDataFlavors();
                Vector flavorList = new Vector(dFlavors.length);
                int dropTest;

                // drop the internal flavor from the list

                for (int i = 0; i < dFlavors.length; i++) {
                    if (!dFlavors[i].equals(
                        TransferableItems.TransferableItemsFlavor)) {
                        flavorList.addElement(dFlavors[i]);
                    }
                } // end
                  // for

                DataFlavor[] myFlavors = new DataFlavor[flavorList.size()];

                flavorList.copyInto(myFlavors);

                if (targetScjItem instanceof SCItem5) {

                    SCItem5 item5 = (SCItem5)targetScjItem;

                    if (dtde.getTransferable() instanceof TransferableItems) {
                        TransferableItems ti = (TransferableItems)dtde.getTransferable();

                        dropTest = item5.queryDropItems(
                            dropAction,
                            myFlavors, ti.elements());
                    } else {

                        //
                        // Pass an external transferable on as the only
                        // element.
                        //
                        extraneousTransferable.add(dtde.getTransferable());

                        dropTest = item5.queryDropItems(
                            dropAction,
                            myFlavors,
                            extraneousTransferable.elements());
                    }
                } else {
                    dropTest = targetScjItem.queryDropItems(
                        dropAction, myFlavors);
                }

                if (dropTest ==
                    DnDConstants.ACTION_COPY) {
                    dtde.acceptDrag(DnDConstants.ACTION_COPY);
                } else if (dropTest ==
                    DnDConstants.ACTION_LINK) {
                    dtde.acceptDrag(DnDConstants.ACTION_LINK);
                } else if (dropTest ==
                    DnDConstants.ACTION_MOVE) {
                    dtde.acceptDrag(DnDConstants.ACTION_MOVE);
                } else {
                    dtde.rejectDrag();
                }
            } else {

                // no item for the row
                dtde.rejectDrag();
            }
        }

        protected boolean processKeyBinding(
            final KeyStroke ks,
            final KeyEvent e,
            final int condition,
            final boolean pressed) {

            // typed characters without modifiers other than shift
            // search the first column

            if (
                ((e.getModifiers() == 0
                    || (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0))
                && condition == JComponent.WHEN_FOCUSED
                && e.getKeyCode() == 0
                && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {

                // Only KEY_TYPED events have key code 0, so this runs once per typed character and
                // not for presses or releases. Characters typed with Shift, alone or with other
                // modifiers, also search.
                final int rows = getRowCount();

                if (rows > 0) {

                    // stop the timer
                    _timer.stop();

                    final char keyChar = e.getKeyChar();

                    // restart the activity counter
                    this._ticksWithoutActivity = 0;

                    // Once two different characters have been typed, _sameKeyChar stays false
                    // until the timer clears the prefix.
                    if (this._typedSoFar.length() > 0 &&
                        this._typedSoFar.charAt(this._typedSoFar.length() - 1)
                            != keyChar) {
                        this._sameKeyChar = false;
                    }

                    this._typedSoFar.append(keyChar);

                    boolean shouldSelect = false;
                    int start = 0;
                    // The search starts from the last selected row, or from row 0 when nothing is
                    // selected.
                    int[] rowsSelected = getSelectedRows();

                    if (rowsSelected.length > 0) {
                        start = rowsSelected[rowsSelected.length - 1];
                    }

                    // Repeating one character cycles through rows starting with it: the search
                    // begins after the current row and matches that character alone. With rows
                    // apple, avocado, banana and avocado selected, typing a finds nothing after it
                    // and wraps round to apple. A prefix of mixed characters is searched from the
                    // current row itself, so that row stays selected while it still matches.
                    if (this._sameKeyChar) {
                        ++start;
                        shouldSelect = this.selectMatchingRow(
                            start,
                            rows,
                            String.valueOf(keyChar));
                    } else {
                        shouldSelect = this.selectMatchingRow(
                            start,
                            rows,
                            this._typedSoFar.toString());
                    }

                    // No match from the start point: search again from row 0 up to it.
                    if (!shouldSelect) {

                        if (this._sameKeyChar) {
                            this.selectMatchingRow(
                                0,
                                start,
                                String.valueOf(keyChar));
                        } else {
                            this.selectMatchingRow(
                                0,
                                start,
                                this._typedSoFar.toString());
                        }
                    }

                    // start the timer
                    _timer.restart();
                }
            }

            // The key is still passed on to the normal bindings after the search.
            return super.processKeyBinding(ks, e, condition, pressed);
        }

        private boolean selectMatchingRow(
            final int start,
            final int max,
            final String pattern) {

            // find a row whose first column starts with the pattern,
            // ignoring case

            TableSorter model = (TableSorter)getModel();

            // start is inclusive and max exclusive. The first column always holds a ColData, whose
            // text is matched as a prefix, ignoring case.
            for (int i = start; i < max; ++i) {

                String test = ((ColData)model.getValueAt(i, 0))
                    .toString().toLowerCase();

                if (test.indexOf(pattern.toLowerCase()) == 0) {

                    // matching pattern- navigate it
                    setRowSelectionInterval(i, i);

                    Rectangle r =
                        this.getCellRect(i,
                            0, true);

                    this.scrollRectToVisible(r);

                    return true;
                }
            }

            return false;
        }

        public void releaseResources() {
            _dSource = null;
            _dTarget = null;
            _scjSession = null;

            //
            // shutdown the timer
            //
            if (_timer.isRunning()) {
                _timer.stop();
            }

            _timer.removeActionListener(this);
            _timer = null;
            _typedSoFar = null;
        }

        //
        // begin ActionListener methods
        //

        public void actionPerformed(ActionEvent ae) {

            // Only timer ticks arrive here.
            if (ae.getSource() == _timer) {
                ++_ticksWithoutActivity;

                // after a single second of non-activity,
                // dump knowledge of current typedSoFar values
                if (_ticksWithoutActivity == 2) {
                    _typedSoFar.setLength(0);
                    _sameKeyChar = true;
                }
            }
        }
    }
}
