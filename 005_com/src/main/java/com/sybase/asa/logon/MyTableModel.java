/*
 * Presents a fixed array of TableItem entries as a two-column, read-only Swing table, with the
 * port in column 0 and the name in column 1. Column headings come from the logon resource bundle
 * by key. The array is copied once at construction and never changed afterwards, so adding or
 * removing listeners and setValueAt do nothing.
 */
package com.sybase.asa.logon;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

// ####################################################################
// Read-only table model of proxy ports
// ####################################################################
class MyTableModel implements TableModel
{

    /**
     * Scans the rows in order and returns the first row whose port equals the argument, or -1 when
     * none does. For example, with ports 1 and 2 stored, asking for 2 gives row 1.
     */
    int getRowFromPort(int port)
    {
        int row = -1;
        for (int iii = 0; iii < _items.length; ++iii)
        {
            if (_items[iii].getPort() == port)
            {
                row = iii;
                break;
            }
        }
        
        return row;
    } // getRowFromPort
    
    /**
     * There is no bounds check here, so passing a -1 returned by getRowFromPort throws
     * ArrayIndexOutOfBoundsException.
     */
    TableItem getItemFromRow(int row)
    {
        return _items[row];
    }

    /**
     * Copies the array of references, so later changes to the caller's array do not alter the
     * rows. The TableItem objects themselves are shared with the caller.
     */
    MyTableModel(TableItem[] items)
    {
        _items = new TableItem[items.length];
        System.arraycopy(items, 0, _items, 0, items.length);
    } // MyTableModel

    public void addTableModelListener(TableModelListener listener)
    {
    } // addTableModelListener

    public int getColumnCount()
    {
        return 2;
    } // getColumnCount

    public Class getColumnClass(int column)
    {
        Class columnClass;
        
        if (column == 0)
        {
            columnClass = Integer.class;
        }
        else
        {
            columnClass = String.class;
        }
        
        return columnClass;
    } // getColumnClass

    public String getColumnName(int column)
    {
        if (column == 0)
        {
            return LogonResourcesBase.getBundle().get("PROXY_PORT_COLUMN_HEADING");
        }
        else
        {
            return LogonResourcesBase.getBundle().get("PROXY_NAME_COLUMN_HEADING");
        }
    } // getColumnName

	public int getRowCount()
    {
        return _items.length;
    } // getRowCount

    public Object getValueAt(int row, int column)
	{
        Object value;
        if (column == 0)
        {
            value = _items[row].getPort();
        }
        else
        {
            value = _items[row].getName();
        }
        
        return value;
	} // getValueAt

    public boolean isCellEditable(int row, int column)
	{
        return false;
	} // isCellEditable

	public void removeTableModelListener(TableModelListener listener)
	{
	} // removeTableModelListener

    public void setValueAt(Object value, int row, int column)
	{
    } // setValueAt

    private TableItem[] _items;    
    
} // MyTableModel
