/*
 * Iterates over the procedures in a database, yielding a loaded Procedure for each result row.
 * getQueryStatement chooses between a current catalog query and a legacy one, based on
 * database.isLegacy(). It returns either the full ordered list or a single procedure filtered by
 * owner and name. open runs the full list query and sets _isOpened; hasNext advances the shared
 * query cursor and next builds a Procedure from the current row, so each next call should follow a
 * true hasNext. Once the set is closed, the iteration methods return false or null.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class ProcedureSet extends DatabaseObjectSet
{
    //
    // QUERY RESULT SET COLUMN ORDINALS
    //
    
    static final int        RSC_PROC_ID           = 1;
    /**
     * Positions of the columns in the select lists below, counted from 1.
     */
    static final int        RSC_OWNER_ID          = 2;
    static final int        RSC_OBJECT_ID         = 3;
    static final int        RSC_NAME              = 4;
    static final int        RSC_OWNER             = 5;
    static final int        RSC_FUNCTION          = 6;
    static final int        RSC_REMOTE_SERVER     = 7;
    static final int        RSC_DIALECT           = 8;
    static final int        RSC_COMMENT           = 9;
    
    /**
     * The function column is 'N' when no parameter of type 4 is found and 'Y' otherwise. The
     * dialect is computed only for definitions of at most 65535 characters and is null for longer
     * ones. Creators listed in dbx_filter_list are excluded.
     */
    private static final String SQL_SELECT =
        "SELECT P.proc_id, P.creator, P.object_id, P.proc_name, U.user_name, IFNULL( M.parm_id, 'N', 'Y' ) AS \"function\", S.srvname, " + 
        "IF LENGTH( P.proc_defn ) <= 65535 THEN SQLDIALECT( P.proc_defn ) ENDIF AS dialect, R.remarks " +
        "FROM SYS.SYSPROCEDURE P " +
        "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
        "LEFT OUTER JOIN SYS.SYSPROCPARM M ON M.proc_id = P.proc_id AND M.parm_type = 4 " +
        "LEFT OUTER JOIN SYS.SYSSERVER S ON S.srvid = P.srvid " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = P.object_id " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    
    /**
     * The {0} and {1} placeholders receive the owner and procedure name after
     * database.prepareString, and they sit inside single quotes.
     */
    private static final String SQL_SELECT_PROC =
        SQL_SELECT + " AND U.user_name = '{0}' AND P.proc_name = '{1}'";
    
    private static final String SQL_SELECT_PROCS =
        SQL_SELECT + " ORDER BY P.proc_name, U.user_name";
    
    /**
     * The legacy variant joins SYSUSERPERMS and SYSSERVERS and takes remarks from the procedure
     * row. It returns NULL in the object id column so the column order still matches.
     */
    private static final String SQL_LEGACY_SELECT =
        "SELECT P.proc_id, P.creator, NULL, P.proc_name, U.user_name, IFNULL( R.parm_id, 'N', 'Y' ) AS \"function\", S.srvname, " + 
        "IF LENGTH( P.proc_defn ) <= 65535 THEN SQLDIALECT( P.proc_defn ) ENDIF AS dialect, P.remarks " +
        "FROM SYS.SYSPROCEDURE P " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
        "LEFT OUTER JOIN SYS.SYSPROCPARM R ON R.proc_id = P.proc_id AND R.parm_type = 4 " +
        "LEFT OUTER JOIN SYS.SYSSERVERS S ON S.srvid = P.srvid " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    
    private static final String SQL_LEGACY_SELECT_PROC =
        SQL_LEGACY_SELECT + " AND U.user_name = '{0}' AND P.proc_name = '{1}'";
    
    private static final String SQL_LEGACY_SELECT_PROCS =
        SQL_LEGACY_SELECT + " ORDER BY P.proc_name, U.user_name";
    
    /**
     * Returns the list query when both names are null and the single-procedure query when both are
     * given. If exactly one name is null, no branch matches and the result is null.
     */
    public static String getQueryStatement(
        Database database,
        String ownerName,
        String procedureName )
    {
        if ( database.isLegacy() )
        {
        	if ( ownerName == null && procedureName == null )
        	{
                return( SQL_LEGACY_SELECT_PROCS );
        	}
        	else
        	if ( ownerName != null && procedureName != null )
        	{
                return( MessageText.format( SQL_LEGACY_SELECT_PROC, new Object[] { 
                        database.prepareString( ownerName ),
                        database.prepareString( procedureName ) } ) );
        	}
        }
        else
        {
            if ( ownerName == null && procedureName == null )
            {
                return( SQL_SELECT_PROCS );
            }
            else
            if ( ownerName != null && procedureName != null )
            {
                return( MessageText.format( SQL_SELECT_PROC, new Object[] { 
                        database.prepareString( ownerName ),
                        database.prepareString( procedureName ) } ) );
            }
        }
        
        return( null );
    }
    
    public ProcedureSet( Database database )
    {
        super( database );
    }

    public void open() throws SAException
    {
        // Null owner and name select the full list, ordered by procedure name and then by owner.
        _query.open( getQueryStatement( _database, null, null ), null, true );
        
        _isOpened = true;
    }

    public void close() throws SAException
    {
        // Only an opened query is closed, so a second close or a close without open does not reach
        // _query.close.
        if ( _isOpened ) _query.close();
        
        _isOpened = false;
    }

    public boolean hasNext() throws SAException
    {
        if ( !_isOpened ) return( false );
        
        // Moves the cursor to the row that the following next call will load.
        return( _query.next() );
    }

    public Procedure next() throws SAException
    {
        if ( !_isOpened ) return( null );
        
        // A fresh Procedure is made for every row, so returned objects are never reused between
        // calls.
        Procedure procedure = new Procedure( _database );
        procedure.load( _query );
        
        return( procedure );
    }
}
