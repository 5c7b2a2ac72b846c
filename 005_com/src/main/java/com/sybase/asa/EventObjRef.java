/*
 * Holds one read-only reference row tied to an event: load(query) copies the event name, enabled
 * flag, schedule name and SQL text, and maps the numeric type code to a constant. Every lifecycle
 * operation is a no-op, with doModify returning false and duplicate and getScript returning null.
 */
package com.sybase.asa;

public class EventObjRef extends DatabaseObject
{

    private String  _eventName;
    private byte    _objectType;
    private boolean _isEnabled;
    private String  _scheduleName;
    private String  _sql;

    /**
     * Type codes 1 to 3 from column 2 map to EVENT, SCHEDULE and SQL; any other code, including 0,
     * becomes UNKNOWN.
     */
    public static final byte UNKNOWN  = 0;
    public static final byte EVENT    = 1;
    public static final byte SCHEDULE = 2;
    public static final byte SQL      = 3;

    public EventObjRef( Database database )
    {
        super( database );
    }

    public String getEventName()
    {
        return _eventName;
    }

    public byte getObjectType()
    {
        return _objectType;
    }

    public boolean isEnabled()
    {
        return _isEnabled;
    }

    public String getScheduleName()
    {
        return _scheduleName;
    }

    public String getSQL()
    {
        return _sql;
    }

    /**
     * Empty because rows are filled only through load(query) from a query the caller opened and
     * positioned.
     */
    public void load() throws SAException
    {
        return;
    }

    public void load( SQLQuery query ) throws SAException
    {
        _eventName    = query.getString( 1 );

        byte type     = query.getByte( 2 );
        
        _isEnabled    = query.isYes( 3 );
        _scheduleName = query.getString( 4 );
        _sql          = query.getStringViaReader( 5 );

        switch ( type ) {
            case 1:  _objectType = EventObjRef.EVENT; break;    // Event
            case 2:  _objectType = EventObjRef.SCHEDULE; break; // Schedule
            case 3:  _objectType = EventObjRef.SQL; break;      // SQL
            default: _objectType = EventObjRef.UNKNOWN;         // unknown
        }
    }

    public void create() throws SAException
    {
        return;
    }

    public void beginModify()
    {
        return;
    }

    public boolean doModify() throws SAException
    {
        return false;
    }

    public void cancelModify()
    {
        return;
    }

    public void delete() throws SAException
    {
        return;
    }

    public EventObjRef duplicate() throws SAException
    {
        return null;
    }

    public String getScript() throws SAException
    {
        return null;
    }
}
