package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The captured workloads of a database, one Workload per name. open() reads them; then they
 * are enumerated.
 */
public class WorkloadSet implements Enumeration {
    Connection _conn;
    Vector _workloads = new Vector();
    int _next = 0;

    WorkloadSet(Connection conn) {
	_conn = conn;
    }

    /**
     * The workloads of the database; the version of the database does not change where they
     * are kept.
     */
    public static WorkloadSet getWorkloads(Connection conn, int version) {
	return new WorkloadSet(conn);
    }

    public void open() throws SQLException {
	_workloads.clear();
	_next = 0;
	PreparedStatement pstmt = _conn.prepareStatement(
	    "select distinct workload_name from dbo.ix_consultant_capture order by workload_name");
	ResultSet rs = pstmt.executeQuery();
	while (rs.next())
	    _workloads.add(new Workload(_conn, rs.getString(1)));
	rs.close();
	pstmt.close();
    }

    public boolean hasMoreElements() {
	return _next < _workloads.size();
    }

    public Object nextElement() {
	return _workloads.get(_next++);
    }

    public void close() {
	_workloads.clear();
	_next = 0;
    }
}
