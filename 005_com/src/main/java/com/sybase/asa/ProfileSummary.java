/*
 * Holds one row of a procedure-profiling summary. The row gives the profiled object's kind, name,
 * owner, table, execution count and milliseconds, plus foreign-table details and changes since a
 * baseline when these are available. load(SQLQuery) always reads columns 1 to 6. It reads columns
 * 7 and 8 only when the database reports system-trigger profiling, and columns 9 and 10 only when
 * profiling uses a baseline, subtracting those baseline values from the current totals. A
 * one-letter type code is then mapped to a type constant and, for system triggers, an event code.
 * The remaining DatabaseObject methods are empty or return false or null.
 */
package com.sybase.asa;

import java.util.regex.Pattern;

public class ProfileSummary extends DatabaseObject
{
    //
    // OBJECT TYPE
    //
    
    public static final byte    UNKNOWN     = 0x00;
    /**
     * Values of _type. SYSTEM_TRIGGER can come from a 'C' or 'D' code or from a trigger whose name
     * matches the pattern below.
     */
    public static final byte    TRIGGER     = 0x01;
    public static final byte    SYSTEM_TRIGGER = 0x02;
    public static final byte    PROCEDURE   = 0x03;
    public static final byte    FUNCTION    = 0x04;
    public static final byte    EVENT       = 0x05;
    
    /**
     * Matches a whole name ending in a space and "(foreign table N,foreign key N)", for example
     * "orders (foreign table 12,foreign key 3)". \A and \z anchor the pattern to the entire
     * string.
     */
    private static final Pattern    REGEX_SYSTEM_TRIGGER_NAME =
        Pattern.compile( "\\A.+ \\(foreign table [0-9]+,foreign key [0-9]+\\)\\z" );
    
    private byte            _type;
    private String          _objectName;
    private String          _objectOwner;
    private String          _tableName;
    private int             _executions;
    /**
     * Current count minus baseline count; stays at its default 0 unless the database profiles with
     * a baseline.
     */
    private int             _executionsChange;
    private int             _millisecs;
    private int             _millisecsChange;
    private String          _foreignTableOwner;
    private String          _foreignTableName;
    /**
     * For system triggers this is 8 for 'C', 2 for 'D' and 0 for one detected by name; other types
     * leave it at its default 0.
     */
    private byte            _event;
    
    
    //
    // METHODS
    //
    
    public ProfileSummary( Database database )
    {
        super( database );
    }
    
    public byte getType()
    {
        return( _type );
    }
    
    public String getObjectName()
    {
        return( _objectName );
    }
    
    public String getObjectOwner()
    {
        return( _objectOwner );
    }
    
    public String getTableName()
    {
        return( _tableName );
    }
    
    public int getExecutions()
    {
        return( _executions );
    }
    
    public int getExecutionsChange()
    {
        return( _executionsChange );
    }
    
    public int getMillisecs()
    {
        return( _millisecs );
    }
    
    public int getMillisecsChange()
    {
        return( _millisecsChange );
    }

    public String getForeignTableOwner()
    {
        return( _foreignTableOwner );
    }
    
    public String getForeignTableName()
    {
        return( _foreignTableName );
    }
    
    public byte getEvent()
    {
        return( _event );
    }
    
    public void load() throws SAException
    {
    }
    
    public void load( SQLQuery query ) throws SAException
    {
        // Read as a char so the switch below can test the letter codes.
        char objectType = query.getChar( 1 );
        
        _objectName     = query.getString( 2 );
        _objectOwner    = query.getString( 3 );
        _tableName      = query.getString( 4 );
        _executions     = query.getInt( 5 );
        _millisecs      = query.getInt( 6 );
        
        // When system-trigger profiling is unavailable, the foreign-table owner and name are not
        // read and stay null.
        if ( _database.isSystemTriggerProfilingAvailable() )
        {
            _foreignTableOwner  = query.getString( 7 );
            _foreignTableName   = query.getString( 8 );
        }
        
        if ( _database.isProfilingWithBaseline() )
        {
            // The change is the current value minus the baseline value: 50 executions now against
            // 30 at the baseline gives 20.
            _executionsChange = _executions - query.getInt( 9 );
            _millisecsChange  = _millisecs - query.getInt( 10 );
        }
        
        switch( objectType )
        {
            case 'T':
            {
                // Without server support for system trigger profiling, system
                // triggers are reported as ordinary triggers, so guess from the
                // trigger name whether the row is for a system trigger.
                
                if ( !_database.getServer().isSystemTriggerProfilingSupported() &&
                     REGEX_SYSTEM_TRIGGER_NAME.matcher( _objectName ).matches() )
                {
                    // A trigger detected by name gets event 0, unlike the 8 and 2 set for 'C' and
                    // 'D' rows.
                    _type   = SYSTEM_TRIGGER;
                    _event  = 0;
                }
                else
                {
                    _type = TRIGGER;
                }
                
                break;
            }
                
            case 'P': { _type = PROCEDURE;      break; }
            case 'F': { _type = FUNCTION;       break; }
            case 'E': { _type = EVENT;          break; }
            // 'C' and 'D' rows are system triggers reported directly, with event codes 8 and 2
            // respectively.
            case 'C':
            {
                _type   = SYSTEM_TRIGGER;
                _event  = 8;
                break;
            }
                
            case 'D':
            {
                _type   = SYSTEM_TRIGGER;
                _event  = 2;
                break;
            }
            
            // Any other letter becomes UNKNOWN and leaves _event unchanged.
            default: { _type = UNKNOWN; break; }
        }
        
        // Set only after the type mapping, so a failing column read leaves the object unloaded.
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

    public ProfileSummary duplicate() throws SAException
    {
    	return null;
    }
    
    public String getScript() throws SAException
    {
    	return null;
    }
}
