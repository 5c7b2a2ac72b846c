package welredex.ml.design.mapping;

import java.util.ArrayList;
import java.util.List;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's table mapping: a remote
 * table, the consolidated table it syncs with, the direction, the column
 * mappings and the sync settings.
 */
public class TableMapping {

	private DTableReference _remoteTable;
	private DTableReference _consolidatedTable;
	private MappingDirection _direction;
	private SyncSettings _syncSettings;
	private final ArrayList<ColumnMapping> _mappings = new ArrayList<ColumnMapping>();

	public TableMapping(DTableReference remoteTable, DTableReference consolidatedTable, MappingDirection direction, SyncSettings syncSettings) {
		_remoteTable = remoteTable;
		_consolidatedTable = consolidatedTable;
		_direction = direction;
		_syncSettings = syncSettings;
	}

	public DTableReference getRemoteTable() {
		return _remoteTable;
	}

	public DTableReference getConsolidatedTable() {
		return _consolidatedTable;
	}

	/** Column mappings follow the table they map to. */
	public void setConsolidatedTable(DTableReference table) {
		_consolidatedTable = table;
		for (ColumnMapping m : _mappings) {
			m.setConsolidatedTable(table);
			if (table == null) {
				m.setConsolidatedColumn((DColumnReference) null);
			}
		}
	}

	public MappingDirection getDirection() {
		return _direction;
	}

	public void setDirection(MappingDirection direction) {
		_direction = direction;
	}

	public SyncSettings getSyncSettings() {
		return _syncSettings;
	}

	public void setSyncSettings(SyncSettings syncSettings) {
		_syncSettings = syncSettings;
	}

	public ColumnMapping[] getMappings() {
		return _mappings.toArray(new ColumnMapping[_mappings.size()]);
	}

	/** A mapping for a remote column already mapped replaces it. */
	public void addMapping(ColumnMapping mapping) {
		ColumnMapping old = findMapping(mapping.getRemoteColumn());
		if (old != null) {
			_mappings.set(_mappings.indexOf(old), mapping);
		} else {
			_mappings.add(mapping);
		}
	}

	public boolean removeMapping(ColumnMapping mapping) {
		return _mappings.remove(mapping);
	}

	public ColumnMapping findMapping(DColumnReference remoteColumn) {
		for (ColumnMapping m : _mappings) {
			if (m.getRemoteColumn() != null && m.getRemoteColumn().equals(remoteColumn)) {
				return m;
			}
		}
		return null;
	}

	public ColumnMapping findMapping(DColumnName remoteColumn) {
		return remoteColumn == null ? null : findMapping(remoteColumn.asColumnReference());
	}

	/** The mappings whose values go to the consolidated database: enabled and mapped. */
	public ColumnMapping[] getUploadMappings() {
		ArrayList<ColumnMapping> list = new ArrayList<ColumnMapping>();
		for (ColumnMapping m : _mappings) {
			if (m.isMapped()) {
				list.add(m);
			}
		}
		return list.toArray(new ColumnMapping[list.size()]);
	}

	/** A deep copy (the library makes it through its XML form, hence the exception). */
	public TableMapping copy() throws javax.xml.stream.XMLStreamException {
		TableMapping copy = new TableMapping(_remoteTable, _consolidatedTable, _direction,
				_syncSettings == null ? null : new SyncSettings(_syncSettings));
		for (ColumnMapping m : _mappings) {
			copy._mappings.add(new ColumnMapping(m));
		}
		return copy;
	}

	/**
	 * Checks the mapping against the remote schema: the remote table must exist,
	 * a consolidated table must be chosen unless the mapping is off, and every
	 * remote primary key column must be mapped.
	 */
	public List<TableMappingStatus> validate(DSchema remoteSchema) {
		ArrayList<TableMappingStatus> list = new ArrayList<TableMappingStatus>();
		DTable remote = remoteSchema == null ? null : remoteSchema.findTable(_remoteTable);
		if (remote == null) {
			list.add(new TableMappingStatus(TableMappingStatus.ERROR, "Remote table " + _remoteTable + " is not in the remote schema"));
			return list;
		}
		if (_direction == null) {
			list.add(new TableMappingStatus(TableMappingStatus.INFO, "Table " + _remoteTable + " is not synchronized"));
			return list;
		}
		if (_consolidatedTable == null) {
			list.add(new TableMappingStatus(TableMappingStatus.ERROR, "Table " + _remoteTable + " is not mapped to a consolidated table"));
			return list;
		}
		for (DColumn column : remote.getColumns()) {
			ColumnMapping m = findMapping(column.asColumnReference());
			if (m == null || !m.isMapped()) {
				list.add(new TableMappingStatus(column.isPrimaryKey() ? TableMappingStatus.ERROR : TableMappingStatus.WARNING,
						"Column " + column.getName() + " is not mapped"));
			}
		}
		return list;
	}

	/** -1 when the remote table is unknown, else the worst status type (0 when none). */
	public int getStatus(DSchema remoteSchema) {
		if (remoteSchema == null || remoteSchema.findTable(_remoteTable) == null) {
			return -1;
		}
		int status = 0;
		for (TableMappingStatus s : validate(remoteSchema)) {
			status = Math.max(status, s.getType());
		}
		return status;
	}

	public boolean isValid(DSchema remoteSchema) {
		return getStatus(remoteSchema) >= 0 && getStatus(remoteSchema) < TableMappingStatus.ERROR;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TableMapping)) {
			return false;
		}
		TableMapping t = (TableMapping) o;
		return java.util.Objects.equals(_remoteTable, t._remoteTable) && java.util.Objects.equals(_consolidatedTable, t._consolidatedTable)
				&& _direction == t._direction && java.util.Objects.equals(_syncSettings, t._syncSettings) && _mappings.equals(t._mappings);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(_remoteTable);
	}
}
