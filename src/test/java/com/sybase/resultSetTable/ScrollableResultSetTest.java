/*
 * Each test gets a fresh table from open, with one row of values and one row of nulls, and reads
 * it through a new ScrollableResultSet over a query ordered by id. Row 0 is therefore id 1 and row
 * 1 is id 2. The row and column indexes passed to getValueAt start at 0, unlike JDBC column
 * numbers.
 */
package com.sybase.resultSetTable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The value rules of the result set grid: nulls, long values cut to their limits, dates and
 * unsigned tiny integers, read through ScrollableResultSet from an in-memory database.
 */
public class ScrollableResultSetTest {

    private Connection _conn;
    private Statement _stmt;

    @Before
    public void open() throws SQLException {
        // Without DB_CLOSE_DELAY, this in-memory database exists only while this connection stays
        // open.
        _conn = DriverManager.getConnection("jdbc:h2:mem:grid");
        _stmt = _conn.createStatement();
        _stmt.execute("CREATE TABLE t (id INT, name VARCHAR(20), born DATE, small TINYINT, "
                + "note CLOB, pic VARBINARY(100))");
        // The value row holds TINYINT -1, a ten-character CLOB and five bytes, all long enough for
        // the limits in longValuesAreCutToTheLimits to cut.
        _stmt.execute("INSERT INTO t VALUES (1, 'ann', DATE '2001-02-03', -1, 'abcdefghij', X'0102030405')");
        _stmt.execute("INSERT INTO t VALUES (2, NULL, NULL, NULL, NULL, NULL)");
    }

    @After
    public void close() throws SQLException {
        _stmt.execute("DROP ALL OBJECTS");
        _conn.close();
    }

    private ScrollableResultSet query() throws SQLException {
        return new ScrollableResultSet(_stmt.executeQuery("SELECT * FROM t ORDER BY id"), -1, 0);
    }

    @Test
    public void nullsStayNull() throws SQLException {
        ScrollableResultSet rs = query();
        // Columns 1 to 5 of row 1 are all null, while column 0 holds the id 2 as an Integer.
        for (int col = 1; col < 6; col++) {
            assertNull("column " + col, rs.getValueAt(1, col));
        }
        assertEquals(Integer.valueOf(2), rs.getValueAt(1, 0));
    }

    @Test
    public void longValuesAreCutToTheLimits() throws SQLException {
        ScrollableResultSet rs = query();
        // With limits of 4 characters and 2 bytes, abcdefghij reads as abcd, bytes 01 to 05 read
        // as {1, 2}, and the result set reports partial data.
        rs.setMaxClobCharacters(4);
        rs.setMaxBlobBytes(2);
        assertEquals("abcd", rs.getValueAt(0, 4));
        assertArrayEquals(new byte[] { 1, 2 }, (byte[]) rs.getValueAt(0, 5));
        assertTrue(rs.hasPartialData());
    }

    @Test
    public void datesAndTinyIntegers() throws SQLException {
        ScrollableResultSet rs = query();
        assertEquals(Date.valueOf("2001-02-03"), rs.getValueAt(0, 2));
        assertEquals(Date.class, rs.getColumnClass(2));
        // a negative TINYINT is read as the unsigned byte it came from
        assertEquals(Integer.valueOf(255), rs.getValueAt(0, 3));
        // A negative row count is allowed; rows are then counted by probing rowExists.
        assertEquals(2, rs.getRowCount() < 0 ? countRows(rs) : rs.getRowCount());
    }

    private static int countRows(ScrollableResultSet rs) {
        int n = 0;
        // Counts up from row 0 until the first index with no row, so the two rows give 2.
        while (rs.rowExists(n)) {
            n++;
        }
        return n;
    }
}
