package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.Options;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class implements the ULExtract utility.  It takes a textual description
 * of a class containing SQL strings, and creates a series of entries in the
 * catalog to describe that class.
 */
public class ULExtract
    extends Message
{
  /**
   * Only the constructor sets this flag, and only ever to true, so once one instance detects ASA
   * it stays set for the life of the class.
   */
  private static boolean InASA = false; //flag for if we're in ASA or not
  private static Method Describe = null;  //describe() from SAPreparedStatement
  private static int MaxStatementID = 0;  //max statement id assigned so far

  private int _fileID;    //file ID we're using
  private int _stmtID;    //statement ID we're using for an insertError() call
  private Connection _conn;
  private int _errorCode; //used to communicate between getMetaData and addSQLStatement...
  private String _errorParm;            // ...since there's no consistent way to return 2 values
  private boolean _stackTrace;          //print stack trace? (verbose)
  private boolean _insertErrors;        //insert errors into the ul_error table?
  private boolean _verbose;             //verbose logging flag...
  private boolean _reallyVerbose;       //...and extra-verbose flag

  private Options _dbOptions;           //database wide settings
  private int     _precision, _scale;   //for numeric domains

  private String _className;    //name of class we're extracting
  private String _projectName;  //project to associate the information with
  private String _urlName;      //URL for database connection


  /**
   * Messages reported during extraction are passed on to error()
   */
  public void emitMessage( Location loc, int msgID, String parm )
  {
    // The location is not used. Only the message number and parameter are passed on.
    error(msgID,parm);
  }

  /**
   * This static method provides a callable interface to the class that accepts
   * Strings, rather than a String[] argument list (like main).
   */
  public static boolean extract( final String url_name,
                                 final String top_class_name,
                                 final String project,
                                 final boolean verbose, final boolean really_verbose,
                                 final boolean stack_trace, final boolean insert_errors )
  {
    final ULExtract extract = new ULExtract();

    // setVerbose must come before setReallyVerbose, or the implied verbose flag would be
    // overwritten.
    extract.setVerbose(      verbose );
    extract.setReallyVerbose(really_verbose );
    extract.setStackTrace(   stack_trace );
    extract.setInsertErrors( insert_errors );
    extract.setClassName(    top_class_name );
    extract.setProjectName(  project );
    extract.setUrlName(      url_name );

    return extract.extractSQL();
  }


  //-----------------------------------------------------------------------------------------------

  /**
   * Constructor
   */
  public ULExtract()
  {
    // we detect if we are hosted in ASA or not, by checking to see if we are using the
    // sybase jdbc driver, and if the vendor has been set to Sybase
    String vendor = System.getProperty("java.vendor","");
    String driver = System.getProperty("jdbc.drivers","");

    // Both the vendor and the driver property must match.
    if((vendor.indexOf("Sybase") >= 0) &&
       (driver.indexOf("sybase.sql.ASA.SADriver") >= 0))
      InASA = true;

    //check for the existence of the SAPreparedStatement.describe method
    if(InASA)
    {
      try
      {
        // Loaded by reflection so the class has no compile-time dependency on the ASA driver. Any
        // failure leaves Describe null, and metadata is then obtained by executing the statement.
        Class SAClass = Class.forName("sybase.sql.ASA.SAPreparedStatement");
        Method[] methods = SAClass.getMethods();

        for(int i=0; i<methods.length; i++)
        {
          if(methods[i].getName().equals("describe"))
          {
            Describe = methods[i];
            break;
          }
        }
      }
      catch(Exception ex) {}
    }

    _verbose       = false;
    _reallyVerbose = false;
    _stackTrace    = false;
    // In ASA, errors go into ul_error by default. extract() and main always override this through
    // setInsertErrors.
    _insertErrors  = InASA;  //default insertion of errors into ul_error table
                             // according to if we're in ASA or not
  }

  public void    setVerbose      ( boolean flag ) { _verbose       = flag; };

  public void    setReallyVerbose( boolean flag )
  {
    _reallyVerbose = flag;

    // Very verbose implies verbose. A later setVerbose(false) would turn plain verbose off again
    // while keeping _reallyVerbose set.
    if(_reallyVerbose)
      _verbose = true;
  };

  public void    setStackTrace   ( boolean flag ) { _stackTrace    = flag; };
  public void    setInsertErrors ( boolean flag ) { _insertErrors  = flag; };
  public void    setProjectName  ( String  name ) { _projectName   = name; };
  public void    setUrlName      ( String  name ) { _urlName       = name; };
  public void    setClassName    ( String  name ) { _className     = name; };


  /**
   * Top level extraction method.
   */
  public boolean extractSQL()
  {
    String filename = _className + ".class";


    //input consistency check
    if(_className == null)
    {
      System.out.println( "ULExtract: no classname specified");
      return false;
    }

    if(_projectName == null)
      _projectName = _className;

    if(_urlName == null)
      _urlName = "jdbc:sybase:Tds:localhost:2638";  //default to localhost...


    if(_reallyVerbose)
      System.out.println( "### Starting ULExtract ###");

    //action!
    int txnIsolation = Connection.TRANSACTION_NONE;
    boolean autoCommit = true;

    try
    {
      //phase 1: early initialization
      if(_reallyVerbose)
        System.out.println( "### Phase 1: connecting ###");

      // Inside ASA the server's own connection is used and _urlName is ignored.
      if(InASA)
        _conn = DriverManager.getConnection( "jdbc:default:connection" );
      else
      {
        //load the jdbc/odbc bridge or the sybase driver
        if(_urlName.indexOf("sybase") == -1)
          Class.forName ( "sun.jdbc.odbc.JdbcOdbcDriver" );
        else
          Class.forName ( "com.sybase.jdbc.SybDriver" );

        _conn = DriverManager.getConnection( _urlName, "dba", "sql" );  //default URL will access localhost
      }

      //switch off autocommit and set isolation level
      autoCommit = _conn.getAutoCommit();

      try{ _conn.setAutoCommit( false ); } catch( SQLException e ) {}
      txnIsolation = _conn.getTransactionIsolation();

      try { _conn.setTransactionIsolation( Connection.TRANSACTION_SERIALIZABLE ); } catch( SQLException e ) {}

      //get the options we need in case we run into numeric/decimal columns
      _dbOptions = new Options(_conn);

      // Integer.parseInt also throws NumberFormatException on null, so a missing option falls back
      // to the default as well: precision 30, scale 6.
      try { _precision = Integer.parseInt( _dbOptions.getString( 57 )); } catch( NumberFormatException e ) { _precision = 30; };
      try { _scale     = Integer.parseInt( _dbOptions.getString( 71 )); } catch( NumberFormatException e ) { _scale     =  6; };

      //phase 2: reserve a fileID
      if(_reallyVerbose)
        System.out.println( "### Phase 2: file ID assignment ###");

      int fid;

      // Zero or a negative value means no usable file ID was obtained.
      if((fid = obtainFileID( _className, _projectName )) <= 0)
      {
        error(10,null);
        return false;
      }

      _fileID = fid;

      //phase 3: get the SQL statements
      if(_reallyVerbose)
        System.out.println( "### Phase 3: gathering SQL statements ###");

      Vector stmtList = UserSqlStmt.getForClass(_className,this);

      // Null means extraction failed. An empty list still proceeds and records only the ul_file
      // row.
      if(stmtList == null)
      {
        //no statements could be extracted - something is wrong...
        error(11,null);
        return false;
      }


      if(_reallyVerbose)
        for( int i=0; i<stmtList.size(); i++ )
          System.out.println( "Statement " + i + " = " + ((UserSqlStmt)stmtList.elementAt(i))._stmt);


      //Phase 4: add entries to ultralite catalog for the statements
      if(_reallyVerbose)
        System.out.println( "### Phase 4: adjusting tables ###");

      // The ul_file row is written only after the statements were gathered. When gathering fails,
      // the old entry has already been deleted and no new one is written.
      insertFileID( fid, _className, filename, _projectName ); //it's their responsibility to ensure that
                                                               // a valid class name is passed in

      MaxStatementID = 0;

      //extract just the classname from the full path for use as a statement name prefix
      String sName = _className;
      // For example, "a.b.Foo" becomes "Foo", so the statements are named Foo_0, Foo_1, and so on.
      int    dotpos = sName.lastIndexOf('.');

      if(dotpos >= 0)
        sName = sName.substring(dotpos+1);

      Enumeration sState = stmtList.elements();

      while(sState.hasMoreElements())
        addSQLStatement(fid, (UserSqlStmt)sState.nextElement(), sName );
    }
    catch( Exception e )
    {
      //internal error!
      if(_verbose)
      {
        System.out.println( "exception caught in extractSQL" + ": " + e );

        if(_stackTrace)
          e.printStackTrace();
      }

      error(2,null);
      return false;
    }
    finally
    {
      if(_conn != null)
      {
        //reset the connection to original settings before returning
        try
        {
          // This commit runs on both the success and failure paths, so everything written before
          // an exception stays. That includes the deletions made by obtainFileID.
          _conn.commit();
          _conn.setAutoCommit( autoCommit );
          _conn.setTransactionIsolation( txnIsolation );
        }
        catch( SQLException e ) {};

        //close
        try { _conn.close(); } catch(SQLException e2) {} //ignore exceptions at this point
      }

      if(_reallyVerbose)
        System.out.println( "### Ending ULExtract ###");
    }

    return true; //OK...
  }


  /**
   * Command line entry point
   */
  public static void main( String[] args )
  {
    boolean stack_trace    = false;
    boolean verbose        = false;
    boolean really_verbose = false;
    boolean insert_errors  = false;

    String classname   = null;
    String project     = null;
    String url         = null;

    for( int i=0; i<args.length; i++ )
    {
      // Prefix matching means the order of these tests matters. "-vv" has to be checked before
      // "-v", and any argument starting with these letters counts as that option.
      if( args[i].startsWith( "-s" ) )
        stack_trace = verbose = true;  //-s implies -v
      else
      if( args[i].startsWith( "-vv" ) )
        really_verbose = verbose = true;  //-vv implies -v
      else
      if( args[i].startsWith( "-v" ) )
        verbose = true;
      else
      if( args[i].startsWith( "-e" ) )
        insert_errors = true;
      else
      if( classname == null )
        classname = args[i];
      else
      if( project == null )
        project = args[i];
      else
      if( url == null )
        url = args[i];
      else
        System.out.println( "Warning: unknown parameter " + args[i] + " ignored" );
    }

    //
    // run (or at least provide some kind of a message)
    //

    if( classname != null )
    {
      final ULExtract extract = new ULExtract();

      extract.setVerbose(      verbose );
      extract.setReallyVerbose(really_verbose );
      extract.setStackTrace(   stack_trace );
      extract.setInsertErrors( insert_errors );
      extract.setClassName(    classname );
      extract.setProjectName(  project );
      extract.setUrlName(      url );

      // The result is not checked, so the command line gives no failure status.
      extract.extractSQL();
    }
    else
    {
      // The usage text lists the class and project but not the third positional argument, the URL.
      System.out.println( "ULExtract [options] classname [project]" );
      System.out.println( "    valid options:" );
      System.out.println( "        -e  Insert errors into ul_error even when printing to the console" );
      System.out.println( "        -s  Print stack trace with exceptions (implies -v)" );
      System.out.println( "        -v  Verbose console output" );
      System.out.println( "        -vv Very verbose console output" );
    }
  }


  /**
   * Insert an error into the ul_error table or print to the console.
   * If error insertion is enabled and there is a connection, the error is
   *  inserted into ul_error, and also printed when verbose output is on.
   * Otherwise, or if an exception is raised while inserting into ul_error,
   *  the error gets printed to the console.
   */
  private void error( int msg_nbr, String parm )
  {
    // msg_nbr must be a valid index into the ULExtractDefs tables. This lookup sits outside the
    // try, so a bad index propagates to the caller.
    int severity = ULExtractDefs.ulErrorSeverity[msg_nbr];

    try
    {
      if(_insertErrors && _conn != null)
      {
        if(_reallyVerbose)
        {
          System.out.println( "Inserting into ul_error:"                             );
          System.out.println( "    msg_code = " + msg_nbr                        );
          System.out.println( "    severity = " + severity                          );
          System.out.println( "    file_id  = " + _fileID                            );
          System.out.println( "    line     = " + _stmtID                            );
          System.out.println( "    parm     = " + parm                               );
        }

        PreparedStatement prep_stmt = _conn.prepareStatement( "insert into ul_error( msg_code, severity, file_id, line, parm ) values( ?, ?, ?, ?, ? )" );
        int updCount;

        prep_stmt.setInt   ( 1, msg_nbr             		);
        prep_stmt.setInt   ( 2, severity            		);
        // file_id and line are always stored as NULL here. _fileID and _stmtID show up only in the
        // verbose output.
        prep_stmt.setNull  ( 3, Types.INTEGER       		);
        prep_stmt.setNull  ( 4, Types.INTEGER       		);

        if( parm != null )
          prep_stmt.setString( 5, parm );
        else
          prep_stmt.setNull  ( 5, Types.LONGVARCHAR 		);

        updCount = prep_stmt.executeUpdate();
        prep_stmt.close    ();

        if(_reallyVerbose)
          System.out.println( "Insert " +
                              ( updCount == 1
                                ? "OK"
                                : "ERROR (update count = " + updCount + ")"
                                )
                              );

        // When the insert succeeds and output is not verbose, nothing is printed. With verbose on,
        // execution falls through and the message is also printed to the console.
        if(!_verbose)
          return;
      }
    }
    catch( Exception ex )
    {
      //in the event that even this fails, the following code will run
      System.out.println( "Exception inserting error into ul_error table" );
    }

    //print the error message to the console
    String severe = ULExtractDefs.ulErrorText[msg_nbr]; //look up the text description

    String sev_txt = ULExtractDefs.ulSeverityText[severity];

    if( parm != null )
      severe += " (" + parm + ")";

    System.out.println( sev_txt + ": " + severe );
  }


  /**
   * Add a single SQL statment into ultralite
   */
  private void addSQLStatement( final int fid, final UserSqlStmt sqlstmt, final String sclass_name )
      throws SQLException
  {
    // MaxStatementID is static, so every instance shares it; extractSQL resets it to 0 before each
    // class. IDs are taken post-increment, so statements are numbered 0, 1, 2, ... in list order.
    int stmt_id = MaxStatementID++;
    // The test is case-insensitive but needs SELECT at the very start of the text. Leading
    // whitespace or any other first word makes the statement a non-query, with no cursor flags and
    // no output variables.
    boolean is_query = sqlstmt._stmt.toUpperCase().startsWith("SELECT");
    // Non-queries keep all six flags at N. Queries get 7 (cursor, forward, backward) and never
    // insert, delete or update.
    int flags = 0;
    String stmt_name = sclass_name + "_" + stmt_id;

    ResultSetMetaData meta_data = null;
    int[] col_types = null;

    _stmtID = stmt_id;

    //flag bits: 1 = cursor, 2 = forward, 4 = backward, 8 = insert, 0x10 = delete, 0x20 = update
    if(is_query)
      flags = 7;

    //
    // make sure the "parent" entry gets made first to pass the parent key checks
    //
    try
    {
      if(_reallyVerbose)
      {
        System.out.println( "Inserting into ul_statement:"                         );
        System.out.println( "    file_id      = " + fid                             );
        System.out.println( "    statement_id = " + stmt_id                        );
        System.out.println( "    sql          = " + sqlstmt._stmt                  );
        System.out.println( "    name         = " + stmt_name                      );

        System.out.println( "    cursor       = " + (( (flags & 1) != 0 ) ? "Y" : "N" ));
        System.out.println( "    do_forward   = " + (( (flags & 2) != 0 ) ? "Y" : "N" ));
        System.out.println( "    do_backward  = " + (( (flags & 4) != 0 ) ? "Y" : "N" ));
        System.out.println( "    do_insert    = " + (( (flags & 8) != 0 ) ? "Y" : "N" ));
        System.out.println( "    do_delete    = " + (( (flags & 0x10) != 0 ) ? "Y" : "N" ));
        System.out.println( "    do_update    = " + (( (flags & 0x20) != 0 ) ? "Y" : "N" ));
      }

      PreparedStatement prep_stmt = _conn.prepareStatement( "INSERT INTO ul_statement (file_id,statement_id,line,sql,name,\"cursor\",do_forward,do_backward,do_insert,do_delete,do_update) VALUES (?,?,?,?,?,?,?,?,?,?,?)" );
      int updCount;

      prep_stmt.setInt   ( 1, fid                                          );
      prep_stmt.setInt   ( 2, stmt_id                                      );
      // The line column receives the statement ID, not a source line.
      prep_stmt.setInt   ( 3, stmt_id                                      );
      prep_stmt.setString( 4, sqlstmt._stmt                                );
      prep_stmt.setString( 5, stmt_name                                    );
      prep_stmt.setString( 6, (( (flags & 1) != 0 ) ? "Y" : "N" ));
      prep_stmt.setString( 7, (( (flags & 2) != 0 ) ? "Y" : "N" ));
      prep_stmt.setString( 8, (( (flags & 4) != 0 ) ? "Y" : "N" ));
      prep_stmt.setString( 9, (( (flags & 8) != 0 ) ? "Y" : "N" ));
      prep_stmt.setString(10, (( (flags & 0x10) != 0 ) ? "Y" : "N" ));
      prep_stmt.setString(11, (( (flags & 0x20) != 0 ) ? "Y" : "N" ));

      updCount = prep_stmt.executeUpdate();
      prep_stmt.close    ();

      if(_reallyVerbose)
        System.out.println( "Insert " +
                            ( updCount == 1
                              ? "OK"
                              : "ERROR (update count = " + updCount + ")"
                              )
                            );
    }
    catch( SQLException e )
    {
      //insert into ul_statement failed
      //could be an internal error or a duplicate key
      if(_verbose)
      {
        System.out.println( "exception caught in addSQLStatement" + ": " + e );

        if(_stackTrace)
          e.printStackTrace();
      }

      error(4,null);
      // Rethrowing ends the statement loop in extractSQL. That method also reports error 2, so the
      // remaining statements are not added.
      throw e;
    }


    //
    // add all of the input parameters defined on the statement
    //
    if(sqlstmt._inputDomains != null)
      for( int i=0; i<sqlstmt._inputDomains.length; i++ )
        addVariable(fid, stmt_id, i, sqlstmt._inputDomains[i], false);


    //
    // add all of the output variables if it is a SELECT statement
    //
    if(is_query)
    {
      // Reset before each query so an error left over from the previous statement is not reported
      // again.
      _errorCode = -1; //no error unless getMetaData() reports one
      _errorParm = null;

      try
      {
        meta_data = getMetaData(sqlstmt);

        if(meta_data != null)
        {
          int col_ttl = meta_data.getColumnCount();
          col_types = new int[col_ttl];

          // JDBC columns are numbered from 1, while col_types is indexed from 0.
          for( int col=1; col<=col_ttl; col++ )
            col_types[col-1] = meta_data.getColumnType(col);
        }
      }
      catch(SQLException ex)
      {
        if(_verbose)
        {
          System.out.println( "exception caught in addSQLStatement" + ": " + ex );

          if(_stackTrace)
            ex.printStackTrace();
        }

        // An internal error occured
        _errorCode = 0;
        _errorParm = ex.getMessage();
      }

      // A reported metadata error suppresses all output variables for this statement. _errorCode
      // -1 means no error, and 0 means an internal error whose text is in _errorParm.
      if(_errorCode >= 0)
        error( _errorCode, _errorParm );
      else
      if(col_types != null)
      {
        //add columns to the ul_variable table
        for( int col=0; col<col_types.length; col++ )
        {
          // An unsupported column type is reported as error 16 but still gets a row with domain 9.
          // This keeps the sequence numbers of later columns equal to their column positions.
          int domain_id = 9; //used when the column type is unsupported

          try
          {
            //see if it's a supported data type
            //the get() functions indicated on each case correspond to the
            // SQL column types as returned in the meta data
            switch( col_types[col] )
            {
            case java.sql.Types.CHAR        : // fall through... //get()
            case java.sql.Types.VARCHAR     : // fall through... //get()
            case java.sql.Types.LONGVARCHAR :                    //get()
                                              domain_id = 9;
                                              break;

            case java.sql.Types.DECIMAL     :
            case java.sql.Types.NUMERIC     :                    //getDouble()
                                              domain_id = 3;
                                              break;

            case java.sql.Types.BIT         :                   //getByte()
                                              domain_id = 24;
                                              break;

            case java.sql.Types.TINYINT     :                    //getByte()
                                              domain_id = 19;
                                              break;

            case java.sql.Types.SMALLINT    :                    //getShort()
                                              domain_id = 1;
                                              break;

            case java.sql.Types.INTEGER     :                    //getInt()
                                              domain_id = 2;
                                              break;

            case java.sql.Types.BIGINT      :                   //getLong()
                                              domain_id = 20;
                                              break;

            case java.sql.Types.REAL        : // fall through... //getFloat()
            case java.sql.Types.FLOAT       :                    //getFloat()
                                              domain_id = 4;
                                              break;

            case java.sql.Types.DOUBLE      :                   //getDouble()
                                              domain_id = 5;
                                              break;

            case java.sql.Types.BINARY       : // fall through... //getBytes()
            case java.sql.Types.VARBINARY    : // fall through... //getBytes()
            case java.sql.Types.LONGVARBINARY:                    //getBytes()
                                              domain_id = 11;
                                              break;

            case java.sql.Types.DATE        :                    //getDate()
                                              domain_id = 6;
                                              break;

            case java.sql.Types.TIME        :                    //getTime()
                                              domain_id = 14;
                                              break;

            case java.sql.Types.TIMESTAMP   :                    //getTimestamp()
                                              domain_id = 13;
                                              break;

            default                         : throw new IllegalArgumentException( "unsupported SQL type: " + col_types[col] );
            }
          }
          catch( IllegalArgumentException e )
          {
            //bad domain!
            if(_verbose)
            {
              System.out.println( "exception caught in addSQLStatement" + ": " + e );

              if(_stackTrace)
                e.printStackTrace();
            }

            error( 16, Integer.toString( col_types[col] ) );
          }

          // An SQLException from addVariable propagates the same way and stops extraction of the
          // remaining statements.
          addVariable( fid, stmt_id, col, domain_id, true );
        }
      }
    }
  }


  /**
   * Adds an entry for the file to the ul_file table
   */
  private void insertFileID( int fid, String class_name, String filename, String project )
      throws SQLException
  {
    //do the stuff to ul_file
    PreparedStatement prep_stmt;
    int updCount;

    try
    {
      if(_reallyVerbose)
      {
        System.out.println( "Inserting into ul_file:" );
        System.out.println( "    file_id  = " + fid );
        System.out.println( "    name     = " + class_name );
        System.out.println( "    filename = " + filename );
        System.out.println( "    project  = " + project );
      }

      prep_stmt = _conn.prepareStatement( "INSERT INTO ul_file (file_id,name,filename,project) VALUES(?,?,?,?)" );

      prep_stmt.setInt   ( 1, fid        );
      prep_stmt.setString( 2, class_name );
      prep_stmt.setString( 3, filename   );
      prep_stmt.setString( 4, project    );

      updCount = prep_stmt.executeUpdate();
      prep_stmt.close();

      if(_reallyVerbose)
        System.out.println( "Insert " +
                            ( updCount == 1
                              ? "OK"
                              : "ERROR (update count = " + updCount + ")"
                              )
                            );
    }
    catch( SQLException e )
    {
      //error inserting into ul_file
      if(_verbose)
      {
        System.out.println( "exception caught in insertFileID" + ": " + e );

        if(_stackTrace)
          e.printStackTrace();
      }

      error(8,null);
      throw e;
    }
  }


  /**
   * Looks for an existing ul_file entry with the same name and project.
   * If one is found, its references are deleted and its file ID is reused;
   * otherwise a new file ID is assigned.
   */
  private int obtainFileID( String classname, String project )
      throws SQLException
  {
    PreparedStatement prep_stmt;
    ResultSet resSet;
    int fid = 0;

    try
    {
      //obtain an appropriate unique file ID
      //currently we look in ul_file for an existing entry of the correct
      // name and project, and if found delete the previous entry
      if(_reallyVerbose)
      {
        System.out.println( "Selecting file_id from ul_file where:" );
        System.out.println( "    project = " + project );
        System.out.println( "    name    = " + classname );
      }

      //locate any file with a matching name and project
      prep_stmt = _conn.prepareStatement( "SELECT file_id FROM ul_file WHERE project = ? AND name = ?" );

      prep_stmt.setString( 1, project   );
      prep_stmt.setString( 2, classname );

      resSet = prep_stmt.executeQuery();

      // Only the first matching row is used. A NULL file_id leaves fid at 0, and a new ID is
      // assigned.
      if(resSet.next())
      {
        // "we have a winner!"...
        int tmp = resSet.getInt(1);

        if(!resSet.wasNull())
        {
          fid = tmp;

          if(_reallyVerbose)
            System.out.println( "Matching file found, deleting references from all tables" );

          //remove all references to the fileID we're reusing
          //errors from each delete are ignored
          try
          {
            // The rows are deleted children first (variables, statements, then the file), the
            // reverse of the insert order, so parent-key checks pass. A failure in any delete is
            // ignored.
            prep_stmt = _conn.prepareStatement( "DELETE FROM ul_variable WHERE file_id = ?" );

            prep_stmt.setInt( 1, tmp );
            prep_stmt.executeUpdate();
          }
          catch( SQLException e ) {}

          try
          {
            prep_stmt = _conn.prepareStatement( "DELETE FROM ul_statement WHERE file_id = ?" );

            prep_stmt.setInt( 1, tmp );
            prep_stmt.executeUpdate();
          }
          catch( SQLException e ) {}

          try
          {
            prep_stmt = _conn.prepareStatement( "DELETE FROM ul_file WHERE file_id = ?" );

            prep_stmt.setInt( 1, tmp );
            prep_stmt.executeUpdate();
          }
          catch( SQLException e ) {}
        }
      }

      if(_reallyVerbose)
        if(fid == 0)
          System.out.println( "No matching file" );

      resSet.close();
      prep_stmt.close();


      //if we have an FID then we're all done, if we don't then we need to get a new one
      if(fid == 0)  //if a matching file was found, it's FID will have been re-used above
      {
        if(_reallyVerbose)
          System.out.println( "Assigning new file ID" );

        //take one more than the highest file ID in use
        prep_stmt = _conn.prepareStatement( "SELECT coalesce(max(file_id),0)+1 FROM ul_file" );

        resSet = prep_stmt.executeQuery();

        if(resSet.next())
        {
          int tmp = resSet.getInt(1);

          if(!resSet.wasNull())
            fid = tmp;
        }

        resSet.close   ();
        prep_stmt.close();
      }
    }
    catch( SQLException e )
    {
      //internal error inside ULExtract
      if(_verbose)
      {
        System.out.println( "exception caught in obtainFileID" + ": " + e );

        if(_stackTrace)
          e.printStackTrace();
      }

      error(9,null);
      throw e;
    }

    return fid;
  }


  /**
   * Get meta data information by preparing a statement corresponding to stmt,
   * either through describe() or by binding NULL values for parameters
   * and then executing it
   */
  private ResultSetMetaData getMetaData( final UserSqlStmt stmt )
      throws SQLException
  {
    PreparedStatement prep_stmt = _conn.prepareStatement( stmt._stmt );

    //see if we can use SAPreparedStatement::describe()
    if(Describe != null)
    {
      Object ret_obj = null;

      try
      {
        if(_reallyVerbose)
          System.out.println( "Invoking describe function for statement " + stmt._stmt );

        // Describe was matched by name only and is invoked with no arguments. Any failure,
        // including an argument mismatch, is reported as error 0 with the exception text, and null
        // is returned.
        ret_obj = Describe.invoke(prep_stmt);
      }
      catch(Exception ex)
      {
        //invoke() failed
        if(_verbose)
        {
          System.out.println( "exception caught in getMetaData" + ": " + ex );

          if(_stackTrace)
            ex.printStackTrace();
        }

        _errorCode = 0;
        _errorParm = ex.getMessage();
        return null;
      }

      //return the result, or fall thru
      if(ret_obj instanceof ResultSetMetaData)
        return (ResultSetMetaData)ret_obj;
    }

    //can't use describe() (for whatever reason), so try and get
    //the meta data by opening the cursor using the prepared statement
    //we'll have to bind null values for any input parameters
    if(_reallyVerbose)
      System.out.println( "Obtaining metadata by executing statement " + stmt._stmt );

    // JDBC parameters are 1-based, so entry i of _sqlTypes binds parameter i+1 as a typed NULL.
    // Executing this way actually runs the query.
    if(stmt._sqlTypes != null)
      for( int i=0; i<stmt._sqlTypes.length; i++ )
        prep_stmt.setNull( i+1, stmt._sqlTypes[i] );

    ResultSet resSet = prep_stmt.executeQuery( );

    return resSet.getMetaData( );
  }


  /**
   * Add a variable to the ul_variable table
   * sequence must be zero-based.
   */
  private void addVariable( int fid, int stmt_id, int sequence, int domain_id, boolean isOutput )
      throws SQLException
  {
    // domain_id must be a valid index into _domainNames.
    String type_name       = DomainDefs._domainNames[domain_id];
    int    type_length     = 0;   //stays 0 for domains without a known length

    switch( domain_id )
    {
    case 7:                           //fall thru
    case 8:                           //fall thru
    case 9:                           //fall thru
    case 10:                          type_length = 32767;
                                      break;
    case 3:                           //fall thru
    // The scale goes in the high bits and the precision in the low byte. For example, scale 6 and
    // precision 30 give (6 << 8) | 30 = 1566. A precision above 255 would spill into the scale
    // bits.
    case 27:                          type_length = ((_scale << 8) | _precision);
                                      break;
    case 19:                          //fall thru
    case 24:                          type_length = 1; break;
    case 1:                           //fall thru
    case 22:                          type_length = 2; break;
    case 2:                           //fall thru
    case 4:                           //fall thru
    case 21:                          type_length = 4; break;
    case 5:                           //fall thru
    case 20:                          //fall thru
    case 23:                          type_length = 8; break;
    }

    // This covers character domains not listed in the switch, which would otherwise end up with
    // length 0.
    if(type_length == 0 && (type_name.equals("CHAR") || type_name.equals("VARCHAR") || type_name.equals("LONGVARCHAR")))
    {
      type_name   = "TCHAR";
      type_length = 32767;
    }

    // The row is still inserted with length 0. The warning is printed only outside ASA.
    if(type_length == 0 && !InASA)
    {
      System.out.println( "addVariable: Unsupported domain " + domain_id );
    }

    if(_reallyVerbose)
    {
      System.out.println( "Inserting into ul_variable:"             );
      System.out.println( "    file_id       = " + fid                       );
      System.out.println( "    statement_id  = " + stmt_id                  );
      System.out.println( "    output        = " + (isOutput ? "Y" : "N") );
      System.out.println( "    sequence      = " + sequence                  );
      System.out.println( "    type_name     = " + type_name                 );
      System.out.println( "    type_length   = " + type_length               );
      System.out.println( "    domain_id     = " + domain_id                 );
      System.out.println( "    domain_length = " + type_length               );
      System.out.println( "    nulls         = Y"                            );
    }

    PreparedStatement prep_stmt = _conn.prepareStatement( "INSERT INTO ul_variable (file_id,statement_id,output,sequence,type_name,type_length,domain_id,domain_length,nulls) VALUES (?,?,?,?,?,?,?,?,?)" );
    int updCount;

    prep_stmt.setInt   ( 1, fid                   );
    prep_stmt.setInt   ( 2, stmt_id               );
    prep_stmt.setString( 3, (isOutput ? "Y" : "N") );
    prep_stmt.setInt   ( 4, sequence              );
    prep_stmt.setString( 5, type_name             );
    prep_stmt.setInt   ( 6, type_length           );
    prep_stmt.setInt   ( 7, domain_id             );
    // The domain length is always the same as type_length.
    prep_stmt.setInt   ( 8, type_length           );
    prep_stmt.setString( 9, "Y"               );

    try
    {
      updCount = prep_stmt.executeUpdate();
      prep_stmt.close();

      if(_reallyVerbose)
        System.out.println( "Insert " +
                            ( updCount == 1
                              ? "OK"
                              : "ERROR (update count = " + updCount + ")"
                              )
                            );
    }
    catch( SQLException e )
    {
      //internal error inside ULExtract
      if(_verbose)
      {
        System.out.println( "exception caught in addVariable" + ": " + e );

        if(_stackTrace)
          e.printStackTrace();
      }

      error(3,null);
      throw e;
    }
  }
};
