package com.sybase.sqlanywhere.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.event.EventListenerList;

/**
 * A SQLAnyTable whose cells may hold SQLAnyCheckable items, drawn with a
 * check box by SQLAnyCheckTableCellRenderer. The check box of a row is the
 * item in its first column. Clicking a checkable cell, or pressing the space
 * bar on the selected rows, toggles the check of an enabled item and tells
 * the SQLAnyTableCheckListeners; checks set by the program are not reported,
 * except through checkAllRows and uncheckAllRows.
 */
public class SQLAnyCheckTable extends SQLAnyTable {

    private EventListenerList _checkListeners = new EventListenerList();
    private MouseAdapter _mouseListener;
    private KeyAdapter _keyListener;

    public SQLAnyCheckTable(int options) {
        super(options);
        _init();
    }

    public SQLAnyCheckTable(Object[] columnNames) {
        super(columnNames);
        _init();
    }

    public SQLAnyCheckTable(SQLAnyTableColumnInfo[] colInfo) {
        super(colInfo);
        _init();
    }


    private void _init() {
        setDefaultRenderer(Object.class, new SQLAnyCheckTableCellRenderer(this, Object.class));
        _mouseListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!isEnabled() || e.getButton() != MouseEvent.BUTTON1) {
                    return;
                }
                int row = rowAtPoint(e.getPoint());
                int viewColumn = columnAtPoint(e.getPoint());
                if (row < 0 || viewColumn < 0) {
                    return;
                }
                toggleCheckedAt(row, convertColumnIndexToModel(viewColumn));
            }
        };
        addMouseListener(_mouseListener);
        _keyListener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (!isEnabled() || e.getKeyCode() != KeyEvent.VK_SPACE ||
                    e.getModifiersEx() != 0) {
                    return;
                }
                int[] rows = getSelectedRows();
                for (int i = 0; i < rows.length; i++) {
                    toggleCheckedAt(rows[i], 0);
                }
                e.consume();
            }
        };
        addKeyListener(_keyListener);
    }

    public void destroy() {
        removeMouseListener(_mouseListener);
        removeKeyListener(_keyListener);
        _mouseListener = null;
        _keyListener = null;
        _checkListeners = new EventListenerList();
        super.destroy();
    }

    public void addTableCheckListener(SQLAnyTableCheckListener l) {
        _checkListeners.add(SQLAnyTableCheckListener.class, l);
    }

    public void removeTableCheckListener(SQLAnyTableCheckListener l) {
        _checkListeners.remove(SQLAnyTableCheckListener.class, l);
    }

    protected void fireTableCheckValueChanged(int row) {
        Object[] listeners = _checkListeners.getListenerList();
        SQLAnyTableCheckEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SQLAnyTableCheckListener.class) {
                if (e == null) {
                    e = new SQLAnyTableCheckEvent(this, row);
                }
                ((SQLAnyTableCheckListener)listeners[i + 1]).valueChanged(e);
            }
        }
    }

    /**
     * Toggles the check of an enabled checkable cell as the user does, and
     * tells the listeners.
     *
     * @return true if the cell was toggled
     */
    public boolean toggleCheckedAt(int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (!(value instanceof SQLAnyCheckable)) {
            return false;
        }
        SQLAnyCheckable checkable = (SQLAnyCheckable)value;
        if (!checkable.isCheckEnabled()) {
            return false;
        }
        checkable.setChecked(!checkable.isChecked());
        _cellChanged(row, column);
        fireTableCheckValueChanged(row);
        return true;
    }

    private void _cellChanged(int row, int column) {
        if (getModel() instanceof javax.swing.table.AbstractTableModel) {
            ((javax.swing.table.AbstractTableModel)getModel()).fireTableCellUpdated(row, column);
        } else {
            repaint();
        }
    }

    /**
     * Returns true if the cell holds a checked item.
     */
    public boolean isCheckedAt(int row, int column) {
        Object value = getModel().getValueAt(row, column);
        return (value instanceof SQLAnyCheckable) && ((SQLAnyCheckable)value).isChecked();
    }

    /**
     * Checks or unchecks the item of a cell, whether or not its check is
     * enabled. Cells without an item are left alone.
     */
    public void setCheckedAt(boolean checked, int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyCheckable) {
            ((SQLAnyCheckable)value).setChecked(checked);
            _cellChanged(row, column);
        }
    }

    public boolean isRowChecked(int row) {
        return isCheckedAt(row, 0);
    }

    public void setRowChecked(int row, boolean checked) {
        setCheckedAt(checked, row, 0);
    }

    /**
     * Returns the rows whose item is checked, in row order.
     */
    public int[] getCheckedRows() {
        return _rows(true);
    }

    /**
     * Returns the rows whose item is not checked, in row order. Rows without
     * an item in the first column count as unchecked.
     */
    public int[] getUncheckedRows() {
        return _rows(false);
    }

    private int[] _rows(boolean checked) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        int n = getRowCount();
        for (int row = 0; row < n; row++) {
            if (isRowChecked(row) == checked) {
                list.add(Integer.valueOf(row));
            }
        }
        int[] rows = new int[list.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.get(i).intValue();
        }
        return rows;
    }

    public int getCheckedRowCount() {
        return getCheckedRows().length;
    }

    /**
     * Checks every row whose check is enabled and tells the listeners.
     */
    public void checkAllRows() {
        checkAllRows(true);
    }

    /**
     * Checks every row whose check is enabled.
     *
     * @param notify true to tell the listeners when a row changed
     */
    public void checkAllRows(boolean notify) {
        _setAllRows(true, notify);
    }

    public void uncheckAllRows() {
        uncheckAllRows(true);
    }

    public void uncheckAllRows(boolean notify) {
        _setAllRows(false, notify);
    }

    private void _setAllRows(boolean checked, boolean notify) {
        boolean changed = false;
        int n = getRowCount();
        for (int row = 0; row < n; row++) {
            Object value = getModel().getValueAt(row, 0);
            if (value instanceof SQLAnyCheckable) {
                SQLAnyCheckable checkable = (SQLAnyCheckable)value;
                if (checkable.isCheckEnabled() && checkable.isChecked() != checked) {
                    checkable.setChecked(checked);
                    changed = true;
                }
            }
        }
        if (changed) {
            repaint();
            if (notify) {
                fireTableCheckValueChanged(-1);
            }
        }
    }
}
