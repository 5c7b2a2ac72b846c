/*
 * Builds the queries that list login mappings and walks their results, turning each row into a
 * LoginMapping. getQueryStatement picks between the current and legacy catalog tables, and between
 * all mappings and one login. Both SELECT lists return columns in the same order, so
 * LoginMapping.load reads either by the RSC_ positions. Callers open, then alternate hasNext and
 * next, then close.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class LoginMappingSet extends DatabaseObjectSet {

	/**
	 * One-based column positions shared by both SELECT lists.
	 */
	static final int RSC_LOGIN_NAME = 1;
	static final int RSC_MODE = 2;
	static final int RSC_OBJECT_ID = 3;
	static final int RSC_DATABASE_USER_ID = 4;
	static final int RSC_DATABASE_USER_NAME = 5;
	static final int RSC_COMMENT = 6;

	/**
	 * The LEFT OUTER JOIN keeps mappings that have no remark, giving them a null comment.
	 */
	private static final String SQL_SELECT =
			"SELECT L.login_id," + //
					" L.login_mode," + //
					" L.object_id," + //
					" L.database_uid," + //
					" U.user_name," + //
					" R.remarks" + //
					" FROM SYS.SYSLOGINMAP L" + //
					" JOIN SYS.SYSUSER U" + //
					" ON U.user_id = L.database_uid" + //
					" LEFT OUTER JOIN SYS.SYSREMARK R" + //
					" ON R.object_id = L.object_id";
	private static final String SQL_SELECT_LOGINMAP =
			SQL_SELECT + " WHERE L.login_id = '{0}'";
	private static final String SQL_SELECT_LOGINMAPS =
			SQL_SELECT + " ORDER BY L.login_id";

	/**
	 * The legacy table has no mode or object id, so the constant 1, equal to INTEGRATED, fills the
	 * mode column and NULL fills the object id.
	 */
	private static final String SQL_LEGACY_SELECT =
			"SELECT L.integrated_login_id," + //
					" 1," + //
					" NULL," + //
					" L.login_uid," + //
					" U.user_name," + //
					" L.remarks" + //
					" FROM SYS.SYSLOGIN L" + //
					" JOIN SYS.SYSUSERPERMS U" + //
					" ON U.user_id = L.login_uid";
	private static final String SQL_LEGACY_SELECT_LOGINMAP =
			SQL_LEGACY_SELECT + " WHERE L.integrated_login_id = '{0}'";
	private static final String SQL_LEGACY_SELECT_LOGINMAPS =
			SQL_LEGACY_SELECT + " ORDER BY L.integrated_login_id";

	/**
	 * A null loginName selects every mapping ordered by login; otherwise the name passes through
	 * prepareString before being placed inside the quoted '{0}' filter.
	 */
	public static String getQueryStatement(Database database, String loginName) {
		String statement;

		if (database.isLegacy())
			if (loginName == null)
				statement = SQL_LEGACY_SELECT_LOGINMAPS;
			else
				statement =
						MessageText.format(SQL_LEGACY_SELECT_LOGINMAP, new Object[] { database.prepareString(loginName) });
		else if (loginName == null)
			statement = SQL_SELECT_LOGINMAPS;
		else
			statement =
					MessageText.format(SQL_SELECT_LOGINMAP, new Object[] { database.prepareString(loginName) });

		return statement;
	}

	public LoginMappingSet(Database database) {
		super(database);
	}

	public void open() throws SAException {
		_query.open(getQueryStatement(_database, null));
		_isOpened = true;
	}

	public void close() throws SAException {
		if (_isOpened)
			_query.close();

		_isOpened = false;
	}

	/**
	 * Advances the cursor, so each next needs exactly one hasNext before it.
	 */
	public boolean hasNext() throws SAException {
		if (!_isOpened)
			return false;

		return _query.next();
	}

	/**
	 * Reads the row hasNext moved to; returns null when the set is not open.
	 */
	public LoginMapping next() throws SAException {
		if (!_isOpened)
			return null;

		LoginMapping loginMapping = new LoginMapping(_database);
		loginMapping.load(_query);

		return loginMapping;
	}
}
