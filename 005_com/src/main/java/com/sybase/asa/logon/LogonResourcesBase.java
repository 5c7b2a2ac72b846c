/*
 * Defines the lookup keys for the logon dialog's text, along with the helpers that read them from
 * the bundle. Callers obtain an instance through getBundle, which loads the LogonResources bundle
 * by name and returns null if it cannot be found. They then call get for plain text, or
 * getFormatted to fill the {0} and {1} placeholders. getFormatted passes the looked-up text
 * through doubleUpSQ before MessageFormat, so single quotes in the text survive formatting while
 * quoted braces stay as escapes. A key with no entry comes back as its own string, so each
 * constant's value also serves as fallback text.
 */
package com.sybase.asa.logon;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** 
  * Resource keys and lookup helpers for the logon dialog.
  *
  */
abstract class LogonResourcesBase extends ListResourceBundle
{
    /**
     * Each constant's value is the actual lookup key, and it is also the text shown when get finds
     * no entry for it. The values follow no single pattern: some are readable text and some are
     * identifiers.
     */
    static final String ADAPTIVE_SERVER_ANYWHERE = "ADAPTIVE_SERVER_ANYWHERE";
    static final String OK = "OK";
    static final String CANCEL = "Cancel";
    static final String HELP = "Help";
    static final String CONNECT = "Connect";
    /**
     * The key is "User:", but LogonResources maps it to "&User ID:", so this key string is only
     * shown if that entry is missing.
     */
    static final String USER = "User:";
    static final String PASSWORD = "Password:";
    static final String DATABASE_NAME = "Database name:";
    static final String DATABASE_FILE = "Database file:";
    static final String SERVER_NAME = "Server name:";
    static final String SEARCH_NETWORK = "Search network for database servers";
    /**
     * JCONNECT and JDBC_ODBC have no row in the LogonResources table, so with that table get
     * returns these key strings themselves, "jConnect 5" and "JDBC-ODBC bridge".
     */
    static final String JCONNECT = "jConnect 5";
    static final String JDBC_ODBC = "JDBC-ODBC bridge";
    static final String DATA_SOURCE_NAMES = "Data Source Names";
    static final String DATABASE = "Database";
    static final String START_LINE = "Start line:";
    static final String BROWSE = "&Browse...";
    static final String AUTO_START = "Start database automatically";
    static final String AUTO_STOP = "Stop database after last disconnect";
    static final String ADVANCED = "Advanced";
    static final String ADVANCED_TEXT = "Enter connection parameters, one per line, in the form \"name=value\"";
    static final String LOOKING_FOR_SERVERS = "Looking for servers...";
    static final String TABLE_NAME_LABEL = "Name";
    static final String TABLE_ADDR_LABEL = "Address";
    static final String TABLE_PORT_LABEL = "Port";
    static final String FIND_SERVERS = "Find Servers";
    static final String ABOUT_USERID = "The following values are used to identify yourself to the database";
    static final String ABOUT_PROFILES = "You can use default connection values stored in a profile.";
    static final String NO_PROFILE = "None";
    static final String DSN_PROFILE = "ODBC Data Source Name";
    static final String FDSN_PROFILE = "FDSN_PROFILE";
    static final String IDENTIFICATION = "Identification";
    static final String DATABASE_KEY = "Database key:";
    static final String CONNECTION_NAME = "Connection name:";
    static final String ODBC_ADMIN_TOOLTIP = "ODBCAdminToolTip";
    static final String SUPPLY_UID_AND_PWD = "SupplyUIDAndPWD";
    static final String USE_INTEGRATED_LOGIN = "UseIntegratedLogin";
    static final String TOOLS = "Tools";
    static final String ABOUT_SERVER_INFO = "The following information identifies the database server";
    static final String ABOUT_DATABASE_INFO = "The following information identifies the database";
    static final String BROWSE_DATABASE_FILE_TITLE = "Database File";
    static final String BROWSE_DATASOURCE_FILE_TITLE = "ODBC Data Source File";
    static final String DATABASE_FILE_DESCRIPTION = "Database Files (*.db)";
    static final String FIND = "Find...";

    static final String ULTRALITE_DISPLAY_NAME = "ULTRALITE_DISPLAY_NAME";
    static final String ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION = "ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION";
    static final String ULTRALITE_DATABASE_FILE_DESCRIPTION = "ULTRALITE_DATABASE_FILE_DESCRIPTION";
    static final String ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION = "ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION";
    static final String GENERIC_DATABASE_INSTRUCTIONS = "GENERIC_DATABASE_INSTRUCTIONS";
    static final String GENERIC_ODBC_DATABASE = "GENERIC_ODBC_DATABASE";

    static final String TEST_CONNECTION = "TestConnection";
    static final String TEST_CONNECTION_WINDOW_TITLE = "TestConnectionWindowTitle";
    static final String TEST_CONNECTION_SUCCEEDED = "ConnectionSucceeded";
    static final String TEST_CONNECTION_FAILED = "ConnectionFailed";
    static final String CREATE_CE_PROXY_PORT = "CreateCEProxyPort";

    // error message keys
    static final String ERR_ERROR = "Error";
    /**
     * The key and the displayed text differ here as well. The table maps this key to "Not enough
     * information was given to connect to or start the database."
     */
    static final String ERR_NOT_ENOUGH_INFO_TO_CONNECT = "Not enough information was given to identify the database server.";
    static final String ERR_MISSING_JDBC_DRIVER = "Missing JDBC driver";
    static final String ERR_CLASSPATH = "Classpath";
    static final String ERR_COULD_NOT_LOAD_JDBC_DRIVER = "The JDBC driver could not be loaded.";
    static final String ERR_COULD_NOT_CONNECT = "Could not connect to the database";
    static final String ERR_NO_SERVER_ADDRESS_REMEDY = "NoServerAddressRemedy";
    static final String ERR_NO_SERVER_ADDRESS_ODBC_REMEDY = "NoServerAddressODBCRemedy";
    static final String ERR_SERVER_NOT_FOUND = "ErrServerNotFound";
    static final String ERR_SERVER_NOT_FOUND_REMEDY = "ErrServerNotFoundRemedy";
    static final String ERR_SERVER_NOT_FOUND_ODBC_REMEDY = "ErrServerNotFoundODBCRemedy";
    static final String ERR_COULD_NOT_START_DATABASE_ENGINE = "Could not start the database engine";
    static final String ERR_COULD_NOT_START_DATABASE_ENGINE_REMEDY =  "CouldNotStartDatabaseEngineRemedy";
    static final String ERR_COULD_NOT_START_DATABASE_REMEDY = "CouldNotStartDatabaseRemedy";
    static final String ERR_REQUEST_TO_START_DATABASE_DENIED = "RequestStartStopDenied";
    static final String ERR_NO_USERID = "You must give a user name.";
    static final String ERR_CONNECTION_REFUSED = "Connection refused.";
    static final String ERR_INTEGRATED_LOGINS_NOT_ALLOWED_REMEDY = "IntegrateLoginsNotAllowedRemedy";
    static final String ERR_UNKNWON_ODBC_DATA_SOURCE = "UnknownODBCDataSource";
    static final String ERR_UNKNWON_ODBC_DATA_SOURCE_REMEDY = "UnknownODBCDataSourceRemedy";
    static final String ERR_DAMAGED_INSTALL = "DamagedInstall";
    /**
     * These detail keys are identical to their table text, including the leading tab and the
     * placeholders. getFormatted therefore gives the same result whether or not the entry is
     * found. For example, ERR_DETAILS_ERROR_CODE with "-103" gives a tab followed by "Error
     * code=-103".
     */
    static final String ERR_DETAILS_ERROR_CODE = "\tError code={0}";
    static final String ERR_DETAILS_SQL_STATE = "\tSQL state={0}";
    static final String ERR_DETAILS_USER = "\tUser={0}";
    static final String ERR_DETAILS_PASSWORD = "\tPassword={0}";
    static final String ERR_DETAILS_CONNECTION_PARM = "\t{0}={1}";
    static final String ERR_DETAILS_CONNECTION_PARMS = "Connection parameters:";
    static final String ERR_INVALID_UID_OR_PWD = "Invalid user ID or password.";
    static final String ERR_HELP_NOT_INITIALIZED = "Help could not be displayed.";
    static final String ERR_MUST_GIVE_DSN_OR_FDSN = "ErrMustGiveDSNOrFDSN";
    static final String ERR_INVALID_FDSN = "The ODBC data source file could not be found.";
    static final String ERR_COULD_NOT_OPEN_ODBC_ADMIN = "CouldNotOpenODBCAdmin";
    static final String ERR_COULD_NOT_LOAD_DBLIB = "CouldNotLoadDBLIB";
    static final String ERR_COULD_NOT_TEST_CONNECTION = "CouldNotTestConnection";

    static final String SHOW_ALL_DATA_SOURCES = "ShowAllDataSources";
    /**
     * NAME_COLUMN_LABEL and TABLE_NAME_LABEL share the key "Name", so both always resolve to the
     * same entry.
     */
    static final String NAME_COLUMN_LABEL = "Name";
    static final String DRIVER_COLUMN_LABEL = "Driver";
    // CE     
    static final String CE_PROXY_PORTS_TITLE = "CE_PROXY_PORTS_TITLE ";
    /**
     * This key and CE_PROXY_PORTS_TITLE both end in a space, which is part of the key. A lookup
     * using the trimmed text would miss the entry, and get would then return that trimmed text.
     */
    static final String CE_PROXY_EXPLANATION = "CE_PROXY_EXPLANATION ";
    static final String CE_PROXY_NEW = "CE_PROXY_NEW";
    static final String CE_PROXY_EDIT = "CE_PROXY_EDIT";
    static final String CE_PROXY_DELETE = "CE_PROXY_DELETE";
    static final String NEW_PROXY_PORT_TITLE = "NEW_PROXY_PORT_TITLE";
    static final String EDIT_PROXY_PORT_TITLE = "EDIT_PROXY_PORT_TITLE";
    static final String DELETE_PROXY_PORT_TITLE = "DELETE_PROXY_PORT_TITLE";
    static final String DELETE_PROXY_PORT_TEXT = "DELETE_PROXY_PORT_TEXT";
    static final String PROXY_PORT_COLUMN_HEADING = "PROXY_PORT_COLUMN_HEADING";
    static final String PROXY_NAME_COLUMN_HEADING = "PROXY_NAME_COLUMN_HEADING";
    static final String PROXY_NAME_LABEL = "PROXY_NAME_LABEL";
    static final String PROXY_PORT_LABEL = "PROXY_PORT_LABEL";
    
    /**
     * Loads the bundle by its class name for the default locale and casts the result to this type.
     * A bundle of any other type found under that name would throw ClassCastException at the cast.
     */
    static LogonResourcesBase getBundle()
    {
        try
        {
            return (LogonResourcesBase) ResourceBundle.getBundle( "com.sybase.asa.logon.LogonResources" );
        }
        catch( MissingResourceException e )
        {
            // A missing bundle yields null rather than an exception, so callers must check the
            // result before calling get or getFormatted on it.
            return null;
        }
    } // end of getBundle()
    
    /**
     * Returns the text for key, or the key itself when no entry exists, so a missing entry never
     * causes a failure. A null key still throws NullPointerException from getString. An entry
     * whose value is not a String would throw ClassCastException.
     */
    String get( String key )
    {
        try 
        {
            // getString searches this bundle and then its parent chain. It throws
            // MissingResourceException only when none of them holds the key.
            return super.getString( key );
        } 
        catch( MissingResourceException e )
        {
            return key;
        }
    } // end of get()
    
    /**
     * Fills the {0} placeholder of the entry for key with param1. For example,
     * ERR_COULD_NOT_TEST_CONNECTION with "timeout" becomes "Error! Could not test the connection."
     * followed by a newline and "timeout".
     */
    String getFormatted( String key, String param1)
    {
    	String message = doubleUpSQ( get(key) );
        // Any placeholder that has no matching argument, such as "{1}" here, is left in the output
        // as written by MessageFormat.
        return MessageFormat.format( message, 
            new Object[] { param1 } );
    }
    
    /**
     * Works like the one-parameter form, but for entries that use both {0} and {1}.
     * ERR_DETAILS_CONNECTION_PARM with "UID" and "dba" gives a tab followed by "UID=dba".
     */
    String getFormatted( String key, String param1, String param2)
    {
        String message = doubleUpSQ( get(key) );
        return MessageFormat.format( message, 
            new Object[] { param1, param2 } );
    }

    /**
     * Doubles each single quote so MessageFormat keeps it literally,
     * unless it is already doubled or encloses a lone brace.
     */
    private static String doubleUpSQ( String to_format )
    {
        
        String result = null;
        
        // Text with no single quote is returned as it is, without building a copy.
        if( to_format.indexOf( '\'' ) == -1 )
        {
            // nothing to double
            result = to_format;
        }
        else
        {
            // The extra 5 characters only set the initial capacity; the StringBuffer grows if more
            // lone quotes need doubling.
            StringBuffer combo = new StringBuffer( to_format.length() + 5 );
            int message_length = to_format.length();
            // Each character is scanned once. The branches below advance ix past characters they
            // have already consumed, so one pass of the loop can move ix by 2 or 3.
            for( int ix=0; ix< to_format.length(); ++ix )
            {
                char curr = to_format.charAt( ix );
                if( curr == '\'' )
                {
                    // The check that ix is not the last index comes before reading ix+1. A quote
                    // at the very end therefore falls through as a lone quote and is doubled.
                    if( ix < message_length - 1 && 
                        to_format.charAt( ix+1 ) == '\'' )
                    {
                        // we already have doubled single quote
                        //   append the thing with out looking
                        //   at the next position
                        combo.append( "''" );
                        // Skipping the second quote keeps an existing "''" as one pair. Without
                        // the skip, each quote would be doubled again into "''''", which
                        // MessageFormat would print as two quotes.
                        ix++;
                        continue;
                    }
                    else if( ix < message_length - 2 && 
                        (to_format.charAt( ix+1 ) == '{' ||
                         to_format.charAt( ix+1 ) == '}' ) &&
                        to_format.charAt( ix + 2 ) == '\'' )
                    {
                        // looks like '{' or '}' i.e. not to be doubled
                        combo.append( '\'' );
                        // A quoted single brace such as "'{'" is copied unchanged, so
                        // MessageFormat prints a literal "{" instead of starting an argument. The
                        // test needs ix < length - 2 so that ix+2 is in range. The text "'{0}'"
                        // does not match, because the character after '{' is '0'. Both of its
                        // quotes are doubled, and with "x" it formats to "'x'".
                        combo.append( to_format.charAt( ix+1 ) );
                        combo.append( '\'' );
    
                        // jump ahead past the terminating quote
                        ix = ix + 2;
                        // Setting ix to the closing quote and continuing lets the loop's ++ix move
                        // past that quote.
                        continue;
                    }
                    // lone quote: append it once here and once below
                    combo.append( curr );
                }
    
                // case for just raw character
                combo.append( curr );
                
            }
            // As an example, "it's {0}" becomes "it''s {0}", which MessageFormat with "x" turns
            // into "it's x". Without the doubling, the lone quote would open a quoted section
            // running to the end of the text, and the output would be "its {0}".
            result = combo.toString();
        }
        
        // Both branches assign result, so it is not null here. A null argument throws
        // NullPointerException at the indexOf call instead.
        return result;
    }

} // end of LogonResourcesBase
