package com.sybase.mobilink.plugin;

import java.io.File;
import java.sql.Connection;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.generate.DeployException;

/**
 * A deploy location that is a new database file: the file is created first (with the
 * database's own tool, by the subclass), then the SQL runs on a connection to it.
 */
abstract class DatabaseFileLocationImpl extends ConnectionLocation {

    private Connection _connection;

    DatabaseFileLocationImpl(File location) {
        super((Object) location);
    }

    DatabaseFileLocationImpl(String fileName) {
        this(new File(fileName));
    }

    /** Connects to the database file. */
    protected abstract Connection makeConnection();

    /** Creates an empty database in the file, reporting the tool's output. */
    protected abstract void initDatabaseFile(StatusCallback callback);

    /** Creates the database on first use, then connects once. */
    protected synchronized Connection getConnection(StatusCallback callback) throws DeployException {
        if (_connection == null) {
            try {
                initDatabaseFile(callback);
                _connection = makeConnection();
            } catch (RuntimeException e) {
                throw new DeployException(e.getMessage(), e);
            }
            if (_connection == null) {
                throw new DeployException(Support.getString("DEPLOY_TASK_ERRM_DB_INIT_FAILED"));
            }
        }
        return _connection;
    }

    /** Removes an existing database file (and its log). */
    protected void delete() {
        File file = (File) getLocation();
        if (file.exists()) {
            file.delete();
        }
        String path = file.getPath();
        int dot = path.lastIndexOf('.');
        File log = new File((dot > 0 ? path.substring(0, dot) : path) + ".log");
        if (log.exists()) {
            log.delete();
        }
    }

    /** The full path of a tool of the product's binaries directory. */
    protected String getPathToCommand(String command) {
        return Support.getExecutableFileNamePath(Support.getSQLAnyDirectory(), command);
    }
}
