/*
 * Models one database event: it reads the event's catalog row, builds the CREATE, ALTER, COMMENT
 * ON, TRIGGER and DROP EVENT statements, and runs them through the inherited execute. load(query)
 * fills the fields from a twelve-column row and marks the object loaded; from then on the identity
 * setters are ignored, and schedules, handler action and handler source are fetched lazily on
 * their first get. Edits go through beginModify, which snapshots the editable fields, then
 * doModify, which compares against that snapshot and issues only the changed clauses before
 * reloading; cancelModify restores the snapshot. create issues CREATE EVENT, an optional ALTER
 * EVENT for the type, and a comment, then reloads.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class Event extends DatabaseObject
{

    /**
     * Fields filled by load(query) from catalog columns; before loading they hold whatever the
     * setters assigned, which is what create and getScript turn into SQL.
     */
    private long       _id;
    private long       _creatorId;
    private BigDecimal _objectId;
    private String     _name;
    private String     _creator;
    private boolean    _isEnabled;
    private byte       _location;
    private Timestamp  _nextScheduledTime;
    private String     _systemEvent;
    private ArrayList< EventTriggerCondition > _triggerConditions;
    private String _maintenancePlanName;
    private String _comment;
    private ArrayList< Schedule > _schedules;
    private String _handlerAction;
    private String _handlerSource;

    /**
     * Lazy-load flags for the three getters that query on demand; load(query) clears all three so
     * the next get re-queries.
     */
    private boolean _areSchedulesLoaded;
    private boolean _isHandlerActionLoaded;
    private boolean _isHandlerSourceLoaded;

    /**
     * Snapshot taken by beginModify and refreshed after each ALTER or COMMENT; doModify issues a
     * clause only where the live value differs from its snapshot.
     */
    private boolean _isEnabledCache;
    private String _systemEventCache;
    private ArrayList< EventTriggerCondition > _triggerConditionsCache;
    private String _commentCache;
    private String _handlerSourceCache;

    /**
     * Location codes mapped from the catalog's single-character column by _getLocationId and
     * emitted by _getCreateEventStatement as no clause, AT CONSOLIDATED or AT REMOTE.
     */
    public static final byte ALL          = 0;
    public static final byte CONSOLIDATED = 1;
    public static final byte REMOTE       = 2;

    /**
     * Formats the id into the lookup query, moves to the first row and returns column 1; the query
     * is closed in finally even when reading fails.
     */
    public static String getName( Database database, long eventId )
                                                          throws SAException
    {
        SQLQuery query = database.createQuery();

        try {
            query.open
                (
                 MessageText.
                    format
                ( 
                 SQL_SELECT_NAME,
                 new Object[] { String.valueOf( eventId ) }
                )
            );
        
            query.next();
        
            return query.getString( 1 );
        }
        finally {
            query.close();
        }
    }

    public Event( Database database )
    {
        super( database );
    }

    /**
     * The id, creator id, object id and next scheduled time read as 0, zero or null until load has
     * run, so a new unsaved event has no identity.
     */
    public long getId()
    {
        if ( !_isLoaded ) return 0;
        
        return _id;
    }

    public long getCreatorId()
    {
        if ( !_isLoaded ) return 0;
        
        return _creatorId;
    }

    public BigDecimal getObjectId()
    {
        if ( !_isLoaded ) return BigDecimal.ZERO;
        
        return _objectId;
    }

    public String getName()
    {
        return _name;
    }
    
    /**
     * Ignored once loaded, because the name is the key every generated statement and every lookup
     * query uses; renaming a loaded event is not supported here.
     */
    public void setName( String name )
    {
        if ( _isLoaded ) return;
        
        _name = name;
    }

    public String getCreator()
    {
        return _creator;
    }

    public boolean isEnabled()
    {
        return _isEnabled;
    }
    
    /**
     * Unguarded, unlike setName: enabled is one of the snapshotted fields doModify turns into
     * ENABLE or DISABLE.
     */
    public void setEnabled( boolean enabled )
    {
        _isEnabled = enabled;
    }

    public byte getLocation()
    {
        return _location;
    }

    /**
     * Ignored once loaded; location appears only in CREATE EVENT, and _executeAlterEvent has no
     * clause for it.
     */
    public void setLocation( byte location )
    {
        if ( _isLoaded ) return;
        
        _location = location;
    }

    public Timestamp getNextScheduledTime()
    {
        if ( !_isLoaded ) return null;
        
        return _nextScheduledTime;
    }
    
    public String getSystemEvent()
    {
        return _systemEvent;
    }
    
    public void setSystemEvent( String systemEvent )
    {
        _systemEvent = systemEvent;
    }

    /**
     * Returns the held list instance itself; callers editing its elements change the event, and
     * beginModify's deep copy is what lets doModify detect such edits.
     */
    public ArrayList< EventTriggerCondition > getTriggerConditions()
    {
        return _triggerConditions;
    }

    public void setTriggerConditions
    (
     ArrayList< EventTriggerCondition > triggerConditions
    )
    {
        _triggerConditions = triggerConditions;
    }

    /**
     * True only for a non-empty plan name, which comes from column 11 of load(query) or from
     * reloadMaintenancePlanName.
     */
    public boolean isMaintenancePlanEvent()
    {
        return
        (
         _maintenancePlanName != null
         && _maintenancePlanName.length() > 0
        );
    }

    public String getMaintenancePlanName()
    {
        return _maintenancePlanName;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setComment( String comment )
    {
        _comment = comment;
    }

    /**
     * Queries only for a loaded event whose schedules are not yet loaded or when forceReload is
     * set; for an unloaded event it returns whatever setSchedules stored, possibly null.
     */
    public ArrayList< Schedule > getSchedules( boolean forceReload )
                                                          throws SAException
    {
        if ( _isLoaded && ( !_areSchedulesLoaded || forceReload ) ) {
            _loadSchedules();
        }

        return _schedules;
    }
    
    /**
     * Ignored once loaded; on a new event these schedules become the schedule clauses of CREATE
     * EVENT.
     */
    public void setSchedules( ArrayList< Schedule > schedules )
    {
        if ( _isLoaded ) return;
        
        _schedules = schedules;
    }

    /**
     * Same lazy rule as getSchedules; the raw action column is loaded, whereas getHandlerSource
     * falls back to it only when source is null.
     */
    public String getHandlerAction( boolean forceReload )
                                                          throws SAException
    {
        if ( _isLoaded && ( !_isHandlerActionLoaded || forceReload ) ) {
            _loadHandlerAction();
        }

        return _handlerAction;
    }

    public String getHandlerSource( boolean forceReload )
                                                          throws SAException
    {
        if ( _isLoaded && ( !_isHandlerSourceLoaded || forceReload ) ) {
            _loadHandlerSource();
        }

        return _handlerSource;
    }

    /**
     * Unguarded so a loaded event's handler can be edited; doModify compares it to the snapshot
     * and emits HANDLER or DELETE HANDLER.
     */
    public void setHandlerSource( String source )
    {
        _handlerSource = source;
    }

    /**
     * Builds TRIGGER EVENT with the quoted name and, when parameters is non-empty, appends it
     * verbatim in parentheses, so the caller must supply valid parameter-list text.
     */
    public void trigger( String parameters )
                        throws SAException
    {
        StringBuilder triggerString = new StringBuilder( 128 );

        triggerString.append( "TRIGGER EVENT " );
        triggerString.append( quoteIdentifier( _name ) );
        
        if ( parameters != null && parameters.length() > 0 ) 
        {
            triggerString.append( "( " );
            triggerString.append( parameters );
            triggerString.append( " )" );
        }
        
        execute( triggerString.toString() );
    }

    /**
     * Returns without querying on legacy databases, leaving the previously loaded time in place;
     * otherwise reads the next schedule time for this event's name.
     */
    public void reloadNextScheduleTime() throws SAException
    {
        Database database = _database;
        
        if ( database.isLegacy() ) {
            return;
        }
        
        SQLQuery query = createQuery();
        
        String stmt = MessageText.format
            ( 
             SQL_SELECT_NEXT_SCHEDULE_TIME,
             new Object[] { prepareString( _name ) }
            );
        
        try {
            query.open( stmt );
            query.next();
            _nextScheduledTime = query.getTimestamp( 1 );
        }
        finally {
            query.close();
        }
    }

    /**
     * Skips the query on legacy databases or when the maintenance plan table is unavailable,
     * keeping the value from load(query).
     */
    public void reloadMaintenancePlanName() throws SAException
    {
        Database database = _database;
        
        if ( database.isLegacy() || !database.isMaintenancePlanTableAvailable() )
        {
            return;
        }
        
        SQLQuery query = createQuery();
        
        String stmt = MessageText.format
            ( 
             SQL_SELECT_MAINT_PLAN_NAME,
             new Object[] { prepareString( _name ) }
            );
        
        try {
            query.open( stmt );
            query.next();
            _maintenancePlanName = query.getString( 1 );
        }
        finally {
            query.close();
        }
    }
    
    /**
     * Requires _name to be set; fetches this event's row through EventSet's query text, moves to
     * the first row and delegates to load(query).
     */
    public void load() throws SAException
    {
        SQLQuery query = createQuery();
        
        try {
            query.open
                ( 
                 EventSet.getQueryStatement
                 (
                  _database, 
                  _name
                 )
                );
        
            query.next();
            load( query );
        }
        finally {
            query.close();
        }
    }

    /**
     * Column layout: 1 id, 2 creator id, 3 object id, 4 name, 5 creator, 6 enabled flag, 7
     * location char, 8 next schedule time, 9 system event type, 10 trigger condition text, 11
     * maintenance plan name, 12 comment.
     */
    public void load( SQLQuery query ) throws SAException
    {
        _id                  = query.getLong( 1 );
        _creatorId           = query.getLong( 2 );
        _objectId            = query.getBigDecimal( 3 );
        _name                = query.getString( 4 );
        _creator             = query.getString( 5 );
        _isEnabled           = query.isYes( 6 );
        
        char location        = query.getChar( 7 );
        _nextScheduledTime   = query.getTimestamp( 8 );
        _systemEvent         = query.getString( 9 );
        
        // Held locally because it is parsed only when a system event type exists; otherwise
        // _triggerConditions keeps its previous value.
        String condition     = query.getString( 10 );

        _maintenancePlanName = query.getString( 11 );
        _comment             = query.getString( 12 );

        _location            = _getLocationId( location );

        // parse the trigger condition string
        if ( _systemEvent != null && _systemEvent.length() > 0 ) {
            _triggerConditions = _getTriggerConditionsList( condition );
        }

        // Setting loaded freezes the identity setters, and clearing the lazy flags makes schedules
        // and handler text re-query against the freshly loaded row.
        _isLoaded                  = true;

        _areSchedulesLoaded        = false;
        _isHandlerActionLoaded     = false;
        _isHandlerSourceLoaded     = false;
    }

    /**
     * The order matters: CREATE EVENT must exist before ALTER and COMMENT can name it, and the
     * ALTER is needed because CREATE carries the TYPE clause only when there are no schedules.
     */
    public void create() throws SAException
    {
        // create the new event
        _executeCreateEvent();

        // alter the type and where clause
        _executeAlterEventSetType();

        // set the comment
        _executeSetComment( false );

        // Reloading fills id, creator and other server-assigned fields and marks the object
        // loaded.
        load();
    }

    /**
     * Trigger conditions are deep-copied through EventTriggerCondition's copy constructor so that
     * in-place edits to the live list still differ from the snapshot.
     */
    public void beginModify()
    {
        // set cached fields
        _isEnabledCache        = _isEnabled;
        _systemEventCache      = _systemEvent;
        _triggerConditionsCache = _createTriggerConditionsCache(_triggerConditions);
        _commentCache          = _comment;
        _handlerSourceCache        = _handlerSource;
    }

    public boolean doModify() throws SAException
    {
        // update the event
        boolean isModified  = _executeAlterEvent();
        
        // The non-short-circuit | makes sure the comment statement still runs when the ALTER has
        // already run.
        isModified          = isModified | _executeSetComment( true );

        // reload the object or return false
        if ( !isModified ) {
            return false;
        }
        
        // Reload only after something executed; an unchanged event returns false without touching
        // the database.
        load();
        
        return true;
    }

    /**
     * Meaningful only after beginModify; the snapshot list itself becomes the live trigger
     * condition list.
     */
    public void cancelModify()
    {
        // reset values from cache
        _isEnabled         = _isEnabledCache;
        _systemEvent       = _systemEventCache;
        _triggerConditions = _triggerConditionsCache;
        _comment           = _commentCache;
        _handlerSource     = _handlerSourceCache;
        
    }

    public void delete() throws SAException
    {
        _executeDropEvent();
    }

    /**
     * Builds a new unloaded Event so the guarded setters accept the values; schedules are
     * duplicated one by one, while the trigger condition list instance is shared with this event.
     */
    public Event duplicate() throws SAException
    {
        Event event = new Event( _database );
        ArrayList< Schedule > schedules = getSchedules( false );
        ArrayList< Schedule > dupSchedules = new ArrayList< Schedule >();
        
        event.setName( _name );
        event.setEnabled( _isEnabled );
        event.setLocation( _location );
        event.setSystemEvent( _systemEvent );
        event.setTriggerConditions( _triggerConditions );
        event.setComment( _comment );
        
        if ( schedules != null ) {
            for ( Schedule s : schedules ) {
                dupSchedules.add( s.duplicate() );
            }
        }
        
        event.setSchedules( dupSchedules );
        // Fetching the handler source may query the database when this event is loaded and the
        // source is not yet cached.
        event.setHandlerSource( getHandlerSource( false ) );
        
        return event;
    }

    /**
     * Produces the same three statements create would run, in the same order; the ALTER and
     * COMMENT entries are null when not needed and are passed to buildScript that way.
     */
    public String getScript() throws SAException
    {
        String [] statements = new String[ 3 ];
        
        // get create event statement
        statements[ 0 ] = _getCreateEventStatement();
        
        // get alter event statement
        statements[ 1 ] = _getAlterEventSetTypeStatement();

        // get comment statement
        statements[ 2 ] = _getSetCommentStatement( false );
        
        // combine all the statements
        return SQLAnyUtils.buildScript( statements );
    }

    /**
     * Maps 'A', 'C' and 'R' to the location constants; any other character, including an
     * unexpected catalog value, falls back to ALL.
     */
    private byte _getLocationId( char location )
    {
        switch ( location ) {
            case 'A': return Event.ALL;
            case 'C': return Event.CONSOLIDATED;
            case 'R': return Event.REMOTE;
            default:  return Event.ALL;
        }
    }

    /**
     * Returns null or an empty list as the same instance; otherwise each condition is copied so
     * later edits to the originals leave the snapshot unchanged.
     */
    private ArrayList< EventTriggerCondition > _createTriggerConditionsCache
    (
     ArrayList< EventTriggerCondition > list
    )
    {
        if ( list == null || list.size() == 0 ) {
            return list;
        }
        
        int count = list.size();
        EventTriggerCondition condition;
        
        ArrayList< EventTriggerCondition > cache = new ArrayList< EventTriggerCondition >( count );
        
        for ( int i = 0; i < count; i++ ) {
            condition = list.get( i );
            cache.add( new EventTriggerCondition( condition ) );
        }
        
        return cache;
    }
    
    /**
     * Splits the condition text on whitespace. For "event_condition('FreeSpace') < 10 AND
     * event_condition('Idle') >= 5" the first token matches the prefix case-insensitively and
     * gives name FreeSpace, "<" sets op, "10" sets value, AND stores it, and the trailing pending
     * condition is added after the loop, giving two entries. Returns null for null or empty text.
     */
    private ArrayList< EventTriggerCondition > _getTriggerConditionsList
    (
     String text
    )
    {
        if ( text == null || text.length() == 0 ) {
            return null;
        }
        
        StringTokenizer tokens    = new StringTokenizer( text );
        String token              = null;
        EventTriggerCondition ttc = null;
        ArrayList< EventTriggerCondition > list 
            = new ArrayList< EventTriggerCondition >();

        while ( tokens.hasMoreTokens() ) {
            token = tokens.nextToken();

            if (
                // look for "event_condition('"
                token.regionMatches
                (
                 true,
                 0,
                 STR_EVENT_CONDITION_PREFIX,
                 0,
                 LEN_EVENT_CONDITION_PREFIX
                )
                && token.endsWith( STR_EVENT_CONDITION_SUFFIX )
               )
            {                // create a new trigger condition
                // The name is the text between the prefix and the suffix: for
                // EVENT_CONDITION('Foo'), of length 22, substring(17, 20) gives Foo.
                ttc = new EventTriggerCondition();

                // set the name
                ttc.name =
                    token.substring
                    (
                     LEN_EVENT_CONDITION_PREFIX,
                     token.length()
                     - LEN_EVENT_CONDITION_SUFFIX
                    );
            }
            else if ( _isOperator( token ) ) {
                ttc.op = token;
            }
            else if ( token.equalsIgnoreCase( Event.STR_AND ) ) {
                // add the trigger condition to the list
                list.add( ttc );
                // reset the trigger condition
                ttc = null;
            }
            else {
                // Any token that is not a condition start, an operator or AND is taken as the
                // value; a later such token replaces the earlier one.
                ttc.value = token;
            }
        }

        // add any pending trigger conditions
        if ( ttc != null ) {
            list.add( ttc );
        }
        
        return list;
    }

    /**
     * Exact, case-sensitive comparison against the seven operator strings, so "<=" is recognised
     * as a whole token, never as "<" followed by "=".
     */
    private boolean _isOperator( String text )
    {
        for ( int i = 0; i < Event.TRIGGER_CONDITION_OPS_COUNT; i++ ) {
            if ( text.equals( Event.TRIGGER_CONDITION_OPS[ i ] ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the conditions' toString forms with " AND ", so two conditions produce "c1 AND c2";
     * returns null for null or empty input.
     */
    private String _getTriggerConditionsSQL
    (
     ArrayList< EventTriggerCondition > list
    )
    {

        if ( list == null || list.size() == 0 ) return null;

        StringBuilder whereClause = new StringBuilder( 128 );
        int count = list.size();
        EventTriggerCondition ttc;

        for ( int i = 0; i < count; i++ ) {
            ttc = list.get( i );

            if ( i > 0 ) {
                whereClause.append( ' ' );
                whereClause.append( Event.STR_AND );
                whereClause.append( ' ' );
            }
            
            whereClause.append( ttc.toString() );
        }

        return whereClause.toString();
    }

    /**
     * Replaces any previous list with a fresh one holding every schedule the set yields for this
     * event, then marks schedules loaded.
     */
    private void _loadSchedules() throws SAException
    {
        ScheduleSet set = new ScheduleSet( _database, this );
        Schedule schedule;
        _schedules = new ArrayList< Schedule >();

        set.open();
        
        while ( set.hasNext() ) {
            schedule = set.next();
            _schedules.add( schedule );
        }
        
        set.close();

        _areSchedulesLoaded = true;
    }

    private void _loadHandlerAction() throws SAException
    {
        SQLQuery query = createQuery();
        
        String stmt = MessageText.format
            (
             SQL_SELECT_HANDLER_ACTION,
             new Object[] { prepareString( _name ) }
            );

        try {
            query.open( stmt );
            query.next();
            _handlerAction = query.getStringViaReader( 1 );
        }
        finally {
            query.close();
        }

        _isHandlerActionLoaded = true;
    }

    /**
     * ISNULL falls back to the action column when the source column is null, so a handler is still
     * shown for events without stored source.
     */
    private void _loadHandlerSource() throws SAException
    {
        SQLQuery query = createQuery();
        
        String stmt = MessageText.format
            (
             SQL_SELECT_HANDLER_SOURCE,
             new Object[] { prepareString( _name ) }
            );

        try {
            query.open( stmt );
            query.next();
            _handlerSource = query.getStringViaReader( 1 );
        }
        finally {
            query.close();
        }

        _isHandlerSourceLoaded = true;
    }

    private void _executeCreateEvent() throws SAException
    {
        execute( _getCreateEventStatement() );
    }
    
    /**
     * Assembles CREATE EVENT name, then one schedule clause per line separated by commas, the TYPE
     * clause only when there are no schedules, then DISABLE, then an AT clause, then HANDLER and
     * the source on new lines. With two schedules, disabled and remote, it yields "CREATE EVENT
     * n\n<s1>,\n<s2>\nDISABLE AT REMOTE\nHANDLER\n<source>".
     */
    private String _getCreateEventStatement() throws SAException
    {
        StringBuilder create = new StringBuilder( 128 );
        String                  source    = getHandlerSource( false );
        ArrayList< Schedule >   schedules = getSchedules( false );
        Schedule                schedule  = null;
        int                     count     = schedules != null ? schedules.size() : 0;
        boolean useSystemEvent
            =
            (
             _systemEvent != null
             && _systemEvent.length() > 0
            );

        create.append( "CREATE EVENT " );

        create.append( quoteIdentifier( _name ) );

        if ( count > 0 ) {
            create.append( '\n' );
            
            for ( int i = 0; i < count; i++ ) {
                schedule = schedules.get( i );
                create.append( schedule.getScheduleSQL() );
                create.append( ( ( i < ( count - 1 ) ) ? ",\n" : "\n" ) );
            }
        }

        // With schedules present the type is added afterwards by _getAlterEventSetTypeStatement,
        // so the TYPE clause is emitted exactly once either way.
        if ( useSystemEvent && count == 0 ) {
            create.append( _getTypeClause() );
            create.append( '\n' );
        }

        if ( !_isEnabled ) {
            _appendWhitespaceCharIfRequired( create, ' ' );
            create.append( "DISABLE" );
        }

        switch ( _location ) {
            case Event.ALL:
                break;
            
            case Event.CONSOLIDATED:
                _appendWhitespaceCharIfRequired( create, ' ' );
                create.append( "AT CONSOLIDATED" );
                break;
            
            case Event.REMOTE:
                _appendWhitespaceCharIfRequired( create, ' ' );
                create.append( "AT REMOTE" );
                break;
        }

        if ( source != null && source.length() > 0 ) {
            _appendWhitespaceCharIfRequired( create, '\n' );
            create.append( "HANDLER\n" );
            create.append( source );
        }

        return create.toString();
    }
    
    /**
     * Leading space lets the clause follow the name directly in ALTER EVENT; the WHERE clause goes
     * on its own line and only when conditions exist.
     */
    private String _getTypeClause()
    {
        StringBuilder create;
        
        create = new StringBuilder( 128 );
        
        create.append( " TYPE " );
        create.append( quoteIdentifier( _systemEvent ) );

        if ( _triggerConditions != null && _triggerConditions.size() > 0 ) {
            create.append( "\nWHERE " );
            create.append( _getTriggerConditionsSQL( _triggerConditions ) );
        }

        return create.toString();
    }

    /**
     * Reads the last character, so the builder must be non-empty; every caller has already
     * appended the CREATE EVENT prefix. Avoids doubling a separator after a newline.
     */
    private void _appendWhitespaceCharIfRequired
    (
     StringBuilder sb, 
     char ch
    )
    {
        if ( !Character.isWhitespace( sb.charAt( sb.length() - 1 ) ) ) {
            sb.append( ch );
        }
    }

    private void _executeAlterEventSetType() throws SAException
    {
        String statement = _getAlterEventSetTypeStatement();
        
        if ( statement == null ) return;
        
        execute( statement );
    }

    /**
     * Returns null unless there is both a system event type and at least one schedule, the exact
     * case _getCreateEventStatement left the type out.
     */
    private String _getAlterEventSetTypeStatement() throws SAException
    {
        boolean useSystemEvent
            =
            (
             _systemEvent != null
             && _systemEvent.length() > 0
            );

        ArrayList< Schedule > schedules = getSchedules( false );
        int count = schedules != null ? schedules.size() : 0;
        
        if ( !useSystemEvent || count == 0 ) {
            return null;
        }
        
        StringBuilder alter = new StringBuilder( 128 );

        alter.append( "ALTER EVENT " );
        alter.append( quoteIdentifier( _name ) );
        alter.append( _getTypeClause() );
        
        return alter.toString();
    }

    /**
     * Emits one ALTER EVENT with only the changed clauses, in the order TYPE or DELETE TYPE, WHERE
     * conditions or NULL, ENABLE or DISABLE, HANDLER or DELETE HANDLER. If only enabled went from
     * true to false it runs "ALTER EVENT n DISABLE".
     */
    private boolean _executeAlterEvent() throws SAException
    {
        // determine what changed
        boolean enabledChanged  
            = _isEnabled != _isEnabledCache;
        
        boolean typeChanged
            = !SQLAnyUtils.
            equals( _systemEvent, _systemEventCache );
        
        boolean conditionsChanged         
            = !SQLAnyUtils.
            equals( _triggerConditions, _triggerConditionsCache );
        
        boolean handlerSourceChanged 
            = !SQLAnyUtils.
            equals( _handlerSource, _handlerSourceCache );

        // is anything modified?
        if ( !enabledChanged && !typeChanged && !conditionsChanged
             && !handlerSourceChanged )
        {
            return false;
        }
        
        StringBuilder modify = new StringBuilder( 128 );

        // start of alter statement
        modify.append( "ALTER EVENT " );
        modify.append( quoteIdentifier( _name ) );

        // add the type clause
        if ( typeChanged ) {
            // add an event type
            if
            (
             _systemEvent != null
             && _systemEvent.length() > 0
            )
            {
                modify.append( " TYPE " );
                modify.append( quoteIdentifier( _systemEvent ) );
            }
            else {
                modify.append( " DELETE TYPE" );
            }
        }

        // add conditions clause
        if ( conditionsChanged ) {
            modify.append( " WHERE " );

            // add the trigger conditions
            if ( _triggerConditions != null 
                 && _triggerConditions.size() > 0 )
            {
                modify.append( _getTriggerConditionsSQL( _triggerConditions ) );
            }
            // remove trigger conditions
            else {
                modify.append( "NULL" );
            }
        }

        // add enable clause
        if ( enabledChanged ) {
            modify.append( _isEnabled ? " ENABLE" : " DISABLE" );
        }

        // add handler source clause
        if ( handlerSourceChanged ) {
            if ( _handlerSource != null && _handlerSource.length() > 0 ) {
                modify.append( " HANDLER " );
                modify.append( _handlerSource );
            }
            else {
                modify.append( " DELETE HANDLER" );
            }
        }

        execute( modify.toString() );

        // reset check values
        _isEnabledCache         = _isEnabled;
        _systemEventCache       = _systemEvent;
        _triggerConditionsCache = 
            _createTriggerConditionsCache(_triggerConditions);
        _handlerSourceCache         = _handlerSource;
        
        return true;
    }

    /**
     * After a modification-mode comment runs, the comment snapshot is refreshed so the change is
     * not issued again.
     */
    private boolean _executeSetComment( boolean checkModification )
                                                    throws SAException
    {
        String statement = _getSetCommentStatement( checkModification );

        if ( statement == null ) return false;
        
        execute( statement );

        if ( checkModification ) _commentCache = _comment;

        return true;
    }

    /**
     * Create mode skips an empty comment; modify mode skips an unchanged one and turns a cleared
     * comment into IS NULL, so changing "x" to "" yields "COMMENT ON EVENT n IS NULL".
     */
    private String _getSetCommentStatement( boolean checkModification )
    {
        if
        (
         ( !checkModification && ( _comment == null || _comment.length() == 0 ) )
         ||
         (
          checkModification && SQLAnyUtils.
          equals
          (
           _comment,
           _commentCache
          )
         )
        )
        {
            return null;
        }
        
        StringBuilder commentStmt = new StringBuilder( 128 );

        commentStmt.append( "COMMENT ON EVENT " );
        commentStmt.append( quoteIdentifier( _name ) );
        commentStmt.append( " IS " );

        if ( _comment != null && _comment.length() > 0 ) {
            commentStmt.append( quoteString( _comment ) );
        }
        else {
            commentStmt.append( "NULL" );
        }

        return commentStmt.toString();
    }

    private void _executeDropEvent() throws SAException
    {
        StringBuilder drop = new StringBuilder( 128 );

        drop.append( "DROP EVENT " );
        drop.append( quoteIdentifier( _name ) );

        execute( drop.toString() );
    }
    
    /**
     * Operators the condition parser accepts as the op token between a condition name and its
     * value.
     */
    public static final String [] TRIGGER_CONDITION_OPS = {
        "=", 
        "!=", 
        "<>",
        "<",
        "<=",
        ">",
        ">=",
    };
    
    public static final int TRIGGER_CONDITION_OPS_COUNT = TRIGGER_CONDITION_OPS.length;
    /**
     * Prefix and suffix lengths drive the substring that extracts a condition name; the prefix
     * match ignores case, the suffix match does not.
     */
    public static final String STR_EVENT_CONDITION_PREFIX = "EVENT_CONDITION('";
    public static final int LEN_EVENT_CONDITION_PREFIX = STR_EVENT_CONDITION_PREFIX.length();
    public static final String STR_EVENT_CONDITION_SUFFIX = "')";
    public static final int LEN_EVENT_CONDITION_SUFFIX = STR_EVENT_CONDITION_SUFFIX.length();
    /**
     * Lookup templates whose {0} is filled by MessageText.format with the name passed through
     * prepareString, or with the id in SQL_SELECT_NAME.
     */
    private static final String SQL_SELECT_HANDLER_ACTION
        =
        "SELECT \"action\" FROM SYS.SYSEVENT WHERE event_name = '{0}'";

    private static final String SQL_SELECT_HANDLER_SOURCE
        =
        "SELECT ISNULL( source, \"action\" ) FROM SYS.SYSEVENT WHERE event_name = '{0}'";

    private static final String SQL_SELECT_NAME
        = "SELECT event_name FROM SYS.SYSEVENT WHERE event_id = {0}";

    private static final String SQL_SELECT_NEXT_SCHEDULE_TIME
        =
        "SELECT DB_EXTENDED_PROPERTY( 'NextScheduleTime', event_name ) "
        + "FROM SYS.SYSEVENT WHERE event_name = '{0}'";
    
    private static final String SQL_SELECT_MAINT_PLAN_NAME
        =
        "SELECT M.plan_name FROM dbo.maint_plan M "
        + "JOIN SYS.SYSEVENT E ON E.event_name = M.event_name WHERE E.event_name = '{0}'";

    private static final String STR_AND = "AND";
}
