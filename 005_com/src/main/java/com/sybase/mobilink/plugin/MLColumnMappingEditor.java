/*
 * Swing table that edits the column mappings of one table mapping, through model, renderer, editor
 * and key-action helpers created in _init. loadFromMemory pairs each ColumnMapping with its cached
 * counterpart to make the editor rows, and the model, selection and editing methods below work on
 * those rows. The table is its own mouse listener on four components and branches on the event
 * source to raise popup, sort and column-width events. Subscribers of four listener types share
 * one EventListenerList. destroy must be the last call, since it detaches everything and nulls
 * every widget and helper.
 */
package com.sybase.mobilink.plugin;

import com.sybase.util.Dbg;
import com.sybase.util.SybRowHeader;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.ColumnMapping;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table component for editing the column mappings of a table mapping.
 */
class MLColumnMappingEditor extends JTable implements MouseListener {

    /**
     * Field initializers, including _listeners, run before this body, so _init can rely on the
     * listener list already existing.
     */
    MLColumnMappingEditor() {
        super();
        _init();
    }

    private void _init() {
        // The scroll pane wraps this table here so getScrollPane can hand it to a container; the
        // row header is installed into it below.
        _scrollPane = new JScrollPane(this);

        _header = getTableHeader();
        // Reordering is disabled so view column indices equal model indices; the width arrays,
        // COLUMN_WIDTHS and the sort column taken from getColumnIndexAtX all depend on that.
        _header.setReorderingAllowed(false);
        _headerRenderer = new MLColumnMappingEditorTableHeaderRenderer(this);
        _header.setDefaultRenderer(_headerRenderer);

        _rowHeader = new SybRowHeader(this);
        // Row header cells are drawn by the editor's own renderer for Integer values, and the
        // header sits in the scroll pane's row-header viewport.
        _rowHeader.setDefaultRenderer(Integer.class, new MLColumnMappingEditorRowHeaderTableCellRenderer(this));
        _scrollPane.setRowHeaderView(_rowHeader);

        _model = new MLColumnMappingEditorTableModel(this);
        setModel(_model);
        // The width arrays are sized after setModel because the column count only comes from the
        // model just installed.
        _mousePressedWidths = new int[this.getColumnCount()];
        _mouseReleasedWidths = new int[this.getColumnCount()];
        _columnModel = this.getColumnModel();
        _cellRenderer = new MLColumnMappingEditorTableCellRenderer(this);
        _cellEditor = new MLColumnMappingEditorTableCellEditor(this);
        _isAutoStopCellEditingEnabled = true;
        TableColumn column = null;
        // Each column takes its starting width from COLUMN_WIDTHS by position, so that array needs
        // at least as many entries as the model has columns; all columns share the single renderer
        // and editor instances.
        for (int i = 0; i < this.getColumnCount(); i++) {
            column = _columnModel.getColumn(i);
            column.setPreferredWidth(MLColumnMappingEditorTableModel.COLUMN_WIDTHS[i]);
            column.setCellRenderer(_cellRenderer);
            column.setCellEditor(_cellEditor);
        }
        setRowSelectionAllowed(true);
        setColumnSelectionAllowed(false);
        // With auto-resize off, the preferred widths stay as set and extra width scrolls
        // horizontally instead of being squeezed.
        setAutoResizeMode(AUTO_RESIZE_OFF);
        setShowGrid(true);
        setRowHeight(this.getRowHeight() + 2);
        
        // Bindings go into the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map so Tab, the arrows and
        // Ctrl+Z still reach the table while a cell editor component inside it holds focus.
        InputMap im = this.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap am = this.getActionMap();
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "MLColumnMappingEditorTab");
        
        // Navigation modes: 0 next cell, 1 previous cell, 2 next row, 3 previous row
        Action a = am.get("selectNextColumnCell");
        // The stock JTable action is read from the ActionMap before the new name is registered and
        // is handed to the listener together with its mode.
        _nextCellListener = new MLColumnMappingEditorNavigationKeyListener(this, 0, a);
        am.put("MLColumnMappingEditorTab", _nextCellListener);
        
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK), "MLColumnMappingEditorShiftTab");
        
        a = am.get("selectPreviousColumnCell");
        _prevCellListener = new MLColumnMappingEditorNavigationKeyListener(this, 1, a);
        am.put("MLColumnMappingEditorShiftTab", _prevCellListener);
        
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "MLColumnMappingEditorUp");
        
        a = am.get("selectPreviousRow");
        // Up and Down are rebound in this map as well, so the table's own arrow handling is
        // replaced by listeners in the previous-row and next-row modes.
        _previousRowListener = new MLColumnMappingEditorNavigationKeyListener(this, 3, a);
        am.put("MLColumnMappingEditorUp", _previousRowListener);
        
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "MLColumnMappingEditorDown");

        a = am.get("selectNextRow");
        _nextRowListener = new MLColumnMappingEditorNavigationKeyListener(this, 2, a);
        am.put("MLColumnMappingEditorDown", _nextRowListener);

        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK), "undo");
        
        // 109 is the undo action code
        _undoListener = new MLColumnMappingEditorClipboardKeyListener(this, 109);
        // The action calls undo, which does nothing while a cell is being edited.
        am.put("undo", _undoListener);

        // The same listener goes on all four components; mousePressed and mouseReleased tell them
        // apart by event source, and destroy removes it from all four.
        addMouseListener(this);
        _scrollPane.addMouseListener(this);
        _header.addMouseListener(this);
        _rowHeader.addMouseListener(this);
    }

    /**
     * Cancels, rather than commits, any edit in progress, then releases the helpers and nulls
     * every reference; after this the editor must not be used, because the listener list and
     * widgets are null.
     */
    public void destroy() {
        if (this.isEditing()) {
            this.cancelCellEditing();
        }
        this.removeMouseListener(this);
        _scrollPane.removeMouseListener(this);
        _header.removeMouseListener(this);
        _rowHeader.removeMouseListener(this);
        if (_headerRenderer != null) {
            _headerRenderer.destroy();
        }
        if (_rowHeader != null) {
            _rowHeader.destroy();
        }
        if (_model != null) {
            _model.destroy();
        }
        if (_cellRenderer != null) {
            _cellRenderer.destroy();
        }
        if (_cellEditor != null) {
            _cellEditor.destroy();
        }
        
        if(_nextCellListener != null) {
            _nextCellListener.destroy();
        }
        if(_prevCellListener != null) {
            _prevCellListener.destroy();
        }
        if(_previousRowListener != null) {
            _previousRowListener.destroy();
        }
        if(_nextRowListener != null) {
            _nextRowListener.destroy();
        }
        
        if(_undoListener != null) {
            _undoListener.destroy();
        }

        _listeners = null;
        _mousePressedWidths = null;
        _mouseReleasedWidths = null;
        _mapping = null;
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
    }

    DatabaseSyncModel getDatabaseSyncModel() {
        return _databaseSyncModel;
    }

    void setDatabaseSyncModel(DatabaseSyncModel databaseSyncModel) {
        _databaseSyncModel = databaseSyncModel;
    }

    MLTableMappingEditorMapping getMapping() {
        return _mapping;
    }

    void setMapping(MLTableMappingEditorMapping mapping) {
        _mapping = mapping;
    }

    JScrollPane getScrollPane() {
        return _scrollPane;
    }

    SybRowHeader getRowHeader() {
        return _rowHeader;
    }

    boolean isAutoStopCellEditingEnabled() {
        return _isAutoStopCellEditingEnabled;
    }

    void setAutoStopCellEditingEnabled(boolean autoStopCellEditingEnabled) {
        _isAutoStopCellEditingEnabled = autoStopCellEditingEnabled;
    }

    /**
     * Stops editing first so a value still held in the cell editor is committed and counted; then
     * returns true at the first row whose isModified is true, and false for an empty table.
     */
    boolean isModified() {
        if (this.isEditing()) {
            this.stopCellEditing();
        }
        int rowCount = this.getRowCount();
        MLColumnMappingEditorMapping row = null;
        for (int i = 0; i < rowCount; i++) {
            row = _model.getRow(i);
            if (row.isModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverts each modified row through cancelModify and fires an update for that row only, so it
     * repaints; unlike isModified it does not stop an active edit first.
     */
    void clearModified() {
        int rowCount = this.getRowCount();
        MLColumnMappingEditorMapping row = null;
        for (int i = 0; i < rowCount; i++) {
            row = _model.getRow(i);
            if (row.isModified()) {
                row.cancelModify();
                _model.fireTableRowsUpdated(i, i);
            }
        }
    }

    /**
     * With no mapping the table is emptied and disabled. Otherwise the i-th current ColumnMapping
     * is paired with the i-th cached one, so the cache array must be at least as long as the
     * current array; rows stay editable only while the mapping is not marked for deletion.
     */
    void loadFromMemory() {
        ColumnMapping[] columnMappings = null;
        ColumnMapping[] columnMappingsCache = null;
        int l = 0;
        if (_mapping == null) {
            _model.setDataVector(null);
            _model.setEditable(false);
            this.setEnabled(false);
        } else {
            columnMappings = _mapping.getTableMapping().getMappings();
            columnMappingsCache = _mapping.getTableMappingCache().getMappings();
            Vector<MLColumnMappingEditorMapping> items = new Vector<MLColumnMappingEditorMapping>();
            l = columnMappings.length;
            ColumnMapping columnMapping = null;
            ColumnMapping columnMappingCache = null;
            MLColumnMappingEditorMapping item = null;
            for (int i = 0; i < l; i++) {
                columnMapping = columnMappings[i];
                columnMappingCache = columnMappingsCache[i];
                item = new MLColumnMappingEditorMapping(columnMapping, columnMappingCache);
                items.add(item);
            }
            _model.setDataVector(items);
            boolean isMarkedForDeletion = _mapping.isMarkedForDeletion();
            _model.setEditable(!isMarkedForDeletion);
            // Refreshed after the new rows and their editability are in the model.
            _cellEditor.getConsolidatedColumnEditor().populate();
            this.setEnabled(true);
        }
    }

    /**
     * The only work is committing an active cell edit; nothing is copied out of the rows here, and
     * a null mapping makes it a no-op.
     */
    void saveToMemory() {
        if (_mapping == null) {
            return;
        }
        if (this.isEditing()) {
            this.stopCellEditing();
        }
    }

    /**
     * True only when at least one row is selected and the model reports every selected row as
     * synchronize-applicable; a single failing row makes it false.
     */
    boolean isSelectedSynchronizeApplicable() {
        int count = this.getSelectedRowCount();
        if (count == 0) {
            return false;
        }
        int[] rows = this.getSelectedRows();
        MLColumnMappingEditorMapping row = null;
        for (int i = 0; i < count; i++) {
            row = _model.getRow(rows[i]);
            if (!_model.isSynchronizeApplicable(row)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads column 0 of the selected rows as a three-state answer: null for no selection or for
     * mixed values, otherwise the shared value. For example, selected rows holding TRUE and TRUE
     * give TRUE, while TRUE and FALSE give null.
     */
    Boolean getSelectedSynchronize() {
        int count = this.getSelectedRowCount();
        if (count == 0) {
            return null;
        }
        int[] rows = this.getSelectedRows();
        Boolean firstValue = (Boolean)_model.getValueAt(rows[0], 0);
        if (count == 1) {
            return firstValue;
        }
        Boolean value = null;
        for (int i = 1; i < count; i++) {
            value = (Boolean)_model.getValueAt(rows[i], 0);
            if (value != firstValue) {
                return null;
            }
        }
        return firstValue;
    }

    /**
     * Writes the same value, possibly null, into column 0 of every selected row through the model;
     * with no selection nothing changes.
     */
    void setSelectedSynchronize(Boolean force) {
        int count = this.getSelectedRowCount();
        if (count == 0) {
            return;
        }
        // Without this stop, an editor open on one of these rows could later write its own value
        // over the one set here.
        if (this.isEditing()) {
            this.stopCellEditing();
        }
        int[] rows = this.getSelectedRows();
        for (int i = 0; i < count; i++) {
            _model.setValueAt(force, rows[i], 0);
        }
    }

    void undo() {
        if (!this.isEditing()) {
            _undoMappings();
        }
    }

    void selectAllItems() {
        if (!this.isEditing()) {
            this.selectAll();
        }
    }

    /**
     * Toggles each row's selection one row at a time; for example, with rows 0 to 3 and only row 1
     * selected, rows 0, 2 and 3 end up selected. Ignored while editing.
     */
    void invertSelectedItems() {
        if (!this.isEditing()) {
            int rowCount = this.getRowCount();
            for (int i = rowCount - 1; i >= 0; i--) {
                if (this.isRowSelected(i)) {
                    this.removeRowSelectionInterval(i, i);
                } else {
                    this.addRowSelectionInterval(i, i);
                }
            }
        }
    }

    /**
     * Stricter than undo itself: it needs no edit in progress, a non-empty selection, and every
     * selected row modified, whereas _undoMappings just skips unmodified rows.
     */
    boolean canUndo() {
        if (this.isEditing()) {
            return false;
        }
        int[] rows = null;
        if (((rows = this.getSelectedRows()) == null) || (rows.length == 0)) {
            return false;
        }
        MLColumnMappingEditorMapping row = null;
        for (int row1 : rows) {
            row = _model.getRow(row1);
            if (!row.isModified()) {
                return false;
            }
        }
        return true;
    }

    int getSortColumn() {
        return _model.getSortColumn();
    }

    boolean isAscending() {
        return _model.isAscending();
    }

    /**
     * Commits any active edit first, because the rows are reordered under it; the header is
     * repainted since the sort column or direction changed, and then header listeners receive
     * sortingChanged.
     */
    void sort(int column, boolean ascending) {
        if (this.isEditing()) {
            this.stopCellEditing();
        }
        _model.sort(column, ascending);
        _header.repaint();
        this.fireColumnMappingEditorSortingChanged(column, ascending);
    }

    public boolean startCellEditing(int row, int column) {
        // Starts an edit with no triggering event, so it goes through the overridden editCellAt
        // below.
        return this.editCellAt(row, column, null);
    }

    /**
     * Delegates to the shared cell editor; after destroy, with no editor left, it reports success
     * so callers carry on.
     */
    public boolean stopCellEditing() {
        if (_cellEditor == null) {
            return true;
        }
        return _cellEditor.stopCellEditing();
    }

    public void cancelCellEditing() {
        if (_cellEditor == null) {
            return;
        }
        _cellEditor.cancelCellEditing();
    }

    /**
     * Sets the button's preferred width to its text width plus col pixels and keeps its preferred
     * height; for example, text 40 pixels wide and col 12 give 52.
     */
    void overrideEllipsisButtonWidth(AbstractButton button, int col) {
        FontMetrics fm;

        fm = button.getFontMetrics(button.getFont());

        int iTextWidth = fm.stringWidth(button.getText());

        button.setPreferredSize(new Dimension(iTextWidth + col, button.getPreferredSize().height));

    }

    /**
     * Adds a ColumnMappingEditorChangeListener to the ColumnMappingEditor.
     * <p>
     * The listener will receive a change event whenever value of a cell
     * changes.
     * @param listener a ColumnMappingEditorChangeListener to add.
     * @see MLColumnMappingEditorChangeEvent
     * @see MLColumnMappingEditorChangeListener
     */
    void addColumnMappingEditorChangeListener(MLColumnMappingEditorChangeListener listener) {
        _listeners.add(MLColumnMappingEditorChangeListener.class, listener);
    }

    /**
     * Removes a ColumnMappingEditorChangeListener from the ColumnMappingEditor.
     * <p>
     * @param listener a ColumnMappingEditorChangeListener to remove.
     * @see MLColumnMappingEditorChangeEvent
     * @see MLColumnMappingEditorChangeListener
     */
    void removeColumnMappingEditorChangeListener(MLColumnMappingEditorChangeListener listener) {
        _listeners.remove(MLColumnMappingEditorChangeListener.class, listener);
    }

    /**
     * Every fire method follows this pattern: the listener list holds a class and a listener in
     * alternating slots, so the loop steps by two from the end and notifies in reverse order of
     * registration. One event is built lazily and shared by all matching listeners, and none is
     * built when no listener of that type is registered.
     */
    protected void fireColumnMappingEditorValueChanged(int row, int column, Object value) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorChangeEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorChangeListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorChangeEvent(this, row, column, value);
                }
                ((MLColumnMappingEditorChangeListener)listeners[i + 1]).valueChanged(event);
            }
        }
    }

    /**
     * Adds a ColumnMappingEditorEditorListener to the ColumnMappingEditor.
     * <p>
     * The listener will receive an event whenever a cell edit starts, stops
     * or is canceled.
     * @param listener a ColumnMappingEditorEditorListener to add.
     * @see MLColumnMappingEditorEditorEvent
     * @see MLColumnMappingEditorEditorListener
     */
    void addColumnMappingEditorEditorListener(MLColumnMappingEditorEditorListener listener) {
        _listeners.add(MLColumnMappingEditorEditorListener.class, listener);
    }

    /**
     * Removes a ColumnMappingEditorEditorListener from the ColumnMappingEditor.
     * <p>
     * @param listener a ColumnMappingEditorEditorListener to remove.
     * @see MLColumnMappingEditorEditorEvent
     * @see MLColumnMappingEditorEditorListener
     */
    void removeColumnMappingEditorEditorListener(MLColumnMappingEditorEditorListener listener) {
        _listeners.remove(MLColumnMappingEditorEditorListener.class, listener);
    }

    protected void fireColumnMappingEditorEditingStarted(int row, int column) {
        // Editor events carry only row and column; the stopped and canceled variants below differ
        // only in the listener method they call.
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorEditorEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorEditorListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorEditorEvent(this, row, column);
                }
                ((MLColumnMappingEditorEditorListener)listeners[i + 1]).editingStarted(event);
            }
        }
    }

    protected void fireColumnMappingEditorEditingStopped(int row, int column) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorEditorEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorEditorListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorEditorEvent(this, row, column);
                }
                ((MLColumnMappingEditorEditorListener)listeners[i + 1]).editingStopped(event);
            }
        }
    }

    protected void fireColumnMappingEditorEditingCanceled(int row, int column) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorEditorEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorEditorListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorEditorEvent(this, row, column);
                }
                ((MLColumnMappingEditorEditorListener)listeners[i + 1]).editingCanceled(event);
            }
        }
    }

    /**
     * Adds a ColumnMappingEditorPopupListener to the ColumnMappingEditor.
     * <p>
     * The listener will receive an event whenever the scroll pane, the
     * rowheader or the cells area are clicked at the popup trigger point.
     * @param listener a ColumnMappingEditorPopupListener to add.
     * @see MLColumnMappingEditorPopupEvent
     * @see MLColumnMappingEditorPopupListener
     */
    void addColumnMappingEditorPopupListener(MLColumnMappingEditorPopupListener listener) {
        _listeners.add(MLColumnMappingEditorPopupListener.class, listener);
    }

    /**
     * Removes a ColumnMappingEditorPopupListener from the ColumnMappingEditor.
     * <p>
     * @param listener a ColumnMappingEditorPopupListener to remove.
     * @see MLColumnMappingEditorPopupEvent
     * @see MLColumnMappingEditorPopupListener
     */
    void removeColumnMappingEditorPopupListener(MLColumnMappingEditorPopupListener listener) {
        _listeners.remove(MLColumnMappingEditorPopupListener.class, listener);
    }

    /**
     * triggerEvent is passed along unchanged; row and column may be -1 when the trigger fell
     * outside any cell.
     */
    protected void fireColumnMappingEditorPopupMenuRequested(int row, int column, MouseEvent triggerEvent) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorPopupEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorPopupListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorPopupEvent(this, row, column, triggerEvent);
                }
                ((MLColumnMappingEditorPopupListener)listeners[i + 1]).popupMenuRequested(event);
            }
        }
    }

    /**
     * Adds a ColumnMappingEditorHeaderListener to the ColumnMappingEditor.
     * <p>
     * The listener will receive an event whenever the cell widths change or a
     * header cell is clicked causing a reorder of the rows.
     * @param listener a ColumnMappingEditorHeaderListener to add.
     * @see MLColumnMappingEditorHeaderEvent
     * @see MLColumnMappingEditorHeaderListener
     */
    void addColumnMappingEditorHeaderListener(MLColumnMappingEditorHeaderListener listener) {
        _listeners.add(MLColumnMappingEditorHeaderListener.class, listener);
    }

    /**
     * Removes a ColumnMappingEditorHeaderListener from the ColumnMappingEditor.
     * <p>
     * @param listener a ColumnMappingEditorHeaderListener to remove.
     * @see MLColumnMappingEditorHeaderEvent
     * @see MLColumnMappingEditorHeaderListener
     */
    void removeColumnMappingEditorHeaderListener(MLColumnMappingEditorHeaderListener listener) {
        _listeners.remove(MLColumnMappingEditorHeaderListener.class, listener);
    }

    /**
     * widths is the live _mouseReleasedWidths array, which the next header release overwrites.
     */
    protected void fireColumnMappingEditorColumnWidthsChanged(int[] widths) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorHeaderEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorHeaderListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorHeaderEvent(this, widths);
                }
                ((MLColumnMappingEditorHeaderListener)listeners[i + 1]).columnWidthsChanged(event);
            }
        }
    }

    protected void fireColumnMappingEditorSortingChanged(int column, boolean ascending) {
        Object[] listeners = _listeners.getListenerList();
        MLColumnMappingEditorHeaderEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == MLColumnMappingEditorHeaderListener.class) {
                if (event == null) {
                    event = new MLColumnMappingEditorHeaderEvent(this, column, ascending);
                }
                ((MLColumnMappingEditorHeaderListener)listeners[i + 1]).sortingChanged(event);
            }
        }
    }

    /**
     * Sets the enabled state of the ColumnMappingEditor component and its
     * table header.
     * @param isEnabled true if enabled.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        // The header's enabled state follows the table; the null check covers calls made before
        // the header is assigned or after destroy.
        super.setEnabled(isEnabled);
        if (_header != null) {
            _header.setEnabled(isEnabled);
        }
    }

    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        // If the requested cell refuses editing, one retry is made at the column the model names
        // as the neighbouring editable one, and a second refusal beeps and returns false. On
        // success the row becomes the only selected row, and the custom editor's startCellEditing
        // decides the result.
        if (_cellEditor == null) {
            return false;
        }
        if (!super.editCellAt(row, column, e)) {
            column = _model.getNeighbouringEditableColumn(row, column);
            if (!super.editCellAt(row, column, e)) {
                Toolkit.getDefaultToolkit().beep();
                return false;
            }
        }
        this.setRowSelectionInterval(row, row);
        return _cellEditor.startCellEditing(row, column);
    }

    /**
     * Popup triggers are checked on both press and release because platforms differ on which of
     * the two is the trigger. On the header, a press records the column widths and the pressed
     * column for comparison at release.
     */
    public void mousePressed(MouseEvent e) {
        if (!this.isEnabled()) {
            return;
        }
        Object source = e.getSource();
        if ((source == this) || (source == _scrollPane) || (source == _rowHeader)) {
            if (e.isPopupTrigger()) {
                this._handlePopupTrigger(e);
            }
        } else if (source == _header) {
            for (int i = 0; i < 7; i++) {
                _mousePressedWidths[i] = _columnModel.getColumn(i).getWidth();
            }
            _mousePressedColumn = _columnModel.getColumnIndexAtX(e.getX());
        }
    }

    /**
     * A plain release on the scroll pane, which is empty space beyond the rows, commits any edit
     * and clears the selection. On the header, changed widths mean a resize drag and raise
     * columnWidthsChanged; otherwise a press and release on the same column counts as a click and
     * sorts.
     */
    public void mouseReleased(MouseEvent e) {
        if (!this.isEnabled()) {
            return;
        }
        Object source = e.getSource();
        if ((source == this) || (source == _scrollPane) || (source == _rowHeader)) {
            if (e.isPopupTrigger()) {
                this._handlePopupTrigger(e);
            } else if (source == _scrollPane) {
                if (this.isEditing()) {
                    this.stopCellEditing();
                }
                this.clearSelection();
            }
        } else if (source == _header) {
            for (int i = 0; i < 7; i++) {
                _mouseReleasedWidths[i] = _columnModel.getColumn(i).getWidth();
            }
            _mouseReleasedColumn = _columnModel.getColumnIndexAtX(e.getX());
            if (!Arrays.equals(_mousePressedWidths, _mouseReleasedWidths)) {
                this.fireColumnMappingEditorColumnWidthsChanged(_mouseReleasedWidths);
            } else if (_mousePressedColumn == _mouseReleasedColumn) {
                // Clicking the current sort column flips the direction, and any other column sorts
                // ascending; for example, when sorted by column 2 ascending, a click on 2 gives
                // descending and a click on 3 gives column 3 ascending.
                this.sort(_mouseReleasedColumn, (_mouseReleasedColumn == _model.getSortColumn() ? !_model.isAscending() : true));
            }
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * A trigger on an unselected row makes it the only selected row, while one on a row that is
     * already selected keeps a multi-row selection intact; a trigger on the scroll pane clears the
     * selection. Listeners are told in every case, with row and column taken from this table at
     * the event point.
     */
    private void _handlePopupTrigger(MouseEvent e) {
        Object source = e.getSource();
        Point p = e.getPoint();
        int row = this.rowAtPoint(p);
        int column = this.columnAtPoint(p);
        if ((source == this) || (source == _rowHeader)) {
            if (this.isEditing()) {
                this.stopCellEditing();
            }
            if ((row != -1) && (!this.isRowSelected(row))) {
                this.setRowSelectionInterval(row, row);
            }
        } else if (source == _scrollPane) {
            if (this.isEditing()) {
                this.stopCellEditing();
            }
            this.clearSelection();
        }
        this.fireColumnMappingEditorPopupMenuRequested(row, column, e);
    }

    /**
     * Reverts each selected row that is modified and repaints it; unmodified rows are left alone,
     * and the result is always true.
     */
    private boolean _undoMappings() {
        int[] rows = this.getSelectedRows();
        MLColumnMappingEditorMapping mapping = null;
        for (int row : rows) {
            mapping = _model.getRow(row);
            if (mapping.isModified()) {
                mapping.cancelModify();
                _model.fireTableRowsUpdated(row, row);
            }
        }
        return true;
    }

    private boolean _isLoadSaveDebuggingEnabled() {
        return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLColumnMappingEditor.+loadSave");
    }

    /**
     * Single registry for the change, editor, popup and header listener types; destroy sets it to
     * null.
     */
    private EventListenerList _listeners = new EventListenerList();
    private DatabaseSyncModel _databaseSyncModel;
    /**
     * Table mapping whose columns are shown; when it is null, loadFromMemory empties and disables
     * the table.
     */
    private MLTableMappingEditorMapping _mapping;

    // View widgets
    private JScrollPane _scrollPane;
    private JTableHeader _header;
    private MLColumnMappingEditorTableHeaderRenderer _headerRenderer;
    private SybRowHeader _rowHeader;

    // Model and renderer/editor classes
    private MLColumnMappingEditorTableModel _model;
    private TableColumnModel _columnModel;
    private MLColumnMappingEditorTableCellRenderer _cellRenderer;
    /**
     * One editor instance shared by every column; table-wide start, stop and cancel of editing all
     * go through it.
     */
    private MLColumnMappingEditorTableCellEditor _cellEditor;

    // Editing state
    private boolean _isAutoStopCellEditingEnabled;

    // Key bindings
    private MLColumnMappingEditorNavigationKeyListener  _nextCellListener;
    private MLColumnMappingEditorNavigationKeyListener  _prevCellListener;
    private MLColumnMappingEditorNavigationKeyListener  _previousRowListener;
    private MLColumnMappingEditorNavigationKeyListener  _nextRowListener;
    private MLColumnMappingEditorClipboardKeyListener _undoListener; 
    
    // State for header events
    private int[] _mousePressedWidths;
    /**
     * Widths captured at header release, compared with those from the press to tell a resize drag
     * from a click.
     */
    private int[] _mouseReleasedWidths;
    /**
     * Column under the pointer at header press; it must match the column at release before a sort
     * happens.
     */
    private int _mousePressedColumn;
    private int _mouseReleasedColumn;
}
