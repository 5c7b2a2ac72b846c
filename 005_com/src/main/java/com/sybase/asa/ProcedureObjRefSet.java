/*
 * Lists the procedures in a database as ProcedureObjRef objects, read row by row from one SQL
 * query, together with their parameters and optionally their source or definition text.
 * getQueryStatement picks the query text from the database's legacy flag and the two search flags.
 * The constructor stores those flags, and open runs the chosen query on the inherited _query
 * cursor. Callers then alternate hasNext, which advances the cursor, and next, which loads the
 * current row, and finish with close. Every query returns the same seven columns, at the positions
 * given by the RSC constants, and is sorted so that each procedure's rows come together.
 */
package com.sybase.asa;

public class ProcedureObjRefSet extends DatabaseObjectSet {
	/**
	 * One-based column positions shared by every query below. Column 3 is a row kind: 1 for the
	 * procedure row, 2 for a parameter row, and 3 for a row carrying source or definition text in
	 * column 7.
	 */
	final static int RSC_PROC_NAME = 1;
	final static int RSC_PROC_OWNER = 2;
	final static int RSC_OBJECT_TYPE = 3;
	final static int RSC_FUNCTION = 4;
	final static int RSC_REMOTE = 5;
	final static int RSC_PARAMETER_NAME = 6;
	final static int RSC_SQL = 7;

	/**
	 * Procedure rows. Column 4 is 'Y' when the left join finds a parameter with parm_type 4 and
	 * 'N' otherwise, and column 5 is 'Y' when srvid is set. Procedures whose creator appears in
	 * dbx_filter_list are left out.
	 */
	private final static String SQL_SELECT_PROCEDURES =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Parameter rows, one per SYSPROCPARM entry, with the parameter name in column 6. The inner
	 * join means a procedure without parameters gives no row here.
	 */
	private final static String SQL_SELECT_PARAMETERS =
		"SELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Source rows take the text from SYSSOURCE and fall back to proc_defn when no source is
	 * stored, so column 7 is null only when both are.
	 */
	private final static String SQL_SELECT_SOURCES =
		"SELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, ISNULL( S.source, P.proc_defn ) FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = P.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Same shape as the source query, but column 7 is always proc_defn.
	 */
	private final static String SQL_SELECT_DEFINITIONS =
		"SELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, P.proc_defn FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = P.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Legacy variants join SYSUSERPERMS instead of SYSUSER to get the owner name; otherwise their
	 * columns match the queries above.
	 */
	private final static String SQL_LEGACY_SELECT_PROCEDURES =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	private final static String SQL_LEGACY_SELECT_PARAMETERS =
		"SELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Legacy source text comes from the source column of SYSPROCEDURE itself rather than from
	 * SYSSOURCE, still falling back to proc_defn.
	 */
	private final static String SQL_LEGACY_SELECT_SOURCES =
		"SELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, ISNULL( P.source, P.proc_defn ) FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	private final static String SQL_LEGACY_SELECT_DEFINITIONS =
		"SELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, P.proc_defn FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * UNION rather than UNION ALL drops rows that are identical in all seven columns.
	 */
	private final static String SQL_UNION = "\nUNION\n";
	/**
	 * Sorting by name, owner, row kind and parameter name puts each procedure's own row first,
	 * then its parameters by name, then its text row. For example, procedure A owned by DBA yields
	 * (A,DBA,1), (A,DBA,2,p1), (A,DBA,2,p2), (A,DBA,3).
	 */
	private final static String SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 6";
	/**
	 * Prebuilt combinations of the single queries above, joined with the same UNION separator and
	 * ending in the same ORDER BY.
	 */
	private final static String SQL_SELECT_PROCEDURES_AND_PARAMETERS =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";
	private final static String SQL_SELECT_PROCEDURES_PARAMETERS_AND_SOURCES =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, ISNULL( S.source, P.proc_defn ) FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = P.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";
	private final static String SQL_SELECT_PROCEDURES_PARAMETERS_AND_DEFINITIONS =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, P.proc_defn FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = P.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";
	private final static String SQL_LEGACY_SELECT_PROCEDURES_AND_PARAMETERS =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";
	private final static String SQL_LEGACY_SELECT_PROCEDURES_PARAMETERS_AND_SOURCES =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, ISNULL( P.source, P.proc_defn ) FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";
	private final static String SQL_LEGACY_SELECT_PROCEDURES_PARAMETERS_AND_DEFINITIONS =
		"SELECT P.proc_name, U.user_name, 1, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 2, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", M.parm_name, NULL FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nUNION\nSELECT P.proc_name, U.user_name, 3, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", IFNULL( P.srvid, 'N', 'Y' ) AS \"remote\", NULL, P.proc_defn FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)\nORDER BY 1, 2, 3, 6";

	/**
	 * Fixed at construction; open passes both flags to getQueryStatement each time it runs.
	 */
	private boolean _searchSource;
	private boolean _searchDefinition;


	public static String getQueryStatement(
		Database database,
		boolean searchSource,
		boolean searchDefinition
	) {
		// The two text searches exclude each other: asking for both returns null instead of a
		// query.
		if (searchSource && searchDefinition)
			return null;

		String query;

		// Legacy databases get the SYSUSERPERMS queries. Within each branch the source flag wins
		// over the definition flag, and with neither flag set only procedure and parameter rows
		// are selected.
		if (database.isLegacy()) {
			if (searchSource)
				query = SQL_LEGACY_SELECT_PROCEDURES_PARAMETERS_AND_SOURCES;
			else if (searchDefinition)
				query = SQL_LEGACY_SELECT_PROCEDURES_PARAMETERS_AND_DEFINITIONS;
			else
				query = SQL_LEGACY_SELECT_PROCEDURES
					+ SQL_UNION
					+ SQL_LEGACY_SELECT_PARAMETERS
					+ SQL_ORDER_BY;
		} else {
			// Same choice among the SYSUSER-based queries, whose source text comes from SYSSOURCE.
			// The concatenation in the last case gives the same text as
			// SQL_SELECT_PROCEDURES_AND_PARAMETERS.
			if (searchSource)
				query = SQL_SELECT_PROCEDURES_PARAMETERS_AND_SOURCES;
			else if (searchDefinition)
				query = SQL_SELECT_PROCEDURES_PARAMETERS_AND_DEFINITIONS;
			else
				query = SQL_SELECT_PROCEDURES
					+ SQL_UNION
					+ SQL_SELECT_PARAMETERS
					+ SQL_ORDER_BY;
		}

		return query;
	}

	public ProcedureObjRefSet(
		Database database,
		boolean searchSource,
		boolean searchDefinition
	) {
		super(database);
		// Setting both flags makes open pass a null statement, because getQueryStatement rejects
		// that pair.
		_searchSource = searchSource;
		_searchDefinition = searchDefinition;
	}

	@Override
	public void open() throws SAException {
		// _isOpened is set only after _query.open returns, so if open throws, the flag keeps its
		// earlier value.
		_query.open(getQueryStatement(_database, _searchSource, _searchDefinition));
		_isOpened = true;
	}

	@Override
	public void close() throws SAException {
		// Because the query is closed only when opened and the flag is then cleared, a second
		// close, or a close before open, does not touch _query.
		if (_isOpened)
			_query.close();
		_isOpened = false;
	}

	@Override
	public boolean hasNext() throws SAException {
		// hasNext moves the cursor forward, so each call consumes a row; calling it twice without
		// next skips one.
		if (!_isOpened)
			return false;
		else
			return _query.next();
	}

	@Override
	public ProcedureObjRef next() throws SAException {
		// next reads the row the cursor is on without advancing, so it must follow a hasNext that
		// returned true. On a closed set it returns null.
		if (!_isOpened)
			return null;
		else {
			// Each call builds a new ProcedureObjRef, which load fills from the current row of
			// _query.
			ProcedureObjRef ref = new ProcedureObjRef(_database);
			ref.load(_query);
			return ref;
		}
	}

}
