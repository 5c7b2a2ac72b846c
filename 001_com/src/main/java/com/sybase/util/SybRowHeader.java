package com.sybase.util;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A row header showing the row numbers (1, 2, ...) of a JTable, to be set
 * as the row header view of the table's scroll pane. It shares the table's
 * selection model, so clicking a number selects the row, and keeps its rows
 * in step with the table's rows and row height.
 */
public class SybRowHeader extends JTable implements PropertyChangeListener
{
    protected JTable _table;
    protected TableModel _tableModel;
    protected RowNumberModel _model;
    private TableModelListener _tableModelListener;

    /** one row per row of the table, holding the one-based row number */
    protected class RowNumberModel extends AbstractTableModel
    {
        public int getRowCount()
        {
            return _table != null ? _table.getRowCount() : 0;
        }

        public int getColumnCount()
        {
            return 1;
        }

        public Object getValueAt(int row, int column)
        {
            return Integer.valueOf(row + 1);
        }

        public Class getColumnClass(int c)
        {
            return Integer.class;
        }
    }

    public SybRowHeader(JTable table)
    {
        _table = table;
        _model = new RowNumberModel();
        _tableModelListener = new TableModelListener() {
            public void tableChanged(TableModelEvent e)
            {
                SybRowHeader.this.tableChanged(null);
            }
        };
        setModel(_model);
        setDefaultRenderer(Integer.class, new SybLineHeaderTableCellRenderer());
        setForeground(UIManager.getColor("TableHeader.foreground"));
        setBackground(UIManager.getColor("TableHeader.background"));
        setShowGrid(false);
        setIntercellSpacing(new Dimension(0, 0));
        setFocusable(false);
        setSelectionModel(table.getSelectionModel());
        setRowHeight(table.getRowHeight());
        setFont(table.getFont());

        _tableModel = table.getModel();
        _tableModel.addTableModelListener(_tableModelListener);
        table.addPropertyChangeListener(this);
    }

    /** detach from the table; the header is not used after this */
    public void destroy()
    {
        if (_table != null)
            _table.removePropertyChangeListener(this);
        if (_tableModel != null)
            _tableModel.removeTableModelListener(_tableModelListener);
        _table = null;
        _tableModel = null;
    }

    /** follow the table's model, selection model, row height and font */
    public void propertyChange(PropertyChangeEvent evt)
    {
        String name = evt.getPropertyName();
        if ("model".equals(name)) {
            if (_tableModel != null)
                _tableModel.removeTableModelListener(_tableModelListener);
            _tableModel = _table.getModel();
            _tableModel.addTableModelListener(_tableModelListener);
            tableChanged(null);
        }
        else if ("selectionModel".equals(name)) {
            setSelectionModel(_table.getSelectionModel());
        }
        else if ("rowHeight".equals(name)) {
            setRowHeight(_table.getRowHeight());
        }
        else if ("font".equals(name)) {
            setFont(_table.getFont());
        }
    }

    /** wide enough for the widest row number */
    public Dimension getPreferredScrollableViewportSize()
    {
        Dimension size = super.getPreferredScrollableViewportSize();
        if (getColumnCount() > 0) {
            Component comp = getDefaultRenderer(Integer.class).getTableCellRendererComponent(
                this, Integer.valueOf(Math.max(getRowCount(), 1)), false, false, 0, 0);
            size.width = comp.getPreferredSize().width + 4;
        }
        return size;
    }
}
