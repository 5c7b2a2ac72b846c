package com.sybase.central.viewer;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.BitSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The multi-column list of the viewer's dialogs and panes: a table in its
 * own scroll pane, without grid lines, that sorts by a column when its header
 * is clicked. Cells of an icon-text column show an SCIconTextData's icon and
 * text.
 */
class SCMultiList extends JTable {

    private static final String[] DEFAULT_COLUMN_NAMES = {" "}; //$NON-NLS-1$

    private SCSortingTableModel _model;
    private SCScrollPane _scrollPane;
    private BitSet _iconTextColumns = new BitSet();
    private boolean _sorting = true;
    private int _sortedColumn = -1;
    private boolean _ascending = true;

    // sorts by the clicked column, the second click reverses the order
    private MouseAdapter _headerListener = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            if (!_sorting || getTableHeader() == null) {
                return;
            }
            int column = convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint()));
            if (column < 0) {
                return;
            }
            sort(column, column == _sortedColumn ? !_ascending : true);
        }
    };

    SCMultiList() {
        this(DEFAULT_COLUMN_NAMES);
    }

    SCMultiList(String[] columnNames) {
        super();
        _model = new SCSortingTableModel(columnNames);
        setModel(_model);
        _scrollPane = new SCScrollPane(this);
        _scrollPane.getViewport().setBackground(getBackground());

        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_OFF);
        getTableHeader().setReorderingAllowed(false);
        getTableHeader().addMouseListener(_headerListener);
        setDefaultRenderer(Object.class, new IconTextRenderer());

        // Enter and Escape are left to the dialog's default and cancel buttons
        InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none"); //$NON-NLS-1$
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none"); //$NON-NLS-1$
    }

    void releaseResources() {
        JTableHeader header = getTableHeader();
        if (header != null) {
            header.removeMouseListener(_headerListener);
        }
        _model.clear();
    }

    SCScrollPane getScrollPane() {
        return _scrollPane;
    }

    // A list that does not sort keeps its rows in the order given
    void setSorting(boolean sorting) {
        _sorting = sorting;
    }

    void setColumnHasIconTextData(int column, boolean hasIconTextData) {
        _iconTextColumns.set(column, hasIconTextData);
    }

    /**
     * Sets the column names from a comma-separated list.
     */
    void setColumnHeadings(String columnNames) {
        Vector<String> names = new Vector<String>();
        StringTokenizer st = new StringTokenizer(columnNames, ","); //$NON-NLS-1$
        while (st.hasMoreTokens()) {
            names.addElement(st.nextToken().trim());
        }
        _model.setColumnIdentifiers(names.toArray());
    }

    /**
     * Sets the column widths from a comma-separated list, such as
     * "170,80,800". Missing or bad numbers leave their column alone.
     */
    void setColumnWidths(String columnWidths) {
        StringTokenizer st = new StringTokenizer(columnWidths, ","); //$NON-NLS-1$
        for (int i = 0; i < getColumnCount() && st.hasMoreTokens(); i++) {
            try {
                getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(st.nextToken().trim()));
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * The current column widths in the form setColumnWidths reads.
     */
    String getColumnWidths() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getColumnCount(); i++) {
            if (i > 0) {
                sb.append(","); //$NON-NLS-1$
            }
            sb.append(getColumnModel().getColumn(i).getWidth());
        }
        return sb.toString();
    }

    /**
     * Makes each column wide enough for its heading and its values.
     */
    void setInitialColumnWidths() {
        for (int col = 0; col < getColumnCount(); col++) {
            TableColumn column = getColumnModel().getColumn(col);
            TableCellRenderer hr = column.getHeaderRenderer();
            if (hr == null) {
                hr = getTableHeader().getDefaultRenderer();
            }
            int width = hr.getTableCellRendererComponent(this, column.getHeaderValue(), false,
                false, -1, col).getPreferredSize().width;
            for (int row = 0; row < getRowCount(); row++) {
                Component c = prepareRenderer(getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            column.setPreferredWidth(width + getIntercellSpacing().width + 4);
        }
    }

    void addRow(Vector rowData) {
        _model.addRow(rowData);
        clearSelection();
    }

    void addRow(Object[] rowData) {
        Vector<Object> v = new Vector<Object>();
        for (int i = 0; i < rowData.length; i++) {
            v.addElement(rowData[i]);
        }
        addRow(v);
    }

    /**
     * Adds a row whose first value, a string, is shown with the icon.
     */
    void addRowWithIcon(Icon icon, Vector rowData) {
        Vector newRowData = (Vector) rowData.clone();
        newRowData.setElementAt(new SCIconTextData(icon, (String) rowData.firstElement()), 0);
        addRow(newRowData);
    }

    void removeRow(int row) {
        _model.removeRow(row);
    }

    void moveRow(int start, int end, int to) {
        _model.moveRow(start, end, to);
        clearSelection();
    }

    void clear() {
        _model.clear();
    }

    /**
     * Sorts by the column last sorted by, or else the first column.
     */
    void sort() {
        if (_sorting) {
            sort(_sortedColumn < 0 ? 0 : _sortedColumn, _ascending);
        }
    }

    void sort(int column, boolean ascending) {
        _sortedColumn = column;
        _ascending = ascending;
        _model.sortByColumn(column, ascending);
    }

    void selectRow(int row) {
        setRowSelectionInterval(row, row);
        scrollRectToVisible(getCellRect(row, 0, true));
    }

    void selectRows(int[] rows) {
        clearSelection();
        for (int i = 0; i < rows.length; i++) {
            addRowSelectionInterval(rows[i], rows[i]);
        }
    }

    /**
     * The text shown in a cell.
     */
    String getStringAt(int row, int column) {
        Object value = getValueAt(row, column);
        return value == null ? null : value.toString();
    }

    /**
     * The object carried by a cell's value, or null.
     */
    Object getUserDataAt(int row, int column) {
        Object value = getValueAt(row, column);
        return value instanceof SCUserData ? ((SCUserData) value).getUserData() : null;
    }

    Object[] getRowAsArray(int row) {
        return _model.getRow(row).toArray();
    }

    /**
     * The first row whose first column shows the string, or -1.
     */
    int findRow(String string) {
        for (int row = 0; row < getRowCount(); row++) {
            if (string.equals(getStringAt(row, 0))) {
                return row;
            }
        }
        return -1;
    }

    int getMinSelectionIndex() {
        return getSelectionModel().getMinSelectionIndex();
    }

    int getMaxSelectionIndex() {
        return getSelectionModel().getMaxSelectionIndex();
    }

    void addListSelectionListener(javax.swing.event.ListSelectionListener listener) {
        getSelectionModel().addListSelectionListener(listener);
    }

    void removeListSelectionListener(javax.swing.event.ListSelectionListener listener) {
        getSelectionModel().removeListSelectionListener(listener);
    }

    /**
     * Shows the icon, text and tool tip of an SCIconTextData in an icon-text
     * column.
     */
    private class IconTextRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setIcon(null);
            setToolTipText(null);
            if (value instanceof SCIconTextData
                    && _iconTextColumns.get(convertColumnIndexToModel(column))) {
                SCIconTextData data = (SCIconTextData) value;
                setIcon(data.icon);
                setText(data.text);
                setToolTipText(data.toolTipText);
            }
            return this;
        }
    }
}
