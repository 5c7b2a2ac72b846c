package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/*
**
** DomainSet
**
** Represents a set of Domain database objects.
**
*/
public class DomainSet extends DatabaseObjectSet {

    // Query identifiers.
    static final int RSC_ID = 1, RSC_NAME = 2, RSC_CREATOR = 3, RSC_BASE_TYPE = 4, RSC_WIDTH = 5, RSC_SCALE = 6,
        RSC_NULLS = 7, RSC_DEFAULT = 8, RSC_CHECK = 9;
    // Query statements.
    private static final String SQL_SELECT = "SELECT Y.type_id, Y.type_name, U.user_name, D.domain_name, Y.width, Y.scale, Y.\"nulls\", Y.\"default\", Y.\"check\" "
        + "FROM SYS.SYSUSERTYPE Y JOIN SYS.SYSUSER U ON U.user_id = Y.creator " + "JOIN SYS.SYSDOMAIN D ON D.domain_id = Y.domain_id",
        SQL_SELECT_DOMAIN = SQL_SELECT + " AND Y.type_name = '{0}'", SQL_SELECT_DOMAINS = SQL_SELECT + " ORDER BY Y.type_name";

    // Legacy queries.
    private static final String SQL_LEGACY_SELECT = "SELECT Y.type_id, Y.type_name, U.user_name, D.domain_name, Y.width, Y.scale, Y.\"nulls\", Y.\"default\", "
        + "Y.\"check\" FROM SYS.SYSUSERTYPE Y JOIN SYS.SYSUSERPERMS U ON U.user_id = Y.creator " + "JOIN SYS.SYSDOMAIN D ON D.domain_id = Y.domain_id WHERE D.domain_name <> 'java.lang.Object'",
        SQL_LEGACY_SELECT_DOMAIN = SQL_LEGACY_SELECT + " AND Y.type_name = '{0}'", SQL_LEGACY_SELECT_DOMAINS = SQL_LEGACY_SELECT + " ORDER BY Y.type_name";

    /*
    **
    ** getQueryStatement
    **
    ** Returns the statement for the query that selects domains from the catalog.
    **
    ** If domain is null, the query returns all domains of the database, otherwise
    ** just the selected domain.
    */
    public static String getQueryStatement(Database database, String domain) {

        String queryStmt;

        // The legacy form reads the creator from SYS.SYSUSERPERMS and leaves out the
        // java.lang.Object domain. Both forms must keep their select-list order aligned with the
        // RSC_ constants, which Domain.load reads by position.
        if (database.isLegacy()) {
            if (domain == null)
                queryStmt = SQL_LEGACY_SELECT_DOMAINS;
            else
                queryStmt = MessageText.format(SQL_LEGACY_SELECT_DOMAIN, new Object[] { database.prepareString(domain) });
        } else {
            // A null domain selects all domains ordered by type name. Otherwise the prepared name
            // is placed between the quotes of the template.
            if (domain == null)
                queryStmt = SQL_SELECT_DOMAINS;
            else
                queryStmt = MessageText.format(SQL_SELECT_DOMAIN, new Object[] { database.prepareString(domain) });
        }
        return queryStmt;
    }

    /*
    **
    ** Constructor
    **
    ** Creates a new DomainSet on the specified database.
    */
    public DomainSet(Database database) {
        super(database);
    }

    // --- Member functions ---

    /*
    **
    ** open
    **
    ** Opens the DomainSet.
    */
    public void open() throws SAException {
        // Build the query and execute it.
        _query.open(getQueryStatement(_database, null));
        _isOpened = true;
    }

    /*
    **
    ** close
    **
    ** Closes the DomainSet.
    */
    public void close() throws SAException {
        if (_isOpened)
            _query.close();
        _isOpened = false;
    }

    /*
    **
    ** hasNext
    **
    ** Returns a boolean indicating if there is any Domain database object
    ** left to return in the DomainSet
    */
    public boolean hasNext() throws SAException {
        if (!_isOpened)
            return false;
        // This advances the query cursor, so call it exactly once before each next().
        return _query.next();
    }

    /*
    **
    ** next
    **
    ** Returns the next Domain database object in the DomainSet,
    ** or null if the set is not opened.
    */
    public Domain next() throws SAException {
        if (!_isOpened)
            return null;
        // The domain is built from the current row only, so this is valid only after hasNext()
        // returned true.
        Domain domain = new Domain(_database);
        domain.load(_query);
        return domain;
    }

}
