package com.sybase.sqlanywhere.db;

/**
 * A publication as one plug-in hands it to another through the clipboard.
 */
public interface DBPublication {

    String getName();

    String getOwner();

    DBArticle[] getArticles();
}
