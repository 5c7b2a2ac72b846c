package com.sybase.asa.plugin;

/**
 * String constants that name menu, tooltip and mnemonic resource keys for the
 * plugin's folders, servers, databases, tables, views, indexes, triggers and
 * related objects.
 */
public interface ASAResourceConstants {
	//--------------------------- FOLDERS ----------------------------------------//  
	public static final String WEBSERVICE_FOLD_CREA_TTIP_NEW_WEB_SERVICE   = "WEBSERVICE_FOLD_CREA_TTIP_NEW_WEB_SERVICE";
	/**
	 * Every value here spells its own field name exactly, and two fields in one interface cannot
	 * share a name, so no two keys in this interface can hold the same string. A new constant
	 * keeps that guarantee only if its value is copied letter for letter from its name. Changing a
	 * value without its name, or a name without its value, makes the two stop matching.
	 */
	public static final String ASAPLUG_FOLD_CTXT_MENE_CONNECT              = "ASAPLUG_FOLD_CTXT_MENE_CONNECT";
	/**
	 * These fields are compile-time constant strings, so Java copies each value into every class
	 * that reads it. A changed value reaches those classes only after they are recompiled as well;
	 * recompiling this interface alone is not enough.
	 */
	public static final String ASAPLUG_FOLD_CTXT_MENU_PREFERENCES          = "ASAPLUG_FOLD_CTXT_MENU_PREFERENCES";
	public static final String ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES          = "ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES";
	
	//--------------------------- SERVER -----------------------------------------//
	public static final String SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON    = "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON";
	/**
	 * Each MHNT key in this interface shares its prefix and trailing words with a MENU or MENE key
	 * in the same group. Here REMOVE_ALL_FROM_PERFMON appears once under MENU and once under MHNT.
	 * Nothing in the interface enforces the pairing, so keep it by hand when adding keys.
	 */
	public static final String SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON    = "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON";
	public static final String SERVER_CTXT_MENE_START_DATABASE             = "SERVER_CTXT_MENE_START_DATABASE"; 
	public static final String SERVER_CTXT_MHNT_START_DATABASE             = "SERVER_CTXT_MHNT_START_DATABASE"; 
	public static final String SERVER_CTXT_MENE_CREATE_DATABASE            = "SERVER_CTXT_MENE_CREATE_DATABASE";
	public static final String SERVER_CTXT_MHNT_CREATE_DATABASE            = "SERVER_CTXT_MHNT_CREATE_DATABASE";
	public static final String SERVER_CTXT_MENE_RESTORE_DATABASE           = "SERVER_CTXT_MENE_RESTORE_DATABASE";
	public static final String SERVER_CTXT_MHNT_RESTORE_DATABASE           = "SERVER_CTXT_MHNT_RESTORE_DATABASE";
	public static final String SERVER_CTXT_MENE_COMPRESS_DATABASE          = "SERVER_CTXT_MENE_COMPRESS_DATABASE";
	public static final String SERVER_CTXT_MHNT_COMPRESS_DATABASE          = "SERVER_CTXT_MHNT_COMPRESS_DATABASE";
	public static final String SERVER_CTXT_MENE_UNCOMPRESS_DATABASE        = "SERVER_CTXT_MENE_UNCOMPRESS_DATABASE";
	public static final String SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE        = "SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE";
	public static final String SERVER_CTXT_MENE_WRITE_FILE_DATABASE        = "SERVER_CTXT_MENE_WRITE_FILE_DATABASE";
	public static final String SERVER_CTXT_MHNT_WRITE_FILE_DATABASE        = "SERVER_CTXT_MHNT_WRITE_FILE_DATABASE";
	public static final String SERVER_CTXT_MENE_ERASE_DATABASE             = "SERVER_CTXT_MENE_ERASE_DATABASE";
	public static final String SERVER_CTXT_MHNT_ERASE_DATABASE             = "SERVER_CTXT_MHNT_ERASE_DATABASE";
	public static final String SERVER_CTXT_MENU_PROPERTIES                 = "SERVER_CTXT_MENU_PROPERTIES";
	/**
	 * The UTILITY prefix sets this key apart from the SERVER keys around it. Its place under the
	 * server banner has no effect on its value.
	 */
	public static final String UTILITY_CTXT_MENU_OPEN                     = "UTILITY_CTXT_MENU_OPEN";

	//--------------------------- SERVICE -----------------------------------------//
	public static final String SERVICE_CTXT_MENU_START                     = "SERVICE_CTXT_MENU_START";
	public static final String SERVICE_CTXT_MHNT_START                     = "SERVICE_CTXT_MHNT_START";
	public static final String SERVICE_CTXT_MENU_STOP                      = "SERVICE_CTXT_MENU_STOP";
	public static final String SERVICE_CTXT_MHNT_STOP                      = "SERVICE_CTXT_MHNT_STOP";
	public static final String SERVICE_CTXT_MENU_PAUSE                     = "SERVICE_CTXT_MENU_PAUSE";
	public static final String SERVICE_CTXT_MHNT_PAUSE                     = "SERVICE_CTXT_MHNT_PAUSE";
	public static final String SERVICE_CTXT_MENU_CONTINUE                  = "SERVICE_CTXT_MENU_CONTINUE";
	public static final String SERVICE_CTXT_MHNT_CONTINUE                  = "SERVICE_CTXT_MHNT_CONTINUE";
	/**
	 * SERVICE_CTXT_MENU_DELETE and the PROPERTIES key below it have no MHNT partner, unlike the
	 * start, stop, pause and continue keys above them.
	 */
	public static final String SERVICE_CTXT_MENU_DELETE                    = "SERVICE_CTXT_MENU_DELETE";	
	public static final String SERVICE_CTXT_MENU_PROPERTIES                = "SERVICE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- DATABASE ---------------------------------------//
	public static final String DATABASE_CTXT_MENU_OPEN_ISQL                = "DATABASE_CTXT_MENU_OPEN_ISQL";
	public static final String DATABASE_CTXT_MHNT_OPEN_ISQL                = "DATABASE_CTXT_MHNT_OPEN_ISQL";
	public static final String DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER  = "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER";
	public static final String DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER  = "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER";
	public static final String DATABASE_CTXT_MENU_OPTIONS                  = "DATABASE_CTXT_MENU_OPTIONS";
	/**
	 * Like the folder CONNECT key, this MENE key has no MHNT partner. The VIEW and TRIGGER PRINT
	 * keys have none either, so an unpaired MENE key is allowed and is not a gap to fill.
	 */
	public static final String DATABASE_CTXT_MENE_CONNECT                  = "DATABASE_CTXT_MENE_CONNECT";
	public static final String DATABASE_CTXT_MENU_DISCONNECT               = "DATABASE_CTXT_MENU_DISCONNECT";
	public static final String DATABASE_CTXT_MENU_STOP_DATABASE            = "DATABASE_CTXT_MENU_STOP_DATABASE";
	public static final String DATABASE_CTXT_MHNT_STOP_DATABASE            = "DATABASE_CTXT_MHNT_STOP_DATABASE";
	public static final String DATABASE_CTXT_MENE_UPGRADE_DATABASE         = "DATABASE_CTXT_MENE_UPGRADE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_UPGRADE_DATABASE         = "DATABASE_CTXT_MHNT_UPGRADE_DATABASE";
	public static final String DATABASE_CTXT_MENE_BACKUP_DATABASE          = "DATABASE_CTXT_MENE_BACKUP_DATABASE";
	public static final String DATABASE_CTXT_MHNT_BACKUP_DATABASE          = "DATABASE_CTXT_MHNT_BACKUP_DATABASE";
	public static final String DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES     = "DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES";
	public static final String DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES     = "DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES";
	public static final String DATABASE_CTXT_MENE_UNLOAD_DATABASE          = "DATABASE_CTXT_MENE_UNLOAD_DATABASE";
	public static final String DATABASE_CTXT_MHNT_UNLOAD_DATABASE          = "DATABASE_CTXT_MHNT_UNLOAD_DATABASE";
	public static final String DATABASE_CTXT_MENE_EXTRACT_DATABASE         = "DATABASE_CTXT_MENE_EXTRACT_DATABASE";
	public static final String DATABASE_CTXT_MHNT_EXTRACT_DATABASE         = "DATABASE_CTXT_MHNT_EXTRACT_DATABASE";
	public static final String DATABASE_CTXT_MENE_VALIDATE_DATABASE        = "DATABASE_CTXT_MENE_VALIDATE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_VALIDATE_DATABASE        = "DATABASE_CTXT_MHNT_VALIDATE_DATABASE";
	public static final String DATABASE_CTXT_MENE_CREATE_CUSTOM_COLLATION  = "DATABASE_CTXT_MENE_CREATE_CUSTOM_COLLATION";
	public static final String DATABASE_CTXT_MHNT_CREATE_CUSTOM_COLLATION  = "DATABASE_CTXT_MHNT_CREATE_CUSTOM_COLLATION";
	public static final String DATABASE_CTXT_MENE_MIGRATE_DATABASE         = "DATABASE_CTXT_MENE_MIGRATE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_MIGRATE_DATABASE         = "DATABASE_CTXT_MHNT_MIGRATE_DATABASE";
    public static final String DATABASE_CTXT_MENE_INDEX_CONSULTANT         = "DATABASE_CTXT_MENE_INDEX_CONSULTANT"; 
    public static final String DATABASE_CTXT_MHNT_INDEX_CONSULTANT         = "DATABASE_CTXT_MHNT_INDEX_CONSULTANT";
	/**
	 * MNAM appears only on this key. No MENU or MHNT key shares its trailing words, unlike the
	 * profiling keys that follow.
	 */
	public static final String DATABASE_CTXT_MNAM_PROFILING                = "DATABASE_CTXT_MNAM_PROFILING";
	public static final String DATABASE_CTXT_MENU_START_PROFILING          = "DATABASE_CTXT_MENU_START_PROFILING";
	public static final String DATABASE_CTXT_MHNT_START_PROFILING          = "DATABASE_CTXT_MHNT_START_PROFILING";
	public static final String DATABASE_CTXT_MENU_STOP_PROFILING           = "DATABASE_CTXT_MENU_STOP_PROFILING";
	public static final String DATABASE_CTXT_MHNT_STOP_PROFILING           = "DATABASE_CTXT_MHNT_STOP_PROFILING";
	public static final String DATABASE_CTXT_MENU_RESET_PROFILING_INFO     = "DATABASE_CTXT_MENU_RESET_PROFILING_INFO";
	public static final String DATABASE_CTXT_MHNT_RESET_PROFILING_INFO     = "DATABASE_CTXT_MHNT_RESET_PROFILING_INFO";
	public static final String DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO     = "DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO";
	public static final String DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO     = "DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO";
	public static final String DATABASE_CTXT_MENU_PROPERTIES               = "DATABASE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- CONNECTION USER --------------------------------//	
	public static final String CONNUSER_CTXT_MENU_DISCONNECT                     = "CONNUSER_CTXT_MENU_DISCONNECT";	
	/**
	 * These two connection user keys are unpaired MENU keys. The CONNUSER prefix keeps them apart
	 * from the DATABASE_CTXT_MENU_DISCONNECT and DATABASE_CTXT_MENU_PROPERTIES keys, which use the
	 * same trailing words.
	 */
	public static final String CONNUSER_CTXT_MENU_PROPERTIES                     = "CONNUSER_CTXT_MENU_PROPERTIES";
	
	//--------------------------- STATISTIC ---------------------------------//
	public static final String STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR          = "STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR          = "STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR     = "STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR     = "STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MENU_PROPERTIES                           = "STATISTIC_CTXT_MENU_PROPERTIES";

	//--------------------------- TABLE -------------------------------------//
	public static final String TABLE_FOLD_CTXT_MENU_PASTE           = "TABLE_FOLD_CTXT_MENU_PASTE";
	/**
	 * TABLEPAGEUSAGE is a prefix of its own, separate from TABLE. Its GO_TO_TABLE pair differs
	 * from the TABLE pair further down only by that prefix, so the two are distinct keys.
	 */
	public static final String TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE = "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE";
	public static final String TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE = "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE";
	
	//--------------------------- PROFILE SUMMARY----------------------------//
 	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER          = "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER          = "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER   = "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER   = "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE        = "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE        = "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION         = "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION         = "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT            = "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT            = "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT";
	
	/**
	 * These keys carry the TABLE prefix even though they sit under the profile summary banner. The
	 * prefix, not the banner, tells which group a key belongs to, because the banners are plain
	 * comments with no meaning to Java.
	 */
	public static final String TABLE_CTXT_MENU_GO_TO_TABLE                 = "TABLE_CTXT_MENU_GO_TO_TABLE";
	public static final String TABLE_CTXT_MHNT_GO_TO_TABLE                 = "TABLE_CTXT_MHNT_GO_TO_TABLE";
	public static final String TABLE_CTXT_MENU_GO_TO_PROXY_TABLE           = "TABLE_CTXT_MENU_GO_TO_PROXY_TABLE";
	public static final String TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE           = "TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE";
	/**
	 * VIEW_DATA_IN_ISQL appears under both TABLE and VIEW, with separate strings for each prefix.
	 * Neither has an MHNT partner.
	 */
	public static final String TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL           = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";
	public static final String TABLE_CTXT_MENE_UNLOAD_DATA                 = "TABLE_CTXT_MENE_UNLOAD_DATA";
	public static final String TABLE_CTXT_MHNT_UNLOAD_DATA                 = "TABLE_CTXT_MHNT_UNLOAD_DATA";
	public static final String TABLE_CTXT_MENU_VALIDATE                    = "TABLE_CTXT_MENU_VALIDATE";
	public static final String TABLE_CTXT_MENE_SET_PRIMARY_KEY             = "TABLE_CTXT_MENE_SET_PRIMARY_KEY";
	public static final String TABLE_CTXT_MHNT_SET_PRIMARY_KEY             = "TABLE_CTXT_MHNT_SET_PRIMARY_KEY";
	public static final String TABLE_CTXT_MENE_SET_CLUSTERED_INDEX         = "TABLE_CTXT_MENE_SET_CLUSTERED_INDEX";
	public static final String TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX         = "TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX";
	public static final String TABLE_CTXT_MENU_CUT                         = "TABLE_CTXT_MENU_CUT";
	public static final String TABLE_CTXT_MENU_COPY                        = "TABLE_CTXT_MENU_COPY";
	public static final String TABLE_CTXT_MENU_DELETE                      = "TABLE_CTXT_MENU_DELETE";
	public static final String TABLE_CTXT_MENU_PASTE                       = "TABLE_CTXT_MENU_PASTE";
	public static final String TABLE_CTXT_MENU_PROPERTIES                  = "TABLE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- COLUMN ------------------------------------//
	public static final String COLUMN_CTXT_MENU_COPY                      = "COLUMN_CTXT_MENU_COPY";
	/**
	 * COLUMN_CTXT_MENU_COPY above and this PROPERTIES key share their trailing words with several
	 * other groups. Each key stays distinct only through its prefix.
	 */
	public static final String COLUMN_CTXT_MENU_PROPERTIES                = "COLUMN_CTXT_MENU_PROPERTIES";
	
	//--------------------------- FKEY --------------------------------------//
	public static final String FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE         = "FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE";
	public static final String FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE         = "FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE";
	/**
	 * FKEY, UNIQUE and INDEX each have their own VALIDATE key, and TABLE has one too. They share
	 * trailing words but differ by prefix.
	 */
	public static final String FKEY_CTXT_MENU_VALIDATE                    = "FKEY_CTXT_MENU_VALIDATE";	
	public static final String FKEY_CTXT_MENU_COPY                        = "FKEY_CTXT_MENU_COPY";
	public static final String FKEY_CTXT_MENU_DELETE                      = "FKEY_CTXT_MENU_DELETE";
	public static final String FKEY_CTXT_MENU_PROPERTIES                  = "FKEY_CTXT_MENU_PROPERTIES";
	
	//--------------------------- UNIQUE ------------------------------------//
	public static final String UNIQUE_CTXT_MENU_VALIDATE                  = "UNIQUE_CTXT_MENU_VALIDATE";
	public static final String UNIQUE_CTXT_MENU_COPY                      = "UNIQUE_CTXT_MENU_COPY";
	public static final String UNIQUE_CTXT_MENU_DELETE                    = "UNIQUE_CTXT_MENU_DELETE";
	public static final String UNIQUE_CTXT_MENU_PROPERTIES                = "UNIQUE_CTXT_MENU_PROPERTIES";

	//--------------------------- CHECK -------------------------------------//
	public static final String CHECK_CTXT_MENU_CUT                        = "CHECK_CTXT_MENU_CUT";
	public static final String CHECK_CTXT_MENU_COPY                       = "CHECK_CTXT_MENU_COPY";
	public static final String CHECK_CTXT_MENU_DELETE                     = "CHECK_CTXT_MENU_DELETE";
	public static final String CHECK_CTXT_MENU_PROPERTIES                 = "CHECK_CTXT_MENU_PROPERTIES";
	
	//--------------------------- VIEW --------------------------------------//
	public static final String VIEW_FOLD_CTXT_MENU_PASTE                   = "VIEW_FOLD_CTXT_MENU_PASTE";
	/**
	 * VIEW_CTXT_MENE_PRINT uses MENE while the other view keys use MENU. The letters are part of
	 * the string, so they must match exactly wherever the key is used.
	 */
	public static final String VIEW_CTXT_MENE_PRINT                        = "VIEW_CTXT_MENE_PRINT";
	public static final String VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL            = "VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL";
	public static final String VIEW_CTXT_MENU_EDIT_IN_WINDOW               = "VIEW_CTXT_MENU_EDIT_IN_WINDOW";
	public static final String VIEW_CTXT_MHNT_EDIT_IN_WINDOW               = "VIEW_CTXT_MHNT_EDIT_IN_WINDOW";
	public static final String VIEW_CTXT_MENU_CUT                          = "VIEW_CTXT_MENU_CUT";
	public static final String VIEW_CTXT_MENU_COPY                         = "VIEW_CTXT_MENU_COPY";
	public static final String VIEW_CTXT_MENU_DELETE                       = "VIEW_CTXT_MENU_DELETE";
	public static final String VIEW_CTXT_MENU_PASTE                        = "VIEW_CTXT_MENU_PASTE";
	public static final String VIEW_CTXT_MENU_PROPERTIES                   = "VIEW_CTXT_MENU_PROPERTIES";
	
	//--------------------------- VIEW COLUMN -------------------------------//
	public static final String VIEWCOL_CTXT_MENU_PROPERTIES             = "VIEWCOL_CTXT_MENU_PROPERTIES";
	
	//--------------------------- INDEX -------------------------------------//
    public static final String INDEX_FOLD_CTXT_MENE_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_MENE_INDEX_CONSULTANT";
    /**
     * This is the only TTIP key among the context keys. It sits between the MENE and MHNT keys
     * that share its trailing words, so an MHNT key does not always come directly after its
     * partner.
     */
    public static final String INDEX_FOLD_CTXT_TTIP_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_TTIP_INDEX_CONSULTANT";
    public static final String INDEX_FOLD_CTXT_MHNT_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_MHNT_INDEX_CONSULTANT"; 
	
	/**
	 * GO_TO_INDEX and GO_TO_TABLE under INDEX follow the same MENU then MHNT order as the GO_TO
	 * keys under TRIGGER and FKEY.
	 */
	public static final String INDEX_CTXT_MENU_GO_TO_INDEX               = "INDEX_CTXT_MENU_GO_TO_INDEX";
	public static final String INDEX_CTXT_MHNT_GO_TO_INDEX               = "INDEX_CTXT_MHNT_GO_TO_INDEX";
	public static final String INDEX_CTXT_MENU_GO_TO_TABLE               = "INDEX_CTXT_MENU_GO_TO_TABLE";
	public static final String INDEX_CTXT_MHNT_GO_TO_TABLE               = "INDEX_CTXT_MHNT_GO_TO_TABLE";
    /**
     * The INDEX_CONSULTANT words occur under INDEX_CTXT, INDEX_FOLD_CTXT and DATABASE_CTXT. Only
     * the prefix tells these keys apart, so renaming one leaves the others untouched.
     */
    public static final String INDEX_CTXT_MENE_INDEX_CONSULTANT      	 = "INDEX_CTXT_MENE_INDEX_CONSULTANT"; 
    public static final String INDEX_CTXT_MHNT_INDEX_CONSULTANT      	 = "INDEX_CTXT_MHNT_INDEX_CONSULTANT"; 
	public static final String INDEX_CTXT_MENU_VALIDATE                  = "INDEX_CTXT_MENU_VALIDATE";
	public static final String INDEX_CTXT_MENU_COPY                      = "INDEX_CTXT_MENU_COPY";
	public static final String INDEX_CTXT_MENU_DELETE                    = "INDEX_CTXT_MENU_DELETE";
	public static final String INDEX_CTXT_MENU_PROPERTIES                = "INDEX_CTXT_MENU_PROPERTIES";
	
	//--------------------------- INDEX COLUMN ------------------------------//
	public static final String INDEXCOL_CTXT_MENU_PROPERTIES             = "INDEXCOL_CTXT_MENU_PROPERTIES";


	
	//--------------------------- TRIGGER -----------------------------------//
	public static final String TRIGGER_CTXT_MENU_GO_TO_TRIGGER           = "TRIGGER_CTXT_MENU_GO_TO_TRIGGER";
	public static final String TRIGGER_CTXT_MHNT_GO_TO_TRIGGER           = "TRIGGER_CTXT_MHNT_GO_TO_TRIGGER";
	public static final String TRIGGER_CTXT_MENU_GO_TO_TABLE             = "TRIGGER_CTXT_MENU_GO_TO_TABLE";
	public static final String TRIGGER_CTXT_MHNT_GO_TO_TABLE             = "TRIGGER_CTXT_MHNT_GO_TO_TABLE";
	public static final String TRIGGER_CTXT_MENE_PRINT                   = "TRIGGER_CTXT_MENE_PRINT";
	/**
	 * Neither TRANSLATE key has an MHNT partner, while the EDIT_IN_WINDOW keys just below are
	 * paired, in the same way as the VIEW pair.
	 */
	public static final String TRIGGER_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL = "TRIGGER_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL";
	public static final String TRIGGER_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL = "TRIGGER_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL";
	public static final String TRIGGER_CTXT_MENU_EDIT_IN_WINDOW = "TRIGGER_CTXT_MENU_EDIT_IN_WINDOW";
	public static final String TRIGGER_CTXT_MHNT_EDIT_IN_WINDOW = "TRIGGER_CTXT_MHNT_EDIT_IN_WINDOW";
	public static final String TRIGGER_CTXT_MENU_COPY                    = "TRIGGER_CTXT_MENU_COPY";
	public static final String TRIGGER_CTXT_MENU_DELETE                  = "TRIGGER_CTXT_MENU_DELETE";
	
}
