/*
 * Runs as a background task that reads a database schema over the Database's JDBC connection and
 * stores it as the task result, or stores the SQLException with a localized message. execute()
 * builds a callback that reports each loaded table as both a message and the status. The same
 * callback forwards progress and answers cancellation from the flag set by cancel(). When the task
 * was created with closeConnection true, the database is disconnected on every exit from
 * execute().
 */
package com.sybase.mobilink.plugin;

import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.Dbg;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.SchemaLoader;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;

import java.sql.Connection;
import java.sql.SQLException;

//
// SchemaLoadTask - task that loads a database schema over JDBC.
//

public class SchemaLoadTask extends SQLAnyBaseTask<DSchema,SQLException> {

    private final Database _database;
    private final String _schemaName;
    private final boolean _closeConnection;

    /**
     * Set by cancel() and read by the loader through the callback's cancelLoading; it is never
     * reset, so a cancelled task stays cancelled.
     */
    private boolean _cancelled;

    /**
     * Loads a schema from a database.
     *
     * If <em>closeConnection</em> is <b>true</b>, the database is
     * disconnected when the task finishes.
     */
    public SchemaLoadTask(
                        String name,
                        Database database,
                        String schemaName,
                        boolean closeConnection) {
        super(name);
        _database = database;
        _schemaName = schemaName;
        _closeConnection = closeConnection;
        _cancelled = false;
    }

    @Override public void cancel() {
        _cancelled = true;
    }

    @Override protected void execute() {

        SchemaLoader.Callback callback = new SchemaLoader.Callback() {
            @Override public void loadedTable(DTable table) {
                String text = MessageText.format(
                    Support.getString("SCHEMALOAD_TASK_SUBT_LOADED_TABLE"),
                    new Object[] { table.getFullName() });
                addMessage(text);
                setStatus(text);
            }

            @Override public void setProgress(double p) {
                // Progress is expected as a fraction from 0.0 to 1.0 before being forwarded to the
                // task.
                Dbg.wassert(p >= 0.0);
                Dbg.wassert(p <= 1.0);
                SchemaLoadTask.this.setProgress(p);
            }

            @Override public boolean cancelLoading() {
                return _cancelled;
            }
        };

        try {

            Connection connection = _database.getConnection();

            // The factory chosen for this connection supplies the database kind checked below.
            Factory factory = FactoryLoader.load(connection);

            SchemaLoader loader = new SchemaLoader(factory);

            /* Triggers are read only for ASE */
            if (factory.getDatabaseKind() == DatabaseKind.ASE) {
                loader.setReadTriggers(true);
            }

            loader.setCallback(callback);

            final DSchema schema = loader.readSchemaFromJDBC(
                                                    _schemaName, connection);
            storeResult(schema);
        }
        catch (SchemaLoader.CancelledSchemaLoadingException e) {
            // Loading was cancelled; no result is stored.
        }
        catch (SQLException e) {
            // A failed read stores the exception with a localized message in place of a result.
            storeError(e, Support.getString("SYNCMODEL_ERRM_SCHEMA_READ_FAILED"));
        }
        finally {
            // Runs after success, cancellation or failure, so a connection kept only for this load
            // is released either way.
            if (_closeConnection) {
                _database.disconnect();
            }
        }
    }

}
