package welredex.ml.design.jdbc;

/**
 * Stand-in for the synchronization design library's error for a JDBC type it
 * cannot map.
 */
public class JDBCUnknownTypeException extends Exception {

	public JDBCUnknownTypeException(int jdbcType) {
		super("Unsupported JDBC type " + jdbcType);
	}
}
