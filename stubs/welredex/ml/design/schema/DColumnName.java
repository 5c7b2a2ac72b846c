package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's column name.
 */
public class DColumnName {

	private final String _name;

	public DColumnName(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public DColumnReference asColumnReference() {
		return new DColumnReference(_name);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DColumnName && String.valueOf(_name).equals(String.valueOf(((DColumnName) o)._name));
	}

	@Override
	public int hashCode() {
		return String.valueOf(_name).hashCode();
	}

	@Override
	public String toString() {
		return _name;
	}
}
