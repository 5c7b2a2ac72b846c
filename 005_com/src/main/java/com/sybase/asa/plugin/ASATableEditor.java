/*
 * Presents the columns of one database table, either a table not yet created or an existing one,
 * as rows of an editable JTable, and turns the user's edits into create or alter operations on the
 * Table object. The constructor takes the Table and Database from the TableBO, _init builds the
 * scroll pane, headers, model, renderers and key bindings, and _populate loads the rows and opens
 * a modify session on each loaded column. Pending work lives in the Column objects themselves
 * through their loaded, modified and marked-for-deletion states, which undo, cut, delete, the can*
 * queries and save all read. Primary key membership is kept twice, as each column's in-primary-key
 * flag and as the _primaryKeyColumns list, and the two _update methods copy one into the other.
 * Other components observe the editor through five listener types held in one EventListenerList,
 * and destroy releases the helpers and clears the fields when the editor is finished.
 */
package com.sybase.asa.plugin;

import static com.sybase.asa.plugin.Support.getString;
import static com.sybase.asa.plugin.Support.getViewerSupport;
import static com.sybase.asa.plugin.Support.showDetailsError;
import static com.sybase.asa.plugin.Support.showError;
import static com.sybase.asa.plugin.Support.showQuestionYesNo;
import static com.sybase.asa.plugin.Support.showSAException;
import static com.sybase.sqlanywhere.util.MessageText.format;
import static java.lang.Integer.parseInt;
import static java.lang.Math.max;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCItem;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.util.ClipboardManager;
import com.sybase.util.SybRowHeader;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.omg.CORBA.BooleanHolder;

/**
 * Allows the user to edit both new and existing tables.
 */
class ASATableEditor
    extends JTable
    implements MouseListener
{
    /**
     * Matches the localized copy suffix at the very end of a name, optionally followed by an
     * underscore and digits, ignoring case. _generateDuplicateColumnName cuts the name at the
     * match start to recover the root name, so with suffix text S both totalS and totalS_4 yield
     * the root total.
     */
    private static final Pattern REGEX_SUFFIX
        = Pattern.compile(getString("SUBT_COPY_SUFFIX") + "(_[0-9]+)?\\z",
                          Pattern.CASE_INSENSITIVE);

    /**
     * Holds listeners of all five editor listener types in one list, each stored with its listener
     * class as the key.
     */
    private EventListenerList _listeners;
    /**
     * Width of each column when the header was pressed and when it was released; equal arrays mean
     * the gesture was not a resize.
     */
    private int[] _mousePressedWidths;
    private int[] _mouseReleasedWidths;
    /**
     * Column under the pointer at header press and at release; a click sorts only when both are
     * the same column.
     */
    private int _mousePressedColumn;
    private int _mouseReleasedColumn;
    private TableBO _tableBO;
    private Table _table;
    private DatabaseBO _databaseBO;
    private Database _database;
    private BuiltinTypes _builtinTypes;
    /**
     * The primary key as currently edited; getPrimaryKey and the save paths replace it with a
     * rebuilt Index, and it becomes null for an existing table once no key columns are left.
     */
    private Index _primaryKey;
    /**
     * Working list of key columns in key order, shared by the two _update methods;
     * _updatePrimaryKeyFromColumns edits it in place and also hands the same list to the rebuilt
     * Index.
     */
    private ArrayList<IndexColumn> _primaryKeyColumns;
    private JScrollPane _scrollPane;
    private JTableHeader _header;
    private ASATableEditorTableHeaderRenderer _headerRenderer;
    private SybRowHeader _rowHeader;
    private ASATableEditorTableModel _model;
    private TableColumnModel _columnModel;
    private ASATableEditorTableCellRenderer _cellRenderer;
    private ASATableEditorTableCellEditor _cellEditor;
    /**
     * Starts true in _init and is exposed through its accessor pair.
     */
    private boolean _isAutoStopCellEditingEnabled;
    /**
     * True only while save refreshes the database objects after a successful write.
     */
    private boolean _isMarkedForRefresh;
    /**
     * The nine key actions are kept in fields so destroy can release each of them.
     */
    private ASATableEditorNavigationKeyListener _nextCellListener;
    private ASATableEditorNavigationKeyListener _prevCellListener;
    private ASATableEditorNavigationKeyListener _previousRowListener;
    private ASATableEditorNavigationKeyListener _nextRowListener;
    private ASATableEditorClipboardKeyListener _undoListener;
    private ASATableEditorClipboardKeyListener _cutListener;
    private ASATableEditorClipboardKeyListener _copyListener;
    private ASATableEditorClipboardKeyListener _deleteListener;
    private ASATableEditorClipboardKeyListener _pasteListener;

    /**
     * Collects the table, its database and the database's built-in types from the business object,
     * then builds the component and loads the rows. _init must run before _populate, which fills
     * the model that _init creates.
     */
    ASATableEditor(TableBO tableBO)
    {
        super();

        _listeners = new EventListenerList();
        // Sized for the 11 columns that the header press and release loops read; a model with
        // another column count needs these sizes and those loops changed together.
        _mousePressedWidths = new int[11];
        _mouseReleasedWidths = new int[11];

        _tableBO = tableBO;
        _table = tableBO.getTable();
        _databaseBO = tableBO.getTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _builtinTypes = _database.getBuiltinTypes();

        _init();
        _populate();
    }

    /**
     * Builds the scroll pane, both headers, the model, the shared renderer and editor, and the key
     * and mouse bindings. The scroll pane wraps this table, so callers place getScrollPane in
     * their layout rather than the table itself.
     */
    private void _init()
    {
        // overall scroll pane

        _scrollPane = new JScrollPane(this);

        // header

        _header = getTableHeader();
        // Column reordering is off so view column positions always equal model column indexes; the
        // header width loops and sort rely on that.
        _header.setReorderingAllowed(false);
        _headerRenderer = new ASATableEditorTableHeaderRenderer(this);
        _header.setDefaultRenderer(_headerRenderer);

        // row header

        _rowHeader = new SybRowHeader(this);
        _rowHeader.setDefaultRenderer(Integer.class,
            new ASATableEditorRowHeaderTableCellRenderer(this));
        _scrollPane.setRowHeaderView(_rowHeader);

        // model

        _model = new ASATableEditorTableModel(this);
        // setModel lets JTable build the column model from the table model, which is why the
        // column model is fetched only afterward.
        setModel(_model);
        _columnModel = getColumnModel();

        // cell renderer and editor

        _cellRenderer = new ASATableEditorTableCellRenderer(this);
        _cellEditor = new ASATableEditorTableCellEditor(this);
        _isAutoStopCellEditingEnabled = true;

        // One renderer and one editor instance serve every column; preferred widths come from
        // COLUMN_WIDTHS by position, so that array needs an entry for each model column.
        for (int i = 0; i < getColumnCount(); i++)
        {
            TableColumn column = _columnModel.getColumn(i);

            column.setPreferredWidth(ASATableEditorTableModel.COLUMN_WIDTHS[i]);
            column.setCellRenderer(_cellRenderer);
            column.setCellEditor(_cellEditor);
        }

        // selection and layout

        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // allows a horizontal scrollbar to scroll table

        setShowGrid(true);
        setRowHeight(getRowHeight() + 2);

        // additional key bindings

        InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The bindings go into the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map so they still fire while
        // focus sits in a cell editor's component, which is a descendant of the table.
        ActionMap actionMap = getActionMap();

        // Tab is mapped to a new action name so the default binding is bypassed; the original
        // selectNextColumnCell action is fetched and handed to the navigation listener together
        // with a numeric code, and the Shift+Tab, Up and Down bindings below follow the same
        // pattern.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "ASATableEditorTab");

        Action action =
            actionMap.get("selectNextColumnCell");

        _nextCellListener =
            new ASATableEditorNavigationKeyListener(this,
                0,
                action);
        actionMap.put("ASATableEditorTab", _nextCellListener);

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK),
            "ASATableEditorShiftTab");

        action =
            actionMap.get("selectPreviousColumnCell");

        _prevCellListener =
            new ASATableEditorNavigationKeyListener(this,
                1,
                action);
        actionMap.put("ASATableEditorShiftTab", _prevCellListener);

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "ASATableEditorUp");

        action =
            actionMap.get("selectPreviousRow");

        _previousRowListener =
            new ASATableEditorNavigationKeyListener(this,
                3,
                action);
        actionMap.put("ASATableEditorUp", _previousRowListener);

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "ASATableEditorDown");

        action =
            actionMap.get("selectNextRow");

        _nextRowListener =
            new ASATableEditorNavigationKeyListener(this,
                2,
                action);
        actionMap.put("ASATableEditorDown", _nextRowListener);

        // Ctrl+Z is bound to the action name undo, which gets its own clipboard listener next.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_DOWN_MASK),
            "undo");
        _undoListener =
            new ASATableEditorClipboardKeyListener(this,
                109);
        actionMap.put("undo", _undoListener);

        // No keystrokes are added for cut, copy and paste: JTable's ancestor input map already
        // maps the standard shortcuts to the action names cut, copy and paste, so replacing those
        // action map entries reroutes the existing keys to these listeners.
        _cutListener =
            new ASATableEditorClipboardKeyListener(this,
                101);
        actionMap.put("cut", _cutListener);

        _copyListener =
            new ASATableEditorClipboardKeyListener(this,
                102);
        actionMap.put("copy", _copyListener);

        _pasteListener =
            new ASATableEditorClipboardKeyListener(this,
                103);
        actionMap.put("paste", _pasteListener);

        // Delete is bound to the action name delete, which the listener created next replaces in
        // the action map.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
            "delete");
        _deleteListener =
            new ASATableEditorClipboardKeyListener(this,
                106);
        actionMap.put("delete", _deleteListener);

        // mouse listener

        addMouseListener(this);
        // One listener object is registered on the table, the scroll pane, the header and the row
        // header; mousePressed and mouseReleased tell them apart by event source, and destroy
        // removes all four registrations.
        _scrollPane.addMouseListener(this);
        _header.addMouseListener(this);
        _rowHeader.addMouseListener(this);
    }

    /**
     * Releases the editor: cancels any edit, unregisters the mouse listener, lets each helper
     * release its own resources, then clears every field. No further calls should follow except
     * stopCellEditing, cancelCellEditing and setEnabled, which check for null fields; most other
     * methods read fields that are now null.
     */
    public void destroy()
    {
        // Cancelling rather than stopping discards any uncommitted cell text instead of writing it
        // into a column that is about to be released.
        if (isEditing())
        {
            cancelCellEditing();
        }

        removeMouseListener(this);
        _scrollPane.removeMouseListener(this);
        _header.removeMouseListener(this);
        _rowHeader.removeMouseListener(this);

        if (_headerRenderer != null)
        {
            _headerRenderer.destroy();
        }
        if (_rowHeader != null)
        {
            _rowHeader.destroy();
        }
        if (_model != null)
        {
            _model.destroy();
        }
        if (_cellRenderer != null)
        {
            _cellRenderer.destroy();
        }
        if (_cellEditor != null)
        {
            _cellEditor.destroy();
        }
        if (_nextCellListener != null)
        {
            _nextCellListener.destroy();
        }
        if (_prevCellListener != null)
        {
            _prevCellListener.destroy();
        }
        if (_previousRowListener != null)
        {
            _previousRowListener.destroy();
        }
        if (_nextRowListener != null)
        {
            _nextRowListener.destroy();
        }
        if (_undoListener != null)
        {
            _undoListener.destroy();
        }
        if (_cutListener != null)
        {
            _cutListener.destroy();
        }
        if (_copyListener != null)
        {
            _copyListener.destroy();
        }
        if (_deleteListener != null)
        {
            _deleteListener.destroy();
        }
        if (_pasteListener != null)
        {
            _pasteListener.destroy();
        }

        _listeners = null;
        _mousePressedWidths = null;
        _mouseReleasedWidths = null;

        _tableBO = null;
        _table = null;
        _databaseBO = null;
        _database = null;
        _builtinTypes = null;
        _primaryKey = null;
        _primaryKeyColumns = null;

        _scrollPane = null;
        _header = null;
        _headerRenderer = null;
        _rowHeader = null;
        _model = null;
        _columnModel = null;
        _cellRenderer = null;
        _cellEditor = null;

        _nextCellListener = null;
        _prevCellListener = null;
        _previousRowListener = null;
        _nextRowListener = null;
        _undoListener = null;
        _cutListener = null;
        _copyListener = null;
        _deleteListener = null;
        _pasteListener = null;
    }

    TableBO getTableBO()
    {
        return (_tableBO);
    }

    DatabaseBO getDatabaseBO()
    {
        return (_databaseBO);
    }

    Table getTable()
    {
        return (_table);
    }

    Database getDatabase()
    {
        return (_database);
    }

    BuiltinTypes getBuiltinTypes()
    {
        return (_builtinTypes);
    }

    /**
     * Rebuilds _primaryKey from the current column flags on every call, so the caller receives a
     * fresh Index reflecting edits made since the last save or call.
     */
    Index getPrimaryKey()
    {
        _updatePrimaryKeyFromColumns(); // necessary in case user changed a column

        return (_primaryKey);
    }

    /**
     * Adopts an Index chosen elsewhere and its column list, then rewrites each column's
     * in-primary-key flag to match that list. If getColumns throws, the previous
     * _primaryKeyColumns list stays in use while _primaryKey already points at the new index.
     */
    void setPrimaryKey(Index primaryKey)
    {
        _primaryKey = primaryKey;

        try
        {
            _primaryKeyColumns = primaryKey.getColumns(false);

            // A null result becomes an empty list so the name lookups in both _update methods can
            // iterate it without a check.
            if (_primaryKeyColumns == null)
            {
                _primaryKeyColumns = new ArrayList<IndexColumn>();
            }
        }
        catch (SAException exc)
        {
        }

        _updateColumnsFromPrimaryKey(); // necessary in case user changed index
    }

    JScrollPane getScrollPane()
    {
        return (_scrollPane);
    }

    SybRowHeader getRowHeader()
    {
        return (_rowHeader);
    }

    boolean isAutoStopCellEditingEnabled()
    {
        return (_isAutoStopCellEditingEnabled);
    }

    void setAutoStopCellEditingEnabled(boolean autoStopCellEditingEnabled)
    {
        _isAutoStopCellEditingEnabled = autoStopCellEditingEnabled;
    }

    boolean isMarkedForRefresh()
    {
        return (_isMarkedForRefresh);
    }

    /**
     * Returns true as soon as any row is new, marked for deletion or has pending changes; an empty
     * model returns false. A table not created yet counts as modified whenever it has a row, since
     * none of its columns is loaded.
     */
    boolean isModified()
    {
        int rowCount = getRowCount();

        for (int i = 0; i < rowCount; i++)
        {
            Column column = ((Column)(_model.getRow(i)));

            if (!column.isLoaded())
            {
                return (true);
            }
            if (column.isMarkedForDeletion())
            {
                return (true);
            }
            if (column.isModified())
            {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Appends a nullable column outside the primary key, selects it and starts editing its name
     * cell; the frame argument is not used.
     */
    void newColumn(JFrame frame)
    {
        _newColumn(false, false);
    }

    // Returns true if the table was saved and refreshed, or false otherwise.
    boolean save(JFrame frame)
    {
        // Stopping the edit first commits the text in the active cell to its column, so validation
        // and the save see it.
        if (isEditing())
        {
            stopCellEditing();
        }

        // Validation may delete blank rows and, on the first problem it finds, leaves the user
        // editing the offending cell.
        if (!_validateColumns(frame))
        {
            return (false);
        }

        boolean saved;

        // A table that is not yet loaded is created in one step; an existing one is altered column
        // by column.
        if (!_table.isLoaded())
        {
            saved = _createTable(frame);
        }
        else
        {
            saved = _alterTable(frame);
        }

        if (saved)
        {
            // The flag is raised only for the duration of the three refresh calls, so
            // isMarkedForRefresh reports true just while they run. The index set is refreshed too
            // because saving can replace the primary key, which is an Index.
            _isMarkedForRefresh = true;

            _databaseBO.getIndexSetBO().refresh();
            _databaseBO.getTriggerSetBO().refresh();
            _tableBO.refresh();

            _isMarkedForRefresh = false;
        }

        return (saved);
    }

    /**
     * Discards every pending change by reloading the rows through _populate, after an optional
     * yes/no prompt naming the table. For an existing table the columns are loaded again through
     * getColumns(true); for a new one the model is reset to a single default key column.
     */
    void revert(JFrame frame, boolean promptForConfirmation)
    {
        if (isEditing())
        {
            stopCellEditing();
        }
        // The edit is stopped before this test so a change still open in a cell counts; with
        // nothing changed the method returns without prompting.
        if (!isModified())
        {
            return;
        }

        int choice;

        if (promptForConfirmation)
        {
            choice =
                showQuestionYesNo(frame, MessageText.format(
                    getString("TABLEEDIT_QUES_CONFIRM_REVERT"),
                    new Object[] { _tableBO.getDisplayName()}).toString(),
                    1);
        }
        else
        {
            choice = JOptionPane.YES_OPTION;
        }

        if (choice == JOptionPane.YES_OPTION)
        {
            // stopCellEditing returns false when the editor refuses to stop, so an edit still open
            // at this point is cancelled before the rows are replaced.
            if (isEditing())
            {
                cancelCellEditing();
            }
            _populate(); // reload the columns
        }
    }

    /**
     * Undo acts only on whole columns; while a cell is being edited nothing happens here.
     */
    void undo(JFrame frame)
    {
        if (!isEditing())
        {
            _undoColumns();
        }
    }

    /**
     * While a cell is being edited the command works on the selected text of the editor's text
     * component; otherwise it works on the selected columns.
     */
    void cut(JFrame frame)
    {
        if (isEditing())
        {
            JTextComponent textComponent;

            if ((textComponent = _getCurrentEditorTextComponent()) != null)
            {
                textComponent.cut();
            }
        }
        else
        {
            // Columns are deleted only after the copy succeeded, so a failed clipboard write never
            // removes them.
            if (_copyColumns(frame))
            {
                _deleteColumns(frame);
            }
        }
    }

    void copy(JFrame frame)
    {
        if (isEditing())
        {
            JTextComponent textComponent;

            if ((textComponent = _getCurrentEditorTextComponent()) != null)
            {
                textComponent.copy();
            }
        }
        else
        {
            _copyColumns(frame);
        }
    }

    void delete(JFrame frame)
    {
        if (isEditing())
        {
            JTextComponent textComponent;

            if ((textComponent = _getCurrentEditorTextComponent()) != null)
            {
                // Replacing the selection with null removes the selected text without touching the
                // clipboard.
                textComponent.replaceSelection(null);
            }
        }
        else
        {
            _deleteColumns(frame);
        }
    }

    void paste(JFrame frame)
    {
        if (isEditing())
        {
            JTextComponent textComponent;

            if ((textComponent = _getCurrentEditorTextComponent()) != null)
            {
                textComponent.paste();
            }
        }
        else
        {
            _pasteColumns(frame);
        }
    }

    /**
     * Adds a copy of a clipboard column to the end of the model, bound to this table and renamed
     * by _generateDuplicateColumnName so it does not clash with existing names. On success the new
     * row index is stored in rowIndexRef as an Integer; on SAException an error is shown, false is
     * returned and rowIndexRef keeps what the caller put there.
     */
    boolean pasteColumn(JFrame frame, ColumnBO columnBO, ObjectRef rowIndexRef)
    {
        Column column = columnBO.getColumn();
        String columnName = column.getName();
        // The name is computed before the copy exists and is null when the source column has no
        // name.
        String newColumnName = _generateDuplicateColumnName(columnName);

        try
        {
            column = column.duplicate();
            column.setDatabase(_table.getDatabase());
            column.setTable(_table);
            column.setName(newColumnName);

            _model.addRow(column);

            // The index assumes addRow placed the column in the last row.
            rowIndexRef.object = new Integer(getRowCount() - 1);

            return (true);
        }
        catch (SAException exc)
        {
            showSAException(frame, exc, getString("ERRM_PASTE_FAILED"));
            return (false);
        }
    }

    void showColumnProperties(JFrame frame)
    {
        showColumnProperties(frame, 0);
    }

    /**
     * Opens the column properties dialog once per selected row, in ascending row order, on the
     * given tab; only rows whose dialog reports a change are repainted. While a cell is being
     * edited only that row is used: the edit is committed first so the dialog sees the typed
     * value, and editing resumes in the same cell afterward.
     */
    void showColumnProperties(JFrame frame, int tabIndex)
    {
        boolean editing = isEditing();
        int editingRow = -1;
        int editingColumn = -1;
        int[] selectedRows;

        if (editing)
        {
            editingRow = getEditingRow();
            editingColumn = getEditingColumn();

            selectedRows = new int[] { editingRow};

            if (isEditing())
            {
                stopCellEditing();
            }
        }
        else
        {
            selectedRows = getSelectedRows();
        }

        int rowIndex;
        int count = selectedRows.length;

        for (int i = 0; i < count; i++)
        {
            rowIndex = selectedRows[i];

            Column column = ((Column)(_model.getRow(rowIndex)));
            BooleanHolder modified = new BooleanHolder(false);

            // The dialog reports through the BooleanHolder whether it changed the column.
            ColumnProperties.showDialog(frame, _tableBO, column, tabIndex, modified);

            if (modified.value)
            {
                _model.fireTableRowsUpdated(rowIndex, rowIndex);
            }
        }

        if (editing)
        {
            startCellEditing(editingRow, editingColumn);
        }
    }

    void selectAllItems()
    {
        if (isEditing())
        {
            JTextComponent textComponent;

            if ((textComponent = _getCurrentEditorTextComponent()) != null)
            {
                textComponent.selectAll();
            }
        }
        else
        {
            selectAll();
        }
    }

    /**
     * Toggles the selection of every row, so with rows 0 and 2 of four selected the result selects
     * rows 1 and 3; nothing happens while a cell is being edited.
     */
    void invertSelectedItems()
    {
        if (!isEditing())
        {
            for (int i = (getRowCount() - 1); i >= 0; i--)
            {
                if (isRowSelected(i))
                {
                    removeRowSelectionInterval(i, i);
                }
                else
                {
                    addRowSelectionInterval(i, i);
                }
            }
        }
    }

    /**
     * Undo is offered only when every selected row has something to undo: a new column, a modified
     * one or one marked for deletion. Selecting three rows where one is a loaded column without
     * changes returns false, as do an empty selection and an open cell edit.
     */
    boolean canUndo()
    {
        if (isEditing())
        {
            return (false);
        }

        int[] selectedRows;

        if ((selectedRows = getSelectedRows()) == null || selectedRows.length == 0)
        {
            return (false);
        }

        Column column;

        for (int rowIndex : selectedRows)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isLoaded() && !column.isModified() && !column.isMarkedForDeletion())
            {
                return (false);
            }
        }

        return (true);
    }

    /**
     * While a cell is being edited the answer depends only on whether the editor holds selected
     * text; otherwise no selected row may already be marked for deletion. canDelete applies the
     * same two rules.
     */
    boolean canCut()
    {
        if (isEditing())
        {
            JTextComponent textComponent;
            String selectedText;

            return ((textComponent = _getCurrentEditorTextComponent()) != null
                && (selectedText = textComponent.getSelectedText()) != null
                && selectedText.length() > 0);
        }

        int[] selectedRows;

        if ((selectedRows = getSelectedRows()) == null || selectedRows.length == 0)
        {
            return (false);
        }

        Column column;

        for (int rowIndex : selectedRows)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isMarkedForDeletion())
            {
                return (false);
            }
        }

        return (true);
    }

    boolean canCopy()
    {
        if (isEditing())
        {
            JTextComponent textComponent;
            String selectedText;

            return ((textComponent = _getCurrentEditorTextComponent()) != null
                && (selectedText = textComponent.getSelectedText()) != null
                && selectedText.length() > 0);
        }
        else
        {
            return (getSelectedRowCount() > 0);
        }
    }

    boolean canDelete()
    {
        if (isEditing())
        {
            JTextComponent textComponent;
            String selectedText;

            return ((textComponent = _getCurrentEditorTextComponent()) != null
                && (selectedText = textComponent.getSelectedText()) != null
                && selectedText.length() > 0);
        }

        int[] selectedRows;

        if ((selectedRows = getSelectedRows()) == null || selectedRows.length == 0)
        {
            return (false);
        }

        Column column;

        for (int rowIndex : selectedRows)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if ((column.isMarkedForDeletion()))
            {
                return (false);
            }
        }

        return (true);
    }

    /**
     * While a cell is being edited the system clipboard is checked for plain text, which the text
     * editor can paste. Otherwise the application viewer clipboard must hold at least one item
     * wrapping a ColumnBO, the form _copyColumns writes.
     */
    boolean canPaste()
    {
        if (isEditing())
        {
            ClipboardManager contents =
                ClipboardManager
                    .getContents(Toolkit.getDefaultToolkit().getSystemClipboard());
            Transferable transferable;

            return (contents != null && (transferable = contents.contents) != null && transferable
                .isDataFlavorSupported(DataFlavor.stringFlavor));
        }
        else
        {
            ClipboardManager contents =
                ClipboardManager.getContents(getViewerSupport().getClipboard());
            Transferable transferable;

            // The items flavor is read as a Vector of Transferables, and one TransferableSCItem
            // around a ColumnBO is enough; a read failure shows an error and disables paste.
            if (contents != null && (transferable = contents.contents) != null)
            {
                try
                {
                    Vector<?> items =
                        (Vector<?>)transferable
                            .getTransferData(TransferableItems.TransferableItemsFlavor);
                    Enumeration<?> e = items.elements();
                    SCItem scItem;

                    while (e.hasMoreElements())
                    {
                        transferable = (Transferable)(e.nextElement());

                        if (transferable instanceof TransferableSCItem
                            && (scItem = ((TransferableSCItem)transferable).getSCItem()) instanceof ColumnBO)
                        {
                            return (true);
                        }
                    }

                    return (false);
                }
                catch (UnsupportedFlavorException exc)
                {
                    showDetailsError(exc, getString("ERRM_CLIPBOARD_INACCESSIBLE"));
                    return (false);
                }
                catch (IOException exc)
                {
                    showDetailsError(exc, getString("ERRM_CLIPBOARD_INACCESSIBLE"));
                    return (false);
                }
            }

            return (false);
        }
    }

    boolean canShowColumnProperties()
    {
        return (getSelectedRowCount() > 0);
    }

    /**
     * The edit is stopped because sorting reorders the rows and the edited row index would then
     * belong to another column. vColIndex is a view index, which equals the model index because
     * header reordering is disabled in _init.
     */
    void sort(int vColIndex, boolean ascending)
    {
        if (isEditing())
        {
            stopCellEditing();
        }

        _model.sort(vColIndex, ascending);

        // The header is repainted so it reflects the new sort column and direction, then header
        // listeners are told both.
        _header.repaint();

        fireTableEditorSortingChanged(vColIndex, ascending);
    }

    /**
     * Starts editing without a triggering event, going through editCellAt so the row is selected
     * and the cell editor is notified.
     */
    public boolean startCellEditing(int rowIndex, int columnIndex)
    {
        return (editCellAt(rowIndex, columnIndex, (EventObject)null));
    }

    /**
     * Returns true when no cell editor exists, as after destroy; otherwise the editor decides and
     * may return false to keep editing.
     */
    public boolean stopCellEditing()
    {
        if (_cellEditor == null)
        {
            return (true);
        }
        else
        {
            return (_cellEditor.stopCellEditing());
        }
    }

    public void cancelCellEditing()
    {
        if (_cellEditor == null)
        {
            return;
        }

        _cellEditor.cancelCellEditing();
    }

    /**
     * Widens a button to the pixel width of its text plus defaultWidth while keeping its preferred
     * height; text 14 pixels wide with defaultWidth 20 gives a preferred width of 34.
     */
    void overrideEllipsisButtonWidth(AbstractButton button, int defaultWidth)
    {
        Font font = button.getFont();
        FontMetrics fontMetrics = button.getFontMetrics(font);
        int width;

        width = fontMetrics.stringWidth(button.getText());
        button.setPreferredSize(new Dimension(width + defaultWidth, button
            .getPreferredSize().height));
    }

    // table editor caret listener interface

    void addTableEditorCaretListener(ASATableEditorCaretListener listener)
    {
        // EventListenerList stores each listener paired with its class, so each fire method can
        // pick out one listener type from the shared list.
        _listeners.add(ASATableEditorCaretListener.class, listener);
    }

    void removeTableEditorCaretListener(ASATableEditorCaretListener listener)
    {
        _listeners.remove(ASATableEditorCaretListener.class, listener);
    }

    protected void fireTableEditorCaretChanged(int rowIndex, int columnIndex,
            CaretEvent causeEvent)
    {
        // getListenerList returns alternating class and listener entries, so the loop steps back
        // two at a time from the last pair and the listener added last is notified first. The
        // event is built only when the first matching listener is found and is then shared by all
        // of them.
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorCaretEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorCaretListener.class)
            {
                if (event == null)
                {
                    event =
                        new ASATableEditorCaretEvent(this, rowIndex, columnIndex,
                            causeEvent);
                }

                ((ASATableEditorCaretListener)listeners[i + 1]).caretUpdate(event);
            }
        }
    }

    // table editor value listener interface

    void addTableEditorChangeListener(ASATableEditorChangeListener listener)
    {
        _listeners.add(ASATableEditorChangeListener.class, listener);
    }

    void removeTableEditorChangeListener(ASATableEditorChangeListener listener)
    {
        _listeners.remove(ASATableEditorChangeListener.class, listener);
    }

    protected void fireTableEditorValueChanged(int rowIndex, int columnIndex,
            Object causeObject)
    {
        // Same pattern as the caret notifications, carrying the object that caused the value
        // change.
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorChangeEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorChangeListener.class)
            {
                if (event == null)
                {
                    event =
                        new ASATableEditorChangeEvent(this, rowIndex, columnIndex,
                            causeObject);
                }

                ((ASATableEditorChangeListener)listeners[i + 1]).valueChanged(event);
            }
        }
    }

    // table editor editor listener interface

    void addTableEditorEditorListener(ASATableEditorEditorListener listener)
    {
        _listeners.add(ASATableEditorEditorListener.class, listener);
    }

    void removeTableEditorEditorListener(ASATableEditorEditorListener listener)
    {
        _listeners.remove(ASATableEditorEditorListener.class, listener);
    }

    protected void fireTableEditorEditingStarted(int rowIndex, int columnIndex)
    {
        // Editing started, stopped and cancelled share one listener type and one event class and
        // differ only in the callback invoked.
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorEditorEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorEditorListener.class)
            {
                if (event == null)
                {
                    event = new ASATableEditorEditorEvent(this, rowIndex, columnIndex);
                }

                ((ASATableEditorEditorListener)listeners[i + 1]).editingStarted(event);
            }
        }
    }

    protected void fireTableEditorEditingStopped(int rowIndex, int columnIndex)
    {
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorEditorEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorEditorListener.class)
            {
                if (event == null)
                {
                    event = new ASATableEditorEditorEvent(this, rowIndex, columnIndex);
                }

                ((ASATableEditorEditorListener)listeners[i + 1]).editingStopped(event);
            }
        }
    }

    protected void fireTableEditorEditingCanceled(int rowIndex, int columnIndex)
    {
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorEditorEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorEditorListener.class)
            {
                if (event == null)
                {
                    event = new ASATableEditorEditorEvent(this, rowIndex, columnIndex);
                }

                ((ASATableEditorEditorListener)listeners[i + 1]).editingCanceled(event);
            }
        }
    }

    // table editor popup listener interface

    void addTableEditorPopupListener(ASATableEditorPopupListener listener)
    {
        _listeners.add(ASATableEditorPopupListener.class, listener);
    }

    void removeTableEditorPopupListener(ASATableEditorPopupListener listener)
    {
        _listeners.remove(ASATableEditorPopupListener.class, listener);
    }

    protected void fireTableEditorPopupMenuRequested(int rowIndex, int columnIndex,
            MouseEvent causeEvent)
    {
        // Carries the row and column under the mouse, either of which is -1 when the point lies
        // beyond the rows or columns, together with the original mouse event.
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorPopupEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorPopupListener.class)
            {
                if (event == null)
                {
                    event =
                        new ASATableEditorPopupEvent(this, rowIndex, columnIndex,
                            causeEvent);
                }

                ((ASATableEditorPopupListener)listeners[i + 1])
                    .popupMenuRequested(event);
            }
        }
    }

    // table editor header listener interface

    void addTableEditorHeaderListener(ASATableEditorHeaderListener listener)
    {
        _listeners.add(ASATableEditorHeaderListener.class, listener);
    }

    void removeTableEditorHeaderListener(ASATableEditorHeaderListener listener)
    {
        _listeners.remove(ASATableEditorHeaderListener.class, listener);
    }

    /**
     * Called from mouseReleased with the widths captured at release, after a header drag changed
     * at least one width.
     */
    protected void fireTableEditorColumnWidthsChanged(int[] columnWidths)
    {
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorHeaderEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorHeaderListener.class)
            {
                if (event == null)
                {
                    event = new ASATableEditorHeaderEvent(this, columnWidths);
                }

                ((ASATableEditorHeaderListener)listeners[i + 1])
                    .columnWidthsChanged(event);
            }
        }
    }

    /**
     * Header listeners receive both width and sorting events; this one builds the event from the
     * sorted column and direction instead of a width array.
     */
    protected void fireTableEditorSortingChanged(int vColIndex, boolean ascending)
    {
        Object[] listeners = _listeners.getListenerList();
        ASATableEditorHeaderEvent event = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ASATableEditorHeaderListener.class)
            {
                if (event == null)
                {
                    event = new ASATableEditorHeaderEvent(this, vColIndex, ascending);
                }

                ((ASATableEditorHeaderListener)listeners[i + 1]).sortingChanged(event);
            }
        }
    }

    /**
     * Disables the header together with the table; the mouse handlers also return early while the
     * table is disabled, so neither sorting nor popups happen.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // _header is null before _init assigns it and after destroy clears it.
        if (_header != null)
        {
            _header.setEnabled(enabled);
        }
    }

    /**
     * Every edit start, from keys, mouse or startCellEditing, passes through here: after JTable
     * accepts the edit the row is selected and the custom editor's startCellEditing result is
     * returned. If JTable refuses, as it does for a cell that is not editable, or the editor is
     * gone, the user hears a beep and false is returned.
     */
    public boolean editCellAt(int rowIndex, int columnIndex, EventObject event)
    {
        if (super.editCellAt(rowIndex, columnIndex, event) && _cellEditor != null)
        {
            setRowSelectionInterval(rowIndex, rowIndex); // visual feedback
            return (_cellEditor.startCellEditing(rowIndex, columnIndex));
        }
        else
        {
            Toolkit.getDefaultToolkit().beep();
            return (false);
        }
    }

    /**
     * Popup triggers are checked on both press and release because platforms differ in which of
     * the two reports isPopupTrigger.
     */
    public void mousePressed(MouseEvent event)
    {
        if (!isEnabled())
        {
            return;
        }

        Object source = event.getSource();

        if (source == this || source == _scrollPane || source == _rowHeader)
        {
            if (event.isPopupTrigger())
            {
                _handlePopupTrigger(event);
            }
        }
        else if (source == _header)
        {
            // remember the column widths to detect a resize on release

            for (int i = 0; i < 11; i++)
            {
                // The width of each of the 11 columns and the column under the pointer are saved
                // so mouseReleased can tell a resize drag from a click.
                _mousePressedWidths[i] = _columnModel.getColumn(i).getWidth();
            }
            _mousePressedColumn = _columnModel.getColumnIndexAtX(event.getX());
        }
    }

    /**
     * On the scroll pane a plain click outside the rows ends any edit and clears the selection; on
     * the header the release either reports new widths or sorts.
     */
    public void mouseReleased(MouseEvent event)
    {
        if (!isEnabled())
        {
            return;
        }

        Object source = event.getSource();

        if (source == this || source == _scrollPane || source == _rowHeader)
        {
            if (event.isPopupTrigger())
            {
                _handlePopupTrigger(event);
            }
            else if (source == _scrollPane)
            {
                // in case the user clicks below the last row in the table

                if (isEditing())
                {
                    stopCellEditing();
                }

                clearSelection();
            }
        }
        else if (source == _header)
        {
            // a resize reports the new widths, a plain click sorts the column

            for (int i = 0; i < 11; i++)
            {
                _mouseReleasedWidths[i] = _columnModel.getColumn(i).getWidth();
            }
            _mouseReleasedColumn = _columnModel.getColumnIndexAtX(event.getX());

            // Any width difference means the gesture was a resize, which is reported instead of
            // sorting. Otherwise a click that starts and ends over the same column sorts it: the
            // current sort column flips direction and any other column starts ascending, so
            // clicking an ascending column 2 sorts it descending and then clicking column 3 sorts
            // column 3 ascending.
            if (!Arrays.equals(_mousePressedWidths, _mouseReleasedWidths))
            {
                fireTableEditorColumnWidthsChanged(_mouseReleasedWidths);
            }
            else if (_mousePressedColumn == _mouseReleasedColumn)
            {
                sort(_mouseReleasedColumn,
                    _mouseReleasedColumn == _model.getSortColumn() ? !_model
                        .isAscending() : true);
            }
        }
    }

    /**
     * Clicks are ignored; sorting uses the press and release pair so that header drags can be told
     * apart.
     */
    public void mouseClicked(MouseEvent event)
    {
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    /**
     * Fills the model from the table and records its primary key. A new table gets one default
     * column that is in the primary key and not nullable, with scrolling queued until pending
     * events have run. For an existing table the primary key, its columns and the table's columns
     * are loaded, and a modify session is opened on the table and every column so later edits can
     * be detected by isModified and rolled back by cancelModify.
     */
    private void _populate()
    {
        if (!(_table.isLoaded()))
        {
            // The model is emptied first so the default column becomes row 0; reverting a new
            // table discards all earlier rows this way.
            _model.setDataVector(new Vector<Column>());

            _newColumn(true, true); // default new column

            try
            {
                _primaryKey = _table.getPrimaryKey(false);
                _primaryKeyColumns = new ArrayList<IndexColumn>();
            }
            catch (SAException exc)
            {
            }
        }
        else
        {
            try
            {
                int rowCount;

                _primaryKey = _table.getPrimaryKey(true);

                if (_primaryKey != null)
                {
                    _primaryKeyColumns = _primaryKey.getColumns(true);
                }
                else
                {
                    _primaryKeyColumns = new ArrayList<IndexColumn>();
                }

                // The columns are copied into a new Vector, so removing rows from the model does
                // not change the list returned by getColumns.
                _model.setDataVector(new Vector<Column>(_table.getColumns(true)));

                // beginModify on the table and on each loaded column starts tracking changes from
                // the loaded state, which isModified, _undoColumns and _alterColumns depend on.
                _table.beginModify();

                rowCount = getRowCount();

                for (int i = 0; i < rowCount; i++)
                {
                    ((Column)_model.getRow(i)).beginModify();
                }
            }
            catch (SAException exc)
            {
                showSAException(exc, getString("COLUMN_ERRM_LOAD_SET_FAILED"));
            }
        }
    }

    /**
     * Right-clicking the table or its row header keeps an existing multi-row selection when the
     * clicked row is part of it and otherwise selects only that row, so the popup acts on what was
     * pointed at. Right-clicking the empty scroll pane area ends any edit and clears the
     * selection. In every case popup listeners are notified.
     */
    private void _handlePopupTrigger(MouseEvent handledEvent)
    {
        int rowIndex;
        int columnIndex;
        Object source = handledEvent.getSource();
        Point point = handledEvent.getPoint();

        // Row and column come from the event point in the source component's coordinates; a point
        // beyond the rows or columns gives -1, which is passed on unchanged.
        rowIndex = rowAtPoint(point);
        columnIndex = columnAtPoint(point);

        if (source == this || source == _rowHeader)
        {
            if (isEditing())
            {
                stopCellEditing();
            }

            if (rowIndex != -1 && !isRowSelected(rowIndex))
            {
                setRowSelectionInterval(rowIndex, rowIndex);
            }
        }
        else if (source == _scrollPane)
        {
            // in case the user clicks below the last row in the table

            if (isEditing())
            {
                stopCellEditing();
            }

            clearSelection();
        }

        fireTableEditorPopupMenuRequested(rowIndex, columnIndex, handledEvent);
    }

    /**
     * Appends a new Column, selects it and opens its name cell for typing; a column placed in the
     * primary key is made not nullable and any other column nullable. When delayScrollRect is true
     * the scroll to the new row is queued with invokeLater instead of done at once, which
     * _populate uses while the editor is still being built.
     */
    private void _newColumn(boolean inPrimaryKey, boolean delayScrollRect)
    {
        if (isEditing())
        {
            stopCellEditing();
        }

        final Column column = new Column(_database, _table);

        column.setInPrimaryKey(inPrimaryKey);
        column.setNullAllowed(!inPrimaryKey);

        _model.addRow(column);

        final int newRow = getRowCount() - 1;

        requestFocusInWindow();
        setRowSelectionInterval(newRow, newRow);
        startCellEditing(newRow, 1);

        if (delayScrollRect)
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    scrollRectToVisible(getCellRect(newRow, 0, true));
                }
            });
        }
        else
        {
            scrollRectToVisible(getCellRect(newRow, 0, true));
        }
    }

    // removes empty columns before validating user input

    private boolean _validateColumns(JFrame frame)
    {
        int rowCount;
        Column column;
        String name;
        String datatype;
        String value;
        String comment;

        // Rows are scanned from the bottom so removing one does not shift rows not yet visited. A
        // row is dropped only when its name, data type, value and comment are all null or empty; a
        // row with just a data type is kept and then fails on its empty name.
        for (int rowIndex = getRowCount() - 1; rowIndex >= 0; rowIndex--)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if ((((name = column.getName()) == null || name.length() <= 0))
                && (((datatype = column.getDataType()) == null || datatype.length() <= 0))
                && (((value = column.getValue()) == null || value.length() <= 0))
                && (((comment = column.getComment()) == null || comment.length() <= 0)))
            {
                _model.removeRow(rowIndex);
            }
        }

        // With no rows left the save is refused and a fresh primary key column is added so the
        // user has a row to fill in.
        if ((rowCount = getRowCount()) == 0)
        {
            showError(frame, getString("TABLE_ERRM_NO_COLUMNS"));
            _newColumn(true, false); // default new column
            return (false);
        }

        // Duplicate names are detected by exact match, so two names differing only in letter case
        // pass. Rows marked for deletion are skipped entirely, so their names do not block a new
        // column of the same name.
        HashSet<String> hashSet = new HashSet<String>();

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isMarkedForDeletion())
            {
                continue;
            }

            if ((name = column.getName()) == null || name.length() == 0)
            {
                _handleUserError(frame, rowIndex, 1, // name cell
                    getString("COLUMN_ERRM_NAME_EMPTY"));
                return (false);
            }
            else if (hashSet.contains(name))
            {
                _handleUserError(frame, rowIndex, 1, // name cell
                    getString("COLUMN_ERRM_NAME_EXISTS"));
                return (false);
            }
            else
            {
                hashSet.add(name);
            }

            if ((datatype = column.getDataType()) == null || datatype.length() == 0)
            {
                _handleUserError(frame, rowIndex, 3, // datatype cell
                    getString("COLUMN_ERRM_DATATYPE_EMPTY"));
                return (false);
            }

            // datatype, size, and scale

            if (_builtinTypes.isBuiltinType(datatype))
            {
                // Size and scale are checked only for built-in types: a type with a width needs a
                // non-zero size, and a type that also has a scale needs a scale no larger than the
                // size. Size 5 with scale 7 stops at the scale cell, while size 10 with scale 2
                // passes.
                if (_builtinTypes.hasWidth(datatype))
                {
                    int size;

                    if ((size = column.getWidth()) == 0)
                    {
                        _handleUserError(frame, rowIndex, 4, // size cell
                            getString("ERRM_DATATYPE_SIZE_INVALID"));
                        return (false);
                    }
                    else if (_builtinTypes.hasScale(datatype))
                    {
                        int scale = column.getScale();

                        if (scale > size)
                        {
                            _handleUserError(frame, rowIndex, 5, // scale cell
                                getString("ERRM_DATATYPE_SCALE_INVALID"));
                            return (false);
                        }
                    }
                }
            }
        }

        return (true);
    }

    /**
     * Puts the user in the offending cell before showing the message, so after dismissing it they
     * can correct the value directly.
     */
    private void _handleUserError(JFrame frame, int rowIndex, int columnIndex, String msg)
    {
        requestFocusInWindow();
        setRowSelectionInterval(rowIndex, rowIndex);
        startCellEditing(rowIndex, columnIndex);
        showError(frame, msg);
    }

    /**
     * Creates a table that does not exist yet: the primary key is rebuilt from the column flags,
     * every model row becomes a table column in model order, and one create call writes both. On
     * failure the error is shown and the rows stay in the editor.
     */
    private boolean _createTable(JFrame frame)
    {
        _updatePrimaryKeyFromColumns(); // to put columns and pkey into sync

        try
        {
            _table.setColumns(new ArrayList<Column>(_model.getDataVector()));
            _table.setPrimaryKey(_primaryKey);
            _table.create();

            return (true);
        }
        catch (SAException exc)
        {
            showSAException(frame, exc, getString("TABLE_ERRM_CREATE_FAILED"));
            return (false);
        }
    }

    /**
     * Applies edits to an existing table in a fixed order: drop the primary key when a pending
     * change needs it, drop marked columns, modify changed columns, add new columns, then set the
     * primary key again. The || chain stops at the first failing step, and steps already done are
     * not undone here, so the editor can then hold a mix of saved and unsaved rows.
     */
    private boolean _alterTable(JFrame frame)
    {
        _updatePrimaryKeyFromColumns(); // to put columns and pkey into sync

        // Removing the key first lets key columns be changed or deleted; the key is set again from
        // _primaryKey at the end.
        if (_mustDropPrimaryKey())
        {
            try
            {
                // drop the primary key first
                _table.setPrimaryKey(null);
                _table.doModify();
            }
            catch (SAException exc)
            {
                showSAException(frame, exc, getString("TABLE_ERRM_DELETE_PKEY_FAILED"));
                return (false);
            }
        }

        if (!_dropColumns(frame) || !_alterColumns(frame) || !_createColumns(frame))
        {
            return (false);
        }

        try
        {
            // The primary key is re-read and a new modify session opened on the table, so the key
            // set next is applied to the table as it stands after the column changes.
            _table.getPrimaryKey(true);
            _table.beginModify();
        }
        catch (SAException exc)
        {
            showSAException(frame, exc, getString("COLUMN_ERRM_LOAD_SET_FAILED"));
            return (false);
        }

        // create the primary key

        try
        {
            _table.setPrimaryKey(_primaryKey);
            _table.doModify();

            return (true);
        }
        catch (SAException exc)
        {
            showSAException(frame, exc, getString("TABLE_ERRM_CREATE_PKEY_FAILED"));
            return (false);
        }
    }

    // rebuilds the primary key from the column model; this does not touch the
    // underlying database, it only puts the Index and Table objects into sync

    private void _updatePrimaryKeyFromColumns()
    {
        // Starts a fresh Index bound to the table's name and owner. When a previous key exists,
        // its index name, clustering and comment carry over, and so does its constraint name
        // unless Database reports it as a generated one.
        Index primaryKey = new Index(_database);

        primaryKey.setObjectName(_table.getName());
        primaryKey.setObjectOwner(_table.getOwner());
        primaryKey.setCategory((byte) 1);

        if (_primaryKey != null)
        {
            String constraintName = _primaryKey.getConstraintName();

            if (!(Database.isGeneratedConstraintName(constraintName)))
            {
                primaryKey.setConstraintName(constraintName);
            }

            primaryKey.setIndexName(_primaryKey.getIndexName());
            primaryKey.setClustered(_primaryKey.isClustered());
            primaryKey.setComment(_primaryKey.getComment());
        }

        IndexColumn primaryKeyColumn;
        Column column;
        String columnName;
        int count;
        boolean found;

        // Walks the rows in model order and edits _primaryKeyColumns in place: columns no longer
        // in the key or marked for deletion lose their entry, and key columns without an entry get
        // a new ascending one appended. Existing entries keep their position, so with the list
        // [id] and a column code newly flagged the result is [id, code].
        for (Object tmp : _model.getDataVector())
        {
            column = (Column)tmp;

            // Rows that are not minimally defined are left out whatever their flag says, so a
            // half-typed row neither adds nor removes a key column.
            if (!(column.isMinimallyDefined()))
            {
                continue;
            }

            columnName = column.getName();

            // Only the first entry with the name is removed, which is enough because an entry is
            // only added when no entry has that name.
            if (!column.isInPrimaryKey() || column.isMarkedForDeletion())
            { // remove from primary key, if there
                count = _primaryKeyColumns.size();

                for (int i = 0; i < count; i++)
                {
                    primaryKeyColumn = _primaryKeyColumns.get(i);

                    if (columnName.equals(primaryKeyColumn.getName()))
                    {
                        _primaryKeyColumns.remove(i);
                        break;
                    }
                }
            }
            else
            { // add to primary key, if not there
                found = false;

                for (IndexColumn pColumn : _primaryKeyColumns)
                {
                    if (columnName.equals(pColumn.getName()))
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    primaryKeyColumn = new IndexColumn(_database, primaryKey);

                    primaryKeyColumn.setName(columnName);
                    primaryKeyColumn.setAscending(true);

                    _primaryKeyColumns.add(primaryKeyColumn);
                }
            }
        }

        // A new table keeps the Index even with no columns, while for an existing table an empty
        // list turns the key into null, which _alterTable then sets on the table.
        if (!(_table.isLoaded()))
        {
            primaryKey.setColumns(_primaryKeyColumns);
        }
        else // table exists
        {
            if (_primaryKeyColumns.size() == 0)
            {
                primaryKey = null; // no primary key columns left
            }
            else
            {
                primaryKey.setColumns(_primaryKeyColumns);
            }
        }

        _primaryKey = primaryKey;
    }

    /**
     * Works the other way: each minimally defined row's in-primary-key flag is set to whether its
     * name appears in _primaryKeyColumns, and only rows whose flag actually changed are repainted.
     */
    private void _updateColumnsFromPrimaryKey()
    {
        int count = getRowCount();
        Column column;
        String columnName;
        boolean inPrimaryKey;
        boolean found;

        for (int rowIndex = 0; rowIndex < count; rowIndex++)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (!(column.isMinimallyDefined()))
            {
                continue;
            }

            columnName = column.getName();
            inPrimaryKey = column.isInPrimaryKey();
            found = false;

            for (IndexColumn pColumn : _primaryKeyColumns)
            {
                if (columnName.equals(pColumn.getName()))
                {
                    found = true;
                    break;
                }
            }

            if (found != inPrimaryKey)
            {
                column.setInPrimaryKey(found);
                _model.fireTableRowsUpdated(rowIndex, rowIndex);
            }
        }
    }

    /**
     * The key must be dropped when any loaded column with pending changes reports that its change
     * requires it, or when a key column is marked for deletion.
     */
    private boolean _mustDropPrimaryKey()
    {
        int count = getRowCount();
        Column column;

        for (int rowIndex = 0; rowIndex < count; rowIndex++)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if ((column.isLoaded() && column.isModified() && column
                .mustDropPrimaryKeyToModify())
                || (column.isMarkedForDeletion() && column.isInPrimaryKey()))
            {
                return (true);
            }
        }

        return (false);
    }

    /**
     * Deletes marked columns from the bottom up so removing rows does not shift those not yet
     * visited. On the first failure the failing row is selected and the method stops; columns
     * already deleted have already left the model.
     */
    private boolean _dropColumns(JFrame frame)
    {
        Column column;

        for (int rowIndex = getRowCount() - 1; rowIndex >= 0; rowIndex--)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isMarkedForDeletion())
            {
                try
                {
                    column.delete();
                    _model.removeRow(rowIndex);
                }
                catch (SAException exc)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(rowIndex, rowIndex);

                    showSAException(frame, exc,
                        format(getString("COLUMN_ERRM_DELETE_FAILED"),
                            new Object[] { column.getName()}).toString());

                    return (false);
                }
            }
        }

        return (true);
    }

    /**
     * Writes pending changes of loaded columns only; new columns are left to _createColumns, and
     * marked columns are already gone from the model by the time this runs.
     */
    private boolean _alterColumns(JFrame frame)
    {
        int count = getRowCount();
        Column column;

        for (int rowIndex = 0; rowIndex < count; rowIndex++)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isLoaded() && column.isModified())
            {
                try
                {
                    column.doModify();
                }
                catch (SAException exc)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(rowIndex, rowIndex);

                    showSAException(frame, exc,
                        format(getString("COLUMN_ERRM_MODIFY_FAILED"),
                            new Object[] { column.getName()}).toString());

                    return (false);
                }
            }
        }

        return (true);
    }

    private boolean _createColumns(JFrame frame)
    {
        int count = getRowCount();
        Column column;

        for (int rowIndex = 0; rowIndex < count; rowIndex++)
        {
            column = ((Column)(_model.getRow(rowIndex)));

            if (!(column.isLoaded()))
            {
                try
                {
                    column.create();
                    // beginModify right after create makes the new column behave like a loaded
                    // one, so later edits in this editor are tracked from its created state.
                    column.beginModify();
                }
                catch (SAException exc)
                {
                    requestFocusInWindow();
                    setRowSelectionInterval(rowIndex, rowIndex);

                    showSAException(frame, exc,
                        format(getString("COLUMN_ERRM_CREATE_FAILED"),
                            new Object[] { column.getName()}).toString());

                    return (false);
                }
            }
        }

        return (true);
    }

    /**
     * Null when no cell editor exists; callers treat that as no text to act on.
     */
    private JTextComponent _getCurrentEditorTextComponent()
    {
        return (_cellEditor != null ? _cellEditor.getTextComponent() : null);
    }

    /**
     * Reverts the selected rows from the bottom up so removing a new row does not shift selected
     * rows still to be visited. New columns are removed, marked columns are unmarked and changed
     * columns are rolled back, each kept column getting a fresh modify session; loaded rows
     * without changes are left alone. The result is always true.
     */
    private boolean _undoColumns()
    {
        int[] selectedRows = getSelectedRows();
        int rowIndex;
        Column column;

        for (int i = selectedRows.length - 1; i >= 0; i--)
        {
            rowIndex = selectedRows[i];
            column = ((Column)(_model.getRow(rowIndex)));

            if (!(column.isLoaded()))
            {
                _model.removeRow(rowIndex);
            }
            else if (column.isMarkedForDeletion())
            {
                column.setMarkedForDeletion(false);
                column.beginModify();

                _model.fireTableRowsUpdated(rowIndex, rowIndex);
            }
            else if (column.isModified())
            {
                // cancelModify returns the column to the state its session started from, and
                // beginModify starts tracking again from there.
                column.cancelModify();
                column.beginModify();

                _model.fireTableRowsUpdated(rowIndex, rowIndex);
            }
        }

        return (true);
    }

    /**
     * Copies the selected columns to two clipboards: the viewer clipboard receives duplicates
     * wrapped as ColumnBO items, which _pasteColumns reads back, and the system clipboard receives
     * their scripts joined into one string. The viewer clipboard is written first, and if it fails
     * the system clipboard is not touched; any false result keeps cut from deleting.
     */
    private boolean _copyColumns(JFrame frame)
    {
        int[] selectedRows = getSelectedRows();
        Column copyColumn;
        TransferableItems items = new TransferableItems();
        StringBuilder scriptBuilder = new StringBuilder(512);
        ColumnBO transferrableColumnBO;

        try
        {
            for (int rowIndex : selectedRows)
            {
                // put a duplicate of each selected column on the clipboard

                copyColumn = ((Column)(_model.getRow(rowIndex))).duplicate();
                copyColumn.setDatabase(_table.getDatabase());
                copyColumn.setTable(_table);

                transferrableColumnBO = new ColumnBO(_tableBO, copyColumn);

                items.addTransferable(new TransferableSCItem(transferrableColumnBO));
                scriptBuilder.append(transferrableColumnBO.getItemScript());
            }

            if (!ClipboardManager.setContents(getViewerSupport().getClipboard(), items,
                null))
            {
                showError(frame, getString("ERRM_CLIPBOARD_INACCESSIBLE"));
                return (false);
            }

            StringSelection selection = new StringSelection(scriptBuilder.toString());

            if (!ClipboardManager.setContents(Toolkit.getDefaultToolkit()
                .getSystemClipboard(), selection, selection))
            {
                showError(frame, getString("ERRM_CLIPBOARD_INACCESSIBLE"));
                return (false);
            }

            return (true);
        }
        catch (SAException exc)
        {
            showDetailsError(frame, exc, getString("ERRM_COPY_FAILED"));
            return (false);
        }
    }

    /**
     * An existing table must keep at least one loaded column unselected, and a new table at least
     * one row unselected; with loaded columns A and B and new column C, selecting A and B is
     * refused even though C would remain. Columns that pass are handled bottom up so indices stay
     * valid.
     */
    private boolean _deleteColumns(JFrame frame)
    {
        int[] selectedRows = getSelectedRows();

        if (_table.isLoaded())
        { // don't delete 'all' existing columns
            boolean existingColumnsNotSelected = false;
            int rowCount = getRowCount();

            for (int row = 0; row < rowCount; row++)
            {
                if ((((Column)(_model.getRow(row))).isLoaded()) && !(isRowSelected(row)))
                {
                    existingColumnsNotSelected = true;
                    break;
                }
            }

            if (!existingColumnsNotSelected)
            {
                showError(frame, getString("TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS"));
                return (false);
            }
        }
        else
        {
            if (selectedRows.length == getRowCount())
            { // don't delete 'all' new columns
                showError(frame, getString("TABLE_ERRM_NO_COLUMNS"));
                return (false);
            }
        }

        int rowIndex;
        Column column;

        for (int i = selectedRows.length - 1; i >= 0; i--)
        {
            rowIndex = selectedRows[i];
            column = ((Column)(_model.getRow(rowIndex)));

            if (column.isLoaded())
            {
                // Edits made before marking are dropped, so undoing the mark later restores the
                // column's loaded state; the row stays visible until save removes it.
                column.cancelModify();
                column.setMarkedForDeletion(true);

                _model.fireTableRowsUpdated(rowIndex, rowIndex);
            }
            else
            {
                _model.removeRow(rowIndex);
            }
        }

        return (true);
    }

    /**
     * Pastes every ColumnBO found on the viewer clipboard as a renamed copy at the end of the
     * table, skipping other items, then replaces the selection with the pasted rows. A failure on
     * one column shows its own message and the rest are still pasted; a failure to read the
     * clipboard shows an error and leaves the selection as it was.
     */
    private boolean _pasteColumns(JFrame frame)
    {
        ClipboardManager contents =
            ClipboardManager.getContents(getViewerSupport().getClipboard());
        java.awt.datatransfer.Transferable transferable;

        // An empty viewer clipboard makes paste return false without any message.
        if (contents == null || (transferable = contents.contents) == null)
        {
            return (false);
        }

        ArrayList<Integer> pastedRows = new ArrayList<Integer>();
        ObjectRef rowIndexRef = new ObjectRef();
        Integer rowIndex;

        try
        {
            Vector<?> items =
                (Vector<?>)transferable
                    .getTransferData(TransferableItems.TransferableItemsFlavor);
            Enumeration<?> e = items.elements();
            SCItem scItem;

            while (e.hasMoreElements())
            {
                transferable = (java.awt.datatransfer.Transferable)(e.nextElement());

                if (!(transferable instanceof TransferableSCItem))
                {
                    continue;
                }
                if (!((scItem = ((TransferableSCItem)transferable).getSCItem()) instanceof ColumnBO))
                {
                    continue;
                }

                // Clearing the reference before each call keeps a previous column's index from
                // being recorded again when this paste fails.
                rowIndexRef.object = null;

                // pasteColumn adds a renamed duplicate of the column to the model
                // and returns its row index through the reference

                if (pasteColumn(frame, (ColumnBO)scItem, rowIndexRef)
                    && (rowIndex = (Integer)rowIndexRef.object) != null)
                {
                    pastedRows.add(rowIndex);
                }
            }
        }
        catch (UnsupportedFlavorException exc)
        {
            showDetailsError(exc, getString("ERRM_PASTE_FAILED"));
            return (false);
        }
        catch (IOException exc)
        {
            showDetailsError(exc, getString("ERRM_PASTE_FAILED"));
            return (false);
        }

        clearSelection();

        int index;
        int count = pastedRows.size();

        for (int i = 0; i < count; i++)
        {
            index = pastedRows.get(i);
            addRowSelectionInterval(index, index);
        }

        return (true);
    }

    /**
     * Produces a name for a pasted copy: a trailing copy suffix, optionally followed by _n, is
     * stripped to get the root, and the root is returned if no row uses it, then root plus suffix,
     * otherwise root plus suffix plus _ and one more than the highest number found. With suffix S
     * and rows price, priceS and priceS_2, pasting price or priceS yields priceS_3; null or empty
     * input returns null.
     */
    private String _generateDuplicateColumnName(String columnName)
    {
        if (columnName == null || columnName.length() == 0)
        {
            return (null);
        }

        boolean columnNameUsed = false;
        boolean copyNameUsed = false;
        int suffixNumber = 0;

        // strip an existing copy suffix to get the root name

        Matcher matcher = REGEX_SUFFIX.matcher(columnName);
        String rootColumnName;

        if (matcher.find())
        {
            rootColumnName = columnName.substring(0, matcher.start());
        }
        else
        {
            rootColumnName = columnName;
        }

        String copyColumnName = rootColumnName + getString("SUBT_COPY_SUFFIX");
        int copyColumnNameLength = copyColumnName.length();
        int rowCount = getRowCount();
        Column existingColumn;
        String existingColumnName;

        // Exact matches are case-sensitive while the numbered form is matched ignoring case; a
        // numbered name needs at least one character after the underscore, and endings that are
        // not an integer are ignored.
        for (int row = 0; row < rowCount; row++)
        {
            existingColumn = ((Column)(_model.getRow(row)));

            if ((existingColumnName = existingColumn.getName()) == null)
            {
                continue;
            }

            if (existingColumnName.equals(rootColumnName))
            {
                columnNameUsed = true;
            }
            else if (existingColumnName.equals(copyColumnName))
            {
                copyNameUsed = true;
            }
            else if ((existingColumnName.length() >= copyColumnNameLength + 2)
                && (existingColumnName.regionMatches(true, 0, copyColumnName, 0,
                    copyColumnNameLength))
                && (existingColumnName.charAt(copyColumnNameLength) == '_'))
            {
                try
                {
                    suffixNumber =
                        max(suffixNumber, parseInt(existingColumnName
                            .substring(copyColumnNameLength + 1)));
                }
                catch (NumberFormatException exc)
                {
                }
            }
        }

        if (!columnNameUsed)
        {
            return (rootColumnName);
        }
        else if (!copyNameUsed)
        {
            return (copyColumnName);
        }
        else
        {
            suffixNumber++;

            StringBuilder duplicateNameBuilder =
                new StringBuilder(copyColumnName).append('_').append(suffixNumber);

            return (duplicateNameBuilder.toString());
        }
    }
}
