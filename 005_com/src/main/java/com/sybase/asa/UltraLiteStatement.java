package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * An UltraLiteStatement represents an UltraLite statement. It provides methods
 * to load all properties from SQL Anywhere and to create and modify an
 * UltraLite statement.
 * 
 * The following is a list of the UltraLite statement properties and whether the
 * property is read-only (ro) or read/write (rw) after the statement has been
 * created:
 * <ul>
 * <li>UltraLiteProject - ro
 * <li>Id - ro
 * <li>Name - ro
 * <li>SQLStatement - rw
 * <li>CodeSegment - rw
 * </ul>
 * 
 * @see UltraLiteStatementSet
 */
public class UltraLiteStatement extends DatabaseObject {

    private static final String SQL_CALL_ADD_STMT = // $NON-NLS-1$
            "CALL dbo.ul_add_statement( '{0}', '{1}', '{2}' )"; // $NON-NLS-1$

    private static final String SQL_CALL_SET_CODESEG = // $NON-NLS-1$
            "CALL dbo.ul_set_codesegment( '{0}', '{1}', {2} )"; // $NON-NLS-1$

    private static final String SQL_CALL_DELETE_STMT = // $NON-NLS-1$
            "CALL dbo.ul_delete_statement( '{0}', '{1}' )"; // $NON-NLS-1$

    private UltraLiteProject _project;
    private int _id;
    private String _name;
    private String _sqlStatement;
    private String _codeSegment;

    /**
     * Snapshots taken by beginModify() and refreshed after each successful call. doModify()
     * compares the current values against them to decide which calls to send. Without
     * beginModify() they stay null, so any non-null value counts as changed.
     */
    private String _sqlStatementCache;
    private String _codeSegmentCache;

    /**
     * Constructs an not yet loaded UltraLite statement for the specified
     * database connection and UltraLite project.
     * 
     * @param database
     *            the database connection
     * @param project
     *            the owning project
     */
    public UltraLiteStatement(Database database, UltraLiteProject project) {
        super(database);
        _project = project;
    }

    /**
     * Returns the UltraLite project.
     * 
     * @return the UltraLite project
     * @see #setUltraLiteProject(UltraLiteProject)
     * 
     */
    public UltraLiteProject getUltraLiteProject() {
        return _project;
    }

    /**
     * Sets the UltraLite project of the not yet loaded statement. Has no
     * effect once the statement is loaded.
     * 
     * @param project
     *            the UltraLite project
     */
    public void setUltraLiteProject(UltraLiteProject project) {
        if (_isLoaded) {
            return;
        }
        _project = project;
    }

    /**
     * Returns the ID of the statement. Returns zero if not already loaded or
     * created.
     * 
     * @return the ID
     */
    public int getId() {
        if (!_isLoaded) {
            return 0;
        }
        return _id;
    }

    /**
     * Returns the name of the statement. This property can be modified only on
     * a not yet loaded object.
     * 
     * @return the name
     * @see #setName(String)
     */
    public String getName() {
        return _name;
    }

    /**
     * Sets the name of the statement. This property can be modified only on a
     * not yet loaded object.
     * 
     * @param name
     *            the name
     * @see #getName()
     */
    public void setName(String name) {
        if (_isLoaded) {
            return;
        }
        _name = name;
    }

    /**
     * Returns the SQL statement for the statement.
     * 
     * @return the SQL statement
     * @see #setSQLStatement(String)
     */
    public String getSQLStatement() {
        return _sqlStatement;
    }

    /**
     * Sets the SQL statement for the statement.
     * 
     * @param sql
     *            the SQL statement
     * @see #getSQLStatement()
     */
    public void setSQLStatement(String sql) {
        _sqlStatement = sql;
    }

    /**
     * Returns the code segment for the statement.
     * 
     * @return the code segment
     * @see #setCodeSegment(String)
     */
    public String getCodeSegment() {
        return _codeSegment;
    }

    /**
     * Sets the code segment for the statement.
     * 
     * @param codeSegment
     *            the code segment
     * @see #getCodeSegment()
     */
    public void setCodeSegment(String codeSegment) {
        _codeSegment = codeSegment;
    }

    /**
     * Loads the UltraLite statement from the database. The statement must
     * already exist in the database.
     * 
     * @throws SAException
     */
    public void load() throws SAException {
        SQLQuery query = createQuery();
        try {
            // Looks the statement up by project name and statement name, so _project and _name
            // must be set before loading.
            query.open(UltraLiteStatementSet.getQueryStatement(_database, _project.getName(), _name),
                       null, true);
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }

    /**
     * Loads the UltraLite statement from the specified query. The query must be
     * positioned on one row of a result set like SQL_SELECT in
     * UltraLiteStatementSet.
     * 
     * @param query
     *            the query
     * @throws SAException
     */
    public void load(SQLQuery query) throws SAException {
        _id = query.getInt(UltraLiteStatementSet.RSC_ID);
        _name = query.getString(UltraLiteStatementSet.RSC_NAME);
        _sqlStatement = query.getString(UltraLiteStatementSet.RSC_SQL_STMT);
        _codeSegment = query.getString(UltraLiteStatementSet.RSC_CODESEG);
        _isLoaded = true;
    }

    /**
     * Creates the new UltraLite statement in the database using the property
     * values available in the object. After the UltraLite statement has been
     * created the object is loaded with the actual values.
     * 
     * @throws SAException
     * @see #isLoaded()
     */
    public void create() throws SAException {
        // The statement is added first because the code segment call names it by project and
        // statement name. An empty or null code segment sends no second call. The reload then
        // fills in the id.
        _executeCallAddStatement(false);
        _executeCallSetCodeSegment(false, false);

        load();
    }

    /**
     * Initiates the modification of a loaded UltraLite statement. Call this
     * method once before modifying any properties and then one of the methods
     * doModify() or cancelModify() to either modify the UltraLite statement in
     * the database or reset the property values to the original values.
     */
    public void beginModify() {
        // Must be called before doModify() or cancelModify(), because both rely on these
        // snapshots.
        _sqlStatementCache = _sqlStatement;
        _codeSegmentCache = _codeSegment;
    }

    /**
     * Modifies the UltraLite statement in the database using all modified
     * property values available in the object. After the UltraLite statement
     * has been modified, the object is reloaded with the actual values. The
     * method can be called only if the object is loaded and beginModify() has
     * been called.
     * 
     * @throws SAException
     * @see #isLoaded()
     * @see #beginModify()
     */
    public boolean doModify() throws SAException {
        // The code segment must always be set if the statement is changed
        boolean isStmtModified = _executeCallAddStatement(true);
        // Passing isStmtModified forces the code segment to be sent again whenever the SQL was
        // re-added and the segment is non-empty, even if the segment itself is unchanged. If
        // neither call runs, the object is not reloaded and false is returned.
        boolean isCodeSegModified = _executeCallSetCodeSegment(true, isStmtModified);
        if (!isStmtModified && !isCodeSegModified) {
            return false;
        }
        load();
        return true;
    }

    /**
     * Cancels the modification for a loaded UltraLite statement. Call this
     * method to reset all property values to the original values. This method
     * can be called only if the object is loaded and beginModify() has been
     * called.
     * 
     * @see #isLoaded()
     * @see #beginModify()
     */
    public void cancelModify() {
        // Only restores the snapshot values; nothing is sent to the database.
        _sqlStatement = _sqlStatementCache;
        _codeSegment = _codeSegmentCache;
    }

    /**
     * Removes the UltraLite statement from the database. The object must be
     * loaded to do so.
     * 
     * @throws SAException
     * @see #isLoaded()
     */
    public void delete() throws SAException {
        _executeCallDeleteStatement();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.asa.DatabaseObject#duplicate()
     */
    public UltraLiteStatement duplicate() throws SAException {
        // The copy keeps the same project, name, SQL and code segment but is not loaded, so its id
        // is 0 and create() can be called on it.
        UltraLiteStatement obj = new UltraLiteStatement(_database, _project);
        obj.setName(_name);
        obj.setSQLStatement(_sqlStatement);
        obj.setCodeSegment(_codeSegment);
        return obj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.asa.DatabaseObject#getScript()
     */
    public String getScript() throws SAException {
        // The add call is always scripted. The code segment call appears only when the segment is
        // non-empty, as in create().
        String[] stmts = new String[] {
            _getCallAddStatementStatement(), _getCallSetCodeSegmentStatement(false, false),
        };

        return SQLAnyUtils.buildScript(stmts);
    }

    private boolean _executeCallAddStatement(boolean isModify) throws SAException {
        // In modify mode an unchanged SQL text skips the call and reports no change.
        if (isModify && SQLAnyUtils.equals(_sqlStatement, _sqlStatementCache)) {
            return false;
        }

        executeWithCommit(_getCallAddStatementStatement());

        // The cache is updated only after the call returns, so a failed call leaves the SQL still
        // counted as changed.
        if (isModify) {
            _sqlStatementCache = _sqlStatement;
        }
        return true;
    }

    private String _getCallAddStatementStatement() {
        // The project name, statement name and SQL are each placed inside single quotes in the
        // template.
        return MessageText.format(SQL_CALL_ADD_STMT, new Object[] {
            prepareString(_project.getName()),
            prepareString(_name),
            prepareString(_sqlStatement)
        });
    }

    private boolean _executeCallSetCodeSegment(boolean isModify, boolean addStmtModified)
            throws SAException {
        String stmt = _getCallSetCodeSegmentStatement(isModify, addStmtModified);
        if (stmt == null) {
            return false;
        }

        executeWithCommit(stmt);

        if (isModify) {
            _codeSegmentCache = _codeSegment;
        }
        return true;
    }

    private String _getCallSetCodeSegmentStatement(boolean isModify, boolean addStmtModified) {
        // Create mode skips an empty or null segment. Modify mode skips an unchanged segment
        // unless the SQL was re-added and the segment is non-empty. For example, cache "A" and new
        // "" sends NULL to clear the segment. Cache "A", new "A" and changed SQL sends 'A' again.
        if ((!isModify && (_codeSegment == null || _codeSegment.length() == 0))
            || (isModify && SQLAnyUtils.equals(_codeSegment, _codeSegmentCache) && (!addStmtModified || (_codeSegment == null || _codeSegment.length() == 0)))) {
            return null;
        }

        // {2} has no quotes in the template so that it can take a bare NULL; quoteString supplies
        // the quotes for a real value.
        return MessageText.format(SQL_CALL_SET_CODESEG, new Object[] {
            prepareString(_project.getName()),
            prepareString(_name),
            (_codeSegment != null && _codeSegment.length() > 0) ? quoteString(_codeSegment) : "NULL" // $NON-NLS-1$
        });
    }

    private void _executeCallDeleteStatement() throws SAException {
        // Identifies the statement by project name and statement name only; the object's loaded
        // state is left unchanged.
        executeWithCommit(MessageText.format(SQL_CALL_DELETE_STMT, new Object[] {
            prepareString(_project.getName()),
            prepareString(_name)
        }));
    }
}
