package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's table name (owner and name).
 */
public class DTableName {

	private final String _ownerName;
	private final String _tableName;

	public DTableName(String ownerName, String tableName) {
		_ownerName = ownerName;
		_tableName = tableName;
	}

	public DTableReference asTableReference() {
		return new DTableReference(_ownerName, _tableName);
	}

	public String getOwnerName() {
		return _ownerName;
	}

	public String getTableName() {
		return _tableName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DTableName && asTableReference().equals(((DTableName) o).asTableReference());
	}

	@Override
	public int hashCode() {
		return asTableReference().hashCode();
	}

	@Override
	public String toString() {
		return asTableReference().getFullName();
	}
}
