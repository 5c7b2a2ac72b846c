/*
 * A Swing table for editing the list of TableMapping objects held by a DatabaseSyncModel. Each row
 * wraps one mapping in an MLTableMappingEditorMapping that tracks whether it is new, modified or
 * marked for deletion. loadFromMemory copies the model's mappings into the table model, and edits
 * and bulk setters change rows in place. saveToMemory writes back every row not marked for
 * deletion, and clearModified then resets row states once the changes are accepted. The editor
 * owns its table model, renderers, cell editor and key actions, wires them in _init and tears them
 * down in destroy; other components hear about edits, popups, sorting and column widths through
 * four listener kinds kept in one EventListenerList.
 */
package com.sybase.mobilink.plugin;

import com.sybase.util.Dbg;
import com.sybase.util.SybListSelectionModel;
import com.sybase.util.SybRowHeader;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The table is its own mouse listener (for the table, header, scroll pane and row header) and its
 * own component listener (for the viewport), so all click and resize handling lives in this class.
 */
class MLTableMappingEditor extends JTable
  implements MouseListener, ComponentListener
{
  /**
   * Holds all four listener kinds (change, editor, popup, header) together as class/listener
   * pairs.
   */
  private EventListenerList _listeners;
  
  /**
   * Source and target of loadFromMemory and saveToMemory; it must be set before either is called,
   * because both dereference it.
   */
  private DatabaseSyncModel _databaseSyncModel;
  
  /**
   * Fixed at construction. It chooses whether the row header exists, whether model column 0 is
   * shown, and which mouse and resize listeners _init registers.
   */
  private boolean _isShowingAllColumns;

  private JScrollPane _scrollPane;
  private JTableHeader _header;
  private MLTableMappingEditorTableHeaderRenderer _headerRenderer;
  private SybRowHeader _rowHeader;

  private MLTableMappingEditorTableModel _model;
  private TableColumnModel _columnModel;
  private MLTableMappingEditorTableCellRenderer _cellRenderer;
  private MLTableMappingEditorTableCellEditor _cellEditor;
  private boolean _isAutoStopCellEditingEnabled;
  private MLTableMappingEditorNavigationKeyListener _nextCellListener;
  private MLTableMappingEditorNavigationKeyListener _prevCellListener;
  private MLTableMappingEditorNavigationKeyListener _previousRowListener;
  private MLTableMappingEditorNavigationKeyListener _nextRowListener;
  private MLTableMappingEditorClipboardKeyListener _undoListener;
  private MLTableMappingEditorClipboardKeyListener _deleteListener;
  /**
   * Header column widths captured on mouse press and on release; equal arrays mean the header was
   * clicked rather than resized. Both are sized from getColumnCount in _init.
   */
  private int[] _mousePressedWidths;
  private int[] _mouseReleasedWidths;
  /**
   * View column under the pointer at press and at release, from getColumnIndexAtX; a sort happens
   * only when the two match.
   */
  private int _mousePressedColumn;
  private int _mouseReleasedColumn;

  /**
   * True between a mouse press and its release, so componentResized does not auto-size columns
   * while the user may be dragging a header border.
   */
  private boolean _isPotentiallyAdjustingColumnWidth;

  MLTableMappingEditor(boolean isShowingAllColumns)
  {
    // _isShowingAllColumns must be set before _init runs, because _init branches on it.
    this._listeners = new EventListenerList();
    this._isShowingAllColumns = isShowingAllColumns;
    
    _init();
  }
  
  private void _init()
  {
    // The table wraps itself in its own scroll pane, which callers reach through getScrollPane.
    this._scrollPane = new JScrollPane(this);
    setSelectionModel(new SybListSelectionModel());
    
    this._header = getTableHeader();
    // Column order stays fixed, which convertColumnIndexToModel relies on, since it maps view to
    // model by a constant offset.
    this._header.setReorderingAllowed(false);
    
    this._headerRenderer = new MLTableMappingEditorTableHeaderRenderer(this);
    this._header.setDefaultRenderer(this._headerRenderer);
    
    if (this._isShowingAllColumns)
    {
      this._rowHeader = new SybRowHeader(this);
      this._rowHeader.setDefaultRenderer(Integer.class, new MLTableMappingEditorRowHeaderTableCellRenderer(this));
      this._scrollPane.setRowHeaderView(this._rowHeader);
    }
    
    // The model must be installed before the width arrays are sized and the columns configured,
    // because getColumnCount reflects the columns created from this model.
    this._model = new MLTableMappingEditorTableModel(this, this._isShowingAllColumns);
    setModel(this._model);
    
    this._mousePressedWidths = new int[getColumnCount()];
    this._mouseReleasedWidths = new int[getColumnCount()];
    
    this._columnModel = getColumnModel();
    this._cellRenderer = new MLTableMappingEditorTableCellRenderer(this);
    this._cellEditor = new MLTableMappingEditorTableCellEditor(this);
    
    this._isAutoStopCellEditingEnabled = true;
    // Every view column gets the shared renderer and editor and a preferred width looked up by
    // model index; in the reduced view, for example, view column 0 takes COLUMN_WIDTHS[1].
    for (int i = 0; i < getColumnCount(); i++)
    {
      TableColumn column = this._columnModel.getColumn(i);
      column.setPreferredWidth(getColumnWidth(i));
      column.setCellRenderer(this._cellRenderer);
      column.setCellEditor(this._cellEditor);
    }
    
    setRowSelectionAllowed(true);
    setColumnSelectionAllowed(false);
    // 0 is JTable.AUTO_RESIZE_OFF, so columns keep their widths and the table scrolls
    // horizontally; in the reduced view, _autoResizeColumns does the fitting instead.
    setAutoResizeMode(0);
    setShowGrid(true);
    setRowHeight(getRowHeight() + 2);
    
    // 1 is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the bindings below also fire while a cell editor
    // inside the table has focus.
    InputMap inputMap = getInputMap(1);
    ActionMap actionMap = getActionMap();

    // Tab (key code 9, no modifiers) is rebound to a listener that wraps JTable's own
    // selectNextColumnCell action, fetched from the action map before the binding is replaced.
    inputMap.put(KeyStroke.getKeyStroke(9, 0), "MLTableMappingEditorTab");
    
    Action nextColumnCellAction = actionMap.get("selectNextColumnCell");
    this._nextCellListener = new MLTableMappingEditorNavigationKeyListener(this, 0, nextColumnCellAction);
    actionMap.put("MLTableMappingEditorTab", this._nextCellListener);
    
    // Shift+Tab (modifier 1 is SHIFT) wraps selectPreviousColumnCell in the same way.
    inputMap.put(KeyStroke.getKeyStroke(9, 1), "MLTableMappingEditorShiftTab");
    
    Action previousColumnCellAction = actionMap.get("selectPreviousColumnCell");
    this._prevCellListener = new MLTableMappingEditorNavigationKeyListener(this, 1, previousColumnCellAction);
    
    actionMap.put("MLTableMappingEditorShiftTab", this._prevCellListener);
    
    // Up arrow (38) here, and Down arrow (40) below, wrap the standard previous-row and next-row
    // actions.
    inputMap.put(KeyStroke.getKeyStroke(38, 0), "MLTableMappingEditorUp");
    
    Action previousRowAction = actionMap.get("selectPreviousRow");
    this._previousRowListener = new MLTableMappingEditorNavigationKeyListener(this, 3, previousRowAction);
    
    actionMap.put("MLTableMappingEditorUp", this._previousRowListener);
    
    inputMap.put(KeyStroke.getKeyStroke(40, 0), "MLTableMappingEditorDown");
    
    Action nextRowAction = actionMap.get("selectNextRow");
    this._nextRowListener = new MLTableMappingEditorNavigationKeyListener(this, 2, nextRowAction);
    
    actionMap.put("MLTableMappingEditorDown", this._nextRowListener);
    
    // Ctrl+Z (key 90, modifier 2 is CTRL) and, below, Delete (127) go to clipboard-key listeners
    // registered under the action names undo and delete.
    inputMap.put(KeyStroke.getKeyStroke(90, 2), "undo");

    this._undoListener = new MLTableMappingEditorClipboardKeyListener(this, 109);
    actionMap.put("undo", this._undoListener);
    
    inputMap.put(KeyStroke.getKeyStroke(127, 0), "delete");

    this._deleteListener = new MLTableMappingEditorClipboardKeyListener(this, 106);
    actionMap.put("delete", this._deleteListener);
    
    // Registration here must match the removals in destroy, branch for branch. The scroll pane and
    // row header are listened to only in the all-columns view, and the viewport resize listener
    // only in the reduced view.
    addMouseListener(this);
    this._header.addMouseListener(this);
    if (this._isShowingAllColumns)
    {
      this._scrollPane.addMouseListener(this);
      this._rowHeader.addMouseListener(this);
    }
    else
    {
      this._scrollPane.getViewport().addComponentListener(this);
    }
  }
  
  public void destroy()
  {
    // Editing is cancelled while _cellEditor is still set, because cancelCellEditing does nothing
    // once it is null.
    if (isEditing()) {
      cancelCellEditing();
    }
    removeMouseListener(this);
    this._header.removeMouseListener(this);
    if (this._isShowingAllColumns)
    {
      this._scrollPane.removeMouseListener(this);
      this._rowHeader.removeMouseListener(this);
    }
    else
    {
      this._scrollPane.getViewport().removeComponentListener(this);
    }
    
    // Each owned helper is destroyed before its field is cleared. The null checks matter for
    // _rowHeader, which exists only in the all-columns view.
    if (this._headerRenderer != null) {
      this._headerRenderer.destroy();
    }
    if (this._rowHeader != null) {
      this._rowHeader.destroy();
    }
    if (this._model != null) {
      this._model.destroy();
    }
    if (this._cellRenderer != null) {
      this._cellRenderer.destroy();
    }
    if (this._cellEditor != null) {
      this._cellEditor.destroy();
    }
    if (this._nextCellListener != null) {
      this._nextCellListener.destroy();
    }
    if (this._prevCellListener != null) {
      this._prevCellListener.destroy();
    }
    if (this._previousRowListener != null) {
      this._previousRowListener.destroy();
    }
    if (this._nextRowListener != null) {
      this._nextRowListener.destroy();
    }
    if (this._undoListener != null) {
      this._undoListener.destroy();
    }
    if (this._deleteListener != null) {
      this._deleteListener.destroy();
    }
    // After this point, no method that uses _listeners, _model or _databaseSyncModel can be
    // called.
    this._listeners = null;
    this._mousePressedWidths = null;
    this._mouseReleasedWidths = null;
    this._databaseSyncModel = null;
    
    this._scrollPane = null;
    this._header = null;
    this._headerRenderer = null;
    this._rowHeader = null;
    
    this._model = null;
    this._columnModel = null;
    this._cellRenderer = null;
    this._cellEditor = null;
    this._nextCellListener = null;
    this._prevCellListener = null;
    this._previousRowListener = null;
    this._nextRowListener = null;
    this._undoListener = null;
    this._deleteListener = null;
  }
  
  DatabaseSyncModel getDatabaseSyncModel()
  {
    return this._databaseSyncModel;
  }
  
  void setDatabaseSyncModel(DatabaseSyncModel value)
  {
    this._databaseSyncModel = value;
  }
  
  JScrollPane getScrollPane()
  {
    return this._scrollPane;
  }
  
  SybRowHeader getRowHeader()
  {
    return this._rowHeader;
  }
  
  boolean isAutoStopCellEditingEnabled()
  {
    return this._isAutoStopCellEditingEnabled;
  }
  
  void setAutoStopCellEditingEnabled(boolean value)
  {
    this._isAutoStopCellEditingEnabled = value;
  }
  
  boolean isModified()
  {
    // Commits any open edit and writes the current rows back to the DatabaseSyncModel as a side
    // effect, before the rows are checked.
    saveToMemory();
    
    boolean isModified = false;
    
    int rowCount = getRowCount();
    // Stops at the first row that is new, marked for deletion or modified; an empty table reports
    // false.
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(i);
      if ((mapping.isNew()) || (mapping.isMarkedForDeletion()) || (mapping.isModified()))
      {
        isModified = true;
        
        break;
      }
    }
    
    return isModified;
  }
  
  void clearModified()
  {
    // Walks from the last row down, so removeRow does not shift rows not yet visited. New rows
    // become ordinary rows, rows marked for deletion are dropped, and modified rows get
    // beginModify again; unchanged rows are left alone.
    for (int i = getRowCount() - 1; i >= 0; i--)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(i);
      if (mapping.isNew())
      {
        mapping.setNew(false);
        mapping.beginModify();
        
        this._model.fireTableRowsUpdated(i, i);
      }
      else if (mapping.isMarkedForDeletion())
      {
        this._model.removeRow(i);
      }
      else if (mapping.isModified())
      {
        mapping.beginModify();
        this._model.fireTableRowsUpdated(i, i);
      }
    }
  }
  
  TableMapping getTableMapping(int row)
  {
    MLTableMappingEditorMapping mapping = this._model.getRow(row);
    return mapping.getTableMapping();
  }
  
  String getColumnToolTip(int column)
  {
    // Takes a view index, because the static column arrays are indexed by model column.
    column = convertColumnIndexToModel(column);
    
    String toolTip = MLTableMappingEditorTableModel.COLUMN_TOOLTIPS[column];
    // Falls back to the column's name when its tooltip text is null or empty, so every header has
    // a tooltip.
    return (toolTip == null) || (toolTip.length() == 0) ? MLTableMappingEditorTableModel.COLUMN_NAMES[column] : toolTip;
  }
  
  int getColumnWidth(int column)
  {
    column = convertColumnIndexToModel(column);
    return MLTableMappingEditorTableModel.COLUMN_WIDTHS[column];
  }
  
  int getColumnAlignment(int column)
  {
    column = convertColumnIndexToModel(column);
    return MLTableMappingEditorTableModel.COLUMN_ALIGNMENTS[column];
  }
  
  void loadFromMemory()
  {
    // Rebuilds all rows from the sync model, replacing the table's rows and their new, deleted or
    // modified state. A null array gives an empty table.
    TableMapping[] mappings = this._databaseSyncModel.getTableMappings();
    
    Vector data = new Vector();
    if (mappings != null)
    {
      for (int i = 0; i < mappings.length; i++)
      {
        TableMapping mapping = mappings[i];
        // A mapping without sync settings is given a default SyncSettings with no database kind,
        // which changes the shared TableMapping itself.
        if (mapping.getSyncSettings() == null) {
          mapping.setSyncSettings(new SyncSettings((DatabaseKind)null));
        }
        MLTableMappingEditorMapping item = new MLTableMappingEditorMapping(mapping);
        item.beginModify();
        
        data.add(item);
      }
    }
    
    this._model.setDataVector(data);
    // The cell editor is populated only after the model holds the new rows.
    this._cellEditor.populate();
  }
  
  void saveToMemory()
  {
    List mappings = new ArrayList();
    
    // An open edit is stopped first, so its value is in the model before the rows are read.
    if (isEditing()) {
      stopCellEditing();
    }
    int rowCount = getRowCount();
    // Rows go out in current table order, so a sort changes the order written. Rows marked for
    // deletion are left out, and new and modified rows are written as they stand.
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(i);
      if (!mapping.isMarkedForDeletion()) {
        mappings.add(mapping.getTableMapping());
      }
    }
    this._databaseSyncModel.setTableMappings((TableMapping[])mappings.toArray(new TableMapping[mappings.size()]));
  }
  
  /**
   * Returns the mapping direction shared by all selected rows, read straight from model column 2.
   * It returns null when nothing is selected or any row differs; for example, rows 1 and 4 holding
   * the same direction return it, and one different row gives null. The other getSelected methods
   * follow this pattern for model columns 4 to 8.
   */
  MappingDirection getSelectedMappingDirection()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    MappingDirection first = (MappingDirection)this._model.getValueAt(selectedIndices[0], 2);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      MappingDirection next = (MappingDirection)this._model.getValueAt(selectedIndices[i], 2);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  void setSelectedMappingDirection(MappingDirection value)
  {
    // Writes value into model column 2 of every selected row through setValueAt; with no
    // selection, nothing happens.
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    // An open edit is committed before the bulk write, the same order used by every setSelected
    // method.
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 2);
    }
  }
  
  /**
   * True only when every selected row passes the model's download-type test; an empty selection
   * gives false.
   */
  boolean isSelectedDownloadTypeApplicable()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return false;
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(selectedIndices[i]);
      if (!MLTableMappingEditorTableModel.isDownloadTypeApplicable(mapping)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Same common-value rule as getSelectedMappingDirection, read from model column 4.
   */
  DownloadType getSelectedDownloadType()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    DownloadType first = (DownloadType)this._model.getValueAt(selectedIndices[0], 4);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      DownloadType next = (DownloadType)this._model.getValueAt(selectedIndices[i], 4);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  /**
   * Writes to model column 4 of each selected row, committing any open edit first.
   */
  void setSelectedDownloadType(DownloadType value)
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 4);
    }
  }
  
  /**
   * True only when every selected row allows download deletes; an empty selection gives false.
   */
  boolean isSelectedDownloadDeletesApplicable()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return false;
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(selectedIndices[i]);
      if (!MLTableMappingEditorTableModel.isDownloadDeletesApplicable(mapping)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Common value of model column 5 across the selection, or null when the selection is empty or
   * mixed.
   */
  Boolean getSelectedDownloadDeletes()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    Boolean first = (Boolean)this._model.getValueAt(selectedIndices[0], 5);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      Boolean next = (Boolean)this._model.getValueAt(selectedIndices[i], 5);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  /**
   * Writes the Boolean into model column 5 for each selected row.
   */
  void setSelectedDownloadDeletes(Boolean value)
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 5);
    }
  }
  
  /**
   * True only when every selected row passes the download-subset test; an empty selection gives
   * false.
   */
  boolean isSelectedDownloadSubsetApplicable()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return false;
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(selectedIndices[i]);
      if (!MLTableMappingEditorTableModel.isDownloadSubsetApplicable(mapping)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Common value of model column 6, or null when the selection is empty or mixed.
   */
  DownloadSubset getSelectedDownloadSubset()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    DownloadSubset first = (DownloadSubset)this._model.getValueAt(selectedIndices[0], 6);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      DownloadSubset next = (DownloadSubset)this._model.getValueAt(selectedIndices[i], 6);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  /**
   * Writes to model column 6 of each selected row, committing any open edit first.
   */
  void setSelectedDownloadSubset(DownloadSubset value)
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 6);
    }
  }
  
  /**
   * True only when every selected row passes the conflict-detection test; an empty selection gives
   * false.
   */
  boolean isSelectedConflictDetectionApplicable()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return false;
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(selectedIndices[i]);
      if (!MLTableMappingEditorTableModel.isConflictDetectionApplicable(mapping)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Common value of model column 7, or null when the selection is empty or mixed.
   */
  ConflictDetection getSelectedConflictDetection()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    ConflictDetection first = (ConflictDetection)this._model.getValueAt(selectedIndices[0], 7);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      ConflictDetection next = (ConflictDetection)this._model.getValueAt(selectedIndices[i], 7);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  /**
   * Writes to model column 7 of each selected row.
   */
  void setSelectedConflictDetection(ConflictDetection value)
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 7);
    }
  }
  
  /**
   * True only when every selected row passes the conflict-resolution test; an empty selection
   * gives false.
   */
  boolean isSelectedConflictResolutionApplicable()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return false;
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(selectedIndices[i]);
      if (!MLTableMappingEditorTableModel.isConflictResolutionApplicable(mapping)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Common value of model column 8, or null when the selection is empty or mixed.
   */
  ConflictResolution getSelectedConflictResolution()
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return null;
    }
    int[] selectedIndices = getSelectedRows();
    ConflictResolution first = (ConflictResolution)this._model.getValueAt(selectedIndices[0], 8);
    
    if (rowCount == 1) {
      return first;
    }
    for (int i = 1; i < rowCount; i++)
    {
      ConflictResolution next = (ConflictResolution)this._model.getValueAt(selectedIndices[i], 8);
      if (next != first) {
        return null;
      }
    }
    return first;
  }
  
  /**
   * Writes to model column 8 of each selected row.
   */
  void setSelectedConflictResolution(ConflictResolution value)
  {
    int rowCount = getSelectedRowCount();
    if (rowCount == 0) {
      return;
    }
    if (isEditing()) {
      stopCellEditing();
    }
    int[] selectedIndices = getSelectedRows();
    for (int i = 0; i < rowCount; i++) {
      this._model.setValueAt(value, selectedIndices[i], 8);
    }
  }
  
  void newTableMappings()
  {
    _newMappings();
  }
  
  /**
   * Ignored while a cell is being edited, as are delete, selectAllItems and invertSelectedItems.
   */
  void undo()
  {
    if (isEditing()) {
      return;
    }
    _undoMappings();
  }
  
  void delete()
  {
    if (isEditing()) {
      return;
    }
    _deleteMappings();
  }
  
  void selectAllItems()
  {
    if (isEditing()) {
      return;
    }
    selectAll();
  }
  
  void invertSelectedItems()
  {
    if (isEditing()) {
      return;
    }
    // Toggles each row on its own; for example, with rows 0 and 2 of four selected, rows 1 and 3
    // end up selected.
    for (int i = getRowCount() - 1; i >= 0; i--) {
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
  
  /**
   * True only when something is selected and every selected row is new, modified or marked for
   * deletion; one unchanged row makes it false.
   */
  boolean canUndo()
  {
    if (isEditing()) {
      return false;
    }
    int[] rows = getSelectedRows();
    if ((rows == null) || (rows.length == 0)) {
      return false;
    }
    for (int i = 0; i < rows.length; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(rows[i]);
      if ((!mapping.isNew()) && (!mapping.isModified()) && (!mapping.isMarkedForDeletion())) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * True when something is selected and no selected row is already marked for deletion.
   */
  boolean canDelete()
  {
    if (isEditing()) {
      return false;
    }
    int[] rows = getSelectedRows();
    if ((rows == null) || (rows.length == 0)) {
      return false;
    }
    for (int i = 0; i < rows.length; i++)
    {
      MLTableMappingEditorMapping mapping = this._model.getRow(rows[i]);
      if (mapping.isMarkedForDeletion()) {
        return false;
      }
    }
    return true;
  }
  
  int getSortColumn()
  {
    // The model keeps its sort column as a model index; this turns it into a view index, so
    // mouseReleased can compare it with header columns.
    return convertColumnIndexToView(this._model.getSortColumn());
  }
  
  boolean isAscending()
  {
    return this._model.isAscending();
  }
  
  /**
   * Takes a view column. The model sorts by the matching model index, and header listeners receive
   * the view index and the direction. Editing is stopped first so the edited row is committed
   * before rows move.
   */
  void sort(int viewColumn, boolean isAscending)
  {
    int column = convertColumnIndexToModel(viewColumn);
    if (isEditing()) {
      stopCellEditing();
    }
    this._model.sort(column, isAscending);
    this._header.repaint();
    fireTableMappingEditorSortingChanged(viewColumn, isAscending);
  }
  
  public boolean startCellEditing(int row, int column)
  {
    // Goes through editCellAt with no triggering event, so the starting veto and the
    // neighbouring-column fallback both apply.
    return editCellAt(row, column, null);
  }
  
  public boolean stopCellEditing()
  {
    // Returns true when there is no cell editor, as after destroy, so there is nothing left to
    // stop.
    if (this._cellEditor == null) {
      return true;
    }
    return this._cellEditor.stopCellEditing();
  }
  
  public void cancelCellEditing()
  {
    if (this._cellEditor == null) {
      return;
    }
    this._cellEditor.cancelCellEditing();
  }
  
  void overrideEllipsisButtonWidth(AbstractButton button, int pixels)
  {
    // Sets the preferred width to the text's pixel width plus the extra pixels and keeps the
    // current preferred height; for example, text 12 pixels wide with pixels 8 gives 20.
    FontMetrics fontMetrics = button.getFontMetrics(button.getFont());
    int stringWidth = fontMetrics.stringWidth(button.getText());
    button.setPreferredSize(new Dimension(stringWidth + pixels, button.getPreferredSize().height));
  }
  
  void addTableMappingEditorChangeListener(MLTableMappingEditorChangeListener listener)
  {
    this._listeners.add(MLTableMappingEditorChangeListener.class, listener);
  }
  
  void removeTableMappingEditorChangeListener(MLTableMappingEditorChangeListener listener)
  {
    this._listeners.remove(MLTableMappingEditorChangeListener.class, listener);
  }
  
  /**
   * Walks the listener list backwards in steps of two, because EventListenerList stores
   * class/listener pairs, so the last-added listener of this kind is told first. The event is
   * created on the first match and shared by all listeners.
   */
  protected void fireTableMappingEditorValueChanged(int row, int column, Object value)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorChangeEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorChangeListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorChangeEvent(this, row, column, value);
        }
        ((MLTableMappingEditorChangeListener)listeners[(i + 1)]).valueChanged(event);
      } }
  }
  
  void addTableMappingEditorEditorListener(MLTableMappingEditorEditorListener listener)
  {
    this._listeners.add(MLTableMappingEditorEditorListener.class, listener);
  }
  
  void removeTableMappingEditorEditorListener(MLTableMappingEditorEditorListener listener)
  {
    this._listeners.remove(MLTableMappingEditorEditorListener.class, listener);
  }
  
  /**
   * Asks each editor listener in turn whether editing may start. The first false is returned at
   * once and later listeners are not asked; with no editor listeners the answer is true.
   */
  protected boolean fireTableMappingEditorEditingStarting(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        if (!((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingStarting(event)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Notification only: every editor listener gets editingStarted with one shared event.
   */
  protected void fireTableMappingEditorEditingStarted(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        ((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingStarted(event);
      } }
  }
  
  /**
   * A veto round like the starting check: the first listener returning false ends the walk, and
   * the result is false.
   */
  protected boolean fireTableMappingEditorEditingStopping(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        if (!((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingStopping(event)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Notification only: every editor listener gets editingStopped.
   */
  protected void fireTableMappingEditorEditingStopped(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        ((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingStopped(event);
      } }
  }
  
  /**
   * A veto round for cancelling; any false answer is returned without asking the remaining
   * listeners.
   */
  protected boolean fireTableMappingEditorEditingCanceling(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        if (!((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingCanceling(event)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Notification only: every editor listener gets editingCanceled.
   */
  protected void fireTableMappingEditorEditingCanceled(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        ((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingCanceled(event);
      } }
  }
  
  /**
   * A veto round for committing; any false answer is returned without asking the remaining
   * listeners.
   */
  protected boolean fireTableMappingEditorEditingCommitting(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        if (!((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingCommitting(event)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Notification only: every editor listener gets editingCommitted.
   */
  protected void fireTableMappingEditorEditingCommitted(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        ((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingCommitted(event);
      } }
  }
  
  /**
   * A veto round for reverting; any false answer is returned without asking the remaining
   * listeners.
   */
  protected boolean fireTableMappingEditorEditingReverting(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        if (!((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingReverting(event)) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Notification only: every editor listener gets editingReverted.
   */
  protected void fireTableMappingEditorEditingReverted(int row, int column)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorEditorEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorEditorListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorEditorEvent(this, row, column);
        }
        ((MLTableMappingEditorEditorListener)listeners[(i + 1)]).editingReverted(event);
      } }
  }
  
  void addTableMappingEditorPopupListener(MLTableMappingEditorPopupListener listener)
  {
    this._listeners.add(MLTableMappingEditorPopupListener.class, listener);
  }
  
  void removeTableMappingEditorPopupListener(MLTableMappingEditorPopupListener listener)
  {
    this._listeners.remove(MLTableMappingEditorPopupListener.class, listener);
  }
  
  /**
   * Popup listeners receive the row, the view column and the original mouse event; row and column
   * can be -1 when the click was not on a cell.
   */
  protected void fireTableMappingEditorPopupMenuRequested(int row, int column, MouseEvent awtEvent)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorPopupEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorPopupListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorPopupEvent(this, row, column, awtEvent);
        }
        ((MLTableMappingEditorPopupListener)listeners[(i + 1)]).popupMenuRequested(event);
      } }
  }
  
  void addTableMappingEditorHeaderListener(MLTableMappingEditorHeaderListener listener)
  {
    this._listeners.add(MLTableMappingEditorHeaderListener.class, listener);
  }
  
  void removeTableMappingEditorHeaderListener(MLTableMappingEditorHeaderListener listener)
  {
    this._listeners.remove(MLTableMappingEditorHeaderListener.class, listener);
  }
  
  /**
   * widths holds each view column's width as captured at the mouse release.
   */
  protected void fireTableMappingEditorColumnWidthsChanged(int[] widths)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorHeaderEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorHeaderListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorHeaderEvent(this, widths);
        }
        ((MLTableMappingEditorHeaderListener)listeners[(i + 1)]).columnWidthsChanged(event);
      } }
  }
  
  /**
   * column is the view column that was sorted.
   */
  protected void fireTableMappingEditorSortingChanged(int column, boolean isAscending)
  {
    Object[] listeners = this._listeners.getListenerList();
    MLTableMappingEditorHeaderEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MLTableMappingEditorHeaderListener.class)
      {
        if (event == null) {
          event = new MLTableMappingEditorHeaderEvent(this, column, isAscending);
        }
        ((MLTableMappingEditorHeaderListener)listeners[(i + 1)]).sortingChanged(event);
      } }
  }
  
  /**
   * Keeps the header's enabled state in step with the table. _header is null before _init assigns
   * it and after destroy.
   */
  public void setEnabled(boolean value)
  {
    super.setEnabled(value);
    if (this._header != null) {
      this._header.setEnabled(value);
    }
  }
  
  /**
   * Overrides JTable's name lookup so headers take COLUMN_NAMES by model index.
   */
  public String getColumnName(int column)
  {
    column = convertColumnIndexToModel(column);
    return MLTableMappingEditorTableModel.COLUMN_NAMES[column];
  }
  
  // Without all columns shown, the first model column is hidden
  public int convertColumnIndexToModel(int column)
  {
    return this._isShowingAllColumns ? column : column + 1;
  }
  
  /**
   * The inverse of convertColumnIndexToModel: in the reduced view, model column 2 appears as view
   * column 1, and model column 0 maps to -1.
   */
  public int convertColumnIndexToView(int column)
  {
    return this._isShowingAllColumns ? column : column - 1;
  }
  
  public boolean editCellAt(int row, int column, EventObject e)
  {
    // With no editor, as after destroy, editing cannot start.
    if (this._cellEditor == null) {
      return false;
    }
    // Editor listeners may veto before the table tries the cell.
    if (!fireTableMappingEditorEditingStarting(row, column)) {
      return false;
    }
    // When the requested cell cannot be edited, the model suggests a nearby editable column in
    // model terms. That column is turned back into a view index for a second try, and if that also
    // fails the user hears a beep.
    if (!super.editCellAt(row, column, e))
    {
      int originalColumn = convertColumnIndexToModel(column);
      
      int modelColumn = this._model.getNeighbouringEditableColumn(row, originalColumn);
      if (!super.editCellAt(row, convertColumnIndexToView(modelColumn), e))
      {
        Toolkit.getDefaultToolkit().beep();
        
        return false;
      }
    }
    // Editing a cell also selects its row alone.
    setRowSelectionInterval(row, row);
    return this._cellEditor.startCellEditing(row, column);
  }
  
  public int getSelectedRow()
  {
    // A minimum selection index at or past the row count is ignored, and -1 is reported instead.
    int firstIndex = this.selectionModel.getMinSelectionIndex();
    return firstIndex < getRowCount() ? firstIndex : -1;
  }
  
  /**
   * Scans the selection model from its lowest index up to its highest, capped at the last row. For
   * example, selection {1, 3, 9} in a five-row table scans 1 to 4 and returns [1, 3]. The result
   * is empty when nothing is selected or the table has no rows.
   */
  public int[] getSelectedRows()
  {
    int firstIndex = this.selectionModel.getMinSelectionIndex();
    int lastIndex = Math.min(this.selectionModel.getMaxSelectionIndex(), getRowCount() - 1);
    if ((firstIndex == -1) || (lastIndex == -1)) {
      return new int[0];
    }
    int[] tempRows = new int[lastIndex - firstIndex + 1];
    int selectedCount = 0;
    for (int i = firstIndex; i <= lastIndex; i++) {
      if (this.selectionModel.isSelectedIndex(i)) {
        tempRows[(selectedCount++)] = i;
      }
    }
    int[] selectedRows = new int[selectedCount];
    System.arraycopy(tempRows, 0, selectedRows, 0, selectedCount);
    return selectedRows;
  }
  
  /**
   * Counts with the same cap as getSelectedRows, so the two agree and the getSelected loops can
   * index that array up to this count.
   */
  public int getSelectedRowCount()
  {
    int firstIndex = this.selectionModel.getMinSelectionIndex();
    int lastIndex = Math.min(this.selectionModel.getMaxSelectionIndex(), getRowCount() - 1);
    int rowCount = 0;
    for (int i = firstIndex; i <= lastIndex; i++) {
      if (this.selectionModel.isSelectedIndex(i)) {
        rowCount++;
      }
    }
    return rowCount;
  }
  
  public void mousePressed(MouseEvent event)
  {
    // Set before the enabled check, so the flag tracks every press, even on a disabled table.
    this._isPotentiallyAdjustingColumnWidth = true;

    if (!isEnabled()) {
      return;
    }
    Object source = event.getSource();
    if ((source == this) || (source == this._scrollPane) || (source == this._rowHeader))
    {
      // The popup trigger is checked on both press and release, because Swing reports it on press
      // on some platforms and on release on others.
      if (event.isPopupTrigger()) {
        _handlePopupTrigger(event);
      }
    }
    else if (source == this._header) {
      // Snapshot of all column widths and of the column under the pointer, compared later against
      // the release snapshot.
      for (int i = 0; i < getColumnCount(); i++) {
        this._mousePressedWidths[i] = this._columnModel.getColumn(i).getWidth();
      }
      this._mousePressedColumn = this._columnModel.getColumnIndexAtX(event.getX());
    }
  }
  
  public void mouseReleased(MouseEvent event)
  {
    // Cleared before the enabled check to match mousePressed, so viewport resizes resume even on a
    // disabled table.
    this._isPotentiallyAdjustingColumnWidth = false;

    if (!isEnabled()) {
      return;
    }
    Object source = event.getSource();
    if ((source == this) || (source == this._scrollPane) || (source == this._rowHeader))
    {
      if (event.isPopupTrigger()) {
        _handlePopupTrigger(event);
      }
      else if (source == this._scrollPane)
      {
        // A plain release on the scroll pane, outside the rows, ends editing and clears the
        // selection; only the all-columns view listens to the scroll pane.
        if (isEditing()) {
          stopCellEditing();
        }
        clearSelection();
      }
    }
    else if (source == this._header) {
      for (int i = 0; i < getColumnCount(); i++) {
        this._mouseReleasedWidths[i] = this._columnModel.getColumn(i).getWidth();
      }
      this._mouseReleasedColumn = this._columnModel.getColumnIndexAtX(event.getX());
      // A header click that resized nothing sorts by that column, toggling order when already sorted by it
      if (!Arrays.equals(this._mousePressedWidths, this._mouseReleasedWidths)) {
        // Any width difference means a border was dragged, so listeners get the new widths and no
        // sort happens.
        fireTableMappingEditorColumnWidthsChanged(this._mouseReleasedWidths);
      } else if (this._mousePressedColumn == this._mouseReleasedColumn) {
        // For example, when sorted ascending by view column 3, clicking column 3 gives descending
        // and clicking column 1 gives ascending.
        boolean isAscending = this._mouseReleasedColumn != getSortColumn();
        if (!isAscending) {
          isAscending = !this._model.isAscending();
        }
        sort(this._mouseReleasedColumn, isAscending);
      }
    }
  }
  
  public void mouseClicked(MouseEvent event) {}
  
  public void mouseEntered(MouseEvent event) {}
  
  public void mouseExited(MouseEvent event) {}
  
  public void componentResized(ComponentEvent event)
  {
    // Ignored between press and release, so a header drag is not overridden.
    if (this._isPotentiallyAdjustingColumnWidth) {
      return;
    }
    // Only resizes of this table's viewport count, and none do after destroy clears the scroll
    // pane.
    if ((this._scrollPane == null) || (event.getSource() != this._scrollPane.getViewport())) {
      return;
    }
    _autoResizeColumns();
  }
  
  public void componentShown(ComponentEvent event) {}
  
  public void componentHidden(ComponentEvent event) {}
  
  public void componentMoved(ComponentEvent event) {}
  
  private void _handlePopupTrigger(MouseEvent event)
  {
    Object source = event.getSource();
    
    Point point = event.getPoint();
    // Row and column come from the event point and are -1 off the cells.
    int row = rowAtPoint(point);
    int column = columnAtPoint(point);
    if ((source == this) || (source == this._rowHeader))
    {
      if (isEditing()) {
        stopCellEditing();
      }
      // Right-clicking an unselected row selects it alone; clicking inside the selection keeps it,
      // so the popup can act on several rows.
      if ((row != -1) && (!isRowSelected(row))) {
        setRowSelectionInterval(row, row);
      }
    }
    else if (source == this._scrollPane)
    {
      if (isEditing()) {
        stopCellEditing();
      }
      // A popup on the empty scroll pane area clears the selection first.
      clearSelection();
    }
    // Listeners are notified for every source, with row or column possibly -1.
    fireTableMappingEditorPopupMenuRequested(row, column, event);
  }
  
  private void _newMappings()
  {
    List newMappings = new ArrayList();
    // The wizard fills newMappings; if it returns false, nothing is added.
    if (!SyncModelWizard.showDialog(Support.getViewerFrame(), this._databaseSyncModel, newMappings)) {
      return;
    }
    for (Iterator i = newMappings.iterator(); i.hasNext();)
    {
      TableMapping mapping = (TableMapping)i.next();
      if (mapping.getSyncSettings() == null) {
        mapping.setSyncSettings(new SyncSettings((DatabaseKind)null));
      }
      MLTableMappingEditorMapping item = new MLTableMappingEditorMapping(mapping);
      // Marked new, so undo and delete remove the row outright and clearModified turns it into an
      // ordinary row.
      item.setNew(true);
      item.beginModify();
      this._model.addRow(item);
    }
  }
  
  /**
   * Walks the selection from the last row down, so removing a new row does not shift rows still to
   * visit. New rows are removed, and rows marked for deletion are restored. Modified rows have
   * their changes cancelled with cancelModify and start over with beginModify, while unchanged
   * rows are untouched. Always returns true.
   */
  private boolean _undoMappings()
  {
    int[] selectedRows = getSelectedRows();
    for (int i = selectedRows.length - 1; i >= 0; i--)
    {
      int row = selectedRows[i];
      MLTableMappingEditorMapping mapping = this._model.getRow(row);
      if (mapping.isNew())
      {
        this._model.removeRow(row);
      }
      else if (mapping.isMarkedForDeletion())
      {
        mapping.setMarkedForDeletion(false);
        mapping.beginModify();
        
        this._model.fireTableRowsUpdated(row, row);
      }
      else if (mapping.isModified())
      {
        mapping.cancelModify();
        mapping.beginModify();
        
        this._model.fireTableRowsUpdated(row, row);
      }
    }
    return true;
  }
  
  /**
   * Also walks from the last row down. New rows go at once, since they were never saved. Other
   * rows have pending changes cancelled and are marked for deletion, which keeps them visible
   * until saveToMemory leaves them out and clearModified removes them.
   */
  private boolean _deleteMappings()
  {
    int[] selectedRows = getSelectedRows();
    for (int i = selectedRows.length - 1; i >= 0; i--)
    {
      int row = selectedRows[i];
      
      MLTableMappingEditorMapping mapping = this._model.getRow(row);
      if (mapping.isNew())
      {
        this._model.removeRow(row);
      }
      else
      {
        mapping.cancelModify();
        
        mapping.setMarkedForDeletion(true);
        this._model.fireTableRowsUpdated(row, row);
      }
    }
    return true;
  }
  
  // Splits the width left over by model column 2 between model columns 1 and 3
  private void _autoResizeColumns()
  {
    // Returns early with no scroll pane or viewport, or with a viewport not yet laid out at width
    // 0.
    if (this._scrollPane == null) {
      return;
    }
    JViewport viewport = this._scrollPane.getViewport();
    if (viewport == null) {
      return;
    }
    int width = viewport.getWidth();
    if (width == 0) {
      return;
    }
    // The viewport listener exists only in the reduced view, where model column 2 is view column
    // 1.
    int columnIndex = convertColumnIndexToView(2);
    TableColumn column = this._columnModel.getColumn(columnIndex);
    // For example, a viewport 800 wide with model column 2 at 200 leaves 600, giving 300 to each
    // of model columns 1 and 3. A remainder of zero or less is not halved and goes to both columns
    // as it is.
    width -= column.getWidth();
    if (width > 0) {
      width /= 2;
    }
    columnIndex = convertColumnIndexToView(1);
    column = this._columnModel.getColumn(columnIndex);
    column.setPreferredWidth(width);
    
    columnIndex = convertColumnIndexToView(3);
    column = this._columnModel.getColumn(columnIndex);
    column.setPreferredWidth(width);
  }
  
  /**
   * Reports whether Dbg has this class's load/save message type enabled.
   */
  private boolean _isLoadSaveDebuggingEnabled()
  {
    return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLTableMappingEditor.+loadSave");
  }
}
