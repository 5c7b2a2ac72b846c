/*
 * Loads the data a tuning run needs through IxtDB, all in the constructor. Tables and their
 * columns come first, then the existing indexes and keys, which are resolved against those tables.
 * Last come the workload's queries, their run counts and, for updates, the tables or columns they
 * change. Tables and queries are kept in maps keyed by id so phases can look them up.
 * discardQueries later drops queries that cannot be costed or never ran.
 */
package com.sybase.indexConsultant;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * What a tuning run works on, read from the database: the tables with their columns and
 * existing indexes and keys, and the queries of the workload with how often they ran and the
 * columns their updates change.
 */
public class IxtInstance {
    HashMap _tables = new HashMap();       // Long id -> IxtTable
    Vector _physicalIndexes = new Vector();
    HashMap _queries = new HashMap();      // Long text id -> IxtQuery
    /**
     * Starts at 1, so the penalty weights that divide by it never divide by zero, even with no
     * tables or only empty ones.
     */
    int _maxTableSize = 1;

    /**
     * The order matters: indexes and affected columns look tables up with findTable, so tables
     * must be loaded first.
     */
    public IxtInstance() throws SQLException {
	loadTables();
	loadPhysicalIndexes();
	loadQueries();
    }

    private void loadTables() throws SQLException {
	ResultSet rs = IxtDB.runTableQuery();
	// The table rows are collected and that result set closed before the per-table column queries
	// run.
	Vector tables = new Vector();
	while (rs.next()) {
	    long id = rs.getLong(1);
	    String cluster = rs.getString(4);
	    int clusterID = 0;
	    // A missing or non-numeric cluster value leaves clusterID at 0: " 3 " gives 3, "x" gives
	    // 0.
	    try {
		if (cluster != null)
		    clusterID = Integer.parseInt(cluster.trim());
	    } catch (NumberFormatException e) {
	    }
	    IxtTable table = new IxtTable(id, IxtDB.getColumnString(rs, 2),
					  IxtDB.getColumnString(rs, 3), clusterID, rs.getInt(5));
	    tables.add(table);
	    if (table.getSize() > _maxTableSize)
		_maxTableSize = table.getSize();
	}
	rs.close();
	for (Iterator i = tables.iterator(); i.hasNext(); ) {
	    IxtTable table = (IxtTable) i.next();
	    _tables.put(Long.valueOf(table.getID()), table);
	    rs = IxtDB.runColumnsQuery(table.getID());
	    while (rs.next())
		table.addColumn(new IxtColumn(rs.getLong(1), IxtDB.getColumnString(rs, 2), table));
	    rs.close();
	}
    }

    private void loadPhysicalIndexes() throws SQLException {
	ResultSet rs = IxtDB.runPhysicalIndexesQuery();
	Vector rows = new Vector();
	while (rs.next())
	    rows.add(new Object[] { Long.valueOf(rs.getLong(1)), Long.valueOf(rs.getLong(2)),
				    IxtDB.getColumnString(rs, 3), Boolean.valueOf(rs.getInt(4) == 1) });
	rs.close();
	for (Iterator i = rows.iterator(); i.hasNext(); ) {
	    Object[] row = (Object[]) i.next();
	    long id = ((Long) row[0]).longValue();
	    IxtTable table = findTable(((Long) row[1]).longValue());
	    // Indexes on tables that were not loaded are skipped.
	    if (table == null)
		continue;
	    boolean isKey = ((Boolean) row[3]).booleanValue();
	    String name = (String) row[2];
	    // Keys get size 0 without a stats lookup; negative stats are clamped to 0.
	    long size = isKey ? 0 : Math.max(0, IxtDB.getPhysicalIndexStats(name));
	    IxtIndex index = new IxtIndex(id, table, size, false, name, isKey);
	    rs = isKey ? IxtDB.runKeyIndexColumnsQuery(table.getID(), id)
		       : IxtDB.runPhysicalIndexColumnsQuery(table.getID(), id);
	    while (rs.next()) {
		IxtColumn column = table.findColumn(rs.getLong(1));
		if (column != null)
		    index.addElement(new IxtElement(column, rs.getInt(2)));
	    }
	    rs.close();
	    // Only non-key indexes are attached to their table; keys stay only in the instance-wide
	    // list.
	    if (!isKey)
		table.addPhysicalIndex(index);
	    _physicalIndexes.add(index);
	}
    }

    private void loadQueries() throws SQLException {
	ResultSet rs = IxtDB.runQueriesQuery();
	while (rs.next()) {
	    IxtQuery q = new IxtQuery(rs.getLong(1), rs.getInt(2), rs.getDouble(3), rs.getLong(4));
	    _queries.put(Long.valueOf(q.getID()), q);
	}
	rs.close();
	rs = IxtDB.runWorkloadQuery();
	// Workload rows add to queries already loaded; unknown text ids are ignored, and repeated rows
	// for one query sum their counts.
	while (rs.next()) {
	    IxtQuery q = findQuery(rs.getLong(1));
	    if (q != null)
		q.addCount(rs.getLong(3));
	}
	rs.close();
	for (Iterator i = _queries.values().iterator(); i.hasNext(); ) {
	    IxtQuery q = (IxtQuery) i.next();
	    if (!q.isUpdate())
		continue;
	    rs = IxtDB.runAffectedColumnsQuery(q.getID());
	    while (rs.next()) {
		IxtTable table = findTable(rs.getLong(1));
		if (table == null)
		    continue;
		long column = rs.getLong(2);
		// column 0 stands for the table as a whole
		q.addAffected(column == 0 ? (Object) table : table.findColumn(column));
	    }
	    rs.close();
	}
    }

    /**
     * Drops the queries the server could not cost (no score without the tuner) or that the
     * workload never ran; they are marked discarded in the workload.
     */
    public void discardQueries() throws SQLException {
	Vector discarded = new Vector();
	for (Iterator i = _queries.values().iterator(); i.hasNext(); ) {
	    IxtQuery q = (IxtQuery) i.next();
	    if (q.getNoTunerScore() <= 0.0 || q.getCount() == 0)
		discarded.add(q);
	}
	if (discarded.isEmpty())
	    return;
	// The database is marked first, so if that statement throws, the map is left as it was.
	IxtDB.runDiscardWorkloadItemsStatement(discarded.iterator());
	for (Iterator i = discarded.iterator(); i.hasNext(); )
	    _queries.remove(Long.valueOf(((IxtQuery) i.next()).getID()));
    }

    public IxtTable findTable(long id) {
	return (IxtTable) _tables.get(Long.valueOf(id));
    }

    public IxtQuery findQuery(long textID) {
	return (IxtQuery) _queries.get(Long.valueOf(textID));
    }

    public Iterator getQueryIterator() {
	return _queries.values().iterator();
    }

    public Vector getPhysicalIndexes() {
	return _physicalIndexes;
    }

    /**
     * The size, in pages, of the largest table; at least 1.
     */
    public int getMaxTableSize() {
	return _maxTableSize;
    }
}
