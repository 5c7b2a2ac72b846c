/*
 * Models one table trigger as an editable database object: it reads the trigger's catalog row,
 * loads its definition, source text and debuggable flag only when first asked for, and issues
 * CREATE, ALTER, COMMENT ON and DROP statements. Source is always stored without its leading
 * "CREATE/ALTER TRIGGER name" header, and the header is rebuilt by addPrefix when the text is read
 * back. Editing follows a fixed order: beginModify snapshots the comment and source, doModify runs
 * only the statements whose value changed and then reloads, and cancelModify restores the
 * snapshot. Queries pick the legacy or the current catalog tables according to Database.isLegacy.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Trigger extends DatabaseObject {
    /**
     * Which statement header addPrefix puts in front of the stored source; NONE returns the body
     * unchanged.
     */
    public final static byte NONE      = 0x00;
    public final static byte CREATE    = 0x01;
    public final static byte ALTER     = 0x02;

    /**
     * Event bits that can be OR-ed together, so a trigger on insert and update holds 0x05.
     */
    public final static byte UNKNOWN   = 0x00;
    public final static byte INSERT    = 0x01;
    public final static byte DELETE    = 0x02;
    public final static byte UPDATE    = 0x04;
    public final static byte UPDATE_COLUMNS    = 0x08;

    /**
     * Trigger timing; statement-level triggers are reported as AFTER, with isStatementLevel set
     * separately.
     */
    public final static byte BEFORE    = 0x00;
    public final static byte AFTER     = 0x01;
    public final static byte RESOLVE   = 0x02;

    final private static String REG_WC = "(?:\\s+|//[^\\n]*\\n|--[^\\n]*\\n|/\\*(?:[^*]|\\*[^/])*\\*/)";
    final private static String REG_WC0 = "(?:" + REG_WC + "*)";
    final private static String REG_WC1 = "(?:" + REG_WC + "+)";
    /**
     * REG_QI is a double-quoted identifier in which "" stands for one quote; REG_UI is an unquoted
     * name that ends at the first space, tab, newline, quote, dot or parenthesis.
     */
    final private static String REG_QI = "(?:\"(?:\"\"|[^\"])+\")";
    final private static String REG_UI = "(?:[^ \t\n\"./()]+)";
    /**
     * Anchored at the start of the text, this matches an optional comment or blank lead-in, CREATE
     * or ALTER, then TRIGGER and the trigger name; a quoted name may follow TRIGGER directly,
     * while an unquoted one needs whitespace in between.
     */
    final private static String REG_PREFIX =
        "\\A" +
        REG_WC0 +
        "(?:CREATE|ALTER)" +
        REG_WC1 +
        "TRIGGER" +
        "(?:" +
            REG_WC0 + REG_QI +
            "|" +
            REG_WC1 + REG_UI +
        ")";
    final private static Pattern PAT_PREFIX = Pattern.compile( REG_PREFIX, Pattern.CASE_INSENSITIVE | Pattern.DOTALL );

    /**
     * {0} is CREATE or ALTER and {1} is the trigger name after Database.prepareIdentifier.
     */
    private final static String SQL_PREFIX = "{0} TRIGGER \"{1}\"";

    private final static String SQL_CREATE = "CREATE";
    private final static String SQL_ALTER = "ALTER";
    /**
     * Each catalog query has two forms: the current one joins SYSTAB and SYSUSER, and the legacy
     * one joins SYSTABLE and SYSUSERPERMS, with the same columns and placeholders.
     */
    private final static String SQL_SELECT_DEFINITION =
        "SELECT G.trigger_defn FROM SYS.SYSTRIGGER G JOIN SYS.SYSTAB T ON T.table_id = G.table_id"
            + " JOIN SYS.SYSUSER U ON U.user_id = T.creator"
            + " WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND G.trigger_name = '{2}'";
    private final static String SQL_LEGACY_SELECT_DEFINITION =
        "SELECT G.trigger_defn FROM SYS.SYSTRIGGER G JOIN SYS.SYSTABLE T ON T.table_id = G.table_id"
            + " JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator"
            + " WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND G.trigger_name = '{2}'";
    /**
     * {0} names a conversion function wrapped around the stored text, or is empty, which leaves a
     * plain parenthesised expression; the stored source is used when present and trigger_defn
     * otherwise.
     */
    private final static String SQL_SELECT_SOURCE =
        "SELECT {0}( ISNULL( G.source, G.trigger_defn ) ) FROM SYS.SYSTRIGGER G"
            + " JOIN SYS.SYSTAB T ON T.table_id = G.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator"
            + " WHERE U.user_name = '{1}' AND T.table_name = '{2}' AND G.trigger_name = '{3}'";
    private final static String SQL_LEGACY_SELECT_SOURCE =
        "SELECT {0}( ISNULL( G.source, G.trigger_defn ) ) FROM SYS.SYSTRIGGER G"
            + " JOIN SYS.SYSTABLE T ON T.table_id = G.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator"
            + " WHERE U.user_name = '{1}' AND T.table_name = '{2}' AND G.trigger_name = '{3}'";
    /**
     * Yields 'N' when the trigger name is listed in dbo.EXCLUDEOBJECT with type 'T', and 'Y'
     * otherwise.
     */
    private final static String SQL_SELECT_IS_DEBUGGABLE =
        "SELECT IF EXISTS( SELECT * FROM dbo.EXCLUDEOBJECT WHERE \"name\" = '{0}' AND \"type\" = 'T' )"
            + " THEN 'N' ELSE 'Y' ENDIF";
    private final static String SQL_SELECT_OWNER_NAME_NAME =
        "SELECT U.user_name, T.table_name, G.trigger_name FROM SYS.SYSTRIGGER G"
            + " JOIN SYS.SYSTAB T ON T.table_id = G.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator"
            + " WHERE T.table_id = {0} AND G.trigger_id = {1}";
    private final static String SQL_LEGACY_SELECT_OWNER_NAME_NAME =
        "SELECT U.user_name, T.table_name, G.trigger_name FROM SYS.SYSTRIGGER G"
            + " JOIN SYS.SYSTABLE T ON T.table_id = G.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator"
            + " WHERE T.table_id = {0} AND G.trigger_id = {1}";

    /**
     * Resolves numeric table and trigger IDs to names by reading the first row of the
     * owner/table/trigger query; the query is closed in the finally block even when a read throws.
     */
    public static TriggerNameData getTriggerNameData( Database database, long tableID, long triggerID ) throws SAException {
        SQLQuery query = database.createQuery();
        String owner, tableName, triggerName;

        try {
            query.open( MessageText.format(
                database.isLegacy() ? SQL_LEGACY_SELECT_OWNER_NAME_NAME : SQL_SELECT_OWNER_NAME_NAME,
                new Object[] { String.valueOf( tableID ), String.valueOf( triggerID ) }
            ) );
            query.next();

            owner = query.getString( 1 );
            tableName = query.getString( 2 );
            triggerName = query.getString( 3 );
        }
        finally {
            query.close();
        }

        return new TriggerNameData( owner, tableName, triggerName );
    }

    /**
     * Example: CREATE with name t1 gives "CREATE TRIGGER \"" plus prepareIdentifier("t1") plus
     * "\"" followed by the source; NONE and any unknown code return the source as is.
     */
    public static String addPrefix( Database database, byte objectType, String triggerName, String source ) {
        switch ( objectType ) {
        case NONE:
        default:
            return source;
        case ALTER:
            return MessageText.format( SQL_PREFIX, new Object[] { SQL_ALTER, database.prepareIdentifier( triggerName ) } ) + source;
        case CREATE:
            return MessageText.format( SQL_PREFIX, new Object[] { SQL_CREATE, database.prepareIdentifier( triggerName ) } ) + source;
        }
    }

    /**
     * Example: "CREATE TRIGGER \"t1\" AFTER INSERT ..." becomes " AFTER INSERT ...", because the
     * match ends right after the closing quote; text that does not start with such a header comes
     * back unchanged.
     */
    public static String removePrefix( String source ) {
        Matcher m = PAT_PREFIX.matcher( source );
        if ( m.find() )
            return source.substring( m.end() );
        return source;
    }

    /**
     * Values from the catalog row that load(SQLQuery) fills; before loading, the ID getters report
     * zero.
     */
    private long _tableId;
    private long _triggerId;
    private BigDecimal _objectId;
    private String _name;
    private String _tableName;
    private String _tableOwner;
    private String _dialectName;
    private byte _dialect;
    private byte _events;
    private byte _timing;
    private boolean _isStatementLevel;
    private short _order;
    private String _comment;
    private String _definition;
    private String _source;
    private boolean _isDebuggable;
    /**
     * Lazy-load flags: definition, source and debuggable status are each fetched on first use, and
     * _sourceDialectLoaded records which dialect the cached source was converted to.
     */
    private boolean _isDefinitionLoaded;
    private boolean _isSourceLoaded;
    private byte _sourceDialectLoaded;
    private boolean _isDebuggableLoaded;

    /**
     * Snapshot taken by beginModify; doModify compares against it to decide which statements to
     * run, and cancelModify restores from it.
     */
    private String _commentCache;
    private String _sourceCache;

    public Trigger( Database database ) {
        super( database );
    }

    public long getTableId() {
        return _isLoaded ? _tableId : 0L;
    }

    public long getTriggerId() {
        return _isLoaded ? _triggerId : 0L;
    }

    public BigDecimal getObjectId() {
        return _isLoaded ? _objectId : BigDecimal.ZERO;
    }

    public String getName() {
        return _name;
    }

    /**
     * Once loaded, the name, table and owner that identify the trigger can no longer be changed,
     * so these setters only affect a new object before create.
     */
    public void setName( String name ) {
        if ( _isLoaded )
            return;

        _name = name;
    }

    public String getTableName() {
        return _tableName;
    }

    public void setTableName( String tableName ) {
        if ( _isLoaded )
            return;

        _tableName = tableName;
    }

    public String getTableOwner() {
        return _tableOwner;
    }

    public void setTableOwner( String tableOwner ) {
        if ( _isLoaded )
            return;

        _tableOwner = tableOwner;
    }

    public String getDialectName() {
        return _dialectName;
    }

    public byte getDialect() {
        return _dialect;
    }

    public byte getEvents() {
        return _events;
    }

    public byte getTiming() {
        return _timing;
    }

    public boolean isStatementLevel() {
        return _isStatementLevel;
    }

    public short getOrder() {
        return _order;
    }

    public String getComment() {
        return _comment;
    }

    public void setComment( String comment ) {
        _comment = comment;
    }

    public String getDefinition() throws SAException {
        return getDefinition( false );
    }

    /**
     * Queries the catalog only for a loaded trigger, and only the first time unless reload is
     * true; an unloaded trigger returns whatever is held, initially null.
     */
    public String getDefinition( boolean reload ) throws SAException {
        if ( _isLoaded && ( ! _isDefinitionLoaded || reload ) )
            _loadDefinition();

        return _definition;
    }

    /**
     * Refetches when nothing is cached, when reload is set, or when a different dialect is asked
     * for than the cached one, then rebuilds the header for objectType.
     */
    public String getSource( boolean reload, byte objectType, byte dialect ) throws SAException {
        if ( _isLoaded && ( ! _isSourceLoaded || reload || dialect != _sourceDialectLoaded ) )
            _loadSource( dialect );

        return _addPrefix( objectType );
    }

    /**
     * Strips any CREATE/ALTER header so that _source always holds only the body after the name.
     */
    public void setSource( String source ) {
        _source = _removePrefix( source );
    }

    public boolean isDebuggable() throws SAException {
        if ( ! _isLoaded )
            return false;

        if ( _isLoaded && ! _isDebuggableLoaded )
            _loadDebuggable();

        return _isDebuggable;
    }

    /**
     * Runs the single-trigger query from TriggerSet for the current owner, table and name, then
     * fills the fields from its first row.
     */
    @Override
    public void load() throws SAException {
        SQLQuery query = createQuery();

        try {
            query.open( TriggerSet.getQueryStatement( _database, _tableOwner, _tableName, _name ), null, true );
            query.next();
            load( query );
        }
        finally {
            query.close();
        }
    }

    /**
     * Column order must match the TriggerSet query: IDs, object ID, names, dialect, event and
     * timing codes, order, then comment.
     */
    @Override
    public void load( SQLQuery query ) throws SAException {
        _tableId = query.getLong( 1 );
        _triggerId = query.getLong( 2 );
        _objectId = query.getBigDecimal( 3 );
        _name = query.getString( 4 );
        _tableName = query.getString( 5 );
        _tableOwner = query.getString( 6 );
        _dialectName = query.getString( 7 );
        char events = query.getChar( 8 );
        char timing = query.getChar( 9 );
        _order = query.getShort( 10 );
        _comment = query.getString( 11 );

        _dialect = _getDialectId( _dialectName );
        _events = _getEventsId( events );
        _timing = _getTimingId( timing );
        _isStatementLevel = ( timing == 'S' );

        // Only the source flag is cleared here, so a definition or debuggable flag cached earlier
        // stays in use after a reload.
        _isLoaded = true;
        _isSourceLoaded = false;
    }

    /**
     * The comment is set only when it is non-empty, and the final load fills in the IDs and
     * switches the object to loaded, after which the name setters stop working.
     */
    @Override
    public void create() throws SAException {
        _executeCreateTrigger();
        _executeSetComment( false );
        load();
    }

    @Override
    public void beginModify() {
        _commentCache = _comment;
        _sourceCache = _source;
    }

    @Override
    public boolean doModify() throws SAException {
        // Non-short-circuit so both statements are always attempted
        if ( ! _executeAlterTrigger() & ! _executeSetComment( true ) )
            return false;

        // Reached when at least one of the two statements ran; the reload refreshes the fields
        // from the catalog.
        load();
        return true;
    }

    @Override
    public void cancelModify() {
        _comment = _commentCache;
        _source = _sourceCache;
    }

    @Override
    public void delete() throws SAException {
        _executeDropTrigger();
    }

    /**
     * The copy is unloaded, so its setters take effect, and it carries the header-free source
     * ready for create.
     */
    @Override
    public Trigger duplicate() throws SAException {
        Trigger trigger = new Trigger( _database );

        trigger.setName( _name );
        trigger.setTableName( _tableName );
        trigger.setTableOwner( _tableOwner );
        trigger.setComment( _comment );
        trigger.setSource( getSource( false, NONE, UNKNOWN ) );

        return trigger;
    }

    /**
     * Combines the CREATE statement with the COMMENT ON statement, which is null when the comment
     * is empty.
     */
    @Override
    public String getScript() throws SAException {
        return SQLAnyUtils.buildScript( new String[] { getSource( false, CREATE, UNKNOWN ), _getSetCommentStatement( false ) } );
    }

    private void _loadDefinition() throws SAException {
        SQLQuery query = createQuery();

        String sql = MessageText.format(
            _database.isLegacy() ? SQL_LEGACY_SELECT_DEFINITION : SQL_SELECT_DEFINITION,
            new Object[] { prepareString( _tableOwner ), prepareString( _tableName ), prepareString( _name ) }
        );

        try {
            query.open( sql );
            query.next();
            _definition = query.getStringViaReader( 1 );
        }
        finally {
            query.close();
        }

        _isDefinitionLoaded = true;
    }

    /**
     * Dialect 1 applies WATCOMSQL and dialect 2 applies TRANSACTSQL; 0, 3 and any other value use
     * no function and return the stored text as it is.
     */
    private void _loadSource( byte dialect ) throws SAException {
        SQLQuery query = createQuery();

        String function;
        switch ( dialect ) {
        case 0:
        case 3:
        default:
            function = "";
            break;
        case INSERT:
            function = "WATCOMSQL";
            break;
        case DELETE:
            function = "TRANSACTSQL";
            break;
        }

        String sql = MessageText.format(
            _database.isLegacy() ? SQL_LEGACY_SELECT_SOURCE : SQL_SELECT_SOURCE,
            new Object[] { function, prepareString( _tableOwner ), prepareString( _tableName ), prepareString( _name ) }
        );

        String source;
        try {
            query.open( sql );
            query.next();
            source = query.getStringViaReader( 1 );
        }
        finally {
            query.close();
        }

        // The result is remembered per dialect, so asking again for the same dialect does not
        // query again.
        _source = _removePrefix( source );
        _isSourceLoaded = true;
        _sourceDialectLoaded = dialect;
    }

    private String _addPrefix( byte objectType ) {
        return addPrefix( _database, objectType, _name, _source );
    }

    private String _removePrefix( String source ) {
        return removePrefix( source );
    }

    /**
     * SYS-owned triggers are never debuggable and triggers whose owner is not dbo always are; only
     * dbo triggers are checked against the exclusion table.
     */
    private void _loadDebuggable() throws SAException {
        if ( _tableOwner.equals( "SYS" ) ) {
            _isDebuggable = false;
        }
        else if ( ! _tableOwner.equals( "dbo" ) ) {
            _isDebuggable = true;
        }
        else {
            SQLQuery query = createQuery();

            String sql = MessageText.format( SQL_SELECT_IS_DEBUGGABLE, new Object[] { prepareString( _name ) } );

            try {
                query.open( sql );
                query.next();
                _isDebuggable = query.isYes(1);
            }
            finally {
                query.close();
            }
        }

        _isDebuggableLoaded = true;
    }

    /**
     * Watcom-SQL gives 1 and Transact-SQL gives 2, the same values _loadSource turns into
     * WATCOMSQL and TRANSACTSQL; null or any other name gives 3.
     */
    private byte _getDialectId( String dialectString ) {
        byte dialect;

        if ( dialectString == null )
            dialect = 3;
        else if ( dialectString.equals( "Watcom-SQL" ) )
            dialect = INSERT;
        else if ( dialectString.equals( "Transact-SQL" ) )
            dialect = DELETE;
        else
            dialect = 3;

        return dialect;
    }

    /**
     * Turns the one-letter catalog code into event bits; for example 'M' gives 0x01 | 0x02 | 0x04
     * = 0x07, and an unlisted letter gives UNKNOWN (0).
     */
    private byte _getEventsId( char events ) {
        byte eventsId;

        switch ( events ) {
        default:
            eventsId = UNKNOWN;
            break;
        case 'A':
            eventsId = INSERT | DELETE;
            break;
        case 'I':
            eventsId = INSERT;
            break;
        case 'U':
            eventsId = UPDATE;
            break;
        case 'D':
            eventsId = DELETE;
            break;
        case 'C':
            eventsId = UPDATE_COLUMNS;
            break;
        case 'E':
            eventsId = DELETE | UPDATE;
            break;
        case 'M':
            eventsId = INSERT | DELETE | UPDATE;
            break;
        case 'B':
            eventsId = INSERT | UPDATE;
            break;
        }

        return eventsId;
    }

    /**
     * 'S' also gives AFTER, and load records the statement-level part separately, so unknown
     * letters fall back to AFTER.
     */
    private byte _getTimingId( char timing ) {
        byte timingId;

        switch ( timing ) {
        default:
        case 'A':
        case 'S':
            timingId = AFTER;
            break;
        case 'B':
            timingId = BEFORE;
            break;
        case 'R':
            timingId = RESOLVE;
            break;
        }

        return timingId;
    }

    private void _executeCreateTrigger() throws SAException {
        execute( getSource( false, CREATE, UNKNOWN ) );
    }

    /**
     * Returns false without running anything when the source matches the snapshot; otherwise it
     * sends ALTER with the rebuilt header.
     */
    private boolean _executeAlterTrigger() throws SAException {
        if ( SQLAnyUtils.equals( _source, _sourceCache ) )
            return false;

        execute( _addPrefix( ALTER ) );
        // Moving the snapshot forward keeps a later cancelModify from undoing source that is
        // already stored in the database.
        _sourceCache = _source;
        return true;
    }

    /**
     * For create (update false) it runs only when a comment is present; for modify it runs only
     * when the comment differs from the snapshot.
     */
    private boolean _executeSetComment( boolean update ) throws SAException {
        String sql =_getSetCommentStatement( update );

        if ( sql == null )
            return false;

        execute( sql );

        if ( update )
            _commentCache = _comment;

        return true;
    }

    /**
     * Builds COMMENT ON TRIGGER owner.table.name IS ...; returns null when there is nothing to
     * send, by the same rules as _executeSetComment.
     */
    private String _getSetCommentStatement( boolean update ) {
        if (
            ( ! update && ( _comment == null || _comment.length() == 0 ) ) ||
            ( update && SQLAnyUtils.equals( _comment, _commentCache  ) )
        )
            return null;

        StringBuilder sb = new StringBuilder( 128 );

        sb.append( "COMMENT ON TRIGGER " );
        sb.append( quoteIdentifier( _tableOwner ) );
        sb.append( '.' );
        sb.append( quoteIdentifier( _tableName ) );
        sb.append( '.' );
        sb.append( quoteIdentifier( _name ) );
        sb.append( " IS " );

        // An empty or null comment is written as IS NULL, which clears an existing comment when it
        // is removed during modify.
        if ( _comment != null && _comment.length() > 0 )
            sb.append( quoteString( _comment ) );
        else
            sb.append( "NULL" );

        return sb.toString();
    }

    /**
     * Drops the trigger by its owner-, table- and trigger-qualified name, each part passed through
     * quoteIdentifier.
     */
    private void _executeDropTrigger( ) throws SAException {
        StringBuilder sb = new StringBuilder( 128 );

        sb.append( "DROP TRIGGER " );
        sb.append( quoteIdentifier( _tableOwner ) );
        sb.append( '.' );
        sb.append( quoteIdentifier( _tableName ) );
        sb.append( '.' );
        sb.append( quoteIdentifier( _name ) );

        execute( sb.toString() );
    }
}
