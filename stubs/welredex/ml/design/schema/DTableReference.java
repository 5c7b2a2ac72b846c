package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's reference to a table by
 * owner and name.
 */
public class DTableReference implements Comparable<DTableReference> {

	private final String _ownerName;
	private final String _tableName;

	public DTableReference(String ownerName, String tableName) {
		_ownerName = ownerName;
		_tableName = tableName;
	}

	public String getOwnerName() {
		return _ownerName;
	}

	public String getTableName() {
		return _tableName;
	}

	/** "owner.table", or the table name alone without an owner. */
	public String getFullName() {
		return (_ownerName == null || _ownerName.length() == 0) ? _tableName : _ownerName + "." + _tableName;
	}

	public boolean matches(DTableReference other, boolean caseSensitive) {
		if (other == null) {
			return false;
		}
		return eq(_ownerName, other._ownerName, caseSensitive) && eq(_tableName, other._tableName, caseSensitive);
	}

	static boolean eq(String a, String b, boolean caseSensitive) {
		if (a == null || b == null) {
			return a == b;
		}
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DTableReference && matches((DTableReference) o, true);
	}

	@Override
	public int hashCode() {
		return getFullName().hashCode();
	}

	public int compareTo(DTableReference o) {
		return getFullName().compareToIgnoreCase(o.getFullName());
	}

	@Override
	public String toString() {
		return getFullName();
	}
}
