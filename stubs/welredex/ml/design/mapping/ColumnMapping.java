package welredex.ml.design.mapping;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's column mapping: a remote
 * column and the consolidated column (of the consolidated table) it syncs with.
 */
public class ColumnMapping {

	private DColumnReference _remoteColumn;
	private DTableReference _consolidatedTable;
	private DColumnReference _consolidatedColumn;
	private boolean _enabled = true;

	public ColumnMapping(DColumnReference remoteColumn, DTableReference consolidatedTable, DColumnReference consolidatedColumn) {
		_remoteColumn = remoteColumn;
		_consolidatedTable = consolidatedTable;
		_consolidatedColumn = consolidatedColumn;
	}

	public ColumnMapping(ColumnMapping other) {
		this(other._remoteColumn, other._consolidatedTable, other._consolidatedColumn);
		_enabled = other._enabled;
	}

	public DColumnReference getRemoteColumn() {
		return _remoteColumn;
	}

	public DTableReference getConsolidatedTable() {
		return _consolidatedTable;
	}

	void setConsolidatedTable(DTableReference table) {
		_consolidatedTable = table;
	}

	public DColumnReference getConsolidatedColumn() {
		return _consolidatedColumn;
	}

	public void setConsolidatedColumn(DColumnReference column) {
		_consolidatedColumn = column;
	}

	public void setConsolidatedColumn(DColumn column) {
		_consolidatedColumn = column == null ? null : column.asColumnReference();
	}

	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}

	public void setEnabled(Boolean enabled) {
		_enabled = enabled != null && enabled.booleanValue();
	}

	/** Mapped: enabled and tied to a consolidated column. */
	public boolean isMapped() {
		return _enabled && _consolidatedColumn != null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ColumnMapping)) {
			return false;
		}
		ColumnMapping m = (ColumnMapping) o;
		return java.util.Objects.equals(_remoteColumn, m._remoteColumn) && java.util.Objects.equals(_consolidatedTable, m._consolidatedTable)
				&& java.util.Objects.equals(_consolidatedColumn, m._consolidatedColumn) && _enabled == m._enabled;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(_remoteColumn);
	}
}
