package com.sybase.asa.plugin;

/**
 * Every field here is a compile-time String constant whose value is spelled exactly like its own
 * name. Interface fields are implicitly public, static and final, so the modifiers written on each
 * line add nothing. Because these are constants, a class that reads one has the text copied in
 * when that class is compiled. Changing a value therefore means recompiling every class that uses
 * it, or they keep the old text.
 */
public interface ASAResourceConstants  {

	/**
	 * Java forbids two fields of one interface from sharing a name, and each value copies its
	 * name, so no two keys here can ever share a value. A new key keeps that rule only if its
	 * value is typed exactly like its name.
	 */
	public final static String TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE = "TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE";
	public final static String TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE = "TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE";
	public final static String TRIGGER_WIZ_SNTM_COMMENT		= "TRIGGER_WIZ_SNTM_COMMENT";
	public final static String TRIGGER_WIZ_SENT_FINISH		= "TRIGGER_WIZ_SENT_FINISH";

	/**
	 * Most keys in this run come as a pair ending _PROCEDURE and _FUNCTION on the same stem. The
	 * dialect, return-type, size, scale, variable-name and deterministic keys appear only once.
	 */
	public final static String PROC_WIZ_WINT_PROCEDURE		= "PROC_WIZ_WINT_PROCEDURE";
	public final static String PROC_WIZ_WINT_FUNCTION		= "PROC_WIZ_WINT_FUNCTION";
	public final static String PROC_WIZ_SENT_WELCOME_PROCEDURE = "PROC_WIZ_SENT_WELCOME_PROCEDURE";
	public final static String PROC_WIZ_SENT_WELCOME_FUNCTION = "PROC_WIZ_SENT_WELCOME_FUNCTION";
	public final static String PROC_WIZ_SENT_INTRO_PROCEDURE = "PROC_WIZ_SENT_INTRO_PROCEDURE";
	public final static String PROC_WIZ_SENT_INTRO_FUNCTION	= "PROC_WIZ_SENT_INTRO_FUNCTION";
	public final static String PROC_WIZ_QUEM_NAME_PROCEDURE	= "PROC_WIZ_QUEM_NAME_PROCEDURE";
	public final static String PROC_WIZ_QUEM_NAME_FUNCTION	= "PROC_WIZ_QUEM_NAME_FUNCTION";
	public final static String PROC_WIZ_QUEM_OWNER_PROCEDURE = "PROC_WIZ_QUEM_OWNER_PROCEDURE";
	public final static String PROC_WIZ_QUEM_OWNER_FUNCTION = "PROC_WIZ_QUEM_OWNER_FUNCTION";
	public final static String PROC_WIZ_QUES_METHOD_PROCEDURE = "PROC_WIZ_QUES_METHOD_PROCEDURE";
	public final static String PROC_WIZ_QUES_METHOD_FUNCTION = "PROC_WIZ_QUES_METHOD_FUNCTION";
	public final static String PROC_WIZ_RADB_WIZARD	= "PROC_WIZ_RADB_WIZARD";
	public final static String PROC_WIZ_RADB_TEMPLATE = "PROC_WIZ_RADB_TEMPLATE";
	public final static String PROC_WIZ_QUES_DIALECT = "PROC_WIZ_QUES_DIALECT";
	/**
	 * The dialect keys come as a RADB_ and a LABL_ key with the same ending. The two values differ
	 * only in that tag, so a typo in either still yields a distinct key rather than a clash.
	 */
	public final static String PROC_WIZ_RADB_WATCOM_SQL = "PROC_WIZ_RADB_WATCOM_SQL";
	public final static String PROC_WIZ_LABL_WATCOM_SQL = "PROC_WIZ_LABL_WATCOM_SQL";
	public final static String PROC_WIZ_RADB_TRANSACT_SQL = "PROC_WIZ_RADB_TRANSACT_SQL";
	public final static String PROC_WIZ_LABL_TRANSACT_SQL = "PROC_WIZ_LABL_TRANSACT_SQL";
	public final static String PROC_WIZ_QUEM_RETURN_TYPE = "PROC_WIZ_QUEM_RETURN_TYPE";
	public final static String PROC_WIZ_LBCM_SIZE = "PROC_WIZ_LBCM_SIZE";
	public final static String PROC_WIZ_LBCM_SCALE	= "PROC_WIZ_LBCM_SCALE";
	public final static String PROC_WIZ_QUEM_VARIABLE_NAME = "PROC_WIZ_QUEM_VARIABLE_NAME";
	public final static String PROC_WIZ_SENT_DETERMINISTIC = "PROC_WIZ_SENT_DETERMINISTIC";
	public final static String PROC_WIZ_CHKB_DETERMINISTIC = "PROC_WIZ_CHKB_DETERMINISTIC";
	public final static String PROC_WIZ_SNTM_COMMENT_PROCEDURE = "PROC_WIZ_SNTM_COMMENT_PROCEDURE";
	public final static String PROC_WIZ_SNTM_COMMENT_FUNCTION = "PROC_WIZ_SNTM_COMMENT_FUNCTION";
	public final static String PROC_WIZ_SENT_FINISH_PROCEDURE = "PROC_WIZ_SENT_FINISH_PROCEDURE";
	public final static String PROC_WIZ_SENT_FINISH_FUNCTION = "PROC_WIZ_SENT_FINISH_FUNCTION";

	/**
	 * These keys have no _PROCEDURE or _FUNCTION variants, unlike the run above. A stem shared
	 * with that run, such as QUEM_NAME, still gives a different value because the prefix differs.
	 */
	public final static String REMPROC_WIZ_WINT = "REMPROC_WIZ_WINT";
	public final static String REMPROC_WIZ_SENT_WELCOME = "REMPROC_WIZ_SENT_WELCOME";
	public final static String REMPROC_WIZ_SENT_INTRO = "REMPROC_WIZ_SENT_INTRO";
	public final static String REMPROC_WIZ_QUEM_REMOTE_SERVER = "REMPROC_WIZ_QUEM_REMOTE_SERVER";
	public final static String REMPROC_WIZ_QUEM_REMOTE_DATABASE = "REMPROC_WIZ_QUEM_REMOTE_DATABASE";
	public final static String REMPROC_WIZ_QUEM_PROCEDURE = "REMPROC_WIZ_QUEM_PROCEDURE";
	public final static String REMPROC_WIZ_QUEM_NAME = "REMPROC_WIZ_QUEM_NAME";
	public final static String REMPROC_WIZ_QUEM_OWNER = "REMPROC_WIZ_QUEM_OWNER";
	public final static String REMPROC_WIZ_SNTM_PARAMETERS = "REMPROC_WIZ_SNTM_PARAMETERS";
	public final static String REMPROC_WIZ_SNTM_COMMENT = "REMPROC_WIZ_SNTM_COMMENT";
	public final static String REMPROC_WIZ_SENT_FINISH = "REMPROC_WIZ_SENT_FINISH";

	public final static String EVENT_WIZ_WINT = "EVENT_WIZ_WINT";
	public final static String EVENT_WIZ_SENT_WELCOME = "EVENT_WIZ_SENT_WELCOME";
	public final static String EVENT_WIZ_SENT_INTRO = "EVENT_WIZ_SENT_INTRO";
	public final static String EVENT_WIZ_QUEM_NAME = "EVENT_WIZ_QUEM_NAME";
	public final static String EVENT_WIZ_QUES_TYPE = "EVENT_WIZ_QUES_TYPE";
	public final static String EVENT_WIZ_RADB_MANUAL = "EVENT_WIZ_RADB_MANUAL";
	public final static String EVENT_WIZ_SENT_MANUALLY = "EVENT_WIZ_SENT_MANUALLY";
	public final static String EVENT_WIZ_RADB_SCHEDULED	= "EVENT_WIZ_RADB_SCHEDULED";
	public final static String EVENT_WIZ_SENT_SCHEDULED = "EVENT_WIZ_SENT_SCHEDULED";
	public final static String EVENT_WIZ_RADB_CONDITIONAL = "EVENT_WIZ_RADB_CONDITIONAL";
	public final static String EVENT_WIZ_SENT_CONDITIONAL = "EVENT_WIZ_SENT_CONDITIONAL";
	public final static String EVENT_WIZ_SNTM_SCHEDULES = "EVENT_WIZ_SNTM_SCHEDULES";
	public final static String EVENT_WIZ_BTTE_NEW_SCHEDULE = "EVENT_WIZ_BTTE_NEW_SCHEDULE";
	public final static String EVENT_WIZ_BTTN_EDIT_SCHEDULE	= "EVENT_WIZ_BTTN_EDIT_SCHEDULE";
	public final static String EVENT_WIZ_BTTN_DELETE_SCHEDULE = "EVENT_WIZ_BTTN_DELETE_SCHEDULE";
	public final static String EVENT_WIZ_QUEM_SYSTEM_EVENT = "EVENT_WIZ_QUEM_SYSTEM_EVENT";
	public final static String EVENT_WIZ_SENT_TRIGGER_CONDITIONS = "EVENT_WIZ_SENT_TRIGGER_CONDITIONS";
	public final static String EVENT_WIZ_CHKC_TRIGGER_CONDITIONS = "EVENT_WIZ_CHKC_TRIGGER_CONDITIONS";
	public final static String EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION = "EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_QUES_ENABLE = "EVENT_WIZ_QUES_ENABLE";
	public final static String EVENT_WIZ_CHKB_ENABLE	= "EVENT_WIZ_CHKB_ENABLE";
	public final static String EVENT_WIZ_QUES_LOCATIONS = "EVENT_WIZ_QUES_LOCATIONS";
	public final static String EVENT_WIZ_RADB_ALL_LOCATIONS = "EVENT_WIZ_RADB_ALL_LOCATIONS";
	public final static String EVENT_WIZ_RADB_CONSOLIDATED_ONLY	= "EVENT_WIZ_RADB_CONSOLIDATED_ONLY";
	public final static String EVENT_WIZ_RADB_REMOTE_ONLY = "EVENT_WIZ_RADB_REMOTE_ONLY";
	public final static String EVENT_WIZ_SNTM_COMMENT = "EVENT_WIZ_SNTM_COMMENT";
	public final static String EVENT_WIZ_SENT_FINISH = "EVENT_WIZ_SENT_FINISH";

	public final static String DOMAIN_WIZ_WINT = "DOMAIN_WIZ_WINT";
	public final static String DOMAIN_WIZ_SENT_WELCOME = "DOMAIN_WIZ_SENT_WELCOME";
	public final static String DOMAIN_WIZ_SENT_INTRO = "DOMAIN_WIZ_SENT_INTRO";
	public final static String DOMAIN_WIZ_QUEM_NAME = "DOMAIN_WIZ_QUEM_NAME";
	public final static String DOMAIN_WIZ_QUEM_BUILTIN_TYPE = "DOMAIN_WIZ_QUEM_BUILTIN_TYPE";
	public final static String DOMAIN_WIZ_LBCM_SIZE = "DOMAIN_WIZ_LBCM_SIZE";
	public final static String DOMAIN_WIZ_LBCM_SCALE = "DOMAIN_WIZ_LBCM_SCALE";
	public final static String DOMAIN_WIZ_SENT_DEFAULT_VALUE = "DOMAIN_WIZ_SENT_DEFAULT_VALUE";
	public final static String DOMAIN_WIZ_CHKB_DEFAULT_VALUE = "DOMAIN_WIZ_CHKB_DEFAULT_VALUE";
	public final static String DOMAIN_WIZ_RADC_USER_DEFINED	= "DOMAIN_WIZ_RADC_USER_DEFINED";
	public final static String DOMAIN_WIZ_CHKB_LITERAL_STRING = "DOMAIN_WIZ_CHKB_LITERAL_STRING";
	public final static String DOMAIN_WIZ_RADC_SYSTEM_DEFINED = "DOMAIN_WIZ_RADC_SYSTEM_DEFINED";
	public final static String DOMAIN_WIZ_LBCM_PARTITION_SIZE = "DOMAIN_WIZ_LBCM_PARTITION_SIZE";
	public final static String DOMAIN_WIZ_QUES_ALLOWS_NULL = "DOMAIN_WIZ_QUES_ALLOWS_NULL";
	public final static String DOMAIN_WIZ_RADB_NULLS = "DOMAIN_WIZ_RADB_NULLS";
	public final static String DOMAIN_WIZ_RADB_NO_NULLS	= "DOMAIN_WIZ_RADB_NO_NULLS";
	public final static String DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT = "DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT";
	public final static String DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES";
	public final static String DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES";
	public final static String DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT = "DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT";
	public final static String DOMAIN_WIZ_SENT_FINISH = "DOMAIN_WIZ_SENT_FINISH";

	/**
	 * JAVACLASS_WIZ_ and JARFILE_WIZ_ keys share endings such as QUEM_FILE_NAME and BTTE_BROWSE.
	 * The prefix alone keeps their values apart.
	 */
	public final static String JAVACLASS_WIZ_WINT = "JAVACLASS_WIZ_WINT";
	public final static String JAVACLASS_WIZ_SENT_WELCOME = "JAVACLASS_WIZ_SENT_WELCOME";
	public final static String JAVACLASS_WIZ_SENT_INTRO = "JAVACLASS_WIZ_SENT_INTRO";
	public final static String JAVACLASS_WIZ_QUEM_FILE_NAME	= "JAVACLASS_WIZ_QUEM_FILE_NAME";
	public final static String JAVACLASS_WIZ_BTTE_BROWSE = "JAVACLASS_WIZ_BTTE_BROWSE";
	public final static String JAVACLASS_WIZ_SNTM_COMMENT = "JAVACLASS_WIZ_SNTM_COMMENT";
	public final static String JAVACLASS_WIZ_SENT_FINISH = "JAVACLASS_WIZ_SENT_FINISH";

	public final static String JARFILE_WIZ_WINT	= "JARFILE_WIZ_WINT";
	public final static String JARFILE_WIZ_SENT_WELCOME = "JARFILE_WIZ_SENT_WELCOME";
	public final static String JARFILE_WIZ_SENT_INTRO = "JARFILE_WIZ_SENT_INTRO";
	public final static String JARFILE_WIZ_QUEM_FILE_NAME = "JARFILE_WIZ_QUEM_FILE_NAME";
	public final static String JARFILE_WIZ_BTTE_BROWSE = "JARFILE_WIZ_BTTE_BROWSE";
	public final static String JARFILE_WIZ_SENT_JAR_NAME = "JARFILE_WIZ_SENT_JAR_NAME";
	public final static String JARFILE_WIZ_QUEM_JAR_NAME = "JARFILE_WIZ_QUEM_JAR_NAME";
	public final static String JARFILE_WIZ_QUES_CLASSES	= "JARFILE_WIZ_QUES_CLASSES";
	public final static String JARFILE_WIZ_RADB_ALL = "JARFILE_WIZ_RADB_ALL";
	public final static String JARFILE_WIZ_RADC_SELECTED = "JARFILE_WIZ_RADC_SELECTED";
	public final static String JARFILE_WIZ_BTTN_SELECT_ALL = "JARFILE_WIZ_BTTN_SELECT_ALL";
	public final static String JARFILE_WIZ_BTTN_CLEAR_ALL = "JARFILE_WIZ_BTTN_CLEAR_ALL";
	public final static String JARFILE_WIZ_SNTM_COMMENT	= "JARFILE_WIZ_SNTM_COMMENT";
	public final static String JARFILE_WIZ_SENT_FINISH	= "JARFILE_WIZ_SENT_FINISH";

	/**
	 * Many keys in this run come in threes ending _USER, _GROUP and _REMOTE_USER on the same stem.
	 * The password, message-type, address, frequency, send and authority keys have no such ending
	 * and appear once.
	 */
	public final static String USER_WIZ_WINT_USER = "USER_WIZ_WINT_USER";
	public final static String USER_WIZ_WINT_GROUP = "USER_WIZ_WINT_GROUP";
	public final static String USER_WIZ_WINT_REMOTE_USER = "USER_WIZ_WINT_REMOTE_USER";
	public final static String USER_WIZ_SENT_WELCOME_USER = "USER_WIZ_SENT_WELCOME_USER";
	public final static String USER_WIZ_SENT_WELCOME_GROUP = "USER_WIZ_SENT_WELCOME_GROUP";
	public final static String USER_WIZ_SENT_WELCOME_REMOTE_USER = "USER_WIZ_SENT_WELCOME_REMOTE_USER";
	public final static String USER_WIZ_SENT_INTRO_USER	= "USER_WIZ_SENT_INTRO_USER";
	public final static String USER_WIZ_SENT_INTRO_GROUP = "USER_WIZ_SENT_INTRO_GROUP";
	public final static String USER_WIZ_SENT_INTRO_REMOTE_USER = "USER_WIZ_SENT_INTRO_REMOTE_USER";
	public final static String USER_WIZ_QUEM_NAME_USER = "USER_WIZ_QUEM_NAME_USER";
	public final static String USER_WIZ_QUEM_NAME_GROUP	= "USER_WIZ_QUEM_NAME_GROUP";
	public final static String USER_WIZ_QUEM_NAME_REMOTE_USER = "USER_WIZ_QUEM_NAME_REMOTE_USER";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER	= "USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER	= "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER";
	public final static String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD";
	public final static String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD";
	public final static String USER_WIZ_SENT_MESSAGE_TYPE = "USER_WIZ_SENT_MESSAGE_TYPE";
	public final static String USER_WIZ_QUEM_MESSAGE_TYPE = "USER_WIZ_QUEM_MESSAGE_TYPE";
	public final static String USER_WIZ_QUEM_ADDRESS = "USER_WIZ_QUEM_ADDRESS";
	public final static String USER_WIZ_QUES_FREQUENCY = "USER_WIZ_QUES_FREQUENCY";
	public final static String USER_WIZ_RADB_SEND_THEN_CLOSE = "USER_WIZ_RADB_SEND_THEN_CLOSE";
	public final static String USER_WIZ_RADB_SEND_EVERY	= "USER_WIZ_RADB_SEND_EVERY";
	public final static String USER_WIZ_RADB_SEND_DAILY	= "USER_WIZ_RADB_SEND_DAILY";
	public final static String USER_WIZ_QUES_AUTHORITIES_USER = "USER_WIZ_QUES_AUTHORITIES_USER";
	public final static String USER_WIZ_QUES_AUTHORITIES_GROUP = "USER_WIZ_QUES_AUTHORITIES_GROUP";
	public final static String USER_WIZ_QUES_AUTHORITIES_REMOTE_USER = "USER_WIZ_QUES_AUTHORITIES_REMOTE_USER";
	/**
	 * Each authority appears as a CHKB_ key and a LABL_ key with the same ending, and the remote
	 * DBA authority follows the same pattern. Adding a new authority keeps the set even only if
	 * both keys are added.
	 */
	public final static String USER_WIZ_CHKB_DBA_AUTHORITY = "USER_WIZ_CHKB_DBA_AUTHORITY";
	public final static String USER_WIZ_LABL_DBA_AUTHORITY = "USER_WIZ_LABL_DBA_AUTHORITY";
	public final static String USER_WIZ_CHKB_RESOURCE_AUTHORITY = "USER_WIZ_CHKB_RESOURCE_AUTHORITY";
	public final static String USER_WIZ_LABL_RESOURCE_AUTHORITY	= "USER_WIZ_LABL_RESOURCE_AUTHORITY";
	public final static String USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY = "USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY";
	public final static String USER_WIZ_LABL_REMOTE_DBA_AUTHORITY = "USER_WIZ_LABL_REMOTE_DBA_AUTHORITY";
	public final static String USER_WIZ_SNTM_COMMENT_USER = "USER_WIZ_SNTM_COMMENT_USER";
	public final static String USER_WIZ_SNTM_COMMENT_GROUP = "USER_WIZ_SNTM_COMMENT_GROUP";
	public final static String USER_WIZ_SNTM_COMMENT_REMOTE_USER = "USER_WIZ_SNTM_COMMENT_REMOTE_USER";
	public final static String USER_WIZ_SENT_FINISH_USER = "USER_WIZ_SENT_FINISH_USER";
	public final static String USER_WIZ_SENT_FINISH_GROUP = "USER_WIZ_SENT_FINISH_GROUP";
	public final static String USER_WIZ_SENT_FINISH_REMOTE_USER = "USER_WIZ_SENT_FINISH_REMOTE_USER";

	public final static String INTLOGIN_WIZ_WINT = "INTLOGIN_WIZ_WINT";
	public final static String INTLOGIN_WIZ_SENT_WELCOME = "INTLOGIN_WIZ_SENT_WELCOME";
	public final static String INTLOGIN_WIZ_SENT_INTRO = "INTLOGIN_WIZ_SENT_INTRO";
	public final static String INTLOGIN_WIZ_QUEM_SYSTEM_USER = "INTLOGIN_WIZ_QUEM_SYSTEM_USER";
	public final static String INTLOGIN_WIZ_QUEM_DATABASE_USER = "INTLOGIN_WIZ_QUEM_DATABASE_USER";
	public final static String INTLOGIN_WIZ_SNTM_COMMENT = "INTLOGIN_WIZ_SNTM_COMMENT";
	public final static String INTLOGIN_WIZ_TPNL_LOGIN_MODE	= "INTLOGIN_WIZ_TPNL_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_SENT_LOGIN_MODE = "INTLOGIN_WIZ_SENT_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_LBCM_LOGIN_MODE	= "INTLOGIN_WIZ_LBCM_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_SENT_FINISH = "INTLOGIN_WIZ_SENT_FINISH";

	public final static String MSGTYPE_WIZ_WINT = "MSGTYPE_WIZ_WINT";
	public final static String MSGTYPE_WIZ_SENT_WELCOME	= "MSGTYPE_WIZ_SENT_WELCOME";
	public final static String MSGTYPE_WIZ_SENT_INTRO = "MSGTYPE_WIZ_SENT_INTRO";
	public final static String MSGTYPE_WIZ_QUEM_NAME = "MSGTYPE_WIZ_QUEM_NAME";
	public final static String MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS";
	public final static String MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS";
}
