/*
 * Tests the request-log viewer against the example_request_log.txt resource next to this class. It
 * checks parsing into operations, reporting of bad lines and unreadable files, filters on text and
 * times, the per-statement sums of the Statements tab, and search selection in the operations
 * table. Swing components are created and changed only inside invokeAndWait on the event thread.
 */
package com.pribera.logging;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RequestLogTest
{
    /**
     * Resolves the log beside this class through its URL, so the test works wherever the test
     * resources lie.
     */
    private static File exampleLog() throws Exception
    {
        return new File(RequestLogTest.class.getResource("example_request_log.txt").toURI());
    }

    private static Operations load() throws Exception
    {
        Operations ops = new Operations(false);
        ops.load(exampleLog());
        return ops;
    }

    @Test
    public void logIsParsedIntoOperations() throws Exception
    {
        Operations ops = load();
        // The example log yields seven operations, and later tests refer to them by these indexes
        // 0 to 6.
        assertEquals(7, ops.size());

        ExecuteStatementOperation first = (ExecuteStatementOperation)ops.getOperation(0);
        assertEquals("select * from orders where id = 1", first.getSQL());
        // Start and end times are in milliseconds, so this statement ran 120 ms.
        assertEquals(120, first.getEndTime() - first.getStartTime());

        // the prepared statement's SQL comes from its PREPARE; BLOCKED adds to the running request
        ExecutePreparedStatementOperation prepared = (ExecutePreparedStatementOperation)ops.getOperation(1);
        assertEquals(65538, prepared.getStatementHandle());
        assertEquals("update customers set name = ? where id = ?", prepared.getSQL());
        // Elapsed 290 ms includes the 40 ms the statement spent blocked.
        assertEquals(290, prepared.getEndTime() - prepared.getStartTime());
        assertEquals(40, prepared.getTotalBlockedTime());

        assertTrue(ops.getOperation(3) instanceof UserTraceOperation);
        assertEquals(150, ops.getOperation(3).getSeverity());
        // Operations 3 and 4 carry different severities, 150 and 100.
        assertEquals(100, ops.getOperation(4).getSeverity());

        // an expensive statement is logged when it ends, with its elapsed time
        Operation expensive = ops.getOperation(5);
        assertTrue(expensive instanceof ExpensiveStatementOperation);
        assertEquals(2500, expensive.getEndTime() - expensive.getStartTime());
        // getOperationIndex must return the same position that getOperation used.
        assertEquals(5, ops.getOperationIndex(expensive));
    }

    @Test
    public void badLinesAreReportedWithTheirNumber() throws Exception
    {
        String[] bad = {
            "2026-12-14 10:00:00.000,1,DONE",           // nothing running
            "2026-12-14 10:00:00.000,1,FETCH,3",        // unknown event
            "yesterday,1,EXEC,select 1",                // bad time
        };
        for (String line : bad)
        {
            try
            {
                Operations.parse(new StringReader("# header\n" + line + "\n"));
                fail(line);
            }
            catch (IOException e)
            {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Line 2 "));
            }
        }

        // A file that cannot be read is not thrown to the caller but reported once to the
        // listeners, leaving the operations empty.
        final ArrayList<String> reported = new ArrayList<String>();
        Operations ops = new Operations(false);
        ops.addListener(new SQLTabListenerStub()
        {
            public void handleIOException(String text, IOException exc)
            {
                reported.add(text);
            }
        });
        ops.load(new File("no-such-request-log.txt"));
        assertEquals(1, reported.size());
        assertEquals(0, ops.size());
    }

    @Test
    public void filterMatchesTextAndTimes() throws Exception
    {
        Operations ops = load();
        // Text terms match case-insensitively and every term must hold. Operation 0 has "orders"
        // but only 120 ms, and operation 1 has no "orders".
        ParsedFilter f = ParsedFilter.parse("ORDERS exec>200");
        assertTrue(f.hasTimeConstraints());
        assertFalse(f.matches(ops.getOperation(0)));   // 120 ms
        assertFalse(f.matches(ops.getOperation(1)));   // no "orders"
        assertTrue(f.matches(ops.getOperation(2)));    // 380 ms
        assertTrue(f.matches(ops.getOperation(5)));    // expensive, 2500 ms

        ParsedFilter blocked = ParsedFilter.parse("blocked>30");
        assertTrue(blocked.matches(ops.getOperation(1)));
        assertFalse(blocked.matches(ops.getOperation(6)));
        // With only a blocked bound, the test expects executionTimeMatches to return null rather
        // than a match result.
        assertNull(blocked.executionTimeMatches(5));

        ParsedFilter text = ParsedFilter.parse("audit");
        assertFalse(text.hasTimeConstraints());
        assertTrue(text.matches(ops.getOperation(4)));
        // Plain "audit" matches the insert, operation 4, but not the user trace, operation 3.
        assertFalse(text.matches(ops.getOperation(3)));

        assertTrue(ParsedFilter.parse("from=10:00:04 to=10:00:05").matches(ops.getOperation(5)) == false);
        // The expensive statement falls in the 10:00:02 to 10:00:03 window and not in the later
        // one.
        assertTrue(ParsedFilter.parse("from=10:00:02 to=10:00:03").matches(ops.getOperation(5)));
        // A blank filter parses to null, not to a filter matching everything.
        assertNull(ParsedFilter.parse("  "));
        try
        {
            // A non-numeric time bound makes parse throw IllegalArgumentException.
            ParsedFilter.parse("exec>soon");
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }
    }

    /**
     * The Statements tab sums the executions up per statement (up to its WHERE clause,
     * prepared statements by handle); a filter with times sums only the matching ones.
     */
    @Test
    public void statementsTabSumsUpExecutions() throws Exception
    {
        Operations ops = new Operations(false);
        SQLTab[] tab = new SQLTab[1];
        // The tab is built before the log is loaded, so its table must pick up operations added
        // afterwards.
        SwingUtilities.invokeAndWait(() -> tab[0] = new SQLTab(null, ops));
        ops.load(exampleLog());
        JTable table = tab[0].getDefaultTable();

        assertEquals(4, table.getModel().getRowCount());
        int orders = row(table, "select * from orders");
        // Orders ran twice, 120 and 380 ms: column 1 holds the count 2, column 2 the average
        // (120+380)/2 = 250, and column 3 the longer run, 380.
        assertEquals(2L, table.getModel().getValueAt(orders, 1));
        assertEquals(250L, table.getModel().getValueAt(orders, 2));
        assertEquals(380L, table.getModel().getValueAt(orders, 3));
        int update = row(table, "update customers set name = ?");
        assertEquals(2L, table.getModel().getValueAt(update, 1));
        // Column 5 sums the blocked time, 40 ms from the one blocked update.
        assertEquals(40L, table.getModel().getValueAt(update, 5));
        row(table, "insert into audit");
        row(table, "select count(*) from orders o, customers c");

        SwingUtilities.invokeAndWait(() -> tab[0].setFilter(ParsedFilter.parse("exec>200")));
        assertEquals(1L, table.getModel().getValueAt(orders, 1));
        // With exec>200 only the 380 ms run counts, so the count is 1 and the average is 380.
        assertEquals(380L, table.getModel().getValueAt(orders, 2));
        // the filtered sums decide: the update ran once over 200 ms (290), on average 290
        assertEquals(290L, table.getModel().getValueAt(update, 2));
        // Model rows stay at four, so the indexes found above still hold. Only the view hides the
        // insert, whose runs are all at most 200 ms.
        assertEquals(3, table.getRowCount());   // all but the insert
    }

    /**
     * Returns a model index, found by the statement text in column 0, and fails the test when no
     * row has that text.
     */
    private static int row(JTable table, String statement)
    {
        for (int i = 0; i < table.getModel().getRowCount(); i++)
        {
            if (statement.equals(table.getModel().getValueAt(i, 0)))
                return i;
        }
        fail(statement);
        return -1;
    }

    @Test
    public void searchSelectsTheOperationsFound() throws Exception
    {
        ServerLogWindow[] w = new ServerLogWindow[1];
        SwingUtilities.invokeAndWait(() -> w[0] = ServerLogWindow.open(exampleLog0(), false));
        SearchHit[][] hits = new SearchHit[1][];
        int[] selected = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            hits[0] = w[0]._operationsTab.search("CUSTOMERS");
            w[0]._operationsTab.selectSearchHit(hits[0][1]);
            JTable t = w[0]._operationsTab.getDefaultTable();
            // The view may be sorted or filtered, so the selected view row is converted to a model
            // index before it is compared with operation 5.
            selected[0] = t.convertRowIndexToModel(t.getSelectedRow());
            w[0].dispose();
        });
        // "CUSTOMERS" is found in operations 1, 5 and 6, in log order.
        assertEquals(3, hits[0].length);
        assertEquals(1, hits[0][0].operationIndex);
        assertEquals(5, hits[0][1].operationIndex);
        assertEquals(6, hits[0][2].operationIndex);
        assertEquals(5, selected[0]);
    }

    /**
     * Runnable lambdas passed to invokeAndWait cannot throw checked exceptions, so this wraps the
     * URI failure unchecked.
     */
    private static File exampleLog0()
    {
        try
        {
            return exampleLog();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** A listener that ignores every event. */
    static class SQLTabListenerStub implements Operations.Listener
    {
        /**
         * Empty bodies let a test override only the callback it checks, as the unreadable-file
         * test does with handleIOException.
         */
        public void operationsAdded(int startIndex, int endIndex) {}
        public void allOperationsRemoved() {}
        public void handleIOException(String text, IOException exc) {}
        public void operationUpdated(int modelRow, Operation operation) {}
        public void profilingDataUpdated(java.util.Vector<ProfilingSummaryData> summaries,
            java.util.Vector<ProfilingLineData> lines, ProfilingSource source, boolean isServerSideError) {}
        public void connectionAdded(int connectionId) {}
    }
}
