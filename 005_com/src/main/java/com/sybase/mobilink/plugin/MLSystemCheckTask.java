package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.Dbg;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.schema.DTable;
import welredex.ml.system.SchemaVersion;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Background task that determines the MobiLink system schema version of a
 * database.
 */
public class MLSystemCheckTask extends SQLAnyBaseTask<SchemaVersion, SQLException> {

    /**
     * The condition 1 = 2 returns no rows. Only the result metadata is needed to show that the
     * table exists and to learn its schema.
     */
    private static final String SQL_SELECT_TABLE_EXISTS = "SELECT * FROM {0} " //$NON-NLS-1$
            + "WHERE 1 = 2"; //$NON-NLS-1$
    /**
     * Both spellings are tried because databases differ in how they match identifier case.
     */
    private static final String[] ML_TABLES = {"ml_user", "ML_USER"};  //$NON-NLS-1$//$NON-NLS-2$

    /**
     * Find the table owner of the MobiLink system table.
     * MobiLink system tables can either be owned by a system owner
     * or owned by the connecting user.
     * If the driver returns an empty schema name, the connecting user name
     * is used as the implied schema name.
     * @return MobiLink system schema name
     */
    public static String getMLSystemOwner(Connection conn) throws SQLException {
        String userName = conn.getMetaData().getUserName();
        DatabaseKind dbKind = DatabaseKind.kindOf(conn.getMetaData().getDatabaseProductName());
        for (String mlTable: ML_TABLES) {
            Statement stmt = null;
            try {
                ResultSetMetaData meta;
                try {
                    stmt = conn.createStatement();
                    // A failure here is taken to mean this spelling is absent. The finally block
                    // still closes the statement before the next spelling is tried.
                    meta = stmt.executeQuery(MessageText.format(SQL_SELECT_TABLE_EXISTS, new Object[] { mlTable })).getMetaData();
                } catch (SQLException e) {
                    // Expected: the table does not exist
                    continue;
                }
                if (meta != null) {
                    // An empty schema name from the driver means the table is in the connecting
                    // user's schema.
                    String schemaName = meta.getSchemaName(1);
                    if ("".equals(schemaName)) { //$NON-NLS-1$
                        schemaName = userName;
                    }
                    return fixUserName(dbKind, schemaName);
                }
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
            }
        }
        // With neither spelling found, the connecting user is assumed to be the owner.
        return fixUserName(dbKind, userName);
    }

    /**
     * Trims and upper-cases the user name for DB2.
     *
     * @param dbKind vendor
     * @param name user name to fix.
     * @return fixed name
     */
	static String fixUserName(DatabaseKind dbKind, String name) {
		// Only DB2 names are changed. For example, " mluser " becomes "MLUSER". Other kinds are
		// returned as given.
		if (dbKind == DatabaseKind.DB2) {
			name = name.trim().toUpperCase();
		}
        return name;
    }

    public MLSystemCheckTask(Connection conn) {
        super(Support.getString("MLSYSTEMCHECK_TASK_SENE_CHECKING"));

        _conn = conn;
        _cancelled = false;
    }

    public void cancel() {
        _cancelled = true;
    }

    protected void execute() {
        SchemaLoader.Callback callback = new SchemaLoader.Callback() {
            public void loadedTable(DTable table) {
                // Report the loaded table.
                String message = MessageText.format(
                        Support.getString("SCHEMALOAD_TASK_SUBT_LOADED_TABLE"), new Object[] { table.getFullName(), });
                MLSystemCheckTask.this.addMessage(message);
                MLSystemCheckTask.this.setStatus(message);
            }

            public void setProgress(double progress) {
                // The schema loader must report progress within 0.0 to 1.0.
                Dbg.wassert(progress >= 0.0);
                Dbg.wassert(progress <= 1.0);
                MLSystemCheckTask.this.setProgress(progress);
            }

            public boolean cancelLoading() {
                // Polled by the schema loader. Once cancel() sets the flag, loading stops with
                // CancelledSchemaLoadingException.
                return _cancelled;
            }
        };

        SchemaVersion result = null;

        try {
        	String systemSchema = getMLSystemOwner(_conn);
        	// The owner is resolved first so the version lookup reads the system tables from the
        	// right schema.
        	result = SchemaVersion.Factory.createSchemaVersion(_conn, systemSchema, callback);
        } catch (SchemaLoader.CancelledSchemaLoadingException ex) {
            // Cancelled: no result is stored.
            return;
        } catch (SQLException ex) {
            // After a SQL error, execution continues and storeResult is still called with null.
            storeError(ex, Support.getString("ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR"));
        }

        storeResult(result);
    }

    private final Connection _conn;
    private boolean _cancelled;
}
