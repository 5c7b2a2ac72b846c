package welredex.common.sql;

import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Stand-in for the messaging server's data source over one open connection. Connections it hands
 * out share that connection; closing them does not close it. reset() rolls back any open work.
 */
public class MADataSource implements DataSource {

    private final Connection _connection;
    private PrintWriter _logWriter;

    private MADataSource(Connection connection) {
        _connection = connection;
    }

    /** Wraps the given connection; the kind argument is not used by the stand-in. */
    public static MADataSource createDataSource(Connection connection, int kind) {
        return new MADataSource(connection);
    }

    /** Drops uncommitted work on the shared connection. */
    public void reset() {
        try {
            if (!_connection.getAutoCommit()) {
                _connection.rollback();
            }
        } catch (SQLException e) {
            // the connection is gone; nothing to reset
        }
    }

    public Connection getConnection() {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("close") && method.getParameterCount() == 0) {
                return null;
            }
            try {
                return method.invoke(_connection, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                                                   new Class<?>[] { Connection.class }, handler);
    }

    public Connection getConnection(String user, String password) {
        return getConnection();
    }

    public PrintWriter getLogWriter() {
        return _logWriter;
    }

    public void setLogWriter(PrintWriter out) {
        _logWriter = out;
    }

    public void setLoginTimeout(int seconds) {
    }

    public int getLoginTimeout() {
        return 0;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) {
            return iface.cast(this);
        }
        throw new SQLException("not a wrapper for " + iface.getName());
    }

    public boolean isWrapperFor(Class<?> iface) {
        return iface.isInstance(this);
    }
}
