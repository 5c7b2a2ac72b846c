package com.sybase.asa.plugin.lang;

/**
 * Lookup keys for the plugin's wizard strings. Each constant's value is exactly its own name, so a
 * key found in a log or a bundle maps straight back to the constant. Interface fields are
 * implicitly public, static and final. Their values are compile-time constants, so the compiler
 * copies them into every class that reads them. If you change a value, recompile every dependent
 * class, or it will keep looking up the old key. The trailing //$NON-NLS-1$ marker tells the
 * string externalization checker that the literal is a key, not display text. Keep it on every new
 * entry so the key is not flagged for translation.
 */
public interface ASAResourceConstants {

    /**
     * Keys for the index wizard, all prefixed INDEX_WIZ_. No other group has a key with this
     * prefix. Every value in this interface is distinct because each one repeats its distinct
     * field name. A new constant that copied another's value would silently share that key's text.
     */
    public static final String INDEX_WIZ_WIZD_CLUSTERED =
            "INDEX_WIZ_WIZD_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_CLUSTERED =
            "INDEX_WIZ_SENT_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_CHKB_CLUSTERED =
            "INDEX_WIZ_CHKB_CLUSTERED"; //$NON-NLS-1$

    /**
     * The two NOTE keys sit next to the CLUSTERED checkbox key but are separate strings. Changing
     * one leaves the checkbox key and the other note untouched.
     */
    public static final String INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED =
            "INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED =
            "INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_DBSPACE =
            "INDEX_WIZ_SENT_DBSPACE"; //$NON-NLS-1$

    public static final String INDEX_WIZ_QUEM_DBSPACE =
            "INDEX_WIZ_QUEM_DBSPACE"; //$NON-NLS-1$

    public static final String INDEX_WIZ_WIZT_COMMENT =
            "INDEX_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_WIZD_COMMENT =
            "INDEX_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SNTM_COMMENT =
            "INDEX_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_FINISH =
            "INDEX_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * The trigger wizard group begins here. TRIGGER_WIZ_WINT has no suffix after WINT, while
     * PROC_WIZ_WINT has _PROCEDURE and _FUNCTION variants. Callers must use the exact form each
     * group defines.
     */
    public static final String TRIGGER_WIZ_WINT = "TRIGGER_WIZ_WINT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_NAME =
            "TRIGGER_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_NAME =
            "TRIGGER_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_INTRO =
            "TRIGGER_WIZ_SENT_INTRO"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_NAME =
            "TRIGGER_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_TABLE =
            "TRIGGER_WIZ_QUEM_TABLE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_EVENTS =
            "TRIGGER_WIZ_WIZT_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_EVENTS =
            "TRIGGER_WIZ_WIZD_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_EVENTS =
            "TRIGGER_WIZ_QUES_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_INSERT =
            "TRIGGER_WIZ_CHKB_INSERT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_DELETE =
            "TRIGGER_WIZ_CHKB_DELETE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_UPDATE =
            "TRIGGER_WIZ_CHKB_UPDATE"; //$NON-NLS-1$

    /**
     * Unlike the three event checkbox keys above, this one uses CHKC. Prefixes are part of the key
     * and are not normalised anywhere in this interface.
     */
    public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS =
            "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_BTTN_SELECT_ALL =
            "TRIGGER_WIZ_BTTN_SELECT_ALL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_BTTN_CLEAR_ALL =
            "TRIGGER_WIZ_BTTN_CLEAR_ALL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_LEVEL =
            "TRIGGER_WIZ_WIZT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_LEVEL =
            "TRIGGER_WIZ_WIZD_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_LEVEL =
            "TRIGGER_WIZ_QUES_LEVEL"; //$NON-NLS-1$

    /**
     * Row level and statement level each have a RADB key and a SENT key. Both members of each pair
     * must stay defined, because they are separate constants with separate values.
     */
    public static final String TRIGGER_WIZ_RADB_ROW_LEVEL =
            "TRIGGER_WIZ_RADB_ROW_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_ROW_LEVEL =
            "TRIGGER_WIZ_SENT_ROW_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_STATEMENT_LEVEL =
            "TRIGGER_WIZ_RADB_STATEMENT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_STATEMENT_LEVEL =
            "TRIGGER_WIZ_SENT_STATEMENT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_TIMING =
            "TRIGGER_WIZ_WIZT_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_TIMING =
            "TRIGGER_WIZ_WIZD_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_TIMING =
            "TRIGGER_WIZ_QUES_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_BEFORE_EVENT =
            "TRIGGER_WIZ_RADB_BEFORE_EVENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_AFTER_EVENT =
            "TRIGGER_WIZ_RADB_AFTER_EVENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT =
            "TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_ORDER =
            "TRIGGER_WIZ_SENT_ORDER"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_ORDER =
            "TRIGGER_WIZ_QUEM_ORDER"; //$NON-NLS-1$

    /**
     * This continuation line is indented differently from its neighbours. That affects only
     * layout, not the value.
     */
    public static final String TRIGGER_WIZ_WIZT_CONFLICT_TEMPLATE =
        "TRIGGER_WIZ_WIZT_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_WIZD_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_COMMENT =
            "TRIGGER_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_COMMENT =
            "TRIGGER_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SNTM_COMMENT =
            "TRIGGER_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_FINISH =
            "TRIGGER_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Procedure wizard keys. Many entries come as a _PROCEDURE/_FUNCTION pair, for example WINT,
     * WIZD_NAME, QUEM_NAME, QUEM_OWNER, QUES_METHOD, SNTM_COMMENT and SENT_FINISH. A caller that
     * picks the variant from the routine type needs both halves present. If a new step is added
     * for one type, add the matching key for the other.
     */
    public static final String PROC_WIZ_WINT_PROCEDURE =
            "PROC_WIZ_WINT_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WINT_FUNCTION =
            "PROC_WIZ_WINT_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_NAME =
            "PROC_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_NAME_PROCEDURE =
        "PROC_WIZ_WIZD_NAME_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_NAME_FUNCTION =
            "PROC_WIZ_WIZD_NAME_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_NAME_PROCEDURE =
        "PROC_WIZ_QUEM_NAME_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_NAME_FUNCTION =
            "PROC_WIZ_QUEM_NAME_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_OWNER_PROCEDURE =
        "PROC_WIZ_QUEM_OWNER_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_OWNER_FUNCTION =
        "PROC_WIZ_QUEM_OWNER_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_METHOD_PROCEDURE =
            "PROC_WIZ_QUES_METHOD_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_METHOD_FUNCTION =
            "PROC_WIZ_QUES_METHOD_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_WIZARD =
            "PROC_WIZ_RADB_WIZARD"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_TEMPLATE =
            "PROC_WIZ_RADB_TEMPLATE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_DIALECT =
            "PROC_WIZ_WIZT_DIALECT"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_DIALECT =
            "PROC_WIZ_WIZD_DIALECT"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_DIALECT =
            "PROC_WIZ_QUES_DIALECT"; //$NON-NLS-1$

    /**
     * Each dialect choice has both a RADB key and a LABL key, in the order Watcom SQL, then
     * Transact-SQL. They are independent strings.
     */
    public static final String PROC_WIZ_RADB_WATCOM_SQL =
            "PROC_WIZ_RADB_WATCOM_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_LABL_WATCOM_SQL =
            "PROC_WIZ_LABL_WATCOM_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_TRANSACT_SQL =
            "PROC_WIZ_RADB_TRANSACT_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_LABL_TRANSACT_SQL =
            "PROC_WIZ_LABL_TRANSACT_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_RETURN =
            "PROC_WIZ_WIZT_RETURN"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_RETURN =
            "PROC_WIZ_WIZD_RETURN"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_RETURN_TYPE =
            "PROC_WIZ_QUEM_RETURN_TYPE"; //$NON-NLS-1$

    /**
     * The size and scale keys here are PROC_WIZ_ keys. The DOMAIN_WIZ_ group defines its own
     * LBCM_SIZE and LBCM_SCALE with different values, so the two wizards do not share this text.
     */
    public static final String PROC_WIZ_LBCM_SIZE =
            "PROC_WIZ_LBCM_SIZE"; //$NON-NLS-1$

    public static final String PROC_WIZ_LBCM_SCALE =
            "PROC_WIZ_LBCM_SCALE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_VARIABLE_NAME =
            "PROC_WIZ_QUEM_VARIABLE_NAME"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_DETERMINISTIC =
            "PROC_WIZ_WIZT_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_DETERMINISTIC =
            "PROC_WIZ_WIZD_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_DETERMINISTIC =
            "PROC_WIZ_SENT_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_CHKB_DETERMINISTIC =
            "PROC_WIZ_CHKB_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_COMMENT =
            "PROC_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_COMMENT =
            "PROC_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String PROC_WIZ_SNTM_COMMENT_PROCEDURE =
            "PROC_WIZ_SNTM_COMMENT_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_SNTM_COMMENT_FUNCTION =
            "PROC_WIZ_SNTM_COMMENT_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_FINISH_PROCEDURE =
            "PROC_WIZ_SENT_FINISH_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_FINISH_FUNCTION =
            "PROC_WIZ_SENT_FINISH_FUNCTION"; //$NON-NLS-1$

    /**
     * Remote procedure wizard keys. REMPROC_WIZ_QUEM_NAME and REMPROC_WIZ_QUEM_OWNER have no
     * _PROCEDURE or _FUNCTION suffix, unlike their PROC_WIZ_ counterparts.
     */
    public static final String REMPROC_WIZ_WINT = "REMPROC_WIZ_WINT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_REMOTE_SERVER =
            "REMPROC_WIZ_WIZT_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_REMOTE_SERVER =
            "REMPROC_WIZ_WIZD_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_REMOTE_SERVER =
            "REMPROC_WIZ_QUEM_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_REMOTE_DATABASE =
            "REMPROC_WIZ_QUEM_REMOTE_DATABASE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_PROCEDURE =
            "REMPROC_WIZ_WIZT_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_PROCEDURE =
            "REMPROC_WIZ_WIZD_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_PROCEDURE =
            "REMPROC_WIZ_QUEM_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_NAME =
            "REMPROC_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_OWNER =
            "REMPROC_WIZ_QUEM_OWNER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_COMMENT =
            "REMPROC_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_COMMENT =
            "REMPROC_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_SNTM_COMMENT =
            "REMPROC_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_SENT_FINISH =
            "REMPROC_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Event wizard keys. The schedule fields from EVENT_WIZ_WIZT_SCHEDULE_NAME through
     * EVENT_WIZ_RADC_DAYS_OF_THE_MONTH closely match the SCHEDULE_WIZ_ group further down. The
     * leading prefix keeps each pair distinct, so editing one group's key changes nothing in the
     * other.
     */
    public static final String EVENT_WIZ_WINT = "EVENT_WIZ_WINT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_NAME =
            "EVENT_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_NAME =
            "EVENT_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_NAME =
            "EVENT_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_TYPE =
            "EVENT_WIZ_WIZT_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_TYPE =
            "EVENT_WIZ_WIZD_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_TYPE =
            "EVENT_WIZ_QUES_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_MANUAL =
            "EVENT_WIZ_RADB_MANUAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_MANUALLY =
            "EVENT_WIZ_SENT_MANUALLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_SCHEDULED =
            "EVENT_WIZ_RADB_SCHEDULED"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_SCHEDULED =
            "EVENT_WIZ_SENT_SCHEDULED"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_CONDITIONAL =
            "EVENT_WIZ_RADB_CONDITIONAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_CONDITIONAL =
            "EVENT_WIZ_SENT_CONDITIONAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_NAME =
            "EVENT_WIZ_WIZT_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_NAME =
            "EVENT_WIZ_WIZD_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_SCHEDULE_NAME =
            "EVENT_WIZ_QUEM_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_START_TIME =
            "EVENT_WIZ_WIZT_SCHEDULE_START_TIME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_START_TIME =
            "EVENT_WIZ_WIZD_SCHEDULE_START_TIME"; //$NON-NLS-1$

    /**
     * These two RADB keys, with the LBLM_AND key after them, mirror SCHEDULE_WIZ_RADB_START_AT,
     * SCHEDULE_WIZ_RADB_START_BETWEEN and SCHEDULE_WIZ_LBLM_AND. Only the prefix differs.
     */
    public static final String EVENT_WIZ_RADB_START_AT =
            "EVENT_WIZ_RADB_START_AT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_START_BETWEEN =
            "EVENT_WIZ_RADB_START_BETWEEN"; //$NON-NLS-1$

    public static final String EVENT_WIZ_LBLM_AND =
            "EVENT_WIZ_LBLM_AND"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_START_DATE =
            "EVENT_WIZ_SENT_START_DATE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_START_DATE =
            "EVENT_WIZ_CHKC_START_DATE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_INTERVAL =
            "EVENT_WIZ_WIZT_SCHEDULE_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_INTERVAL =
            "EVENT_WIZ_WIZD_SCHEDULE_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_INTERVAL =
            "EVENT_WIZ_SENT_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKB_REPEAT_EVERY =
            "EVENT_WIZ_CHKB_REPEAT_EVERY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_DAYS =
            "EVENT_WIZ_WIZT_SCHEDULE_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_DAYS =
            "EVENT_WIZ_WIZD_SCHEDULE_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_DAYS =
            "EVENT_WIZ_SENT_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_TRIGGER_ON =
            "EVENT_WIZ_CHKC_TRIGGER_ON"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADC_DAYS_OF_THE_WEEK =
            "EVENT_WIZ_RADC_DAYS_OF_THE_WEEK"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADC_DAYS_OF_THE_MONTH =
            "EVENT_WIZ_RADC_DAYS_OF_THE_MONTH"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_CONDITIONS =
            "EVENT_WIZ_WIZT_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_CONDITIONS =
            "EVENT_WIZ_WIZD_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_SYSTEM_EVENT =
            "EVENT_WIZ_QUEM_SYSTEM_EVENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_TRIGGER_CONDITIONS =
            "EVENT_WIZ_SENT_TRIGGER_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_TRIGGER_CONDITIONS =
            "EVENT_WIZ_CHKC_TRIGGER_CONDITIONS"; //$NON-NLS-1$

    /**
     * This key is spelled BTTE, while its neighbours use BTTN. The value repeats the name exactly,
     * so the key looked up contains BTTE. Any rename must change the name and the value together.
     */
    public static final String EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_ENABLE =
            "EVENT_WIZ_WIZT_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_ENABLE =
            "EVENT_WIZ_WIZD_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_ENABLE =
            "EVENT_WIZ_QUES_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKB_ENABLE =
            "EVENT_WIZ_CHKB_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_LOCATIONS =
            "EVENT_WIZ_QUES_LOCATIONS"; //$NON-NLS-1$

    /**
     * There are three location choices: all databases, consolidated only, and remote only. Each is
     * its own RADB key, under the QUES_LOCATIONS key.
     */
    public static final String EVENT_WIZ_RADB_ALL_DATABASES =
            "EVENT_WIZ_RADB_ALL_DATABASES"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_CONSOLIDATED_DATABASE_ONLY =
            "EVENT_WIZ_RADB_CONSOLIDATED_DATABASE_ONLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_REMOTE_DATABASES_ONLY =
            "EVENT_WIZ_RADB_REMOTE_DATABASES_ONLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_COMMENT =
            "EVENT_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_COMMENT =
            "EVENT_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SNTM_COMMENT =
            "EVENT_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_FINISH =
            "EVENT_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Schedule wizard keys. This group has no COMMENT keys and ends with SCHEDULE_WIZ_SENT_FINISH,
     * so its key set is not a strict copy of the event group.
     */
    public static final String SCHEDULE_WIZ_WINT =
            "SCHEDULE_WIZ_WINT"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_NAME =
            "SCHEDULE_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_NAME =
            "SCHEDULE_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_QUEM_NAME =
            "SCHEDULE_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_START_TIME =
            "SCHEDULE_WIZ_WIZT_START_TIME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_START_TIME =
            "SCHEDULE_WIZ_WIZD_START_TIME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADB_START_AT =
            "SCHEDULE_WIZ_RADB_START_AT"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADB_START_BETWEEN =
            "SCHEDULE_WIZ_RADB_START_BETWEEN"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_LBLM_AND =
            "SCHEDULE_WIZ_LBLM_AND"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_START_DATE =
            "SCHEDULE_WIZ_SENT_START_DATE"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKC_START_DATE =
            "SCHEDULE_WIZ_CHKC_START_DATE"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_INTERVAL =
            "SCHEDULE_WIZ_WIZT_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_INTERVAL =
            "SCHEDULE_WIZ_WIZD_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_INTERVAL =
            "SCHEDULE_WIZ_SENT_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKB_REPEAT_EVERY =
            "SCHEDULE_WIZ_CHKB_REPEAT_EVERY"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_DAYS =
            "SCHEDULE_WIZ_WIZT_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_DAYS =
            "SCHEDULE_WIZ_WIZD_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_DAYS =
            "SCHEDULE_WIZ_SENT_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKC_TRIGGER_ON =
            "SCHEDULE_WIZ_CHKC_TRIGGER_ON"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADC_DAYS_OF_THE_WEEK =
            "SCHEDULE_WIZ_RADC_DAYS_OF_THE_WEEK"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADC_DAYS_OF_THE_MONTH =
            "SCHEDULE_WIZ_RADC_DAYS_OF_THE_MONTH"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_FINISH =
            "SCHEDULE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Domain wizard keys. DOMAIN_WIZ_WINT has no suffix, like TRIGGER_WIZ_WINT and
     * REMPROC_WIZ_WINT.
     */
    public static final String DOMAIN_WIZ_WINT = "DOMAIN_WIZ_WINT"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_WIZT_NAME =
            "DOMAIN_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_WIZD_NAME =
            "DOMAIN_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_QUEM_NAME =
            "DOMAIN_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_QUEM_BUILTIN_TYPE =
            "DOMAIN_WIZ_QUEM_BUILTIN_TYPE"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_LBCM_SIZE =
            "DOMAIN_WIZ_LBCM_SIZE"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_LBCM_SCALE =
            "DOMAIN_WIZ_LBCM_SCALE"; //$NON-NLS-1$

    /**
     * This is the last field in the interface. A new key needs the same three parts as every entry
     * above: a public static final String field, a value equal to the field name, and the
     * //$NON-NLS-1$ marker.
     */
    public static final String DOMAIN_WIZ_WIZT_DEFAULT_VALUE =
            "DOMAIN_WIZ_WIZT_DEFAULT_VALUE"; //$NON-NLS-1$
}
