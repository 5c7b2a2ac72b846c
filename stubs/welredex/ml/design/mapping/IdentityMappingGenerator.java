package welredex.ml.design.mapping;

import java.util.ArrayList;
import java.util.List;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's identity mapping generator:
 * a remote table maps to the consolidated table of the same owner and name, a
 * remote column to the consolidated column of the same name; anything without a
 * match stays unmapped.
 */
public class IdentityMappingGenerator implements TableMappingGenerator {

	public ColumnMapping[] generateColumnMappings(List remoteColumns, DTable remoteTable, DTable consolidatedTable, boolean caseSensitive) {
		ArrayList<ColumnMapping> mappings = new ArrayList<ColumnMapping>();
		for (Object o : remoteColumns) {
			DColumn remote = (DColumn) o;
			if (remote == null) {
				continue;
			}
			DColumn match = consolidatedTable == null ? null : findColumn(consolidatedTable, remote, caseSensitive);
			mappings.add(new ColumnMapping(remote.asColumnReference(),
					consolidatedTable == null ? null : consolidatedTable.asTableReference(),
					match == null ? null : match.asColumnReference()));
		}
		return mappings.toArray(new ColumnMapping[mappings.size()]);
	}

	/** The consolidated column the remote column maps to, or null. */
	protected DColumn findColumn(DTable consolidatedTable, DColumn remote, boolean caseSensitive) {
		return consolidatedTable.findColumn(remote.asColumnReference(), caseSensitive);
	}

	/** The consolidated table the remote table maps to, or null. */
	protected DTable findTable(DSchema consolidatedSchema, DTable remote, boolean caseSensitive) {
		for (DTable t : consolidatedSchema.getTables()) {
			if (t.asTableReference().matches(remote.asTableReference(), caseSensitive)) {
				return t;
			}
		}
		return null;
	}

	public TableMapping[] generateTableMappings(List remoteTables, DSchema remoteSchema, DSchema consolidatedSchema, boolean caseSensitive) {
		ArrayList<TableMapping> mappings = new ArrayList<TableMapping>();
		for (Object o : remoteTables) {
			DTable remote = (DTable) o;
			DTable consolidated = findTable(consolidatedSchema, remote, caseSensitive);
			TableMapping mapping = new TableMapping(remote.asTableReference(),
					consolidated == null ? null : consolidated.asTableReference(), MappingDirection.BOTH,
					new SyncSettings(consolidatedSchema.getFactory().getDatabaseKind()));
			ArrayList<DColumn> columns = new ArrayList<DColumn>();
			for (DColumn c : remote.getColumns()) {
				columns.add(c);
			}
			for (ColumnMapping cm : generateColumnMappings(columns, remote, consolidated, caseSensitive)) {
				mapping.addMapping(cm);
			}
			mappings.add(mapping);
		}
		return mappings.toArray(new TableMapping[mappings.size()]);
	}

	/** Maps every table of the remote schema. */
	public TableMapping[] generateTableMappings(DSchema remoteSchema, DSchema consolidatedSchema) {
		return generateTableMappings(java.util.Arrays.asList(remoteSchema.getTables()), remoteSchema, consolidatedSchema, true);
	}
}
