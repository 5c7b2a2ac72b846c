/*
 * Turns one SQL statement into a text plan: each ulplan call makes a new planner, plan() tokenizes
 * the whole text, and a recursive-descent parser handles SELECT, INSERT, UPDATE or DELETE,
 * building a graph of Obj, Arr and Null nodes from tables and columns it queries from SYS.SYSTAB
 * and SYS.SYSCOLUMN. Nodes are shared, not copied: one ColumnUse per column of a Use, one
 * ExprHostInput per host variable, and one cached search per condition and outcome triple, so
 * write() prints each node once and later as a reference. A SELECT list is skipped at first and
 * parsed after FROM and WHERE, when its columns can be resolved.
 */
package com.sybase.jdbc3.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stands in for the server's UltraLite planner, the function
 * <tt>ulplan(sql_text [, input count, input domains..., output domains...])</tt> that the
 * UltraLite code generator (com.sybase.asa.ultralite.automata.Statement) calls for the plan of a
 * statement. A host variable's domain comes packed as <tt>length &lt;&lt; 16 | domain_id</tt>, with
 * 0x8000 when it is nullable.
 * <p>
 * The plan is text: the generator's automata objects with their init arguments, in the notation
 * com.sybase.asa.ultralite.Parser reads: <tt>(Class args...)</tt>, <tt>5i</tt>, <tt>"text"</tt>,
 * <tt>true</tt>, <tt>NULL Class</tt>, <tt>[Class n elements...]</tt>, and <tt>#k</tt> for the
 * k-th object written. Tables and columns come from the catalog of the database it runs in.
 * <p>
 * It plans simple statements: SELECT of columns or * from one table or several (',' or JOIN ...
 * ON), scanned in nested loops, with a WHERE of comparisons joined by AND, OR and NOT; INSERT ...
 * [(columns)] VALUES (...); UPDATE ... SET ... [WHERE ...]; DELETE FROM ... [WHERE ...]. Operands
 * are columns, constants and host variables (? or :name); a constant or host variable takes the
 * domain of the column it is compared with or written to. Anything else is an SQL error.
 */
public class StandInPlanner {

    public static String ulplan(Connection c, String sql, Integer... hostDomains) throws SQLException {
        return new StandInPlanner(c, sql, hostDomains).plan();
    }

    // ---------------------------------------------------------------- the plan's objects

    /** An object of the plan: its automata class and its init arguments. */
    private static final class Obj {
        final String cls;
        final List<Object> args = new ArrayList<Object>();

        Obj(String cls, Object... args) {
            this.cls = cls;
            set(args);
        }

        Obj set(Object... a) {
            args.clear();
            args.addAll(Arrays.asList(a));
            return this;
        }
    }

    /** An array of the plan. */
    private static final class Arr {
        final String cls;
        final List<?> items;

        Arr(String cls, List<?> items) {
            this.cls = cls;
            this.items = items;
        }
    }

    /** A null of the plan, typed for the parser. */
    private static final class Null {
        final String cls;

        Null(String cls) {
            this.cls = cls;
        }
    }

    private static final Null NO_SEARCH = new Null("Search");
    private static final Null NO_EXPR = new Null("Expr");
    private static final Arr NO_EXPRS = new Arr("Expr", new ArrayList<Object>());

    /** Writes v; an object written before is written as a reference to its number. */
    private static void write(StringBuilder out, Object v, Map<Obj, Integer> numbers) {
        if (v instanceof Obj) {
            Obj o = (Obj) v;
            Integer k = numbers.get(o);
            if (k != null) {
                out.append('#').append(k);
                return;
            }
            numbers.put(o, numbers.size());
            out.append('(').append(o.cls);
            for (Object a : o.args) {
                out.append(' ');
                write(out, a, numbers);
            }
            out.append(')');
        } else if (v instanceof Arr) {
            Arr a = (Arr) v;
            out.append('[').append(a.cls).append(' ').append(a.items.size());
            for (Object item : a.items) {
                out.append(' ');
                write(out, item, numbers);
            }
            out.append(']');
        } else if (v instanceof Null) {
            out.append("NULL ").append(((Null) v).cls);
        } else if (v instanceof Integer) {
            out.append(v).append('i');
        } else if (v instanceof Boolean) {
            out.append(v);
        } else {
            out.append('"');
            String s = (String) v;
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch == '"' || ch == '\\') {
                    out.append('\\').append(ch);
                } else if (ch == '\n') {
                    out.append("\\n");
                } else if (ch == '\r') {
                    out.append("\\r");
                } else {
                    out.append(ch);
                }
            }
            out.append('"');
        }
    }

    private static Obj domain(int id, int length, int scale) {
        return new Obj("DomainUse", id, length, scale);
    }

    // ---------------------------------------------------------------- the statement's tables

    private static final class Col {
        int id;
        String name;
        int domain, width, scale;
        boolean nullable;
    }

    /** A use of a table in the statement. */
    private final class Use {
        final String name;
        final String alias;
        final List<Col> cols = new ArrayList<Col>();
        final Map<Col, Obj> columnUses = new LinkedHashMap<Col, Obj>();
        final Obj tableUse;

        Use(String owner, String name, String alias) throws SQLException {
            this.alias = alias;
            Integer id = null;
            String found = null;
            PreparedStatement ps = _c.prepareStatement("SELECT T.table_id, T.table_name FROM SYS.SYSTAB T"
                    + " JOIN SYS.SYSUSER U ON U.user_id = T.creator WHERE LOWER(T.table_name) = LOWER(?)"
                    + " AND T.creator NOT IN (0, 4) AND (T.creator <> 3 OR T.table_name NOT IN"
                    + " (SELECT name FROM DBO.excludeobject)) AND (CAST(? AS VARCHAR) IS NULL OR LOWER(U.user_name) = LOWER(?))"
                    + " ORDER BY CASE WHEN U.user_name = CURRENT_USER THEN 0 ELSE 1 END");
            try {
                ps.setString(1, name);
                ps.setString(2, owner);
                ps.setString(3, owner);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    id = rs.getInt(1);
                    found = rs.getString(2);
                }
            } finally {
                ps.close();
            }
            if (id == null) {
                throw error("Table '" + name + "' not found");
            }
            this.name = found;
            ps = _c.prepareStatement("SELECT column_id, column_name, domain_id, width, scale, nulls"
                    + " FROM SYS.SYSCOLUMN WHERE table_id = ? ORDER BY column_id");
            try {
                ps.setInt(1, id);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    Col col = new Col();
                    col.id = rs.getInt(1);
                    col.name = rs.getString(2);
                    col.domain = rs.getInt(3);
                    col.width = rs.getInt(4);
                    col.scale = rs.getInt(5);
                    col.nullable = "Y".equals(rs.getString(6));
                    cols.add(col);
                }
            } finally {
                ps.close();
            }
            // the generator makes index 0 of the primary key, or of a table with no index at all;
            // else the table is scanned on its first index
            int index = 0;
            if (StandInServer.queryString(_c, "SELECT COUNT(*) FROM SYS.SYSCOLUMN WHERE table_id = " + id
                    + " AND pkey = 'Y'").equals("0")) {
                String first = StandInServer.queryString(_c, "SELECT MIN(index_id) FROM SYS.SYSINDEX WHERE table_id = " + id);
                if (first != null) {
                    index = Integer.parseInt(first);
                }
            }
            tableUse = new Obj("TableUse", id, new Null("String"), false, index, false,
                    new Arr("ColumnUse", new ArrayList<Object>()));
        }

        Col column(String name) {
            for (Col col : cols) {
                if (col.name.equalsIgnoreCase(name)) {
                    return col;
                }
            }
            return null;
        }

        /** The column's use, written or read; one per column. */
        Obj columnUse(Col col, Object write) {
            Obj use = columnUses.get(col);
            if (use == null) {
                use = new Obj("ColumnUse", tableUse, col.id, NO_EXPR);
                columnUses.put(col, use);
                tableUse.args.set(5, new Arr("ColumnUse", new ArrayList<Obj>(columnUses.values())));
            }
            if (write != null) {
                use.args.set(2, write);
            }
            return use;
        }

        Obj expr(Col col) {
            return new Obj("ExprColumn", columnUse(col, null), col.nullable, domain(col.domain, col.width, col.scale));
        }
    }

    // ---------------------------------------------------------------- operands and conditions

    /** A column, constant or host variable as written; made an expression once its domain is known. */
    private static final class Operand {
        Use use;
        Col col;
        String constant;        // the text of a constant
        boolean string;         // the constant is a string
        int host = -1;          // the number of a host variable
        String hostName;
    }

    private static final class Cond {
        String op;              // a comparison operator, AND, OR or NOT
        Operand left, right;
        Cond a, b;
    }

    private final Connection _c;
    private final String _sql;
    private final Integer[] _domains;
    private final List<String> _t = new ArrayList<String>();
    private int _p;
    private int _hostCount;
    private final List<Use> _uses = new ArrayList<Use>();
    private final List<Cond> _joinConditions = new ArrayList<Cond>();
    /** The host variables' expressions by number, the order the cursor lists them in. */
    private final Map<Integer, Obj> _hosts = new TreeMap<Integer, Obj>();

    private StandInPlanner(Connection c, String sql, Integer[] domains) {
        _c = c;
        _sql = sql;
        _domains = domains;
    }

    private SQLException error(String message) {
        return new SQLException("[Stand-in server] ulplan: " + message + " in: " + _sql, "42000", -131);
    }

    private void tokenize() throws SQLException {
        String s = _sql;
        int i = 0;
        while (i < s.length()) {
            char ch = s.charAt(i);
            int start = i;
            if (Character.isWhitespace(ch)) {
                i++;
                continue;
            } else if (ch == '\'' || ch == '"') {
                i++;
                while (true) {
                    if (i >= s.length()) {
                        throw error("unterminated quote");
                    }
                    if (s.charAt(i) == ch) {
                        if (i + 1 < s.length() && s.charAt(i + 1) == ch) {
                            i += 2;
                            continue;
                        }
                        i++;
                        break;
                    }
                    i++;
                }
            } else if (Character.isLetterOrDigit(ch) || ch == '_' || ch == ':' || ch == '.' && i + 1 < s.length()
                    && Character.isDigit(s.charAt(i + 1))) {
                i++;
                while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '$'
                        || s.charAt(i) == '.' && Character.isDigit(ch))) {
                    i++;
                }
            } else if ((ch == '<' || ch == '>' || ch == '!') && i + 1 < s.length()
                    && "=>".indexOf(s.charAt(i + 1)) != -1 && !(ch == '>' && s.charAt(i + 1) == '>')) {
                i += 2;
            } else {
                i++;
            }
            _t.add(s.substring(start, i));
        }
    }

    private String peek() {
        return _p < _t.size() ? _t.get(_p) : "";
    }

    private boolean accept(String word) {
        if (peek().equalsIgnoreCase(word)) {
            _p++;
            return true;
        }
        return false;
    }

    private void expect(String word) throws SQLException {
        if (!accept(word)) {
            throw error("'" + word + "' expected at '" + peek() + "'");
        }
    }

    private static final List<String> KEYWORDS = Arrays.asList("SELECT", "FROM", "WHERE", "JOIN", "INNER", "ON", "AND",
            "OR", "NOT", "ORDER", "GROUP", "HAVING", "UNION", "SET", "VALUES", "INTO", "KEY", "NATURAL", "LEFT", "RIGHT",
            "FULL", "CROSS", "AS", "IS", "NULL", "LIKE", "IN", "BETWEEN", "EXISTS", "FOR");

    private String name() throws SQLException {
        String tok = peek();
        if (tok.startsWith("\"")) {
            _p++;
            return tok.substring(1, tok.length() - 1).replace("\"\"", "\"");
        }
        if (tok.length() == 0 || !(Character.isLetter(tok.charAt(0)) || tok.charAt(0) == '_')
                || KEYWORDS.contains(tok.toUpperCase(Locale.ENGLISH))) {
            throw error("name expected at '" + tok + "'");
        }
        _p++;
        return tok;
    }

    private boolean isName() {
        String tok = peek();
        return tok.startsWith("\"") || tok.length() > 0 && (Character.isLetter(tok.charAt(0)) || tok.charAt(0) == '_')
                && !KEYWORDS.contains(tok.toUpperCase(Locale.ENGLISH));
    }

    /** [owner.]table [[AS] alias] */
    private Use table() throws SQLException {
        String owner = null;
        String name = name();
        if (accept(".")) {
            owner = name;
            name = name();
        }
        String alias = null;
        if (accept("AS") || isName()) {
            alias = name();
        }
        Use use = new Use(owner, name, alias);
        _uses.add(use);
        return use;
    }

    private Operand operand() throws SQLException {
        Operand o = new Operand();
        String tok = peek();
        if (tok.equals("?") || tok.startsWith(":") && tok.length() > 1) {
            _p++;
            o.host = _hostCount++;
            o.hostName = tok.equals("?") ? null : tok.substring(1);
        } else if (tok.startsWith("'")) {
            _p++;
            o.constant = tok.substring(1, tok.length() - 1).replace("''", "'");
            o.string = true;
        } else if (tok.equals("-") || tok.equals("+") || tok.length() > 0 && (Character.isDigit(tok.charAt(0))
                || tok.charAt(0) == '.')) {
            _p++;
            String sign = "";
            if (tok.equals("-") || tok.equals("+")) {
                sign = tok.equals("-") ? "-" : "";
                tok = peek();
                _p++;
            }
            if (!tok.matches("\\d*\\.?\\d+|\\d+\\.")) {
                throw error("number expected at '" + tok + "'");
            }
            o.constant = sign + tok;
        } else {
            String first = name();
            String second = null;
            if (accept(".")) {
                second = name();
            }
            for (Use use : _uses) {
                if (second == null) {
                    Col col = use.column(first);
                    if (col != null) {
                        if (o.col != null) {
                            throw error("column '" + first + "' is ambiguous");
                        }
                        o.use = use;
                        o.col = col;
                    }
                } else if (first.equalsIgnoreCase(use.alias != null ? use.alias : use.name)) {
                    o.use = use;
                    o.col = use.column(second);
                }
            }
            if (o.col == null) {
                throw error("column '" + (second == null ? first : first + "." + second) + "' not found");
            }
        }
        return o;
    }

    private Cond condition() throws SQLException {
        Cond c = conjunction();
        while (accept("OR")) {
            Cond or = new Cond();
            or.op = "OR";
            or.a = c;
            or.b = conjunction();
            c = or;
        }
        return c;
    }

    private Cond conjunction() throws SQLException {
        Cond c = negation();
        while (accept("AND")) {
            Cond and = new Cond();
            and.op = "AND";
            and.a = c;
            and.b = negation();
            c = and;
        }
        return c;
    }

    private Cond negation() throws SQLException {
        if (accept("NOT")) {
            Cond not = new Cond();
            not.op = "NOT";
            not.a = negation();
            return not;
        }
        if (accept("(")) {
            Cond c = condition();
            expect(")");
            return c;
        }
        Cond c = new Cond();
        c.left = operand();
        String op = peek();
        if (!Arrays.asList("=", "<>", "!=", "<", ">", "<=", ">=").contains(op)) {
            throw error("comparison expected at '" + op + "'");
        }
        _p++;
        c.op = op.equals("!=") ? "<>" : op;
        c.right = operand();
        return c;
    }

    /**
     * The expression of an operand; a constant or host variable takes the domain given. A host
     * variable is read once, by the cursor's host expression, and referred to where it is used.
     */
    private Obj expr(Operand o, Obj domain) throws SQLException {
        if (o.col != null) {
            return o.use.expr(o.col);
        }
        if (o.host >= 0) {
            boolean nullable = true;
            int packed = hostDomain(o.host);
            if (packed != -1) {
                nullable = (packed & 0x8000) != 0;
                if (domain == null) {
                    domain = domain(packed & 0x7fff, packed >>> 16, 0);
                }
            }
            if (domain == null) {
                domain = domain(9, 32767, 0);
            }
            if (!_hosts.containsKey(o.host)) {
                _hosts.put(o.host, new Obj("ExprHostInput", false, o.host,
                        o.hostName != null ? o.hostName : "host" + o.host, nullable, false, false, domain));
            }
            return new Obj("ExprHostInputRef", o.host, nullable, false, false, domain);
        }
        if (domain == null) {
            domain = o.string ? domain(9, o.constant.length(), 0)
                    : o.constant.indexOf('.') == -1 ? domain(2, 10, 0)
                    : domain(3, o.constant.replace(".", "").replace("-", "").length(),
                            o.constant.length() - o.constant.indexOf('.') - 1);
        }
        return new Obj("ExprConstant", o.constant, domain);
    }

    /** The packed domain of input host variable n, or -1 when the caller gave none. */
    private int hostDomain(int n) {
        if (_domains == null || _domains.length == 0 || n >= _domains[0]) {
            return -1;
        }
        return _domains[n + 1];
    }

    private static Obj domainOf(Operand o) {
        return o.col == null ? null : domain(o.col.domain, o.col.width, o.col.scale);
    }

    private static final Map<String, String> REVERSED = new LinkedHashMap<String, String>();
    static {
        String[] pairs = { "=", "<>", "<", ">=", ">", "<=" };
        for (int i = 0; i < pairs.length; i += 2) {
            REVERSED.put(pairs[i], pairs[i + 1]);
            REVERSED.put(pairs[i + 1], pairs[i]);
        }
    }

    /**
     * The searches that test c: on to yes when it holds, no when it does not, unknown when it is
     * unknown.
     */
    private Obj search(Cond c, Obj yes, Obj no, Obj unknown) throws SQLException {
        if (yes == no && no == unknown) {
            return yes;
        }
        for (Object[] made : _searches) {
            if (made[0] == c && made[1] == yes && made[2] == no && made[3] == unknown) {
                return (Obj) made[4];
            }
        }
        Obj s = newSearch(c, yes, no, unknown);
        _searches.add(new Object[] { c, yes, no, unknown, s });
        return s;
    }

    /** The searches made for a condition and its three ways on, so that each is made once. */
    private final List<Object[]> _searches = new ArrayList<Object[]>();

    private Obj newSearch(Cond c, Obj yes, Obj no, Obj unknown) throws SQLException {
        if (c.op.equals("AND")) {
            return search(c.a, search(c.b, yes, no, unknown), no, search(c.b, unknown, no, unknown));
        }
        if (c.op.equals("OR")) {
            return search(c.a, yes, search(c.b, yes, no, unknown), search(c.b, yes, unknown, unknown));
        }
        if (c.op.equals("NOT")) {
            return search(c.a, no, yes, unknown);
        }
        Obj left = expr(c.left, domainOf(c.right));
        Obj right = expr(c.right, domainOf(c.left));
        String reversed = REVERSED.get(c.op);
        return new Obj("SearchCompare", c.op, reversed, reversed, left, right, no, unknown, yes);
    }

    // ---------------------------------------------------------------- statements

    private String plan() throws SQLException {
        tokenize();
        Obj cursor;
        if (accept("SELECT")) {
            cursor = select();
        } else if (accept("INSERT")) {
            cursor = insert();
        } else if (accept("UPDATE")) {
            cursor = update();
        } else if (accept("DELETE")) {
            cursor = delete();
        } else {
            throw error("statement not supported");
        }
        if (_p < _t.size() && !peek().equals(";")) {
            throw error("not supported: '" + peek() + "'");
        }
        StringBuilder out = new StringBuilder();
        write(out, cursor, new IdentityHashMap<Obj, Integer>());
        return out.toString();
    }

    /** The searches of a nested-loop scan over the tables, accepting the rows where c holds. */
    private Obj scan(Cond c, Obj accept) throws SQLException {
        int n = _uses.size();
        Obj[] next = new Obj[n];
        for (int i = 0; i < n; i++) {
            next[i] = new Obj("SearchNext");
        }
        Obj last = next[n - 1];
        accept.set(NO_SEARCH, NO_SEARCH, last);
        Obj test = c == null ? accept : search(c, accept, last, last);
        for (int i = 0; i < n; i++) {
            Object success = i + 1 < n ? new Obj("SearchStart", next[i + 1], NO_SEARCH, NO_SEARCH, next[i + 1]) : test;
            next[i].set(_uses.get(i).tableUse, i == 0 ? NO_SEARCH : next[i - 1], NO_SEARCH, success);
        }
        return new Obj("SearchStart", next[0], NO_SEARCH, NO_SEARCH, next[0]);
    }

    private Obj query(List<Obj> requests, Obj start) {
        List<Obj> tableUses = new ArrayList<Obj>();
        for (Use use : _uses) {
            tableUses.add(use.tableUse);
        }
        return new Obj("Query", false, false, false, false, false, false, new Arr("TableUse", tableUses), NO_EXPRS,
                NO_EXPRS, NO_EXPR, NO_EXPR, new Arr("Expr", requests), NO_EXPR, start,
                new Arr("Query", new ArrayList<Object>()));
    }

    private Obj cursor(String type, boolean readOnly, Obj query, Object oneTable, List<Obj> fetch) {
        return new Obj("Cursor", type, readOnly, new Arr("Expr", new ArrayList<Obj>(_hosts.values())),
                new Arr("Query", Arrays.asList(query)), query, oneTable, new Arr("Expr", fetch), NO_EXPRS);
    }

    private Obj select() throws SQLException {
        accept("ALL");
        int items = _p;
        // the select list is read once the tables are known
        int depth = 0;
        while (_p < _t.size() && !(depth == 0 && peek().equalsIgnoreCase("FROM"))) {
            depth += peek().equals("(") ? 1 : peek().equals(")") ? -1 : 0;
            _p++;
        }
        expect("FROM");
        table();
        while (true) {
            if (accept(",")) {
                table();
            } else if (accept("JOIN") || accept("INNER") && accept("JOIN")) {
                table();
                if (!accept("ON")) {
                    throw error("only joins with ON are supported");
                }
                _joinConditions.add(condition());
            } else {
                break;
            }
        }
        Cond where = null;
        for (Cond on : _joinConditions) {
            where = and(where, on);
        }
        if (accept("WHERE")) {
            where = and(where, condition());
        }
        int end = _p;
        _p = items;
        List<Obj> requests = new ArrayList<Obj>();
        List<Obj> fetch = new ArrayList<Obj>();
        List<Operand> columns = new ArrayList<Operand>();
        if (accept("*")) {
            for (Use use : _uses) {
                for (Col col : use.cols) {
                    Operand o = new Operand();
                    o.use = use;
                    o.col = col;
                    columns.add(o);
                }
            }
        } else {
            do {
                Operand o = operand();
                if (o.col == null) {
                    throw error("only columns are supported in the select list");
                }
                if (accept("AS") || isName()) {
                    name();
                }
                columns.add(o);
            } while (accept(","));
        }
        if (!peek().equalsIgnoreCase("FROM")) {
            throw error("not supported: '" + peek() + "'");
        }
        _p = end;
        for (Operand o : columns) {
            Obj request = o.use.expr(o.col);
            requests.add(request);
            fetch.add(new Obj("ExprHostOutput", fetch.size(), o.col.name, new Arr("Expr", Arrays.asList(request)),
                    o.col.nullable, false, false, domain(o.col.domain, o.col.width, o.col.scale)));
        }
        Obj start = scan(where, new Obj("SearchAccept"));
        Obj query = query(requests, start);
        return cursor("select", true, query, _uses.size() == 1 ? _uses.get(0).tableUse : new Null("TableUse"), fetch);
    }

    private static Cond and(Cond a, Cond b) {
        if (a == null) {
            return b;
        }
        Cond and = new Cond();
        and.op = "AND";
        and.a = a;
        and.b = b;
        return and;
    }

    private Obj insert() throws SQLException {
        expect("INTO");
        Use use = table();
        List<Col> cols = new ArrayList<Col>();
        if (accept("(")) {
            do {
                String name = name();
                Col col = use.column(name);
                if (col == null) {
                    throw error("column '" + name + "' not found");
                }
                cols.add(col);
            } while (accept(","));
            expect(")");
        } else {
            cols.addAll(use.cols);
        }
        if (!accept("VALUES")) {
            throw error("only INSERT ... VALUES is supported");
        }
        expect("(");
        List<Operand> values = new ArrayList<Operand>();
        do {
            values.add(operand());
        } while (accept(","));
        expect(")");
        if (values.size() != cols.size()) {
            throw error("wrong number of values");
        }
        for (int i = 0; i < cols.size(); i++) {
            Col col = cols.get(i);
            use.columnUse(col, expr(values.get(i), domain(col.domain, col.width, col.scale)));
        }
        Obj start = new Obj("SearchStart", new Null("SearchNext"), NO_SEARCH, NO_SEARCH,
                new Obj("SearchAccept", NO_SEARCH, NO_SEARCH, NO_SEARCH));
        return cursor("insert values", false, query(new ArrayList<Obj>(), start), use.tableUse, new ArrayList<Obj>());
    }

    private Obj update() throws SQLException {
        Use use = table();
        expect("SET");
        do {
            String name = name();
            Col col = use.column(name);
            if (col == null) {
                throw error("column '" + name + "' not found");
            }
            expect("=");
            use.columnUse(col, expr(operand(), domain(col.domain, col.width, col.scale)));
        } while (accept(","));
        Cond where = accept("WHERE") ? condition() : null;
        Obj start = scan(where, new Obj("SearchAccept"));
        return cursor("update", false, query(new ArrayList<Obj>(), start), use.tableUse, new ArrayList<Obj>());
    }

    private Obj delete() throws SQLException {
        accept("FROM");
        Use use = table();
        Cond where = accept("WHERE") ? condition() : null;
        Obj start = scan(where, new Obj("SearchAccept"));
        return cursor("delete", false, query(new ArrayList<Obj>(), start), use.tableUse, new ArrayList<Obj>());
    }
}
