package com.sybase.sqlanywhere.db;

/**
 * A column of a DBIndex and its order.
 */
public interface DBIndexColumn {

    String getName();

    boolean isAscending();
}
