package com.sybase.asa;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Vector;

/**
 * An ASAMultiList that records the rows added, changed and removed since the
 * changes were last cleared, each under a key, so they can be applied to the
 * database at once. A row added and then removed leaves no change; a row added
 * and then changed stays an addition.
 */
public class ASABatchedMultiList extends ASAMultiList
{
	private LinkedHashMap _additions = new LinkedHashMap();
	private LinkedHashMap _modifications = new LinkedHashMap();
	private LinkedHashMap _deletions = new LinkedHashMap();

	public ASABatchedMultiList(boolean sorting, Object[] columnNames) {
		super(columnNames);
		setSorting(sorting);
	}

	public void addBatchedAddition(Object key, Object data, Object[] rowData) {
		addRow(rowData);
		if (_deletions.remove(key) != null) {
			_modifications.put(key, data);
		} else {
			_additions.put(key, data);
		}
	}

	public void addBatchedModification(Object key, Object data, int row, Object[] rowData) {
		setRow(row, rowData);
		if (_additions.containsKey(key)) {
			_additions.put(key, data);
		} else {
			_modifications.put(key, data);
		}
	}

	public void addBatchedDeletion(Object key, Object data, int row) {
		removeRow(row);
		_modifications.remove(key);
		if (_additions.remove(key) == null) {
			_deletions.put(key, data);
		}
	}

	public Enumeration getBatchedAdditions() {
		return new Vector(_additions.values()).elements();
	}

	public Enumeration getBatchedModifications() {
		return new Vector(_modifications.values()).elements();
	}

	public Enumeration getBatchedDeletions() {
		return new Vector(_deletions.values()).elements();
	}

	public void clearBatchedChanges() {
		_additions.clear();
		_modifications.clear();
		_deletions.clear();
	}
}
