package welredex.ml.jdbcodbc;

import com.sybase.jdbc3.jdbc.StandInServer;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC-ODBC driver. Takes URLs <tt>jdbc:odbc:</tt> followed by a connection
 * string (<tt>name=value;...</tt>, values optionally in quotes) and connects to the stand-in
 * server (StandInServer): ENG (ServerName) names the server, DBN (DatabaseName) the database,
 * DBF (DatabaseFile) stands for the database of its file's base name, UID and PWD (or the user
 * and password properties) identify the user. A data source name (DSN, FILEDSN) cannot be looked
 * up here and is refused; the ODBC driver name is not used.
 */
public class IDriver implements java.sql.Driver {

    private static final String URL_PREFIX = "jdbc:odbc:";

    static {
        try {
            DriverManager.registerDriver(new IDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.regionMatches(true, 0, URL_PREFIX, 0, URL_PREFIX.length());
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Map<String, String> parms = parse(url.substring(URL_PREFIX.length()));
        String dsn = first(parms, "dsn", "datasourcename", "filedsn", "filedatasourcename");
        if (dsn != null && dsn.length() != 0) {
            throw new SQLException("[Stand-in server] Data source name not found: " + dsn, "IM002", 0);
        }
        String server = first(parms, "eng", "servername", "enginename");
        String database = first(parms, "dbn", "databasename");
        String file = first(parms, "dbf", "databasefile");
        if (file != null && file.length() != 0) {
            String name = new File(file).getName();
            int dot = name.lastIndexOf('.');
            name = dot > 0 ? name.substring(0, dot) : name;
            if (database == null || database.length() == 0) {
                database = name;
            }
            if (server == null || server.length() == 0) {
                server = name;
            }
        }
        String user = first(parms, "uid", "userid");
        String password = first(parms, "pwd", "password");
        if (user == null && info != null) {
            user = info.getProperty("user");
        }
        if (password == null && info != null) {
            password = info.getProperty("password");
        }
        return StandInServer.connect(server, database, user, password);
    }

    private static String first(Map<String, String> parms, String... names) {
        for (String name : names) {
            if (parms.containsKey(name)) {
                return parms.get(name);
            }
        }
        return null;
    }

    /**
     * Splits name=value pairs at ';' outside quotes and braces. Names become lower case; a
     * quoted value loses its quotes, and a doubled quote inside stands for one.
     */
    static Map<String, String> parse(String s) {
        Map<String, String> parms = new HashMap<String, String>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            int eq = s.indexOf('=', i);
            int semi = s.indexOf(';', i);
            if (eq == -1 || (semi != -1 && semi < eq)) {
                i = semi == -1 ? n : semi + 1;
                continue;
            }
            String name = s.substring(i, eq).trim().toLowerCase(Locale.ENGLISH);
            StringBuilder value = new StringBuilder();
            i = eq + 1;
            while (i < n && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            if (i < n && (s.charAt(i) == '\'' || s.charAt(i) == '"')) {
                char quote = s.charAt(i++);
                while (i < n) {
                    char ch = s.charAt(i++);
                    if (ch == quote) {
                        if (i < n && s.charAt(i) == quote) {
                            i++;
                        } else {
                            break;
                        }
                    }
                    value.append(ch);
                }
                while (i < n && s.charAt(i) != ';') {
                    i++;
                }
            } else {
                int braces = 0;
                while (i < n && (braces > 0 || s.charAt(i) != ';')) {
                    char ch = s.charAt(i++);
                    braces += ch == '{' ? 1 : ch == '}' ? -1 : 0;
                    value.append(ch);
                }
            }
            i++;
            parms.put(name, value.toString().trim());
        }
        return parms;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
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
