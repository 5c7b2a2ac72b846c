package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A captured index consultant workload, identified by name.
 */
public class Workload
{
  // object data
  boolean _wasSaved = false;		// true if the workload was saved

  String _name;				// the name of the workload
  Connection _conn;			// the main connection to SA (for getting
					// data).
  int _error;				// any error state that needs to
					// be seen externally.
  int _version;				// major version of the database server
  int _loggingSession;			// logging session whose statements form
					// the workload, or 0 for a captured one

  public static int WORKLOAD_NO_ERROR = 0;
  /**
   * These are the codes passed to setError. wasError is true for any code other than
   * WORKLOAD_NO_ERROR.
   */
  public static int WORKLOAD_START_ERROR = 1;
  public static int WORKLOAD_STOP_ERROR = 2;
  public static int WORKLOAD_PAUSE_RESUME_ERROR = 3;
  public static int WORKLOAD_STATUS_ERROR = 4;

  public Workload(Connection conn, String workload_name)
  {
    super();
    _name = workload_name;
    _conn = conn;
    _error = WORKLOAD_NO_ERROR;
  }

  public Workload(Connection conn, String workload_name, int version, int loggingSession)
  {
    this(conn, workload_name);
    _version = version;
    _loggingSession = loggingSession;
  }

  /**
   * @return the name property
   */
  public String getName()
  {
    return _name;
  }
  /**
   * @return the user name
   */
  public String getUserName()
  {
    // Returns null if the query fails, because the SQLException is caught and dropped below.
    String s;
    s = null;

    // get UserName
    try
    {
      Statement stmt = _conn.createStatement();
      ResultSet rs = stmt.executeQuery("select current user");

      s = IxtDB.getColumnString(rs, 1);
      rs.close();
      stmt.close();
    }
    catch (SQLException sqle)
    {
      // oh well. maybe next time.
    }
    return s;
  }

  /**
   * @return the string rep
   */
  public String toString()
  {
    return getName();
  }


  /**
   * @param was_saved
   */
  public void setSaved(boolean was_saved)
  {
    _wasSaved = was_saved;
  }
  /**
   * @return the save state
   */
  public boolean isSaved()
  {
    return _wasSaved;
  }


  /**
   * This method sets workload status to the following
   * states (see above):
   * <p>
   * <li> no error			workload operation was successful
   * <li> start error			error starting workload
   * <li> stop error			error stopping workload
   * <li> pause resume error		error pausing/resuming workload
   * <li> status error			error getting workload status
   *
   * @param error
   */
  public void setError(int error)
  {
    _error = error;
  }
  /**
   * @return the error code
   */
  public int getError()
  {
    return _error;
  }
  /**
   * @return the error state
   */
  public boolean wasError()
  {
    return (_error != WORKLOAD_NO_ERROR);
  }


  /**
   * Delete the workload from the database
   */
  public void delete() throws SQLException
  {
    // remove from the database--make sure to commit on it.
    PreparedStatement stmt = null;
    String s = null;

    // The commit applies to the whole shared connection, so any other pending work on it is
    // committed too.
    s = "call SYS.sa_remove_index_consultant_workload( ? )";
    stmt = _conn.prepareStatement(s);
    stmt.setString(1, _name);

    stmt.execute();
    _conn.commit();

    // close statement
    stmt.close();
    return;
  }
  /**
   * Delete the workload indicated
   */
  public void delete(String workload_name) throws SQLException
  {
    // remove from the database--make sure to commit on it.
    PreparedStatement stmt = null;
    String s = null;

    // Removes the named workload, not necessarily this one; _name is left as it was.
    s = "call SYS.sa_remove_index_consultant_workload( ? )";
    stmt = _conn.prepareStatement(s);
    stmt.setString(1, workload_name);

    stmt.execute();
    _conn.commit();

    // close statement
    stmt.close();
    return;
  }
  /**
   * Rename the workload in the database.
   */
  public void updateName(String new_name) throws SQLException
  {
    // rename in the database--make sure to commit on it.
    PreparedStatement stmt = null;
    String s = null;

    // The first argument is the current name and the second is the new one.
    s = "call SYS.sa_update_index_consultant_workload( ?, ? )";
    stmt = _conn.prepareStatement(s);
    stmt.setString(1, _name);
    stmt.setString(2, new_name);

    stmt.execute();
    _conn.commit();

    // close statement
    stmt.close();

    // This runs only after the call and the commit succeed. If either throws, the object keeps its
    // old name.
    _name = new_name;
  }
  /**
   * @return true if the named workload has captured queries
   */
  public boolean workloadExists(String workload_name) throws SQLException
  {
    // return true if the workload exists, false otherwise
    PreparedStatement pstmt;
    ResultSet results;
    boolean flag;
    String query;

    flag = false;
    // A workload counts as existing only if it has at least one captured row. A name with no
    // captured queries gives false.
    query = "select * from dbo.ix_consultant_capture where workload_name = ?";
    pstmt = _conn.prepareStatement(query);

    pstmt.setString(1,workload_name);
    results = pstmt.executeQuery();
    if (results.next())
    { // has rows
      flag = true;			// yes, the workload exists
    }
    results.close();
    pstmt.close();

    return flag;
  }


  /**
   * Unlike delete and updateName, this does not commit.
   */
  public void startCapturing() throws SQLException
  {
    // calls the appropriate SP to start capturing the workload
    PreparedStatement stmt = null;
    String s = null;
    
    s = "call dbo.sa_start_workload_capture( ? )";
    stmt = _conn.prepareStatement(s);
    stmt.setString(1, _name);
    stmt.execute();
    stmt.close();
    return;
  }

  public void stopCapturing() throws SQLException
  {
    Statement stmt = null;
    // Stop, pause and resume pass no workload name. They act on whichever capture the server has
    // running, not on this object's name.
    String s = "call dbo.sa_stop_workload_capture()";
    stmt = _conn.createStatement();
    stmt.execute(s);
    stmt.close();
    return;
  }

  public void pauseCapturing() throws SQLException
  {
    Statement stmt = null;
    String s = "call dbo.sa_pause_workload_capture()";
    stmt = _conn.createStatement();
    stmt.execute(s);
    stmt.close();
    return;
  }

  public void resumeCapturing() throws SQLException
  {
    Statement stmt = null;
    String s = "call dbo.sa_resume_workload_capture()";
    stmt = _conn.createStatement();
    stmt.execute(s);
    stmt.close();
    return;
  }
  /**
   * returns a Vector with the information gotten from a capture session status:
   * <p>
   * <li> status (not capturing/capture in progress/capture paused)
   * <li> number of queries captured so far
   * <li> capture error (optional, value will be an empty string if no error)
   *
   * @return a Vector with the capturing status, query count, and any error
   */
  public Vector statusCapturing() throws SQLException
  {
    Vector vr;
    Statement stmt;
    ResultSet res;
    
    // The status comes back as rows, and column 2 is read from each of the first three: status,
    // then query count, then error text. If the result has fewer rows, the vector holds only what
    // was read, so callers must check its size (0 to 3).
    stmt = _conn.createStatement();
    res = stmt.executeQuery("call dbo.sa_get_workload_capture_status()");
    vr = new Vector();
    
    // get capture status
    if (! res.next())
    {
      return vr;			// error
    }
    vr.add(IxtDB.getColumnString(res, 2));

    // get query count
    if (res.next())
    {
      vr.add(new Integer(res.getInt(2)));
    }
    else
    {
      return vr;			// error
    }

    // get any error
    if (res.next())
    {
      vr.add(IxtDB.getColumnString(res, 2));
    }
    else
    {
      return vr;			// error
    }

    //clean up
    res.close();
    stmt.close ();
    return vr;
  }


  /**
   * @return an SQL script representing the workload
   */
  public String getScript()
  {
    String s;
    s = "";

    return s;
  }
  /**
   * @return the <code>id</code> of the workload as it is known to
   * <code>Workbench</code>.
   */
  public long getId()
  {
    long id = 0;

    return id;
  }
  /**
   * @return the number of queries in the workload
   */
  public int getNumberOfQueries() throws SQLException
  {
    PreparedStatement pstmt;
    ResultSet results;

    String query;
    int qcount;

    query = " select count(*) from dbo.ix_consultant_capture where workload_name = ? ";
    pstmt = _conn.prepareStatement(query);
    pstmt.setString(1,_name);
    results = pstmt.executeQuery();
    // count(*) always yields exactly one row, so the result of next() is not checked.
    results.next();
    qcount = results.getInt(1);
    results.close();
    pstmt.close();
    return qcount;
  }


  /**
   * Return the timestamp of the last query in the workload.
   */
  public String getTimestampOfLastQuery() throws SQLException
  {
    PreparedStatement pstmt;
    ResultSet results;
    String query;
    String timestamp = null;

    // Rows come back in ascending time order, so the loop below ends holding the latest timestamp.
    // It returns null when the workload has no rows.
    query = " select capture_time from dbo.ix_consultant_capture where workload_name = ? order by capture_time";
    pstmt = _conn.prepareStatement(query);
    pstmt.setString(1,_name);
    results = pstmt.executeQuery();
    while (results.next())
    { // explicit: save last item's timestamp
      timestamp = IxtDB.getColumnString(results,1);
    }
    results.close();
    pstmt.close();
    return timestamp;
  }
  /**
   * Return the user of the last query in the workload.
   */
  public String getUserOfLastRecordedQuery() throws SQLException
  {
    PreparedStatement pstmt;
    ResultSet results;
    String query;
    String user = null;

    // This is an inner join on sysusers, so captured rows whose user_id has no matching uid are
    // skipped. The last row after ordering by time gives the latest user.
    query =
	" select dbo.SYSUSERS.name, dbo.ix_consultant_capture.capture_time "
	+ "from dbo.sysusers,dbo.ix_consultant_capture where "
	+ "dbo.ix_consultant_capture.workload_name = ? and "
	+ "dbo.sysusers.uid = dbo.ix_consultant_capture.user_id "
	+ "order by capture_time";

    pstmt = _conn.prepareStatement(query);
    pstmt.setString(1,_name);
    results = pstmt.executeQuery();
    while (results.next())
    { // explicit: save last item's user
      user = IxtDB.getColumnString(results,1);
    }
    results.close();
    pstmt.close();
    return user;
  }
  /**
   * @return a handle to the main connection.
   */
  public Connection getConnection()
  {
    return _conn;
  }

  /**
   * Copies at most 25000 captured rows into ix_consultant_workload, tagged with the analysis ID,
   * with plan_hash set to NULL. It does not commit.
   */
  public void applyWorkload(IxtAnalysis analysis) throws SQLException
  {
    String s;
    PreparedStatement stmt;

    // this routine will insert the queries from the captured workload
    // into the IC's recordset, thus forming the analyzed workload.

    // There are 25K max queries allowed in IC.
    s = " insert into dbo.ix_consultant_workload( "
        + "master_id, user_id, count,  cache_size, "
        + "optimization_goal, optimization_level, user_estimates,  "
        + "plan_hash, text )"
        + " select top 25000 "
        + Long.toString(analysis.getID()) + " , "	// master_id
        + "user_id, count, cache_size, "
        + "optimization_goal, optimization_level, "
        + " user_estimates, NULL, query_text "		// plan_hash -> NULL
        + " from dbo.ix_consultant_capture "
        + " where workload_name = ?";

    // Only the workload name is bound. The analysis ID is written into the SQL text as a plain
    // long.
    stmt = _conn.prepareStatement(s);
    stmt.setString(1, _name);
    if (_loggingSession != 0)
    {
      // the statements the logging session recorded, each with the number of requests that ran it
      stmt.close();
      stmt = _conn.prepareStatement(
          " insert into dbo.ix_consultant_workload( master_id, count, plan_hash, text )"
          + " select top 25000 ?, count(*), NULL, s.statement_text"
          + " from dbo.sa_diagnostic_statement s join dbo.sa_diagnostic_request r"
          + " on r.logging_session_id = s.logging_session_id and r.statement_id = s.statement_id"
          + " where s.logging_session_id = ? and s.line_number is null"
          + " group by s.statement_text");
      stmt.setLong(1, analysis.getID());
      stmt.setInt(2, _loggingSession);
    }
    stmt.execute ();
    stmt.close ();
    return;
  }
}
