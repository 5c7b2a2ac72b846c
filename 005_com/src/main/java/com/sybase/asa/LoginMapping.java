/*
 * Represents one mapping from an external login to a database user, where the mode byte picks
 * integrated or Kerberos login, and turns its state into GRANT, COMMENT ON and REVOKE statements.
 * Before load, the login name, mode and user name can be set; once load fills the fields from a
 * query row, those setters do nothing and only the comment stays editable. create grants the
 * login, writes any comment and reloads. Comment edits follow beginModify, then doModify or
 * cancelModify, with _commentCache holding the comment last known to be on the server.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;

public class LoginMapping extends DatabaseObject {

	/**
	 * Mode codes matched against the login mode column; for any other value the statement builders
	 * produce nothing.
	 */
	public static final byte INTEGRATED = 01;
	public static final byte KERBEROS = 02;

	private String _loginName;
	private byte _mode;
	private BigDecimal _objectId;
	private long _databaseUserId;
	private String _databaseUserName;
	private String _comment;

	/**
	 * Snapshot of the comment, taken by beginModify and refreshed after a modify write, so
	 * doModify can detect a change and cancelModify can restore it.
	 */
	private String _commentCache;

	public LoginMapping(Database database) {
		super(database);
	}

	public String getLoginName() {
		return _loginName;
	}

	public void setLoginName(String value) {
		// Ignored once loaded, so a loaded mapping keeps the identity it was read with; only
		// unloaded mappings, such as those from duplicate, take new values.
		if (_isLoaded)
			return;
		_loginName = value;
	}

	public byte getMode() {
		return _mode;
	}

	public void setMode(byte value) {
		if (_isLoaded)
			return;
		_mode = value;
	}

	public BigDecimal getObjectId() {
		// Before load there is no server-side id, so zero is returned instead of the unset field.
		if (!_isLoaded)
			return BigDecimal.ZERO;

		return _objectId;
	}

	public long getDatabaseUserId() {
		if (!_isLoaded)
			return 0;

		return _databaseUserId;
	}

	public String getDatabaseUserName() {
		return _databaseUserName;
	}

	public void setDatabaseUserName(String value) {
		if (_isLoaded)
			return;
		_databaseUserName = value;
	}

	public String getComment() {
		return _comment;
	}

	public void setComment(String value) {
		_comment = value;
	}

	/**
	 * Re-reads this mapping by its login name and expects the query to put a matching row under
	 * the cursor.
	 */
	public void load() throws SAException {
		SQLQuery query = createQuery();
		try {
			query.open(LoginMappingSet.getQueryStatement(_database, _loginName));
			query.next();
			load(query);
		}
		finally {
			// Runs even when reading fails, so the query is always released.
			query.close();
		}
	}

	/**
	 * Reads by the column positions declared in LoginMappingSet, which must match the order of
	 * both its SELECT lists.
	 */
	public void load(SQLQuery query) throws SAException {
		_loginName = query.getString(LoginMappingSet.RSC_LOGIN_NAME);
		_mode = query.getByte(LoginMappingSet.RSC_MODE);
		_objectId = query.getBigDecimal(LoginMappingSet.RSC_OBJECT_ID);
		_databaseUserId = query.getLong(LoginMappingSet.RSC_DATABASE_USER_ID);
		_databaseUserName = query.getString(LoginMappingSet.RSC_DATABASE_USER_NAME);
		_comment = query.getString(LoginMappingSet.RSC_COMMENT);

		_isLoaded = true;
	}

	/**
	 * The grant must run before the comment, because the comment statement names the login; load
	 * then picks up server-assigned values such as the object id.
	 */
	public void create() throws SAException {
		_executeGrantLogin();
		_executeSetComment(false);
		load();
	}

	public void beginModify() {
		_commentCache = _comment;
	}

	/**
	 * Returns false without a server call when the comment still equals the cached one.
	 */
	public boolean doModify() throws SAException {
		if (!_executeSetComment(true))
			// setting the comment is the only "real" modification,
			// execution is skipped if no comment has been set
			return false;

		load();
		return true;
	}

	public void cancelModify() {
		_comment = _commentCache;
	}

	public void delete() throws SAException {
		_executeRevokeLogin();
	}

	/**
	 * Copies only the settable fields into a new, unloaded mapping, so its object id and user id
	 * read as zero until it is created.
	 */
	public LoginMapping duplicate() throws SAException {
		LoginMapping loginMapping = new LoginMapping(_database);

		loginMapping.setLoginName(_loginName);
		loginMapping.setMode(_mode);
		loginMapping.setDatabaseUserName(_databaseUserName);
		loginMapping.setComment(_comment);

		return loginMapping;
	}

	@Override
	public String getScript() throws SAException {
		// Holds the same statements create runs, with the comment handled as for a new mapping, so
		// an empty comment adds no COMMENT statement.
		return SQLAnyUtils.buildScript(new String[] { _getGrantLoginStatement(), _getSetCommentStatement(false), });
	}

	private void _executeGrantLogin() throws SAException {
		execute(_getGrantLoginStatement());
	}

	private String _getGrantLoginStatement() {
		StringBuilder statement = new StringBuilder(128);
		statement.append("GRANT ");

		// For example, mode INTEGRATED with login L and user U gives GRANT INTEGRATED LOGIN TO L
		// AS USER U, each name quoted; any other mode returns null.
		switch (_mode) {
			case INTEGRATED:
				statement.append("INTEGRATED");
				break;
			case KERBEROS:
				statement.append("KERBEROS");
				break;
			default:
				return null;
		}

		statement.append(" LOGIN TO ");
		statement.append(quoteIdentifier(_loginName));
		statement.append(" AS USER ");
		statement.append(quoteIdentifier(_databaseUserName));

		return statement.toString();
	}

	/**
	 * modify picks between the create and modify rules in the builder; after a modify write the
	 * cache is updated so a later cancelModify keeps the written comment.
	 */
	private boolean _executeSetComment(boolean modify) throws SAException {
		String statement = _getSetCommentStatement(modify);
		if (statement == null)
			// no comment has been set, execution is skipped
			return false;

		execute(statement);

		if (modify)
			_commentCache = _comment;
		return true;
	}

	private String _getSetCommentStatement(boolean modify) {
		// If comment is empty, an attempt to delete a previous comment is
		// skipped since there can only been a comment if it is set at creation
		// time. If an existing comment has been changed, the previous comment
		// is always non-empty.
		if ((!modify && (_comment == null || _comment.length() == 0))
				|| (modify && SQLAnyUtils.equals(_comment, _commentCache)))
			return null;

		StringBuilder statement = new StringBuilder(128);
		statement.append("COMMENT ON ");

		// Legacy databases take COMMENT ON LOGIN with no mode keyword; others need INTEGRATED or
		// KERBEROS before LOGIN.
		if (!_database.isLegacy())
			switch (_mode) {
				case INTEGRATED:
					statement.append("INTEGRATED ");
					break;
				case KERBEROS:
					statement.append("KERBEROS ");
					break;
				default:
					return null;
			}

		statement.append("LOGIN ");
		statement.append(quoteIdentifier(_loginName));
		statement.append(" IS ");

		// An empty comment gets here only on modify with a non-empty previous value, and is
		// written as NULL to remove it.
		if (_comment != null && _comment.length() > 0)
			statement.append(quoteString(_comment));
		else
			statement.append("NULL");

		return statement.toString();
	}

	private void _executeRevokeLogin() throws SAException {
		StringBuilder statement = new StringBuilder(128);
		statement.append("REVOKE ");
		// An unknown mode returns before executing, so delete then does nothing.
		switch (_mode) {
			case INTEGRATED:
				statement.append("INTEGRATED");
				break;
			case KERBEROS:
				statement.append("KERBEROS");
				break;
			default:
				return;
		}

		statement.append(" LOGIN FROM ");
		statement.append(quoteIdentifier(_loginName));

		execute(statement.toString());
	}
}
