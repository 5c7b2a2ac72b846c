/*
 * Parses a small XML plan with AccessPlan and walks the resulting PlanElement tree. Queries sit at
 * the top, operator nodes appear as children in document order, and simple child elements such as
 * estrows and table are read as string properties. The tests also rename a query, append another
 * plan's queries, and expect text that is not XML to be rejected.
 */
package com.sybase.asa.planview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;

/**
 * Reading an access plan: queries, operators under them, operator properties and kinds.
 */
public class AccessPlanTest {

    /**
     * The plan holds two queries: the first is named and has a join over two scans, and the second
     * is unnamed with one operator until setQueryName names it.
     */
    private static final String PLAN =
        "<?xml version=\"1.0\"?>\n<!DOCTYPE asaplan>\n"
        + "<plan>"
        + "<query name=\"main\"><node physical=\"JNL\"><estrows>12</estrows>"
        + "<node physical=\"TableScan\"><table>employee</table></node>"
        + "<node physical=\"IndexScan\"><table>department</table><index>pk</index></node>"
        + "</node></query>"
        + "<query><node physical=\"HashGroupBy\"/></query>"
        + "</plan>";

    @Test
    public void readsQueriesOperatorsAndProperties() throws Exception {
        AccessPlan plan = new AccessPlan(new StringReader(PLAN));
        assertEquals(2, plan.getQueryCount());
        PlanElement main = plan.getAllQueries().get(0);
        assertEquals("main", main.getName());
        PlanElement join = main.getChildren().get(0);
        assertEquals("JNL", join.getPhysicalType());
        assertEquals("12", join.getProperties().get("estrows"));
        assertEquals(2, join.getChildren().size());
        assertEquals("department", join.getChildren().get(1).getProperties().get("table"));

        plan.setQueryName(1, "BLOCK ID 2");
        assertEquals("BLOCK ID 2", plan.getAllQueries().get(1).getName());
        AccessPlan other = new AccessPlan(new StringReader(PLAN));
        // Appending the two queries from a second parse raises the count from 2 to 4.
        plan.addSubqueries(other.getAllQueries());
        assertEquals(4, plan.getQueryCount());
    }

    @Test
    public void rejectsTextThatIsNoPlan() {
        try {
            new AccessPlan(new StringReader("no plan"));
            fail();
        } catch (Exception expected) {
        }
    }
}
