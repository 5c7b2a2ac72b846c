/*
 * Describes one object that a procedure refers to, built from a single SQLQuery row by
 * load(SQLQuery). The row supplies the procedure name and owner, a raw type code, function and
 * remote flags, a parameter name and SQL text. Load maps the raw code and flags onto one of the
 * class's type constants. The no-argument load and the create, modify, delete, duplicate and
 * script methods do nothing or return false or null, so load(SQLQuery) is the only place in this
 * class where the fields are set.
 */
package com.sybase.asa;

public class ProcedureObjRef extends DatabaseObject
{
    //
    // Object type
    //
    
    public static final byte    UNKNOWN     = 0;
    /**
     * Values stored in _objectType by load(SQLQuery); they are not the raw codes read from column
     * 3.
     */
    public static final byte    PROCEDURE   = 1;
    public static final byte    FUNCTION    = 2;
    public static final byte    REMOTE      = 3;
    public static final byte    PARAMETER   = 4;
    public static final byte    SQL         = 5;
    
    
    private String              _procedureName;
    private String              _procedureOwner;
    private byte                _objectType;
    private boolean             _isFunction;
    private boolean             _isRemote;
    private String              _parameterName;
    private String              _sql;
    
    
    //
    // METHODS
    //
    
    public ProcedureObjRef( Database database )
    {
        super( database );
    }
    
    public String getProcedureName()
    {
        return( _procedureName );
    }
    
    public String getProcedureOwner()
    {
        return( _procedureOwner );
    }
    
    public byte getObjectType()
    {
        return( _objectType );
    }
    
    public boolean isFunction()
    {
        return( _isFunction );
    }
    
    public boolean isRemote()
    {
        return( _isRemote );
    }
    
    public String getParameterName()
    {
        return( _parameterName );
    }
    
    public String getSQL()
    {
        return( _sql );
    }
    
    public void load() throws SAException
    {
    }
    
    public void load( SQLQuery query ) throws SAException
    {
        _procedureName  = query.getString( 1 );
        _procedureOwner = query.getString( 2 );
        
        byte objectType = query.getByte(    3 );
        _isFunction     = query.isYes(      4 );
        _isRemote       = query.isYes(      5 );
        
        _parameterName  = query.getString(  6 );
        // Column 7 is read through a reader rather than getString, unlike the other text columns.
        _sql            = query.getStringViaReader( 7 );
        
        // Raw codes and class constants differ: raw 2 becomes PARAMETER, raw 3 becomes SQL, and
        // any value other than 1, 2 or 3 becomes UNKNOWN.
        switch( objectType )
        {
            case 2: { _objectType = PARAMETER;    break; }
            case 1:
            {
                // The remote flag is tested before the function flag, so raw code 1 with both
                // flags set gives REMOTE, and with neither flag set gives PROCEDURE.
                if ( _isRemote ) { _objectType = REMOTE; }
                else if ( _isFunction ) { _objectType = FUNCTION; }
                else { _objectType = PROCEDURE; }

                break;
            }
                
            case 3: { _objectType = SQL;          break; }
            default: { _objectType = UNKNOWN;   break; }
        }
    }
    
    public void create() throws SAException
    {
    }

    public void beginModify()
    {
    }

    public boolean doModify() throws SAException
    {
    	return false;
    }

    public void cancelModify()
    {
    }

    public void delete() throws SAException
    {
    }

    public ProcedureObjRef duplicate() throws SAException
    {
    	return null;
    }
    
    public String getScript() throws SAException
    {
    	return null;
    }
}
