package com.sybase.jdbc3.jdbc;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;

import com.sybase.jdbcx.SybStatement;

/**
 * Stand-in for the database server behind the project's JDBC drivers (see README). Each server is
 * a folder below the folder named by the system property {@value #DIR_PROPERTY} (default:
 * "sybase-standin" in the user's home), each database an H2 database file in its server's folder.
 * A database that does not exist yet is created on first connect, with the user {@value #DBA}
 * (password {@value #DBA_PASSWORD}) and the SYS catalog of StandInCatalog. Users and passwords
 * are H2's own; statements are handed to H2 after StandInSql rewrote the forms H2 does not parse.
 * Everything runs in this process: there is no network address.
 */
public class StandInServer {

    public static final String DIR_PROPERTY = "sybase.standin.dir";
    public static final String DBA = "DBA";
    public static final String DBA_PASSWORD = "sql";
    public static final String DEFAULT_NAME = "demo";

    /** The product name the server's JDBC metadata reports (LongValueViewPanelFactory compares it). */
    static final String PRODUCT_NAME = "SQL Anywhere";

    /** The server's version, as its metadata and PROPERTY('ProductVersion') report it. */
    static final String PRODUCT_VERSION = "10.0.1.3415";

    /** Settings that make H2 treat names the way the server does: case kept, compared without case. */
    private static final String H2_SETTINGS =
            ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";

    public static File getRoot() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.length() == 0) {
            dir = new File(System.getProperty("user.home"), "sybase-standin").getPath();
        }
        return new File(dir);
    }

    /** The connection of the database that a program runs inside, on this thread (SybDriver). */
    private static final ThreadLocal<Connection> DEFAULT_CONNECTION = new ThreadLocal<Connection>();

    static Connection getDefaultConnection() {
        return DEFAULT_CONNECTION.get();
    }

    static void setDefaultConnection(Connection c) {
        if (c == null) {
            DEFAULT_CONNECTION.remove();
        } else {
            DEFAULT_CONNECTION.set(c);
        }
    }

    /**
     * The path, without H2's extension, of the database file of a server's database.
     */
    static File getDatabaseBase(String server, String database) {
        File serverDir = new File(getRoot(), server.toLowerCase(Locale.ENGLISH));
        return new File(serverDir, database.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Connects user to database on server, creating the database when it does not exist yet. A
     * missing or wrong user or password is refused with SQL state 28000.
     */
    public static Connection connect(String server, String database, String user, String password)
            throws SQLException {
        if (server == null || server.length() == 0) {
            server = database != null && database.length() != 0 ? database : DEFAULT_NAME;
        }
        if (database == null || database.length() == 0) {
            database = server;
        }
        if (!isPlainName(server) || !isPlainName(database)) {
            throw new SQLException("[Stand-in server] Database server not found", "08001", -100);
        }
        if (user == null || user.length() == 0) {
            throw new SQLException("[Stand-in server] User ID not specified", "28000", -1074);
        }
        File base = getDatabaseBase(server, database);
        String url = "jdbc:h2:" + base.getAbsolutePath() + H2_SETTINGS;
        synchronized (StandInServer.class) {
            if (!new File(base.getPath() + ".mv.db").exists()) {
                base.getParentFile().mkdirs();
                Connection creator = open(url, DBA, DBA_PASSWORD);
                try {
                    StandInCatalog.install(creator);
                } finally {
                    creator.close();
                }
            }
        }
        Connection h2;
        try {
            h2 = open(url + ";IFEXISTS=TRUE", user, password == null ? "" : password);
        } catch (SQLException e) {
            if (e.getErrorCode() == 28000) {
                throw new SQLException("[Stand-in server] Invalid user ID or password", "28000", -103, e);
            }
            throw e;
        }
        StandInCatalog.prepareConnection(h2, server, database);
        return wrap(h2);
    }

    /**
     * Server and database names become file names and part of H2's URL: letters, digits, '_',
     * '-', '.' and blanks only, not starting with '.'.
     */
    private static boolean isPlainName(String name) {
        return name.matches("[\\w\\-. ]+") && !name.startsWith(".");
    }

    private static Connection open(String url, String user, String password) throws SQLException {
        Properties props = new Properties();
        props.setProperty("user", user);
        props.setProperty("password", password);
        return org.h2.Driver.load().connect(url, props);
    }

    /**
     * Wraps an H2 connection so every statement text passes through StandInSql first.
     */
    static Connection wrap(final Connection h2) {
        final Connection[] self = new Connection[1];
        self[0] = (Connection) Proxy.newProxyInstance(StandInServer.class.getClassLoader(),
                new Class[] { Connection.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        String name = m.getName();
                        if (args != null && args.length > 0 && args[0] instanceof String
                                && (name.equals("prepareStatement") || name.equals("prepareCall")
                                        || name.equals("nativeSQL"))) {
                            args[0] = StandInSql.rewrite(keyJoins(h2, (String) args[0]));
                        }
                        Object result = call(h2, m, args);
                        if (name.equals("createStatement")) {
                            result = wrap((Statement) result, self[0]);
                        } else if (name.equals("getMetaData")) {
                            result = wrap((DatabaseMetaData) result, self[0]);
                        }
                        return result;
                    }
                });
        return self[0];
    }

    private static Statement wrap(final Statement h2, final Connection connection) {
        return (Statement) Proxy.newProxyInstance(StandInServer.class.getClassLoader(),
                new Class[] { SybStatement.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        String name = m.getName();
                        if (args != null && args.length > 0 && args[0] instanceof String
                                && (name.startsWith("execute") || name.equals("addBatch"))) {
                            args[0] = StandInSql.rewrite(keyJoins(h2.getConnection(), (String) args[0]));
                        }
                        if (name.equals("getConnection")) {
                            return connection;
                        }
                        return call(h2, m, args);
                    }
                });
    }

    /**
     * The server's metadata: its product name (as its callers compare it) and version, on its
     * connection; the rest is H2's.
     */
    private static DatabaseMetaData wrap(final DatabaseMetaData h2, final Connection connection) {
        return (DatabaseMetaData) Proxy.newProxyInstance(StandInServer.class.getClassLoader(),
                new Class[] { DatabaseMetaData.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        if (m.getName().equals("getDatabaseProductName")) {
                            return PRODUCT_NAME;
                        }
                        if (m.getName().equals("getDatabaseProductVersion")) {
                            return PRODUCT_VERSION;
                        }
                        if (m.getName().equals("getConnection")) {
                            return connection;
                        }
                        return call(h2, m, args);
                    }
                });
    }

    /** KEY JOINs need the keys the connection sees (StandInSql.rewriteKeyJoins). */
    private static String keyJoins(Connection c, String sql) throws SQLException {
        return sql.matches("(?is).*\\bKEY\\s+JOIN\\b.*") ? StandInSql.rewriteKeyJoins(c, sql) : sql;
    }

    private static Object call(Object target, Method m, Object[] args) throws Throwable {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Creates a database if needed and runs the SQL read from standard input on it, a statement
     * ending at a line that ends in ';'. Arguments: server database [user password]; the user
     * defaults to DBA with its initial password.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2 && args.length != 4) {
            System.err.println("usage: StandInServer server database [user password] < script.sql");
            System.exit(2);
        }
        Connection c = connect(args[0], args[1], args.length == 4 ? args[2] : DBA,
                args.length == 4 ? args[3] : DBA_PASSWORD);
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        StringBuilder sql = new StringBuilder();
        String line;
        Statement s = c.createStatement();
        while ((line = in.readLine()) != null) {
            sql.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                String text = sql.toString().trim();
                s.execute(text.substring(0, text.length() - 1));
                sql.setLength(0);
            }
        }
        if (sql.toString().trim().length() != 0) {
            s.execute(sql.toString());
        }
        c.commit();
        c.close();
    }

    /**
     * Reads one value of a query, or null when it returns no row.
     */
    static String queryString(Connection c, String sql) throws SQLException {
        Statement s = c.createStatement();
        try {
            ResultSet rs = s.executeQuery(sql);
            return rs.next() ? rs.getString(1) : null;
        } finally {
            s.close();
        }
    }
}
