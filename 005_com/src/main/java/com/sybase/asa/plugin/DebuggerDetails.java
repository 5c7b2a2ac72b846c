package com.sybase.asa.plugin;

import com.sybase.asa.debugger.DBConnectionInfo;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.DebugLocal;
import com.sybase.asa.debugger.Debugger;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableEditorEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableEditorListener;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.treeTable.JTreeTable;
import com.sybase.treeTable.TreeTableCellTextChangeEvent;
import com.sybase.treeTable.TreeTableCellTextEditor;
import com.sybase.treeTable.TreeTableEditorEvent;
import com.sybase.treeTable.TreeTableEditorListener;
import com.sybase.util.Dbg;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybSplitPane;
import com.sybase.util.UIUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

/**
 * This panel displays all the details shown for an at-breakpoint database
 * connection.
 */
class DebuggerDetails extends JPanel implements ActionListener, MouseListener,
        ComponentListener, ChangeListener, TreeTableEditorListener,
        SQLAnyPropertyTableEditorListener {

    private SybSplitPane _varSplitPane = null;
    private SybSplitPane _watchesSplitPane = null;

    private JTabbedPane _varTabbedPane = null;

    private LocalVarModel _localsTreeTblModel = null;
    private JTreeTable _localsTreeTbl = null;
    private LocalVarNodeExpander _localsExpander = null;
    private JScrollPane _localsScrollPane = null;
    private SQLAnyPropertyTable _rowTbl = null;
    private SQLAnyTable _globalsTbl = null;
    private SQLAnyTable _staticsTbl = null;

    private JTabbedPane _watchesTabbedPane = null;

    private LocalVarModel _watchesTreeTblModel = null;
    private JTreeTable _watchesTreeTbl = null;
    private LocalVarNodeExpander _watchesExpander = null;
    private JScrollPane _watchesScrollPane = null;

    private JTabbedPane _connectionsTabbedPane = null;

    private SQLAnyTable _connectionsTbl = null;
    private SQLAnyTable _callsTbl = null;

    private DatabaseDebugger _databaseDebugger = null;

    /**
     * 0 means no connection. The updaters and atBreakpoint() treat it as nothing to show.
     */
    private int _connectionId = 0;

    // ArrayList of watches expressions (Strings)
    private ArrayList<String> _watches = null;

    private SybMenuItem _addWatchMenuItem = null;
    private SybMenuItem _removeWatchesMenuItem = null;
    private SybMenuItem _addToWatchesFromLocalsMenuItem = null;
    private SybMenuItem _addToWatchesFromGlobalsMenuItem = null;
    private SybMenuItem _addToWatchesFromStaticsMenuItem = null;

    private TreeTableCellTextEditor _cellEditor = null;

    /**
     * Action command strings that actionPerformed compares against. registerKeyboardAction binds
     * them to the unmodified Enter, Insert and Delete key strokes.
     */
    private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";
    private static final String INSERT_KEY_RELEASE = "INSERT_KEY_RELEASE";
    private static final String DELETE_KEY_RELEASE = "DELETE_KEY_RELEASE";

    /**
     * Marks the current connection in the connections table and the current frame in the Calls
     * table.
     */
    private static final ImageIcon ICON_EXECUTION_POINT = SQLAnyImageLoader.getImageIcon("executionpoint", 1001);

    /**
     * Profile keys for the two divider positions, stored as decimal strings.
     */
    private final String DIVIDER1_POSITION = "DebuggerDetailsDivider1Pos";
    private final String DIVIDER2_POSITION = "DebuggerDetailsDivider2Pos";

    /**
     * Read once when the class loads. The Row tab and its viewport take the table background.
     */
    private static final Color BACKGROUND_COLOR = UIManager.getColor("Table.background");

    /**
     * Text shown in place of the server's NULL and Java markers. translateFromServerString maps to
     * both, and translateToServerString maps only (NULL) back.
     */
    static final String EMPTY_STRING = "";
    static final String NULL_DISPLAY_STRING = "(NULL)";
    static final String JAVA_DISPLAY_STRING = "(JAVA)";

    /**
     * Constructor
     */
    DebuggerDetails() {
        // The watch expressions survive clear() and clearAll(), which do not touch this list.
        // Every add path checks indexOf first, so an expression never appears twice.
        _watches = new ArrayList<String>();
        _initializeUI();

        // Listen to the debug menu items and toolbar buttons
        // handled by this panel.
        ModeManager.debugMenuItems[6].addMouseListener(this);
        // Menu item 6 and toolbar button 15 add watches. releaseResources removes each of these
        // registrations one for one. The items and buttons are held in ModeManager's arrays, so a
        // registration left behind keeps this panel reachable and receiving events.
        ModeManager.debugMenuItems[6].addActionListener(this);
        ModeManager.debuggerButtons[15].addActionListener(this);

        // Menu item 7 and toolbar button 16 open the breakpoints dialog.
        ModeManager.debugMenuItems[7].addMouseListener(this);
        ModeManager.debugMenuItems[7].addActionListener(this);
        ModeManager.debuggerButtons[16].addActionListener(this);

        // Menu item 8 opens the query window; no toolbar button is registered for it here.
        ModeManager.debugMenuItems[8].addMouseListener(this);
        ModeManager.debugMenuItems[8].addActionListener(this);

    } // constructor()

    /**
     * Initializes the Details panel UI.
     */
    private void _initializeUI() {
        // The three Add to Watches items share one label but are separate objects, because
        // actionPerformed tells the source table apart by which item fired.
        _addWatchMenuItem = new SybMenuItem(Support.getString("MENU_ADD_WATCH"));
        _removeWatchesMenuItem = new SybMenuItem(Support.getString("MENU_REMOVE_WATCHES"));
        _addToWatchesFromLocalsMenuItem = new SybMenuItem(Support.getString("MENU_ADD_TO_WATCHES"));
        _addToWatchesFromGlobalsMenuItem = new SybMenuItem(Support.getString("MENU_ADD_TO_WATCHES"));
        _addToWatchesFromStaticsMenuItem = new SybMenuItem(Support.getString("MENU_ADD_TO_WATCHES"));

        _varTabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);

        _localsTreeTblModel = new LocalVarModel(true);
        _localsExpander = new LocalVarNodeExpander(_localsTreeTblModel);

        // Initialize the TreeTableCellTextEditor
        // for String value data types.
        _localsTreeTbl = new JTreeTable(_localsTreeTblModel);
        _localsTreeTbl.setAutoResizeMode(JTreeTable.AUTO_RESIZE_OFF);
        _localsTreeTbl.getTree().setShowsRootHandles(true);
        _localsTreeTbl.getTree().addTreeWillExpandListener(_localsExpander);
        _cellEditor = new TreeTableCellTextEditor(_localsTreeTbl);
        _localsTreeTbl.setDefaultEditor(String.class, _cellEditor);
        // The hidden root with root handles makes each variable a top-level, expandable row.
        // localsTreeTableSelect stops climbing at the root's direct children.
        _localsTreeTbl.getTree().setRootVisible(false);
        _localsTreeTbl.getTableHeader().setReorderingAllowed(false);
        // Tells the JTreeTable's tree model about the JTreeTable it is using
        _localsTreeTblModel.setJTree(_localsTreeTbl.getTree());

        _localsScrollPane = new JScrollPane(_localsTreeTbl);
        _varTabbedPane.add(Support.getString("TABP_LOCAL"), _localsScrollPane);

        _globalsTbl = new SQLAnyTable(new String[] {
                Support.getString("TBLH_NAME"), Support.getString("TBLH_VALUE")});
        _varTabbedPane.add(Support.getString("TABP_GLOBAL"), _globalsTbl.getScrollPane());

        _rowTbl = new SQLAnyPropertyTable(65527);
        _rowTbl.setBackground(BACKGROUND_COLOR);
        _rowTbl.getScrollPane().getViewport().setBackground(
                BACKGROUND_COLOR);
        _varTabbedPane.add(Support.getString("TABP_ROW"), _rowTbl.getScrollPane());

        _staticsTbl = new SQLAnyTable(new String[] {
                Support.getString("TBLH_NAME"), Support.getString("TBLH_VALUE")});
        _varTabbedPane.add(Support.getString("TABP_STATIC"), _staticsTbl.getScrollPane());

        _watchesTabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);

        _watchesTreeTblModel = new LocalVarModel(false);
        _watchesExpander = new LocalVarNodeExpander(_localsTreeTblModel);
        _watchesTreeTbl = new JTreeTable(_watchesTreeTblModel);
        _watchesTreeTbl.setAutoResizeMode(JTreeTable.AUTO_RESIZE_OFF);
        _watchesTreeTbl.getTree().setShowsRootHandles(true);
        _watchesTreeTbl.getTree().addTreeWillExpandListener(_watchesExpander);
        _watchesTreeTbl.getTree().setRootVisible(false);
        _watchesTreeTbl.getTableHeader().setReorderingAllowed(false);
        _watchesScrollPane = new JScrollPane(_watchesTreeTbl);
        _watchesTabbedPane.add(Support.getString("TABP_WATCH"), _watchesScrollPane);
        _watchesTreeTbl.addMouseListener(this);
        _watchesScrollPane.addMouseListener(this);
        // The watches table gets its mouse and key bindings here and is the only one with Insert
        // and Delete. The other tables get their bindings only from clear(), clearAll() and their
        // update methods.
        _watchesTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _watchesTreeTbl.registerKeyboardAction(this, INSERT_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _watchesTreeTbl.registerKeyboardAction(this, DELETE_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        _connectionsTabbedPane = new JTabbedPane(JTabbedPane.BOTTOM);

        _connectionsTbl = new SQLAnyTable(new String[] {
                Support.getString("TBLH_NAME"), Support.getString("TBLH_DATABASE"),
                Support.getString("TBLH_SERVER"), Support.getString("TBLH_STATUS")});
        // Single selection, because connectionsTableSelect and callsTableSelect act on one row.
        _connectionsTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _connectionsTabbedPane.add(Support.getString("TABP_CONNECTIONS"),
                _connectionsTbl.getScrollPane());

        _callsTbl = new SQLAnyTable(new String[] {
                Support.getString("TBLH_LOCATION"), Support.getString("TBLH_LINE")});
        _callsTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _connectionsTabbedPane.add(Support.getString("TABP_CALLS"),
                _callsTbl.getScrollPane());

        // Initialize the Split Panes
        _watchesSplitPane = new SybSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                _watchesTabbedPane, _connectionsTabbedPane);
        // The layout is variables | (watches | connections and calls). restoreSplitBarPositions
        // needs both panes built, so it comes after.
        _varSplitPane = new SybSplitPane(JSplitPane.HORIZONTAL_SPLIT, _varTabbedPane, _watchesSplitPane);
        restoreSplitBarPositions();

        // A CardLayout with the single card "SP" makes the split pane fill the whole panel.
        setLayout(new CardLayout());

        add("SP", _varSplitPane);

        // Must register change listeners last to avoid events
        // from firing during initialization
        _varTabbedPane.addChangeListener(this);
        _connectionsTabbedPane.addChangeListener(this);

        // Register listeners on Watches popup menu options
        _addWatchMenuItem.addMouseListener(this);
        _addWatchMenuItem.addActionListener(this);
        _removeWatchesMenuItem.addMouseListener(this);
        _removeWatchesMenuItem.addActionListener(this);

        _addToWatchesFromLocalsMenuItem.addMouseListener(this);
        _addToWatchesFromLocalsMenuItem.addActionListener(this);
        _addToWatchesFromGlobalsMenuItem.addMouseListener(this);
        _addToWatchesFromGlobalsMenuItem.addActionListener(this);
        _addToWatchesFromStaticsMenuItem.addMouseListener(this);
        _addToWatchesFromStaticsMenuItem.addActionListener(this);

    } // _initializeUI()

    /**
     * Both stored values must exist and parse before either divider moves, so a malformed second
     * value leaves both panes at their defaults. When no usable pair is found, the defaults are
     * applied later from componentMoved.
     */
    private void restoreSplitBarPositions() {
        boolean initializationNeeded = true;
        SCProfile profile = Support.getProfile();

        String prefDivider1Loc = profile.readString(DIVIDER1_POSITION);
        String prefDivider2Loc = profile.readString(DIVIDER2_POSITION);
        if (prefDivider1Loc != null && prefDivider2Loc != null) {
            try {
                int dividerLoc1 = Integer.parseInt(prefDivider1Loc);
                int dividerLoc2 = Integer.parseInt(prefDivider2Loc);
                _varSplitPane.setDividerLocation(dividerLoc1);
                _varSplitPane.validate();
                _watchesSplitPane.setDividerLocation(dividerLoc2);
                _watchesSplitPane.validate();
                initializationNeeded = false;
            } catch (NumberFormatException ex) {
                // Ignore (use the default splitbar positions instead)
            }
        }

        // The defaults are fractions of the panel width, which is not known until the panel is
        // laid out, so they wait for a component event.
        if (initializationNeeded)
            addComponentListener(this);

    } // restoreSplitBarPositions()

    /**
     * Only componentMoved applies the default divider positions; the other component events are
     * ignored.
     */
    public void componentResized(ComponentEvent e) {
    } // componentResized()

    public void componentShown(ComponentEvent e) {
    } // componentShown()

    public void componentHidden(ComponentEvent e) {
    } // componentHidden()

    /**
     * The defaults are applied only once, because setDefaultSplitPaneSizes removes this listener.
     * Saving at once means the next start finds a stored pair and skips this path.
     */
    public void componentMoved(ComponentEvent e) {
        setDefaultSplitPaneSizes();
        saveSplitBarPositions();
    } // componentMoved()

    private void saveSplitBarPositions() {
        int dividerLoc1 = _varSplitPane.getDividerLocation();
        int dividerLoc2 = _watchesSplitPane.getDividerLocation();
        // A negative location means a divider has not been placed yet. Nothing is written then,
        // and the two keys are always written together.
        if (dividerLoc1 < 0 || dividerLoc2 < 0)
            return;

        SCProfile profile = Support.getProfile();
        profile.writeString(DIVIDER1_POSITION, Integer.toString(dividerLoc1));
        profile.writeString(DIVIDER2_POSITION, Integer.toString(dividerLoc2));

    } // saveSplitBarPositions()

    private void setDefaultSplitPaneSizes() {
        // Allocate an equal amount of space for the variables panel, watches
        // panel, and connections panels.
        int halfWidth = this.getWidth() / 3;
        // A third of the panel goes to the variable tabs. Example: a 900-pixel-wide panel puts
        // this divider at 300.
        _varSplitPane.setDividerLocation(halfWidth);
        // validate() lays the outer pane out now, so the width read for the inner pane below
        // already reflects the new divider.
        _varSplitPane.validate();

        // Give half of the watches panel to connections panel
        int totalWatchesWidth = _watchesSplitPane.getWidth();
        int dividerWidth = _watchesSplitPane.getDividerSize();
        // The inner pane's width minus its divider is split evenly. Example: a width of 596 with a
        // 6-pixel divider gives (596 - 6) / 2 = 295 pixels each for watches and connections.
        int dividerLocation = (totalWatchesWidth - dividerWidth)  / 2;
        _watchesSplitPane.setDividerLocation(dividerLocation);
        _watchesSplitPane.validate();

        // Remove ourself from the list of listeners so we only set it
        // once in the beginning.
        this.removeComponentListener(this);
    } // setDefaultSplitPaneSizes()

    /**
     * Gets the database debugger for which the Details panel is currently
     * displaying information.
     * @return The database debugger for which this panel is currently
     * showing its contents.
     */
    DatabaseDebugger getCurrentDatabaseDebugger() {
        // May be null, because clearAll(), removeDatabaseDebugger() and updateConnections() reset
        // it.
        return _databaseDebugger;
    }

    /**
     * Gets a boolean indicating whether or not the currently selected database
     * connection the Details panel is currently showing is at a breakpoint.
     * @return True if the database connection is at a breakpoint, false
     * otherwise.
     */
    boolean atBreakpoint() {
        // False when there is no debugger, no engine debugger or no connection, and also when the
        // query throws a DebugException.
        try {
            return (_databaseDebugger != null
                    && _databaseDebugger.getDebugger() != null
                    && _connectionId != 0
                    ? _databaseDebugger.getDebugger().atBreakpoint(_connectionId) : false);
        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error determining if we are at a breakpoint: "
                        + de.toString());
        }

        return false;

    } // atBreakpoint()

    /**
     * Clear everything except the connections tables.
     */
    void clear() {
        // Remove our table listeners so we don't get
        // spammed with selections while we're clearing tables.
        _localsTreeTbl.removeMouseListener(this);
        // Swing keeps duplicate mouse listeners, so each re-add in the clear and update methods is
        // preceded by the matching remove; without the remove every click would be handled twice.
        // Keyboard actions do not stack, since registering the same key stroke replaces the old
        // binding.
        _localsTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _localsTreeTbl.removeTreeTableEditorListener(this);
        _rowTbl.removePropertyTableEditorListener(this);
        _globalsTbl.removeMouseListener(this);
        _globalsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _staticsTbl.removeMouseListener(this);
        _staticsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _callsTbl.removeMouseListener(this);
        _callsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

        // removeEditor discards any open cell edit without committing it, so the edit is dropped
        // before the rows it belongs to are cleared.
        _localsTreeTbl.removeEditor();
        _localsTreeTblModel.clear();
        _rowTbl.clear();
        _globalsTbl.clear();
        _staticsTbl.clear();
        _callsTbl.clear();

        // Put our table listeners back.
        _localsTreeTbl.addMouseListener(this);
        _localsTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _localsTreeTbl.addTreeTableEditorListener(this);
        _rowTbl.addPropertyTableEditorListener(this);
        _globalsTbl.addMouseListener(this);
        _globalsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _staticsTbl.addMouseListener(this);
        _staticsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _callsTbl.addMouseListener(this);
        _callsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    } // clear()

    /**
     * Clears the entire details panel (including the connections list).
     */
    void clearAll() {
        // The connections table is cleared with its listeners off. The debugger and connection are
        // reset before clear() runs on the other tables.
        _connectionsTbl.removeMouseListener(this);
        _connectionsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _connectionsTbl.clear();
        _connectionsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _connectionsTbl.addMouseListener(this);
        _databaseDebugger = null;
        _connectionId = 0;
        clear();
    } // clearAll()

    /**
     * Removes a database debugger's connections from the connections table.
     * The database debugger may or may not be closed.  A database debugger
     * is usually closed because the entire database has stopped or detached.
     * @param dbDebugger The database debugger UI reference to remove.
     * @param removeContents Set true to also clear the details when the
     * debugger is the one currently shown. Set false to leave the details
     * as they are.
     */
    void removeDatabaseDebugger(DatabaseDebugger dbDebugger,
            boolean removeContents) {

        // Every scan or edit of the connections table locks the table object. updateConnections
        // calls this method while already holding the lock; Java monitors are reentrant, so the
        // nested lock does not block.
        synchronized(_connectionsTbl) {

            // updateConnections passes false and decides itself whether the details should be
            // cleared.
            if (removeContents && dbDebugger == _databaseDebugger) {
                _databaseDebugger = null;
                _connectionId = 0;
                clear();
            }

            // Rows are walked from the end so that removing one does not shift rows not yet
            // visited. Rows are matched by server and database name, not by debugger identity.
            for (int i = _connectionsTbl.getRowCount() - 1; i >= 0; i--) {
                Object[] rowValues = _connectionsTbl.getRowAsArray(i);
                SQLAnyIconTextUserData iconTextUserData =
                    (SQLAnyIconTextUserData) rowValues[0];
                String databaseName = (String) rowValues[1];
                String serverName = (String) rowValues[2];

                if (serverName.equals(dbDebugger.getServerName())
                        && databaseName.equals(dbDebugger.getDatabaseName())) {
                    _connectionsTbl.removeRow(i);
                }
            }
        } // synchronized
    } // removeDatabaseDebugger()

    /**
     * Updates the database connections list with the given connections of
     * the database debugger.  If the currently shown connection is no longer
     * in the list, the details are cleared.
     * @return True if the currently shown connection was found in the list,
     * or if the debugger is not the one currently shown.
     */
    boolean updateConnections(DatabaseDebugger dbDebugger,
            DBConnectionInfo[] connectionList) throws DebugException {

        // Whether the currently shown connection is still in the list
        boolean atBreakpointFound = false;

        synchronized(_connectionsTbl) {
            // Remove the debugger's existing rows from the connections table
            removeDatabaseDebugger(dbDebugger, false);

            _connectionsTbl.removeMouseListener(this);
            _connectionsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

            // Add all connections in the database
            if (connectionList != null) {
                for (int i = 0; i < connectionList.length; i++) {
                    boolean isConnectionAtBreakpoint = dbDebugger.getDebugger().atBreakpoint(connectionList[i].id);

                    // Only the currently shown connection gets the execution-point icon, whether
                    // it is running or stopped. Status here is only at breakpoint or running; the
                    // single-stepped and interrupted labels come from updateConnectionStatus.
                    if (dbDebugger == _databaseDebugger
                            && connectionList[i].id == _connectionId) {
                        atBreakpointFound = true;
                        if (isConnectionAtBreakpoint) {
                            _connectionsTbl.addRow(new Object[] {
                                new SQLAnyIconTextUserData(ICON_EXECUTION_POINT,
                                    connectionList[i].name, connectionList[i]),
                                dbDebugger.getDatabaseName(),
                                dbDebugger.getServerName(),
                                Support.getString("LABL_AT_BREAKPOINT")
                            });
                        } else {
                            _connectionsTbl.addRow(new Object[] {
                                new SQLAnyIconTextUserData(ICON_EXECUTION_POINT,
                                    connectionList[i].name, connectionList[i]),
                                dbDebugger.getDatabaseName(),
                                dbDebugger.getServerName(),
                                Support.getString("LABL_RUNNING")
                            });
                        }
                    } else if (isConnectionAtBreakpoint) {
                        _connectionsTbl.addRow(new Object[] {
                            new SQLAnyIconTextUserData(SQLAnySupport.ICON_BLANK,
                                connectionList[i].name, connectionList[i]),
                            dbDebugger.getDatabaseName(),
                            dbDebugger.getServerName(),
                            Support.getString("LABL_AT_BREAKPOINT")
                        });
                    } else {
                        _connectionsTbl.addRow(new Object[] {
                            new SQLAnyIconTextUserData(SQLAnySupport.ICON_BLANK,
                                connectionList[i].name, connectionList[i]),
                            dbDebugger.getDatabaseName(),
                            dbDebugger.getServerName(),
                            Support.getString("LABL_RUNNING")
                        });
                    } // if ...

                } // for

            } // if (connectionList != null)

            // Restore initial column widths based on cleared contents
            _connectionsTbl.setInitialColumnWidths();
            _connectionsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            _connectionsTbl.addMouseListener(this);

        } // synchronized

        // Connections of a debugger other than the one shown never
        // clear the current details.
        if (dbDebugger != _databaseDebugger) {
            atBreakpointFound = true;
        }

        // false means the shown connection is gone from the list, so the details reset. Otherwise
        // update(0) refreshes the contents without changing which tabs exist.
        if (atBreakpointFound == false) {
            _databaseDebugger = null;
            _connectionId = 0;
            clear();
        } else {
            update(0l);
        }

        return atBreakpointFound;

    } // updateConnections()

    /**
     * Updates the details view for the specified debugger UI reference and
     * connection ID.
     * @param dbDebugger The database debugger UI reference.
     * @param connectionId The connection ID.
     * @param procedureKeyId The procedure key ID.
     */
    void update(DatabaseDebugger dbDebugger, int connectionId,
            long procedureKeyId) throws DebugException {
        // The fields are set before the refresh because every updater reads them. A null debugger
        // clears everything, connections table included, and clearAll resets the fields again.
        _databaseDebugger = dbDebugger;
        _connectionId = connectionId;

        if (dbDebugger != null) {
            updateConnectionStatus(dbDebugger, connectionId);
            update(procedureKeyId);
        } else
            clearAll();

    } // update()

    /**
     * Updates the details for the current debugger UI reference and connection
     * ID which were passed along in a prior update() call.
     * @param procedureKeyId The procedure key ID, or 0 to leave the
     * visible tabs unchanged.
     */
    void update(long procedureKeyId) throws DebugException {
        // 0 keeps the current tab set. The change listener is off while tabs are removed and
        // inserted, because those changes can move the selection, and stateChanged would then
        // refresh tabs in the middle of the rearrangement.
        if (procedureKeyId != 0l) {
            _varTabbedPane.removeChangeListener(this);

            // Show the Row Variables tab only if procedureKeyId refers to a
            // trigger.
            if (ProcedureInfo.isTrigger(procedureKeyId)) {
                // The Row tab goes back at index 1 only while its scroll pane is hidden, which
                // keeps it from being inserted twice. For any other procedure it is removed and
                // hidden.
                if (!_rowTbl.getScrollPane().isVisible()) {
                    _varTabbedPane.insertTab(Support.getString("TABP_ROW"), null, _rowTbl.getScrollPane(), null, 1);
                    _rowTbl.getScrollPane().setVisible(true);
                }
            } else {
                _varTabbedPane.remove(_rowTbl.getScrollPane());
                _rowTbl.getScrollPane().setVisible(false);
            }

            // Show the Static Variables tab only if procedureKeyId refers to
            // a Java class.
            if (ProcedureInfo.isJavaClass(procedureKeyId)) {
                // The Static tab follows the same rule at index 2, for Java classes only.
                if (!_staticsTbl.getScrollPane().isVisible()) {
                    _varTabbedPane.insertTab(Support.getString("TABP_STATIC"), null, _staticsTbl.getScrollPane(), null, 2);
                    _staticsTbl.getScrollPane().setVisible(true);
                }
            } else {
                _varTabbedPane.remove(_staticsTbl.getScrollPane());
                _staticsTbl.getScrollPane().setVisible(false);
            }

            _varTabbedPane.addChangeListener(this);
        }

        // Each tab updater returns at once unless its tab is selected. Only the selected variable
        // tab, the Calls tab if selected, and the watches are refreshed here; the others catch up
        // in stateChanged when they are selected.
        updateLocals();
        updateRowVars();
        updateGlobals();
        updateStatics();
        updateWatches();
        updateCallStack();

    } // update()

    /**
     * Translates the NULL string representation used on the server to the
     * one we use to display in the viewer.
     * @param value The original value as returned by the server.
     * @return The translated value.
     */
    private String translateFromServerString(String value) {
        // The server NULL marker or a null value shows as (NULL), and the Java marker as (JAVA). A
        // value starting with <html> in any case gets one leading space, so "<HTML><b>x" is shown
        // literally as " <HTML><b>x".
        return (value == null || value.equals(Debugger.NULL_VALUE)
                ? DebuggerDetails.NULL_DISPLAY_STRING
                : (value.equals(Debugger.JAVA_VALUE)
                        ? DebuggerDetails.JAVA_DISPLAY_STRING
                        : (value.regionMatches(true, 0, "<html>", 0, 6)
                                // Prefix a space so Swing does not
                                // render the value as HTML
                                ? " " + value
                                : value)));
    } // translateFromServerString()

    /**
     * Translates the NULL string representation used in the viewer to the
     * one used on the server.
     * @param value The original value as entered by the user.
     * @return The translated value.
     */
    private String translateToServerString(String value) {
        // Only the comparison trims; other text is sent as typed. A null value or text that trims
        // to (NULL) becomes the server NULL marker, so the literal text (NULL) cannot be stored
        // through the editors. (JAVA) is not translated back.
        return (value == null || value.trim().equals(DebuggerDetails.NULL_DISPLAY_STRING)
                ? Debugger.NULL_VALUE : value);
    } // translateToServerString()

    /**
     * Updates the displayed status (running or at breakpoint) of the given
     * database debugger UI reference and connection ID.
     * @param dbDebugger The database debugger UI reference.
     * @param connectionId The connection ID.
     */
    private void updateConnectionStatus(DatabaseDebugger dbDebugger,
            int connectionId) throws DebugException {
        // The row is found by connection ID alone, and only the first match gets the new status in
        // column 3, the Status column.
        int connectionRow = -1;
        String statusString = null;

        synchronized(_connectionsTbl) {
            _connectionsTbl.removeMouseListener(this);
            _connectionsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

            if (dbDebugger != null) {
                statusString = getStatusForEventId(
                        dbDebugger.getDebugger().getEventIdBeingProcessed(connectionId));
            } else {
                statusString = getStatusForEventId(-1);
            }

            synchronized(_connectionsTbl) {
                for (int i = 0; i < _connectionsTbl.getRowCount(); i++) {
                    Object[] rowValues = _connectionsTbl.getRowAsArray(i);
                    if (((DBConnectionInfo) ((SQLAnyIconTextUserData) rowValues[0]).getUserData()).id
                            == connectionId) {
                        connectionRow = i;
                        break;
                    }
                }

                if (connectionRow >= 0)
                    _connectionsTbl.setTextAt(statusString, connectionRow, 3);
            }

            _connectionsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            _connectionsTbl.addMouseListener(this);

        } // synchronized

    } // updateConnectionStatus()

    /**
     * Gets the localized string for the status based on the event id.
     * @param pendingEventId The event ID.
     * @return The localized string equivalent.
     */
    private String getStatusForEventId(int pendingEventId) {

        // Each status label accepts two event IDs. Any other value, including the -1 used when
        // there is no debugger, shows as running.
        if (pendingEventId == 192
                || pendingEventId == 1) {
            return Support.getString("LABL_AT_BREAKPOINT");

        } else {
            if (pendingEventId == 195
                    || pendingEventId == 6) {
                return Support.getString("LABL_SINGLE_STEPPED");

            } else if (pendingEventId == 198
                    || pendingEventId == 4) {
                return Support.getString("LABL_EXECUTION_INTERRUPTED");

            } else {
                return Support.getString("LABL_RUNNING");
            }
        }

    } // getStatusForEventId()

    /**
     * Updates the local variable tree table based on the particular database
     * debugger UI reference and connection ID.
     */
    private void updateLocals() throws DebugException {
        // Runs only while the Locals tab is selected. At a breakpoint outside Java, locals are
        // read by index; at a Java breakpoint they come as DebugLocal objects. While running, the
        // tree stays empty.
        LocalVarNode lvNode = null;
        DebugLocal[] aDebugLocals = null;
        DebugLocal aDbgLocal = null;

        if (_varTabbedPane.getSelectedComponent() == _localsScrollPane) {
            _localsTreeTbl.removeMouseListener(this);
            _localsTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
            _localsTreeTbl.removeTreeTableEditorListener(this);
            // Save the current column widths
            // (this is to preserve column width in case a user.
            // has manually adjusted these widths)
            _localsTreeTbl.saveColumnWidths();

            _localsTreeTbl.removeEditor();
            // Tell the tree model about changes in the data
            _localsTreeTblModel.clear();

            if (_databaseDebugger != null && _connectionId != 0) {
                _localsTreeTblModel.setDebuggerInfo(
                        _databaseDebugger.getDebugger(), _connectionId);

                if (_databaseDebugger.getDebugger().atBreakpoint(_connectionId)
                        && _databaseDebugger.getDebugger().atJavaBreakpoint(_connectionId) == false) {
                    int c = _databaseDebugger.getDebugger().getLocalsCount(_connectionId);

                    for (int i = 0; i < c; i++) {
                        lvNode = new LocalVarNode(_localsTreeTblModel,
                                _databaseDebugger.getDebugger().getLocalVariableName(i, _connectionId),
                                translateFromServerString(_databaseDebugger.getDebugger().getLocalVariableValue(i, _connectionId)),
                                _databaseDebugger.getDebugger().getLocalVariableType(i, _connectionId),
                                false);
                        _localsTreeTblModel.insertNodeInto(lvNode, null, 0);
                        // scrollPathToVisible also expands the new node's ancestors, so each added
                        // variable ends up shown.
                        _localsTreeTbl.getTree().scrollPathToVisible(new TreePath(lvNode.getPath()));
                    }
                } else if (_databaseDebugger.getDebugger().atJavaBreakpoint(_connectionId)) {
                    aDebugLocals = _databaseDebugger.getDebugger().getJavaDebugLocals(_connectionId);

                    for (int j = 0; j < aDebugLocals.length; j++) {
                        aDbgLocal = aDebugLocals[j];

                        if (_databaseDebugger.getDebugger().isJavaDebugLocalInScope(_connectionId, aDbgLocal)) {
                            lvNode = new LocalVarNode(_localsTreeTblModel,
                                    aDbgLocal.getDisplayText(),
                                    _databaseDebugger.getDebugger().getJavaDebugLocalValue(_connectionId, aDbgLocal),
                                    _databaseDebugger.getDebugger().getJavaDebugLocalType(_connectionId, aDbgLocal),
                                    aDbgLocal);

                        } else {
                            // A Java local that is out of scope still gets a row, showing the
                            // not-in-scope label and an empty type.
                            lvNode = new LocalVarNode(_localsTreeTblModel,
                                    aDbgLocal.getDisplayText(),
                                    Support.getString("LABL_NOT_IN_SCOPE"),
                                    "", aDbgLocal);
                        }

                        _localsTreeTblModel.insertNodeInto(lvNode, null, 0);
                        _localsTreeTbl.getTree().scrollPathToVisible(new TreePath(lvNode.getPath()));
                    }
                }
            }

            // Restore the initial column widths
            // (not affected by changes to the data)
            _localsTreeTbl.setInitialColumnWidths();
            _localsTreeTbl.addMouseListener(this);
            _localsTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            _localsTreeTbl.addTreeTableEditorListener(this);
        }

    } // updateLocals()

    /**
     * Updates the row variables available for a trigger.
     */
    private void updateRowVars() throws DebugException {
        String rowVarName = null;
        String rowVarColumnName = null;
        String rowVarColumnValue = null;
        String[] tempStringArray = null;
        ArrayList<String> rowVarColumnNames = new ArrayList<String>();
        SQLAnyTableModel rowVarModel = null;

        if (_varTabbedPane.getSelectedComponent() == _rowTbl.getScrollPane()) {
            _rowTbl.removePropertyTableEditorListener(this);

            // Clear existing contents of the Row Variables table.
            _rowTbl.clear();

            if (_databaseDebugger != null && _connectionId != 0
                    && _databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {

                int rvCount = _databaseDebugger.getDebugger().getTriggerRowVariableCount(_connectionId);

                // The column count is never asked for. Names are read from row 0 with a rising
                // column index until a null or empty name ends the list. Example: ID, NAME, then
                // an empty name gives headers Name, ID, NAME and three cells per row.
                if (rvCount > 0) {
                    int i = 0;
                    while (true) {
                        rowVarColumnName = _databaseDebugger.getDebugger().getTriggerRowVariableColumnName(0, i, _connectionId);
                        if (rowVarColumnName == null || rowVarColumnName.length() == 0)
                            break;
                        i++;
                        rowVarColumnNames.add(rowVarColumnName);
                    }
                    // Column 0 holds the row variable name and columns 1 to n the trigger columns,
                    // which is why editingStopped subtracts 1 from the edited column.
                    tempStringArray = new String[rowVarColumnNames.size() + 1];
                    tempStringArray[0] = Support.getString("TBLH_NAME");
                    for (i = 0; i < rowVarColumnNames.size(); i++)
                        tempStringArray[i + 1] = (String) rowVarColumnNames.get(i);

                    rowVarModel = new SQLAnyTableModel(tempStringArray, 0);
                    _rowTbl.setModel(rowVarModel);

                    for (int ri = 0; ri < rvCount; ri++) {
                        Object[] rowValues = new Object[rowVarColumnNames.size() + 1];
                        rowVarName = _databaseDebugger.getDebugger().getTriggerRowVariableName(ri, _connectionId);
                        rowValues[0] = rowVarName;

                        for (int ci = 0; ci < rowVarColumnNames.size(); ci++) {
                            rowVarColumnValue = _databaseDebugger.getDebugger().getTriggerRowVariableColumnValue(ri, ci, _connectionId);
                            rowValues[ci + 1] = new SQLAnyPropertyData(2,
                                    translateFromServerString(rowVarColumnValue));
                        }

                        _rowTbl.addRow(rowValues);
                    }

                } else
                    _rowTbl.setModel(new SQLAnyTableModel());
            } else
                _rowTbl.setModel(new SQLAnyTableModel());

            // With no row variables, or no breakpoint, the table gets an empty model, so columns
            // left from an earlier trigger disappear.
            _rowTbl.setInitialColumnWidths();
            _rowTbl.addPropertyTableEditorListener(this);
        }

    } // updateRowVars()

    /**
     * Updates the global variables table based on the particular database
     * debugger UI reference and connection ID.
     */
    private void updateGlobals() throws DebugException {
        String[] globalVarNames = null;

        if (_varTabbedPane.getSelectedComponent() == _globalsTbl.getScrollPane()) {
            _globalsTbl.removeMouseListener(this);
            _globalsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

            // Clear existing values
            _globalsTbl.clear();

            // Globals are read whenever a connection is selected, even while it runs. Statics are
            // read only at a breakpoint.
            if (_databaseDebugger != null && _connectionId != 0) {
                globalVarNames = _databaseDebugger.getDebugger().getGlobalVariableNames(_connectionId);

                for (int i = 0; i < globalVarNames.length; i++) {
                    _globalsTbl.addRow(new Object[] {
                        globalVarNames[i],
                        translateFromServerString(_databaseDebugger.getDebugger().getGlobalVariableValue(globalVarNames[i], _connectionId))
                    });

                } // for
            }

            // Restore initial widths based on cleared contents
            _globalsTbl.setInitialColumnWidths();
            _globalsTbl.addMouseListener(this);
            _globalsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }

    } // updateGlobals()

    /**
     * Updates the static variables table based on the particular database
     * debugger UI reference and connection ID.
     */
    private void updateStatics() throws DebugException {
        String[] staticVarNames = null;

        if (_varTabbedPane.getSelectedComponent() == _staticsTbl.getScrollPane()) {
            _staticsTbl.removeMouseListener(this);
            _staticsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

            // Clear existing values
            _staticsTbl.clear();

            if (_databaseDebugger != null && _connectionId != 0 && _databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {
                staticVarNames = _databaseDebugger.getDebugger().getStaticVariableNames(_connectionId);

                for (int i = 0; i < staticVarNames.length; i++) {
                    _staticsTbl.addRow(new Object[] {
                        staticVarNames[i],
                        translateFromServerString(_databaseDebugger.getDebugger().getStaticVariableValue(staticVarNames[i], _connectionId))
                    });

                } // for
            }

            // Restore initial widths based on cleared contents
            _staticsTbl.setInitialColumnWidths();
            _staticsTbl.addMouseListener(this);
            _staticsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }

    } // updateStatics()

    /**
     * Updates the watches table based on the particular database debugger UI
     * reference and connection ID.
     */
    private void updateWatches() throws DebugException {
        // The watches tab is the only tab in its pane, so this refresh never depends on a
        // selection. Each of the three exits below re-adds the mouse listeners and the Enter,
        // Insert and Delete bindings removed here. A new exit path must do the same, or the
        // watches table stops responding.
        LocalVarNode lvNode = null;
        String watchVar = null;
        String value = EMPTY_STRING;

        _watchesTreeTbl.removeMouseListener(this);
        _watchesScrollPane.removeMouseListener(this);
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        _watchesTreeTbl.saveColumnWidths();
        // Tell the tree model about changes in the data
        _watchesTreeTblModel.clear();

        if (_databaseDebugger != null && _connectionId != 0) {

            _watchesTreeTblModel.setDebuggerInfo(_databaseDebugger.getDebugger(), _connectionId);

            // At a breakpoint outside Java every expression is evaluated on the server. At a Java
            // breakpoint the nodes carry only the expression.
            if (_databaseDebugger.getDebugger().atBreakpoint(_connectionId)
                    && !_databaseDebugger.getDebugger().atJavaBreakpoint(_connectionId)) {
                // Database connection is at a breakpoint.
                for (int i = 0; i < _watches.size(); i++) {
                    watchVar = (String) _watches.get(i);

                    if (_databaseDebugger != null)
                        value = _databaseDebugger.getDebugger().evaluateExpression(watchVar, _connectionId);

                    lvNode = new LocalVarNode(_watchesTreeTblModel, watchVar,
                            translateFromServerString(value), "", false);
                    _watchesTreeTblModel.insertNodeInto(lvNode, null, 0);
                    _watchesTreeTbl.getTree().scrollPathToVisible(new TreePath(lvNode.getPath()));
                }

                // Restore the initial column widths
                _watchesTreeTbl.setInitialColumnWidths();
                _watchesTreeTbl.addMouseListener(this);
                _watchesScrollPane.addMouseListener(this);
                _watchesTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                _watchesTreeTbl.registerKeyboardAction(this, INSERT_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                _watchesTreeTbl.registerKeyboardAction(this, DELETE_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                return;

            } else if (_databaseDebugger.getDebugger().atJavaBreakpoint(_connectionId)) {
                for (int i = 0; i < _watches.size(); i++) {
                    watchVar = (String) _watches.get(i);
                    lvNode = new LocalVarNode(_watchesTreeTblModel, watchVar);
                    _watchesTreeTblModel.insertNodeInto(lvNode, null, 0);
                    _watchesTreeTbl.getTree().scrollPathToVisible(new TreePath(lvNode.getPath()));
                }

                // Restore the initial column widths
                _watchesTreeTbl.setInitialColumnWidths();
                _watchesTreeTbl.addMouseListener(this);
                _watchesScrollPane.addMouseListener(this);
                _watchesTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                _watchesTreeTbl.registerKeyboardAction(this, INSERT_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                _watchesTreeTbl.registerKeyboardAction(this, DELETE_KEY_RELEASE,
                        KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                return;
            }

        } // if

        // Database connection is not at a breakpoint.
        for (int i = 0; i < _watches.size(); i++) {
            // With no connection, or no breakpoint, expressions are listed with empty values and
            // types.
            watchVar = (String) _watches.get(i);
            lvNode = new LocalVarNode(_watchesTreeTblModel, watchVar, "", "",
                    false);
            _watchesTreeTblModel.insertNodeInto(lvNode, null, 0);
            _watchesTreeTbl.getTree().scrollPathToVisible(new TreePath(lvNode.getPath()));
        }

        // Restore the initial column widths
        _watchesTreeTbl.setInitialColumnWidths();
        _watchesTreeTbl.addMouseListener(this);
        _watchesScrollPane.addMouseListener(this);
        _watchesTreeTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _watchesTreeTbl.registerKeyboardAction(this, INSERT_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _watchesTreeTbl.registerKeyboardAction(this, DELETE_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    } // updateWatches()

    /**
     * Displays a dialog for the user to add a new watch.
     */
    private void addWatch() {
        insertWatch(-1);
    } // addWatch()

    /**
     * Displays a dialog for a user to enter a new watch expression,
     * and inserts the new expression into the watches list below
     * the supplied row number.
     * @param rowNumber The row number to insert the new watches entry below.
     */
    private void insertWatch(int rowNumber) {
        // A one-element array the dialog fills with the entered expression. It is used only when
        // the dialog returns true.
        String[] newWatch = new String[1];

        if (AddWatchDialog.showDialog(Support.getViewerSupport().getViewerFrame(), newWatch)) {
            // Only continue if the new watch is not already
            // in the watches.
            if (_watches.indexOf(newWatch[0]) == -1) {
                // -1 appends. Otherwise the watch goes into the list just after rowNumber: with
                // [a, b, c] and rowNumber 0 the list becomes [a, new, b, c]. Callers pass the
                // selected row, which is -1 when nothing is selected.
                if (rowNumber == -1)
                    _watches.add(newWatch[0]);
                else
                    _watches.add(rowNumber + 1, newWatch[0]);

                try {
                    updateWatches();
                } catch (DebugException de) {
                    if (dbgEnabled())
                        Dbg.println("!!! Error updating watches: "
                                + de.toString());
                }
            }
        }

    } // insertWatch()

    /**
     * Removes watches from the watches list based on the selected watch
     * variable names in the watches tree table.
     * @param selectionIndexes The selected row indexes of the watches to be
     * removed.
     */
    private void removeWatches(int[] selectionIndexes) {
        String varName = null;
        int idx = -1;

        // Watches are matched by the expression text in column 0 of each selected row, so the
        // removal order does not matter. An empty selection removes nothing but still refreshes.
        for (int i = selectionIndexes.length - 1; i >= 0; i--) {
            varName = (String) _watchesTreeTbl.getModel().getValueAt(selectionIndexes[i], 0);
            idx = _watches.indexOf(varName);
            if (idx != -1)
                _watches.remove(idx);
        }

        try {
            updateWatches();
        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error updating watches: " + de.toString());
        }

    } // removeWatches()

    /**
     * Updates the call stack table based on the particular database connection
     * ID of the supplied database debugger UI reference.
     */
    private void updateCallStack() throws DebugException {
        // Runs only while the Calls tab is selected.
        if (_connectionsTabbedPane.getSelectedComponent() == _callsTbl.getScrollPane()) {
            _callsTbl.removeMouseListener(this);
            _callsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

            // Clear existing values
            _callsTbl.clear();

            if (_databaseDebugger != null && _connectionId != 0) {
                // Reading each frame means moving the server's stack position, so the position in
                // effect before the walk is saved and restored afterwards. The marked row is the
                // frame that was current.
                int savedPos = _databaseDebugger.getDebugger().getCurrentStackPosition(_connectionId);

                _callsTbl.clear();
                for (int i = 0; i < _databaseDebugger.getDebugger().getCurrentStackSize(_connectionId); i++) {
                    _databaseDebugger.getDebugger().setStackPosition(i, _connectionId);
                    if (i == savedPos) {
                        _callsTbl.addRow(new Object[] {
                            new SQLAnyIconTextData(
                                    ICON_EXECUTION_POINT,
                                    _databaseDebugger.getDebugger().getCurrentProcedureName(_connectionId)),
                            _databaseDebugger.getDebugger().getCurrentLine(_connectionId)
                        });
                    } else {
                        _callsTbl.addRow(new Object[] {
                            new SQLAnyIconTextData(
                                    SQLAnySupport.ICON_BLANK,
                                    _databaseDebugger.getDebugger().getCurrentProcedureName(_connectionId)),
                            _databaseDebugger.getDebugger().getCurrentLine(_connectionId)
                        });
                    }
                }

                // Jump back to the saved stack position
                _databaseDebugger.getDebugger().setStackPosition(savedPos, _connectionId);
            }

            // Restore initial widths based on cleared contents
            _callsTbl.setInitialColumnWidths();
            _callsTbl.addMouseListener(this);
            _callsTbl.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }

    } // updateCallStack()

    /**
     * Selects a database connection. The database connection ID must be unique
     * within the combo of the passed-in server name and database name.
     * @param connectionId The connection ID within the database.
     * @param serverName The server name.
     * @param databaseName The database name.
     * @return The DBConnectionInfo instance, or null if the requested
     * connection couldn't be found.
     */
    DBConnectionInfo selectConnection(int connectionId, String serverName,
            String databaseName) {
        // A row matches only when the connection ID, server name and database name all agree. All
        // icons are cleared first, so a miss leaves no row marked and returns null.
        int connectionRow = -1;
        Object[] rowValues = null;
        SQLAnyIconTextUserData iconTextUserData = null;
        String rowDataBaseName = null;
        String rowServerName = null;
        DBConnectionInfo connectionInfo = null;
        DBConnectionInfo rowConnectionInfo = null;

        synchronized(_connectionsTbl) {
            // Reset connection icons
            for (int i = 0; i < _connectionsTbl.getRowCount(); i++) {
                _connectionsTbl.setIconAt(SQLAnySupport.ICON_BLANK, i, 0);
                rowValues = _connectionsTbl.getRowAsArray(i);
                iconTextUserData = (SQLAnyIconTextUserData) rowValues[0];
                rowDataBaseName = (String) rowValues[1];
                rowServerName = (String) rowValues[2];
                rowConnectionInfo = (DBConnectionInfo) iconTextUserData.getUserData();
                if (rowConnectionInfo.id == connectionId) {
                    if (rowServerName.equals(serverName)
                            && rowDataBaseName.equals(databaseName)) {
                        connectionRow = i;
                        connectionInfo = rowConnectionInfo;
                    }
                }
            }

            // Mark the matching connection, if any.
            if (connectionRow >= 0)
                _connectionsTbl.setIconAt(ICON_EXECUTION_POINT, connectionRow, 0);
        } // synchronized

        return connectionInfo;
    } // selectConnection()

    /**
     * Selects a database connection based on the given row index within
     * the database connections table.  The table cannot be multi-selected.
     * @param row Row index of the database connection to be selected.
     */
    private void connectionsTableSelect(int row) {
        Object[] rowValues = _connectionsTbl.getRowAsArray(row);
        SQLAnyIconTextUserData iconTextUserData =
            (SQLAnyIconTextUserData) rowValues[0];
        String databaseName = (String) rowValues[1];
        String serverName = (String) rowValues[2];
        String statusString = (String) rowValues[3];
        DBConnectionInfo connectionInfo =
            (DBConnectionInfo) iconTextUserData.getUserData();

        // The at-breakpoint flag comes from comparing the status text with the localized
        // at-breakpoint label, so connections shown as single-stepped or interrupted are passed as
        // not at a breakpoint.
        Support.getModeManager().changeCurrentConn(connectionInfo, serverName,
                databaseName, (statusString.equals(Support.getString("LABL_AT_BREAKPOINT")) ? true : false));

        // Reset all connection icons and mark the selected row.
        synchronized(_connectionsTbl) {
            for (int i = 0; i < _connectionsTbl.getRowCount(); i++)
                _connectionsTbl.setIconAt(SQLAnySupport.ICON_BLANK, i, 0);

            _connectionsTbl.setIconAt(ICON_EXECUTION_POINT, row, 0);
        }
    } // connectionsTableSelect()

    /**
     * Selects the indicated stack frame. That is, a stack position.
     * @param row The row number of the stack frame to select.
     */
    private void callsTableSelect(int row) {
        // Moving the server's stack position first makes the updates below read the chosen frame.
        // The row index is the stack position because updateCallStack adds one row per position
        // starting at 0. The Calls table is not rebuilt; only its marker icon moves, and that
        // happens even when a DebugException stops the refresh.
        try {
            _databaseDebugger.getDebugger().setStackPosition(row, _connectionId);
            for (int i = 0; i < _callsTbl.getRowCount(); i++)
                _callsTbl.setIconAt(SQLAnySupport.ICON_BLANK, i, 0);
            Object[] rowValues = _callsTbl.getRowAsArray(row);
            _databaseDebugger.showProcedure(_databaseDebugger.getDebugger().getProcedureKeyId(rowValues[0].toString()));
            updateLocals();
            updateRowVars();
            updateGlobals();
            updateStatics();
            updateWatches();
        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error switching call stack: " + de.toString());
        }

        _callsTbl.setIconAt(ICON_EXECUTION_POINT, row, 0);

    } // callsTableSelect()

    /**
     * Adds all the named local variables selected in the local variables
     * tree table to the watches list.  This method determines the top level
     * parent variable name for each selected variable in the tree table so
     * that they can be added to the watches.  In this way, you may select
     * a variable name that is nested under another variable name and
     * only the top level parent variable name will be added to the watches.
     */
    private void localsTreeTableSelect(int[] selectionIndexes) {
        // Works only at a breakpoint. Each selected row is walked up to its top-level variable,
        // the child of the hidden root, so selecting a nested member adds its parent's name.
        LocalVarNode varNode = null;
        String varName = null;
        TreePath rowPath = null;
        try {
            if (_databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {

                for (int i = 0; i < selectionIndexes.length; i++) {
                    varNode = null;
                    rowPath = _localsTreeTbl.getTree().getPathForRow(selectionIndexes[i]);
                    // Get the last path component
                    varNode = (LocalVarNode) rowPath.getLastPathComponent();
                    // Look up the tree through parents until the next parent is the root node...
                    // this will be the top level parent for the current varNode
                    while (varNode != null && !varNode.getParent().isRoot())
                        varNode = varNode.getParent();

                    // Convert to a string... varNode's toString() method will retrieve the parent
                    // local variable name that is used for the watches.
                    varName = varNode.toString();

                    if (_watches.indexOf(varName) == -1)
                        _watches.add(varName);
                }

                updateWatches();
            }

        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error selecting local variable: " + de.toString());
        }

    } // localsTreeTableSelect()

    /**
     * Adds all the named global variables selected in the globals table to
     * the watches list.
     */
    private void globalsTableSelect(int[] selectionIndexes) {
        String varName = null;

        try {
            // Column 0 holds the variable name. Names are added only at a breakpoint, and names
            // already watched are skipped.
            if (_databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {
                for (int i = 0; i < selectionIndexes.length; i++) {
                    varName = (String) _globalsTbl.getRowAsArray(selectionIndexes[i])[0];

                    if (_watches.indexOf(varName) == -1)
                        _watches.add(varName);
                }

                updateWatches();
            }

        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error selecting global variable: " + de.toString());
        }

    } // globalsTableSelect()

    /**
     * Adds all the named static variables selected in the statics table to
     * the watches list.
     */
    private void staticsTableSelect(int[] selectionIndexes) {
        String varName = null;

        try {
            if (_databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {
                for (int i = 0; i < selectionIndexes.length; i++) {
                    varName = (String) _staticsTbl.getRowAsArray(selectionIndexes[i])[0];

                    if (_watches.indexOf(varName) == -1)
                        _watches.add(varName);
                }

                updateWatches();
            }

        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error selecting static variable: " + de.toString());
        }

    } // staticsTableSelect()

    /**
     * Releases the resources used by this panel.
     */
    void releaseResources() {
        // capture the current divider positions
        saveSplitBarPositions();

        // Remove listeners on the debug menu items and toolbar buttons
        ModeManager.debugMenuItems[6].removeMouseListener(this);
        // These removals must stay in step with the constructor's registrations. The divider
        // positions were saved above because the split panes are released below.
        ModeManager.debugMenuItems[6].removeActionListener(this);
        ModeManager.debuggerButtons[15].removeActionListener(this);

        ModeManager.debugMenuItems[7].removeMouseListener(this);
        ModeManager.debugMenuItems[7].removeActionListener(this);
        ModeManager.debuggerButtons[16].removeActionListener(this);

        ModeManager.debugMenuItems[8].removeMouseListener(this);
        ModeManager.debugMenuItems[8].removeActionListener(this);

        _varTabbedPane.removeChangeListener(this);
        _connectionsTabbedPane.removeChangeListener(this);

        // Remove our table listeners so we don't get spammed
        // with selections while we're clearing tables.
        _connectionsTbl.removeMouseListener(this);
        _connectionsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

        _localsTreeTbl.removeMouseListener(this);
        _localsTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _localsTreeTbl.removeTreeTableEditorListener(this);
        _globalsTbl.removeMouseListener(this);
        _globalsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _staticsTbl.removeMouseListener(this);
        _staticsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _callsTbl.removeMouseListener(this);
        _callsTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _rowTbl.removePropertyTableEditorListener(this);

        // Free local references
        _varSplitPane = null;
        _watchesSplitPane = null;

        _varTabbedPane = null;

        // The editor is detached from the table before it is released, and each expander is
        // removed from its tree before its own release.
        _localsTreeTbl.setDefaultEditor(String.class, null);
        _cellEditor.releaseResources();
        _cellEditor = null;
        _localsTreeTblModel.releaseResources();
        _localsTreeTblModel = null;
        _localsTreeTbl.getTree().removeTreeWillExpandListener(_localsExpander);
        _localsExpander.releaseResources();
        _localsExpander = null;
        _localsTreeTbl.releaseResources();
        _localsTreeTbl = null;
        _localsScrollPane = null;
        _rowTbl = null;
        _globalsTbl = null;
        _staticsTbl = null;

        _watchesTreeTbl.removeMouseListener(this);
        _watchesScrollPane.removeMouseListener(this);
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        _watchesTreeTbl.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));

        _watchesTreeTblModel.releaseResources();
        _watchesTreeTblModel = null;
        _watchesTreeTbl.getTree().removeTreeWillExpandListener(_watchesExpander);
        _watchesExpander.releaseResources();
        _watchesExpander = null;
        _watchesTreeTbl.releaseResources();
        _watchesTreeTbl = null;
        _watchesScrollPane = null;
        _watchesTabbedPane = null;
        _connectionsTabbedPane = null;
        _connectionsTbl = null;
        _callsTbl = null;
        _databaseDebugger = null;

        _addWatchMenuItem.removeMouseListener(this);
        _addWatchMenuItem.removeActionListener(this);
        _addWatchMenuItem = null;

        _removeWatchesMenuItem.removeMouseListener(this);
        _removeWatchesMenuItem.removeActionListener(this);
        _removeWatchesMenuItem = null;

        _addToWatchesFromLocalsMenuItem.removeMouseListener(this);
        _addToWatchesFromLocalsMenuItem.removeActionListener(this);
        _addToWatchesFromLocalsMenuItem = null;

        _addToWatchesFromGlobalsMenuItem.removeMouseListener(this);
        _addToWatchesFromGlobalsMenuItem.removeActionListener(this);
        _addToWatchesFromGlobalsMenuItem = null;

        _addToWatchesFromStaticsMenuItem.removeMouseListener(this);
        _addToWatchesFromStaticsMenuItem.removeActionListener(this);
        _addToWatchesFromStaticsMenuItem = null;

    } // releaseResources()

    /**
     * Gets a boolean indicating whether or not to enable logging code.
     * @return True or false as a debug condition.
     */
    private boolean dbgEnabled() {
        // Always false, so none of the Dbg logging in this class runs. Every DebugException caught
        // behind this check is dropped without a trace.
        return false;

    } // dbgEnabled()

    /**
     * Shows the popup menu for the component that was right-clicked:
     * the Watches tree table or its scroll pane, or a row of the locals,
     * globals or statics tables.
     * @param e The mouse event that caused the popup menu to show up.
     */
    private void showPopupMenu(MouseEvent e) {
        // On the watches table or its empty area, Add Watch is always offered and Remove Watches
        // only when the click hits a row. A right-click on an unselected row selects just that row
        // first; on a selected row the existing multiple selection is kept, so Remove acts on all
        // of it. The other tables offer nothing away from a row.
        JPopupMenu popupMenu = null;
        int row = -1;

        if (e.getSource() == _watchesTreeTbl ||
                e.getSource() == _watchesScrollPane) {

            row = _watchesTreeTbl.rowAtPoint(new Point(e.getX(), e.getY()));

            popupMenu = new JPopupMenu(null);
            popupMenu.add(_addWatchMenuItem);

            // Offer removal of watches only when the click is on a row.
            if (row > -1) {
                if (!_watchesTreeTbl.getSelectionModel().isSelectedIndex(row)) {
                    // Causes the selection listener to fire on the table
                    _watchesTreeTbl.setRowSelectionInterval(row, row);
                }
                popupMenu.add(_removeWatchesMenuItem);
            }

            if (e.getSource() == _watchesTreeTbl) {
                UIUtils.showJPopupMenu(popupMenu, _watchesTreeTbl,
                        new Point(e.getX(), e.getY()));
            } else
                UIUtils.showJPopupMenu(popupMenu, _watchesScrollPane,
                        new Point(e.getX(), e.getY()));

        } else if (e.getSource() == _localsTreeTbl) {
            row = _localsTreeTbl.rowAtPoint(new Point(e.getX(), e.getY()));

            if (row > -1) {
                // Causes the selection listener to fire on the table
                if (!_localsTreeTbl.getSelectionModel().isSelectedIndex(row))
                    _localsTreeTbl.setRowSelectionInterval(row, row);

                // If we are clicking on a variable name row,
                // pop up the Add to Watches option.
                popupMenu = new JPopupMenu(null);
                popupMenu.add(_addToWatchesFromLocalsMenuItem);
                UIUtils.showJPopupMenu(popupMenu, _localsTreeTbl,
                        new Point(e.getX(), e.getY()));

            }

        } else if (e.getSource() == _globalsTbl) {
            row = _globalsTbl.rowAtPoint(new Point(e.getX(), e.getY()));

            if (row > -1) {
                // Causes the selection listener to fire on the table
                if (!_globalsTbl.getSelectionModel().isSelectedIndex(row))
                    _globalsTbl.setRowSelectionInterval(row, row);

                // If we are clicking on a variable name row,
                // pop up the Add to Watches option.
                popupMenu = new JPopupMenu(null);
                popupMenu.add(_addToWatchesFromGlobalsMenuItem);
                UIUtils.showJPopupMenu(popupMenu, _globalsTbl,
                        new Point(e.getX(), e.getY()));

            }
        } else if (e.getSource() == _staticsTbl) {
            row = _staticsTbl.rowAtPoint(new Point(e.getX(), e.getY()));

            if (row > -1) {
                // Causes the selection listener to fire on the table
                if (!_staticsTbl.getSelectionModel().isSelectedIndex(row))
                    _staticsTbl.setRowSelectionInterval(row, row);

                // If we are clicking on a variable name row,
                // pop up the Add to Watches option.
                popupMenu = new JPopupMenu(null);
                popupMenu.add(_addToWatchesFromStaticsMenuItem);
                UIUtils.showJPopupMenu(popupMenu, _staticsTbl,
                        new Point(e.getX(), e.getY()));

            }

        } // if (e.getSource() ==

    } // showPopupMenu()

    /**
     * Opens the query dialog.
     *
     * @exception   DebugException
     */
    private void openQueryDialog() throws DebugException {
        // Only open it if a database debugger is selected
        // and it's at breakpoint.
        if (_databaseDebugger != null && _connectionId != 0
                && _databaseDebugger.getDebugger().atBreakpoint(_connectionId)) {
            QueryDialog.showDialog(Support.getViewerSupport().getViewerFrame(),
                    _databaseDebugger, _connectionId);
        } else {
            // Beeps instead of opening when no connection is stopped at a breakpoint.
            Toolkit.getDefaultToolkit().beep();
        }

    } // openQueryDialog()

    /**
     * Occurs when the mouse button is released.
     * @param e The mouse event.
     */
    public void mouseReleased(MouseEvent e) {
        // Handle double-clicks on table rows
        if (e.getClickCount() > 1) {

            // Double-clicks switch connection, switch stack frame, or add a global or static to
            // the watches. The locals table is not among the double-click sources.
            if (e.getSource() == _connectionsTbl) {
                connectionsTableSelect(_connectionsTbl.rowAtPoint(new Point(e.getX(), e.getY())));

            } else if (e.getSource() == _callsTbl) {
                callsTableSelect(_callsTbl.rowAtPoint(new Point(e.getX(), e.getY())));

            } else if (e.getSource() == _globalsTbl) {
                globalsTableSelect(new int[] {
                    _globalsTbl.rowAtPoint(new Point(e.getX(), e.getY()))
                });

            } else if (e.getSource() == _staticsTbl) {
                staticsTableSelect(new int[] {
                    _staticsTbl.rowAtPoint(new Point(e.getX(), e.getY()))
                });

            }
        }

        // Popup menus are checked on both press and release because platforms differ on which of
        // the two is the popup trigger.
        if (e.isPopupTrigger()) {
            showPopupMenu(e);
        }

    } // mouseReleased()

    /**
     * Occurs when the mouse button is pressed.
     * @param e The mouse event.
     */
    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            showPopupMenu(e);
        }

    } // mousePressed()

    /**
     * Occurs when the mouse enters into an area.
     * @param e The mouse event.
     */
    public void mouseEntered(MouseEvent e) {
        // Status bar hints for the menu items; mouseExited clears them.
        if (e.getSource() == _addWatchMenuItem
                || e.getSource() == ModeManager.debugMenuItems[6]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_ADD_WATCH"));
        } else if (e.getSource() == _removeWatchesMenuItem) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_REMOVE_WATCHES"));
        } else if (e.getSource() == _addToWatchesFromLocalsMenuItem
                || e.getSource() == _addToWatchesFromGlobalsMenuItem
                || e.getSource() == _addToWatchesFromStaticsMenuItem) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_ADD_TO_WATCHES"));

        } else if (e.getSource() == ModeManager.debugMenuItems[7]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_BREAKPOINTS"));
        } else if (e.getSource() == ModeManager.debugMenuItems[8]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_QUERY_WINDOW"));
        }

    } // mouseEntered()

    /**
     * Occurs when the mouse exits an area.
     * @param e The mouse event.
     */
    public void mouseExited(MouseEvent e) {
        // If exiting a control, just reset message
        Support.getViewerSupport().setStatusBarMessage(null);

    } // mouseExited()

    /**
     * Occurs when the mouse button is clicked.
     * @param e The mouse event.
     */
    public void mouseClicked(MouseEvent e) {
    } // mouseClicked()

    /**
     * Occurs when an action event occurs.
     * @param e The action event.
     */
    public void actionPerformed(ActionEvent e) {
        int[] selectedRows = null;

        // The Enter branch and the chain below are checked independently. Enter pressed in the
        // watches table reaches the second chain, matches neither Insert nor Delete, and does
        // nothing.
        if (e.getActionCommand().equals(ENTER_KEY_RELEASE)) {
            if (e.getSource() == _connectionsTbl) {
                // Handle case where using keyboard to select single-selection table row
                connectionsTableSelect(_connectionsTbl.getSelectedRow());

            } else if (e.getSource() == _callsTbl) {
                callsTableSelect(_callsTbl.getSelectedRow());

            } else if (e.getSource() == _localsTreeTbl) {
                localsTreeTableSelect(_localsTreeTbl.getSelectedRows());
            } else if (e.getSource() == _globalsTbl) {
                globalsTableSelect(_globalsTbl.getSelectedRows());

            } else if (e.getSource() == _staticsTbl) {
                staticsTableSelect(_staticsTbl.getSelectedRows());

            } // if (e.getSource() ==
        } // if (e.getActionCommand()

        if (e.getSource() == _watchesTreeTbl) {
            // Insert puts the new watch after the selected row. The Add Watch popup item and
            // toolbar button 15 do the same, while menu item 6 appends at the end.
            if (e.getActionCommand().equals(INSERT_KEY_RELEASE)) {
                insertWatch(_watchesTreeTbl.getSelectedRow());
            } else if (e.getActionCommand().equals(DELETE_KEY_RELEASE)) {
                selectedRows = _watchesTreeTbl.getSelectedRows();
                removeWatches(selectedRows);
            }

        } else if (e.getSource() == _addWatchMenuItem
                || e.getSource() == ModeManager.debuggerButtons[15]) {
            insertWatch(_watchesTreeTbl.getSelectedRow());
        } else if (e.getSource() == ModeManager.debugMenuItems[6]) {
            addWatch();
        } else if (e.getSource() == _removeWatchesMenuItem) {
            selectedRows = _watchesTreeTbl.getSelectedRows();
            removeWatches(selectedRows);
        } else if (e.getSource() == _addToWatchesFromLocalsMenuItem) {
            localsTreeTableSelect(_localsTreeTbl.getSelectedRows());

        } else if (e.getSource() == _addToWatchesFromGlobalsMenuItem) {
            globalsTableSelect(_globalsTbl.getSelectedRows());

        } else if (e.getSource() == _addToWatchesFromStaticsMenuItem) {
            staticsTableSelect(_staticsTbl.getSelectedRows());

        } else if (e.getSource() == ModeManager.debugMenuItems[7]
                || e.getSource() == ModeManager.debuggerButtons[16]) {

            ArrayList allBreakpoints = Support.getModeManager().getAllBreakpoints();

            BreakpointsDialog.showDialog(Support.getViewerSupport().getViewerFrame(), allBreakpoints);

            // Now that breakpoints have been updated within the dialog,
            // tell the mode manager to update them throughout the entire
            // application.
            try {
                Support.getModeManager().updateAllBreakpoints(allBreakpoints);

            } catch (DebugException de) {
                if (dbgEnabled())
                    Dbg.println("!!! Error updating breakpoints: "
                            + de.toString());
            }

        } else if (e.getSource() == ModeManager.debugMenuItems[8]) {
            try {
                openQueryDialog();
            } catch (DebugException de) {
                if (dbgEnabled())
                    Dbg.printlnEx(de, "!!! Could not open the Query window");
            }

        } // if-else

    } // actionPerformed()

    // Refresh the contents of the newly selected tab
    public void stateChanged(ChangeEvent e) {
        // Row and Static refresh only while their scroll panes are visible, matching how update()
        // shows and hides those tabs.
        Component selectedTab = null;
        try {
            if (e.getSource() == _varTabbedPane) {

                selectedTab = _varTabbedPane.getSelectedComponent();

                if (selectedTab == _localsScrollPane) {
                    updateLocals();
                } else if (selectedTab == _globalsTbl.getScrollPane()) {
                    updateGlobals();
                } else if (selectedTab == _rowTbl.getScrollPane() && _rowTbl.getScrollPane().isVisible()) {
                    updateRowVars();
                } else if (selectedTab == _staticsTbl.getScrollPane() && _staticsTbl.getScrollPane().isVisible()) {
                    updateStatics();
                }

            } else if (e.getSource() == _connectionsTabbedPane) {
                if (_connectionsTabbedPane.getSelectedComponent() == _callsTbl.getScrollPane())
                    updateCallStack();
            }
        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error updating details: " + de.toString());
        }

    } // stateChanged()

    /**
     * Occurs when editing is completed in a property table cell.
     * @param e The property table editor event.
     */
    public void editingStopped(SQLAnyPropertyTableEditorEvent e) {
        // The event row is a view index; converting it gives the model row, which equals the
        // trigger row variable index because updateRowVars adds rows in index order. Example:
        // editing view column 3 sets trigger column 2.
        int row = _rowTbl.convertRowIndexToModel(e.getRow());
        // Subtract 1 from the column number to get the column in the
        // actual trigger variables for row; column 0 contains the
        // variable name.
        int col = e.getColumn() - 1;
        // A cell that reads back as null is sent as the server NULL marker; other text goes
        // through translateToServerString, so typing (NULL) sends the marker too.
        String newValue = Debugger.NULL_VALUE;

        if (_rowTbl.getTextAt(row, e.getColumn()) != null)
            newValue = translateToServerString(_rowTbl.getTextAt(row, e.getColumn()).toString());

        try {
            // Set the corresponding trigger row variable column value.
            if (!_databaseDebugger.getDebugger().setTriggerRowVariableColumnValue(row, col, newValue, _connectionId))
                Support.showError(Support.getViewerSupport().getViewerFrame(),
                        Support.getString("ERRM_INVALID_ROWVAR_VALUE"));

            // Row variables are re-read whether or not the server accepted the value.
            updateRowVars();

        } catch (DebugException de) {
            if (dbgEnabled())
                Dbg.println("!!! Error updating row variable column value: "
                        + de.toString());
        }

    } // editingStopped()

    /**
     * Occurs when editing of a property table cell is canceled.
     * @param e The property table editor event.
     */
    public void editingCanceled(SQLAnyPropertyTableEditorEvent e) {
        // Do nothing.
    } // editingCanceled()

    /**
     * Occurs when editing is completed in a tree table cell.
     * @param e The tree table editor event.
     */
    public void editingStopped(TreeTableCellTextChangeEvent e) {
        // Unless the connection is at a Java breakpoint, the edited row number is passed as the
        // local variable index. At a Java breakpoint the value is set through the row's node
        // instead.
        int varRow = e.getRow();
        String newValue = Debugger.NULL_VALUE;

        // A null edit value is sent as the server NULL marker.
        if (e.getValue() != null)
            newValue = translateToServerString(e.getValue().toString());

        try {
            if (!_databaseDebugger.getDebugger().atJavaBreakpoint(_connectionId)) {
                // Set the corresponding local variable value.
                if (!_databaseDebugger.getDebugger().setLocalVariableValue(varRow, newValue, _connectionId))
                    Support.showError(Support.getViewerSupport().getViewerFrame(),
                            Support.getString("ERRM_INVALID_LOCALVAR_VALUE"));

                // Locals are re-read whether or not the server accepted the value.
                updateLocals();
            } else {
                // java
                TreePath treePath = _localsTreeTbl.getTree().getPathForRow(e.getRow());

                if (treePath != null) {
                    LocalVarNode lvNode = (LocalVarNode) treePath.getLastPathComponent();

                    if (lvNode != null) {
                        if (lvNode.modifyValue(newValue) == false) {
                            Support.showError(Support.getViewerSupport().getViewerFrame(),
                                    Support.getString("ERRM_INVALID_LOCALVAR_VALUE"));
                        }
                    }
                }

            }

        } catch (DebugException de) {
            // Unlike the other handlers, a failure here is always reported to the user.
            Support.showDetailsError(de, Support.getString("ERRM_COULD_NOT_MODIFY_LOCALVAR"));
        }

    } // editingStopped()

    /**
     * Occurs when editing of a tree table cell is canceled.
     * @param e The tree table editor event.
     */
    public void editingCanceled(TreeTableEditorEvent e) {
        // Do nothing.
    } // editingCanceled()

} // class DebuggerDetails
