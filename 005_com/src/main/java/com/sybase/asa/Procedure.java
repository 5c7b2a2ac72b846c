/*
 * Represents one stored procedure or function and manages it with SQL against the catalog: load
 * fills identity, type, dialect and comment from a query row, while parameters, definition, source
 * and the debuggable flag are fetched lazily and cached behind per-item flags. Source text is kept
 * without its CREATE/ALTER header; removePrefix strips that header with a regular expression and
 * addPrefix rebuilds it for the requested statement kind. Edits follow beginModify, then doModify
 * or cancelModify, and the snapshots taken at the start decide which ALTER and COMMENT statements
 * run. Queries pick legacy or current catalog views from the database's isLegacy flag.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Procedure extends DatabaseObject
{
    // source prefix type
    public static final byte   NONE                = 0;
    public static final byte   CREATE              = 1;
    public static final byte   ALTER               = 2;

    // procedure type
    public static final byte   PROCEDURE           = 0;
    public static final byte   FUNCTION            = 1;
    public static final byte   REMOTE              = 2;

    // regular expression constants
    private static final String REG_WC             = "(?:\\s+|//[^\\n]*\\n|--[^\\n]*\\n|/\\*(?:[^*]|\\*[^/])*\\*/)";
    private static final String REG_WC0            = "(?:" + REG_WC + "*)";
    private static final String REG_WC1            = "(?:" + REG_WC + "+)";
    /**
     * REG_QI matches a double-quoted identifier in which a doubled quote stands for an embedded
     * one; REG_UI matches an unquoted word that stops at blanks, quotes, dots, slashes and
     * parentheses.
     */
    private static final String REG_QI             = "(?:\"(?:\"\"|[^\"])+\")";
    private static final String REG_UI             = "(?:[^ \t\n\"./()]+)";
    /**
     * Anchored at the start, this matches optional comments, then CREATE or ALTER, then PROCEDURE,
     * PROC or FUNCTION, then either owner.name or a bare name. An unquoted part needs whitespace
     * before it, while a quoted part may follow directly. For CREATE PROC dba.p1(x INT) BEGIN END
     * the match ends after p1 and leaves (x INT) BEGIN END. For CREATE PROC foo(a INT) the
     * owner.name branch fails for lack of a dot, and the bare-name branch matches foo.
     */
    private static final String REG_PREFIX         =
        "\\A(?:"
            + REG_WC0
            + ")(?:CREATE|ALTER)(?:"
            + REG_WC1
            + ")(?:PROCEDURE|PROC|FUNCTION)(?:(?:(?:"
            + REG_WC0
            + ")(?:"
            + REG_QI
            + ")|(?:"
            + REG_WC1
            + ")(?:"
            + REG_UI
            + "))(?:"
            + REG_WC0
            + ")\\.(?:"
            + REG_WC0
            + ")(?:(?:"
            + REG_QI
            + ")|(?:"
            + REG_UI
            + "))|(?:(?:"
            + REG_WC0
            + ")(?:"
            + REG_QI
            + ")|(?:"
            + REG_WC1
            + ")(?:"
            + REG_UI
            + ")))";

    // regular expressions
    private static final Pattern PAT_PREFIX = Pattern.compile( REG_PREFIX, Pattern.CASE_INSENSITIVE | Pattern.DOTALL );

    // SQL constants
    private static final String SQL_PREFIX         = "{0} {1} \"{2}\".\"{3}\"";
    private static final String SQL_CREATE         = "CREATE";
    private static final String SQL_ALTER          = "ALTER";
    private static final String SQL_PROCEDURE      = "PROCEDURE";
    private static final String SQL_FUNCTION       = "FUNCTION";

    // granting spec
    private static final int   RSC_GRANTEE          = 1;
    private static final int   RSC_GROUP            = 2;

    // SQL statements
    private static final String SQL_SELECT_PERMS        =
        "SELECT E.user_name, IFNULL( A.auth, 'N', 'Y' ) AS user_group "
            + "FROM SYS.SYSPROCPERM R "
            + "JOIN SYS.SYSUSER E ON E.user_id = R.grantee "
            + "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY A ON A.user_id = R.grantee AND A.auth = 'GROUP' "
            + "JOIN SYS.SYSPROCEDURE P ON P.proc_id = R.proc_id "
            + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
            + "WHERE U.user_name = '{0}' AND P.proc_name = '{1}' ORDER BY E.user_name";
    private static final String SQL_LEGACY_SELECT_PERMS =
        "SELECT E.user_name, E.user_group "
            + "FROM SYS.SYSPROCPERM R "
            + "JOIN SYS.SYSUSERPERMS E ON E.user_id = R.grantee "
            + "JOIN SYS.SYSPROCEDURE P ON P.proc_id = R.proc_id "
            + "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator "
            + "WHERE U.user_name = '{0}' AND P.proc_name = '{1}' ORDER BY E.user_name";
    private static final String SQL_SELECT_DEFINITION =
        "SELECT P.proc_defn "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
            + "WHERE U.user_name = '{0}' AND P.proc_name = '{1}'";
    private static final String SQL_LEGACY_SELECT_DEFINITION =
        "SELECT P.proc_defn "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator "
            + "WHERE U.user_name = '{0}' AND P.proc_name = '{1}'";
    /**
     * {0} is a function name chosen by _loadSource, or empty so the expression is only
     * parenthesized; stored source is preferred, and the definition is the fallback when source is
     * null.
     */
    private static final String SQL_SELECT_SOURCE       =
        "SELECT {0}( ISNULL( S.source, P.proc_defn ) ) "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator "
            + "LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = P.object_id "
            + "WHERE U.user_name = '{1}' AND P.proc_name = '{2}'";
    /**
     * The legacy form reads source from a SYSPROCEDURE column instead of joining SYSSOURCE.
     */
    private static final String SQL_LEGACY_SELECT_SOURCE    =
        "SELECT {0}( ISNULL( P.source, P.proc_defn ) ) "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator "
            + "WHERE U.user_name = '{1}' AND P.proc_name = '{2}'";
    private static final String SQL_SELECT_OWNER_NAME       =
        "SELECT U.user_name, P.proc_name "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
            + "WHERE P.proc_id = {0}";
    private static final String SQL_LEGACY_SELECT_OWNER_NAME    =
        "SELECT U.user_name, P.proc_name "
            + "FROM SYS.SYSPROCEDURE P "
            + "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator "
            + "WHERE P.proc_id = {0}";
    /**
     * Gives 'N' when dbo.EXCLUDEOBJECT lists the name with type 'P', and 'Y' otherwise.
     */
    private static final String SQL_SELECT_IS_DEBUGGABLE =
        "SELECT IF EXISTS( SELECT * FROM dbo.EXCLUDEOBJECT WHERE \"name\" = '{0}' AND \"type\" = 'P' ) "
            + "THEN 'N' ELSE 'Y' ENDIF";

    // attributes
    private long    _id;
    private long    _ownerId;
    private BigDecimal  _objectId;
    private String  _name;
    private String  _owner;
    private byte    _type;
    private String  _dialectName;
    private byte    _dialect;
    private String  _remoteServerName;
    private String  _comment;
    private ArrayList<ProcedureParameter>   _parameters;
    private String  _definition;// the full SQL statement, including CREATE PROCEDURE statement
    private String  _source;    // for get: procedure source without create statement (can be null)
                                // for set: procedure source with or without create statement
    private boolean _isDebuggable;

    // caches
    private boolean _areParametersLoaded;
    private boolean _isDefinitionLoaded;
    private boolean _isSourceLoaded;
    /**
     * Dialect argument of the last _loadSource call; getSource reloads when a different dialect is
     * asked for.
     */
    private byte    _sourceDialectLoaded;
    private boolean _isDebuggableLoaded;
    /**
     * Snapshots taken by beginModify: doModify compares against them to decide which statements
     * run, and cancelModify restores from them.
     */
    private String  _commentCache;
    private String  _sourceCache;

    /**
     * Looks up the owner and procedure name for a numeric proc_id; the query is closed in finally
     * even if reading fails, and the result is built only after the close.
     */
    public static ProcedureNameData getProcedureNameData( Database database_, long id_ ) throws SAException
    {
        String ownerName_;
        String procedureName_;
        SQLQuery query_ = database_.createQuery();
        final String SQL_SELECT_OWNER_NAME = database_.isLegacy()
            ? Procedure.SQL_LEGACY_SELECT_OWNER_NAME
            : Procedure.SQL_SELECT_OWNER_NAME;
        String stmt_ = MessageText.format( SQL_SELECT_OWNER_NAME, new Object[] { String.valueOf( id_ ) } );
        try
        {
            query_.open( stmt_ );
            query_.next();
            ownerName_ = query_.getString( 1 );
            procedureName_ = query_.getString( 2 );
        }
        finally
        {
            query_.close();
        }
        return new ProcedureNameData( ownerName_, procedureName_ );
    }

    /**
     * NONE and any unknown kind return the source unchanged, while CREATE and ALTER prepend the
     * header, with owner and name passed through prepareIdentifier. FUNCTION is used only for the
     * FUNCTION type, so PROCEDURE and REMOTE both get PROCEDURE. For ALTER on a function dba.f
     * with source (x INT) RETURNS INT ..., the result is ALTER FUNCTION "dba"."f"(x INT) RETURNS
     * INT .... The source is expected to carry no header of its own.
     */
    public static String addPrefix( Database database_, byte type_, byte procedureType_, String owner_, String name_, String source_ )
    {
        String sourcePrefix_;
        switch( type_ )
        {
            case Procedure.NONE:
                sourcePrefix_ = source_;
                break;
            case Procedure.CREATE:
                sourcePrefix_ = MessageText.format( SQL_PREFIX,
                    new Object[] { SQL_CREATE, (procedureType_ == Procedure.FUNCTION) ? SQL_FUNCTION : SQL_PROCEDURE,
                                        database_.prepareIdentifier( owner_ ), database_.prepareIdentifier( name_ )} )
            + source_;
                break;
            case Procedure.ALTER:
                sourcePrefix_ = MessageText.format( SQL_PREFIX,
                    new Object[] { SQL_ALTER, (procedureType_ == Procedure.FUNCTION) ? SQL_FUNCTION : SQL_PROCEDURE,
                                            database_.prepareIdentifier( owner_ ), database_.prepareIdentifier( name_ )} )
                + source_;
                break;
            default:
                sourcePrefix_ = source_;
                break;
        }
        return sourcePrefix_;
    }

    /**
     * Cuts everything up to the end of the header match; text with no recognizable header comes
     * back unchanged.
     */
    public static String removePrefix( String source_ )
    {
        String sourceWithoutPrefix_;
        Matcher matcher_ = PAT_PREFIX.matcher( source_ );
        if( matcher_.find() )
        {
            sourceWithoutPrefix_ = source_.substring( matcher_.end() );
        }
        else
        {
            sourceWithoutPrefix_ = source_;
        }
        return sourceWithoutPrefix_;
    }

    public Procedure( Database database_ )
    {
        super( database_ );
    }

    /**
     * Identity getters report 0, or BigDecimal.ZERO, until load has run.
     */
    public long getId()
    {
        if( ! _isLoaded ) return 0;
        return _id;
    }

    public long getOwnerId()
    {
        if( ! _isLoaded ) return 0;
        return _ownerId;
    }

    public BigDecimal getObjectId()
    {
        if( ! _isLoaded ) return BigDecimal.ZERO;
        return _objectId;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Name, owner, type and remote server can be set only before load; after that the call is
     * silently ignored.
     */
    public void setName( String name_ )
    {
        if( _isLoaded ) return;
        _name = name_;
    }

    public String getOwner()
    {
        return _owner;
    }

    public void setOwner( String user_ )
    {
        if( _isLoaded ) return;
        _owner = user_;
    }

    public byte getType()
    {
        return _type;
    }

    public boolean isProcedure()
    {
        return _type == PROCEDURE;
    }

    public boolean isFunction()
    {
        return _type == FUNCTION;
    }

    public boolean isRemote()
    {
        return _type == REMOTE;
    }

    public void setType( byte type_ )
    {
        if( _isLoaded ) return;
        _type = type_;
    }

    public String getDialectName()
    {
        return _dialectName;
    }

    public byte getDialect()
    {
        return _dialect;
    }

    public String getRemoteServerName()
    {
        return _remoteServerName;
    }

    public void setRemoteServerName( String remoteServer_ )
    {
        if( _isLoaded ) return;
        _remoteServerName = remoteServer_;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Unlike the identity setters, this works after load too; doModify compares the new value with
     * the beginModify snapshot.
     */
    public void setComment( String comment_ )
    {
        _comment = comment_;
    }

    /**
     * Returns null before load; otherwise it loads once and reuses the cached list unless reload_
     * is set.
     */
    public ArrayList<ProcedureParameter> getParameters( boolean reload_ ) throws SAException
    {
        if( ! _isLoaded ) return null;
        if( _isLoaded && ( !_areParametersLoaded || reload_ ) )
        {
            _loadParameters();
        }
        return _parameters;
    }

    public String getDefinition() throws SAException
    {
        return getDefinition( false );
    }

    public String getDefinition( boolean reload_ ) throws SAException
    {
        if( _isLoaded && ( !_isDefinitionLoaded || reload_ ) )
        {
            _loadDefinition();
        }
        return _definition;
    }

    /**
     * Reloads when nothing is cached, when reload_ is set, or when dialect_ differs from the
     * cached dialect, then returns the header-free source with the sourcePrefix_ header added.
     * Before load nothing is fetched, and the header is added to whatever setSource stored.
     */
    public String getSource( boolean reload_, byte sourcePrefix_, byte dialect_ )
        throws SAException
    {
        if( _isLoaded && ( !_isSourceLoaded || reload_ || dialect_ != _sourceDialectLoaded ) )
        {
            _loadSource( dialect_ );
        }
        return _addPrefix( sourcePrefix_ );
    }

    /**
     * Stored without any header so that addPrefix can later add CREATE or ALTER exactly once.
     */
    public void setSource( String source_ )
    {
        _source = _removePrefix( source_ );
    }

    /**
     * Reports false before load without querying; after the first lookup the result is cached.
     */
    public boolean isDebuggable() throws SAException
    {
        if( ! _isLoaded ) return false;
        if( _isLoaded && ! _isDebuggableLoaded )
        {
            _loadDebuggable();
        }
        return _isDebuggable;
    }

    /**
     * Each grantee row becomes a Permission whose flags start at 8192 and gain 0x1000 when column
     * 2 marks the grantee as a group; 8192 is also passed as the last argument.
     */
    public Vector<Permission> getPermissions() throws SAException
    {
        SQLQuery query_ = createQuery();
        Vector<Permission> permissions_ = new Vector<Permission>();

        String stmt_ = MessageText.format( ( _database.isLegacy() ? SQL_LEGACY_SELECT_PERMS : SQL_SELECT_PERMS ),
            new Object[] { prepareString( _owner ), prepareString( _name ) } );
        try
        {
            query_.open( stmt_ );
            while( query_.next() )
            {
                String grantee = query_.getString( 1 );
                boolean group = query_.isYes( 2 );
                // execute permission, plus the group flag for group grantees
                int flags = 8192;
                if( group )
                {
                    flags |= 0x1000;
                }
                permissions_.add( new Permission( _name, _owner, grantee, flags, 0, 8192 ) );
            }
        }
        finally
        {
            query_.close();
        }
        return permissions_;
    }

    /**
     * An empty array returns without running anything, so no GRANT is issued without grantees, and
     * a null array throws. Owner and name are quoted, and the grantees are joined by
     * buildSQLIdentifierList.
     */
    public void grant( String[] grantees_ ) throws SAException
    {
        if( grantees_.length == 0 )
        {
            return;
        }
        StringBuilder stmt_ = new StringBuilder( 128 );
        stmt_.append( "GRANT EXECUTE ON " ).append( quoteIdentifier( _owner ) ).append( '.' )
            .append( quoteIdentifier( _name ) );
        stmt_.append( " TO " );
        stmt_.append( SQLAnyUtils.buildSQLIdentifierList( grantees_ ) );

        execute( stmt_.toString() );
    }

    /**
     * Mirrors grant with REVOKE ... FROM and likewise does nothing for an empty array.
     */
    public void revoke( String[] grantees_ ) throws SAException
    {
        if( grantees_.length == 0 )
        {
            return;
        }
        StringBuilder stmt_ = new StringBuilder( 128 );
        stmt_.append( "REVOKE EXECUTE ON " ).append( quoteIdentifier( _owner ) ).append( '.' )
            .append( quoteIdentifier( _name ) );
        stmt_.append( " FROM " );
        stmt_.append( SQLAnyUtils.buildSQLIdentifierList( grantees_ ) );

        execute( stmt_.toString() );
    }

    // Interface DatabaseObject
    public void load() throws SAException
    {
        SQLQuery query_ = createQuery();
        try
        {
            // The ProcedureSet statement selects this owner and name, and load(query_) depends on
            // its column order.
            query_.open( ProcedureSet.getQueryStatement( _database, _owner, _name ), null, true );
            query_.next();
            load( query_ );
        }
        finally
        {
            query_.close();
        }
    }

    /**
     * Reads columns 1 to 9 in a fixed order. A non-null remote server makes the type REMOTE even
     * when the function flag is set; otherwise the flag picks FUNCTION or PROCEDURE.
     */
    public void load( SQLQuery query_ ) throws SAException
    {
        _id = query_.getLong( 1 );
        _ownerId = query_.getLong( 2 );
        _objectId = query_.getBigDecimal( 3 );
        _name = query_.getString( 4 );
        _owner = query_.getString( 5 );
        boolean isFunction = query_.isYes( 6 );
        _remoteServerName = query_.getString( 7 );
        _dialectName = query_.getString( 8 );
        _comment = query_.getString( 9 );

        if( _remoteServerName != null )
        {
            _type = Procedure.REMOTE;
        }
        else if( isFunction )
        {
            _type = Procedure.FUNCTION;
        }
        else
        {
            _type = Procedure.PROCEDURE;
        }
        _dialect = _getDialectId( _dialectName );

        // properties
        _isLoaded = true;
        // Clearing these flags makes the next getters refetch parameters, definition and source
        // for the newly loaded object.
        _areParametersLoaded = false;
        _isDefinitionLoaded = false;
        _isSourceLoaded = false;
    }

    /**
     * The object has to exist before COMMENT ON can name it, so the comment runs after the CREATE,
     * and a null or empty comment issues no statement. The final load fills in id, owner id and
     * the other catalog values.
     */
    public void create() throws SAException
    {
        _executeCreateProcedure();
        _executeSetComment( false );

        load();
    }

    /**
     * Call this before editing the comment or source, because doModify and cancelModify depend on
     * these snapshots.
     */
    public void beginModify()
    {
        _commentCache = _comment;
        _sourceCache = _source;
    }

    /**
     * Runs ALTER when the source differs from its snapshot, then COMMENT when the comment does. If
     * neither differs, nothing executes, no reload happens and false is returned; otherwise load
     * refreshes the object and clears its lazy caches.
     */
    public boolean doModify() throws SAException
    {
        boolean noChanges = true;

        // both statements are always attempted
        noChanges &= !_executeAlterProcedure();
        noChanges &= !_executeSetComment( true );

        if( noChanges )
        {
            return false;
        }

        load();

        return true;
    }

    /**
     * Each statement that succeeded in doModify has already moved its snapshot forward, so after a
     * partial failure this undoes only the edits the server did not take.
     */
    public void cancelModify()
    {
        // restore changed properties
        _comment = _commentCache;
        _source = _sourceCache;
    }

    public void delete() throws SAException
    {
        _executeDropProcedure();
    }

    /**
     * The new object is not loaded, so its identity setters take effect. The source is copied
     * without a header; dialect 0 falls into the default branch of _loadSource. The copy exists in
     * the database only after its create() runs.
     */
    public Procedure duplicate() throws SAException
    {
        Procedure procedure_ = new Procedure( _database );
        procedure_.setName( _name );
        procedure_.setOwner( _owner );
        procedure_.setType( _type );
        if( _type == Procedure.REMOTE )
        {
            procedure_.setRemoteServerName( _remoteServerName );
        }
        procedure_.setComment( _comment );
        procedure_.setSource( getSource( false, Procedure.NONE, (byte) 0 ) );

        return procedure_;
    }

    /**
     * The comment part is built in create mode, so a null or empty comment adds no COMMENT
     * statement.
     */
    public String getScript() throws SAException
    {
        return SQLAnyUtils.buildScript( new String[] {
            getSource( false, Procedure.CREATE, (byte) 0 ),
            _getSetCommentStatement( false )
        } );
    }

    /**
     * Replaces the cached list with a new one, filled in the order ProcedureParameterSet returns
     * the parameters.
     */
    private void _loadParameters() throws SAException
    {
        ProcedureParameterSet parameterSet_ = new ProcedureParameterSet( _database, this );

        _parameters = new ArrayList<ProcedureParameter>();

        parameterSet_.open();
        while( parameterSet_.hasNext() )
        {
            ProcedureParameter parameter_ = parameterSet_.next();
            _parameters.add( parameter_ );
        }
        parameterSet_.close();

        _areParametersLoaded = true;
    }

    /**
     * Fetches the full stored definition, header included, and reads it as text through a reader.
     */
    private void _loadDefinition() throws SAException
    {
        SQLQuery query_ = createQuery();
        final String SQL_SELECT_DEFINITION = _database.isLegacy()
                        ? SQL_LEGACY_SELECT_DEFINITION
                        : Procedure.SQL_SELECT_DEFINITION;
        String stmt_ = MessageText.format( SQL_SELECT_DEFINITION,
            new Object[] { prepareString( _owner ), prepareString( _name ) } );
        try
        {
            query_.open( stmt_ );
            query_.next();
            _definition = query_.getStringViaReader( 1 );
        }
        finally
        {
            query_.close();
        }

        _isDefinitionLoaded = true;
    }

    /**
     * Dialects 1 and 2 wrap the source expression in WATCOMSQL or TRANSACTSQL, and any other value
     * leaves {0} empty. The fetched text is stored without its header, and the dialect is recorded
     * for the cache check in getSource.
     */
    private void  _loadSource( byte dialect_ ) throws SAException
    {
        SQLQuery query_ = createQuery();
        String dialectDecoration_;
        switch( dialect_ )
        {
        case 1:
            dialectDecoration_ = "WATCOMSQL";
            break;
        case 2:
            dialectDecoration_ = "TRANSACTSQL";
            break;
        case 3:
        default:
            dialectDecoration_ = "";
            break;
        }
        final String SQL_SELECT_SOURCE    = _database.isLegacy()
                        ? SQL_LEGACY_SELECT_SOURCE
                        : Procedure.SQL_SELECT_SOURCE;
        String stmt_ = MessageText.format( SQL_SELECT_SOURCE,
            new Object[] { dialectDecoration_, prepareString( _owner ), prepareString( _name ) } );

        try
        {
            query_.open( stmt_ );
            query_.next();
            String source_ = query_.getStringViaReader( 1 );
            _source = _removePrefix( source_ );
        }
        finally
        {
            query_.close();
        }

        _isSourceLoaded = true;
        _sourceDialectLoaded = dialect_;
    }

    private String _addPrefix( byte sourcePrefix_ )
    {
        return addPrefix( _database, sourcePrefix_, _type, _owner, _name, _source );
    }

    private String _removePrefix( String source_ )
    {
        return removePrefix( source_ );
    }

    /**
     * Owner SYS is never debuggable and any owner other than dbo always is, with no query; only
     * procedures owned by dbo are checked against EXCLUDEOBJECT. The owner comparisons are
     * case-sensitive.
     */
    private void _loadDebuggable() throws SAException
    {
        if( _owner.equals( "SYS" ) )
        {
            _isDebuggable = false;
        }
        else if( !_owner.equals( "dbo" ) )
        {
            _isDebuggable = true;
        }
        else
        {
            SQLQuery query_ = createQuery();
            String stmt_ = MessageText.format( SQL_SELECT_IS_DEBUGGABLE, new Object[] { prepareString( _name ) } );

            try
            {
                query_.open( stmt_ );
                query_.next();
                _isDebuggable = query_.isYes( 1 );
            }
            finally
            {
                query_.close();
            }
        }

        _isDebuggableLoaded = true;

    }

    // 1 = Watcom-SQL, 2 = Transact-SQL, 3 = both/unknown
    private byte _getDialectId( String dialectName_ )
    {
        int dialect_;
        if( dialectName_ == null )
        {
            dialect_ = 3;
        }
        else if( dialectName_.equals( "Watcom-SQL" ) )
        {
            dialect_ = 1;
        }
        else if( dialectName_.equals( "Transact-SQL" ) )
        {
            dialect_ = 2;
        }
        else
        {
            dialect_ = 3;
        }
        return (byte) dialect_;
    }

    private void _executeCreateProcedure() throws SAException
    {
        execute( getSource( false, Procedure.CREATE, (byte) 0 ) );
    }

    /**
     * Returns false without executing when the source equals its snapshot. After a successful
     * ALTER the snapshot moves forward, so a later cancelModify keeps the applied text.
     */
    private boolean _executeAlterProcedure() throws SAException
    {
        if( SQLAnyUtils.equals( _source, _sourceCache ) )
        {
            return false;
        }

        execute( _addPrefix( Procedure.ALTER ) );

        _sourceCache = _source;

        return true;
    }

    /**
     * Returns whether a statement ran; in modify mode the snapshot moves forward after success, as
     * in _executeAlterProcedure.
     */
    private boolean _executeSetComment( boolean modify_ ) throws SAException
    {
        String stmt_;

        stmt_ = _getSetCommentStatement( modify_ );
        if( stmt_ == null )
        {
            return false;
        }

        execute( stmt_ );

        if( modify_ )
        {
            _commentCache = _comment;
        }

        return true;
    }

    /**
     * Create mode skips a null or empty comment, and modify mode skips an unchanged one. A comment
     * changed to empty emits IS NULL, so going from "old" to "" gives COMMENT ON PROCEDURE
     * owner.name IS NULL, with owner and name quoted.
     */
    private String _getSetCommentStatement( boolean modify_ )
    {
        if( ( !modify_ && ( _comment == null || _comment.length() == 0 ) )
        || ( modify_ && SQLAnyUtils.equals( _comment, _commentCache ) ) )
        {
            return null;
        }
        else
        {
            StringBuilder stmt_ = new StringBuilder( 128 );
            stmt_.append( "COMMENT ON PROCEDURE " ).append( quoteIdentifier( _owner ) ).append( '.' )
                .append( quoteIdentifier( _name ) );
            stmt_.append( " IS " );
            if( _comment != null && _comment.length() > 0 )
            {
                stmt_.append( quoteString( _comment ) );
            }
            else
            {
                stmt_.append( "NULL" );
            }
            return stmt_.toString();
        }
    }

    /**
     * Drops the object by its quoted owner.name and leaves the state cached on this object
     * unchanged.
     */
    private void _executeDropProcedure() throws SAException
    {
        StringBuilder stmt_ = new StringBuilder( 128 );
        stmt_.append( "DROP PROCEDURE " ).append( quoteIdentifier( _owner ) ).append( '.' ).append(
            quoteIdentifier( _name ) );

        execute( stmt_.toString() );
    }
}
