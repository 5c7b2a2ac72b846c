package com.sybase.asa.logon;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Opens JDBC connections for the supported connection-info types and starts a local server.
 * Connect warnings are held in one static field, so they are shared by every caller.
 */
public class JDBCDrivers {

       public static final String JCONNECT6 = "com.sybase.jdbc3.jdbc.SybDriver"; 
       public static final String JDBC_ODBC = "welredex.ml.jdbcodbc.IDriver"; 
       public static final String JDBC_PROP_JCONNECT_VERSION = "JCONNECT_VERSION";
       public static final String JDBC_PROP_DYNAMIC_PREPARE  = "DYNAMIC_PREPARE";

       /**
        * Any class name under the "com.sybase." package counts as jConnect. A null driver throws
        * NullPointerException.
        */
       public static boolean isJConnectDriver(String driver) {
	       return driver.startsWith("com.sybase.");
       }

       // Connect warnings
       private static CharLangWarning _activeWarning;
	
       /**
        * Returns null both when no warning is held and when its message is empty, so callers only
        * need a null check.
        */
       public static String getConnectWarning() {
	       if (_activeWarning != null && _activeWarning.getMessage().length() != 0) {
		       return _activeWarning.getMessage();
	       }
	       return null;
       }

       // Call this before attempting a connect but after displaying
       // any previous warnings.
       public static void clearConnectWarning() {
	       _activeWarning = null;
       }

       private static void setConnectWarning(CharLangWarning warning) {
	       _activeWarning = warning;
       }

       /**
        * Dispatches on the runtime type. Any other AbstractConnectionInfo subclass, or null, gives
        * a null connection rather than an exception.
        */
       public static Connection connect(
       				AbstractConnectionInfo dbInfo,
       				Object parent,
       				boolean debug) throws SQLException,
       						 ClassNotFoundException,
       						 LogonException
       {
	    Connection conn = null;	
	    if (dbInfo instanceof ASAConnectionInfo) {
	    	   conn = connect((ASAConnectionInfo) dbInfo, parent, debug);
	    } else if (dbInfo instanceof ASEConnectionInfo) {
		   conn = connect((ASEConnectionInfo) dbInfo, parent, debug);
            } else if (dbInfo instanceof UltraLiteConnectionInfo) {
            	   conn = ((UltraLiteConnectionInfo) dbInfo).getConnection();
            } else if (dbInfo instanceof GenericConnectionInfo) {
            	   conn = ((GenericConnectionInfo) dbInfo).getConnection();
	    }
	    return conn;
       }

       /**
        * Create a connection using the specified connection properties.
	* All connections created this way disable auto commit.
        *
        * @param dbInfo - Connection properties
	* @param parent - parent frame or dialog
        *
        * @return A new open connection.
        */
       public static Connection connect(
				ASAConnectionInfo dbInfo,
				Object parent,
				boolean debugging) throws SQLException, 
    						  ClassNotFoundException, 
						  NoServerAddressException,
						  EngineStartException,
						  CmdSeqException,
						  CommException,
						  ParseException
       {
	      // Clears the shared warning first, so a warning from an earlier attempt is never
	      // reported for this one.
	      Connection conn = null;
	      Statement stmt = null;

	      // clear the connection warning before the connect attempt
	      clearConnectWarning();

	      String url = dbInfo.getURL();
	      if (url == null) {
		      throw new NoServerAddressException();
	      }

	      Properties props = dbInfo.getConnectionPropertiesForDriver();

	    // the license values are stored XOR-masked and unmasked here
	    String licfileMasked = "\u00e3\u00fc\u00dd\u00db\u0084\u00e6\u00e3\u00e9";
	    // Each stored char is XORed with 0xaa to recover the value that is put into the driver
	    // properties.
	    StringBuffer licfile = new StringBuffer();
	    for (int i = 0; i < licfileMasked.length(); i++) {
		    licfile.append((char) (licfileMasked.charAt(i) ^ 0xaa));
	    }
            props.setProperty("licfile", licfile.toString());

	    String licpwdMasked = "\u00ee\u00cb\u00c6\u00cf\u00ef\u00cb\u00d8\u00c4\u00c2\u00cb\u00d8\u00ce\u00de\u00e6\u00c3\u00dc\u00cf\u00d9\u00ec\u00c5\u00d8\u00cf\u00dc\u00cf";
	    StringBuffer licpwd = new StringBuffer();
	    for (int i = 0; i < licpwdMasked.length(); i++) {
		    licpwd.append((char) (licpwdMasked.charAt(i) ^ 0xaa));
	    }
	    props.setProperty("licpwd", licpwd.toString());

	    // Loads the driver class before getConnection, so DriverManager can find a driver for the
	    // URL.
	    Class.forName(JDBC_ODBC);
	    try {
		    conn = DriverManager.getConnection(url, props);
		    try {
			    // Default to auto-commit False
			    conn.setAutoCommit(false);
		    } catch(SQLException e) {
			    // The setAutoCommit(false) failed.  Ignore the exception
			    // since it's better to leave auto-commit as is than to
			    // fail the connect request
		    }
		    // The statement is closed in the finally block on every path, but the connection is
		    // returned open to the caller.
		    stmt = conn.createStatement();
		    // Send the connection authentication string if requested
		    if (Dbg.shouldSendAuthenticationString()) {
			    try {
				    stmt.execute("SET TEMPORARY OPTION Connection_authentication='Company=Example Corp;Application=DBTools;Signature=<SIGNATURE>'");
			    } catch(SQLException e) {
			    }
		    }
		    // Each option is set only if the server reports the connection property, so servers
		    // without it do not fail the batch. 2147483647 is Integer.MAX_VALUE.
		    StringBuffer sql1 = new StringBuffer(512);
		    // Suppress TDS debugging messages within the server
		    sql1.append("if( connection_property('Suppress_TDS_debugging') is not null ) then set temporary option Suppress_TDS_debugging='on'; end if;");
		    // Return date and time values as strings
		    sql1.append("if( connection_property('Return_date_time_as_string') is not null ) then set temporary option Return_date_time_as_String='on'; end if;");
		    // Set the max text and long raw length; may truncate our data otherwise
		    sql1.append("set textsize 2147483647");

		    try {
			    // A failure here is swallowed; the connection stays usable without these options.
			    stmt.execute(sql1.toString());
		    } catch(SQLException e) {
			    // ignore and continue
		    }

	    } catch(SQLException e) {

		    // Connect failures propagate unchanged to the caller; only the post-connect setup
		    // errors are ignored.
		    throw e;

	    } finally {
		    if( stmt != null ) {
			    try {
				    stmt.close();
			    } catch(SQLException e) {}
				    stmt = null;
			    }
		    }

		    return conn;
       }

       public static Connection connect(
			ASEConnectionInfo dbInfo, 
			Object parent, 
			boolean debugging)
	       throws SQLException, 
	              ClassNotFoundException, 
	              LogonException
       {
	      Connection conn = null;
	      Statement stmt = null;
	      String url;
	      Properties connectProps;

	      // clear the connection warning before the connect attempt
	      clearConnectWarning();

	      // A port of -1 counts as no address, the same as a missing host.
	      if( dbInfo.host == null || dbInfo.port == -1 ) {
		      throw new NoServerAddressException();
	      }

	      url = dbInfo.getURL();
	      if (url == null) {
		      throw new NoServerAddressException();
	      }

	      // get the properties
	      connectProps = dbInfo.getProperties();
	      // remove unneeded property
	      connectProps.remove( JDBC_PROP_DYNAMIC_PREPARE );

	      // DYNAMIC_PREPARE has already been removed from the properties map that getProperties
	      // returned.
	      Class.forName(JCONNECT6);
	      try {
		      conn = DriverManager.getConnection(url, connectProps);
		      // no autocommit
		      try {
			      conn.setAutoCommit(false);
		      } catch(SQLException ignore) {
		      }
		      try {
			      stmt = conn.createStatement();
			      // Set the max text and long binary length; may truncate our data otherwise
			      stmt.execute("set textsize 2147483647");
		      } catch (SQLException e) {
			      // ignore and continue
		      } finally {
			      // clean up the statement
			      try {
				      if( stmt != null ) {
					      stmt.close();
				      }
			      } catch(SQLException ignoreme) {}
			      stmt=null;
		      }
	      } catch(SQLException e) {

		      throw e;

	      }
	      // Auto-commit and textsize failures are ignored, so the connection may keep the driver
	      // defaults.
	      return conn;
       }

       /**
        * Start a local ASA server.
        *
        * @param opts - server options
	* @param logFile - log file, or null
        *
        * @return true if the server was started.
        */
       public static boolean startASAServer(String opts, String logFile)
               throws EngineStartException, CommException, CmdSeqException  {
	       // Out parameter for startEngine; its value is not read here.
	       boolean[] databaseStarted = new boolean[1];

	       // A null log file is passed on as the empty string.
	       if (logFile == null) {
		       logFile = "";
	       }

	       boolean connected = false;
	       // Returns false without trying to start anything when ASAConnect reports it is not
	       // installed.
	       if( ASAConnect.isInstalled() ) {
		       connected = ASAConnect.startEngine(opts, logFile, databaseStarted);
	       }
	       return( connected );
       }
}
