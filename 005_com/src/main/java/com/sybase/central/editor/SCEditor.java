/*
 * Paints its text through a custom editor kit whose views ask getTextColor for each offset; that
 * method parses the whole document with the current Parser and caches the tokens until an edit or
 * a parser change clears them. listenTo moves the document listener and the undo manager to each
 * new document and resets the cache and the undo history. In debugging mode the left margin widens
 * into a gutter where mouse presses toggle breakpoint marks, keyed by line counting from 1, and
 * listeners see each change before it is applied. Find settings persist for find next, and
 * printing runs on its own thread.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.PrintJobListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.Reader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JEditorPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;
import javax.swing.text.ViewFactory;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.TabExpander;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.text.WrappedPlainView;
import javax.swing.undo.UndoManager;

/**
 * The text editor of the viewer and its plug-ins: a plain text pane that colours its text through
 * a Parser, wraps lines on request, keeps an undo history, finds and replaces, prints, and, as a debugging editor, shows
 * breakpoints and the current line in a gutter on its left.
 */
public class SCEditor extends JEditorPane implements Editor, Customizable, UndoableEditListener {

    /**
     * Editor types for setEditorType(int).
     */
    public static final int PLAIN_TYPE = 0;
    public static final int SQL_TYPE = 1;
    public static final int JAVA_TYPE = 2;

    /**
     * Width in pixels of the breakpoint gutter; it is added to the left margin while debugging and
     * also sizes the marks drawn there.
     */
    private static final int GUTTER_WIDTH = 16;

    /**
     * Holds the localised texts of the menus and dialogs, which are looked up by key through
     * getString.
     */
    private static final ResourceBundle BUNDLE =
        ResourceBundle.getBundle("com.sybase.central.lang.ScjResourceBundle");

    private static String _helpJavaPath = null;
    private static String _helpPrefix = null;
    private static String _helpSuffix = null;

    /**
     * Never null, because setEditorType falls back to the plain parser when it is given null.
     */
    private Parser _parser = PlainParser.getInstance();
    /**
     * SyntaxEditorKit reads this when views are built, so a change only takes effect once the
     * views are built again.
     */
    private boolean _lineWrap = false;
    private boolean _wrapStyleWord = false;
    /**
     * Token cache for getTextColor; null means stale, and every edit, document switch and parser
     * change sets it back to null.
     */
    private List<Parser.Token> _tokens = null;
    /**
     * Indexed by the Parser token type constants, 0 to 5. A null entry means the editor's
     * foreground, which is looked up at paint time and so follows setForeground.
     */
    private Color[] _colors = {
        null,                       // PLAIN: the foreground
        new Color(0, 0, 192),       // KEYWORD
        new Color(0, 128, 0),       // COMMENT
        new Color(160, 0, 0),       // STRING
        new Color(128, 0, 128),     // NUMBER
        null                        // QUOTED_IDENTIFIER
    };

    /**
     * Created with the field so it exists before the constructor's listenTo runs; setDocument
     * checks it to tell whether the fields are set up yet.
     */
    private UndoManager _undoManager = new UndoManager();
    /**
     * Set by any insert or remove through the document listener; cleared by setText, reload and
     * setChanged(false).
     */
    private boolean _changed = false;
    /**
     * The document the listeners are attached to, remembered so they can be detached from it on a
     * switch or in destroy.
     */
    private Document _listenedDocument = null;
    /**
     * Attribute changes (changedUpdate) do not count; only inserts and removals mark the text
     * changed and drop the tokens.
     */
    private DocumentListener _documentListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
            textChanged();
        }
        public void removeUpdate(DocumentEvent e) {
            textChanged();
        }
        public void changedUpdate(DocumentEvent e) {
        }
    };

    // debugging
    private boolean _debuggingEditor = false;
    /**
     * The margin before the gutter was added; it is restored when debugging is switched off.
     */
    private Insets _baseMargin = null;
    /**
     * Keyed by line counting from 1. The TreeMap keeps getBreakPoints in ascending line order, and
     * no CLEARED location is ever stored in it.
     */
    private TreeMap<Integer, BreakPointLocation> _breakPoints = new TreeMap<Integer, BreakPointLocation>();
    private Vector<BreakPointListener> _breakPointListeners = new Vector<BreakPointListener>();
    /**
     * Optional; when it is null, every line accepts a new breakpoint.
     */
    private BreakPointClient _breakPointClient = null;
    /**
     * Optional; when it is null, the gutter gives no tool tips or properties and the text falls
     * back to the component's own tool tip.
     */
    private ToolTipClient _toolTipClient = null;
    private boolean _matchDottedPairs = false;
    /**
     * Line counting from 1 that is marked by the arrow and the highlight; -1 means none.
     */
    private int _currentLine = -1;
    /**
     * Tag returned by the highlighter, kept so the old highlight can be removed before a new one
     * is added.
     */
    private Object _currentLineHighlight = null;

    // find and replace
    private String _findText = null;
    /**
     * The last search's options, reused by findNextActionPerformed.
     */
    private boolean _findMatchCase = false;
    private boolean _findWholeWord = false;
    /**
     * Built on first use and then reused, so its fields keep their values between showings.
     */
    private JDialog _findDialog = null;

    /**
     * Non-null only while a job runs, so cancelPrint can reach it; the print thread clears it when
     * the job ends.
     */
    private PrinterJob _printerJob = null;
    private CustomizerHost _customizerHost = null;
    /**
     * The page most recently handed out by getCustomizationPages; acceptChanges applies this one.
     */
    private EditorCustomizationPage _customizationPage = null;

    /**
     * Both press and release are passed on, because platforms differ in which of them is the popup
     * trigger.
     */
    private MouseAdapter _mouseHandler = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            handleMouse(e);
        }
        public void mouseReleased(MouseEvent e) {
            handleMouse(e);
        }
    };

    public SCEditor() {
        // The kit is installed first because setEditorKit gives the pane a new default document,
        // and the tab size and listeners must go on that document.
        setEditorKit(new SyntaxEditorKit());
        // A fixed-width font keeps columns of code aligned.
        setFont(new Font("Monospaced", Font.PLAIN, 12));
        setTabSize(4);
        listenTo(getDocument());
        addMouseListener(_mouseHandler);
    }

    /**
     * Sets where the editor's help is found.
     */
    public static void setHelpFolder(String javaPath, String prefix, String suffix) {
        _helpJavaPath = javaPath;
        _helpPrefix = prefix;
        _helpSuffix = suffix;
    }

    /**
     * When called from the superclass constructor, the fields are not initialised yet, so the null
     * check skips listening there and the constructor's own listenTo covers that case.
     */
    public void setDocument(Document doc) {
        super.setDocument(doc);
        // The constructor of JTextArea sets the first document before the fields exist.
        if (_undoManager != null) {
            listenTo(doc);
        }
    }

    /**
     * Wraps long lines at the right edge instead of scrolling.
     */
    public void setLineWrap(boolean wrap) {
        if (wrap != _lineWrap) {
            _lineWrap = wrap;
            // A new UI builds the views again with the new wrapping.
            updateUI();
            // Revalidating lets an enclosing scroll pane take the new preferred size once the
            // views change.
            revalidate();
        }
    }

    public boolean getLineWrap() {
        return _lineWrap;
    }

    /**
     * Wraps at word boundaries rather than at any character.
     */
    public void setWrapStyleWord(boolean word) {
        if (word != _wrapStyleWord) {
            _wrapStyleWord = word;
            // Word style only affects wrapped views, so without wrapping nothing is rebuilt; the
            // flag is still kept for a later setLineWrap(true).
            if (_lineWrap) {
                updateUI();
                revalidate();
            }
        }
    }

    public boolean getWrapStyleWord() {
        return _wrapStyleWord;
    }

    public boolean getScrollableTracksViewportWidth() {
        // While wrapping, the pane takes the viewport's width, so lines wrap at its edge instead
        // of growing a horizontal scroll bar.
        return _lineWrap || super.getScrollableTracksViewportWidth();
    }

    public void setTabSize(int size) {
        // The size is stored as a property of the document, so a document set later carries its
        // own value, and getTabSize reports 8 when that property is missing.
        getDocument().putProperty(PlainDocument.tabSizeAttribute, Integer.valueOf(size));
        repaint();
    }

    public int getTabSize() {
        Object size = getDocument().getProperty(PlainDocument.tabSizeAttribute);
        return (size instanceof Integer) ? ((Integer)size).intValue() : 8;
    }

    /**
     * Adds the text at the end.
     */
    public void append(String text) {
        Document doc = getDocument();
        try {
            // The document's length is always a valid insert position, so the exception is
            // ignored; the insert still marks the text changed through the listener.
            doc.insertString(doc.getLength(), text, null);
        } catch (BadLocationException e) {
            // the end of the document is a valid place
        }
    }

    /**
     * Inserts the text at the offset.
     */
    public void insert(String text, int offset) {
        try {
            getDocument().insertString(offset, text, null);
        } catch (BadLocationException e) {
            // A bad offset is turned into an unchecked exception, so callers need no try block.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    public int getLineCount() {
        // Counts the root's elements, one per line, so an empty document has one line.
        return getDocument().getDefaultRootElement().getElementCount();
    }

    /**
     * Returns the line, counting from 0, that holds the offset.
     */
    public int getLineOfOffset(int offset) throws BadLocationException {
        // The length itself is allowed, as the position after the last character.
        if (offset < 0 || offset > getDocument().getLength()) {
            throw new BadLocationException("offset out of range", offset);
        }
        return getDocument().getDefaultRootElement().getElementIndex(offset);
    }

    /**
     * Returns the offset where the line, counting from 0, starts.
     */
    public int getLineStartOffset(int line) throws BadLocationException {
        Element root = getDocument().getDefaultRootElement();
        if (line < 0 || line >= root.getElementCount()) {
            throw new BadLocationException("line out of range", line);
        }
        return root.getElement(line).getStartOffset();
    }

    /**
     * Detaches from the previous document before attaching, so the old document stops reporting to
     * this editor; the token cache and undo history belonged to the old text and are dropped.
     */
    private void listenTo(Document doc) {
        if (_listenedDocument != null) {
            _listenedDocument.removeDocumentListener(_documentListener);
            _listenedDocument.removeUndoableEditListener(this);
        }
        _listenedDocument = doc;
        _tokens = null;
        _undoManager.discardAllEdits();
        if (doc != null) {
            doc.addDocumentListener(_documentListener);
            doc.addUndoableEditListener(this);
        }
    }

    /**
     * Records an edit of the document for undo; subclasses that follow the
     * undo state call the superclass first.
     */
    public void undoableEditHappened(UndoableEditEvent e) {
        // The manager adds the edit to its history; the undo and redo items of the context menu
        // read from that history.
        _undoManager.undoableEditHappened(e);
    }

    private void textChanged() {
        // Dropping the cache makes the next paint parse the whole text again.
        _tokens = null;
        _changed = true;
    }

    /**
     * Sets the parser that colours the text.
     */
    public void setEditorType(Parser parser) {
        _parser = (parser != null) ? parser : PlainParser.getInstance();
        _tokens = null;
        // Repainting makes the views ask for colours again, which parses the text with the new
        // parser.
        repaint();
    }

    /**
     * Loads the text. A load is no user edit, so the text is marked unchanged.
     */
    public void setText(String text) {
        // Replacing the text fires document events that set _changed, so the flag is cleared
        // afterwards; in the other order a fresh load would be marked as edited.
        super.setText(text);
        _changed = false;
    }

    /**
     * Sets the parser, then the text.
     */
    public void setText(String text, Parser parser) {
        setEditorType(parser);
        setText(text);
    }

    /**
     * Sets the parser by type: SQL_TYPE, JAVA_TYPE, else plain text.
     */
    public void setEditorType(int type) {
        if (type == SQL_TYPE) {
            setEditorType(WsqlParser.getInstance());
        } else if (type == JAVA_TYPE) {
            setEditorType(JavaParser.getInstance());
        } else {
            setEditorType(PlainParser.getInstance());
        }
    }

    /**
     * Returns the colour the text at the offset is painted in.
     */
    Color getTextColor(int offset) {
        // Parses lazily on the first colour request after the cache was dropped; the list then
        // serves every offset until the next change.
        if (_tokens == null) {
            Document doc = getDocument();
            try {
                _tokens = _parser.parse(doc.getText(0, doc.getLength()));
            } catch (BadLocationException e) {
                // An empty list makes every offset PLAIN, so the text still paints in the
                // foreground.
                _tokens = new ArrayList<Parser.Token>();
            }
        }
        // Example with the Java parser: offset 3 of "// x" lies in the COMMENT token covering 0 to
        // 4, so type 2 picks the green entry; an offset in no token gives PLAIN, index 0, whose
        // null entry means the foreground.
        Color color = _colors[Parser.getTypeAt(_tokens, offset)];
        return (color != null) ? color : getForeground();
    }

    public UndoManager getUndoManager() {
        return _undoManager;
    }

    /**
     * Tells whether the text was edited since it was loaded or last marked unchanged.
     */
    public boolean isChanged() {
        return _changed;
    }

    public void setChanged(boolean changed) {
        _changed = changed;
    }

    /**
     * Replaces the text with what the reader gives, puts the caret at the position and marks the
     * text unchanged.
     */
    public void reload(Reader reader, int caretPosition) {
        StringBuilder text = new StringBuilder();
        // Reads in chunks of 4096 characters until read reports the end with -1.
        char[] buffer = new char[4096];
        try {
            int count;
            while ((count = reader.read(buffer)) > 0) {
                text.append(buffer, 0, count);
            }
        } catch (IOException e) {
            // What was read before the failure is loaded.
        }
        setText(text.toString());
        // The caret is clamped into the new text: a position of 500 in a 120-character text lands
        // at 120, and a negative one lands at 0.
        setCaretPosition(Math.max(0, Math.min(caretPosition, getDocument().getLength())));
        _changed = false;
    }

    /**
     * Moves the caret to the start of the line, counting from 1, and scrolls it into view.
     */
    public void goTo(int line) {
        int count = getLineCount();
        line = Math.max(1, Math.min(line, count));
        try {
            int offset = getLineStartOffset(line - 1);
            setCaretPosition(offset);
            Rectangle r = modelToView(offset);
            if (r != null) {
                scrollRectToVisible(r);
            }
        } catch (BadLocationException e) {
            // the line is within range
        }
    }

    /**
     * Returns the column (x) and line (y), counting from 1, of the offset.
     */
    public Point getCaretLineAndColumn(int offset) {
        try {
            int line = getLineOfOffset(offset);
            return new Point(offset - getLineStartOffset(line) + 1, line + 1);
        } catch (BadLocationException e) {
            return new Point(1, 1);
        }
    }

    public Point getCaretLineAndColumn() {
        return getCaretLineAndColumn(getCaretPosition());
    }

    public Action getEndLineAction() {
        return getActionMap().get(DefaultEditorKit.endLineAction);
    }

    public Action getSelectBeginLineAction() {
        return getActionMap().get(DefaultEditorKit.selectionBeginLineAction);
    }

    public void cutActionPerformed() {
        cut();
    }

    public void copyActionPerformed() {
        copy();
    }

    public void pasteActionPerformed() {
        paste();
    }

    public void deleteSelection() {
        // Replacing the selection with nothing removes it; with no selection, nothing changes.
        replaceSelection("");
    }

    /**
     * Returns the context menu: undo, redo, cut, copy, paste, delete and select all.
     */
    public JPopupMenu getPopupMenu() {
        // A fresh menu is built on each request, so every item's enabled state matches the current
        // selection, editability and undo history.
        JPopupMenu menu = new JPopupMenu();
        JMenuItem undo = addMenuItem(menu, "STR_EDIT_UNDO", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (_undoManager.canUndo()) {
                    _undoManager.undo();
                }
            }
        });
        // Undo and redo are disabled on a read-only pane even when the history has entries.
        undo.setEnabled(isEditable() && _undoManager.canUndo());
        JMenuItem redo = addMenuItem(menu, "STR_EDIT_REDO", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (_undoManager.canRedo()) {
                    _undoManager.redo();
                }
            }
        });
        redo.setEnabled(isEditable() && _undoManager.canRedo());
        menu.addSeparator();
        // A selection exists only when start and end differ; a bare caret disables cut, copy and
        // delete.
        boolean selection = getSelectionStart() < getSelectionEnd();
        addMenuItem(menu, "STR_EDIT_CUT", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cut();
            }
        }).setEnabled(isEditable() && selection);
        addMenuItem(menu, "STR_EDIT_COPY", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copy();
            }
        }).setEnabled(selection);
        // Paste needs only an editable pane, not a selection; when there is a selection, the
        // pasted text replaces it.
        addMenuItem(menu, "STR_EDIT_PASTE", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                paste();
            }
        }).setEnabled(isEditable());
        addMenuItem(menu, "STR_EDIT_DELETE", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteSelection();
            }
        }).setEnabled(isEditable() && selection);
        menu.addSeparator();
        // Select all stays enabled even on a read-only pane.
        addMenuItem(menu, "STR_EDIT_SELECT_ALL", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectAll();
            }
        });
        return menu;
    }

    static String getString(String key) {
        // A key missing from the bundle throws MissingResourceException here.
        return BUNDLE.getString(key);
    }

    /**
     * Makes a menu item from a bundle text whose "&" marks the mnemonic.
     */
    static JMenuItem createMenuItem(String key) {
        String text = getString(key);
        // Only the first & counts; for example, "E&dit" gives the text "Edit", the mnemonic D and
        // the underline at index 1.
        int amp = text.indexOf('&');
        JMenuItem item;
        // A trailing & has no character to mark, so the text is used unchanged, & included.
        if (amp >= 0 && amp + 1 < text.length()) {
            item = new JMenuItem(text.substring(0, amp) + text.substring(amp + 1));
            item.setMnemonic(Character.toUpperCase(text.charAt(amp + 1)));
            item.setDisplayedMnemonicIndex(amp);
        } else {
            item = new JMenuItem(text);
        }
        return item;
    }

    /**
     * Returns the item so the caller can set its enabled state in the same expression.
     */
    private static JMenuItem addMenuItem(JPopupMenu menu, String key, ActionListener listener) {
        JMenuItem item = createMenuItem(key);
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    private void handleMouse(MouseEvent e) {
        // The gutter is everything left of the left inset, and that inset includes the widened
        // margin.
        if (_debuggingEditor && e.getX() < getGutterRight()) {
            // Only the press acts in the gutter; the release is ignored there, so it never opens
            // the text's context menu.
            if (e.getID() != MouseEvent.MOUSE_PRESSED) {
                return;
            }
            // Line counting from 1, matching the keys of the breakpoint map.
            int line = getLineAtPoint(e.getPoint());
            if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
                // Properties are shown only for a line that has a mark.
                if (_toolTipClient != null && _breakPoints.containsKey(line)) {
                    _toolTipClient.showProperties(line);
                }
            } else if (SwingUtilities.isLeftMouseButton(e)) {
                // With shift held, an existing mark switches between enabled and disabled instead
                // of being cleared.
                toggleBreakPoint(line, e.isShiftDown());
            }
            return;
        }
        if (e.isPopupTrigger()) {
            JPopupMenu menu = getPopupMenu();
            if (menu != null) {
                menu.show(this, e.getX(), e.getY());
            }
        }
    }

    // debugging editor

    public void setDebuggingEditor(boolean debugging) {
        // A repeated call with the same value returns early, so the saved margin is never
        // overwritten by the already widened one.
        if (debugging == _debuggingEditor) {
            return;
        }
        _debuggingEditor = debugging;
        if (debugging) {
            // Saved so that switching off restores it; a null margin counts as zero insets when
            // the margin is widened.
            _baseMargin = getMargin();
            Insets m = (_baseMargin != null) ? _baseMargin : new Insets(0, 0, 0, 0);
            setMargin(new Insets(m.top, m.left + GUTTER_WIDTH, m.bottom, m.right));
            // Registering makes Swing ask getToolTipText(MouseEvent) as the mouse moves over the
            // pane.
            ToolTipManager.sharedInstance().registerComponent(this);
        } else {
            setMargin(_baseMargin);
            ToolTipManager.sharedInstance().unregisterComponent(this);
            // The current-line mark is dropped because the gutter that shows its arrow goes away.
            setCurrentLine(-1);
        }
        repaint();
    }

    public boolean isDebuggingEditor() {
        return _debuggingEditor;
    }

    public void addBreakPointListener(BreakPointListener listener) {
        // A listener added twice is kept once, so it hears each change once.
        if (!_breakPointListeners.contains(listener)) {
            _breakPointListeners.addElement(listener);
        }
    }

    public void removeBreakPointListener(BreakPointListener listener) {
        _breakPointListeners.removeElement(listener);
    }

    public void setBreakPointClient(BreakPointClient client) {
        _breakPointClient = client;
    }

    public void setToolTipClient(ToolTipClient client) {
        _toolTipClient = client;
    }

    /**
     * Makes the tool tip of a word take in names joined by dots, such as a.b.
     */
    public void setMatchDottedPairsForToolTips(boolean match) {
        _matchDottedPairs = match;
    }

    /**
     * Marks a breakpoint on the line in the state given; CLEARED removes the mark. No listener
     * is told.
     */
    public void setBreakPoint(int line, int state) {
        // Lines count from 1, as in the gutter; marking a line again replaces its earlier state.
        if (state == BreakPointLocation.CLEARED) {
            _breakPoints.remove(line);
        } else {
            _breakPoints.put(line, new BreakPointLocation(line, state));
        }
        repaint();
    }

    /**
     * Replaces all the breakpoint marks.
     */
    public void setBreakPoints(BreakPointLocation[] breakPoints) {
        // Each entry is copied into a new object, so later changes to the caller's objects leave
        // the marks alone; a CLEARED entry is skipped, and when two entries share a line the last
        // one wins.
        _breakPoints.clear();
        for (BreakPointLocation bp : breakPoints) {
            if (bp.getState() != BreakPointLocation.CLEARED) {
                _breakPoints.put(bp.getLine(), new BreakPointLocation(bp.getLine(), bp.getState()));
            }
        }
        repaint();
    }

    public BreakPointLocation[] getBreakPoints() {
        // The array holds the stored location objects in ascending line order.
        return _breakPoints.values().toArray(new BreakPointLocation[_breakPoints.size()]);
    }

    /**
     * A click in the gutter sets a breakpoint where there is none, and clears one that is there;
     * with shift it switches a breakpoint between enabled and disabled. The listeners hear the
     * change and may refuse it by setting the state to CLEARED.
     */
    void toggleBreakPoint(int line, boolean switchEnabled) {
        // Example: with no mark and a client that allows the line, the state is ENABLED; an
        // enabled mark with shift gives DISABLED; any mark without shift gives CLEARED.
        BreakPointLocation old = _breakPoints.get(line);
        int state;
        if (old == null) {
            // The client is asked only about a new mark; if it refuses the line, the click does
            // nothing and no listener hears of it.
            if (_breakPointClient != null && !_breakPointClient.canBreakOnLine(line)) {
                return;
            }
            state = BreakPointLocation.ENABLED;
        } else if (switchEnabled) {
            state = (old.getState() == BreakPointLocation.ENABLED)
                ? BreakPointLocation.DISABLED : BreakPointLocation.ENABLED;
        } else {
            state = BreakPointLocation.CLEARED;
        }
        BreakPointLocation bp = new BreakPointLocation(line, state);
        // Listeners are called from a copy of the list, so one of them may add or remove listeners
        // while it is being told.
        Vector<BreakPointListener> listeners = new Vector<BreakPointListener>(_breakPointListeners);
        BreakPointEvent event = new BreakPointEvent(this, bp);
        for (BreakPointListener listener : listeners) {
            listener.breakPointChanged(event);
        }
        // The state is read after every listener has run, so whatever the listeners left is what
        // gets marked, and CLEARED removes or withholds the mark.
        setBreakPoint(line, bp.getState());
    }

    /**
     * Marks the line, counting from 1, where execution stands; -1 removes the mark.
     */
    public void setCurrentLine(int line) {
        _currentLine = line;
        Highlighter highlighter = getHighlighter();
        // The old highlight is removed first, so this method leaves at most one line highlighted.
        if (_currentLineHighlight != null) {
            highlighter.removeHighlight(_currentLineHighlight);
            _currentLineHighlight = null;
        }
        // A line outside 1 to the line count, such as -1, only clears the mark.
        if (line > 0 && line <= getLineCount()) {
            try {
                int start = getLineStartOffset(line - 1);
                // A zero-width highlight at the line start; LineHighlightPainter widens it to the
                // whole row.
                _currentLineHighlight = highlighter.addHighlight(start, start, new LineHighlightPainter());
            } catch (BadLocationException e) {
                // the line is within range
            }
        }
        repaint();
    }

    private int getGutterRight() {
        // The left inset is where the text starts, so in debugging mode the gutter is the
        // GUTTER_WIDTH pixels just before it.
        Insets insets = getInsets();
        return insets.left;
    }

    private int getLineAtPoint(Point p) {
        // The model offset at the gutter edge and the mouse's y picks the row, which is turned
        // into a line counting from 1.
        return getCaretLineAndColumn(viewToModel(new Point(getGutterRight(), p.y))).y;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (!_debuggingEditor) {
            return;
        }
        int x = getGutterRight() - GUTTER_WIDTH;
        Rectangle clip = g.getClipBounds();
        for (BreakPointLocation bp : _breakPoints.values()) {
            Rectangle r = getLineRect(bp.getLine());
            // Marks whose rows miss the clip rectangle are skipped, so repainting a small area
            // does not draw every mark.
            if (r == null || (clip != null && !clip.intersects(0, r.y, getWidth(), r.height))) {
                continue;
            }
            // The mark is 4 pixels smaller than the row or the gutter, whichever is less: a
            // 15-pixel row gives an 11-pixel circle placed 2 pixels down.
            int size = Math.min(GUTTER_WIDTH, r.height) - 4;
            g.setColor(Color.red);
            // Enabled marks are filled circles and disabled ones are outlines.
            if (bp.getState() == BreakPointLocation.ENABLED) {
                g.fillOval(x + 2, r.y + (r.height - size) / 2, size, size);
            } else {
                g.drawOval(x + 2, r.y + (r.height - size) / 2, size, size);
            }
        }
        // getLineRect gives null for -1 and for lines out of range, so no arrow is drawn then.
        Rectangle r = getLineRect(_currentLine);
        if (r != null) {
            int mid = r.y + r.height / 2;
            g.setColor(new Color(255, 200, 0));
            // A right-pointing triangle 10 pixels tall, running from x + 3 to x + 13 in the
            // 16-pixel gutter and centred on the row.
            g.fillPolygon(new int[] {x + 3, x + GUTTER_WIDTH - 3, x + 3},
                new int[] {mid - 5, mid, mid + 5}, 3);
        }
    }

    private Rectangle getLineRect(int line) {
        if (line < 1 || line > getLineCount()) {
            return null;
        }
        try {
            // The rectangle of the line's first character, whose y and height give the row.
            return modelToView(getLineStartOffset(line - 1));
        } catch (BadLocationException e) {
            return null;
        }
    }

    /**
     * In a debugging editor, the gutter shows the breakpoint's tool tip and the text the tool tip
     * of the word under the mouse.
     */
    public String getToolTipText(MouseEvent e) {
        // Outside debugging mode, or with no tool tip client, the component's own tool tip is
        // used.
        if (!_debuggingEditor || _toolTipClient == null) {
            return super.getToolTipText(e);
        }
        if (e.getX() < getGutterRight()) {
            int line = getLineAtPoint(e.getPoint());
            // A gutter row without a mark gives no tool tip.
            return _breakPoints.containsKey(line) ? _toolTipClient.getToolTipForBreakPoint(line) : null;
        }
        String word = getWordAt(viewToModel(e.getPoint()));
        return (word != null) ? _toolTipClient.getToolTipForString(word) : null;
    }

    private String getWordAt(int offset) {
        String text = getText();
        // The mouse must be on a name character; on a space or an operator there is no word.
        if (offset < 0 || offset >= text.length() || !isNameChar(text.charAt(offset))) {
            return null;
        }
        int start = offset;
        while (start > 0 && isNameChar(text.charAt(start - 1))) {
            start--;
        }
        int end = offset;
        while (end < text.length() && isNameChar(text.charAt(end))) {
            end++;
        }
        String word = text.substring(start, end);
        // With dotted pairs on, dots join the word and leading or trailing ones are trimmed: the
        // mouse on b in "(a.b.)" gives "a.b." and then "a.b".
        while (word.startsWith(".")) {
            word = word.substring(1);
        }
        while (word.endsWith(".")) {
            word = word.substring(0, word.length() - 1);
        }
        // A run of only dots trims to nothing and gives null.
        return (word.length() > 0) ? word : null;
    }

    private boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#' || c == '$'
            || (_matchDottedPairs && c == '.');
    }

    // find, replace and go to

    /**
     * Selects the next occurrence of the text; returns whether one was found. Searching down goes
     * from the caret, searching up from the start of the selection; with wrap the search goes on
     * from the other end.
     */
    public boolean find(String text, boolean down, boolean matchCase, boolean wholeWord, boolean wrap) {
        // The text and options are remembered before the empty check, so find next reuses them.
        _findText = text;
        _findMatchCase = matchCase;
        _findWholeWord = wholeWord;
        if (text == null || text.length() == 0) {
            return false;
        }
        String content = getText();
        // Without match case, both strings are lowercased in one fixed locale, so the result does
        // not depend on the user's locale.
        String hay = matchCase ? content : content.toLowerCase(Locale.ENGLISH);
        String needle = matchCase ? text : text.toLowerCase(Locale.ENGLISH);
        // Searching down starts at the selection end, so a match already selected is passed over;
        // searching up starts one before the selection start. Example: in "abcabc" with 0 to 3
        // selected, down finds 3.
        int found = down ? search(hay, needle, getSelectionEnd(), true, wholeWord)
                         : search(hay, needle, getSelectionStart() - 1, false, wholeWord);
        if (found < 0 && wrap) {
            // Wrapping searches again from the opposite end of the whole text.
            found = down ? search(hay, needle, 0, true, wholeWord)
                         : search(hay, needle, hay.length(), false, wholeWord);
        }
        if (found < 0) {
            return false;
        }
        select(found, found + text.length());
        return true;
    }

    private static int search(String hay, String needle, int from, boolean down, boolean wholeWord) {
        int i = down ? hay.indexOf(needle, from) : hay.lastIndexOf(needle, from);
        // Each rejected hit moves one character on and searches again, so overlapping candidates
        // are tried as well.
        while (i >= 0 && wholeWord && !isWholeWord(hay, i, needle.length())) {
            i = down ? hay.indexOf(needle, i + 1) : hay.lastIndexOf(needle, i - 1);
        }
        return i;
    }

    private static boolean isWholeWord(String text, int start, int length) {
        // Only letters and digits count as word characters, so an underscore next to a match still
        // leaves it whole: "cat" is whole in "a_cat." but not in "cats".
        int end = start + length;
        return (start == 0 || !Character.isLetterOrDigit(text.charAt(start - 1)))
            && (end >= text.length() || !Character.isLetterOrDigit(text.charAt(end)));
    }

    /**
     * Replaces every occurrence; returns how many were replaced.
     */
    int replaceAll(String text, String replacement, boolean matchCase, boolean wholeWord) {
        int count = 0;
        // Starts at the top and does not wrap, so each occurrence is met once.
        setCaretPosition(0);
        while (find(text, true, matchCase, wholeWord, false)) {
            // replaceSelection leaves the caret after the inserted text and the next find starts
            // there, so a replacement that contains the search text is not replaced again: "a" to
            // "aa" in "a a" gives "aa aa" and a count of 2.
            replaceSelection(replacement);
            count++;
        }
        return count;
    }

    /**
     * Repeats the last search, or opens the find dialog when there was none.
     */
    public void findNextActionPerformed() {
        // With no remembered text, or an empty one, the dialog opens instead.
        if (_findText == null || _findText.length() == 0) {
            findReplaceActionPerformed();
        } else if (!find(_findText, true, _findMatchCase, _findWholeWord, true)) {
            getToolkit().beep();
        }
    }

    public boolean isFindReplaceDialogVisible() {
        return _findDialog != null && _findDialog.isVisible();
    }

    /**
     * Shows the find and replace dialog.
     */
    public void findReplaceActionPerformed() {
        if (_findDialog == null) {
            _findDialog = createFindDialog();
        }
        String selected = getSelectedText();
        // A single-line selection becomes the remembered search text; a selection spanning several
        // lines is ignored.
        if (selected != null && selected.indexOf('\n') < 0) {
            _findText = selected;
        }
        _findDialog.setLocationRelativeTo(this);
        _findDialog.setVisible(true);
    }

    private JDialog createFindDialog() {
        // The dialog is owned by the editor's window, whether that is a dialog or a frame; with
        // neither, it gets a null frame owner.
        Window owner = SwingUtilities.getWindowAncestor(this);
        final JDialog dialog = (owner instanceof Dialog) ? new JDialog((Dialog)owner)
            : new JDialog((Frame)((owner instanceof Frame) ? owner : null));
        dialog.setTitle(stripMnemonic(getString("STR_EDITOR_FIND_REPLACE")));
        // The field starts with the text remembered when the dialog is built.
        final JTextField findField = new JTextField(_findText, 20);
        final JTextField replaceField = new JTextField(20);
        final JCheckBox matchCase = new JCheckBox(stripMnemonic(getString("STR_CASE_CHECKBOX")));
        final JCheckBox wholeWord = new JCheckBox(stripMnemonic(getString("STR_WORD_CHECKBOX")));
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel(stripMnemonic(getString("STR_EDITOR_FIND_WHAT"))));
        fields.add(findField);
        fields.add(new JLabel(stripMnemonic(getString("STR_EDITOR_REPLACE_WITH"))));
        fields.add(replaceField);
        fields.add(matchCase);
        fields.add(wholeWord);
        JButton findButton = new JButton(stripMnemonic(getString("STR_EDITOR_FIND_NEXT")));
        JButton replaceButton = new JButton(stripMnemonic(getString("STR_EDITOR_REPLACE")));
        JButton replaceAllButton = new JButton(stripMnemonic(getString("STR_EDITOR_REPLACE_ALL")));
        JButton closeButton = new JButton(stripMnemonic(getString("STR_EDITOR_CLOSE")));
        findButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The Find button searches down and wraps, and beeps when nothing matches.
                if (!find(findField.getText(), true, matchCase.isSelected(), wholeWord.isSelected(), true)) {
                    getToolkit().beep();
                }
            }
        });
        replaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The selection is replaced only when it is the found text; then the next one is
                // found.
                String text = findField.getText();
                String selected = getSelectedText();
                if (selected != null
                        && (matchCase.isSelected() ? selected.equals(text) : selected.equalsIgnoreCase(text))) {
                    replaceSelection(replaceField.getText());
                }
                // Searching again with wrap moves on even when the selection was not replaced.
                if (!find(text, true, matchCase.isSelected(), wholeWord.isSelected(), true)) {
                    getToolkit().beep();
                }
            }
        });
        replaceAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                replaceAll(findField.getText(), replaceField.getText(), matchCase.isSelected(),
                    wholeWord.isSelected());
            }
        });
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hiding keeps the dialog and its fields for the next showing.
                dialog.setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(findButton);
        buttons.add(replaceButton);
        buttons.add(replaceAllButton);
        buttons.add(closeButton);
        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(fields, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        dialog.setContentPane(content);
        // Pressing Enter in the dialog presses Find Next.
        dialog.getRootPane().setDefaultButton(findButton);
        dialog.pack();
        return dialog;
    }

    static String stripMnemonic(String text) {
        int amp = text.indexOf('&');
        // Only the first & is removed: "&Find" gives "Find".
        return (amp >= 0) ? text.substring(0, amp) + text.substring(amp + 1) : text;
    }

    /**
     * Asks for a line number and goes there.
     */
    public void goToLineActionPerformed() {
        // The current line is offered as the default answer.
        String answer = JOptionPane.showInputDialog(this, stripMnemonic(getString("STR_EDITOR_LINE_NUMBER")),
            Integer.toString(getCaretLineAndColumn().y));
        // Cancel returns null and does nothing; text that is not a number beeps; any number is
        // clamped by goTo.
        if (answer != null) {
            try {
                goTo(Integer.parseInt(answer.trim()));
            } catch (NumberFormatException e) {
                getToolkit().beep();
            }
        }
    }

    // printing

    /**
     * Prints the text with the title as header, telling the listener how it goes.
     */
    public void print(String title, final PrinterJobListener listener) {
        startPrint(title, listener, null);
    }

    public void print(Component parent, String title, final PrintJobListener listener) {
        startPrint(title, null, listener);
    }

    private void startPrint(String title, final PrinterJobListener listener,
            final PrintJobListener jobListener) {
        final PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(title);
        // MessageFormat treats a single quote as an escape, so quotes in the title are doubled to
        // print as written; the footer's {0} is filled with the page number.
        final Printable printable = getPrintable(new MessageFormat(title.replace("'", "''")),
            new MessageFormat("- {0} -"));
        job.setPrintable(new Printable() {
            private int _lastPage = -1;
            public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
                // The pane's own printable lays out and draws the text with the header and footer.
                int result = printable.print(g, pf, pageIndex);
                // Each page is asked for more than once; it is reported once.
                if (result == PAGE_EXISTS && pageIndex != _lastPage) {
                    _lastPage = pageIndex;
                    if (listener != null) {
                        // pageIndex counts from 0, and the listeners get it counting from 1.
                        listener.printingPage(pageIndex + 1);
                    }
                    if (jobListener != null) {
                        jobListener.printingPage(pageIndex + 1);
                    }
                }
                return result;
            }
        });
        // If the user cancels the print dialog, nothing is printed and no listener is told.
        if (!job.printDialog()) {
            return;
        }
        // Set before the thread starts, so cancelPrint can reach the job at once.
        _printerJob = job;
        // job.print blocks until the job ends, so it runs on its own thread and this method
        // returns right away.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.printingStarted();
                }
                if (jobListener != null) {
                    jobListener.printingStarted();
                }
                try {
                    job.print();
                } catch (PrinterException e) {
                    // Only the PrintJobListener hears of a failure; a PrinterJobListener just gets
                    // printingStopped.
                    if (jobListener != null) {
                        jobListener.printerException(e);
                    }
                } finally {
                    // The finally block clears the job and reports the stop whether printing ended
                    // normally or with an exception.
                    _printerJob = null;
                    if (listener != null) {
                        listener.printingStopped();
                    }
                    if (jobListener != null) {
                        jobListener.printingStopped();
                    }
                }
            }
        }, "SCEditor print");
        thread.start();
    }

    public void cancelPrint() {
        // The field is read once into a local because the print thread may clear it at any moment.
        PrinterJob job = _printerJob;
        if (job != null) {
            job.cancel();
        }
    }

    // customization

    /**
     * Shows the customize dialog for the editor's settings.
     */
    public void customizeActionPerformed() {
        Window owner = SwingUtilities.getWindowAncestor(this);
        // Owned by the editor's window in the same way as the find dialog.
        CustomizeDialog dialog = (owner instanceof Dialog) ? new CustomizeDialog((Dialog)owner)
            : new CustomizeDialog((Frame)((owner instanceof Frame) ? owner : null));
        // The dialog calls getCustomizationPages, which builds the page that acceptChanges later
        // applies.
        dialog.addCustomizationPages(this);
        dialog.setVisible(true);
        dialog.destroy();
    }

    public CustomizationPage[] getCustomizationPages() {
        // A new page on each call; the field keeps the latest one, so acceptChanges applies the
        // page that was shown.
        _customizationPage = new EditorCustomizationPage();
        return new CustomizationPage[] {_customizationPage};
    }

    public Icon getCustomizationGroupIcon() {
        return SCEditorImageLoader.getImageIcon("editor", SCEditorImageLoader.TYPE_MISC);
    }

    public String getCustomizationGroupTitle() {
        return stripMnemonic(getString("STR_EDITOR_CUSTOMIZE_TITLE"));
    }

    public void acceptChanges() {
        // Before any page has been made there is nothing to apply.
        if (_customizationPage != null) {
            _customizationPage.apply();
        }
    }

    /**
     * Nothing to undo, because the page changes the editor only in apply.
     */
    public void rejectChanges() {
    }

    public CustomizerHost getCustomizerHost() {
        return _customizerHost;
    }

    public void setCustomizerHost(CustomizerHost host) {
        _customizerHost = host;
    }

    /**
     * The editor's page of the customize dialog: font size and tab size.
     */
    class EditorCustomizationPage extends JPanel implements CustomizationPage {
        /**
         * Font size runs from 6 to 72 and tab size from 1 to 16, in steps of 1; initialize
         * replaces the starting values with the editor's own.
         */
        private JSpinner _fontSize = new JSpinner(new SpinnerNumberModel(12, 6, 72, 1));
        private JSpinner _tabSize = new JSpinner(new SpinnerNumberModel(4, 1, 16, 1));

        EditorCustomizationPage() {
            super(new GridLayout(0, 2, 5, 5));
            add(new JLabel(stripMnemonic(getString("STR_EDITOR_FONT_SIZE"))));
            add(_fontSize);
            add(new JLabel(stripMnemonic(getString("STR_EDITOR_TAB_SIZE"))));
            add(_tabSize);
        }

        void apply() {
            // deriveFont keeps the family and style and changes only the size; the tab size goes
            // into the document's property.
            setFont(getFont().deriveFont(((Number)_fontSize.getValue()).floatValue()));
            setTabSize(((Number)_tabSize.getValue()).intValue());
        }

        public void initialize() {
            // SCEditor.this names the editor, since the page is itself a component with a font of
            // its own.
            _fontSize.setValue(Integer.valueOf(SCEditor.this.getFont().getSize()));
            _tabSize.setValue(Integer.valueOf(SCEditor.this.getTabSize()));
        }

        public boolean validateChanges() {
            // The spinner models keep both values in range, so there is nothing to reject.
            return true;
        }

        public String getTitle() {
            return getCustomizationGroupTitle();
        }

        public void destroy() {
        }

        public void showHelp() {
        }

        public void updateHelp() {
        }

        public Component getComponent() {
            return this;
        }
    }

    /**
     * Drops the listeners and dialogs of the editor.
     */
    public void destroy() {
        // Undoes what the constructor and listenTo set up, so the editor stops reacting to mouse
        // and document events.
        removeMouseListener(_mouseHandler);
        if (_listenedDocument != null) {
            _listenedDocument.removeDocumentListener(_documentListener);
            _listenedDocument.removeUndoableEditListener(this);
            _listenedDocument = null;
        }
        _breakPointListeners.removeAllElements();
        _breakPointClient = null;
        _toolTipClient = null;
        if (_findDialog != null) {
            // The find dialog is disposed rather than hidden, and the field is cleared so a later
            // call builds a new one.
            _findDialog.dispose();
            _findDialog = null;
        }
        // The tool tip registration exists only while debugging, so it is undone only then.
        if (_debuggingEditor) {
            ToolTipManager.sharedInstance().unregisterComponent(this);
        }
    }

    /**
     * Paints the full width of the current line.
     */
    private class LineHighlightPainter implements Highlighter.HighlightPainter {
        public void paint(Graphics g, int p0, int p1, Shape bounds, JTextComponent c) {
            try {
                // Only p0, the line start, is used: its rectangle gives the row's y and height,
                // and the fill spans the component's full width.
                Rectangle r = c.modelToView(p0);
                g.setColor(new Color(255, 255, 180));
                g.fillRect(0, r.y, c.getWidth(), r.height);
            } catch (BadLocationException e) {
                // the highlight follows the text
            }
        }
    }

    /**
     * A plain text kit whose views colour the text.
     */
    private class SyntaxEditorKit extends DefaultEditorKit implements ViewFactory {
        /**
         * The kit is its own view factory, so every view the pane builds comes from create below.
         */
        public ViewFactory getViewFactory() {
            return this;
        }

        public View create(Element elem) {
            // The choice is made when views are built, so a change of _lineWrap takes effect only
            // after setLineWrap rebuilds them.
            if (_lineWrap) {
                return new SyntaxWrappedView(elem, _wrapStyleWord);
            }
            return new SyntaxView(elem);
        }
    }

    /**
     * Draws the unselected text run by run in the colours of its tokens.
     */
    private float drawColoredText(View view, TabExpander expander, Graphics2D g, float x, float y,
            int p0, int p1) throws BadLocationException {
        Document doc = view.getDocument();
        Segment segment = new Segment();
        int start = p0;
        // Runs of equal colour are drawn in one call. Example with the Java parser: "int x" gives
        // the run 0 to 3 in the keyword colour and the run 3 to 5 in the foreground.
        while (start < p1) {
            Color color = getTextColor(start);
            int end = start + 1;
            // getTextColor is asked once per character, and each call is a binary search of the
            // cached tokens.
            while (end < p1 && getTextColor(end).equals(color)) {
                end++;
            }
            doc.getText(start, end - start, segment);
            g.setColor(color);
            // drawTabbedText expands tabs through the view and returns the x after the run, so the
            // next run starts where this one ended.
            x = Utilities.drawTabbedText(segment, x, y, g, expander, start);
            start = end;
        }
        return x;
    }

    private class SyntaxView extends PlainView {
        SyntaxView(Element elem) {
            super(elem);
        }

        /**
         * Only unselected text is coloured; selected text keeps the pane's selection colours.
         */
        protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            return drawColoredText(this, this, g, x, y, p0, p1);
        }
    }

    private class SyntaxWrappedView extends WrappedPlainView {
        SyntaxWrappedView(Element elem, boolean wordWrap) {
            super(elem, wordWrap);
        }

        protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
                throws BadLocationException {
            // Each wrapped row is coloured the same way, using its own offsets.
            return drawColoredText(this, this, g, x, y, p0, p1);
        }
    }
}
