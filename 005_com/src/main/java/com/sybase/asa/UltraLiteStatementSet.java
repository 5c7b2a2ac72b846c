/*
 * Lists the statements of one UltraLite project by joining dbo.ul_statement to dbo.ul_file on
 * file_id and filtering on the project name. open() selects all of the project's statements
 * ordered by name. hasNext() moves the set's _query to the next row, and next() turns that row
 * into an UltraLiteStatement tied to the set's project. UltraLiteStatement.load() calls
 * getQueryStatement with a statement name to fetch its own single row.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Used to iterate all SQL statements in a database project or a specified SQL
 * statement.
 */
public class UltraLiteStatementSet extends DatabaseObjectSet {

    /**
     * 1-based column positions read by UltraLiteStatement.load(SQLQuery): statement_id, name, sql
     * and code_segment, in the order that every select here returns them.
     */
    static final int RSC_ID = 1;
    static final int RSC_NAME = 2;
    static final int RSC_SQL_STMT = 3;
    static final int RSC_CODESEG = 4;

    private static final String SQL_SELECT = "SELECT S.statement_id, S.\"name\", S.sql, S.code_segment " + // $NON-NLS-1$
            "FROM dbo.ul_statement S " + // $NON-NLS-1$
            "JOIN dbo.ul_file F ON F.file_id = S.file_id " + // $NON-NLS-1$
            "WHERE F.project = '{0}'"; // $NON-NLS-1$

    private static final String SQL_SELECT_ULSTMTS = // $NON-NLS-1$
            "SELECT S.statement_id, S.\"name\", S.sql, S.code_segment " + // $NON-NLS-1$
                    "FROM dbo.ul_statement S " + // $NON-NLS-1$
                    "JOIN dbo.ul_file F ON F.file_id = S.file_id " + // $NON-NLS-1$
                    "WHERE F.project = '{0}' " + // $NON-NLS-1$
                    "ORDER BY S.\"name\""; // $NON-NLS-1$

    private static final String SQL_SELECT_ULSTMT = // $NON-NLS-1$
            "SELECT S.statement_id, S.\"name\", S.sql, S.code_segment " + // $NON-NLS-1$
                    "FROM dbo.ul_statement S " + // $NON-NLS-1$
                    "JOIN dbo.ul_file F ON F.file_id = S.file_id " + // $NON-NLS-1$
                    "WHERE F.project = '{0}' AND S.\"name\" = '{1}'"; // $NON-NLS-1$

    public static String getQueryStatement(Database database, String ultraLiteProjectName,
            String ultraLiteStatementName) {
        // Without a project name no query can be built, so null is returned. A null statement name
        // selects all statements of the project, and a non-null one adds a name filter. Each value
        // goes through prepareString before it is substituted.
        if (ultraLiteProjectName == null) {
            return null;
        }
        String query;
        if (ultraLiteStatementName == null) {
            query = MessageText.format(SQL_SELECT_ULSTMTS, new Object[] {
                database.prepareString(ultraLiteProjectName)
            });
        } else {
            query = MessageText.format(SQL_SELECT_ULSTMT, new Object[] {
                database.prepareString(ultraLiteProjectName),
                database.prepareString(ultraLiteStatementName)
            });
        }
        return query;
    }

    private UltraLiteProject _project;

    public UltraLiteStatementSet(Database database, UltraLiteProject project) {
        super(database);
        _project = project;
    }

    public UltraLiteProject getUltraLiteProject() {
        return _project;
    }

    public void open() throws SAException {
        _query.open(getQueryStatement(_database, _project.getName(), null), null, true);
        _isOpened = true;
    }

    public void close() throws SAException {
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    /**
     * Each call advances the cursor with _query.next(), while next() only reads the current row,
     * so calling this twice before next() skips a row.
     */
    public boolean hasNext() throws SAException {
        if (!_isOpened) {
            return false;
        }
        return _query.next();
    }

    public UltraLiteStatement next() throws SAException {
        if (!_isOpened) {
            return null;
        }
        UltraLiteStatement obj = new UltraLiteStatement(_database, _project);
        obj.load(_query);
        return obj;
    }
}
