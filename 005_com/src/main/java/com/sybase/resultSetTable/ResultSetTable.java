package com.sybase.resultSetTable;

import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRowHeader;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableModel;

/**
 * Renders a result set, and accepts editor events.  The render does no column
 * formatting, widening, or anything.  It just renders what is there.
 *
 * @see ScrollableResultSet
 * @see ResultSetTableListener
 */
public class ResultSetTable extends JPanel implements MouseListener, ListSelectionListener, PopupMenuListener {
    /**
     * Negative so they never collide with a real row index; startInsert accepts these two values
     * alongside rows 0 to getRowCount() - 1.
     */
    public static final int            AFTER_SELECTION         = -1;  // used for insertion
    public static final int            AT_END                  = -2;
    /**
     * Font type codes for setFont(int, Font); they are handed to the table unchanged.
     */
    public static final int            SYSTEM_FONT             = 0;
    public static final int            EDITOR_FONT             = 1;
    public static final int            CUSTOM_FONT             = 2;

    //this variable represents the maxRows currently set for this table, the static constant DEFAULT_MAX_ROWS
    //represents the default value.
    protected int _maxRows = DEFAULT_MAX_ROWS;
    //this is the constant defining the default value for maxRows (1000)
    private static final int DEFAULT_MAX_ROWS = 1000;

    /**
     * Debug category strings; dbgEnabled ignores its argument and always returns false, so these
     * change nothing.
     */
    public static final String         DBG_TABLE               = "+Table";
    public static final String         DBG_TABLE_MODEL         = "+Model";
    public static final String         DBG_WORKER_THREAD       = "+WorkerThread";

    /**
     * The default table for the spreadsheet.
     */
    protected NullAwareTable           _table;
    /**
     * The scroll pane which encapsulates the table.
     */
    protected JScrollPane              _scrollPane;
    // The row headers for the spreadsheet
    protected SybRowHeader        _rowHeader              = null;

    // _listeners
    protected EventListenerList        _listeners          ;

       // this is the length to truncate char renders to in the columns of the table
    private int _truncationLength = 0;

    /**
     * The context menu displayed when the user "right clicks"
     * on the table.
     */
    private JPopupMenu                 _contextMenu              = null;


    /**
     * Initializes class members to default values.  This constructor will make a
     * JScrollPane, which is in turn created with a JTable.
     */
    public ResultSetTable() {
        // add components to the table
        setLayout(new GridLayout(0,1));

        // The panel paints its own window-coloured background.
        setOpaque(true);
        setBackground(SystemColor.window);

        // GridLayout(0,1) gives a single cell, so the scroll pane added below fills the whole
        // panel.
        setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // The table needs this panel to report editing, sorting and selection events back to the
        // listeners held here.
        _table = new NullAwareTable(this);
        _table.addMouseListener(this);
        // catch row selection events
        _table.getSelectionModel().addListSelectionListener(this);

        // make sure the sybase table is painting its own background
        _table.setOpaque(true);

        // override the keyboard bindings of JTable and friends
        installDefaultKeyboardActions();

        // The table is wrapped only after its key bindings are installed, so the scroll pane shows
        // the configured table.
        _scrollPane = new JScrollPane(_table);
        // Clicks on the scroll pane outside the rows reach mousePressed, which clears the
        // selection or opens the context menu there.
        _scrollPane.addMouseListener(this);
        add(_scrollPane);

        // Set the scrollpanel's background color to that of the table.
        _scrollPane.getViewport().setBackground(_table.getBackground());

    }

    /**
     * Set the result set as the data source of this result set table.
     *
     * @param rs result set, must not be null
     * @throws IllegalArgumentException the result set is null
     */
    public void setResultSet(Connection con, ResultSet rs) {
        // The null catalog, schema and worker thread are passed on to the table unchanged.
        setResultSet(con, rs, null, null, null);
    }

    /**
     * Set the user-provided result set as the data source of this result set table.
     *
     * @throws IllegalArgumentException the result set is null
     */
    public void setResultSet(Connection con, ResultSet rs, String catalog, String schema) {
        // No worker thread is supplied.
        setResultSet(con, rs, catalog, schema, null);   // setResultSet must catch nulls
    }

    /**
     * Set the user-provided result set as the data source of this result set table.
     *
     * @throws IllegalArgumentException the result set is null
     */
    public void setResultSet(Connection con, ResultSet rs, String catalog, String schema, WorkerThread thread) {
        // Checked before anything is closed or replaced, so a null argument leaves the table
        // showing its current data.
        if  (rs  ==  null)  throw new IllegalArgumentException();
        // An open context menu acts on the old data, so it is hidden before the data source
        // changes.
        closeContextMenu();

        // Uses the limit in effect right now; a later setMaximumRows does not affect rows already
        // loaded.
        _table.setResultSet(con, rs, _maxRows, catalog, schema, thread);

    }

    /**
     * Set the user-provided scrollable result set as the data source of this result set table.
     *
     * @param rs scrollable result set, must not be null
     * @see ScrollableResultSet
     * @throws IllegalArgumentException the result set is null
     */
    public void  setResultSet(Connection  con, ScrollableResultSet  rs) {
        // No worker thread is supplied.
        setResultSet(con, rs, null);   // setResultSet must catch nulls
    }

    /**
     * Set the user-provided scrollable result set as the data source of this result set table.
     *
     * @param rs scrollable result set, must not be null
     * @see ScrollableResultSet
     * @throws IllegalArgumentException the result set is null
     */
    public void  setResultSet(Connection  con, ScrollableResultSet  rs, WorkerThread thread)  {
        // Checked before _maxRows is overwritten, so a null argument changes nothing.
        if  (rs  ==  null)  throw new IllegalArgumentException();

        // The open menu's items act on the old data, so it is hidden first.
        closeContextMenu();

        // take the maximum rows from the scrollable result set
        _maxRows = rs.getMaxRows();
        // if the old table already has a result set, throw it out and build a new table
        if (_table.getResultSet() != null) {
            // The old table is released before a fresh NullAwareTable replaces the _table
            // reference.
            _table.destroy();
            _table = new NullAwareTable(this);
            // As in the constructor, the new table paints its own background.
            _table.setOpaque(true);
            // registerKeyboardAction forwards to _table, so the copy and delete keys are bound
            // again to the new table.
            installDefaultKeyboardActions();
        }

        // The row limit comes from the scrollable result set itself (_maxRows above), so none is
        // passed here.
        _table.setResultSet(con, rs, thread);
    }

    /**
     * Return the result set that is the data source of this result set table.
     */
    public ResultSet getResultSet() {
        return _table.getResultSet();
    }

    /**
     * Displays or hides a fixed row header.
     */
    public void showRowHeader(boolean showIt) {
        // Showing twice reuses the existing header.
        if(showIt)  {
            if (_rowHeader == null)
                _rowHeader = new SybRowHeader(_table);
            // The header is created for the current _table.
            _scrollPane.setRowHeaderView(_rowHeader);
            // Right clicks on the header open the same context menu as the table.
            _rowHeader.addMouseListener(this);
        } else {
            // Hiding needs a header shown earlier, because _rowHeader is used without a null check
            // below.
            _scrollPane.setRowHeaderView(null);

            // Its listener is removed and it is destroyed, so the next show builds a new header.
            _rowHeader.removeMouseListener(this);
            _rowHeader.destroy();
            _rowHeader = null;
        }
    }

    /**
     * Specifies whether header tooltips are to be activated or not.
     *
     * @param activate if true, activates header tooltips, otherwise they're deactivated
     */
    public void showHeaderToolTips(boolean activate) {
        _table.showHeaderToolTips(activate);
    }

    //
    // Cursor methods
    //

    /**
     * Return the cursor.
     *
     * @see ScrollableResultSet
     */
    public ScrollableResultSet  getScrollableResultSet() {
        // Stays null when there is no table.
        ScrollableResultSet  ret  =  null;
        if  (_table  !=  null)  {
            // The model is cast without a check, so the table must hold a ResultSetTableModel
            // here.
            ret = ((ResultSetTableModel)_table.getModel()).getScrollableResultSet();
        }
        return ret;
    }

    //
    // Keyboard methods
    //

    /**
     * Overrides the key bindings that trigger copy and row delete.
     */
    protected void installDefaultKeyboardActions() {
        // Trigger copy from the keyboard.
        ActionListener  cbl  =  new ActionListener() {
            // Listeners hear notification 0 (copy) before the copy runs.
            public void actionPerformed(ActionEvent  evt)  {
                ResultSetTable.this.fireNotificationEvent(0);   // copy
                ResultSetTable.this.copy();
            }
        };

        // Copy on menu shortcut key + C
        KeyStroke  ks;
        // The menu shortcut key mask is platform dependent, e.g. Ctrl on Windows or Command on
        // macOS.
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

        // The table's own binding for this key is removed first so only the copy above responds.
        _table.unregisterKeyboardAction(ks);
        // This registerKeyboardAction forwards to _table, so the binding lives on the table and
        // works while focus is inside it.
        registerKeyboardAction(cbl, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Also allow menu shortcut key + Insert to be used
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
        // Shortcut+Insert is a second copy key using the same listener.
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(cbl, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Trigger row delete from the keyboard
        ActionListener  dbl  =  new ActionListener() {
            // Ignored unless the table is editable; then notification 3 is sent, followed by a
            // delete event that stops at the first listener to handle it.
            public void actionPerformed(ActionEvent  evt)  {
                if  (_table.isEditable())  {
                    ResultSetTable.this.fireNotificationEvent(3);   // delete
                    ResultSetTable.this.fireDeleteEvent();
                }
            }
        };

        // Trigger row delete on the keyboard delete key
        ks  =  KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
        // As with copy, the table's default Delete binding is removed before this one is added.
        _table.unregisterKeyboardAction(ks);
        registerKeyboardAction(dbl, ks, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }



    /**
     * Set the string that is displayed for a null value.
     */
    public void setNullDisplayString(String s) {
        // Quietly ignored after destroy.
        if (_table != null)
            _table.setNullDisplayString(s);
    }

    /**
     * Set the string that is displayed for a default value.
     */
    public void setDefaultValueDisplayString(String s) {
        // Quietly ignored after destroy.
        if (_table != null)
            _table.setDefaultValueDisplayString(s);
    }

    /**
     * Sets the length to which character text should be truncated in the result set.  Long text values which exceed this length will
     * be truncated to this length.  This length can be set to 0 to remove truncation.
     * @param newTruncationLength The length which should be used to truncate.  0 implies no truncation should be done.
     */

    public void setTruncationLength(int newTruncationLength){

       // The table is notified only on a real change; 0 means no truncation.
       if (newTruncationLength != _truncationLength){
						_truncationLength = newTruncationLength;
            if (_table != null) {
								_table.notifyTruncationLengthChanged(newTruncationLength);
            }
				}
			}

		/**
		 * returns the current length that values in char columns will be truncated to.  A value of 0 implies that
		 * char columns are not truncated.
		 * @return  The current truncation length.
		 */
    public int getTruncationLength(){
      // 0 means char values are not truncated.
      return _truncationLength;
    }

    /**
     * Restricts the maximum number of rows in this table.  A negative value removes the limit.
     *
     * @param maxRows the maximum number of rows
     */
    public void setMaximumRows(int maxRows) {
        // Any negative value means no limit, stored as Integer.MAX_VALUE; 0 is kept as 0.
        if (maxRows < 0) {
            this._maxRows = Integer.MAX_VALUE;
        }
        else {
            // Applies to the next setResultSet(Connection, ResultSet, ...) call; the
            // ScrollableResultSet overloads replace it with the cursor's own limit.
            this._maxRows = maxRows;
        }
    }

    /**
     * Returns the maximum permitted rows.
     *
     * @return maximum permitted rows
     */
    public int getMaximumRows() {
        // Integer.MAX_VALUE when unlimited.
        return _maxRows;
    }


    /**
     * Enables sorting.
     */
    public void setSortable(boolean sortable) {
        // Sorting is done through fireSortEvent, where listeners decide whether a column was
        // sorted.
        _table.setSortable(sortable);
    }

    /**
     * Returns true if this table is sortable, otherwise returns false.
     */
    public boolean isSortable() {
        return _table.isSortable();
    }

    /**
     * Returns the sorted column.
     */
    public int getSortedColumn() {
        return _table.getSortedColumn();
    }

    /**
     * Clears the sort column indicator.
     */
    public void clearSortIndicator() {
        _table.clearSortIndicator();
    }


    /**
     * Set table (editable or not)
     */
    public void setEditable(boolean editable) {
        _table.setEditable(editable);
    }
    /**
     * Returns true if this table is editable, otherwise returns false.
     */
    public boolean  isEditable()  {
        // False after destroy.
        return  (_table  !=  null) ? _table.isEditable() : false;
    }




    /**
     * Returns true if data is editable, otherwise returns false.
     */
    public boolean  isDataEditable()  {
        // Stays false when there is no table.
        boolean  editable  =  false;
        if  (_table  !=  null)  {
            editable  =  _table.isEditable();
            // For a ResultSetTableModel the data is editable only if at least one column is
            // writable; any other model relies on the table's editable flag alone.
            if (editable) {
                TableModel  tm  =  _table.getModel();
                if (tm != null && tm instanceof ResultSetTableModel)  {
                    editable  =  ((ResultSetTableModel)tm).areAnyColumnsWritable();
                }
            }

        }
        return editable;
    }

    /**
     * Deletes selected rows in result set table.
     *
     * @throws IllegalStateException - result set table is not editable
     */
    public int deleteRows() throws SQLException {
        // Checked first, so nothing is deleted in a read-only table.
        if (_table.isEditable() == false)
            throw new IllegalStateException();
        return _table.deleteRows();
    }

    /**
     * Updates the given row in the result set table.  If a cell is being edited,
     * editing is finished instead.
     *
     * @throws IllegalArgumentException the row is negative
     * @throws IllegalStateException - result set table is not editable
     */
    public int update(int row) throws SQLException {
        // The editable check comes first, so a read-only table reports IllegalStateException even
        // for a negative row.
        if (_table.isEditable() == false)
            throw new IllegalStateException();
        else if (row < 0)
            throw new IllegalArgumentException(Integer.toString(row));

        int rowsUpdated;
        // When a cell is being edited, finishing the edit is the whole update and one row is
        // reported whatever the outcome.
        if (isEditing()) {
            finishEditing();
            rowsUpdated = 1;
        }
        else
            rowsUpdated = _table.update(row);

        // The updated row is left selected; JTable rejects a row beyond the row count with
        // IllegalArgumentException.
        _table.setRowSelectionInterval(row, row);

        return rowsUpdated;
    }

    /**
     * Resumes updating of a row after an exception has been thrown.
     */
    public void resumeUpdate() {
        // Throws instead of ignoring the call after destroy.
        if (_table == null)
            throw new IllegalStateException();
        _table.resumeUpdate();
    }

    /**
     * Starts inserting an editable empty row at the specified position.
     *
     * @throws IllegalStateException - result set table is not editable
     * @throws IllegalArgumentException the row is out-of-bounds
     */
	public void startInsert(int row) {
		// Accepted rows: AT_END (-2), AFTER_SELECTION (-1) and 0 to getRowCount() - 1. With 5
		// rows, 4 and -2 pass, 5 and -3 throw; in an empty table only the two sentinels pass.
		if (_table.isEditable() == false) {
			throw new IllegalStateException();
		}
		else if (row < 0  && row != AT_END && row != AFTER_SELECTION) {
			throw new IllegalArgumentException(Integer.toString(row));
		}
		else if (row >= _table.getRowCount()) {
			throw new IllegalArgumentException(Integer.toString(row));
		}

		// complete any changes in progress
		if (isEditing())
			finishEditing();

		// begin the insertion
		_table.startInsert(row);

	}


    /**
     * Returns true if a row is being inserted, otherwise false.
     */
    public boolean isInserting() {
        // False after destroy.
        return (_table == null) ? false : _table.isInserting();
    }

    /**
     * Inserts the row being inserted, if any.
     */
    public void insert() throws SQLException {
        // Does nothing unless a row insert is in progress.
        if (_table == null || _table.isInserting() == false) {
            return;
        }
        _table.insert();
    }

    /**
     * Resumes insertion of a row after an exception has been thrown.
     *
     * @throws IllegalStateException no row is being inserted
     */
    public void resumeInsertion() {
        // -1 means not yet chosen in both.
        int row = -1, col = -1;

        // restore the focus and keep editing
        if (_table != null && _table.isInserting()) {
            // Returns to the row last edited, or row 0 if none.
            row = _table.getLastEditedRow();
            if (row == -1)
                row = 0;

            // locate a writable column
            TableModel tm = _table.getModel();
            if (tm != null && tm instanceof ResultSetTableModel) {
                ScrollableResultSet srs = ((ResultSetTableModel)tm).getScrollableResultSet();
                if (srs != null) {
                    // Picks the first column the cursor does not mark read only, so the user can
                    // type straight away.
                    for (int i = 0; i < _table.getColumnCount(); i++) {
                        if (srs.isColumnReadOnly(i) == false) {
                            col = i;
                            break;
                        }
                    }
                }
            }

            // if we didn't find one, use the previously edited column
            if (col == -1) {
                // Falls back to the last edited column, then column 0.
                col = _table.getLastEditedColumn();
                if (col == -1)
                    col = 0;
            }

            // Puts the cell back into edit mode so the failed insert can be corrected.
            _table.editCellAt(row, col);
        }
        else
            throw new IllegalStateException();
    }
    //////////////////////////////////////////////////////////////////////////
    //
    // ResultSetTableListener
    //
    //////////////////////////////////////////////////////////////////////////

    /**
     * Adds a result set table listener.
     */
    public void addResultSetTableListener(ResultSetTableListener  l)  {
        // Null listeners are ignored; the list is created on the first add.
        if  (l  !=  null)  {
            if (_listeners  ==  null) {
                _listeners =  new EventListenerList();
            }
            // Only ResultSetTableListener entries are ever added, which the casts in the fire
            // methods and in destroy rely on.
            _listeners.add(ResultSetTableListener.class, l);
        }
    }

    /**
     * Removes a result set table listener.
     */
    public void removeResultSetTableListener(ResultSetTableListener  l)  {
        // Safe to call before any add.
        if  (l  !=  null  &&  _listeners  !=  null)  {
            _listeners.remove(ResultSetTableListener.class, l);
        }
    }

    /**
     * Adds a focus listener.
     */
    public void  addFocusListener(FocusListener  l)  {
        // Focus listeners go to the inner table, since that is the component that takes focus.
        if  (l  !=  null  &&  _table  !=  null)  {
            _table.addFocusListener(l);
        }
    }

    /**
     * Removes a focus listener.
     */
    public void removeFocusListener(FocusListener  l)  {
        // Null or a destroyed table is ignored.
        if  (l != null && this._table != null)  {
            _table.removeFocusListener(l);
        }
    }

    /**
     * Adds a list selection listener.
     */
    public void  addListSelectionListener(ListSelectionListener  l)  {
        // Selection listeners go straight to the table's selection model and see its own events,
        // not the re-sourced ones from valueChanged.
        if  (l  !=  null  &&  _table  !=  null)  {
            _table.getSelectionModel().addListSelectionListener(l);
        }
    }

    /**
     * Removes a list selection listener.
     */
    public void  removeListSelectionListener(ListSelectionListener listener) {
        // Null or a destroyed table is ignored.
        if  (listener  !=  null  &&  _table  !=  null)  {
            _table.getSelectionModel().removeListSelectionListener(listener);
        }
    }

    /**
     * Fire exception event
     */
    protected void fireResultSetTableExceptionEvent(Exception  e)  {
        // A null exception is dropped without notifying anyone.
        if  (_listeners  ==  null  ||  e  ==  null)  return;

        // Guaranteed to return a non-null array
        Object[]  l  =  _listeners.getListenerList();

        // Reverse order-by-class
        for (int  i  =  l.length - 2;  i  >=  0;  i  -=  2)  {
            // The list holds class/listener pairs, so l[i] is the class and l[i+1] the listener;
            // walking from the end notifies the most recently added listener first.
            if  (l[i]  ==  ResultSetTableListener.class)  {
                // Every listener gets its own event object.
                ResultSetTableEvent  evt  =  new ResultSetTableEvent(this, e);
                ((ResultSetTableListener) l[i+1]).exception(evt);
            }
        }
    }

    /**
     * Fires an update event to the listeners, until one of them handles it.
     *
     * @see ResultSetTableListener
     */
    void  fireUpdateEvent(int  rowNumber)  {
        // Stops at the first listener that returns true, so earlier-added listeners never see an
        // event a later one has handled.
        if(_listeners  ==  null)  return;

        // Guaranteed to return a non-null array
        Object[]  l  =  _listeners.getListenerList();

        int  max  =  l.length - 2;
        // Returns before building an event when the list is empty.
        if(max < 0)  return;

        // Newest listener first, as in fireResultSetTableExceptionEvent.
        ResultSetTableEvent  evt  =  new ResultSetTableEvent(this, rowNumber);
        for(int i=max;  i>=0;  i-=2)  {
            if  (l[i]  ==  ResultSetTableListener.class)  {
                if  (((ResultSetTableListener) l[i+1]).update(evt))  break;
            }
        }
    }

    /**
     * Fires an insert event to the listeners, until one of them handles it.
     *
     * @see ResultSetTableListener
     */
    void fireInsertEvent(int rowNumber) {
        // Same first-handler-wins rule as fireUpdateEvent.
        if (_listeners == null) return;

        // Guaranteed to return a non-null array
        Object[] l = _listeners.getListenerList();

        int max = l.length - 2;
        if(max < 0) return;

        // The event carries the row where the insert happens.
        ResultSetTableEvent evt = new ResultSetTableEvent(this, rowNumber);
        for(int i = max; i >= 0; i -= 2) {

            if (l[i] == ResultSetTableListener.class) {

                if (((ResultSetTableListener)l[i + 1]).insert(evt))         
                	break;
            }
        }
    }

    /**
     * Fires a delete event to the listeners, until one of them handles it.
     *
     * @see ResultSetTableListener
     */
    void fireDeleteEvent() {

        // Same first-handler-wins rule; the event has no row, so listeners read the selection
        // themselves.
        if (_listeners == null) return;

        // Guaranteed to return a non-null array
        Object[] l = _listeners.getListenerList();

        int max = l.length - 2;
        if (max < 0) return;
        ResultSetTableEvent evt = new ResultSetTableEvent(this);
        for (int i = max; i >= 0; i -= 2) {

            if (l[i] == ResultSetTableListener.class) {

                if (((ResultSetTableListener)l[i + 1]).delete(evt)) break;

            }
        }
    }

    /**
     * Fires a cancel event to the listeners, until one of them handles it.
     *
     * @see ResultSetTableListener
     */
    void fireCancelEvent() {
        // Same first-handler-wins rule as the other edit events.
        if (_listeners == null) return;

        // Guaranteed to return a non-null array
        Object[] l = _listeners.getListenerList();
        int max = l.length - 2;
        if(max < 0) return;
        ResultSetTableEvent evt = new ResultSetTableEvent(this);
        for(int i = max; i >= 0; i -= 2) {

            if (l[i] == ResultSetTableListener.class) {

                if (((ResultSetTableListener)l[i + 1]).cancel(evt))                
                	break;
            }
        }
    }

    /**
     * Fires a notification event to all listeners.
     *
     * @see ResultSetTableListener
     */
    void fireNotificationEvent(int id) {
        // Unlike the edit events, every listener is notified and none can stop the rest.
        if(_listeners == null) return;

        // Guaranteed to return a non-null array
        Object[]  l  =  _listeners.getListenerList();

        // Reverse order-by-class
        int  max  =  l.length - 2;
        if(max < 0)  return;

        // The selected row, -1 if none, is read when the event is built, so _table must not be
        // null here.
        ResultSetTableEvent evt = new ResultSetTableEvent(this, id, _table.getSelectedRow());
        for(int i=max; i>=0; i-=2)  {

            if (l[i] == ResultSetTableListener.class) {

                ((ResultSetTableListener) l[i+1]).notify(evt);

            }
        }
    }

    /**
     * Fires a sorting event to all listeners.  Listeners are invited to
     * sort the column, and let this table know if it was successfully sorted.
     *
     * @see ResultSetTableListener
     */
    boolean fireSortEvent(int column) {
        // Reports false when there are no listeners, so the column counts as unsorted.
        boolean sorted = false;

        if(_listeners == null) return sorted;

        // Guaranteed to return a non-null array
        Object[] l = _listeners.getListenerList();
        // Reverse order-by-class
        int  max = l.length - 2;
        if(max < 0)  return sorted;

        // Notification id 13 marks sorting; the selected row is not used and is passed as -1.
        ResultSetTableEvent evt = new ResultSetTableEvent(this,
            13, -1, (column));   // sorting
        for(int i=max; i>=0; i-=2)  {
            if (l[i] == ResultSetTableListener.class) {
                // The first listener to report success ends the search; if none do, false is
                // returned.
                sorted = ((ResultSetTableListener) l[i+1]).sortColumn(evt);
                if (sorted)
                    return sorted;
            }
        }
        return sorted;
    }

    /**
     * Fires an SQL executed notification event to all listener.
     */
    void fireSQLExecutedNotificationEvent(String sql) {
        // Every listener receives the SQL text through notify, like other notifications.
        if(_listeners == null) return;

        Object[] l = _listeners.getListenerList();

        int max = l.length - 2;
        if(max < 0) return;

        ResultSetTableEvent evt = new ResultSetTableEvent(this, sql);
        for(int i=max;  i>=0;  i-=2)  {

            if (l[i] == ResultSetTableListener.class) {

                ((ResultSetTableListener) l[i+1]).notify(evt);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // End of ResultSetTableListener
    //
    //////////////////////////////////////////////////////////////////////////

    /**
     * Close the context menu, if open.
     */
    private void closeContextMenu() {
        // The field is cleared once the menu hides, so this only acts while a menu is shown.
        if(_contextMenu != null) {
            _contextMenu.setVisible(false);
        }
    }

    /**
     * Releases the child components and drops every listener; after this most methods either do
     * nothing or throw IllegalStateException.
     */
    public void destroy() {
        closeContextMenu();

        // Listeners are removed before the references are dropped so nothing keeps this panel
        // alive.
        if (_scrollPane != null) {
            _scrollPane.removeMouseListener(this);
            _scrollPane = null;
        }
        if (_rowHeader != null) {
            _rowHeader.removeMouseListener(this);
            _rowHeader.destroy();
            _rowHeader = null;
        }
        if(_table != null)  {
            _table.removeMouseListener(this);
            _table.getSelectionModel().removeListSelectionListener(this);
            // The selection listener is removed before the table is destroyed.
            _table.destroy();
            _table = null;
        }

        if(_listeners != null)  {
            // getListenerCount is the number of pairs, so the loop runs once per listener.
            int count = _listeners.getListenerCount();

            for(int i=0;  i<count;  i++)  {
                // Guaranteed to return a non-null array
                Object[]  l  =  _listeners.getListenerList();
                // l[1] is the oldest remaining listener; removing it each time empties the list
                // after count passes.
                _listeners.remove(ResultSetTableListener.class, (ResultSetTableListener) l[1]);
            }
            _listeners  =  null;
        }
    }

    //
    // editing methods
    //

    /**
     * Returns true if a cell is being edited, otherwise false if not.
     */
    public boolean  isEditing()  {
        // False after destroy.
        return (_table  !=  null)  ?  _table.isEditing()  :  false;
    }

    /**
     * Starts editing the currently selected row, using the currently
     * selected column or the first column if no column is selected.
     */
    public void startEditing() {
        // Throws after destroy rather than doing nothing.
        if(_table == null)  throw new IllegalStateException();

        int  row = _table.getSelectedRow();
        int  column = _table.getSelectedColumn();

        // Nothing happens with no selected row; with no selected column the first column is used.
        if(row != -1) {
            if(column == -1)  column = 0;
            _table.startEditing(row, column);
        }
    }

    /**
     * Finishes editing the cell currently being edited, if any.
     *
     * @return true if neither editing nor inserting afterwards, false if not
     */
    public boolean finishEditing() {
        // Also serves as a check: false means a cell is still being edited or an insert is still
        // open.
        if(_table != null)  _table.stopEditing();
        return !isEditing() && !isInserting();
    }

    /**
     * Cancels changes.
     */
    public void cancelChanges() {
        // Ignored after destroy.
        if(_table != null)  _table.cancelChanges();
    }

    //
    // clipboard methods
    //

    /**
     * Public method to invoke copy to the clipboard.
     */
    public void copy() {
        // The format comes from setClipboardFormat.
        _table.copy();
    }

    /**
     * Copies a cell to the clipboard.
     */
    public void copyCell() {
        _table.copyCell();
    }


    /**
     * Gives focus to the table instead of the panel so its key bindings respond.
     */
    public void requestFocus() {

        if(this._table != null)  {
            this._table.requestFocus();

            if(this._table != null)  {
                this._table.requestFocus();
            }
        }
    }

    /**
     * Sets a keyboard action listener.
     */
    public void  registerKeyboardAction(ActionListener  cbl,
        String  command,
        KeyStroke  ks,
        int  wc)  {
        // Every keyboard action is registered on the inner table, including those from
        // installDefaultKeyboardActions.
        if(this._table == null)  throw new IllegalStateException();
        _table.registerKeyboardAction(cbl, command, ks, wc);
    }

    /**
     * Sets a keyboard action listener.
     */
    public void registerKeyboardAction(ActionListener cbl, KeyStroke ks, int wc) {
        // No action command is passed.
        registerKeyboardAction(cbl, null, ks, wc);
    }

    /**
     * Unregisters a keyboard action listener.
     */
    public void unregisterKeyboardAction(KeyStroke ks) {
        // Throws after destroy.
        if(this._table == null)  throw new IllegalStateException();
        _table.unregisterKeyboardAction(ks);
    }

    /**
     * The menu is opened on press or release only.
     */
    public void mouseClicked(MouseEvent evt) {}

    /**
     * Shows the popup menu on a popup trigger; a click on the scroll pane
     * cancels the current selection.
     *
     * @param event the mouse event
     */
    public void mousePressed(MouseEvent event) {
        // isPopupTrigger is set on press on some platforms and on release on others, so both
        // handlers check it.
        if(event.isPopupTrigger()) {
            event.consume();
            showPopupMenu(event);
        }
        else if(event.getSource() == _scrollPane) {

            // Always deselect the row after a click on the scroller.
            deselectAllRows();
        }
    }

    /**
     * Shows the popup menu on a popup trigger.
     *
     * @param evt the mouse event
     */

    public void mouseReleased(MouseEvent evt) {
        // The release half of the platform-dependent popup trigger.
        if(evt.isPopupTrigger()) {
            evt.consume();
            showPopupMenu(evt);
        }
    }

    public void mouseEntered(MouseEvent evt) {}

    public void mouseExited(MouseEvent evt) {
    }

    /**
     * Pass the event on to the listeners of this ResultSetTable.
     * This is method is invoked when rows are selected.
     * @param evt the ListSelectionEvent.
     */

    public void valueChanged(ListSelectionEvent evt) {
        // Only the table's own selection model is passed on; the event is rebuilt with this panel
        // as source.
        if(evt.getSource() == _table.getSelectionModel()) {
            if (_listeners  ==  null) return;

            Object[] l = _listeners.getListenerList();

            for (int i = l.length - 2;  i >= 0;  i -= 2)  {

                if (l[i] == ResultSetTableListener.class) {
                    ((ResultSetTableListener) l[i+1]).selectionChanged(new ListSelectionEvent(this, evt.getFirstIndex(), evt.getLastIndex(),  evt.getValueIsAdjusting()));
                }
            }
        }
    }

    /**
     * Displays the popup menu.
     *
     * @param evt  The mouse event.
     *
     */
    private void  showPopupMenu(MouseEvent  evt)  {
        // The menu is placed and the row hit-tested in table coordinates.
        Point p = null;
        // convert points from the scroll pane or row header into table coordinates
        if (evt.getSource()==this._scrollPane || evt.getSource()==this._rowHeader) {
            // Clicks on the scroll pane and row header arrive in their own coordinates.
            Component c = (Component) evt.getSource();

            Point o = evt.getPoint();
            p = SwingUtilities.convertPoint(c,o,this._table);
        } else p = evt.getPoint();

        //Here we provide possibility to deselect all selected rows in the table
        if (evt.getSource()==this._scrollPane) {
            // A right click on empty space first clears the selection; if the table refuses the
            // change, no menu is shown.
            if (deselectAllRows()==false) return;
        }

        //select a row which is triggered by the mouse event, if it is not selected
        int rw = _table.rowAtPoint(p);
        // rowAtPoint is -1 outside the rows. An unselected row under the pointer becomes the only
        // selection, but if the table refuses the change no menu is shown.
        if (rw>-1 && _table.isRowSelected(rw)==false) {
            // A row that is already selected keeps the whole selection, so the menu acts on all
            // selected rows.
            if (_table.canSelectionChange(rw)) _table.setRowSelectionInterval(rw,rw); else return;
        }

        // Built fresh each time, so enabled states follow the current selection and editing state.
        _contextMenu  =  createContextMenu();

        if(_contextMenu != null) {
            // This listener clears _contextMenu once the menu closes.
            _contextMenu.addPopupMenuListener(this);
            UIUtils.showJPopupMenu(_contextMenu, _table, p);
        }
    }


    /**
     * Creates a new popup menu for this table, with appropriate menu
     * items based on whether or not this table is editing.  This method
     * may return a null menu if none can be generated.
     *
     * @return This table's popup menu, or <i>null</i> if none can be generated.
     */
    protected JPopupMenu createContextMenu() {
        // Labels are looked up in the resource bundle.
        final ResultSetTableResourcesBase rb = ResultSetTableResourcesBase.getBundle();
        JPopupMenu popup = new JPopupMenu();

        // Copy
        JMenuItem copy = new SybMenuItem(rb.get("Copy"));
        copy.setIcon(new ImageIcon(ResultSetTableImages.getCopyRec()));
        copy.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent  evt)  {
                    // Notification 0 (copy) precedes the copy, as with the keyboard shortcut.
                    ResultSetTable.this.fireNotificationEvent(0);   // copy
                    ResultSetTable.this.copy();
                }
            });

        // Both copy items are disabled when no row is selected.
        int row = _table.getSelectedRow();
        if(row == -1)
            copy.setEnabled(false);

        popup.add(copy);

        //Copy cell
        JMenuItem copyCell = new SybMenuItem(rb.get("Copy Cell"));
        copyCell.setIcon(new ImageIcon(ResultSetTableImages.getCopyCell()));
        copyCell.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent  evt)  {
                    ResultSetTable.this.fireNotificationEvent(0);   // copy
                    ResultSetTable.this.copyCell();
                }
            });

        if(row == -1)
            copyCell.setEnabled(false);

        popup.add(copyCell);

        // Editing items
        if (this.isDataEditable())  {
            // Editing items appear only when the table is editable and some column is writable.
            popup.add(new JSeparator());

            // Insert
            JMenuItem insert = new SybMenuItem(rb.get("Insert"));
            insert.setIcon(new ImageIcon(ResultSetTableImages.getAddRec()));
            insert.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        ResultSetTable.this.fireNotificationEvent(2);   // insert
                        // -1 is AFTER_SELECTION.
                        ResultSetTable.this.startInsert(-1);
                    }
                });

            insert.setEnabled(this.canInsert());
            popup.add(insert);

            // Edit
            JMenuItem edit = new SybMenuItem(rb.get("Edit"));
            edit.setIcon(new ImageIcon(ResultSetTableImages.getEditRec()));
            edit.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        ResultSetTable.this.beginEdit();
                    }
                });

            // Edit and Delete need a selected row and no edit or insert in progress.
            edit.setEnabled(this.canEditOrDelete());
            popup.add(edit);

            // Delete
            JMenuItem delete = new SybMenuItem(rb.get("Delete"));
            delete.setIcon(new ImageIcon(ResultSetTableImages.getDeleteRec()));
            delete.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        // Checked again when clicked, since the table may have been made read only
                        // while the menu was open.
                        if (_table.isEditable()) {
                            ResultSetTable.this.fireNotificationEvent(3);   // delete
                            ResultSetTable.this.fireDeleteEvent();
                        }
                    }
                });

            delete.setEnabled(this.canEditOrDelete());
            popup.add(delete);

            // Update and cancel
            popup.add(new JSeparator());

            // Update
            JMenuItem update = new SybMenuItem(rb.get("Update"));
            update.setIcon(new ImageIcon(ResultSetTableImages.getUpdateRec()));
            update.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        ResultSetTable.this.fireNotificationEvent(4);   // update
                        // The update event carries the selected row.
                        ResultSetTable.this.fireUpdateEvent(ResultSetTable.this.getSelectedRow());
                    }
                });

            // Update and Cancel are enabled only while an edit or insert is open.
            update.setEnabled(canUpdateOrCancel());
            popup.add(update);

            // Cancel
            JMenuItem cancel = new SybMenuItem(rb.get("Cancel"));
            cancel.setIcon(new ImageIcon(ResultSetTableImages.getCancelRec()));
            cancel.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        ResultSetTable.this.fireNotificationEvent(5);   // cancel
                        ResultSetTable.this.fireCancelEvent();
                    }
                });

            cancel.setEnabled(canUpdateOrCancel());
            popup.add(cancel);
        }

        // A menu with no items is returned as null and not shown.
        if(popup.getSubElements().length > 0)
            return popup;
        else
            return null;
    }

    /**
     * Returns true if an insert can be started right now, otherwise returns false.
     */
    public boolean canInsert() {
        // No new insert while a cell is being edited or another row is being inserted.
        return      _table.isEditable() &&
            isDataEditable() &&
            this.isEditing() == false &&
            this.isInserting() == false;
    }

    /**
     * Returns true if the selected row can be edited or deleted right now, otherwise returns false.
     */
    public boolean canEditOrDelete() {
        // Same as canInsert, and a row must be selected.
        return      _table.isEditable() &&
            isDataEditable() &&
            this.isEditing() == false &&
            this.isInserting() == false &&
            this.getSelectedRow() != -1;
    }

    /**
     * Returns true if the current edit or insert can be updated or cancelled, otherwise returns false.
     */
    public boolean canUpdateOrCancel() {
        // Needs an edit or insert in progress to act on.
        return      _table.isEditable() &&
            isDataEditable() &&
            (this.isEditing()
             ||
             this.isInserting());
    }

    /**
     * Notifies the listeners of the edit, then starts editing.
     * @see #startEditing()
     */
    void beginEdit() {
        // Notification 1 (edit) is sent even when no row is selected and startEditing does
        // nothing.
        ResultSetTable.this.fireNotificationEvent(1);   // edit
        ResultSetTable.this.startEditing();
    }

    /**
     * Menu has been canceled.
     *
     * @param evt The event.
     */
    public void popupMenuCanceled(PopupMenuEvent evt) {
        // Dropping the reference makes closeContextMenu a no-op and lets the menu be collected.
        if(_contextMenu != null) {
            _contextMenu = null;
        }
    }

    /**
     * Menu has become invisible.
     *
     * @param evt The event.
     */
    public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        if(_contextMenu != null) {
            _contextMenu = null;
        }
    }

    /**
     * Menu has become visible
     *
     * @param evt The event.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent evt) { }

    //////////////////////////////////////////////////////////////////////////
    //
    // End of menu methods
    //
    //////////////////////////////////////////////////////////////////////////

    /**
     * Sets the JTable selection mode.
     */
    public void setSelectionMode(int value) {
        // Throws after destroy.
        if(this._table == null)  throw new IllegalStateException();
        _table.setSelectionMode(value);
    }

    /**
     * Sets the clipboard format.
     *
     * @see ClipboardFormat
     */
    public void  setClipboardFormat(ClipboardFormat  clipboardFormat)  {
        // Throws after destroy.
        if  (_table == null)
            throw new IllegalStateException();

        ((NullAwareTable)_table).setClipboardFormat(clipboardFormat);
    }

    /**
     * Retrieves the clipboard format.
     */
    public ClipboardFormat getClipboardFormat() {
        if  (_table == null)
            throw new IllegalStateException();

        return ((NullAwareTable)_table).getClipboardFormat();
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // Selection
    //
    //////////////////////////////////////////////////////////////////////////

    /**
     * Selects a row in the table.
     *
     * @param row The row to select
     */
    public void selectRow(int row) {
        // Adds to the current selection without clearing it.
        this._table.getSelectionModel().addSelectionInterval(row, row);
    }

    /**
     * Selects a range of rows in the table.  In single selection mode only
     * the first row is selected.
     *
     * @param startRow the first row in the range
     * @param endRow the last row in the range, inclusive
     */
    public void selectRows(int startRow, int endRow) {
        // In single selection mode only startRow is selected.
        if(_table.getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION)
            this._table.getSelectionModel().addSelectionInterval(startRow, endRow);
        else
            selectRow(startRow);
    }

    /**
     * Deselect all rows in this table, if the selection may change.
     *
     * @return true if the selection was cleared, false if not
     */
    public boolean deselectAllRows() {
        // -1 asks the table whether the selection may be cleared entirely.
        if  (_table.canSelectionChange(-1))  {
            this._table.clearSelection();
            return true;
        }
        else  {
            return false;
        }
    }

    /**
     * Return the selected row.  If there is no selected row, -1 is returned.
     *
     * @return the selected row, -1 if none
     */
    public int getSelectedRow() {
        // -1 when nothing is selected.
        return this._table.getSelectedRow();
    }

    /**
     * Return the selected rows.
     *
     * @return the selected rows
     */
    public int[] getSelectedRows() {
        return this._table.getSelectedRows();
    }


    //////////////////////////////////////////////////////////////////////////
    //
    // Fetch methods
    //
    //////////////////////////////////////////////////////////////////////////
    //
    /**
     * Reads row data.
     */
    public void readRowData() {
        // Ignored after destroy.
        if (_table != null)
            _table.readRowData();
    }

    /**
     * Notifies this instance of the end of the result set, and tells the
     * listeners on the event dispatch thread.
     */
    public void  notifyEndOfResultSet()  {
        if  (_table  !=  null)  {
            // The table is told right away, on the calling thread.
            _table.notifyEndOfResultSet();

            // Listeners are always notified on the event dispatch thread with notification 7
            // (fetch complete); from another thread the call is queued.
            if(SwingUtilities.isEventDispatchThread()) {
                ResultSetTable.this.fireNotificationEvent(7);   // completed fetch
            }
            else {
                SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            ResultSetTable.this.fireNotificationEvent(7);   // completed fetch
                        }
                    });

            }
        }
    }

    /**
     * Notify the table model that the fetcher has gone idle.
     */
    public void notifyFetcherIdle() {
        // Only a ResultSetTableModel is told; other models are ignored.
        if(_table != null)  {
            TableModel  tablemodel  =  _table.getModel();

            if (tablemodel != null)  {
                if (tablemodel  instanceof  ResultSetTableModel) {
                    ((ResultSetTableModel)tablemodel).notifyFetcherIdle();
                }
            }
        }
    }

    /**
     * Passes a fetcher exception on to the listeners, on the event dispatch thread.
     */
    public void  notifyFetcherException(final Exception  e)  {
        // Listeners always run on the event dispatch thread; from another thread the call is
        // queued and e is captured.
        if(SwingUtilities.isEventDispatchThread())  {
            fireResultSetTableExceptionEvent(e);
        }
        else  {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        fireResultSetTableExceptionEvent(e);
                    }
                });
        }
    }

    /**
     * Interrupts the table model and notifies the listeners.
     */
    public void interrupt() {
        // Notification 10 (interrupted) is sent only after the model has been interrupted.
        if(_table != null)  {
            ResultSetTableModel  tablemodel  =  (ResultSetTableModel)_table.getModel();
            if (tablemodel != null) {
                tablemodel.interrupt();
                fireNotificationEvent(10);   // interrupted
            }
        }
    }
    /**
     * Return true if this result set table is busy.
     *
     * @return true if busy
     */
    public boolean isBusy() {
        // False when there is no table.
        boolean isBusy = false;
        if(_table != null)  {
            ResultSetTableModel tablemodel = (ResultSetTableModel)_table.getModel();
            if(tablemodel != null)  {
                isBusy = tablemodel.isFetchInProgress();
            }
        }
        return isBusy;
    }

    /**
     * Get the number of rows in the table.
     *
     * @return number of rows currently in table
     */
    public int getRowCount() {
        // 0 after destroy.
        int numRows = 0;
        if(_table != null)  {
            numRows = _table.getRowCount();
        }
        return numRows;
    }

    /**
     * Get the number of columns in the table.
     *
     * @return number of columns currently in table
     */
    public int getColumnCount() {
        // 0 after destroy.
        int numColumns = 0;
        if(_table != null) {
            numColumns = _table.getColumnCount();
        }
        return numColumns;
    }

    public Object getValueAt(int row, int column) {
        // null after destroy, which looks the same as a null cell value.
        Object value = null;
        if(_table != null) {
            value = _table.getValueAt(row, column);
        }
        return value;
    }

    /**
     * Return true if the number of rows displayed is an estimate.
     *
     * @return true if number of rows displayed is an estimate
     */
    public boolean isRowCountAnEstimate() {
        // False when there is no table.
        boolean isRowCountAnEstimate = false;
        if(_table != null) {
            ResultSetTableModel tablemodel = (ResultSetTableModel)_table.getModel();
            if(tablemodel != null) {
                isRowCountAnEstimate = tablemodel.isRowCountAnEstimate();
            }
        }

        return isRowCountAnEstimate;
    }

    //////////////////////////////////////////////////////////////////////////
    //
    // Debugging _tools
    //
    //////////////////////////////////////////////////////////////////////////
    //
    /**
     * Set the debug options system property.
     */
    public static void  setDebuggingOptions(String  browserDebug)  {
        // getSystemProperty("debug") reads back the same key.
        System.setProperty("com.sybase.resultSetTable.debug", browserDebug);
    }

    /**
     * Debugging is disabled, so this always returns false.
     *
     * @return false
     */
    protected static boolean  dbgEnabled(String  s)  {
        // The argument is ignored.
        return false;
    }

    /**
     * Return the system property value whose key string is prefixed by the
     * package name.
     *
     * @return value of system property
     */
    protected static String getSystemProperty(String s) {
        // Keys are prefixed by the package, e.g. "debug" becomes
        // "com.sybase.resultSetTable.debug".
        return System.getProperty("com.sybase.resultSetTable." + s);
    }

    /**
     * Sets the font for the table of this result set table.  The values
     * which can be passed are SYSTEM_FONT, EDITOR_FONT and CUSTOM_FONT.
     *
     * @param fontType The font type.
     * @param customFont The font to use for a custom font.
     * @see java.awt.Font
     */
    public void setFont(int fontType, Font customFont) {
        // Ignored after destroy; fontType is one of SYSTEM_FONT, EDITOR_FONT or CUSTOM_FONT.
        if (this._table != null)
            this._table.setFont(fontType, customFont);
    }

    /**
     * Determines whether UUIDs should be rendered with hyphens or not.
     */
    public void setShowUUIDWithHyphens(boolean flag) {
        // Ignored after destroy.
        if (this._table != null)
            this._table.setShowUUIDWithHyphens(flag);
    }
}
