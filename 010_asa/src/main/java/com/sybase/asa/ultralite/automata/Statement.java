package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.Message;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.SyntaxException;
import com.sybase.asa.ultralite.schema.DomainDefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

// Statement holds all the information about a statement, the automata,
// SQL text, name, etc.
//
// The usage pattern for this class is:
//      create
//      loadHostVars
//      parseULPlan
//      genULPlan
public class Statement
{
        // Instance Data
    int _id;                            // statement ID
    private int _cursor_id;             // The cursor's internal id
    String _sql;                        // SQL for statement
    Object _automata;                   // parsed plan for Statement
    String _name;                       // name of statement
    String _originalName;               // original name before name-mangling
    String _javaName;                   // name java will use to refer to it
    private int _flag;                  // cursor-type flags 
    private HostVar _from_db_list[] = new HostVar[0]; // host vars to read
    private HostVar _to_db_list[] = new HostVar[0];   // host vars to write
    private boolean _host_vars_loaded = false;// True once the host variables are known
    Analyzer _session;
    Message.Location _location;         // where the statement is declared
    String[] _column_names_out;         // output column names
    String[] _table_names_out;          // output table names
    
    /*
     * Read the types of the input and result-set host variables
     * of this statement from the ul_variable table.
     */
    void loadHostVars( Connection ulconn )
    throws SQLException
    {
        // The order by sequence keeps each list in declaration order, so getNthHostVar(output, i)
        // matches position i in the statement.
        String query = new StringBuffer() 
            .append("select domain_id, domain_length, output, nulls, type_name, type_length from ul_variable where statement_id = ")
            .append(_id)
            .append(" and file_id = ")
            .append(_location.getFile())
            .append(" order by sequence")
            .toString();
        PreparedStatement stmt = ulconn.prepareStatement( query );
        try
        {
            ResultSet rs = stmt.executeQuery();
            try
            {
                Vector from_db_tmp = new Vector();
                Vector to_db_tmp = new Vector();
                
                while( rs.next() )
                {
                    // get the return values
                    // domain_id, domain_length, output, nulls, type_name, type_length
                    int domain = rs.getInt(1);
                    int length = rs.getInt(2);
                    String is_output = rs.getString(3);
                    String is_nullable = rs.getString(4);
                    String type_name = rs.getString(5);
                    int type_length = rs.getInt(6);

                    if( Code.generateJava )
                    {
                        // Java always allows nulls
                        is_nullable = "Y";
                    }
                    HostVar var = new HostVar( domain, length, is_output, is_nullable, type_name, type_length, null );
                    // Bit 1 of the HostVar flag puts "Y" output rows in the from-database list;
                    // anything else goes to the to-database list.
                    if( var.isOutputVar() )
                        from_db_tmp.addElement( var );
                    else
                        to_db_tmp.addElement( var );
                }
                
                // convert host variable "outbound from database" Vector to array
                HostVar[] from_db = new HostVar[from_db_tmp.size()];
                from_db_tmp.copyInto( from_db );
                // The lists are replaced only after every row has been read. An SQLException
                // leaves the previous lists and _host_vars_loaded unchanged.
                _from_db_list = from_db;
                
                // convert host variable "inbound to database" Vector to array
                HostVar[] to_db = new HostVar[to_db_tmp.size()];
                to_db_tmp.copyInto( to_db );
                _to_db_list = to_db;
                
                if( Code.generateJava && _from_db_list.length > 0 )
                {
                	// can be used to hold the database metadata for this statement after it has been executed once
                	_column_names_out = new String[_from_db_list.length];
                	_table_names_out  = new String[_from_db_list.length];
                }
            }
            finally
            {
                // close the result set
                rs.close();
            }
        }
        finally
        {
            // close the statement
            stmt.close();
        }
        
        // This is reached only after both closes succeed, so a failed load leaves the flag false
        // and parseULPlan will derive the vars from the plan.
        _host_vars_loaded = true;
    }
    
    // get the host variables, either sink or output
    public HostVar[] getHostVars( boolean output )
    {
        return output ? _from_db_list : _to_db_list;
    }
    
    // return true if there are any host vars to read-from-database
    public boolean hasOutputVars()
    {
        HostVar[] rc = getHostVars( true );
        if( rc != null && rc.length > 0 )
            return true;
        return false;
    }

    /**
     * Make the host-variable arguments that are appended
     * to the call to ulplan().
     */
    private String makeULPlanArgs()
    {
        HostVar[] input_vars, output_vars;
        int num_input_vars, num_output_vars;
        input_vars = getHostVars(false);
        num_input_vars = input_vars != null ? input_vars.length : 0;
        output_vars = getHostVars(true);
        num_output_vars = output_vars != null ? output_vars.length : 0;
        
        if( num_input_vars == 0 && num_output_vars == 0 )
            return "";

        // The leading comma is there because these args follow the quoted SQL inside the ulplan(
        // ... ) call.
        StringBuffer sb = new StringBuffer( "," );
        
        // output the number of input params, and then each
        // one in integer ("length<<16 | domain_id" form, 0x8000 if nullable)
        sb.append( num_input_vars );
        input_vars = getHostVars(false);
        for( int i = 0, l = input_vars.length; i < l; i++ )
        {
            sb.append( ',' );
            
            HostVar hv = input_vars[i];
            DomainUse du = hv.getInputDomainUse();
            boolean nullable = hv.isNullable();
            int domain = du.getDomainId();
            int length = du.getLength();            // bound at 0x7FFF
            // Capping at 32767 keeps length << 16 at most 2147418112, so the packed int stays
            // positive.
            if( length > 32767 )
                length = 32767;
            // Each var is packed as (length << 16) | domain, plus 0x8000 when nullable; e.g.
            // domain 7, length 20, nullable gives 1310720 + 7 + 32768 = 1343495. The domain must
            // fit below 0x8000 or it runs into the nullable bit.
            int int_domain = (length << 16) | domain;
            if( nullable ) int_domain |= 0x8000;
            sb.append( Integer.toString(int_domain, 10) );        // output domain as a decimal-coded int
        }

        // Only the input count is written; every value after the input ones describes an output
        // var, in list order.
        output_vars = getHostVars(true);
        for( int i = 0, l = output_vars.length; i < l; i++ )
        {
            sb.append( ',' );
            
            HostVar hv = output_vars[i];
            DomainUse du = hv.getInputDomainUse();
            boolean nullable = hv.isNullable();
            int domain = du.getDomainId();
            int length = du.getLength();            // bound at 0x7FFF
            if( length > 32767 )
                length = 32767;
            int int_domain = (length << 16) | domain;
            if( nullable ) int_domain |= 0x8000;
            sb.append( Integer.toString(int_domain, 10) );        // output domain as a decimal-coded int
        }

        return sb.toString();
    }

    // Once loadHostVars has been called, call this method to try to get the 
    // database to return a new parse-tree for this SQL query.
    public boolean parseULPlan( Connection ulconnection )
    {
        Analyzer session = _session;    // error collector
        boolean rc = true;              // assume all-OK for now
        if( false )
            System.out.println( "DBG SQL: " + _sql );

        // double any ', and surround with single quotes to quote it in SQL
        String sql_text = _sql;
        StringBuffer sb = new StringBuffer( sql_text.length()+10 );
        sb.append( '\'' );              // opening quote
        // Doubling each quote lets the SQL sit inside a string literal; e.g. it's becomes 'it''s'.
        for( int i = 0, l = sql_text.length(); i < l; i++ )
        {
            char ch = sql_text.charAt( i );
            if( ch == '\'' )
                sb.append( ch );
            sb.append( ch );
        }
        sb.append( '\'' );              // closing quote
        
        sql_text = sb.toString();

        // first, get a query to execute in order to get the ultralite
        // plan, using 'ulplan'!
        //
        String query = new StringBuffer()
            .append("select ulplan(")
            .append(sql_text)
            .append(makeULPlanArgs())
            .append(")")
            .toString();
        
        if( false )
            System.out.println( "DBG ulplan SQL: " + query );
        
        // perform the parse
        try
        {
            PreparedStatement stmt = ulconnection.prepareStatement( query );
            try
            {
                ResultSet rs;
                
                rs = stmt.executeQuery();
                try
                {
                    // the result holds the plan produced by the parse
                    if( !rs.next() )
                    {
                        // No row from ulplan means no plan; the caller gets false and _automata
                        // keeps whatever it held before.
                        session.emitMessage( _location, 10 );
                        return false;
                    } else
                    {
                        InputStream is = rs.getAsciiStream( 1 );
                        rc &= doParseFromStream( is );
                    }
                }
                finally
                {
                    // close the result set
                    rs.close();
                }
            }
            finally
            {
                // close the statement
                stmt.close();
            }
        }
        catch( SQLException e )
        {
            session.emitMessage( _location, 16, e );
            rc = false;
        }
        
        // if the host var types weren't known before, take them from
        // the parsed plan and run the parse again
        if( !_host_vars_loaded && loadHostVarsFromExprHost() )
        {
        	// loadHostVarsFromExprHost has already set _host_vars_loaded, so this nested call
        	// re-parses at most once. Its result is not folded into rc. In Java mode the host vars
        	// taken from the plan are kept without a second parse.
        	if( !Code.generateJava )
        		parseULPlan( ulconnection );
        }
        
        if( rc )
        {
            // reports a message if no cursor was produced
            getCursor();
        }

        return rc;
    }
    
    // once we've done a ulplan, call this to generate the 
    // ultradata wrappers, and the consume & free the automata
    public boolean genULPlan()
    {
        boolean rc = false;
        Cursor cursor = getCursor();
        if( cursor != null )
        {
            if( Code.generateJava )
            {
                StringBuffer sb = new StringBuffer();
                // For example, a name of q1 gives the cursor name _q1_ultralite in Java mode.
                sb.append( '_' ).append( _name ).append( "_ultralite" );
                cursor.setName( sb.toString() );
            } else
            {
                cursor.setName( _name );
            }
            cursor.setStatement( this );
            cursor.gen();
            
            if( false )
                cursor.dump();
        
            // then release the parsed plan
            _automata = null;
            
            // With _automata cleared, a later getCursor returns null and emits message 22, so
            // calling genULPlan twice yields false the second time.
            rc = true;
        }
        return rc;
    }

    public Expr getDefaultExpr(Connection conn) {
        // This runs the full ulplan parse again on every call, replacing _automata.
        if (!parseULPlan(conn)) {
            return null;
        }
        
        Cursor crsr = getCursor();
        
        if (crsr == null)
            return null;
        return crsr.getDefaultExpr();
    }

    public Message.Location getLocation()
    {
        return _location;
    }

    public int getCursorId()
    {
        return _cursor_id;
    }

    public int getSegmentId()
    {
        // Return -1 for table-mode.  Otherwise, compute an
        // integer from the file and statement ids.
        if( generateTableAPI() )
            return -1;
        // For example, file 2 and id 5 give 517. Values stay distinct per (file, id) only while id
        // is below 256.
        return 256 * _location.getFile() + _id;
    }

    public HostVar getNthHostVar( boolean output, int i )
    {
        return (getHostVars( output))[i];
    }
    
    public void dump( OutputSupport.Unit u, Vector printed )
    {
        // The printed list stops a statement reached twice from being dumped again.
        if( printed.contains( this ) )  return;
        printed.addElement( this );
        
        u.outObj(this);  u.outNL();
        u.pushDepth();
        u.outLine( new StringBuffer()   .append("_id[").append(_id).append("]")   .toString() );
        u.outLine( new StringBuffer()   .append("_sql[").append(_sql).append("]")   .toString() );
        u.outLine( new StringBuffer()   .append("_name[").append(_name).append("]")   .toString() );
        u.popDepth();
    }
    
    public void dump()
    {
        OutputSupport.Unit u;
        u = Code.gen.startSource( new StringBuffer()
                .append("statement").append(_id)
                .toString() );
        dump( u, new Vector() );
        Code.gen.endSource( u );
    }

    // common setup for the public constructors
    private Statement()
    {
        // grab a uniquified-integer for this cursor
        _cursor_id = OutputSupport.uniqueInt();
    }

    public static class HostVar {
        private int _flag;
        private String _type_name;
        private String _name;    // our naming for this argument
        private DomainUse _input_use;
        private DomainUse _output_use;

        /** 
         * Domain id mapping applied to host variables when
         * Java is not being generated.
         */
        public static final int[] domainMapTable = {
             0,  1,  2,  7,  4,  5,  6,  7,
             7,  7,  7, 11, 11, 17, 14,  0,
             0,  0,  0, 19, 20, 21, 22, 23,
            24,  0,  0,  7, 11,  0,  0,  0
        };
        
        HostVar( int domain, int input_length, String is_output, String is_nullable, 
        			String type_name, int output_length, String name )
        {
            // flags
            int flag = 0;
            // Flag bit 1 means output and bit 2 means nullable. Only "Y", in any case, sets a bit,
            // and both strings must be non-null.
            if( is_output.equalsIgnoreCase("Y") )        flag |= 1;
            if( is_nullable.equalsIgnoreCase("Y") )      flag |= 2;
            _flag = flag;
            
            // type name
            if( type_name != null )
            {
                // replace each run of other characters before a letter or digit with '_'
                StringBuffer sb = null;
                char ch;
                boolean skipped = false;
                sb = new StringBuffer( type_name.length() + 10 );
                // Same mangling as statement names; e.g. "C++ int" becomes "C_int". A null
                // type_name stays null.
                for( int i = 0, l = type_name.length(); i < l; i++ )
                {
                    ch = type_name.charAt( i );
                    if( Character.isLetterOrDigit( ch ) )
                    {
                        if( skipped )
                        {
                            skipped = false;
                            sb.append('_');
                        }
                        sb.append( ch );
                    } else
                    {
                        skipped = true;
                    }
                }
                type_name = sb.toString();
            }
            _type_name = type_name;
            
            // uses
            _input_use = new DomainUse( domain, input_length, true, false );
            _output_use = new DomainUse( domain, output_length, true, false );

            // var-name
            _name = name;
        }
        
        HostVar( DomainUse exprHostUse, String is_output, String is_nullable )
        {
            // flags
            int flag = 0;
            if( is_output.equalsIgnoreCase("Y") )        flag |= 1;
            if( is_nullable.equalsIgnoreCase("Y") )      flag |= 2;
            _flag = flag;
            
            _type_name = "";
            // uses
            _input_use = exprHostUse;
            // Both uses share this one DomainUse object, and _name stays null.
            _output_use = exprHostUse;
        }
        
        boolean isOutputVar()
        {
            return ((_flag & 1) != 0);
        }
        
        boolean isNullable()
        {
            return ((_flag & 2) != 0);
        }
        
        public String getTypeName()
        {
            return _type_name;
        }
        
        public String getName()
        {
            return _name;
        }
        
        public DomainUse getInputDomainUse()
        {
            return _input_use;
        }
        
        public DomainUse getOutputDomainUse()
        {
            return _output_use;
        }
    }

    
    // If you cannot determine the host-types in advance of
    // being able to call ULPlan, then call this. Call it before
    // you then call the ULPlan...
    private boolean loadHostVarsFromExprHost()
    {
        boolean rc = false;
        // Call only after a parse that produced a Cursor; crsr is used with no null check.
        Cursor crsr = getCursor();
        int i;
        
        // Extract the list of output variables.
        Expr resExprs[] = crsr.getFROMDB();
        Vector vec = new Vector();
        for( i = 0; i < resExprs.length; i++ )
        {
            // Output var i is paired with request expression i, so getFROMDB() and the query's
            // request list must line up by position.
            Expr reqExpr = crsr.getQuery().getReqExpr(i);
            ExprHostOutput res = (ExprHostOutput) resExprs[i];
            DomainUse domUse = reqExpr.getDomain();
            int domId, length;
            boolean isNull;
            String type;
            String name;
            
            domId = domUse.getDomainId();
            // The map table has 32 entries, so a domain id must be below 32 here.
            if (!Code.generateJava)
                domId = HostVar.domainMapTable[domId];
            
            if (Code.generateJava)
                length = domUse.getLengthAndScale();
            else
            {
                // Embedded SQL expects extra room for some types
                switch (domUse.getDomainId())
                {
                case 3:
                case 27:
                    length = domUse.getLength() + 3;
                    break;
                    
                case 7:
                case 8:
                case 9:
                case 10:
                    length = domUse.getLength() + 1;
                    break;
                    
                default:
                    length = domUse.getLength();
                    break;
                }
            }
            
            isNull = res.isNullable();
            type = DomainDefs._domainNames[domId];
            if( type.equals("CHAR") )
                type = "TCHAR";
            
            name = res.getName();
            
            // manually construct a HostVar and let the normal code-
            // generation handle it...
            if (Code.generateJava)
                isNull = true;
            HostVar var = new HostVar( domId, length, "Y", isNull ? "Y" : "N", type, length, name );
            vec.addElement( var );
            rc = true;
        }
        
        // convert host variable "outbound from database" Vector to array
        HostVar[] from_db = new HostVar[vec.size()];
        vec.copyInto( from_db );
        _from_db_list = from_db;
        

        // Extract the list of input variables.
        Expr hostExprs[] = crsr.getHostExprs();
        vec = new Vector();
        for( i = 0; i < hostExprs.length; i++ )
        {
            ExprHostInput res = (ExprHostInput) hostExprs[i];
            DomainUse domUse = res.getDomain();
            boolean isNull;
            String type;
            String name;
            int domId, length;
            
            domId = domUse.getDomainId();
            if (!Code.generateJava)
                domId = HostVar.domainMapTable[domId];
            
            if (Code.generateJava)
                length = domUse.getLengthAndScale();
            else
            {
                // Embedded SQL expects extra room for some types
                switch (domUse.getDomainId())
                {
                case 3:
                case 27:
                    length = domUse.getLength() + 3;
                    break;
                    
                case 7:
                case 8:
                case 9:
                case 10:
                    length = domUse.getLength() + 1;
                    break;
                    
                default:
                    length = domUse.getLength();
                    break;
                }
            }
            
            isNull = res.isNullable();
            type = DomainDefs._domainNames[domId];
            if( type.equals("CHAR") )
                type = "TCHAR";
            
            name = res.getName();
            // manually construct a HostVar and let the normal code-
            // generation handle it...
            
            HostVar var = new HostVar( domId, length, "N", isNull ? "Y" : "N", type, length, name );
            vec.addElement( var );
            rc = true;
        }
        
        // convert host variable "inbound to database" Vector to array
        HostVar[] to_db = new HostVar[vec.size()];
        vec.copyInto( to_db );
        _to_db_list = to_db;
        
        if( Code.generateJava && _from_db_list.length > 0 )
        {
        	// can be used to hold the database metadata for this statement after it has been executed once
        	_column_names_out = new String[_from_db_list.length];
        	_table_names_out  = new String[_from_db_list.length];
        }
        
        // Setting this stops parseULPlan from rebuilding the host vars again on the nested parse.
        _host_vars_loaded = true;
        
        // If there are no host variables at all, set to top-level
        // execute only
        if( crsr.getFROMDB().length == 0 && crsr.getTODB().length == 0 )
        {
            // This clears dynamic, fetch, insert, delete and update (0x3f) but keeps the table-API
            // and API bits (0x80, 0x100).
            _flag &= ~0x003f;
            _flag |= 0x0040;
        }
        
        return rc;
    }

    private boolean doParseFromStream( InputStream is )
    {
        Analyzer session = _session;
        Throwable exception = null;
        boolean rc = false;
        String pkg_name = "com.sybase.asa.ultralite.automata";
        Parser parser;
        Reader reader, reader2;
        
        // read the plan text from the result stream
        reader2 = reader = new BufferedReader( new InputStreamReader( is ));

        if( false )
        {
                final class HookReader extends Reader
                {
                    Reader _r;
                    HookReader( Statement stmt, Reader r ) { _r = r; }
                    public int read(char[] buf, int offs, int len) throws IOException
                    {
                        int rc = _r.read( buf, offs, len );
                        if( rc >= 0 )
                        {
                            int rl = rc;
                            while( rl != 0 )
                            {
                                System.out.print( buf[offs] );
                                rl--;
                                offs++;
                            }
                        }
                        return rc;
                    }
                    public void close() throws IOException
                    {
                        System.out.println( "\n" );
                        _r.close();
                    }
                }
                reader2 = new HookReader( this, reader );
        }
        
        // parse the plan
        parser = new Parser( reader2, pkg_name, null, _session );
        try
        {
            _automata = parser.read().obj;
            rc = true;
        }
        catch( IOException e )
        {
            exception = e;
            session.emitMessage( _location, 8, e  );
            rc = false;
        }
        catch( SyntaxException e )
        {
            // Inside the database only message 9 is reported; the exception is cleared, so rc
            // alone signals the failure.
            if( Analyzer._in_database )
            {
                session.emitMessage( _location, 9 );
                rc = false;
                exception = null;
            } else
            {
                rc = false;
                System.out.println( e );
                // strip off reflection wrapping, if present
                Throwable t = e.getWrappedException();
                // Reflective construction wraps the real cause, so the target exception is printed
                // instead of the wrapper.
                if( t instanceof java.lang.reflect.InvocationTargetException )
                {
                    InvocationTargetException ite = (java.lang.reflect.InvocationTargetException) t;
                    System.out.println( ite.getTargetException() );
                } else
                {
                    System.out.println( t );
                }
                exception = e;
                parser.dumpCurrentLine();
            }
        }
        finally
        {
            // close the reader
            try
            {
                // The reader is closed even after a parse error. A close failure turns an
                // otherwise good parse into false.
                reader.close();
            }
            catch( IOException e ) 
            {
                exception = e;
                session.emitMessage( _location, 8, e  );
                rc = false;
            }
        }
        
        // let anyone calling us also know of this 
        if( exception != null )
            rc = false;
        
        return rc;
    }
    
    // Get the (complex, wrapped) Simple Execute from this directive
    public Exec getSimpleExecute()
    {
        Statement st = this;
        Cursor c = st.getCursor();
        if( c == null )
            return null;
        return c.getSimpleExecute();
    }

    // Build correct name for this
    public String getJavaName( boolean fullname )
    {
        StringBuffer sb = new StringBuffer();
        
        // The fallback to _originalName is stored, so later calls reuse it even if _originalName
        // changes.
        if( _javaName == null || _javaName.length() == 0 )
            _javaName = _originalName;
        
        // For example, class Q and Java name s1 give "Q.s1". Without a class name, or with
        // fullname false, only "s1" is returned.
        if( fullname && Code.stringClassName != null )
        {
            sb.append( Code.stringClassName );
            sb.append( '.' );
        }
        sb.append( _javaName );
        
        return sb.toString();
    }
    
    // Set the Java Name of this statement
    public void setJavaName( String s )
    {
        _javaName = s;
    }
    
    /**
     * Get the original SQL being used by this statement.
     */
    public String getSql()
    {
        return _sql;
    }        

    public boolean generateTableAPI()
    {
        return ((_flag & 0x0080) == 0) ? false : true;
    }

    public boolean generateAPI()
    {
        return ((_flag & 0x0100) == 0) ? false : true;
    }

    // True if the statement has host vars to read-from-database.
    public boolean javaResultSetProduced()
    {
        return _from_db_list.length > 0;
    }
    
    public boolean needsFetch()
    {
        // bits 1 and 2 are forward and backward fetch -- so check for
        // any bit AND-ed with mask 0x6 (110b)
        return (_flag & 0x0006) == 0 ? false : true;
    }
    
    public boolean needsInsert()
    {
        // bit 3
        return (_flag & 0x0008) == 0 ? false : true;
    }
    
    public boolean needsUpdate()
    {
        // bit 5
        return ((_flag & 0x0020) == 0 ? false : true);
    }
    
    public boolean needsDelete()
    {
        // bit 4
        return (_flag & 0x0010) == 0 ? false : true;
    }
    
    public boolean needsExecute()
    {
        // bit 6
        return (_flag & 0x0040) == 0 ? false : true;
    }
    
    // bit 1: forward fetch
    boolean doesForwardFetch()
    {
        return ((_flag & 0x0002) != 0) ? true : false;
    }

    // bit 2: backward fetch
    boolean doesBackwardFetch()
    {
        return ((_flag & 0x0004) != 0) ? true : false;
    }
    
    public String getName()
    {
        return _name;
    }

    // the parsed plan as a Cursor, or null (with a message) if it isn't one
    private Cursor getCursor()
    {
        Cursor c = null;
        // Every call that finds no Cursor emits message 22 again, including calls made just to
        // check.
        if( _automata != null && _automata instanceof Cursor )
            c = (Cursor) _automata;
        else
        {
            _session.emitMessage( _location, 22 );
        }
        return c;
    }

    public String getOriginalName()
    {
        return _originalName;
    }
    
    public String getTableNameOut( int idx )
    {
    	// These arrays exist only in Java mode with output vars; otherwise, or for an index past
    	// the end, null is returned.
    	if( _table_names_out != null && idx < _table_names_out.length )
    		return _table_names_out[idx];
    	else
    		return null;
    }
    
    public String getColumnNameOut( int idx )
    {
    	if( _column_names_out != null && idx < _column_names_out.length )
    		return _column_names_out[idx];
    	else
    		return null;
    }

    public Analyzer getSession()
    {
        return _session;
    }

    public boolean calledFromESQL()
    {
        // True only when neither the table-API (0x80) nor the API (0x100) bit is set.
        return (_flag & 0x0180) == 0 ? true : false;
    }

    public Statement( Analyzer session,
            int id, String SQLtext, String _name, 
            String dynamic, String fetch_N, String fetch_P, String insert, String delete,
            String update, int file_id, int file_pos,
            boolean inTABLEAPI, boolean inAPI )
    {
        this();

        // build the cursor-type flags from the Y/N options
        int _bit = 0;
        if( dynamic.equalsIgnoreCase("Y") ) _bit |= 0x0001;
        if( fetch_N.equalsIgnoreCase("Y") ) _bit |= 0x0002;
        if( fetch_P.equalsIgnoreCase("Y") ) _bit |= 0x0004;
        if( insert.equalsIgnoreCase("Y") ) _bit |= 0x0008;
        if( delete.equalsIgnoreCase("Y") ) _bit |= 0x0010;
        if( update.equalsIgnoreCase("Y") ) _bit |= 0x0020;
        if( inTABLEAPI )
        	_bit |= 0x0080;
        if( inAPI )
        	_bit |= 0x0100;
        // A dynamic cursor always ends up with a fetch direction, so it never drops to
        // execute-only. For example, dynamic=Y alone gives 0x3. All N gives 0x40, and inTABLEAPI
        // alone gives 0xC0.
        if( (_bit & 0x0001) != 0 )
        {
            // if dynamic with no fetch direction, default to forward fetch
            if( (_bit & (0x0002|0x0004)) == 0 )
                _bit |= 0x0002;
        }
        
        // default for no-record situations -- make this a "just execute" type
        if( (_bit & ~(0x0001|0x0080|0x0100)) == 0 )
            _bit |= 0x0040;

        //
        this._id = id;
        _sql = SQLtext;
        _originalName = _name;
        // Each run of non-alphanumerics before a letter or digit becomes one '_', and leading or
        // trailing runs are dropped; e.g. "-my stmt.1-" becomes "my_stmt_1". A name made only of
        // symbols becomes "".
        if( _originalName != null )
        {
            int l = _originalName.length();
            StringBuffer sb = new StringBuffer(l+10);
            boolean skipped = false;
            char ch;
            for( int i = 0; i < l; i++ )
            {
                ch = _originalName.charAt( i );
                if( Character.isLetterOrDigit( ch ) )
                {
                    if( skipped )
                    {
                        skipped = false;
                        sb.append( '_' );
                    }
                    sb.append( ch );
                }
                else
                {
                    skipped = true;
                }
            }
            _name = sb.toString();
        }
        // The parameter shadows the field. The mangled name was stored in the parameter, and this
        // copies it to the field.
        this._name = _name;
        _flag = _bit;
        _session = session;
        _location = new Message.Location( file_id, file_pos );
        
    }

    // Query-Mode statement
    //
    public Statement( Analyzer session, String SQLtext, String column_name )
    {
        this();
        StringBuffer sb = new StringBuffer();
        sb.append( "select ( if( " );
        sb.append( SQLtext );
        sb.append( " )then( 1 )else( 0 )endif ) from " );
        sb.append( column_name );
        // For example, SQLtext a > 0 and column T give "select ( if( a > 0 )then( 1 )else( 0
        // )endif ) from T".
        _sql = sb.toString();
        _originalName = column_name;
        _name = column_name;
        if( _originalName != null )
        {
            int l = _originalName.length();
            sb = new StringBuffer( l+10 );
            boolean skipped = false;
            char ch;
            for( int i = 0; i < l; i++ )
            {
                ch = _originalName.charAt( i );
                if( Character.isLetterOrDigit( ch ) )
                {
                    if( skipped )
                    {
                        skipped = false;
                        sb.append( '_' );
                    }
                    sb.append( ch );
                }
                else
                {
                    skipped = true;
                }
            }
            _name = sb.toString();
        }
        
        // 0x3 is dynamic plus forward fetch, so this statement is fetched, not execute-only.
        _flag = 0x0003;
        
        _session = session;

        // no input host vars, one output
        _to_db_list = new HostVar[0];
        HostVar[] v = new HostVar[1];
        // There is a single non-nullable output of domain 1 with an empty type name.
        // _host_vars_loaded is true, so parseULPlan keeps this var.
        v[0] = new HostVar( 1, 0, "Y", "N", "", 0, null );
        _from_db_list = v;
        _host_vars_loaded = true;
    }

    // Table-Mode statement
    //
    public Statement( Analyzer session, String SQLtext, String column_name, DomainUse du )
    {
        this();
        StringBuffer sb = new StringBuffer();
        sb.append( "select ( " );
        sb.append( SQLtext );
        sb.append( " ) from " );
        sb.append( column_name );
        // For example, SQLtext a + 1 and column T give "select ( a + 1 ) from T".
        _sql = sb.toString();
        _originalName = column_name;
        _name = column_name;
        if( _originalName != null )
        {
            int l = _originalName.length();
            sb = new StringBuffer( l+10 );
            boolean skipped = false;
            char ch;
            for( int i = 0; i < l; i++ )
            {
                ch = _originalName.charAt( i );
                if( Character.isLetterOrDigit( ch ) )
                {
                    if( skipped )
                    {
                        skipped = false;
                        sb.append( '_' );
                    }
                    sb.append( ch );
                }
                else
                {
                    skipped = true;
                }
            }
            _name = sb.toString();
        }
        
        _flag = 0x0003;
        
        _session = session;

        // no input host vars, one output
        _to_db_list = new HostVar[0];
        HostVar[] v = new HostVar[1];
        // The output var takes its domain and lengths directly from du rather than from
        // ul_variable.
        v[0] = new HostVar( du, "Y", "N" );
        _from_db_list = v;
        _host_vars_loaded = true;
    }
} // class
