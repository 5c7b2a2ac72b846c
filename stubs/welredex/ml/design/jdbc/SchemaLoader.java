package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DType;
import welredex.ml.design.schema.Factory;

/**
 * Stand-in for the synchronization design library's schema loader: reads the
 * tables, columns and primary keys of the users' tables through JDBC metadata.
 */
public class SchemaLoader {

	/** Told about each table read and the progress; may ask to stop. */
	public interface Callback {
		void loadedTable(DTable table);

		void setProgress(double progress);

		boolean cancelLoading();
	}

	public static class CancelledSchemaLoadingException extends RuntimeException {
		public CancelledSchemaLoadingException() {
			super("Schema loading cancelled");
		}
	}

	/** Owners of the system tables, which are never synchronized. */
	private static final List<String> SYSTEM_OWNERS = Arrays.asList("SYS", "DBO", "RS_SYSTABGROUP",
			"INFORMATION_SCHEMA");

	private final Factory _factory;
	private Callback _callback;
	private boolean _readTriggers;

	public SchemaLoader(Factory factory) {
		_factory = factory;
	}

	public void setCallback(Callback callback) {
		_callback = callback;
	}

	/** Triggers are not part of this schema model; the flag is kept for callers. */
	public void setReadTriggers(boolean readTriggers) {
		_readTriggers = readTriggers;
	}

	/**
	 * Reads the base tables of every owner but the system ones into the schema the caller
	 * names (e.g. "consolidatedSchema").
	 */
	public DSchema readSchemaFromJDBC(String schemaName, Connection connection) throws SQLException {
		DatabaseMetaData meta = connection.getMetaData();
		DSchema schema = new DSchema(_factory);
		ArrayList<String[]> names = new ArrayList<String[]>();
		ResultSet rs = meta.getTables(null, null, "%", new String[] { "TABLE", "BASE TABLE" });
		try {
			while (rs.next()) {
				if (!SYSTEM_OWNERS.contains(String.valueOf(rs.getString(2)).toUpperCase())) {
					names.add(new String[] { rs.getString(2), rs.getString(3) });
				}
			}
		} finally {
			rs.close();
		}
		int done = 0;
		for (String[] name : names) {
			if (_callback != null && _callback.cancelLoading()) {
				throw new CancelledSchemaLoadingException();
			}
			DTable table = _readTable(meta, name[0], name[1]);
			schema.addTable(table);
			done++;
			if (_callback != null) {
				_callback.loadedTable(table);
				_callback.setProgress((double) done / names.size());
			}
		}
		return schema;
	}

	private DTable _readTable(DatabaseMetaData meta, String owner, String tableName) throws SQLException {
		HashSet<String> pk = new HashSet<String>();
		ResultSet rs = meta.getPrimaryKeys(null, owner, tableName);
		try {
			while (rs.next()) {
				pk.add(rs.getString("COLUMN_NAME"));
			}
		} finally {
			rs.close();
		}
		DTable table = new DTable(owner, tableName);
		rs = meta.getColumns(null, owner, tableName, "%");
		try {
			while (rs.next()) {
				String name = rs.getString("COLUMN_NAME");
				DType type = new DType(rs.getInt("DATA_TYPE"), rs.getString("TYPE_NAME"), rs.getInt("COLUMN_SIZE"), rs.getInt("DECIMAL_DIGITS"));
				table.addColumn(new DColumn(name, rs.getInt("ORDINAL_POSITION"), type,
						rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls, pk.contains(name), rs.getString("COLUMN_DEF")));
			}
		} finally {
			rs.close();
		}
		return table;
	}
}
