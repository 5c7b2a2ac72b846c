package com.sybase.asa.plugin.lang;

/**
 * String constants used as resource keys.
 */
public interface ASAResourceConstants {

	/**
	 * Every value is spelled exactly like its field name, so the key text seen at a lookup is also
	 * the constant to search for in code. No two constants here share a value; a new constant that
	 * reused an existing string would silently share that entry's text.
	 */
	public static final String ARTICLE_WIZ_WINT = "ARTICLE_WIZ_WINT";
	public static final String ARTICLE_WIZ_WIZT_TABLE = "ARTICLE_WIZ_WIZT_TABLE";
	public static final String ARTICLE_WIZ_WIZD_TABLE = "ARTICLE_WIZ_WIZD_TABLE";
	public static final String ARTICLE_WIZ_QUEM_TABLE = "ARTICLE_WIZ_QUEM_TABLE";
	public static final String ARTICLE_WIZ_WIZT_COLUMNS = "ARTICLE_WIZ_WIZT_COLUMNS";
	public static final String ARTICLE_WIZ_WIZD_COLUMNS = "ARTICLE_WIZ_WIZD_COLUMNS";
	public static final String ARTICLE_WIZ_QUES_COLUMNS = "ARTICLE_WIZ_QUES_COLUMNS";
	public static final String ARTICLE_WIZ_RADB_ALL_COLUMNS = "ARTICLE_WIZ_RADB_ALL_COLUMNS";
	public static final String ARTICLE_WIZ_RADC_SELECTED_COLUMNS = "ARTICLE_WIZ_RADC_SELECTED_COLUMNS";
	/**
	 * The select-all and clear-all keys belong to this wizard only. The same two labels under the
	 * DIRSERVER_WIZ_ prefix are different strings, so text for one wizard can change without
	 * affecting the other.
	 */
	public static final String ARTICLE_WIZ_BTTN_SELECT_ALL = "ARTICLE_WIZ_BTTN_SELECT_ALL";
	public static final String ARTICLE_WIZ_BTTN_CLEAR_ALL = "ARTICLE_WIZ_BTTN_CLEAR_ALL";
	public static final String ARTICLE_WIZ_WIZT_WHERE = "ARTICLE_WIZ_WIZT_WHERE";
	public static final String ARTICLE_WIZ_WIZD_WHERE = "ARTICLE_WIZ_WIZD_WHERE";
	public static final String ARTICLE_WIZ_SNTM_WHERE_CLAUSE = "ARTICLE_WIZ_SNTM_WHERE_CLAUSE";
	public static final String ARTICLE_WIZ_WIZT_SUBSCRIBE_BY = "ARTICLE_WIZ_WIZT_SUBSCRIBE_BY";
	public static final String ARTICLE_WIZ_WIZD_SUBSCRIBE_BY = "ARTICLE_WIZ_WIZD_SUBSCRIBE_BY";
	public static final String ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION";
	public static final String ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION";
	public static final String ARTICLE_WIZ_SENT_FINISH = "ARTICLE_WIZ_SENT_FINISH";
	/**
	 * The SRSUB_WIZ_ and MLSUB_WIZ_ groups have parallel PUBLICATION keys, but they are distinct
	 * strings. A value in one group never answers for the other.
	 */
	public static final String SRSUB_WIZ_WINT = "SRSUB_WIZ_WINT";
	public static final String SRSUB_WIZ_WIZT_PUBLICATION = "SRSUB_WIZ_WIZT_PUBLICATION";
	public static final String SRSUB_WIZ_WIZD_PUBLICATION = "SRSUB_WIZ_WIZD_PUBLICATION";
	public static final String SRSUB_WIZ_QUEM_PUBLICATION = "SRSUB_WIZ_QUEM_PUBLICATION";
	/**
	 * This key has no counterpart in the MLSUB_WIZ_ group, so the two groups are not one-to-one.
	 */
	public static final String SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE = "SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE";
	public static final String SRSUB_WIZ_QUEM_SQL_REMOTE_USER = "SRSUB_WIZ_QUEM_SQL_REMOTE_USER";
	public static final String SRSUB_WIZ_SENT_FINISH = "SRSUB_WIZ_SENT_FINISH";
	public static final String MLSUB_WIZ_WINT = "MLSUB_WIZ_WINT";
	public static final String MLSUB_WIZ_WIZT_PUBLICATION = "MLSUB_WIZ_WIZT_PUBLICATION";
	public static final String MLSUB_WIZ_WIZD_PUBLICATION = "MLSUB_WIZ_WIZD_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_PUBLICATION = "MLSUB_WIZ_QUEM_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_MOBILINK_USER = "MLSUB_WIZ_QUEM_MOBILINK_USER";
	public static final String MLSUB_WIZ_SENT_FINISH = "MLSUB_WIZ_SENT_FINISH";
	public static final String ULPROJ_WIZ_WINT = "ULPROJ_WIZ_WINT";
	public static final String ULPROJ_WIZ_WIZT_NAME = "ULPROJ_WIZ_WIZT_NAME";
	public static final String ULPROJ_WIZ_WIZD_NAME = "ULPROJ_WIZ_WIZD_NAME";
	public static final String ULPROJ_WIZ_QUEM_NAME = "ULPROJ_WIZ_QUEM_NAME";
	public static final String ULPROJ_WIZ_SENT_FINISH = "ULPROJ_WIZ_SENT_FINISH";
	public static final String ULSTMT_WIZ_WINT = "ULSTMT_WIZ_WINT";
	public static final String ULSTMT_WIZ_WIZT_NAME = "ULSTMT_WIZ_WIZT_NAME";
	public static final String ULSTMT_WIZ_WIZD_NAME = "ULSTMT_WIZ_WIZD_NAME";
	public static final String ULSTMT_WIZ_QUEM_NAME = "ULSTMT_WIZ_QUEM_NAME";
	public static final String ULSTMT_WIZ_WIZT_SQL_STATEMENT = "ULSTMT_WIZ_WIZT_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_WIZD_SQL_STATEMENT = "ULSTMT_WIZ_WIZD_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_QUEM_SQL_STATEMENT = "ULSTMT_WIZ_QUEM_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_WIZT_CODE_SEGMENT = "ULSTMT_WIZ_WIZT_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_WIZD_CODE_SEGMENT = "ULSTMT_WIZ_WIZD_CODE_SEGMENT";
	/**
	 * The code-segment step has both an SNTM and a NOTE key. Both are separate entries and both
	 * must stay distinct from the SQL statement keys above.
	 */
	public static final String ULSTMT_WIZ_SNTM_CODE_SEGMENT = "ULSTMT_WIZ_SNTM_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_NOTE_CODE_SEGMENT = "ULSTMT_WIZ_NOTE_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_SENT_FINISH = "ULSTMT_WIZ_SENT_FINISH";
	public static final String DBSPACE_WIZ_WINT = "DBSPACE_WIZ_WINT";
	public static final String DBSPACE_WIZ_WIZT_NAME = "DBSPACE_WIZ_WIZT_NAME";
	public static final String DBSPACE_WIZ_WIZD_NAME = "DBSPACE_WIZ_WIZD_NAME";
	public static final String DBSPACE_WIZ_QUEM_NAME = "DBSPACE_WIZ_QUEM_NAME";
	public static final String DBSPACE_WIZ_WIZT_FILE_NAME = "DBSPACE_WIZ_WIZT_FILE_NAME";
	public static final String DBSPACE_WIZ_WIZD_FILE_NAME = "DBSPACE_WIZ_WIZD_FILE_NAME";
	/**
	 * The file-name step carries both a SENT and an SNCM key under one prefix. Each is looked up
	 * by its own string, so removing one leaves the other unaffected.
	 */
	public static final String DBSPACE_WIZ_SENT_FILE_NAME = "DBSPACE_WIZ_SENT_FILE_NAME";
	public static final String DBSPACE_WIZ_SNCM_FILE_NAME = "DBSPACE_WIZ_SNCM_FILE_NAME";
	public static final String DBSPACE_WIZ_BTTE_BROWSE = "DBSPACE_WIZ_BTTE_BROWSE";
	public static final String DBSPACE_WIZ_SENT_FINISH = "DBSPACE_WIZ_SENT_FINISH";
	public static final String REMSERVER_WIZ_WINT = "REMSERVER_WIZ_WINT";
	public static final String REMSERVER_WIZ_WIZT_NAME = "REMSERVER_WIZ_WIZT_NAME";
	public static final String REMSERVER_WIZ_WIZD_NAME = "REMSERVER_WIZ_WIZD_NAME";
	public static final String REMSERVER_WIZ_QUEM_NAME = "REMSERVER_WIZ_QUEM_NAME";
	public static final String REMSERVER_WIZ_WIZT_SERVER_TYPE = "REMSERVER_WIZ_WIZT_SERVER_TYPE";
	public static final String REMSERVER_WIZ_WIZD_SERVER_TYPE = "REMSERVER_WIZ_WIZD_SERVER_TYPE";
	public static final String REMSERVER_WIZ_QUEM_SERVER_TYPE = "REMSERVER_WIZ_QUEM_SERVER_TYPE";
	public static final String REMSERVER_WIZ_WIZT_CONNECTION = "REMSERVER_WIZ_WIZT_CONNECTION";
	public static final String REMSERVER_WIZ_WIZD_CONNECTION = "REMSERVER_WIZ_WIZD_CONNECTION";
	public static final String REMSERVER_WIZ_SENT_CONNECTION = "REMSERVER_WIZ_SENT_CONNECTION";
	public static final String REMSERVER_WIZ_QUES_CONNECTION_TYPE = "REMSERVER_WIZ_QUES_CONNECTION_TYPE";
	public static final String REMSERVER_WIZ_RADB_ODBC = "REMSERVER_WIZ_RADB_ODBC";
	public static final String REMSERVER_WIZ_RADB_JDBC = "REMSERVER_WIZ_RADB_JDBC";
	/**
	 * This key has no middle segment, unlike the QUEM_CONNECTION_INFO key that follows. The two
	 * are different strings, so renaming either to match the other changes which entry is looked
	 * up.
	 */
	public static final String REMSERVER_WIZ_CONNECTION_INFO = "REMSERVER_WIZ_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_QUEM_CONNECTION_INFO = "REMSERVER_WIZ_QUEM_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_WIZT_READ_ONLY = "REMSERVER_WIZ_WIZT_READ_ONLY";
	public static final String REMSERVER_WIZ_WIZD_READ_ONLY = "REMSERVER_WIZ_WIZD_READ_ONLY";
	public static final String REMSERVER_WIZ_SENT_READ_ONLY = "REMSERVER_WIZ_SENT_READ_ONLY";
	public static final String REMSERVER_WIZ_CHKB_READ_ONLY = "REMSERVER_WIZ_CHKB_READ_ONLY";
	public static final String REMSERVER_WIZ_WIZT_EXTERNAL_LOGIN = "REMSERVER_WIZ_WIZT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_WIZD_EXTERNAL_LOGIN = "REMSERVER_WIZ_WIZD_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_SENT_EXTERNAL_LOGIN = "REMSERVER_WIZ_SENT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN = "REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_LBCM_LOGIN_NAME = "REMSERVER_WIZ_LBCM_LOGIN_NAME";
	/**
	 * These constants name keys only and hold no password text. The matching password keys under
	 * EXTLOGIN_WIZ_ are separate strings.
	 */
	public static final String REMSERVER_WIZ_LBCM_PASSWORD = "REMSERVER_WIZ_LBCM_PASSWORD";
	public static final String REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD = "REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String REMSERVER_WIZ_SENT_TEST_CONNECTION = "REMSERVER_WIZ_SENT_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_BTTN_TEST_CONNECTION = "REMSERVER_WIZ_BTTN_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_SENT_FINISH = "REMSERVER_WIZ_SENT_FINISH";
	public static final String DIRSERVER_WIZ_WINT = "DIRSERVER_WIZ_WINT";
	public static final String DIRSERVER_WIZ_WIZT_NAME = "DIRSERVER_WIZ_WIZT_NAME";
	public static final String DIRSERVER_WIZ_WIZD_NAME = "DIRSERVER_WIZ_WIZD_NAME";
	public static final String DIRSERVER_WIZ_QUEM_NAME = "DIRSERVER_WIZ_QUEM_NAME";
	public static final String DIRSERVER_WIZ_WIZT_ROOT_DIRECTORY = "DIRSERVER_WIZ_WIZT_ROOT_DIRECTORY";
	public static final String DIRSERVER_WIZ_WIZD_ROOT_DIRECTORY = "DIRSERVER_WIZ_WIZD_ROOT_DIRECTORY";
	public static final String DIRSERVER_WIZ_QUEM_ROOT_DIRECTORY = "DIRSERVER_WIZ_QUEM_ROOT_DIRECTORY";
	/**
	 * DBSPACE_WIZ_ and DIRSERVER_WIZ_ each have their own BTTE_BROWSE key. Both must stay distinct
	 * for each wizard to keep its own text.
	 */
	public static final String DIRSERVER_WIZ_BTTE_BROWSE = "DIRSERVER_WIZ_BTTE_BROWSE";
	public static final String DIRSERVER_WIZ_SENT_SUBDIRECTORY_LEVELS = "DIRSERVER_WIZ_SENT_SUBDIRECTORY_LEVELS";
	public static final String DIRSERVER_WIZ_QUEM_SUBDIRECTORY_LEVELS = "DIRSERVER_WIZ_QUEM_SUBDIRECTORY_LEVELS";
	public static final String DIRSERVER_WIZ_WIZT_OPTIONS = "DIRSERVER_WIZ_WIZT_OPTIONS";
	public static final String DIRSERVER_WIZ_WIZD_OPTIONS = "DIRSERVER_WIZ_WIZD_OPTIONS";
	public static final String DIRSERVER_WIZ_CHKB_CREATE_DIRECTORIES = "DIRSERVER_WIZ_CHKB_CREATE_DIRECTORIES";
	public static final String DIRSERVER_WIZ_CHKB_MODIFY_FILES = "DIRSERVER_WIZ_CHKB_MODIFY_FILES";
	public static final String DIRSERVER_WIZ_WIZT_EXTERNAL_LOGINS = "DIRSERVER_WIZ_WIZT_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_WIZD_EXTERNAL_LOGINS = "DIRSERVER_WIZ_WIZD_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_CHKB_EXTERNAL_LOGINS = "DIRSERVER_WIZ_CHKB_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_BTTN_SELECT_ALL = "DIRSERVER_WIZ_BTTN_SELECT_ALL";
	public static final String DIRSERVER_WIZ_BTTN_CLEAR_ALL = "DIRSERVER_WIZ_BTTN_CLEAR_ALL";
	public static final String DIRSERVER_WIZ_SENT_FINISH = "DIRSERVER_WIZ_SENT_FINISH";
	public static final String EXTLOGIN_WIZ_WINT = "EXTLOGIN_WIZ_WINT";
	public static final String EXTLOGIN_WIZ_WIZT_SERVER = "EXTLOGIN_WIZ_WIZT_SERVER";
	public static final String EXTLOGIN_WIZ_WIZD_SERVER = "EXTLOGIN_WIZ_WIZD_SERVER";
	public static final String EXTLOGIN_WIZ_QUEM_SERVER = "EXTLOGIN_WIZ_QUEM_SERVER";
	public static final String EXTLOGIN_WIZ_QUEM_USER = "EXTLOGIN_WIZ_QUEM_USER";
	public static final String EXTLOGIN_WIZ_WIZT_REMOTE_LOGIN = "EXTLOGIN_WIZ_WIZT_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_WIZD_REMOTE_LOGIN = "EXTLOGIN_WIZ_WIZD_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_LBCM_LOGIN_NAME = "EXTLOGIN_WIZ_LBCM_LOGIN_NAME";
	public static final String EXTLOGIN_WIZ_LBCM_PASSWORD = "EXTLOGIN_WIZ_LBCM_PASSWORD";
	public static final String EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD = "EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String EXTLOGIN_WIZ_SENT_FINISH = "EXTLOGIN_WIZ_SENT_FINISH";
	public static final String WEBSERVICE_WIZ_WINT = "WEBSERVICE_WIZ_WINT";
	public static final String WEBSERVICE_WIZ_WIZT_NAME = "WEBSERVICE_WIZ_WIZT_NAME";
	public static final String WEBSERVICE_WIZ_WIZD_NAME = "WEBSERVICE_WIZ_WIZD_NAME";
	public static final String WEBSERVICE_WIZ_QUEM_NAME = "WEBSERVICE_WIZ_QUEM_NAME";
	public static final String WEBSERVICE_WIZ_WIZT_SERVICE_TYPE = "WEBSERVICE_WIZ_WIZT_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_SERVICE_TYPE = "WEBSERVICE_WIZ_WIZD_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_TYPE = "WEBSERVICE_WIZ_QUEM_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_WIZT_FORMAT_TYPE = "WEBSERVICE_WIZ_WIZT_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_FORMAT_TYPE = "WEBSERVICE_WIZ_WIZD_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_FORMAT_TYPE = "WEBSERVICE_WIZ_QUEM_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_WIZT_DATA_TYPE = "WEBSERVICE_WIZ_WIZT_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_DATA_TYPE = "WEBSERVICE_WIZ_WIZD_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_DATA_TYPE = "WEBSERVICE_WIZ_QUEM_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_DATA_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_DATA_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_WIZT_AUTHORIZATION = "WEBSERVICE_WIZ_WIZT_AUTHORIZATION";
	public static final String WEBSERVICE_WIZ_WIZD_AUTHORIZATION = "WEBSERVICE_WIZ_WIZD_AUTHORIZATION";
	public static final String WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_USER = "WEBSERVICE_WIZ_SENT_USER";
	/**
	 * This key uses CHKC where the neighbouring check-box keys use CHKB. The spelling is part of
	 * the key string and must be kept as is for lookups to match.
	 */
	public static final String WEBSERVICE_WIZ_CHKC_USER = "WEBSERVICE_WIZ_CHKC_USER";
	public static final String WEBSERVICE_WIZ_WIZT_SECURITY = "WEBSERVICE_WIZ_WIZT_SECURITY";
	public static final String WEBSERVICE_WIZ_WIZD_SECURITY = "WEBSERVICE_WIZ_WIZD_SECURITY";
	public static final String WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED = "WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED = "WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_WIZT_SQL_STATEMENT = "WEBSERVICE_WIZ_WIZT_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_WIZD_SQL_STATEMENT = "WEBSERVICE_WIZ_WIZD_SQL_STATEMENT";
	/**
	 * The SQL statement step has separate REQUIRED and OPTIONAL keys. Both strings exist side by
	 * side, so dropping either removes only that one entry.
	 */
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL";
	public static final String WEBSERVICE_WIZ_CHKC_SQL_STATEMENT = "WEBSERVICE_WIZ_CHKC_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_WIZT_URL_PATH = "WEBSERVICE_WIZ_WIZT_URL_PATH";
	public static final String WEBSERVICE_WIZ_WIZD_URL_PATH = "WEBSERVICE_WIZ_WIZD_URL_PATH";
	public static final String WEBSERVICE_WIZ_QUES_URL_PATH = "WEBSERVICE_WIZ_QUES_URL_PATH";
	/**
	 * Each RADB key here is paired with a SENT key of the same suffix (OFF, ON, ELEMENTS). The
	 * pairs are separate strings and are not derived from one another.
	 */
	public static final String WEBSERVICE_WIZ_RADB_OFF = "WEBSERVICE_WIZ_RADB_OFF";
	public static final String WEBSERVICE_WIZ_SENT_OFF = "WEBSERVICE_WIZ_SENT_OFF";
	public static final String WEBSERVICE_WIZ_RADB_ON = "WEBSERVICE_WIZ_RADB_ON";
	public static final String WEBSERVICE_WIZ_SENT_ON = "WEBSERVICE_WIZ_SENT_ON";
	public static final String WEBSERVICE_WIZ_RADB_ELEMENTS = "WEBSERVICE_WIZ_RADB_ELEMENTS";
	public static final String WEBSERVICE_WIZ_SENT_ELEMENTS = "WEBSERVICE_WIZ_SENT_ELEMENTS";
	public static final String WEBSERVICE_WIZ_WIZT_COMMENT = "WEBSERVICE_WIZ_WIZT_COMMENT";
	public static final String WEBSERVICE_WIZ_WIZD_COMMENT = "WEBSERVICE_WIZ_WIZD_COMMENT";
	public static final String WEBSERVICE_WIZ_SNTM_COMMENT = "WEBSERVICE_WIZ_SNTM_COMMENT";
	public static final String WEBSERVICE_WIZ_SENT_FINISH = "WEBSERVICE_WIZ_SENT_FINISH";
	/**
	 * This key carries a _CREATE suffix after WINT, unlike every other group's opening key. A
	 * search for the bare MAINTPLAN_WIZ_WINT text matches it only as a prefix.
	 */
	public static final String MAINTPLAN_WIZ_WINT_CREATE = "MAINTPLAN_WIZ_WINT_CREATE";
}
