package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the synchronization design library's schema: the tables of a
 * consolidated or remote database, and the factory (database kind) it came from.
 */
public class DSchema {

	private final Factory _factory;
	private final ArrayList<DTable> _tables = new ArrayList<DTable>();

	public DSchema(Factory factory) {
		_factory = factory;
	}

	public Factory getFactory() {
		return _factory;
	}

	public DTable[] getTables() {
		return _tables.toArray(new DTable[_tables.size()]);
	}

	public void addTable(DTable table) {
		_tables.add(table);
	}

	public DTable findTable(DTable table) {
		return table == null ? null : findTable(table.asTableReference());
	}

	/** Exact match first, then a case-insensitive one. */
	public DTable findTable(DTableReference ref) {
		if (ref == null) {
			return null;
		}
		for (DTable t : _tables) {
			if (t.asTableReference().matches(ref, true)) {
				return t;
			}
		}
		for (DTable t : _tables) {
			if (t.asTableReference().matches(ref, false)) {
				return t;
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DSchema)) {
			return false;
		}
		DSchema s = (DSchema) o;
		return _factory.getDatabaseKind() == s._factory.getDatabaseKind() && _tables.equals(s._tables);
	}

	@Override
	public int hashCode() {
		return _tables.hashCode();
	}
}
