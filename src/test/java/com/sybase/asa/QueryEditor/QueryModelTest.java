/*
 * Exercises the query model in both directions. The first test assembles a model from one table,
 * two columns, a WHERE text and an order column, then checks that parsing the generated text
 * writes the identical string back. The second passes a statement using every clause the model
 * exposes to the parsing constructor and reads each clause back through the getters. The third
 * expects ParseException for text that is not a complete SELECT.
 */
package com.sybase.asa.QueryEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/**
 * The query model builds a SELECT from chosen tables and columns, and a SELECT parses back into
 * a model that writes the same statement.
 */
public class QueryModelTest {

    @Test
    public void buildsSelectAndParsesItBack() throws Exception {
        DefaultQueryModel model = new DefaultQueryModel();
        TableModel emp = model.newTableModel("employee", Arrays.asList("dba", "employee"));
        model.addTable(emp);
        // The table goes both into the model's table list and into its join model before the SQL
        // is read and checked for a FROM part.
        model.getJoinModel().appendTable(emp);
        ColumnModel id = model.newColumnModel(emp, "emp_id");
        ColumnModel name = model.newColumnModel(emp, "name");
        model.addColumn(id);
        model.addColumn(name);
        model.setWhereClause("emp_id > 5");
        // The false flag matches what a parsed DESC column reports from getDirection in
        // parsesClauses, so this orders by name descending.
        model.addOrderColumn(model.newOrderModel(name, false));
        String sql = model.getSQLQuery();
        assertTrue(sql, sql.startsWith("SELECT "));
        assertTrue(sql, sql.contains("FROM "));
        assertTrue(sql, sql.contains("WHERE emp_id > 5"));

        DefaultQueryModel parsed = new DefaultQueryModel(sql);
        // This is exact string equality, so parsing and rewriting must reproduce every character,
        // including spacing and keyword case, not merely an equivalent query.
        assertEquals(sql, parsed.getSQLQuery());
        assertEquals(2, parsed.getColumns().size());
        assertEquals(1, parsed.getTables().size());
    }

    @Test
    public void parsesClauses() throws Exception {
        // ORDER BY 2 names the second select item by position, which is why the order column
        // reports isInt.
        DefaultQueryModel m = new DefaultQueryModel(
            "SELECT DISTINCT TOP 10 START AT 3 a.x, count(*) AS n FROM a JOIN b ON a.id = b.id "
            + "WHERE a.x > 1 GROUP BY ROLLUP (a.x) HAVING count(*) > 2 ORDER BY 2 DESC");
        assertTrue(m.isDistinct());
        assertEquals(10, m.getTopRows());
        assertEquals(3, m.getStartAtRow());
        assertEquals(2, m.getColumns().size());
        // Index 1 is the count(*) item: an aggregate call counts as computed, and its AS n becomes
        // the alias.
        assertTrue(m.getColumns().get(1).isComputed());
        assertEquals("n", m.getColumns().get(1).getAlias());
        // Both sides of the JOIN count as tables.
        assertEquals(2, m.getTables().size());
        assertEquals("a.x > 1", m.getWhereClause());
        assertEquals("count(*) > 2", m.getHavingClause());
        assertTrue(m.getGroupBy().get(0) instanceof RollupGroupByModel);
        assertTrue(m.getOrderColumns().get(0).isInt());
        assertEquals(false, m.getOrderColumns().get(0).getDirection());
        assertTrue(m.getJoinModel().getJoinStatement(), m.getJoinModel().getJoinStatement().contains("JOIN"));
    }

    @Test
    public void rejectsWhatIsNoSelect() {
        // Three kinds of failure: a statement other than SELECT, a FROM with no table after it,
        // and a TOP followed by something that is not a number.
        for (String bad : new String[] { "UPDATE t SET a = 1", "SELECT a FROM", "SELECT TOP x a FROM t" }) {
            try {
                new DefaultQueryModel(bad);
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }
}
