/*
 * Lists the UltraLite projects recorded in dbo.ul_file. open() runs the ordered query from
 * getQueryStatement. Callers then alternate hasNext(), which moves the set's _query to its next
 * row, with next(), which builds an UltraLiteProject from that row. Before open() or after
 * close(), hasNext() returns false and next() returns null.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Used to iterate through the UltraLite projects in a database.
 */
public class UltraLiteProjectSet extends DatabaseObjectSet {

    /**
     * 1-based positions of file_id and project in the select lists below.
     */
    static final int RSC_ID = 1;
    static final int RSC_NAME = 2;

    private static final String SQL_SELECT = "SELECT file_id, project FROM dbo.ul_file";

    private static final String SQL_SELECT_ULPROJS = // $NON-NLS-1$
            "SELECT file_id, project FROM dbo.ul_file ORDER BY project"; // $NON-NLS-1$

    private static final String SQL_SELECT_ULPROJ = // $NON-NLS-1$
            "SELECT file_id, project FROM dbo.ul_file WHERE project = '{0}'"; // $NON-NLS-1$

    public static String getQueryStatement(Database database, String ultraLiteProjectName) {
        String query;
        // A null name selects every project sorted by project. Otherwise the name is passed
        // through the database's prepareString and then placed between the quotes of '{0}'.
        if (ultraLiteProjectName == null) {
            query = SQL_SELECT_ULPROJS;
        } else {
            query = MessageText.format(SQL_SELECT_ULPROJ, new Object[] {
                database.prepareString(ultraLiteProjectName)
            });
        }

        return query;
    }

    public UltraLiteProjectSet(Database database) {
        super(database);
    }

    public void open() throws SAException {
        _query.open(getQueryStatement(_database, null), null, true);
        _isOpened = true;
    }

    public void close() throws SAException {
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SAException {
        if (!_isOpened) {
            return false;
        }
        return _query.next();
    }

    public UltraLiteProject next() throws SAException {
        if (!_isOpened) {
            return null;
        }
        UltraLiteProject obj = new UltraLiteProject(_database);
        obj.load(_query);
        return obj;
    }
}
