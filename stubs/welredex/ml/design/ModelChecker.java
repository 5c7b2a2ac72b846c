package welredex.ml.design;

import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

/**
 * Stand-in for the synchronization design library's check that a database
 * schema still fits a model: every table and column the mappings use on that
 * side (consolidated or remote) must be there; strict checking also wants the
 * column types the model recorded.
 */
public class ModelChecker {

	private ModelChecker() {
	}

	public static boolean modelValid(DatabaseSyncModel model, DSchema schema, boolean strict) {
		return _sideValid(model, model.getConsolidatedSchema(), schema, strict, true)
				|| _sideValid(model, model.getRemoteSchema(), schema, strict, false);
	}

	private static boolean _sideValid(DatabaseSyncModel model, DSchema modelSchema, DSchema schema, boolean strict, boolean consolidated) {
		for (TableMapping m : model.getTableMappings()) {
			DTableReference ref = consolidated ? m.getConsolidatedTable() : m.getRemoteTable();
			if (ref == null) {
				continue;
			}
			DTable table = schema.findTable(ref);
			if (table == null) {
				return false;
			}
			DTable modelTable = modelSchema == null ? null : modelSchema.findTable(ref);
			for (ColumnMapping c : m.getMappings()) {
				if (consolidated && !c.isMapped()) {
					continue;
				}
				DColumn column = table.findColumn(consolidated ? c.getConsolidatedColumn() : c.getRemoteColumn(), false);
				if (column == null) {
					return false;
				}
				if (strict && modelTable != null) {
					DColumn modelColumn = modelTable.findColumn(column.asColumnReference(), false);
					if (modelColumn != null && modelColumn.getType().getJdbcType() != column.getType().getJdbcType()) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
