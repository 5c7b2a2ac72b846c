package com.sybase.sqlanywhere.util;

import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;

/**
 * A table whose cells hold SQLAnyPropertyData and are edited by one shared property editor. It
 * relays that editor's changes, stops and cancels to listeners registered here.
 */
public class SQLAnyPropertyTable extends SQLAnyTable {

    /**
     * Holds both listener kinds, each paired with its class key.
     */
    private EventListenerList _listeners = new EventListenerList();
    private SQLAnyPropertyDataTableCellEditor _cellEditor;

    /**
     * Constructs a default SQLAnyPropertyTable.
     */
    public SQLAnyPropertyTable() {
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable with the given options.
     *
     * @param options The SQLAnyTable option bits of the features the table has.
     */
    public SQLAnyPropertyTable(int options) {
        super(options);
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable with the specified data and column names.
     *
     * @param data the data to store in the table
     * @param columnNames the columns names to use as the headers
     */
    public SQLAnyPropertyTable(Vector data, Vector columnNames) {
        super(data, columnNames);
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable with the specified data and column names.
     *
     * @param data the data to store in the table
     * @param columnNames the columns names to use as the headers
     */
    public SQLAnyPropertyTable(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable from the specified Vector.
     *
     * @param data The vector passed to the superclass
     */
    public SQLAnyPropertyTable(Vector data) {
        super(data);
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable with the specified column names.
     *
     * @param columnNames The column names for the table
     */
    public SQLAnyPropertyTable(Object[] columnNames) {
        super(columnNames);
        _init();
    }

    /**
     * Constructs a SQLAnyPropertyTable with the specified array of
     * SQLAnyTableColumnInfo objects.
     *
     * @param colInfo The column information
     */
    public SQLAnyPropertyTable(SQLAnyTableColumnInfo[] colInfo) {
        super(colInfo);
        _init();
    }

    private void _init() {
        setShowGrid(true);
        // The extra 2 pixels leave room for the one-pixel line borders the editor draws above and
        // below its component.
        setRowHeight(getRowHeight() + 2);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _cellEditor = new SQLAnyPropertyDataTableCellEditor(this);
        // Applies only to columns whose class resolves to Object. Columns with a more specific
        // class use other editors.
        setDefaultEditor(Object.class, _cellEditor);
    }

    /**
     * The editor is destroyed first because it holds a reference back to this table. Afterwards
     * the add and remove listener methods throw NullPointerException.
     */
    public void destroy() {
        if (_cellEditor != null) {
            _cellEditor.destroy();
        }
        _listeners = null;
        _cellEditor = null;

        super.destroy();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Type 0 cells are never editable, which matches the editor returning no component for
        // them.
        Object value = getValueAt(row, column);
        return ((value instanceof SQLAnyPropertyData) && (((SQLAnyPropertyData)value).type != 0));
    }

    public boolean stopCellEditing() {
        return _cellEditor.stopCellEditing();
    }

    public void cancelCellEditing() {
        _cellEditor.cancelCellEditing();
    }

    public void addPropertyTableChangeListener(SQLAnyPropertyTableChangeListener l) {
        _listeners.add(SQLAnyPropertyTableChangeListener.class, l);
    }

    public void removePropertyTableChangeListener(SQLAnyPropertyTableChangeListener l) {
        _listeners.remove(SQLAnyPropertyTableChangeListener.class, l);
    }

    /**
     * Notify all listeners that have registered interest for notification on this event type.
     *
     * @see EventListenerList
     */
    protected void firePropertyTableValueChanged(int row, int column, Object newValue) {
        // getListenerList() returns class/listener pairs. For example, 2 change listeners and 1
        // editor listener give a length of 6, visited at i = 4, 2, 0, so the most recently added
        // listener is called first. The event is built only once a matching listener is found and
        // is shared by all of them.
        Object[] listeners = _listeners.getListenerList();
        SQLAnyPropertyTableChangeEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SQLAnyPropertyTableChangeListener.class) {
                if (e == null) {
                    e = new SQLAnyPropertyTableChangeEvent(this, row, column, newValue);
                }
                ((SQLAnyPropertyTableChangeListener)listeners[i+1]).valueChanged(e);
            }
        }
    }

    public void addPropertyTableEditorListener(SQLAnyPropertyTableEditorListener l) {
        _listeners.add(SQLAnyPropertyTableEditorListener.class, l);
    }

    public void removePropertyTableEditorListener(SQLAnyPropertyTableEditorListener l) {
        _listeners.remove(SQLAnyPropertyTableEditorListener.class, l);
    }

    /**
     * Notify all listeners that the editing stopped on this table.
     *
     * @see EventListenerList
     */
    protected void firePropertyTableEditingStopped(int row, int column) {
        // Uses the same walk as firePropertyTableValueChanged, over editor listeners only.
        Object[] listeners = _listeners.getListenerList();
        SQLAnyPropertyTableEditorEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SQLAnyPropertyTableEditorListener.class) {
                if (e == null) {
                    e = new SQLAnyPropertyTableEditorEvent(this, row, column);
                }
                ((SQLAnyPropertyTableEditorListener)listeners[i+1]).editingStopped(e);
            }
        }
    }

    /**
     * Notify all listeners that the editing was canceled on this table.
     *
     * @see EventListenerList
     */
    protected void firePropertyTableEditingCanceled(int row, int column) {
        // Uses the same walk as firePropertyTableEditingStopped, calling editingCanceled instead.
        Object[] listeners = _listeners.getListenerList();
        SQLAnyPropertyTableEditorEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SQLAnyPropertyTableEditorListener.class) {
                if (e == null) {
                    e = new SQLAnyPropertyTableEditorEvent(this, row, column);
                }
                ((SQLAnyPropertyTableEditorListener)listeners[i+1]).editingCanceled(e);
            }
        }
    }
}
