/*
 * Lists system triggers on foreign keys, one row per trigger, skipping tables whose creator is in
 * dbx_filter_list. Each row holds table and trigger ids, the index and constraint names, the table
 * with the foreign key and its owner, the table in G.table_id and its owner, and the event, timing
 * and referential action. getQueryStatement picks one of three catalog queries by database type.
 * open() runs that query on the inherited _query and sets _isOpened, which hasNext(), next() and
 * close() consult. next() turns the current row into a new SystemTrigger, so callers open,
 * alternate hasNext() and next(), then close.
 */
package com.sybase.asa;

/**
* This class represents a SystemTrigger Set.
*/
public class SystemTriggerSet 
extends DatabaseObjectSet 
{
    /**
     * 1-based positions of the 13 columns each query returns, in SELECT order; the legacy queries
     * put NULL or substitute values in some of these positions.
     */
    static final int RSC_FOREIGN_TABLE_ID           = 1;
    static final int RSC_PRIMARY_TABLE_ID           = 2;
    static final int RSC_TRIGGER_ID                 = 3;
    /**
     * Column 4 is NULL in both legacy queries.
     */
    static final int RSC_OBJECT_ID                  = 4;
    /**
     * In the legacy queries, column 5 carries F.role instead of an index name.
     */
    static final int RSC_INDEX_NAME                 = 5;
    /**
     * NULL when the legacy query without named constraints is used.
     */
    static final int RSC_CONSTRAINT_NAME            = 6;
    static final int RSC_FOREIGN_TABLE_NAME         = 7;
    static final int RSC_FOREIGN_TABLE_OWNER        = 8;
    static final int RSC_EVENT                      = 9;
    static final int RSC_PRIMARY_TABLE_NAME         = 10;
    static final int RSC_PRIMARY_TABLE_OWNER        = 11;
    static final int RSC_TIMING                     = 12;
    static final int RSC_ACTION                     = 13;

    /**
     * T and U are the table holding the foreign key and its creator; PT and PU are the table in
     * G.table_id and its creator. Inner joins drop any trigger that is missing one of these rows.
     */
    private static final String SQL_SELECT = 
        "SELECT T.table_id, PT.table_id, G.trigger_id, G.object_id, I.index_name, "
        + "C.constraint_name, T.table_name, U.user_name, G.\"event\", PT.table_name, PU.user_name, " 
        + "G.trigger_time, G.referential_action " 
        + "FROM SYS.SYSTRIGGER G "
        + "JOIN SYS.SYSIDX I ON I.table_id = G.foreign_table_id "
        + "AND I.index_id = G.foreign_key_id "
        + "JOIN SYS.SYSCONSTRAINT C ON C.ref_object_id = I.object_id "
        + "JOIN SYS.SYSTAB T ON T.table_id = G.foreign_table_id "
        + "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
        + "JOIN SYS.SYSTAB PT ON PT.table_id = G.table_id "
        + "JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator "
        + "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list) "
        + "ORDER BY C.constraint_name, T.table_name, U.user_name, G.\"event\"";
    
    /**
     * Legacy form with named constraints: NULL object id, the foreign-key role in the index-name
     * column, and the constraint matched on table and foreign-key ids.
     */
    private static final String SQL_LEGACY_SELECT_VIA_CONSTRAINT_NAME = 
        "SELECT T.table_id, PT.table_id, G.trigger_id, NULL, F.role, "
        + "C.constraint_name, T.table_name, U.user_name, G.\"event\", PT.table_name, PU.user_name, "
        + "G.trigger_time, G.referential_action " 
        + "FROM SYS.SYSTRIGGER G "
        + "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id "
        + "AND F.foreign_key_id = G.foreign_key_id " 
        + "JOIN SYS.SYSCONSTRAINT C ON C.table_id = F.foreign_table_id "
        + "AND C.fkey_id = F.foreign_key_id "
        + "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id "
        + "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
        + "JOIN SYS.SYSTABLE PT ON PT.table_id = G.table_id "
        + "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator "
        + "WHERE U.user_id NOT IN " +
          "(SELECT creator FROM dbx_filter_list) "
        + "ORDER BY C.constraint_name, T.table_name, U.user_name, G.\"event\"";

    /**
     * Legacy form without SYSCONSTRAINT: the constraint name is NULL, so rows sort by F.role
     * instead.
     */
    private static final String SQL_LEGACY_SELECT_VIA_FOREIGN_KEY_NAME = 
        "SELECT T.table_id, PT.table_id, G.trigger_id, NULL, F.role, "
        + "NULL, T.table_name, U.user_name, G.\"event\", PT.table_name, PU.user_name, "
        + "G.trigger_time, G.referential_action " 
        + "FROM SYS.SYSTRIGGER G "
        + "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id "
        + "AND F.foreign_key_id = G.foreign_key_id " 
        + "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id "
        + "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
        + "JOIN SYS.SYSTABLE PT ON PT.table_id = G.table_id "
        + "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator "
        + "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list) "
        + "ORDER BY F.role, T.table_name, U.user_name, G.\"event\"";

    /**
     * Uses the same rule as SystemTriggerObjRefSet.getQueryStatement: SQL_SELECT when not legacy,
     * otherwise the choice depends on whether named constraints are available.
     */
    public static String getQueryStatement(Database database)
    {
        String statement;   

        if (database.isLegacy())
        {
            if (database.areNamedConstraintsAvailable())
            {
                statement = SQL_LEGACY_SELECT_VIA_CONSTRAINT_NAME;
            }
            else
            {
                statement = SQL_LEGACY_SELECT_VIA_FOREIGN_KEY_NAME;
            }
        } 
        else
        {
            statement = SQL_SELECT;
        }

        return statement;
    }

    //------------------------------------------------------------------------

    /**
    * Creates an empty SystemTriggerSet with the given Database. SQLQuery-based Set.
    */
    public SystemTriggerSet(Database database)
    {
        super(database);
    }

    //------------------------------------------------------------------------

    /**
    * Opens the Set by opening its query.
    *
    * @exception SAException thrown 
    */
    @Override
    public void open()
    throws SAException 
    {
        // _isOpened is set only after the query opens without throwing.
        _query.open(getQueryStatement(_database));
        _isOpened = true;
    }

    //------------------------------------------------------------------------

    /**
    * Closes the Set by closing its query.
    *
    * @exception SAException thrown 
    */
    @Override
    public void close()
    throws SAException 
    {
        // Closing twice, or before open(), only resets the flag.
        if ( _isOpened ) 
            _query.close();

        _isOpened = false;
    }

    //------------------------------------------------------------------------

    /**
    * Returns whether this Set has a next element.
    *
    * @return true if it has a next element; false otherwise
    * @exception SAException thrown 
    */
    @Override
    public boolean hasNext()
    throws SAException 
    {
        if ( !_isOpened ) 
            return false;

        // next() never advances the query, so each next() must follow a hasNext() that returned
        // true, and calling hasNext() twice skips a row.
        return _query.next();
    }

    //------------------------------------------------------------------------

    /**
    * Returns the next element in this Set.
    *
    * @return the next element; null if Set not opened
    * @exception SAException thrown 
    */
    @Override
    public SystemTrigger next()
    throws SAException
    {
        // Returns null rather than throwing when open() has not succeeded.
        if ( !_isOpened ) 
            return null;

        // Each call builds a fresh SystemTrigger, so objects are not reused across calls.
        SystemTrigger trigger = new SystemTrigger(_database);        
        trigger.load(_query);

        return trigger;
    }
}
