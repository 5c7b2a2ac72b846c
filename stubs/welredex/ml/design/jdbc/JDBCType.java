package welredex.ml.design.jdbc;

import java.sql.Types;

/**
 * Stand-in for the synchronization design library's table of the JDBC types it
 * can synchronize, with their UltraLite names.
 */
public class JDBCType {

	private final int _code;

	private JDBCType(int code) {
		_code = code;
	}

	public static JDBCType forCode(int code) {
		return new JDBCType(code);
	}

	/** The java.sql.Types code. */
	public int getCode() {
		return _code;
	}

	/** Long character and binary types (not allowed in column-based conflict detection). */
	public boolean isLong() {
		switch (_code) {
		case Types.LONGVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.LONGVARBINARY:
		case Types.CLOB:
		case Types.NCLOB:
		case Types.BLOB:
			return true;
		default:
			return false;
		}
	}

	/** Character types. */
	public boolean isString() {
		switch (_code) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.CLOB:
		case Types.NCLOB:
			return true;
		default:
			return false;
		}
	}

	/** Date and time types (usable as timestamp columns). */
	public boolean isPeriod() {
		return _code == Types.DATE || _code == Types.TIME || _code == Types.TIMESTAMP
				|| _code == Types.TIMESTAMP_WITH_TIMEZONE || _code == Types.TIME_WITH_TIMEZONE;
	}

	public static boolean isSupportedType(JDBCType type) {
		return type != null && ulTypeName(type._code) != null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof JDBCType && ((JDBCType) o)._code == _code;
	}

	@Override
	public int hashCode() {
		return _code;
	}

	/** The UltraLite type name for a JDBC type, or null when it has none. */
	public static String ulTypeName(int jdbcType) {
		switch (jdbcType) {
		case Types.BIT:
		case Types.BOOLEAN:
			return "bit";
		case Types.TINYINT:
			return "tinyint";
		case Types.SMALLINT:
			return "smallint";
		case Types.INTEGER:
			return "integer";
		case Types.BIGINT:
			return "bigint";
		case Types.REAL:
			return "real";
		case Types.FLOAT:
		case Types.DOUBLE:
			return "double";
		case Types.DECIMAL:
		case Types.NUMERIC:
			return "numeric";
		case Types.CHAR:
		case Types.NCHAR:
			return "char";
		case Types.VARCHAR:
		case Types.NVARCHAR:
			return "varchar";
		case Types.LONGVARCHAR:
		case Types.LONGNVARCHAR:
		case Types.CLOB:
		case Types.NCLOB:
			return "long varchar";
		case Types.BINARY:
			return "binary";
		case Types.VARBINARY:
			return "varbinary";
		case Types.LONGVARBINARY:
		case Types.BLOB:
			return "long binary";
		case Types.DATE:
			return "date";
		case Types.TIME:
			return "time";
		case Types.TIMESTAMP:
			return "timestamp";
		default:
			return null;
		}
	}
}
