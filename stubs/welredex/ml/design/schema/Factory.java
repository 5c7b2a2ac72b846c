package welredex.ml.design.schema;

import welredex.ml.design.jdbc.DatabaseKind;

/**
 * Stand-in for the synchronization design library's schema factory: it knows
 * the kind of database the schema objects are for.
 */
public class Factory {

	private final DatabaseKind _kind;

	public Factory(DatabaseKind kind) {
		_kind = kind;
	}

	public DatabaseKind getDatabaseKind() {
		return _kind;
	}
}
