/*
 * Declares the callbacks a table listener receives. Exceptions, update, cancel, insert, delete and
 * column sort each take a ResultSetTableEvent and return a boolean; selection changes and general
 * notifications return nothing.
 */
package com.sybase.resultSetTable;

import java.util.EventListener;

import javax.swing.event.ListSelectionEvent;

public interface ResultSetTableListener extends EventListener
{
    public boolean exception(ResultSetTableEvent evt);
    public boolean update(ResultSetTableEvent evt);
    public boolean cancel(ResultSetTableEvent evt);
    public boolean insert(ResultSetTableEvent evt);
    public boolean delete(ResultSetTableEvent evt);
    public void selectionChanged(ListSelectionEvent lsEvt);
    public void notify(ResultSetTableEvent evt);
    public boolean sortColumn(ResultSetTableEvent evt);
}
