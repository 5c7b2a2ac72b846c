package welredex.ml.design.mapping;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's best-guess mapping
 * generator: like the identity generator, but names also match ignoring case,
 * and a table with no same-named owner matches a same-named table of any owner
 * when that name is unique.
 */
public class BestGuessMappingGenerator extends IdentityMappingGenerator {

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
}
