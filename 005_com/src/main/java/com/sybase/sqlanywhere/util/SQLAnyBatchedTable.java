package com.sybase.sqlanywhere.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.ListSelectionModel;

/**
 * A SQLAnyTable that records the rows added, changed and removed since the
 * last save, so the changes can be applied in one batch. Each row has a key
 * (for example the id of the object it shows) and a data object; the
 * batches hand back the data objects. A row added and removed again before
 * the save leaves no trace; a row removed and added again counts as
 * changed.
 */
public class SQLAnyBatchedTable extends SQLAnyTable {

    private LinkedHashMap<Object, Object> _additions = new LinkedHashMap<Object, Object>();
    private LinkedHashMap<Object, Object> _modifications = new LinkedHashMap<Object, Object>();
    private LinkedHashMap<Object, Object> _deletions = new LinkedHashMap<Object, Object>();

    /**
     * @param multipleSelection true to let the user select several rows
     * @param colInfo           the columns
     */
    public SQLAnyBatchedTable(boolean multipleSelection, SQLAnyTableColumnInfo[] colInfo) {
        super(colInfo);
        setSelectionMode(multipleSelection ?
            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
            ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Adds a row and records it as added.
     */
    public void addBatchedAddition(Object key, Object data, Object[] row) {
        addRow(row);
        if (_deletions.remove(key) != null) {
            _modifications.put(key, data);
        } else {
            _additions.put(key, data);
        }
    }

    /**
     * Replaces the values of a row and records it as changed.
     */
    public void addBatchedModification(Object key, Object data, int rowIndex, Object[] row) {
        setRow(rowIndex, row);
        if (_additions.containsKey(key)) {
            _additions.put(key, data);
        } else {
            _modifications.put(key, data);
        }
    }

    /**
     * Removes a row and records it as removed.
     */
    public void addBatchedDeletion(Object key, Object data, int rowIndex) {
        removeRow(rowIndex);
        if (_additions.remove(key) == null) {
            _modifications.remove(key);
            _deletions.put(key, data);
        }
    }

    public ArrayList<Object> getBatchedAdditions() {
        return new ArrayList<Object>(_additions.values());
    }

    public ArrayList<Object> getBatchedModifications() {
        return new ArrayList<Object>(_modifications.values());
    }

    public ArrayList<Object> getBatchedDeletions() {
        return new ArrayList<Object>(_deletions.values());
    }

    /**
     * Forgets the recorded changes, after they were saved.
     */
    public void clearBatchedChanges() {
        _additions.clear();
        _modifications.clear();
        _deletions.clear();
    }
}
