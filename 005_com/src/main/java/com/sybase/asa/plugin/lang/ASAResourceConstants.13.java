package com.sybase.asa.plugin.lang;

/**
 * Every field here is implicitly public, static and final, and each value is spelled exactly like
 * its field name. So the key text can be read straight from the identifier, and no two keys share
 * a value. New keys should follow the same rule, or two constants could resolve to the same
 * message.
 */
public interface ASAResourceConstants {

    // ********* Error Message Keys

    // Triggers
    public static final String TRIGGER_ERRM_MODIFY_FAILED = "TRIGGER_ERRM_MODIFY_FAILED";
    /**
     * These are compile-time constant Strings, so Java copies each value into every class that
     * uses it when that class is compiled. Changing a value here has no effect on callers that are
     * already compiled until they are rebuilt.
     */
    public static final String TRIGGER_ERRM_DELETE_FAILED = "TRIGGER_ERRM_DELETE_FAILED";
    public static final String TRIGGER_ERRM_NAME_EXISTS = "TRIGGER_ERRM_NAME_EXISTS";
    public static final String TRIGGER_ERRM_LOAD_SQL_FAILED = "TRIGGER_ERRM_LOAD_SQL_FAILED";

    /**
     * Trigger search and set-load failures use the SYSTRIG prefix rather than TRIGGER. No
     * TRIGGER_ERRM_SEARCH_FAILED or TRIGGER_ERRM_LOAD_SET_FAILED key exists, so look for these
     * under SYSTRIG.
     */
    public static final String SYSTRIG_ERRM_SEARCH_FAILED = "SYSTRIG_ERRM_SEARCH_FAILED";
    public static final String SYSTRIG_ERRM_LOAD_SET_FAILED = "SYSTRIG_ERRM_LOAD_SET_FAILED";

    // Procedures
    public static final String PROC_ERRM_SEARCH_FAILED = "PROC_ERRM_SEARCH_FAILED";
    public static final String PROC_ERRM_LOAD_SET_FAILED = "PROC_ERRM_LOAD_SET_FAILED";
    public static final String PROC_ERRM_CREATE_FAILED = "PROC_ERRM_CREATE_FAILED";
    public static final String PROC_ERRM_MODIFY_FAILED = "PROC_ERRM_MODIFY_FAILED";
    public static final String PROC_ERRM_DELETE_FAILED = "PROC_ERRM_DELETE_FAILED";
    /**
     * A name-and-owner clash has one key per kind: procedure, function or remote. A new kind needs
     * its own key here rather than sharing one of these three.
     */
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE";
    public static final String PROC_ERRM_LOAD_PERMISSIONS_FAILED = "PROC_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_SAVE_PERMISSIONS_FAILED = "PROC_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_GRANT_PERMISSIONS_FAILED = "PROC_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_LOAD_SQL_FAILED = "PROC_ERRM_LOAD_SQL_FAILED";
    public static final String PROC_ERRM_SAVE_SQL_FAILED = "PROC_ERRM_SAVE_SQL_FAILED";

    // Remote Procedures
    public static final String REMPROC_ERRM_NO_REMOTE_SERVERS = "REMPROC_ERRM_NO_REMOTE_SERVERS";

    // Procedure Parameters
    public static final String PROCPARM_ERRM_LOAD_SET_FAILED = "PROCPARM_ERRM_LOAD_SET_FAILED";

    // Events
    public static final String EVENT_ERRM_SEARCH_FAILED = "EVENT_ERRM_SEARCH_FAILED";
    public static final String EVENT_ERRM_LOAD_SET_FAILED = "EVENT_ERRM_LOAD_SET_FAILED";
    public static final String EVENT_ERRM_CREATE_FAILED = "EVENT_ERRM_CREATE_FAILED";
    public static final String EVENT_ERRM_MODIFY_FAILED = "EVENT_ERRM_MODIFY_FAILED";
    public static final String EVENT_ERRM_DELETE_FAILED = "EVENT_ERRM_DELETE_FAILED";
    public static final String EVENT_ERRM_NAME_EXISTS = "EVENT_ERRM_NAME_EXISTS";
    public static final String EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED = "EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED";
    public static final String EVENT_ERRM_TRIGGER_FAILED = "EVENT_ERRM_TRIGGER_FAILED";
    public static final String EVENT_ERRM_LOAD_SQL_FAILED = "EVENT_ERRM_LOAD_SQL_FAILED";

    // Schedules
    public static final String SCHEDULE_ERRM_LOAD_SET_FAILED = "SCHEDULE_ERRM_LOAD_SET_FAILED";
    public static final String SCHEDULE_ERRM_CREATE_FAILED = "SCHEDULE_ERRM_CREATE_FAILED";
    public static final String SCHEDULE_ERRM_MODIFY_FAILED = "SCHEDULE_ERRM_MODIFY_FAILED";
    public static final String SCHEDULE_ERRM_DELETE_FAILED = "SCHEDULE_ERRM_DELETE_FAILED";
    public static final String SCHEDULE_ERRM_NAME_EXISTS = "SCHEDULE_ERRM_NAME_EXISTS";
    /**
     * This is a separate key from SCHEDULE_ERRM_TIME_OUT_OF_RANGE, so the two conditions are
     * reported with different messages.
     */
    public static final String SCHEDULE_ERRM_TIME_INVALID = "SCHEDULE_ERRM_TIME_INVALID";
    public static final String SCHEDULE_ERRM_TIME_OUT_OF_RANGE = "SCHEDULE_ERRM_TIME_OUT_OF_RANGE";
    public static final String SCHEDULE_ERRM_INTERVAL_EMPTY = "SCHEDULE_ERRM_INTERVAL_EMPTY";

    // Domains
    public static final String DOMAIN_ERRM_LOAD_SET_FAILED = "DOMAIN_ERRM_LOAD_SET_FAILED";
    public static final String DOMAIN_ERRM_CREATE_FAILED = "DOMAIN_ERRM_CREATE_FAILED";
    public static final String DOMAIN_ERRM_DELETE_FAILED = "DOMAIN_ERRM_DELETE_FAILED";
    public static final String DOMAIN_ERRM_NAME_EXISTS = "DOMAIN_ERRM_NAME_EXISTS";

    // Java Classes
    public static final String JAVACLASS_ERRM_LOAD_SET_FAILED = "JAVACLASS_ERRM_LOAD_SET_FAILED";
    public static final String JAVACLASS_ERRM_CREATE_FAILED = "JAVACLASS_ERRM_CREATE_FAILED";
    public static final String JAVACLASS_ERRM_MODIFY_FAILED = "JAVACLASS_ERRM_MODIFY_FAILED";
    public static final String JAVACLASS_ERRM_DELETE_FAILED = "JAVACLASS_ERRM_DELETE_FAILED";
    public static final String JAVACLASS_ERRM_INVALID_CLASS_FILE = "JAVACLASS_ERRM_INVALID_CLASS_FILE";
    public static final String JAVACLASS_ERRM_GET_DESC_FAILED = "JAVACLASS_ERRM_GET_DESC_FAILED";
    public static final String JAVACLASS_ERRM_GET_SOURCE_FAILED = "JAVACLASS_ERRM_GET_SOURCE_FAILED";
    public static final String JAVACLASS_ERRM_UPDATE_FAILED = "JAVACLASS_ERRM_UPDATE_FAILED";

    // Jar Files
    public static final String JARFILE_ERRM_LOAD_SET_FAILED = "JARFILE_ERRM_LOAD_SET_FAILED";
    public static final String JARFILE_ERRM_CREATE_FAILED = "JARFILE_ERRM_CREATE_FAILED";
    public static final String JARFILE_ERRM_MODIFY_FAILED = "JARFILE_ERRM_MODIFY_FAILED";
    public static final String JARFILE_ERRM_DELETE_FAILED = "JARFILE_ERRM_DELETE_FAILED";
    public static final String JARFILE_ERRM_NAME_EXISTS = "JARFILE_ERRM_NAME_EXISTS";
    public static final String JARFILE_ERRM_INVALID_JAR_FILE = "JARFILE_ERRM_INVALID_JAR_FILE";
    public static final String JARFILE_ERRM_UPDATE_FAILED = "JARFILE_ERRM_UPDATE_FAILED";

    // Users & Groups
    public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED";
    public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED";
    public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED";
    public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED";
    public static final String USER_ERRM_LOAD_PASSWORD_FAILED = "USER_ERRM_LOAD_PASSWORD_FAILED";
    /**
     * A name clash is keyed by account role: user, group, publisher, remote or consolidated. Each
     * role reports through its own key.
     */
    public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER";
    public static final String USER_ERRM_NAME_EXISTS_GROUP = "USER_ERRM_NAME_EXISTS_GROUP";
    public static final String USER_ERRM_NAME_EXISTS_PUBLISHER = "USER_ERRM_NAME_EXISTS_PUBLISHER";
    public static final String USER_ERRM_NAME_EXISTS_REMOTE = "USER_ERRM_NAME_EXISTS_REMOTE";
    public static final String USER_ERRM_NAME_EXISTS_CONSOLIDATED = "USER_ERRM_NAME_EXISTS_CONSOLIDATED";
    public static final String USER_ERRM_CHANGE_TO_GROUP_FAILED = "USER_ERRM_CHANGE_TO_GROUP_FAILED";
    public static final String USER_ERRM_CHANGE_TO_USER_FAILED = "USER_ERRM_CHANGE_TO_USER_FAILED";
    public static final String USER_ERRM_SET_REMOTE_FAILED = "USER_ERRM_SET_REMOTE_FAILED";
    public static final String USER_ERRM_SET_PUBLISHER_FAILED = "USER_ERRM_SET_PUBLISHER_FAILED";
    /**
     * This is kept apart from USER_ERRM_SET_PUBLISHER_FAILED, so an attempt to set a second
     * publisher is reported differently from a failed set.
     */
    public static final String USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS = "USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS";
    public static final String USER_ERRM_SET_CONSOLIDATED_FAILED = "USER_ERRM_SET_CONSOLIDATED_FAILED";
    /**
     * This mirrors the publisher pair above: a multiple-consolidated attempt has its own key,
     * distinct from USER_ERRM_SET_CONSOLIDATED_FAILED.
     */
    public static final String USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS = "USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS";
    public static final String USER_ERRM_REVOKE_REMOTE_FAILED = "USER_ERRM_REVOKE_REMOTE_FAILED";
    public static final String USER_ERRM_LOAD_OPTIONS_FAILED = "USER_ERRM_LOAD_OPTIONS_FAILED";
    public static final String USER_ERRM_SET_OPTION_FAILED = "USER_ERRM_SET_OPTION_FAILED";

    // Group Members
    public static final String MEMBER_ERRM_LOAD_SET_FAILED = "MEMBER_ERRM_LOAD_SET_FAILED";
    public static final String MEMBER_ERRM_CREATE_FAILED = "MEMBER_ERRM_CREATE_FAILED";
    public static final String MEMBER_ERRM_DELETE_FAILED = "MEMBER_ERRM_DELETE_FAILED";

    // Membership
    public static final String MEMBERSHIP_ERRM_LOAD_SET_FAILED = "MEMBERSHIP_ERRM_LOAD_SET_FAILED";
    public static final String MEMBERSHIP_ERRM_CREATE_FAILED = "MEMBERSHIP_ERRM_CREATE_FAILED";
    public static final String MEMBERSHIP_ERRM_DELETE_FAILED = "MEMBERSHIP_ERRM_DELETE_FAILED";

    // Login Mappings
    public static final String LOGINMAP_ERRM_LOAD_SET_FAILED = "LOGINMAP_ERRM_LOAD_SET_FAILED";
    public static final String LOGINMAP_ERRM_CREATE_FAILED = "LOGINMAP_ERRM_CREATE_FAILED";
    public static final String LOGINMAP_ERRM_MODIFY_FAILED = "LOGINMAP_ERRM_MODIFY_FAILED";
    public static final String LOGINMAP_ERRM_DELETE_FAILED = "LOGINMAP_ERRM_DELETE_FAILED";

    // SQL Remote Users
    public static final String SRUSER_ERRM_LOAD_SET_FAILED = "SRUSER_ERRM_LOAD_SET_FAILED";

    public static final String SRUSER_ERRM_ADDRESS_EMPTY = "SRUSER_ERRM_ADDRESS_EMPTY";
    /**
     * The SEND_EVERY and SEND_DAILY settings each have an INVALID key and an OUT_OF_RANGE key, so
     * the two kinds of rejection show different messages.
     */
    public static final String SRUSER_ERRM_SEND_EVERY_INVALID = "SRUSER_ERRM_SEND_EVERY_INVALID";
    public static final String SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE";
    public static final String SRUSER_ERRM_SEND_DAILY_INVALID = "SRUSER_ERRM_SEND_DAILY_INVALID";
    public static final String SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE";

    /**
     * SRSTAT sits in the SQL Remote Users group but has its own prefix. It does not share a value
     * with SRUSER_ERRM_LOAD_SET_FAILED.
     */
    public static final String SRSTAT_ERRM_LOAD_SET_FAILED = "SRSTAT_ERRM_LOAD_SET_FAILED";

    // SQL Remote Message Types
    public static final String MSGTYPE_ERRM_LOAD_SET_FAILED = "MSGTYPE_ERRM_LOAD_SET_FAILED";
    public static final String MSGTYPE_ERRM_CREATE_FAILED = "MSGTYPE_ERRM_CREATE_FAILED";
    public static final String MSGTYPE_ERRM_MODIFY_FAILED = "MSGTYPE_ERRM_MODIFY_FAILED";
    public static final String MSGTYPE_ERRM_DELETE_FAILED = "MSGTYPE_ERRM_DELETE_FAILED";
    public static final String MSGTYPE_ERRM_NAME_EXISTS = "MSGTYPE_ERRM_NAME_EXISTS";

    // Mobilink Users & Groups
    public static final String MLUSER_ERRM_LOAD_SET_FAILED = "MLUSER_ERRM_LOAD_SET_FAILED";
    public static final String MLUSER_ERRM_CREATE_FAILED = "MLUSER_ERRM_CREATE_FAILED";
    public static final String MLUSER_ERRM_MODIFY_FAILED = "MLUSER_ERRM_MODIFY_FAILED";
    public static final String MLUSER_ERRM_DELETE_FAILED = "MLUSER_ERRM_DELETE_FAILED";
    public static final String MLUSER_ERRM_NAME_EXISTS = "MLUSER_ERRM_NAME_EXISTS";

    // Publications
    public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED";
    public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED";
    public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED";
    public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED";
    public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY";
    public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS";
    /**
     * This is a separate key from PUB_ERRM_NAME_EMPTY, so an empty publication name and a
     * publication without tables are reported through different keys.
     */
    public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES";

    // Articles
    public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED";
    public static final String ARTICLE_ERRM_CREATE_FAILED = "ARTICLE_ERRM_CREATE_FAILED";
    public static final String ARTICLE_ERRM_MODIFY_FAILED = "ARTICLE_ERRM_MODIFY_FAILED";
    public static final String ARTICLE_ERRM_DELETE_FAILED = "ARTICLE_ERRM_DELETE_FAILED";
    public static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS";
    public static final String ARTICLE_ERRM_NO_COLUMNS = "ARTICLE_ERRM_NO_COLUMNS";
    public static final String ARTICLE_ERRM_LOAD_COLUMNS_FAILED = "ARTICLE_ERRM_LOAD_COLUMNS_FAILED";

    // SQL Remote Subscriptions
    public static final String SRSUB_ERRM_LOAD_SET_FAILED = "SRSUB_ERRM_LOAD_SET_FAILED";
    public static final String SRSUB_ERRM_CREATE_FAILED = "SRSUB_ERRM_CREATE_FAILED";
    public static final String SRSUB_ERRM_DELETE_FAILED = "SRSUB_ERRM_DELETE_FAILED";
    /**
     * The SQL Remote and MobiLink subscription groups each have their own NO_PUBLICATIONS key.
     * This one and MLSUB_ERRM_NO_PUBLICATIONS have different values and are not interchangeable.
     */
    public static final String SRSUB_ERRM_NO_PUBLICATIONS = "SRSUB_ERRM_NO_PUBLICATIONS";
    public static final String SRSUB_ERRM_NO_SQL_REMOTE_USERS = "SRSUB_ERRM_NO_SQL_REMOTE_USERS";
    public static final String SRSUB_ERRM_SUBSCRIPTION_EXISTS = "SRSUB_ERRM_SUBSCRIPTION_EXISTS";
    public static final String SRSUB_ERRM_START_FAILED = "SRSUB_ERRM_START_FAILED";
    public static final String SRSUB_ERRM_STOP_FAILED = "SRSUB_ERRM_STOP_FAILED";
    public static final String SRSUB_ERRM_SYNCHRONIZE_FAILED = "SRSUB_ERRM_SYNCHRONIZE_FAILED";

    // Mobilink Subscriptions
    public static final String MLSUB_ERRM_LOAD_SET_FAILED = "MLSUB_ERRM_LOAD_SET_FAILED";
    public static final String MLSUB_ERRM_CREATE_FAILED = "MLSUB_ERRM_CREATE_FAILED";
    public static final String MLSUB_ERRM_MODIFY_FAILED = "MLSUB_ERRM_MODIFY_FAILED";
    public static final String MLSUB_ERRM_DELETE_FAILED = "MLSUB_ERRM_DELETE_FAILED";
    public static final String MLSUB_ERRM_NO_PUBLICATIONS = "MLSUB_ERRM_NO_PUBLICATIONS";
    public static final String MLSUB_ERRM_NO_MOBILINK_USERS = "MLSUB_ERRM_NO_MOBILINK_USERS";
    public static final String MLSUB_ERRM_SUBSCRIPTION_EXISTS = "MLSUB_ERRM_SUBSCRIPTION_EXISTS";

    // UltraLite Projects
    public static final String ULPROJ_ERRM_LOAD_SET_FAILED = "ULPROJ_ERRM_LOAD_SET_FAILED";
    public static final String ULPROJ_ERRM_CREATE_FAILED = "ULPROJ_ERRM_CREATE_FAILED";
    public static final String ULPROJ_ERRM_DELETE_FAILED = "ULPROJ_ERRM_DELETE_FAILED";
    public static final String ULPROJ_ERRM_NAME_EXISTS = "ULPROJ_ERRM_NAME_EXISTS";

    // UltraLite Statements
    public static final String ULSTMT_ERRM_LOAD_SET_FAILED = "ULSTMT_ERRM_LOAD_SET_FAILED";
    public static final String ULSTMT_ERRM_CREATE_FAILED = "ULSTMT_ERRM_CREATE_FAILED";
    public static final String ULSTMT_ERRM_MODIFY_FAILED = "ULSTMT_ERRM_MODIFY_FAILED";
    public static final String ULSTMT_ERRM_DELETE_FAILED = "ULSTMT_ERRM_DELETE_FAILED";
    public static final String ULSTMT_ERRM_NAME_EXISTS = "ULSTMT_ERRM_NAME_EXISTS";
    public static final String ULSTMT_ERRM_SQL_STATEMENT_EMPTY = "ULSTMT_ERRM_SQL_STATEMENT_EMPTY";
    public static final String ULSTMT_ERRM_CODE_SEGMENT_INVALID = "ULSTMT_ERRM_CODE_SEGMENT_INVALID";

    // Database Spaces
    public static final String DBSPACE_ERRM_LOAD_SET_FAILED = "DBSPACE_ERRM_LOAD_SET_FAILED";
    public static final String DBSPACE_ERRM_CREATE_FAILED = "DBSPACE_ERRM_CREATE_FAILED";
    public static final String DBSPACE_ERRM_MODIFY_FAILED = "DBSPACE_ERRM_MODIFY_FAILED";
    public static final String DBSPACE_ERRM_DELETE_FAILED = "DBSPACE_ERRM_DELETE_FAILED";
    public static final String DBSPACE_ERRM_NAME_EXISTS = "DBSPACE_ERRM_NAME_EXISTS";
    public static final String DBSPACE_ERRM_FILE_NAME_EMPTY = "DBSPACE_ERRM_FILE_NAME_EMPTY";
    public static final String DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED = "DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED";

    // Remote Servers
    public static final String REMSERVER_ERRM_CONNECTION_FAILED = "REMSERVER_ERRM_CONNECTION_FAILED";
    public static final String REMSERVER_ERRM_LOAD_SET_FAILED = "REMSERVER_ERRM_LOAD_SET_FAILED";
    public static final String REMSERVER_ERRM_CREATE_FAILED = "REMSERVER_ERRM_CREATE_FAILED";
    public static final String REMSERVER_ERRM_MODIFY_FAILED = "REMSERVER_ERRM_MODIFY_FAILED";
    public static final String REMSERVER_ERRM_DELETE_FAILED = "REMSERVER_ERRM_DELETE_FAILED";
    public static final String REMSERVER_ERRM_NAME_EXISTS = "REMSERVER_ERRM_NAME_EXISTS";
    public static final String REMSERVER_ERRM_LOAD_TABLES_FAILED = "REMSERVER_ERRM_LOAD_TABLES_FAILED";
    public static final String REMSERVER_ERRM_LOAD_COLUMNS_FAILED = "REMSERVER_ERRM_LOAD_COLUMNS_FAILED";
    public static final String REMSERVER_ERRM_LOAD_PROCEDURES_FAILED = "REMSERVER_ERRM_LOAD_PROCEDURES_FAILED";

    // Directory Access Servers
    public static final String DIRSERVER_ERRM_LOAD_SET_FAILED = "DIRSERVER_ERRM_LOAD_SET_FAILED";
    public static final String DIRSERVER_ERRM_CREATE_FAILED = "DIRSERVER_ERRM_CREATE_FAILED";
    public static final String DIRSERVER_ERRM_DELETE_FAILED = "DIRSERVER_ERRM_DELETE_FAILED";
    public static final String DIRSERVER_ERRM_NAME_EXISTS = "DIRSERVER_ERRM_NAME_EXISTS";
    public static final String DIRSERVER_ERRM_LOAD_TABLES_FAILED = "DIRSERVER_ERRM_LOAD_TABLES_FAILED";

    // External Logins
    public static final String EXTLOGIN_ERRM_LOAD_SET_FAILED = "EXTLOGIN_ERRM_LOAD_SET_FAILED";
    public static final String EXTLOGIN_ERRM_CREATE_FAILED = "EXTLOGIN_ERRM_CREATE_FAILED";
    public static final String EXTLOGIN_ERRM_DELETE_FAILED = "EXTLOGIN_ERRM_DELETE_FAILED";
    /**
     * This has a different value from REMPROC_ERRM_NO_REMOTE_SERVERS even though the two names end
     * alike, so each keeps its own message.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_SERVERS";
    /**
     * This is the broader variant of EXTLOGIN_ERRM_NO_REMOTE_SERVERS that also names directory
     * access servers, kept as a distinct key.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS";
    public static final String EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS = "EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS";

    // Web Services
    public static final String WEBSERVICE_ERRM_LOAD_SET_FAILED = "WEBSERVICE_ERRM_LOAD_SET_FAILED";
    public static final String WEBSERVICE_ERRM_CREATE_FAILED = "WEBSERVICE_ERRM_CREATE_FAILED";
    public static final String WEBSERVICE_ERRM_MODIFY_FAILED = "WEBSERVICE_ERRM_MODIFY_FAILED";
    public static final String WEBSERVICE_ERRM_DELETE_FAILED = "WEBSERVICE_ERRM_DELETE_FAILED";
    public static final String WEBSERVICE_ERRM_NAME_EXISTS = "WEBSERVICE_ERRM_NAME_EXISTS";
    /**
     * This has a different value from ULSTMT_ERRM_SQL_STATEMENT_EMPTY, so an empty statement in a
     * web service and in an UltraLite statement are reported under separate keys.
     */
    public static final String WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY = "WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY";

    // Maintenance Plans
    public static final String MAINTPLAN_ERRM_LOAD_SET_FAILED = "MAINTPLAN_ERRM_LOAD_SET_FAILED";

}
