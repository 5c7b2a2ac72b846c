package com.sybase.asa.plugin.lang;

/**
 * Each constant's value is the same text as its field name. The code keeps that rule throughout,
 * so a key found in a resource bundle can be traced straight back to its field. A rename should
 * change the field and the string together to keep them matched.
 */
public interface ASAResourceConstants {

    //Domain Wizard
    public static final String DOMAIN_WIZ_WIZD_DEFAULT_VALUE = "DOMAIN_WIZ_WIZD_DEFAULT_VALUE"; //$NON-NLS-1$
    /**
     * The //$NON-NLS-1$ marker is the Eclipse convention telling its string externalization check
     * that the first literal on the line is a key, not user-visible text. It must stay on the same
     * line as the literal. A second literal on the line would need its own $NON-NLS-2$.
     */
    public static final String DOMAIN_WIZ_SENT_DEFAULT_VALUE = "DOMAIN_WIZ_SENT_DEFAULT_VALUE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_CHKB_DEFAULT_VALUE = "DOMAIN_WIZ_CHKB_DEFAULT_VALUE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_USER_DEFINED = "DOMAIN_WIZ_RADC_USER_DEFINED"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_CHKB_LITERAL_STRING = "DOMAIN_WIZ_CHKB_LITERAL_STRING"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_SYSTEM_DEFINED = "DOMAIN_WIZ_RADC_SYSTEM_DEFINED"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_LBCM_PARTITION_SIZE = "DOMAIN_WIZ_LBCM_PARTITION_SIZE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZT_ALLOWS_NULL = "DOMAIN_WIZ_WIZT_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZD_ALLOWS_NULL = "DOMAIN_WIZ_WIZD_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_QUES_ALLOWS_NULL = "DOMAIN_WIZ_QUES_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADB_NULLS = "DOMAIN_WIZ_RADB_NULLS"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADB_NO_NULLS = "DOMAIN_WIZ_RADB_NO_NULLS"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT = "DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZT_CHECK_CONSTRAINT = "DOMAIN_WIZ_WIZT_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZD_CHECK_CONSTRAINT = "DOMAIN_WIZ_WIZD_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT = "DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SENT_FINISH = "DOMAIN_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //Create Java class wizard resource
    public static final String JAVACLASS_WIZ_WINT = "JAVACLASS_WIZ_WINT"; //$NON-NLS-1$
    /**
     * Many suffixes here repeat across wizards, such as _WIZT_COMMENT, _SENT_FINISH and
     * _BTTE_BROWSE. The wizard prefix is the only part that keeps the keys distinct, so two
     * wizards must never share one.
     */
    public static final String JAVACLASS_WIZ_WIZT_FILE_NAME = "JAVACLASS_WIZ_WIZT_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZD_FILE_NAME = "JAVACLASS_WIZ_WIZD_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_QUEM_FILE_NAME = "JAVACLASS_WIZ_QUEM_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_BTTE_BROWSE = "JAVACLASS_WIZ_BTTE_BROWSE"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZT_COMMENT = "JAVACLASS_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZD_COMMENT = "JAVACLASS_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_SNTM_COMMENT = "JAVACLASS_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_SENT_FINISH = "JAVACLASS_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //Create JAR file wizard resource
    public static final String JARFILE_WIZ_WINT = "JARFILE_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This group mirrors the Java class group's file name and browse keys under its own prefix.
     * The two sets stay separate keys even where the text they map to could be the same.
     */
    public static final String JARFILE_WIZ_WIZT_FILE_NAME = "JARFILE_WIZ_WIZT_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_FILE_NAME = "JARFILE_WIZ_WIZD_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUEM_FILE_NAME = "JARFILE_WIZ_QUEM_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTE_BROWSE = "JARFILE_WIZ_BTTE_BROWSE"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SENT_JAR_NAME = "JARFILE_WIZ_SENT_JAR_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUEM_JAR_NAME = "JARFILE_WIZ_QUEM_JAR_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZT_CLASSES = "JARFILE_WIZ_WIZT_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_CLASSES = "JARFILE_WIZ_WIZD_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUES_CLASSES = "JARFILE_WIZ_QUES_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_RADB_ALL = "JARFILE_WIZ_RADB_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_RADC_SELECTED = "JARFILE_WIZ_RADC_SELECTED"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTN_SELECT_ALL = "JARFILE_WIZ_BTTN_SELECT_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTN_CLEAR_ALL = "JARFILE_WIZ_BTTN_CLEAR_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZT_COMMENT = "JARFILE_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_COMMENT = "JARFILE_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SNTM_COMMENT = "JARFILE_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SENT_FINISH = "JARFILE_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //User wizard
    public static final String USER_WIZ_WINT_USER = "USER_WIZ_WINT_USER"; //$NON-NLS-1$
    /**
     * Several keys in this wizard come in three forms, _USER, _GROUP and _REMOTE_USER, one for
     * each kind of account the wizard creates. A key added for one form usually needs the other
     * two, or that form has no matching entry.
     */
    public static final String USER_WIZ_WINT_GROUP = "USER_WIZ_WINT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_WINT_REMOTE_USER = "USER_WIZ_WINT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_NAME = "USER_WIZ_WIZT_NAME"; //$NON-NLS-1$
    /**
     * These three name keys share the single title key on the line above, while the description
     * and prompt keys split by account kind.
     */
    public static final String USER_WIZ_WIZD_NAME_USER = "USER_WIZ_WIZD_NAME_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_NAME_GROUP = "USER_WIZ_WIZD_NAME_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_NAME_REMOTE_USER = "USER_WIZ_WIZD_NAME_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_USER = "USER_WIZ_QUEM_NAME_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_GROUP = "USER_WIZ_QUEM_NAME_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_REMOTE_USER = "USER_WIZ_QUEM_NAME_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_PASSWORD = "USER_WIZ_WIZT_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_PASSWORD = "USER_WIZ_WIZD_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_MESSAGE_TYPE = "USER_WIZ_WIZT_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_MESSAGE_TYPE = "USER_WIZ_WIZD_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_MESSAGE_TYPE = "USER_WIZ_QUEM_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_ADDRESS = "USER_WIZ_QUEM_ADDRESS"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_FREQUENCY = "USER_WIZ_WIZT_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_FREQUENCY = "USER_WIZ_WIZD_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_FREQUENCY = "USER_WIZ_QUES_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_THEN_CLOSE = "USER_WIZ_RADB_SEND_THEN_CLOSE"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_EVERY = "USER_WIZ_RADB_SEND_EVERY"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_DAILY = "USER_WIZ_RADB_SEND_DAILY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_AUTHORITIES = "USER_WIZ_WIZT_AUTHORITIES"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_AUTHORITIES = "USER_WIZ_WIZD_AUTHORITIES"; //$NON-NLS-1$
    /**
     * The authorities question splits three ways like the name keys, but the checkbox and label
     * keys below it have one key each, shared by all three kinds.
     */
    public static final String USER_WIZ_QUES_AUTHORITIES_USER = "USER_WIZ_QUES_AUTHORITIES_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_AUTHORITIES_GROUP = "USER_WIZ_QUES_AUTHORITIES_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_AUTHORITIES_REMOTE_USER = "USER_WIZ_QUES_AUTHORITIES_REMOTE_USER"; //$NON-NLS-1$
    /**
     * The authority keys come in pairs, one _CHKB and one _LABL for each authority. Adding an
     * authority means adding both.
     */
    public static final String USER_WIZ_CHKB_DBA_AUTHORITY = "USER_WIZ_CHKB_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_DBA_AUTHORITY = "USER_WIZ_LABL_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_RESOURCE_AUTHORITY = "USER_WIZ_CHKB_RESOURCE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_RESOURCE_AUTHORITY = "USER_WIZ_LABL_RESOURCE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY = "USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_REMOTE_DBA_AUTHORITY = "USER_WIZ_LABL_REMOTE_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_BACKUP_AUTHORITY = "USER_WIZ_CHKB_BACKUP_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_BACKUP_AUTHORITY = "USER_WIZ_LABL_BACKUP_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_VALIDATE_AUTHORITY = "USER_WIZ_CHKB_VALIDATE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_VALIDATE_AUTHORITY = "USER_WIZ_LABL_VALIDATE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_COMMENT = "USER_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_COMMENT = "USER_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    /**
     * Here the comment keys split by account kind, while the title and description keys above them
     * each stay a single key.
     */
    public static final String USER_WIZ_SNTM_COMMENT_USER = "USER_WIZ_SNTM_COMMENT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_SNTM_COMMENT_GROUP = "USER_WIZ_SNTM_COMMENT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_SNTM_COMMENT_REMOTE_USER = "USER_WIZ_SNTM_COMMENT_REMOTE_USER"; //$NON-NLS-1$
    /**
     * The finish keys follow the same three-way split as the window title keys at the top of this
     * group.
     */
    public static final String USER_WIZ_SENT_FINISH_USER = "USER_WIZ_SENT_FINISH_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_SENT_FINISH_GROUP = "USER_WIZ_SENT_FINISH_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_SENT_FINISH_REMOTE_USER = "USER_WIZ_SENT_FINISH_REMOTE_USER"; //$NON-NLS-1$

    //Login mapping wizard
    public static final String LOGINMAP_WIZ_WINT = "LOGINMAP_WIZ_WINT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_TYPE = "LOGINMAP_WIZ_WIZT_TYPE"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_TYPE = "LOGINMAP_WIZ_WIZD_TYPE"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUES_TYPE = "LOGINMAP_WIZ_QUES_TYPE"; //$NON-NLS-1$
    /**
     * The integrated and Kerberos choices each have a _RADB key followed by a _LABL key. The
     * wizard title, description and error keys further down repeat the same integrated/Kerberos
     * pairing.
     */
    public static final String LOGINMAP_WIZ_RADB_INTEGRATED_LOGIN_MAPPING = "LOGINMAP_WIZ_RADB_INTEGRATED_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABL_INTEGRATED_LOGIN_MAPPING = "LOGINMAP_WIZ_LABL_INTEGRATED_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_RADB_KERBEROS_LOGIN_MAPPING = "LOGINMAP_WIZ_RADB_KERBEROS_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABL_KERBEROS_LOGIN_MAPPING = "LOGINMAP_WIZ_LABL_KERBEROS_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_INTEGRATED = "LOGINMAP_WIZ_WIZT_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_INTEGRATED = "LOGINMAP_WIZ_WIZD_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_WINDOWS_USER = "LOGINMAP_WIZ_QUEM_WINDOWS_USER"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_INTEGRATED_DATABASE_USER = "LOGINMAP_WIZ_QUEM_INTEGRATED_DATABASE_USER"; //$NON-NLS-1$
    /**
     * There is one _LOGIN_EXISTS key for each mapping type, matching the integrated and Kerberos
     * title and prompt keys on the lines around it.
     */
    public static final String LOGINMAP_WIZ_ERRM_INTEGRATED_LOGIN_EXISTS = "LOGINMAP_WIZ_ERRM_INTEGRATED_LOGIN_EXISTS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_KERBEROS = "LOGINMAP_WIZ_WIZT_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_KERBEROS = "LOGINMAP_WIZ_WIZD_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_KERBEROS_PRINCIPAL = "LOGINMAP_WIZ_QUEM_KERBEROS_PRINCIPAL"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_KERBEROS_DATABASE_USER = "LOGINMAP_WIZ_QUEM_KERBEROS_DATABASE_USER"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_ERRM_KERBEROS_LOGIN_EXISTS = "LOGINMAP_WIZ_ERRM_KERBEROS_LOGIN_EXISTS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_COMMENT = "LOGINMAP_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_COMMENT = "LOGINMAP_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SNTM_COMMENT = "LOGINMAP_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_TPNL_LOGIN_MODES = "LOGINMAP_WIZ_TPNL_LOGIN_MODES"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SENT_LOGIN_MODES = "LOGINMAP_WIZ_SENT_LOGIN_MODES"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABC_LOGIN_MODES = "LOGINMAP_WIZ_LABC_LOGIN_MODES"; //$NON-NLS-1$
    /**
     * The three login mode checkbox keys belong with the error key that follows. They are the
     * options that LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED refers to.
     */
    public static final String LOGINMAP_WIZ_CHKB_STANDARD = "LOGINMAP_WIZ_CHKB_STANDARD"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_CHKB_INTEGRATED = "LOGINMAP_WIZ_CHKB_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_CHKB_KERBEROS = "LOGINMAP_WIZ_CHKB_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED = "LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SENT_FINISH = "LOGINMAP_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //Message type wizard
    public static final String MSGTYPE_WIZ_WINT = "MSGTYPE_WIZ_WINT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_NAME = "MSGTYPE_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_NAME = "MSGTYPE_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_QUEM_NAME = "MSGTYPE_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_PUBLISHER = "MSGTYPE_WIZ_WIZT_PUBLISHER"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_PUBLISHER = "MSGTYPE_WIZ_WIZD_PUBLISHER"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_COMMENT = "MSGTYPE_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_COMMENT = "MSGTYPE_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SNTM_COMMENT = "MSGTYPE_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SENT_FINISH = "MSGTYPE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //MobiLink user wizard
    public static final String MLUSER_WIZ_WINT = "MLUSER_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This wizard has only a window title, one name page and a finish key, with no comment page
     * unlike the groups around it.
     */
    public static final String MLUSER_WIZ_WIZT_NAME = "MLUSER_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_WIZD_NAME = "MLUSER_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_QUEM_NAME = "MLUSER_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_SENT_FINISH = "MLUSER_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //Publication wizard
    public static final String PUB_WIZ_WINT = "PUB_WIZ_WINT"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_NAME = "PUB_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_NAME = "PUB_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUEM_NAME = "PUB_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUEM_OWNER = "PUB_WIZ_QUEM_OWNER"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_TYPE = "PUB_WIZ_WIZT_TYPE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_TYPE = "PUB_WIZ_WIZD_TYPE"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUES_TYPE = "PUB_WIZ_QUES_TYPE"; //$NON-NLS-1$
    /**
     * Each publication type has a _RADB key paired with a _SENT key of the same suffix. A new type
     * needs both.
     */
    public static final String PUB_WIZ_RADB_LOG_SCAN = "PUB_WIZ_RADB_LOG_SCAN"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_LOG_SCAN = "PUB_WIZ_SENT_LOG_SCAN"; //$NON-NLS-1$
    public static final String PUB_WIZ_RADB_SCRIPTED_UPLOAD = "PUB_WIZ_RADB_SCRIPTED_UPLOAD"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_SCRIPTED_UPLOAD = "PUB_WIZ_SENT_SCRIPTED_UPLOAD"; //$NON-NLS-1$
    public static final String PUB_WIZ_RADB_DOWNLOAD_ONLY = "PUB_WIZ_RADB_DOWNLOAD_ONLY"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_DOWNLOAD_ONLY = "PUB_WIZ_SENT_DOWNLOAD_ONLY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_TABLES = "PUB_WIZ_WIZT_TABLES"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_TABLES = "PUB_WIZ_WIZD_TABLES"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_COLUMNS = "PUB_WIZ_WIZT_COLUMNS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_COLUMNS = "PUB_WIZ_WIZD_COLUMNS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_WHERE = "PUB_WIZ_WIZT_WHERE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_WHERE = "PUB_WIZ_WIZD_WHERE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_SUBSCRIBE_BY = "PUB_WIZ_WIZT_SUBSCRIBE_BY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_SUBSCRIBE_BY = "PUB_WIZ_WIZD_SUBSCRIBE_BY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_UPLOAD_SCRIPTS = "PUB_WIZ_WIZT_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_UPLOAD_SCRIPTS = "PUB_WIZ_WIZD_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENC_UPLOAD_SCRIPTS = "PUB_WIZ_SENC_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    /**
     * These three checkbox keys sit under the upload scripts page keys just above them.
     */
    public static final String PUB_WIZ_CHKB_INSERT = "PUB_WIZ_CHKB_INSERT"; //$NON-NLS-1$
    public static final String PUB_WIZ_CHKB_UPDATE = "PUB_WIZ_CHKB_UPDATE"; //$NON-NLS-1$
    public static final String PUB_WIZ_CHKB_DELETE = "PUB_WIZ_CHKB_DELETE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_COMMENT = "PUB_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_COMMENT = "PUB_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_SNTM_COMMENT = "PUB_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_FINISH = "PUB_WIZ_SENT_FINISH"; //$NON-NLS-1$

}
