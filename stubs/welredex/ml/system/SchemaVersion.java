package welredex.ml.system;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.system.installupgrade.CannotUpgrade;
import welredex.ml.system.installupgrade.InstallImpl;
import welredex.ml.system.installupgrade.InstallOrUpgrade;
import welredex.ml.system.installupgrade.NoInstallOrUpgrade;
import welredex.ml.system.installupgrade.SchemaObjectWarning;
import welredex.ml.system.installupgrade.UpgradeImpl;

/**
 * Stand-in for the synchronization server's detection of the version of its
 * system tables in a consolidated database. Version 10.0 has every table of
 * TABLES; 9.0 lacks ml_column, ml_database and ml_property. None of them
 * means not installed; any other mix cannot be upgraded.
 */
public class SchemaVersion {

	public static final Version LATEST = new Version(10, 0);
	public static final Version V9 = new Version(9, 0);

	/** The system tables and their definitions (long texts as VARCHAR(32767), which every target takes). */
	public static final Map<String, String> TABLES = new LinkedHashMap<String, String>();

	static {
		TABLES.put("ml_user", "CREATE TABLE ml_user ( user_id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(128) NOT NULL UNIQUE, hashed_password VARBINARY(32) NULL, commit_state INTEGER NULL, progress NUMERIC(20) NULL, last_upload_time TIMESTAMP NULL, last_download_time TIMESTAMP NULL )");
		TABLES.put("ml_script", "CREATE TABLE ml_script ( script_id INTEGER NOT NULL PRIMARY KEY, script VARCHAR(32767) NOT NULL, script_language VARCHAR(128) NOT NULL, checksum VARCHAR(64) NULL )");
		TABLES.put("ml_script_version", "CREATE TABLE ml_script_version ( version_id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(128) NOT NULL UNIQUE, description VARCHAR(32767) NULL )");
		TABLES.put("ml_table", "CREATE TABLE ml_table ( table_id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(128) NOT NULL UNIQUE )");
		TABLES.put("ml_table_script", "CREATE TABLE ml_table_script ( version_id INTEGER NOT NULL, table_id INTEGER NOT NULL, event VARCHAR(128) NOT NULL, script_id INTEGER NOT NULL, PRIMARY KEY ( version_id, table_id, event ) )");
		TABLES.put("ml_connection_script", "CREATE TABLE ml_connection_script ( version_id INTEGER NOT NULL, event VARCHAR(128) NOT NULL, script_id INTEGER NOT NULL, PRIMARY KEY ( version_id, event ) )");
		TABLES.put("ml_subscription", "CREATE TABLE ml_subscription ( rid INTEGER NOT NULL, subscription_id VARCHAR(128) NOT NULL, user_id INTEGER NOT NULL, progress NUMERIC(20) NOT NULL, publication_name VARCHAR(128) NOT NULL, last_upload_time TIMESTAMP NOT NULL, last_download_time TIMESTAMP NOT NULL, PRIMARY KEY ( rid, subscription_id ) )");
		TABLES.put("ml_column", "CREATE TABLE ml_column ( version_id INTEGER NOT NULL, table_id INTEGER NOT NULL, idx INTEGER NOT NULL, name VARCHAR(128) NOT NULL, type VARCHAR(128) NULL, PRIMARY KEY ( idx, version_id, table_id ) )");
		TABLES.put("ml_database", "CREATE TABLE ml_database ( rid INTEGER NOT NULL PRIMARY KEY, remote_id VARCHAR(128) NOT NULL UNIQUE, description VARCHAR(128) NULL )");
		TABLES.put("ml_property", "CREATE TABLE ml_property ( component_name VARCHAR(128) NOT NULL, property_set_name VARCHAR(128) NOT NULL, property_name VARCHAR(128) NOT NULL, property_value VARCHAR(32767) NOT NULL, PRIMARY KEY ( component_name, property_set_name, property_name ) )");
	}

	private static final List<String> NOT_IN_V9 = java.util.Arrays.asList("ml_column", "ml_database", "ml_property");

	/** Reads the system tables present for an owner. */
	public static class Factory {
		public static SchemaVersion createSchemaVersion(Connection connection, String owner) throws SQLException {
			return createSchemaVersion(connection, owner, null);
		}

		public static SchemaVersion createSchemaVersion(Connection connection, String owner, SchemaLoader.Callback callback) throws SQLException {
			DatabaseMetaData meta = connection.getMetaData();
			ArrayList<String> present = new ArrayList<String>();
			int done = 0;
			for (String table : TABLES.keySet()) {
				if (callback != null && callback.cancelLoading()) {
					throw new SchemaLoader.CancelledSchemaLoadingException();
				}
				if (_exists(meta, owner, table) || _exists(meta, owner, table.toUpperCase())) {
					present.add(table);
				}
				if (callback != null) {
					callback.setProgress((double) ++done / TABLES.size());
				}
			}
			return new SchemaVersion(owner, present);
		}

		private static boolean _exists(DatabaseMetaData meta, String owner, String table) throws SQLException {
			ResultSet rs = meta.getTables(null, owner, table, null);
			try {
				return rs.next();
			} finally {
				rs.close();
			}
		}
	}

	private final String _owner;
	private final List<String> _present;

	SchemaVersion(String owner, List<String> present) {
		_owner = owner;
		_present = present;
	}

	public Version getLatest() {
		return LATEST;
	}

	/** The installed version, or null when no system table is there or the mix is unknown. */
	public Version getCurrent() {
		if (_present.size() == TABLES.size()) {
			return LATEST;
		}
		ArrayList<String> v9 = new ArrayList<String>(TABLES.keySet());
		v9.removeAll(NOT_IN_V9);
		if (_present.size() == v9.size() && _present.containsAll(v9)) {
			return V9;
		}
		return null;
	}

	/**
	 * What bringing the system tables to the latest version takes. The server reads its
	 * setup scripts from the directory given, hence the exception; this stand-in carries its
	 * table definitions in TABLES.
	 */
	public InstallOrUpgrade installOrUpgrade(File scriptsDirectory) throws java.io.FileNotFoundException {
		if (_present.isEmpty()) {
			return new InstallImpl(new ArrayList<String>(TABLES.keySet()));
		}
		Version current = getCurrent();
		if (LATEST.equals(current)) {
			return new NoInstallOrUpgrade();
		}
		if (V9.equals(current)) {
			return new UpgradeImpl(V9, NOT_IN_V9);
		}
		ArrayList<MLObject> missing = new ArrayList<MLObject>();
		for (String table : TABLES.keySet()) {
			if (!_present.contains(table)) {
				missing.add(new MLObject(_owner, table));
			}
		}
		return new CannotUpgrade(new SchemaObjectWarning("System tables are missing:", missing));
	}
}
