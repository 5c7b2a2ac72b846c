package com.sybase.asa;

import java.util.Vector;

/**
 * An ASAMultiList whose rows start with a check box. Column numbers given to its
 * methods count the data columns only: column 0 is the first one after the check box.
 */
public class ASAMultiCheckList extends ASAMultiList
{
	// the check box column of the model
	private static final int CHECK_COLUMN = 0;

	private Vector _listCheckListeners = new Vector();

	public ASAMultiCheckList(Object[] columnNames) {
		super(_withCheckColumn(columnNames));
	}

	public ASAMultiCheckList(ASAMultiListColumnInfo[] columnInfos) {
		super(_withCheckColumn(columnInfos));
	}

	private static Object[] _withCheckColumn(Object[] columnNames) {
		Object[] names = new Object[columnNames.length + 1];
		names[0] = STR_EMPTY;
		System.arraycopy(columnNames, 0, names, 1, columnNames.length);
		return names;
	}

	private static ASAMultiListColumnInfo[] _withCheckColumn(ASAMultiListColumnInfo[] columnInfos) {
		ASAMultiListColumnInfo[] infos = new ASAMultiListColumnInfo[columnInfos.length + 1];
		infos[0] = new ASAMultiListColumnInfo(STR_EMPTY, STR_EMPTY);
		System.arraycopy(columnInfos, 0, infos, 1, columnInfos.length);
		return infos;
	}

	public void addRow(boolean checked, Object[] rowData) {
		Object[] row = new Object[rowData.length + 1];
		row[0] = Boolean.valueOf(checked);
		System.arraycopy(rowData, 0, row, 1, rowData.length);
		super.addRow(row);
	}

	public boolean isRowChecked(int row) {
		return Boolean.TRUE.equals(tableModel.getValueAt(row, CHECK_COLUMN));
	}

	public void setRowChecked(int row, boolean checked) {
		tableModel.setValueAt(Boolean.valueOf(checked), row, CHECK_COLUMN);
		_fireListCheck();
	}

	public int getCheckedRowCount() {
		int count = 0;
		for (int row = getRowCount() - 1; row >= 0; --row) {
			if (isRowChecked(row)) {
				++count;
			}
		}
		return count;
	}

	public String getStringAt(int row, int column) {
		return super.getStringAt(row, column + 1);
	}

	public void setColumnHasIconTextData(int column, boolean hasIcons) {
		super.setColumnHasIconTextData(column + 1, hasIcons);
	}

	/**
	 * Only the check boxes can be changed.
	 */
	public boolean isCellEditable(int row, int column) {
		return isEnabled() && convertColumnIndexToModel(column) == CHECK_COLUMN;
	}

	/**
	 * A check box clicked in the list lands here; the listeners are told.
	 */
	public void setValueAt(Object value, int row, int column) {
		super.setValueAt(value, row, column);
		if (convertColumnIndexToModel(column) == CHECK_COLUMN) {
			_fireListCheck();
		}
	}

	public void addListCheckListener(ASAListCheckListener listener) {
		_listCheckListeners.add(listener);
	}

	public void removeListCheckListener(ASAListCheckListener listener) {
		_listCheckListeners.remove(listener);
	}

	private void _fireListCheck() {
		ASAListCheckEvent event = new ASAListCheckEvent(this);
		Object[] listeners = _listCheckListeners.toArray();
		for (int i = 0; i < listeners.length; ++i) {
			((ASAListCheckListener)listeners[i]).valueChanged(event);
		}
	}
}
