package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's column type: the JDBC type
 * code, the type name as the database writes it, size and scale.
 */
public class DType {

	private final int _jdbcType;
	private final String _typeName;
	private final int _size;
	private final int _scale;

	public DType(int jdbcType, String typeName, int size, int scale) {
		_jdbcType = jdbcType;
		_typeName = typeName;
		_size = size;
		_scale = scale;
	}

	/** The JDBC type. */
	public welredex.ml.design.jdbc.JDBCType getType() {
		return welredex.ml.design.jdbc.JDBCType.forCode(_jdbcType);
	}

	/**
	 * The type an UltraLite remote uses for this one: the same type where
	 * UltraLite has it, else the nearest one.
	 */
	public DType getULEquivalent() throws welredex.ml.design.jdbc.JDBCUnknownTypeException {
		String name = welredex.ml.design.jdbc.JDBCType.ulTypeName(_jdbcType);
		if (name == null) {
			throw new welredex.ml.design.jdbc.JDBCUnknownTypeException(_jdbcType);
		}
		return new DType(_jdbcType, name, _size, _scale);
	}

	public int getJdbcType() {
		return _jdbcType;
	}

	/** The type as written in a column definition, e.g. "varchar(20)" or "numeric(10,2)". */
	public String getTypeName() {
		switch (_jdbcType) {
		case java.sql.Types.CHAR:
		case java.sql.Types.VARCHAR:
		case java.sql.Types.NCHAR:
		case java.sql.Types.NVARCHAR:
		case java.sql.Types.BINARY:
		case java.sql.Types.VARBINARY:
			return _size > 0 ? _typeName + "(" + _size + ")" : _typeName;
		case java.sql.Types.DECIMAL:
		case java.sql.Types.NUMERIC:
			return _size > 0 ? _typeName + "(" + _size + "," + _scale + ")" : _typeName;
		default:
			return _typeName;
		}
	}

	/** The type as shown to the user. */
	public String getDisplayName() {
		return getTypeName();
	}

	public String getBaseTypeName() {
		return _typeName;
	}

	public int getSize() {
		return _size;
	}

	public int getScale() {
		return _scale;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DType)) {
			return false;
		}
		DType t = (DType) o;
		return _jdbcType == t._jdbcType && _size == t._size && _scale == t._scale && String.valueOf(_typeName).equalsIgnoreCase(String.valueOf(t._typeName));
	}

	@Override
	public int hashCode() {
		return _jdbcType * 31 + _size;
	}

	@Override
	public String toString() {
		return getTypeName();
	}
}
