package com.sybase.jdbc3.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites the statement forms of the server's SQL dialect that H2 does not parse into H2's:
 * <ul>
 * <li>the expression <tt>IF c THEN a [ELSEIF c2 THEN b] ELSE d ENDIF</tt> becomes a CASE;</li>
 * <li><tt>IFNULL(x, a, b)</tt> (a when x is null, else b) becomes a CASE;</li>
 * <li>the aggregate <tt>LIST(x [, delimiter] [ORDER BY ...])</tt> becomes LISTAGG;</li>
 * <li><tt>CURRENT USER</tt>, <tt>CURRENT DATE</tt>, <tt>CURRENT TIME</tt>,
 * <tt>CURRENT TIMESTAMP</tt> get their underscore;</li>
 * <li><tt>LONG VARCHAR</tt>, <tt>LONG NVARCHAR</tt>, <tt>LONG BINARY</tt>, <tt>UNSIGNED</tt>
 * integer types and <tt>DEFAULT AUTOINCREMENT</tt> become H2's types and IDENTITY;</li>
 * <li>the owner in <tt>owner.name</tt> is put in upper case, as the stand-in keeps owners
 * (H2 schemas, named after their users) in upper case;</li>
 * <li><tt>GRANT CONNECT TO u IDENTIFIED BY p</tt> creates or updates the H2 user u with a
 * schema of its name, <tt>GRANT DBA TO u</tt> makes u an H2 admin, <tt>REVOKE CONNECT FROM
 * u</tt> drops the user with that schema and what it holds;</li>
 * <li><tt>SET [TEMPORARY] OPTION [owner.]name = value</tt> sets the session variable
 * <tt>@option_name</tt>, a bare word value (ON, OFF, 0) as a string;</li>
 * <li><tt>DECLARE LOCAL TEMPORARY TABLE</tt> becomes CREATE LOCAL TEMPORARY TABLE, keeping its
 * rows across commits;</li>
 * <li><tt>@@servername</tt> and <tt>@@version</tt> become PROPERTY calls;</li>
 * <li><tt>SET TEXTSIZE n</tt> does nothing;</li>
 * <li>the <tt>IN dbspace</tt> of <tt>CREATE INDEX</tt> is dropped (H2 keeps all in one file), and
 * <tt>DROP INDEX owner.table.index</tt> loses the table (H2 names indexes by schema);</li>
 * <li><tt>CALL p</tt> without an argument list gets its empty parentheses;</li>
 * <li>a name given in the select list and used later in the same statement is replaced by
 * its expression;</li>
 * <li><tt>a KEY JOIN b</tt> becomes <tt>a JOIN b ON</tt> the columns of the foreign key between
 * them (rewriteKeyJoins, which reads the keys through the connection);</li>
 * <li>the block that walks the other connections with <tt>next_connection</tt>, inserting a
 * row of values per connection into a temporary table and selecting it (the connection
 * viewer's), becomes one SELECT of those values over H2's sessions.</li>
 * </ul>
 * Text in quotes is never changed.
 */
public class StandInSql {

    private static final Pattern GRANT_CONNECT = Pattern.compile(
            "(?is)\\s*GRANT\\s+CONNECT\\s+TO\\s+(\"[^\"]+\"|\\w+)\\s+IDENTIFIED\\s+BY\\s+('(?:[^']|'')*'|\"[^\"]*\"|\\S+)\\s*;?\\s*");
    private static final Pattern GRANT_DBA = Pattern.compile(
            "(?is)\\s*GRANT\\s+DBA\\s+TO\\s+(\"[^\"]+\"|\\w+)\\s*;?\\s*");
    private static final Pattern REVOKE_CONNECT = Pattern.compile(
            "(?is)\\s*REVOKE\\s+CONNECT\\s+FROM\\s+(\"[^\"]+\"|\\w+)\\s*;?\\s*");
    private static final Pattern SET_OPTION = Pattern.compile(
            "(?is)\\s*SET\\s+(?:TEMPORARY\\s+)?OPTION\\s+(?:(?:\"[^\"]*\"|\\w+)\\s*\\.\\s*)?(\"[^\"]+\"|\\w+)\\s*=\\s*(.*?)\\s*;?\\s*");
    private static final Pattern CALL_WITHOUT_ARGUMENTS = Pattern.compile(
            "(?is)\\s*CALL\\s+((?:(?:\"[^\"]+\"|\\w+)\\s*\\.\\s*)?(?:\"[^\"]+\"|\\w+))\\s*;?\\s*");
    private static final Pattern CREATE_INDEX_IN = Pattern.compile(
            "(?is)\\s*(CREATE\\s+(?:UNIQUE\\s+)?INDEX\\s.*\\))\\s*IN\\s+(?:\"[^\"]+\"|\\w+)\\s*;?\\s*");
    private static final Pattern DROP_TABLE_INDEX = Pattern.compile(
            "(?is)\\s*DROP\\s+INDEX\\s+(\"[^\"]+\"|\\w+)\\s*\\.\\s*(?:\"[^\"]+\"|\\w+)\\s*\\.\\s*(\"[^\"]+\"|\\w+)\\s*;?\\s*");
    private static final Pattern SET_TEXTSIZE = Pattern.compile("(?is)\\s*SET\\s+TEXTSIZE\\s+\\d+\\s*;?\\s*");
    private static final Pattern DECLARE_TEMP = Pattern.compile(
            "(?is)\\s*DECLARE\\s+LOCAL\\s+TEMPORARY\\s+TABLE\\s+(.*?)(?:\\s+ON\\s+COMMIT\\s+(PRESERVE|DELETE)\\s+ROWS)?(\\s+NOT\\s+TRANSACTIONAL)?\\s*;?\\s*");

    private static final Pattern CONNECTION_LOOP = Pattern.compile(
            "(?is)\\s*BEGIN\\s+DECLARE\\s+(\\w+)\\s+INT\\s*;\\s*DECLARE\\s+(\\w+)\\s+INT\\s*;"
            + "\\s*DECLARE\\s+LOCAL\\s+TEMPORARY\\s+TABLE\\s+(\\w+)\\s*\\((.*?)\\)\\s*IN\\s+SYSTEM\\s+NOT\\s+TRANSACTIONAL\\s*;"
            + "\\s*SET\\s+\\1\\s*=\\s*CONNECTION_PROPERTY\\s*\\(\\s*'number'\\s*\\)\\s*;"
            + "\\s*SET\\s+\\2\\s*=\\s*NEXT_CONNECTION\\s*\\(\\s*NULL\\s*,\\s*NULL\\s*\\)\\s*;"
            + "\\s*(\\w+)\\s*:\\s*LOOP\\s+IF\\s+\\2\\s+IS\\s+NULL\\s+THEN\\s+LEAVE\\s+\\5\\s*;?\\s*END\\s+IF\\s*;"
            + "\\s*IF\\s+\\2\\s*<>\\s*\\1\\s+THEN\\s+INSERT\\s+INTO\\s+\\3\\s+VALUES\\s*\\((.*?)\\)\\s*;\\s*END\\s+IF\\s*;"
            + "\\s*SET\\s+\\2\\s*=\\s*NEXT_CONNECTION\\s*\\(\\s*\\2\\s*,\\s*NULL\\s*\\)\\s*;\\s*END\\s+LOOP\\s+\\5\\s*;"
            + "\\s*SELECT\\s+\\*\\s+FROM\\s+\\3\\s*;\\s*END\\s*;?\\s*");

    private static final String TABLE_NAME = "(?:\"[^\"]+\"|\\w+)(?:\\s*\\.\\s*(?:\"[^\"]+\"|\\w+))?";
    private static final String CORRELATION = "(?:\\s+(?:AS\\s+)?(?!(?:KEY|JOIN|WHERE|ON|ORDER|GROUP|HAVING)\\b)(\\w+))?";
    private static final Pattern KEY_JOIN = Pattern.compile("(?i)(\\bFROM\\s+|,\\s*|\\bJOIN\\s+)(" + TABLE_NAME + ")"
            + CORRELATION + "\\s+KEY\\s+JOIN\\s+(" + TABLE_NAME + ")" + CORRELATION);

    private static final Pattern ORDER_BY = Pattern.compile("(?i)\\bORDER\\s+BY\\b");

    private static final List<String> DDL_OBJECTS = java.util.Arrays.asList("TABLE", "VIEW", "USER",
            "SCHEMA", "INDEX", "ALIAS", "SEQUENCE", "TRIGGER", "CONSTANT", "DOMAIN", "ROLE", "SYNONYM");

    public static String rewrite(String sql) {
        if (sql == null) {
            return null;
        }
        Matcher m;
        if ((m = GRANT_CONNECT.matcher(sql)).matches()) {
            String user = userName(m.group(1));
            String password = literal(m.group(2));
            return "CREATE USER IF NOT EXISTS \"" + user + "\" PASSWORD " + password
                    + "; ALTER USER \"" + user + "\" SET PASSWORD " + password
                    + "; CREATE SCHEMA IF NOT EXISTS \"" + user + "\" AUTHORIZATION \"" + user + "\"";
        }
        if ((m = GRANT_DBA.matcher(sql)).matches()) {
            return "ALTER USER \"" + userName(m.group(1)) + "\" ADMIN TRUE";
        }
        if ((m = REVOKE_CONNECT.matcher(sql)).matches()) {
            String user = userName(m.group(1));
            return "DROP SCHEMA IF EXISTS \"" + user + "\" CASCADE; DROP USER IF EXISTS \"" + user + "\"";
        }
        if ((m = SET_OPTION.matcher(sql)).matches()) {
            String name = m.group(1).replace("\"", "").toLowerCase(Locale.ENGLISH);
            String value = m.group(2).trim();
            // the server keeps option values as strings: a bare word such as ON is one
            if (value.matches("\\w+")) {
                value = "'" + value + "'";
            }
            return "SET @option_" + name + " = " + (value.length() == 0 ? "NULL" : rewriteExpressions(value));
        }
        if ((m = CREATE_INDEX_IN.matcher(sql)).matches()) {
            return rewriteExpressions(m.group(1));
        }
        if ((m = DROP_TABLE_INDEX.matcher(sql)).matches()) {
            return rewriteExpressions("DROP INDEX " + m.group(1) + "." + m.group(2));
        }
        if ((m = CALL_WITHOUT_ARGUMENTS.matcher(sql)).matches()) {
            return rewriteExpressions("CALL " + m.group(1) + "()");
        }
        if (SET_TEXTSIZE.matcher(sql).matches()) {
            return "SET @textsize = NULL";
        }
        if ((m = DECLARE_TEMP.matcher(sql)).matches()) {
            String clause = "DELETE".equalsIgnoreCase(m.group(2)) ? " ON COMMIT DELETE ROWS" : "";
            return "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS " + m.group(1) + clause;
        }
        if ((m = CONNECTION_LOOP.matcher(sql)).matches()) {
            return rewriteExpressions(connectionLoop(m.group(2), m.group(4), m.group(6)));
        }
        return rewriteExpressions(sql);
    }

    /**
     * Rewrites <tt>a [x] KEY JOIN b [y]</tt> into <tt>a [x] JOIN b [y] ON</tt> the equality of
     * the columns of a foreign key of one table that references the other. A KEY JOIN with no
     * such key is left as it is.
     */
    static String rewriteKeyJoins(Connection c, String sql) throws SQLException {
        Matcher m = KEY_JOIN.matcher(sql);
        StringBuilder out = new StringBuilder();
        int done = 0;
        while (m.find()) {
            String left = m.group(2);
            String right = m.group(4);
            String on = keyJoinCondition(c, left, m.group(3), right, m.group(5));
            if (on == null) {
                on = keyJoinCondition(c, right, m.group(5), left, m.group(3));
            }
            if (on == null) {
                continue;
            }
            out.append(sql, done, m.start()).append(m.group(1)).append(left)
                    .append(m.group(3) != null ? " " + m.group(3) : "").append(" JOIN ").append(right)
                    .append(m.group(5) != null ? " " + m.group(5) : "").append(" ON ").append(on);
            done = m.end();
        }
        return out.append(sql.substring(done)).toString();
    }

    /** The join condition of a foreign key of table f referencing table p, or null. */
    private static String keyJoinCondition(Connection c, String f, String fAlias, String p, String pAlias)
            throws SQLException {
        PreparedStatement s = c.prepareStatement("SELECT FK.CONSTRAINT_NAME, FK.COLUMN_NAME, PK.COLUMN_NAME"
                + " FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE FK"
                + " ON FK.CONSTRAINT_SCHEMA = R.CONSTRAINT_SCHEMA AND FK.CONSTRAINT_NAME = R.CONSTRAINT_NAME"
                + " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE PK ON PK.CONSTRAINT_SCHEMA = R.UNIQUE_CONSTRAINT_SCHEMA"
                + " AND PK.CONSTRAINT_NAME = R.UNIQUE_CONSTRAINT_NAME AND PK.ORDINAL_POSITION = FK.POSITION_IN_UNIQUE_CONSTRAINT"
                + " WHERE LOWER(FK.TABLE_NAME) = LOWER(?) AND LOWER(PK.TABLE_NAME) = LOWER(?)"
                + " ORDER BY FK.CONSTRAINT_NAME, FK.ORDINAL_POSITION");
        try {
            s.setString(1, unqualified(f));
            s.setString(2, unqualified(p));
            ResultSet rs = s.executeQuery();
            StringBuilder on = new StringBuilder();
            String key = null;
            while (rs.next()) {
                if (key != null && !key.equals(rs.getString(1))) {
                    break;
                }
                key = rs.getString(1);
                on.append(on.length() == 0 ? "" : " AND ").append(fAlias != null ? fAlias : f).append(".\"")
                        .append(rs.getString(2)).append("\" = ").append(pAlias != null ? pAlias : p).append(".\"")
                        .append(rs.getString(3)).append('"');
            }
            return key == null ? null : on.toString();
        } finally {
            s.close();
        }
    }

    private static String unqualified(String name) {
        name = name.substring(name.lastIndexOf('.') + 1).trim();
        return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    /**
     * The SELECT for the connection loop: each inserted value, with the loop variable standing
     * for the session, named after its column of the temporary table.
     */
    private static String connectionLoop(String variable, String columns, String values) {
        List<String> names = new ArrayList<String>();
        splitArguments(tokenize("(" + columns + ")"), 0, names);
        List<String> t = tokenize("(" + values + ")");
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i).equalsIgnoreCase(variable) && !is(t, previousWord(t, i), ".")) {
                t.set(i, "S.SESSION_ID");
            }
        }
        List<String> exprs = new ArrayList<String>();
        splitArguments(t, 0, exprs);
        StringBuilder select = new StringBuilder("SELECT ");
        for (int i = 0; i < exprs.size(); i++) {
            String name = i < names.size() ? tokenize(names.get(i).trim()).get(0) : "c" + i;
            select.append(i == 0 ? "" : ", ").append(exprs.get(i).trim()).append(" AS ").append(name);
        }
        return select.append(" FROM INFORMATION_SCHEMA.SESSIONS S WHERE S.SESSION_ID <> SESSION_ID()"
                + " ORDER BY S.SESSION_ID").toString();
    }

    /** An unquoted user name is kept in upper case, as H2 reads the user at connect. */
    private static String userName(String name) {
        return name.startsWith("\"") ? name.substring(1, name.length() - 1).toUpperCase(Locale.ENGLISH)
                : name.toUpperCase(Locale.ENGLISH);
    }

    private static String literal(String value) {
        if (value.startsWith("'")) {
            return value;
        }
        if (value.startsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return "'" + value.replace("'", "''") + "'";
    }

    // ---------------------------------------------------------------- expressions

    /** A token: a word, a quoted string or identifier, a single other character, or blanks. */
    private static List<String> tokenize(String sql) {
        List<String> tokens = new ArrayList<String>();
        int i = 0;
        int n = sql.length();
        while (i < n) {
            char ch = sql.charAt(i);
            int start = i;
            if (ch == '\'' || ch == '"' || ch == '[') {
                char close = ch == '[' ? ']' : ch;
                i++;
                while (i < n) {
                    if (sql.charAt(i) == close) {
                        if (close != ']' && i + 1 < n && sql.charAt(i + 1) == close) {
                            i += 2;
                            continue;
                        }
                        i++;
                        break;
                    }
                    i++;
                }
            } else if (Character.isLetterOrDigit(ch) || ch == '_' || ch == '@' || ch == '#' || ch == '$') {
                while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || "_@#$".indexOf(sql.charAt(i)) != -1)) {
                    i++;
                }
            } else if (Character.isWhitespace(ch)) {
                while (i < n && Character.isWhitespace(sql.charAt(i))) {
                    i++;
                }
            } else if (ch == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
                while (i < n && sql.charAt(i) != '\n') {
                    i++;
                }
            } else if (ch == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
                int end = sql.indexOf("*/", i + 2);
                i = end == -1 ? n : end + 2;
            } else {
                i++;
            }
            tokens.add(sql.substring(start, i));
        }
        return tokens;
    }

    private static boolean is(List<String> tokens, int i, String word) {
        return i >= 0 && i < tokens.size() && tokens.get(i).equalsIgnoreCase(word);
    }

    private static int nextWord(List<String> tokens, int i) {
        i++;
        while (i < tokens.size() && tokens.get(i).trim().length() == 0) {
            i++;
        }
        return i;
    }

    private static int previousWord(List<String> tokens, int i) {
        i--;
        while (i >= 0 && tokens.get(i).trim().length() == 0) {
            i--;
        }
        return i;
    }

    static String rewriteExpressions(String sql) {
        List<String> t = tokenize(sql);

        // IF ... ENDIF expressions: an IF is an expression when an ENDIF closes it. "END IF"
        // closes a statement IF, which is left alone.
        List<Integer> open = new ArrayList<Integer>();
        for (int i = 0; i < t.size(); i++) {
            if (is(t, i, "IF")) {
                if (is(t, previousWord(t, i), "END")) {
                    if (!open.isEmpty()) {
                        open.remove(open.size() - 1);
                    }
                } else if (!DDL_OBJECTS.contains(previousWord(t, i) < 0 ? ""
                        : t.get(previousWord(t, i)).toUpperCase(Locale.ENGLISH))) {
                    // Not the IF [NOT] EXISTS of a DDL statement.
                    open.add(i);
                }
            } else if (is(t, i, "ENDIF") && !open.isEmpty()) {
                int start = open.remove(open.size() - 1);
                t.set(start, "CASE WHEN");
                t.set(i, "END");
                for (int j = start + 1; j < i; j++) {
                    if (is(t, j, "ELSEIF")) {
                        t.set(j, "WHEN");
                    }
                }
            }
        }

        // CURRENT USER and friends.
        for (int i = 0; i < t.size(); i++) {
            if (is(t, i, "CURRENT")) {
                int next = nextWord(t, i);
                if (is(t, next, "USER") || is(t, next, "DATE") || is(t, next, "TIME")
                        || is(t, next, "TIMESTAMP")) {
                    t.set(i, "CURRENT_" + t.get(next).toUpperCase(Locale.ENGLISH));
                    clear(t, i + 1, next);
                }
            }
        }

        // Global variables H2 lacks.
        for (int i = 0; i < t.size(); i++) {
            if (is(t, i, "@@servername")) {
                t.set(i, "PROPERTY('Name')");
            } else if (is(t, i, "@@version")) {
                t.set(i, "PROPERTY('ProductVersion')");
            }
        }

        // Type names and AUTOINCREMENT defaults.
        for (int i = 0; i < t.size(); i++) {
            int next = nextWord(t, i);
            if (is(t, i, "LONG") && (is(t, next, "VARCHAR") || is(t, next, "NVARCHAR")
                    || is(t, next, "BINARY") || is(t, next, "VARBIT"))) {
                t.set(i, is(t, next, "BINARY") ? "BLOB" : is(t, next, "NVARCHAR") ? "NCLOB" : "CLOB");
                clear(t, i + 1, next);
            } else if (is(t, i, "UNSIGNED") && (is(t, next, "INT") || is(t, next, "INTEGER")
                    || is(t, next, "SMALLINT") || is(t, next, "BIGINT") || is(t, next, "TINYINT"))) {
                t.set(i, is(t, next, "BIGINT") ? "NUMERIC(20)" : is(t, next, "SMALLINT") ? "INTEGER"
                        : is(t, next, "TINYINT") ? "SMALLINT" : "BIGINT");
                clear(t, i + 1, next);
            } else if (is(t, i, "DEFAULT") && is(t, next, "AUTOINCREMENT")) {
                t.set(i, "IDENTITY");
                clear(t, i + 1, next);
            }
        }

        // Schemas (owners) are kept in upper case, and H2 compares their names with case: the
        // first part of a qualified name is put in upper case. Other names compare without case.
        for (int i = 0; i + 1 < t.size(); i++) {
            String tok = t.get(i);
            if (t.get(i + 1).equals(".") && !(i > 0 && t.get(i - 1).equals("."))
                    && (tok.startsWith("\"") || Character.isLetter(tok.charAt(0)) || tok.charAt(0) == '_')) {
                t.set(i, tok.toUpperCase(Locale.ENGLISH));
            }
        }

        substituteSelectListAliases(t);

        StringBuilder out = new StringBuilder();
        for (int i = 0; i < t.size(); i++) {
            if (is(t, i, "IFNULL") && is(t, nextWord(t, i), "(")) {
                int paren = nextWord(t, i);
                List<String> args = new ArrayList<String>();
                int end = splitArguments(t, paren, args);
                if (end != -1 && args.size() == 3) {
                    out.append("(CASE WHEN (").append(rewriteExpressions(args.get(0)))
                            .append(") IS NULL THEN (").append(rewriteExpressions(args.get(1)))
                            .append(") ELSE (").append(rewriteExpressions(args.get(2))).append(") END)");
                    i = end;
                    continue;
                }
            }
            if (is(t, i, "LIST") && is(t, nextWord(t, i), "(")) {
                List<String> args = new ArrayList<String>();
                int end = splitArguments(t, nextWord(t, i), args);
                if (end != -1 && (args.size() == 1 || args.size() == 2)) {
                    String last = args.get(args.size() - 1);
                    String order = null;
                    Matcher m = ORDER_BY.matcher(last);
                    if (m.find()) {
                        order = last.substring(m.end());
                        args.set(args.size() - 1, last.substring(0, m.start()));
                    }
                    out.append("LISTAGG(").append(rewriteExpressions(args.get(0))).append(", ")
                            .append(args.size() == 2 ? rewriteExpressions(args.get(1)) : "','").append(")");
                    if (order != null) {
                        out.append(" WITHIN GROUP (ORDER BY ").append(rewriteExpressions(order)).append(")");
                    }
                    i = end;
                    continue;
                }
            }
            out.append(t.get(i));
        }
        return out.toString();
    }

    /**
     * The server lets an expression refer to a name given earlier in the select list
     * (<tt>SELECT x + 1 AS a, a * 2</tt>); H2 does not, so later uses of such a name, outside
     * the ORDER BY, get the named expression in parentheses.
     */
    private static void substituteSelectListAliases(List<String> t) {
        int start = 0;
        while (start < t.size() && t.get(start).trim().length() == 0) {
            start++;
        }
        if (!is(t, start, "SELECT")) {
            return;
        }
        java.util.Map<String, String> aliases = new java.util.HashMap<String, String>();
        java.util.Map<String, Integer> definedAt = new java.util.HashMap<String, Integer>();
        int depth = 0;
        int itemStart = start + 1;
        boolean inSelectList = true;
        boolean inOrderBy = false;
        for (int i = start + 1; i < t.size(); i++) {
            String tok = t.get(i);
            if (tok.equals("(")) {
                depth++;
            } else if (tok.equals(")")) {
                depth--;
            } else if (depth == 0 && (is(t, i, "FROM") || is(t, i, "INTO"))) {
                inSelectList = false;
            } else if (depth == 0 && is(t, i, "ORDER") && is(t, nextWord(t, i), "BY")) {
                inOrderBy = true;
            } else if (depth == 0 && inSelectList && tok.equals(",")) {
                itemStart = i + 1;
            } else if (depth == 0 && inSelectList && is(t, i, "AS")) {
                int name = nextWord(t, i);
                if (name < t.size() && Character.isLetter(t.get(name).charAt(0))) {
                    StringBuilder expr = new StringBuilder();
                    for (int j = itemStart; j < i; j++) {
                        expr.append(t.get(j));
                    }
                    String key = t.get(name).toUpperCase(Locale.ENGLISH);
                    aliases.put(key, expr.toString().trim());
                    definedAt.put(key, name);
                    i = name;
                    continue;
                }
            }
            String key = tok.toUpperCase(Locale.ENGLISH);
            if (!inOrderBy && aliases.containsKey(key) && definedAt.get(key) < i
                    && !is(t, previousWord(t, i), ".") && !is(t, previousWord(t, i), "AS")
                    && !is(t, nextWord(t, i), ".") && !is(t, nextWord(t, i), "(")) {
                t.set(i, "(" + aliases.get(key) + ")");
            }
        }
    }

    private static void clear(List<String> t, int from, int to) {
        for (int j = from; j <= to; j++) {
            t.set(j, "");
        }
    }

    /**
     * Collects the comma-separated arguments of the parenthesis at index open, and returns the
     * index of its closing parenthesis, or -1 if there is none.
     */
    private static int splitArguments(List<String> t, int open, List<String> args) {
        int depth = 0;
        StringBuilder arg = new StringBuilder();
        for (int i = open; i < t.size(); i++) {
            String tok = t.get(i);
            if (tok.equals("(")) {
                if (depth++ == 0) {
                    continue;
                }
            } else if (tok.equals(")")) {
                if (--depth == 0) {
                    args.add(arg.toString());
                    return i;
                }
            } else if (tok.equals(",") && depth == 1) {
                args.add(arg.toString());
                arg.setLength(0);
                continue;
            }
            arg.append(tok);
        }
        return -1;
    }
}
