package com.sybase.ase.logon;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// This is the non-localized base class
abstract class ASEResourcesBase extends ListResourceBundle {

	/**
	 * These values are the lookup keys shared by every locale bundle. When a key is missing, get()
	 * returns the key itself, so keys written as English sentences still show readable text.
	 */
	static final String OK = "OK";
	static final String CANCEL = "Cancel";
	static final String HELP = "Help";
	static final String ADAPTIVE_SERVER_ENTERPRISE = "ADAPTIVE_SERVER_ENTERPRISE";

	static final String CONNECT = "Connect";

	static final String USER = "User";
	static final String PASSWORD = "Password";

	static final String SERVER_NAME = "ServerName";
	static final String FIND = "FIND";

	static final String FIND_SERVERS = "FIND_SERVERS";
	static final String FINDING_SERVERS = "FINDING_SERVERS";
	static final String TABLE_NAME_LABEL = "TABLE_NAME_LABEL";
	static final String TABLE_HOST_LABEL = "TABLE_HOST_LABEL";
	static final String TABLE_PORT_LABEL = "TABLE_PORT_LABEL";
	static final String TABLE_STATUS_LABEL = "TABLE_STATUS_LABEL";
	static final String TABLE_VERSION_LABEL = "TABLE_VERSION_LABEL";

	static final String HOST_NAME = "HostName";
	static final String PORT_NUMBER = "PortNumber";

	static final String CHARACTER_SET = "CharacterSet";
	static final String LANGUAGE = "Language";

	static final String ADVANCED = "Advanced";
	static final String ADVANCED_TEXT = "AdvancedText";

	static final String ABOUT_USERID = "AboutUserid";
	static final String IDENTIFICATION = "Identification";

	static final String ABOUT_SERVER_INFO = "AboutServerInfo";
	static final String ABOUT_SERVER_NAME = "AboutServerName";
	static final String ABOUT_CHAR_LANG = "AboutCharLang";

	static final String DEFAULT_LANG = "DEFAULT_LANG";
	static final String CHINESE = "CHINESE";
	static final String FRENCH = "FRENCH";
	static final String GERMAN = "GERMAN";
	static final String JAPANESE = "JAPANESE";
	static final String KOREAN = "KOREAN";
	static final String POLISH = "POLISH";
	static final String PORTUGESE = "PORTUGESE";
	static final String SPANISH = "SPANISH";
	static final String THAI = "THAI";
	static final String ENGLISH = "ENGLISH";

	static final String DEFAULT_CODEPAGE = "DEFAULT_CODEPAGE";

	static final String ERR_ERROR = "Error";
	static final String ERR_NOT_ENOUGH_INFO_TO_CONNECT = "Not enough information was given to identify the database server.";
	static final String ERR_MISSING_JDBC_DRIVER = "Missing JDBC driver";
	static final String ERR_CLASSPATH = "Classpath";
	static final String ERR_COULD_NOT_LOAD_JDBC_DRIVER = "The JDBC driver could not be loaded.";
	static final String ERR_COULD_NOT_CONNECT = "Could not connect to the database";
	static final String ERR_NO_SERVER_ADDRESS_REMEDY = "NoServerAddressRemedy";
	static final String ERR_SERVER_NOT_FOUND = "ErrServerNotFound";
	static final String ERR_SERVER_NOT_FOUND_REMEDY = "ErrServerNotFoundRemedy";
	static final String ERR_NO_USERID = "You must give a user name.";
	static final String ERR_CONNECTION_REFUSED = "Connection refused.";
	static final String ERR_DAMAGED_INSTALL = "DamagedInstall";
	/**
	 * These keys hold their own {0} placeholders, so even when a key is missing, getFormatted
	 * still fills in the returned key.
	 */
	static final String ERR_DETAILS_ERROR_CODE = "\tError code={0}";
	static final String ERR_DETAILS_SQL_STATE = "\tSQL state={0}";
	static final String ERR_DETAILS_USER = "\tUser={0}";
	static final String ERR_DETAILS_PASSWORD = "\tPassword={0}";
	static final String ERR_DETAILS_CONNECTION_PARM = "\t{0}={1}";
	static final String ERR_DETAILS_CONNECTION_PARMS = "Connection parameters:";
	static final String ERR_INVALID_UID_OR_PWD = "Invalid user ID or password.";
	static final String ERR_HELP_NOT_INITIALIZED = "Help could not be displayed.";

	/*
	 * Gets the appropriate resource bundle.
	 */
	static ASEResourcesBase getBundle() {
		try {
			// Uses the default locale. The cast holds only while every class in this bundle family
			// extends ASEResourcesBase.
			return (ASEResourcesBase) ResourceBundle.getBundle("com.sybase.ase.logon.ASEResources");
		} catch (MissingResourceException e) {
			// Callers must check for null when no bundle class can be found.
			return null;
		}
	}

	/*
	 * Gets the string that corresponds to the specified resource key.
	 *
	 * If the resource is not found, return the key.
	 */
	String get(String key) {
		try {
			return super.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/*
	 * Gets the string that corresponds to the specified resource key and formats it with the parameters.
	 */
	String getFormatted(String key, String parm) {
		Object[] parms = new String[1];
		parms[0] = parm;
		
		// doubleUpSQ is necessary because MessageFormat treats a single SQ
		// as the start of quoted text, so plain strings containing SQ
		// characters would be mangled.
		//
		// However, in order to allow for format fields in strings 
		// we must avoid doubling up the sq in '{0}' cases, hence the code in 
		// doubleUpSQ().
		
		return MessageFormat.format(doubleUpSQ(get(key)), parms);
	}

	/*
	 * Gets the string that corresponds to the specified resource key and formats it with the parameters.
	 */
	String getFormatted(String key, String parm1, String parm2) {
		Object[] parms = new String[2];
		parms[0] = parm1;
		parms[1] = parm2;

		// See getFormatted(String, String) for an explanation of doubleUpSQ()
		return MessageFormat.format(doubleUpSQ(get(key)), parms);
	}
	
	private static String doubleUpSQ(String source) {
		// A string with no quotes is returned as the same object, unchanged.
		if (source.indexOf('\'') == -1)     // if there aren't any SQ's, we are done
			return source;
            
		// The extra 5 is only the starting capacity, because StringBuffer grows as needed.
		StringBuffer reslt = new StringBuffer(source.length() + 5);     // +5 is to fudge some growth
        
		int i;
		int iLast = source.length();
        
		for (i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
            
			if (c == '\'') {
				// The bound keeps charAt(i+1) in range. An existing '' pair is copied as it is, so
				// "it''s" stays "it''s" and prints as "it's" rather than gaining more quotes.
				if (i < iLast-1 && source.charAt(i+1) == '\'') {    // if there are two SQ in a row
					reslt.append("''");
					i += 1;     // skip over the duplicate SQ
					continue;
				}           
				else if (i < iLast-2 && 
						(source.charAt(i+1) == '{' || 
						 source.charAt(i+1) == '}') && 
						 source.charAt(i+2) == '\'') {
                    // If we see '{0}'
					reslt.append('\'');
					// A quote, brace, quote run is copied unchanged so MessageFormat shows a
					// literal brace: "'{'" prints "{".
					reslt.append(source.charAt(i+1));
					reslt.append('\'');
					i += 2;
					continue;
				}
				// Together with the append below, this emits two quotes: "don't" becomes "don''t",
				// which MessageFormat prints as "don't".
				reslt.append(c);     // a lone SQ is doubled
			}
			reslt.append(c);
		}
		return reslt.toString();
	}
}
