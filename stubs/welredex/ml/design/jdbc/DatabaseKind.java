package welredex.ml.design.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the synchronization design library's kinds of database.
 */
public enum DatabaseKind {
	SA("SQL Anywhere"),
	ASA("Adaptive Server Anywhere"),
	UL("UltraLite"),
	ASE("Adaptive Server Enterprise"),
	DB2("IBM DB2"),
	ORACLE("Oracle"),
	MSSQL("Microsoft SQL Server"),
	MYSQL("MySQL"),
	GENERIC("Generic");

	private final String _longName;

	private DatabaseKind(String longName) {
		_longName = longName;
	}

	public String getLongName() {
		return _longName;
	}

	/** The kind of database a JDBC product name names; GENERIC for any other. */
	public static DatabaseKind kindOf(String productName) {
		if (productName == null) {
			return GENERIC;
		}
		String name = productName.toLowerCase();
		if (name.contains("ultralite")) {
			return UL;
		}
		if (name.contains("sql anywhere")) {
			return SA;
		}
		if (name.contains("adaptive server anywhere")) {
			return ASA;
		}
		if (name.contains("adaptive server enterprise") || name.equals("sql server")) {
			return ASE;
		}
		if (name.contains("db2")) {
			return DB2;
		}
		if (name.contains("oracle")) {
			return ORACLE;
		}
		if (name.contains("microsoft")) {
			return MSSQL;
		}
		if (name.contains("mysql")) {
			return MYSQL;
		}
		return GENERIC;
	}

	/** GENERIC when the connection cannot tell its product. */
	public static DatabaseKind kindOf(Connection connection) {
		try {
			return kindOf(connection.getMetaData().getDatabaseProductName());
		} catch (SQLException e) {
			return GENERIC;
		}
	}
}
