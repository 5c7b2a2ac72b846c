/*
 * Runs SAConnection and its SQLQuery cursors against an in-memory H2 database. Before each test,
 * setUp registers three static methods of this class as SQL functions under the names the
 * connection queries for its identity. It then recreates and fills the item table, and only
 * afterwards wraps the JDBC connection in SAConnection. The tests cover identity, quoting, cursor
 * movement and typed getters, tracing to listeners, error wrapping, syntax checks and commit on
 * close. tearDown drops the table and closes the JDBC connection.
 */
package com.sybase.asa;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SAConnection and SQLQuery over an H2 database whose catalog (one table and the
 * property functions the connection asks for) the test makes itself.
 */
public class SAConnectionTest {

    /**
     * The raw JDBC connection is kept so that tearDown can drop the table and close it.
     */
    private Connection _jdbc;
    private SAConnection _connection;

    /**
     * Backs CONNECTION_PROPERTY. Number gives the 7 that getConnectionId returns, Name gives
     * sql_1, and CommLink local makes isLocal true; any other name yields SQL NULL. It is public
     * and static because H2 binds the alias by class and method name, and SetStatementTest reuses
     * it.
     */
    public static String connectionProperty(String name) {
        switch (name) {
            case "Number": return "7";
            case "Name": return "sql_1";
            case "CommLink": return "local";
            default: return null;
        }
    }

    /**
     * Backs the DB_PROPERTY alias; only Name has a value, and every other name gives NULL.
     */
    public static String dbProperty(String name) {
        return "Name".equals(name) ? "demo" : null;
    }

    /**
     * Backs the PROPERTY alias; only Name has a value.
     */
    public static String serverProperty(String name) {
        return "Name".equals(name) ? "demo_server" : null;
    }

    @Before
    public void setUp() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
        // closes, so the aliases survive from test to test and IF NOT EXISTS skips re-creating
        // them.
        _jdbc = DriverManager.getConnection("jdbc:h2:mem:saconn;DB_CLOSE_DELAY=-1", "sa", "");
        try (Statement s = _jdbc.createStatement()) {
            s.execute("CREATE ALIAS IF NOT EXISTS CONNECTION_PROPERTY FOR '" + getClass().getName() + ".connectionProperty'");
            s.execute("CREATE ALIAS IF NOT EXISTS DB_PROPERTY FOR '" + getClass().getName() + ".dbProperty'");
            s.execute("CREATE ALIAS IF NOT EXISTS PROPERTY FOR '" + getClass().getName() + ".serverProperty'");
            // The database outlives each connection, so dropping the table first discards rows
            // that an earlier test updated or deleted.
            s.execute("DROP TABLE IF EXISTS item");
            s.execute("CREATE TABLE item (id INT PRIMARY KEY, name VARCHAR(20), flag CHAR(1), price DECIMAL(6,2))");
            // The doubled quote stores o'ring. Rows 2 and 3 give a lowercase flag and a NULL flag,
            // the two cases isYes must reject, and row 2 has a NULL price.
            s.execute("INSERT INTO item VALUES (1, 'bolt', 'Y', 1.50), (2, 'nut', 'n', NULL), (3, 'o''ring', NULL, 0.25)");
        }
        _connection = new SAConnection(_jdbc, true, null);
    }

    @After
    public void tearDown() throws Exception {
        try (Statement s = _jdbc.createStatement()) {
            s.execute("DROP TABLE IF EXISTS item");
        }
        _jdbc.close();
    }

    @Test
    public void readsWhichConnectionItIs() {
        assertEquals(7, _connection.getConnectionId());
        assertEquals("sql_1", _connection.getConnectionName());
        assertTrue(_connection.isLocal());
        assertFalse(_connection.isUtility());
        assertTrue(_connection.isRegisteredConnection());
    }

    @Test
    public void quotesValuesAndIdentifiers() {
        // The prepare methods only double the embedded quote character. The quote methods also
        // wrap the result, in single quotes for values and double quotes for identifiers.
        assertEquals("o''clock", _connection.prepareString("o'clock"));
        assertEquals("'o''clock'", _connection.quoteString("o'clock"));
        assertEquals("a\"\"b", _connection.prepareIdentifier("a\"b"));
        assertEquals("\"a\"\"b\"", _connection.quoteIdentifier("a\"b"));
    }

    @Test
    public void queryWalksTheRowsAndMapsTheTypes() throws SAException {
        SQLQuery query = _connection.createQuery();
        query.open("SELECT id, name, flag, price FROM item ORDER BY id");
        assertEquals(4, query.getColumnCount());

        assertTrue(query.next());
        // isFirst holds only while the cursor is on the first row; after the second next it is
        // false.
        assertTrue(query.isFirst());
        assertEquals(1, query.getInt(1));
        assertEquals("bolt", query.getString(2));
        // isYes is true for 'Y' here, and false below for 'n' and for NULL.
        assertTrue(query.isYes(3));
        assertEquals('Y', query.getChar(3));
        // compareTo is used rather than equals because BigDecimal.equals also compares scale.
        assertEquals(0, new java.math.BigDecimal("1.50").compareTo(query.getBigDecimal(4)));

        assertTrue(query.next());
        assertFalse(query.isFirst());
        assertFalse(query.isYes(3));
        assertTrue(query.isNull(4));

        assertTrue(query.next());
        assertEquals("o'ring", query.getString(2));
        // A NULL CHAR column reads as the zero character instead of throwing.
        assertEquals((char) 0, query.getChar(3));
        assertFalse(query.isYes(3));

        assertFalse(query.next());
        assertTrue(query.isAfterLast());
        query.close();
        // After close, the column count reads -1 and next keeps returning false instead of
        // throwing.
        assertEquals(-1, query.getColumnCount());
        assertFalse(query.next());
    }

    @Test
    public void emptyResultIsNotAfterLast() throws SAException {
        SQLQuery query = _connection.createQuery();
        query.open("SELECT id FROM item WHERE id > 10");
        assertFalse(query.next());
        // When next never found a row, isAfterLast stays false, so it does not tell an empty
        // result apart from a fresh cursor.
        assertFalse(query.isAfterLast());
        query.close();
    }

    @Test
    public void statementsAreTracedAndRemembered() throws SAException {
        final List<String> traced = new ArrayList<String>();
        SQLListener listener = new SQLListener() {
            // Only the statement text is recorded; the values and both flags are ignored.
            public void traceSQL(String sql, String[] values, boolean prepared, boolean genKVpairs) {
                traced.add(sql);
            }
            public void onStopTracing() {
            }
        };
        _connection.addSQLListener(listener);
        // executeUpdate returns the affected row count, which is 1 for the single matching id.
        assertEquals(1, _connection.executeUpdate("UPDATE item SET name = 'screw' WHERE id = 1", null));
        // Statements run between beginSQLComment and endSQLComment reach listeners prefixed with
        // //, as the second assertion checks.
        _connection.beginSQLComment();
        _connection.executeUpdate("DELETE FROM item WHERE id = 3", null);
        _connection.endSQLComment();
        _connection.removeSQLListener(listener);
        // This runs after the listener is removed, so it is not traced, yet it still becomes the
        // statement getLastSQL returns.
        _connection.executeUpdate("DELETE FROM item WHERE id = 2", null);

        assertEquals(2, traced.size());
        assertEquals("UPDATE item SET name = 'screw' WHERE id = 1", traced.get(0));
        assertTrue(traced.get(1).startsWith("// DELETE"));
        assertEquals("DELETE FROM item WHERE id = 2", _connection.getLastSQL());
    }

    @Test
    public void failingStatementCarriesTheConnection() {
        try {
            _connection.executeUpdate("UPDATE nosuchtable SET x = 1", null);
            fail();
        } catch (SAException e) {
            // The SAException names the connection it came from and keeps the JDBC error as its
            // cause.
            assertSame(_connection, e.getSAConnection());
            assertTrue(e.getCause() instanceof SQLException);
        }
    }

    @Test
    public void checkSyntaxReportsOnlyErrors() {
        // checkSyntax returns null for valid text and a non-null message for a misspelled keyword.
        assertNull(_connection.checkSyntax("SELECT name FROM item"));
        assertNotNull(_connection.checkSyntax("SELEC name FROM item"));
    }

    @Test
    public void closeCommitsWhenAsked() throws Exception {
        // With autocommit off, the update stays uncommitted until the query opened with a true
        // third argument is closed. That close commits it, so the later rollback does not undo it
        // and the name reads washer.
        _connection.setAutoCommit(false);
        _connection.executeUpdate("UPDATE item SET name = 'washer' WHERE id = 2", null);
        SQLQuery query = _connection.createQuery();
        query.open("SELECT id FROM item", null, true);
        query.close();
        _connection.rollback();
        SQLQuery check = _connection.createQuery();
        check.open("SELECT name FROM item WHERE id = 2");
        check.next();
        assertEquals("washer", check.getString(1));
        check.close();
    }
}
