package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * The table the dialogs and wizards list their items in. Its rows hold
 * SQLAnyIconTextUserData, SQLAnyTextUserData or plain values; the methods
 * read and write cells by their text, icon and user data. Row indexes are
 * model indexes: sorting reorders the rows of the model. The table sits in
 * the scroll pane returned by getScrollPane(); no header is shown when no
 * column has a heading or the OPTION_HEADER bit of the options is clear.
 */
public class SQLAnyTable extends JTable {

    /** Extra room beside the widest text of a column. */
    private static final int COLUMN_MARGIN = 12;

    private static final Collator COLLATOR = Collator.getInstance();

    /** Option bit: the column headings are shown. */
    public static final int OPTION_HEADER = 1;

    /** All options; the other bits are kept for the callers that pass them. */
    public static final int OPTIONS_ALL = 0xFFFF;

    private int _options = OPTIONS_ALL;

    private SQLAnyTableColumnInfo[] _columnInfo;
    private String[] _columnToolTips;
    private boolean[] _columnSortables;
    private JScrollPane _scrollPane;
    private int _sortColumn = -1;
    private boolean _sortAscending = true;
    private MouseAdapter _headerListener;

    public SQLAnyTable() {
        super(new SQLAnyTableModel());
        _init();
    }

    /**
     * @param options the OPTION_ bits of the features the table has
     */
    public SQLAnyTable(int options) {
        super(new SQLAnyTableModel());
        _options = options;
        _init();
    }

    public SQLAnyTable(Vector data, Vector columnNames) {
        super(new SQLAnyTableModel(data, columnNames));
        _init();
    }

    public SQLAnyTable(Object[][] data, Object[] columnNames) {
        super(new SQLAnyTableModel(data, columnNames));
        _init();
    }

    public SQLAnyTable(Vector columnNames) {
        super(new SQLAnyTableModel(columnNames, 0));
        _init();
    }

    public SQLAnyTable(Object[] columnNames) {
        super(new SQLAnyTableModel(columnNames, 0));
        _init();
    }

    public SQLAnyTable(TableModel model) {
        super(model);
        _init();
    }

    public SQLAnyTable(SQLAnyTableColumnInfo[] colInfo) {
        this(colInfo, OPTIONS_ALL);
    }

    /**
     * @param colInfo the columns
     * @param options the OPTION_ bits of the features the table has
     */
    public SQLAnyTable(SQLAnyTableColumnInfo[] colInfo, int options) {
        super(_createModel(colInfo));
        _columnInfo = colInfo;
        _columnToolTips = new String[colInfo.length];
        for (int i = 0; i < colInfo.length; i++) {
            _columnToolTips[i] = colInfo[i].toolTip;
        }
        _options = options;
        _init();
    }

    private static SQLAnyTableModel _createModel(SQLAnyTableColumnInfo[] colInfo) {
        String[] names = new String[colInfo.length];
        Class[] classes = new Class[colInfo.length];
        for (int i = 0; i < colInfo.length; i++) {
            names[i] = colInfo[i].name;
            classes[i] = colInfo[i].columnClass;
        }
        SQLAnyTableModel model = new SQLAnyTableModel(names, 0);
        model.setColumnClasses(classes);
        return model;
    }

    private void _init() {
        setShowGrid(false);
        setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
        getTableHeader().setReorderingAllowed(false);
        // Values of icon and text items draw with their icon; Icon columns draw the icon itself.
        SQLAnyTableCellRenderer renderer = new SQLAnyTableCellRenderer(this, Object.class);
        setDefaultRenderer(Object.class, renderer);
        setDefaultRenderer(Icon.class, new SQLAnyTableCellRenderer(this, Icon.class));
        _headerListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                JTableHeader header = getTableHeader();
                if (header == null || !isEnabled()) {
                    return;
                }
                int viewColumn = header.columnAtPoint(e.getPoint());
                if (viewColumn < 0) {
                    return;
                }
                int column = convertColumnIndexToModel(viewColumn);
                if (!_isColumnSortable(column)) {
                    return;
                }
                if (column == _sortColumn) {
                    _sortAscending = !_sortAscending;
                } else {
                    _sortColumn = column;
                    _sortAscending = true;
                }
                sortRows();
            }
        };
        getTableHeader().addMouseListener(_headerListener);
    }

    /**
     * Releases the listeners and references of this table.
     */
    public void destroy() {
        JTableHeader header = getTableHeader();
        if (header != null && _headerListener != null) {
            header.removeMouseListener(_headerListener);
        }
        _headerListener = null;
        _columnInfo = null;
        _columnToolTips = null;
        _columnSortables = null;
        _scrollPane = null;
    }

    /**
     * Returns the scroll pane the table is shown in, created on first use.
     */
    public JScrollPane getScrollPane() {
        if (_scrollPane == null) {
            _scrollPane = new JScrollPane(this);
            _scrollPane.getViewport().setBackground(getBackground());
            if (!_hasHeadings() || (_options & OPTION_HEADER) == 0) {
                _scrollPane.setColumnHeaderView(null);
                setTableHeader(null);
            }
        }
        return _scrollPane;
    }

    protected void configureEnclosingScrollPane() {
        if (_hasHeadings() && (_options & OPTION_HEADER) != 0) {
            super.configureEnclosingScrollPane();
        }
    }

    private boolean _hasHeadings() {
        if (!(getModel() instanceof SQLAnyTableModel)) {
            return true;
        }
        SQLAnyTableModel model = (SQLAnyTableModel)getModel();
        int n = model.getColumnCount();
        for (int i = 0; i < n; i++) {
            if (model.getColumnIdentifier(i) != null) {
                return true;
            }
        }
        return n == 0;
    }

    /**
     * Shows the tool tip of a column heading.
     */
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e) {
                int viewColumn = columnAtPoint(e.getPoint());
                if (viewColumn >= 0 && _columnToolTips != null) {
                    int column = convertColumnIndexToModel(viewColumn);
                    if (column < _columnToolTips.length) {
                        String tip = _columnToolTips[column];
                        if (tip != null && tip.length() > 0) {
                            return tip;
                        }
                    }
                }
                return super.getToolTipText(e);
            }
        };
    }

    public void setColumnToolTips(String[] toolTips) {
        _columnToolTips = toolTips;
    }

    /**
     * Sets the class of the values of one column of the model, which picks
     * the renderer and editor the column gets by default.
     */
    public void setColumnClass(int column, Class columnClass) {
        SQLAnyTableModel model = (SQLAnyTableModel)getModel();
        Class[] classes = new Class[Math.max(column + 1, model.getColumnCount())];
        for (int i = 0; i < classes.length; i++) {
            classes[i] = i < model.getColumnCount() ? model.getColumnClass(i) : Object.class;
        }
        classes[column] = columnClass;
        model.setColumnClasses(classes);
    }

    public void setColumnSortables(boolean[] sortables) {
        _columnSortables = sortables;
    }

    /**
     * Returns true if clicking the heading of the column sorts the rows.
     * All columns are sortable unless setColumnSortables says otherwise.
     */
    private boolean _isColumnSortable(int column) {
        if (_columnSortables == null) {
            return true;
        }
        return column < _columnSortables.length && _columnSortables[column];
    }

    public void addListSelectionListener(ListSelectionListener l) {
        getSelectionModel().addListSelectionListener(l);
    }

    public void removeListSelectionListener(ListSelectionListener l) {
        getSelectionModel().removeListSelectionListener(l);
    }

    public boolean isSelectionEmpty() {
        return getSelectionModel().isSelectionEmpty();
    }

    public int getMinSelectionIndex() {
        return getSelectionModel().getMinSelectionIndex();
    }

    public int getMaxSelectionIndex() {
        return getSelectionModel().getMaxSelectionIndex();
    }

    /**
     * Selects exactly the given rows and scrolls the first into view.
     */
    public void selectRows(int[] rows) {
        clearSelection();
        for (int i = 0; i < rows.length; i++) {
            addRowSelectionInterval(rows[i], rows[i]);
        }
        if (rows.length > 0) {
            scrollRectToVisible(getCellRect(rows[0], 0, true));
        }
    }

    private DefaultTableModel _model() {
        return (DefaultTableModel)getModel();
    }

    //
    // Rows
    //

    public void addRow(Object[] row) {
        _model().addRow(row);
    }

    public void addRow(Vector row) {
        _model().addRow(row);
    }

    public void removeRow(int row) {
        _model().removeRow(row);
    }

    /**
     * Moves the rows start to end so that the first of them is at index to.
     */
    public void moveRow(int start, int end, int to) {
        _model().moveRow(start, end, to);
    }

    /**
     * Replaces the values of a row.
     */
    public void setRow(int row, Object[] values) {
        TableModel model = getModel();
        int n = Math.min(values.length, model.getColumnCount());
        for (int i = 0; i < n; i++) {
            model.setValueAt(values[i], row, i);
        }
    }

    /**
     * Returns the values of a row as a vector.
     */
    public Vector getRow(int row) {
        return (Vector)_model().getDataVector().elementAt(row);
    }

    /**
     * Returns the values of a row as an array.
     */
    public Object[] getRowAsArray(int row) {
        TableModel model = getModel();
        Object[] values = new Object[model.getColumnCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = model.getValueAt(row, i);
        }
        return values;
    }

    /**
     * Removes all rows.
     */
    public void clear() {
        if (isEditing()) {
            getCellEditor().cancelCellEditing();
        }
        clearSelection();
        _model().setRowCount(0);
    }

    /**
     * Selects the row and scrolls it into view.
     */
    public void selectRow(int row) {
        if (row < 0 || row >= getRowCount()) {
            clearSelection();
            return;
        }
        setRowSelectionInterval(row, row);
        scrollRectToVisible(getCellRect(row, 0, true));
    }

    /**
     * Returns the first row whose first column has the given text, or -1.
     */
    public int findRow(String text) {
        return findRow(new String[] { text });
    }

    /**
     * Returns the first row whose leading columns have the given texts, or -1.
     */
    public int findRow(String[] texts) {
        int rows = getRowCount();
        for (int row = 0; row < rows; row++) {
            boolean match = true;
            for (int col = 0; col < texts.length && match; col++) {
                String text = getTextAt(row, col);
                match = text == null ? texts[col] == null : text.equals(texts[col]);
            }
            if (match) {
                return row;
            }
        }
        return -1;
    }

    //
    // Cells
    //

    /**
     * Returns the text of a cell: the text of an icon and text item, the
     * string of any other value, or null for an empty cell.
     */
    public String getTextAt(int row, int column) {
        Object value = getModel().getValueAt(row, column);
        return value == null ? null : value.toString();
    }

    /**
     * Sets the text of a cell, keeping the icon and user data of an item.
     */
    public void setTextAt(String text, int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyIconTextData) {
            ((SQLAnyIconTextData)value).text = text;
        } else if (value instanceof SQLAnyTextUserData) {
            ((SQLAnyTextUserData)value).text = text;
        } else {
            value = text;
        }
        getModel().setValueAt(value, row, column);
    }

    /**
     * Returns the user data of a cell, or null if the cell holds no item with
     * user data.
     */
    public Object getUserDataAt(int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyUserDataable) {
            return ((SQLAnyUserDataable)value).getUserData();
        }
        return null;
    }

    /**
     * Sets the user data of a cell, making its value an item if it is not one.
     */
    public void setUserDataAt(Object userData, int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyIconTextUserData) {
            ((SQLAnyIconTextUserData)value).userData = userData;
        } else if (value instanceof SQLAnyTextUserData) {
            ((SQLAnyTextUserData)value).userData = userData;
        } else if (value instanceof SQLAnyIconTextData) {
            SQLAnyIconTextData data = (SQLAnyIconTextData)value;
            value = new SQLAnyIconTextUserData(data.icon, data.text, userData);
        } else {
            value = new SQLAnyTextUserData(value == null ? null : value.toString(), userData);
        }
        getModel().setValueAt(value, row, column);
    }

    /**
     * Sets the icon of a cell, keeping its text and user data.
     */
    public void setIconAt(Icon icon, int row, int column) {
        Object value = getModel().getValueAt(row, column);
        if (value instanceof SQLAnyIconTextData) {
            ((SQLAnyIconTextData)value).icon = icon;
        } else if (value instanceof SQLAnyTextUserData) {
            SQLAnyTextUserData data = (SQLAnyTextUserData)value;
            value = new SQLAnyIconTextUserData(icon, data.text, data.userData);
        } else if (value == null || value instanceof Icon) {
            value = icon;
        } else {
            value = new SQLAnyIconTextData(icon, value.toString());
        }
        getModel().setValueAt(value, row, column);
    }

    //
    // Sorting
    //

    /**
     * Sorts the rows ascending by a column; later clicks on its heading
     * reverse the order.
     */
    public void setSortColumn(int column) {
        _sortColumn = column;
        _sortAscending = true;
        sortRows();
    }

    /**
     * Sorts the rows of the model by the sort column, keeping the selected
     * rows selected.
     */
    protected void sortRows() {
        if (_sortColumn < 0 || !(getModel() instanceof DefaultTableModel) ||
            _sortColumn >= getModel().getColumnCount()) {
            return;
        }
        if (isEditing()) {
            getCellEditor().stopCellEditing();
        }
        DefaultTableModel model = _model();
        Vector data = model.getDataVector();
        Vector selected = new Vector();
        int[] rows = getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            selected.add(data.elementAt(rows[i]));
        }
        final int column = _sortColumn;
        Comparator cmp = new Comparator() {
            public int compare(Object a, Object b) {
                return compareValues(((Vector)a).elementAt(column), ((Vector)b).elementAt(column));
            }
        };
        if (!_sortAscending) {
            cmp = Collections.reverseOrder(cmp);
        }
        Collections.sort(data, cmp);
        model.fireTableDataChanged();
        for (int i = 0; i < selected.size(); i++) {
            int row = data.indexOf(selected.elementAt(i));
            addRowSelectionInterval(row, row);
        }
    }

    /**
     * Orders two cell values: nulls first, numbers and other comparable
     * values of one class by their natural order, everything else by its
     * text, in the order of the current locale.
     */
    protected int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number)a).doubleValue(), ((Number)b).doubleValue());
        }
        if (a instanceof Comparable && !(a instanceof String) &&
            a.getClass() == b.getClass()) {
            return ((Comparable)a).compareTo(b);
        }
        return COLLATOR.compare(a.toString(), b.toString());
    }

    //
    // Column widths
    //

    /**
     * Sets the preferred widths of the columns.
     */
    public void setColumnWidths(int[] widths) {
        int n = Math.min(widths.length, getColumnModel().getColumnCount());
        for (int i = 0; i < n; i++) {
            getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
        }
    }

    public int getColumnWidth(int column) {
        return getColumnModel().getColumn(column).getWidth();
    }

    public void setColumnWidth(int column, int width) {
        TableColumn tc = getColumnModel().getColumn(column);
        tc.setPreferredWidth(width);
        tc.setWidth(width);
    }

    /**
     * Makes a column as wide as its heading and its widest cell.
     */
    public void setColumnWidthToFit(int column) {
        setColumnWidthToFit(column, null);
    }

    /**
     * Makes a column as wide as its heading, its widest cell and the widest
     * of the given values (values the column may show later).
     */
    public void setColumnWidthToFit(int column, Object[] values) {
        TableColumn tc = getColumnModel().getColumn(column);
        int width = _headerWidth(tc, column);
        int rows = getRowCount();
        for (int row = 0; row < rows; row++) {
            width = Math.max(width, _cellWidth(getValueAt(row, column), row, column));
        }
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                width = Math.max(width, _cellWidth(values[i], -1, column));
            }
        }
        width += COLUMN_MARGIN;
        tc.setPreferredWidth(width);
        tc.setMinWidth(Math.min(width, tc.getMinWidth()));
        tc.setWidth(width);
    }

    /**
     * Fits every column to its heading and contents.
     */
    public void setInitialColumnWidths() {
        int n = getColumnModel().getColumnCount();
        for (int i = 0; i < n; i++) {
            setColumnWidthToFit(i);
        }
    }

    /**
     * Fits every column to its heading and contents.
     */
    public void autoResizeColumns() {
        setInitialColumnWidths();
    }

    private int _headerWidth(TableColumn tc, int column) {
        JTableHeader header = getTableHeader();
        if (header == null || tc.getHeaderValue() == null) {
            return 0;
        }
        TableCellRenderer r = tc.getHeaderRenderer();
        if (r == null) {
            r = header.getDefaultRenderer();
        }
        Component c = r.getTableCellRendererComponent(this, tc.getHeaderValue(),
                                                      false, false, -1, column);
        return c.getPreferredSize().width;
    }

    private int _cellWidth(Object value, int row, int column) {
        TableCellRenderer r = row >= 0 ? getCellRenderer(row, column) :
            getDefaultRenderer(getColumnClass(column));
        Component c = r.getTableCellRendererComponent(this, value, false, false,
                                                      Math.max(row, 0), column);
        return c.getPreferredSize().width;
    }
}
