package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.OutputSupport.Unit;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Domain;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Date;

/**
   constants for the generator
   */
public class Gen
{
    //__________________________________________ class Gen
    // well-known names and identifiers
    // NO trailing space in names
    public static final String RET_VOID =		"ul_ret_void";
    public static final String BOOL =			"ul_bool";
    public static final String FALSE =			"ul_false";
    public static final String TRUE =			"ul_true";
    public static final String CURSOR_NAME =		"c";
    /**
     * With CURSOR_NAME "c" these give "*c", "(*c)" and "c->".
     */
    public static final String CURSOR_DEF =		"*"+CURSOR_NAME;
    public static final String CURSOR_LVAL =		"("+CURSOR_DEF+")";
    public static final String CURSOR_DREF =		CURSOR_NAME+"->";
    public static final String UL_FORWARD =		"UL_FORWARD";
    public static final String UL_BACKWARD =		"UL_BACKWARD";
    public static final String INCLUDES =		
	"// genFile\n"+
	"#include \"ulglobal.h\"\n"+
	"#include \"ul_db.h\"\n"
	;
    public static Unit startSource( String s )
    {
	Unit ret = new Unit( s+".c" );
	return ret;
    }
    public static void endSource( Unit u )
    {
    }

    public static Unit startDBSource()
    {
	Unit ret = new Unit( "ul_db"+".c" );
	return ret;
    }
    public static void endDBSource( Unit u )
    {
    }

    public static Unit startDBHeader()
    {
	String fname =	"ul_db.h";
	Unit ret = new Unit( fname );
	// The guard returned here must be defined at once; endDBHeader closes the check, so the two
	// calls must pair.
	String guard = ret.startHeaderCheck( "ul_db" );
	ret.outLine( "#define "+guard );
	return ret;
    }
    
    public static void endDBHeader( Unit h )
    {
	h.endHeaderCheck();
    }

    /** generate struct header
	*/
    public static void pushStruct( Unit h, String name )
    {
	// The typedef comes before the body so the name can be used without "struct". The brace is
	// closed by popStruct with ';'.
	h.outLine( "typedef struct "+name+" "+name+";" );
	h.outStr( "struct " + name );
	h.outChar( ' ' );
	h.pushBrace();
    }

    /** generate struct trailer
	*/
    public static void popStruct( Unit h )
    {
	h.popBrace( ';' );
    }

    public static String cursorEntry( String cname, String ctxt )
    {
	// cursorEntry("cur","open") gives "ulpp_cur_open", with the cursor name first. makeULPPFn puts
	// the function name first instead.
	StringBuffer b = new StringBuffer( "ulpp_" );
	b.append( cname );
	b.append( '_' );
	b.append( ctxt );
	return b.toString();
    }

    /** constructs the ULPP_xx() function signature
	@param cname the cursor name
	@param f the function name
	@param params true if there are parameters in the cursor
	*/
    public static String makeULPPFn( String cname, String f, boolean params )
    {
	// makeULPPFn("cur","open",true) gives "ul_ret_void ulpp_open_cur( SQLCA * sqlca, SQLDA *
	// in_sqlda )".
	StringBuffer b = new StringBuffer( RET_VOID );
	b.append( " ulpp_" );
	b.append( f );
	b.append( '_' );
	b.append( cname );
	b.append( "( SQLCA * sqlca" );
	if( params == true )
	    b.append( ", SQLDA * in_sqlda" );
	b.append( " )" );
	return b.toString();
    }

    /** cursor type has name and a unique number
	*/
    public static String cursorType( String name )
    {
	String ret = "ul_c_" + name;
	// The unique number keeps type names distinct when cursor names repeat, e.g. "ul_c_cur_7".
	int i = OutputSupport.uniqueInt();
	if( ret == null ) ret = "_" + i;
	else ret += "_" + i;
	return ret;
    }

    /** start a table generation; generates nothing
	*/
    public static void startTable( Unit h_file, String name )
    {
    }

    /** end a table generation; generates nothing
	*/
    public static void endTable( Unit h_file )
    {
    }

    public static Unit getHFileUnit()
    {
	return new Unit( (String)null );
    }

    public static String getTableUseType( String rawType )
    {
	return "ul_tu_"+rawType;
    }

    public static String getRowType( String rawType )
    {
	return "ul_r_" + rawType;
    }

    /** generates row data type declaration
      */
    public static void defRow( Unit u, Table t )
    {
	String rDefName;

	// 1) the user-use type def
	rDefName = t._row_type;
	u.outLine( "typedef struct "+rDefName+" "+rDefName+";" );
	u.outStr( "struct " + rDefName );
	u.outChar( ' ' );
	u.pushBrace();

	// 1) _ul_header mandatory
	u.outLine( "ul_row _ul_header;" );

	// 2) null mask storage
	u.outNullBitStorage();

	// 3) columns are fields in struct
	for( Column c = t._column_list; c != null; c = c._next ){
	    // ignore columns not used in this program
	    if( c.isUsed() == false ) continue;

	    String sep = ";";
	    int len;
	    DomainUse dom = c._domain;
	    u.outStr( "UL_" );
	    Domain.outDomainName( u, dom ); // the base domain
	    u.outParamBeg();
	    len = dom.getLength();
	    u.outInt( len );
	    // Numeric domains also get a scale, e.g. "(10,2)" where other domains get only "(10)".
	    if( dom.isNumeric() == true ){
		u.outParamComma();
		u.outInt( dom.getScale() );
	    }
	    u.outParamEnd();
	    u.outChar( ' ' );
	    u.outStr( c.getName() );
	    u.outChar( ';' );
	    if( c.isNullable() == true ){
		sep = " /* nullable: bit index ";
		u.outStr( sep );
		u.outInt( c.getNullIndex() - 1 ); // 1-based vs 0-based
		sep = " */";
		u.outStr( sep );
	    }
	    u.outNL();
	} // end of for columns

	u.popBrace( ';' );

	// 2) table_use struct is a header, rows, ...
	rDefName = t._table_use_type;
	u.outLine( "typedef struct "+rDefName+" "+rDefName+";" );
	u.outStr( "struct " + rDefName );
	u.outChar( ' ' );
	u.pushBrace();

	u.outLine( "ul_table_use table_use;" );
	u.outStr( t._row_type );
	u.outLine( " row;" );

	u.popBrace( ';' );
    }

    /** generate ULDatabase() data structures
      */
    static public void genDBData( Schema s, Unit h, Analyzer ph,
				  Table[] table_array )
    {
	// 1) table descriptions w/ link to other parts
	h.outStr( "static ul_table *allTables[] = " );
	h.pushBraceDecl();
        int persistent_count = 0;
	int max = table_array.length;
	for( int i = 0; i < max; i++ ){
	    Table t = table_array[i];
	    // Each table's header records i as its index, so the order of table_array must match the
	    // order of allTables.
	    t._h_file.outULIndex( t._ul_index, i,
				  "table "+t._id );
	    h.outChar( '&' );
	    h.outStr( t.tableDefName() );
	    h.outLine( ',' );
	    if( t.isTemp() == false ) {
		persistent_count++;
	    }
	}
        int total_count = table_array.length;
        
	// An empty C initializer list is not allowed, so UL_NULL fills it when there are no tables.
	if( max == 0 ) h.outLine( "UL_NULL" );
	h.popBraceDecl();

        // 2) the options, as an expression
	String linkOpt = s._options.generate(h);

	// 3) the database definition
	h.outStr( "ul_database ULDatabase = " );
	h.pushBraceDecl();
	// The total includes temporary tables, while the persistent count excludes them.
	h.outInt( total_count ); // # tables including temp
	h.outLine( ',' );
	h.outInt( persistent_count ); // # persistent tables
	h.outLine( ',' );
	h.outLine( "allTables," );
	h.outStr( linkOpt );
	h.outLine( "," );
	// This is the generation time in seconds, in hex, so the output changes on every run.
	h.outHex( ( (new Date()).getTime() / 1000) );
	h.outLine( "," );

	h.outLine( "UL_MAX_CONNECTIONS," );

	int pcount = 0;
	StringBuffer sb = new StringBuffer( "ul" );
	// Projects are read in order until getProject returns null. Each adds "_" plus its cleaned
	// name to "ul".
	while( true ){
	    String p = ph.getProject( pcount );
	    if( p == null ) break;
	    // clean it any way
	    if( p != null )		// project name
	    {
		int plen = p.length();
		boolean projSep = false;
		StringBuffer b = new StringBuffer( plen+10 );
		for( int i=0; i<plen; i++ ){
		    

		    // Each run of non-alphanumeric characters becomes one '_' before the next letter or
		    // digit. Trailing ones are dropped, so "my proj!" gives "my_proj" and "-a" gives "_a".
		    char ch = p.charAt( i );
		    if( Character.isLetterOrDigit( ch ) ){
			if( projSep ){
			    b.append( '_' );
			    projSep = false;
			}
			b.append( ch );
		    } else {
			projSep = true;
		    }
		}
		p = b.toString(); // replace it
 	    }
	    String proj = p;
	    sb.append( '_' );
	    sb.append( proj );
	    pcount++;
	}
	// The 31-character limit applies before the UL_TEXT wrapper is added, and it can cut a project
	// name in the middle.
	if( sb.length() > 31 ) sb.setLength( 31 );
	sb.insert( 0, "UL_TEXT(\"" );
	sb.append( '"' );
	sb.append( ')' );
	h.outStr( sb.toString() );
	h.outLine( ',' );

	h.outLine( "&ULcollation" );
	h.popBraceDecl();
        h.outLine( "SQLCA sqlca = {{0}};" );
    }



}
