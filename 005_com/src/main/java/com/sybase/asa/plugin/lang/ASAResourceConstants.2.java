package com.sybase.asa.plugin.lang;

/**
 * Declares string keys for resource entries such as menu labels, menu hints
 * and tooltips for the plugin's creation and context-menu actions.
 */
public interface ASAResourceConstants {

    /**
     * Every value here is spelled exactly like its field name, so no two keys collide and a search
     * for the name also finds its resource entry. Keep that rule when adding a line. A copied line
     * whose string is left unchanged would quietly look up another entry's text.
     */
    public final static String  CREA_TTIP_NEW_JAVA_CLASS                       = "CREA_TTIP_NEW_JAVA_CLASS";
    public final static String  CREA_MHNT_NEW_JAR_FILE                         = "CREA_MHNT_NEW_JAR_FILE";
    public final static String  CREA_TTIP_NEW_JAR_FILE                         = "CREA_TTIP_NEW_JAR_FILE";
    public final static String  CREA_MHNT_NEW_USER                             = "CREA_MHNT_NEW_USER";
    public final static String  CREA_TTIP_NEW_USER                             = "CREA_TTIP_NEW_USER";
    public final static String  CREA_MHNT_NEW_GROUP                            = "CREA_MHNT_NEW_GROUP";
    public final static String  CREA_TTIP_NEW_GROUP                            = "CREA_TTIP_NEW_GROUP";
    public final static String  CREA_MHNT_NEW_MEMBERS                          = "CREA_MHNT_NEW_MEMBERS";
    public final static String  CREA_TTIP_NEW_MEMBERS                          = "CREA_TTIP_NEW_MEMBERS";
    public final static String  CREA_MHNT_NEW_MEMBERSHIPS                      = "CREA_MHNT_NEW_MEMBERSHIPS";
    public final static String  CREA_TTIP_NEW_MEMBERSHIPS                      = "CREA_TTIP_NEW_MEMBERSHIPS";
    public final static String  CREA_MHNT_NEW_LOGIN_MAPPING                    = "CREA_MHNT_NEW_LOGIN_MAPPING";
    public final static String  CREA_TTIP_NEW_LOGIN_MAPPING                    = "CREA_TTIP_NEW_LOGIN_MAPPING";
    public final static String  CREA_MHNT_NEW_SQL_REMOTE_USER                  = "CREA_MHNT_NEW_SQL_REMOTE_USER";
    public final static String  CREA_TTIP_NEW_SQL_REMOTE_USER                  = "CREA_TTIP_NEW_SQL_REMOTE_USER";
    public final static String  CREA_MHNT_NEW_MESSAGE_TYPE                     = "CREA_MHNT_NEW_MESSAGE_TYPE";
    public final static String  CREA_TTIP_NEW_MESSAGE_TYPE                     = "CREA_TTIP_NEW_MESSAGE_TYPE";
    public final static String  CREA_MHNT_NEW_MOBILINK_USER                    = "CREA_MHNT_NEW_MOBILINK_USER";
    public final static String  CREA_TTIP_NEW_MOBILINK_USER                    = "CREA_TTIP_NEW_MOBILINK_USER";
    public final static String  CREA_MHNT_NEW_PUBLICATION                      = "CREA_MHNT_NEW_PUBLICATION";
    public final static String  CREA_TTIP_NEW_PUBLICATION                      = "CREA_TTIP_NEW_PUBLICATION";
    public final static String  CREA_MHNT_NEW_ARTICLE                          = "CREA_MHNT_NEW_ARTICLE";
    public final static String  CREA_TTIP_NEW_ARTICLE                          = "CREA_TTIP_NEW_ARTICLE";
    public final static String  CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION          = "CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION";
    public final static String  CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION          = "CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION";
    public final static String  CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION     = "CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION";
    public final static String  CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION     = "CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION";
    public final static String  CREA_MHNT_NEW_ULTRALITE_PROJECT                = "CREA_MHNT_NEW_ULTRALITE_PROJECT";
    public final static String  CREA_TTIP_NEW_ULTRALITE_PROJECT                = "CREA_TTIP_NEW_ULTRALITE_PROJECT";
    public final static String  CREA_MHNT_NEW_ULTRALITE_STATEMENT              = "CREA_MHNT_NEW_ULTRALITE_STATEMENT";
    public final static String  CREA_TTIP_NEW_ULTRALITE_STATEMENT              = "CREA_TTIP_NEW_ULTRALITE_STATEMENT";
    public final static String  CREA_MHNT_NEW_DBSPACE                          = "CREA_MHNT_NEW_DBSPACE";
    public final static String  CREA_TTIP_NEW_DBSPACE                          = "CREA_TTIP_NEW_DBSPACE";
    public final static String  CREA_MHNT_NEW_REMOTE_SERVER                    = "CREA_MHNT_NEW_REMOTE_SERVER";
    public final static String  CREA_TTIP_NEW_REMOTE_SERVER                    = "CREA_TTIP_NEW_REMOTE_SERVER";
    public final static String  CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER          = "CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER";
    public final static String  CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER          = "CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER";
    public final static String  CREA_MHNT_NEW_EXTERNAL_LOGIN                   = "CREA_MHNT_NEW_EXTERNAL_LOGIN";
    public final static String  CREA_TTIP_NEW_EXTERNAL_LOGIN                   = "CREA_TTIP_NEW_EXTERNAL_LOGIN";
    public final static String  CREA_MHNT_NEW_WEB_SERVICE                      = "CREA_MHNT_NEW_WEB_SERVICE";
    public final static String  CREA_TTIP_NEW_WEB_SERVICE                      = "CREA_TTIP_NEW_WEB_SERVICE";
    public final static String  CREA_MHNT_NEW_MAINTENANCE_PLAN                 = "CREA_MHNT_NEW_MAINTENANCE_PLAN";
    public final static String  CREA_TTIP_NEW_MAINTENANCE_PLAN                 = "CREA_TTIP_NEW_MAINTENANCE_PLAN";

    /**
     * This MENE key has no MHNT key with the same suffix, unlike PREFERENCES just below, which has
     * both a MENU and an MHNT key.
     */
    public final static String  ASAPLUG_FOLD_CTXT_MENE_CONNECT                 = "ASAPLUG_FOLD_CTXT_MENE_CONNECT";
    public final static String  ASAPLUG_FOLD_CTXT_MENU_PREFERENCES             = "ASAPLUG_FOLD_CTXT_MENU_PREFERENCES";
    public final static String  ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES             = "ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES";

    /**
     * SERVER_CTXT keys pair each MENE or MENU key with an MHNT key of the same suffix. PROPERTIES
     * below is the exception and has no MHNT key.
     */
    public final static String  SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON       = "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON";
    public final static String  SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON       = "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON";

    public final static String  SERVER_CTXT_MENE_START_DATABASE                = "SERVER_CTXT_MENE_START_DATABASE";
    public final static String  SERVER_CTXT_MHNT_START_DATABASE                = "SERVER_CTXT_MHNT_START_DATABASE";

    public final static String  SERVER_CTXT_MENE_CREATE_DATABASE               = "SERVER_CTXT_MENE_CREATE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_CREATE_DATABASE               = "SERVER_CTXT_MHNT_CREATE_DATABASE";

    public final static String  SERVER_CTXT_MENE_RESTORE_DATABASE              = "SERVER_CTXT_MENE_RESTORE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_RESTORE_DATABASE              = "SERVER_CTXT_MHNT_RESTORE_DATABASE";

    public final static String  SERVER_CTXT_MENE_ERASE_DATABASE                = "SERVER_CTXT_MENE_ERASE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_ERASE_DATABASE                = "SERVER_CTXT_MHNT_ERASE_DATABASE";

    public final static String  SERVER_CTXT_MENE_COMPRESS_DATABASE             = "SERVER_CTXT_MENE_COMPRESS_DATABASE";
    public final static String  SERVER_CTXT_MHNT_COMPRESS_DATABASE             = "SERVER_CTXT_MHNT_COMPRESS_DATABASE";

    public final static String  SERVER_CTXT_MENE_UNCOMPRESS_DATABASE           = "SERVER_CTXT_MENE_UNCOMPRESS_DATABASE";
    public final static String  SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE           = "SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE";

    public final static String  SERVER_CTXT_MENE_WRITE_FILE_DATABASE           = "SERVER_CTXT_MENE_WRITE_FILE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_WRITE_FILE_DATABASE           = "SERVER_CTXT_MHNT_WRITE_FILE_DATABASE";

    public final static String  SERVER_CTXT_MENU_PROPERTIES                    = "SERVER_CTXT_MENU_PROPERTIES";

    /**
     * Both ER_DIAGRAM keys are MENU keys only, and neither has an MHNT key.
     */
    public final static String  ER_DIAGRAM_MENU_GO_TO_TABLE                    = "ER_DIAGRAM_MENU_GO_TO_TABLE";
    public final static String  ER_DIAGRAM_MENU_GO_TO_FKEY                     = "ER_DIAGRAM_MENU_GO_TO_FKEY";

    /**
     * Most DATABASE_CTXT keys are MENE and MHNT pairs with matching suffixes. OPTIONS, PROPERTIES
     * and DISCONNECT have only a MENU key, and CONNECT has only a MENE key.
     */
    public final static String  DATABASE_CTXT_MENE_CHOOSE_TABLES               = "DATABASE_CTXT_MENE_CHOOSE_TABLES";
    public final static String  DATABASE_CTXT_MHNT_CHOOSE_TABLES               = "DATABASE_CTXT_MHNT_CHOOSE_TABLES";
    public final static String  DATABASE_CTXT_MENE_PRINT                       = "DATABASE_CTXT_MENE_PRINT";
    public final static String  DATABASE_CTXT_MHNT_PRINT                       = "DATABASE_CTXT_MHNT_PRINT";
    public final static String  DATABASE_CTXT_MENU_OPEN_ISQL                   = "DATABASE_CTXT_MENU_OPEN_ISQL";
    public final static String  DATABASE_CTXT_MHNT_OPEN_ISQL                   = "DATABASE_CTXT_MHNT_OPEN_ISQL";
    public final static String  DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER     = "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER";
    public final static String  DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER     = "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER";
    public final static String  DATABASE_CTXT_MENU_OPTIONS                     = "DATABASE_CTXT_MENU_OPTIONS";
    public final static String  DATABASE_CTXT_MENU_PROPERTIES                  = "DATABASE_CTXT_MENU_PROPERTIES";
    public final static String  DATABASE_CTXT_MENE_CONNECT                     = "DATABASE_CTXT_MENE_CONNECT";
    public final static String  DATABASE_CTXT_MENU_STOP_DATABASE               = "DATABASE_CTXT_MENU_STOP_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_STOP_DATABASE               = "DATABASE_CTXT_MHNT_STOP_DATABASE";
    public final static String  DATABASE_CTXT_MENU_DISCONNECT                  = "DATABASE_CTXT_MENU_DISCONNECT";
    public final static String  DATABASE_CTXT_MENE_UPGRADE_DATABASE            = "DATABASE_CTXT_MENE_UPGRADE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_UPGRADE_DATABASE            = "DATABASE_CTXT_MHNT_UPGRADE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_BACKUP_DATABASE             = "DATABASE_CTXT_MENE_BACKUP_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_BACKUP_DATABASE             = "DATABASE_CTXT_MHNT_BACKUP_DATABASE";
    public final static String  DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES        = "DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES";
    public final static String  DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES        = "DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES";
    public final static String  DATABASE_CTXT_MENE_UNLOAD_DATABASE             = "DATABASE_CTXT_MENE_UNLOAD_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_UNLOAD_DATABASE             = "DATABASE_CTXT_MHNT_UNLOAD_DATABASE";
    public final static String  DATABASE_CTXT_MENE_EXTRACT_DATABASE             = "DATABASE_CTXT_MENE_EXTRACT_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_EXTRACT_DATABASE             = "DATABASE_CTXT_MHNT_EXTRACT_DATABASE";
    public final static String  DATABASE_CTXT_MENE_VALIDATE_DATABASE           = "DATABASE_CTXT_MENE_VALIDATE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_VALIDATE_DATABASE           = "DATABASE_CTXT_MHNT_VALIDATE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_MIGRATE_DATABASE            = "DATABASE_CTXT_MENE_MIGRATE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_MIGRATE_DATABASE            = "DATABASE_CTXT_MHNT_MIGRATE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_INDEX_CONSULTANT            = "DATABASE_CTXT_MENE_INDEX_CONSULTANT";
    public final static String  DATABASE_CTXT_MHNT_INDEX_CONSULTANT            = "DATABASE_CTXT_MHNT_INDEX_CONSULTANT";
    /**
     * PROFILING and TRACING also carry MNAM keys. The TRACING MHNT key comes before its MNAM key,
     * and PROFILING has an MNAM key with no MHNT key, so pairs in this block go by suffix, not by
     * position.
     */
    public final static String  DATABASE_CTXT_MNAM_PROFILING                   = "DATABASE_CTXT_MNAM_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_TRACING                     = "DATABASE_CTXT_MHNT_TRACING";
    public final static String  DATABASE_CTXT_MNAM_TRACING                     = "DATABASE_CTXT_MNAM_TRACING";
    public final static String  DATABASE_CTXT_MENU_TRACING                     = "DATABASE_CTXT_MENU_TRACING";
    public final static String  DATABASE_CTXT_MENU_START_PROFILING             = "DATABASE_CTXT_MENU_START_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_START_PROFILING             = "DATABASE_CTXT_MHNT_START_PROFILING";
    public final static String  DATABASE_CTXT_MENU_STOP_PROFILING              = "DATABASE_CTXT_MENU_STOP_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_STOP_PROFILING              = "DATABASE_CTXT_MHNT_STOP_PROFILING";
    public final static String  DATABASE_CTXT_MENU_RESET_PROFILING_INFO        = "DATABASE_CTXT_MENU_RESET_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MHNT_RESET_PROFILING_INFO        = "DATABASE_CTXT_MHNT_RESET_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO        = "DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO        = "DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MENE_ATTACH_TRACING              = "DATABASE_CTXT_MENE_ATTACH_TRACING";
    public final static String  DATABASE_CTXT_MHNT_ATTACH_TRACING              = "DATABASE_CTXT_MHNT_ATTACH_TRACING";
    public final static String  DATABASE_CTXT_MENU_CLEAR_TRACING               = "DATABASE_CTXT_MENU_CLEAR_TRACING";
    public final static String  DATABASE_CTXT_MHNT_CLEAR_TRACING               = "DATABASE_CTXT_MHNT_CLEAR_TRACING";
    /**
     * The hint keys beside the two detach entries drop DETACH_ from the suffix. Swapping MENU for
     * MHNT in these label keys does not give an existing constant, so the hint names must be used
     * as spelled.
     */
    public final static String  DATABASE_CTXT_MENU_DETACH_WITH_SAVE            = "DATABASE_CTXT_MENU_DETACH_WITH_SAVE";
    public final static String  DATABASE_CTXT_MHNT_WITH_SAVE                   = "DATABASE_CTXT_MHNT_WITH_SAVE";
    public final static String  DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE         = "DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE";
    public final static String  DATABASE_CTXT_MHNT_WITHOUT_SAVE                = "DATABASE_CTXT_MHNT_WITHOUT_SAVE";
    public final static String  DATABASE_CTXT_MENE_CHANGE_TRACING              = "DATABASE_CTXT_MENE_CHANGE_TRACING";
    public final static String  DATABASE_CTXT_MHNT_CHANGE_TRACING              = "DATABASE_CTXT_MHNT_CHANGE_TRACING";

    /**
     * CONNUSER_CTXT keys are MENU keys only, with no MHNT partner.
     */
    public final static String  CONNUSER_CTXT_MENU_DISCONNECT                  = "CONNUSER_CTXT_MENU_DISCONNECT";
    public final static String  CONNUSER_CTXT_MENU_PROPERTIES                  = "CONNUSER_CTXT_MENU_PROPERTIES";

    /**
     * STATISTIC_CTXT uses MENU rather than MENE for its paired entries, each with an MHNT key of
     * the same suffix. PROPERTIES has no MHNT key.
     */
    public final static String  STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR      = "STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR      = "STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR = "STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR = "STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MENU_PROPERTIES                      = "STATISTIC_CTXT_MENU_PROPERTIES";

    /**
     * This key and TABLE_CTXT_MENU_PASTE further down share the MENU_PASTE suffix but are separate
     * keys with separate entries. Editing one leaves the other unchanged.
     */
    public final static String  TABLE_FOLD_CTXT_MENU_PASTE                     = "TABLE_FOLD_CTXT_MENU_PASTE";

    /**
     * GO_TO_TABLE also appears under the TABLE_CTXT prefix. The prefix is part of the key, so the
     * two never resolve to the same entry.
     */
    public final static String  TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE           = "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE";
    public final static String  TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE           = "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE";

    /**
     * Each PROFILESUMMARY target has both a MENU and an MHNT key. A new target needs both lines to
     * keep the pattern.
     */
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER         = "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER         = "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER  = "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER  = "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE       = "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE       = "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION        = "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION        = "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT           = "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT           = "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT";

    /**
     * TABLE_CTXT keys mix MENU and MENE forms. SAVE, REVERT and both GO_TO entries have MHNT
     * partners, while VIEW_DATA_IN_ISQL and VALIDATE do not.
     */
    public final static String  TABLE_CTXT_MENU_GO_TO_TABLE                    = "TABLE_CTXT_MENU_GO_TO_TABLE";
    public final static String  TABLE_CTXT_MHNT_GO_TO_TABLE                    = "TABLE_CTXT_MHNT_GO_TO_TABLE";
    public final static String  TABLE_CTXT_MENU_GO_TO_PROXY_TABLE              = "TABLE_CTXT_MENU_GO_TO_PROXY_TABLE";
    public final static String  TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE              = "TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE";
    public final static String  TABLE_CTXT_MENU_SAVE                           = "TABLE_CTXT_MENU_SAVE";
    public final static String  TABLE_CTXT_MHNT_SAVE                           = "TABLE_CTXT_MHNT_SAVE";
    public final static String  TABLE_CTXT_MENU_REVERT                         = "TABLE_CTXT_MENU_REVERT";
    public final static String  TABLE_CTXT_MHNT_REVERT                         = "TABLE_CTXT_MHNT_REVERT";
    public final static String  TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL              = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";

    public final static String  TABLE_CTXT_MENE_UNLOAD_DATA                    = "TABLE_CTXT_MENE_UNLOAD_DATA";
    public final static String  TABLE_CTXT_MHNT_UNLOAD_DATA                    = "TABLE_CTXT_MHNT_UNLOAD_DATA";

    public final static String  TABLE_CTXT_MENU_VALIDATE                       = "TABLE_CTXT_MENU_VALIDATE";

    /**
     * SET_PRIMARY_KEY is the only key outside the CREA group with a TTIP form, and it also has an
     * MHNT key. Its resource entries need all three.
     */
    public final static String  TABLE_CTXT_MENE_SET_PRIMARY_KEY                = "TABLE_CTXT_MENE_SET_PRIMARY_KEY";
    public final static String  TABLE_CTXT_TTIP_SET_PRIMARY_KEY                = "TABLE_CTXT_TTIP_SET_PRIMARY_KEY";
    public final static String  TABLE_CTXT_MHNT_SET_PRIMARY_KEY                = "TABLE_CTXT_MHNT_SET_PRIMARY_KEY";

    public final static String  TABLE_CTXT_MENE_SET_CLUSTERED_INDEX            = "TABLE_CTXT_MENE_SET_CLUSTERED_INDEX";
    public final static String  TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX            = "TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX";

    /**
     * These clipboard and PROPERTIES keys are MENU only, with no MHNT partners.
     */
    public final static String  TABLE_CTXT_MENU_CUT                            = "TABLE_CTXT_MENU_CUT";
    public final static String  TABLE_CTXT_MENU_COPY                           = "TABLE_CTXT_MENU_COPY";
    public final static String  TABLE_CTXT_MENU_DELETE                         = "TABLE_CTXT_MENU_DELETE";
    public final static String  TABLE_CTXT_MENU_PASTE                          = "TABLE_CTXT_MENU_PASTE";
    public final static String  TABLE_CTXT_MENU_PROPERTIES                     = "TABLE_CTXT_MENU_PROPERTIES";

    /**
     * COLUMN_CTXT has only COPY and PROPERTIES keys, both MENU only.
     */
    public final static String  COLUMN_CTXT_MENU_COPY            = "COLUMN_CTXT_MENU_COPY";
    public final static String  COLUMN_CTXT_MENU_PROPERTIES      = "COLUMN_CTXT_MENU_PROPERTIES";

    /**
     * CHECK_CTXT has CUT, COPY and DELETE keys but no PASTE or PROPERTIES key, so those entries
     * cannot be looked up through this interface.
     */
    public final static String  CHECK_CTXT_MENU_CUT              = "CHECK_CTXT_MENU_CUT";
    public final static String  CHECK_CTXT_MENU_COPY             = "CHECK_CTXT_MENU_COPY";
    public final static String  CHECK_CTXT_MENU_DELETE           = "CHECK_CTXT_MENU_DELETE";
}
