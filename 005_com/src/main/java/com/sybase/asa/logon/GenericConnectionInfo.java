package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Defines all the parameters required to connect to any ODBC-compatible database.
 * The parameters are stored as properties. Alternately
 * the getConnection() method can be called to establish a JDBC connection to the
 * ODBC data source specified as a connection parameter. In this case, the welreDex
 * JDBC-ODBC driver is used, and we expect that a DSN exists for the database source the user
 * is connecting to.
 * <P>
 * Basic parameters of UID and PWD define the user's userId and password, DSN and FILEDSN 
 * define the data source name entry to use.
 */
public class GenericConnectionInfo extends AbstractConnectionInfo
{
    // names of parameters - we store in names in String format 
    public static final String PID_USERNAME = "UID";
    /**
     * Only the four keys in SupportedParameters are used by getConnectionString, merge and the
     * copy constructor. Any other stored key appears only in getURL and serialize.
     */
    public static final String PID_PASSWORD = "PWD";    
    public static final String PID_DSN = "DSN";
    public static final String PID_FILEDSN = "FILEDSN";    

	// used when retrieving/storing to and from connectionStrings 
	private static String[] SupportedParameters = 
	{
		PID_USERNAME,
		PID_PASSWORD,
		PID_DSN,
		PID_FILEDSN,
	};

	// The real properties being managed
	protected java.util.Properties _props;


    /**
     * Constructor
     */
    public GenericConnectionInfo()
    {
        resetFields();
    }


    /**
     * Constructor - initialized with specified source.
     * 
     * @param source the source from which to pull all connection parameters from.
     */
    public GenericConnectionInfo( GenericConnectionInfo source )
    {    	
        // Copies only the non-empty supported parameters, so clone() drops any other stored
        // property.
        resetFields();
		if ( source != null )
            merge( source );
    }

    
    // Location of database info, database type, etc
	// part of ConnectionInfo     
    public int getDatabaseType()            
	{ 
		// generic database type
		return 99; 
    }

    // these are the specific JDBC parameter overrides
    public void setParameter( String name, String value )
    {
        // A null or empty name is rejected. A null value removes the key instead of being stored,
        // because Properties cannot hold null.
        if ( name == null || name.length() == 0 )
            throw new IllegalArgumentException();
        
        // only store valid values, else set to null
        if ( value != null )        
            _props.setProperty( name, value );
        else
            _props.remove( name );
    }

    public String getParameter( String name )
    {
        if ( name == null || name.length() == 0 )
            throw new IllegalArgumentException();
        
        return _props.getProperty( name );
    }

    
	// pick it up if there
	public String getUserName()
	{
		return _props.getProperty( PID_USERNAME );    
	}

	// store it if non-null
	public void setUserName( String value ) 
	{
		if ( value == null )
            _props.remove( PID_USERNAME );
		else
            _props.setProperty( PID_USERNAME, value );
	}

	// pick up or
	public String getPassword()
	{
		return _props.getProperty( PID_PASSWORD );
	}

	// get rid of it
	public void setPassword( String value ) 
	{	
		if ( value == null )
            _props.remove( PID_PASSWORD );
		else
            _props.setProperty( PID_PASSWORD, value );
	}

    
	// for internal use only
    java.util.Enumeration getParameterNames()
    {
        return _props.propertyNames();
    }
    

	// returns a copy of info
	public Object clone()
	{
		return new GenericConnectionInfo( this );
    }


	// basic check for valid parameters
	public boolean canAttemptConnection()
	{
		// Empty strings count as absent here.
		String dsn = getParameter( PID_DSN );
		String filedsn = getParameter( PID_FILEDSN );		
		
		// need at least a dsn or filedsn
		return ( (dsn != null && dsn.length() > 0 ) || (filedsn != null && filedsn.length() > 0 ) );		
	}

    
    // builds the proper JDBC-ODBC URL using available parameters. No null checking
    // or whatever.
	public String getURL()
    {
        String url = null;
        StringBuffer sb = new StringBuffer( 128 );
        
        String dsn = getParameter( PID_DSN );
        String filedsn = getParameter( PID_FILEDSN );        
        
        // now form the ODBC DSN name without additional arguments
        sb.append( "jdbc:odbc:" );
        
        // DSN wins over FILEDSN when both are non-null. Only a null check is made, and the value
        // is trimmed.
        if ( dsn != null )
        {
            sb.append( "dsn=" );
            sb.append( dsn.trim() );        
        }
        else if ( filedsn != null )
        {
            sb.append( "filedsn=" );
            sb.append( filedsn.trim() );        
        }        
        
        
        // append any extra URL parameters
        java.util.Enumeration e = _props.propertyNames();
        while ( e.hasMoreElements() )
        {
            String key = (String)e.nextElement();
            String val = _props.getProperty( key );
            sb.append( ';' );
            sb.append( key );
            sb.append( '=' );
            sb.append( val );
        }

        // all done
        url = sb.toString();
                    
        return url;
    }

		
	/**
	 * 
	 * Attempt to retrieve a connection through the welreDex JDBC-ODBC driver,
     * using the URL built from the ODBC data source parameters.
     * 
	 * @return an established connection
	 * 
     * @throws SQLException reports errors that may occur during connection attempt,
     *          or if the driver could not be loaded
	 */
	public java.sql.Connection getConnection() throws SQLException
    {    
        java.sql.Connection conn = null; // assume failure
                
        try
		{
            try
            {
                // load the welreDex jdbcodbc driver
                Class.forName( "welredex.ml.jdbcodbc.IDriver" );
                String url = getURL();
                java.util.Properties p = new java.util.Properties();
                
                // setup our licensing property overrides (encoded)
				StringBuffer licfile = new StringBuffer();
                String licfileEncoded = "\u00e3\u00fc\u00dd\u00db\u0084\u00e6\u00e3\u00e9";
                for ( int ii = 0; ii < licfileEncoded.length(); ii++ )
					licfile.append( (char)(licfileEncoded.charAt( ii ) ^ 170) );
				p.setProperty( "licfile", licfile.toString() );

				StringBuffer licpwd = new StringBuffer();
                String licpwdEncoded = "\u00ee\u00cb\u00c6\u00cf\u00ef\u00cb\u00d8\u00c4\u00c2\u00cb\u00d8\u00ce\u00de\u00e6\u00c3\u00dc\u00cf\u00d9\u00ec\u00c5\u00d8\u00cf\u00dc\u00cf";
                for ( int ii = 0; ii < licpwdEncoded.length(); ii++ )
					licpwd.append( (char)(licpwdEncoded.charAt( ii ) ^ 170) );
				p.setProperty( "licpwd", licpwd.toString() );

				// now give it a shot
                conn = DriverManager.getConnection( url, p );
            }
            catch ( ClassNotFoundException cnf )
            {
                SQLException sqle = new SQLException( "The welreDex JDBC Driver could not be loaded." );
				sqle.initCause( cnf );
				throw sqle;
            }
            catch ( SQLException cnf )
            {
                throw cnf;            
            }

            // turn auto commit off (this could raise an exception - so don't abort
            // because of a failed command)
			if ( conn != null )
				try { conn.setAutoCommit( false ); } catch ( SQLException sqle ) { }
        }

        catch ( SQLException sqle )
        {
            throw sqle;
        }

        return conn;
	}




	// Used to generate a ConnectionString to expose to a user
	// part of ConnectionInfo interface
	public String getConnectionString()
	{		
		// Output lists only the supported parameters, in the fixed order UID, PWD, DSN, FILEDSN,
		// and skips empty ones. For example, UID=dba and DSN=mydb give "UID=dba;DSN=mydb".
		StringBuffer sb = new StringBuffer( 64 );

		// build up ConnectionString with only most basic of information
 		for ( int ii = 0; ii < SupportedParameters.length; ii++ )
		{
			// double-check things
 			String value = _props.getProperty( SupportedParameters[ii] );

			// on with the show if empty
 			if ( value == null || value.length() <= 0 )
 				continue;
				
			// block off the parameter=value; with ';' separator
 			if ( sb.length() > 0 )
				sb.append( ';' );
 			sb.append( SupportedParameters[ii] );
 			sb.append( '=' );
 			sb.append( value );
		}
        
        return sb.toString();
	}

	
	//
	// Parse specified string and merge connection information stored in there
	//     
	public void mergeConnectionString( String connectionString )
	{
		ConnectionStringTokenizer st = new ConnectionStringTokenizer( connectionString );
		while ( st.hasMoreTokens() )
		{
			// let's just step through individual parameters
			String s = st.nextToken();
			setConnectionInfoDataFromToken( s );
		}
	}
 	
	//
	// Helper method to set global connectionInfo data from token s.
	private void setConnectionInfoDataFromToken( String s )
	{
		// tokenize into pid/value pair
		int equalsAt = s.indexOf( "=" );
        // Only the first '=' splits the token, so values may contain '='. '#' is accepted as a
        // separator when there is no '='; for example, "UID#dba" becomes name UID, value dba. A
        // token with neither is ignored.
        if ( equalsAt == -1 )
        {
			// see if it's a '#' value instead of a equal sign
			equalsAt = s.indexOf( '#' );
			if ( equalsAt == -1 )
				return; // bail! this isn't a valid name/value pair!
			s = s.substring( 0, equalsAt ) + '=' + s.substring( equalsAt + 1 );
        }

		// tokenize into name and parameter value
   		String parminName = s.substring( 0, equalsAt ).trim();
 		String parminValue = s.substring( equalsAt + 1 ).trim();  
		
		setConnectionInfoDataFromNameValue( parminName, parminValue );
 	}

 
	//
	// Helper method to set global connectionInfo data from parameter
	// This method recognises the long-form aliases of the parameter names.
	private void setConnectionInfoDataFromNameValue( String parminName, String parminValue )
	{
		// match the parameter to the named variable
		if ( parminName.equalsIgnoreCase( PID_USERNAME ) || parminName.equalsIgnoreCase( "UserID" ) )
		{
			_props.setProperty( PID_USERNAME, parminValue );
		}
		else if ( parminName.equalsIgnoreCase( PID_PASSWORD ) || parminName.equalsIgnoreCase( "Password" ) )
		{
            _props.setProperty( PID_PASSWORD, parminValue );
		}
		else if ( parminName.equalsIgnoreCase( PID_DSN ) || parminName.equalsIgnoreCase( "DataSourceName" ) )
		{
			_props.setProperty( PID_DSN, parminValue );
		}
		else if ( parminName.equalsIgnoreCase( PID_FILEDSN ) || parminName.equalsIgnoreCase( "FileDataSourceName" ) )
		{
			_props.setProperty( PID_FILEDSN, parminValue );
        }
        else
        {
            // an arbitrary property has been set - store it away
            _props.setProperty( parminName, parminValue );
        }

	}

	// merges non-null parameters
	public void merge( GenericConnectionInfo ci )
	{
		// Non-empty supported values from ci overwrite this object's values. Every other key here
		// is left untouched.
		for ( int ii = 0; ii < SupportedParameters.length; ii++ )
		{
			String pval = ci.getParameter( SupportedParameters[ii] );

			// no cigar with empty values
			if ( pval == null || pval.length() <= 0 )
				continue;

			// if anything was valid, copy over value
			_props.setProperty( SupportedParameters[ii], pval );
		}
	}

	
	//--- serialization support (used to save to text profile)
	// by default, all password parameters are encoded
	protected boolean shouldEncrypt( String name )
	{
		// Only the exact key "PWD" is encoded. Every path that recognises the password stores it
		// under PID_PASSWORD.
		return name.equals( PID_PASSWORD );
	}

	// can revert back to simple String support
    public String serialize()
    {
        int count = _props.size();
        
        // now initiate the serializing process by swapping out objects
        // for strings 
        String[] name = new String[ count ];
        String[] value = new String[ count ];
        
        // collect all the names and values and then hand over to default
        // serializer to do the real work
        java.util.Enumeration e = _props.keys();
        for ( int ii = 0; ii < count; ii++ )
        {
            name[ii] = e.nextElement().toString();
            String valueString = _props.getProperty( name[ii] );
			
			// certain items are encrypted
			if ( shouldEncrypt( name[ii] ) )
				value[ii] = encryptPassword( valueString );
			else
				value[ii] = valueString;
        }
        
        // now finally pass it on to base method that does the serializing
        return defaultSerializer( name, value );
    }

    
	// reconstitutes the connection info  from specified string
    public void deserialize( String s )
    {
		// reverse the serialization process through the default deserializer
		String[] nameValuePair = defaultDeserializer( s );
        // A null result keeps the current values. Otherwise all previous properties are discarded
        // before the pairs are loaded.
        if ( nameValuePair == null )
            return;
            
		// now clear out the old values and deserialize within this block!
		resetFields();
		// The array holds names at even indexes and the matching values at the odd index after
		// each.
		for ( int ii = 0; ii < nameValuePair.length; ii += 2 )
        {
            String name = nameValuePair[ii];
            String value = nameValuePair[ii + 1];
			
			// certain items are to be decrypted
			if ( shouldEncrypt( name ) )
			{
				_props.put( name, decryptPassword( value ) );
            }
            else
            {
            	_props.put( name, value );
            }
            
        }
    }

    
	//---------------------------------------------------------------------
	// Internal methods
	private void resetFields()
	{
		_props = new java.util.Properties();
	}

	// return true if we need to report a connection error
	private static boolean dbgEnabled()
	{
		return false;
	}
}
