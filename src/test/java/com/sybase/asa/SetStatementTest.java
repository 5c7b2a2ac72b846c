/*
 * Checks the catalog SELECT text that CheckConstraintSet and IndexSet build for a database,
 * without executing it. setUp registers the same property aliases as SAConnectionTest on an
 * in-memory H2 connection and wraps it in SAConnection. It then creates a Database through
 * allocateInstance, so that no constructor runs, and fills only its connection and connected
 * fields by reflection. Each test matches substrings and endings of the returned statement.
 */
package com.sybase.asa;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Before;
import org.junit.Test;

/**
 * The statements the sets build to find the objects of a table: which conditions a
 * request adds, and that names are quoted as values.
 */
public class SetStatementTest {

    private Database _database;

    @Before
    public void setUp() throws Exception {
        Connection jdbc = DriverManager.getConnection("jdbc:h2:mem:setstmt;DB_CLOSE_DELAY=-1", "sa", "");
        jdbc.createStatement().execute("CREATE ALIAS IF NOT EXISTS CONNECTION_PROPERTY FOR '"
            + SAConnectionTest.class.getName() + ".connectionProperty'");
        jdbc.createStatement().execute("CREATE ALIAS IF NOT EXISTS DB_PROPERTY FOR '"
            + SAConnectionTest.class.getName() + ".dbProperty'");
        jdbc.createStatement().execute("CREATE ALIAS IF NOT EXISTS PROPERTY FOR '"
            + SAConnectionTest.class.getName() + ".serverProperty'");
        // The aliases are created first because they must already exist when SAConnection is
        // constructed over this connection.
        SAConnection connection = new SAConnection(jdbc, true, null);
        // a connected, current-version database object without the server round trips of its constructor
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        // allocateInstance leaves every field at its default value, so any field the statement
        // builders read other than the two set below stays null, zero or false.
        _database = (Database) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Database.class);
        set("_saConnection", connection);
        set("_isConnected", Boolean.TRUE);
    }

    /**
     * Writes a private Database field by its name; if the field is renamed, this throws
     * NoSuchFieldException.
     */
    private void set(String name, Object value) throws Exception {
        Field f = Database.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(_database, value);
    }

    @Test
    public void checkConstraintsOfATableOrOneByName() {
        // The owner O'Brien appears as 'O''Brien', so names are embedded as quoted string literals
        // rather than bound as parameters.
        String all = CheckConstraintSet.getQueryStatement(_database, "O'Brien", "orders", null);
        assertTrue(all.contains("U.user_name = 'O''Brien' AND T.table_name = 'orders'"));
        assertTrue(all.endsWith("ORDER BY N.constraint_name"));
        // With a null constraint name, no name condition is added and the result is ordered by
        // constraint name.
        assertFalse(all.contains("N.constraint_name = "));

        String one = CheckConstraintSet.getQueryStatement(_database, "DBA", "orders", "ck_qty");
        assertTrue(one.endsWith("AND N.constraint_name = 'ck_qty'"));

        // A null owner yields no statement at all.
        assertNull(CheckConstraintSet.getQueryStatement(_database, null, "orders", null));
    }

    @Test
    public void indexStatementAddsOnlyTheConditionsAsked() {
        // With owner, table and name all null and category 0, only the filter-list condition
        // remains, so 0 adds no category test.
        String all = IndexSet.getQueryStatement(_database, null, null, null, (byte) 0);
        assertTrue(all.contains("WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY I.index_name"));

        String primaryKey = IndexSet.getQueryStatement(_database, "DBA", "item", null, Index.CAT_PRIMARY_KEY);
        assertTrue(primaryKey.contains("AND U.user_name = 'DBA' AND T.table_name = 'item' AND I.index_category = 1 ORDER BY"));

        String one = IndexSet.getQueryStatement(_database, "DBA", "it'em", "ix", Index.CAT_SECONDARY_INDEX);
        // Conditions are appended in the order owner, table, index name, category, and the table
        // name is quoted the same way as in the check-constraint statement.
        assertTrue(one.endsWith("AND T.table_name = 'it''em' AND I.index_name = 'ix' AND I.index_category = 3"));
    }
}
