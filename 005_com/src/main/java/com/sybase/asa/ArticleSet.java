package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * The ArticleSet class provides access to a set of Article objects.
 *
 * @hidden
 */
public class ArticleSet extends DatabaseObjectSet {
    // SQL fields
    static final int RSC_TABLE_ID = 1;
    /**
     * Column positions are 1-based and follow the select-list order of every query in this class.
     * The legacy queries emit NULL for the six procedure columns, so all variants return the same
     * 12 columns in the same positions.
     */
    static final int RSC_TABLE_NAME = 2;
    static final int RSC_TABLE_OWNER = 3;
    static final int RSC_COLUMN_LIST = 4;
    static final int RSC_WHERE = 5;
    static final int RSC_SUBSCRIBE_BY = 6;
    static final int RSC_INSERT_PROC_NAME = 7;
    static final int RSC_INSERT_PROC_OWNER = 8;
    static final int RSC_UPDATE_PROC_NAME = 9;
    static final int RSC_UPDATE_PROC_OWNER = 10;
    static final int RSC_DELETE_PROC_NAME = 11;
    static final int RSC_DELETE_PROC_OWNER = 12;

    // SQL command
    private static final String SQL_SELECT =
        "SELECT A.table_id, T.table_name, UT.user_name, " +
          "LIST( C.column_name, ', ' ORDER BY C.column_id ) AS columns, " +
          "A.where_expr, A.subscribe_by_expr, " +
          "PI.proc_name, UI.user_name, PU.proc_name, UU.user_name, " +
          "PD.proc_name, UD.user_name " +
        "FROM SYS.SYSARTICLE A " +
        "JOIN SYS.SYSTAB T ON T.table_id = A.table_id " +
        "JOIN SYS.SYSUSER UT ON UT.user_id = T.creator " +
        "JOIN SYS.SYSPUBLICATION P ON P.publication_id = A.publication_id " +
        "JOIN SYS.SYSUSER UP ON UP.user_id = P.creator " +
        "LEFT OUTER JOIN ( " +
          "SYS.SYSARTICLECOL R " +
            "JOIN SYS.SYSTABCOL C ON C.table_id = R.table_id AND " +
                                   "C.column_id = R.column_id ) " +
                "ON R.publication_id = A.publication_id AND " +
                   "R.table_id = A.table_id " +
        "LEFT OUTER JOIN ( " +
          "SYS.SYSSYNCSCRIPT SI " +
            "JOIN SYS.SYSPROCEDURE PI ON PI.object_id = SI.proc_object_id " +
            "JOIN SYS.SYSUSER UI ON UI.user_id = PI.creator ) " +
                "ON SI.pub_object_id = P.object_id AND " +
                   "SI.table_object_id = T.object_id AND " +
                   "SI.\"type\" = 0 " +
        "LEFT OUTER JOIN ( " +
          "SYS.SYSSYNCSCRIPT SU " +
            "JOIN SYS.SYSPROCEDURE PU ON PU.object_id = SU.proc_object_id " +
            "JOIN SYS.SYSUSER UU ON UU.user_id = PU.creator ) " +
                "ON SU.pub_object_id = P.object_id AND " +
                   "SU.table_object_id = T.object_id AND " +
                   "SU.\"type\" = 2 " +
        "LEFT OUTER JOIN ( " +
          "SYS.SYSSYNCSCRIPT SD " +
            "JOIN SYS.SYSPROCEDURE PD ON PD.object_id = SD.proc_object_id " +
            "JOIN SYS.SYSUSER UD ON UD.user_id = PD.creator ) " +
                "ON SD.pub_object_id = P.object_id AND " +
                   "SD.table_object_id = T.object_id AND " +
                   "SD.\"type\" = 1 " +
        "WHERE UP.user_name = '{0}' AND " +
              "P.publication_name = '{1}'";

    /**
     * LIST is an aggregate, so every non-aggregated select column must appear here. Add a column
     * in both places or the query fails.
     */
    private static final String SQL_GROUP_BY =
        " GROUP BY A.table_id, T.table_name, UT.user_name, " +
                   "A.where_expr, A.subscribe_by_expr, " +
                   "PI.proc_name, UI.user_name, PU.proc_name, UU.user_name, " +
                   "PD.proc_name, UD.user_name";

    /**
     * The table filter extends the WHERE clause, so it has to come before GROUP BY.
     */
    private static final String SQL_SELECT_ARTICLE = SQL_SELECT +
                         " AND UT.user_name = '{2}' AND T.table_name = '{3}'" +
                         SQL_GROUP_BY;

    private static final String SQL_SELECT_ARTICLES =
                         SQL_SELECT +
                         SQL_GROUP_BY +
                         " ORDER BY T.table_name, UT.user_name";

    private static final String SQL_LEGACY_GROUP_BY =
            " GROUP BY A.table_id, T.table_name, UT.user_name, " +
                        "A.where_expr, A.subscribe_by_expr";

    /**
     * Legacy servers use the SYSTABLE, SYSCOLUMN and SYSUSERPERMS views and have no sync-script
     * join. Placeholder {0} sits inside the LIST call and is either the ORDER BY clause or empty,
     * which shifts the name placeholders up by one compared with the current queries.
     */
    private static final String SQL_LEGACY_SELECT_ARTICLE =
        "SELECT A.table_id, T.table_name, UT.user_name, LIST( C.column_name, ', '{0} ) AS columns, " +
                "A.where_expr, A.subscribe_by_expr, " +
                "NULL, NULL, NULL, NULL, NULL, NULL " +
         "FROM SYS.SYSARTICLE A " +
         "JOIN SYS.SYSTABLE T ON T.table_id = A.table_id " +
         "JOIN SYS.SYSUSERPERMS UT ON UT.user_id = T.creator " +
         "LEFT OUTER JOIN ( " +
           "SYS.SYSARTICLECOL R " +
             "JOIN SYS.SYSCOLUMN C ON C.table_id = R.table_id AND " +
                                    "C.column_id = R.column_id ) " +
                 "ON R.publication_id = A.publication_id AND " +
                    "R.table_id = A.table_id " +
         "JOIN SYS.SYSPUBLICATION P ON P.publication_id = A.publication_id " +
         "JOIN SYS.SYSUSERPERMS UP ON UP.user_id = P.creator " +
         "WHERE UP.user_name = '{1}' AND " +
               "P.publication_name = '{2}' AND " +
               "UT.user_name = '{3}' AND " +
               "T.table_name = '{4}'" +
               SQL_LEGACY_GROUP_BY;

    private static final String SQL_LEGACY_SELECT =
         "SELECT A.table_id, T.table_name, UT.user_name, LIST( C.column_name, ', '{0} ) AS columns, " +
                 "A.where_expr, A.subscribe_by_expr, " +
                 "NULL, NULL, NULL, NULL, NULL, NULL " +
          "FROM SYS.SYSARTICLE A " +
          "JOIN SYS.SYSTABLE T ON T.table_id = A.table_id " +
          "JOIN SYS.SYSUSERPERMS UT ON UT.user_id = T.creator " +
          "LEFT OUTER JOIN ( " +
            "SYS.SYSARTICLECOL R " +
              "JOIN SYS.SYSCOLUMN C ON C.table_id = R.table_id AND " +
                                     "C.column_id = R.column_id ) " +
                  "ON R.publication_id = A.publication_id AND " +
                     "R.table_id = A.table_id " +
          "JOIN SYS.SYSPUBLICATION P ON P.publication_id = A.publication_id " +
          "JOIN SYS.SYSUSERPERMS UP ON UP.user_id = P.creator " +
          "WHERE UP.user_name = '{1}' AND " +
                "P.publication_name = '{2}'";

    private static final String SQL_LEGACY_SELECT_ARTICLES =
            SQL_LEGACY_SELECT +
            SQL_LEGACY_GROUP_BY +
            " ORDER BY T.table_name, UT.user_name";

    /**
     * The leading space keeps this clause separate from the ', ' separator when it is substituted
     * into LIST.
     */
    private static final String SQL_LEGACY_LIST_ORDER_BY_CLAUSE =
            " ORDER BY C.column_id";

    // Members
    private Publication _publication;

    //------------------------------------------------------------------
    // Static methods
    //------------------------------------------------------------------

    /**
     * Returns the Article statement for the specified User and Publication.
     * If neither the table owner nor the table name is specified, returns the
     * query to retrieve all Articles in the specified Publication; if both are
     * specified, returns the Article statement for the specified table.
     * Returns null if the owner or publication name is missing, or if only
     * one of the table owner and table name is specified.
     *
     * @param database the Database object representing the current connection
     * to a database
     * @param owner the name of the owner of the Publication
     * @param publicationName the name of the Publication
     * @param tableOwner the name of the owner of the table
     * @param tableName the name of the table
     * @return a query string to retrieve the information needed to initialize
     * the Article.
     */
    public static String getQueryStatement( Database database,
                                            String owner,
                                            String publicationName,
                                            String tableOwner,
                                            String tableName ) {

        // Every query filters on both the publication owner and the publication name, so neither
        // can be left out.
        if (owner == null ||
            publicationName == null) {
            return null;
        }

        String statement;
        // The legacy and current templates number their placeholders differently, so each branch
        // builds its own argument array.
        if (database.isLegacy()) {
            // Only use ORDER BY with LIST when the server supports it.
            String orderByClause = (database.getServer().isListFunctionWithOrderBySupported() ? SQL_LEGACY_LIST_ORDER_BY_CLAUSE : "");

            if (tableOwner == null && tableName == null) {
                // Each name is passed through prepareString because it is substituted inside a
                // single-quoted SQL literal.
                statement = MessageText.format(
                                              SQL_LEGACY_SELECT_ARTICLES,
                                              new Object[] {
                                                  orderByClause,
                                                  database.prepareString(owner),
                                                  database.prepareString(publicationName)
                                              }
                                          );
            }
            else if (tableOwner != null && tableName != null) {
                statement = MessageText.format(
                                              SQL_LEGACY_SELECT_ARTICLE,
                                              new Object[] {
                                                  orderByClause,
                                                  database.prepareString(owner),
                                                  database.prepareString(publicationName),
                                                  database.prepareString(tableOwner),
                                                  database.prepareString(tableName)
                                              }
                                          );
            }
            else {
                // Giving only one of the table owner and table name is not supported and yields
                // null rather than a partial filter.
                statement = null;
            }
        }
        else {
            if (tableOwner == null && tableName == null) {
                statement = MessageText.format(
                                              SQL_SELECT_ARTICLES,
                                              new Object[] {
                                                  database.prepareString(owner),
                                                  database.prepareString(publicationName)
                                              }
                                          );
            }
            else if (tableOwner != null && tableName != null) {
                statement = MessageText.format(
                                              SQL_SELECT_ARTICLE,
                                              new Object[] {
                                                  database.prepareString(owner),
                                                  database.prepareString(publicationName),
                                                  database.prepareString(tableOwner),
                                                  database.prepareString(tableName)
                                              }
                                          );
            }
            else {
                statement = null;
            }
        }

        return statement;
    }

    //------------------------------------------------------------------
    // Public interface
    //------------------------------------------------------------------

    /**
     * Constructs the object from an Database object representing the current
     * connection to a database, for the given Publication. Construct
     * the Database object first before calling this method.
     *
     * @param database the Database object representing the current connection
     * to a database
     * @param publication the Publication object containing the ArticleSet
     */
    public ArticleSet( Database database, Publication publication ) {

        super( database );
        _publication = publication;
    }

    /**
     * Returns the Publication object representing the publication which
     * contains this ArticleSet.
     *
     * @return the Publication object representing the publication which
     * contains this ArticleSet.
     */
    public Publication getPublication() {
        return _publication;
    }

    /**
     * Opens the ArticleSet.
     *
     * @throws SAException on error
     */
    @Override
    public void open() throws SAException {

        // Passing null for the table owner and name always selects the all-articles query, ordered
        // by table name and then table owner.
        _query.open(
            getQueryStatement(
                _database,
                _publication.getOwner(),
                _publication.getName(),
                null,
                null
            )
        );
        // This is set only after the query opens without throwing, so a failed open leaves the set
        // closed.
        _isOpened = true;
    }

    /**
     * Closes the ArticleSet.
     *
     * @throws SAException on error
     */
    @Override
    public void close() throws SAException {

        // The query is closed only if it was opened, and the flag is always cleared, so a second
        // close does nothing.
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    /**
     * Determines whether object has a next element.
     *
     * @return true if the object has another element, false otherwise
     * @throws SAException on error
     */
    @Override
    public boolean hasNext() throws SAException {

        if (! _isOpened) {
            return false;
        }

        // This advances the query cursor. Each call moves to a new row, so call it exactly once
        // before each next().
        return _query.next();
    }

    /**
     * Gets the next Article object in the set.
     *
     * @return the next Article object in the set
     * @throws SAException on error
     */
    @Override
    public Article next() throws SAException {

        // Returns null when the set is not open instead of throwing.
        if (! _isOpened) {
            return null;
        }

        // Builds the article from the row hasNext() moved to. This method does not advance the
        // cursor itself.
        Article article = new Article( _database, _publication );
        article.load( _query );

        return article;
    }
}
