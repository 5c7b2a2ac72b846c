package welredex.ml.design.schema;

import java.sql.Connection;
import java.sql.SQLException;

import welredex.ml.design.jdbc.DatabaseKind;

/**
 * Stand-in for the synchronization design library's factory loader: picks the
 * factory for the kind of database behind a connection.
 */
public class FactoryLoader {

	public static Factory load(Connection connection) throws SQLException {
		return new Factory(DatabaseKind.kindOf(connection));
	}

	public static Factory load(DatabaseKind kind) {
		return new Factory(kind);
	}
}
