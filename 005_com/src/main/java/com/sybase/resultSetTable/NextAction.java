package com.sybase.resultSetTable;

/**
 * What to do after a database operation of the grid failed: try it again or give it up.
 */
public enum NextAction
{
    RETRY,
    CANCEL
}
