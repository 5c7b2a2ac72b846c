package com.sybase.asa.plugin;

/**
 * Every field here is implicitly public, static and final because it is an interface member, so
 * any class that implements this interface can use the keys by their simple names. Each value is a
 * compile-time String constant, and Java copies it into every class that uses it at compile time.
 * After changing a value, recompile all users, or they will keep the old string. Each value spells
 * its own field name exactly; keep that one-to-one pairing when adding an entry, so that searching
 * for either the name or the string finds the other.
 */
public interface ASAResourceConstants {

    // ------ event constants ------

    public static final String EVENT_ERRM_LOAD_SET_FAILED = "EVENT_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    /**
     * Keys follow the pattern PREFIX_ERRM_CONDITION, where the prefix names the object kind. The
     * same condition, such as CREATE_FAILED, therefore appears once per kind as a separate string.
     * Values must stay unique across the whole interface: two constants with the same string
     * cannot be told apart by anything that compares the strings.
     */
    public static final String EVENT_ERRM_CREATE_FAILED = "EVENT_ERRM_CREATE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_MODIFY_FAILED = "EVENT_ERRM_MODIFY_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_DELETE_FAILED = "EVENT_ERRM_DELETE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_NAME_EXISTS = "EVENT_ERRM_NAME_EXISTS";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_NAME_EMPTY = "EVENT_ERRM_SCHEDULE_NAME_EMPTY";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_NAME_EXISTS = "EVENT_ERRM_SCHEDULE_NAME_EXISTS";   //LOCALIZE
    /**
     * The schedule time has two separate keys, INVALID and OUT_OF_RANGE, so each condition
     * resolves to its own entry rather than a shared one.
     */
    public static final String EVENT_ERRM_SCHEDULE_TIME_INVALID = "EVENT_ERRM_SCHEDULE_TIME_INVALID";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE = "EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_INTERVAL_EMPTY = "EVENT_ERRM_SCHEDULE_INTERVAL_EMPTY";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_LOAD_SET_FAILED = "EVENT_ERRM_SCHEDULE_LOAD_SET_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_CREATE_FAILED = "EVENT_ERRM_SCHEDULE_CREATE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_MODIFY_FAILED = "EVENT_ERRM_SCHEDULE_MODIFY_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_DELETE_FAILED = "EVENT_ERRM_SCHEDULE_DELETE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED = "EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_TRIGGER_FAILED = "EVENT_ERRM_TRIGGER_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_LOAD_SQL_FAILED = "EVENT_ERRM_LOAD_SQL_FAILED";   //LOCALIZE


    // ------ domain constants ------

    public static final String DOMAIN_ERRM_LOAD_SET_FAILED = "DOMAIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_CREATE_FAILED = "DOMAIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_DELETE_FAILED = "DOMAIN_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_NAME_EXISTS = "DOMAIN_ERRM_NAME_EXISTS"; //LOCALIZE


    // ------ Java class constants ------

    public static final String JAVACLASS_ERRM_LOAD_SET_FAILED = "JAVACLASS_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_CREATE_FAILED = "JAVACLASS_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_MODIFY_FAILED = "JAVACLASS_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_DELETE_FAILED = "JAVACLASS_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_INVALID_CLASS_FILE = "JAVACLASS_ERRM_INVALID_CLASS_FILE"; //LOCALIZE
    public static final String JAVACLASS_ERRM_GET_DESC_FAILED = "JAVACLASS_ERRM_GET_DESC_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_GET_SOURCE_FAILED = "JAVACLASS_ERRM_GET_SOURCE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_UPDATE_FAILED = "JAVACLASS_ERRM_UPDATE_FAILED";


    // ------ jar file constants ------

    public static final String JARFILE_ERRM_LOAD_SET_FAILED = "JARFILE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_CREATE_FAILED = "JARFILE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_MODIFY_FAILED = "JARFILE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_DELETE_FAILED = "JARFILE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_NAME_EXISTS = "JARFILE_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String JARFILE_ERRM_INVALID_JAR_FILE = "JARFILE_ERRM_INVALID_JAR_FILE"; //LOCALIZE
    public static final String JARFILE_ERRM_UPDATE_FAILED = "JARFILE_ERRM_UPDATE_FAILED";


    // ------ user constants ------

    public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_LOAD_PASSWORD_FAILED = "USER_ERRM_LOAD_PASSWORD_FAILED"; //LOCALIZE
    /**
     * Name clashes here get one key per user kind (user, group, publisher, remote, consolidated)
     * instead of the single NAME_EXISTS key used by most other groups. Adding a new kind means
     * adding another key in this series.
     */
    public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_GROUP = "USER_ERRM_NAME_EXISTS_GROUP"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_PUBLISHER = "USER_ERRM_NAME_EXISTS_PUBLISHER"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_REMOTE = "USER_ERRM_NAME_EXISTS_REMOTE"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_CONSOLIDATED = "USER_ERRM_NAME_EXISTS_CONSOLIDATED"; //LOCALIZE
    /**
     * The change-to-group and change-to-user keys are opposite operations with separate strings.
     * Swapping them would still compile, because both are plain Strings of the same type.
     */
    public static final String USER_ERRM_CHANGE_TO_GROUP_FAILED = "USER_ERRM_CHANGE_TO_GROUP_FAILED"; //LOCALIZE
    public static final String USER_ERRM_CHANGE_TO_USER_FAILED = "USER_ERRM_CHANGE_TO_USER_FAILED"; //LOCALIZE
    /**
     * Each set operation here is paired with a matching revoke key below for the same role. A new
     * role needs both keys to keep the pairs complete.
     */
    public static final String USER_ERRM_SET_REMOTE_FAILED = "USER_ERRM_SET_REMOTE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_PUBLISHER_FAILED = "USER_ERRM_SET_PUBLISHER_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_CONSOLIDATED_FAILED = "USER_ERRM_SET_CONSOLIDATED_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_REMOTE_FAILED = "USER_ERRM_REVOKE_REMOTE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_PUBLISHER_FAILED = "USER_ERRM_REVOKE_PUBLISHER_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_CONSOLIDATED_FAILED = "USER_ERRM_REVOKE_CONSOLIDATED_FAILED"; //LOCALIZE
    public static final String USER_ERRM_LOAD_OPTIONS_FAILED = "USER_ERRM_LOAD_OPTIONS_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_OPTION_FAILED = "USER_ERRM_SET_OPTION_FAILED"; //LOCALIZE


    // ------ member constants ------

    public static final String MEMBER_ERRM_LOAD_SET_FAILED = "MEMBER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MEMBER_ERRM_CREATE_FAILED = "MEMBER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MEMBER_ERRM_DELETE_FAILED = "MEMBER_ERRM_DELETE_FAILED"; //LOCALIZE

    /**
     * The MEMBERSHIP_ keys sit under the member heading but form a separate set. Their strings
     * differ from the MEMBER_ ones above, so the two groups never resolve to the same entry.
     */
    public static final String MEMBERSHIP_ERRM_LOAD_SET_FAILED = "MEMBERSHIP_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MEMBERSHIP_ERRM_CREATE_FAILED = "MEMBERSHIP_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MEMBERSHIP_ERRM_DELETE_FAILED = "MEMBERSHIP_ERRM_DELETE_FAILED"; //LOCALIZE


    // ------ integrated login constants ------

    public static final String INTLOGIN_ERRM_LOAD_SET_FAILED = "INTLOGIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_CREATE_FAILED = "INTLOGIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_MODIFY_FAILED = "INTLOGIN_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_DELETE_FAILED = "INTLOGIN_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_INTLOGIN_EXISTS = "INTLOGIN_ERRM_INTLOGIN_EXISTS"; //LOCALIZE


    // ------ SQL Remote user constants ------

    public static final String SRUSER_ERRM_LOAD_SET_FAILED = "SRUSER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SRUSER_ERRM_ADDRESS_EMPTY = "SRUSER_ERRM_ADDRESS_EMPTY"; //LOCALIZE
    /**
     * The send settings each have an INVALID and an OUT_OF_RANGE key, following the same two-key
     * split as the event schedule time.
     */
    public static final String SRUSER_ERRM_SEND_EVERY_INVALID = "SRUSER_ERRM_SEND_EVERY_INVALID"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_DAILY_INVALID = "SRUSER_ERRM_SEND_DAILY_INVALID"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE"; //LOCALIZE


    // ---- SQL Remote statistics constants ----

    public static final String SRSTAT_ERRM_LOAD_SET_FAILED = "SRSTAT_ERRM_LOAD_SET_FAILED"; //LOCALIZE


    // ---- message type constants ----

    public static final String MSGTYPE_ERRM_LOAD_SET_FAILED = "MSGTYPE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_CREATE_FAILED = "MSGTYPE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_MODIFY_FAILED = "MSGTYPE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_DELETE_FAILED = "MSGTYPE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_NAME_EXISTS = "MSGTYPE_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- MobiLink user constants ----

    public static final String MLUSER_ERRM_LOAD_SET_FAILED = "MLUSER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_CREATE_FAILED = "MLUSER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_MODIFY_FAILED = "MLUSER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_DELETE_FAILED = "MLUSER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_NAME_EXISTS = "MLUSER_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- synchronization definition constants ----

    public static final String SYNCDEF_ERRM_LOAD_SET_FAILED = "SYNCDEF_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_CREATE_FAILED = "SYNCDEF_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_MODIFY_FAILED = "SYNCDEF_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_DELETE_FAILED = "SYNCDEF_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_NAME_EMPTY = "SYNCDEF_ERRM_NAME_EMPTY"; //LOCALIZE
    /**
     * Clashes for this group are keyed on name and owner together (NAME_AND_OWNER_EXISTS). The
     * synchronization site group below uses plain NAME_EXISTS, so the two keys are not
     * interchangeable.
     */
    public static final String SYNCDEF_ERRM_NAME_AND_OWNER_EXISTS = "SYNCDEF_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE


    // ---- synchronization template constants ----

    public static final String SYNCTMPL_ERRM_LOAD_SET_FAILED = "SYNCTMPL_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_CREATE_FAILED = "SYNCTMPL_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_MODIFY_FAILED = "SYNCTMPL_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_DELETE_FAILED = "SYNCTMPL_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_NAME_EMPTY = "SYNCTMPL_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_NAME_AND_OWNER_EXISTS = "SYNCTMPL_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE


    // ---- synchronization site constants ----

    public static final String SYNCSITE_ERRM_LOAD_SET_FAILED = "SYNCSITE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_CREATE_FAILED = "SYNCSITE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_MODIFY_FAILED = "SYNCSITE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_DELETE_FAILED = "SYNCSITE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_NAME_EMPTY = "SYNCSITE_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String SYNCSITE_ERRM_NAME_EXISTS = "SYNCSITE_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- Publication constants ----

    public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE
    /**
     * Validation keys such as NO_TABLES and USER_NOT_REMOTE_OR_CONSOLIDATED stand beside the
     * create, modify and delete failure keys. They share the PUB_ prefix, so they stay distinct
     * from similarly worded keys in other groups.
     */
    public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES"; //LOCALIZE
    public static final String PUB_ERRM_USER_NOT_REMOTE_OR_CONSOLIDATED = "PUB_ERRM_USER_NOT_REMOTE_OR_CONSOLIDATED"; //LOCALIZE


    // ---- Article constants ----

    public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_CREATE_FAILED = "ARTICLE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_MODIFY_FAILED = "ARTICLE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_DELETE_FAILED = "ARTICLE_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * This group uses ARTICLE_EXISTS rather than NAME_EXISTS. Callers must use this exact string;
     * the more common suffix does not exist for this prefix.
     */
    public static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS"; //LOCALIZE
    public static final String ARTICLE_ERRM_NO_COLUMNS = "ARTICLE_ERRM_NO_COLUMNS"; //LOCALIZE


    // ---- SQL Remote subscription constants ----

    public static final String SRSUB_ERRM_LOAD_SET_FAILED = "SRSUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_CREATE_FAILED = "SRSUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_DELETE_FAILED = "SRSUB_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * The two SQL Remote subscription keys NO_PUBLICATIONS and NO_SQL_REMOTE_USERS are separate
     * from the MobiLink subscription keys further down, even where the wording matches. The prefix
     * alone keeps them apart.
     */
    public static final String SRSUB_ERRM_NO_PUBLICATIONS = "SRSUB_ERRM_NO_PUBLICATIONS"; //LOCALIZE
    public static final String SRSUB_ERRM_NO_SQL_REMOTE_USERS = "SRSUB_ERRM_NO_SQL_REMOTE_USERS"; //LOCALIZE
    public static final String SRSUB_ERRM_SUBSCRIPTION_EXISTS = "SRSUB_ERRM_SUBSCRIPTION_EXISTS"; //LOCALIZE
    /**
     * Start, stop and synchronize failures each have their own key, so every action maps to one
     * distinct string.
     */
    public static final String SRSUB_ERRM_START_FAILED = "SRSUB_ERRM_START_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_STOP_FAILED = "SRSUB_ERRM_STOP_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_SYNCHRONIZE_FAILED = "SRSUB_ERRM_SYNCHRONIZE_FAILED"; //LOCALIZE


    // ---- MobiLink subscription constants ----

    public static final String MLSUB_ERRM_LOAD_SET_FAILED = "MLSUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_CREATE_FAILED = "MLSUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_MODIFY_FAILED = "MLSUB_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_DELETE_FAILED = "MLSUB_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_NO_PUBLICATIONS = "MLSUB_ERRM_NO_PUBLICATIONS"; //LOCALIZE
    public static final String MLSUB_ERRM_NO_MOBILINK_USERS = "MLSUB_ERRM_NO_MOBILINK_USERS"; //LOCALIZE
    public static final String MLSUB_ERRM_SUBSCRIPTION_EXISTS = "MLSUB_ERRM_SUBSCRIPTION_EXISTS"; //LOCALIZE


    // ---- UltraLite project constants ----

    public static final String ULPROJ_ERRM_LOAD_SET_FAILED = "ULPROJ_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_CREATE_FAILED = "ULPROJ_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_DELETE_FAILED = "ULPROJ_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_NAME_EXISTS = "ULPROJ_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String ULPROJ_ERRM_LOAD_CODE_SEGMENTS_FAILED = "ULPROJ_ERRM_LOAD_CODE_SEGMENTS_FAILED"; //LOCALIZE


    // ---- UltraLite statement constants ----

    public static final String ULSTMT_ERRM_LOAD_SET_FAILED = "ULSTMT_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_CREATE_FAILED = "ULSTMT_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_MODIFY_FAILED = "ULSTMT_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_DELETE_FAILED = "ULSTMT_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_NAME_EXISTS = "ULSTMT_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String ULSTMT_ERRM_SQL_STATEMENT_EMPTY = "ULSTMT_ERRM_SQL_STATEMENT_EMPTY"; //LOCALIZE
    public static final String ULSTMT_ERRM_CODE_SEGMENT_INVALID = "ULSTMT_ERRM_CODE_SEGMENT_INVALID"; //LOCALIZE


    // ---- Database file constants ----

    public static final String DBSPACE_ERRM_LOAD_SET_FAILED = "DBSPACE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_CREATE_FAILED = "DBSPACE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_MODIFY_FAILED = "DBSPACE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_DELETE_FAILED = "DBSPACE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_NAME_EXISTS = "DBSPACE_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String DBSPACE_ERRM_FILE_NAME_EMPTY = "DBSPACE_ERRM_FILE_NAME_EMPTY"; //LOCALIZE
    public static final String DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED = "DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED"; //LOCALIZE


    // ---- remote server constants ----

    public static final String REMSERVER_ERRM_CONNECTION_FAILED = "REMSERVER_ERRM_CONNECTION_FAILED"; //LOCALIZE
    /**
     * Order within a group has no effect, because each key is matched by its string, not by its
     * position. This group lists CONNECTION_FAILED before LOAD_SET_FAILED without consequence.
     */
    public static final String REMSERVER_ERRM_LOAD_SET_FAILED = "REMSERVER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_CREATE_FAILED = "REMSERVER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_MODIFY_FAILED = "REMSERVER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_DELETE_FAILED = "REMSERVER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_NAME_EXISTS = "REMSERVER_ERRM_NAME_EXISTS"; //LOCALIZE
    /**
     * Tables, columns and procedures each have their own load-failure key here, distinct from the
     * group's general LOAD_SET_FAILED.
     */
    public static final String REMSERVER_ERRM_LOAD_TABLES_FAILED = "REMSERVER_ERRM_LOAD_TABLES_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_LOAD_COLUMNS_FAILED = "REMSERVER_ERRM_LOAD_COLUMNS_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_LOAD_PROCEDURES_FAILED = "REMSERVER_ERRM_LOAD_PROCEDURES_FAILED"; //LOCALIZE


    // ---- external login constants ----

    public static final String EXTLOGIN_ERRM_LOAD_SET_FAILED = "EXTLOGIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_CREATE_FAILED = "EXTLOGIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_DELETE_FAILED = "EXTLOGIN_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * NO_REMOTE_SERVERS is an external login key, not a remote server key, even though it names
     * remote servers. It belongs with the EXTLOGIN_ prefix.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_SERVERS"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS = "EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS"; //LOCALIZE


    // ---- web service constants ----

    public static final String WEBSERVICE_ERRM_LOAD_SET_FAILED = "WEBSERVICE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_CREATE_FAILED = "WEBSERVICE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_MODIFY_FAILED = "WEBSERVICE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_DELETE_FAILED = "WEBSERVICE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_NAME_EXISTS = "WEBSERVICE_ERRM_NAME_EXISTS"; //LOCALIZE
    /**
     * The SQL_STATEMENT_EMPTY suffix appears both here and under the UltraLite statement prefix.
     * The full strings differ, so the two keys stay separate.
     */
    public static final String WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY = "WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY"; //LOCALIZE



    // ---- profile constants ----

    public static final String PROFILE_ERRM_RETRIEVING_DATA_FAILED = "PROFILE_ERRM_RETRIEVING_DATA_FAILED"; //LOCALIZE

}
