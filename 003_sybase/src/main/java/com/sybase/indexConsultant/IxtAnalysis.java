package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  The IxtAnalysis class represents a single index consultant analysis.
 *
 */

public class IxtAnalysis {

    /** timestamp of when the analysis was created */
    String _timestamp;

    /** The id in the master table of the analysis */
    long _id;

    /** boolean for knowing if the analysis was already saved */
    boolean _wasSaved;

    /** Connection where sql statements are executed */
    Connection _conn;

    /** name of this analysis */
    String _name;

    /** major version of the database server */
    int _version;

    /** the queries of this analysis, once loaded */
    Vector<IxtQuery> _queries;

    /**
     *  Create a new analysis object with the specified timestamp and
     *  id.
     *
     *  @param          conn      the connection to the database
     *  @param          aName     human readable name of this analysis
     *  @param          anId      the id uniquely identifying the analysis
     *  @param		timestamp    timestamp of when analysis was created
     *
     */
    public IxtAnalysis( Connection     conn,
			String         aName,
			long           anId,
			String         timestamp )
    {
	// A new analysis starts unsaved until setSaved(true) is called. The id can be replaced later
	// through setID.
	_name = aName;
	_timestamp = timestamp;
	_id = anId;
	_wasSaved = false;
	_conn = conn;
    }

    public IxtAnalysis( Connection     conn,
			String         aName,
			long           anId,
			String         timestamp,
			int            version )
    {
	this( conn, aName, anId, timestamp );
	_version = version;
    }

    /**
     *  Point the index consultant's statements (see IxtDB) at this
     *  analysis, as a tuning run does when it starts.
     */
    public void loadDB()
	throws SQLException
    {
	IxtDB.setMasterID( _id );
    }

    /**
     *  Read the queries of this analysis with their costs before and
     *  after the recommended indexes.
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public void loadQueries()
	throws SQLException
    {
	_queries = readQueryResults();
    }

    /**
     *  Return the name of this analysis.
     *
     *  @return			the name of this analysis.
     */
    public String getName()
    {
	return _name;
    }

    /**
     *  Return a string representation of this analysis.
     *
     *  @return			the string representation of this object.
     */
    public String toString()
    {
	return getName();
    }

    /**
     *  Mark this analysis as being saved.
     *
     *  @param       wasSaved       true if this analysis was saved.
     */
    public void setSaved( boolean wasSaved )
    {
	_wasSaved = wasSaved;
    }

    /**
     *  See if this analysis was already saved.
     *
     *  @return       true if this analysis has already been saved.
     */
    public boolean isSaved()
    {
	return _wasSaved;
    }

    /**
     *  Delete this analysis from the database.
     *
     *  @exception       SQLException       thrown if an SQLException occurs
     */
    public void delete()
	throws SQLException
    {
	//
	//  Drop all saved information about this analysis.
	//
	Statement       stmt = _conn.createStatement();
	// The id is written into the call text. The procedure's effect is committed at once.
	stmt.execute( new StringBuffer()
	    .append( "call dbo.sa_remove_index_consultant_analysis( " )
	    .append( _id )
	    .append( " )" ).toString() );
	_conn.commit();
	stmt.close();
    }

    /**
     *  Change the name of this analysis.
     *
     *  @param          newName     the human readable name of this analysis
     *
     *  @exception       SQLException       thrown if an SQLException occurs
     */
    public void updateName( String newName ) throws SQLException
    {
	// Rows are matched by the current name, not the id, so every master row carrying that name is
	// renamed.
	PreparedStatement pstmt = _conn.prepareStatement(
	    "update dbo.ix_consultant_master set name = ? where name = ?" );
	pstmt.setString( 1, newName );
	pstmt.setString( 2, getName() );
	pstmt.execute();
	_conn.commit();
	pstmt.close();
	// The cached name changes only after the update and commit succeed. On an exception it keeps
	// the old value.
	_name = newName;
    }

    /**
     *  Populate this analysis with the given query.
     *
     *  @param          query      the query to run in the analysis
     *
     *  @exception       SQLException       thrown if an SQLException occurs
     */
    public void populateAnalysisFromSingleQuery( String query ) 
				throws SQLException
    {
	//
	//  Turn query into a quoted SQL string literal.
	//
	String          canonicalQuery = makeCanonical( query );

	//
	//  Create an analysis entry for this query.
	//
	String          sql = new StringBuffer()
	    .append( "call dbo.sa_create_analysis_from_query( " )
	    .append( _id )
	    .append( ", " )
	    .append( canonicalQuery )
		.append( " )" ).toString();
	Statement       stmt = _conn.createStatement();
	stmt.execute( sql );
	_conn.commit();
	stmt.close();
    }

    /**
     *  Collapse runs of whitespace in the given SQL text into single
     *  spaces, double any single quotes and wrap the result in
     *  single quotes.
     */
    private String makeCanonical( String text )
    {
	boolean         lastWasSpace;
	char            c;
	int             i;
	int             length;
	StringBuffer    buffer;

	//
	//  Reserve room for doubled quotes.
	//
	length = text.length();
	// Starting as if a space had just been seen drops all leading whitespace, but a trailing run
	// still leaves one space before the closing quote. Example: "  select 'a'\n\tfrom t " becomes
	// 'select ''a'' from t '.
	lastWasSpace = true;
	// Twice the input length covers the case where every character is a quote that gets doubled;
	// the buffer grows as needed beyond that.
	buffer = new StringBuffer( 2 * length ).append( "'" );
	for ( i = 0; i < length; i++ ) {

	    c = text.charAt( i );
	    if ( Character.isWhitespace( c ) ) {

		// Tabs, newlines and other whitespace all become a plain space, so a run of any mix
		// collapses to a single ' '.
		c = ' ';
		if ( lastWasSpace ) {

		    continue;
		}
		lastWasSpace = true;
	    }
	    else {

		lastWasSpace = false;
	    }
	    buffer.append( c );
	    // Checked after the append so the quote ends up written twice, which keeps it inside the
	    // SQL string literal.
	    if ( c == '\'' ) {

		//
		//  If we're seeing single quotes, double them.
		//
		buffer.append( c );
	    }
	}
	buffer.append( '\'' );
	return buffer.toString();
    }

    /**
     *  Return the timestamp associated with
     *  this analysis.
     *
     *  @return			the timestamp of this analysis.
     */
    public String getTimestamp()
    {
	return _timestamp;
    }

    /**
     *  Set the id for this analysis.
     *
     *  @param		anId             the id for this analysis.
     */
    public void setID( long anId )
    {
	_id = anId;
    }

    /**
     *  Get the id by which this analysis is known in the master
     *  table.
     *
     *  @return			the id of this analysis.
     */
    public long getID()
    {
	return _id;
    }

    /**
     *  Take the rows of a result set and stick them into a vector
     *  of row vectors.
     */
    static Vector getVectorFromResultSet( ResultSet rs )
	throws SQLException
    {
	Vector          v;
	Vector	        row;
	int	        i;
	int	        max;

	//
	//  Get the results of executing the given query.
	//
	v = new Vector();
	// The column count is read once and columns are 1-based. The result set is read to its end,
	// and an empty one gives an empty vector.
	max = rs.getMetaData().getColumnCount();
	while ( rs.next() ) {

	    row = new Vector();
	    for( i = 1; i <= max; i++ ) {

		//
		//  Take the ith column of this query and push it into the
		//  row.
		//
		row.add( rs.getObject( i ) );
	    }
	    v.add( row );
	}
	return v;
    }

    /**
     *  Get the column names associated with a result set.
     */
    static Vector getColumnNamesFromResultSet( ResultSet rs )
	throws SQLException
    {
	int             i;
	int             max;
	ResultSetMetaData m;
	Vector          v;

	m = rs.getMetaData();
	v = new Vector();
	max = m.getColumnCount();
	for ( i = 1; i <= max; i++ ) {

	    v.add( m.getColumnName( i ) );
	}
	return v;
    }

    /**
     *  The number a result set held, 0 for SQL NULL.
     */
    static Number number( Object value )
    {
	return value == null ? new Integer( 0 ) : (Number)value;
    }

    /**
     *  Wrap each row of an analysis table in the query it describes.
     */
    static Vector<IxtQuery> queriesFromRows( Vector rows )
    {
	Vector<IxtQuery> v = new Vector<IxtQuery>();
	for ( Iterator i = rows.iterator(); i.hasNext(); ) {

	    IxtQuery query = new IxtQuery( 0, IxtQuery.SELECT, 0.0, 0 );
	    query._reported = (Vector)i.next();
	    v.add( query );
	}
	return v;
    }

    /**
     *  A single index results table descriptor
     */
    public static class TableDescriptor
    {
	/** The data in the table, row-major */
	Vector          _data;
	/** The header in the table */
	Vector          _header;

	/**
	 *  Create a new results table.
	 *
	 *  @param          header    column names
	 *  @param          data      the contents of the table
	 */
	public TableDescriptor( Vector header, Vector data )
	{
	    _data = data;
	    _header = header;
	}

	/**
	 *  Return the header of this TableDescriptor
	 *
	 *  @return       the header of this object
	 */
	public Vector getHeader()
	{
	    return _header;
	}

	/**
	 *  Return the data of this TableDescriptor
	 *
	 *  @return       the data of this object
	 */
	public Vector getData()
	{
	    return _data;
	}
    }

    /**
     *  Get the results of this analysis from the database, for display
     *  in the indexes results panel.
     *
     *  @return         the recommended indexes
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector<IxtIndex> getIndexResults()
	throws SQLException
    {
	Vector<IxtIndex> results;
	IxtIndex        index;
	Vector          row;
	PreparedStatement pstmt;
	ResultSet       rs;

	//
	//  Return all the relevant info about the recommended indexes.
	//
	String          sql =
	    " select sup.user_name, st.table_name as \"Table\"," +
	    " list( sc.column_name + " +
	    "       ' ' + if iix.column_order = 'D' then 'DESC' else '' endif "+
	    "       order by iix.sequence ) as \"Columns\", " +
	    " if is_clustered = 2 then 'CLUSTERED' else '' endif " +
	    "     as \"Clustered\"," +
	    " if is_virtual = 1 then 'VIRTUAL' else 'PHYSICAL' endif " +
	    "     as \"Type\"," +
	    " num_pages " +
	    "     as \"Pages\"," +
	    " round(tool_relative_benefit, 0) as \"Relative Benefit\", " +
	    " \"Total Cost Benefit\" + \"Update Cost\" as \"Total Benefit\", " +
	    " round(tool_update_cost, 2) as \"Update Cost\", " +
	    " round(tool_total_benefit, 2) as \"Total Cost Benefit\", ii.table_id " +
	    " from dbo.ix_consultant_index ii" +
	    " natural join " +
	    "   (select index_id,table_id,column_id,column_order,sequence " +
	    "    from dbo.ix_consultant_ixcol ic " +
	    "    where ic.master_id = ? and ic.phase_id = " +
	    "      ( select max(phase_id) from dbo.ix_consultant_query_phase " +
	    "        where master_id = ? ) " +
	    "   UNION select index_id,table_id," +
	    "                column_id,\"order\",sequence " +
	    "        from SYS.SYSIXCOL) as iix " +
	    " join SYS.SYSTABLE st on ii.table_id = st.table_id " +
	    " join SYS.SYSUSERPERM sup on sup.user_id = st.creator " +
	    " join SYS.SYSCOLUMN sc on ii.table_id = sc.table_id " +
	    "   and iix.column_id = sc.column_id " +
	    " where ii.master_id = ? and \"Total Cost Benefit\" is not NULL " +
	    " and ii.phase_id = ( select max(phase_id) from " +
	    "                     dbo.ix_consultant_query_phase " +
	    "                     where master_id = ? ) " +
	    " group by sup.user_name, \"table\", ii.table_id, ii.index_id, " +
	    " \"clustered\", \"Type\", num_pages, " +
	    " \"Relative Benefit\", \"Total Cost Benefit\", \"Update Cost\", " +
	    " \"Total Benefit\" " +
	    " order by ii.table_id, ii.index_id; ";

	//
	//  Get the results of executing the given query as a vector of
	//  rows.
	//
	pstmt = _conn.prepareStatement( sql );
	// All four placeholders are the analysis id, bound as strings. Each pair selects the latest
	// phase, once for the column rows and once for the index rows.
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	pstmt.setString( 4, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	//
	//  Now we have a results table.  This contains the user, table
	//  name, column list, clustered item, physical/hypothetical,
	//  number of pages, relative benefit, total cost benefit, update
	//  cost, and total benefit to report to the user.
	//
	results = new Vector<IxtIndex>();
	for ( Iterator i = getVectorFromResultSet( rs ).iterator(); i.hasNext(); ) {

	    row = (Vector)i.next();
	    index = new IxtIndex( results.size() + 1,
				  new IxtTable( number( row.get( 10 ) ).longValue(),
						(String)row.get( 1 ), (String)row.get( 0 ), 0, 0 ),
				  number( row.get( 5 ) ).longValue(),
				  "VIRTUAL".equals( row.get( 4 ) ), null, false );
	    index.setIsClustered( "CLUSTERED".equals( row.get( 3 ) ) );
	    index._duipenalty = number( row.get( 8 ) ).doubleValue();
	    index._reported = row;
	    results.add( index );
	}
	rs.close();
	pstmt.close();
	return results;
    }

    /**
     *  Get the results of this analysis from the database, for display
     *  in the physical indexes results panel.
     *
     *  @return         the existing indexes no recommendation uses
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector<IxtIndex> getPhysicalResults()
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;
	Vector<IxtIndex> results;
	Vector          row;

	//
	//  Return the existing indexes on the analyzed tables which
	//  are not among the recommended indexes.
	//
	sql = " select distinct table_name as \"Table\", index_name " +
	    "        as \"Secondary Index\", sup.user_name " +
	    " from SYS.SYSINDEX " +
	    " join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
	    " join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
	    " where SYS.SYSINDEX.table_id in (select table_id from " +
	    "     dbo.ix_consultant_query_index " +
	    "     where master_id = ? and sup.user_name != 'SYS' " +
	    "       and sup.user_name != 'dbo' ) except " +
	    " select distinct SYS.SYSTABLE.table_name as \"Table\", " +
	    "         SYS.SYSINDEX.index_name as \"Secondary Index\"" +
	    ",sup.user_name from " +
	    " dbo.ix_consultant_index natural join SYS.SYSINDEX " +
	    " join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
	    " join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
	    " where master_id = ? and phase_id = " +
	    " (select max(phase_id) from dbo.ix_consultant_query_phase " +
	    "  where master_id = ?) " +
	    " and sup.user_name != 'SYS' and sup.user_name != 'dbo'";

	//
	//  Get the results of executing the given query as a vector of
	//  rows.
	//
	pstmt = _conn.prepareStatement( sql );
	// All three placeholders are the analysis id. The query is the same set that
	// getUselessPhysicalIndexes and getUserScript use.
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	rs = pstmt.executeQuery();


	//
	//  Now we have a results table.  This contains the table
	//  name, index name and user to report to the user.
	//
	results = new Vector<IxtIndex>();
	for ( Iterator i = getVectorFromResultSet( rs ).iterator(); i.hasNext(); ) {

	    row = (Vector)i.next();
	    results.add( new IxtIndex( 0, new IxtTable( 0, (String)row.get( 0 ),
							(String)row.get( 2 ), 0, 0 ),
				       0, false, (String)row.get( 1 ), false ) );
	}
	rs.close();
	pstmt.close();
	return results;
    }

    /**
     *  Get the results of this analysis from the database, for display
     *  in the log panel.
     *
     *  @param          withDebug true to keep the DEBUG lines
     *
     *  @return         the rows of the log
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector getLogResults( boolean withDebug )
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;

	//
	//  Return the log entries which are interesting.  That is,
	//  leave out the DEBUG lines unless they are asked for.
	//
	sql = " select message_time, msg_type as \"Message Type\", " +
	    " workload_id, log_message " +
	    " from dbo.ix_consultant_log where master_id = ? " +
	    ( withDebug ? "" : " and msg_type != 'DEBUG'" ) +
	    " order by message_time ";

	//
	//  Get the results of executing the given query as a vector of
	//  rows.
	//
	pstmt = _conn.prepareStatement( sql );
	// The rows come in message_time order.
	pstmt.setString( 1, Long.toString( _id ) );
	rs = pstmt.executeQuery();


	//
	//  Now we have a results table.  This contains the timestamp,
	//  message type, query number, and log message
	//  to report to the user.
	//
	Vector v = getVectorFromResultSet( rs );
	rs.close();
	pstmt.close();
	return v;
    }

    /**
     *  Get the results of this analysis from the database, for display
     *  in the results query stats panel.
     *
     *  @return         the queries, loaded by loadQueries if not yet done
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector<IxtQuery> getQueryResults()
	throws SQLException
    {
	if ( _queries == null ) {

	    loadQueries();
	}
	return _queries;
    }

    Vector<IxtQuery> readQueryResults()
	throws SQLException
    {
	Vector<IxtQuery> queries;
	Vector          row;
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;

	//
	//  Return the query costs before and after the recommended
	//  indexes are in place.
	//
	sql = " select text as \"Text\", iw.\"count\" * dt.\"count\" as \"Count\", \"Before\", \"After\", " +
	    " \"Before\" - \"After\" as \"Difference\" from ( " +
	    " select iqt.text_id, count(iqt.text_id) as \"count\", round(iqt.no_tuner_score, 0) "+
	    "\"Before\", round " +
	    " (iqp.current_score,0) \"After\" " +
	    " from dbo.ix_consultant_query_phase iqp, dbo.ix_consultant_query_text iqt " +
	    " where iqp.master_id = ? " +
	    " and iqp.master_id = iqt.master_id " +
	    " and iqp.text_id = iqt.text_id " +
	    " and iqp.phase_id = (select max(phase_id) from dbo.ix_consultant_query_phase where master_id = ? ) " +
	    " group by iqt.text_id, \"Before\", \"After\" " +
	    " ) dt, dbo.ix_consultant_workload iw " +
	    " where dt.text_id = iw.text_id " + 
	    " and iw.master_id = ? ";


	pstmt = _conn.prepareStatement( sql );
	// Count is the workload count times the grouped count. Difference is Before - After, so 120
	// before and 80 after gives 40, and a positive value means the query got cheaper.
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	rs = pstmt.executeQuery();


	//
	//  Now we have a results table.  This contains the query text,
	//  query weight, cost before the analysis, cost after the analysis,
	//  and query cost improvement to report to the user.

	//  The costs are shown as decimals; the benefit of a query is
	//  what it saves each time it runs, times how often it ran.
	queries = queriesFromRows( getVectorFromResultSet( rs ) );
	for ( Iterator i = queries.iterator(); i.hasNext(); ) {

	    IxtQuery q = (IxtQuery)i.next();
	    row = q._reported;
	    q.setTotalBenefit( number( row.get( 4 ) ).doubleValue()
			       * number( row.get( 1 ) ).doubleValue() );
	    for ( int c = 2; c <= 4; c++ ) {

		row.set( c, new IxtFeedback.IxtDecimal( number( row.get( c ) ).doubleValue() ) );
	    }
	}
	rs.close();
	pstmt.close();
	return queries;
    }

    /**
     *  Get the discarded queries of this analysis from the database
     *
     *  @return         a vector of rows, each holding the query text
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector<IxtQuery> getDiscardedQueryResults()
	throws SQLException
    {
	Vector<IxtQuery> vector;
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;

	sql = " select text as \"Text\" " + 
	    " from dbo.ix_consultant_workload iw " +
	    " where iw.master_id = ? and iw.\"discarded\" is not NULL ";

	pstmt = _conn.prepareStatement( sql );
	pstmt.setString( 1, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	vector = queriesFromRows( getVectorFromResultSet( rs ) );
	rs.close();
	pstmt.close();
	return vector;
    }

    /**
     *  Get the modified queries in this analysis from the database,
     *  for display in the results queries panel.
     *
     *  @return         the queries that change data
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector<IxtQuery> getAffectedResults()
	throws SQLException
    {
	Vector<IxtQuery> queries;
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;

	//
	//  Return all the non-SELECT queries together with the tables
	//  and columns they modify.
	//
	sql = "select " +
			"\"Query Type\", num_rows_affected as \"Estimated Rows Affected\", text as \"Text\", " +
			"tables as \"Tables\", columns as \"Columns\" " +
			" from ( " +
			" select  ( CASE query_type  " + 
			"			WHEN 'S' then 'SELECT'  " +
			"			WHEN 'U' then 'UPDATE' " +
			"			WHEN 'I' then 'INSERT' " +
			"			WHEN 'D' then 'DELETE'" +
			"			ELSE 'UNKNOWN' " +
			"		END " +
			"		) as \"Query Type\", " +
			" iqt.master_id, if num_rows_affected is null then 0 else num_rows_affected endif as num_rows_affected,  " + 
				" iqt.text_id, list(table_name) as tables, list(column_name) as columns from ((dbo.ix_consultant_query_text iqt) " +
			" left outer join dbo.ix_consultant_affected_columns iac on iac.master_id = iqt.master_id and iac.text_id =iqt.text_id " +
			" join SYS.SYSTABLE st on st.table_id = iac.table_id " +
			" left outer join SYS.SYSCOLUMN sc on iac.column_id = sc.column_id and iac.table_id = sc.table_id) "  +
				" where query_type != 'S' " +
			" and iqt.master_id = ? " +
				" group by query_type, iqt.master_id, num_rows_affected, iqt.text_id, table_name  " +
			" ) dt, dbo.ix_consultant_workload oiw " +
			" where dt.master_id = oiw.master_id and dt.text_id = oiw.text_id ";


	//
	//  Get the results of executing the given query as a vector of
	//  rows.
	//
	pstmt = _conn.prepareStatement( sql );
	pstmt.setString( 1, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	//
	//  Now we have a results table.  This contains the query
	//  type, estimated rows affected, query text, tables and columns
	//  to report to the user.
	//
	queries = queriesFromRows( getVectorFromResultSet( rs ) );
	rs.close();
	pstmt.close();
	return queries;
    }

    /**
     *  Get the useless physical indexes.  These are the indexes that
     *  are on the table being tuned, but not actually relevant to
     *  performance.  We want to identify these so the user can drop
     *  them.
     *
     *  @return         a vector of strings which are the indexes
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public Vector getUselessPhysicalIndexes()
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;
	Vector          v;

	sql = " select distinct table_name as \"Table\", index_name as \"Secondary Index\", sup.user_name  " +
		" from SYS.SYSINDEX " +
		" join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
		" join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
		" where SYS.SYSINDEX.table_id in (select table_id from " +
		"     dbo.ix_consultant_query_index " +
		"     where master_id = ? and sup.user_name != 'SYS' " +
		"       and sup.user_name != 'dbo' ) except " +
		" select distinct SYS.SYSTABLE.table_name as \"Table\", " +
		"         SYS.SYSINDEX.index_name as \"Secondary Index\"" +
		",sup.user_name from " +
		" dbo.ix_consultant_index natural join SYS.SYSINDEX " +
		" join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
		" join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
		" where master_id = ? and phase_id = " +
		" (select max(phase_id) from dbo.ix_consultant_query_phase " +
		"  where master_id = ?) " +
		" and sup.user_name != 'SYS' and sup.user_name != 'dbo'";

	//
	//  Execute the query.
	//
	pstmt = _conn.prepareStatement( sql );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	//
	//  Take the second column of this query and push it into the
	//  vector.
	//
	v = new Vector();
	while ( rs.next() ) {

	    // Only column 2, the index name, is kept. Table and owner are left out of the result.
	    v.add( rs.getString( 2 ) );
	}
	rs.close();
	pstmt.close();
	return v;
    }

    /**
     *  Get the number of queries consumed in this analysis.
     *
     *  @return         the number of queries in the workload
     *
     *  @exception      SQLException thrown if anything bad happens
     */
    public int getNumberOfAnalyzedQueries()
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet       rs;
	int             value;

	// -1 only survives if the count query returns no row. An empty workload gives 0.
	value = -1;
	pstmt = _conn.prepareStatement( "select count(*)" +
	    " from dbo.ix_consultant_workload where master_id = ?" );
	pstmt.setString( 1, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	//
	//  Take the count from the first column.
	//
	if ( rs.next() ) {

	    value = rs.getInt( 1 );
	}
	rs.close();
	pstmt.close();
	return value;
    }

    /**
     *  Get the script produced by this analysis.
     *
     *  @return         always an empty string
     */
    public String getScript()
    {
	return "";
   }


    /**
     *  Get the user's script.
     *
     *  @param	omitDrops		if true, omit those commands which
     *					drop useless physical indexes
     *
     *  @return         the user's script, which is for installing the
     *                  appropriate indexes in the database.
     *
     *  @exception    SQLException    if anything bad happens
     */
    public String getUserScript( boolean omitDrops )
	throws SQLException
    {
	int             addNumber = 1;
	String          e;
	PreparedStatement pstmt;
	String          ixSql;
	ResultSet       rs;
	StringBuffer    result;
	String          s;


	ixSql = " select st.table_name as \"Table\", " +
	    " list( sc.column_name + " +
	    "       ' ' + if iix.column_order = 'D' then 'DESC' else '' endif "+
	    "       order by iix.sequence ) as \"Columns\", " +
	    " if is_clustered = 2 then 'CLUSTERED' else '' endif " +
	    "     as \"Clustered\"," +
		" is_virtual, " +
	    " sup.user_name " +
	    " from dbo.ix_consultant_index ii" +
	    " natural join " +
	    "   (select index_id,table_id,column_id,column_order,sequence " +
	    "    from dbo.ix_consultant_ixcol ic " +
	    "    where ic.master_id = ? " +
		" and ic.phase_id = " +
	    "      ( select max(phase_id) from dbo.ix_consultant_index " +
	    "        where master_id = ? ) " +
	    "   UNION select index_id,table_id," +
	    "                column_id,\"order\",sequence " +
	    "        from SYS.SYSIXCOL) as iix " +
	    " join SYS.SYSTABLE st on ii.table_id = st.table_id " +
	    " join SYS.SYSUSERPERM sup on sup.user_id = st.creator " +
	    " join SYS.SYSCOLUMN sc on ii.table_id = sc.table_id " +
	    "   and iix.column_id = sc.column_id " +
	    " where ii.master_id = ? and tool_total_benefit is not NULL " +
	    " and ii.phase_id = ( select max(phase_id) from " +
	    "                     dbo.ix_consultant_index " +
	    "                     where master_id = ? ) " +
	    " group by \"table\", ii.table_id, ii.index_id, " +
	    " \"clustered\", is_virtual, sup.user_name  " +
	    " order by ii.table_id, ii.index_id ";

	
	// The script opens with a comment naming the analysis. All DROP lines come before the CREATE
	// lines.
	s = new StringBuffer()
	    .append( "/* Results of automatic index tuning for analysis " )
	    .append( _name )
	    .append( " */\n" ).toString();
	result = new StringBuffer( 1000 );
	result.append( s );

	// This is the same set used by getPhysicalResults and getUselessPhysicalIndexes. It takes the
	// indexes on tables the analysis touched, removes those recommended in the latest phase, and
	// leaves out SYS and dbo owners. The three copies have to be changed together.
	pstmt = _conn.prepareStatement( " select distinct table_name as \"Table\", index_name " +
		"        as \"Secondary Index\", sup.user_name  " +
		" from SYS.SYSINDEX " +
		" join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
		" join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
		" where SYS.SYSINDEX.table_id in (select table_id from " +
		"     dbo.ix_consultant_query_index " +
		"     where master_id = ? and sup.user_name != 'SYS' " +
		"       and sup.user_name != 'dbo' ) except " +
		" select distinct SYS.SYSTABLE.table_name as \"Table\", " +
		"         SYS.SYSINDEX.index_name as \"Secondary Index\"" +
		",sup.user_name from " +
		" dbo.ix_consultant_index natural join SYS.SYSINDEX " +
		" join SYS.SYSTABLE on SYS.SYSINDEX.table_id = SYS.SYSTABLE.table_id " +
		" join SYS.SYSUSERPERM sup on sup.user_id = SYS.SYSTABLE.creator " +
		" where master_id = ? and phase_id = " +
		" (select max(phase_id) from dbo.ix_consultant_query_phase " +
		"  where master_id = ?) " +
		" and sup.user_name != 'SYS' and sup.user_name != 'dbo'" );

	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );

	// When omitDrops is true the statement is prepared but never executed, and no DROP lines are
	// written.
	if ( !omitDrops ) {

	    rs = pstmt.executeQuery();

	    // Column 1 is the table, 2 the index and 3 the owner, giving DROP INDEX
	    // "owner"."table"."index".
	    while ( rs.next() ) {

		//  drop each useless physical index
		result.append(
		    new StringBuffer()
		    .append( "\nDROP INDEX \"" )
		    .append( IxtDB.getColumnString( rs, 3 ) )
		    .append( "\".\"" )
		    .append( IxtDB.getColumnString( rs, 1 ) )
		    .append( "\".\"" )
		    .append( IxtDB.getColumnString( rs, 2 ) )
		    .append( "\";\n" ).toString() );
	    }

	    rs.close();
	    pstmt.close();
	}


	//
	//  Now, get the useful indexes and generate the create index
	//  command for each.
	//
	pstmt = _conn.prepareStatement( ixSql );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	pstmt.setString( 4, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	while ( rs.next() ) {

            // indexes that already exist physically (is_virtual=0) need not be created
		if(rs.getInt( 4 ) == 0)
			continue;

	    // Column 3 is "CLUSTERED" or "", 5 the owner, 1 the table and 2 the column list. Names
	    // follow ixc_<analysis name>_<n>. Skipped physical rows never reach the increment, so an
	    // analysis named a1 gets ixc_a1_1, ixc_a1_2 with no gaps.
	    result.append(
		new StringBuffer()
		.append( "\nCREATE " )
		.append( IxtDB.getColumnString( rs, 3 ) )
		.append( " INDEX \"" )
		.append( "ixc" )
		.append( "_" )
		.append( _name )
		.append( "_" )
		.append( Integer.toString( addNumber ) )
		.append( "\" ON \"" )
		.append( IxtDB.getColumnString( rs, 5 ) )
		.append( "\"." )
		.append( "\"" )
		.append( IxtDB.getColumnString( rs, 1 ) )
		.append( "\"" )
		.append( " ( " )
		.append( IxtDB.getColumnString( rs, 2 ) )
		.append( ");\n" ).toString() );

	    //  only reorganize clustered indeces
	    e = IxtDB.getColumnString( rs, 3 );
	    // Column 3 is either "CLUSTERED" or the empty string, so any length above 1 means a
	    // clustered index and adds a REORGANIZE for its table.
	    if ( e.length() > 1 ) {

		result.append(
		    new StringBuffer()
		    .append( "REORGANIZE TABLE \"" )
		    .append( IxtDB.getColumnString( rs, 5 ) )
		    .append( "\"." )
		    .append( "\"" )
		    .append( IxtDB.getColumnString( rs, 1 ) )
		    .append( "\";\n" ).toString() );
	    }
	    addNumber++;
	}
	
	rs.close();
	pstmt.close();
	

	return new String( result );
    }


    /**
     *  Get the queries affected by the given columns on the given
     *  table.  In this case, affected means two things: a
     *  recommendation is for the table, and the table's columns are
     *  the same as those in the list.  We return a vector of vector
     *  of strings.  Each element is a query which will be affected.
     *  The columns of each query element are query text, old cost,
     *  and new cost.
     *
     *  @param		tableName		the table name
     *  @param		list			the column list
     *  @return                         the queries themselves, in a
     *                                  vector
     *
     *  @exception      SQLException    thrown if anything bad happens
     */
    public Vector<IxtQuery> getAffectedQueries( String tableName, String list )
	throws SQLException
    {
	StringBuffer    buf;
	int		count;
	int		i;
	PreparedStatement pstmt;
	ResultSet	rs;
	StringTokenizer st;
	String          sql1;
	String          sql2;
	String          sql3;
	String          sql4;
	Vector          textIDs;
	Vector          before, after;
	String		tableID;
	Vector          v;
	Vector          w;
	String		indexID;
	Vector          columnNames;


	//  identify index of interest

	//  find text ids affected by table id and index id

	sql1 = "select ii.table_id, ii.index_id, count(ii.index_id) as totalCols from " +
	    "(dbo.ix_consultant_index ii" +
	    " natural join " +
	    "   (select index_id,table_id,column_id,column_order,sequence " +
	    "    from dbo.ix_consultant_ixcol ic " +
	    "    where ic.master_id = ? and ic.phase_id = " +
	    "      ( select max(phase_id) from dbo.ix_consultant_index " +
	    "        where master_id = ? ) " +
	    "   UNION select index_id,table_id," +
	    "                column_id,\"order\",sequence " +
	    "        from SYS.SYSIXCOL) as iix " +
	    " join SYS.SYSTABLE st on ii.table_id = st.table_id " +
	    " join SYS.SYSCOLUMN sc on ii.table_id = sc.table_id " +
		"   and iix.column_id = sc.column_id )" +
	    " where ii.master_id = ? and tool_total_benefit is not NULL " +
	    " and ii.phase_id = (select max(phase_id) from dbo.ix_consultant_index where master_id = ?) " +
	    " and table_name = ? ";

	sql2 = "select \"text\" from dbo.ix_consultant_workload where master_id = ? and text_id = ?";
	sql3 = "select DISTINCT text_id from dbo.ix_consultant_query_index where master_id = ? " +
	    "and phase_id = ( select max(phase_id) from dbo.ix_consultant_index " +
	    "where master_id = ? ) and table_id = ? and index_id = ?";

        sql4 = " select \"before\", \"after\" " +
		" from ( " +
		" select round(iqt.no_tuner_score, 0) \"before\", round " +
		" (iqp.current_score,0) \"after\" " +
		" from dbo.ix_consultant_query_phase iqp, dbo.ix_consultant_query_text iqt " +
		" where iqp.master_id = ? " +
		" and iqp.text_id = ? " +
		" and iqp.master_id = iqt.master_id " +
		" and iqp.text_id = iqt.text_id " +
		" and iqp.phase_id = (select max(phase_id) from dbo.ix_consultant_query_phase where master_id = ? ) " +
		" ) dt, dbo.ix_consultant_workload iw " +
		" where iw.master_id = ? " + 
		" and iw.text_id = ? ";


	//  build the column conditions, one placeholder per column
	count = 0;
	columnNames = new Vector();
	buf = new StringBuffer();
	// Builds "and (column_name = ? and sequence = 0 or column_name = ? and sequence = 1 ...)". AND
	// binds tighter than OR, so each name is tied to its position in the list. For "a, b" the
	// having clause then asks for totalCols = 2.
	buf.append( "and (" );
	st = new StringTokenizer( list, "," );
	while ( st.hasMoreTokens() ) {

	    if ( count > 0 ) {

		buf.append( " or " );
	    }
	    buf.append( "column_name = ?" );
	    // Tokens are trimmed, so "a, b" and "a,b" bind the same names. Token order sets the
	    // sequence value each name must have.
	    columnNames.add( st.nextToken().trim() );
	    buf.append( new StringBuffer()
	        .append( " and sequence = " )
		.append( Integer.toString( count ) ).toString() );
	    count++;
	}
	buf.append( new StringBuffer()
	    .append( ") group by ii.table_id, ii.index_id " +
	         "having totalCols = " )
	    .append( Integer.toString( count ) ).toString() );
	//  find the index matching the columns
	pstmt = _conn.prepareStatement( new StringBuffer()
	    .append( sql1 )
	    .append( buf.toString() ).toString() );
	// Placeholders 1 to 5 belong to sql1. The column names follow from 6, in the order the tokens
	// were read.
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	pstmt.setString( 4, Long.toString( _id ) );
	pstmt.setString( 5, tableName );
	for ( i = 0; i < columnNames.size(); i++ ) {

	    pstmt.setString( 6 + i, (String) columnNames.get( i ) );
	}
	rs = pstmt.executeQuery();

	//  find the table and index id
	if ( !rs.next() ) {

	    //  no matching index
	    rs.close();
	    pstmt.close();
	    return null;
	}
	tableID = IxtDB.getColumnString( rs, 1 );
	indexID = IxtDB.getColumnString( rs, 2 );
	rs.close();
	pstmt.close();

	//  get the textIDs associated with the index
	textIDs = new Vector();
	pstmt = _conn.prepareStatement( sql3 );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, tableID );
	pstmt.setString( 4, indexID );
	rs = pstmt.executeQuery();

	while ( rs.next() ) {

	    textIDs.add( IxtDB.getColumnString( rs, 1 ) );
	}
	rs.close();
	pstmt.close();

	// No query of the latest phase uses the index, so callers get null rather than an empty
	// vector.
	if ( textIDs.size() == 0 ) {

	    return null;
	}

	//  get the costs associated with the queries
	before = new Vector();
	after = new Vector();
	pstmt = _conn.prepareStatement( sql4 );
	// Placeholders 1, 3 and 4 are the analysis id and stay bound across the loop. Placeholders 2
	// and 5 are rebound to each text id.
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	pstmt.setString( 4, Long.toString( _id ) );
	for ( i = 0; i < textIDs.size(); i++ ) {

	    pstmt.setString( 2, textIDs.get( i ).toString() );
	    pstmt.setString( 5, textIDs.get( i ).toString() );
	    rs = pstmt.executeQuery();

	    while ( rs.next() ) {

		before.add( new IxtFeedback.IxtDecimal( rs.getDouble( 1 ) ) );
		after.add( new IxtFeedback.IxtDecimal( rs.getDouble( 2 ) ) );
	    }
	    rs.close();
	}
	pstmt.close();

	//  get text of queries
	v = new Vector();
	pstmt = _conn.prepareStatement( sql2 );
	pstmt.setString( 1, Long.toString( _id ) );
	// One counter walks before and after across all text ids, in the order the cost rows were
	// read. Query rows beyond the available costs get "N/A" for both.
	count = 0;
	for ( i = 0; i < textIDs.size(); i++ ) {

	    pstmt.setString( 2, (String) textIDs.get( i ) );
	    rs = pstmt.executeQuery();
	    while ( rs.next() ) {

		// Each row is [query text, cost before, cost after].
		w = new Vector();
		w.add( IxtDB.getColumnString( rs, 1 ) );

		if ( count < before.size() &&
		     count < after.size() ) {

		    //  data found
		    w.add( before.get( count ) );
		    w.add( after.get( count ) );
		    count++;
		}
		else {

		    //  no data
		    w.add( "N/A" );
		    w.add( "N/A" );
		}
		v.add( w );
	    }
	    rs.close();
	}
	pstmt.close();
	return queriesFromRows( v );
    }

    /**
     *  Get the position of the given index in the list of indexes
     *  of this analysis.
     *
     *  @param		tableID    the table id
     *  @param		indexID    the index id
     *
     *  @return                         the corresponding position in
     *                                  the list, or -1 if not found
     *
     *  @exception      SQLException    thrown if anything bad happens
     */
    private int getPositionInIndexList( Integer tableID, Integer indexID )
	throws SQLException
    {
	String          s;
	Statement stmt;
	ResultSet       rs;
	int		count;

	s =
	    new StringBuffer()
	    .append( "select table_id, index_id from ix_consultant_index " +
		" where master_id = " )
	    .append( Long.toString( _id ) )
	    .append( " and phase_id = " +
		     "( select max(phase_id) from ix_consultant_query_phase " +
		     "where master_id = " )
	    .append( Long.toString( _id ) )
	    .append( " ) " )
	    .append( " order by table_id, index_id " ).toString();
	count = 0;
	stmt = _conn.createStatement();
	rs = stmt.executeQuery( s );
	while ( rs.next() ) {

	    count++;
	    // The position is 1-based within the latest phase's indexes ordered by table_id, index_id,
	    // so the first row gives 1.
	    if ( rs.getInt( 1 ) == tableID.intValue() &&
		 rs.getInt( 2 ) == indexID.intValue() ) {

		return count;
	    }
	}
	//  not found
	stmt.close();
	return -1;
    }

    /**
     *  Get the indexes associated with a given query text.
     *
     *  @param		text    the text of the relevant query
     *
     *  @return                         a vector of rows describing the
     *                                  indexes
     *
     *  @exception      SQLException    thrown if anything bad happens
     */
    public Vector<IxtIndex> getIndexesUsed( String text )
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet	rs;
	String          sql1;
	String          sql2;
	String          sql3;
	Vector          indexIDs;
	long		textID;
	Vector<IxtIndex> v;
	IxtIndex        index;
	Vector          w;
	Vector          tableIDs;
	int		i;


	sql1 = "select sup.user_name, st.table_name as \"Table\", " +
	    " list( sc.column_name + " +
	    "       ' ' + if iix.column_order = 'D' then 'DESC' else '' endif "+
	    "       order by iix.sequence ) as \"Columns\", " +
	    " is_clustered, is_virtual " +
	    " from dbo.ix_consultant_index ii" +
	    " natural join " +
	    "   (select index_id,table_id,column_id,column_order,sequence " +
	    "    from dbo.ix_consultant_ixcol ic " +
	    "    where ic.master_id = ? and ic.phase_id = " +
	    "      ( select max(phase_id) from dbo.ix_consultant_index " +
	    "        where master_id = ? ) " +
	    "   UNION select index_id,table_id," +
	    "                column_id,\"order\",sequence " +
	    "        from SYS.SYSIXCOL) as iix " +
	    " join SYS.SYSTABLE st on ii.table_id = st.table_id " +
	    " join SYS.SYSUSERPERM sup on sup.user_id = st.creator " +
	    " join SYS.SYSCOLUMN sc on ii.table_id = sc.table_id " +
	    "   and iix.column_id = sc.column_id " +
	    " where ii.master_id = ? and tool_total_benefit is not NULL " +
	    " and ii.phase_id = ( select max(phase_id) from " +
	    "                     dbo.ix_consultant_index " +
	    "                     where master_id = ? ) " +
		" and ii.index_id = ? and ii.table_id = ? " +
	    " group by sup.user_name, st.table_name, ii.index_id, " +
	    " is_clustered, is_virtual";


	sql2 = "select text_id from dbo.ix_consultant_workload " +
	    "where master_id = ? and text = ? ";
	sql3 = "select DISTINCT index_id,table_id from dbo.ix_consultant_query_index " +
	    "where master_id = ? and phase_id = ( select max(phase_id) from dbo.ix_consultant_index " +
	    "where master_id = ? ) and text_id = ?";

	// -1 stands for "no workload row has exactly this text". When several rows match, only the
	// first text_id is used.
	textID = -1;

	//  get the text id
	pstmt = _conn.prepareStatement( sql2 );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, text );
	rs = pstmt.executeQuery();

	    //  find the text ID
	    if ( rs.next() ) {

		textID = rs.getLong( 1 );
	    }
	    rs.close();
	    pstmt.close();

	    if ( textID == -1 ) {

		//  no text ID found
		return null;
	    }

	//  get the indexIDs associated with the text ID
	indexIDs = new Vector();
	tableIDs = new Vector();
	pstmt = _conn.prepareStatement( sql3 );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( textID ) );
	rs = pstmt.executeQuery();

	while ( rs.next() ) {

		// sql3 selects index_id before table_id, so column 1 goes to indexIDs and column 2 to
		// tableIDs. The two vectors stay parallel by position.
		indexIDs.add( new Integer( rs.getInt( 1 ) ) );
	    tableIDs.add( new Integer( rs.getInt( 2 ) ) );
	}
	rs.close();
	pstmt.close();

	if ( indexIDs.size() == 0 ) {

	    return null;
	}

	//  OK, get the indexes based on the index ID's found herein
	v = new Vector();
	pstmt = _conn.prepareStatement( sql1 );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );
	pstmt.setString( 3, Long.toString( _id ) );
	pstmt.setString( 4, Long.toString( _id ) );
	for ( i = 0; i < indexIDs.size(); i++ ) {

		Integer indexID = (Integer) indexIDs.get( i );
		Integer tableID = (Integer) tableIDs.get( i );
	    // Placeholder 5 is the index id and 6 the table id, matching the order in sql1.
	    pstmt.setString( 5, indexID.toString() );
		pstmt.setString( 6, tableID.toString() );

	    rs = pstmt.executeQuery();
	    if ( !rs.next() ) {

			//  the index is not among the recommendations;
			//  ignore it
			rs.close();

	    }
	    else {
		  
	      //  build the row describing this index
		int positionInIndexList = getPositionInIndexList( tableID, indexID);
		w = new Vector();

		w.add( IxtDB.getColumnString( rs, 1 ) );
		w.add( IxtDB.getColumnString( rs, 2 ) );
		w.add( IxtDB.getColumnString( rs, 3 ) );
		// Row layout is user, table, columns, clustered, type, position. is_clustered 2 and
		// is_virtual 1 are the same codes getIndexResults turns into CLUSTERED and VIRTUAL.
		w.add( rs.getInt( 4 ) == 2 ? "CLUSTERED" : "" );
		w.add( rs.getInt( 5 ) == 1 ?  //  hypoth indexes
						   IxtDriver.getI18NMessage( "INDEX_VIRTUAL" ) :
						   IxtDriver.getI18NMessage( "INDEX_PHYSICAL" ) );
		// Holds -1 when getPositionInIndexList does not find the pair.
		w.add(new Integer(positionInIndexList));
		index = new IxtIndex( positionInIndexList,
				      new IxtTable( tableID.longValue(), (String)w.get( 1 ),
						    (String)w.get( 0 ), 0, 0 ),
				      0, rs.getInt( 5 ) == 1, null, false );
		index.setIsClustered( rs.getInt( 4 ) == 2 );
		index._reported = w;

		rs.close();

			  v.add( index );
			}
	    }
	    pstmt.close();
	    // An empty vector means indexes were found but none is among the recommendations. Null
	    // means no text or no indexes.
	    return v;
	}

    /**
     *  Creates virtual indexes in the database.  The first vector is
     *  the rows to create.  The second tells which type of index to
     *  create.  The third is the offset into each row of where to find
     *  the owner, table, and the columns.  Returns the statements
     *  that drop the created indexes.
     */
    public Vector createVirtualIndexes( Vector rows,
					Vector types,
					int    offset )
	    throws SQLException
    {
	String          indexName;
	String          indexType;
	String          columns;
	Vector          v;
	int             count;
	String          owner;
	String          table;
	Vector          tableRows;
	Statement stmt;

	//  prepare for the drop statements
	count = rows.size();
	v = new Vector();

	for ( int i = 0; i < count; i++ ) {
		// rows and types are parallel. types.get(i) is the word placed between VIRTUAL and INDEX
		// for rows.get(i).
		indexType = types.get( i ).toString();
		if ( rows.get( i ) instanceof IxtIndex ) {

		    //  an index the analysis reported: its position, then
		    //  the owner, table and columns it showed
		    IxtIndex index = (IxtIndex)rows.get( i );
		    tableRows = new Vector( index._reported.subList( 0, 3 ) );
		    tableRows.add( 0, new Long( index.getID() ) );
		}
		else {

		    tableRows = (Vector)rows.get( i );
		}
		// Element 0 of each row is the name suffix that tells this analysis's indexes apart.
		indexName =
			new StringBuffer()
			.append( "ixc" )
			.append( "_" )
			.append( IxtIndex.identifierSubstring( this.toString() ) )
			.append( "_" )
			.append( tableRows.get( 0 ).toString() ).toString();

		// offset, offset + 1 and offset + 2 hold the owner, the table and the column list. The
		// list is inserted as written, so it must already be valid column text.
		owner = tableRows.get( offset ).toString();
		table = tableRows.get( offset + 1 ).toString();
		columns = tableRows.get( offset + 2 ).toString();
		stmt = _conn.createStatement();
		stmt.execute( new StringBuffer()
				  .append( "CREATE VIRTUAL " )
				  .append( indexType )
				  .append( " INDEX \"" )
				  .append( indexName )
				  .append( "\" ON \"" )
				  .append( owner )
				  .append( "\".\"" )
				  .append( table )
				  .append( "\" ( " )
				  .append( columns )
				  .append( " )" ).toString() );
		stmt.close();
		// Each DROP names the index created in the same iteration, in creation order, ready for
		// dropVirtualIndexes.
		v.add(
		new StringBuffer()
		.append( "DROP INDEX \"" )
		.append( owner )
		.append( "\".\""
			)
		.append( table )
		.append( "\".\"" )
		.append( indexName )
		.append( "\"" ).toString() );
	}
	return v;
    }

    /**
     *  Drop the given virtual indexes.
     */
    public void dropVirtualIndexes( Vector dropStatements )
	    throws SQLException
    {
	int         count;
	Statement stmt;
	String      sql;

	// Null means there is nothing to drop, so the call does nothing.
	if ( dropStatements == null ) {

	    return;
	}

	//  drop the indexes
	count = dropStatements.size();
	stmt = _conn.createStatement();
	for ( int i = 0; i < count; i++ ) {

	sql = dropStatements.get( i ).toString();
	// A failing drop is swallowed so the remaining statements still run on the same Statement.
	try {
	    stmt.execute( sql );
	}
	catch ( SQLException e ) {
	    //  ignore indexes that cannot be dropped
	}
	}
	stmt.close();

    }

    /**
     *  Get the graphical plan of a query of a logging session; the
     *  plan is that of the query text in this database.
     */
    public Vector getPlan( String queryText, int loggingSession, long queryID )
	    throws SQLException
    {
	return getPlan( queryText );
    }

    /**
     *  Get the graphical plan associated with the given query text.
     */
    public Vector getPlan( String queryText )
	    throws SQLException
    {
	char            c;
	Statement statement;
	ResultSet       rs;
	StringTokenizer tok;
	String          token;
	Object          x;
	int             i;
	int             length;
	StringBuffer    sql;
	Vector          v;

	//  create the SQL statement
	x = null; v = null;
	sql = new StringBuffer();
	// The query goes into a quoted literal. Quotes are doubled as in makeCanonical, but whitespace
	// is kept as given.
	sql.append( "select graphical_plan( '" );
	length = queryText.length();
	for ( i = 0; i < length; i++ ) {

	    c = queryText.charAt( i );
	    sql.append( c );
	    if ( c == '\'' ) {

		//  double it
		sql.append( c );
	    }
	}
	sql.append( "'" ); sql.append( ",1" );
	sql.append( ")" );

	//  issue it
	statement = _conn.createStatement();
	rs = statement.executeQuery( sql.toString() );
	rs.next();
	x = rs.getObject( 1 );
	if ( x != null ) {

	    //  parse it
	    tok = new StringTokenizer( x.toString(), "\n\r" );
	    while ( tok.hasMoreTokens() ) {

		token = tok.nextToken();
		if ( token == null ||
		     token.trim().length() == 0 ) {

		    //  skip both nulls and empty lines
		    continue;
		}
		// The vector is created on the first kept line. A null plan and a plan with only blank
		// lines both return null.
		if ( v == null ) {

		    v = new Vector();
		}
		v.addElement( token );
	    }
	}
	if ( rs != null ) {

	    try { rs.close(); } catch ( SQLException e ) {}
	    rs = null;
	}
	statement.close();
	return v;
    }

    /**
     *  Get the line of table size ratings.
     */
    public Vector getTableSizeRatingLine( double minRating, double maxRating )
	throws SQLException
    {
	long            endPages;
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;
	Vector          rating;
	double		slope;
	long            startPages;
	double          yIntercept;

	//
	//  The line has form ax + b, so we will reprsent it as the
	//  vector [ a, b ].
	//
	rating = new Vector();

	//  largest number of pages of the relevant tables
        sql = "select MAX(dt.\"TablePages\") from (select st.\"table_page_count\" + "
	    + "st.\"ext_page_count\" \"TablePages\" from SYS.SYSTABLE st "
		+ "where st.table_type = \'BASE\' and st.table_id IN "
		+ "(select DISTINCT ii.table_id from dbo.ix_consultant_index ii "
		+ "where master_id = ? and ii.tool_total_benefit is not NULL "
		+ "and ii.phase_id = ( "
		+ "select max(phase_id) from dbo.ix_consultant_query_phase where master_id = ? ))"
	    + ") dt";

	//
	//  Get the results.
	//
	startPages = 0; endPages = startPages;
	pstmt = _conn.prepareStatement( sql );
	pstmt.setString( 1, Long.toString( _id ) );
	pstmt.setString( 2, Long.toString( _id ) );

	rs = pstmt.executeQuery();
	// These defaults give a flat line at maxRating when the query returns no row.
	slope = 0.0; yIntercept = maxRating;

	if ( rs.next() ) {

	    // The line runs from (0, minRating) to (endPages, maxRating). Example: ratings 1 to 5 and
	    // 200 pages give slope 4 / 200 = 0.02 and intercept 5 - 200 * 0.02 = 1. A NULL maximum
	    // reads as 0, which keeps the slope 0, so every size rates maxRating.
	    startPages = 0; endPages = rs.getLong( 1 );
	    if ( endPages - startPages != 0 ) {

		//
		//  Non-vertical line has only one possible slope.
		//
		slope = ( maxRating - minRating ) / ( endPages - startPages );
	    }
	    yIntercept = maxRating - ( endPages * slope );
	}
	rs.close(); pstmt.close();
	rating.add( new Double( slope ) );
	rating.add( new Double( yIntercept ) );
	return rating;
    }

    /**
     *  Get the line of queries affected ratings.
     */
    public Vector getQueriesAffectedRatingLine( double minRating,
						double maxRating,
						Vector allGradings )
	throws SQLException
    {
	Vector          affected;
	int             i;
	int             max;
	double          maximalCount;
	Vector	        rating;
	double	        slope;
	double                y;
	double          yIntercept;
	Vector          x;
	double          xIntercept;

	//
	//  The line has form ax + b, so we will reprsent it as the
	//  vector [ a, b ].
	//
	rating = new Vector();

	//  total number of queries affected
	maximalCount = -1.0;

        //  have to loop through grading vector, to find maximum number of queries
        //  affected

	max = allGradings.size();
	for ( i = 0; i < max; i++ ) {

	    //  count the queries affected by this recommendation
	    x = (Vector)allGradings.get( i );
	    
	    // Each grading row holds the table name at 0 and the column list at 1. Every row costs
	    // several queries through getAffectedQueries.
	    affected = getAffectedQueries( x.get( 0 ).toString(),
					   x.get( 1 ).toString() );
	    // A null result, meaning no matching index or no using queries, does not count.
	    if ( affected != null ) {

		y = affected.size();
		if ( y > maximalCount ) {

		    maximalCount = y;
		}
	    }
	}
	xIntercept = 0.0;

	//  the range of our line is minRating to maxRating, so
	//  the minimimum count corresponds to minRating and
	//  the maximal count corresponds to maxRating.
	slope = 0.0; yIntercept = maxRating;
	if ( maximalCount - xIntercept != 0.0 ) {

	    //
	    //  Non-vertical line has only one possible slope.
	    //
	    slope = ( maxRating - minRating ) / ( maximalCount
						  - xIntercept );
	}
	// The line runs through (0, minRating) and (maximalCount, maxRating). Example: ratings 0 to 10
	// with at most 4 queries give slope 2.5 and intercept 0. If no row found any queries,
	// maximalCount stays -1, which gives slope -(maxRating - minRating) and intercept minRating.
	yIntercept = maxRating - ( maximalCount * slope );
	rating.add( new Double( slope ) );
	rating.add( new Double( yIntercept ) );

	return rating;
    }

    public Vector getUpdateCostRatingLine( double minRating,
					   double maxRating,
					   Vector allGradings )
    {
	Vector          x;
	double          y;
	double          maximalCost;
	double          minimalCost;
	int             i;
	int             max;
	double          yIntercept;
	double          slope;
	Vector          rating;

	//
	//  The line has form ax + b, so we will reprsent it as the
	//  vector [ a, b ].
	//
	rating = new Vector();

	//  range of update costs
	maximalCost = -1.0;
	minimalCost = 0.0;

        //  have to loop through grading vector, to find maximum update cost
	max = allGradings.size();
	for ( i = 0; i < max; i++ ) {

	    x = (Vector)allGradings.get( i );
	    // Element 7 must be a non-null Number. minimalCost stays 0, so costs are always measured
	    // from zero.
	    y = ( (Number)x.get( 7 ) ).doubleValue();
	    if ( y > maximalCost ) {

		maximalCost = y; 
	    }
	}

	//  the range of our line is minRating to maxRating, so
	//  the maximal cost corresponds to minRating and
	//  the minimal cost corresponds to maxRating.
	slope = 0.0; yIntercept = maxRating;
	if ( minimalCost - maximalCost != 0.0 ) {

	    //
	    //  Non-vertical line has only one possible slope.  Higher
	    //  costs get lower ratings, hence a negative slope.
	    //
	    slope = ( maxRating - minRating ) / ( minimalCost
						  - maximalCost );
	}
	// The line runs through (0, maxRating) and (maximalCost, minRating), so the rating falls as
	// cost rises. Example: ratings 1 to 5 and a top cost of 8 give slope 4 / (0 - 8) = -0.5 and
	// intercept 5. A top cost of 0 gives slope 0.
	yIntercept = maxRating - ( minimalCost * slope );

	rating.add( new Double( slope ) );
	rating.add( new Double( yIntercept ) );

	return rating;
    }

    public Vector getBenefitRatingLine( double minRating,
					double maxRating,
					Vector allGradings )
    {
       Vector          x;
	Number	        y;
	double          maximalBenefit;
	double          minimalBenefit;
	int             i;
	int             max;
	double          yIntercept;
	double          slope;
	Vector          rating;
	boolean         firstTime;
	double          benefit;

	//
	//  The line has form ax + b, so we will reprsent it as the
	//  vector [ a, b ].
	//
	rating = new Vector();

	//  range of benefits
	maximalBenefit = -1.0;
	minimalBenefit = 0.0;
	firstTime = true;

        //  have to loop through grading vector, to find maximum benefit

	max = allGradings.size();
	for ( i = 0; i < max; i++ ) {

	    x = (Vector)allGradings.get( i );
	    // Element 6 may be null, and such rows are skipped. Any other value must be a Number.
	    y = ( (Number)x.get( 6 ) );
	    if ( y == null ) {

		//  skip rows with a missing benefit
		continue;
	    }
		
	    benefit = y.doubleValue();
	    // firstTime lets the first benefit replace the -1 start value even when it is lower, for
	    // example -3.
	    if ( benefit > maximalBenefit ||
		 firstTime ) {

		maximalBenefit = benefit;
		firstTime = false;
	    }
	    // minimalBenefit starts at 0, so the lower end of the range is never above 0.
	    if ( benefit < minimalBenefit ) {

		minimalBenefit = benefit;
	    }
	}


	//  the range of our line is minRating to maxRating, so
	//  the minimal benefit corresponds to minRating and
	//  the maximal benefit corresponds to maxRating.
	slope = 0.0; yIntercept = maxRating;
	if ( maximalBenefit - minimalBenefit != 0.0 ) {

	    //
	    //  Non-vertical line has only one possible slope.
	    //
	    slope = ( maxRating - minRating ) / ( maximalBenefit
						  - minimalBenefit );
	}
	// The line runs through (minimalBenefit, minRating) and (maximalBenefit, maxRating). Example:
	// ratings 1 to 5 with benefits from -2 to 6 give slope 4 / 8 = 0.5 and intercept 5 - 6 * 0.5 =
	// 2, so -2 rates 1.
	yIntercept = maxRating - ( maximalBenefit * slope );

	rating.add( new Double( slope ) );
	rating.add( new Double( yIntercept ) );

	return rating;
    }

    public void removePartialPhase( int phaseID )
	throws SQLException
    {
	Statement                    _dbStatement;

	_dbStatement = _conn.createStatement();

	// The dependent tables are cleared before ix_consultant_query_phase, and one commit at the end
	// covers all five deletes.
	_dbStatement.execute( "delete from dbo.ix_consultant_log where master_id = "+getID()+" and phase_id = "+phaseID );
	_dbStatement.execute( "delete from dbo.ix_consultant_ixcol where master_id = "+getID()+" and phase_id = "+phaseID );
	_dbStatement.execute( "delete from dbo.ix_consultant_query_index where master_id = "+getID()+" and phase_id = "+phaseID );
	_dbStatement.execute( "delete from dbo.ix_consultant_index where master_id = "+getID()+" and phase_id = "+phaseID );
	_dbStatement.execute( "delete from dbo.ix_consultant_query_phase where master_id = "+getID()+" and phase_id = "+phaseID );

	_conn.commit();
	_dbStatement.close();

    }

    public int getNumPhasesCompleted()
	throws SQLException
    {
	PreparedStatement pstmt;
	ResultSet       rs;
	String          sql;
	int		phaseID;


	sql = "select max(phase_id) from dbo.ix_consultant_log where master_id = ? and \"msg_type\" = \'INFO\' and log_message = \'Completed phase\'";

	pstmt = _conn.prepareStatement( sql );
	pstmt.setString( 1, Long.toString( _id ) );
	rs = pstmt.executeQuery();

	if ( !rs.next() ) {

	    rs.close();
	    pstmt.close();
	    return 0;
	}
	else {

	    // max() over no rows is NULL, which getInt reads as 0, so no completed phase also yields
	    // 0.
	    phaseID = rs.getInt( 1 );
	}

	rs.close();
	pstmt.close();

	return phaseID;

    }

    /**
     *  Always returns 0; the id of this analysis is returned by getID.
     */
    public long getId()
    {
	return 0L;
    }
}
