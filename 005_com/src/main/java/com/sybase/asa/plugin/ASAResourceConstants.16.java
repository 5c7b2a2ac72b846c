package com.sybase.asa.plugin;

/**
 * String keys for the wizard and preference resources of the plugin.
 */
public interface ASAResourceConstants {

	//
	// The next set of constants define Keys for resources
	//
	// MSGTYPE_*		- The object is "Message Type"
	// MLUSER_*			- The object is "MobiLink User"
	// SYNCOBJ_*		- The object is "Synchronization Object"
	//
	// PUB_*			- The object is "Publication"
	// ARTICLE_*		- The object is "Article"
	// SRSUB_*			- The object is "SQL Remote Subscription"
	//
	// PLUGINPREF_*		- The object is "ASA Plug-in Preferences"
	//
	
	/* MSGTYPE */
	
	public static final String MSGTYPE_WIZ_SNTM_COMMENT = "MSGTYPE_WIZ_SNTM_COMMENT";
	
	/**
	 * Each value is spelled exactly like its field name, so the string is itself the lookup key.
	 * Changing the text while keeping the field name still compiles but looks up a different
	 * resource. No two keys share a value, because no two fields share a name. These are
	 * compile-time constants, so Java copies the strings into every class that uses them, and
	 * those classes must be recompiled after a value changes.
	 */
	public static final String MSGTYPE_WIZ_SENT_FINISH = "MSGTYPE_WIZ_SENT_FINISH";
	
	
	/* MLUSER */
	public static final String MLUSER_WIZ_WINT = "MLUSER_WIZ_WINT";
	/**
	 * Most wizard groups open with _WINT, _SENT_WELCOME and _SENT_INTRO and close with
	 * _SENT_FINISH. The MSGTYPE group has only a comment key and a finish key.
	 */
	public static final String MLUSER_WIZ_SENT_WELCOME = "MLUSER_WIZ_SENT_WELCOME";
	public static final String MLUSER_WIZ_SENT_INTRO = "MLUSER_WIZ_SENT_INTRO";
	public static final String MLUSER_WIZ_QUEM_NAME = "MLUSER_WIZ_QUEM_NAME";
	
	public static final String MLUSER_WIZ_SENT_FINISH = "MLUSER_WIZ_SENT_FINISH";	
	
	/* Synchronization Objects */	
		
	public static final String SYNCOBJ_WIZ_WINT_DEFINITION = "SYNCOBJ_WIZ_WINT_DEFINITION";
	public static final String SYNCOBJ_WIZ_WINT_TEMPLATE = "SYNCOBJ_WIZ_WINT_TEMPLATE";
	public static final String SYNCOBJ_WIZ_WINT_SITE = "SYNCOBJ_WIZ_WINT_SITE";

	// Synchronization Objects = SYNCOBJ_
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_DEFINITION = "SYNCOBJ_WIZ_SENT_WELCOME_DEFINITION";
	/**
	 * The SYNCOBJ wizard keys come as _DEFINITION, _TEMPLATE and _SITE variants of one page,
	 * differing only in the suffix. Not every page has all three, so a key cannot be formed by
	 * appending a suffix and assuming it exists.
	 */
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_TEMPLATE = "SYNCOBJ_WIZ_SENT_WELCOME_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_SITE = "SYNCOBJ_WIZ_SENT_WELCOME_SITE";
	
	public static final String SYNCOBJ_WIZ_SENT_INTRO_DEFINITION = "SYNCOBJ_WIZ_SENT_INTRO_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENT_INTRO_TEMPLATE = "SYNCOBJ_WIZ_SENT_INTRO_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_INTRO_SITE = "SYNCOBJ_WIZ_SENT_INTRO_SITE";
		
	public static final String SYNCOBJ_WIZ_QUEM_NAME_DEFINITION = "SYNCOBJ_WIZ_QUEM_NAME_DEFINITION";
	public static final String SYNCOBJ_WIZ_QUEM_NAME_TEMPLATE = "SYNCOBJ_WIZ_QUEM_NAME_TEMPLATE";
	public static final String SYNCOBJ_WIZ_QUEM_NAME_SITE = "SYNCOBJ_WIZ_QUEM_NAME_SITE";
	/**
	 * This is a fourth, separate entry for the name page. It is not an alias of
	 * SYNCOBJ_WIZ_QUEM_NAME_SITE or of SYNCOBJ_WIZ_QUEM_NAME_DEFINITION, and each of the three
	 * keys resolves on its own.
	 */
	public static final String SYNCOBJ_WIZ_QUEM_NAME_SITE_FOR_DEFINITION = "SYNCOBJ_WIZ_QUEM_NAME_SITE_FOR_DEFINITION";
	
	/**
	 * The articles page has only _DEFINITION and _TEMPLATE keys; there is no
	 * SYNCOBJ_WIZ_QUES_ARTICLES_SITE.
	 */
	public static final String SYNCOBJ_WIZ_QUES_ARTICLES_DEFINITION = "SYNCOBJ_WIZ_QUES_ARTICLES_DEFINITION";
	public static final String SYNCOBJ_WIZ_QUES_ARTICLES_TEMPLATE = "SYNCOBJ_WIZ_QUES_ARTICLES_TEMPLATE";
	
	// Synchronizations Objects / Connection = SYNCOBJ_WIZ_SENC_		
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_DEFINITION = "SYNCOBJ_WIZ_SENC_CONNECTION_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_TEMPLATE = "SYNCOBJ_WIZ_SENC_CONNECTION_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_SITE = "SYNCOBJ_WIZ_SENC_CONNECTION_SITE";
	
	
	/**
	 * From here down to the trusted certificates key, the connection detail keys carry no variant
	 * suffix, so one entry is shared by the definition, template and site variants.
	 */
	public static final String SYNCOBJ_WIZ_RADB_TCPIP = "SYNCOBJ_WIZ_RADB_TCPIP";
	public static final String SYNCOBJ_WIZ_RADB_HTTP = "SYNCOBJ_WIZ_RADB_HTTP";
	
	public static final String SYNCOBJ_WIZ_LBCM_HOST = "SYNCOBJ_WIZ_LBCM_HOST";
	public static final String SYNCOBJ_WIZ_LBCM_PORT = "SYNCOBJ_WIZ_LBCM_PORT";
	public static final String SYNCOBJ_WIZ_LBCM_PROXY_HOST = "SYNCOBJ_WIZ_LBCM_PROXY_HOST";
	public static final String SYNCOBJ_WIZ_LBCM_PROXY_PORT = "SYNCOBJ_WIZ_LBCM_PROXY_PORT";
	public static final String SYNCOBJ_WIZ_LBCM_URL_SUFFIX = "SYNCOBJ_WIZ_LBCM_URL_SUFFIX";
	public static final String SYNCOBJ_WIZ_LBCM_HTTP_VERSION = "SYNCOBJ_WIZ_LBCM_HTTP_VERSION";
	
	/**
	 * This key uses CHKC while the certificate keys after it use LBCM. The tag differs per key, so
	 * the security keys cannot all be derived from one shared prefix.
	 */
	public static final String SYNCOBJ_WIZ_CHKC_ENABLE_CERTICOM_SECURITY = "SYNCOBJ_WIZ_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_COMPANY = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_COMPANY";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_UNIT = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_UNIT";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_NAME = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_NAME";
	public static final String SYNCOBJ_WIZ_LBCM_TRUSTED_CERTIFICATES = "SYNCOBJ_WIZ_LBCM_TRUSTED_CERTIFICATES";
	
	// Synchronizations Objects / Synchronization Options = SYNCOBJ_WIZ_SNCM_		
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_DEFINITION = "SYNCOBJ_WIZ_SNCM_OPTIONS_DEFINITION";
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_TEMPLATE = "SYNCOBJ_WIZ_SNCM_OPTIONS_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_SITE = "SYNCOBJ_WIZ_SNCM_OPTIONS_SITE";
		
	// Synchronization Objects / Finish = SYNCOBJ_WIZ_SENT_FINISH 
	public static final String SYNCOBJ_WIZ_SENT_FINISH_DEFINITION = "SYNCOBJ_WIZ_SENT_FINISH_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENT_FINISH_TEMPLATE = "SYNCOBJ_WIZ_SENT_FINISH_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_FINISH_SITE = "SYNCOBJ_WIZ_SENT_FINISH_SITE";	
	
	/* PUBLICATION */
	public static final String PUB_WIZ_WINT = "PUB_WIZ_WINT";
	public static final String PUB_WIZ_SENT_WELCOME = "PUB_WIZ_SENT_WELCOME";
	public static final String PUB_WIZ_SENT_INTRO= "PUB_WIZ_SENT_INTRO";
	public static final String PUB_WIZ_QUEM_NAME = "PUB_WIZ_QUEM_NAME";
	public static final String PUB_WIZ_QUEM_OWNER = "PUB_WIZ_QUEM_OWNER";
	public static final String PUB_WIZ_QUES_ARTICLES = "PUB_WIZ_QUES_ARTICLES";
	public static final String PUB_WIZ_SNTM_COMMENT = "PUB_WIZ_SNTM_COMMENT";
	public static final String PUB_WIZ_SENT_FINISH = "PUB_WIZ_SENT_FINISH";

	/* ARTICLE */
	public static final String ARTICLE_WIZ_WINT = "ARTICLE_WIZ_WINT";
	public static final String ARTICLE_WIZ_SENT_WELCOME = "ARTICLE_WIZ_SENT_WELCOME";
	public static final String ARTICLE_WIZ_SENT_INTRO= "ARTICLE_WIZ_SENT_INTRO";
	public static final String ARTICLE_WIZ_QUEM_TABLE = "ARTICLE_WIZ_QUEM_TABLE";
	
	public static final String ARTICLE_WIZ_QUES_COLUMNS = "ARTICLE_WIZ_QUES_COLUMNS";
	public static final String ARTICLE_WIZ_RADB_ALL_COLUMNS = "ARTICLE_WIZ_RADB_ALL_COLUMNS";
	public static final String ARTICLE_WIZ_RADC_SELECTED_COLUMNS = "ARTICLE_WIZ_RADC_SELECTED_COLUMNS";
	public static final String ARTICLE_WIZ_BTTN_SELECT_ALL = "ARTICLE_WIZ_BTTN_SELECT_ALL";
	public static final String ARTICLE_WIZ_BTTN_CLEAR_ALL = "ARTICLE_WIZ_BTTN_CLEAR_ALL";
	
	public static final String ARTICLE_WIZ_SNTM_WHERE_CLAUSE = "ARTICLE_WIZ_SNTM_WHERE_CLAUSE";
	public static final String ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION";
	public static final String ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION";
	
	public static final String ARTICLE_WIZ_SENT_FINISH = "ARTICLE_WIZ_SENT_FINISH";

	/* SQL REMOTE SUBSCRIPTION */
	public static final String SRSUB_WIZ_WINT = "SRSUB_WIZ_WINT";
	public static final String SRSUB_WIZ_SENT_WELCOME = "SRSUB_WIZ_SENT_WELCOME";
	public static final String SRSUB_WIZ_SENT_INTRO= "SRSUB_WIZ_SENT_INTRO";
	public static final String SRSUB_WIZ_QUEM_PUBLICATION = "SRSUB_WIZ_QUEM_PUBLICATION";
	public static final String SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE = "SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE";
	
	public static final String SRSUB_WIZ_QUEM_SQL_REMOTE_USER = "SRSUB_WIZ_QUEM_SQL_REMOTE_USER";
	public static final String SRSUB_WIZ_SENT_FINISH = "SRSUB_WIZ_SENT_FINISH";


	/* MOBILINK SUBSCRIPTION */
	public static final String MLSUB_WIZ_WINT = "MLSUB_WIZ_WINT";
	public static final String MLSUB_WIZ_SENT_WELCOME = "MLSUB_WIZ_SENT_WELCOME";
	public static final String MLSUB_WIZ_SENT_INTRO= "MLSUB_WIZ_SENT_INTRO";
	public static final String MLSUB_WIZ_QUEM_PUBLICATION = "MLSUB_WIZ_QUEM_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_MOBILINK_USER = "MLSUB_WIZ_QUEM_MOBILINK_USER";
	public static final String MLSUB_WIZ_SENT_FINISH = "MLSUB_WIZ_SENT_FINISH";

	/* ULTRALITE PROJECT */
	public static final String ULPROJ_WIZ_WINT = "ULPROJ_WIZ_WINT";
	public static final String ULPROJ_WIZ_SENT_WELCOME = "ULPROJ_WIZ_SENT_WELCOME";
	public static final String ULPROJ_WIZ_SENT_INTRO= "ULPROJ_WIZ_SENT_INTRO";
	public static final String ULPROJ_WIZ_QUEM_NAME = "ULPROJ_WIZ_QUEM_NAME";
	public static final String ULPROJ_WIZ_SENT_FINISH = "ULPROJ_WIZ_SENT_FINISH";

	/* ULTRALITE STATEMENT */
	public static final String ULSTMT_WIZ_WINT = "ULSTMT_WIZ_WINT";
	public static final String ULSTMT_WIZ_SENT_WELCOME = "ULSTMT_WIZ_SENT_WELCOME";
	public static final String ULSTMT_WIZ_SENT_INTRO= "ULSTMT_WIZ_SENT_INTRO";
	public static final String ULSTMT_WIZ_QUEM_NAME = "ULSTMT_WIZ_QUEM_NAME";
	public static final String ULSTMT_WIZ_QUEM_SQL_STATEMENT = "ULSTMT_WIZ_QUEM_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_SNTM_CODE_SEGMENT = "ULSTMT_WIZ_SNTM_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_NOTE_CODE_SEGMENT = "ULSTMT_WIZ_NOTE_CODE_SEGMENT";

	public static final String ULSTMT_WIZ_SENT_FINISH = "ULSTMT_WIZ_SENT_FINISH";


	/* DATABASE SPACE */
	public static final String DBSPACE_WIZ_WINT = "DBSPACE_WIZ_WINT";
	public static final String DBSPACE_WIZ_SENT_WELCOME = "DBSPACE_WIZ_SENT_WELCOME";
	public static final String DBSPACE_WIZ_SENT_INTRO= "DBSPACE_WIZ_SENT_INTRO";
	public static final String DBSPACE_WIZ_QUEM_NAME = "DBSPACE_WIZ_QUEM_NAME";
	public static final String DBSPACE_WIZ_SENT_FILE_NAME = "DBSPACE_WIZ_SENT_FILE_NAME";
	public static final String DBSPACE_WIZ_SNCM_FILE_NAME = "DBSPACE_WIZ_SNCM_FILE_NAME";

	public static final String DBSPACE_WIZ_BTTE_BROWSE = "DBSPACE_WIZ_BTTE_BROWSE";
	
	
	public static final String DBSPACE_WIZ_SENT_FINISH = "DBSPACE_WIZ_SENT_FINISH";

	/* REMOTE SERVER */
	public static final String REMSERVER_WIZ_WINT = "REMSERVER_WIZ_WINT";
	public static final String REMSERVER_WIZ_SENT_WELCOME = "REMSERVER_WIZ_SENT_WELCOME";
	public static final String REMSERVER_WIZ_SENT_INTRO = "REMSERVER_WIZ_SENT_INTRO";
	public static final String REMSERVER_WIZ_QUEM_NAME = "REMSERVER_WIZ_QUEM_NAME";
	public static final String REMSERVER_WIZ_SENT_SERVER_TYPE = "REMSERVER_WIZ_SENT_SERVER_TYPE";
	public static final String REMSERVER_WIZ_QUEM_SERVER_TYPE = "REMSERVER_WIZ_QUEM_SERVER_TYPE";
	public static final String REMSERVER_WIZ_SENT_CONNECTION = "REMSERVER_WIZ_SENT_CONNECTION";
	public static final String REMSERVER_WIZ_QUES_CONNECTION_TYPE = "REMSERVER_WIZ_QUES_CONNECTION_TYPE";
	public static final String REMSERVER_WIZ_RADB_ODBC = "REMSERVER_WIZ_RADB_ODBC";
	public static final String REMSERVER_WIZ_RADB_JDBC = "REMSERVER_WIZ_RADB_JDBC";
	/**
	 * Unlike its neighbours, this key has no tag between WIZ_ and the name. It is distinct from
	 * REMSERVER_WIZ_QUEM_CONNECTION_INFO, and the two must not be swapped.
	 */
	public static final String REMSERVER_WIZ_CONNECTION_INFO = "REMSERVER_WIZ_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_QUEM_CONNECTION_INFO = "REMSERVER_WIZ_QUEM_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_SENT_READ_ONLY = "REMSERVER_WIZ_SENT_READ_ONLY";
	public static final String REMSERVER_WIZ_CHKB_READ_ONLY = "REMSERVER_WIZ_CHKB_READ_ONLY";	
	public static final String REMSERVER_WIZ_SENT_EXTERNAL_LOGIN = "REMSERVER_WIZ_SENT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN = "REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN";		

	
	public static final String REMSERVER_WIZ_LBCM_LOGIN_NAME = "REMSERVER_WIZ_LBCM_LOGIN_NAME";
	/**
	 * The password and its confirmation are separate keys, and the EXTLOGIN group repeats the same
	 * pair under its own prefix.
	 */
	public static final String REMSERVER_WIZ_LBCM_PASSWORD = "REMSERVER_WIZ_LBCM_PASSWORD";
	public static final String REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD = "REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String REMSERVER_WIZ_SENT_TEST_CONNECTION = "REMSERVER_WIZ_SENT_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_BTTN_TEST_CONNECTION = "REMSERVER_WIZ_BTTN_TEST_CONNECTION";
	
	public static final String REMSERVER_WIZ_SENT_FINISH = "REMSERVER_WIZ_SENT_FINISH";
	
	/* EXTERNAL LOGIN */	
	public static final String EXTLOGIN_WIZ_WINT = "EXTLOGIN_WIZ_WINT";
	public static final String EXTLOGIN_WIZ_SENT_WELCOME = "EXTLOGIN_WIZ_SENT_WELCOME";
	public static final String EXTLOGIN_WIZ_SENT_INTRO = "EXTLOGIN_WIZ_SENT_INTRO";
	public static final String EXTLOGIN_WIZ_QUEM_REMOTE_SERVER = "EXTLOGIN_WIZ_QUEM_REMOTE_SERVER";		
	public static final String EXTLOGIN_WIZ_QUEM_USER = "EXTLOGIN_WIZ_QUEM_USER";
	public static final String EXTLOGIN_WIZ_SENT_REMOTE_LOGIN = "EXTLOGIN_WIZ_SENT_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_LBCM_LOGIN_NAME = "EXTLOGIN_WIZ_LBCM_LOGIN_NAME";
	public static final String EXTLOGIN_WIZ_LBCM_PASSWORD = "EXTLOGIN_WIZ_LBCM_PASSWORD";		
	public static final String EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD = "EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD";

	public static final String EXTLOGIN_WIZ_SENT_FINISH = "EXTLOGIN_WIZ_SENT_FINISH";	
	
	/* WEB SERVICE */
	
	public static final String WEBSERVICE_WIZ_WINT = "WEBSERVICE_WIZ_WINT";
	public static final String WEBSERVICE_WIZ_SENT_WELCOME = "WEBSERVICE_WIZ_SENT_WELCOME";
	public static final String WEBSERVICE_WIZ_SENT_INTRO = "WEBSERVICE_WIZ_SENT_INTRO";
	public static final String WEBSERVICE_WIZ_QUEM_NAME = "WEBSERVICE_WIZ_QUEM_NAME";		
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_TYPE = "WEBSERVICE_WIZ_QUEM_SERVICE_TYPE";			
	public static final String WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_QUEM_FORMAT_TYPE = "WEBSERVICE_WIZ_QUEM_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION";		
	public static final String WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX";			

	public static final String WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED";
	/**
	 * The authorization, user and security settings each pair a SENT key with a check key. The
	 * user setting uses CHKC, while the other two use CHKB.
	 */
	public static final String WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED";			
	public static final String WEBSERVICE_WIZ_SENT_USER = "WEBSERVICE_WIZ_SENT_USER";
	public static final String WEBSERVICE_WIZ_CHKC_USER = "WEBSERVICE_WIZ_CHKC_USER";
	public static final String WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED = "WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED = "WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED";
	

	/**
	 * The required and optional texts for the SQL statement are two separate keys, and both exist
	 * alongside the single CHKC key.
	 */
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL";
	public static final String WEBSERVICE_WIZ_CHKC_SQL_STATEMENT = "WEBSERVICE_WIZ_CHKC_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_QUES_URL_PATH = "WEBSERVICE_WIZ_QUES_URL_PATH";
	/**
	 * The options come as RADB and SENT pairs for OFF, ON and ELEMENTS, matched by the name after
	 * the tag.
	 */
	public static final String WEBSERVICE_WIZ_RADB_OFF = "WEBSERVICE_WIZ_RADB_OFF";
	public static final String WEBSERVICE_WIZ_SENT_OFF = "WEBSERVICE_WIZ_SENT_OFF";		
	public static final String WEBSERVICE_WIZ_RADB_ON = "WEBSERVICE_WIZ_RADB_ON";
	public static final String WEBSERVICE_WIZ_SENT_ON = "WEBSERVICE_WIZ_SENT_ON";
	public static final String WEBSERVICE_WIZ_RADB_ELEMENTS = "WEBSERVICE_WIZ_RADB_ELEMENTS";	
	public static final String WEBSERVICE_WIZ_SENT_ELEMENTS = "WEBSERVICE_WIZ_SENT_ELEMENTS";		
			
	public static final String WEBSERVICE_WIZ_SNTM_COMMENT = "WEBSERVICE_WIZ_SNTM_COMMENT";		
	public static final String WEBSERVICE_WIZ_SENT_FINISH = "WEBSERVICE_WIZ_SENT_FINISH";			
	
	/* ASA PLUG-IN PREFERENCES */
	
	public static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
	/**
	 * Preference keys use PROP where wizard keys use WIZ, so a search for _WIZ_ keys does not find
	 * them.
	 */
	public static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
	public static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
	
}
