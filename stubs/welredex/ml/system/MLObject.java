package welredex.ml.system;

/**
 * Stand-in for the synchronization server's system objects (its tables).
 */
public class MLObject {

	private final String _owner;
	private final String _name;

	public MLObject(String owner, String name) {
		_owner = owner;
		_name = name;
	}

	public String getName() {
		return _name;
	}

	@Override
	public String toString() {
		return _owner == null ? _name : _owner + "." + _name;
	}
}
