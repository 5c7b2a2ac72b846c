package com.sybase.asa.plugin;

/**
 * Resource key strings; each constant's value is its own name. These keys cover the property
 * pages of database objects such as tables, views, indexes, triggers, procedures, events, users
 * and synchronization objects.
 */
public interface ASAResourceConstants {
	/**
	 * Every value repeats its constant's name exactly, so a rename must change both the name and
	 * the string, or the key read by callers no longer matches the name in the source. These are
	 * compile-time constants, so javac copies each value into every class that uses it, and a
	 * changed value reaches a caller only after that caller is recompiled. Two constants must
	 * never share a value, or both would resolve to one entry.
	 */
	public static final String UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
	public static final String UNIQUE_PROP_SNCM_COLUMNS = "UNIQUE_PROP_SNCM_COLUMNS";
	public static final String UNIQUE_PROP_BTTN_DETAILS = "UNIQUE_PROP_BTTN_DETAILS";
	public static final String CHECK_PROP_WINT_TABLE = "CHECK_PROP_WINT_TABLE";
	public static final String CHECK_PROP_WINT_COLUMN = "CHECK_PROP_WINT_COLUMN";
	public static final String CHECK_PROP_SNCM_DEFINITION = "CHECK_PROP_SNCM_DEFINITION";
	public static final String VIEW_PROP_WINT = "VIEW_PROP_WINT";
	public static final String VIEW_PROP_LBCM_COMMENT = "VIEW_PROP_LBCM_COMMENT";
	public static final String VIEW_PROP_SNCM_COLUMNS = "VIEW_PROP_SNCM_COLUMNS";
	public static final String VIEW_PROP_SNCM_PERMISSIONS = "VIEW_PROP_SNCM_PERMISSIONS";
	public static final String VIEW_PROP_BTTE_GRANT = "VIEW_PROP_BTTE_GRANT";
	public static final String VIEW_PROP_BTTN_REVOKE = "VIEW_PROP_BTTN_REVOKE";
	public static final String VIEWCOL_PROP_WINT = "VIEWCOL_PROP_WINT";
	public static final String INDEX_PROP_WINT = "INDEX_PROP_WINT";
	/**
	 * This has the same suffix as UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW. Only the prefix keeps
	 * the two keys apart, so the prefixes must stay distinct.
	 */
	public static final String INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
	public static final String INDEX_PROP_LBCM_COMMENT = "INDEX_PROP_LBCM_COMMENT";
	public static final String INDEX_PROP_SNCM_COLUMNS = "INDEX_PROP_SNCM_COLUMNS";
	/**
	 * INDEX_PROP_BTTN_DETAILS and UNIQUE_PROP_BTTN_DETAILS are separate keys, so editing one entry
	 * leaves the other unchanged.
	 */
	public static final String INDEX_PROP_BTTN_DETAILS = "INDEX_PROP_BTTN_DETAILS";
	public static final String TRIGGER_PROP_WINT = "TRIGGER_PROP_WINT";
	public static final String TRIGGER_PROP_LBCM_COMMENT = "TRIGGER_PROP_LBCM_COMMENT";
	public static final String SYSTRIG_PROP_WINT = "SYSTRIG_PROP_WINT";
	/**
	 * Procedure keys come in three variants suffixed _PROCEDURE, _FUNCTION and _REMOTE_PROCEDURE,
	 * across the WINT, SNCM_PARAMETERS and SNCM_PERMISSIONS groups. A new variant needs a key in
	 * each of those groups. LBCM_COMMENT, BTTE_GRANT and BTTN_REVOKE are single keys shared by all
	 * three.
	 */
	public static final String PROC_PROP_WINT_PROCEDURE = "PROC_PROP_WINT_PROCEDURE";
	public static final String PROC_PROP_WINT_FUNCTION = "PROC_PROP_WINT_FUNCTION";
	public static final String PROC_PROP_WINT_REMOTE_PROCEDURE = "PROC_PROP_WINT_REMOTE_PROCEDURE";
	public static final String PROC_PROP_LBCM_COMMENT = "PROC_PROP_LBCM_COMMENT";
	public static final String PROC_PROP_SNCM_PARAMETERS_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_PROCEDURE";
	public static final String PROC_PROP_SNCM_PARAMETERS_FUNCTION = "PROC_PROP_SNCM_PARAMETERS_FUNCTION";
	public static final String PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE";
	public static final String PROC_PROP_SNCM_PERMISSIONS_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_PROCEDURE";
	public static final String PROC_PROP_SNCM_PERMISSIONS_FUNCTION = "PROC_PROP_SNCM_PERMISSIONS_FUNCTION";
	public static final String PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE";
	public static final String PROC_PROP_BTTE_GRANT = "PROC_PROP_BTTE_GRANT";
	public static final String PROC_PROP_BTTN_REVOKE = "PROC_PROP_BTTN_REVOKE";
	public static final String PROCPARM_PROP_WINT = "PROCPARM_PROP_WINT";
	public static final String EVENT_PROP_WINT = "EVENT_PROP_WINT";
	public static final String EVENT_PROP_CHKB_ENABLED = "EVENT_PROP_CHKB_ENABLED";
	public static final String EVENT_PROP_LBCM_COMMENT = "EVENT_PROP_LBCM_COMMENT";
	public static final String EVENT_PROP_SENC_CONDITION = "EVENT_PROP_SENC_CONDITION";
	public static final String EVENT_PROP_RADB_MANUAL = "EVENT_PROP_RADB_MANUAL";
	public static final String EVENT_PROP_RADC_SCHEDULED = "EVENT_PROP_RADC_SCHEDULED";
	public static final String EVENT_PROP_BTTE_NEW_SCHEDULE = "EVENT_PROP_BTTE_NEW_SCHEDULE";
	public static final String EVENT_PROP_BTTN_EDIT_SCHEDULE = "EVENT_PROP_BTTN_EDIT_SCHEDULE";
	public static final String EVENT_PROP_BTTN_DELETE_SCHEDULE = "EVENT_PROP_BTTN_DELETE_SCHEDULE";
	public static final String EVENT_PROP_RADC_CONDITIONAL = "EVENT_PROP_RADC_CONDITIONAL";
	public static final String EVENT_PROP_LBCM_SYSTEM_EVENT = "EVENT_PROP_LBCM_SYSTEM_EVENT";
	public static final String EVENT_PROP_CHKC_TRIGGER_CONDITIONS = "EVENT_PROP_CHKC_TRIGGER_CONDITIONS";
	public static final String EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION = "EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION";
	public static final String EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION";
	public static final String EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION";
	/**
	 * The NEW and EDIT variants are separate window keys. The remaining schedule keys have no such
	 * split, so both variants share them.
	 */
	public static final String EVENT_SCHEDULE_PROP_NEW_WINT = "EVENT_SCHEDULE_PROP_NEW_WINT";
	public static final String EVENT_SCHEDULE_PROP_EDIT_WINT = "EVENT_SCHEDULE_PROP_EDIT_WINT";
	public static final String EVENT_SCHEDULE_PROP_LBCM_SCHEDULE = "EVENT_SCHEDULE_PROP_LBCM_SCHEDULE";
	public static final String EVENT_SCHEDULE_PROP_RADB_START_AT = "EVENT_SCHEDULE_PROP_RADB_START_AT";
	public static final String EVENT_SCHEDULE_PROP_RADB_START_BETWEEN = "EVENT_SCHEDULE_PROP_RADB_START_BETWEEN";
	public static final String EVENT_SCHEDULE_PROP_LBLM_AND = "EVENT_SCHEDULE_PROP_LBLM_AND";
	public static final String EVENT_SCHEDULE_PROP_CHKC_START_DATE = "EVENT_SCHEDULE_PROP_CHKC_START_DATE";
	public static final String EVENT_SCHEDULE_PROP_CHKB_REPEAT_EVERY = "EVENT_SCHEDULE_PROP_CHKB_REPEAT_EVERY";
	public static final String EVENT_SCHEDULE_PROP_CHKC_TRIGGER_ON = "EVENT_SCHEDULE_PROP_CHKC_TRIGGER_ON";
	public static final String EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK = "EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK";
	public static final String EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH = "EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH";
	public static final String DOMAIN_PROP_WINT = "DOMAIN_PROP_WINT";
	public static final String DOMAIN_PROP_SNCM_CHECK_CONSTRAINT = "DOMAIN_PROP_SNCM_CHECK_CONSTRAINT";
	public static final String JAVACLASS_PROP_WINT = "JAVACLASS_PROP_WINT";
	public static final String JAVACLASS_PROP_LBCM_COMMENT = "JAVACLASS_PROP_LBCM_COMMENT";
	public static final String JAVACLASS_PROP_BTTE_UPDATE_NOW = "JAVACLASS_PROP_BTTE_UPDATE_NOW";
	public static final String JARFILE_PROP_WINT = "JARFILE_PROP_WINT";
	public static final String JARFILE_PROP_LBCM_COMMENT = "JARFILE_PROP_LBCM_COMMENT";
	public static final String JARFILE_PROP_BTTE_UPDATE_NOW = "JARFILE_PROP_BTTE_UPDATE_NOW";
	/**
	 * User keys come in five variants suffixed _USER, _GROUP, _PUBLISHER, _REMOTE_USER and
	 * _CONSOLIDATED_USER, for WINT, SENC_AUTHORITIES and SNCM_PERMISSIONS. Adding a variant means
	 * adding a key to all three groups.
	 */
	public static final String USER_PROP_WINT_USER = "USER_PROP_WINT_USER";
	public static final String USER_PROP_WINT_GROUP = "USER_PROP_WINT_GROUP";
	public static final String USER_PROP_WINT_PUBLISHER = "USER_PROP_WINT_PUBLISHER";
	public static final String USER_PROP_WINT_REMOTE_USER = "USER_PROP_WINT_REMOTE_USER";
	public static final String USER_PROP_WINT_CONSOLIDATED_USER = "USER_PROP_WINT_CONSOLIDATED_USER";
	/**
	 * These name resource entries for the password fields; the strings are keys and hold no
	 * password.
	 */
	public static final String USER_PROP_LBCM_PASSWORD = "USER_PROP_LBCM_PASSWORD";
	public static final String USER_PROP_LBCM_CONFIRM_PASSWORD = "USER_PROP_LBCM_CONFIRM_PASSWORD";
	public static final String USER_PROP_CHKB_ALLOWED_TO_CONNECT = "USER_PROP_CHKB_ALLOWED_TO_CONNECT";
	public static final String USER_PROP_LBCM_COMMENT = "USER_PROP_LBCM_COMMENT";
	public static final String USER_PROP_SENC_AUTHORITIES_USER = "USER_PROP_SENC_AUTHORITIES_USER";
	public static final String USER_PROP_SENC_AUTHORITIES_GROUP = "USER_PROP_SENC_AUTHORITIES_GROUP";
	public static final String USER_PROP_SENC_AUTHORITIES_PUBLISHER = "USER_PROP_SENC_AUTHORITIES_PUBLISHER";
	public static final String USER_PROP_SENC_AUTHORITIES_REMOTE_USER = "USER_PROP_SENC_AUTHORITIES_REMOTE_USER";
	public static final String USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER = "USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER";
	/**
	 * Each authority has a CHKB key and a LABL key, kept as a pair for DBA, RESOURCE and
	 * REMOTE_DBA. An added authority needs both keys.
	 */
	public static final String USER_PROP_CHKB_DBA_AUTHORITY = "USER_PROP_CHKB_DBA_AUTHORITY";
	public static final String USER_PROP_LABL_DBA_AUTHORITY = "USER_PROP_LABL_DBA_AUTHORITY";
	public static final String USER_PROP_CHKB_RESOURCE_AUTHORITY = "USER_PROP_CHKB_RESOURCE_AUTHORITY";
	public static final String USER_PROP_LABL_RESOURCE_AUTHORITY = "USER_PROP_LABL_RESOURCE_AUTHORITY";
	public static final String USER_PROP_CHKB_REMOTE_DBA_AUTHORITY = "USER_PROP_CHKB_REMOTE_DBA_AUTHORITY";
	public static final String USER_PROP_LABL_REMOTE_DBA_AUTHORITY = "USER_PROP_LABL_REMOTE_DBA_AUTHORITY";
	public static final String USER_PROP_NOTE_REMOVING_AUTHORITIES = "USER_PROP_NOTE_REMOVING_AUTHORITIES";
	public static final String USER_PROP_SNCM_PERMISSIONS_USER = "USER_PROP_SNCM_PERMISSIONS_USER";
	public static final String USER_PROP_SNCM_PERMISSIONS_GROUP = "USER_PROP_SNCM_PERMISSIONS_GROUP";
	public static final String USER_PROP_SNCM_PERMISSIONS_PUBLISHER = "USER_PROP_SNCM_PERMISSIONS_PUBLISHER";
	public static final String USER_PROP_SNCM_PERMISSIONS_REMOTE_USER = "USER_PROP_SNCM_PERMISSIONS_REMOTE_USER";
	public static final String USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER = "USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER";
	public static final String USER_PROP_RADB_TABLES = "USER_PROP_RADB_TABLES";
	public static final String USER_PROP_RADB_VIEWS = "USER_PROP_RADB_VIEWS";
	public static final String USER_PROP_RADB_PROCS_AND_FUNCS = "USER_PROP_RADB_PROCS_AND_FUNCS";
	/**
	 * SENC_SQL_REMOTE has only the REMOTE_USER and CONSOLIDATED_USER variants, unlike the five-way
	 * user groups above.
	 */
	public static final String USER_PROP_SENC_SQL_REMOTE_REMOTE_USER = "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER";
	public static final String USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER = "USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER";
	public static final String USER_PROP_LBCM_MESSAGE_TYPE = "USER_PROP_LBCM_MESSAGE_TYPE";
	public static final String USER_PROP_LBCM_ADDRESS = "USER_PROP_LBCM_ADDRESS";
	public static final String USER_PROP_RADB_SEND_THEN_CLOSE = "USER_PROP_RADB_SEND_THEN_CLOSE";
	public static final String USER_PROP_RADB_SEND_EVERY = "USER_PROP_RADB_SEND_EVERY";
	public static final String USER_PROP_RADB_SEND_DAILY = "USER_PROP_RADB_SEND_DAILY";
	public static final String INTLOGIN_PROP_WINT = "INTLOGIN_PROP_WINT";
	public static final String INTLOGIN_PROP_LBCM_COMMENT = "INTLOGIN_PROP_LBCM_COMMENT";
	public static final String MSGTYPE_PROP_WINT = "MSGTYPE_PROP_WINT";
	public static final String MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS = "MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS";
	public static final String MSGTYPE_PROP_LBCM_COMMENT = "MSGTYPE_PROP_LBCM_COMMENT";
	public static final String MSGTYPE_PROP_SNCM_REMOTE_USERS = "MSGTYPE_PROP_SNCM_REMOTE_USERS";
	public static final String MSGTYPE_PROP_BTTN_PROPERTIES = "MSGTYPE_PROP_BTTN_PROPERTIES";
	/**
	 * MLUSER offers TCPIP, HTTP, HTTPS and HTTPS_FIPS radio keys plus an ACTIVESYNC check key. It
	 * also has NETWORK_NAME, NETWORK_CONNECT_TIMEOUT, LEAVE_OPEN, ADVANCED and the
	 * ELLIPTIC_CURVES, RSA and RSA_FIPS keys, none of which SYNCOBJ or PUB define.
	 */
	public static final String MLUSER_PROP_WINT = "MLUSER_PROP_WINT";
	public static final String MLUSER_PROP_SENC_CONNECTION = "MLUSER_PROP_SENC_CONNECTION";
	public static final String MLUSER_PROP_RADB_TCPIP = "MLUSER_PROP_RADB_TCPIP";
	public static final String MLUSER_PROP_RADB_HTTP = "MLUSER_PROP_RADB_HTTP";
	public static final String MLUSER_PROP_RADB_HTTPS = "MLUSER_PROP_RADB_HTTPS";
	public static final String MLUSER_PROP_RADB_HTTPS_FIPS = "MLUSER_PROP_RADB_HTTPS_FIPS";
	public static final String MLUSER_PROP_CHKB_ACTIVESYNC = "MLUSER_PROP_CHKB_ACTIVESYNC";
	public static final String MLUSER_PROP_LBCM_HOST = "MLUSER_PROP_LBCM_HOST";
	public static final String MLUSER_PROP_LBCM_PORT = "MLUSER_PROP_LBCM_PORT";
	public static final String MLUSER_PROP_LBCM_PROXY_HOST = "MLUSER_PROP_LBCM_PROXY_HOST";
	public static final String MLUSER_PROP_LBCM_PROXY_PORT = "MLUSER_PROP_LBCM_PROXY_PORT";
	public static final String MLUSER_PROP_LBCM_URL_SUFFIX = "MLUSER_PROP_LBCM_URL_SUFFIX";
	public static final String MLUSER_PROP_LBCM_HTTP_VERSION = "MLUSER_PROP_LBCM_HTTP_VERSION";
	public static final String MLUSER_PROP_LBCM_NETWORK_NAME = "MLUSER_PROP_LBCM_NETWORK_NAME";
	public static final String MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
	public static final String MLUSER_PROP_LBCM_LEAVE_OPEN = "MLUSER_PROP_LBCM_LEAVE_OPEN";
	public static final String MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String MLUSER_PROP_RADB_ELLIPTIC_CURVES = "MLUSER_PROP_RADB_ELLIPTIC_CURVES";
	public static final String MLUSER_PROP_RADB_RSA = "MLUSER_PROP_RADB_RSA";
	public static final String MLUSER_PROP_RADB_RSA_FIPS = "MLUSER_PROP_RADB_RSA_FIPS";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_COMPANY = "MLUSER_PROP_LBCM_CERTIFICATE_COMPANY";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_UNIT = "MLUSER_PROP_LBCM_CERTIFICATE_UNIT";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_NAME = "MLUSER_PROP_LBCM_CERTIFICATE_NAME";
	public static final String MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES = "MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES";
	public static final String MLUSER_PROP_LBCM_ADVANCED = "MLUSER_PROP_LBCM_ADVANCED";
	public static final String MLUSER_PROP_SNCM_OPTIONS = "MLUSER_PROP_SNCM_OPTIONS";
	/**
	 * Sync object keys split by the _DEFINITION, _TEMPLATE and _SITE suffixes. WINT,
	 * SENC_CONNECTION and SNCM_OPTIONS have all three. SENC_ARTICLES has only DEFINITION and
	 * TEMPLATE, and LBCM_SITE has no suffix.
	 */
	public static final String SYNCOBJ_PROP_WINT_DEFINITION = "SYNCOBJ_PROP_WINT_DEFINITION";
	public static final String SYNCOBJ_PROP_WINT_TEMPLATE = "SYNCOBJ_PROP_WINT_TEMPLATE";
	public static final String SYNCOBJ_PROP_WINT_SITE = "SYNCOBJ_PROP_WINT_SITE";
	public static final String SYNCOBJ_PROP_LBCM_SITE = "SYNCOBJ_PROP_LBCM_SITE";
	public static final String SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION = "SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION";
	public static final String SYNCOBJ_PROP_SENC_ARTICLES_TEMPLATE = "SYNCOBJ_PROP_SENC_ARTICLES_TEMPLATE";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_DEFINITION = "SYNCOBJ_PROP_SENC_CONNECTION_DEFINITION";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_TEMPLATE = "SYNCOBJ_PROP_SENC_CONNECTION_TEMPLATE";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_SITE = "SYNCOBJ_PROP_SENC_CONNECTION_SITE";
	/**
	 * SYNCOBJ defines only the TCPIP and HTTP radio keys. Its host, port, proxy and certificate
	 * keys have no variant suffix, so all three sync object variants share them.
	 */
	public static final String SYNCOBJ_PROP_RADB_TCPIP = "SYNCOBJ_PROP_RADB_TCPIP";
	public static final String SYNCOBJ_PROP_RADB_HTTP = "SYNCOBJ_PROP_RADB_HTTP";
	public static final String SYNCOBJ_PROP_LBCM_HOST = "SYNCOBJ_PROP_LBCM_HOST";
	public static final String SYNCOBJ_PROP_LBCM_PORT = "SYNCOBJ_PROP_LBCM_PORT";
	public static final String SYNCOBJ_PROP_LBCM_PROXY_HOST = "SYNCOBJ_PROP_LBCM_PROXY_HOST";
	public static final String SYNCOBJ_PROP_LBCM_PROXY_PORT = "SYNCOBJ_PROP_LBCM_PROXY_PORT";
	public static final String SYNCOBJ_PROP_LBCM_URL_SUFFIX = "SYNCOBJ_PROP_LBCM_URL_SUFFIX";
	public static final String SYNCOBJ_PROP_LBCM_HTTP_VERSION = "SYNCOBJ_PROP_LBCM_HTTP_VERSION";
	public static final String SYNCOBJ_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "SYNCOBJ_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_COMPANY = "SYNCOBJ_PROP_LBCM_CERTIFICATE_COMPANY";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_UNIT = "SYNCOBJ_PROP_LBCM_CERTIFICATE_UNIT";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_NAME = "SYNCOBJ_PROP_LBCM_CERTIFICATE_NAME";
	public static final String SYNCOBJ_PROP_LBCM_TRUSTED_CERTIFICATES = "SYNCOBJ_PROP_LBCM_TRUSTED_CERTIFICATES";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_DEFINITION = "SYNCOBJ_PROP_SNCM_OPTIONS_DEFINITION";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_TEMPLATE = "SYNCOBJ_PROP_SNCM_OPTIONS_TEMPLATE";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_SITE = "SYNCOBJ_PROP_SNCM_OPTIONS_SITE";
	/**
	 * PUB has the same TCPIP, HTTP, HTTPS, HTTPS_FIPS and ACTIVESYNC choices as MLUSER. It defines
	 * only HOST and PORT of the address keys.
	 */
	public static final String PUB_PROP_WINT = "PUB_PROP_WINT";
	public static final String PUB_PROP_LBCM_COMMENT = "PUB_PROP_LBCM_COMMENT";
	public static final String PUB_PROP_SENC_ARTICLES = "PUB_PROP_SENC_ARTICLES";
	public static final String PUB_PROP_SENC_CONNECTION = "PUB_PROP_SENC_CONNECTION";
	public static final String PUB_PROP_RADB_TCPIP = "PUB_PROP_RADB_TCPIP";
	public static final String PUB_PROP_RADB_HTTP = "PUB_PROP_RADB_HTTP";
	public static final String PUB_PROP_RADB_HTTPS = "PUB_PROP_RADB_HTTPS";
	public static final String PUB_PROP_RADB_HTTPS_FIPS = "PUB_PROP_RADB_HTTPS_FIPS";
	public static final String PUB_PROP_CHKB_ACTIVESYNC = "PUB_PROP_CHKB_ACTIVESYNC";
	public static final String PUB_PROP_LBCM_HOST = "PUB_PROP_LBCM_HOST";
	public static final String PUB_PROP_LBCM_PORT = "PUB_PROP_LBCM_PORT";
}
