package com.sybase.jdbc3.jdbc;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Locale;

import org.h2.tools.SimpleResultSet;

/**
 * The server's built-in functions and system procedures for the stand-in server, installed as H2
 * aliases in schemas SYS and DBO by StandInCatalog. Answers come from the H2 session and database
 * they are called in; properties the stand-in does not know give NULL.
 */
public class StandInFunctions {

    /** Fixed user IDs of the predefined users and groups; other users get one from their name. */
    public static int userId(String userName) {
        if (userName == null) {
            return -1;
        }
        if (userName.equals("SYS")) {
            return 0;
        }
        if (userName.equals(StandInServer.DBA)) {
            return 1;
        }
        if (userName.equals("PUBLIC")) {
            return 2;
        }
        if (userName.equalsIgnoreCase("dbo")) {
            return 3;
        }
        return 100 + (userName.hashCode() & 0x3fffffff) % 1000000000;
    }

    /** A table, view, index or procedure ID that stays the same as long as its name does. */
    public static int objectId(String owner, String name) {
        return 1000 + ((owner + "." + name).hashCode() & 0x3fffffff) % 2000000000;
    }

    /**
     * A table's or view's table ID: the number H2 gave it, small as the server's table IDs are and
     * the same as long as the table lives; -1 for no such table.
     */
    public static int tableId(Connection c, String owner, String name) throws SQLException {
        org.h2.engine.SessionLocal session = (org.h2.engine.SessionLocal) c.unwrap(org.h2.jdbc.JdbcConnection.class)
                .getSession();
        org.h2.schema.Schema schema = session.getDatabase().findSchema(owner);
        org.h2.table.Table table = schema == null ? null : schema.findTableOrView(session, name);
        return table == null ? -1 : table.getId();
    }

    /** The domain (SYS.SYSDOMAIN) of an H2 column type name. */
    public static int domainId(String h2Type) {
        if (h2Type == null) {
            return 9;
        }
        String t = h2Type.toUpperCase(Locale.ENGLISH);
        String[][] map = { { "SMALLINT", "1" }, { "INTEGER", "2" }, { "NUMERIC", "3" }, { "REAL", "4" },
                { "DOUBLE PRECISION", "5" }, { "DATE", "6" }, { "CHARACTER", "7" },
                { "CHARACTER VARYING", "9" }, { "CHARACTER LARGE OBJECT", "10" }, { "BINARY", "11" },
                { "BINARY LARGE OBJECT", "12" }, { "TIMESTAMP", "13" }, { "TIME", "14" },
                { "TINYINT", "19" }, { "BIGINT", "20" }, { "BOOLEAN", "24" }, { "DECIMAL", "27" },
                { "BINARY VARYING", "28" }, { "UUID", "29" }, { "DECFLOAT", "3" },
                { "TIMESTAMP WITH TIME ZONE", "13" }, { "TIME WITH TIME ZONE", "14" } };
        for (String[] entry : map) {
            if (entry[0].equals(t)) {
                return Integer.parseInt(entry[1]);
            }
        }
        return 9;
    }

    private static File databaseBase(Connection c) throws SQLException {
        return new File(StandInServer.queryString(c, "SELECT DATABASE_PATH()"));
    }

    /** Server options set with sa_server_option, by server folder; PROPERTY reads them back. */
    private static final java.util.Map<String, java.util.Map<String, String>> SERVER_OPTIONS =
            new java.util.HashMap<String, java.util.Map<String, String>>();

    /** The property that a server option of another name sets. */
    private static String optionProperty(String option) {
        String n = option.toLowerCase(Locale.ENGLISH).replace("_", "");
        if (n.equals("requestlevellogging")) {
            return "requestlogging";
        }
        return n.equals("disableconnections") ? "connsdisabled" : n;
    }

    /** sa_server_option(name, value): sets a server option for the rest of the server's life. */
    public static void saServerOption(Connection c, String name, String value) throws SQLException {
        String server = databaseBase(c).getParentFile().getAbsolutePath();
        synchronized (SERVER_OPTIONS) {
            java.util.Map<String, String> options = SERVER_OPTIONS.get(server);
            if (options == null) {
                options = new java.util.HashMap<String, String>();
                SERVER_OPTIONS.put(server, options);
            }
            options.put(optionProperty(name), value);
        }
    }

    /** PROPERTY(name): a property of the server. */
    public static String property(Connection c, String name) throws SQLException {
        if (name == null) {
            return null;
        }
        String n = name.toLowerCase(Locale.ENGLISH);
        synchronized (SERVER_OPTIONS) {
            java.util.Map<String, String> options =
                    SERVER_OPTIONS.get(databaseBase(c).getParentFile().getAbsolutePath());
            if (options != null && options.containsKey(n)) {
                return options.get(n);
            }
        }
        if (n.equals("name")) {
            return databaseBase(c).getParentFile().getName();
        }
        if (n.equals("productversion")) {
            return StandInServer.PRODUCT_VERSION;
        }
        if (n.equals("productname")) {
            return "Stand-in database server";
        }
        if (n.equals("pagesize")) {
            return "4096";
        }
        if (n.equals("platform")) {
            return System.getProperty("os.name");
        }
        if (n.equals("platformver")) {
            return System.getProperty("os.version");
        }
        if (n.equals("machinename")) {
            try {
                return java.net.InetAddress.getLocalHost().getHostName();
            } catch (java.io.IOException e) {
                return "localhost";
            }
        }
        if (n.equals("tempdir")) {
            return System.getProperty("java.io.tmpdir");
        }
        if (n.equals("isnetworkserver") || n.equals("isjavaavailable") || n.equals("isfipsavailable")
                || n.equals("fipsmode") || n.equals("connsdisabled")) {
            return n.equals("isjavaavailable") ? "Yes" : "No";
        }
        if (n.equals("defaultcollation") || n.equals("defaultncharcollation")) {
            return "UTF8BIN";
        }
        // Until sa_server_option sets them: no quitting time, no request log, connections enabled.
        if (n.equals("quittingtime") || n.equals("requestlogging")) {
            return "none";
        }
        if (n.equals("requestlogfile")) {
            return "";
        }
        if (n.equals("requestfilterconn") || n.equals("requestfilterdb")) {
            return "-1";
        }
        if (n.equals("requestlogmaxsize") || n.equals("requestlognumfiles")) {
            return "0";
        }
        if (n.equals("rememberlaststatement")) {
            return "No";
        }
        if (n.equals("livenesstimeout")) {
            return "0";
        }
        if (n.equals("activereq")) {
            return "1";
        }
        // Statistics: what this process and H2's page cache tell, else no activity.
        if (n.equals("threads")) {
            return String.valueOf(Thread.activeCount());
        }
        if (n.equals("mainheapbytes")) {
            Runtime r = Runtime.getRuntime();
            return String.valueOf(r.totalMemory() - r.freeMemory());
        }
        if (n.equals("currentcachesize") || n.equals("peakcachesize")) {
            return StandInServer.queryString(c, "SELECT SETTING_VALUE FROM INFORMATION_SCHEMA.SETTINGS"
                    + " WHERE SETTING_NAME = 'info.CACHE_SIZE'");
        }
        if (STATISTICS.contains(n)) {
            return "0";
        }
        return null;
    }

    /** Statistics the server counts and the stand-in does not. */
    private static final java.util.List<String> STATISTICS = java.util.Arrays.asList("bytesreceived",
            "bytesreceiveduncomp", "bytessent", "bytessentuncomp", "cachehitseng", "cachepinned", "cachereadeng",
            "cachereplacements", "diskreadeng", "freebuffers", "licensesinuse", "lockedheappages", "mainheappages",
            "multipacketsreceived", "multipacketssent", "packetsreceived", "packetsreceiveduncomp", "packetssent",
            "packetssentuncomp", "processcpu", "processcpusystem", "processcpuuser", "req", "sendfail",
            "totalbuffers", "unschreq");

    /** DB_PROPERTY(name): a property of the current database. */
    public static String dbProperty(Connection c, String name) throws SQLException {
        if (name == null) {
            return null;
        }
        String n = name.toLowerCase(Locale.ENGLISH);
        File base = databaseBase(c);
        if (n.equals("name") || n.equals("alias")) {
            return base.getName();
        }
        if (n.equals("file")) {
            return base.getAbsolutePath() + ".mv.db";
        }
        if (n.equals("pagesize")) {
            return "4096";
        }
        if (n.equals("charset") || n.equals("ncharcharset")) {
            return "UTF-8";
        }
        if (n.equals("collation") || n.equals("ncharcollation")) {
            return "UTF8BIN";
        }
        if (n.equals("casesensitive") || n.equals("blankpadding") || n.equals("procedureprofiling")
                || n.equals("checksum") || n.equals("encryption")) {
            return n.equals("encryption") ? "None" : "Off";
        }
        if (n.equals("histograms") || n.equals("namedconstraints") || n.equals("uniqueidentifier")) {
            return "On";
        }
        if (n.equals("capabilities")) {
            return "0";
        }
        if (n.equals("fileversion")) {
            return "12";
        }
        if (n.equals("checkpointurgency") || n.equals("recoveryurgency")) {
            return "0";
        }
        // H2 keeps no separate transaction log, mirror or trace.
        if (n.equals("logname") || n.equals("logmirrorname") || n.equals("sendingtracingto")) {
            return "";
        }
        if (n.equals("encryptionscope")) {
            return "None";
        }
        if (n.equals("jdkversion")) {
            return System.getProperty("java.version");
        }
        if (n.equals("conncount")) {
            return StandInServer.queryString(c,
                    "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        }
        return null;
    }

    /** DB_PROPERTY(name, database): the stand-in serves one database per connection. */
    public static String dbProperty(Connection c, String name, String database) throws SQLException {
        return dbProperty(c, name);
    }

    /** CONNECTION_PROPERTY(name): a property of the current connection. */
    public static String connectionProperty(Connection c, String name) throws SQLException {
        if (name == null) {
            return null;
        }
        String n = name.toLowerCase(Locale.ENGLISH);
        if (n.equals("userid")) {
            return StandInServer.queryString(c, "SELECT CURRENT_USER");
        }
        if (n.equals("number")) {
            return StandInServer.queryString(c, "SELECT SESSION_ID()");
        }
        if (n.equals("dbnumber")) {
            return "0";
        }
        if (n.equals("commlink")) {
            return "local";
        }
        if (n.equals("name")) {
            return null;
        }
        String column = sessionColumn(n);
        if (column != null) {
            return StandInServer.queryString(c, "SELECT " + column
                    + " FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = SESSION_ID()");
        }
        String option = StandInServer.queryString(c, "SELECT @option_" + n.replaceAll("\\W", ""));
        if (option == null && n.equals("log_deadlocks")) {
            return "Off";
        }
        return option;
    }

    /** The column of INFORMATION_SCHEMA.SESSIONS that holds a connection property, or null. */
    private static String sessionColumn(String n) {
        return n.equals("blockedon") ? "COALESCE(BLOCKER_ID, 0)"
                : n.equals("lastreqtime") ? "COALESCE(EXECUTING_STATEMENT_START, SLEEP_SINCE, SESSION_START)"
                : n.equals("reqtype") ? "SESSION_STATE" : n.equals("nodeaddress") ? "COALESCE(CLIENT_ADDR, '')"
                : null;
    }

    /** CONNECTION_PROPERTY(name, connection): for another connection, what H2's session list tells. */
    public static String connectionProperty(Connection c, String name, Integer connection) throws SQLException {
        if (name == null) {
            return null;
        }
        String current = StandInServer.queryString(c, "SELECT SESSION_ID()");
        if (connection == null || current.equals(connection.toString())) {
            return connectionProperty(c, name);
        }
        String n = name.toLowerCase(Locale.ENGLISH);
        String column = n.equals("userid") ? "USER_NAME" : n.equals("number") ? "SESSION_ID"
                : n.equals("dbnumber") ? "0" : n.equals("commlink") ? "'local'" : sessionColumn(n);
        if (column == null) {
            return null;
        }
        return StandInServer.queryString(c, "SELECT " + column
                + " FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID = " + connection.intValue());
    }

    /** DB_ID(): the number of the current database, always 0. */
    public static Integer dbId(Connection c) {
        return 0;
    }

    /** DB_ID(name): 0 for the current database, else NULL. */
    public static Integer dbId(Connection c, String name) throws SQLException {
        return name == null || name.equalsIgnoreCase(databaseBase(c).getName()) ? 0 : null;
    }

    public static String dbName(Connection c) throws SQLException {
        return databaseBase(c).getName();
    }

    public static String dbName(Connection c, Integer number) throws SQLException {
        return number == null || number == 0 ? databaseBase(c).getName() : null;
    }

    /** USER_ID([name]): the user ID of the named or the current user. */
    public static Integer userIdOf(Connection c) throws SQLException {
        return userId(StandInServer.queryString(c, "SELECT CURRENT_USER"));
    }

    public static Integer userIdOf(Connection c, String name) {
        return userId(name);
    }

    /** DB_EXTENDED_PROPERTY(name [, ...]): the stand-in keeps none of these. */
    public static String dbExtendedProperty(Connection c, String name) {
        return null;
    }

    public static String dbExtendedProperty(Connection c, String name, String a) {
        return null;
    }

    public static String dbExtendedProperty(Connection c, String name, String a, String b) {
        return null;
    }

    /**
     * SQLDIALECT(text): Transact-SQL for a procedure whose header ends in AS (the T-SQL form, with
     * @ parameters and no parenthesis list), else Watcom-SQL.
     */
    public static String sqlDialect(String text) {
        if (text == null) {
            return null;
        }
        return text.matches("(?is)\\s*(create|alter)\\s+proc(edure)?\\s+[^(]*?\\bas\\b.*")
                ? "Transact-SQL" : "Watcom-SQL";
    }

    /**
     * The properties PROPERTY_NAME and its kin number, in order: name, description, numeric,
     * cumulative. Connection properties come first, then those of the database and the server.
     */
    private static final String[][] PROPERTIES = {
        { "Number", "Connection number", "1", "0" }, { "Userid", "User ID", "0", "0" },
        { "Name", "Connection name", "0", "0" }, { "DBNumber", "Database number", "1", "0" },
        { "CommLink", "Communication link", "0", "0" }, { "NodeAddress", "Node address", "0", "0" },
        { "ReqType", "Request type", "0", "0" }, { "LastReqTime", "Last request time", "0", "0" },
        { "BlockedOn", "Blocked on connection", "1", "0" }, { "log_deadlocks", "Log deadlocks", "0", "0" },
        { "File", "Database file", "0", "0" }, { "PageSize", "Page size", "1", "0" },
        { "CharSet", "Character set", "0", "0" }, { "Collation", "Collation", "0", "0" },
        { "ConnCount", "Number of connections", "1", "0" }, { "ProductName", "Product name", "0", "0" },
        { "ProductVersion", "Product version", "0", "0" }, { "MachineName", "Machine name", "0", "0" },
        { "Threads", "Threads", "1", "0" }, { "Req", "Requests", "1", "1" } };

    /** PROPERTY_NAME(number): the name of a property, NULL past the last. */
    public static String propertyName(Integer number) {
        return number == null || number < 0 || number >= PROPERTIES.length ? null : PROPERTIES[number][0];
    }

    public static String propertyDescription(Integer number) {
        return propertyName(number) == null ? null : PROPERTIES[number][1];
    }

    public static Integer propertyIsNumeric(Integer number) {
        return propertyName(number) == null ? null : Integer.valueOf(PROPERTIES[number][2]);
    }

    public static Integer propertyIsCumulative(Integer number) {
        return propertyName(number) == null ? null : Integer.valueOf(PROPERTIES[number][3]);
    }

    /** sa_rowgenerator(from, to [, step]): a row_num column counting from one to the other. */
    public static ResultSet saRowGenerator(Connection c, Integer from, Integer to) throws SQLException {
        return saRowGenerator(c, from, to, 1);
    }

    public static ResultSet saRowGenerator(Connection c, Integer from, Integer to, Integer step) throws SQLException {
        return c.createStatement().executeQuery("SELECT CAST(X AS INTEGER) AS row_num FROM SYSTEM_RANGE("
                + (from == null ? 0 : from.intValue()) + ", " + (to == null ? 100 : to.intValue()) + ", "
                + (step == null || step == 0 ? 1 : step.intValue()) + ")");
    }

    /**
     * sp_reset_tsql_environment(): resets the options a TDS connection sets (kept as @option_
     * session variables) to their defaults.
     */
    public static void spResetTsqlEnvironment(Connection c) throws SQLException {
        java.sql.Statement s = c.createStatement();
        try {
            ResultSet rs = s.executeQuery("SELECT STATE_KEY FROM INFORMATION_SCHEMA.SESSION_STATE"
                    + " WHERE UPPER(STATE_KEY) LIKE '@OPTION\\_%'");
            java.util.List<String> names = new java.util.ArrayList<String>();
            while (rs.next()) {
                names.add(rs.getString(1));
            }
            for (String name : names) {
                s.execute("SET " + name + " = NULL");
            }
        } finally {
            s.close();
        }
    }

    /**
     * sa_get_request_profile(filename, connection, first_file, num_files): summarizes a request
     * log into dbo.satmp_request_profile. The stand-in logs no requests (RequestLogging is
     * "none"), so the summary of any existing file is empty; a missing file is an error.
     */
    public static void saGetRequestProfile(Connection c, String filename, Integer connection, Integer firstFile,
            Integer numFiles) throws SQLException {
        if (filename == null || !new File(filename).exists()) {
            throw new SQLException("[Stand-in server] File '" + filename + "' not found", "WW001", -602);
        }
        java.sql.Statement s = c.createStatement();
        try {
            s.execute("CREATE TABLE IF NOT EXISTS DBO.satmp_request_profile (stmt_id INTEGER, uses INTEGER,"
                    + " total_ms INTEGER, avg_ms INTEGER, max_ms INTEGER, stmt LONGVARCHAR)");
            s.execute("DELETE FROM DBO.satmp_request_profile");
        } finally {
            s.close();
        }
    }

    public static void saGetRequestProfile(Connection c, String filename) throws SQLException {
        saGetRequestProfile(c, filename, null, null, null);
    }

    /** sa_db_list(): the numbers of the databases on the server; one per connection here. */
    public static ResultSet saDbList(Connection c) {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("Number", Types.INTEGER, 10, 0);
        rs.addRow(0);
        return rs;
    }

    /** sa_conn_list(): the numbers of the connections to the database. */
    public static ResultSet saConnList(Connection c) throws SQLException {
        return c.createStatement().executeQuery(
                "SELECT SESSION_ID AS Number FROM INFORMATION_SCHEMA.SESSIONS ORDER BY SESSION_ID");
    }

    /** sa_conn_list(connection, database): that connection, or all when it is NULL. */
    public static ResultSet saConnList(Connection c, Integer connection, Integer database) throws SQLException {
        return c.createStatement().executeQuery("SELECT SESSION_ID AS Number FROM INFORMATION_SCHEMA.SESSIONS"
                + (connection == null || connection < 0 ? "" : " WHERE SESSION_ID = " + connection.intValue())
                + " ORDER BY SESSION_ID");
    }

    /** sa_locks(): the locks H2 holds, by connection and table. */
    public static ResultSet saLocks(Connection c) throws SQLException {
        return c.createStatement().executeQuery("SELECT L.SESSION_ID AS conn_id, U.USER_NAME AS user_id,"
                + " L.TABLE_SCHEMA || '.' || L.TABLE_NAME AS table_name, L.LOCK_TYPE AS lock_type"
                + " FROM INFORMATION_SCHEMA.LOCKS L LEFT OUTER JOIN INFORMATION_SCHEMA.SESSIONS S"
                + " ON S.SESSION_ID = L.SESSION_ID LEFT OUTER JOIN INFORMATION_SCHEMA.USERS U ON U.USER_NAME = S.USER_NAME");
    }

    /** sa_table_page_usage(): per table, the pages it takes; H2 reports none. */
    public static ResultSet saTablePageUsage(Connection c) throws SQLException {
        return c.createStatement().executeQuery("SELECT table_id AS TableId, 0 AS TablePages, 0 AS PctUsedT,"
                + " 0 AS IndexPages, 0 AS PctUsedI, 0 AS PctOfFile, (SELECT user_name FROM SYS.SYSUSER U"
                + " WHERE U.user_id = T.creator) || '.' || table_name AS TableName FROM SYS.SYSTAB T WHERE table_type = 1");
    }

    /** sa_eng_properties(): the server properties PROPERTY answers. */
    public static ResultSet saEngProperties(Connection c) throws SQLException {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("PropNum", Types.INTEGER, 10, 0);
        rs.addColumn("PropName", Types.VARCHAR, 255, 0);
        rs.addColumn("PropDescription", Types.VARCHAR, 255, 0);
        rs.addColumn("Value", Types.VARCHAR, 1024, 0);
        String[] names = { "Name", "ProductName", "ProductVersion", "MachineName", "Platform", "PlatformVer",
                "PageSize", "IsNetworkServer", "IsJavaAvailable", "DefaultCollation", "Tempdir", "ConnsDisabled",
                "LivenessTimeout", "QuittingTime", "RequestLogging", "ActiveReq", "Threads", "MainHeapBytes" };
        for (int i = 0; i < names.length; i++) {
            rs.addRow(i, names[i], names[i], property(c, names[i]));
        }
        return rs;
    }

    /** sa_db_properties(): the database properties DB_PROPERTY answers. */
    public static ResultSet saDbProperties(Connection c) throws SQLException {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("Number", Types.INTEGER, 10, 0);
        rs.addColumn("PropNum", Types.INTEGER, 10, 0);
        rs.addColumn("PropName", Types.VARCHAR, 255, 0);
        rs.addColumn("PropDescription", Types.VARCHAR, 255, 0);
        rs.addColumn("Value", Types.VARCHAR, 1024, 0);
        String[] names = { "Name", "File", "PageSize", "CharSet", "Collation", "CaseSensitive", "BlankPadding",
                "Encryption", "Histograms", "ConnCount" };
        for (int i = 0; i < names.length; i++) {
            rs.addRow(0, i, names[i], names[i], dbProperty(c, names[i]));
        }
        return rs;
    }
}
