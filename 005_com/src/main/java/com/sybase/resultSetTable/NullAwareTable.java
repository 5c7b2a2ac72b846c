package com.sybase.resultSetTable;

import com.sybase.central.editor.SCEditor;
import com.sybase.util.Dbg;
import com.sybase.util.JREUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.WeakHashMap;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 *  Table over a result set that shows NULL and DEFAULT values with
 *  configurable display strings.
 */
public class NullAwareTable
    extends JTable
    implements MouseListener {

  protected static ClipboardOwner _defaultClipboardOwner = null;
  private static final String DEFAULT_NULL_DISPLAY_STRING = "(NULL)";
  private static final String DEFAULT_VALUE_DISPLAY_STRING = "(DEFAULT)";
  private String _nullDisplayString = DEFAULT_NULL_DISPLAY_STRING;
  private String _defaultValueDisplayString = DEFAULT_VALUE_DISPLAY_STRING;
  private ResultSetTableModel _model;
  private ResultSetTable _resultSetTable = null;
  private TableCellRenderer[] _renderers;
  protected boolean _updateRequired = false;
  protected boolean _insertRequired = false;
  protected boolean _editingArmed = false;
  protected int _editingRow = -1;
  protected int _lastEditedRow = -1;
  protected int _lastEditedColumn = -1;
  protected int _fontType = 0;
  protected Font _customFont = null;
  private boolean _useHyphensForUUID = true;
  private boolean _sortable = false;
  private int _sortedColumn = 0;
  private boolean _showHeaderToolTips = true;
  private boolean _mouseEditCancelled = false;
  private boolean _ignoreRemoveEditor = false;
  private boolean _editable = true;
  protected ClipboardFormat _clipboardFormat = new ClipboardFormat();

  protected JTableHeader createDefaultTableHeader() {
    return new NullAwareTableHeader(this);
  }

  /**
   *  Constructor
   *
   *  @param  table  The result set table
  */
  NullAwareTable(ResultSetTable table) {
    super();

    _resultSetTable = table;

    // Reordering stays off so that a view column index always equals the model column index;
    // getCellRenderer, getCellEditor, formatRow and ColumnWidthInfo all index the model with view
    // columns and rely on this.
    getTableHeader().setReorderingAllowed(false);
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setEditable(true);

    // Each default binding is unregistered first so only the listener registered here handles the
    // key.
    KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    unregisterKeyboardAction(keystroke);
    registerKeyboardAction(
            new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        int row = getSelectedRow();
        int column = getSelectedColumn();

        if (row != -1) {
          if (column == -1) {
            column = 0;
          }
          // F2 starts a row edit only when a row is selected.
          _resultSetTable.beginEdit();
        }
      }
    },
        keystroke,
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    unregisterKeyboardAction(keystroke);
    registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Enter finishes the edit instead of moving to the next row.
        enterKeyPressed();
      }
    },
        keystroke,
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    unregisterKeyboardAction(keystroke);

    registerKeyboardAction(
            new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Escape has an effect only while a cell editor is open.
        if (isEditing()) {
          // Cancel the editor.
          _resultSetTable.fireCancelEvent();
        }
      }
    },
        keystroke,
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // TAB and shift-TAB share one action, with the direction taken from the SHIFT modifier.
    // Outside editing, TAB does nothing.
    ActionListener tabAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (isEditing()) {
          boolean backwards =
              ( (e.getModifiers() & InputEvent.SHIFT_MASK) != 0);
          notifyEditorTab(backwards);
        }
      }
    };
    keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
    unregisterKeyboardAction(keystroke);
    registerKeyboardAction(tabAction,
                           keystroke,
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
    unregisterKeyboardAction(keystroke);
    registerKeyboardAction(tabAction,
                           keystroke,
                           JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // default renderers per value class
    setDefaultRenderer(byte[].class, new BinaryCellRenderer());
    setDefaultRenderer(Date.class, new DateCellRenderer());
    setDefaultRenderer(Time.class, new TimeCellRenderer());
    setDefaultRenderer(Timestamp.class, new TimestampCellRenderer());
    setDefaultRenderer(Number.class, new NumericCellRenderer());
    setDefaultRenderer(Object.class, new TextCellRenderer());

    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    setSelectionModel(new VetoableListSelectionModel());

    getTableHeader().addMouseListener(this);
    getTableHeader().setDefaultRenderer(
        new NullAwareTableHeaderRenderer(this));
  }

  int getSortedColumn() {
    return _sortedColumn;
  }

  void clearSortIndicator() {
    // 0 means no column is sorted.
    _sortedColumn = 0;
    getTableHeader().revalidate();
    getTableHeader().repaint();
  }

  void showHeaderToolTips(boolean enable) {
    _showHeaderToolTips = enable;
  }

  boolean isShowingHeaderToolTips() {
    return _showHeaderToolTips;
  }

  void enterKeyPressed() {
    stopEditing();
  }

  void setSortable(boolean sortable) {
    _sortable = sortable;
  }

  boolean isSortable() {
    return _sortable;
  }

  /**
   *  column width change; keeps the editor in place meanwhile.
   *
   *  @param  e       Notice of the change.
  */
  public void columnMarginChanged(ChangeEvent e) {
    // The flag turns every removeEditor call during the resize into a no-op, so the cell editor
    // survives dragging a column border. It is reset right after.
    _ignoreRemoveEditor = true;
    super.columnMarginChanged(e);
    _ignoreRemoveEditor = false;
  }

  /**
   *  Calls the superclass and then requests focus.
  */
  public void removeEditor() {
    // While a column width change is in progress the editor is kept. Otherwise focus goes back to
    // the table once the editor is gone.
    if (!_ignoreRemoveEditor) {
      super.removeEditor();
      requestFocusInWindow();
    }
  }

  /**
   *  Tells the editor about a <TAB> traversal .
   *
   *  @param  backward  Whether it's a shift-TAB.
  */
  void notifyEditorTab(boolean backward) {
    // Row and column are read before editingStopped, because stopping the editor clears the
    // editing indices.
    int row = getEditingRow();
    int column = getEditingColumn();
    int n_cols = getColumnCount();

    editingStopped(new ChangeEvent(this));

    // Wraps within the same row. With 5 columns, TAB from column 4 goes to 0, and shift-TAB from 0
    // goes to 4.
    if (!backward) {
      if (++column == n_cols) {
        column = 0;
      }
    }
    else {
      if ( --column == -1) {
        column = n_cols - 1;
      }
    }
    startEditing(row, column);
  }

  void setResultSet(Connection conn,
                    ResultSet rs,
                    int ct,
                    String owner,
                    String table,
                    WorkerThread worker) {
    // The header listener is removed during the swap and added again afterwards, so exactly one
    // registration remains.
    getTableHeader().removeMouseListener(this);
    ResultSetTableModel oldModel = _model;

    _model = new ResultSetTableModel(this, conn, rs, ct);
    _model.setOwnerAndTableNames(owner, table);
    setModel(_model);

    if (worker == null) {
      worker = DefaultWorkerThread.create(_resultSetTable);
    }
    _model.setWorkerThread(worker);

    // The old model is destroyed only after the new one is installed, so the table never refers to
    // a destroyed model.
    if (oldModel != null) {
      oldModel.destroy();
    }
    ( (JTableHeader) getTableHeader()).addMouseListener(this);
    getTableHeader().setDefaultRenderer(
        new NullAwareTableHeaderRenderer(this));
  }

  void setResultSet(Connection conn,
                    ScrollableResultSet rs,
                    WorkerThread worker) {
    getTableHeader().removeMouseListener(this);
    ResultSetTableModel oldModel = _model;

    // A truncation length of 0 means the default cap of 32768, applied both to CLOB characters and
    // to BLOB bytes.
    int truncLen = _resultSetTable.getTruncationLength();
    if (truncLen == 0) {
      truncLen = 32768;
    }
    rs.setMaxClobCharacters(truncLen);
    rs.setMaxBlobBytes(truncLen);

    _model = new ResultSetTableModel(this, conn, rs);
    _model.setOwnerAndTableNames(null, null);
    setModel(_model);

    if (worker == null) {
      worker = DefaultWorkerThread.create(_resultSetTable);
    }
    _model.setWorkerThread(worker);

    if (oldModel != null) {
      oldModel.destroy();
    }

    // Widths are computed only when the row count is known or cached widths match these columns.
    if ( (rs.getRowCount() != -1) ||
        (ColumnWidthInfo.getColumnWidthInfo(conn, this) != null)) {
      setInitialColumnWidths(conn);
    }

    ( (JTableHeader) getTableHeader()).addMouseListener(this);
    getTableHeader().setDefaultRenderer(
        new NullAwareTableHeaderRenderer(this));
  }

  private void dbgPrintModelMetaData() {
  }

  /**
   *  Gets the still open result set.
  */
  public ResultSet getResultSet() {
    if (_model == null) {
      return null;
    }
    return _model.getResultSet();
  }

  /**
   *  Refreshes the displayed data after the truncation length changed.
  */
  void notifyTruncationLengthChanged(int newLen) {
    TableModel model = getModel();
    if (model instanceof AbstractTableModel) {
      ( (AbstractTableModel) model).fireTableDataChanged();
    }
  }

  /**
   *  Sets the initial column widths, from the widths cached for the
   *  connection if they match, otherwise from the rendered values.
   *
   *  @param  conn  connection object for the table.
  */
  void setInitialColumnWidths(Connection conn) {

    ColumnWidthInfo info;
    info = ColumnWidthInfo.getColumnWidthInfo(conn, this);
    if (info != null) {
      info.setColumnWidths(this);
      return;
    }

    // Sizing samples only about one screenful of rows. For example, a viewport height of 400 with
    // a row height of 16 gives 25 rows, capped by the row count and raised to 10 when the table
    // has at least 10 rows.
    TableColumnModel columnModel = getColumnModel();
    int numColumns = _model.getColumnCount();
    Dimension d = getPreferredScrollableViewportSize();
    int rowHeight = getRowHeight();
    int maxRowsToBuffer = d.height / rowHeight;
    int maxRows = getRowCount();

    if (maxRows < maxRowsToBuffer) {
      maxRowsToBuffer = maxRows;
    }
    if ( (maxRowsToBuffer < 10) && (maxRows >= 10)) {
      maxRowsToBuffer = 10;
    }

    for (int c = 0; c < numColumns; c++) {
      TableColumn tableColumn = columnModel.getColumn(c);
      TableCellRenderer headerRenderer = JREUtils.getTableCellRenderer(this, c);
      int width =
          headerRenderer
          .getTableCellRendererComponent(null,
                                         tableColumn.getHeaderValue(),
                                         false,
                                         false,
                                         0, c).getPreferredSize().width;

      // Every column is at least as wide as the NULL display string, so "(NULL)" never gets
      // clipped.
      int minWidth =
          headerRenderer
          .getTableCellRendererComponent( (JTable) null,
                                         _nullDisplayString,
                                         false,
                                         false, 0, c).getPreferredSize().width;

      width = Math.max(width, minWidth);

      for (int r = 0; r < maxRowsToBuffer; r++) {
        TableCellRenderer renderer = getCellRenderer(r, c);

        Object value = _model.getValueAt(r, c);

        // Once a null value is met, sampling is limited to 10 rows, or fewer if the table has
        // fewer, and it stops if that limit is already passed.
        if (value == null) {
          maxRowsToBuffer = Math.min(getRowCount(), 10);
          if (r >= maxRowsToBuffer) {
            break;
          }
        }

        Component comp = renderer.getTableCellRendererComponent(this,
            value,
            false,
            false,
            r,
            c);

        int colWidth = comp.getPreferredSize().width;

        width = Math.max(width, colWidth);
      }
      // Adds 20 pixels of padding to the widest header or value found.
      tableColumn.setPreferredWidth(width + 20);
    }

    sizeColumnsToFit( -1);
  }

  /**
   *  Remembers the column widths and releases the model.
  */
  void destroy() {
    // Widths are saved per connection before the model is dropped, so the next table on the same
    // connection with the same columns reuses them.
    if (_model != null) {
      ColumnWidthInfo.create(_model.getConnection(), this);

      getTableHeader().removeMouseListener(this);

      // Create a dummy model for our table. It has no columns and no rows.

      AbstractTableModel nullModel = new AbstractTableModel() {
        public int getRowCount() {
          return 0;
        }

        public int getColumnCount() {
          return 0;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
          return null;
        }
      };

      // The empty model is installed before the real one is destroyed, so repaints never reach a
      // destroyed model.
      setModel(nullModel);

      _model.destroy();
      _model = null;
    }
    // After destroy, _resultSetTable is null; fireNotificationEvent and
    // fireSQLExecutedNotificationEvent check for this.
    _nullDisplayString = null;
    _resultSetTable = null;
    _renderers = null;
  }

  void setEditable(boolean value) {
    _editable = value;
  }

  boolean isEditable() {
    // False without a model or when the model is read-only; otherwise the table's own flag
    // decides.
    return (_model != null) && _model.isEditable() ? _editable : false;
  }

  int deleteRows() throws SQLException {
    int[] rows = getSelectedRows();

    // handle the special case where you're inserting a new row,
    // so you can't delete it from the result set.  But canceling
    // the insert can be effectively turned into a delete, since
    // you don't have your row with the result set anymore.
    if ( (rows.length > 0) && _model.isInserting() &&
        isRowSelected(_model.getInsertRow())) {
      cancelChanges();
      rows = getSelectedRows();
    }

    int count = rows.length > 0 ? _model.deleteRows(rows) : 0;

    return count;
  }

  /**
   * The flags are cleared only after updateRow returns. If it throws, the row stays pending.
   */
  int update(int rowNumber) throws SQLException {
    int count = _model.updateRow(rowNumber);
    _editingArmed = false;
    _updateRequired = false;
    return count;
  }

  /**
   *  Resumes editing at the last edited cell.
  */
  void resumeUpdate() {
    // Falls back to row 0 and column 0 when nothing has been edited yet.
    int rowIndex = getLastEditedRow();
    if (rowIndex == -1) {
      rowIndex = 0;
    }

    int colIndex = getLastEditedColumn();
    if (colIndex == -1) {
      colIndex = 0;
    }

    editCellAt(rowIndex, colIndex);
    _updateRequired = true;
  }

  /**
   * Row -1 means "after the selected row": with row 3 selected the insert goes at 4, and with no
   * selection -2 is passed to the model. The model answers -1 when no insert row was made, and
   * then editing is disarmed again.
   */
  void startInsert(int row) {
    int insertRow = row;
    if (insertRow == -1) {
      insertRow = getSelectedRow();
      if (insertRow == -1) {
        insertRow = -2;
      }
      else {
        insertRow++;
      }
    }

    // Armed before the model call and before clearSelection, so that the selection model and
    // isCellEditable see an insert in progress.
    _editingArmed = true;
    insertRow = _model.startInsert(insertRow);
    if (insertRow != -1) {
      // this will also stop our current editor - if any...
      clearSelection();

      setEditingRow(insertRow);
      _editingRow = insertRow;

      scrollRectToVisible(getCellRect(insertRow, 0, true));

      boolean success = false;
      int count = getModel().getColumnCount();
      // Opens the editor on the first column that accepts one. With no editable column the insert
      // row stays without an editor.
      for (int i = 0; i < count; i++) {
        setEditingColumn(i);

        // once we get one, then keep it and don't ask for any more.
        success = editCellAt(insertRow, i);
        if (success) {
          break;
        }
      }
    }
    else {
      _editingArmed = false;
    }
  }

  void setNullDisplayString(String nullDisplay) {
    // Null restores the default text. The data-changed event repaints cells that show it.
    if (nullDisplay == null) {
      _nullDisplayString = DEFAULT_NULL_DISPLAY_STRING;
    }
    else {
      _nullDisplayString = nullDisplay;
    }
    if (_model != null) {
      _model.fireTableDataChanged();
    }
  }

  String getNullDisplayString() {
    return _nullDisplayString;
  }

  void setDefaultValueDisplayString(String s) {
    if (s == null) {
      _defaultValueDisplayString = DEFAULT_VALUE_DISPLAY_STRING;
    }
    else {
      _defaultValueDisplayString = s;
    }
    if (_model != null) {
      _model.fireTableDataChanged();
    }
  }

  String getDefaultValueDisplayString() {
    return _defaultValueDisplayString;
  }

  public void createDefaultColumnsFromModel() {
    // The renderer cache is rebuilt to the new column count whenever columns are recreated, so
    // renderers from a previous model are not reused.
    _renderers = new TableCellRenderer[getModel().getColumnCount()];
    super.createDefaultColumnsFromModel();
  }

  public TableCellRenderer getCellRenderer(int row, int column) {

    // Renderers are created lazily and cached per column.
    if (_renderers[column] == null) {
      int dataType = _model.getColumnType(column);
      int prec;
      int scale;
      TableCellRenderer renderer = null;

      switch (dataType) {
        case Types.BIT:
          renderer = new BitCellRenderer();
          break;

            // handles both Binary and UUID datatypes
          case Types.VARBINARY:
            // A VARBINARY column whose type name is uniqueidentifier is shown as a UUID; other
            // VARBINARY columns use the renderer for their column class.
            String typeName = _model.getColumnTypeName(column);
            if (typeName != null &&
                typeName.equalsIgnoreCase("uniqueidentifier")) {
              renderer = new UniqueIdentifierRenderer(_useHyphensForUUID);
              break;
            }
            renderer = getDefaultRenderer(getColumnClass(column));
            break;
      case Types.NUMERIC:
      case Types.DECIMAL:
        // Exact numerics keep their precision and scale for display.
        prec = _model.getColumnPrecision(column);
        scale = _model.getColumnScale(column);
        renderer = new NumericCellRenderer(prec, scale);
        break;

          case Types.FLOAT:
          case Types.DOUBLE:
            renderer = new NumericCellRenderer(dataType);
            break;

      case Types.REAL:
        renderer = new NumericCellRenderer(dataType);
        break;

      default:
        renderer = getDefaultRenderer(getColumnClass(column));
        break;
    }
    _renderers[column] = renderer;
  }
  return _renderers[column];
}

/**
 *  Returns true if the cell at <code>rowIndex</code> and
 *  <code>columnIndex</code> is editable.  Otherwise, invoking
 *  <code>setValueAt</code> on the cell will have no effect.
 *  <p>
 *  Note: The column is specified in the table view's display
 *        order, and not in the <code>TableModel</code>'s column
 *        index order.  This is an important distinction because
 *        as the user rearranges the columns in the table,
 *        the column at a given index in the view will change.
 *        Meanwhile the user's actions never affect the model's
 *        column ordering.
 *
 *  @param  rowIndex     the row whose value is to be looked up
 *  @param  columnIndex  the column whose value is to be looked up
 *  @return true if the cell is editable.
 *  @see setValueAt
 */
public boolean isCellEditable(int rowIndex, int columnIndex) {
  return (_editable && (_model != null) && _model.isEditable() &&
      _editingArmed && _model.isCellEditable(rowIndex, columnIndex));
}

boolean isInserting() {
  return (_model != null) && _model.isInserting();
}

/**
 * The same ordering as update: a failed insert leaves the insert pending.
 */
void insert() throws SQLException {
  _model.insert();
  _insertRequired = false;
  _editingArmed = false;
}

/**
 * Re-selecting the row being edited is always allowed. Any other row first tries to stop editing,
 * and is refused while the model still has an update or insert open.
 */
boolean canSelectionChange(int row) {
  if (_editable && (_model != null) && _model.isEditable()) {
    if (row == _editingRow) {
      return true;
    }

        stopEditing();
      }
      if (_model.isEditing() || _model.isInserting()) {
        return false;
      }
      _updateRequired = false;
      _insertRequired = false;
      _editingArmed = false;
      return true;
    }

    /**
     * Editing is armed before the isCellEditable check, because that check requires the armed
     * flag. A cell that is not editable gives a beep.
     */
    void startEditing(int row, int column) {
      scrollRectToVisible(getCellRect(row, column, true));
      _editingArmed = true;
      if (isCellEditable(row, column)) {
        setRowSelectionInterval(row, row);
        setColumnSelectionInterval(column, column);
        setEditingRow(row);
        setEditingColumn(column);
        _editingRow = row;
        editCellAt(row, column, null);
      }
      else {
        Toolkit.getDefaultToolkit().beep();
      }
    }

    /**
     *  Starts editing the cell at <code>row</code> and <code>column</code>,
     *  unless an editor on another row is running and cannot be stopped.
     *  On success the row is selected and the editor component gets the focus.
     *
     *  @param  row     the row to be edited
     *  @param  column  the column to be edited
     *  @return false if for any reason the cell cannot be edited, or if the
     *  indices are invalid
     *  @see editCellAt
     */
    public boolean editCellAt(int row, int column,
                              java.util.EventObject event) {
      // don't start up a new editor while an editor is already running
      if (isEditing() && (_lastEditedRow != row) && !stopEditing()) {
        // Remembers that a mouse click was refused, so the selection change from that same click
        // is swallowed once by the selection model.
        _mouseEditCancelled = false;
        if (event instanceof MouseEvent) {
          _mouseEditCancelled = true;
        }
        return false;
      }
      _lastEditedRow = row;
      _lastEditedColumn = column;

      boolean editing = super.editCellAt(row, column, event);
      if (editing) {
        setRowSelectionInterval(row, row);
        Component comp = getEditorComponent();
        if (comp != null) {
          if (comp instanceof javax.swing.text.JTextComponent) {
            ( (javax.swing.text.JTextComponent) comp).selectAll();
          }
          comp.requestFocusInWindow();
        }
      }
      return editing;
    }

    int getLastEditedRow() {
      return _lastEditedRow;
    }

    int getLastEditedColumn() {
      return _lastEditedColumn;
    }

    /**
     * Stops the cell editor first so its value reaches setValueAt and the model. A dirty row then
     * raises an update event, and a clean one is cancelled.
     */
    boolean stopEditing() {
      if (isEditing()) {
        editingStopped(new ChangeEvent(this));
      }
      if (_model.isEditing()) {
        _updateRequired = _model.isEditRowDirty();
        editingStopped(new ChangeEvent(this));
        if (_updateRequired) {
          _resultSetTable.fireUpdateEvent(_model.getUpdateRow());
        }
        else {
          cancelChanges();
        }
      }
      else if (_insertRequired) {
        _resultSetTable.fireInsertEvent(_model.getInsertRow());
      }

      // true means the updates and inserts are all done.
      return !_insertRequired && !_updateRequired;
    }

    /**
     *  cancel edit in the model if we're in edit mode.
    */
    void cancelChanges() {
      // The row is saved before cancelling, because cancelling resets the editing state. A
      // cancelled insert removes its row, so the row above is selected, e.g. 5 gives 4 and 0 stays
      // 0.
      int row = _editingRow;
      if (isEditing()) {
        editingCanceled(new ChangeEvent(this));
      }
      if (_model.isEditing()) {
        _model.cancelUpdate();
      }
      else if (_model.isInserting()) {
        _model.cancelInsertion();
        if ( --row < 0) {
          row = 0;
        }
      }

      // With no editing row (-1), or one past the end, the selection is left as is.
      if (row >= 0 && row < getRowCount()) {
        setRowSelectionInterval(row, row);
      }

      _insertRequired = false;
      _updateRequired = false;
      _editingArmed = false;
      _editingRow = -1;

      fireNotificationEvent(6);
    }

    /**
     *  marks the row as needing an update or an insert.
     *
     *  Sets the value for the cell in the column whose row and
     *  column index is <code>rowIndex</code> and
     *  <code>columnIndex</code> to <code>value</code>.
     *  <p>
     *  Note: The column is specified in the table view's display
     *        order, and not in the <code>TableModel</code>'s column
     *        index order.  This is an important distinction because
     *        as the user rearranges the columns in the table,
     *        the column at a given index is the view will change.
     *        Meanwhile the user's actions never affect the model's
     *        column ordering.
     *
     *  @param  value        the new value.
     *  @param rowIndex     the row whose value is to be looked up
     *  @param columnIndex  the column whose value is to be looked up
     *  @see getValueAt  @see isCellEditable
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
      // The first value stored marks the row as needing an update or insert. Which one depends on
      // the model's mode, with update taking priority.
      super.setValueAt(value, rowIndex, columnIndex);

      if (!_updateRequired && _model.isEditing()) {
        _updateRequired = true;
      }
      else if (!_insertRequired && _model.isInserting()) {
        _insertRequired = true;
      }
    }

    /**
     *  recreate the default editors built into the parent class to handle the
     *  special types.
    */
    protected void createDefaultEditors() {
      super.createDefaultEditors();

      setDefaultEditor(Time.class, new TimeCellEditor());
      setDefaultEditor(Date.class, new DateCellEditor());
      setDefaultEditor(Timestamp.class, new TimestampCellEditor());
      setDefaultEditor(Number.class, new NumericCellEditor());

      setDefaultEditor(Boolean.class, new BitCellEditor());
      setDefaultEditor(byte[].class, new BinaryCellEditor());
      setDefaultEditor(Object.class, new TextCellEditor());
    }

    /**
     *  create a new editor object for the type of value we know about.
     *
     *  Returns an editor to use when a cell is edited.  The editor can be
     *  different for different cells.
     *  The default is to return the editor which has been
     *  registered for the <code>Object</code> class, but if you want a default
     *  cell editor for a particular column you can use the column class.
     *
     *  @param row  the cell's row; can be used to find a special editor
     *  @param col  the cell's column class; used to find the editor
     *  @return the editor for this cell
    **/
    public TableCellEditor getCellEditor(int row, int col) {
      TableCellEditor editor;

      // UUID columns get a new editor on every call; all others use the editor registered for the
      // column class.
      if (_model.getColumnTypeName(col).equalsIgnoreCase("uniqueidentifier")) {
        editor = new UniqueIdentifierEditor(_useHyphensForUUID);
      }
      else {
        editor = super.getCellEditor(row, col);
      }

      return editor;
    }

    /**
     *  The output of this method depends on the datatype of the current cell.
     */
    void copyCell() {
      // Nothing is copied without both a selected row and a selected column.
      int rowIndex = getSelectedRow();
      if (rowIndex == -1) {
        return;
      }

      int columnIndex = getSelectedColumn();
      if (columnIndex == -1) {
        return;
      }

      String strObj;
      Object obj = getValueAt(rowIndex, columnIndex);

      // NULL is copied as the current null display string, and binary values are copied as text by
      // BinaryCellEditor.blobToString.
      if (obj == null) {
        strObj = _nullDisplayString;
      }
      else {
        if (obj instanceof byte[]) {
          strObj = BinaryCellEditor.blobToString( (byte[]) obj,
              ( (byte[]) obj).length);
        }
        else {
          strObj = obj.toString();
        }
      }

      // One shared, do-nothing clipboard owner, created on first use.
      if (_defaultClipboardOwner == null) {
        _defaultClipboardOwner = new ClipboardOwner() {
          public void lostOwnership(Clipboard clip, Transferable cont) {}
        };
      }

      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new
          StringSelection(strObj),
          _defaultClipboardOwner);
    }

    public void copy() {
      int[] selectedRows = getSelectedRows();
      if (selectedRows.length == 0) {
        return;
      }

      StringBuffer clipboardContents = new StringBuffer();

      // The optional header line uses the same delimiter. Every row, including the last, ends with
      // a newline.
      if (_clipboardFormat.copyWithHeader) {
        int nColumns = _model.getColumnCount();
        for (int i = 0; i < nColumns; i++) {
          if (i > 0) {
            clipboardContents.append(_clipboardFormat.columnDelimiter);
          }
          clipboardContents.append(_model.getColumnName(i));
        }
        clipboardContents.append("\n");
      }

      for (int i = 0; i < selectedRows.length; i++) {
        formatRow(clipboardContents, selectedRows[i]);
        clipboardContents.append("\n");
      }

      if (_defaultClipboardOwner == null) {
        _defaultClipboardOwner = new ClipboardOwner() {
          public void lostOwnership(Clipboard clip, Transferable cont) {}
        };
      }

      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new
          StringSelection(clipboardContents.
          toString()),
          _defaultClipboardOwner);
    }

    /**
     *  Formats the row data and appends it to the passed in StringBuffer.
     */
    protected void formatRow(StringBuffer buf, int rowIndex) {

      int nColumns = _model.getColumnCount();

      for (int j = 0; j < nColumns; j++) {
        if (j > 0) {
          buf.append(_clipboardFormat.columnDelimiter);
        }
        Object columnValue = _model.getValueAt(rowIndex, j);
        // NULL becomes an empty field. The delimiter was already written, so later values keep
        // their positions.
        if (columnValue == null) {
          continue;
        }

        boolean addQuotes = _clipboardFormat.quoteAllValues;

        if (columnValue instanceof byte[]) {
          if (_clipboardFormat.formatBinaryAsHex) {
            formatBinaryValue(buf, (byte[]) columnValue);
            continue;
          }
          else {
            // Binary data that is not formatted as hex is decoded with the platform default
            // charset.
            columnValue = new String( (byte[]) columnValue);
          }
        }

        // Strings are always quoted; other values only when quoteAllValues is set.
        if (columnValue instanceof String) {
          addQuotes = true;
        }
        String strVal = columnValue.toString();
        // A maxValueLength of 0 means no limit. With a limit of 5, "abcdefgh" is copied as
        // "abcde".
        if ( (_clipboardFormat.maxValueLength != 0) &&
            (strVal.length() > _clipboardFormat.maxValueLength)) {
          strVal = strVal.substring(0, _clipboardFormat.maxValueLength);
        }

        formatString(buf, strVal, addQuotes, _clipboardFormat.quoteString,
                     _clipboardFormat.escapeChar);
      }
    }

    /**
     * Maps a nibble 0..15 to its lowercase hex digit.
     */
    protected static final char[] _hexTable =
        {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
        'e', 'f'};

    protected void formatBinaryValue(StringBuffer buf, byte[] bytes) {
      buf.ensureCapacity(buf.length() + bytes.length * 2 + 2);

      // An empty array appends nothing, not even "0x". Otherwise {0x1F, 0xA0} becomes "0x1fa0".
      if (bytes.length > 0) {
        buf.append("0x");
        for (int k = 0; k < bytes.length; k++) {
          // Masking undoes sign extension. Byte 0xA0 is -96, -96 >> 4 is -6, and -6 & 0x0f is 10,
          // giving 'a'.
          int hi = (bytes[k] >> 4) & 0x0f;
          int lo = bytes[k] & 0x0f;

          buf.append(_hexTable[hi]);
          buf.append(_hexTable[lo]);
        }
      }
    }

    protected void formatString(StringBuffer buf, String str, boolean addQuotes,
                                String quoteString, char escapeChar) {
      // Embedded quotes are doubled only for a one-character quote string; for example "it's"
      // becomes 'it''s'. Longer quote strings are written around the value but not escaped inside
      // it.
      boolean isSingularQuote = (addQuotes) && (quoteString.length() == 1);
      char quoteChar = 0;

      if (isSingularQuote) {
        quoteChar = quoteString.charAt(0);
      }

      if (addQuotes) {
        buf.append(quoteString);
      }

      char ch;
      int nChars = str.length();
      int nStart = 0;
      int i;
      for (i = 0; i < nChars; i++) {
        ch = str.charAt(i);

        if (!isPrintableASCII(ch)) {
          int chAsInt;
          // Runs of plain characters are copied in one block from nStart up to the special
          // character.
          if (i - nStart > 0) {
            buf.append(str.toCharArray(), nStart, i - nStart);
          }
          buf.append(escapeChar);
          nStart = i + 1;

          // This should never happen as Java char is 16 bits unsigned
          // but if is does handle it.
          chAsInt = ch;
          if (chAsInt < -1) {
            chAsInt += 0x010000;
          }

          if (chAsInt < 0x100) {
            buf.append("x");
            buf.append(_hexTable[ (chAsInt >> 4) & 0xf]);
            buf.append(_hexTable[chAsInt & 0xf]);
          }
          else {
            buf.append("u");
            buf.append(_hexTable[ (chAsInt >> 12) & 0xf]);
            buf.append(_hexTable[ (chAsInt >> 8) & 0xf]);
            buf.append(_hexTable[ (chAsInt >> 4) & 0xf]);
            buf.append(_hexTable[chAsInt & 0xf]);
          }
        }
        else if (isSingularQuote && (ch == quoteChar)) {
          buf.append(str.toCharArray(), nStart, i - nStart + 1);
          buf.append(quoteChar);
          nStart = i + 1;
        }
        else if (ch == escapeChar) {
          // A literal escape character is written twice.
          buf.append(str.toCharArray(), nStart, i - nStart);
          buf.append(escapeChar);
          buf.append(escapeChar);
          nStart = i + 1;
        }
      }

      if (i - nStart > 0) {
        buf.append(str.toCharArray(), nStart, i - nStart);
      }

      if (addQuotes) {
        buf.append(quoteString);
      }
    }

    /**
     * True for any character that is not a control, line separator or unassigned character, so
     * non-ASCII letters pass through unescaped.
     */
    protected boolean isPrintableASCII(char ch) {
      int type = Character.getType(ch);
      return (type != Character.CONTROL) &&
          (type != Character.LINE_SEPARATOR) &&
          // not defined
          (type != Character.UNASSIGNED);
    }

    void setClipboardFormat(ClipboardFormat format) {
      // A null format restores the defaults.
      if (format == null) {
        _clipboardFormat = new ClipboardFormat();
      }
      else {
        _clipboardFormat = format;
      }
    }

    ClipboardFormat getClipboardFormat() {
      return _clipboardFormat;
    }

    void notifyEndOfResultSet() {
      if (_model != null) {
        _model.notifyEndOfResultSet();
      }
    }

    /**
     *  Has the result set table model read its pending row data.
    */
    void readRowData() {
      if (_model == null) {
        throw new IllegalStateException("Table has no model");
      }
      if (_model != null) {
        _model.readRowData();
      }
    }

    /**
     *  Sends a notification event to all listeners.
     *
     *  See the constants defined in {@link ResultSetTable ResultSetTable} for
     *  valid values.
    */
    void fireNotificationEvent(int eventType) {
      if (_resultSetTable != null) {
        _resultSetTable.fireNotificationEvent(eventType);
      }
    }

    void fireSQLExecutedNotificationEvent(String sql) {
      if (_resultSetTable != null) {
        _resultSetTable.fireSQLExecutedNotificationEvent(sql);
      }
    }

    ResultSetTable getResultSetTable() {
      return _resultSetTable;
    }

    /**
     * Type 2 is reapplied when a different font object is passed, compared by identity. Types 0
     * and other values are applied only when the type changes.
     */
    void setFont(int type, Font font) {

      Font newFont;
      Font oldFont = null;

      // type 2 is a custom font, 0 the table's default, else the editor's font
      if ( (type != _fontType) ||
          ( (type == 2) && (font != _customFont))) {
        _fontType = type;
        if (type == 2) {
          _customFont = font;
          newFont = font;
        }
        else if (type == 0) {
          newFont = (new JTable()).getFont();
        }
        else {
          newFont = (new SCEditor()).getFont();
        }

        if (newFont != null) {
          setFont(newFont);
          JTableHeader header = getTableHeader();
          if (header != null) {
            header.setFont(newFont);
          }
          // Cached renderer components keep their own font, so each one is fetched once and given
          // the new font directly.
          if (_renderers != null) {
            for (int i = 0; i < _renderers.length; ++i) {
              TableCellRenderer renderer = _renderers[i];
              if (renderer != null) {
                Component comp =
                    renderer.getTableCellRendererComponent(this,
                    null,
                    false,
                    false,
                    0, 0);
                if (comp != null && (comp instanceof JComponent)) {
                  ( (JComponent) comp).setFont(newFont);
                }
              }
            }
          }
        }
      }
    }

    boolean dbgEnabled() {
      return (ResultSetTable.dbgEnabled("+Table") ||
              Dbg.isMessageTypeEnabled(NullAwareTable.class.getName() + "." +
                                       "+Table"));
    }

    public int[] getSelectedRows() {
      ListSelectionModel selModel = getSelectionModel();

      // the row count may have changed without us knowing about it. fix up our
      // anchor and lead selections to remove any rows beyond the end of the
      // selection range.

      int rowCount = getRowCount();
      if (selModel.getMaxSelectionIndex() >= rowCount) {
        int selectionLead = selModel.getLeadSelectionIndex();
        selModel.setSelectionInterval(selModel.getAnchorSelectionIndex(),
                                      selectionLead);
      }

      return super.getSelectedRows();
    }

    void setShowUUIDWithHyphens(boolean show) {
      _useHyphensForUUID = show;
    }

    /**
     *  MouseListener implementations
    */
    public void mouseClicked(MouseEvent event) {
      // _sortedColumn is the 1-based header column, with the sign giving the direction and 0
      // meaning unsorted. For example, clicking header index 2 gives 3, a second click gives -3,
      // and a third gives 3 again.
      if (isEnabled()) {
        if (_sortable) {
          if (event.getSource() == getTableHeader()) {
            int columnIndex = getTableHeader().columnAtPoint(event.getPoint());
            columnIndex++;
            if (columnIndex != Math.abs(_sortedColumn)) {
              // The sort state changes only if the listeners accept the sort event. The header is
              // repainted either way.
              if (_resultSetTable.fireSortEvent(columnIndex)) {
                _sortedColumn = columnIndex;
              }
            }
            else {
              if (_resultSetTable.fireSortEvent(_sortedColumn * -1)) {
                _sortedColumn = _sortedColumn * -1;
              }
            }
            getTableHeader().revalidate();
            getTableHeader().repaint();
          }
        }
      }
    }

    public void mouseExited(MouseEvent ev) {}

    public void mouseEntered(MouseEvent ev) {}

    public void mousePressed(MouseEvent ev) {}

    public void mouseReleased(MouseEvent ev) {}

    /**
     * Every mutator asks vetoRowSelectionChange first and silently drops the call when it answers
     * true. This is how a row with unfinished edits keeps the selection.
     */
    protected class VetoableListSelectionModel
        extends DefaultListSelectionModel {

      static final byte SET = 0;
      static final byte ADD = 1;
      static final byte REMOVE = 2;
      static final byte CLEAR = 3;
      static final byte INSERT_IDX = 4;
      static final byte REMOVE_IDX = 5;
      static final byte LEAD = 6;

      /**
       * A selection change is vetoed only while editing is armed and the change leaves the last
       * edited row. It is vetoed once after a mouse edit was refused, or whenever the pending
       * update or insert cannot be finished.
       */
      protected boolean vetoRowSelectionChange(byte action, int row1,
                                               int row2) {

        if (!isRowSelectionChanging(action, row1, row2)) {
          return false;
        }

        // Rows are compared as an inclusive range whatever the argument order.
        int from = Math.min(row1, row2);
        int to = Math.max(row1, row2);

        if (_editingArmed) {
          if ( (_lastEditedRow < from) || (_lastEditedRow > to)) {
            if (_mouseEditCancelled) {
              // always ignore a selection change that has resulted from an
              // attempted edit by a mouse click.  (but only one)
              _mouseEditCancelled = false;
              return true;
            }
            stopEditing();
            if (_editingArmed) {
              // the edits could not be finished
              return true;
            }
          }
        }

        return false;
      }

      /**
       *  checks all of the currently selected rows to see if any selection
       *  state will actually change under this selection request.
       *
       *  @return true if an actual selection change would occur.
      */
      protected boolean isRowSelectionChanging(byte action, int row1,
                                               int row2) {
        int from = Math.min(row1, row2);
        int to = Math.max(row1, row2);

        switch (action) {

          // SET changes the selection when the bounds differ or any row inside the bounds is
          // unselected, for example when the selection is 2..5 with a gap at 4.
          case SET:

            if ( (getMinSelectionIndex() != from) ||
                (getMaxSelectionIndex() != to)) {
              return true;
            }

            for (int i = from; i <= to; i++) {
              if (!isSelectedIndex(i)) {
                return true;
              }
            }

            return false;

          case ADD:
            for (int i = from; i <= to; i++) {
              if (!isSelectedIndex(i)) {
                return true;
              }
            }
            return false;

        case REMOVE:
          for (int i = from; i <= to; i++) {
            if (isSelectedIndex(i)) {
              return true;
            }
          }
        return false;

        case CLEAR:
          // we can only clear if we're not empty.
        return !isSelectionEmpty();

        // Only row1 matters here; the caller passes -1 as the second row.
        case INSERT_IDX:
          // changes only outside single select mode and if the index was selected.
        return (getSelectionMode() != SINGLE_SELECTION) &&
            isSelectedIndex(row1);

      case REMOVE_IDX:
        // if anything was selected, then we might lose a selection value.
        for (int i = from; i <= to; i++) {
          if (isSelectedIndex(i)) {
            return true;
          }
        }
        return false;

      // LEAD and unknown actions are treated as a change, so they can be vetoed while edits are
      // pending.
      case LEAD:
        // don't bother trying to figure it out
        return true;

    }
    // don't know what it is.  just assume that it has changed.
    return true;
  }

        public void setSelectionInterval(int index0, int index1) {
          if (vetoRowSelectionChange(SET, index0, index1)) {
            return;
          }
          super.setSelectionInterval(index0, index1);
        }

  public void addSelectionInterval(int index0, int index1) {
    if (vetoRowSelectionChange(ADD, index0, index1)) {
      return;
    }
    super.addSelectionInterval(index0, index1);
  }

        public void removeSelectionInterval(int index0, int index1) {
          if (vetoRowSelectionChange(REMOVE, index0, index1)) {
            return;
          }
          super.removeSelectionInterval(index0, index1);
        }

        public void clearSelection() {
          if (vetoRowSelectionChange(CLEAR, -1, -1)) {
            return;
          }
          super.clearSelection();
        }

        public void insertIndexInterval(int index, int length, boolean before) {
          if (vetoRowSelectionChange(INSERT_IDX, index, -1)) {
            return;
          }
          super.insertIndexInterval(index, length, before);
        }

        public void removeIndexInterval(int index0, int index1) {
          if (vetoRowSelectionChange(REMOVE_IDX, index0, index1)) {
            return;
          }
          super.removeIndexInterval(index0, index1);
        }

        public void setLeadSelectionIndex(int index) {
          if (vetoRowSelectionChange(LEAD, index, -1)) {
            return;
          }
          super.setLeadSelectionIndex(index);
        }
      }

      /**
       * Column widths are cached per connection in a weak map, so an entry goes away with its
       * connection. A later create on the same connection replaces it.
       */
      private static class ColumnWidthInfo {

        private String[] _columnNames;
        private int[] _columnWidths;

        private static WeakHashMap<Connection, ColumnWidthInfo>
            ColumnWidthMap;
        static {
          ColumnWidthMap = new WeakHashMap<Connection, ColumnWidthInfo> ();
        }

        static ColumnWidthInfo getColumnWidthInfo(Connection conn,
                                                  final JTable table) {
          ColumnWidthInfo info = null;

          if (conn != null) {
            info = (ColumnWidthInfo) ColumnWidthMap.get(conn);
            if (info != null) {
              // Cached widths apply only when the column count and every name match in order;
              // otherwise null is returned.
              if (info._columnNames.length == table.getColumnCount()) {
                for (int i = 0; i < info._columnNames.length; i++) {
                  if (!info._columnNames[i].equals(table.getColumnName(i))) {
                    return null;
                  }
                }
                return info;
              }
              info = null;
            }
          }
          return info;
        }

        static void create(Connection conn, JTable table) {
          if (conn != null) {
            ColumnWidthInfo info;
            info = new ColumnWidthInfo(conn, table);
            ColumnWidthMap.put(conn, info);
          }
        }

        void setColumnWidths(JTable table) {
          TableColumnModel columnModel = table.getColumnModel();
          // The cached array length equals the table's column count, which getColumnWidthInfo
          // checked.
          for (int i = 0; i < _columnWidths.length; i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            tableColumn.setPreferredWidth(_columnWidths[i]);
          }
          table.sizeColumnsToFit( -1);
        }

        private ColumnWidthInfo(Connection conn, JTable table) {
          int i;
          // The column count comes from the model, which equals the view count because columns
          // cannot be reordered or removed here.
          int colCount = table.getModel().getColumnCount();
          TableColumnModel columnModel = table.getColumnModel();
          TableColumn tableColumn;
          int columnWidth;

          _columnNames = new String[colCount];
          _columnWidths = new int[colCount];

          for (i = 0; i < colCount; i++) {
            _columnNames[i] = table.getColumnName(i);
            tableColumn = columnModel.getColumn(i);
            columnWidth = tableColumn.getPreferredWidth();
            _columnWidths[i] = columnWidth;
          }
        }
      }
    }
