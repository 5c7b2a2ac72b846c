package com.sybase.indexConsultant;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * One phase of a tuning run: the candidate indexes the server costed for the workload in this
 * phase, each with the queries it helps. The driver folds duplicates and subsumed indexes
 * together, charges the indexes for the updates of the workload, picks clustered indexes,
 * trims the set to the size limit and reports each phase.
 */
public class IxtPhase {

    /**
     * Decides whether one index can be folded into another (and dropped).
     */
    interface FoldMatcher {
	/**
	 * True when <code>dropped</code> is made useless by <code>kept</code>.
	 */
	boolean matches(IxtIndex kept, IxtIndex dropped);
    }

    /**
     * Indexes on the same table with the same columns in the same order.
     */
    static class DuplicateFoldMatcher implements FoldMatcher {
	private final IxtIndex.ExactComparator _exact = new IxtIndex.ExactComparator();

	public boolean matches(IxtIndex kept, IxtIndex dropped) {
	    return _exact.compare(kept, dropped) == 0;
	}
    }

    /**
     * An index whose columns start the column list of another index on the same table: the
     * longer index serves the queries of the shorter one.
     */
    static class SubsumingFoldMatcher implements FoldMatcher {
	public boolean matches(IxtIndex kept, IxtIndex dropped) {
	    if (!kept.isOnTable(dropped.getTable())
		|| dropped.getNumElements() > kept.getNumElements()
		|| dropped.getNumElements() == 0)
		return false;
	    for (int i = 0; i < dropped.getNumElements(); i++) {
		if (kept.getElement(i).getColumn() != dropped.getElement(i).getColumn())
		    return false;
	    }
	    return true;
	}
    }

    int _phase;
    IxtInstance _instance;
    boolean _keepExisting;
    Vector _indexes = new Vector();

    /**
     * Reads the candidate indexes the server recommended in this phase, with their columns and
     * what they do for each query.
     */
    public IxtPhase(int phase, IxtInstance instance, boolean keepExisting) throws SQLException {
	_phase = phase;
	_instance = instance;
	_keepExisting = keepExisting;
	HashMap byKey = new HashMap();
	for (Iterator q = instance.getQueryIterator(); q.hasNext(); ) {
	    IxtQuery query = (IxtQuery) q.next();
	    ResultSet rs = IxtDB.runConfigurationsQuery(phase, query.getID());
	    Vector rows = new Vector();
	    while (rs.next())
		rows.add(new Object[] { Long.valueOf(rs.getLong(1)), Long.valueOf(rs.getLong(2)),
					Long.valueOf(rs.getLong(3)), Double.valueOf(rs.getDouble(4)),
					Boolean.valueOf(rs.getInt(5) != 0), Double.valueOf(rs.getDouble(6)),
					Boolean.valueOf(rs.getInt(7) != 0) });
	    rs.close();
	    for (Iterator r = rows.iterator(); r.hasNext(); ) {
		Object[] row = (Object[]) r.next();
		long indexID = ((Long) row[0]).longValue();
		long tableID = ((Long) row[1]).longValue();
		String key = tableID + "/" + indexID;
		IxtIndex index = (IxtIndex) byKey.get(key);
		if (index == null) {
		    IxtTable table = instance.findTable(tableID);
		    if (table == null)
			continue;
		    boolean virtual = ((Boolean) row[6]).booleanValue();
		    index = virtual ? new IxtIndex(indexID, table, ((Long) row[2]).longValue(), true, null, false)
				    : table.findPhysicalIndex(indexID);
		    if (index == null)
			continue;
		    index.setIsClustered(((Boolean) row[4]).booleanValue());
		    index.setClusterScore(((Double) row[5]).doubleValue());
		    if (virtual)
			readColumns(index);
		    index.clearConfigurations();
		    byKey.put(key, index);
		    _indexes.add(index);
		}
		index.addConfiguration(new IxtConfiguration(query, ((Double) row[3]).doubleValue()));
	    }
	}
    }

    /**
     * A following phase over the indexes of the given one.
     */
    private IxtPhase(IxtPhase previous) {
	_phase = previous._phase + 1;
	_instance = previous._instance;
	_keepExisting = previous._keepExisting;
	_indexes = new Vector(previous._indexes);
    }

    private void readColumns(IxtIndex index) throws SQLException {
	ResultSet rs = IxtDB.runIndexColumnsQuery(_phase, index.getTable().getID(), index.getID());
	while (rs.next()) {
	    IxtColumn column = index.getTable().findColumn(rs.getLong(1));
	    if (column != null)
		index.addElement(new IxtElement(column, rs.getInt(2)));
	}
	rs.close();
    }

    public IxtInstance getInstance() {
	return _instance;
    }

    public int getPhaseID() {
	return _phase;
    }

    public Vector getIndexes() {
	return _indexes;
    }

    /**
     * With the keep-existing option, the existing indexes (not keys) that no query chose are
     * added, so they stay in the result.
     */
    public void augmentIndexesWithPhysical() {
	if (!_keepExisting)
	    return;
	for (Iterator i = _instance.getPhysicalIndexes().iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    if (!index.isKey() && !_indexes.contains(index)) {
		index.clearConfigurations();
		_indexes.add(index);
	    }
	}
    }

    /**
     * Folds every index the matcher finds useless into the one that makes it so: the kept index
     * takes over its queries. An existing index is never dropped in favour of a virtual one.
     */
    public void foldIndexes(FoldMatcher matcher) {
	for (int i = 0; i < _indexes.size(); i++) {
	    IxtIndex kept = (IxtIndex) _indexes.get(i);
	    for (int j = _indexes.size() - 1; j >= 0; j--) {
		if (i == j)
		    continue;
		IxtIndex dropped = (IxtIndex) _indexes.get(j);
		if (!dropped.isVirtual() && kept.isVirtual())
		    continue;
		if (matcher.matches(kept, dropped)) {
		    kept.appendConfigurations(dropped.getConfigurations());
		    if (dropped.isClustered())
			kept.setIsClustered(true);
		    _indexes.remove(j);
		    if (j < i)
			i--;
		}
	    }
	}
    }

    /**
     * Drops the virtual indexes that cost more than they save.
     */
    public void clearNegatives() {
	for (int i = _indexes.size() - 1; i >= 0; i--) {
	    IxtIndex index = (IxtIndex) _indexes.get(i);
	    if (index.isVirtual() && index.getTotalBenefit() <= 0.0)
		_indexes.remove(i);
	}
    }

    /**
     * Charges each index for keeping it up to date: every update of the workload that changes
     * one of its columns adds a penalty weighted by the rows it changes and how often it ran.
     */
    public void assignIndexPenalties() {
	for (Iterator i = _indexes.iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    index._duipenalty = 0.0;
	    for (Iterator q = _instance.getQueryIterator(); q.hasNext(); ) {
		IxtQuery query = (IxtQuery) q.next();
		if (query.isUpdate() && query.affects(index)) {
		    double weight = Math.max(1L, query.getCount())
			* Math.max(1L, query.getRowsAffected()) / (double) _instance.getMaxTableSize();
		    index.addDUIPenalty(weight);
		}
	    }
	}
    }

    /**
     * With the clustered option, each table's candidate with the best cluster score becomes
     * clustered, unless the table has a clustered index already; all others are not.
     */
    public void selectClustered() {
	HashMap best = new HashMap();
	for (Iterator i = _indexes.iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    if (!index.isVirtual())
		continue;
	    index.setIsClustered(false);
	    if (!IxtDriver.getClusteredOption() || index.getTable().getClusterID() != 0)
		continue;
	    IxtIndex current = (IxtIndex) best.get(index.getTable());
	    if (current == null || index.getClusterScore() > current.getClusterScore())
		best.put(index.getTable(), index);
	}
	for (Iterator i = best.values().iterator(); i.hasNext(); )
	    ((IxtIndex) i.next()).setIsClustered(true);
    }

    /**
     * The pages all indexes of the phase take.
     */
    public long getTotalSize() {
	long size = 0;
	for (Iterator i = _indexes.iterator(); i.hasNext(); )
	    size += ((IxtIndex) i.next()).getSize();
	return size;
    }

    /**
     * The workload's cost with the indexes of this phase: each query at its best cost.
     */
    public double getTotalCost() {
	double cost = 0.0;
	for (Iterator q = _instance.getQueryIterator(); q.hasNext(); ) {
	    IxtQuery query = (IxtQuery) q.next();
	    cost += getBestScore(query) * Math.max(1L, query.getCount());
	}
	return cost;
    }

    private double getBestScore(IxtQuery query) {
	double best = query.getNoTunerScore();
	for (Iterator i = _indexes.iterator(); i.hasNext(); ) {
	    for (Iterator c = ((IxtIndex) i.next()).getConfigurationIterator(); c.hasNext(); ) {
		IxtConfiguration conf = (IxtConfiguration) c.next();
		if (conf.getQuery() == query && conf.getScore() < best)
		    best = conf.getScore();
	    }
	}
	return best;
    }

    /**
     * The average improvement of the queries, in percent of their cost without the tuner.
     */
    public double getAverageImprovement() {
	double sum = 0.0;
	int n = 0;
	for (Iterator q = _instance.getQueryIterator(); q.hasNext(); ) {
	    IxtQuery query = (IxtQuery) q.next();
	    if (query.getNoTunerScore() <= 0.0)
		continue;
	    sum += 100.0 * (query.getNoTunerScore() - getBestScore(query)) / query.getNoTunerScore();
	    n++;
	}
	return n == 0 ? 0.0 : sum / n;
    }

    public double getMaxDUIPenalty() {
	double max = 0.0;
	for (Iterator i = _indexes.iterator(); i.hasNext(); )
	    max = Math.max(max, ((IxtIndex) i.next()).getDUIPenalty());
	return max;
    }

    public int getMaxNumConfigs() {
	int max = 0;
	for (Iterator i = _indexes.iterator(); i.hasNext(); )
	    max = Math.max(max, ((IxtIndex) i.next()).getConfigurations().size());
	return max;
    }

    public double getMaxBenefitSum() {
	double max = 0.0;
	for (Iterator i = _indexes.iterator(); i.hasNext(); )
	    max = Math.max(max, ((IxtIndex) i.next()).getBenefitSum());
	return max;
    }

    /**
     * The next phase, over the indexes this one kept.
     */
    public IxtPhase genNewPhase() {
	return new IxtPhase(this);
    }

    /**
     * Drops the virtual indexes of least total benefit, at most the given fraction of them,
     * while the phase is larger than the size limit.
     */
    public void trimPhase(long sizeConstraint, double reduction) {
	Vector virtual = new Vector();
	for (Iterator i = _indexes.iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    if (index.isVirtual())
		virtual.add(index);
	}
	Collections.sort(virtual, new IxtIndex.TotalBenefitComparator());
	int limit = Math.max(1, (int) Math.ceil(virtual.size() * reduction));
	for (int i = 0; i < limit && i < virtual.size() && getTotalSize() > sizeConstraint; i++)
	    _indexes.remove(virtual.get(i));
    }

    /**
     * Writes the benefit, update cost and relative benefit of every index of the phase.
     */
    public void addReport() throws SQLException {
	for (Iterator i = _indexes.iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    IxtDB.runUpdateIndexTable(_phase, index.getTable().getID(), index.getID(),
				      index.isClustered(), index.getBenefitSum(), index.getDUIPenalty());
	    IxtDB.runRelativeBenefitUpdateIndexTable(_phase, index.getTable().getID(), index.getID(),
						     index.getRelativeBenefit());
	}
    }
}
