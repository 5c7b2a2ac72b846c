package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the synchronization design library's schema copier: copies the
 * chosen tables of a schema into a new schema of another factory.
 */
public class DSchemaCopier {

	private final List _tables;

	/** tables: the DTable or DTableReference objects to copy; null copies all. */
	public DSchemaCopier(List tables) {
		_tables = tables;
	}

	public DSchema copy(DSchema source, Factory factory) {
		DSchema target = new DSchema(factory);
		for (DTable t : source.getTables()) {
			if (_tables == null || _contains(t)) {
				target.addTable(t.copy());
			}
		}
		return target;
	}

	private boolean _contains(DTable table) {
		for (Object o : _tables) {
			DTableReference ref = o instanceof DTable ? ((DTable) o).asTableReference()
					: o instanceof DTableName ? ((DTableName) o).asTableReference() : (DTableReference) o;
			if (table.asTableReference().matches(ref, true)) {
				return true;
			}
		}
		return false;
	}
}
