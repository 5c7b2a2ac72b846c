package welredex.ml.design.mapping;

import java.util.List;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's best-guess mapping
 * generator: like the identity generator, but names also match ignoring case,
 * and a table with no same-named owner matches the same-named table of another
 * owner when that name is unique. Running out of memory on a large schema is
 * reported as a failed mapping.
 */
public class BestGuessMappingGenerator implements TableMappingGenerator {

	private final IdentityMappingGenerator _matcher = new IdentityMappingGenerator() {
		@Override
		protected DColumn findColumn(DTable consolidatedTable, DColumn remote, boolean caseSensitive) {
			DColumn c = consolidatedTable.findColumn(remote.asColumnReference(), true);
			return c != null ? c : consolidatedTable.findColumn(remote.asColumnReference(), false);
		}

		@Override
		protected DTable findTable(DSchema consolidatedSchema, DTable remote, boolean caseSensitive) {
			DTable t = super.findTable(consolidatedSchema, remote, true);
			if (t == null) {
				t = super.findTable(consolidatedSchema, remote, false);
			}
			if (t != null) {
				return t;
			}
			DTable found = null;
			for (DTable c : consolidatedSchema.getTables()) {
				if (c.getTableName().equalsIgnoreCase(remote.getTableName())) {
					if (found != null) {
						return null;
					}
					found = c;
				}
			}
			return found;
		}
	};

	public ColumnMapping[] generateColumnMappings(List remoteColumns, DTable remoteTable, DTable consolidatedTable, boolean caseSensitive)
			throws TableMappingFailedException {
		try {
			return _matcher.generateColumnMappings(remoteColumns, remoteTable, consolidatedTable, caseSensitive);
		} catch (OutOfMemoryError e) {
			throw new TableMappingFailedException("Out of memory while mapping " + remoteTable);
		}
	}

	public TableMapping[] generateTableMappings(List remoteTables, DSchema remoteSchema, DSchema consolidatedSchema, boolean caseSensitive)
			throws TableMappingFailedException {
		try {
			return _matcher.generateTableMappings(remoteTables, remoteSchema, consolidatedSchema, caseSensitive);
		} catch (OutOfMemoryError e) {
			throw new TableMappingFailedException("Out of memory while mapping tables");
		}
	}
}
