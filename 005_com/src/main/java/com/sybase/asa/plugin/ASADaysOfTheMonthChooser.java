package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyCheckTableCellRenderer;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 *  A panel with check mark icons, which can be checked and unchecked to select or deselect days of the month.
**/
class ASADaysOfTheMonthChooser extends SQLAnyGridBagPanel {
// STATIC INNER CLASSES
    
    /**
     *  Special table cell renderer for the ASADaysOfTheMonthChooser.
    **/
    static class ASADaysOfTheMonthCellRenderer extends SQLAnyCheckTableCellRenderer {

        // COLOR OBJECTS
    
        /** The color used for the foreground of enabled check table cells. */
        private static final Color ENABLED_COLOR = UIManager.getColor("CheckBox.foreground");
        
        /** The color used for the foreground of disabled check table cells. */
        private static final Color DISABLED_COLOR = UIManager.getColor("Label.disabledForeground");
        
        // CONSTRUCTORS
        
        /**
         *  Constructs an ASADaysOfTheMonthCellRenderer.
         *  
         *  @param table The table that this renderer will be used for.
        **/
        ASADaysOfTheMonthCellRenderer(JTable table) {
            super(table, Object.class);
            // The panel, the check box and the text renderer are made transparent so the chooser's
            // background shows through the cells.
            getPanel().setOpaque(false);
            getCheckBox().setOpaque(false);
            ((DefaultTableCellRenderer)getCheckableRenderer().getRenderer()).setOpaque(false);
        }
        
        // OVERRIDDEN SUPERCLASS METHODS
        
        public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component c;
            c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The superclass call runs for every cell, so a null cell still gets a component,
            // which is then made transparent.
            if (value == null) {
                // this table cell is non-applicable (no day at this position)
                ((JComponent)c).setOpaque(false);
            }
            else {
                // set the color depending on the enabled state of the table
                ((DefaultTableCellRenderer)getCheckableRenderer().getRenderer()).setForeground(table.isEnabled() ? ENABLED_COLOR : DISABLED_COLOR);
            }
            return c;
        }

    }
    
    /**
     *  A SQLAnyCheckTable containing the day numbers 1 to 31.
    **/
    static class DaysTable extends SQLAnyCheckTable implements FocusListener {
    
        // TABLE COLUMN MODEL
        
        /** The TableColumnModel for this table. */
        private TableColumnModel _tableColumnModel;

        // CONSTRUCTORS
        
        /** Constructs a DaysTable. */
        DaysTable() {
            super(30);
            _init();
        }
        
        // HELPER METHODS
        
        /**
         *  Initializes this DaysTable.
        **/
        private void _init() {
            // Cell values are filled in and renderers installed before _setColumnWidths runs,
            // because it measures each cell through its renderer.
            setModel(new DefaultTableModel(ROW_COUNT,COLUMN_COUNT));
            
            //get the days to show in the table and set them in the cells.
            for (int row=0; row<ROW_COUNT; row++) {
                for (int column=0; column<COLUMN_COUNT; column++) {
                    int day;
                    if ((day = getDayAt(row,column)) != -1) {
                        // Only days 1 to 31 get a cell value; the four trailing cells stay null.
                        setValueAt(new SQLAnyCheckIconTextUserData(false,true,null,String.valueOf(day),null),row,column);
                    }
                }
            }
            
            // set the cell renderers for this table
            _tableColumnModel = getColumnModel();
            for (int column=0; column<COLUMN_COUNT; column++) {
                // There is one renderer per column, each bound to this table, so it can read
                // isEnabled when choosing the text color.
                _tableColumnModel.getColumn(column).setCellRenderer(new ASADaysOfTheMonthCellRenderer(this));
            }
            
            // turn off opaqueness
            setOpaque(false);
            
            // table should not contain any spaces between cells
            setIntercellSpacing(new Dimension(0,0));
            
            // allow only single cell selection
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(true);
            
            // set width of all columns
            _setColumnWidths();
            
            // table must know when focus changes
            addFocusListener(this);
        }
        
        /* (non-Javadoc)
         * @see com.sybase.sqlanywhere.util.SQLAnyCheckTable#destroy()
         */
        public void destroy() {
            // The focus listener is removed before the superclass teardown runs.
            removeFocusListener(this);
            super.destroy();
        }
        
        /**
         *  Sets the width of the columns in this DaysTable.
        **/
        private void _setColumnWidths() {
            int width, maxColumnWidth;
            TableColumn tableColumn;
            Object value;
            
            //get the max width of each column code and set the column to that max width.
            for (int column=0; column<COLUMN_COUNT; column++) {
                maxColumnWidth = 0;
                for (int row=0; row<ROW_COUNT; row++) {
                    if ((value=getValueAt(row, column)) != null) {
                        // Each day cell is measured through its real renderer, and empty cells are
                        // skipped. Every column has a day in row 0, so no column width stays 0.
                        width = getCellRenderer(row, column).getTableCellRendererComponent(
                                                            this, value, false, false, row, column).getPreferredSize().width;
                        maxColumnWidth = Math.max(maxColumnWidth,width);
                    }
                }
                tableColumn = _tableColumnModel.getColumn(column);
                // Preferred, minimum and maximum widths are pinned to the same value so the
                // columns can neither be resized nor stretched.
                tableColumn.setPreferredWidth(maxColumnWidth);
                tableColumn.setMinWidth(maxColumnWidth);
                tableColumn.setMaxWidth(maxColumnWidth);
            }
            
            //set the preferred size of the table
            Dimension preferredSize = getPreferredSize();
            // The table size is pinned to its preferred size as well, so the panel layout keeps
            // the grid at its measured size.
            setPreferredSize(preferredSize);
            setMinimumSize(preferredSize);
            setMaximumSize(preferredSize);
        }
    
        // GETTER METHODS
        
        /**
         *  Returns the day at the specified row and column.
         *  
         *  @param row The table row.
         *  @param column The table column.
         *  @return The day at the specified row and column. Returns -1 if the row and column is N/A.
        **/
        int getDayAt(int row, int column) {
            int day;
            // Days fill the 5x7 grid row by row, seven to a row. For example, row 2, column 3
            // gives 2*7+3+1 = 18. The four cells after 31 (row 4, columns 3 to 6) give 32 to 35
            // and return -1. Negative indices also give -1; for example, row -1, column -1 gives
            // -7.
            day = row*COLUMN_COUNT + column + 1;
            return (day >= 1 && day <= 31) ? day : -1;
        }
        
        /**
         *  Returns the row that a day is located in.
         *  
         *  @param day The number to check for its location.
         *  @return The row that the day is located in.
        **/
        int getRowForDay (int day) {
            if (day < 1 || day > 31) {
                throw new IllegalArgumentException();
            }
            // This is the inverse of getDayAt, with 7 written out, so it must stay equal to
            // COLUMN_COUNT. Day 18 gives 17/7 = row 2. Days outside 1 to 31 throw instead of
            // returning -1.
            return (day - 1) / 7;
        }
        
        /**
         *  Returns the column that a day is located in.
         *  
         *  @param day The number to check for its location.
         *  @return The column that the day is located in.
        **/
        int getColumnForDay (int day) {
            if (day < 1 || day > 31) {
                throw new IllegalArgumentException();
            }
            // Day 18 gives 17 % 7 = column 3, which matches getDayAt(2,3).
            return (day - 1) % 7;
        }
        
        /* (non-Javadoc)
         * @see com.sybase.sqlanywhere.util.SQLAnyCheckTable#getValueAt(int, int)
         */
        public Object getValueAt(int row, int column) {
            // view days in the table, but return null for cells that are N/A.
            if (getDayAt(row, column) != -1) {
                // Cells without a day always answer null. The renderer, the mouse handling and the
                // key handling all treat null as "no day here".
                return super.getValueAt(row, column);
            }
            return null;
        }
    
        // PROCESSING PROTECTED METHODS
        
        /* (non-Javadoc)
         * @see javax.swing.JTable#processMouseEvent(java.awt.event.MouseEvent)
         */
        protected void processMouseEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                Point point = e.getPoint();
                int row = rowAtPoint(point), column = columnAtPoint(point);
                // A press on an empty cell is consumed before JTable sees it, so it can neither
                // select nor toggle that cell. Presses outside any cell (row or column -1) still
                // reach the default handling.
                if (row >= 0 && column >= 0 && getValueAt(row,column) == null) {
                    e.consume();
                    return;
                }
            }
            super.processMouseEvent(e);
        }
        
        /* (non-Javadoc)
         * @see javax.swing.JTable#processMouseMotionEvent(java.awt.event.MouseEvent)
         */
        protected void processMouseMotionEvent(MouseEvent e) {
            if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
                Point point = e.getPoint();
                int row = rowAtPoint(point), column = columnAtPoint(point);
                // Drags are treated the same way, so dragging cannot move the selection onto an
                // empty cell.
                if (row >= 0 && column >= 0 && getValueAt(row,column) == null) {
                    e.consume();
                    return;
                }
            }
            super.processMouseMotionEvent(e);
        }
        
        /* (non-Javadoc)
         * @see javax.swing.JTable#processKeyEvent(java.awt.event.KeyEvent)
         */
        protected void processKeyEvent(KeyEvent e) {
            int row, column;
            // The target is worked out from the current selection before moving. Key releases and
            // typed keys go straight to the default handling.
            if (e.getID() == KeyEvent.KEY_PRESSED) {
                row = getSelectedRow();
                column = getSelectedColumn();
                switch (e.getKeyCode()) {
                    case KeyEvent.VK_UP :
                        row = row-1;
                        _handleArrowKeyPressed(e, row, column);
                        break;
                        
                    case KeyEvent.VK_DOWN :
                        row = row+1;
                        _handleArrowKeyPressed(e, row, column);
                        break;
                        
                    case KeyEvent.VK_LEFT :
                        column = column-1;
                        _handleArrowKeyPressed(e, row, column);
                        break;
                        
                    case KeyEvent.VK_RIGHT :
                        column = column+1;
                        _handleArrowKeyPressed(e, row, column);
                        break;
                        
                    case KeyEvent.VK_HOME :
                        _handleHomeOrEndKeyPressed(e, row, true);
                        break;
                        
                    case KeyEvent.VK_END :
                        _handleHomeOrEndKeyPressed(e, row, false);
                        break;
                        
                    case KeyEvent.VK_PAGE_UP :
                        _handlePageUpOrPageDownKeyPressed(e, column, true);
                        break;
                        
                    case KeyEvent.VK_PAGE_DOWN :
                        _handlePageUpOrPageDownKeyPressed(e, column, false);
                        break;
                        
                    case KeyEvent.VK_TAB :
                        _handleTabOrShiftTabKeyPressed(e, row, column);
                        break;
                        
                    default:
                        super.processKeyEvent(e);
                }
            }
            else {
                super.processKeyEvent(e);
            }
        }
        
        // OTHER HELPER METHODS
        
        /**
         *  Handles the pressing of an up, down, left or right arrow key.
         *  
         *  @param e The KeyEvent.
         *  @param row The row number of where to hop to.
         *  @param column The column number of where to hop to.
        **/
        private void _handleArrowKeyPressed(KeyEvent e, int row, int column) {
            // A move onto one of the empty cells after day 31 is swallowed, so the selection stays
            // put. Moves onto day cells or past the grid edge get the default JTable handling. For
            // example, Down from day 25 (row 3, column 3) would reach an empty cell and is
            // ignored, as is Right from day 31.
            if (row >= 0 && row < ROW_COUNT && column >= 0 && column < COLUMN_COUNT && getValueAt(row,column) == null) {
                e.consume();
            }
            else {
                super.processKeyEvent(e);
            }
        }
        
        /**
         *  Handles the pressing of the Home and End Key.
         *  
         *  @param e The KeyEvent.
         *  @param home true if the Home key was pressed; false if the End key was pressed.
        **/
        private void _handleHomeOrEndKeyPressed(KeyEvent e, int row, boolean home) {
            int column, start, end, offset;
            if (home) {
                start = 0; end = COLUMN_COUNT; offset = 1;
            }
            else {
                start = COLUMN_COUNT-1; end = -1; offset = -1;
            }
            
            // Home scans the selected row from the left and End from the right, selecting the
            // first day found. End on the last row stops at day 31 in column 2. The key is
            // consumed even when nothing is found. For example, with no selection row is -1, and
            // getDayAt(-1,c) is -1 for every column.
            for(column=start;column != end;column+=offset) {
                if (getValueAt(row, column) != null) {
                    setRowSelectionInterval(row,row);
                    setColumnSelectionInterval(column,column);
                    break;
                }
            }
            
            e.consume();
        }
        
        /**
         *  Handles the pressing of the Page_Up and Page_Down Key.
         *  
         *  @param e The KeyEvent.
         *  @param column The column number where the user pressed the key.
         *  @param up true if the Page_Up key was pressed; false if the Page_Down key was pressed.
        **/
        private void _handlePageUpOrPageDownKeyPressed(KeyEvent e, int column, boolean up) {
            int row,start, end, offset;
            if (up) {
                start = 0; end = ROW_COUNT; offset = 1;
            }
            else {
                start = ROW_COUNT-1; end = -1; offset = -1;
            }
            
            // Page Up scans the column from the top and Page Down from the bottom. In columns 3 to
            // 6, Page Down lands on row 3 because row 4 holds no day there.
            for(row=start;row != end;row+=offset) {
                if (getValueAt(row, column) != null) {
                    setRowSelectionInterval(row,row);
                    setColumnSelectionInterval(column,column);
                    break;
                }
            }
            
            e.consume();
        }
        
        /**
         *  Handles the pressing of a Tab and Shift+Tab Key.
         *  
         *  @param e The KeyEvent.
        **/
        private void _handleTabOrShiftTabKeyPressed(KeyEvent e, int row, int column) {
            int day;
            // The modifiers must match exactly, so Ctrl+Tab or Ctrl+Shift+Tab fall through to the
            // default handling and are not turned into moves inside the grid.
            switch (e.getModifiers()) {
                case 0 :
                    // Tab moves to the next day in number order and wraps from 31 to 1. With no
                    // selection getDayAt returns -1, so Tab lands on day 1.
                    if ((day = getDayAt(row,column)) != -1 && day != 31) {
                        day++;
                    }
                    else {
                        day = 1;
                    }
                    break;
                
                case InputEvent.SHIFT_MASK :
                    // Shift+Tab moves back and wraps from 1 to 31. With no selection it lands on
                    // day 31.
                    if ((day = getDayAt(row, column)) != -1 && day != 1) {
                        day--;
                    }
                    else {
                        day = 31;
                    }
                    break;

                default :
                    super.processKeyEvent(e);
                    return;
            }
            // The target day is always 1 to 31 here, so getRowForDay cannot throw. The key is
            // consumed so the default Tab action does not also move the selection.
            row = getRowForDay(day);
            column = getColumnForDay(day);
            setRowSelectionInterval(row,row);
            setColumnSelectionInterval(column,column);
            e.consume();
        }

        // INTERFACE FOCUS LISTENER METHOD(S)
        
        /* (non-Javadoc)
         * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
         */
        public void focusGained(FocusEvent e) {
            //when the table gets focus, make sure that if nothing is selected, day 1 is
            if (getDayAt(getSelectedRow(), getSelectedColumn()) == -1) {
                // With no selection, getSelectedRow and getSelectedColumn are -1 and
                // getDayAt(-1,-1) is -1, so day 1 at row 0, column 0 is selected. A selection
                // already on a day is left alone.
                int row = getRowForDay(1);
                int column = getColumnForDay(1);
                setRowSelectionInterval(row,row);
                setColumnSelectionInterval(column,column);
            }
        }
        
        /* (non-Javadoc)
         * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
         */
        public void focusLost(FocusEvent e) {}
        
    }
    
    /**
     *  A one cell SQLAnyCheckTable containing the last day of the month.
    **/
    static class LastDayTable extends SQLAnyCheckTable implements FocusListener {
    
        // CONSTRUCTORS
        
        /** Constructs a LastDayTable. */
        LastDayTable() {
            super(30);
            _init();
        }
        
        // HELPER METHODS
    
        /**
         *  Initializes this LastDayTable.
        **/
        private void _init() {
            setModel(new DefaultTableModel(1,1));
            // The single cell holds the localized last-day text. In the outer class it stands for
            // day 0.
            setValueAt(new SQLAnyCheckIconTextUserData(false,true,null,Support.getString("TBLC_LAST_DAY_OF_THE_MONTH"),null),0,0);
            getColumnModel().getColumn(0).setCellRenderer(new ASADaysOfTheMonthCellRenderer(this));
            
            // turn off opaqueness
            setOpaque(false);
            
            // table should not contain any spaces between cells
            setIntercellSpacing(new Dimension(0,0));
            
            // allow only single cell selection
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(true);
            
            // set width of the only column
            _setColumnWidth();
            
            // table must know when focus changes
            addFocusListener(this);
        }
        
        /* (non-Javadoc)
         * @see com.sybase.sqlanywhere.util.SQLAnyCheckTable#destroy()
         */
        public void destroy() {
            removeFocusListener(this);
            super.destroy();
        }
    
        /**
         *  Sets the width of the first column in this LastDayTable.
        **/
        private void _setColumnWidth() {
            int width = 0;
            Object value;
            TableColumn tableColumn;
            
            if ((value=getValueAt(0,0)) != null) {
                // If the cell value were null, the width would stay 0.
                width = getCellRenderer(0, 0).getTableCellRendererComponent(
                                                this, value, false, false, 0, 0).getPreferredSize().width;
            }
            
            tableColumn = getColumnModel().getColumn(0);
            // The single column is pinned the same way as the DaysTable columns.
            tableColumn.setPreferredWidth(width);
            tableColumn.setMinWidth(width);
            tableColumn.setMaxWidth(width);
        
            //set the preferred size of the table
            Dimension preferredSize = getPreferredSize();
            setPreferredSize(preferredSize);
            setMinimumSize(preferredSize);
            setMaximumSize(preferredSize);
        }
    
        // INTERFACE FOCUS LISTENER METHOD(S)
        
        /* (non-Javadoc)
         * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
         */
        public void focusGained(FocusEvent e) {
            //when the table gets focus, make sure that a selection exists
            if (getSelectedRow() == -1) {
                // Whenever focus arrives with nothing selected, the only cell is selected.
                setRowSelectionInterval(0,0);
                setColumnSelectionInterval(0,0);
            }
        }
        
        /* (non-Javadoc)
         * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
         */
        public void focusLost(FocusEvent e) {}
    
    }
    
// STATIC VARIABE(S)

    /** Number of selectable days: day 0 (the last day of the month) and days 1 to 31. */
    private static final int DAY_COUNT = 32;

    // TABLE CONSTANTS
    
    /** Number of rows used for displaying days of the month. */
    private static final int ROW_COUNT = 5;
    /** Number of columns used for displaying days of the month. */
    private static final int COLUMN_COUNT = 7;
    
// INSTANCE VARIABLE(S)

    // TABLES
    
    /** The table used to display day numbers. */
    private DaysTable _daysTable;

    /** The table used to display the text "Last Day of the Month". */
    private LastDayTable _lastDayTable;

// CONSTRUCTORS

    /** Constructs an ASADaysOfTheMonthChooser. */
    ASADaysOfTheMonthChooser() {
        _init();
    }

// HELPER MEHTOD(S)

    /**
     *  Initializes this ASADaysOfTheMonthChooser.
    **/
    private void _init() {
        // turn off opaqueness
        setOpaque(false);

        // create and add the days table
        _daysTable = new DaysTable();
        // Both tables are anchored west with no fill, so each keeps the fixed size set by its own
        // width method.
        add(_daysTable,0,0,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
        
        // create and add the last day table
        _lastDayTable = new LastDayTable();
        add(_lastDayTable,0,1,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
    }

    /**
     *  Destroys all resources used by this ASADaysOfTheMonthChooser.
    **/
    void destroy() {
        // After this both fields are null, so any other method here, including setEnabled, would
        // throw. Call it last.
        _daysTable.destroy();
        _lastDayTable.destroy();
        _daysTable = null;
        _lastDayTable = null;
    }

// OVERRIDDEN SUPERCLASS METHOD(S)

    /* (non-Javadoc)
     * @see java.awt.Component#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The state is forwarded because each renderer reads the enabled state of its own table,
        // not of this panel.
        _daysTable.setEnabled(enabled);
        _lastDayTable.setEnabled(enabled);
    }

    /**
     *  Returns whether or not a specified day is currently checked.
     *  
     *  @param day The day to check for whether it is checked or not.
     *  @return true if the day is currently checked, or false if it is not.
    **/
    boolean isDayChecked (int day) {
        // Valid days are 0 to 31: 0 is the last-day cell and 1 to 31 map into the grid. Anything
        // else reports unchecked, and the count and list methods only ask about these 32 values.
        if (day < 0 || day >= DAY_COUNT) {
            // all values ouside of the range return false because
            // there is no possible way that they can be checked
            return false;
        }

        // delegate the checked querying to the correct table; day 0 is the last day of the month
        return day == 0 ? _lastDayTable.isCheckedAt(0,0) : _daysTable.isCheckedAt(_daysTable.getRowForDay(day),_daysTable.getColumnForDay(day));
    }
    
    /**
     *  Explicitly sets whether or not a specified day is currently checked.
     *  
     *  @param day The number of day to set the checked state on.
     *  @param checked The checked status to set on the specified day.
    **/
    void setDayChecked(int day, boolean checked) {
        // Out-of-range days are ignored here and never reach getRowForDay, which would throw.
        if (day < 0 || day >= DAY_COUNT) {
            // well, we don't really care about tryong to set an invalid day
            return;
        }

        // delegate the setting of checked status to the correct table
        if (day == 0) {
            _lastDayTable.setCheckedAt(checked,0,0);
        }
        else {
            _daysTable.setCheckedAt(checked,_daysTable.getRowForDay(day),_daysTable.getColumnForDay(day));
        }
    }
    
    /**
     * This flips the checked state of one day, with day 0 meaning the last day of the month.
     * Values outside 0 to 31 are ignored.
     */
    void toggleDayChecked(int day) {
        if (day < 0 || day >= DAY_COUNT) {
            // well, we don't really care about tryong to toggle an invalid day
            return;
        }
    
        // delegate the toggling of checked status to the correct table
        if (day == 0) {
            _lastDayTable.toggleCheckedAt(0,0);
        }
        else {
            _daysTable.toggleCheckedAt(_daysTable.getRowForDay(day),_daysTable.getColumnForDay(day));
        }
    }

    /**
     *  Checks all of the days to be checked.
    **/
     void checkAllDays() {
        // The loop covers day 0, so the last-day cell is checked along with days 1 to 31.
        for (int i = 0; i < DAY_COUNT; i++) {
            setDayChecked(i,true);
        }
    }

    /**
     *  Unchecks all of the days to be unchecked.
    **/
     void uncheckAllDays() {
        for (int i = 0; i < DAY_COUNT; i++) {
            setDayChecked(i,false);
        }
    }
    
    /**
     *  Returns the total number of days that are currently checked.
     *  
     *  @return Total number of days that are currently checked.
    **/
    int getCheckedDayCount() {
        // The checked and unchecked counts always add up to DAY_COUNT, which is 32.
        int i, checkedDayCount = 0;
        for (i = 0; i < DAY_COUNT; i++) {
            if (isDayChecked(i)) {
                checkedDayCount++;
            }
        }
        return checkedDayCount;
    }
    
    /**
     *  Returns the total number of days that are currently unchecked.
     *  
     *  @return Total number of days that are currently unchecked.
    **/
    int getUncheckedDayCount() {
        int i, uncheckedDayCount = 0;
        for (i = 0; i < DAY_COUNT; i++) {
            if (!isDayChecked(i)) {
                uncheckedDayCount++;
            }
        }
        return uncheckedDayCount;
    }
    
    /**
     *  Returns the days that are currently checked.
     *  
     *  @return The days that are currently checked, or an empty array if no days are currently checked.
    **/
    int[] getCheckedDays() {
        int i, j = 0;
        // The array is sized for all 32 days, then trimmed to the j entries found. The result is
        // ascending, with day 0 first when it is checked. For example, if the last day and day 15
        // are checked, the result is {0, 15}.
        int[] days = new int[DAY_COUNT];
        for (i = 0; i < DAY_COUNT; i++) {
            if (isDayChecked(i)) {
                days[j++] = i;
            }
        }
        
        int[] d = new int[j];
        System.arraycopy(days,0,d,0,j);
        return d;
    }
    
    /**
     *  Returns the days that are currently unchecked.
     *  
     *  @return The days that are currently unchecked, or an empty array if all of the days are currently checked.
    **/
    int[] getUncheckedDays() {
        int i, j = 0;
        int[] days = new int[DAY_COUNT];
        for (i = 0; i < DAY_COUNT; i++) {
            if (!isDayChecked(i)) {
                days[j++] = i;
            }
        }
        
        // This uses the same trimming as getCheckedDays. With nothing checked it returns all 32
        // values, 0 to 31.
        int[] d = new int[j];
        System.arraycopy(days,0,d,0,j);
        return d;
    }

    /**
     *  Adds a new TableCheckListener to this ASADaysOfTheMonthChooser.
     *  
     *  @param tableCheckListener The SQLAnyTableCheckListener to add to this ASADaysOfTheMonthChooser.
    **/
    void addTableCheckListener (SQLAnyTableCheckListener tableCheckListener) {
        // The same listener is added to both tables, so it hears checks in the day grid and in the
        // last-day cell alike.
        _daysTable.addTableCheckListener(tableCheckListener);
        _lastDayTable.addTableCheckListener(tableCheckListener);
    }
    
    /**
     *  Removes a SQLAnyTableCheckListener from this ASADaysOfTheMonthChooser.
     *  
     *  @param tableCheckListener The SQLAnyTableCheckListener to remove from this ASADaysOfTheMonthChooser.
    **/
    void removeTableCheckListener (SQLAnyTableCheckListener tableCheckListener) {
        // The listener is removed from both tables, to match addTableCheckListener.
        _daysTable.removeTableCheckListener(tableCheckListener);
        _lastDayTable.removeTableCheckListener(tableCheckListener);
    }

}
