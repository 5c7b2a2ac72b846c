/*
 * Shows and edits the source text of a database procedure, view, trigger, system trigger, event or
 * Java class inside a details tab, and overlays breakpoints and the current execution line while
 * debug mode is on. onOpen builds a syntax editor and loads the text through setupEditor.
 * onSetActive and modeChanged reload the text and debug markers whenever the mode flips. save,
 * revert and onKillActiveNotification close the object's beginModify/doModify/cancelModify cycle
 * that setupEditor opened. The inner CodeDetailsContainer supplies the tab's menus, toolbars,
 * printing and search, while EditorSCItem is the single selected item that turns command ids into
 * editor actions.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.JavaClass;
import com.sybase.asa.Procedure;
import com.sybase.asa.QueryEditor.DefaultQueryModel;
import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.asa.QueryEditor.QueryEditorDialog;
import com.sybase.asa.SAException;
import com.sybase.asa.SystemTrigger;
import com.sybase.asa.Trigger;
import com.sybase.asa.View;
import com.sybase.asa.debugger.BreakInfo;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.DebugPositionInfo;
import com.sybase.asa.debugger.Debugger;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.central.editor.BreakPointClient;
import com.sybase.central.editor.BreakPointEvent;
import com.sybase.central.editor.BreakPointListener;
import com.sybase.central.editor.BreakPointLocation;
import com.sybase.central.editor.JavaParser;
import com.sybase.central.editor.ToolTipClient;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyEditorPopupMenuGenerator;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.util.ClipboardManager;
import com.sybase.util.DialogUtils;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.regex.Matcher;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * The panel is its own caret, focus, breakpoint, tooltip and mode-change listener. Whenever text
 * is replaced from code, the caret listener is detached and _hasFocus is cleared, then both are
 * restored afterwards, so that loading text does not look like user caret movement or trigger
 * undo/redo refreshes.
 */
class CodeDetailsPanel extends JPanel implements SCDetailsPanel4, CaretListener, FocusListener, SQLAnyEditorPopupMenuGenerator, BreakPointListener, BreakPointClient, ToolTipClient, ModeChangeListener {

    /**
     * Set only through setViewerManager. While it is null, getEditorPopupMenu returns null and
     * updateItem does nothing.
     */
    private SCViewerManager _viewerManager = null;
    private String _panelName = "";
    private SQLAnyBaseContainer _container = null;
    private Database _database = null;
    /**
     * Guards onOpen: the first call sets it, and any later call returns before a second editor is
     * built.
     */
    private boolean _isOpen = false;
    /**
     * True for a Java class description tab. It suppresses the debugging editor and breakpoint
     * support in setupEditor, and it selects the description text instead of the debugger-supplied
     * source.
     */
    private boolean _isDescription = false;
    /**
     * Name used as the print title. setupEditor fills it from the display name, or from the class
     * name for Java classes.
     */
    private String _codeName;
    CodeDetailsContainer _codeDetailsContainer = null;
    /**
     * The only item this panel ever reports as selected. The viewer asks it for enabled buttons
     * and context menus, and sends it the commands.
     */
    EditorSCItem _editorSCItem = new EditorSCItem();
    private SQLAnyEditor _editor = null;
    /**
     * Sorted line numbers on which the debugger accepts breakpoints for this object. The array
     * stays sorted because every lookup uses Arrays.binarySearch. Null means no restriction, so
     * canBreakOnLine then accepts every line.
     */
    private int[] _breakLines = null;
    /**
     * Tracks whether the caret listener is attached. updateUndoRedoState refreshes the selection
     * only while this is true.
     */
    private boolean _hasFocus = false;
    JPanel _statusBarPanel = new JPanel();
    JLabel _line = new JLabel("1");
    JLabel _column = new JLabel("1");
    /**
     * Result of the last doModify call in save. onSetActive resets it, and onKillActive uses it to
     * decide whether the object node must be refreshed.
     */
    boolean _wasModified = false;

    /**
     * Set for the duration of onKillActive, so a nested call that arrives while it is still
     * running returns immediately.
     */
    boolean _inOnKillActive = false;

    /**
     * Context toolbar buttons returned by getContextToolBarButtons. Each command id matches a case
     * in EditorSCItem.onCommand. releaseAllResources releases them and sets them to null.
     */
    SQLAnyToolBarButton _saveToolBarButton = new SQLAnyToolBarButton(SAVE, Support.ICON_SAVE_TO_DB, Support.getString("SQLEDIT_CTXT_TTIP_SAVE"));
    SQLAnyToolBarButton _printToolBarButton = new SQLAnyToolBarButton(PRINT, Support.ICON_PRINT, Support.getString("SQLEDIT_CTXT_TTIP_PRINT"));
    SQLAnyToolBarButton _findToolBarButton = new SQLAnyToolBarButton(FIND_REPLACE, Support.ICON_FIND_IN_TEXT, Support.getString("SQLEDIT_CTXT_TTIP_FIND_REPLACE"));
    SQLAnyToolBarButton _queryToolBarButton = new SQLAnyToolBarButton(QUERY_EDITOR, QueryEditorAction.ICON_QUERY_EDITOR_TOOLBAR, Support.getString("SQLEDIT_CTXT_TTIP_QUERY_EDITOR"));

    /**
     * Icon attached to every SQL search hit produced by CodeDetailsContainer.search.
     */
    static final ImageIcon ICON_SQL_HIT = SQLAnyImageLoader.getImageIcon("new", 1001);

    /**
     * Command ids for the context menu and toolbar, handled in EditorSCItem.onCommand; some are
     * forwarded to the owning container instead. They sit in the 3001 range, away from the 101–109
     * edit ids that onCommand also handles.
     */
    static final int SAVE = 3001;
    static final int REVERT = 3002;
    static final int PRINT = 3003;
    static final int FIND_REPLACE = 3004;
    static final int FIND_NEXT = 3005;
    static final int GO_TO = 3006;
    static final int QUERY_EDITOR = 3007;
    static final int CUSTOMIZE_EDITOR = 3008;
    static final int NEW_VIEW = 3009;
    static final int NEW_MATVIEW = 3010;
    static final int GO_TO_MATVIEW = 3011;
    static final int VIEW_DATA_IN_ISQL = 3012;
    static final int UNLOAD_DATA = 3013;
    static final int REFRESH_DATA = 3014;
    static final int VALIDATE = 3015;
    static final int SET_CLUSTERED_INDEX = 3016;
    static final int RECOMPILE_AND_ENABLE = 3017;
    static final int DISABLE = 3018;
    static final int TRANSLATE_TO_WATCOM_SQL = 3019;
    static final int TRANSLATE_TO_TRANSACT_SQL = 3020;
    static final int NEW_TRIGGER = 3021;
    static final int GO_TO_TRIGGER = 3022;
    static final int GO_TO_TABLE = 3023;
    static final int NEW_PROC = 3024;
    static final int NEW_FUNC = 3025;
    static final int NEW_REMPROC = 3026;
    static final int GO_TO_PROC = 3027;
    static final int EXECUTE_FROM_ISQL = 3028;
    static final int NEW_EVENT = 3029;
    static final int NEW_SCHEDULE = 3030;
    static final int TRIGGER_EVENT = 3031;
    static final int ENABLED = 3032;
    static final int NEW_JAVA_CLASS = 3033;
    static final int UPDATE = 3034;
    static final int PRINT_BATCHED = 3035;
    static final int EDIT_IN_NEW_WINDOW = 3036;

    /**
     * Equals the highest id above (EDIT_IN_NEW_WINDOW, 3036); it must be raised whenever a new
     * command id is added.
     */
    static final int LAST_CMD_ID = 3036;

    /**
     * Builds only the status bar: line and column labels in a lowered bevel box. A blank label
     * with weightx 1 fills the spare width on the left, which keeps the box at the east edge.
     * onSetActive installs this status bar in the viewer. The editor itself is built later, in
     * onOpen.
     */
    CodeDetailsPanel() {
        _panelName = Support.getString("TABP_SQL");

        FlowLayout f = new FlowLayout();
        f.setAlignment(FlowLayout.LEFT);
        f.setHgap(10);
        f.setVgap(0);
        JLabel l = new JLabel(Support.getString("SQLEDIT_LABC_LINE"));
        JLabel c = new JLabel(Support.getString("SQLEDIT_LABC_COLUMN"));
        JPanel p = new JPanel();
        // Line and column both start as "1"; updateLineAndColumnLabel overwrites them on every
        // caret event.
        p.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        p.setLayout(f);
        p.add(l);
        p.add(_line);
        p.add(c);
        p.add(_column);
        JLabel blank = new JLabel("");

        _statusBarPanel.add(blank);
        _statusBarPanel.add(p);
        GridBagLayout gridBag = new GridBagLayout();
        _statusBarPanel.setLayout(gridBag);
        GridBagConstraints c1 = new GridBagConstraints();
        c1.anchor = GridBagConstraints.WEST;
        c1.fill = GridBagConstraints.HORIZONTAL;
        c1.gridx = 0;
        c1.gridy = 1;
        c1.weightx = 1;
        gridBag.setConstraints(blank, c1);
        GridBagConstraints c2 = new GridBagConstraints();
        c2.anchor = GridBagConstraints.EAST;
        c2.gridx = 1;
        c2.gridy = 1;
        gridBag.setConstraints(p, c2);
    }

    /**
     * A description panel is titled with the description tab name and a source panel with the
     * source tab name; the no-argument constructor leaves the SQL tab name.
     */
    CodeDetailsPanel(boolean isDescription) {
        this();
        _isDescription = isDescription;
        if (isDescription == true) _panelName = Support.getString("TABP_DESCRIPTION"); else _panelName = Support.getString("TABP_SOURCE");
    }

    SQLAnyBaseContainer getSQLAnyBaseContainer() {
        return _container;
    }

    EditorSCItem getEditorSCItem() {
        return _editorSCItem;
    }

    SQLAnyEditor getEditor() {
        return _editor;
    }

    Database getDatabase() {
        return _database;
    }

    boolean wasModified() {
        return _wasModified;
    }

    /**
     * Delegates to the container's print; before onOpen there is no container, so the call does
     * nothing.
     */
    void print() {
        if (_codeDetailsContainer != null) _codeDetailsContainer.print();
    }

    private ModeManager getModeManager() {
        return Support.getModeManager();
    }

    private DatabaseDebugger getDatabaseDebugger() {
        // Finds the DatabaseBO ancestor of a procedure, trigger, event or Java class and asks the
        // mode manager for that database's debugger. Views, system triggers and a null container
        // fall through to null, which every caller treats as "no debugger".
        if (_container instanceof ProcedureBO) return getModeManager().getDatabaseDebugger((DatabaseBO)(((ProcedureBO)_container).getAncestor(DatabaseBO.class))); else
            if (_container instanceof TriggerBO) return getModeManager().getDatabaseDebugger((DatabaseBO)(((TriggerBO)_container).getAncestor(DatabaseBO.class))); else
                if (_container instanceof EventBO) return getModeManager().getDatabaseDebugger((DatabaseBO)(((EventBO)_container).getAncestor(DatabaseBO.class))); else
                    if (_container instanceof JavaClassBO) return getModeManager().getDatabaseDebugger((DatabaseBO)(((JavaClassBO)_container).getAncestor(DatabaseBO.class)));
        return null;
    }

    // -----------------------  METHODS TO COLLABORATE WITH SQLANYEDITOR  ---------------------------

    private void setupEditor() {
                        
        // The editor shows debugging decorations only for the four debuggable kinds, only in debug
        // mode, and never for a Java class description; the same condition decides further down
        // whether breakpoint callbacks are attached.
        if (((_container instanceof ProcedureBO) || (_container instanceof TriggerBO) || (_container instanceof EventBO) || (_container instanceof JavaClassBO)) && ModeManager.isDebugging() == true && _isDescription == false) _editor.setDebuggingEditor(true); else _editor.setDebuggingEditor(false);
        // The caret listener is removed so that the caret jumps caused by setText do not update
        // the labels or the selection; it is attached again after the try block, even when loading
        // fails.
        _editor.removeCaretListener(this);
        _hasFocus = false;
        try {
            if (_container instanceof ProcedureBO) {
                ProcedureBO procBO = (ProcedureBO)_container;
                Procedure proc = procBO.getProcedure();
                // In debug mode the read-only definition is shown and no modify cycle is started.
                // Otherwise the editable source is loaded and beginModify opens the cycle that
                // save, revert or onKillActiveNotification later finishes. The third getSource
                // argument is the same slot that translate fills with a target; 0 is used for a
                // plain load.
                if (ModeManager.isDebugging() == true) {
                    _editor.setText(proc.getDefinition(true));
                    _editor.setEditable(false);
                } else {
                    _editor.setText(proc.getSource(true, (byte) 2, (byte) 0));
                    _editor.setEditable(true);
                    proc.beginModify();
                }
                _database = proc.getDatabase();
                _codeName = procBO.getDisplayName();
            } else if (_container instanceof ViewBO) {
                ViewBO viewBO = (ViewBO)_container;
                View view = viewBO.getView();
                // The second getSource argument depends on whether the view is materialized. save,
                // revert and onKillActiveNotification repeat the same choice, so that reloaded
                // text comes back in the same form. Views start a modify cycle in every mode.
                _editor.setText(view.getSource(true, (view.isMaterialized() == true ? (byte) 1 : (byte) 2)));
                view.beginModify();
                _database = view.getDatabase();
                _codeName = viewBO.getDisplayName();
            } else if (_container instanceof TriggerBO) {
                TriggerBO triggerBO = (TriggerBO)_container;
                Trigger trigger = triggerBO.getTrigger();
                if (ModeManager.isDebugging() == true) {
                    _editor.setText(trigger.getDefinition(true));
                    _editor.setEditable(false);
                } else {
                    _editor.setText(trigger.getSource(true, (byte) 2, (byte) 0));
                    _editor.setEditable(true);
                    trigger.beginModify();
                }
                _database = trigger.getDatabase();
                _codeName = triggerBO.getDisplayName();
            } else if (_container instanceof SystemTriggerBO) {
                SystemTriggerBO systemTriggerBO = (SystemTriggerBO)_container;
                SystemTrigger systemTrigger = systemTriggerBO.getSystemTrigger();
                _editor.setText(systemTrigger.getDefinition(true));
                _editor.setEditable(false);
                _database = systemTrigger.getDatabase();
                _codeName = systemTriggerBO.getDisplayName();
            } else if (_container instanceof EventBO) {
                EventBO eventBO = (EventBO)_container;
                Event event = eventBO.getEvent();
                // In debug mode an event shows its handler action, not its handler source, and is
                // read-only.
                if (ModeManager.isDebugging() == true) {
                    _editor.setText(event.getHandlerAction(false));
                    _editor.setEditable(false);
                } else {
                    _editor.setText(event.getHandlerSource(true));
                    _editor.setEditable(true);
                    event.beginModify();
                }
                _database = event.getDatabase();
                _codeName = eventBO.getDisplayName();
            } else if (_container instanceof JavaClassBO) {
                JavaClass jc = ((JavaClassBO)_container).getJavaClass();
                if (_isDescription == true) {
                    // Any failure while reading the description, Throwable included, replaces the
                    // text with a word-wrapped error message and no syntax parser.
                    try {
                        _editor.setText(jc.getDescription(), JavaParser.getInstance());
                    } catch (Throwable t) {
                        _editor.setLineWrap(true);
                        _editor.setWrapStyleWord(true);
                        _editor.setText(Support.getString("JAVACLASS_ERRM_GET_DESC_FAILED"), null);
                    }
                } else {
                    try {
                        DatabaseDebugger debugger = getDatabaseDebugger();
                        if (debugger != null) {
                            // The debugger returns the class source as an array of lines, looked
                            // up by the key id. The lines are joined with "\n", and the final
                            // newline is then cut off. For example, {"a","b"} builds "a\nb\n"
                            // (length 4), and setLength(3) leaves "a\nb". An empty array shows a
                            // wrapped error message. When no debugger exists, the editor text is
                            // left as it was.
                            String[] lines = debugger.getDebugger().getSource(getProcedureKeyId());
                            if (lines.length != 0) {
                                StringBuilder b = new StringBuilder(500);
                                for (int i = 0; i < lines.length; i++) {
                                    b.append(lines[i]).append("\n");
                                }
                                b.setLength(b.length() - 1);
                                _editor.setText(b.toString(), JavaParser.getInstance());
                            } else {
                                _editor.setLineWrap(true);
                                _editor.setWrapStyleWord(true);
                                _editor.setText(Support.getString("JAVACLASS_ERRM_GET_SOURCE_FAILED"), null);
                            }
                        }
                    } catch (DebugException e) {
                        Support.showDetailsError(e, Support.getString("DATABASE_DEBUGGER_ERRM_COMM_FAILED"));
                    }
                }
                // Java class text is always read-only. The save button's tooltip is cleared
                // because Java classes have no save branch.
                _editor.setEditable(false);
                _database = jc.getDatabase();
                _codeName = jc.getName();
                _saveToolBarButton.setToolTipText(null);
            }
        } catch (SAException e) {
            Support.showSAException(e, Support.getString("CODE_PANEL_ERRM_SETUP_FAILED"));
        }
        _editor.addCaretListener(this);
        _hasFocus = true;
                        
        // Breakpoint support uses the same condition as setDebuggingEditor above. The allowed
        // lines are sorted because canBreakOnLine, restoreBreakpoints and breakPointChanged all
        // binary-search them.
        if (((_container instanceof ProcedureBO) || (_container instanceof TriggerBO) || (_container instanceof EventBO) || (_container instanceof JavaClassBO)) && ModeManager.isDebugging() == true &&  _isDescription == false) { 
            // fetch the lines on which breakpoints may be set
            DatabaseDebugger debugger = getDatabaseDebugger();
            try {
                if (debugger != null) {
                    _breakLines = debugger.getDebugger().getProcedureLineNumbers(getProcedureKeyId());
                    if (_breakLines != null) Arrays.sort(_breakLines);
                }
            } catch (DebugException e) {
                Support.showDetailsError(e, Support.getString("CODE_PANEL_ERRM_SETUP_FAILED"));
            }
            // Registers this panel so the editor reports breakpoint clicks, asks whether a line
            // may hold one, and requests tooltips and expression values.
            _editor.addBreakPointListener(this);
            _editor.setBreakPointClient(this);
            _editor.setToolTipClient(this);
        } else {
            // Outside debugging the panel unregisters, so the editor stops calling back for
            // breakpoints and tooltips.
            _editor.removeBreakPointListener(this);
            _editor.setBreakPointClient(null);
            _editor.setToolTipClient(null);
        }
    }

    /**
     * Runs after setupEditor whenever the tab becomes active or the mode changes. In debug mode it
     * makes this panel the debugger's current code panel, wipes every breakpoint marker and
     * redraws them from the debugger's list, then positions the execution pointer. The argument
     * passed to enableDebuggerButtonsAndMenus follows the mode, and restorePointer may raise it
     * when stopped here.
     */
    private void updateEditor() {

        if (ModeManager.isDebugging() == true) { 
            getModeManager().enableDebuggerButtonsAndMenus(1);
            if ((_container instanceof ProcedureBO) || (_container instanceof TriggerBO) || (_container instanceof EventBO) || (_container instanceof JavaClassBO)) {
                DatabaseDebugger debugger = getDatabaseDebugger();
                if (debugger != null) debugger.setCurrentCodeDetailsPanel(this);
                // The markers are cleared first so that breakpoints removed in the debugger since
                // the last visit do not stay drawn.
                _editor.setBreakPoints(new BreakPointLocation[0]);
                restoreBreakpoints();
                restorePointer();
            } else {
                _editor.setDebuggingEditor(false);
            }
        } else {
            _editor.setDebuggingEditor(false);
            getModeManager().enableDebuggerButtonsAndMenus(0);
        }
    }

    /**
     * Copies the debugger's stored breakpoints for this object's key id into editor markers. The
     * breakpoint listener is detached around the loop, so that setBreakPoint does not come back
     * through breakPointChanged and send each breakpoint to the debugger again. The list is walked
     * from the end, which keeps the loop valid if clearBreakpoint removes entries from that same
     * list.
     */
    private void restoreBreakpoints() {
        String dbName = "";
        DatabaseDebugger debugger = getDatabaseDebugger();

        if (debugger != null) {
            long kid = getProcedureKeyId();
            ArrayList breaks = debugger.getBreakpoints();
            _editor.removeBreakPointListener(this);
            for (int i = breaks.size()-1; i >= 0; i--) {
                BreakpointInfo breakpiont = (BreakpointInfo)breaks.get(i);
                if (breakpiont.bi.getProcedureKeyId() == kid) {
                    // A stored breakpoint on a line the debugger no longer lists as breakable is
                    // cleared in the debugger rather than drawn. The database name comes from the
                    // object kind, and a failed clear is ignored.
                    if (_breakLines != null && (Arrays.binarySearch(_breakLines, breakpiont.bi.getLine()) < 0)) { // wrong spot to set a brekpoint - clear it
                        if (_container instanceof ProcedureBO) dbName = ((ProcedureBO)_container).getProcedure().getDatabase().getName();
                        else if (_container instanceof TriggerBO)  dbName = ((TriggerBO)_container).getTrigger().getDatabase().getName();
                        else if (_container instanceof EventBO) dbName = ((EventBO)_container).getEvent().getDatabase().getName();
                        else if (_container instanceof JavaClassBO) dbName = ((JavaClassBO)_container).getJavaClass().getDatabase().getName();
                        try {
                            debugger.clearBreakpoint(dbName, breakpiont.bi);
                        } catch (DebugException e) {
                        }
                    } else {
                        // Enabled breakpoints are drawn in state 0 and disabled ones in state 1,
                        // which are the two states breakPointChanged sets and disables on.
                        if (breakpiont.bi.isEnabled() == true) {
                            _editor.setBreakPoint(breakpiont.bi.getLine(), 0);
                        } else {
                            _editor.setBreakPoint(breakpiont.bi.getLine(), 1);
                        }
                    }
                }
            }
            _editor.addBreakPointListener(this);
        }
    }

    /**
     * Shows the execution marker only when the debugger has a current connection, that connection
     * is stopped at a breakpoint, and the stop is inside this object (same key id). In every other
     * case the marker is set to -1, which removes it.
     */
    private void restorePointer() {
        DebugPositionInfo position = null;
        DatabaseDebugger debugger = getDatabaseDebugger();
        if (debugger != null) {
            long kid = getProcedureKeyId();
            if (debugger.getCurrentConn() != null) {
                try {
                    if (debugger.getDebugger().atBreakpoint(debugger.getCurrentConn().id) == true) {
                        position = debugger.getDebugger().getDebugPosition(debugger.getCurrentConn().id);
                        if (position.getProcedureKeyId() == kid) {
                            // Stopped inside this object, so the mode manager switches to its
                            // stopped-here button state.
                            getModeManager().enableDebuggerButtonsAndMenus(3);
                            if (position.getLine() != DebugPositionInfo.RETURNING_LINE_POSITION) {
                                Point caretLineAndColumnPoint = _editor.getCaretLineAndColumn(_editor.viewToModel(_editor.getScrollPane().getViewport().getViewPosition()));
                                _editor.setCurrentLine(position.getLine());
                                if (caretLineAndColumnPoint.y < position.getLine()) {
                                    _editor.goTo(position.getLine() + 3); // put current line a couple of lines down the view if we need to scroll to it
                                } else {
                                    _editor.goTo(position.getLine());
                                }
                            } else {
                                // A stop at the returning position has no source line, so the
                                // marker goes on the last line of the text.
                                _editor.setCurrentLine(_editor.getLineCount());
                                _editor.goTo(_editor.getLineCount());
                            }
                        } else {
                            _editor.setCurrentLine(-1);
                        }
                    } else {
                        _editor.setCurrentLine(-1);
                    }
                } catch (DebugException e) {
                    Support.showDetailsError(e, Support.getString("CODE_PANEL_ERRM_RESTORE_POINTER_FAILED"));
                }
            } else {
                _editor.setCurrentLine(-1);
            }
        }
    }

    /**
     * Converts a caret offset to line and column for the status bar; x holds the column and y the
     * line.
     */
    private void updateLineAndColumnLabel(int dot) {
        Point caretLineAndColumnPoint = _editor.getCaretLineAndColumn(dot);
        int col = caretLineAndColumnPoint.x;
        int line = caretLineAndColumnPoint.y;
        _column.setText(Integer.toString(col));
        _line.setText(Integer.toString(line));
    }

    /**
     * Reloads a procedure or trigger with its source translated to the dialect selected by
     * whereTranslate (1 from the Watcom command, 2 from the Transact-SQL command). It first asks
     * before discarding unsaved edits, defaulting to No. The result is marked changed so that
     * save, revert and the kill-active prompt treat it as an unsaved edit. The modify cycle opened
     * by setupEditor stays open. Other kinds are ignored.
     */
    private void translate(JFrame frame, byte whereTranslate) {
        if (_container instanceof ProcedureBO) {
            ProcedureBO procBO = (ProcedureBO)_container;
            Procedure proc = procBO.getProcedure();
            if (_editor.isChanged() == true) {
                if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("PROC_QUES_CONFIRM_TRANSLATE"), new Object[]{procBO.getDisplayName()}), JOptionPane.NO_OPTION) != JOptionPane.YES_OPTION) return;
            }
            try {
                _editor.removeCaretListener(this);
                _hasFocus = false;
                _editor.setText(proc.getSource(true, (byte) 2, whereTranslate));
                // Without this flag the translated text would look unmodified and could be lost
                // without a save prompt.
                _editor.setChanged(true);
                _editor.addCaretListener(this);
                _hasFocus = true;
            } catch (SAException sae) {
                Support.showSAException(frame, sae, Support.getString("CODE_PANEL_ERRM_TRANSLATE_FAILED"));
            }
        } else if (_container instanceof TriggerBO) {
            TriggerBO triggerBO = (TriggerBO)_container;
            Trigger trigger = triggerBO.getTrigger();
            if (_editor.isChanged() == true) {
                if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("TRIGGER_QUES_CONFIRM_TRANSLATE"), new Object[]{triggerBO.getDisplayName()}), JOptionPane.NO_OPTION) != JOptionPane.YES_OPTION) return;
            }
            try {
                _editor.removeCaretListener(this);
                _hasFocus = false;
                _editor.setText(trigger.getSource(true, (byte) 2, whereTranslate));
                _editor.setChanged(true);
                _editor.addCaretListener(this);
                _hasFocus = true;
            } catch (SAException sae) {
                Support.showSAException(frame, sae, Support.getString("CODE_PANEL_ERRM_TRANSLATE_FAILED"));
            }
        } 
    }

    /**
     * Writes the editor text into the object and commits it with doModify, keeping that result in
     * _wasModified. It then re-reads the source and calls beginModify, so the next save starts a
     * fresh cycle, and clears the changed flag. Java classes and system triggers match no branch,
     * so the method returns true without writing anything.
     */
    boolean save(JFrame frame) {
        _editor.removeCaretListener(this);
        _hasFocus = false;
        try {
            if (_container instanceof ProcedureBO) {
                ProcedureBO procBO = (ProcedureBO)_container;
                Procedure proc = procBO.getProcedure();
                proc.setSource(_editor.getText());
                _wasModified = proc.doModify();
                proc.getSource(true, (byte) 2, (byte) 0);
                proc.beginModify();
                _editor.setChanged(false);
            } else if (_container instanceof ViewBO) {
                ViewBO viewBO = (ViewBO)_container;
                View view = viewBO.getView();
                // The id is taken before doModify. After a successful change to a materialized
                // view, the index set drops every index filed under that old table id.
                long oldId = view.getId();
                view.setSource(_editor.getText());
                _wasModified = view.doModify();
                view.getSource(true, (view.isMaterialized() == true ? (byte) 1 : (byte) 2));
                view.beginModify();
                _editor.setChanged(false);
                if (_wasModified == true && view.isMaterialized() == true) viewBO.getViewSetBO().getDatabaseBO().getIndexSetBO().removeAllForTable(oldId);
            } else if (_container instanceof TriggerBO) {
                TriggerBO triggerBO = (TriggerBO)_container;
                Trigger trigger = triggerBO.getTrigger();
                trigger.setSource(_editor.getText());
                _wasModified = trigger.doModify();
                trigger.getSource(true, (byte) 2, (byte) 0);
                trigger.beginModify();
                _editor.setChanged(false);
            } else if (_container instanceof EventBO) {
                EventBO eventBO = (EventBO)_container;
                Event event = eventBO.getEvent();
                event.setHandlerSource(_editor.getText());
                _wasModified = event.doModify();
                event.getHandlerSource(true);
                event.beginModify();
                _editor.setChanged(false);
            }
        } catch (SAException sae) {
            Support.showSAException(frame, sae, Support.getString("CODE_PANEL_ERRM_SAVE_FAILED"));
            _editor.addCaretListener(this);
            _hasFocus = true;
            return false;
        }
        _hasFocus = true;
        return true;
    }

    /**
     * Returns at once when there is no editor or nothing changed. Otherwise it asks per object
     * kind, defaulting to No. A Yes cancels the modify cycle and reloads the stored source. A
     * failed reload is ignored, so the old text stays but is marked unchanged. It then redisplays
     * the node and calls beginModify to open a new cycle.
     */
    void revert(JFrame frame) {
        if (_editor == null || _editor.isChanged() == false) return;
        _editor.removeCaretListener(this);
        _hasFocus = false;
        if (_container instanceof ProcedureBO) {
            ProcedureBO procBO = (ProcedureBO)_container;
            Procedure proc = procBO.getProcedure();
            if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("PROC_QUES_CONFIRM_REVERT"), new Object[]{procBO.getDisplayName()}), JOptionPane.NO_OPTION) == JOptionPane.YES_OPTION) {
                proc.cancelModify();
                try {
                    _editor.setText(proc.getSource(true, (byte) 2, (byte) 0));
                } catch (SAException e) {
                }
                _editor.setChanged(false);
                procBO.redisplay();
                proc.beginModify();
            }
        } else if (_container instanceof ViewBO) {
            ViewBO viewBO = (ViewBO)_container;
            View view = viewBO.getView();
            if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("VIEW_QUES_CONFIRM_REVERT"), new Object[]{viewBO.getDisplayName()}), JOptionPane.NO_OPTION) == JOptionPane.YES_OPTION) {
                view.cancelModify();
                try {
                    _editor.setText(view.getSource(true, (view.isMaterialized() == true ? (byte) 1 : (byte) 2)));
                } catch (SAException e) {
                }
                _editor.setChanged(false);
                viewBO.redisplay();
                view.beginModify();
            }
        } else if (_container instanceof TriggerBO) {
            TriggerBO triggerBO = (TriggerBO)_container;
            Trigger trigger = triggerBO.getTrigger();
            if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("TRIGGER_QUES_CONFIRM_REVERT"), new Object[]{triggerBO.getDisplayName()}), JOptionPane.NO_OPTION) == JOptionPane.YES_OPTION) {
                trigger.cancelModify();
                try {
                    _editor.setText(trigger.getSource(true, (byte) 2, (byte) 0));
                } catch (SAException e) {
                }
                _editor.setChanged(false);
                triggerBO.redisplay();
                trigger.beginModify();
            }
        } else if (_container instanceof EventBO) {
            EventBO eventBO = (EventBO)_container;
            Event event = eventBO.getEvent();
            if (Support.showQuestionYesNo(frame, MessageText.format(Support.getString("EVENT_QUES_CONFIRM_REVERT"), new Object[]{eventBO.getDisplayName()}), JOptionPane.NO_OPTION) == JOptionPane.YES_OPTION) {
                event.cancelModify();
                try {
                    _editor.setText(event.getHandlerSource(true));
                } catch (SAException e) {
                }
                _editor.setChanged(false);
                eventBO.redisplay();
                event.beginModify();
            }
        } 
        _editor.addCaretListener(this);
        _hasFocus = true;
    }

    /**
     * Builds the key id the debugger uses for this object: from the procedure id, the trigger id
     * together with its table id, or the event id. For Java classes the debugger looks it up by
     * display name. Breakpoints and stop positions are matched against this value. The result is 0
     * for other kinds, when no debugger exists, or when the lookup fails.
     */
    long getProcedureKeyId() {
        if (_container instanceof ProcedureBO) return ProcedureInfo.getProcedureKeyIdForStoredProcedureId(((ProcedureBO)_container).getProcedure().getId());
        else if (_container instanceof TriggerBO) return ProcedureInfo.getProcedureKeyIdForTriggerIdAndTableId(((int)((TriggerBO)_container).getTrigger().getTriggerId()), ((TriggerBO)_container).getTrigger().getTableId());
        else if (_container instanceof EventBO) return ProcedureInfo.getProcedureKeyIdForEventId(((int)((EventBO)_container).getEvent().getId()));
        else if (_container instanceof JavaClassBO) {
            DatabaseDebugger debugger = getDatabaseDebugger();
            if (debugger != null) {
                try {
                    return debugger.getDebugger().getProcedureKeyId(_container.getDisplayName(0));
                } catch (DebugException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    void updateItem() {
        // Reselects the single editor item in the viewer. Caret moves, focus gains and undoable
        // edits all lead here.
        if (_viewerManager != null && _codeDetailsContainer != null) _viewerManager.setSelectedDetailsItems(new SCItem[]{_editorSCItem});
    }

    void updateUndoRedoState() {
        // Undo and redo refresh the selection only while the caret listener is attached, so edits
        // caused by programmatic setText do not reach the viewer.
        if (_hasFocus == true) updateItem();
    }

    // ----------------------------------  SQLANYSYNTAXDOCUMENT CALLBACKS  ------------------------------------

    // interface SQLAnyEditorPopupMenuGenerator
    public JPopupMenu getEditorPopupMenu() {
        // Builds the editor's right-click menu from the viewer manager's current context items; a
        // null entry becomes a separator. Returns null when there is no manager or no items.
        if (_viewerManager != null) {
            JMenuItem[] items = _viewerManager.buildContextMenuItems();
            if (items != null) {
                JPopupMenu popup = new JPopupMenu(null);
                for (int i = 0; i < items.length; i++) {
                    if (items[i] == null) popup.add(new JSeparator()); else popup.add(items[i]);
                }
                return popup;
            }
        }
        return null;
    }

    public boolean canModeChange() {
        // The focus listener is removed while the save prompt may be shown, so that focus passing
        // to the dialog and back does not run focusLost or focusGained. The mode may change only
        // if the prompt returns true.
        if (_editor != null) _editor.removeFocusListener(this);
        boolean retVal = onKillActiveNotification();
        if (_editor != null) _editor.addFocusListener(this);
        return retVal;
    }

    public void modeChanged(boolean wasModified) {
        // Reloads the text for the new mode, which switches between the editable source and the
        // read-only definition, and then redraws the debug state. The wasModified argument is not
        // used.
        if (_editor != null) {
            setupEditor(); 
            updateEditor();
        }
    }

    // interface FocusListener
    public void focusGained(FocusEvent e) {
        // Regaining focus reselects the editor item and reattaches the caret listener removed by
        // focusLost, save or the text-loading paths.
        updateItem();
        if (_editor != null) _editor.addCaretListener(this);
        _hasFocus = true;
    }

    public void focusLost(FocusEvent e) {
        if (_editor != null) _editor.removeCaretListener(this);
        _hasFocus = false;
    }

    // interface BreakPointListener
    public void breakPointChanged(BreakPointEvent e) {
        // Called by the editor when a breakpoint marker changes. It builds a BreakInfo for this
        // object's key id and the clicked line, then acts on the marker state. State 0 sets the
        // breakpoint; state 1 replaces it with a disabled copy; any other state clears it. Views
        // and system triggers leave bi null and dbName null. Every exception is reported in one
        // error message.
        Procedure proc = null; 
        Trigger trigger = null;
        int line = e.getLine();
        int state = e.getBreakPoint().getState();
        BreakInfo bi = null;
        String typeName = "";
        String dbName = null;

        try {
            DatabaseDebugger debugger = getDatabaseDebugger();

            if (debugger != null) {
                if (_container instanceof ProcedureBO) {
                    proc = ((ProcedureBO)_container).getProcedure();
                    typeName = ((ProcedureBO)_container).getDisplayName(0); 
                    long kid = getProcedureKeyId();
                    bi = new BreakInfo(kid, line, null, 0, true);
                    dbName = ((ProcedureBO)_container).getProcedure().getDatabase().getName();
                } else if (_container instanceof TriggerBO) {
                    trigger = ((TriggerBO)_container).getTrigger();
                    typeName = ((TriggerBO)_container).getDisplayName(0);
                    long kid = getProcedureKeyId();
                    bi = new BreakInfo(kid, line, null, 0, true);
                    dbName = ((TriggerBO)_container).getTrigger().getDatabase().getName();
                } else if (_container instanceof EventBO) {
                    typeName = ((EventBO)_container).getDisplayName(0);
                    long kid = getProcedureKeyId();
                    bi = new BreakInfo(kid, line, null, 0, true);
                    dbName = ((EventBO)_container).getEvent().getDatabase().getName();
                } else if (_container instanceof JavaClassBO) {
                    typeName = ((JavaClassBO)_container).getDisplayName(0);
                    long kid = getProcedureKeyId();
                    bi = new BreakInfo(kid, line, null, 0, true);
                    dbName = ((JavaClassBO)_container).getJavaClass().getDatabase().getName();
                }

                if (state == 0) {
                    if (_breakLines == null) { // no (or essentially no) constraint on where we can set a breakpoint
                        debugger.setBreakpoint(dbName, typeName, bi);
                    } else if (Arrays.binarySearch(_breakLines, line) >= 0 && (proc == null || proc.isDebuggable() == true) && (trigger == null || trigger.isDebuggable() == true))  {
                        debugger.setBreakpoint(dbName, typeName, bi);
                    } else { // asked to set one one in a bad spot
                        e.getBreakPoint().setState(2);
                        debugger.clearBreakpoint(dbName, bi);
                    }
                } else if (state == 1) {  
                    // Disabling is done by clearing the breakpoint and setting it again with
                    // enabled=false, not by changing it in place.
                    debugger.clearBreakpoint(dbName, bi);
                    bi.setEnabled(false);
                    debugger.setBreakpoint(dbName, typeName, bi);
                } else { // clear the breakpoint 
                    debugger.clearBreakpoint(dbName, bi);
                }
            }
        } catch (Exception ex) {
            Support.showDetailsError(ex, Support.getString("CODE_PANEL_ERRM_UPDATE_BREAK_FAILED"));
        }
    }

    // interface BreakPointClient
    public boolean canBreakOnLine(int line) {
        // The editor asks this before placing a marker. It does a binary search of the sorted
        // allowed lines; with no list, every line is allowed.
        if (_breakLines != null) return (Arrays.binarySearch(_breakLines, line) >= 0);
        return true;
    }

    // interface ToolTipClient
    public String getToolTipForBreakPoint(int line) {
        // Searches the debugger's breakpoints for one with this key id on this line, and formats
        // its tooltip from "displayName:line" (for example "name:12"). Returns null when nothing
        // matches or there is no debugger.
        long kid = getProcedureKeyId();
        String toolTip;
        DatabaseDebugger debugger = getDatabaseDebugger();

        if (debugger != null) {
            ArrayList breaks = debugger.getBreakpoints();
            for (int i = breaks.size()-1; i >= 0; i--) {
                BreakpointInfo breakpiont = (BreakpointInfo)breaks.get(i);
                if (breakpiont.bi.getProcedureKeyId() == kid && breakpiont.bi.getLine() == line) {
                    toolTip = MessageText.format(Support.getString("TTIP_BREAKPOINT"), new Object[] {_container.getDisplayName(0) + ":" +  breakpiont.bi.getLine()});
                    return toolTip;
                }
            }
        }
        return null;
    }

    // interface ToolTipClient
    public void showProperties(int atLine) {
        DatabaseDebugger debugger = getDatabaseDebugger();

        if (debugger != null) {
            // A position built from connection 0, this key id and the line serves as the match key
            // for BreakInfo.equals. Every breakpoint that matches gets its own properties dialog.
            DebugPositionInfo dpi = new DebugPositionInfo(0, getProcedureKeyId(), atLine);
            ArrayList breaks = debugger.getBreakpoints();
           for (int i = 0; i < breaks.size(); i++) {
               BreakpointInfo breakpiont = (BreakpointInfo)breaks.get(i);
               if (breakpiont.bi.equals(dpi)) {
                   if (EditBreakpointDialog.showDialog(Support.getViewerSupport().getViewerFrame(), breakpiont) == true) {
                       // After the dialog is accepted, the marker is redrawn in its enabled (0) or
                       // disabled (1) state with the listener detached, so the redraw is not
                       // echoed back as a user change. The updated breakpoint is then sent to the
                       // debugger.
                       _editor.removeBreakPointListener(this);
                        if (breakpiont.bi.isEnabled() == true) {
                            _editor.setBreakPoint(breakpiont.bi.getLine(), 0);
                        } else {
                            _editor.setBreakPoint(breakpiont.bi.getLine(), 1);
                        }
                        _editor.addBreakPointListener(this);
                       try {
                        debugger.updateBreakpoint(breakpiont);
                       } catch (DebugException e) {
                           Support.showDetailsError(e, Support.getString("CODE_PANEL_ERRM_UPDATE_BREAK_FAILED"));
                       }  
                   }
               }
           }
        }
    }

    // interface ToolTipClient
    public String getToolTipForString(String str) {
        // Evaluates the hovered expression on the debugger's current connection. It returns null
        // when there is no debugger, no connection, a failure or a null result. The debugger's SQL
        // NULL and Java markers become "(NULL)" and "(JAVA)", and any other value is shown through
        // toString.
        Object value = null;
        DatabaseDebugger debugger = getDatabaseDebugger();
        if (debugger != null && debugger.getCurrentConn() != null) {
            try {
                value = debugger.getDebugger().evaluateSourceExpression(str, debugger.getCurrentConn().id);
            } catch (DebugException e) {
                return null;
            }
            String retval;
            if (value == null) return null;
            if (value.equals(Debugger.NULL_VALUE)) return "(NULL)";
            if (value.equals(Debugger.JAVA_VALUE)) return "(JAVA)";
            retval = value.toString();
            return retval;
        } else return null;
    }

    // interface CaretListener
    public void caretUpdate(CaretEvent e) {
        // Keeps the status bar in step with the caret and reselects the item, so caret-dependent
        // commands such as cut and copy are re-evaluated.
        updateLineAndColumnLabel(e.getDot());
        updateItem();
    }

    // ----------------------------------  SCDETAILSPANEL COLLABORATORS  ------------------------------------

    public void setViewerManager(SCViewerManager mgr) {
        _viewerManager = mgr;
    }

    /**
     * Builds the editor only once per panel and wraps it in the details container. The anonymous
     * editor subclass also refreshes undo/redo on its own undoable edits. After the text is
     * loaded, the container is attached as an undo listener and all recorded edits are discarded,
     * so the initial load can never be undone.
     */
    public void onOpen(SCContainer container) {
        if (_isOpen == false) {
            _isOpen = true; 
        } else {
            return;
        }

        _container = (SQLAnyBaseContainer)container;
        _codeDetailsContainer = new CodeDetailsContainer(Support.getString("TABP_SQL"));
        _editor = new SQLAnyEditor(this) {
            public void undoableEditHappened(UndoableEditEvent e) {
                super.undoableEditHappened(e);
                CodeDetailsPanel.this.updateUndoRedoState();
            }
        };
        // Before setupEditor runs, the editor is set to match dotted pairs when it builds
        // tooltips.
        _editor.setMatchDottedPairsForToolTips(true);
        
        setupEditor();
        
        _editor.getDocument().addUndoableEditListener(_codeDetailsContainer);
        _editor.getUndoManager().discardAllEdits();

        // The editor's scroll pane fills the whole panel, growing in both directions.
        add(_editor.getScrollPane());
        GridBagLayout gridBag = new GridBagLayout();
        this.setLayout(gridBag);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 2;
        c.weightx = 1;
        c.weighty = 1;
        gridBag.setConstraints(_editor.getScrollPane(), c);

        // Without a database, which setupEditor records from the object, the panel gets no text
        // completer and is not registered as an open code editor.
        if (_database == null) return;
        _editor.setTextCompleterClient(new SQLAnyTextCompleterClient(_database.getConnection()));
        Support.addCodeEditorPanel(this);
    }

    public void setPanelName(String panelName) {
        _panelName = panelName;
    }

    public String getPanelName() {
        return _panelName;
    }

    public void refresh() {
    }

    /**
     * Final teardown. It leaves mode notifications, releases the toolbar buttons, detaches every
     * editor callback, destroys the editor and releases the container, then sets the fields to
     * null. After this no other method on the panel can be used.
     */
    public void releaseAllResources() {
        getModeManager().removeModeChangeListener(this);
        
        _saveToolBarButton.releaseResources();
        _printToolBarButton.releaseResources();
        _findToolBarButton.releaseResources();
        _queryToolBarButton.releaseResources();
        
        _saveToolBarButton = null;
        _printToolBarButton = null;
        _findToolBarButton = null;
        _queryToolBarButton = null;

        if (_editor != null) {
            _editor.removeFocusListener(this);
            _editor.removeCaretListener(this);
            _editor.removeBreakPointListener(this);
            _editor.setBreakPointClient(null);
            _editor.setToolTipClient(null);
            _editor.destroy();
            _editor = null;
        }

        if (_codeDetailsContainer != null) {
            _codeDetailsContainer.releaseResources();
            _codeDetailsContainer = null;
        }
        _editorSCItem = null;
        _container = null;
        _breakLines = null;
        _viewerManager = null;
        DialogUtils.removeComponents(this);
        _database = null;
        _line = null;
        _column = null;
        _statusBarPanel = null;
    }

    public void releaseResources() {
    }

    public JComponent getJComponent() {
        return this;
    }

    public void redisplayItem(SCItem item) {
    }

    public void addItem(SCItem item) {
    }

    public void deleteItem(SCItem item) {
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _codeDetailsContainer;
    }

    public void setSCDetailsContainer(SCDetailsContainer cont) {
    }

    public void selectFirstItem() {
    }

    public void selectAllItems() {
        // Dereferences _editor, so it requires onOpen to have run and releaseAllResources not to
        // have run.
        _editor.selectAll();
    }

    public void invertSelectedItems() {
    }

    /**
     * Called whenever the tab becomes active. It attaches focus and mode listeners, reloads the
     * text if the mode changed while the tab was inactive, redraws the debug state, installs the
     * line/column status bar and resets _wasModified for this activation.
     */
    public void onSetActive() {

        // set listeners
        _editor.addFocusListener(this);
        getModeManager().addModeChangeListener(this);

        if (ModeManager.isDebugging() != _editor.isDebuggingEditor()) setupEditor(); // we can get to onSetActive before we get a modeChanged event, so check this
        updateEditor();
        Support.getViewerSupport().setStatusBarJComponent(_statusBarPanel, Support.getProvider());
        _wasModified = false;

    }

    /**
     * Decides whether the tab may lose activation. It returns true immediately when there is no
     * editor, nothing has changed, or the object is a Java class. Otherwise it asks Yes/No/Cancel
     * per object kind. Answer 0 (Yes) returns save's result. Answer 1 (No) cancels the modify
     * cycle, reloads the stored source and returns true. Cancel or any other answer returns false.
     * A changed object of any other kind also returns false.
     */
    public boolean onKillActiveNotification() {
        if (_editor == null || _editor.isChanged() == false || _container instanceof JavaClassBO) return true;
        _editor.removeCaretListener(this);
        _hasFocus = false;
        if (_container instanceof ProcedureBO) {
            ProcedureBO procBO = (ProcedureBO)_container;
            Procedure proc = procBO.getProcedure();
            switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("PROC_QUES_CONFIRM_SAVE"), new Object[]{procBO.getDisplayName()}))) {
                // The viewer frame becomes the parent of any save error dialog; this requires
                // setViewerManager to have been called.
                case 0: return save(_viewerManager.getViewerFrame());
                case 1: {
                    proc.cancelModify();
                    try {
                        _editor.setText(proc.getSource(true, (byte) 2, (byte) 0));
                    } catch (SAException e) {
                    }
                    _editor.setChanged(false);
                    procBO.redisplay();
                    return true;
                }
                case 2: return false;
                default: return false;
            }
        } else if (_container instanceof ViewBO) {
            ViewBO viewBO = (ViewBO)_container;
            View view = viewBO.getView();
            switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("VIEW_QUES_CONFIRM_SAVE"), new Object[]{viewBO.getDisplayName()}))) {
                case 0: return save(_viewerManager.getViewerFrame());
                case 1: {
                    view.cancelModify();
                    try {
                        _editor.setText(view.getSource(true, (view.isMaterialized() == true ? (byte) 1 : (byte) 2)));
                    } catch (SAException e) {
                    }
                    _editor.setChanged(false);
                    viewBO.redisplay();
                    return true;
                }
                case 2: return false;
                default: return false;
            }
        } else if (_container instanceof TriggerBO) {
            TriggerBO triggerBO = (TriggerBO)_container;
            Trigger trigger = triggerBO.getTrigger();
            switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("TRIGGER_QUES_CONFIRM_SAVE"), new Object[]{triggerBO.getDisplayName()}))) {
                case 0: return save(_viewerManager.getViewerFrame());
                case 1: {
                    trigger.cancelModify();
                    try {
                        _editor.setText(trigger.getSource(true, (byte) 2, (byte) 0));
                    } catch (SAException e) {
                    }
                    _editor.setChanged(false);
                    triggerBO.redisplay();
                    return true;
                }
                case 2: return false;
                default: return false;
            }
        } else if (_container instanceof EventBO) {
            EventBO eventBO = (EventBO)_container;
            Event event = eventBO.getEvent();
            switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("EVENT_QUES_CONFIRM_SAVE"), new Object[]{eventBO.getDisplayName()}))) {
                case 0: return save(_viewerManager.getViewerFrame());
                case 1: {
                    event.cancelModify();
                    try {
                        _editor.setText(event.getHandlerSource(true));
                    } catch (SAException e) {
                    }
                    _editor.setChanged(false);
                    eventBO.redisplay();
                    return true;
                }
                case 2: return false;
                default: return false;
            }
        } 
        return false;
    }

    /**
     * Runs when the tab stops being active. It stops being the debugger's current panel, drops its
     * focus and mode listeners, removes the status bar, and unregisters as an open code editor.
     * The button state goes back to the plain debug or non-debug level. If a save changed the
     * object, the object's node is refreshed.
     */
    public void onKillActive() {
        if (_inOnKillActive) return;
        _inOnKillActive = true;
        DatabaseDebugger debugger = getDatabaseDebugger();
        if (debugger != null) debugger.setCurrentCodeDetailsPanel(null);

        if (_editor != null) _editor.removeFocusListener(this);
        if (ModeManager.isDebugging()) getModeManager().enableDebuggerButtonsAndMenus(1); else getModeManager().enableDebuggerButtonsAndMenus(0);
        getModeManager().removeModeChangeListener(this);
        Support.getViewerSupport().setStatusBarJComponent(null, Support.getProvider());
        Support.removeCodeEditorPanel(this);
        if (_wasModified == true) {
            if (_container instanceof ProcedureBO) ((ProcedureBO)_container).refresh();
            else if (_container instanceof ViewBO) ((ViewBO)_container).refresh();
            else if (_container instanceof TriggerBO) ((TriggerBO)_container).refresh();
            else if (_container instanceof EventBO) ((EventBO)_container).refresh();
        }
        _inOnKillActive = false;
    }

    // ----------------------------------  SCDETAILSCONTAINER INNER CLASS  ------------------------------------

    class CodeDetailsContainer extends SQLAnyBaseDetailsContainer implements UndoableEditListener {

        /**
         * The details container behind the tab, always named with the SQL tab name. It answers the
         * viewer's questions about menus, toolbars, printing and search, and it is the document's
         * undo listener.
         */
        CodeDetailsContainer(String name) {
            super(name, null);
        }
        SQLAnyEditor getSQLAnyEditor() {
            return _editor;
        }

        public boolean open() {
            return true;
        }

        public void populate() throws SQLAnyException {
            // nothing to populate - all info is either in SQLAnyEditor or in the container
        }

        public SCProfile getSCProfile() {
            return Support.getProfile();
        }

        public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int viewerId) {
            // Container commands go straight to the object container whose code is displayed.
            CodeDetailsPanel.this._container.onCommand(frame, cmdId, selectedItems, viewerId);
        }

        public SCMenu getCreationMenu() {
            // The creation menu is built once and cached in the inherited _creationMenu field.
            // System triggers get no menu. The materialized-view item is disabled on a legacy
            // database, and the remote-procedure item is disabled on a Windows CE server. A kind
            // with no branch gets an empty menu.
            if (_creationMenu != null) return _creationMenu;
            if (CodeDetailsPanel.this._container instanceof SystemTriggerBO) {
                return null;
            }
            _creationMenu = new SQLAnyMenu();
            if (CodeDetailsPanel.this._container instanceof ViewBO) {
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_VIEW, ViewSetBO.ICON_NEW_VIEW, Support.getString("SQL_TABP_CREA_MENE_VIEW"), Support.getString("CREA_MHNT_NEW_VIEW")));
                SQLAnyMenuItem mvMenuItem = new SQLAnyMenuItem(NEW_MATVIEW, ViewSetBO.ICON_NEW_MATVIEW, Support.getString("SQL_TABP_CREA_MENE_MATERIALIZED_VIEW"), Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW"));
                mvMenuItem.setEnabled(_database.isLegacy() == false);
                _creationMenu.addItem(mvMenuItem);
            } else if (CodeDetailsPanel.this._container instanceof TriggerBO) {
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_TRIGGER, TriggerSetBO.ICON_NEW_TRIGGER, Support.getString("SQL_TABP_CREA_MENE_TRIGGER"), Support.getString("CREA_MHNT_NEW_TRIGGER")));
            } else if (CodeDetailsPanel.this._container instanceof ProcedureBO) {
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_PROC, ProcedureSetBO.ICON_NEW_PROC, Support.getString("SQL_TABP_CREA_MENE_PROCEDURE"), Support.getString("CREA_MHNT_NEW_PROCEDURE")));
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_FUNC, ProcedureSetBO.ICON_NEW_FUNC, Support.getString("SQL_TABP_CREA_MENE_FUNCTION"), Support.getString("CREA_MHNT_NEW_FUNCTION")));
                SQLAnyMenuItem remProcMenuItem = new SQLAnyMenuItem(NEW_REMPROC, ProcedureSetBO.ICON_NEW_REMPROC, Support.getString("SQL_TABP_CREA_MENE_REMOTE_PROCEDURE"), Support.getString("CREA_MHNT_NEW_REMOTE_PROCEDURE"));
                remProcMenuItem.setEnabled(_database.getServer().isWindowsCE() == false);
                _creationMenu.addItem(remProcMenuItem);
            } else if (CodeDetailsPanel.this._container instanceof EventBO) {
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_EVENT, EventSetBO.ICON_NEW_EVENT, Support.getString("SQL_TABP_CREA_MENE_EVENT"), Support.getString("CREA_MHNT_NEW_EVENT")));
            } else if (CodeDetailsPanel.this._container instanceof JavaClassBO) {
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS, Support.getString("SQL_TABP_CREA_MENE_JAVA_CLASS"), Support.getString("CREA_MHNT_NEW_JAVA_CLASS")));
            }
            return _creationMenu;
        }

        public SCToolBarButton[] getCreationToolBarButtons() {
            // Mirrors getCreationMenu for the toolbar, caching in _creationToolBar, with the same
            // legacy and Windows CE rules. A kind with no branch gets null.
            if (_creationToolBar != null) return _creationToolBar;
            if (CodeDetailsPanel.this._container instanceof SystemTriggerBO) {
                return null;
            } else if (CodeDetailsPanel.this._container instanceof ViewBO) {
                SQLAnyToolBarButton mvToolBarButton = new SQLAnyToolBarButton(NEW_MATVIEW, ViewSetBO.ICON_NEW_MATVIEW, Support.getString("CREA_TTIP_NEW_MATERIALIZED_VIEW"));
                mvToolBarButton.setEnabled(_database.isLegacy() == false);
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_VIEW, ViewSetBO.ICON_NEW_VIEW, Support.getString("CREA_TTIP_NEW_VIEW")),
                    mvToolBarButton
                };
            } else if (CodeDetailsPanel.this._container instanceof TriggerBO) {
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_TRIGGER, TriggerSetBO.ICON_NEW_TRIGGER, Support.getString("CREA_TTIP_NEW_TRIGGER"))
                };
            } else if (CodeDetailsPanel.this._container instanceof ProcedureBO) {
                SQLAnyToolBarButton remProcToolBarButton = new SQLAnyToolBarButton(NEW_REMPROC, ProcedureSetBO.ICON_NEW_REMPROC, Support.getString("CREA_TTIP_NEW_REMOTE_PROCEDURE"));
                remProcToolBarButton.setEnabled(_database.getServer().isWindowsCE() == false);
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_PROC, ProcedureSetBO.ICON_NEW_PROC, Support.getString("CREA_TTIP_NEW_PROCEDURE")),
                    new SQLAnyToolBarButton(NEW_FUNC, ProcedureSetBO.ICON_NEW_FUNC, Support.getString("CREA_TTIP_NEW_FUNCTION")),
                    remProcToolBarButton
                };
            } else if (CodeDetailsPanel.this._container instanceof EventBO) {
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_EVENT, EventSetBO.ICON_NEW_EVENT, Support.getString("CREA_TTIP_NEW_EVENT"))
                };
            } else if (CodeDetailsPanel.this._container instanceof JavaClassBO) {
                _creationToolBar = new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS, Support.getString("CREA_TTIP_NEW_JAVA_CLASS"))
                };
            }
            return _creationToolBar;
        }

        public SCToolBarButton[] getContextToolBarButtons() {
            // The command ids of these buttons are enabled or disabled by getEnabledContextCmdIds.
            return new SCToolBarButton[] {
                _saveToolBarButton,
                _printToolBarButton,
                null,
                _findToolBarButton,
                _queryToolBarButton
            };
        }

        // same rules apply for context tool bar as for item context menus
        public int[] getEnabledContextCmdIds() {
            // Delegates to the editor item, so the context toolbar and the item's context menu
            // follow the same rules.
            return _editorSCItem.getEnabledContextCmdIds();
        }

        public SCMenu getContextMenu(boolean forContextToolBar, Enumeration selectedItems) {
            return CodeDetailsPanel.this._container.getContextMenu(forContextToolBar, selectedItems);
        }

        void print() {
            // Prints through the shared viewer frame, titled with _codeName.
            _editor.print(Support.getViewerFrame(), _codeName, PrintingDialog.create(Support.getViewerFrame(), _codeName, _editor));
        }

        // interface UndoableEditListener
        public void undoableEditHappened(UndoableEditEvent e) {
            // Registered on the editor document in onOpen; every undoable edit refreshes undo/redo
            // through the focus-gated updateUndoRedoState.
            updateUndoRedoState();
        }
        
        // implement search
        public boolean search(String find, int[] options, String[] currentTreePathNodes) {
                // Searches only when the SQL search option is selected. The pattern comes from the
                // search text and options. After one successful find(), the same matcher goes to
                // SQLSearchHit.getSearchHits to collect the hits, and they are added to the
                // viewer. Completion is always signalled and true returned, even when nothing
                // matched.
                if (SQLAnySearchOption.isOptionSelected(ProviderBO.SEARCH_OPTION_SQL, options) == true) {
                    String text = _editor.getText();
                    Matcher matcher = SQLAnySearchHit.getPattern(find, options).matcher(text);
                    if (matcher.find() == true) {
                        String[] fullDisplayName = CodeDetailsPanel.this._container.getFullDisplayNameAsStringArray();
                        ArrayList searchHits = new ArrayList();
                        searchHits.addAll(SQLSearchHit.getSearchHits(matcher, text, ICON_SQL_HIT, CodeDetailsPanel.this._container.getDisplayName(), Support.getString("TBLC_SQL_STATEMENT"), new String[]{Support.getString("TABP_SQL")}, Support.getProviderBO(), fullDisplayName, Support.getString("TABP_SQL"), true));
                        Support.getViewerSupport().addSearchHits((SCSearchHit[])(searchHits.toArray(new SCSearchHit[searchHits.size()])));
                    }
                }
                Support.getViewerSupport().searchComplete(this);
                return true;
            }
    }

    /**
     * The item the viewer treats as selected in this tab. It has no name and no container of its
     * own, and it reads the editor and object state from the enclosing panel.
     */
    class EditorSCItem extends SQLAnyBaseItem {

        EditorSCItem() {
            super("", (SQLAnyBaseContainer)null);
        }

        public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int viewerId) {
            // The ids 101–109 are the viewer's shared edit commands; the 3001+ ids are this
            // panel's own. Every edit command first checks that an editor exists.
            switch (cmdId) {
            case 101: // cut
                if (_editor != null) _editor.cutActionPerformed();
                break;
            case 102: // copy
                if (_editor != null) _editor.copyActionPerformed();
                break;
            case 103: // paste
                if (_editor != null) _editor.pasteActionPerformed();
                break;
            case 106: // delete
                if (_editor != null) _editor.deleteSelection();
                break;
            case 109: // undo
                if (_editor != null && _editor.getUndoManager().canUndo() == true) {
                    _editor.getUndoManager().undo();
                }    
                // The refresh runs even when there was nothing to undo, so the enabled state is
                // corrected either way.
                updateUndoRedoState();
                break;
            case 108: // redo
                if (_editor != null && _editor.getUndoManager().canRedo() == true) {
                    _editor.getUndoManager().redo();
                }    
                updateUndoRedoState();
                break;
            // Properties and the object-specific commands are not editor actions, so they go to
            // the owning container.
            case 107: // properties
            case VIEW_DATA_IN_ISQL:
            case UNLOAD_DATA:
            case REFRESH_DATA:
            case VALIDATE:
            case SET_CLUSTERED_INDEX:
            case RECOMPILE_AND_ENABLE:
            case DISABLE:
            case GO_TO_TABLE:
            case EXECUTE_FROM_ISQL:
            case NEW_SCHEDULE:
            case TRIGGER_EVENT:
            case ENABLED:
            case PRINT_BATCHED:
            case EDIT_IN_NEW_WINDOW: 
            case GO_TO_PROC:
            case GO_TO_TRIGGER: CodeDetailsPanel.this._container.onCommand(frame, cmdId, selectedItems, viewerId);
                break;
            case SAVE: save(frame);
                break;
            case REVERT: revert(frame);
                break;
            case PRINT: _editor.print(frame, _codeName, PrintingDialog.create(frame, _codeName, _editor)); 
                break;
            case FIND_REPLACE: _editor.findReplaceActionPerformed();
                break;
            case FIND_NEXT: _editor.findNextActionPerformed();
                break;
            case GO_TO: _editor.goToLineActionPerformed();
                break;
            // Opens the query editor on the selected text. If parsing the selection fails, a
            // Yes/No prompt decides whether to start with an empty model; No abandons the command.
            // Without a selection it starts empty. When open returns 0, the built SQL replaces the
            // selection.
            case QUERY_EDITOR:
                DefaultQueryModel queryModel = null;
                QueryEditorDialog qeDialog = null;
                if (_editor != null && _editor.getDocument() != null) {
                    String selectedTxt = _editor.getSelectedText();
                    if (selectedTxt != null && selectedTxt.length() > 0) {
                        try {
                            queryModel = new DefaultQueryModel(selectedTxt);
                        } catch (Exception e) {
                            if (Support.showQuestionYesNo(frame, Support.getString("ERRM_QUERY_PARSE_FAILED")) != JOptionPane.YES_OPTION) return;
                            queryModel = new DefaultQueryModel();
                        }
                    } else {
                        queryModel = new DefaultQueryModel();
                    }
                    qeDialog = new QueryEditorDialog(frame, _database.getConnection(), false, "");
                    qeDialog.getQueryEditor();
                    QueryEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());
                    qeDialog.setModel(queryModel);
                    if (qeDialog.open() == 0) _editor.replaceSelection(qeDialog.getModel().getSQLQuery());   
                }    
                break;
            case CUSTOMIZE_EDITOR:
                _editor.customizeActionPerformed();
                break;
            // Each creation wizard first runs the save prompt, and Cancel abandons the command.
            // The cast matches the container kind that offered the command in getCreationMenu.
            case NEW_VIEW: 
                if (onKillActiveNotification() == false) return;
                ViewWizard.showDialog(frame, ((ViewBO)CodeDetailsPanel.this._container).getViewSetBO(), false);
                break;
            case NEW_MATVIEW: 
                if (onKillActiveNotification() == false) return;
                ViewWizard.showDialog(frame, ((ViewBO)CodeDetailsPanel.this._container).getViewSetBO(), true);
                break;
            // The translate commands pass the dialect byte (1 for Watcom, 2 for Transact-SQL)
            // through to the third getSource argument.
            case TRANSLATE_TO_WATCOM_SQL:
                translate(frame, (byte) 1);
                break;
            case TRANSLATE_TO_TRANSACT_SQL:
                translate(frame, (byte) 2);
                break;
            case NEW_TRIGGER:
                if (onKillActiveNotification() == false) return;
                TriggerWizard.showDialog(frame, ((TriggerBO)CodeDetailsPanel.this._container).getTriggerSetBO(), null);
                break;
            case NEW_PROC: 
                if (onKillActiveNotification() == false) return;
                ProcedureWizard.showDialog(frame, ((ProcedureBO)CodeDetailsPanel.this._container).getProcedureSetBO(), false);
                break;
            case NEW_FUNC: 
                if (onKillActiveNotification() == false) return;
                ProcedureWizard.showDialog(frame, ((ProcedureBO)CodeDetailsPanel.this._container).getProcedureSetBO(), true);
                break;
            case NEW_REMPROC:
                if (onKillActiveNotification() == false) return;
                RemoteProcedureWizard.showDialog(frame, ((ProcedureBO)CodeDetailsPanel.this._container).getProcedureSetBO(), null);
                break;
            case NEW_EVENT: 
                if (onKillActiveNotification() == false) return;
                EventWizard.showDialog(frame, ((EventBO)CodeDetailsPanel.this._container).getEventSetBO());
                break;
            // No save prompt here; for a Java class onKillActiveNotification would return true
            // anyway.
            case NEW_JAVA_CLASS:
                JavaClassWizard.showDialog(frame, ((JavaClassBO)CodeDetailsPanel.this._container).getJavaObjectSetBO());
                break;     
            case UPDATE:
                JavaClassUpdateDialog.showDialog(frame, (JavaClassBO)CodeDetailsPanel.this._container, new ObjectRef(Boolean.FALSE));
                break;   
             }       
        }

        public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
            // Returns a bit mask of enabled viewer toolbar buttons. The base value 64 is always
            // set. For example, a procedure outside debugging with text selected, text on the
            // clipboard and an undo available gives 64|0x2c|0x10|0x80 = 252. In debug mode the
            // same procedure gives only 64|0x8 = 72 when text is selected.
            int answer = 64;
            String selectedTxt = "";
            boolean canPasteTxt = false;
            if (_editor != null) {
                selectedTxt = _editor.getSelectedText();
            }

            // The clipboard is read only to check whether it holds text. If it cannot be read, an
            // error is shown and paste stays disabled.
            ClipboardManager clipboardManager = ClipboardManager.getContents(Toolkit.getDefaultToolkit().getSystemClipboard());
            if (clipboardManager != null) {
                Transferable contents = clipboardManager.contents;
                if (contents != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor) == true) canPasteTxt = true;
            } else {
                Support.showError(Support.getViewerFrame(), Support.getString("ERRM_CLIPBOARD_INACCESSIBLE"));
            }

            // 0x08 copy, 0x2c cut/copy/delete, 0x10 paste, 0x80 undo, 0x100 redo
            if ((CodeDetailsPanel.this._container instanceof TriggerBO) || (CodeDetailsPanel.this._container instanceof ProcedureBO) || (CodeDetailsPanel.this._container instanceof EventBO)) {
                // Debug mode shows read-only text, so only copy can be enabled; editing and undo
                // bits are left off.
                if (ModeManager.isDebugging() == true) {
                    if (selectedTxt != null && selectedTxt.length() > 0) answer |= 0x8;
                } else {
                    if (selectedTxt != null && selectedTxt.length() > 0) answer |= 0x2c;
                    if (canPasteTxt == true) answer |= 0x10;
                    if (_editor.getUndoManager().canUndo() == true) answer |= 0x80; 
                    if (_editor.getUndoManager().canRedo() == true) answer |= 0x100; 
                }
            } else if (CodeDetailsPanel.this._container instanceof SystemTriggerBO) {
                if (selectedTxt != null && selectedTxt.length() > 0) answer |= 0x8;
            } else if (CodeDetailsPanel.this._container instanceof ViewBO) {
                if (selectedTxt != null && selectedTxt.length() > 0) answer |= 0x2c;
                if (canPasteTxt == true) answer |= 0x10;
                if (_editor.getUndoManager().canUndo() == true) answer |= 0x80; 
                if (_editor.getUndoManager().canRedo() == true) answer |= 0x100; 
            }
            return answer;
        }

        public String getItemScript() {
            // Returns the current selection, which may be null when nothing is selected; the
            // inherited script is used only when there is no editor.
            if (_editor != null) return _editor.getSelectedText();
            return super.getItemScript();
        }

        public SCMenu getContextMenu(boolean forContextToolBar, Enumeration selectedItems) {

            // Assembles the editor context menu; an SQLAnyMenuItem built with no arguments acts as
            // a separator. For the context toolbar (forContextToolBar true) save, revert and print
            // are left out. Save, revert and the query editor are also left out in debug mode and
            // for system triggers, since the text is read-only there.
            SQLAnyMenu contextMenu = new SQLAnyMenu();
            boolean canCutCopyDel = _editor != null && _editor.canCutCopyDelete();
            boolean canPaste = _editor != null && _editor.canPaste();

            if (forContextToolBar == false) { 

                if (ModeManager.isDebugging() == true || (CodeDetailsPanel.this._container instanceof SystemTriggerBO)) {} else {
                    // save
                    contextMenu.addItem(new SQLAnyMenuItem(
                        SAVE,
                        Support.ICON_SAVE_TO_DB,
                        Support.getString("SQLEDIT_CTXT_MENU_SAVE"),
                        Support.getString("SQLEDIT_CTXT_MHNT_SAVE"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
                    ));
                    // revert
                    contextMenu.addItem(new SQLAnyMenuItem(
                        REVERT,
                        Support.getString("SQLEDIT_CTXT_MENU_REVERT"),
                        Support.getString("SQLEDIT_CTXT_MHNT_REVERT")
                    ));
                    
                    contextMenu.addItem(new SQLAnyMenuItem());
                }
                
                // print
                contextMenu.addItem(new SQLAnyMenuItem(
                    PRINT,
                    Support.ICON_PRINT,
                    Support.getString("SQLEDIT_CTXT_MENE_PRINT"),
                    Support.getString("SQLEDIT_CTXT_MHNT_PRINT"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
                ));

                contextMenu.addItem(new SQLAnyMenuItem());
            }

            // find/replace
            contextMenu.addItem(new SQLAnyMenuItem(
                FIND_REPLACE,
                 Support.ICON_FIND_IN_TEXT,
                 Support.getString("SQLEDIT_CTXT_MENE_FIND_REPLACE"),
                 Support.getString("SQLEDIT_CTXT_MHNT_FIND_REPLACE"),
                 KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
            ));

            // find next
            contextMenu.addItem(new SQLAnyMenuItem(
                FIND_NEXT,
                Support.getString("SQLEDIT_CTXT_MENU_FIND_NEXT"),
                Support.getString("SQLEDIT_CTXT_MHNT_FIND_NEXT"),
                KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)
            ));

            // go to marker/line
            contextMenu.addItem(new SQLAnyMenuItem(
                GO_TO,
                Support.getString("SQLEDIT_CTXT_MENE_GO_TO"),
                Support.getString("SQLEDIT_CTXT_MHNT_GO_TO"),
                KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
            ));
                
            contextMenu.addItem(new SQLAnyMenuItem());
                
            if (ModeManager.isDebugging() == true || (CodeDetailsPanel.this._container instanceof SystemTriggerBO)) {} else {
                // query editor
                contextMenu.addItem(new SQLAnyMenuItem(
                    QUERY_EDITOR,
                    QueryEditorAction.ICON_QUERY_EDITOR,
                    Support.getString("SQLEDIT_CTXT_MENU_QUERY_EDITOR"),
                    Support.getString("SQLEDIT_CTXT_MHNT_QUERY_EDITOR")
                ));
                contextMenu.addItem(new SQLAnyMenuItem());
            }
   
            // Translation is offered only for procedures and triggers outside debug mode. For a
            // function, the Transact-SQL entry is enabled only when the server supports
            // Transact-SQL functions.
            if (ModeManager.isDebugging() == false && ((CodeDetailsPanel.this._container instanceof ProcedureBO) || (CodeDetailsPanel.this._container instanceof TriggerBO))) {
                contextMenu.addItem(new SQLAnyMenuItem(
                    TRANSLATE_TO_WATCOM_SQL,
                    Support.getString("SQLEDIT_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL"),
                    Support.getString("SQLEDIT_CTXT_MHNT_TRANSLATE_TO_WATCOM_SQL")
                ));
                SQLAnyMenuItem translateToTransactSQLMenuItem = new SQLAnyMenuItem(
                    TRANSLATE_TO_TRANSACT_SQL,
                    Support.getString("SQLEDIT_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL"),
                    Support.getString("SQLEDIT_CTXT_MHNT_TRANSLATE_TO_TRANSACT_SQL")
                );
                if (CodeDetailsPanel.this._container instanceof ProcedureBO) {
                    translateToTransactSQLMenuItem.setEnabled(((ProcedureBO)CodeDetailsPanel.this._container).getProcedure().isFunction() == false || _database.getServer().areTransactSQLFunctionsSupported() == true);
                }
                contextMenu.addItem(translateToTransactSQLMenuItem);
                contextMenu.addItem(new SQLAnyMenuItem());
            }

            // customize editor
            contextMenu.addItem(new SQLAnyMenuItem(
                CUSTOMIZE_EDITOR,
                Support.getString("SQLEDIT_CTXT_MENE_CUSTOMIZE_EDITOR"),
                Support.getString("SQLEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR")
            ));

            contextMenu.addItem(new SQLAnyMenuItem());
                
            // cut
            SQLAnyMenuItem cutMenuItem = new SQLAnyMenuItem(
                101,
                Support.ICON_CUT,
                Support.getString("SQLEDIT_CTXT_MENU_CUT"),
                Support.getString("MHNT_CUT")
            );
            // Cut, copy and delete share one flag from the editor, and paste has its own. A
            // missing editor disables all four.
            cutMenuItem.setEnabled(canCutCopyDel);
            contextMenu.addItem(cutMenuItem);

            // copy
            SQLAnyMenuItem copyMenuItem = new SQLAnyMenuItem(
                102,
                Support.ICON_COPY,
                Support.getString("SQLEDIT_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")
            );
            copyMenuItem.setEnabled(canCutCopyDel);
            contextMenu.addItem(copyMenuItem);

            // delete
            SQLAnyMenuItem delMenuItem = new SQLAnyMenuItem(
                106,
                Support.ICON_DELETE,
                Support.getString("SQLEDIT_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")
            );
            delMenuItem.setEnabled(canCutCopyDel);
            contextMenu.addItem(delMenuItem);

            contextMenu.addItem(new SQLAnyMenuItem());

            // paste
            SQLAnyMenuItem pasteMenuItem = new SQLAnyMenuItem(
                103,
                Support.ICON_PASTE,
                Support.getString("SQLEDIT_CTXT_MENU_PASTE"),
                Support.getString("MHNT_PASTE")
            );
            pasteMenuItem.setEnabled(canPaste);
            contextMenu.addItem(pasteMenuItem);

            contextMenu.addItem(new SQLAnyMenuItem());

           // properties
            contextMenu.addItem(new SQLAnyMenuItem(
                107,
                Support.ICON_PROPERTIES,
                Support.getString("SQLEDIT_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")
            ));

            return contextMenu;
        }

        public int[] getEnabledContextCmdIds() {
            // Lists the context toolbar commands that are enabled. Views always allow saving.
            // Debug mode and system triggers allow only print and find. Java classes and other
            // kinds get null.
            if (CodeDetailsPanel.this._container instanceof ViewBO) {
                return new int[] {
                    SAVE,
                    PRINT,
                    FIND_REPLACE,
                    QUERY_EDITOR  
                };
            } else if ((CodeDetailsPanel.this._container instanceof TriggerBO) || (CodeDetailsPanel.this._container instanceof SystemTriggerBO) || (CodeDetailsPanel.this._container instanceof ProcedureBO) || (CodeDetailsPanel.this._container instanceof EventBO)) {
                if (ModeManager.isDebugging() == true || (CodeDetailsPanel.this._container instanceof SystemTriggerBO)) return new int[] {
                    PRINT,
                    FIND_REPLACE
                }; else return new int[] {
                    SAVE,
                    PRINT,
                    FIND_REPLACE,
                    QUERY_EDITOR
                };
            } else if (CodeDetailsPanel.this._container instanceof SystemTriggerBO) {
                return new int[] {
                    PRINT,
                    FIND_REPLACE
                };
            }
            return null;
        }
    }
}
