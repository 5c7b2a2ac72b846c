package com.sybase.indexConsultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules that fold candidate indexes together and value what an index does for a query.
 */
public class IxtPhaseTest {

    private final IxtTable _t = new IxtTable(1, "t", "DBA", 0, 100);
    private final IxtTable _u = new IxtTable(2, "u", "DBA", 0, 100);
    private final IxtColumn _a = new IxtColumn(1, "a", _t);
    private final IxtColumn _b = new IxtColumn(2, "b", _t);
    private final IxtColumn _c = new IxtColumn(1, "c", _u);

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
        assertTrue(dup.matches(index(_t, _a, _b), index(_t, _a, _b)));
        assertFalse(dup.matches(index(_t, _a, _b), index(_t, _b, _a)));
        assertTrue(sub.matches(index(_t, _a, _b), index(_t, _a)));
        assertFalse("not a prefix", sub.matches(index(_t, _a, _b), index(_t, _b)));
        assertFalse("longer one is not subsumed", sub.matches(index(_t, _a), index(_t, _a, _b)));
        assertFalse("other table", sub.matches(index(_t, _a), index(_u, _c)));
    }

    @Test
    public void benefitIsSavedCostTimesRuns() {
        IxtQuery q = new IxtQuery(7, IxtQuery.SELECT, 100.0, 0);
        q.addCount(3);
        assertEquals(180.0, new IxtConfiguration(q, 40.0).getBenefit(), 1e-9);
        assertEquals("a worse plan saves nothing", 0.0, new IxtConfiguration(q, 150.0).getBenefit(), 1e-9);
        IxtIndex ix = index(_t, _a);
        ix.addConfiguration(new IxtConfiguration(q, 40.0));
        ix.addConfiguration(new IxtConfiguration(q, 90.0));
        assertEquals(210.0, ix.getBenefitSum(), 1e-9);
    }
}
