package com.sybase.indexConsultant;

/**
 * What one index does for one query in a phase: the query's cost with the index, and so the
 * benefit, weighted by how often the workload runs the query.
 */
public class IxtConfiguration {
    IxtQuery _query;
    double _score;

    public IxtConfiguration(IxtQuery query, double score) {
	_query = query;
	_score = score;
    }

    public IxtQuery getQuery() {
	return _query;
    }

    public double getScore() {
	return _score;
    }

    /**
     * The cost saved each time the query runs, times how often it ran; never negative.
     */
    public double getBenefit() {
	double saved = _query.getNoTunerScore() - _score;
	if (saved < 0.0)
	    saved = 0.0;
	return saved * Math.max(1L, _query.getCount());
    }
}
