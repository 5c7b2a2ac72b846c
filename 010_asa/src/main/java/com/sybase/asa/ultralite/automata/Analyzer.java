/*
 * Reads a database's schema and selected tables, procedures and stored statements, builds a plan
 * for each statement, generates source units for a chosen target language, and writes the
 * generated code back into the database's ul_code table. processPlans runs the phases in a fixed
 * order: loadSchema, loadSQLStatements, parseULPlans, genULPlans, genTableDataCode and then
 * saveCodeInDB. It stops at the first phase that returns false and prints each phase's elapsed
 * time. The phases share state through instance fields: the schema, the Statement array, the
 * collected query units and the database source and header units. All of them use the one JDBC
 * connection given to setConnection. Generator options live in static fields of Code, and errors
 * go to the Message handler as numbered messages, tagged with the current statement's location
 * when there is one.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.GenC.GenQuery;
import com.sybase.asa.ultralite.GenC.GenXmp;
import com.sybase.asa.ultralite.Message;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One instance serves one run. The names added through addProject and addPublication must be in
 * place before loadSQLStatements reads them, and each phase reads fields left by the one before;
 * no method here clears them.
 */
public class Analyzer
{
    /**
     * Static, so it is shared by every instance; when true, processPlans prints no timing lines at
     * all.
     */
    public static boolean _in_database;
    /**
     * Set only by setEmitCustomRoots and never cleared here, so once on it stays on for the life
     * of the instance.
     */
    private boolean _custom_roots ;
    Schema _schema;        // schema for database being analyzed
    /**
     * Non-null only while parseULPlans or genULPlans is working on one statement; the emitMessage
     * overloads without a location use its location.
     */
    private Statement _curr_stmt;
    /**
     * Filled by loadSQLStatements in load order: table statements first, then procedures, then
     * project statements. It stays null until that call.
     */
    private Statement[] _stmts;
    OutputSupport.Unit  _db_src; // db info used in generating
    OutputSupport.Unit  _db_hdr; // db info used in generating
    Vector              _queries;    // generated queries
    Vector              _projects;  // project names
    Vector              _procedures;  // procedure names
    Vector              _publications;  // publication names
    Vector              _post_init; // post-initialization code
    Message             _msg_handler;// connection to place for reporting errors
    Connection          _connection; // connection to the database
    /**
     * Reused for every 400-byte chunk written by doUL_CODEInsert, so its size must match the chunk
     * size used there.
     */
    private byte[] _insertBuffer;

    public Analyzer( Message msg_handler )
    { 
        // 400 bytes, the same size doUL_CODEInsert reads and inserts per chunk.
        this._insertBuffer = new byte[400];
        _msg_handler = msg_handler;
        _projects = new Vector();
        _procedures = new Vector();
        _publications = new Vector();
        _queries = new Vector();
        _post_init = new Vector();
    }

    /**
     * Callbacks queued here run once each, in the order added, after every statement's genULPlan
     * call in genULPlans.
     */
    void schedulePostInit( PostInit pi )
    { _post_init.addElement( pi ); }

   
    /**
     * Must be set before processPlans or any load phase; every query, insert and commit here goes
     * through it, and nothing in this class closes it.
     */
    public void setConnection( Connection connection ) { _connection = connection; }
    public Connection getConnection( ) { return _connection; }
    /**
     * Returns the internal array itself, not a copy, so changes by the caller are seen by later
     * phases.
     */
    public Statement[] getStmts( ) { return _stmts; }

    /**
     * Add a new project for statement location.
     */
    public void addProject( String projectname )
    { _projects.addElement( projectname); }

    /*
     * Add a publication name
     */
    public void addPublication( String publication )
    { _publications.addElement( publication ); }

    /*
     * Add query string to generated code
     */
    public void addQuery( OutputSupport.Unit srcUnit ) {
        // A null unit is skipped, so genTableDataCode can pass the schema's source unit even when
        // it has none.
        if( srcUnit != null ) {
            _queries.addElement( srcUnit );
        }
    }

    /** Run each analysis phase in turn, printing the time each one took **/
    public void processPlans() {
        // Falls back to the C query generator when no target language was set, since every later
        // phase calls through Code.gen.
        if( Code.gen == null ) {
            Code.gen = new GenQuery();
        }

        long currTime;
        // Wall-clock milliseconds; startTime is kept apart so the final total covers the whole
        // run.
        long prevTime = (new Date()).getTime();
        long startTime = prevTime;
        String label;
        long delta;
        String output;
        String seconds;
        String fraction;

        // Each later phase is nested inside the success branch of the one before, so a failure
        // skips all remaining phases but still falls through to the total line.
        if (loadSchema()) {
                               
            label = "load schema";
            currTime = (new Date()).getTime();
            delta = currTime - prevTime;
            // Line format: label plus ": " padded to 20 characters, then whole seconds, a dot and
            // the milliseconds in three digits. 2345 ms prints as "load schema:        2.345s", 34 ms
            // as "0.034s".
            output = new StringBuffer(label).append(": ").toString();
            while (output.length() < 20)        {
                output = new StringBuffer(output).append(" ").toString();
            }
            seconds = new StringBuffer("").append(delta / 1000).toString();
            fraction = new StringBuffer(".").append(delta % 1000).toString();
            while (fraction.length() < 4)        {
                fraction = new StringBuffer(fraction).insert(1, "0").toString();
            }
            if(_in_database == false) {
                System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s").toString());
            }
            
            prevTime = currTime;

            // Runs only after the schema is loaded, because loadTablesFromQuery looks tables up in
            // _schema.
            if (loadSQLStatements()) {
               
                label = "get SQL stmts";
                currTime = (new Date()).getTime();
                delta = currTime - prevTime;
                output = new StringBuffer(label).append(": ").toString();
                while (output.length() < 20)            {
                    output = new StringBuffer(output).append(" ").toString();
                }
                seconds = new StringBuffer("").append(delta / 1000).toString();
                fraction = new StringBuffer(".").append(delta % 1000).toString();
                while (fraction.length() < 4)            {
                    fraction = new StringBuffer(fraction).insert(1, "0").toString();
                }
                if(_in_database == false) {
                    System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s").toString());
                }
                prevTime = currTime;

                // Statements are parsed only after loadSQLStatements has filled _stmts.
                if (parseULPlans() == true)                 {
                    label = "get/parse ulplan";
                    currTime = (new Date()).getTime();
                    delta = currTime - prevTime;
                    output = new StringBuffer(label).append(": ").toString();
                    while (output.length() < 20)                {
                        output = new StringBuffer(output).append(" ").toString();
                    }
                    seconds = new StringBuffer("").append(delta / 1000).toString();
                    fraction = new StringBuffer(".").append(delta % 1000).toString();
                    while (fraction.length() < 4)                {
                        fraction = new StringBuffer(fraction).insert(1, "0").toString();
                    }
                    if(_in_database == false) {
                        System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s")
                                .toString());
                    }
                    prevTime = currTime;

                    // Plan generation depends on the parsed plans from the phase before.
                    if (genULPlans() == true)
                    {
                    
                        label = "automata gen";
                        currTime = (new Date()).getTime();
                        delta = currTime - prevTime;
                        output = new StringBuffer(label).append(": ").toString();
                        while (output.length() < 20)                    {
                            output = new StringBuffer(output).append(" ").toString();
                        }
                        seconds = new StringBuffer("").append(delta / 1000).toString();
                        fraction = new StringBuffer(".").append(delta % 1000).toString();
                        while (fraction.length() < 4)                    {
                            fraction = new StringBuffer(fraction).insert(1, "0").toString();
                        }
                        if(_in_database == false) {
                            System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s")
                                    .toString());
                        }
                        prevTime = currTime;

                        // Table data code is generated after the plans, so the schema marks set
                        // while loading statements are already in place.
                        if (genTableDataCode() == true)
                        {
                            
                            label = "table data gen";
                            currTime = (new Date()).getTime();
                            delta = currTime - prevTime;
                            output = new StringBuffer(label).append(": ").toString();
                            while (output.length() < 20)                        {
                                output = new StringBuffer(output).append(" ").toString();
                            }
                            seconds = new StringBuffer("").append(delta / 1000).toString();
                            fraction = new StringBuffer(".").append(delta % 1000).toString();
                            while (fraction.length() < 4)                        {
                                fraction = new StringBuffer(fraction).insert(1, "0").toString();
                            }
                            if(_in_database == false) {
                                System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s")
                                        .toString());
                            }
                            prevTime = currTime;

                            // Transfers the units produced by genTableDataCode, which must have
                            // set _db_src first.
                            if (saveCodeInDB() == true)
                            {
                                label = "code transfer";
                                currTime = (new Date()).getTime();
                                delta = currTime - prevTime;
                                output = new StringBuffer(label).append(": ").toString();
                                while (output.length() < 20)                            {
                                    output = new StringBuffer(output).append(" ").toString();
                                }
                                seconds = new StringBuffer("").append(delta / 1000).toString();
                                fraction = new StringBuffer(".").append(delta % 1000).toString();
                                while (fraction.length() < 4)                            {
                                    fraction = new StringBuffer(fraction).insert(1, "0").toString();
                                }
                                if(_in_database == false) {
                                    System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s")
                                            .toString());
                                }
                                prevTime = currTime;
                            }
                        }
                    }
                }
            }
        }

        // Measured from startTime, so the total includes a failing phase and any skipped work that
        // went before it.
        label = "total";
        currTime = (new Date()).getTime();
        delta = currTime - startTime;
        output = new StringBuffer(label).append(": ").toString();
        while (output.length() < 20)            {
            output = new StringBuffer(output).append(" ").toString();
        }
        seconds = new StringBuffer("").append(delta / 1000).toString();
        fraction = new StringBuffer(".").append(delta % 1000).toString();
        while (fraction.length() < 4)            {
            fraction = new StringBuffer(fraction).insert(1, "0").toString();
        }
        if(_in_database == false) {
            System.out.println(new StringBuffer(output).append(seconds).append(fraction).append("s").toString());
        }
        prevTime = currTime;
    }

    /**
     * Generate the database source and header units from the schema
     **/
    public boolean genTableDataCode() {
        boolean ok = true;
        Schema s = _schema;
        // Needs loadSchema to have run first; with no schema nothing is generated.
        if( s == null ) {
            return false;
        }

        _db_src = Code.gen.startDBSource();
        _db_hdr = Code.gen.startDBHeader();
        // When the generator makes no separate header unit, header output is written into the
        // source unit instead.
        OutputSupport.Unit db_hdr = _db_hdr == null ? _db_src : _db_hdr;
        // The source unit is opened with a fresh unique number from OutputSupport before any table
        // data goes into it.
        Code.gen.genCodeStart( _db_src, OutputSupport.uniqueInt() );
        ok = s.genTableDataCode( this,_connection, _db_src, db_hdr );
        // The header is closed before the source so that its content is complete when the source
        // unit is ended.
        if( _db_hdr != null ) {
            Code.gen.endDBHeader( _db_hdr );
        }
        // For Java, the schema's own source unit joins the collected query units, and the whole
        // list is handed to endDBSource; other languages get null and receive no query units
        // there.
        if( Code.generateJava == true )
        { 
            addQuery( s.getSrcUnit() );
            Code.gen.endDBSource( _db_src, _queries );
        }
        else
        {
            Code.gen.endDBSource( _db_src, null );
        }
        s = null;
        System.gc();
        return ok;
    }

    /** copy code from Units to "ul_code" table in active database **/
    public boolean saveCodeInDB() {
        boolean ok = true;
        // Holds the units gathered by addQuery; each becomes one or more ul_code rows after the
        // database units.
        Vector queries = _queries;

        try {
            PreparedStatement stmt;
            String sql = "insert into ul_code" +
                " (" +
                " code_type," +
                " code" +
                " )" +
                " values( ?, ? )";
            // One prepared insert is reused for every unit and every chunk, with its two
            // parameters reset before each execution.
            stmt = _connection.prepareStatement( sql );
            try {
                // ok is combined with &=, so a failed insert is remembered but the remaining units
                // are still attempted.
                ok &= doUL_CODEInsert( stmt, "DBC", _db_src );
                if (_db_hdr != null) {
                    ok &= doUL_CODEInsert( stmt, "DBH", _db_hdr );
                }
                int n = queries.size();
                for( int i = 0; i < n; i++ ) {
                    OutputSupport.Unit sourceUnit = (OutputSupport.Unit)queries.elementAt(i);
                    String code_type = "SQL";
                    // Header units are stored as DBH, API header units as API, and all other query
                    // units as SQL.
                    if(sourceUnit.isHeader()) code_type = "DBH";
                    else if( sourceUnit.isAPIHeader() ) code_type = "API";

                    ok &= doUL_CODEInsert( stmt, code_type, sourceUnit );
                }
                // A single commit after all inserts; its result also feeds ok.
                ok &= commitChanges();
            } finally {
                // The statement is closed whether or not an insert or the commit threw.
                stmt.close();
            }
        } catch( Exception e ) {
            // Preparing the statement or closing it can throw here; this is reported as message 1
            // and the method returns false.
            emitMessage(1, e );
            ok = false;
        }
        System.gc();
        return ok;
    }

    /** Option, package name of generated classes **/
    public boolean setPackageName( String packageName )
    {
        // An empty name counts as no package, the same as null.
        if( packageName != null && packageName.length() > 0 ) {
            Code.packageName = packageName;
        } else {
            Code.packageName = null;
        }
        return true;
    }

    /** Option, name of generated class **/
    public boolean setClassName( String className )
    {
        // Stored as given, with no check, so null or an empty string passes through to Code.
        Code.className = className;
        return true;
    }

    /** Option, use inner classes **/
    public boolean setInnerClasses( boolean bUseInnerClasses )
    {
        Code.innerClasses = bUseInnerClasses;
        return true;
    }

    /** Option, generate upper-case identifiers **/
    public boolean setUpperCaseIdentifiers( boolean bUpper )
    {
        Code.upperCaseIdentifiers = bUpper;
        return true;
    }

    /** Option, generate SQL strings **/
    public boolean setGenerateSQLStrings( boolean bGenSQLStrings )
    {
        Code.generateSQLStrings = bGenSQLStrings;
        return true;
    }

    /** Option, name of the class used for strings **/
    public boolean setStringClassName( String sStringClassName )
    {
        Code.stringClassName = sStringClassName;
        return true;
    }

    /** Option, which language to generate **/
    public boolean setTargetLanguage( String language )
    {
        // Matching ignores case, so "JAVA" selects Java; a null language throws before any check.
        language = language.toLowerCase();
        boolean ok = true;
        if( language.equals("c") || language.equals("c++") ) {
            Code.gen = new GenQuery();
            Code.generateJava = false;
        } else if( language.equals("java") ) {
            Code.gen = new com.sybase.asa.ultralite.GenJava.GenQuery();
            Code.generateJava = true;
        } else if( language.equals("xmp") || language.equals("cxmp") ) {
            Code.gen = new GenXmp();
            Code.generateJava = false;
        } else {
            // An unknown language returns false and leaves Code.gen and Code.generateJava as they
            // were.
            ok = false;
        }
        return ok;
    }

    public boolean loadSQLStatements()
    { 
        // Collects Statements from all three sources in order; its contents become _stmts at the
        // end whether or not loading succeeded.
        Vector tables = new Vector();
        boolean b = true;

        try {
            // With no publications, no table statements are made; procedures and projects may
            // still add some.
            if (_publications.size() == 0)  {
                // No publications given
            } else if ((_publications.size() == 1) && ("*".equals((String)_publications.elementAt(0)))) {
                // Read from systable
                String tablesStr = "select systable.table_name,systable.table_id,0 from systable where ( creator != 0  and creator != 4  and (    creator != 3   or    table_name not in ( select name from dbo.excludeobject )  ) )";
                // A lone "*" selects every table with the creator filter above, and the third
                // column is the constant 0, so every table gets publication id 0 in the column
                // query.
                b &= loadTablesFromQuery( tables, _connection, tablesStr );
            } else {
                // Read the tables of the named publications
                StringBuffer sb = new StringBuffer( "select systable.table_name,systable.table_id,sysarticle.publication_id from sysarticle join syspublication join systable");
                // Holds the where clause, e.g. publications sales and o'brien give " where
                // publication_name in ('sales','o''brien')".
                StringBuffer sb2 = new StringBuffer("");
                Vector v = _publications;
                int n = v.size();
                boolean first = true;
                // This branch is reached only with at least one name, so the clause is always
                // built and first becomes false.
                if( n != 0 ) {
                    sb2.append( " where ");
                    sb2.append( "publication_name" );
                    sb2.append( " in (" );
                    for( int i = 0; i < n; i++ ) {
                        String s = (String)v.elementAt(i);
                        if( i != 0 ) {
                            sb2.append( ',' );
                        }
                        sb2.append( '\'' );
                        sb2.append( escapeQuotes( s ) );
                        sb2.append( '\'' );
                    }
                    sb2.append( ')' );
                    first = false;
                }
                if(first == true) {
                    b = false;
                } else {
                    b &= loadTablesFromQuery( tables, _connection, 
                            new StringBuffer( String.valueOf( sb.toString() )).append( sb2.toString() )
                            .toString() );
                }
            }
            // Procedure statements are loaded only if table loading succeeded and procedure names
            // were given.
            if( b == true && _procedures.size() != 0 ) {
                b = loadProcedures( tables );
            }

            // Project statements are added last, filtered to the files of the listed projects.
            if (b == true && _projects.size() != 0) {
                String queryVal
                    = findWhichFilesToAnalyze( _connection, _projects );
                if (queryVal != null) {
                    loadStatement( queryVal, tables );
                } else {
                    // A null filter means no files matched or the lookup failed, which has already
                    // been reported, so loading fails.
                    b = false;
                }
            }
        } catch (Exception e) {
            // Any SQL error from the table, procedure or statement queries ends loading with
            // message 5.
            emitMessage(5, e );
            b = false;
        }

        // Copied even after a failure, so _stmts is non-null after this call and holds whatever
        // was loaded before the error.
        int n = tables.size();
        _stmts = new Statement[n];
        tables.copyInto( _stmts );
        tables = null;

        System.gc();

        return b;
    }

    /** Load the schema **/
    public boolean loadSchema()
    { 
        // Same default as in processPlans, so loadSchema can also be called on its own.
        if( Code.gen == null ) {
            Code.gen = new GenQuery();
        }

        boolean b;
        Schema s = new Schema( this );
        // Assigned before loading, so _schema is non-null even when loading fails or throws.
        _schema = s;
        try {
            b = s.loadSchema( _connection );
            if( b != false && false ) {
                s.dumpSchema();
            }
        } catch( Exception e ) {
            // Any exception while reading the schema is reported as message 6 and counts as
            // failure.
            emitMessage(6, e );
            b = false;
        }

        s = null;

        System.gc();

        return b;
    }

    /** Get plans for queries **/
    public boolean parseULPlans()
    {
        boolean b = true;
        Connection conn = _connection;
        Statement[] stmts = _stmts;
        // Null when loadSQLStatements has not run; an empty array gives true.
        if( stmts == null ) {
            return false;
        }

        for( int i = 0; i < stmts.length; i++ ) {
            // Set around each call so messages raised inside the statement carry its location,
            // then cleared so later messages do not.
            _curr_stmt = stmts[i];
            // &= keeps going after a failing statement, so every statement is parsed and all
            // errors are reported in one pass.
            b &= stmts[i].parseULPlan( conn );
            _curr_stmt = null;
        }
        System.gc();
        return b;
    }

    /** Generate the plan of each statement, then run post-initialization **/
    public boolean genULPlans()
    {
        boolean b = true;
        Statement[] stmts = _stmts;
        if( stmts == null ) {
            return false;
        }

        for( int i = 0; i < stmts.length; i++ ) {
            _curr_stmt = stmts[i];
            // Same pattern as parsing: every statement gets a plan attempt, and the result is true
            // only if all succeed.
            b &= stmts[i].genULPlan();
            _curr_stmt = null;
        }

        // Post-init callbacks run after all plans, even when some plan failed, and their results
        // are not checked.
        Vector post_init = _post_init;
        int n = post_init.size();
        for( int i = 0; i < n; i++ ) {
            PostInit pi = (PostInit)post_init.elementAt(i);
            pi.postInit();
        }

        System.gc();
        return b;
    }

    // Statement currently being processed
    Statement getStatement() { return _curr_stmt; }
    // Option value from the schema
    String    getOptionString(int option) { return _schema.getOptionString(option); }


    /** Whether custom roots are emitted **/
    public boolean getEmitCustomRoots( ) { return _custom_roots; }
    /**
     * No argument and no way to turn it off again here.
     */
    public void setEmitCustomRoots( ) { _custom_roots = true; }

    public String getProject( int project_num ) {
        Vector  projects = _projects;
        int n = projects.size();
        // Out-of-range indexes, negative or at least the number of projects, give null rather than
        // an exception.
        if( project_num < 0 ) {                                                 
            return null;                                                        
        }                                                                       
        if( project_num >= n ) {                                                
            return null;                                                        
        }                                                                       
        String p = (String)projects.elementAt( project_num );                   
        return p;                                                               
    }

    /**
     * Overloads without a location take it from the statement currently being processed, or null
     * between statements.
     */
    public void emitMessage( int msgNumber )
    {  _msg_handler.emitMessage( _curr_stmt != null ? _curr_stmt.getLocation() : null, msgNumber, null );   }

    public void emitMessage( Message.Location loc,int msgNumber )
    {  _msg_handler.emitMessage( loc, msgNumber, null );    }

    public void emitMessage( Message.Location loc,int msgNumber, String data1 )
    {  _msg_handler.emitMessage( loc, msgNumber, data1 );   }

    public void emitMessage( int msgNumber, String data1 )
    {  _msg_handler.emitMessage( _curr_stmt != null ? _curr_stmt.getLocation() : null, msgNumber, data1 );  }

    /**
     * Only the throwable's message text reaches the handler; the stack trace is dropped.
     */
    public void emitMessage( Message.Location loc,int msgNumber, Throwable e )
    {  _msg_handler.emitMessage( loc, msgNumber, e.getMessage() );   }

    public void emitMessage( int msgNumber, Throwable e )
    {  _msg_handler.emitMessage( _curr_stmt != null ? _curr_stmt.getLocation() : null, msgNumber, e.getMessage() );  }

    /** Doubles single quotes so the value can sit inside a SQL string literal **/
    private static String escapeQuotes( String s ) {
        // Doubles each single quote, e.g. o'brien becomes o''brien, so names can sit inside the
        // quoted IN lists built here.
        if( s == null ) {
            return null;
        }
        return s.replace( "'", "''" );
    }

    /**
     * Writes one unit to ul_code under codeType, as a single streamed row or, for a narrow band of
     * lengths, as several rows. It returns false after reporting message 1 if any step throws.
     */
    private boolean doUL_CODEInsert( PreparedStatement stmt, String codeType, OutputSupport.Unit srcUnit ) {
        boolean b  = true;
        try {
            OutputSupport.Unit.UnitInput input = srcUnit.makeIntoInputStream();
            int len = input.length();
            // Only lengths from 65536 to 65791 take the chunked path; every other length is
            // written as one streamed row.
            if( len >= 0x10000 && len <= 0x100ff ) {
                // Lengths in this range are inserted as 400-byte rows;
                // the remainder goes in as one stream below.
                byte buffer[] = _insertBuffer;
                // Example: len 65536 writes 163 rows of 400 bytes, leaving 336 bytes for the
                // stream below; len 65600 leaves exactly 400, because the loop stops when len is
                // no longer above 400.
                while( len > 400 ) {
                    input.read( buffer,0,400 );
                    stmt.setString( 1, codeType );
                    stmt.setBytes( 2, buffer );
                    stmt.executeUpdate();
                    len -= 400;
                }
                buffer = null;
            }
            // A zero-length unit inserts no row.
            if( len > 0 ) {
                stmt.setString( 1, codeType );
                stmt.setAsciiStream( 2, input, len );
                stmt.executeUpdate();
            }
        } catch( Exception e ) {
            emitMessage(1,e );
            b = false;
        }       
        return b;
    }

    /**
     * Commits the ul_code inserts on the shared connection; a failure is reported as message 1.
     */
    private boolean commitChanges() {
        boolean ok = true;
        try {
            _connection.commit();
        } catch( Exception e ) {
            emitMessage(1, e );
            ok = false;
        }
        return ok;
    }

    /**
     * Turns the project names into a where-clause fragment of matching file ids, e.g.
     * "ul_statement.file_id in (3,7)", or returns null after reporting the problem.
     */
    private String findWhichFilesToAnalyze( Connection conn, Vector projects ) {
        String queryVal;
        // Only the prefix for now; ids are appended after the file lookup.
        StringBuffer sb = new StringBuffer( "ul_statement.file_id in (");
        {
            StringBuffer sb2 = new StringBuffer( "select file_id from ul_file" );
            Vector v = projects;
            int n = v.size();
            boolean first = true;
            // Builds e.g. "select file_id from ul_file where project in ('a','b')" from projects a
            // and b.
            if( n != 0 ) {
                sb2.append( " where ");
                sb2.append( "project" );
                sb2.append( " in (" );
                for( int i = 0; i < n; i++ ) {
                    String s = (String)v.elementAt(i);
                    if( i != 0 ) {
                        sb2.append( ',' );
                    }
                    sb2.append( '\'' );
                    sb2.append( escapeQuotes( s ) );
                    sb2.append( '\'' );
                }
                sb2.append( ')' );
                first = false;
            }
            // first stays true only for an empty project list, which gives no query and message
            // 17.
            if(first == true) {
                sb2 = null;
                queryVal = null;
            } else {
                queryVal = sb2.toString();
            }
        }

        if (queryVal == null) {
            emitMessage(17);
            return null;
        }

        // run query
        try {
            PreparedStatement stmt = conn.prepareStatement( queryVal );
            try {
                ResultSet rs = stmt.executeQuery();
                boolean first = true;
                try {
                    // Ids are joined with commas; first tracks whether a comma is needed and,
                    // afterward, whether any row came back.
                    while (rs.next()) {
                        int id = rs.getInt( 1 );
                        if (!first) {
                            sb.append( ',' );
                        }
                        first = false;
                        sb.append( id );
                    }
                    // sb is emptied so the length check at the end returns null.
                    if (first) {
                        // this is the case that *no* matching files were found.
                        emitMessage( 17 );
                        sb.setLength( 0 );
                    } else {
                        sb.append( ')' );
                    }
                } finally {
                    rs.close();
                    rs = null;
                }
            } finally {
                stmt.close();
                stmt = null;
            }
        } catch( Exception e ) {
            // A failed file lookup is reported as message 4, and emptying sb makes the method
            // return null.
            emitMessage( 4, e );
            sb.setLength( 0 );
        }
        queryVal = null;

        // An empty buffer marks either failure case, giving null to the caller, which then fails
        // loading.
        if (sb.length() == 0) {
            return null;
        }
        return sb.toString();
    }

    /**
     * Makes one read-only cursor Statement per row of sqlQuery. Each row must give the table name,
     * the table id and the publication id, and each id must be one the schema knows, since
     * findTable's result is used at once.
     */
    private boolean loadTablesFromQuery( Vector queries, Connection conn, String sqlQuery ) throws SQLException {
        String sql;

        PreparedStatement stmt;

        stmt = conn.prepareStatement( sqlQuery );
        try {
            ResultSet rs;
            rs = stmt.executeQuery();
            try {
                int sequence = 1;
                boolean isCursor = true;
                boolean canBeForward = true;
                boolean canBeBackward = true;
                boolean canInsert = false;
                boolean canDelete = false;
                boolean canUpdate = false;
                // Holds the statement names given so far; Hashtable.contains searches values, so
                // it detects repeated names even though the keys are tables.
                Hashtable names = new Hashtable();
                // Statement numbers start at 1 and rise by one per table row.
                int i = 1;
                while (rs.next()) {
                    String tableName = rs.getString( 1 ).trim();
                    int tableID = rs.getInt( 2 );
                    Table table = _schema.findTable( tableID );
                    int articleID = rs.getInt( 3 );
                    // The table is marked used so later generation includes it.
                    table.markUsed();
                    Vector selectTable = new Vector();

                    // Selects the table's columns listed in the publication's article, or all of
                    // its columns when the article lists none, in column id order.
                    sql  = new StringBuffer( "select column_id from syscolumn where table_id = " )
                        .append( table._id).append( " and ( column_id in" )
                            .append( " (select column_id from sysarticlecol" )
                            .append( "  where publication_id = " ).append( articleID )
                            .append( "    and table_id = " ).append( table._id ).append( ")" )
                            .append( " or not exists" )
                            .append( " (select column_id from sysarticlecol" )
                            .append( "  where publication_id = " ).append( articleID )
                            .append( "    and table_id = " ).append( table._id ).append( ") )" )
                            .append( " order by column_id" ).toString();

                    PreparedStatement stmt2 = _connection.prepareStatement( sql );
                    ResultSet rs2;
                    try {   
                        rs2 = stmt2.executeQuery();
                        try {
                            while( rs2.next() ) {
                                selectTable.addElement( table.findColumn( rs2.getInt( 1 ) ) );
                            }
                        } finally {
                            rs2.close();
                            rs2 = null;
                        }
                    } finally {
                        stmt2.close();
                        stmt2 = null;
                    }
                    // Columns come in column id order, so the generated select list keeps that
                    // order.
                    Column[] selectCols = new Column[selectTable.size()];
                    selectTable.copyInto( selectCols );
                    selectTable = null;
                    Column[] curr_cols = selectCols;
                    String cols = "";
                    boolean first = true;
                    // Builds a quoted, comma-separated list, e.g. columns id and "name " give
                    // "id","name", marking each column used.
                    for( int j = 0; j < curr_cols.length; j++ ) {
                        if( first == false ) {
                            cols = new StringBuffer( String.valueOf( cols ) ).append( "," )
                                .toString();
                        }
                        first = false;
                        Column curr_col = curr_cols[j];
                        cols = new StringBuffer(String.valueOf(cols)).append(new StringBuffer("\"")
                                .append(curr_col.getOriginalName().trim()).append("\"").toString()).toString();
                        curr_col.markUsed();
                    }
                    // Key columns are marked as well, whether or not they were in the article's
                    // column list.
                    table.markUsableKeysUsed();
                    // E.g. table Orders gives select "id","name" from "Orders".
                    sql = new StringBuffer( "select " ).append( cols ).append( " from \"" )
                        .append( tableName ).append( "\"" ).toString();
                    String originalName = table.getOriginalName();
                    String statement_name;
                    // Null or empty names are kept as they are; other names go through the
                    // identifier conversion below.
                    if( originalName == null ) {
                        statement_name = originalName;
                    } else if( originalName.length() == 0 ) {
                        statement_name = originalName;
                    } else {
                        String temp = originalName;
                    
                        {
                            // Runs of characters that are not letters or digits collapse into one
                            // underscore before the next letter or digit, and trailing ones are
                            // dropped: "order-items" gives order_items, "#tmp" gives _tmp.
                            String javaIdentifier = temp;
                            if (javaIdentifier != null) {
                                int n = javaIdentifier.length();
                                boolean need_sep = false;
                                StringBuffer sb = new StringBuffer( n+10 );
                                for (int k = 0; k < n; k++) {
                                    char c = javaIdentifier.charAt(k);
                                    if (Character.isLetterOrDigit(c)) {
                                        if (need_sep) {
                                            sb.append('_');
                                            need_sep = false;
                                        }
                                        sb.append(c);
                                    } else {
                                        need_sep = true;
                                    }
                                }
                                javaIdentifier = sb.toString();
                            } else {
                                javaIdentifier = null;
                            }
                            temp = javaIdentifier;
                        }
                    
                        // Only the first character is upper-cased, so order_items becomes
                        // Order_items.
                        statement_name = new StringBuffer( String.valueOf( temp
                                .substring( 0, 1 ).toUpperCase() ) ).append(
                                        temp.substring( 1 ) ).toString();
                    }
                    String procDefn = statement_name;
                    // A taken name gets the running sequence number appended, and that counter is
                    // shared by all names: a second Order gives Order1, and a third Order then
                    // gives Order2.
                    while( names.contains( procDefn ) ) {
                        procDefn = new StringBuffer( String.valueOf( procDefn ) ).append(sequence)
                            .toString();
                        sequence++;
                    }
                    names.put( table, procDefn );

                    // Tables become cursors that can move both ways but not insert, delete or
                    // update. i fills both the statement number and the slot where loadStatement
                    // passes the file id, and 0 fills the line slot.
                    queries.addElement( new Statement( this,i,sql,procDefn, 
                                isCursor ? "Y" : "N", 
                                canBeForward ? "Y" : "N", 
                                canBeBackward ? "Y" : "N", 
                                canInsert ? "Y" : "N", 
                                canDelete ? "Y" : "N", 
                                canUpdate ? "Y" : "N",
                                i,
                                0,
                                true,
                                false ) );
                    i++;
                }
            } finally {
                rs.close();
            }
        } finally {
            stmt.close();
        }
        return true;
    }

    /**
     * Builds one cursor Statement from the definition text of each named procedure in
     * sysprocedure, naming it the way table statements are named.
     */
    private boolean loadProcedures( Vector queries ) throws SQLException {
        String sqlQuery =
        "select proc_name,proc_defn from sysprocedure where proc_name in ( ";
        int i = 0;
        // Builds e.g. "select proc_name,proc_defn from sysprocedure where proc_name in ( 'a' ,'b'
        // )" with quotes in names doubled.
        for( i = 0; i < _procedures.size(); i++)
        {
            String separator = i != 0 ? "," : "";
            sqlQuery = new StringBuffer( String.valueOf( sqlQuery ) ).append( separator ).append(
                    new StringBuffer("'").append(
                        escapeQuotes( (String)_procedures.elementAt(i) )
                        ).append("' ").toString() ).toString();
        }
        sqlQuery = new StringBuffer( String.valueOf( sqlQuery ) ).append(
                " )" ).toString();

        PreparedStatement stmt;
        stmt = _connection.prepareStatement( sqlQuery );
        try {
            ResultSet rs;
            rs = stmt.executeQuery();
            try {
                int statement_count = 1;
                int sequence = 1;
                boolean isCursor = true;
                boolean canBeForward = true;
                boolean canBeBackward = true;
                boolean canInsert = false;
                boolean canDelete = false;
                boolean canUpdate = false;
                Hashtable names = new Hashtable();
                // Rows come in whatever order the database returns, and each gets the next
                // statement_count.
                while (rs.next()) {
                    String proc_name = rs.getString( 1 ).trim();
                    String proc_defn = rs.getString( 2 ).trim();
                    String originalName = proc_name;
                    String statement_name;
                    // Same identifier conversion and first-letter upper-casing as for table names.
                    if( originalName == null ) {
                        statement_name = originalName;
                    } else if( originalName.length() == 0 ) {
                        statement_name = originalName;
                    } else {
                        String temp = originalName;
                    
                        {
                            String javaIdentifier = temp;
                            if (javaIdentifier != null) {
                                int n = javaIdentifier.length();
                                boolean need_sep = false;
                                StringBuffer sb = new StringBuffer( n+10 );
                                for (i = 0; i < n; i++) {
                                    char c = javaIdentifier.charAt(i);
                                    if (Character.isLetterOrDigit(c)) {
                                        if (need_sep) {
                                            sb.append('_');
                                            need_sep = false;
                                        }
                                        sb.append(c);
                                    } else {
                                        need_sep = true;
                                    }
                                }
                                javaIdentifier = sb.toString();
                            } else {
                                javaIdentifier = null;
                            }
                            temp = javaIdentifier;
                        }
                    
                        statement_name = new StringBuffer( String.valueOf( temp.substring( 0, 1 )
                                    .toUpperCase() ) ).append(
                                temp.substring( 1 ) ).toString();
                    }

                    String procDefn = statement_name;
                    // Same dedupe as for tables, except the map here is keyed by the name itself.
                    while( names.contains( procDefn ) ) {
                        procDefn = new StringBuffer( String.valueOf( procDefn ) ).append(sequence)
                            .toString();
                        sequence++;
                    }
                    names.put( procDefn, procDefn );

                    // The procedure definition is the statement's SQL. statement_count fills both
                    // number slots, and the two final flags are the reverse of those used for
                    // tables.
                    queries.addElement( new Statement( this,statement_count,proc_defn,procDefn, 
                                isCursor ? "Y" : "N", 
                                canBeForward ? "Y" : "N", 
                                canBeBackward ? "Y" : "N", 
                                canInsert ? "Y" : "N", 
                                canDelete ? "Y" : "N", 
                                canUpdate ? "Y" : "N",
                                statement_count,
                                0,
                                false,
                                true ) );
                    statement_count++;
                }
            } finally {
                rs.close();
            }
        } finally {
            stmt.close();
        }
        return true;
    }

    /**
     * Reads stored statements from ul_statement joined to ul_file, optionally filtered by
     * queryVal, and appends one Statement per row in statement_id order.
     */
    private void loadStatement( String queryVal, Vector queries ) throws SQLException {
        String queryModifier = "";
        String sql;
        PreparedStatement stmt;
        Connection connection = _connection;
        // An empty filter reads every stored statement; a filter such as "ul_statement.file_id in
        // (3,7)" becomes " where ul_statement.file_id in (3,7)".
        if (!queryVal.equals( "" )) {
            queryModifier = new StringBuffer(" where ").append(queryVal).toString();
        }

        // Columns are read back by position with a running index, so this select list and the
        // reads below must keep the same order.
        sql = new StringBuffer( "select statement_id,sql,ul_statement.name," )
            .append( "\"cursor\",do_forward,do_backward,do_insert,do_delete,do_update," )
            .append( "ul_statement.file_id,line," )
            .append( "ifnull(ul_file.filename,1,0) from " )
            .append( "ul_statement key join ul_file " )
            .append( queryModifier )
            .append( " order by statement_id" ).toString();

        stmt = connection.prepareStatement( sql );
        try {
            ResultSet rs;
            rs = stmt.executeQuery();
            try {
                while (rs.next()) {
                    int i = 1;
                    int statement_id = rs.getInt( i++ );
                    String sql_stmt = rs.getString( i++ );
                    String name = rs.getString( i++ );
                    String cursor = rs.getString( i++ );
                    String do_forward = rs.getString( i++ );
                    String do_backward = rs.getString( i++ );
                    String do_insert = rs.getString( i++ );
                    String do_delete = rs.getString( i++ );
                    String do_update = rs.getString( i++ );
                    int file_id = rs.getInt( i++ );
                    int line = rs.getInt( i++ );
                    // The last column is the ifnull expression over ul_file.filename, read as a
                    // boolean and passed as the statement's final flag.
                    boolean dll = rs.getBoolean( i++ );

                    String orig_name = name;
                    // For Java, the name passed to the constructor gets the class name, statement
                    // id and file id, e.g. q with class Db, id 5 and file 2 gives q_Db_5_2.
                    if( Code.generateJava == true) {
                        name = new StringBuffer(String.valueOf(name))
                                    .append("_" + Code.className + "_")
                                    .append(statement_id)
                                    .append("_").append(file_id).toString();
                        // For Java, any cursor is forced to allow both forward and backward
                        // movement, whatever was stored.
                        if( cursor.equals("Y") ) {
                            do_forward = "Y";
                            do_backward = "Y";
                        }
                    }

                    // create plan entry
                    if( line == 0 ) {
                        line = -statement_id;
                    }
                    int statement_count = statement_id;
                    Statement statement = new Statement( this,
                                            statement_count,sql_stmt,name,cursor,
                                            do_forward, do_backward,
                                            do_insert, do_delete, do_update,
                                            file_id, line, false, dll );
                    // The Java name is rebuilt from the stored name, not from the suffixed one
                    // above.
                    if( Code.generateJava == true) {
                        String u = orig_name;
                        String temp;
                        StringBuffer sb = new StringBuffer();
                        int n = u.length();
                        for( int i2=0; i2<n; i2++ )
                        {
                            char c = u.charAt(i2);
                            // Characters that are not valid in Java identifiers become
                            // underscores, and a leading digit gets an underscore in front, so
                            // "2nd query" gives _2nd_query.
                            if( Character.isJavaLetterOrDigit(c) == false )
                            { c = '_'; }
                            else if( i2 == 0 && Character.isDigit(c) )
                            { sb.append('_'); }
                            sb.append(c);
                        }
                        temp = sb.toString();

                        // Upper-cases every character and puts an underscore before an upper-case
                        // letter that follows a lower one, unless an underscore is already there:
                        // myQuery gives MY_QUERY, and my_Query gives MY_QUERY without doubling.
                        if( Code.upperCaseIdentifiers == true )
                        {
                            char oldChar = 0;
                            sb = new StringBuffer();
                            n = temp.length();
                            boolean wasUpper = false;
                            for( int i2=0; i2<n; i2++ )
                            {
                                char c = temp.charAt(i2);
                                if( Character.isUpperCase(c) == false )
                                {
                                    sb.append(Character.toUpperCase(c));
                                    wasUpper = false;
                                }
                                else
                                {
                                    if( i2 > 0 && wasUpper == false ) {
                                        if( oldChar != '_' ) {
                                            sb.append('_');
                                        }
                                    }
                                    sb.append(c);
                                    wasUpper = true;
                                }
                                oldChar = c;
                            }
                            temp = sb.toString();
                        }
                        name = temp;

                        // Only the first clash with an earlier statement's Java name is handled:
                        // the id and file id are appended once, e.g. _5_2, and the new name is not
                        // checked again.
                        for( int i2=0; i2<queries.size(); i2++ )
                        {
                            Statement s2 = (Statement)queries.elementAt(i2);
                            if( s2.getJavaName(false).equals(name) ) {
                                name = new StringBuffer(String.valueOf(name)).append(
                                        "_").append(statement_id).append(
                                                "_").append(file_id).toString();
                                break;
                            }
                        }

                        statement.setJavaName( name );
                    }
                    // Host variables are read from the database only for statements whose
                    // generateAPI is not true.
                    if( statement.generateAPI() != true ) {
                        statement.loadHostVars( connection );
                    }
                    // Appended after all earlier table and procedure statements, which the
                    // Java-name clash check above also scans.
                    queries.addElement( statement );                        
                }

            } finally {
                rs.close();
            }
        } finally {
            stmt.close();
        }
    }

}
