package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's reference to a column by name.
 */
public class DColumnReference implements Comparable<DColumnReference> {

	private final String _name;

	public DColumnReference(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	/** A usable column name is not empty and has no control characters. */
	public boolean isColumnNameValid() {
		if (_name == null || _name.trim().length() == 0) {
			return false;
		}
		for (int i = 0; i < _name.length(); i++) {
			if (Character.isISOControl(_name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public boolean matchesName(DColumnName name, boolean caseSensitive) {
		return name != null && DTableReference.eq(_name, name.getName(), caseSensitive);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DColumnReference && DTableReference.eq(_name, ((DColumnReference) o)._name, true);
	}

	@Override
	public int hashCode() {
		return _name == null ? 0 : _name.hashCode();
	}

	public int compareTo(DColumnReference o) {
		return String.valueOf(_name).compareToIgnoreCase(String.valueOf(o._name));
	}

	@Override
	public String toString() {
		return _name;
	}
}
