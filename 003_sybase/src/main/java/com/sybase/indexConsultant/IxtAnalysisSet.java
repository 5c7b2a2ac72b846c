package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The saved analyses of a database, one IxtAnalysis per master row. open() reads them; then
 * they are enumerated.
 */
public class IxtAnalysisSet implements Enumeration {
    Connection _conn;
    Vector _analyses = new Vector();
    int _next = 0;

    IxtAnalysisSet(Connection conn) {
	_conn = conn;
    }

    /**
     * The analyses of the database; the version of the database does not change where they
     * are kept.
     */
    public static IxtAnalysisSet getIxtAnalyses(Connection conn, int version) {
	return new IxtAnalysisSet(conn);
    }

    public void open() throws SQLException {
	_analyses.clear();
	_next = 0;
	PreparedStatement pstmt = _conn.prepareStatement(
	    "select * from dbo.ix_consultant_master order by master_id");
	ResultSet rs = pstmt.executeQuery();
	ResultSetMetaData md = rs.getMetaData();
	int timeColumn = 0;
	for (int i = 1; i <= md.getColumnCount() && timeColumn == 0; i++) {
	    if (md.getColumnType(i) == Types.TIMESTAMP)
		timeColumn = i;
	}
	while (rs.next()) {
	    IxtAnalysis analysis = new IxtAnalysis(_conn, rs.getString("name"), rs.getLong("master_id"),
						   timeColumn == 0 ? null : rs.getString(timeColumn));
	    analysis.setSaved(true);
	    _analyses.add(analysis);
	}
	rs.close();
	pstmt.close();
    }

    public boolean hasMoreElements() {
	return _next < _analyses.size();
    }

    public Object nextElement() {
	return _analyses.get(_next++);
    }

    public void close() {
	_analyses.clear();
	_next = 0;
    }
}
