package welredex.ml.design.mapping;

/**
 * Stand-in for the synchronization design library's message about a table
 * mapping; type 1 information, 2 warning, 3 error.
 */
public class TableMappingStatus {

	public static final int INFO = 1;
	public static final int WARNING = 2;
	public static final int ERROR = 3;

	private final int _type;
	private final String _message;

	public TableMappingStatus(int type, String message) {
		_type = type;
		_message = message;
	}

	public int getType() {
		return _type;
	}

	public String getMessage() {
		return _message;
	}

	@Override
	public String toString() {
		return _message;
	}
}
