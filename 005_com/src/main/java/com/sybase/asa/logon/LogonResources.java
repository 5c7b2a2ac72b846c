/*
 * Supplies the English display text for the logon dialog as a list resource bundle. Each row of
 * the static table pairs a key constant inherited from LogonResourcesBase with the text to show.
 * getContents hands that table to ListResourceBundle, which builds its key lookup from it. The
 * base class's get and getFormatted then read entries by key, falling back to the key string
 * itself when no row matches. Entries that contain {0} or {1} are meant to be filled in by
 * getFormatted through MessageFormat, after their single quotes have been adjusted.
 */
package com.sybase.asa.logon;

/** 
  * Resource strings for the logon dialog.
  *
  */
public class LogonResources extends LogonResourcesBase
{
	/**
	 * Rows are matched by the value of each key constant, not by the constant's name. USER's key
	 * is "User:" but its row holds "&User ID:", and CE_PROXY_PORTS_TITLE's key ends in a space, so
	 * new rows must use the constants rather than literal strings. Every value here is a String,
	 * which get requires because it reads entries with getString. The key "Name" occurs twice,
	 * once through NAME_COLUMN_LABEL and once through TABLE_NAME_LABEL. Both of those rows hold
	 * "Name", so whichever row the bundle keeps yields the same text. Characters such as '&', tabs
	 * and newlines are stored as written, and get returns them unchanged.
	 */
	static final Object[][]	_contents =
	{
        // localized to displayed text
		{   ADAPTIVE_SERVER_ANYWHERE, "SQL Anywhere"        },
        { ABOUT_DATABASE_INFO, "The following information identifies the database"             },
        { ABOUT_PROFILES, "You can use default connection values stored in a profile"             },
        { ABOUT_SERVER_INFO, "The following information identifies the database server"             },
        { ABOUT_USERID, "The following values are used to identify yourself to the database"             },
        { AUTO_START, "Start database &automatically"             },
        { AUTO_STOP, "Sto&p database after last disconnect"             },
        { ADVANCED, "Advanced"             },
        { ADVANCED_TEXT, "&Enter connection parameters, one per line, in the form \"name=value\""             },
        { BROWSE, "&Browse..."             },
        { BROWSE_DATABASE_FILE_TITLE, "Database File"             },
        { BROWSE_DATASOURCE_FILE_TITLE, "ODBC Data Source File"             },
        { CANCEL, "Cancel"             },
        { CONNECT, "Connect"             },
        { DATABASE_FILE, "Database &file:"             },
        { DATABASE_FILE_DESCRIPTION, "Database Files" },
        { DATABASE_KEY, "Encryption &key:"             },
        { DATABASE_NAME, "Database &name:"             },
        { DATA_SOURCE_NAMES, "Data Source Names"             },
        { DATABASE, "Database"             },
        { DSN_PROFILE, "ODBC Data Source &name"             },
        { FDSN_PROFILE, "ODBC Data Source &file"             },
        { NO_PROFILE, "N&one"             },
        { FIND, "F&ind..."             },
        { FIND_SERVERS, "Find Servers"             },
        { HELP, "Help"             },
        { IDENTIFICATION, "Identification"             },
        { NAME_COLUMN_LABEL, "Name"             },
        { DRIVER_COLUMN_LABEL, "Driver"             },
        { LOOKING_FOR_SERVERS, "Looking for servers..."             },
        { TABLE_NAME_LABEL, "Name"             },
        { TABLE_ADDR_LABEL, "Address"             },
        { TABLE_PORT_LABEL, "Port"             },
        { OK, "OK"             },
        { PASSWORD, "&Password:"             },
        { SEARCH_NETWORK, "S&earch network for database servers"             },
        { SERVER_NAME, "&Server name:"             },
        { SHOW_ALL_DATA_SOURCES, "&Show all data sources"             },
        { START_LINE, "Start &line:"             },
        { SUPPLY_UID_AND_PWD, "&Supply user ID and password"             },
        { TOOLS, "&Tools"             },
        { USE_INTEGRATED_LOGIN, "Use &integrated login"             },
        { USER, "&User ID:"             },
        { ERR_CLASSPATH, "Classpath"},
        { ERR_COULD_NOT_LOAD_JDBC_DRIVER, 
                            "The welreDex JDBC driver could not be loaded." },
        { ERR_COULD_NOT_CONNECT, "Could not connect to the database." },
        { ERR_COULD_NOT_OPEN_ODBC_ADMIN,
                                 "Could not open the ODBC Data Source Administrator.\n{0}"},
        { ERR_COULD_NOT_TEST_CONNECTION,
                                 "Error! Could not test the connection.\n{0}" },
        { ERR_COULD_NOT_START_DATABASE_ENGINE,
                                 "Could not start a database engine"},
        { ERR_NO_SERVER_ADDRESS_REMEDY,
                                 "To connect to a server, enter the name or "
                                 + "network address of the server "
                                 + "in the \"Server name\" field.  "
                                 + "If you are connecting to a local server, "
                                 + "you can leave this field blank, but you must "
                                 + "specify a database file, or start the server yourself first."},
        { ERR_NO_SERVER_ADDRESS_ODBC_REMEDY,
                                 "The Data Source you have selected does not contain "
                                 + "a server name. Enter the name or network address of the server"
                                 + " in the \"Server name\" field.  "
                                 + "If you are connecting to a local server, "
                                 + "you can leave this field blank, but you must "
                                 + "specify a database file, or start the server yourself first."},
        { ERR_NOT_ENOUGH_INFO_TO_CONNECT,
		                         "Not enough information was given to " +
			                     "connect to or start the database." },

        { ERR_MISSING_JDBC_DRIVER, "Missing JDBC driver" },
        { ERR_SERVER_NOT_FOUND, "The database server was not found." },
        { ERR_SERVER_NOT_FOUND_REMEDY, 
                                 "Ensure that the name in the \"Server name\" field is "
                                 + "spelled correctly and that the database server has "
                                 + "been started." },
        { ERR_SERVER_NOT_FOUND_ODBC_REMEDY, 
                                   "Ensure that the server name ODBC data source or data source file is spelled correctly. "
                                 + " If the ODBC data source does not contain a server name, you have to supply one in the \"Server name\" field."},
        { ERR_ERROR, "Error" },
        { ERR_CONNECTION_REFUSED, "Connection refused." },
        { ERR_COULD_NOT_LOAD_DBLIB,
                                 "Error! The DBLIB library could not be loaded.\n\n"
                                 + "This can happen if your Adaptive Server Anywhere "
                                 + "installation has been corrupted.\n"
                                 + "You will not be able to search for database servers."},
        { ERR_COULD_NOT_START_DATABASE_ENGINE_REMEDY,
                                 "If you are connecting to a database that "
                                 + "has already been started, make sure the "
                                 + "name in the \"Database name\" field is "
                                 + "spelled correctly. If you are starting a new "
                                 + "database, check the \"Database file\" field "
                                 + "to ensure the file name and path are correct." },
        { ERR_COULD_NOT_START_DATABASE_REMEDY,
                                 "Either the server could not find the given file, "
                                 + "or it is not a database file, or it is corrupt, "
                                 + "or it is an older format. Note that file paths "
                                 + "must be valid on the machine where the server is running." },
        { ERR_REQUEST_TO_START_DATABASE_DENIED,
                                 "You do not have permission to start or stop a "
                                 + "database on the server.  The required permission "
                                 + "is determined on the server command line.  "
                                 + "If the database is already running, you may have "
                                 + "misspelled the database name." },
        { ERR_INTEGRATED_LOGINS_NOT_ALLOWED_REMEDY, 
                                 "The data source you specified is configured to use "
                                 + "your Windows userid to connect "
                                 + "to the database.  This is not "
                                 + "supported.  Select a data source "
                                 + "that does not use integrated logins "
                                 + "and try again." },
        { ERR_MUST_GIVE_DSN_OR_FDSN, 
                                 "You must give a data source name or file data source "
                                 + "when using the welreDex JDBC driver."},
        { ERR_NO_USERID, "You must give a user name." },
        { ERR_UNKNWON_ODBC_DATA_SOURCE,  "The ODBC driver manager could not find the data source." },
        { ERR_UNKNWON_ODBC_DATA_SOURCE_REMEDY, 
                                  "Make sure the data source name (or data source file name) is spelled correctly." },
                                  
        { ERR_DAMAGED_INSTALL,
                                 "This error can occur if your database software "
                                 + "has not been properly installed or has been "
                                 + "corrupted." },
        { ERR_INVALID_UID_OR_PWD, "Invalid user ID or password." },
        { ERR_HELP_NOT_INITIALIZED, "Help could not be displayed." },
        { ERR_INVALID_FDSN, "The ODBC data source file could not be found." },
        { ERR_DETAILS_ERROR_CODE, "\tError code={0}" },
        { ERR_DETAILS_SQL_STATE, "\tSQL state={0}" },
        { ERR_DETAILS_USER, "\tUser={0}" },
        { ERR_DETAILS_PASSWORD, "\tPassword={0}" },
        { ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}" },
        { ERR_DETAILS_CONNECTION_PARMS, "Connection parameters:" },
        { TEST_CONNECTION, "Test &Connection" },
        { TEST_CONNECTION_WINDOW_TITLE, "Test Connection" },
        { TEST_CONNECTION_FAILED, "Connection failed." },
        { TEST_CONNECTION_SUCCEEDED, "Connection succeeded." },
        { CREATE_CE_PROXY_PORT, "Setup Windows CE &Proxy Port" },
        { ODBC_ADMIN_TOOLTIP, "Open the ODBC Data Source Administrator" },
        { CONNECTION_NAME, "&Connection name:" },
        { ULTRALITE_DISPLAY_NAME, "UltraLite" },
        { ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION, 
                                                        "All UltraLite Database Files" },
        { ULTRALITE_DATABASE_FILE_DESCRIPTION, 
                                                        "UltraLite Database Files" },
        { ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION, 
                                                        "UltraLite Palm Database Files" },
        { GENERIC_ODBC_DATABASE, "Generic ODBC database" },
        { GENERIC_DATABASE_INSTRUCTIONS,  "Select an ODBC data source:"},
        { CE_PROXY_PORTS_TITLE , "Windows CE Proxy Ports"},
        { CE_PROXY_EXPLANATION , "Windows forwards TCP/IP requests sent to the following ports to your CE device."  },
        { CE_PROXY_NEW, "&New..." },
        { CE_PROXY_EDIT, "&Edit..." },
        { CE_PROXY_DELETE, "&Delete" },
        { NEW_PROXY_PORT_TITLE, "New Proxy Port"},
        { EDIT_PROXY_PORT_TITLE, "Edit Proxy Port"},
        { DELETE_PROXY_PORT_TITLE, "Confirm"},
        { DELETE_PROXY_PORT_TEXT, "Are you sure you want to delete the selected proxy port?"},
        { PROXY_PORT_COLUMN_HEADING, "Proxy Port" },
        { PROXY_NAME_COLUMN_HEADING, "Name" },
        { PROXY_NAME_LABEL, "&Name:" },
        { PROXY_PORT_LABEL, "&Port:" }
	};

	/**
	 * ListResourceBundle calls this to obtain the key/value pairs it searches. The method returns
	 * the shared static array itself rather than a copy, so every instance of this bundle reads
	 * the same rows. Every row must be a two-element pair with a String key in the first slot,
	 * because that is the shape ListResourceBundle expects when it builds its lookup. Rows whose
	 * keys have no constant in LogonResourcesBase could only be reached by looking up their
	 * literal key text. Keys that have a constant but no row here come back from get as the key
	 * string itself.
	 */
	public Object[][] getContents()
	{
		// Entries meant for getFormatted carry MessageFormat placeholders. With the parameter "x",
		// ERR_COULD_NOT_OPEN_ODBC_ADMIN becomes "Could not open the ODBC Data Source
		// Administrator." followed by a newline and then "x". ERR_DETAILS_CONNECTION_PARM, given
		// "UID" and "dba", becomes a tab followed by "UID=dba". Entries without placeholders, such
		// as ERR_ERROR, are read with get and come out exactly as stored. Because getFormatted
		// runs the text through doubleUpSQ first, an apostrophe added to any entry will still
		// print as a single quote. A quoted brace such as '{' is left as a MessageFormat escape
		// and prints as a brace.
		return( _contents );
	}
}
