/*
 * Column record with final fields; equality compares every field, treating a null default as equal
 * to the text "null", while hashing uses only the name.
 */
package welredex.ml.design.schema;

/**
 * Stand-in for the synchronization design library's column of a schema table.
 */
public class DColumn {

	private final String _name;
	private final int _ordinal;
	private final DType _type;
	private final boolean _nullable;
	private final boolean _primaryKey;
	private final String _defaultValue;

	public DColumn(String name, int ordinal, DType type, boolean nullable, boolean primaryKey, String defaultValue) {
		_name = name;
		_ordinal = ordinal;
		_type = type;
		_nullable = nullable;
		_primaryKey = primaryKey;
		_defaultValue = defaultValue;
	}

	public String getName() {
		return _name;
	}

	/** Position in the table, from 1. */
	public int getOrdinal() {
		return _ordinal;
	}

	public DType getType() {
		return _type;
	}

	public boolean isNullable() {
		return _nullable;
	}

	public boolean isPrimaryKey() {
		return _primaryKey;
	}

	public String getDefaultValue() {
		return _defaultValue;
	}

	public DColumnReference asColumnReference() {
		return new DColumnReference(_name);
	}

	public DColumnName asColumnName() {
		return new DColumnName(_name);
	}

	DColumn copy() {
		return new DColumn(_name, _ordinal, _type, _nullable, _primaryKey, _defaultValue);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DColumn)) {
			return false;
		}
		DColumn c = (DColumn) o;
		return _name.equals(c._name) && _ordinal == c._ordinal && _type.equals(c._type) && _nullable == c._nullable
				&& _primaryKey == c._primaryKey && String.valueOf(_defaultValue).equals(String.valueOf(c._defaultValue));
	}

	@Override
	public int hashCode() {
		return _name.hashCode();
	}

	@Override
	public String toString() {
		return _name;
	}
}
