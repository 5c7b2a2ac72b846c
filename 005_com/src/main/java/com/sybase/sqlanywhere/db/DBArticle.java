package com.sybase.sqlanywhere.db;

/**
 * An article of a DBPublication: a table and the rows of it published.
 */
public interface DBArticle {

    String getTableName();

    String getTableOwner();

    /** Returns the WHERE clause restricting the rows published, or null. */
    String getWhereClause();
}
