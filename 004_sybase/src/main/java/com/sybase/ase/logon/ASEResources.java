/*
 * Supplies the English texts for the logon dialog as a ListResourceBundle keyed by the
 * ASEResourcesBase constants. ASEResourcesBase.getBundle loads it by its base name, and it is the
 * fallback when no locale class such as ASEResources_de or ASEResources_fr matches the default
 * locale. Callers read entries through get, which returns the key itself when an entry is missing,
 * or through getFormatted, which fills placeholders with MessageFormat.
 */
package com.sybase.ase.logon;

public class ASEResources extends ASEResourcesBase {
	/**
	 * Each row pairs a key constant with its text. Placeholders such as {0} are filled by
	 * getFormatted, so getFormatted(ABOUT_SERVER_NAME, "dbhost") ends with "dbhost:5001". None of
	 * these texts holds a single quote, so doubleUpSQ returns them unchanged before formatting.
	 */
	static final Object[][] _contents = {
		{OK, "OK"},
		{CANCEL, "Cancel"},
		{HELP, "Help"},
		{CONNECT, "Connect"},
		{ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},

		{IDENTIFICATION, "Identification"},
		{ABOUT_USERID, "The following values are used to identify yourself to the server."},
		{USER, "&User ID:"},
		{PASSWORD, "&Password:"},

		{ABOUT_SERVER_INFO, "Specify how to connect to the server."},
		{ABOUT_SERVER_NAME, "Select a server name or enter host name and port number by separating them with \":\", for example, \"{0}:5001\"."},
		{ABOUT_CHAR_LANG, "Optionally, specify character set and language used by this connection."},
		{SERVER_NAME, "&Server name:"},
		{FIND, "F&ind..."},

		{FIND_SERVERS, "Find Servers"},
		{FINDING_SERVERS, "Finding servers..."},
		{TABLE_NAME_LABEL, "Name"},
		{TABLE_HOST_LABEL, "Host"},
		{TABLE_PORT_LABEL, "Port"},
		{TABLE_STATUS_LABEL, "Status"},
		{TABLE_VERSION_LABEL, "Version"},

		{HOST_NAME, " Host name: "},
		{PORT_NUMBER, " Port number: "},

		{CHARACTER_SET, "&Character set:"},
		{LANGUAGE, "&Language:"},

		{ADVANCED, "Advanced"},
		{ADVANCED_TEXT, "&Enter connection parameters, one per line, in the form \"name=value\""},
		{DEFAULT_LANG, "(Default)"},
		{CHINESE, "Chinese"},
		{FRENCH, "French"},
		{GERMAN, "German"},
		{JAPANESE, "Japanese"},
		{KOREAN, "Korean"},
		{POLISH, "Polish"},
		{PORTUGESE, "Portugese"},
		{SPANISH, "Spanish"},
		{THAI, "Thai"},
		{ENGLISH, "English"},
		{DEFAULT_CODEPAGE, "(Default)"},

		{ERR_ERROR, "Error"},
		{ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Not enough information was given to connect to the server."},
		{ERR_MISSING_JDBC_DRIVER, "Missing JDBC driver"},
		{ERR_CLASSPATH, "Classpath:"},
		{ERR_COULD_NOT_LOAD_JDBC_DRIVER, "The JDBC driver could not be loaded."},
		{ERR_COULD_NOT_CONNECT, "Could not connect to the server."},
		{ERR_NO_SERVER_ADDRESS_REMEDY, "To connect to a server, enter the name or network address of the server in the \"Server name\" field."},
		{ERR_SERVER_NOT_FOUND, "The server was not found."},
		{ERR_SERVER_NOT_FOUND_REMEDY, "Ensure that the name in the \"Server name\" field is correct and that the server has been started."},
		{ERR_NO_USERID, "You must give a user name."},
		{ERR_CONNECTION_REFUSED, "Connection refused."},
		{ERR_DAMAGED_INSTALL, "This error can occur if your database software has not been properly installed or has been corrupted."},
		{ERR_DETAILS_ERROR_CODE, "\tError code={0}"},
		{ERR_DETAILS_SQL_STATE, "\tSQL state={0}"},
		{ERR_DETAILS_USER, "\tUser={0}"},
		{ERR_DETAILS_PASSWORD, "\tPassword={0}"},
		{ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}"},
		{ERR_DETAILS_CONNECTION_PARMS, "Connection parameters:"},
		{ERR_INVALID_UID_OR_PWD, "Invalid user ID or password."},
		{ERR_HELP_NOT_INITIALIZED, "Help could not be displayed."},
	};

	/**
	 * ListResourceBundle builds its key lookup from this array, so any key used by get must appear
	 * here or get falls back to returning the key string.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
