package welredex.ml.design.schema.diff;

import java.util.ArrayList;
import java.util.List;

import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;

/**
 * Stand-in for the synchronization design library's schema comparison.
 */
public class Diff {

	private Diff() {
	}

	/**
	 * The changes that turn oldSchema into newSchema: tables of the new schema
	 * missing from the old one are added, tables only in the old one dropped
	 * (only when dropMissing), tables whose columns differ altered.
	 */
	public static List<SchemaOperation> diffSchemas(DSchema oldSchema, DSchema newSchema, boolean dropMissing) {
		ArrayList<SchemaOperation> ops = new ArrayList<SchemaOperation>();
		for (DTable t : newSchema.getTables()) {
			DTable old = oldSchema == null ? null : oldSchema.findTable(t.asTableReference());
			if (old == null) {
				ops.add(new SchemaOperation(SchemaOperation.Kind.ADD_TABLE, null, t));
			} else if (!old.equals(t)) {
				ops.add(new SchemaOperation(SchemaOperation.Kind.ALTER_TABLE, old, t));
			}
		}
		if (dropMissing && oldSchema != null) {
			for (DTable t : oldSchema.getTables()) {
				if (newSchema.findTable(t.asTableReference()) == null) {
					ops.add(new SchemaOperation(SchemaOperation.Kind.DROP_TABLE, t, null));
				}
			}
		}
		return ops;
	}
}
