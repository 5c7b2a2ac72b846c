/*
 * Represents one parameter of a Procedure, filled from a single result row by load(SQLQuery),
 * which also sets _isLoaded. Loading resolves the declared type. When the row names a user type,
 * that name is kept and length and scale are zeroed. Otherwise the base type is used together with
 * its length and scale. The raw parameter-type code and the in and out flags are mapped onto the
 * class's parameter-type and mode constants. getDisplayDataType passes the stored type, length and
 * scale to the database's builtin type table for formatting.
 */
package com.sybase.asa;

public class ProcedureParameter extends DatabaseObject
{
    //
    // Parameter type
    //
    
    public static final byte        VARIABLE    = 0;
    /**
     * Values produced by _getParameterTypeId; any raw code it does not recognize also yields
     * VARIABLE.
     */
    public static final byte        RESULT      = 1;
    public static final byte        SQLSTATE    = 2;
    public static final byte        SQLCODE     = 3;
    public static final byte        RETURN      = 4;
    
    //
    // Mode
    //
    
    public static final byte        IN          = 0;
    /**
     * Mode values, derived in load from the in and out flags.
     */
    public static final byte        OUT         = 1;
    public static final byte        INOUT       = 2;
    
    
    /**
     * Owning procedure, fixed at construction with no setter.
     */
    private Procedure               _procedure;
    
    private short                   _id;
    private String                  _name;
    private String                  _dataType;
    private int                     _length;
    private short                   _scale;
    private String                  _baseType;
    private byte                    _parmType;
    private byte                    _mode;
    
    
    public ProcedureParameter( Database database, Procedure procedure )
    {
        super( database );
        
        _procedure = procedure;
    }

    public Procedure getProcedure()
    {
        return( _procedure );
    }
    
    public short getId()
    {
        // Returns 0 until load(SQLQuery) has set _isLoaded, whatever _id holds.
        if ( !_isLoaded ) return( 0 );
        return( _id );
    }

    public String getName()
    {
        return( _name );
    }

    public String getDisplayDataType()
    {
        // For a named user type, load zeroed length and scale, so the formatter receives 0 for
        // both.
        return( _database.getBuiltinTypes().getDisplayTypeName( _dataType, _length, _scale ) );
    }
    
    public String getDataType()
    {
        return( _dataType );
    }

    /**
     * Width is the stored length, which is 0 whenever column 6 held a type name.
     */
    public int getWidth()
    {
        return( _length );
    }

    public short getScale()
    {
        return( _scale );
    }
    
    public String getBaseType()
    {
        return( _baseType );
    }
    
    public byte getParameterType()
    {
        return( _parmType );
    }

    public byte getMode()
    {
        return( _mode );
    }
    
    
    //
    // METHODS
    //
    
    public void load() throws SAException
    {
    }
    
    public void load( SQLQuery query ) throws SAException
    {
        _id         = query.getShort( 1 );
        _name       = query.getString( 2 );
        _baseType   = query.getString( 3 );
        
        // Length and scale are held in locals because they are kept only when column 6 is null.
        int     length  = query.getInt(   4 );
        short   scale   = query.getShort( 5 );
        
        String  typeName    = query.getString(  6 );
        short   parmTypeId  = query.getShort(   7 );
        
        boolean isIn    = query.isYes( 8 );
        boolean isOut   = query.isYes( 9 );
        
        // Assign attributes
        
        if ( typeName == null )
        {
            // With no type name, the base type and its own length and scale describe the
            // parameter, for example base type char with length 10 and scale 0.
            _dataType   = _baseType;
            _length     = length;
            _scale      = scale;
        }
        else
        {
            // A named type replaces the base type, and length and scale are cleared to 0.
            _dataType   = typeName;
            _length     = 0;
            _scale      = 0;
        }
        
        // Assign parameter type and mode
        
        _parmType   = _getParameterTypeId( parmTypeId );
        // OUT is the fallback whenever the in flag is clear. In=Y with out=Y gives INOUT, in=Y
        // with out=N gives IN, and in=N gives OUT whatever the out flag is.
        _mode       = ( isIn ? ( isOut ? INOUT : IN ) : OUT );
        
        // After this, getId returns the loaded id instead of 0.
        _isLoaded = true;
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

    public ProcedureParameter duplicate() throws SAException
    {
    	return null;
    }
    
    public String getScript() throws SAException
    {
    	// The script for a parameter is only its name, without type or mode.
    	return( _name );
    }
    
    /**
     * Maps raw codes 0 through 4 one to one onto VARIABLE through RETURN; any other code falls
     * back to VARIABLE rather than failing.
     */
    private byte _getParameterTypeId( short typeId )
    {
        switch( typeId )
        {
            case 0:
            {
                return( VARIABLE );
            }
                
            case 1:
            {
                return( RESULT );
            }
            
            case 2:
            {
                return( SQLSTATE );
            }
            
            case 3:
            {
                return( SQLCODE );
            }
            
            case 4:
            {
                return( RETURN );
            }
                
            default:
            {
                return( VARIABLE );
            }
        }
    }
}
