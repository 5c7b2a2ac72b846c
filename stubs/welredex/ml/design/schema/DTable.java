package welredex.ml.design.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the synchronization design library's table of a schema: owner,
 * name and columns in order.
 */
public class DTable {

	private final String _ownerName;
	private final String _tableName;
	private final ArrayList<DColumn> _columns = new ArrayList<DColumn>();

	public DTable(String ownerName, String tableName) {
		_ownerName = ownerName;
		_tableName = tableName;
	}

	public String getOwnerName() {
		return _ownerName;
	}

	public String getTableName() {
		return _tableName;
	}

	public String getFullName() {
		return asTableReference().getFullName();
	}

	public DTableReference asTableReference() {
		return new DTableReference(_ownerName, _tableName);
	}

	public void addColumn(DColumn column) {
		_columns.add(column);
	}

	public DColumn[] getColumns() {
		return _columns.toArray(new DColumn[_columns.size()]);
	}

	public int getColumnCount() {
		return _columns.size();
	}

	public List<DColumn> getPrimaryKeyColumns() {
		ArrayList<DColumn> pk = new ArrayList<DColumn>();
		for (DColumn c : _columns) {
			if (c.isPrimaryKey()) {
				pk.add(c);
			}
		}
		return pk;
	}

	public DColumn findColumn(DColumnName name, boolean caseSensitive) {
		return name == null ? null : findColumn(name.asColumnReference(), caseSensitive);
	}

	public DColumn findColumn(DColumnReference ref, boolean caseSensitive) {
		if (ref == null) {
			return null;
		}
		for (DColumn c : _columns) {
			if (DTableReference.eq(c.getName(), ref.getName(), caseSensitive)) {
				return c;
			}
		}
		return null;
	}

	public boolean removeColumn(DColumnName name, boolean caseSensitive) {
		DColumn c = findColumn(name, caseSensitive);
		return c != null && _columns.remove(c);
	}

	DTable copy() {
		DTable t = new DTable(_ownerName, _tableName);
		for (DColumn c : _columns) {
			t._columns.add(c.copy());
		}
		return t;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DTable)) {
			return false;
		}
		DTable t = (DTable) o;
		return asTableReference().equals(t.asTableReference()) && _columns.equals(t._columns);
	}

	@Override
	public int hashCode() {
		return asTableReference().hashCode();
	}

	@Override
	public String toString() {
		return getFullName();
	}
}
