package com.sybase.indexConsultant;

import java.util.Vector;

/**
 * A query of the workload being tuned: its text id, kind, its cost with no recommended index,
 * the rows it changes, how often the workload ran it, and for updates the columns it changes.
 */
public class IxtQuery {
    /** Kind of a query that only reads. */
    static final int SELECT = 0;

    long _id;
    int _type;
    double _noTunerScore;
    long _rowsAffected;
    long _count = 0;
    Vector _affectedColumns = new Vector();    // of IxtColumn, or IxtTable for the whole table
    double _totalBenefit = 0.0;
    Vector _reported;    // the row an analysis reported for this query, as its tables show it

    public IxtQuery(long id, int type, double noTunerScore, long rowsAffected) {
	_id = id;
	_type = type;
	_noTunerScore = noTunerScore;
	_rowsAffected = rowsAffected;
    }

    public long getID() {
	return _id;
    }

    public int getType() {
	return _type;
    }

    public boolean isUpdate() {
	return _type != SELECT;
    }

    public double getNoTunerScore() {
	return _noTunerScore;
    }

    public long getCount() {
	return _count;
    }

    void addCount(long count) {
	_count += count;
    }

    public long getRowsAffected() {
	return _rowsAffected;
    }

    void addAffected(Object columnOrTable) {
	_affectedColumns.add(columnOrTable);
    }

    /**
     * Whether an update of this query changes a column of the index (or its whole table).
     */
    public boolean affects(IxtIndex index) {
	for (int i = 0; i < _affectedColumns.size(); i++) {
	    Object o = _affectedColumns.get(i);
	    if (o == index.getTable())
		return true;
	    if (o instanceof IxtColumn && index.containsColumn((IxtColumn) o))
		return true;
	}
	return false;
    }

    public double getTotalBenefit() {
	return _totalBenefit;
    }

    void setTotalBenefit(double benefit) {
	_totalBenefit = benefit;
    }

    /**
     * The row of the queries table: text, count, cost before, cost after and difference.
     */
    public Vector convertToQueryResultVector() {
	return new Vector(_reported);
    }

    /**
     * The row of a discarded query: its text.
     */
    public Vector convertToDiscardedQryVector() {
	return new Vector(_reported);
    }

    /**
     * The row of the updates table: query type, estimated rows affected, text, tables and
     * columns.
     */
    public Vector convertToAffectedResultsVector() {
	return new Vector(_reported);
    }

    /**
     * The row of a query an index serves: text, cost before and cost after.
     */
    public Vector convertToAffectedVector() {
	return new Vector(_reported);
    }
}
