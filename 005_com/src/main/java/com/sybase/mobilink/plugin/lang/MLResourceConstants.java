package com.sybase.mobilink.plugin.lang;

/**
 * Holds the string keys used to look up resource text for folders, tables, menus and editors.
 */
public interface MLResourceConstants  {

        // folders
        public static final String MLPLUG_COPYRIGHT = "MLPLUG_COPYRIGHT";
        /**
         * Every value in this interface is the field's own name, spelled exactly. Keep that rule
         * for new keys: because Java rejects two fields with the same name in one type, no two
         * keys can then collide.
         */
        public static final String MLPLUG_FOLD_FLDR_ML = "MLPLUG_FOLD_FLDR_ML";

		
				
					/**
					 * These are compile-time String constants, so each class that uses one gets
					 * the text copied in when it is compiled. Changing a value here has no effect
					 * on a caller until that caller is rebuilt.
					 */
					public static final String OWNER_FOLD_FLDR_TABLES = "OWNER_FOLD_FLDR_TABLES";
					/**
					 * Interface fields are implicitly public, static and final, so any class
					 * implementing this interface can use these names unqualified. A new field
					 * with the same name in such a class would hide the key.
					 */
					public static final String CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS = "CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS";
					public static final String SYNCTABLE_FOLD_FLDR_SYNCTABLES = "SYNCTABLE_FOLD_FLDR_SYNCTABLES";
					public static final String REMOTEDB_FOLD_FLDR_REMOTE_DATABASES = "REMOTEDB_FOLD_FLDR_REMOTE_DATABASES";
					public static final String USER_FOLD_FLDR_USERS = "USER_FOLD_FLDR_USERS";
					public static final String VERSION_FOLD_FLDR_VERSIONS = "VERSION_FOLD_FLDR_VERSIONS";
					public static final String NOTIFICATION_FOLD_FLDR_NOTIFICATION = "NOTIFICATION_FOLD_FLDR_NOTIFICATION";
				
		    
		
		
			
				
					/**
					 * Each key begins with the name of its owner. SYNCHRONIZATION_MODEL therefore
					 * appears here and again under MAPPING, EVENT, AUTHENTICATION and NOTIFICATION
					 * as five separate keys, each of which needs its own text.
					 */
					public static final String SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS = "MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS";
					public static final String MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT = "CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT";
					/**
					 * CONNECTION_SCRIPT is keyed under both CONNSCRIPT and SCRIPT, and
					 * TABLE_SCRIPT and SYNCTABLE under both TABLESCRIPT and SCRIPT. These are
					 * distinct keys, not aliases.
					 */
					public static final String SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT = "SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT";
					public static final String SYNCTABLE_TABP_CREA_MENE_SYNCTABLE = "SYNCTABLE_TABP_CREA_MENE_SYNCTABLE";
                    public static final String TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT = "TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT";
					public static final String TABLESCRIPT_TABP_CREA_MENE_SYNCTABLE = "TABLESCRIPT_TABP_CREA_MENE_SYNCTABLE";
					public static final String SCRIPT_TABP_CREA_MENE_TABLE_SCRIPT = "SCRIPT_TABP_CREA_MENE_TABLE_SCRIPT";
					public static final String SCRIPT_TABP_CREA_MENE_SYNCTABLE = "SCRIPT_TABP_CREA_MENE_SYNCTABLE";
					public static final String USER_TABP_CREA_MENE_USER = "USER_TABP_CREA_MENE_USER";
                    public static final String SUBSCRIPT_TABP_CREA_MENE_USER = "SUBSCRIPT_TABP_CREA_MENE_USER";
					public static final String VERSION_TABP_CREA_MENE_VERSION = "VERSION_TABP_CREA_MENE_VERSION";
					public static final String NOTIFIER_TABP_CREA_MENE_NOTIFIER = "NOTIFIER_TABP_CREA_MENE_NOTIFIER";
					public static final String GATEWAY_TABP_CREA_MENE_GATEWAY = "GATEWAY_TABP_CREA_MENE_GATEWAY";
		            public static final String CARRIER_TABP_CREA_MENE_CARRIER = "CARRIER_TABP_CREA_MENE_CARRIER";
				

				
					/**
					 * Keys in this group come in MHNT and TTIP pairs, one pair per item, so a new
					 * item here takes two keys.
					 */
					public static final String CREA_MHNT_NEW_SYNCHRONIZATION_MODEL = "CREA_MHNT_NEW_SYNCHRONIZATION_MODEL";
					public static final String CREA_TTIP_NEW_SYNCHRONIZATION_MODEL = "CREA_TTIP_NEW_SYNCHRONIZATION_MODEL";
					public static final String CREA_MHNT_NEW_TABLE_MAPPINGS = "CREA_MHNT_NEW_TABLE_MAPPINGS";
					public static final String CREA_TTIP_NEW_TABLE_MAPPINGS = "CREA_TTIP_NEW_TABLE_MAPPINGS";
					public static final String CREA_MHNT_NEW_CONNECTION_SCRIPT = "CREA_MHNT_NEW_CONNECTION_SCRIPT";
					public static final String CREA_TTIP_NEW_CONNECTION_SCRIPT = "CREA_TTIP_NEW_CONNECTION_SCRIPT";
					public static final String CREA_MHNT_NEW_SYNCTABLE = "CREA_MHNT_NEW_SYNCTABLE";
					public static final String CREA_TTIP_NEW_SYNCTABLE = "CREA_TTIP_NEW_SYNCTABLE";
					public static final String CREA_MHNT_NEW_TABLE_SCRIPT = "CREA_MHNT_NEW_TABLE_SCRIPT";
					public static final String CREA_TTIP_NEW_TABLE_SCRIPT = "CREA_TTIP_NEW_TABLE_SCRIPT";
					public static final String CREA_MHNT_NEW_USER = "CREA_MHNT_NEW_USER";
					public static final String CREA_TTIP_NEW_USER = "CREA_TTIP_NEW_USER";
					public static final String CREA_MHNT_NEW_VERSION = "CREA_MHNT_NEW_VERSION";
					public static final String CREA_TTIP_NEW_VERSION = "CREA_TTIP_NEW_VERSION";
					public static final String CREA_MHNT_NEW_NOTIFIER = "CREA_MHNT_NEW_NOTIFIER";
					public static final String CREA_TTIP_NEW_NOTIFIER = "CREA_TTIP_NEW_NOTIFIER";
					public static final String CREA_MHNT_NEW_GATEWAY = "CREA_MHNT_NEW_GATEWAY";
					public static final String CREA_TTIP_NEW_GATEWAY = "CREA_TTIP_NEW_GATEWAY";
					public static final String CREA_MHNT_NEW_CARRIER = "CREA_MHNT_NEW_CARRIER";
					public static final String CREA_TTIP_NEW_CARRIER = "CREA_TTIP_NEW_CARRIER";
				

				
					public static final String MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String MLPLUG_FOLD_CTXT_MENE_CONNECT = "MLPLUG_FOLD_CTXT_MENE_CONNECT";
					/**
					 * PREFERENCES is spelled with MENU while the keys above it use MENE. That
					 * segment is part of the key, so changing it to match its neighbours changes
					 * which text is found.
					 */
					public static final String MLPLUG_FOLD_CTXT_MENU_PREFERENCES = "MLPLUG_FOLD_CTXT_MENU_PREFERENCES";
				
				
				
					public static final String SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					/**
					 * SAVE uses MENU but SAVE_AS uses MENE, and the same mix recurs in every
					 * editor group below. Keep each spelling as it stands.
					 */
					public static final String SYNCMODEL_CTXT_MENU_SAVE = "SYNCMODEL_CTXT_MENU_SAVE";
					public static final String SYNCMODEL_CTXT_MENE_SAVE_AS = "SYNCMODEL_CTXT_MENE_SAVE_AS";
					public static final String SYNCMODEL_CTXT_MENU_REVERT = "SYNCMODEL_CTXT_MENU_REVERT";
					public static final String SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA = "SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA";
                    public static final String SYNCMODEL_CTXT_MENE_DEPLOY = "SYNCMODEL_CTXT_MENE_DEPLOY";
					public static final String SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST = "SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST";
					public static final String SYNCMODEL_CTXT_MENU_DELETE = "SYNCMODEL_CTXT_MENU_DELETE";
					public static final String SYNCMODEL_CTXT_MENU_PROPERTIES = "SYNCMODEL_CTXT_MENU_PROPERTIES";

				
				
					/**
					 * Each editor group opens with the same six items, OPEN_SYNCHRONIZATION_MODEL,
					 * SAVE, SAVE_AS, REVERT, UPDATE_SCHEMA and DEPLOY, under its own prefix. A new
					 * group that follows this pattern needs all six.
					 */
					public static final String MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String MAPPINGEDIT_CTXT_MENU_SAVE = "MAPPINGEDIT_CTXT_MENU_SAVE";
					public static final String MAPPINGEDIT_CTXT_MENE_SAVE_AS = "MAPPINGEDIT_CTXT_MENE_SAVE_AS";
					public static final String MAPPINGEDIT_CTXT_MENU_REVERT = "MAPPINGEDIT_CTXT_MENU_REVERT";
					public static final String MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA = "MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String MAPPINGEDIT_CTXT_MENE_DEPLOY = "MAPPINGEDIT_CTXT_MENE_DEPLOY";
					public static final String MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS = "MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS";
					
					/**
					 * Each MNAM key here shares its trailing segment with a run of MENU keys
					 * further down, for example MAPPING_DIRECTION with BIDIRECTIONAL,
					 * DOWNLOAD_ONLY and UPLOAD_ONLY. A new choice is added as another MENU key
					 * carrying that same segment.
					 */
					public static final String MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION = "MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION";
					public static final String MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE = "MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE";
					/**
					 * DOWNLOAD_DELETES sits among the MNAM keys but is a MENU key, and no run of
					 * choice keys below shares its segment.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES";
					public static final String MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET = "MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET";
					public static final String MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION = "MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION";
					public static final String MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION = "MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION";

					public static final String MAPPINGEDIT_CTXT_MENU_DELETE = "MAPPINGEDIT_CTXT_MENU_DELETE";					
					public static final String MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE = "MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE";

					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL";					
					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY";
					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY";
					
					/**
					 * DOWNLOAD_TYPE has three choice keys: TIMESTAMP, SNAPSHOT and CUSTOM.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM";
										
					/**
					 * DOWNLOAD_SUBSET has four choice keys, including NONE, so an empty choice has
					 * its own text.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM";
					
					/**
					 * CONFLICT_DETECTION has three choice keys, starting with NONE.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED";

					/**
					 * CONFLICT_RESOLUTION has four choice keys: REMOTE, CONSOLIDATED, TIMESTAMP
					 * and CUSTOM.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED";
					/**
					 * This key ends in TIMESTAMP, like the DOWNLOAD_TYPE choice above, but the
					 * full names differ, so the two keys stay separate.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM";					
					
				
					public static final String EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String EVENTEDIT_CTXT_MENU_SAVE = "EVENTEDIT_CTXT_MENU_SAVE";
					public static final String EVENTEDIT_CTXT_MENE_SAVE_AS = "EVENTEDIT_CTXT_MENE_SAVE_AS";
					public static final String EVENTEDIT_CTXT_MENU_REVERT = "EVENTEDIT_CTXT_MENU_REVERT";
					public static final String EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA = "EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String EVENTEDIT_CTXT_MENE_DEPLOY = "EVENTEDIT_CTXT_MENE_DEPLOY";
					
					public static final String EVENTEDIT_CTXT_MENE_PRINT = "EVENTEDIT_CTXT_MENE_PRINT";
					public static final String EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR = "EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR";
					public static final String EVENTEDIT_CTXT_MENE_FIND_REPLACE = "EVENTEDIT_CTXT_MENE_FIND_REPLACE";
					public static final String EVENTEDIT_CTXT_MENU_FIND_NEXT = "EVENTEDIT_CTXT_MENU_FIND_NEXT";
					public static final String EVENTEDIT_CTXT_MENE_GO_TO = "EVENTEDIT_CTXT_MENE_GO_TO";
					
					/**
					 * The EVENTEDIT_CTXT_MENU_LANGUAGE_ keys further down carry this LANGUAGE
					 * segment and hold one key per choice.
					 */
					public static final String EVENTEDIT_CTXT_MNAM_LANGUAGE = "EVENTEDIT_CTXT_MNAM_LANGUAGE";
					public static final String EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT = "EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT";
					/**
					 * Keys for a single script and for the selected scripts are separate pairs,
					 * for both restore and remove.
					 */
					public static final String EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS = "EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS";
					public static final String EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT = "EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT";
					public static final String EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS = "EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS";
					public static final String EVENTEDIT_CTXT_MENU_CUT = "EVENTEDIT_CTXT_MENU_CUT";
					public static final String EVENTEDIT_CTXT_MENU_COPY = "EVENTEDIT_CTXT_MENU_COPY";
					public static final String EVENTEDIT_CTXT_MENU_DELETE = "EVENTEDIT_CTXT_MENU_DELETE";
					public static final String EVENTEDIT_CTXT_MENU_PASTE = "EVENTEDIT_CTXT_MENU_PASTE";
					public static final String EVENTEDIT_CTXT_MENU_PROPERTIES = "EVENTEDIT_CTXT_MENU_PROPERTIES";
						
					/**
					 * There is one key per language choice. DOT_NET is written as it stands in the
					 * key.
					 */
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_SQL = "EVENTEDIT_CTXT_MENU_LANGUAGE_SQL";
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA = "EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA";
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET = "EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET";

						
				
				
					public static final String AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String AUTHEDIT_CTXT_MENU_SAVE = "AUTHEDIT_CTXT_MENU_SAVE";
					public static final String AUTHEDIT_CTXT_MENE_SAVE_AS = "AUTHEDIT_CTXT_MENE_SAVE_AS";
					public static final String AUTHEDIT_CTXT_MENU_REVERT = "AUTHEDIT_CTXT_MENU_REVERT";
					public static final String AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA = "AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String AUTHEDIT_CTXT_MENE_DEPLOY = "AUTHEDIT_CTXT_MENE_DEPLOY";
					public static final String AUTHEDIT_CTXT_MENU_PROPERTIES = "AUTHEDIT_CTXT_MENU_PROPERTIES";
				
				
				
					public static final String NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String NOTIFYEDIT_CTXT_MENU_SAVE = "NOTIFYEDIT_CTXT_MENU_SAVE";
					public static final String NOTIFYEDIT_CTXT_MENE_SAVE_AS = "NOTIFYEDIT_CTXT_MENE_SAVE_AS";
					public static final String NOTIFYEDIT_CTXT_MENU_REVERT = "NOTIFYEDIT_CTXT_MENU_REVERT";
					public static final String NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA = "NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String NOTIFYEDIT_CTXT_MENE_DEPLOY = "NOTIFYEDIT_CTXT_MENE_DEPLOY";
					public static final String NOTIFYEDIT_CTXT_MENU_PROPERTIES = "NOTIFYEDIT_CTXT_MENU_PROPERTIES";
				

				
					/**
					 * Owner prefixes in this part name tree items rather than editors: DATABASE,
					 * TABLE, COLUMN, CONNSCRIPT_FOLD and SCRIPT.
					 */
					public static final String DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL = "DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL";
					public static final String DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT = "DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT";
					public static final String DATABASE_CTXT_MENU_DISCONNECT = "DATABASE_CTXT_MENU_DISCONNECT";
					public static final String DATABASE_CTXT_MENU_PROPERTIES = "DATABASE_CTXT_MENU_PROPERTIES";
				
				
				
					public static final String TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";
					public static final String TABLE_CTXT_MENU_COPY = "TABLE_CTXT_MENU_COPY";
					public static final String TABLE_CTXT_MENU_PROPERTIES = "TABLE_CTXT_MENU_PROPERTIES";
				

				
					public static final String COLUMN_CTXT_MENU_COPY = "COLUMN_CTXT_MENU_COPY";
					public static final String COLUMN_CTXT_MENU_PROPERTIES = "COLUMN_CTXT_MENU_PROPERTIES";
				

				
					/**
					 * This owner prefix includes FOLD, so the key stays distinct from any
					 * CONNSCRIPT key without it.
					 */
					public static final String CONNSCRIPT_FOLD_CTXT_MENU_PASTE = "CONNSCRIPT_FOLD_CTXT_MENU_PASTE";
				

				
					/**
					 * SCRIPT keys in this context group sit apart from the SCRIPT_TABP_CREA keys
					 * further up, and their text can differ.
					 */
					public static final String SCRIPT_CTXT_MENU_SAVE = "SCRIPT_CTXT_MENU_SAVE";
					public static final String SCRIPT_CTXT_MENU_REVERT = "SCRIPT_CTXT_MENU_REVERT";
					public static final String SCRIPT_CTXT_MENE_PRINT = "SCRIPT_CTXT_MENE_PRINT";
					public static final String SCRIPT_CTXT_MENU_UNSHARE = "SCRIPT_CTXT_MENU_UNSHARE";
					public static final String SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW = "SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW";
					public static final String SCRIPT_CTXT_MENU_CUT = "SCRIPT_CTXT_MENU_CUT";
				

				 		
}
