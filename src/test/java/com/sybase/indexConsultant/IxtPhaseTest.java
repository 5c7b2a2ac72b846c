/*
 * Four independent tests. The first checks the fold matchers on IxtIndex column lists. The second
 * checks the benefit arithmetic of IxtConfiguration and IxtIndex. The third loads an IxtAnalysis
 * from three tables in an in-memory database. The fourth checks the statements IndexWizard
 * accepts. The shared fixtures are tables t and u, columns a and b on t, and column c on u.
 */
package com.sybase.indexConsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules that fold candidate indexes together and value what an index does for a query,
 * the queries an analysis reports, and the statements the Index Consultant wizard accepts.
 */
public class IxtPhaseTest {

    private final IxtTable _t = new IxtTable(1, "t", "DBA", 0, 100);
    private final IxtTable _u = new IxtTable(2, "u", "DBA", 0, 100);
    private final IxtColumn _a = new IxtColumn(1, "a", _t);
    private final IxtColumn _b = new IxtColumn(2, "b", _t);
    /**
     * c has the same id as a but belongs to u, so the other-table case cannot pass on column id
     * alone.
     */
    private final IxtColumn _c = new IxtColumn(1, "c", _u);

    /**
     * Elements are added in argument order, and the matchers depend on that order.
     */
    private IxtIndex index(IxtTable table, IxtColumn... columns) {
        IxtIndex ix = new IxtIndex(0, table, 10, true, null, false);
        for (IxtColumn c : columns) {
            ix.addElement(new IxtElement(c, 1));
        }
        return ix;
    }

    @Test
    public void foldsDuplicatesAndPrefixes() {
        IxtPhase.FoldMatcher dup = new IxtPhase.DuplicateFoldMatcher();
        IxtPhase.FoldMatcher sub = new IxtPhase.SubsumingFoldMatcher();
        // A duplicate needs the same table and the same columns in the same order; (a,b) against
        // (b,a) fails.
        assertTrue(dup.matches(index(_t, _a, _b), index(_t, _a, _b)));
        assertFalse(dup.matches(index(_t, _a, _b), index(_t, _b, _a)));
        // The second index must be a column prefix of the first on the same table: (a,b) folds
        // (a), but not (b), and (a) does not fold (a,b).
        assertTrue(sub.matches(index(_t, _a, _b), index(_t, _a)));
        assertFalse("not a prefix", sub.matches(index(_t, _a, _b), index(_t, _b)));
        assertFalse("longer one is not subsumed", sub.matches(index(_t, _a), index(_t, _a, _b)));
        assertFalse("other table", sub.matches(index(_t, _a), index(_u, _c)));
    }

    @Test
    public void benefitIsSavedCostTimesRuns() {
        IxtQuery q = new IxtQuery(7, IxtQuery.SELECT, 100.0, 0);
        q.addCount(3);
        // The cost is 100, the plan costs 40 and the query runs 3 times, so the benefit is
        // (100-40)*3 = 180.
        assertEquals(180.0, new IxtConfiguration(q, 40.0).getBenefit(), 1e-9);
        // A plan cost of 150 exceeds 100, and the configuration's benefit stops at 0 instead of
        // going negative.
        assertEquals("a worse plan saves nothing", 0.0, new IxtConfiguration(q, 150.0).getBenefit(), 1e-9);
        IxtIndex ix = index(_t, _a);
        ix.addConfiguration(new IxtConfiguration(q, 40.0));
        ix.addConfiguration(new IxtConfiguration(q, 90.0));
        // The sum is 180 plus (100-90)*3 = 30, giving 210.
        assertEquals(210.0, ix.getBenefitSum(), 1e-9);
    }

    @Test
    public void analysisReportsQueriesOfItsLatestPhase() throws Exception {
        // The named in-memory database lives as long as this connection; the tables sit in schema
        // dbo.
        Connection c = DriverManager.getConnection("jdbc:h2:mem:ixtanalysis");
        Statement s = c.createStatement();
        s.execute("create schema dbo");
        s.execute("create table dbo.ix_consultant_query_text(master_id int, text_id int, no_tuner_score double)");
        s.execute("create table dbo.ix_consultant_query_phase(master_id int, phase_id int, text_id int, current_score double)");
        s.execute("create table dbo.ix_consultant_workload(master_id int, text_id int, \"count\" int, text varchar(99), \"discarded\" int)");
        // The master 6 row must be ignored, since the analysis is built for master 5.
        s.execute("insert into dbo.ix_consultant_query_text values (5, 1, 120), (5, 2, 50), (6, 1, 10)");
        // Phase 2 is the latest. Its scores, 80 for text 1 and 90 for text 2, are used, and phase
        // 1's 200 is not.
        s.execute("insert into dbo.ix_consultant_query_phase values (5, 1, 1, 200), (5, 2, 1, 80), (5, 2, 2, 90)");
        // The row with discarded set to 1 goes to the discarded results; the two rows with null
        // become query results.
        s.execute("insert into dbo.ix_consultant_workload values (5, 1, 3, 'select a from t', null),"
                  + " (5, 2, 1, 'select b from u', null), (5, 0, 1, 'selec x', 1)");
        IxtAnalysis analysis = new IxtAnalysis(c, "a", 5L, null, 10);
        analysis.loadQueries();
        Vector<IxtQuery> queries = analysis.getQueryResults();
        assertEquals(2, queries.size());
        Vector row = queries.get(0).convertToQueryResultVector();
        assertEquals("select a from t", row.get(0));
        // Column 4 is the saved cost, 120 - 80 = 40. With count 3, the total benefit is 40*3 =
        // 120.
        assertEquals(40.0, ((IxtFeedback.IxtDecimal) row.get(4)).doubleValue(), 1e-9);
        assertEquals("saved cost times runs", 120.0, queries.get(0).getTotalBenefit(), 1e-9);
        // Text 2 gives (50 - 90)*1 = -40. Unlike IxtConfiguration, a query's total benefit may be
        // negative.
        assertEquals("a worse plan", -40.0, queries.get(1).getTotalBenefit(), 1e-9);
        assertEquals("selec x", analysis.getDiscardedQueryResults().get(0).convertToDiscardedQryVector().get(0));
        c.close();
    }

    @Test
    public void wizardTakesOneSelectUpdateOrDelete() {
        // null means accepted. The ';' inside quotes is not a separator, and the trailing ';' with
        // whitespace is allowed.
        assertEquals(null, IndexWizard.checkStatement(" select a from t where b = 'x;y';\n", ';'));
        assertEquals(null, IndexWizard.checkStatement("DELETE FROM t", ';'));
        assertEquals("ERROR_ONLY_SINGLE_QUERY_ALLOWED", IndexWizard.checkStatement("select 1; select 2", ';'));
        assertEquals("ERROR_ONLY_SEL_UPD_DEL_ALLOWED", IndexWizard.checkStatement("insert into t values (1)", ';'));
        // A statement that opens with a "--" comment line is rejected with the
        // select/update/delete error.
        assertEquals("ERROR_ONLY_SEL_UPD_DEL_ALLOWED", IndexWizard.checkStatement("-- c\nselect 1", ';'));
        // statementOf drops the trailing separator and the spaces around it.
        assertEquals("select a from t", IndexWizard.statementOf("select a from t ; ", ';'));
    }
}
