package com.sybase.asa.plugin.lang;

/**
 * Resource key constants.
 */
public interface ASAResourceConstants {

    /**
     * Fields of an interface are implicitly public, static and final, so every entry here is a
     * compile-time constant even though only static is written. The compiler copies such String
     * values into each class that reads them, so a changed value reaches a caller only after that
     * caller is recompiled too.
     */
    static String MHNT_VALIDATE                           = "MHNT_VALIDATE";
    /**
     * Each value is spelled exactly like its field name. The string is what gets matched as the
     * key, not the field name, so renaming a field leaves lookups unchanged while editing the
     * string changes the key.
     */
    static String MHNT_REBUILD                            = "MHNT_REBUILD";
    /**
     * A class that implements this interface sees every name here without qualification. A field
     * of the same name declared in that class hides the one here.
     */
    static String MHNT_VIEW_DATA_IN_ISQL                  = "MHNT_VIEW_DATA_IN_ISQL";

    // Tab page labels.
    static String TABP_ADVANCED                           = "TABP_ADVANCED";
    /**
     * Within each group, entries are kept in plain character order of the full name, which puts
     * ALL_CONNECTED_USERS ahead of CONNECTED_USERS. A new key goes wherever that order places it.
     */
    static String TABP_ALL_CONNECTED_USERS                = "TABP_ALL_CONNECTED_USERS";
    static String TABP_ALL_JAVA_CLASSES                   = "TABP_ALL_JAVA_CLASSES";
    static String TABP_ARTICLES                           = "TABP_ARTICLES";
    static String TABP_AUTHORITIES                        = "TABP_AUTHORITIES";
    static String TABP_CHECK_CONSTRAINT                   = "TABP_CHECK_CONSTRAINT";
    static String TABP_COLUMNS                            = "TABP_COLUMNS";
    static String TABP_CONDITIONS                         = "TABP_CONDITIONS";
    static String TABP_CONNECTED_USERS                    = "TABP_CONNECTED_USERS";
    static String TABP_CONNECTION                         = "TABP_CONNECTION";
    static String TABP_CONSTRAINTS                        = "TABP_CONSTRAINTS";
    static String TABP_CONTENTS                           = "TABP_CONTENTS";
    static String TABP_DATA                               = "TABP_DATA";
    static String TABP_DATABASES                          = "TABP_DATABASES";
    static String TABP_DATA_TYPE                          = "TABP_DATA_TYPE";
    static String TABP_DBSPACES                           = "TABP_DBSPACES";
    static String TABP_DEADLOCKS                          = "TABP_DEADLOCKS";
    static String TABP_DEFINITION                         = "TABP_DEFINITION";
    static String TABP_DESCRIPTION                        = "TABP_DESCRIPTION";
    static String TABP_DIRECTORY_ACCESS_SERVERS           = "TABP_DIRECTORY_ACCESS_SERVERS";
    static String TABP_DOMAINS                            = "TABP_DOMAINS";
    static String TABP_ER_DIAGRAM                         = "TABP_ER_DIAGRAM";
    static String TABP_EVENTS                             = "TABP_EVENTS";
    static String TABP_EXTENDED_INFO                      = "TABP_EXTENDED_INFO";
    static String TABP_EXTENDED_OPTIONS                   = "TABP_EXTENDED_OPTIONS";
    static String TABP_EXTERNAL_LOGINS                    = "TABP_EXTERNAL_LOGINS";
    static String TABP_FOREIGN_KEYS                       = "TABP_FOREIGN_KEYS";
    static String TABP_GENERAL                            = "TABP_GENERAL";
    static String TABP_INDEXES                            = "TABP_INDEXES";
    static String TABP_JAR_FILES                          = "TABP_JAR_FILES";
    static String TABP_JAVA_CLASSES                       = "TABP_JAVA_CLASSES";
    static String TABP_LOGIN_MAPPINGS                     = "TABP_LOGIN_MAPPINGS";
    static String TABP_MAINTENANCE_PLANS                  = "TABP_MAINTENANCE_PLANS";
    static String TABP_MATERIALIZED_VIEWS                 = "TABP_MATERIALIZED_VIEWS";
    static String TABP_MEMBERS                            = "TABP_MEMBERS";
    static String TABP_MEMBERSHIPS                        = "TABP_MEMBERSHIPS";
    static String TABP_MESSAGE_TYPES                      = "TABP_MESSAGE_TYPES";
    static String TABP_MISCELLANEOUS                      = "TABP_MISCELLANEOUS";
    static String TABP_MOBILINK_USERS                     = "TABP_MOBILINK_USERS";
    static String TABP_OPTIONS                            = "TABP_OPTIONS";
    static String TABP_PARAMETERS                         = "TABP_PARAMETERS";
    static String TABP_PERFORMANCE_MONITOR                = "TABP_PERFORMANCE_MONITOR";
    static String TABP_PERMISSIONS                        = "TABP_PERMISSIONS";
    static String TABP_PROCEDURES_AND_FUNCTIONS           = "TABP_PROCEDURES_AND_FUNCTIONS";
    static String TABP_PROFILING_RESULTS                  = "TABP_PROFILING_RESULTS";
    static String TABP_PROFILING_SETTINGS                 = "TABP_PROFILING_SETTINGS";
    static String TABP_PROXY_TABLES                       = "TABP_PROXY_TABLES";
    static String TABP_PUBLICATIONS                       = "TABP_PUBLICATIONS";
    static String TABP_QUERY_INFO                         = "TABP_QUERY_INFO";
    static String TABP_RECOMMENDATIONS                    = "TABP_RECOMMENDATIONS";
    static String TABP_RECURRENCE                         = "TABP_RECURRENCE";
    static String TABP_REFERENCING_CONSTRAINTS            = "TABP_REFERENCING_CONSTRAINTS";
    static String TABP_REMOTE_PROCEDURES                  = "TABP_REMOTE_PROCEDURES";
    static String TABP_REMOTE_SERVERS                     = "TABP_REMOTE_SERVERS";
    static String TABP_REPORTS                            = "TABP_REPORTS";
    static String TABP_REQUEST_LOGGING                    = "TABP_REQUEST_LOGGING";
    static String TABP_SCHEDULES                          = "TABP_SCHEDULES";
    static String TABP_SERVERS                            = "TABP_SERVERS";
    static String TABP_SERVICES                           = "TABP_SERVICES";
    static String TABP_SETTINGS                           = "TABP_SETTINGS";
    static String TABP_SOURCE                             = "TABP_SOURCE";
    static String TABP_SQL                                = "TABP_SQL";
    static String TABP_SQL_REMOTE                         = "TABP_SQL_REMOTE";
    static String TABP_SQL_REMOTE_SUBSCRIPTIONS           = "TABP_SQL_REMOTE_SUBSCRIPTIONS";
    static String TABP_SQL_REMOTE_USERS                   = "TABP_SQL_REMOTE_USERS";
    static String TABP_SQL_STATEMENT                      = "TABP_SQL_STATEMENT";
    static String TABP_SQL_STATEMENT_INFO                 = "TABP_SQL_STATEMENT_INFO";
    static String TABP_STATISTICS                         = "TABP_STATISTICS";
    static String TABP_STATUS                             = "TABP_STATUS";
    /**
     * The singular and plural forms are separate keys with distinct values. Giving them one string
     * would make both constants resolve to a single entry.
     */
    static String TABP_SUBSCRIBE_BY_RESTRICTION           = "TABP_SUBSCRIBE_BY_RESTRICTION";
    static String TABP_SUBSCRIBE_BY_RESTRICTIONS          = "TABP_SUBSCRIBE_BY_RESTRICTIONS";
    static String TABP_SYNCHRONIZATION_SUBSCRIPTIONS      = "TABP_SYNCHRONIZATION_SUBSCRIPTIONS";
    static String TABP_SYSTEM_TRIGGERS                    = "TABP_SYSTEM_TRIGGERS";
    static String TABP_TABLES                             = "TABP_TABLES";
    static String TABP_TABLE_DATA                         = "TABP_TABLE_DATA";
    static String TABP_TABLE_LOCKS                        = "TABP_TABLE_LOCKS";
    static String TABP_TABLE_PAGE_USAGE                   = "TABP_TABLE_PAGE_USAGE";
    static String TABP_TRIGGERS                           = "TABP_TRIGGERS";
    static String TABP_ULTRALITE_PROJECTS                 = "TABP_ULTRALITE_PROJECTS";
    static String TABP_ULTRALITE_STATEMENTS               = "TABP_ULTRALITE_STATEMENTS";
    static String TABP_UPLOAD_PROCEDURES                  = "TABP_UPLOAD_PROCEDURES";
    static String TABP_USERS_AND_GROUPS                   = "TABP_USERS_AND_GROUPS";
    static String TABP_UTILITIES                          = "TABP_UTILITIES";
    static String TABP_VALUE                              = "TABP_VALUE";
    static String TABP_VIEWS                              = "TABP_VIEWS";
    static String TABP_WEB_SERVICES                       = "TABP_WEB_SERVICES";
    static String TABP_WHERE_CLAUSE                       = "TABP_WHERE_CLAUSE";
    static String TABP_WHERE_CLAUSES                      = "TABP_WHERE_CLAUSES";

    /**
     * Most entries in this group come in pairs: a base key and the same name with _TTIP appended.
     * When adding a new base key, add its _TTIP partner as well. No two values here are equal, and
     * a duplicate string would make two fields share one key.
     */
    static String TBLH_ACTION                             = "TBLH_ACTION";
    static String TBLH_ACTION_TTIP                        = "TBLH_ACTION_TTIP";
    static String TBLH_ADDRESS                            = "TBLH_ADDRESS";
    static String TBLH_ADDRESS_TTIP                       = "TBLH_ADDRESS_TTIP";
    static String TBLH_ALLOWS_NULL                        = "TBLH_ALLOWS_NULL";
    static String TBLH_ALLOWS_NULL_TTIP                   = "TBLH_ALLOWS_NULL_TTIP";
    static String TBLH_ALTER_ABBREV                       = "TBLH_ALTER_ABBREV";
    static String TBLH_ALTER_ABBREV_TTIP                  = "TBLH_ALTER_ABBREV_TTIP";
    static String TBLH_APPLICATION_INFO                   = "TBLH_APPLICATION_INFO";
    static String TBLH_APPLICATION_INFO_TTIP              = "TBLH_APPLICATION_INFO_TTIP";
    static String TBLH_APPROXIMATE_ROW_COUNT              = "TBLH_APPROXIMATE_ROW_COUNT";
    static String TBLH_APPROXIMATE_ROW_COUNT_TTIP         = "TBLH_APPROXIMATE_ROW_COUNT_TTIP";
    static String TBLH_AUTHORIZATION                      = "TBLH_AUTHORIZATION";
    static String TBLH_AUTHORIZATION_TTIP                 = "TBLH_AUTHORIZATION_TTIP";
    static String TBLH_BACKUP                             = "TBLH_BACKUP";
    /**
     * Character order puts BACKUP_AUTHORITY and its _TTIP between TBLH_BACKUP and
     * TBLH_BACKUP_TTIP, because A sorts before T. A base key and its partner are therefore not
     * always adjacent, so find a pair by name rather than by the next line.
     */
    static String TBLH_BACKUP_AUTHORITY                   = "TBLH_BACKUP_AUTHORITY";
    static String TBLH_BACKUP_AUTHORITY_TTIP              = "TBLH_BACKUP_AUTHORITY_TTIP";
    static String TBLH_BACKUP_TTIP                        = "TBLH_BACKUP_TTIP";
    static String TBLH_BASE_TYPE                          = "TBLH_BASE_TYPE";
    static String TBLH_BASE_TYPE_TTIP                     = "TBLH_BASE_TYPE_TTIP";
    static String TBLH_BLOCKED_ON_CONNECTION              = "TBLH_BLOCKED_ON_CONNECTION";
    static String TBLH_BLOCKED_ON_CONNECTION_TTIP         = "TBLH_BLOCKED_ON_CONNECTION_TTIP";
    static String TBLH_CAPABILITY_ID                      = "TBLH_CAPABILITY_ID";
    static String TBLH_CAPABILITY_ID_TTIP                 = "TBLH_CAPABILITY_ID_TTIP";
    static String TBLH_CHECK_ON_COMMIT                    = "TBLH_CHECK_ON_COMMIT";
    static String TBLH_CHECK_ON_COMMIT_TTIP               = "TBLH_CHECK_ON_COMMIT_TTIP";
    static String TBLH_CLUSTERED                          = "TBLH_CLUSTERED";
    static String TBLH_CLUSTERED_TTIP                     = "TBLH_CLUSTERED_TTIP";
    static String TBLH_CODE_SEGMENT                       = "TBLH_CODE_SEGMENT";
    static String TBLH_CODE_SEGMENT_TTIP                  = "TBLH_CODE_SEGMENT_TTIP";
    static String TBLH_COLUMNS                            = "TBLH_COLUMNS";
    static String TBLH_COLUMNS_TTIP                       = "TBLH_COLUMNS_TTIP";
    static String TBLH_COMMENT                            = "TBLH_COMMENT";
    static String TBLH_COMMENT_TTIP                       = "TBLH_COMMENT_TTIP";
    static String TBLH_COMMIT_ACTION                      = "TBLH_COMMIT_ACTION";
    static String TBLH_COMMIT_ACTION_TTIP                 = "TBLH_COMMIT_ACTION_TTIP";
    static String TBLH_COMMUNICATION_LINK                 = "TBLH_COMMUNICATION_LINK";
    static String TBLH_COMMUNICATION_LINK_TTIP            = "TBLH_COMMUNICATION_LINK_TTIP";
    static String TBLH_COMPRESSED                         = "TBLH_COMPRESSED";
    static String TBLH_COMPRESSED_TTIP                    = "TBLH_COMPRESSED_TTIP";
    static String TBLH_COMPUTER                           = "TBLH_COMPUTER";
    static String TBLH_COMPUTER_TTIP                      = "TBLH_COMPUTER_TTIP";
    static String TBLH_CONNECTION_ID                      = "TBLH_CONNECTION_ID";
    static String TBLH_CONNECTION_ID_TTIP                 = "TBLH_CONNECTION_ID_TTIP";
    static String TBLH_CONNECTION_INFORMATION             = "TBLH_CONNECTION_INFORMATION";
    static String TBLH_CONNECTION_INFORMATION_TTIP        = "TBLH_CONNECTION_INFORMATION_TTIP";
    static String TBLH_CONNECTION_NAME                    = "TBLH_CONNECTION_NAME";
    static String TBLH_CONNECTION_NAME_TTIP               = "TBLH_CONNECTION_NAME_TTIP";
    static String TBLH_CONNECTION_PARAMETERS              = "TBLH_CONNECTION_PARAMETERS";
    static String TBLH_CONNECTION_PARAMETERS_TTIP         = "TBLH_CONNECTION_PARAMETERS_TTIP";
    static String TBLH_CONNECTION_TYPE                    = "TBLH_CONNECTION_TYPE";
    static String TBLH_CONNECTION_TYPE_TTIP               = "TBLH_CONNECTION_TYPE_TTIP";
    static String TBLH_CONSTRAINT                         = "TBLH_CONSTRAINT";
    /**
     * In the same way, the CONSTRAINT_ID and CONSTRAINT_NAME pairs sit between TBLH_CONSTRAINT and
     * TBLH_CONSTRAINT_TTIP.
     */
    static String TBLH_CONSTRAINT_ID                      = "TBLH_CONSTRAINT_ID";
    static String TBLH_CONSTRAINT_ID_TTIP                 = "TBLH_CONSTRAINT_ID_TTIP";
    static String TBLH_CONSTRAINT_NAME                    = "TBLH_CONSTRAINT_NAME";
    static String TBLH_CONSTRAINT_NAME_TTIP               = "TBLH_CONSTRAINT_NAME_TTIP";
    static String TBLH_CONSTRAINT_TTIP                    = "TBLH_CONSTRAINT_TTIP";
    static String TBLH_CREATE_DIRECTORIES                 = "TBLH_CREATE_DIRECTORIES";
    static String TBLH_CREATE_DIRECTORIES_TTIP            = "TBLH_CREATE_DIRECTORIES_TTIP";
    static String TBLH_CREATOR                            = "TBLH_CREATOR";
    static String TBLH_CREATOR_TTIP                       = "TBLH_CREATOR_TTIP";
    static String TBLH_DATABASE                           = "TBLH_DATABASE";

    static String TBLH_DATABASE_FILE                      = "TBLH_DATABASE_FILE";
    static String TBLH_DATABASE_FILE_TTIP                 = "TBLH_DATABASE_FILE_TTIP";
    static String TBLH_DATABASE_TTIP                      = "TBLH_DATABASE_TTIP";
    static String TBLH_DATABASE_USER                      = "TBLH_DATABASE_USER";
    static String TBLH_DATABASE_USER_TTIP                 = "TBLH_DATABASE_USER_TTIP";
    static String TBLH_DATA_TYPE                          = "TBLH_DATA_TYPE";
    static String TBLH_DATA_TYPE_TTIP                     = "TBLH_DATA_TYPE_TTIP";
    static String TBLH_DATE_CREATED                       = "TBLH_DATE_CREATED";
    static String TBLH_DATE_CREATED_TTIP                  = "TBLH_DATE_CREATED_TTIP";
    static String TBLH_DATE_MODIFIED                      = "TBLH_DATE_MODIFIED";
    static String TBLH_DATE_MODIFIED_TTIP                 = "TBLH_DATE_MODIFIED_TTIP";
    static String TBLH_DBA_AUTHORITY                      = "TBLH_DBA_AUTHORITY";
    static String TBLH_DBA_AUTHORITY_TTIP                 = "TBLH_DBA_AUTHORITY_TTIP";
    static String TBLH_DBSPACE                            = "TBLH_DBSPACE";
    static String TBLH_DBSPACE_TTIP                       = "TBLH_DBSPACE_TTIP";
    static String TBLH_DEFAULT                            = "TBLH_DEFAULT";
    static String TBLH_DEFAULT_TTIP                       = "TBLH_DEFAULT_TTIP";
    static String TBLH_DEFAULT_VALUE                      = "TBLH_DEFAULT_VALUE";
    static String TBLH_DEFAULT_VALUE_TTIP                 = "TBLH_DEFAULT_VALUE_TTIP";
    static String TBLH_DEFINITION                         = "TBLH_DEFINITION";
    static String TBLH_DEFINITION_TTIP                    = "TBLH_DEFINITION_TTIP";
    static String TBLH_DELETE_ABBREV                      = "TBLH_DELETE_ABBREV";
    static String TBLH_DELETE_ABBREV_TTIP                 = "TBLH_DELETE_ABBREV_TTIP";
    static String TBLH_DELETE_ACTION                      = "TBLH_DELETE_ACTION";
    static String TBLH_DELETE_ACTION_TTIP                 = "TBLH_DELETE_ACTION_TTIP";
    static String TBLH_DESCRIPTION                        = "TBLH_DESCRIPTION";
    static String TBLH_DESCRIPTION_TTIP                   = "TBLH_DESCRIPTION_TTIP";
    static String TBLH_DETAILS                            = "TBLH_DETAILS";
    static String TBLH_DETAILS_TTIP                       = "TBLH_DETAILS_TTIP";
    static String TBLH_DIALECT                            = "TBLH_DIALECT";
    static String TBLH_DIALECT_TTIP                       = "TBLH_DIALECT_TTIP";
    static String TBLH_DIRECTORY_ACCESS_SERVER            = "TBLH_DIRECTORY_ACCESS_SERVER";
    static String TBLH_DIRECTORY_ACCESS_SERVER_TTIP       = "TBLH_DIRECTORY_ACCESS_SERVER_TTIP";
    static String TBLH_DURATION                           = "TBLH_DURATION";
    static String TBLH_DURATION_TTIP                      = "TBLH_DURATION_TTIP";
    static String TBLH_ENABLED                            = "TBLH_ENABLED";
    static String TBLH_ENABLED_TTIP                       = "TBLH_ENABLED_TTIP";
    static String TBLH_ENCRYPTED                          = "TBLH_ENCRYPTED";
    static String TBLH_ENCRYPTED_TTIP                     = "TBLH_ENCRYPTED_TTIP";
    static String TBLH_EVENT                              = "TBLH_EVENT";
    /**
     * EVENTS and its _TTIP sort ahead of EVENT_TTIP, because S comes before underscore in
     * character order only when compared by the full names as written here. This keeps the two
     * event pairs interleaved.
     */
    static String TBLH_EVENTS                             = "TBLH_EVENTS";
    static String TBLH_EVENTS_TTIP                        = "TBLH_EVENTS_TTIP";
    static String TBLH_EVENT_TTIP                         = "TBLH_EVENT_TTIP";
    static String TBLH_EXECUTE                            = "TBLH_EXECUTE";
    static String TBLH_EXECUTE_TTIP                       = "TBLH_EXECUTE_TTIP";
    static String TBLH_EXECUTIONS                         = "TBLH_EXECUTIONS";
    /**
     * EXECUTIONS_CHANGE is a key of its own with its own _TTIP, not a variant of TBLH_EXECUTIONS.
     * Both pairs are needed, and they nest between TBLH_EXECUTIONS and TBLH_EXECUTIONS_TTIP.
     */
    static String TBLH_EXECUTIONS_CHANGE                  = "TBLH_EXECUTIONS_CHANGE";
    static String TBLH_EXECUTIONS_CHANGE_TTIP             = "TBLH_EXECUTIONS_CHANGE_TTIP";
    static String TBLH_EXECUTIONS_TTIP                    = "TBLH_EXECUTIONS_TTIP";
    static String TBLH_EXTENDED_OPTIONS                   = "TBLH_EXTENDED_OPTIONS";
    static String TBLH_EXTENDED_OPTIONS_TTIP              = "TBLH_EXTENDED_OPTIONS_TTIP";
    static String TBLH_FILE                               = "TBLH_FILE";
    static String TBLH_FILE_TTIP                          = "TBLH_FILE_TTIP";
    static String TBLH_FINISH_TIME                        = "TBLH_FINISH_TIME";
    static String TBLH_FINISH_TIME_TTIP                   = "TBLH_FINISH_TIME_TTIP";
    static String TBLH_FOLDERS                            = "TBLH_FOLDERS";
    static String TBLH_FOLDERS_TTIP                       = "TBLH_FOLDERS_TTIP";
    static String TBLH_FOREIGN_COLUMN                     = "TBLH_FOREIGN_COLUMN";
    static String TBLH_FOREIGN_COLUMN_TTIP                = "TBLH_FOREIGN_COLUMN_TTIP";
    static String TBLH_FOREIGN_KEY_NAME                   = "TBLH_FOREIGN_KEY_NAME";
    static String TBLH_FOREIGN_KEY_NAME_TTIP              = "TBLH_FOREIGN_KEY_NAME_TTIP";
    static String TBLH_FOREIGN_TABLE_ID                   = "TBLH_FOREIGN_TABLE_ID";
    static String TBLH_FOREIGN_TABLE_ID_TTIP              = "TBLH_FOREIGN_TABLE_ID_TTIP";
    static String TBLH_FOREIGN_TABLE_NAME                 = "TBLH_FOREIGN_TABLE_NAME";
    static String TBLH_FOREIGN_TABLE_NAME_TTIP            = "TBLH_FOREIGN_TABLE_NAME_TTIP";
    static String TBLH_FOREIGN_TABLE_OWNER                = "TBLH_FOREIGN_TABLE_OWNER";
    static String TBLH_FOREIGN_TABLE_OWNER_TTIP           = "TBLH_FOREIGN_TABLE_OWNER_TTIP";
    static String TBLH_FORMAT                             = "TBLH_FORMAT";
    static String TBLH_FORMAT_TTIP                        = "TBLH_FORMAT_TTIP";
    static String TBLH_GENERATION_NUMBER                  = "TBLH_GENERATION_NUMBER";
    static String TBLH_GENERATION_NUMBER_TTIP             = "TBLH_GENERATION_NUMBER_TTIP";
    static String TBLH_HOST_INT_VAR                       = "TBLH_HOST_INT_VAR";
    static String TBLH_HOST_INT_VAR_TTIP                  = "TBLH_HOST_INT_VAR_TTIP";
    static String TBLH_ID                                 = "TBLH_ID";
    static String TBLH_ID_TTIP                            = "TBLH_ID_TTIP";
    static String TBLH_INDEX                              = "TBLH_INDEX";
    /**
     * The INDEX_ID, INDEX_NAME and INDEX_PAGES entries fall between TBLH_INDEX and
     * TBLH_INDEX_TTIP. TBLH_INDEX_TYPE follows the _TTIP because TT sorts before TY.
     */
    static String TBLH_INDEX_ID                           = "TBLH_INDEX_ID";
    static String TBLH_INDEX_ID_TTIP                      = "TBLH_INDEX_ID_TTIP";
    static String TBLH_INDEX_NAME                         = "TBLH_INDEX_NAME";
    static String TBLH_INDEX_NAME_TTIP                    = "TBLH_INDEX_NAME_TTIP";
    static String TBLH_INDEX_PAGES_COUNT                  = "TBLH_INDEX_PAGES_COUNT";
    static String TBLH_INDEX_PAGES_COUNT_TTIP             = "TBLH_INDEX_PAGES_COUNT_TTIP";
    static String TBLH_INDEX_PAGES_PERCENT_USED           = "TBLH_INDEX_PAGES_PERCENT_USED";
    static String TBLH_INDEX_PAGES_PERCENT_USED_TTIP      = "TBLH_INDEX_PAGES_PERCENT_USED_TTIP";
    static String TBLH_INDEX_TTIP                         = "TBLH_INDEX_TTIP";
    static String TBLH_INDEX_TYPE                         = "TBLH_INDEX_TYPE";
    static String TBLH_INDEX_TYPE_TTIP                    = "TBLH_INDEX_TYPE_TTIP";
    static String TBLH_INSERT_ABBREV                      = "TBLH_INSERT_ABBREV";
    static String TBLH_INSERT_ABBREV_TTIP                 = "TBLH_INSERT_ABBREV_TTIP";
    static String TBLH_JAR_CREATOR                        = "TBLH_JAR_CREATOR";
    static String TBLH_JAR_CREATOR_TTIP                   = "TBLH_JAR_CREATOR_TTIP";
    static String TBLH_JAR_NAME                           = "TBLH_JAR_NAME";
    static String TBLH_JAR_NAME_TTIP                      = "TBLH_JAR_NAME_TTIP";
    static String TBLH_JAVA_JDK_VERSION                   = "TBLH_JAVA_JDK_VERSION";
    static String TBLH_JAVA_JDK_VERSION_TTIP              = "TBLH_JAVA_JDK_VERSION_TTIP";
    static String TBLH_JAVA_LOCATION                      = "TBLH_JAVA_LOCATION";
    static String TBLH_JAVA_LOCATION_TTIP                 = "TBLH_JAVA_LOCATION_TTIP";
    static String TBLH_JAVA_MAIN_USERID                   = "TBLH_JAVA_MAIN_USERID";

}
