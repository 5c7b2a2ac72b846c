/*
 * A class-level setup creates the tables once in the ulplan database and enters two projects
 * through ULExtract. Each test then builds an Analyzer for one project, targeting Java and the
 * class SalesData over the shared connection, and collects emitted message codes. The Analyzer
 * steps run in a fixed order: loadSchema, loadSQLStatements, parseULPlans, then genULPlans,
 * genTableDataCode and saveCodeInDB; each returns whether it succeeded. The first test inspects
 * the automata built from a join's plan; the second reads the generated code back from ul_code and
 * follows its scan state machine with regular expressions.
 */
package com.sybase.asa.ultralite.automata;

import static org.junit.Assert.*;

import com.sybase.asa.ultralite.Message;
import com.sybase.asa.ultralite.ULExtract;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The statements ULExtract entered for a project, planned by the reference database's ulplan(),
 * read into the automata and generated as Java source.
 */
public class ULPlanTest {

    private static final String URL = "jdbc:sybase:Tds:localhost:2638/ulplan";

    static class Cities {
        static final String BY_CITY = "SELECT id, name FROM customer WHERE city = ?";
    }

    static class Orders {
        static final String ORDERS_FROM = "SELECT o.id, o.amount, c.name FROM sales_order o JOIN customer c"
                + " ON o.cust_id = c.id WHERE c.city = ? AND o.amount >= ?";
        static final String COUNT = "SELECT COUNT(*) FROM customer";
    }

    private static File _dir;
    private static Connection _c;
    /**
     * An instance field, so each test starts with an empty list under JUnit's one instance per
     * test.
     */
    private final List<Integer> _messages = new ArrayList<Integer>();

    @BeforeClass
    public static void enterStatements() throws Exception {
        // createTempFile followed by delete reserves a unique path that no longer exists. This
        // code does not create the directory.
        _dir = File.createTempFile("standin", "");
        _dir.delete();
        System.setProperty("sybase.standin.dir", _dir.getPath());
        Class.forName("com.sybase.jdbc.SybDriver");
        _c = DriverManager.getConnection(URL, "dba", "sql");
        java.sql.Statement s = _c.createStatement();
        s.execute("CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL, city VARCHAR(40) )");
        s.execute("CREATE TABLE sales_order ( id INTEGER NOT NULL PRIMARY KEY, cust_id INTEGER NOT NULL"
                + " REFERENCES customer ( id ), amount NUMERIC(10,2) )");
        s.close();
        // Committed before ULExtract connects on its own.
        _c.commit();
        assertTrue(ULExtract.extract(URL, Cities.class.getName(), "cities", false, false, false, false));
        assertTrue(ULExtract.extract(URL, Orders.class.getName(), "orders", false, false, false, false));
    }

    @AfterClass
    public static void close() throws Exception {
        _c.close();
        System.clearProperty("sybase.standin.dir");
    }

    private Analyzer analyzer(String project) {
        Analyzer an = new Analyzer(new Message() {
            public void emitMessage(Location location, int code, String parm) {
                _messages.add(code);
            }
        });
        an.setTargetLanguage("java");
        an.setClassName("SalesData");
        an.setConnection(_c);
        an.addProject(project);
        return an;
    }

    @Test
    public void planOfAJoinIsReadIntoTheAutomata() {
        Analyzer an = analyzer("orders");
        assertTrue(an.loadSchema());
        assertTrue(an.loadSQLStatements());
        // parseULPlans reports failure because the COUNT statement gets no plan, yet the join's
        // plan is still read.
        assertFalse(an.parseULPlans());

        Statement join = an.getStmts()[0];
        Cursor cursor = (Cursor) join._automata;
        // Table uses follow the FROM clause: sales_order first, then customer.
        TableUse[] uses = cursor.getQuery().getTableUses();
        assertEquals("sales_order", uses[0].getTable().getOriginalName());
        assertEquals("customer", uses[1].getTable().getOriginalName());
        Expr[] fetch = cursor.getFROMDB();
        // There is one fetch expression per selected column. The third, c.name, is a host output
        // wrapping a column of the customer use.
        assertEquals(3, fetch.length);
        ExprColumn name = (ExprColumn) ((ExprHostOutput) fetch[2]).getValue();
        assertSame(uses[1], name.getTableUse());
        assertEquals("name", name.getColumn().getOriginalName());
        // the host variables take the domains of the columns they are compared with
        Expr[] hosts = cursor.getHostExprs();
        // Domain 9 comes from the city column compared with the first host variable, and domain 3
        // from the amount column compared with the second.
        assertEquals(9, hosts[0].getDomain().getDomainId());
        assertEquals(3, hosts[1].getDomain().getDomainId());
        assertEquals(2, join.getHostVars(false).length);

        // the planner refuses the aggregate: message 16, and no plan
        assertNull(an.getStmts()[1]._automata);
        // The refusal is the first and only message this test expects in the list.
        assertEquals(16, (int) _messages.get(0));
    }

    @Test
    public void javaForASelectWithAWhereFollowsTheSearches() throws SQLException {
        Analyzer an = analyzer("cities");
        // Clears earlier output so the code read back is only this run's.
        _c.createStatement().execute("DELETE FROM ul_code");
        // && stops at the first step that fails, so a false here does not say which step failed.
        assertTrue(an.loadSchema() && an.loadSQLStatements() && an.parseULPlans() && an.genULPlans()
                && an.genTableDataCode() && an.saveCodeInDB());
        assertEquals(new ArrayList<Integer>(), _messages);
        StringBuilder code = new StringBuilder();
        ResultSet rs = _c.createStatement().executeQuery("SELECT code FROM ul_code ORDER BY code_seq");
        while (rs.next()) {
            code.append(rs.getString(1));
        }
        // Whitespace runs become single spaces, so the patterns below can use single spaces
        // whatever the generator's layout.
        String java = code.toString().replaceAll("\\s+", " ");

        assertTrue(java.contains("public class SalesData extends JdbcDatabase"));
        // \d+ matches the number at the end of the generated statement class name.
        find(java, "class _ULPlanTest_Cities_0_SalesData_0_\\d+_ultralite extends UlPreparedStatement");
        assertTrue(java.contains("column_names_out = { \"id\", \"name\", };"));
        assertTrue(java.contains("table_names_out = { \"customer\", \"customer\", };"));

        // start the scan, then next: a row goes on to the compare, none ends the fetch (state 0)
        Matcher m = find(java, "case (\\d+): (_\\d+)\\.start\\( d \\); state = (\\d+); continue;");
        String use = m.group(2);
        String next = m.group(3);
        m = find(java, "case " + next + ": if\\( " + use + "\\.next\\( d \\) \\) \\{ state = (\\d+); \\} else \\{ state = 0; \\}");
        // The state that a successful next moves to.
        String compare = m.group(1);
        // the compare: a null city or host variable, or another city, goes back to next
        m = find(java, "case " + compare + ": if\\( \\(" + use + "\\._row\\._column\\._null\\[\\w+\\.city_\\]\\)"
                + " \\|\\| \\( c\\._sqlda_tmp\\._null\\[0\\] \\) \\) \\{ state = " + next + "; continue; \\}"
                + " \\{ byte cmp = UlChar\\.compare\\( " + use + "\\._row\\._column\\._value\\[\\w+\\.city_\\],"
                + " c\\._sqlda_tmp\\._value\\[0\\] \\); if\\( cmp == 0 \\) \\{ state = (\\d+); \\} else \\{ state = "
                + next + "; \\} continue; \\}");
        // the accept counts the row and goes on with next
        find(java, "case " + m.group(1) + ": state = " + next + "; --count; continue;");
        // When a row is found, its id column is converted into output slot 0 through the first
        // output domain.
        find(java, "if\\( found \\) \\{ UlInteger\\.fromDb\\( domains_out\\[0\\], c\\._sqlda_out\\._value\\[0\\], "
                + use + "\\._row\\._column\\._value\\[\\w+\\.id_\\] \\);");
    }

    /**
     * The regex is the assertion message, so a failure shows which pattern did not match.
     */
    private static Matcher find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m;
    }
}
