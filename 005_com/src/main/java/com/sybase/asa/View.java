/*
 * Represents one view or materialized view of a database: it reads the view's attributes from the
 * system catalog and turns edits back into DDL statements. load(SQLQuery) fills the core fields
 * from a 15-column row. Columns, total width and source text load lazily on first request, and
 * every load clears those lazy flags. Source is stored after stripping any leading CREATE/ALTER
 * ... VIEW name clause, and addPrefix rebuilds that clause for the requested action. Edits follow
 * beginModify, then setters, then doModify or cancelModify: the *Cache fields snapshot the values,
 * and each _executeSet* step issues SQL only when its value differs from that snapshot.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class View extends DatabaseObject {
	public static final byte VIEW = 0;
	public static final byte MAT_VIEW = 1;

	public static final byte STATUS_VALID = 1;
	public static final byte STATUS_INVALID = 2;
	public static final byte STATUS_DISABLED = 4;
	
	public static final byte NONE = 0;
	public static final byte CREATE = 1;
	public static final byte ALTER = 2;

	// matches the leading "CREATE|ALTER [MATERIALIZED] VIEW [owner.]name" of a view statement,
	// allowing whitespace and comments (WC) between the tokens;
	// identifiers are either quoted (QI) or unquoted (UI)
	private static final String REG_WC = "(?:\\s+|//[^\\n]*\\n|--[^\\n]*\\n|/\\*(?:[^*]|\\*[^/])*\\*/)";
	/**
	 * WC0 allows zero or more whitespace/comment runs and WC1 requires at least one. An unquoted
	 * identifier must follow WC1, so text like VIEWv1 is not read as VIEW plus v1, while a quoted
	 * identifier may follow VIEW directly.
	 */
	private static final String REG_WC0 = "(?:" + REG_WC + "*)";
	private static final String REG_WC1 = "(?:" + REG_WC + "+)";
	/**
	 * A doubled quote inside a quoted identifier counts as an escaped quote, so "a""b" is one
	 * identifier. An unquoted identifier stops at whitespace, a quote, a dot or a parenthesis.
	 */
	private static final String REG_QI = "(?:\"(?:\"\"|[^\"])+\")";
	private static final String REG_UI = "(?:[^ \t\n\"./()]+)";
	/**
	 * \A anchors the match at the very start of the text, and the owner-qualified alternative is
	 * tried before the bare name. Example: for CREATE VIEW dba.v1 AS SELECT 1 the match ends after
	 * v1, which leaves " AS SELECT 1".
	 */
	private static final String REG_PREFIX =
		"\\A"
		+ REG_WC0
		+ "(?:CREATE|ALTER)"
		+ REG_WC1
		+ "(MATERIALIZED" + REG_WC1 + ")?"
		+ "VIEW"
		+ "(?:(?:" + REG_WC0 + REG_QI + "|" + REG_WC1 + REG_UI + ")" + REG_WC0 + "\\." + REG_WC0 + "(?:" + REG_QI + "|" + REG_UI + ")"
		+ "|(?:" + REG_WC0 + REG_QI + "|" + REG_WC1 + REG_UI + ")"
		+ ")";
	/**
	 * CASE_INSENSITIVE lets removePrefix strip create, Create and CREATE alike.
	 */
	private static final Pattern PAT_PREFIX = Pattern.compile(REG_PREFIX, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

	/**
	 * {0} receives CREATE or ALTER, {1} the owner and {2} the name, both placed inside double
	 * quotes.
	 */
	private static final String SQL_PREFIX_VIEW = "{0} VIEW \"{1}\".\"{2}\"";
	private static final String SQL_PREFIX_MAT_VIEW = "{0} MATERIALIZED VIEW \"{1}\".\"{2}\"";
	
	private static final String SQL_CREATE = "CREATE";
	private static final String SQL_ALTER = "ALTER";

	/**
	 * One-based result column positions shared by both permission queries, which select their
	 * columns in the same order.
	 */
	private static final int RSC_GRANTEE = 1;
	private static final int RSC_GROUP = 2;
	private static final int RSC_SELECT = 3;
	private static final int RSC_INSERT = 4;
	private static final int RSC_DELETE = 5;
	private static final int RSC_UPDATE = 6;

	/**
	 * The left join finds a GROUP authority row only when the grantee is a group, so user_group
	 * comes out 'Y' for groups and 'N' otherwise.
	 */
	private static final String SQL_SELECT_PERMS =
		"SELECT E.user_name, IFNULL( A.auth, 'N', 'Y' ) AS user_group, "
		+ "P.selectauth, P.insertauth, P.deleteauth, P.updateauth "
		+ "FROM SYS.SYSTABLEPERM P "
		+ "JOIN SYS.SYSUSER E ON E.user_id = P.grantee "
		+ "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY A ON A.user_id = P.grantee AND A.auth = 'GROUP' "
		+ "JOIN SYS.SYSTAB T ON T.table_id = P.stable_id "
		+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}' ORDER BY E.user_name";

	/**
	 * Used when the database is legacy; this form reads user_group directly from SYSUSERPERMS
	 * instead of deriving it.
	 */
	private static final String SQL_LEGACY_SELECT_PERMS =
		"SELECT E.user_name, E.user_group, P.selectauth, P.insertauth, P.deleteauth, P.updateauth "
		+ "FROM SYS.SYSTABLEPERM P "
		+ "JOIN SYS.SYSUSERPERMS E ON E.user_id = P.grantee "
		+ "JOIN SYS.SYSTABLE T ON T.table_id = P.stable_id "
		+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}' ORDER BY E.user_name";

	/**
	 * Parallel arrays: the i-th privilege column sets bit PERM_PRIVS[i], so select, insert, delete
	 * and update map to 1, 2, 4 and 8.
	 */
	private static final int[] PERM_COLS = { RSC_SELECT, RSC_INSERT, RSC_DELETE, RSC_UPDATE };
	private static final int[] PERM_PRIVS = { 1, 2, 4, 8 };

	private static final String SQL_SELECT_VIEW_WIDTH =
		"SELECT SUM( C.width ) FROM SYS.SYSTABCOL C "
		+ "JOIN SYS.SYSTAB T ON T.table_id = C.table_id "
		+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}'";

	/**
	 * ISNULL prefers the stored source text and falls back to view_def when the SYSSOURCE join
	 * finds no row.
	 */
	private static final String SQL_SELECT_SOURCE =
		"SELECT ISNULL( S.source, V.view_def ) FROM SYS.SYSVIEW V "
		+ "LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = V.view_object_id "
		+ "JOIN SYS.SYSTAB T ON T.object_id = V.view_object_id "
		+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}'";

	private static final String SQL_LEGACY_SELECT_SOURCE =
		"SELECT ISNULL( T.source, T.view_def ) FROM SYS.SYSTABLE T "
		+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}'";

	/**
	 * The placeholders take prepareIdentifier output inside double quotes, while the catalog
	 * queries take prepareString output inside single quotes.
	 */
	private static final String SQL_SELECT_EXACT_ROW_COUNT =
		"SELECT COUNT(*) FROM \"{0}\".\"{1}\"";

	private static final String SQL_SELECT_TIMES =
		"SELECT V.mv_last_refreshed_at, V.mv_known_stale_at FROM SYS.SYSTAB T "
		+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
		+ "JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id "
		+ "WHERE U.user_name = '{0}' AND T.table_name = '{1}'";

	private long _id;
	private long _ownerId;
	private BigDecimal _objectId;
	private String _name;
	private String _owner;
	/**
	 * Holds VIEW or MAT_VIEW; load maps the catalog's type code to one of these.
	 */
	private byte _type;
	private byte _status;
	private String _dbspace;

	private boolean _isUsedInOptimization;
	private Timestamp _lastRefreshTime;
	private Timestamp _knownStaleTime;
	private boolean _isEncrypted;
	/**
	 * -1 stands for a NULL catalog value, meaning no PCTFREE clause; the statement builders test
	 * for it.
	 */
	private int _pctFree;
	private BigDecimal _approxRowCount;
	private String _comment;

	private ArrayList<ViewColumn> _columns;
	private long _viewWidth;
	private String _source;

	private boolean _areColumnsLoaded;
	private boolean _isViewWidthLoaded;
	private boolean _isSourceLoaded;

	/**
	 * Snapshot taken by beginModify. Each _executeSet* step compares against it and advances it
	 * after its statement succeeds.
	 */
	private boolean _isUsedInOptimizationCache;
	private boolean _isEncryptedCache;
	private int _pctFreeCache;
	private String _commentCache;
	private String _sourceCache;

	/**
	 * NONE and any unknown action return source unchanged. CREATE picks the materialized form from
	 * type, while ALTER always uses the plain VIEW form. Example: CREATE, VIEW, dba, v1 and " AS
	 * SELECT 1" give CREATE VIEW "dba"."v1" AS SELECT 1, with dba and v1 as prepareIdentifier
	 * returns them.
	 */
	public static String addPrefix(Database database, byte action, byte type, String owner, String name, String source) {
		String prefix;
		
		switch (action) {
			default:
			case NONE:
				prefix = source;
				break;
			case CREATE:
			{
				prefix = MessageText.format(type == MAT_VIEW ? SQL_PREFIX_MAT_VIEW : SQL_PREFIX_VIEW, new Object[] {
					SQL_CREATE,
					database.prepareIdentifier(owner),
					database.prepareIdentifier(name)
				});
				// Source is appended with no separator, so it must begin with whatever follows the
				// name, as the text left by removePrefix does.
				prefix += source;
				break;
			}
			case ALTER:
			{
				prefix = MessageText.format(SQL_PREFIX_VIEW, new Object[] {
					SQL_ALTER,
					database.prepareIdentifier(owner),
					database.prepareIdentifier(name),
				});
				prefix += source;
				break;
			}
		}
		
		return prefix;
	}

	/**
	 * Returns the text after the leading clause, or the source unchanged when it does not start
	 * with one.
	 */
	public static String removePrefix(String source) {
		Matcher m = PAT_PREFIX.matcher(source);
		
		if (m.find()) {
			source = source.substring(m.end());
		}
		
		return source;
	}

	public View(Database database) {
		super(database);
	}

	/**
	 * The id getters return 0, ZERO or null until load has run.
	 */
	public long getId() {
		if (!_isLoaded) {
			return 0;
		}
		return _id;
	}

	public long getOwnerId() {
		if (!_isLoaded) {
			return 0;
		}
		return _ownerId;
	}

	public BigDecimal getObjectId() {
		if (!_isLoaded) {
			return BigDecimal.ZERO;
		}
		return _objectId;
	}

	public String getName() {
		return _name;
	}

	/**
	 * Name, owner, type, status and dbspace can be set only before load, so a loaded object keeps
	 * its identity.
	 */
	public void setName(String name) {
		if (_isLoaded) {
			return;
		}
		_name = name;
	}

	public String getOwner() {
		return _owner;
	}

	public void setOwner(String owner) {
		if (_isLoaded) {
			return;
		}
		_owner = owner;
	}

	public byte getType() {
		return _type;
	}

	public boolean isMaterialized() {
		return _type == MAT_VIEW;
	}

	public void setType(byte type) {
		if (_isLoaded) {
			return;
		}
		_type = type;
	}

	public byte getStatus() {
		return _status;
	}

	public void setStatus(byte status) {
		if (_isLoaded) {
			return;
		}
		// STATUS_INVALID is never stored here, so an unloaded view is only ever valid, disabled or
		// left at the default.
		if (status == STATUS_INVALID) {
			return;
		}
		_status = status;
	}

	public String getDbspace() {
		return _dbspace;
	}

	public void setDbspace(String dbspace) {
		if (_isLoaded) {
			return;
		}
		_dbspace = dbspace;
	}

	public boolean isUsedInOptimization() {
		return _isUsedInOptimization;
	}

	/**
	 * These setters work at any time; their values reach the database only through create or
	 * doModify.
	 */
	public void setUsedInOptimization(boolean usedInOptimization) {
		_isUsedInOptimization = usedInOptimization;
	}

	public Timestamp getLastRefreshTime() {
		if (!_isLoaded) {
			return null;
		}
		return _lastRefreshTime;
	}

	public Timestamp getKnownStaleTime() {
		if (!_isLoaded) {
			return null;
		}
		return _knownStaleTime;
	}

	public boolean isEncrypted() {
		return _isEncrypted;
	}

	public void setEncrypted(boolean isEncrypted) {
		_isEncrypted = isEncrypted;
	}

	public int getPercentFree() {
		return _pctFree;
	}

	public void setPercentFree(int pctFree) {
		_pctFree = pctFree;
	}

	public BigDecimal getApproxRowCount() {
		return _approxRowCount;
	}

	public String getComment() {
		return _comment;
	}

	public void setComment(String comment) {
		_comment = comment;
	}

	/**
	 * Returns null before load. Reloading the columns also forces the width to be queried again.
	 */
	public ArrayList<ViewColumn> getColumns(boolean refresh) throws SAException {
		if (!_isLoaded) {
			return null;
		}
		if (_isLoaded && (!_areColumnsLoaded || refresh)) {
			_loadColumns();
		}
		return _columns;
	}

	/**
	 * An unloaded object returns the current field without querying.
	 */
	public long getViewWidth() throws SAException {
		if (_isLoaded && !_isViewWidthLoaded) {
			_loadViewWidth();
		}
		return _viewWidth;
	}

	public String getSource(boolean refresh, byte action) throws SAException {
		// An unsaved object returns the source as set; a loaded one fetches it from the catalog
		// once, or again on refresh. The prefix is then rebuilt for the given action.
		if (_isLoaded && (!_isSourceLoaded || refresh)) {
			_loadSource();
		}
		return _addPrefix(action);
	}

	public void setSource(String source) {
		// Stripping the prefix lets callers pass either a full CREATE/ALTER statement or just the
		// body.
		_source = _removePrefix(source);
	}

	/**
	 * Scans the whole view with COUNT(*), unlike getApproxRowCount, which returns the value read
	 * by load.
	 */
	public long getExactRowCount() throws SAException {
		SQLQuery query = createQuery();
		String sql = MessageText.format(SQL_SELECT_EXACT_ROW_COUNT, new Object[] {
			_database.prepareIdentifier(_owner),
			_database.prepareIdentifier(_name)
		});
		try {
			query.open(sql);
			query.next();
			return query.getLong(1);
		} finally {
			query.close();
		}
	}

	public Vector<Permission> getPermissions() throws SAException {
		SQLQuery query = createQuery();
		String sql =
			_database.isLegacy()
			? SQL_LEGACY_SELECT_PERMS
			: SQL_SELECT_PERMS
		;
		Vector<Permission> permissions = new Vector<Permission>();
		
		sql = MessageText.format(sql, new Object[] { prepareString(_owner), prepareString(_name) });
		
		try {
			query.open(sql);
			while (query.next()) {
				String user = query.getString(RSC_GRANTEE);
				boolean isGroup = query.isYes(RSC_GROUP);
				int permissions1 = 0;
				int permissions2 = 0;
				
				if (isGroup) {
					// This flag is set for every grantee that is a group.
					permissions1 |= 0x1000;
				}
				for (int i = 0; i < PERM_COLS.length; ++i) {
					char perm = query.getChar(PERM_COLS[i]);
					
					// 'N' means no privilege; any other letter grants it, and 'G' also records
					// grantability in permissions2. Example: selectauth 'G', insertauth 'Y' and
					// the rest 'N' give permissions1 3 and permissions2 1.
					if (perm != 'N') {
						permissions1 |= PERM_PRIVS[i];
					}
					if (perm == 'G') {
						permissions2 |= PERM_PRIVS[i];
					}
				}
				permissions.add(new Permission(_name, _owner, user, permissions1, permissions2, 15));
			}
		} finally {
			query.close();
		}
		
		return permissions;
	}

	public void grant(int permissions, boolean withGrant, String[] users) throws SAException {
		StringBuilder sql = new StringBuilder(128);
		// Only the low four privilege bits are used. Nothing runs when they give an empty
		// privilege string or when users is empty.
		String perm = Permission.makePermissionString(permissions & 0xf);
		
		if (perm.length() != 0 && users.length != 0) {
			sql.append("GRANT ");
			sql.append(perm);
			sql.append(" ON ");
			sql.append(quoteIdentifier(_owner));
			sql.append('.');
			sql.append(quoteIdentifier(_name));
			sql.append(" TO ");
			sql.append(SQLAnyUtils.buildSQLIdentifierList(users));
			if (withGrant) {
				sql.append(" WITH GRANT OPTION");
			}
			execute(sql.toString());
		}
	}

	public void revoke(int permissions, String[] users) throws SAException {
		StringBuilder sql = new StringBuilder(128);
		int iPerm = permissions & 0xf;
		String perm;
		
		// All four bits set (1+2+4+8 = 15) become ALL; other combinations are spelled out.
		if (iPerm == 15) {
			perm = "ALL";
		} else {
			perm = Permission.makePermissionString(iPerm);
		}
		if (perm.length() != 0 && users.length != 0) {
			sql.append("REVOKE ");
			sql.append(perm);
			sql.append(" ON ");
			sql.append(quoteIdentifier(_owner));
			sql.append('.');
			sql.append(quoteIdentifier(_name));
			sql.append(" FROM ");
			sql.append(SQLAnyUtils.buildSQLIdentifierList(users));
			execute(sql.toString());
		}
	}

	public void recompile() throws SAException {
		// Issues ALTER ... ENABLE and, on success, sets the status to valid; disable does the same
		// with DISABLE and STATUS_DISABLED.
		_executeSetEnabled(true, true);
	}

	public void disable() throws SAException {
		_executeSetEnabled(true, false);
	}

	public void refresh() throws SAException {
		// Only the two refresh timestamps are read again afterwards; every other field keeps its
		// loaded value.
		_executeRefresh();
		_updateTimes();
	}

	public void validate() throws SAException {
		_executeValidateMaterializedView();
	}

	public String getSelectStatement() {
		return "SELECT * FROM " + _database.quoteIdentifier(_owner) + '.' + _database.quoteIdentifier(_name);
	}

	// Load/Refresh
	@Override
	public void load() throws SAException {
		// Looks the view up by owner and name, so both must be set, then hands the first row to
		// load(SQLQuery).
		SQLQuery query = createQuery();
		
		try {
			String sql = ViewSet.getQueryStatement(_database, _owner, _name);
			query.open(sql);
			query.next();
			load(query);
		} finally {
			query.close();
		}
	}

	@Override
	public void load(SQLQuery query) throws SAException {
		// Columns are read by position, so any query passed in must return them in exactly this
		// order.
		_id = query.getLong(1);
		_ownerId = query.getLong(2);
		_objectId = query.getBigDecimal(3);
		_name = query.getString(4);
		_owner = query.getString(5);
		byte type = query.getByte(6);
		_status = query.getByte(7);
		_dbspace = query.getString(8);

		_isUsedInOptimization = query.getByte(9) == 1;
		_lastRefreshTime = query.getTimestamp(10);
		_knownStaleTime = query.getTimestamp(11);
		_isEncrypted = query.isYes(12);
		long pctFree = query.getLong(13);
		// wasNull is checked right after getLong(13) so that it reports that column; a NULL
		// becomes -1 at the end of this method.
		boolean isNull = query.wasNull();
		_approxRowCount = query.getBigDecimal(14);
		_comment = query.getString(15);

		// Catalog code 2 maps to MAT_VIEW; 21 and any other code map to VIEW.
		switch (type) {
			case 21:
			default:
				_type = VIEW;
				break;
			case 2:
				_type = MAT_VIEW;
				break;
		}
		_pctFree = !isNull ? (int)pctFree : -1;

		// Clearing the lazy flags makes columns, width and source reload after every load.
		_isLoaded = true;
		_areColumnsLoaded = false;
		_isViewWidthLoaded = false;
		_isSourceLoaded = false;
	}

	// Operations
	@Override
	public void create() throws SAException {
		// The view must exist before the ALTER and COMMENT steps can run against it. Each step is
		// skipped for default values, and load() then reads back the ids and catalog state.
		_executeCreateView();
		// A new view starts enabled, so only a disabled status produces a statement.
		_executeSetEnabled(false, _status != STATUS_DISABLED);
		_executeSetUsedInOptimization(false);
		_executeSetEncrypted(false);
		_executeSetPercentFree(false);
		_executeSetComment(false);
		load();
	}

	@Override
	public void beginModify() {
		_isUsedInOptimizationCache = _isUsedInOptimization;
		_isEncryptedCache = _isEncrypted;
		_pctFreeCache = _pctFree;
		_commentCache = _comment;
		_sourceCache = _source;
	}

	@Override
	public boolean doModify() throws SAException {
		// every step runs; false only when none of them changed anything
		if (_type == MAT_VIEW) {
			// The recreate step runs first. It rebuilds the view with every current attribute and
			// calls beginModify, so the later steps find no difference and emit nothing. A plain
			// view instead replaces its body with ALTER VIEW.
			if (!_recreateMaterializedView()
			&  !_executeSetUsedInOptimization(true)
			&  !_executeSetEncrypted(true)
			&  !_executeSetPercentFree(true)
			&  !_executeSetComment(true)) {
				return false;
			}
		} else {
			if (!_executeAlterView()
			&  !_executeSetComment(true)) {
				return false;
			}
		}
		load();
		return true;
	}

	@Override
	public void cancelModify() {
		// Restores the snapshot from beginModify; name, owner, type and dbspace are not part of
		// it.
		_isUsedInOptimization = _isUsedInOptimizationCache;
		_isEncrypted = _isEncryptedCache;
		_pctFree = _pctFreeCache;
		_comment = _commentCache;
		_source = _sourceCache;
	}

	@Override
	public void delete() throws SAException {
		_executeDropView(null);
	}

	@Override
	public View duplicate() throws SAException {
		// The copy is a new, unloaded object, so its setters take effect. An invalid status is not
		// carried over, and the materialized-only attributes are copied only for materialized
		// views.
		View copy = new View(_database);
		copy.setName(_name);
		copy.setOwner(_owner);
		copy.setType(_type);
		if (_status != STATUS_INVALID) {
			copy.setStatus(_status);
		}
		if (_type == MAT_VIEW) {
			copy.setDbspace(_dbspace);
			copy.setUsedInOptimization(_isUsedInOptimization);
			copy.setEncrypted(_isEncrypted);
			copy.setPercentFree(_pctFree);
		}
		copy.setComment(_comment);
		// May load the source from the catalog; NONE gives the body without its prefix.
		copy.setSource(getSource(false, NONE));
		return copy;
	}

	@Override
	public String getScript() throws SAException {
		// Builds the same statements create() runs, in the same order. A builder returns null
		// where a value is at its default.
		ArrayList<String> statements = new ArrayList<String>();

		statements.add(getSource(false, CREATE));
		statements.add(_getSetEnabledStatement(false, _status != STATUS_DISABLED));
		statements.add(_getSetUsedInOptimizationStatement(false));
		statements.add(_getSetEncryptedStatement(false));
		statements.add(_getSetPercentFreeStatement(false));
		statements.add(_getSetCommentStatement(false));

		return SQLAnyUtils.buildScript(statements.toArray(new String[0]));
	}

	private void _loadColumns() throws SAException {
		// Replaces the list rather than adding to it, and marks the width stale because it depends
		// on the columns.
		ViewColumnSet columns = new ViewColumnSet(_database, this);

		_columns = new ArrayList<ViewColumn>();
		columns.open();
		while (columns.hasNext()) {
			ViewColumn column = columns.next();
			_columns.add(column);
		}
		columns.close();
		_areColumnsLoaded = true;
		_isViewWidthLoaded = false;
	}

	private void _loadViewWidth() throws SAException {
		SQLQuery query = createQuery();
		String sql = MessageText.format(SQL_SELECT_VIEW_WIDTH, new Object[] {
			prepareString(_owner),
			prepareString(_name)
		});

		try {
			query.open(sql);
			query.next();
			_viewWidth = query.getLong(1);
		} finally {
			query.close();
		}
		_isViewWidthLoaded = true;
	}

	private void _loadSource() throws SAException {
		SQLQuery query = createQuery();
		String sql =
			_database.isLegacy()
			? SQL_LEGACY_SELECT_SOURCE
			: SQL_SELECT_SOURCE
		;

		sql = MessageText.format(sql, new Object[] { prepareString(_owner), prepareString(_name) });

		String source;
		try {
			query.open(sql);
			query.next();
			source = query.getStringViaReader(1);
		} finally {
			query.close();
		}

		_source = _removePrefix(source);

		_isSourceLoaded = true;
	}

	private String _addPrefix(byte action) {
		return addPrefix(_database, action, _type, _owner, _name, _source);
	}

	private String _removePrefix(String source) {
		return removePrefix(source);
	}

	private void _executeCreateView() throws SAException {
		execute(getSource(false, CREATE));
	}

	private boolean _executeAlterView() throws SAException {
		// After the ALTER succeeds the snapshot advances, so a repeated doModify does not issue it
		// again.
		if (SQLAnyUtils.equals(_source, _sourceCache)) {
			return false;
		}
		execute(_addPrefix(ALTER));
		_sourceCache = _source;
		return true;
	}

	private boolean _recreateMaterializedView() throws SAException {
		if (SQLAnyUtils.equals(_source, _sourceCache)) {
			return false;
		}
		// The new body is first created under a temporary name, so if that statement fails the
		// exception leaves the original view in place. Setting _isLoaded false stops getSource
		// inside create from reading the dropped view's catalog source, so the new _source is
		// used. beginModify then aligns the snapshot with the freshly loaded values before the
		// temporary view is dropped.
		String tempName = _database.createTemporaryObjectName(_name, 128);
		execute(addPrefix(_database, CREATE, MAT_VIEW, _owner, tempName, _source));
		_executeDropView(null);
		_isLoaded = false;
		create();
		beginModify();
		_executeDropView(tempName);
		return true;
	}

	private boolean _executeSetEnabled(boolean doModify, boolean enabled) throws SAException {
		String sql = _getSetEnabledStatement(doModify, enabled);
		if (sql == null) {
			return false;
		}
		execute(sql);
		// Status changes only for modifications; for a new view, load() inside create reads it
		// instead.
		if (doModify) {
			if (enabled) {
				_status = STATUS_VALID;
			} else {
				_status = STATUS_DISABLED;
			}
		}
		return true;
	}

	private String _getSetEnabledStatement(boolean doModify, boolean enabled) {
		// A created view is already enabled, so creating an enabled one needs no statement. When
		// modifying, both ENABLE and DISABLE are emitted.
		if (!doModify && enabled) {
			return null;
		}
		StringBuilder sql = new StringBuilder(128);
		sql.append("ALTER ");
		if (_type == MAT_VIEW) {
			sql.append("MATERIALIZED ");
		}
		sql.append("VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		if (enabled) {
			sql.append(" ENABLE");
		} else {
			sql.append(" DISABLE");
		}
		return sql.toString();
	}

	private boolean _executeSetUsedInOptimization(boolean doModify) throws SAException {
		String sql = _getSetUsedInOptimizationStatement(doModify);
		if (sql == null) {
			return false;
		}
		execute(sql);
		if (doModify) {
			_isUsedInOptimizationCache = _isUsedInOptimization;
		}
		return true;
	}

	private String _getSetUsedInOptimizationStatement(boolean doModify) {
		if (_type != MAT_VIEW) {
			return null;
		}
		// When creating, a statement is emitted only when use in optimization is off, since on is
		// treated as the default. When modifying, one is emitted only when the value changed.
		if ((!doModify && _isUsedInOptimization)
		|| doModify && _isUsedInOptimization == _isUsedInOptimizationCache) {
			return null;
		}
		StringBuilder sql = new StringBuilder(128);
		sql.append("ALTER MATERIALIZED VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		if (_isUsedInOptimization) {
			sql.append(" ENABLE");
		} else {
			sql.append(" DISABLE");
		}
		sql.append(" USE IN OPTIMIZATION");
		return sql.toString();
	}

	private boolean _executeSetEncrypted(boolean doModify) throws SAException {
		String sql = _getSetEncryptedStatement(doModify);
		if (sql == null) {
			return false;
		}
		execute(sql);
		if (doModify) {
			_isEncryptedCache = _isEncrypted;
		}
		return true;
	}

	private String _getSetEncryptedStatement(boolean doModify) {
		if (_type != MAT_VIEW) {
			return null;
		}
		// When creating, a statement is emitted only for an encrypted view. When modifying, one is
		// emitted whenever the value differs from the snapshot.
		if ((!doModify && !_isEncrypted)
		|| doModify && _isEncrypted == _isEncryptedCache) {
			return null;
		}
		StringBuilder sql = new StringBuilder(128);
		sql.append("ALTER MATERIALIZED VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		if (!_isEncrypted) {
			sql.append(" NOT");
		}
		sql.append(" ENCRYPTED");
		return sql.toString();
	}

	private boolean _executeSetPercentFree(boolean doModify) throws SAException {
		String sql = _getSetPercentFreeStatement(doModify);
		if (sql == null) {
			return false;
		}
		execute(sql);
		if (doModify) {
			_pctFreeCache = _pctFree;
		}
		return true;
	}

	private String _getSetPercentFreeStatement(boolean doModify) {
		if (_type != MAT_VIEW) {
			return null;
		}
		// Example: snapshot 20 and current -1 gives ALTER MATERIALIZED VIEW ... DROP PCTFREE,
		// while current 30 gives ADD PCTFREE 30.
		if ((!doModify && _pctFree == -1)
		|| doModify && _pctFree == _pctFreeCache) {
			return null;
		}
		StringBuilder sql = new StringBuilder(128);
		sql.append("ALTER MATERIALIZED VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		if (_pctFree != -1) {
			sql.append(" ADD PCTFREE ");
			sql.append(String.valueOf(_pctFree));
		} else {
			sql.append(" DROP PCTFREE");
		}
		return sql.toString();
	}

	private boolean _executeSetComment(boolean doModify) throws SAException {
		String sql = _getSetCommentStatement(doModify);
		if (sql == null) {
			return false;
		}
		execute(sql);
		if (doModify) {
			_commentCache = _comment;
		}
		return true;
	}

	private String _getSetCommentStatement(boolean doModify) {
		// When creating, a null or empty comment is skipped. When modifying, a cleared comment
		// becomes COMMENT ... IS NULL.
		if ((!doModify && (_comment == null || _comment.length() == 0))
		|| doModify && SQLAnyUtils.equals(_comment, _commentCache)) {
			return null;
		}
		StringBuilder sql = new StringBuilder(128);
		sql.append("COMMENT ON ");
		if (_type == MAT_VIEW) {
			sql.append("MATERIALIZED ");
		}
		sql.append("VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		sql.append(" IS ");
		if (_comment != null && _comment.length() > 0) {
			sql.append(quoteString(_comment));
		} else {
			sql.append("NULL");
		}
		return sql.toString();
	}

	private void _executeRefresh() throws SAException {
		StringBuilder sql = new StringBuilder(128);
		sql.append("REFRESH MATERIALIZED VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		execute(sql.toString());
	}

	private void _updateTimes() throws SAException {
		// Reads the two timestamps into the fields without changing the lazy flags or the edit
		// snapshot.
		SQLQuery query = createQuery();
		String sql = MessageText.format(SQL_SELECT_TIMES, new Object[] {
			prepareString(_owner),
			prepareString(_name)
		});
		try {
			query.open(sql);
			query.next();
			_lastRefreshTime = query.getTimestamp(1);
			_knownStaleTime = query.getTimestamp(2);
		} finally {
			query.close();
		}
	}

	private void _executeValidateMaterializedView() throws SAException {
		StringBuilder sql = new StringBuilder(128);
		sql.append("VALIDATE MATERIALIZED VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(_name));
		execute(sql.toString());
	}

	private void _executeDropView(String name) throws SAException {
		// A null name drops this view; otherwise it drops the named object under the same owner,
		// as done for the temporary copy. MATERIALIZED is added from the current type.
		StringBuilder sql = new StringBuilder(128);
		sql.append("DROP ");
		if (_type == MAT_VIEW) {
			sql.append("MATERIALIZED ");
		}
		sql.append("VIEW ");
		sql.append(quoteIdentifier(_owner));
		sql.append('.');
		sql.append(quoteIdentifier(name != null ? name : _name));
		execute(sql.toString());
	}

}
