package com.sybase.jdbc3.jdbc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the TDS JDBC driver (jConnect 6). Takes URLs
 * <tt>jdbc:sybase:Tds:host:port[/database]</tt> and connects to the stand-in server
 * (StandInServer) on this machine: the host must name this machine, the port is not used, and
 * the database is the one after '/', else the SERVICENAME property, else the default. Which
 * stand-in server holds it is the SERVER_NAME property, else the one named like the database.
 * User and password come from the USER and PASSWORD properties (names read without case).
 * A program the stand-in runs inside a database (StandInULGen) gets that database's connection
 * for the URL <tt>jdbc:default:connection</tt> or the empty URL, as inside the server.
 */
public class SybDriver implements com.sybase.jdbcx.SybDriver {

    static final String URL_PREFIX = "jdbc:sybase:Tds:";

    static final String DEFAULT_URL = "jdbc:default:connection";

    static {
        try {
            DriverManager.registerDriver(new SybDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && (url.regionMatches(true, 0, URL_PREFIX, 0, URL_PREFIX.length()) || isDefault(url));
    }

    private static boolean isDefault(String url) {
        return (url.length() == 0 || url.equalsIgnoreCase(DEFAULT_URL)) && StandInServer.getDefaultConnection() != null;
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        if (isDefault(url)) {
            return StandInServer.getDefaultConnection();
        }
        String rest = url.substring(URL_PREFIX.length());
        String database = null;
        int slash = rest.indexOf('/');
        if (slash != -1) {
            database = rest.substring(slash + 1);
            rest = rest.substring(0, slash);
            int parms = database.indexOf('?');
            if (parms != -1) {
                database = database.substring(0, parms);
            }
        }
        int colon = rest.lastIndexOf(':');
        String host = colon == -1 ? rest : rest.substring(0, colon);
        if (!isThisMachine(host)) {
            throw new SQLException("[Stand-in server] JZ006: no server at " + rest
                    + " (the stand-in serves this machine only)", "JZ006");
        }
        if (database == null || database.length() == 0) {
            database = property(info, "SERVICENAME");
        }
        return StandInServer.connect(property(info, "SERVER_NAME"), database,
                property(info, "USER"), property(info, "PASSWORD"));
    }

    /** Property names are read without case, as the TDS driver does. */
    private static String property(Properties info, String name) {
        for (String key : info.stringPropertyNames()) {
            if (key.equalsIgnoreCase(name)) {
                return info.getProperty(key);
            }
        }
        return null;
    }

    static boolean isThisMachine(String host) {
        if (host.length() == 0 || host.equalsIgnoreCase("localhost")) {
            return true;
        }
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isAnyLocalAddress()
                    || address.equals(InetAddress.getLocalHost());
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Keeps the remote password in the REMOTEPWD property as "server,password" pairs; a null
     * server sets it for all remote servers.
     */
    public void setRemotePassword(String serverName, String password, Properties props) {
        String pair = (serverName == null ? "" : serverName) + "," + password;
        String old = props.getProperty("REMOTEPWD");
        props.setProperty("REMOTEPWD", old == null ? pair : old + "," + pair);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 6;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
