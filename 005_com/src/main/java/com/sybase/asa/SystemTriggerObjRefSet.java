/*
 * Lists system triggers tied to foreign-key constraints for tables whose creator is not in
 * dbx_filter_list. Each trigger comes back as two rows: a reference row with object type 1 and no
 * SQL, and a definition row with object type 2 that carries trigger_defn. getQueryStatement picks
 * one of three catalog queries from database.isLegacy() and areNamedConstraintsAvailable(). open()
 * runs that query on the inherited _query and sets _isOpened, which hasNext(), next() and close()
 * all check. Callers open, then alternate hasNext() and next(), with each next() building a fresh
 * SystemTriggerObjRef from the current row, and finally close.
 */
package com.sybase.asa;

/**
* This class represents a SystemTriggerObjRef Set.
*/
public class SystemTriggerObjRefSet 
extends DatabaseObjectSet
{
    /**
     * 1-based column positions of the rows every query here returns, in SELECT order.
     */
    static final int RSC_CONSTRAINT_NAME            = 1;
    static final int RSC_FOREIGN_TABLE_NAME         = 2;
    static final int RSC_FOREIGN_TABLE_OWNER        = 3;
    static final int RSC_EVENT                      = 4;
    static final int RSC_OBJECT_TYPE                = 5;
    /**
     * Column 6 holds NULL on type-1 rows and the trigger definition on type-2 rows.
     */
    static final int RSC_SQL                        = 6;

    /**
     * Reference half: the literal 1 fills the object-type column and NULL fills the SQL column.
     * Each inner join drops any trigger with no matching index, constraint, table or user row.
     */
    private static final String SQL_SELECT_SYSTRIGS =
        "SELECT C.constraint_name, T.table_name, U.user_name, G.\"event\", 1, NULL FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSIDX I ON I.table_id = G.foreign_table_id AND I.index_id = G.foreign_key_id " + 
        "JOIN SYS.SYSCONSTRAINT C ON C.ref_object_id = I.object_id " +
        "JOIN SYS.SYSTAB T ON T.table_id = G.foreign_table_id " + 
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    /**
     * Definition half: same joins and filter as SQL_SELECT_SYSTRIGS, but with object type 2 and
     * G.trigger_defn.
     */
    private static final String SQL_SELECT_DEFINITIONS =
        "SELECT C.constraint_name, T.table_name, U.user_name, G.\"event\", 2, G.trigger_defn FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSIDX I ON I.table_id = G.foreign_table_id AND I.index_id = G.foreign_key_id " +
        "JOIN SYS.SYSCONSTRAINT C ON C.ref_object_id = I.object_id " +
        "JOIN SYS.SYSTAB T ON T.table_id = G.foreign_table_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    /**
     * Legacy catalog form: reaches the constraint through SYS.SYSFOREIGNKEY and matches
     * SYS.SYSCONSTRAINT on table and foreign-key ids instead of an index object id.
     */
    private static final String SQL_LEGACY_SELECT_SYSTRIGS =
        "SELECT C.constraint_name, T.table_name, U.user_name, G.\"event\", 1, NULL FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id " +    
        "JOIN SYS.SYSCONSTRAINT C ON C.table_id = F.foreign_table_id AND C.fkey_id = F.foreign_key_id " +
        "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    private static final String SQL_LEGACY_SELECT_DEFINITIONS =
        "SELECT C.constraint_name, T.table_name, U.user_name, G.\"event\", 2, G.trigger_defn FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id " +    
        "JOIN SYS.SYSCONSTRAINT C ON C.table_id = F.foreign_table_id AND C.fkey_id = F.foreign_key_id " +
        "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    /**
     * For legacy databases without named constraints, F.role takes the place of the constraint
     * name in column 1, and SYS.SYSCONSTRAINT is not joined at all.
     */
    private static final String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_SYSTRIGS =
        "SELECT F.role, T.table_name, U.user_name, G.\"event\", 1, NULL FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id " +    
        "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    private static final String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_DEFINITIONS =
        "SELECT F.role, T.table_name, U.user_name, G.\"event\", 2, G.trigger_defn FROM SYS.SYSTRIGGER G " +
        "JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = G.foreign_table_id AND F.foreign_key_id = G.foreign_key_id " +    
        "JOIN SYS.SYSTABLE T ON T.table_id = G.foreign_table_id " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
        "WHERE U.user_id NOT IN " +
        "(SELECT creator FROM dbx_filter_list)";

    /**
     * UNION rather than UNION ALL drops duplicate rows, but rows from the two halves never merge
     * because column 5 is 1 in one half and 2 in the other.
     */
    private static final String SQL_UNION = "\nUNION\n";

    /**
     * Sorting on columns 1 to 5 puts each trigger's type-1 row ahead of its type-2 row, e.g.
     * (FK_a, orders, dba, E, 1) sorts before (FK_a, orders, dba, E, 2).
     */
    private static final String SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 4, 5";

    private static final String SQL_SELECT_SYSTRIGS_AND_DEFINITIONS = 
        SQL_SELECT_SYSTRIGS + SQL_UNION + SQL_SELECT_DEFINITIONS + SQL_ORDER_BY;

    private static final String SQL_LEGACY_SELECT_SYSTRIGS_AND_DEFINITIONS = 
        SQL_LEGACY_SELECT_SYSTRIGS + SQL_UNION + SQL_LEGACY_SELECT_DEFINITIONS + SQL_ORDER_BY;

    private static final String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_SYSTRIGS_AND_DEFINITIONS = 
        SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_SYSTRIGS + SQL_UNION + SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_DEFINITIONS + SQL_ORDER_BY;

   
    /**
     * Non-legacy databases get the SYSTAB/SYSIDX union. Legacy ones get the SYSCONSTRAINT union
     * only when named constraints are available, and the F.role union otherwise. Example:
     * isLegacy() true and areNamedConstraintsAvailable() false yields the no-SYSCONSTRAINT union.
     */
    public static String getQueryStatement(Database database)
    {
        String statement;

        if (database.isLegacy())
        {
             if (database.areNamedConstraintsAvailable())
            {
                 statement = SQL_LEGACY_SELECT_SYSTRIGS_AND_DEFINITIONS;
             }
            else
            {
                statement = SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_SYSTRIGS_AND_DEFINITIONS;
            }
         }
         else
         {
             statement = SQL_SELECT_SYSTRIGS_AND_DEFINITIONS;
         }

        return statement;
    }

    //----------------------------------------------------------------------------

    /**
    * Creates an empty SystemTriggerObjRefSet with the given Database. SQLQuery-based Set.
    */
    public SystemTriggerObjRefSet(Database database)
    {
        super(database);
    }

    //----------------------------------------------------------------------------

    /**
    * Opens the Set by opening its query.
    *
    * @exception SAException thrown 
    */
    @Override
    public void open()
    throws SAException
    {
        // If _query.open throws, _isOpened stays false, so hasNext() and next() keep returning
        // false and null.
        _query.open(getQueryStatement(_database));
        _isOpened = true;
    }

    //----------------------------------------------------------------------------

    /**
    * Closes the Set by closing its query.
    *
    * @exception SAException thrown 
    */
    @Override
    public void close()
    throws SAException 
    {
        // Only an opened query is closed; a second close(), or one before open(), just clears the
        // flag.
        if ( _isOpened ) 
            _query.close();

        _isOpened = false;
    }

    //----------------------------------------------------------------------------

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

        // next() reads whatever row this call left current and never moves the query itself, so
        // each next() must follow a hasNext() that returned true.
        return _query.next();
    }

    //----------------------------------------------------------------------------

    /**
    * Returns the next element in this Set.
    *
    * @return the next element; null if Set not opened
    * @exception SAException thrown 
    */
    @Override
    public SystemTriggerObjRef next()
    throws SAException
    {
        if ( !_isOpened ) 
            return null;

        // A new SystemTriggerObjRef is built on every call and loaded from the query's current
        // row.
        SystemTriggerObjRef objRef = new SystemTriggerObjRef(_database);
        objRef.load(_query);
        return objRef;
    }
}
