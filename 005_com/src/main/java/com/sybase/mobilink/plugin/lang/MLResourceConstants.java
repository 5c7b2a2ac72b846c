/*
 * Declares one String constant per resource-text entry for folder titles, create and context
 * menus, editor labels, TASK_ and TSKL_ entries, messages, wizard screens and preference pages, so
 * callers name a field instead of typing the key. Every value is spelled exactly like its own
 * field name; for example, NOTIFICATION_INTERVAL_1HR holds "NOTIFICATION_INTERVAL_1HR". Field
 * names within one interface must differ, so no two keys share a value. Fields are grouped only by
 * position and prefix, and nothing here reads a resource, so a key with no matching entry still
 * compiles. Each field is a compile-time constant that the compiler copies into every class that
 * refers to it, so a changed value reaches a caller only after that caller is recompiled.
 */
package com.sybase.mobilink.plugin.lang;

/**
 * Holds the string keys used to look up resource text for folders, tables, menus and editors.
 */
public interface MLResourceConstants  {

        // folders
        public static final String MLPLUG_COPYRIGHT = "MLPLUG_COPYRIGHT";
        /**
         * MLPLUG_COPYRIGHT above and this folder key are the first of several MLPLUG_ keys. The
         * others are the three MLPLUG_FOLD_CTXT_ menu keys and MLPLUG_NAME among the dialog
         * messages, so a search by prefix, not by position, finds the whole set.
         */
        public static final String MLPLUG_FOLD_FLDR_ML = "MLPLUG_FOLD_FLDR_ML";

		
				
					/**
					 * Seven folder-title keys follow, each built from an object prefix, then
					 * FOLD_FLDR_, then a plural word. All seven prefixes (OWNER, CONNSCRIPT,
					 * SYNCTABLE, REMOTEDB, USER, VERSION and NOTIFICATION) reappear in the
					 * error-message block further down; OWNER_ERRM_LOAD_SET_FAILED, for instance,
					 * is linked to OWNER_FOLD_FLDR_TABLES by prefix alone.
					 */
					public static final String OWNER_FOLD_FLDR_TABLES = "OWNER_FOLD_FLDR_TABLES";
					public static final String CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS = "CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS";
					public static final String SYNCTABLE_FOLD_FLDR_SYNCTABLES = "SYNCTABLE_FOLD_FLDR_SYNCTABLES";
					public static final String REMOTEDB_FOLD_FLDR_REMOTE_DATABASES = "REMOTEDB_FOLD_FLDR_REMOTE_DATABASES";
					public static final String USER_FOLD_FLDR_USERS = "USER_FOLD_FLDR_USERS";
					public static final String VERSION_FOLD_FLDR_VERSIONS = "VERSION_FOLD_FLDR_VERSIONS";
					/**
					 * NOTIFICATION_ is a different prefix from NOTIFIER_ and NOTIFYEDIT_. The
					 * three give distinct strings, so a key declared under one cannot be reached
					 * by spelling another.
					 */
					public static final String NOTIFICATION_FOLD_FLDR_NOTIFICATION = "NOTIFICATION_FOLD_FLDR_NOTIFICATION";
				
		    
		
		
			
				
					/**
					 * Nineteen keys end in TABP_CREA_MENE_ plus an object name, with the owning
					 * object first. Several owners share one suffix; SYNCHRONIZATION_MODEL appears
					 * under SYNCMODEL_, MAPPING_, EVENT_, AUTHENTICATION_ and NOTIFICATION_. Each
					 * of those is its own key, so giving them the same wording takes one resource
					 * entry per key.
					 */
					public static final String SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS = "MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS";
					public static final String MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					public static final String NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL = "NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL";
					/**
					 * CONNECTION_SCRIPT is the suffix of both
					 * CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT and
					 * SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT, two distinct keys.
					 */
					public static final String CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT = "CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT";
					public static final String SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT = "SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT";
					public static final String SYNCTABLE_TABP_CREA_MENE_SYNCTABLE = "SYNCTABLE_TABP_CREA_MENE_SYNCTABLE";
                    /**
                     * TABLESCRIPT_ and SCRIPT_ each carry a TABLE_SCRIPT and a SYNCTABLE variant,
                     * so these four lines are four separate keys. SCRIPT_ therefore owns three
                     * suffixes in this group: CONNECTION_SCRIPT, TABLE_SCRIPT and SYNCTABLE.
                     */
                    public static final String TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT = "TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT";
					public static final String TABLESCRIPT_TABP_CREA_MENE_SYNCTABLE = "TABLESCRIPT_TABP_CREA_MENE_SYNCTABLE";
					public static final String SCRIPT_TABP_CREA_MENE_TABLE_SCRIPT = "SCRIPT_TABP_CREA_MENE_TABLE_SCRIPT";
					public static final String SCRIPT_TABP_CREA_MENE_SYNCTABLE = "SCRIPT_TABP_CREA_MENE_SYNCTABLE";
					public static final String USER_TABP_CREA_MENE_USER = "USER_TABP_CREA_MENE_USER";
                    /**
                     * SUBSCRIPT_ shares the USER suffix with USER_ just above. The SUBSCRIPT_
                     * prefix appears once more elsewhere, in SUBSCRIPT_ERRM_LOAD_SET_FAILED.
                     */
                    public static final String SUBSCRIPT_TABP_CREA_MENE_USER = "SUBSCRIPT_TABP_CREA_MENE_USER";
					public static final String VERSION_TABP_CREA_MENE_VERSION = "VERSION_TABP_CREA_MENE_VERSION";
					/**
					 * NOTIFIER_, GATEWAY_ and CARRIER_ name themselves as both prefix and suffix,
					 * the way USER_ and VERSION_ do. The same three prefixes later head their own
					 * wizard and error-message sets.
					 */
					public static final String NOTIFIER_TABP_CREA_MENE_NOTIFIER = "NOTIFIER_TABP_CREA_MENE_NOTIFIER";
					public static final String GATEWAY_TABP_CREA_MENE_GATEWAY = "GATEWAY_TABP_CREA_MENE_GATEWAY";
		            public static final String CARRIER_TABP_CREA_MENE_CARRIER = "CARRIER_TABP_CREA_MENE_CARRIER";
				

				
					/**
					 * Twenty keys follow in pairs, one MHNT and one TTIP per kind. The ten kinds
					 * are exactly the ten suffixes of the TABP_CREA_MENE group above, so a kind
					 * added to one group has no counterpart in the other unless both are extended.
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
					/**
					 * The USER and VERSION pairs here share words with the USER_WIZ_ and
					 * VERSION_WIZ_ sets further down by name only; nothing in this interface ties
					 * a menu key to a wizard key.
					 */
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
				

				
					/**
					 * These three keys mix infixes: OPEN_SYNCHRONIZATION_MODEL and CONNECT use
					 * MENE, while PREFERENCES uses MENU. No single fixed infix rebuilds all three,
					 * so copy a key exactly rather than assembling it.
					 */
					public static final String MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String MLPLUG_FOLD_CTXT_MENE_CONNECT = "MLPLUG_FOLD_CTXT_MENE_CONNECT";
					public static final String MLPLUG_FOLD_CTXT_MENU_PREFERENCES = "MLPLUG_FOLD_CTXT_MENU_PREFERENCES";
				
				
				
					/**
					 * Nine keys for the synchronization model's menu. The first six actions
					 * (OPEN_SYNCHRONIZATION_MODEL, SAVE, SAVE_AS, REVERT, UPDATE_SCHEMA and
					 * DEPLOY) recur with identical suffixes under MAPPINGEDIT_, EVENTEDIT_,
					 * AUTHEDIT_ and NOTIFYEDIT_, each action keeping the same MENE or MENU choice.
					 * Those thirty keys differ only in their first segment.
					 */
					public static final String SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String SYNCMODEL_CTXT_MENU_SAVE = "SYNCMODEL_CTXT_MENU_SAVE";
					public static final String SYNCMODEL_CTXT_MENE_SAVE_AS = "SYNCMODEL_CTXT_MENE_SAVE_AS";
					public static final String SYNCMODEL_CTXT_MENU_REVERT = "SYNCMODEL_CTXT_MENU_REVERT";
					public static final String SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA = "SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA";
                    public static final String SYNCMODEL_CTXT_MENE_DEPLOY = "SYNCMODEL_CTXT_MENE_DEPLOY";
					/**
					 * REMOVE_FROM_LIST appears under this prefix alone. CTXT_MENU_DELETE also
					 * exists under MAPPINGEDIT_ and EVENTEDIT_, and CTXT_MENU_PROPERTIES under six
					 * more prefixes, each as its own key with its own value.
					 */
					public static final String SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST = "SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST";
					public static final String SYNCMODEL_CTXT_MENU_DELETE = "SYNCMODEL_CTXT_MENU_DELETE";
					public static final String SYNCMODEL_CTXT_MENU_PROPERTIES = "SYNCMODEL_CTXT_MENU_PROPERTIES";

				
				
					/**
					 * Mapping-editor keys start with the six shared actions, then GO_TO_EVENTS,
					 * the one key with that ending. With the submenu names and choices below,
					 * there are thirty-two MAPPINGEDIT_CTXT_ keys.
					 */
					public static final String MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String MAPPINGEDIT_CTXT_MENU_SAVE = "MAPPINGEDIT_CTXT_MENU_SAVE";
					public static final String MAPPINGEDIT_CTXT_MENE_SAVE_AS = "MAPPINGEDIT_CTXT_MENE_SAVE_AS";
					public static final String MAPPINGEDIT_CTXT_MENU_REVERT = "MAPPINGEDIT_CTXT_MENU_REVERT";
					public static final String MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA = "MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String MAPPINGEDIT_CTXT_MENE_DEPLOY = "MAPPINGEDIT_CTXT_MENE_DEPLOY";
					public static final String MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS = "MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS";
					
					/**
					 * Five MNAM keys name submenus, and each has a matching run of choice keys
					 * below, built as MENU_ plus the submenu name plus the choice.
					 * MAPPING_DIRECTION has three, DOWNLOAD_TYPE three, DOWNLOAD_SUBSET four,
					 * CONFLICT_DETECTION three and CONFLICT_RESOLUTION four, seventeen in all.
					 */
					public static final String MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION = "MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION";
					public static final String MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE = "MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE";
					/**
					 * DOWNLOAD_DELETES sits among the submenu names but uses MENU, not MNAM, and
					 * has no choice keys of its own. The wizard's yes and no answers for download
					 * deletes are separate SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_ keys.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES";
					public static final String MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET = "MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET";
					public static final String MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION = "MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION";
					public static final String MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION = "MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION";

					/**
					 * DELETE and SYNCHRONIZE complete the fixed part of this menu; SYNCHRONIZE
					 * exists under no other prefix. MENU_DELETE here and
					 * EVENTEDIT_CTXT_MENU_DELETE are different keys despite the shared ending.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DELETE = "MAPPINGEDIT_CTXT_MENU_DELETE";					
					public static final String MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE = "MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE";

					/**
					 * Choices for the MAPPING_DIRECTION submenu. This interface holds only keys,
					 * not direction values, so turning a stored direction into one of these three
					 * strings has to be written outside it.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL";					
					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY";
					public static final String MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY = "MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY";
					
					/**
					 * The DOWNLOAD_TYPE choices TIMESTAMP, SNAPSHOT and CUSTOM share words with
					 * the wizard's RADB_TIMESTAMP_DOWNLOAD, RADB_SNAPSHOT_DOWNLOAD and
					 * RADB_CUSTOM_DOWNLOAD. The word order inside the names differs, so neither
					 * set can be produced from the other by swapping a prefix.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM";
										
					/**
					 * DOWNLOAD_SUBSET has four choices. NONE has no wizard radio key with that
					 * word, while USER, REMOTE and CUSTOM share words with
					 * SYNCMODEL_WIZ_RADB_SUBSET_BY_USER, SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE and
					 * SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE";
					public static final String MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM = "MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM";
					
					/**
					 * The CONFLICT_DETECTION choices NONE, ROW_BASED and COLUMN_BASED line up by
					 * word with SYNCMODEL_WIZ_RADB_CONFLICT_NONE, _ROW_BASED and _COLUMN_BASED,
					 * which leave out the word DETECTION.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED";

					/**
					 * CONFLICT_RESOLUTION declares REMOTE before CONSOLIDATED, while the wizard's
					 * RESOLVE keys put CONSOLIDATED_WINS first. Field order here sets no order for
					 * a lookup by key.
					 */
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP";
					public static final String MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM = "MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM";					
					
				
					/**
					 * Event-editor keys begin with the six shared actions. Then come print,
					 * customize, find and go-to entries, script restore and removal, cut, copy,
					 * delete and paste, properties, and a LANGUAGE submenu, twenty-four
					 * EVENTEDIT_CTXT_ keys in all.
					 */
					public static final String EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String EVENTEDIT_CTXT_MENU_SAVE = "EVENTEDIT_CTXT_MENU_SAVE";
					public static final String EVENTEDIT_CTXT_MENE_SAVE_AS = "EVENTEDIT_CTXT_MENE_SAVE_AS";
					public static final String EVENTEDIT_CTXT_MENU_REVERT = "EVENTEDIT_CTXT_MENU_REVERT";
					public static final String EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA = "EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String EVENTEDIT_CTXT_MENE_DEPLOY = "EVENTEDIT_CTXT_MENE_DEPLOY";
					
					/**
					 * PRINT here and SCRIPT_CTXT_MENE_PRINT share an ending but are separate keys.
					 * FIND_NEXT uses MENU while PRINT, CUSTOMIZE_EDITOR, FIND_REPLACE and GO_TO
					 * use MENE, so the infix varies within this group too.
					 */
					public static final String EVENTEDIT_CTXT_MENE_PRINT = "EVENTEDIT_CTXT_MENE_PRINT";
					public static final String EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR = "EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR";
					public static final String EVENTEDIT_CTXT_MENE_FIND_REPLACE = "EVENTEDIT_CTXT_MENE_FIND_REPLACE";
					public static final String EVENTEDIT_CTXT_MENU_FIND_NEXT = "EVENTEDIT_CTXT_MENU_FIND_NEXT";
					public static final String EVENTEDIT_CTXT_MENE_GO_TO = "EVENTEDIT_CTXT_MENE_GO_TO";
					
					/**
					 * MNAM_LANGUAGE names the submenu whose three choices are declared after the
					 * PROPERTIES key. The choice endings SQL, JAVA and DOT_NET differ from the
					 * wizards' RADB_SQL, RADB_JAVA and RADB_DNET, so the last choice cannot be
					 * matched to its wizard key by ending.
					 */
					public static final String EVENTEDIT_CTXT_MNAM_LANGUAGE = "EVENTEDIT_CTXT_MNAM_LANGUAGE";
					/**
					 * Restore and remove each come in a single-script form and a SELECTED_SCRIPTS
					 * form, four keys in all. The caller picks which form to use; nothing here
					 * switches between them.
					 */
					public static final String EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT = "EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT";
					public static final String EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS = "EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS";
					public static final String EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT = "EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT";
					public static final String EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS = "EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS";
					/**
					 * These CUT, COPY, DELETE and PASTE keys are distinct from
					 * SCRIPT_CTXT_MENU_CUT, TABLE_CTXT_MENU_COPY, COLUMN_CTXT_MENU_COPY and
					 * CONNSCRIPT_FOLD_CTXT_MENU_PASTE, which share endings but not values.
					 */
					public static final String EVENTEDIT_CTXT_MENU_CUT = "EVENTEDIT_CTXT_MENU_CUT";
					public static final String EVENTEDIT_CTXT_MENU_COPY = "EVENTEDIT_CTXT_MENU_COPY";
					public static final String EVENTEDIT_CTXT_MENU_DELETE = "EVENTEDIT_CTXT_MENU_DELETE";
					public static final String EVENTEDIT_CTXT_MENU_PASTE = "EVENTEDIT_CTXT_MENU_PASTE";
					public static final String EVENTEDIT_CTXT_MENU_PROPERTIES = "EVENTEDIT_CTXT_MENU_PROPERTIES";
						
					/**
					 * Choices for the LANGUAGE submenu named above, and the last EVENTEDIT_CTXT_
					 * keys. The EVENTEDIT_ERRM_ message keys come later, in the error block.
					 */
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_SQL = "EVENTEDIT_CTXT_MENU_LANGUAGE_SQL";
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA = "EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA";
					public static final String EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET = "EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET";

						
				
				
					/**
					 * Authentication-editor menu: the six shared actions plus PROPERTIES. These
					 * seven keys are laid out exactly like the NOTIFYEDIT_CTXT_ group that
					 * follows.
					 */
					public static final String AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String AUTHEDIT_CTXT_MENU_SAVE = "AUTHEDIT_CTXT_MENU_SAVE";
					public static final String AUTHEDIT_CTXT_MENE_SAVE_AS = "AUTHEDIT_CTXT_MENE_SAVE_AS";
					public static final String AUTHEDIT_CTXT_MENU_REVERT = "AUTHEDIT_CTXT_MENU_REVERT";
					public static final String AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA = "AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String AUTHEDIT_CTXT_MENE_DEPLOY = "AUTHEDIT_CTXT_MENE_DEPLOY";
					public static final String AUTHEDIT_CTXT_MENU_PROPERTIES = "AUTHEDIT_CTXT_MENU_PROPERTIES";
				
				
				
					/**
					 * The NOTIFYEDIT_ prefix is reused further down for polling and
					 * isolation-level keys outside this menu.
					 */
					public static final String NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL = "NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL";
					public static final String NOTIFYEDIT_CTXT_MENU_SAVE = "NOTIFYEDIT_CTXT_MENU_SAVE";
					public static final String NOTIFYEDIT_CTXT_MENE_SAVE_AS = "NOTIFYEDIT_CTXT_MENE_SAVE_AS";
					public static final String NOTIFYEDIT_CTXT_MENU_REVERT = "NOTIFYEDIT_CTXT_MENU_REVERT";
					public static final String NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA = "NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA";
					public static final String NOTIFYEDIT_CTXT_MENE_DEPLOY = "NOTIFYEDIT_CTXT_MENE_DEPLOY";
					public static final String NOTIFYEDIT_CTXT_MENU_PROPERTIES = "NOTIFYEDIT_CTXT_MENU_PROPERTIES";
				

				
					/**
					 * Four keys for a database object's menu. OPEN_INTERACTIVE_SQL here,
					 * TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL, TASK_OPEN_ISQL and TASK_VIEW_IN_ISQL are
					 * four separate keys, each needing its own resource entry.
					 */
					public static final String DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL = "DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL";
					public static final String DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT = "DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT";
					public static final String DATABASE_CTXT_MENU_DISCONNECT = "DATABASE_CTXT_MENU_DISCONNECT";
					public static final String DATABASE_CTXT_MENU_PROPERTIES = "DATABASE_CTXT_MENU_PROPERTIES";
				
				
				
					/**
					 * The table and column menus share the COPY and PROPERTIES endings but hold
					 * different values. Text written for one shows for the other only if both
					 * entries are given the same wording.
					 */
					public static final String TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";
					public static final String TABLE_CTXT_MENU_COPY = "TABLE_CTXT_MENU_COPY";
					public static final String TABLE_CTXT_MENU_PROPERTIES = "TABLE_CTXT_MENU_PROPERTIES";
				

				
					public static final String COLUMN_CTXT_MENU_COPY = "COLUMN_CTXT_MENU_COPY";
					public static final String COLUMN_CTXT_MENU_PROPERTIES = "COLUMN_CTXT_MENU_PROPERTIES";
				

				
					/**
					 * The connection-script folder has a single menu key, PASTE; no COPY or CUT
					 * key exists under CONNSCRIPT_FOLD_CTXT_.
					 */
					public static final String CONNSCRIPT_FOLD_CTXT_MENU_PASTE = "CONNSCRIPT_FOLD_CTXT_MENU_PASTE";
				

				
					/**
					 * Script menu keys mix infixes as well: PRINT uses MENE and the other five use
					 * MENU. UNSHARE and EDIT_IN_NEW_WINDOW appear as menu keys under no other
					 * prefix.
					 */
					public static final String SCRIPT_CTXT_MENU_SAVE = "SCRIPT_CTXT_MENU_SAVE";
					public static final String SCRIPT_CTXT_MENU_REVERT = "SCRIPT_CTXT_MENU_REVERT";
					public static final String SCRIPT_CTXT_MENE_PRINT = "SCRIPT_CTXT_MENE_PRINT";
					public static final String SCRIPT_CTXT_MENU_UNSHARE = "SCRIPT_CTXT_MENU_UNSHARE";
					public static final String SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW = "SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW";
					public static final String SCRIPT_CTXT_MENU_CUT = "SCRIPT_CTXT_MENU_CUT";


	// Notification Editor.
	public final static String NOTIFYEDIT_RADC_POLLING_CUSTOM = "NOTIFYEDIT_RADC_POLLING_CUSTOM";
	/**
	 * NOTIFYEDIT_RADC_POLLING_CUSTOM above is one key. It is followed by one LABL key and three
	 * LBLM unit keys for hours, minutes and seconds, and the caller picks the unit key itself.
	 */
	public final static String NOTIFYEDIT_LABL_POLLING_EVERY = "NOTIFYEDIT_LABL_POLLING_EVERY";
	public final static String NOTIFYEDIT_LBLM_POLLING_HOURS = "NOTIFYEDIT_LBLM_POLLING_HOURS";
	public final static String NOTIFYEDIT_LBLM_POLLING_MINUTES = "NOTIFYEDIT_LBLM_POLLING_MINUTES";
    public final static String NOTIFYEDIT_LBLM_POLLING_SECONDS = "NOTIFYEDIT_LBLM_POLLING_SECONDS";

	// Notification Editor.
	public final static String NOTIFYEDIT_LABC_ISOLATION_LEVEL = "NOTIFYEDIT_LABC_ISOLATION_LEVEL";
	/**
	 * These four radio keys differ only in their trailing digit and follow the caption key
	 * NOTIFYEDIT_LABC_ISOLATION_LEVEL. The digit is part of the key string, so code that builds a
	 * key from a number must produce exactly one of these four spellings.
	 */
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_0 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_0";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_1 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_1";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_2 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_2";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_3 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_3";
	
	// Script Editor.
	public final static String SCRIPTEDIT_WINT_CONNECTION_SCRIPT = "SCRIPTEDIT_WINT_CONNECTION_SCRIPT";
	/**
	 * There are two WINT keys, one for connection scripts and one for table scripts. Their endings
	 * match the HELP_CONNECTION_SCRIPTS and HELP_TABLE_SCRIPTS triples below.
	 */
	public final static String SCRIPTEDIT_WINT_TABLE_SCRIPT = "SCRIPTEDIT_WINT_TABLE_SCRIPT";
	
	// Script Editor menus and buttons.
	public final static String SCRIPTEDIT_MENU_CLOSE = "SCRIPTEDIT_MENU_CLOSE";
	/**
	 * These keys come in MENU, TTIP and MHNT triples for three commands: CLOSE,
	 * HELP_CONNECTION_SCRIPTS and HELP_TABLE_SCRIPTS. That makes nine keys, declared in the same
	 * MENU, TTIP, MHNT order each time.
	 */
	public final static String SCRIPTEDIT_TTIP_CLOSE = "SCRIPTEDIT_TTIP_CLOSE";
	public final static String SCRIPTEDIT_MHNT_CLOSE = "SCRIPTEDIT_MHNT_CLOSE";
	public final static String SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS";
	public final static String SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS";
	public final static String SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS";

	// Notification intervals.
	public final static String NOTIFICATION_INTERVAL_30SEC = "NOTIFICATION_INTERVAL_30SEC";
	/**
	 * Twelve interval keys run from 30SEC up to 12HR, in ascending order of the period named. The
	 * number and unit are only part of each key's spelling, so no duration can be read from these
	 * fields, and mapping a stored interval to its key has to be written outside this interface.
	 */
	public final static String NOTIFICATION_INTERVAL_1MIN = "NOTIFICATION_INTERVAL_1MIN";
	public final static String NOTIFICATION_INTERVAL_5MIN = "NOTIFICATION_INTERVAL_5MIN";
	public final static String NOTIFICATION_INTERVAL_10MIN = "NOTIFICATION_INTERVAL_10MIN";
	public final static String NOTIFICATION_INTERVAL_15MIN = "NOTIFICATION_INTERVAL_15MIN";
	public final static String NOTIFICATION_INTERVAL_20MIN = "NOTIFICATION_INTERVAL_20MIN";
	public final static String NOTIFICATION_INTERVAL_30MIN = "NOTIFICATION_INTERVAL_30MIN";
	public final static String NOTIFICATION_INTERVAL_1HR = "NOTIFICATION_INTERVAL_1HR";
	public final static String NOTIFICATION_INTERVAL_2HR = "NOTIFICATION_INTERVAL_2HR";
	public final static String NOTIFICATION_INTERVAL_4HR = "NOTIFICATION_INTERVAL_4HR";
	public final static String NOTIFICATION_INTERVAL_8HR = "NOTIFICATION_INTERVAL_8HR";
	public final static String NOTIFICATION_INTERVAL_12HR = "NOTIFICATION_INTERVAL_12HR";

	// Task names and labels.
	public final static String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB";
	/**
	 * Seven TSKL_ keys in ASCII order come before twenty-seven TASK_ keys, also in ASCII order.
	 * That order puts HELP_ON_SYNCS before HELP_ON_SYNC_TABLES and HELP_ON_TABLES before
	 * HELP_ON_TABLE_SCRIPTS, because the letter S sorts before the underscore.
	 */
	public final static String TSKL_DB = "TSKL_DB";
	public final static String TSKL_MODE_MODEL = "TSKL_MODE_MODEL";
	public final static String TSKL_OTHER = "TSKL_OTHER";
	public final static String TSKL_OTHER_DB = "TSKL_OTHER_DB";
	public final static String TSKL_SYNC_MODEL = "TSKL_SYNC_MODEL";
	public final static String TSKL_TABLE = "TSKL_TABLE";
	/**
	 * Fourteen TASK_HELP_ON_ keys name help topics by object kind. They end in CONN_SCRIPTS and
	 * REM_DBS, while the folder keys end in CONNECTION_SCRIPTS and REMOTE_DATABASES, so matching
	 * the two sets by ending finds no pair for those kinds.
	 */
	public final static String TASK_ADD_TABLE_MAPPINGS = "TASK_ADD_TABLE_MAPPINGS";
	public final static String TASK_CONNECT = "TASK_CONNECT";
	public final static String TASK_CONNECT_ANOTHER = "TASK_CONNECT_ANOTHER";
	public final static String TASK_DEPLOY_MODEL = "TASK_DEPLOY_MODEL";
	public final static String TASK_HELP_ON_CARRIERS = "TASK_HELP_ON_CARRIERS";
	public final static String TASK_HELP_ON_COLUMNS = "TASK_HELP_ON_COLUMNS";
	public final static String TASK_HELP_ON_CONN_SCRIPTS = "TASK_HELP_ON_CONN_SCRIPTS";
    public final static String TASK_HELP_ON_GATEWAYS = "TASK_HELP_ON_GATEWAYS";
	public final static String TASK_HELP_ON_NOTIFIERS = "TASK_HELP_ON_NOTIFIERS";
    public final static String TASK_HELP_ON_OWNERS = "TASK_HELP_ON_OWNERS";
	public final static String TASK_HELP_ON_REM_DBS = "TASK_HELP_ON_REM_DBS";
	public final static String TASK_HELP_ON_SUBSCRIPTIONS = "TASK_HELP_ON_SUBSCRIPTIONS";
	public final static String TASK_HELP_ON_SYNCS = "TASK_HELP_ON_SYNCS";
	public final static String TASK_HELP_ON_SYNC_TABLES = "TASK_HELP_ON_SYNC_TABLES";
	public final static String TASK_HELP_ON_TABLES = "TASK_HELP_ON_TABLES";
	public final static String TASK_HELP_ON_TABLE_SCRIPTS = "TASK_HELP_ON_TABLE_SCRIPTS";
	public final static String TASK_HELP_ON_USERS = "TASK_HELP_ON_USERS";
	public final static String TASK_HELP_ON_VERSIONS = "TASK_HELP_ON_VERSIONS";
	/**
	 * TASK_HOME, TASK_ML_HELP and the three TASK_PLUGIN_ keys have no folder or menu key with the
	 * same ending. In the ASCII ordering they fall between the HELP_ON_ keys and the ISQL keys.
	 */
	public final static String TASK_HOME = "TASK_HOME";
	public final static String TASK_ML_HELP = "TASK_ML_HELP";
    public final static String TASK_OPEN_ISQL = "TASK_OPEN_ISQL";
	public final static String TASK_PLUGIN_ADMIN = "TASK_PLUGIN_ADMIN";
	public final static String TASK_PLUGIN_CREATE_MODEL = "TASK_PLUGIN_CREATE_MODEL";
	public final static String TASK_PLUGIN_OPEN_MODEL = "TASK_PLUGIN_OPEN_MODEL";
	public final static String TASK_VIEW_IN_ISQL = "TASK_VIEW_IN_ISQL";
	public final static String TASK_WORK_WITH_DB = "TASK_WORK_WITH_DB";
	public final static String TASK_WORK_WITH_SYNC = "TASK_WORK_WITH_SYNC";

	// Sync Model Editor error messages.
	public final static String SYNCMODEL_ERRM_COLUMN_NAME_EMPTY = "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY";
    /**
     * Seventeen SYNCMODEL_ERRM_ keys follow in ASCII order, except that COLUMN_NAME_CONFLICT sits
     * after TABLE_NAME_CONFLICT. One more key with this prefix, SYNCMODEL_ERRM_EMPTY_SCHEMA, is
     * declared much later among the wizard's consolidated-database keys.
     */
    public final static String SYNCMODEL_ERRM_DELETE_FAILED = "SYNCMODEL_ERRM_DELETE_FAILED";
    /**
     * DEPLOYMENT_FAILED here and DEPLOY_ERRM_DEPLOY_FAILED near the end are spelled differently,
     * so they are two keys that can each carry their own text.
     */
    public final static String SYNCMODEL_ERRM_DEPLOYMENT_FAILED = "SYNCMODEL_ERRM_DEPLOYMENT_FAILED";
    public final static String SYNCMODEL_ERRM_FILE_NOT_FOUND = "SYNCMODEL_ERRM_FILE_NOT_FOUND";
    public final static String SYNCMODEL_ERRM_LOAD_FAILED = "SYNCMODEL_ERRM_LOAD_FAILED";
    public final static String SYNCMODEL_ERRM_NAME_EMPTY = "SYNCMODEL_ERRM_NAME_EMPTY";
    public final static String SYNCMODEL_ERRM_NAME_EXISTS = "SYNCMODEL_ERRM_NAME_EXISTS";
    public final static String SYNCMODEL_ERRM_NOT_DATABASE_MODEL = "SYNCMODEL_ERRM_NOT_DATABASE_MODEL";
    public final static String SYNCMODEL_ERRM_SAVE_FAILED = "SYNCMODEL_ERRM_SAVE_FAILED";
    public final static String SYNCMODEL_ERRM_SCHEMA_READ_FAILED = "SYNCMODEL_ERRM_SCHEMA_READ_FAILED";
    public final static String SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED = "SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED";
    public final static String SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY = "SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY";
    public final static String SYNCMODEL_ERRM_TABLE_NAME_CONFLICT = "SYNCMODEL_ERRM_TABLE_NAME_CONFLICT";
    public final static String SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT = "SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT";
    public final static String SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE = "SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE";
    public final static String SYNCMODEL_ERRM_UNSUPPORTED_REMOTE = "SYNCMODEL_ERRM_UNSUPPORTED_REMOTE";
    public final static String SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER = "SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER";

	// Sync Model Editor warnings and questions.
    public final static String SYNCMODEL_WARN_OPEN_OLDER = "SYNCMODEL_WARN_OPEN_OLDER";
    /**
     * Three WARN keys come first, then three QUES keys. Two of the questions, CONFIRM_SAVE and
     * CONFIRM_REVERT, are repeated by SCRIPTEDIT_ as its own QUES keys further down.
     */
    public final static String SYNCMODEL_WARN_SAVE_NEWER = "SYNCMODEL_WARN_SAVE_NEWER";
    /**
     * TIMESTAMP_RESOLUTION_NOT_POSSIBLE shares words with the wizard's RADB_RESOLVE_TIMESTAMP and
     * NOTE_RESOLVE_TIMESTAMP. Nothing here links a warning to a choice.
     */
    public final static String SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE = "SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE";
    public final static String SYNCMODEL_QUES_CONFIRM_SAVE = "SYNCMODEL_QUES_CONFIRM_SAVE";
    public final static String SYNCMODEL_QUES_CONFIRM_REVERT = "SYNCMODEL_QUES_CONFIRM_REVERT";
    public final static String SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING = "SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING";

    // Mapping Editor error messages.
    public final static String MAPPINGEDIT_ERRM_INIT_CACHE_FAILED = "MAPPINGEDIT_ERRM_INIT_CACHE_FAILED";

    // Mapping Editor warning messages.
    public final static String MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC = "MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC";

	// Error, warning and question messages.
	public final static String EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED = "EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED";
	/**
	 * This block mixes message keys for many object kinds. EVENTEDIT_ has three script failures
	 * (DELETE, INSERT and REPLACE). LOAD_SET_FAILED is declared for thirteen prefixes, while
	 * CREATE_FAILED, MODIFY_FAILED and DELETE_FAILED exist for only some, so appending one of
	 * those endings to an arbitrary prefix can spell a key that is not declared.
	 */
	public final static String EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED = "EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED";
	public final static String EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED = "EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED";
	/**
	 * Three ML_SUPPORT_ keys separate an SQL error during the check from an SQL error and an
	 * operation error during the install.
	 */
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR";
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR";
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR";
	/**
	 * OWNER_, TABLE_ and COLUMN_ have only LOAD_SET_FAILED in this block; no create, modify or
	 * delete keys exist for them.
	 */
	public final static String OWNER_ERRM_LOAD_SET_FAILED = "OWNER_ERRM_LOAD_SET_FAILED";
	public final static String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED";
	public final static String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED";
	/**
	 * CONNSCRIPT_ and TABLESCRIPT_ carry the same seven endings in the same order:
	 * LOAD_SET_FAILED, CREATE_FAILED, MODIFY_FAILED, DELETE_FAILED, NO_VERSIONS,
	 * VERSION_AND_EVENT_EXISTS and LOAD_SCRIPT_FAILED. Swapping one prefix for the other always
	 * names a declared key.
	 */
	public final static String CONNSCRIPT_ERRM_LOAD_SET_FAILED = "CONNSCRIPT_ERRM_LOAD_SET_FAILED";
	public final static String CONNSCRIPT_ERRM_CREATE_FAILED = "CONNSCRIPT_ERRM_CREATE_FAILED";
	public final static String CONNSCRIPT_ERRM_MODIFY_FAILED = "CONNSCRIPT_ERRM_MODIFY_FAILED";
	public final static String CONNSCRIPT_ERRM_DELETE_FAILED = "CONNSCRIPT_ERRM_DELETE_FAILED";
	/**
	 * NO_VERSIONS and VERSION_AND_EVENT_EXISTS tie script errors to versions. VERSION_ has its own
	 * CONNSCRIPTS_EXIST and TABLESCRIPTS_EXIST keys, which are separate keys from these.
	 */
	public final static String CONNSCRIPT_ERRM_NO_VERSIONS = "CONNSCRIPT_ERRM_NO_VERSIONS";
	public final static String CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS = "CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS";
	public final static String CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED = "CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED";
	/**
	 * SCRIPTEDIT_ has two error keys, one warning and three questions.
	 * WARN_OVERWRITE_DEPLOYED_SCRIPT has the same ending as the preference key
	 * PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT.
	 */
	public final static String SCRIPTEDIT_ERRM_LOAD_FAILED = "SCRIPTEDIT_ERRM_LOAD_FAILED";
	public final static String SCRIPTEDIT_ERRM_SAVE_FAILED = "SCRIPTEDIT_ERRM_SAVE_FAILED";
    public final static String SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT = "SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT";
    public final static String SCRIPTEDIT_QUES_CONFIRM_SAVE = "SCRIPTEDIT_QUES_CONFIRM_SAVE";
    /**
     * CONFIRM_SAVE_DEPLOYED is a separate question key from CONFIRM_SAVE above; nothing here
     * chooses between them.
     */
    public final static String SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED = "SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED"; 
    public final static String SCRIPTEDIT_QUES_CONFIRM_REVERT = "SCRIPTEDIT_QUES_CONFIRM_REVERT";
	/**
	 * SYNCTABLE_ has no MODIFY_FAILED, unlike the connection-script, table-script, user, version,
	 * notifier, gateway and carrier sets. It is also the one kind here with a WARN_DELETE key.
	 */
	public final static String SYNCTABLE_ERRM_LOAD_SET_FAILED = "SYNCTABLE_ERRM_LOAD_SET_FAILED";
	public final static String SYNCTABLE_ERRM_CREATE_FAILED = "SYNCTABLE_ERRM_CREATE_FAILED";
	public final static String SYNCTABLE_ERRM_DELETE_FAILED = "SYNCTABLE_ERRM_DELETE_FAILED";
	public final static String SYNCTABLE_ERRM_NAME_EXISTS = "SYNCTABLE_ERRM_NAME_EXISTS";
	public final static String SYNCTABLE_WARN_DELETE = "SYNCTABLE_WARN_DELETE";
	public final static String TABLESCRIPT_ERRM_LOAD_SET_FAILED = "TABLESCRIPT_ERRM_LOAD_SET_FAILED";
	public final static String TABLESCRIPT_ERRM_CREATE_FAILED = "TABLESCRIPT_ERRM_CREATE_FAILED";
	public final static String TABLESCRIPT_ERRM_MODIFY_FAILED = "TABLESCRIPT_ERRM_MODIFY_FAILED";
	public final static String TABLESCRIPT_ERRM_DELETE_FAILED = "TABLESCRIPT_ERRM_DELETE_FAILED";
	public final static String TABLESCRIPT_ERRM_NO_VERSIONS = "TABLESCRIPT_ERRM_NO_VERSIONS";
	public final static String TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS = "TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS";
	public final static String TABLESCRIPT_ERRM_LOAD_SCRIPT_FAILED = "TABLESCRIPT_ERRM_LOAD_SCRIPT_FAILED";
	/**
	 * REMOTEDB_ and SUBSCRIPT_ each have only a load-failure key in this block.
	 */
	public final static String REMOTEDB_ERRM_LOAD_SET_FAILED = "REMOTEDB_ERRM_LOAD_SET_FAILED";
	public final static String SUBSCRIPT_ERRM_LOAD_SET_FAILED = "SUBSCRIPT_ERRM_LOAD_SET_FAILED";
	/**
	 * USER_, NOTIFIER_ and CARRIER_ share six endings: the load, create, modify and delete
	 * failures plus NAME_EMPTY and NAME_EXISTS. GATEWAY_ adds UNKNOWN_TYPE to that base, and
	 * VERSION_ adds CONNSCRIPTS_EXIST and TABLESCRIPTS_EXIST.
	 */
	public final static String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED";
	public final static String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED";
	public final static String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED";
	public final static String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED";
	/**
	 * NAME_EMPTY and NAME_EXISTS parallel SYNCMODEL_ERRM_NAME_EMPTY and
	 * SYNCMODEL_ERRM_NAME_EXISTS. SYNCTABLE_ has NAME_EXISTS but no NAME_EMPTY.
	 */
	public final static String USER_ERRM_NAME_EMPTY = "USER_ERRM_NAME_EMPTY";
	public final static String USER_ERRM_NAME_EXISTS = "USER_ERRM_NAME_EXISTS";
	public final static String VERSION_ERRM_LOAD_SET_FAILED = "VERSION_ERRM_LOAD_SET_FAILED";
	public final static String VERSION_ERRM_CREATE_FAILED = "VERSION_ERRM_CREATE_FAILED";
	public final static String VERSION_ERRM_MODIFY_FAILED = "VERSION_ERRM_MODIFY_FAILED";
	public final static String VERSION_ERRM_DELETE_FAILED = "VERSION_ERRM_DELETE_FAILED";
	public final static String VERSION_ERRM_CONNSCRIPTS_EXIST = "VERSION_ERRM_CONNSCRIPTS_EXIST";
	public final static String VERSION_ERRM_TABLESCRIPTS_EXIST = "VERSION_ERRM_TABLESCRIPTS_EXIST";
	public final static String VERSION_ERRM_NAME_EMPTY = "VERSION_ERRM_NAME_EMPTY";
	public final static String VERSION_ERRM_NAME_EXISTS = "VERSION_ERRM_NAME_EXISTS";
	/**
	 * There are eight NOTIFICATION_ERRM_ keys: two for global settings, then three each for import
	 * and export with matching endings LIST_EMPTY, SELECTION_EMPTY and FAILED. An import key and
	 * its export key differ in that one word only.
	 */
	public final static String NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED = "NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED";
	public final static String NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED = "NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED";
	public final static String NOTIFICATION_ERRM_IMPORT_LIST_EMPTY = "NOTIFICATION_ERRM_IMPORT_LIST_EMPTY";
	public final static String NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY = "NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY";
	public final static String NOTIFICATION_ERRM_IMPORT_FAILED = "NOTIFICATION_ERRM_IMPORT_FAILED";
	public final static String NOTIFICATION_ERRM_EXPORT_LIST_EMPTY = "NOTIFICATION_ERRM_EXPORT_LIST_EMPTY";
	public final static String NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY = "NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY";
	public final static String NOTIFICATION_ERRM_EXPORT_FAILED = "NOTIFICATION_ERRM_EXPORT_FAILED";
	public final static String NOTIFIER_ERRM_LOAD_SET_FAILED = "NOTIFIER_ERRM_LOAD_SET_FAILED";
	public final static String NOTIFIER_ERRM_CREATE_FAILED = "NOTIFIER_ERRM_CREATE_FAILED";
	public final static String NOTIFIER_ERRM_MODIFY_FAILED = "NOTIFIER_ERRM_MODIFY_FAILED";
	public final static String NOTIFIER_ERRM_DELETE_FAILED = "NOTIFIER_ERRM_DELETE_FAILED";
	public final static String NOTIFIER_ERRM_NAME_EMPTY = "NOTIFIER_ERRM_NAME_EMPTY";
	public final static String NOTIFIER_ERRM_NAME_EXISTS = "NOTIFIER_ERRM_NAME_EXISTS";
	public final static String GATEWAY_ERRM_LOAD_SET_FAILED = "GATEWAY_ERRM_LOAD_SET_FAILED";
	public final static String GATEWAY_ERRM_CREATE_FAILED = "GATEWAY_ERRM_CREATE_FAILED";
	public final static String GATEWAY_ERRM_MODIFY_FAILED = "GATEWAY_ERRM_MODIFY_FAILED";
	public final static String GATEWAY_ERRM_DELETE_FAILED = "GATEWAY_ERRM_DELETE_FAILED";
	public final static String GATEWAY_ERRM_NAME_EMPTY = "GATEWAY_ERRM_NAME_EMPTY";
	public final static String GATEWAY_ERRM_NAME_EXISTS = "GATEWAY_ERRM_NAME_EXISTS";
	/**
	 * UNKNOWN_TYPE is the one GATEWAY_ error beyond the shared six. The gateway wizard's type
	 * screen declares four radio keys: SMTP, UDP, SYNC and DEVICE_TRACKER.
	 */
	public final static String GATEWAY_ERRM_UNKNOWN_TYPE = "GATEWAY_ERRM_UNKNOWN_TYPE";
	public final static String CARRIER_ERRM_LOAD_SET_FAILED = "CARRIER_ERRM_LOAD_SET_FAILED";
	public final static String CARRIER_ERRM_CREATE_FAILED = "CARRIER_ERRM_CREATE_FAILED";
	public final static String CARRIER_ERRM_MODIFY_FAILED = "CARRIER_ERRM_MODIFY_FAILED";
	public final static String CARRIER_ERRM_DELETE_FAILED = "CARRIER_ERRM_DELETE_FAILED";
	public final static String CARRIER_ERRM_NAME_EMPTY = "CARRIER_ERRM_NAME_EMPTY";
	public final static String CARRIER_ERRM_NAME_EXISTS = "CARRIER_ERRM_NAME_EXISTS";
    /**
     * Four ERRM_ keys without an object prefix end the block, in ASCII order. The next group
     * continues that style with ten more error keys and one question.
     */
    public final static String ERRM_ALREADY_CONNECTED = "ERRM_ALREADY_CONNECTED";
    public final static String ERRM_CANT_OBTAIN_DATABASE_INFO = "ERRM_CANT_OBTAIN_DATABASE_INFO";
	public final static String ERRM_COPY_FAILED = "ERRM_COPY_FAILED";
	public final static String ERRM_COULD_NOT_PRINT = "ERRM_COULD_NOT_PRINT";


    // ////////////////////
    // Dialog messages //
    // ////////////////////
    static final String ERRM_CREATE_DIRECTORY_FAILED = "ERRM_CREATE_DIRECTORY_FAILED";
    /**
     * From here on many fields leave out public. Interface fields are implicitly public, static
     * and final, so these keys are exactly as visible and unchangeable as the ones written with
     * all three modifiers, and classes outside this package can read them.
     */
    static final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST";
    static final String ERRM_FILE_EXISTS = "ERRM_FILE_EXISTS";

    static final String ERRM_GET_SCRIPT_FAILED = "ERRM_GET_SCRIPT_FAILED";

    static final String ERRM_INVALID_PORT = "ERRM_INVALID_PORT";
    static final String ERRM_NO_SCJSERV = "ERRM_NO_SCJSERV";
    static final String ERRM_OLD_SC_VERSION = "ERRM_OLD_SC_VERSION";
    static final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED";

    static final String ERRM_RESTORING_CONN_PROF = "ERRM_RESTORING_CONN_PROF";

    /**
     * ERRM_UNKNOWN_ERROR is the one general key in this set; each of the others names a specific
     * condition, such as a file that does not exist or one that does.
     */
    static final String ERRM_UNKNOWN_ERROR = "ERRM_UNKNOWN_ERROR";

    /**
     * This question and ERRM_CREATE_DIRECTORY_FAILED at the top of the group share the
     * CREATE_DIRECTORY subject; one is a question key and the other an error key.
     */
    static final String QUES_CONFIRM_CREATE_DIRECTORY = "QUES_CONFIRM_CREATE_DIRECTORY";

    /** Script Editor text search options */
    static final String CHKB_SEARCH_OPTION_SCRIPTS = "CHKB_SEARCH_OPTION_SCRIPTS";
    /**
     * The Javadoc above attaches only to CHKB_SEARCH_OPTION_SCRIPTS, so generated docs do not show
     * it for this table-column key or the two STBR_LABC_ keys for column and line.
     */
    static final String TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME = "TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME";
    static final String STBR_LABC_COLUMN = "STBR_LABC_COLUMN";
    static final String STBR_LABC_LINE = "STBR_LABC_LINE";

    /**
     * Three WINT keys cover editing a connection profile and connecting to a consolidated or a
     * remote database. Eleven SUBT keys and MLPLUG_NAME follow.
     */
    static final String WINT_EDIT_CONNECTION_PROFILE = "WINT_EDIT_CONNECTION_PROFILE";
    static final String WINT_CONNECT_CONSOLIDATED = "WINT_CONNECT_CONSOLIDATED";
    static final String WINT_CONNECT_REMOTE = "WINT_CONNECT_REMOTE";
    /**
     * SUBT_COPY_SUFFIX is the one key here whose name calls it a suffix. The REMOTE and JOINED
     * table OWNER and NAME keys share words with the subset wizard's remote and joined table
     * choices, but only by name.
     */
    static final String SUBT_COPY_SUFFIX = "SUBT_COPY_SUFFIX";
    static final String SUBT_REMOTE_TABLE_OWNER = "SUBT_REMOTE_TABLE_OWNER";
    static final String SUBT_REMOTE_TABLE_NAME = "SUBT_REMOTE_TABLE_NAME";
    static final String SUBT_JOINED_TABLE_OWNER = "SUBT_JOINED_TABLE_OWNER";
    static final String SUBT_JOINED_TABLE_NAME = "SUBT_JOINED_TABLE_NAME";
    static final String SUBT_CONSOLIDATED = "SUBT_CONSOLIDATED";
    static final String SUBT_REMOTE = "SUBT_REMOTE";
    static final String SUBT_DBMLSYNC = "SUBT_DBMLSYNC";
    static final String SUBT_ULSYNC = "SUBT_ULSYNC";
    static final String SUBT_MLSRV = "SUBT_MLSRV";
    static final String SUBT_DBLSN = "SUBT_DBLSN";
    static final String MLPLUG_NAME = "MLPLUG_NAME";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Connection Script wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String CONNSCRIPT_WIZ_WINT = "CONNSCRIPT_WIZ_WINT";

    /**
     * The connection-script wizard has seventeen keys with the same seventeen endings as the
     * table-script wizard further down, so TABLESCRIPT_WIZ_ plus any ending used here names a
     * declared key.
     */
    static final String CONNSCRIPT_WIZ_WIZT_VERSION = "CONNSCRIPT_WIZ_WIZT_VERSION";

    /**
     * The VERSION and SHARED screens each get a WIZT and WIZD pair, while the introduction and
     * finish screens each get a single SENT key.
     */
    static final String CONNSCRIPT_WIZ_WIZD_VERSION = "CONNSCRIPT_WIZ_WIZD_VERSION";

    /** The pod text for the Introduction screen */
    static final String CONNSCRIPT_WIZ_SENT_INTRO = "CONNSCRIPT_WIZ_SENT_INTRO";

    /**
     * Two QUEM keys ask for the version and the event. The Javadoc comments in this group each
     * attach only to the one field that follows them.
     */
    static final String CONNSCRIPT_WIZ_QUEM_VERSION = "CONNSCRIPT_WIZ_QUEM_VERSION";

    static final String CONNSCRIPT_WIZ_QUEM_EVENT = "CONNSCRIPT_WIZ_QUEM_EVENT";

    /**
     * The SHARED screen has a QUES key, with RADB_UNSHARED declared before the language keys and
     * RADB_SHARED after them. The two radio keys for one question are not adjacent, so look for
     * both by name.
     */
    static final String CONNSCRIPT_WIZ_WIZT_SHARED = "CONNSCRIPT_WIZ_WIZT_SHARED";

    static final String CONNSCRIPT_WIZ_WIZD_SHARED = "CONNSCRIPT_WIZ_WIZD_SHARED";

    static final String CONNSCRIPT_WIZ_QUES_SHARE = "CONNSCRIPT_WIZ_QUES_SHARE";

    static final String CONNSCRIPT_WIZ_RADB_UNSHARED = "CONNSCRIPT_WIZ_RADB_UNSHARED";

    /** The question on the Language screen. */
    static final String CONNSCRIPT_WIZ_QUES_LANGUAGE = "CONNSCRIPT_WIZ_QUES_LANGUAGE";

    /** SQL radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_SQL = "CONNSCRIPT_WIZ_RADB_SQL";

    /** Java radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_JAVA = "CONNSCRIPT_WIZ_RADB_JAVA";

    /** DNet radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_DNET = "CONNSCRIPT_WIZ_RADB_DNET";

    static final String CONNSCRIPT_WIZ_RADB_SHARED = "CONNSCRIPT_WIZ_RADB_SHARED";

    /**
     * QUEM_SCRIPT is the last question key before the finish text; TABLESCRIPT_WIZ_QUEM_SCRIPT has
     * the same ending.
     */
    static final String CONNSCRIPT_WIZ_QUEM_SCRIPT = "CONNSCRIPT_WIZ_QUEM_SCRIPT";

    /** The pod for the Finished screen */
    static final String CONNSCRIPT_WIZ_SENT_FINISH = "CONNSCRIPT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Add Table to Synchronize wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String SYNCTABLE_WIZ_WINT = "SYNCTABLE_WIZ_WINT";

    /**
     * The synchronized-table wizard has nine keys: WINT, a NAME screen with WIZT and WIZD, an SENC
     * method caption with two RADC choices for a remote or consolidated table, owner and table
     * questions, and a finish text.
     */
    static final String SYNCTABLE_WIZ_WIZT_NAME = "SYNCTABLE_WIZ_WIZT_NAME";

    static final String SYNCTABLE_WIZ_WIZD_NAME = "SYNCTABLE_WIZ_WIZD_NAME";

    static final String SYNCTABLE_WIZ_SENC_METHOD = "SYNCTABLE_WIZ_SENC_METHOD";

    /**
     * These choices use RADC where most wizards use RADB for choice keys. The infix is part of the
     * key, so it must be copied as written.
     */
    static final String SYNCTABLE_WIZ_RADC_REMOTE_TABLE = "SYNCTABLE_WIZ_RADC_REMOTE_TABLE";

    static final String SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE = "SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE";

    static final String SYNCTABLE_WIZ_QUEM_OWNER = "SYNCTABLE_WIZ_QUEM_OWNER";

    static final String SYNCTABLE_WIZ_QUEM_TABLE = "SYNCTABLE_WIZ_QUEM_TABLE";

    /** The pod for the Finished screen */
    static final String SYNCTABLE_WIZ_SENT_FINISH = "SYNCTABLE_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Table Script wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String TABLESCRIPT_WIZ_WINT = "TABLESCRIPT_WIZ_WINT";

    /**
     * The table-script wizard keys match the connection-script wizard's ending for ending, so a
     * screen built for one wizard finds a key of the same shape in the other.
     */
    static final String TABLESCRIPT_WIZ_WIZT_VERSION = "TABLESCRIPT_WIZ_WIZT_VERSION";

    static final String TABLESCRIPT_WIZ_WIZD_VERSION = "TABLESCRIPT_WIZ_WIZD_VERSION";

    /** The pod text for the Introduction screen */
    static final String TABLESCRIPT_WIZ_SENT_INTRO = "TABLESCRIPT_WIZ_SENT_INTRO";

    static final String TABLESCRIPT_WIZ_QUEM_VERSION = "TABLESCRIPT_WIZ_QUEM_VERSION";

    static final String TABLESCRIPT_WIZ_QUEM_EVENT = "TABLESCRIPT_WIZ_QUEM_EVENT";

    static final String TABLESCRIPT_WIZ_WIZT_SHARED = "TABLESCRIPT_WIZ_WIZT_SHARED";

    static final String TABLESCRIPT_WIZ_WIZD_SHARED = "TABLESCRIPT_WIZ_WIZD_SHARED";

    static final String TABLESCRIPT_WIZ_QUES_SHARE = "TABLESCRIPT_WIZ_QUES_SHARE";

    /**
     * As in the connection-script wizard, RADB_UNSHARED and RADB_SHARED sit on either side of the
     * language keys rather than together.
     */
    static final String TABLESCRIPT_WIZ_RADB_UNSHARED = "TABLESCRIPT_WIZ_RADB_UNSHARED";

    /** The question on the Language screen. */
    static final String TABLESCRIPT_WIZ_QUES_LANGUAGE = "TABLESCRIPT_WIZ_QUES_LANGUAGE";

    /** SQL radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_SQL = "TABLESCRIPT_WIZ_RADB_SQL";

    /** Java radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_JAVA = "TABLESCRIPT_WIZ_RADB_JAVA";

    /** DNet radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_DNET = "TABLESCRIPT_WIZ_RADB_DNET";

    static final String TABLESCRIPT_WIZ_RADB_SHARED = "TABLESCRIPT_WIZ_RADB_SHARED";

    static final String TABLESCRIPT_WIZ_QUEM_SCRIPT = "TABLESCRIPT_WIZ_QUEM_SCRIPT";

    /** The pod for the Finished screen */
    static final String TABLESCRIPT_WIZ_SENT_FINISH = "TABLESCRIPT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // User wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String USER_WIZ_WINT = "USER_WIZ_WINT";

    /**
     * The user wizard has ten keys for a NAME screen and a PASSWORD screen. The password screen
     * has a checkbox and two LBCM labels, one for the password and one for its confirmation; the
     * confirmation label shares its subject with ERRM_PASSWORD_CONFIRM_FAILED.
     */
    static final String USER_WIZ_WIZT_NAME = "USER_WIZ_WIZT_NAME";

    static final String USER_WIZ_WIZD_NAME = "USER_WIZ_WIZD_NAME";

    static final String USER_WIZ_QUEM_NAME = "USER_WIZ_QUEM_NAME";

    static final String USER_WIZ_WIZT_PASSWORD = "USER_WIZ_WIZT_PASSWORD";

    /** The description for the Password screen. */
    static final String USER_WIZ_WIZD_PASSWORD = "USER_WIZ_WIZD_PASSWORD";

    /** The checkbox label on the Create User screen. */
    static final String USER_WIZ_CHKB_PASSWORD = "USER_WIZ_CHKB_PASSWORD";

    static final String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD";

    /** The label for the confirm password text field on the Create User screen. */
    static final String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD";

    /** The pod for the Finished screen of the Create User wizard. */
    static final String USER_WIZ_SENT_FINISH = "USER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Version wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String VERSION_WIZ_WINT = "VERSION_WIZ_WINT";

    /**
     * The version wizard has a NAME screen and a DESCRIPTION screen, each with WIZT, WIZD and
     * QUEM, plus WINT and SENT_FINISH, eight keys in all. The notifier and carrier wizards below
     * use exactly these eight endings.
     */
    static final String VERSION_WIZ_WIZT_NAME = "VERSION_WIZ_WIZT_NAME";

    static final String VERSION_WIZ_WIZD_NAME = "VERSION_WIZ_WIZD_NAME";

    static final String VERSION_WIZ_QUEM_NAME = "VERSION_WIZ_QUEM_NAME";

    static final String VERSION_WIZ_WIZT_DESCRIPTION = "VERSION_WIZ_WIZT_DESCRIPTION";

    static final String VERSION_WIZ_WIZD_DESCRIPTION = "VERSION_WIZ_WIZD_DESCRIPTION";

    static final String VERSION_WIZ_QUEM_DESCRIPTION = "VERSION_WIZ_QUEM_DESCRIPTION";

    /** The pod for the Finished screen of the Version wizard. */
    static final String VERSION_WIZ_SENT_FINISH = "VERSION_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notification Import wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFICATIONIMPORT_WIZ_WINT = "NOTIFICATIONIMPORT_WIZ_WINT";
    /**
     * The import file screen has six keys: WINT, WIZT, WIZD, SENT, QUEM and a BTTE browse key. The
     * export file screen has the same shapes except that its field key is SNCM_FILE_NAME where
     * this one is QUEM_FILE_NAME.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE = "NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE";

    /**
     * The following constants are used on the Synchronization Object selection screen of the Notification Import
     * Wizard.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS = "NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS";
    /**
     * The objects screen and the global-settings screen each have five keys: WIZT, WIZD, an SNTM
     * caption, and select-all and clear-all buttons.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS = "NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS = "NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS = "NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS = "NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS";


    /**
     * The following constants are used on the Global Settings selection screen of the Notification Import Wizard.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS = "NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS";
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS = "NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS";
    /**
     * The caption and button keys say GLOBALS, while the title and description keys say
     * GLOBAL_SETTINGS, so the two halves of this screen cannot be found with one ending.
     */
    static final String NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS = "NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS = "NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS = "NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS";

    /** The pod for the Finished screen of the Notification Import wizard. */
    static final String NOTIFICATIONIMPORT_WIZ_SENT_FINISH = "NOTIFICATIONIMPORT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notification Export wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFICATIONEXPORT_WIZ_WINT = "NOTIFICATIONEXPORT_WIZ_WINT";
    /**
     * The export file screen has SNCM_FILE_NAME where the import wizard has QUEM_FILE_NAME. The
     * two seventeen-key sets therefore cannot be mapped onto each other by replacing IMPORT with
     * EXPORT alone, although the other sixteen endings do match.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE = "NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE";

    /**
     * The following constants are used on the Synchronization Object selection screen of the Notification Export
     * Wizard.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS = "NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS";
    /**
     * The export objects screen uses the same five endings as the import wizard's objects screen.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS = "NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS = "NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS = "NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS = "NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS";

    /**
     * The following constants are used on the Global Settings selection screen of the Notification Export Wizard.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS = "NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS";
    /**
     * The export global-settings screen repeats the import wizard's split between GLOBAL_SETTINGS
     * in the title keys and GLOBALS in the caption and button keys.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS = "NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS";
    static final String NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS = "NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS = "NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS = "NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS";

    /** The pod for the Finished screen of the Notification Export wizard. */
    static final String NOTIFICATIONEXPORT_WIZ_SENT_FINISH = "NOTIFICATIONEXPORT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notifier wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFIER_WIZ_WINT = "NOTIFIER_WIZ_WINT";

    /**
     * The notifier wizard uses the same eight endings as the version and carrier wizards, with
     * NAME and DESCRIPTION screens.
     */
    static final String NOTIFIER_WIZ_WIZT_NAME = "NOTIFIER_WIZ_WIZT_NAME";

    static final String NOTIFIER_WIZ_WIZD_NAME = "NOTIFIER_WIZ_WIZD_NAME";

    static final String NOTIFIER_WIZ_QUEM_NAME = "NOTIFIER_WIZ_QUEM_NAME";

    static final String NOTIFIER_WIZ_WIZT_DESCRIPTION = "NOTIFIER_WIZ_WIZT_DESCRIPTION";

    static final String NOTIFIER_WIZ_WIZD_DESCRIPTION = "NOTIFIER_WIZ_WIZD_DESCRIPTION";

    static final String NOTIFIER_WIZ_QUEM_DESCRIPTION = "NOTIFIER_WIZ_QUEM_DESCRIPTION";

    static final String NOTIFIER_WIZ_SENT_FINISH = "NOTIFIER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Gateway wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String GATEWAY_WIZ_WINT = "GATEWAY_WIZ_WINT";

    /**
     * The gateway wizard has the eight name and description keys shared with the notifier wizard,
     * plus an eleven-key TYPE screen, nineteen keys in all.
     */
    static final String GATEWAY_WIZ_WIZT_NAME = "GATEWAY_WIZ_WIZT_NAME";

    static final String GATEWAY_WIZ_WIZD_NAME = "GATEWAY_WIZ_WIZD_NAME";

    static final String GATEWAY_WIZ_QUEM_NAME = "GATEWAY_WIZ_QUEM_NAME";

    static final String GATEWAY_WIZ_WIZT_TYPE = "GATEWAY_WIZ_WIZT_TYPE";

    /** The description for the Type screen */
    static final String GATEWAY_WIZ_WIZD_TYPE = "GATEWAY_WIZ_WIZD_TYPE";

    /**
     * QUES_TYPE heads four choices, each declared as a RADB key immediately followed by its SENT
     * text: SMTP, UDP, SYNC and DEVICE_TRACKER.
     */
    static final String GATEWAY_WIZ_QUES_TYPE = "GATEWAY_WIZ_QUES_TYPE";

    /** SMTP radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_SMTP = "GATEWAY_WIZ_RADB_SMTP";

    /** SMTP sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_SMTP = "GATEWAY_WIZ_SENT_SMTP";

    /** UDP radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_UDP = "GATEWAY_WIZ_RADB_UDP";

    /** UDP sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_UDP = "GATEWAY_WIZ_SENT_UDP";

    /** Sync radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_SYNC = "GATEWAY_WIZ_RADB_SYNC";

    /** The sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_SYNC = "GATEWAY_WIZ_SENT_SYNC";

    /** Device Tracker radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_DEVICE_TRACKER = "GATEWAY_WIZ_RADB_DEVICE_TRACKER";

    /** The sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_DEVICE_TRACKER = "GATEWAY_WIZ_SENT_DEVICE_TRACKER";

    /**
     * After the type screen, the description screen returns to the shared WIZT, WIZD and QUEM
     * layout before the finish text.
     */
    static final String GATEWAY_WIZ_WIZT_DESCRIPTION = "GATEWAY_WIZ_WIZT_DESCRIPTION";

    static final String GATEWAY_WIZ_WIZD_DESCRIPTION = "GATEWAY_WIZ_WIZD_DESCRIPTION";

    static final String GATEWAY_WIZ_QUEM_DESCRIPTION = "GATEWAY_WIZ_QUEM_DESCRIPTION";

    static final String GATEWAY_WIZ_SENT_FINISH = "GATEWAY_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Carrier wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String CARRIER_WIZ_WINT = "CARRIER_WIZ_WINT";
    /**
     * The carrier wizard uses the eight shared endings in the same order as the version and
     * notifier wizards.
     */
    static final String CARRIER_WIZ_WIZT_NAME = "CARRIER_WIZ_WIZT_NAME";
    static final String CARRIER_WIZ_WIZD_NAME = "CARRIER_WIZ_WIZD_NAME";
    static final String CARRIER_WIZ_QUEM_NAME = "CARRIER_WIZ_QUEM_NAME";
    static final String CARRIER_WIZ_WIZT_DESCRIPTION = "CARRIER_WIZ_WIZT_DESCRIPTION";
    static final String CARRIER_WIZ_WIZD_DESCRIPTION = "CARRIER_WIZ_WIZD_DESCRIPTION";
    static final String CARRIER_WIZ_QUEM_DESCRIPTION = "CARRIER_WIZ_QUEM_DESCRIPTION";
    static final String CARRIER_WIZ_SENT_FINISH = "CARRIER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Sybase Central Plug-in Preferences Page
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
    /**
     * The preference page has a WINT, a settings label, a restore-defaults button and four TBLC
     * keys. Two TBLC keys end in the same words as SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT and
     * MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC, and one contains SYNCMODEL_WIZ_PKEY, but these
     * links are by spelling only.
     */
    static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
    static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
    static final String PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY = "PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY";
    static final String PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW = "PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW";
    static final String PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT = "PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT";
    static final String PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC = "PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC";
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Sync Model Properties
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String SYNCMODEL_PROP_WINT = "SYNCMODEL_PROP_WINT";
    /**
     * Model properties has a WINT plus LBCM labels for the publication name and the script
     * version. By name, the wizard asks for the same two values through
     * SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME and SYNCMODEL_WIZ_QUEM_VERSION_NAME.
     */
    static final String SYNCMODEL_PROP_LBCM_PUBLICATION_NAME = "SYNCMODEL_PROP_LBCM_PUBLICATION_NAME";
    static final String SYNCMODEL_PROP_LBCM_SCRIPT_VERSION = "SYNCMODEL_PROP_LBCM_SCRIPT_VERSION";


    /**
     * RADB_UPDATE_SCHEMA_BOTH stands apart from RADB_EXISTING_UPDATE_SCHEMA_CONS and
     * RADB_EXISTING_UPDATE_SCHEMA_REMOTE, which are declared further down, and its name lacks the
     * EXISTING_ segment they carry.
     */
    public static final String SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_BOTH = "SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_BOTH";
    // Primary key details
    public static final String SYNCMODEL_WIZ_WIZT_PKEY = "SYNCMODEL_WIZ_WIZT_PKEY";
    /**
     * There are eleven primary-key keys. CHKB and SENT pairs cover EXISTS, NO_UPDATE and UNIQUE,
     * UNIQUE also has a second SENT key named UNIQUE2, and a DO_NOT_SHOW_AGAIN checkbox closes the
     * set.
     */
    public static final String SYNCMODEL_WIZ_WIZD_PKEY = "SYNCMODEL_WIZ_WIZD_PKEY";
    public static final String SYNCMODEL_WIZ_QUES_PKEY = "SYNCMODEL_WIZ_QUES_PKEY";
    public static final String SYNCMODEL_WIZ_CHKB_PKEY_EXISTS = "SYNCMODEL_WIZ_CHKB_PKEY_EXISTS";
    public static final String SYNCMODEL_WIZ_SENT_PKEY_EXISTS = "SYNCMODEL_WIZ_SENT_PKEY_EXISTS";
    public static final String SYNCMODEL_WIZ_CHKB_PKEY_NO_UPDATE = "SYNCMODEL_WIZ_CHKB_PKEY_NO_UPDATE";
    public static final String SYNCMODEL_WIZ_SENT_PKEY_NO_UPDATE = "SYNCMODEL_WIZ_SENT_PKEY_NO_UPDATE";
    public static final String SYNCMODEL_WIZ_CHKB_PKEY_UNIQUE = "SYNCMODEL_WIZ_CHKB_PKEY_UNIQUE";
    public static final String SYNCMODEL_WIZ_SENT_PKEY_UNIQUE = "SYNCMODEL_WIZ_SENT_PKEY_UNIQUE";
    public static final String SYNCMODEL_WIZ_SENT_PKEY_UNIQUE2 = "SYNCMODEL_WIZ_SENT_PKEY_UNIQUE2";
    public static final String SYNCMODEL_WIZ_CHKB_PKEY_DO_NOT_SHOW_AGAIN = "SYNCMODEL_WIZ_CHKB_PKEY_DO_NOT_SHOW_AGAIN";
    // Consolidated database details
    public static final String SYNCMODEL_WIZ_WIZT_CONSOLIDATED = "SYNCMODEL_WIZ_WIZT_CONSOLIDATED";
    /**
     * Several keys come in a plain form and an update form: WIZD_CONSOLIDATED with
     * WIZD_CONSOLIDATED_UPDATE_SCHEMA, SENT_CONS with SENT_CONS_UPDATE, and QUES_WHICH_CONS with
     * QUES_WHICH_CONS_UPDATE. Nothing here derives one from the other, so the caller must select
     * the suffixed key itself.
     */
    public static final String SYNCMODEL_WIZ_WIZD_CONSOLIDATED = "SYNCMODEL_WIZ_WIZD_CONSOLIDATED";
    public static final String SYNCMODEL_WIZ_WIZD_CONSOLIDATED_UPDATE_SCHEMA = "SYNCMODEL_WIZ_WIZD_CONSOLIDATED_UPDATE_SCHEMA";
    public static final String SYNCMODEL_WIZ_SENT_CONS = "SYNCMODEL_WIZ_SENT_CONS";
    public static final String SYNCMODEL_WIZ_SENT_CONS_UPDATE = "SYNCMODEL_WIZ_SENT_CONS_UPDATE";
    public static final String SYNCMODEL_WIZ_QUES_WHICH_CONS = "SYNCMODEL_WIZ_QUES_WHICH_CONS";
    public static final String SYNCMODEL_WIZ_QUES_WHICH_CONS_UPDATE = "SYNCMODEL_WIZ_QUES_WHICH_CONS_UPDATE";
    public static final String SYNCMODEL_WIZ_BTTE_CHOOSE_CONS = "SYNCMODEL_WIZ_BTTE_CHOOSE_CONS";
    /**
     * These two keys leave out the WIZ_ segment although they sit among wizard keys.
     * DEPLOY_QUES_GENERIC_DBMS and DEPLOY_ERRM_EMPTY_SCHEMA near the end have the same endings but
     * separate values.
     */
    public static final String SYNCMODEL_QUES_GENERIC_DBMS = "SYNCMODEL_QUES_GENERIC_DBMS";
    public static final String SYNCMODEL_ERRM_EMPTY_SCHEMA = "SYNCMODEL_ERRM_EMPTY_SCHEMA";
    // Remote oriented database details
    public static final String SYNCMODEL_WIZ_WIZT_REMOTE = "SYNCMODEL_WIZ_WIZT_REMOTE";
    /**
     * WIZD_REMOTE also has an UPDATE_SCHEMA form. The EXISTING question offers NO and YES radio
     * keys, each followed by its SENT text, and its UPDATE_SCHEMA form offers CONS and REMOTE keys
     * in the same RADB-then-SENT pattern.
     */
    public static final String SYNCMODEL_WIZ_WIZD_REMOTE = "SYNCMODEL_WIZ_WIZD_REMOTE";
    public static final String SYNCMODEL_WIZ_WIZD_REMOTE_UPDATE_SCHEMA = "SYNCMODEL_WIZ_WIZD_REMOTE_UPDATE_SCHEMA";
    public static final String SYNCMODEL_WIZ_QUES_EXISTING = "SYNCMODEL_WIZ_QUES_EXISTING";
    public static final String SYNCMODEL_WIZ_RADB_EXISTING_NO = "SYNCMODEL_WIZ_RADB_EXISTING_NO";
    public static final String SYNCMODEL_WIZ_SENT_EXISTING_NO = "SYNCMODEL_WIZ_SENT_EXISTING_NO";
    public static final String SYNCMODEL_WIZ_RADB_EXISTING_YES = "SYNCMODEL_WIZ_RADB_EXISTING_YES";
    public static final String SYNCMODEL_WIZ_SENT_EXISTING_YES = "SYNCMODEL_WIZ_SENT_EXISTING_YES";
    public static final String SYNCMODEL_WIZ_QUES_EXISTING_UPDATE_SCHEMA = "SYNCMODEL_WIZ_QUES_EXISTING_UPDATE_SCHEMA";
    public static final String SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_CONS = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_CONS";
    public static final String SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_CONS = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_CONS";
    public static final String SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_REMOTE = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_REMOTE";
    public static final String SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_REMOTE = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_REMOTE";
    /**
     * BTTE_CHOOSE_REMOTE matches BTTE_CHOOSE_CONS above. The deploy wizard has its own
     * DEPLOY_WIZ_BTTE_CHOOSE_CONS and DEPLOY_WIZ_BTTE_CHOOSE_REMOTE with separate values.
     */
    public static final String SYNCMODEL_WIZ_BTTE_CHOOSE_REMOTE = "SYNCMODEL_WIZ_BTTE_CHOOSE_REMOTE";
    /**
     * NEW_TABLES_INTRO has an UPDATE form. The consolidated-table picker keys follow: QUEM,
     * SELECT_ALL, CLEAR_ALL, an owner LBCM and SELECT_OWNER. The existing-remote picker below
     * repeats those five with REMOTE in place of CONS.
     */
    public static final String SYNCMODEL_WIZ_WIZT_NEW_REMOTE = "SYNCMODEL_WIZ_WIZT_NEW_REMOTE";
    public static final String SYNCMODEL_WIZ_WIZD_NEW_REMOTE = "SYNCMODEL_WIZ_WIZD_NEW_REMOTE";
    public static final String SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO = "SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO";
    public static final String SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO_UPDATE = "SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO_UPDATE";
    public static final String SYNCMODEL_WIZ_QUEM_WHICH_CONS_TABLES = "SYNCMODEL_WIZ_QUEM_WHICH_CONS_TABLES";
    public static final String SYNCMODEL_WIZ_BTTN_SELECT_ALL_CONS_TABLES = "SYNCMODEL_WIZ_BTTN_SELECT_ALL_CONS_TABLES";
    public static final String SYNCMODEL_WIZ_BTTN_CLEAR_ALL_CONS_TABLES = "SYNCMODEL_WIZ_BTTN_CLEAR_ALL_CONS_TABLES";
    public static final String SYNCMODEL_WIZ_LBCM_OWNER_CONS_TABLE = "SYNCMODEL_WIZ_LBCM_OWNER_CONS_TABLE";
    public static final String SYNCMODEL_WIZ_BTTN_SELECT_OWNER_CONS_TABLES = "SYNCMODEL_WIZ_BTTN_SELECT_OWNER_CONS_TABLES";
    /**
     * WIZT, WIZD and the QUEM picker question for existing remotes each have an ADD_MAPPINGS
     * variant, as WIZD_TABLE_MAPPINGS does further on, so the ADD_MAPPINGS wording has keys of its
     * own.
     */
    public static final String SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE = "SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE";
    public static final String SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE = "SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE";
    public static final String SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE_ADD_MAPPINGS = "SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE_ADD_MAPPINGS";
    public static final String SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE_ADD_MAPPINGS = "SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE_ADD_MAPPINGS";
    public static final String SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES";
    public static final String SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES_ADD_MAPPINGS = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES_ADD_MAPPINGS";
    public static final String SYNCMODEL_WIZ_BTTN_SELECT_ALL_REMOTE_TABLES = "SYNCMODEL_WIZ_BTTN_SELECT_ALL_REMOTE_TABLES";
    public static final String SYNCMODEL_WIZ_BTTN_CLEAR_ALL_REMOTE_TABLES = "SYNCMODEL_WIZ_BTTN_CLEAR_ALL_REMOTE_TABLES";
    public static final String SYNCMODEL_WIZ_LBCM_OWNER_REMOTE_TABLE = "SYNCMODEL_WIZ_LBCM_OWNER_REMOTE_TABLE";
    public static final String SYNCMODEL_WIZ_BTTN_SELECT_OWNER_REMOTE_TABLES = "SYNCMODEL_WIZ_BTTN_SELECT_OWNER_REMOTE_TABLES";
    // Table mapping details
    public static final String SYNCMODEL_WIZ_WIZT_TABLE_MAPPINGS = "SYNCMODEL_WIZ_WIZT_TABLE_MAPPINGS";
    /**
     * WIZD has an ADD_MAPPINGS form. Three SENT keys follow, named INTRO, 2ND and 3RD, each a
     * separate key.
     */
    public static final String SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS = "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS";
    public static final String SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS_ADD_MAPPINGS = "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS_ADD_MAPPINGS";
    public static final String SYNCMODEL_WIZ_SENT_TABLE_MAPPING_INTRO = "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_INTRO";
    public static final String SYNCMODEL_WIZ_SENT_TABLE_MAPPING_2ND = "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_2ND";
    public static final String SYNCMODEL_WIZ_SENT_TABLE_MAPPING_3RD = "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_3RD";
    /**
     * The download-type screen has ten keys: WIZT, WIZD, QUES, three RADB and SENT pairs for
     * TIMESTAMP, SNAPSHOT and CUSTOM, and a NOTE.
     */
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE";
    public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE = "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE";
    public static final String SYNCMODEL_WIZ_QUES_DOWNLOAD_TYPE = "SYNCMODEL_WIZ_QUES_DOWNLOAD_TYPE";
    public static final String SYNCMODEL_WIZ_RADB_TIMESTAMP_DOWNLOAD = "SYNCMODEL_WIZ_RADB_TIMESTAMP_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_SENT_TIMESTAMP_DOWNLOAD = "SYNCMODEL_WIZ_SENT_TIMESTAMP_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_RADB_SNAPSHOT_DOWNLOAD = "SYNCMODEL_WIZ_RADB_SNAPSHOT_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_SENT_SNAPSHOT_DOWNLOAD = "SYNCMODEL_WIZ_SENT_SNAPSHOT_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_RADB_CUSTOM_DOWNLOAD = "SYNCMODEL_WIZ_RADB_CUSTOM_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_SENT_CUSTOM_DOWNLOAD = "SYNCMODEL_WIZ_SENT_CUSTOM_DOWNLOAD";
    public static final String SYNCMODEL_WIZ_NOTE_DOWNLOAD_TYPE = "SYNCMODEL_WIZ_NOTE_DOWNLOAD_TYPE";
    // "Download only changes" radio button support
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE_TIMESTAMP = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE_TIMESTAMP";
    /**
     * This screen offers two options, timestamp columns and shadow tables, each with a SENT and a
     * RADB key. Here all SENT keys and the column-name LBCM are declared before the two RADB keys.
     */
    public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE_TIMESTAMP = "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE_TIMESTAMP";
    public static final String SYNCMODEL_WIZ_SENT_TIMESTAMP_OPTIONS = "SYNCMODEL_WIZ_SENT_TIMESTAMP_OPTIONS";
    public static final String SYNCMODEL_WIZ_SENT_USE_TIMESTAMP_COLUMNS = "SYNCMODEL_WIZ_SENT_USE_TIMESTAMP_COLUMNS";
    public static final String SYNCMODEL_WIZ_SENT_USE_SHADOW_TABLES = "SYNCMODEL_WIZ_SENT_USE_SHADOW_TABLES";
    public static final String SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME = "SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME";
    public static final String SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS = "SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS";
    public static final String SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES = "SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES";
    // Download Deletes support
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_DELETES = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_DELETES";
    /**
     * The download-deletes screen has sixteen keys. The YES and NO radio keys are followed by
     * SNAPSHOT and TRACK texts and a TRACK question, then SHADOW_TABLES and LOGICAL options. The
     * logical option has three LBCM labels: a column name, a deleted value and an existing value.
     */
    public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_DELETES = "SYNCMODEL_WIZ_WIZD_DOWNLOAD_DELETES";
    public static final String SYNCMODEL_WIZ_QUES_DOWNLOAD_DELETES = "SYNCMODEL_WIZ_QUES_DOWNLOAD_DELETES";
    public static final String SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_YES = "SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_YES";
    public static final String SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_NO = "SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_NO";
    public static final String SYNCMODEL_WIZ_SENT_DELETES_SNAPSHOT = "SYNCMODEL_WIZ_SENT_DELETES_SNAPSHOT";
    public static final String SYNCMODEL_WIZ_SENT_DELETES_TRACK = "SYNCMODEL_WIZ_SENT_DELETES_TRACK";
    public static final String SYNCMODEL_WIZ_QUES_DELETES_TRACK = "SYNCMODEL_WIZ_QUES_DELETES_TRACK";
    public static final String SYNCMODEL_WIZ_SENT_DELETES_SHADOW_TABLES = "SYNCMODEL_WIZ_SENT_DELETES_SHADOW_TABLES";
    public static final String SYNCMODEL_WIZ_SENT_DELETES_LOGICAL = "SYNCMODEL_WIZ_SENT_DELETES_LOGICAL";
    public static final String SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES = "SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES";
    public static final String SYNCMODEL_WIZ_LBCM_DELETES_SHADOW_TABLES_COLUMN_NAME = "SYNCMODEL_WIZ_LBCM_DELETES_SHADOW_TABLES_COLUMN_NAME";
    public static final String SYNCMODEL_WIZ_RADB_DELETES_LOGICAL = "SYNCMODEL_WIZ_RADB_DELETES_LOGICAL";
    public static final String SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME = "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME";
    public static final String SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE = "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE";
    public static final String SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE = "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE";
    // Download subset details
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET";
    /**
     * The download-subset screen has twelve keys. A YES and NO question on DOWNLOAD_SAME comes
     * first, then a SUBSET_TYPE question with three RADB and SENT pairs: BY_USER, BY_REMOTE and
     * CUSTOM_SQL.
     */
    public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET = "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET";
    public static final String SYNCMODEL_WIZ_QUES_DOWNLOAD_SUBSET = "SYNCMODEL_WIZ_QUES_DOWNLOAD_SUBSET";
    public static final String SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_YES = "SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_YES";
    public static final String SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_NO = "SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_NO";
    public static final String SYNCMODEL_WIZ_QUES_SUBSET_TYPE = "SYNCMODEL_WIZ_QUES_SUBSET_TYPE";
    public static final String SYNCMODEL_WIZ_RADB_SUBSET_BY_USER = "SYNCMODEL_WIZ_RADB_SUBSET_BY_USER";
    public static final String SYNCMODEL_WIZ_SENT_SUBSET_BY_USER = "SYNCMODEL_WIZ_SENT_SUBSET_BY_USER";
    public static final String SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE = "SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE";
    public static final String SYNCMODEL_WIZ_SENT_SUBSET_BY_REMOTE = "SYNCMODEL_WIZ_SENT_SUBSET_BY_REMOTE";
    public static final String SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL = "SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL";
    public static final String SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM_SQL = "SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM_SQL";
    /**
     * The user-subset screen has seventeen keys. After the SENC join-condition caption, its LABL
     * and LBLM pieces are declared in the order TABLE, EQUALS, T_DOT, DOT, while the remote-subset
     * block declares T_DOT, EQUALS, TABLE, DOT.
     */
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_USER = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_USER";
    public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_USER = "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_USER";
    public static final String SYNCMODEL_WIZ_QUES_SUBSET_USER = "SYNCMODEL_WIZ_QUES_SUBSET_USER";
    public static final String SYNCMODEL_WIZ_SENT_SUBSET_USER_SAME_TABLE = "SYNCMODEL_WIZ_SENT_SUBSET_USER_SAME_TABLE";
    public static final String SYNCMODEL_WIZ_NOTE_SUBSET_USER_SAME_TABLE = "SYNCMODEL_WIZ_NOTE_SUBSET_USER_SAME_TABLE";
    public static final String SYNCMODEL_WIZ_SENC_SUBSET_USER_JOIN_CONDITION = "SYNCMODEL_WIZ_SENC_SUBSET_USER_JOIN_CONDITION";
    public static final String SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE = "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE";
    public static final String SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS = "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS";
    public static final String SYNCMODEL_WIZ_LBLM_SUBSET_USER_JOIN_CONDITION_T_DOT = "SYNCMODEL_WIZ_LBLM_SUBSET_USER_JOIN_CONDITION_T_DOT";
    public static final String SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_DOT = "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_DOT";
    public static final String SYNCMODEL_WIZ_NOTE_SUBSET_USER_JOIN_CONDITION = "SYNCMODEL_WIZ_NOTE_SUBSET_USER_JOIN_CONDITION";
    /**
     * In this block the same-table radio key comes after its SENT and NOTE keys, while the remote
     * block declares its same-table RADB first. Only names, not order, matter to a lookup by key.
     */
    public static final String SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE = "SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE";
    public static final String SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN = "SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN";
    public static final String SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE = "SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE";
    public static final String SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN = "SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN";
    public static final String SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH = "SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH";
    /**
     * LBCM_SUBSET_USER_JOIN_CONDITION has no REMOTE counterpart; the remote block declares no LBCM
     * key for its join condition.
     */
    public static final String SYNCMODEL_WIZ_LBCM_SUBSET_USER_JOIN_CONDITION = "SYNCMODEL_WIZ_LBCM_SUBSET_USER_JOIN_CONDITION";
    /**
     * WIZT_DOWNLOAD_SUBSET_REMOTE opens the remote-subset keys but is declared before the bundle
     * banner; its WIZD partner is the first field after the banner.
     */
    public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_REMOTE = "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_REMOTE";


	// ================================================
	// Bundle: MobiLink Sync Model wizards
	// ================================================

	// Download (Subset/Remote same Table)
	public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE			= "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE";					//$NON-NLS-1$
	/**
	 * The //$NON-NLS-1$ markers from here through the deploy wizard's reuse-remote section are
	 * ordinary line comments read by string-externalization tools. They do not change the compiled
	 * constants, and the later keys without them behave the same.
	 */
	public static final String SYNCMODEL_WIZ_QUES_SUBSET_REMOTE						= "SYNCMODEL_WIZ_QUES_SUBSET_REMOTE";							//$NON-NLS-1$
	/**
	 * The remote same-table choice has a RADB, a SENT, an LBCM for the column and a NOTE, the same
	 * four roles the user block gives its same-table option.
	 */
	public static final String SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$ 
	public static final String SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN			= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE			= "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE";				//$NON-NLS-1$

	// Download (Subset/Remote different Table)
	public static final String SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE		= "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE";				//$NON-NLS-1$
	/**
	 * The remote joined-table choice has a RADB and two LBCM pickers for table and column,
	 * followed by the join-condition caption, its four pieces and a NOTE.
	 */
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN		= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH		= "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION		= "SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT= "SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS="SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE= "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT	= "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION		= "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION";			//$NON-NLS-1$
	
	// Download (Subset/Custom)
	public static final String SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM			= "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM";				//$NON-NLS-1$
	/**
	 * The custom subset screen has WIZT, WIZD, a SENT, and two LBCM labels for the tables and the
	 * SQL expression. SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY shares the SQL_EXPRESSION words.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM			= "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM						= "SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES			= "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION		= "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION";		//$NON-NLS-1$

	// Upload (Conflict Detection)
	public static final String SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION			= "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION";			//$NON-NLS-1$
	/**
	 * The conflict-detection screen has eleven keys: a SENT and a QUES, RADB and SENT pairs for
	 * NONE, ROW_BASED and COLUMN_BASED, and a NOTE for the column-based option only.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION			= "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT					= "SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT					= "SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_NONE						= "SYNCMODEL_WIZ_RADB_CONFLICT_NONE";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_NONE						= "SYNCMODEL_WIZ_SENT_CONFLICT_NONE";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED				= "SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED				= "SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED				= "SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED";				//$NON-NLS-1$
	
	// Upload (Conflict Resolution)
	public static final String SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION		= "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION";			//$NON-NLS-1$
	/**
	 * The conflict-resolution screen has thirteen keys: a question and RADB and SENT pairs for
	 * CONSOLIDATED_WINS, REMOTE_WINS, TIMESTAMP and CUSTOM. TIMESTAMP alone also has a NOTE and,
	 * last in the block, an LBCM for its column.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION		= "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE					= "SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS			= "SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS			= "SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS				= "SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS				= "SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP					= "SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM					= "SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM					= "SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN			= "SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN";			//$NON-NLS-1$
	
	// Common Synchronization (specific)
	public static final String SYNCMODEL_WIZ_WIZT_COMMENT							= "SYNCMODEL_WIZ_WIZT_COMMENT";								//$NON-NLS-1$
	/**
	 * The comment screen has six keys, including QUEM questions for the publication and version
	 * names and an SNTM caption for the comment.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_COMMENT							= "SYNCMODEL_WIZ_WIZD_COMMENT";								//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION			= "SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION";				//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME					= "SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_QUEM_VERSION_NAME						= "SYNCMODEL_WIZ_QUEM_VERSION_NAME";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SNTM_COMMENT							= "SYNCMODEL_WIZ_SNTM_COMMENT";								//$NON-NLS-1$

	// Completion
	public static final String SYNCMODEL_WIZ_WIZT_COMPLETION						= "SYNCMODEL_WIZ_WIZT_COMPLETION";							//$NON-NLS-1$
	/**
	 * Besides WIZT and WIZD, the completion screen has an SNCM name key and three SENT outcomes,
	 * OK, PROBLEM and FINISH, each its own key for the caller to choose from.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_COMPLETION						= "SYNCMODEL_WIZ_WIZD_COMPLETION";							//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SNCM_COMPLETION_NAME					= "SYNCMODEL_WIZ_SNCM_COMPLETION_NAME";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_OK						= "SYNCMODEL_WIZ_SENT_COMPLETION_OK";						//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM				= "SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM";					//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_FINISH					= "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH";					//$NON-NLS-1$
	
	// Completion (Schema Update)
	public static final String SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	/**
	 * The schema-update completion has eight keys. Three SENC captions cover the general case, the
	 * consolidated side and the remote side, and three SENT keys cover UNCHANGED, PROBLEM and
	 * FINISH_SCHEMA_UPDATE.
	 */
	public static final String SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE			= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE";			//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS		= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE	= "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE";		//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED= "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM	= "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM";	//$NON-NLS-1$
	public static final String SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE	= "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE";		//$NON-NLS-1$
	
	// (Schema update screens)
	public static final String SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA		= "SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA";		//$NON-NLS-1$
	/**
	 * These two WINT keys name loading the consolidated and remote schemas.
	 * DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA and DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA at the
	 * end are distinct keys with the same endings.
	 */
	public static final String SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA				= "SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA";			//$NON-NLS-1$
	
	// ================================================
	// Prefix Deploy
	// ================================================
	
	// ------------------------
	// (Wizard and Intro pages)
	// ------------------------
	public static final String DEPLOY_WIZ_WINT									= "DEPLOY_WIZ_WINT";									//$NON-NLS-1$
	/**
	 * The deploy wizard opens with WINT, a WELCOME pair of WIZT and WIZD, an intro SENT and a
	 * WELCOME question.
	 */
	public static final String DEPLOY_WIZ_WIZT_WELCOME							= "DEPLOY_WIZ_WIZT_WELCOME";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_WELCOME							= "DEPLOY_WIZ_WIZD_WELCOME";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_INTRO							= "DEPLOY_WIZ_SENT_INTRO";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_WELCOME							= "DEPLOY_WIZ_QUES_WELCOME";							//$NON-NLS-1$

	// ------------------------
	// (Reuse or New Synchronization Project Section)
	// ------------------------
	public static final String DEPLOY_WIZ_RADB_REUSE_LAST						= "DEPLOY_WIZ_RADB_REUSE_LAST";							//$NON-NLS-1$ 
	/**
	 * This choice uses two RADB keys and one RADC key. The RADC infix also appears in
	 * NOTIFYEDIT_RADC_POLLING_CUSTOM and the two SYNCTABLE_WIZ_RADC_ keys.
	 */
	public static final String DEPLOY_WIZ_RADB_DEFAULT_TO_LAST					= "DEPLOY_WIZ_RADB_DEFAULT_TO_LAST";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADC_DETAILS							= "DEPLOY_WIZ_RADC_DETAILS";								//$NON-NLS-1$
	
	// ------------------------
	// (Loading a Consolidated Schema Section)
	// ------------------------
	public static final String DEPLOY_WIZ_CHKB_CONSOLIDATED						= "DEPLOY_WIZ_CHKB_CONSOLIDATED";						//$NON-NLS-1$
	/**
	 * Three checkboxes for CONSOLIDATED, REMOTE and ML_SERVER come before the consolidated screen.
	 * That screen's keys include a CHKC file option, a browse button, a connect checkbox, and the
	 * WHICH_CONS question with its choose button.
	 */
	public static final String DEPLOY_WIZ_CHKB_REMOTE							= "DEPLOY_WIZ_CHKB_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_ML_SERVER						= "DEPLOY_WIZ_CHKB_ML_SERVER";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZT_CONSOLIDATED						= "DEPLOY_WIZ_WIZT_CONSOLIDATED";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_WIZD_CONSOLIDATED						= "DEPLOY_WIZ_WIZD_CONSOLIDATED";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_CONSOLIDATED						= "DEPLOY_WIZ_QUES_CONSOLIDATED";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKC_CONS_FILE						= "DEPLOY_WIZ_CHKC_CONS_FILE";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE					= "DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_CONS_CONNECT						= "DEPLOY_WIZ_CHKB_CONS_CONNECT";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_WHICH_CONS						= "DEPLOY_WIZ_QUES_WHICH_CONS";							//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTE_CHOOSE_CONS						= "DEPLOY_WIZ_BTTE_CHOOSE_CONS";						//$NON-NLS-1$
	
	// ------------------------
	// (Loading a Remote Schema Section)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_REMOTE_TYPE						= "DEPLOY_WIZ_WIZT_REMOTE_TYPE";						//$NON-NLS-1$
	/**
	 * The remote-type screen has ten keys: WIZT, WIZD, QUES, RADB and SENT pairs for NEW_SA,
	 * NEW_UL and EXISTING, and a NOTE. NEW_SA and NEW_UL each have a matching key set below.
	 */
	public static final String DEPLOY_WIZ_WIZD_REMOTE_TYPE						= "DEPLOY_WIZ_WIZD_REMOTE_TYPE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_REMOTE_TYPE						= "DEPLOY_WIZ_QUES_REMOTE_TYPE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADB_REMOTE_NEW_SA					= "DEPLOY_WIZ_RADB_REMOTE_NEW_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_NEW_SA					= "DEPLOY_WIZ_SENT_REMOTE_NEW_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADB_REMOTE_NEW_UL					= "DEPLOY_WIZ_RADB_REMOTE_NEW_UL";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_NEW_UL					= "DEPLOY_WIZ_SENT_REMOTE_NEW_UL";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_RADB_REMOTE_EXISTING					= "DEPLOY_WIZ_RADB_REMOTE_EXISTING";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_REMOTE_EXISTING					= "DEPLOY_WIZ_SENT_REMOTE_EXISTING";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_NOTE_REMOTE_TYPE						= "DEPLOY_WIZ_NOTE_REMOTE_TYPE";						//$NON-NLS-1$
		
	// ------------------------
	// (Create a new Remote Schema section - as type: SQL Anywhere)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_NEW_SA_REMOTE					= "DEPLOY_WIZ_WIZT_NEW_SA_REMOTE";						//$NON-NLS-1$
	/**
	 * The NEW_SA screen has twelve keys. Two CHKB, SENT, LBCM and BTTN sets cover an SQL file and
	 * a database file, and a CHECKSUM checkbox ends the set.
	 */
	public static final String DEPLOY_WIZ_WIZD_NEW_SA_REMOTE					= "DEPLOY_WIZ_WIZD_NEW_SA_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_NEW_SA_REMOTE					= "DEPLOY_WIZ_QUES_NEW_SA_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE			= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE			= "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE	= "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB					= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB					= "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME";			//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE		= "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_CHECKSUM			= "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_CHECKSUM";				//$NON-NLS-1$
	
	// ------------------------
	// (Create a new Remote Schema section - as type: UltraLite)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_NEW_UL_REMOTE					= "DEPLOY_WIZ_WIZT_NEW_UL_REMOTE";						//$NON-NLS-1$
	/**
	 * The NEW_UL screen has eleven keys that match the NEW_SA set ending for ending, with no
	 * CHECKSUM checkbox.
	 */
	public static final String DEPLOY_WIZ_WIZD_NEW_UL_REMOTE					= "DEPLOY_WIZ_WIZD_NEW_UL_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_NEW_UL_REMOTE					= "DEPLOY_WIZ_QUES_NEW_UL_REMOTE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE			= "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE			= "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE	= "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE";		//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB					= "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB					= "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME		= "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME";			//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE		= "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE";		//$NON-NLS-1$
	
	// ------------------------
	// (Reuse Remote Schema section)
	// ------------------------
	public static final String DEPLOY_WIZ_WIZT_REMOTE							= "DEPLOY_WIZ_WIZT_REMOTE";								//$NON-NLS-1$
	/**
	 * The reuse-remote screen has ten keys, including a CHKC file option, a browse button, a
	 * create-schema checkbox, a type label with two CMBO entries (SA and UL), and a connect
	 * checkbox.
	 */
	public static final String DEPLOY_WIZ_WIZD_REMOTE							= "DEPLOY_WIZ_WIZD_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_QUES_REMOTE							= "DEPLOY_WIZ_QUES_REMOTE";								//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKC_REMOTE_FILE						= "DEPLOY_WIZ_CHKC_REMOTE_FILE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE				= "DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE";					//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA				= "DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA";				//$NON-NLS-1$
	public static final String DEPLOY_WIZ_LBCM_REMOTE_TYPE						= "DEPLOY_WIZ_LBCM_REMOTE_TYPE";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA					= "DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL					= "DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL";						//$NON-NLS-1$
	public static final String DEPLOY_WIZ_CHKB_REMOTE_CONNECT					= "DEPLOY_WIZ_CHKB_REMOTE_CONNECT";						//$NON-NLS-1$

    /**
     * The WHICH_REMOTE question and choose button mirror DEPLOY_WIZ_QUES_WHICH_CONS and
     * DEPLOY_WIZ_BTTE_CHOOSE_CONS on the consolidated screen.
     */
    public static  final String DEPLOY_WIZ_QUES_WHICH_REMOTE = "DEPLOY_WIZ_QUES_WHICH_REMOTE";
    public static  final String DEPLOY_WIZ_BTTE_CHOOSE_REMOTE = "DEPLOY_WIZ_BTTE_CHOOSE_REMOTE";
    
    /**
     * The user screen has WIZT, WIZD, two QUEM questions for the user and the password, and a
     * NOTE, with CHKB_USER_ADD declared after a gap, six keys in all.
     */
    public static  final String DEPLOY_WIZ_WIZT_USER = "DEPLOY_WIZ_WIZT_USER";
    public static  final String DEPLOY_WIZ_WIZD_USER = "DEPLOY_WIZ_WIZD_USER";
    public static  final String DEPLOY_WIZ_QUEM_USER = "DEPLOY_WIZ_QUEM_USER";
    public static  final String DEPLOY_WIZ_QUEM_USER_PASSWORD = "DEPLOY_WIZ_QUEM_USER_PASSWORD";
    public static  final String DEPLOY_WIZ_NOTE_USER = "DEPLOY_WIZ_NOTE_USER";
    
    public static  final String DEPLOY_WIZ_CHKB_USER_ADD = "DEPLOY_WIZ_CHKB_USER_ADD";
    
    /**
     * The common stream screen has thirteen keys: four RADB and SENT pairs for TCPIP, TLS, HTTP
     * and HTTPS, plus a port label and a NOTE. ERRM_INVALID_PORT among the dialog messages shares
     * the PORT word.
     */
    public static  final String DEPLOY_WIZ_WIZT_COMMON_STREAM_PARMS = "DEPLOY_WIZ_WIZT_COMMON_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_WIZD_COMMON_STREAM_PARMS = "DEPLOY_WIZ_WIZD_COMMON_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_QUES_COMMON_STREAM_PARMS = "DEPLOY_WIZ_QUES_COMMON_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TCPIP = "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TCPIP";
    public static  final String DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TCPIP = "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TCPIP";
    public static  final String DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TLS = "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TLS";
    public static  final String DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TLS = "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TLS";
    public static  final String DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTP = "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTP";
    public static  final String DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTP = "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTP";
    public static  final String DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTPS = "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTPS";
    public static  final String DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTPS = "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTPS";
    public static  final String DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT = "DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT";
    public static  final String DEPLOY_WIZ_NOTE_COMMON_STREAM_PARMS = "DEPLOY_WIZ_NOTE_COMMON_STREAM_PARMS";
    
    /**
     * The secure stream type screen has eight keys, counting title, description and question. RSA
     * comes with a FIPS checkbox and note, and ECC with a note.
     */
    public static  final String DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_TYPE = "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_TYPE";
    public static  final String DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_TYPE = "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_TYPE";
    public static  final String DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_TYPE = "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_TYPE";
    public static  final String DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_RSA = "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_RSA";
    public static  final String DEPLOY_WIZ_CHKB_SECURE_STREAM_PARMS_RSA_FIPS = "DEPLOY_WIZ_CHKB_SECURE_STREAM_PARMS_RSA_FIPS";
    public static  final String DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_RSA_FIPS = "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_RSA_FIPS";
    public static  final String DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_ECC = "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_ECC";
    public static  final String DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_ECC = "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_ECC";
    
    /**
     * The server certificate screen has six keys; its QUES, LBCM, browse BTTN and NOTE all end in
     * SERVER_CERT or SERVER_BROWSE.
     */
    public static  final String DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_SERVER = "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_SERVER";
    public static  final String DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_SERVER = "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_SERVER";
    public static  final String DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_SERVER_CERT = "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_SERVER_CERT";
    public static  final String DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_SERVER_CERT = "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_SERVER_CERT";
    public static  final String DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE = "DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE";
    public static  final String DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_SERVER_CERT = "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_SERVER_CERT";
    
    /**
     * The client screen has eleven keys. The root question offers STORE and FILE radio keys, and
     * FILE has its own LBCM and browse button. A CERT SENT is followed by three LBCM labels:
     * COMPANY, UNIT and NAME.
     */
    public static  final String DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_CLI = "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_CLI";
    public static  final String DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_CLI = "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_CLI";
    public static  final String DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_CLI_ROOT = "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_CLI_ROOT";
    public static  final String DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_STORE = "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_STORE";
    public static  final String DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_FILE = "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_FILE";
    public static  final String DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_ROOT_FILE = "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_ROOT_FILE";
    public static  final String DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_CLI_ROOT_BROWSE = "DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_CLI_ROOT_BROWSE";
    public static  final String DEPLOY_WIZ_SENT_SECURE_STREAM_PARMS_CLI_CERT = "DEPLOY_WIZ_SENT_SECURE_STREAM_PARMS_CLI_CERT";
    public static  final String DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_COMPANY = "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_COMPANY";
    public static  final String DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_UNIT = "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_UNIT";
    public static  final String DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_NAME = "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_NAME";
    
    /**
     * The remote stream screen has a HOST question and label, then a SENT and LBCM for additional
     * parameters. The server stream screen below repeats the ADDITIONAL pair without the host
     * keys.
     */
    public static  final String DEPLOY_WIZ_WIZT_REMOTE_STREAM_PARMS = "DEPLOY_WIZ_WIZT_REMOTE_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_WIZD_REMOTE_STREAM_PARMS = "DEPLOY_WIZ_WIZD_REMOTE_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_QUES_REMOTE_STREAM_PARMS_HOST = "DEPLOY_WIZ_QUES_REMOTE_STREAM_PARMS_HOST";
    public static  final String DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_HOST = "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_HOST";
    public static  final String DEPLOY_WIZ_SENT_REMOTE_STREAM_PARMS_ADDITIONAL = "DEPLOY_WIZ_SENT_REMOTE_STREAM_PARMS_ADDITIONAL";
    public static  final String DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_ADDITIONAL = "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_ADDITIONAL";
    
    public static  final String DEPLOY_WIZ_WIZT_SERVER_STREAM_PARMS = "DEPLOY_WIZ_WIZT_SERVER_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_WIZD_SERVER_STREAM_PARMS = "DEPLOY_WIZ_WIZD_SERVER_STREAM_PARMS";
    public static  final String DEPLOY_WIZ_SENT_SERVER_STREAM_PARMS_ADDITIONAL = "DEPLOY_WIZ_SENT_SERVER_STREAM_PARMS_ADDITIONAL";
    public static  final String DEPLOY_WIZ_LBCM_SERVER_STREAM_PARMS_ADDITIONAL = "DEPLOY_WIZ_LBCM_SERVER_STREAM_PARMS_ADDITIONAL";
    
    /**
     * Server verbosity offers four RADB levels (NONE, MINIMUM, DEBUG and MAXIMUM), while REMOTE_SA
     * verbosity offers three (MINIMUM, MEDIUM and DEBUG), so the two level sets cannot share one
     * list of endings. This screen has ten keys with its NOTE, CHKC file option and browse button.
     */
    public static  final String DEPLOY_WIZ_WIZT_SERVER_VERBOSITY = "DEPLOY_WIZ_WIZT_SERVER_VERBOSITY";
    public static  final String DEPLOY_WIZ_WIZD_SERVER_VERBOSITY = "DEPLOY_WIZ_WIZD_SERVER_VERBOSITY";
    public static  final String DEPLOY_WIZ_QUES_SERVER_VERBOSITY = "DEPLOY_WIZ_QUES_SERVER_VERBOSITY";
    public static  final String DEPLOY_WIZ_RADB_SERVER_VERBOSITY_NONE = "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_NONE";
    public static  final String DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MINIMUM = "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MINIMUM";
    public static  final String DEPLOY_WIZ_RADB_SERVER_VERBOSITY_DEBUG = "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_DEBUG";
    public static  final String DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MAXIMUM = "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MAXIMUM";
    public static  final String DEPLOY_WIZ_NOTE_SERVER_VERBOSITY = "DEPLOY_WIZ_NOTE_SERVER_VERBOSITY";
    public static  final String DEPLOY_WIZ_CHKC_SERVER_VERBOSITY_FILE = "DEPLOY_WIZ_CHKC_SERVER_VERBOSITY_FILE";
    public static  final String DEPLOY_WIZ_BTTN_SERVER_VERBOSITY_BROWSE = "DEPLOY_WIZ_BTTN_SERVER_VERBOSITY_BROWSE";
    
    /**
     * The server options screen has eight keys: a NAME SENT and QUEM, an ADDITIONAL SENT and LBCM,
     * and a batch-file question with its browse button.
     */
    public static  final String DEPLOY_WIZ_WIZT_SERVER_OPTIONS = "DEPLOY_WIZ_WIZT_SERVER_OPTIONS";
    public static  final String DEPLOY_WIZ_WIZD_SERVER_OPTIONS = "DEPLOY_WIZ_WIZD_SERVER_OPTIONS";
    public static  final String DEPLOY_WIZ_SENT_SERVER_OPTIONS_NAME = "DEPLOY_WIZ_SENT_SERVER_OPTIONS_NAME";
    public static  final String DEPLOY_WIZ_QUEM_SERVER_OPTIONS_NAME = "DEPLOY_WIZ_QUEM_SERVER_OPTIONS_NAME";
    public static  final String DEPLOY_WIZ_SENT_SERVER_OPTIONS_ADDITIONAL = "DEPLOY_WIZ_SENT_SERVER_OPTIONS_ADDITIONAL";
    public static  final String DEPLOY_WIZ_LBCM_SERVER_OPTIONS_ADDITIONAL = "DEPLOY_WIZ_LBCM_SERVER_OPTIONS_ADDITIONAL";
    public static  final String DEPLOY_WIZ_QUEM_SERVER_OPTIONS_BATCH_FILE = "DEPLOY_WIZ_QUEM_SERVER_OPTIONS_BATCH_FILE";
    public static  final String DEPLOY_WIZ_BTTN_SERVER_OPTIONS_BROWSE = "DEPLOY_WIZ_BTTN_SERVER_OPTIONS_BROWSE";
    
    /**
     * REMOTE_SA verbosity follows the server verbosity layout with one level fewer: three RADB
     * keys, a NOTE, a CHKC file option and a browse button, nine keys in all.
     */
    public static  final String DEPLOY_WIZ_WIZT_REMOTE_SA_VERBOSITY = "DEPLOY_WIZ_WIZT_REMOTE_SA_VERBOSITY";
    public static  final String DEPLOY_WIZ_WIZD_REMOTE_SA_VERBOSITY = "DEPLOY_WIZ_WIZD_REMOTE_SA_VERBOSITY";
    public static  final String DEPLOY_WIZ_QUES_REMOTE_SA_VERBOSITY = "DEPLOY_WIZ_QUES_REMOTE_SA_VERBOSITY";
    public static  final String DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MINIMUM = "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MINIMUM";
    public static  final String DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MEDIUM = "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MEDIUM";
    public static  final String DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_DEBUG = "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_DEBUG";
    public static  final String DEPLOY_WIZ_NOTE_REMOTE_SA_VERBOSITY = "DEPLOY_WIZ_NOTE_REMOTE_SA_VERBOSITY";
    public static  final String DEPLOY_WIZ_CHKC_REMOTE_SA_VERBOSITY_FILE = "DEPLOY_WIZ_CHKC_REMOTE_SA_VERBOSITY_FILE";
    public static  final String DEPLOY_WIZ_BTTN_REMOTE_SA_VERBOSITY_BROWSE = "DEPLOY_WIZ_BTTN_REMOTE_SA_VERBOSITY_BROWSE";
    
    /**
     * REMOTE_SA options has seven keys: an EXTENDED SENT and LBCM, an SNTM command-line key, a
     * batch-file question and a browse button.
     */
    public static  final String DEPLOY_WIZ_WIZT_REMOTE_SA_OPTIONS = "DEPLOY_WIZ_WIZT_REMOTE_SA_OPTIONS";
    public static  final String DEPLOY_WIZ_WIZD_REMOTE_SA_OPTIONS = "DEPLOY_WIZ_WIZD_REMOTE_SA_OPTIONS";
    public static  final String DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED = "DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED";
    public static  final String DEPLOY_WIZ_LBCM_REMOTE_SA_OPTIONS_EXTENDED = "DEPLOY_WIZ_LBCM_REMOTE_SA_OPTIONS_EXTENDED";
    public static  final String DEPLOY_WIZ_SNTM_REMOTE_SA_OPTIONS_CMD_LINE = "DEPLOY_WIZ_SNTM_REMOTE_SA_OPTIONS_CMD_LINE";
    public static  final String DEPLOY_WIZ_QUEM_REMOTE_SA_OPTIONS_BATCH_FILE = "DEPLOY_WIZ_QUEM_REMOTE_SA_OPTIONS_BATCH_FILE";
    public static  final String DEPLOY_WIZ_BTTN_REMOTE_SA_OPTIONS_BROWSE = "DEPLOY_WIZ_BTTN_REMOTE_SA_OPTIONS_BROWSE";
    
    /**
     * REMOTE_UL options has six keys. Its command line uses a SENT and an LBLM key, where
     * REMOTE_SA uses a single SNTM key, so the two sets differ in shape as well as prefix.
     */
    public static  final String DEPLOY_WIZ_WIZT_REMOTE_UL_OPTIONS = "DEPLOY_WIZ_WIZT_REMOTE_UL_OPTIONS";
    public static  final String DEPLOY_WIZ_WIZD_REMOTE_UL_OPTIONS = "DEPLOY_WIZ_WIZD_REMOTE_UL_OPTIONS";
    public static  final String DEPLOY_WIZ_SENT_REMOTE_UL_OPTIONS_CMD_LINE = "DEPLOY_WIZ_SENT_REMOTE_UL_OPTIONS_CMD_LINE";
    public static  final String DEPLOY_WIZ_LBLM_REMOTE_UL_OPTIONS_CMD_LINE = "DEPLOY_WIZ_LBLM_REMOTE_UL_OPTIONS_CMD_LINE";
    public static  final String DEPLOY_WIZ_QUEM_REMOTE_UL_OPTIONS_BATCH_FILE = "DEPLOY_WIZ_QUEM_REMOTE_UL_OPTIONS_BATCH_FILE";
    public static  final String DEPLOY_WIZ_BTTN_REMOTE_UL_OPTIONS_BROWSE = "DEPLOY_WIZ_BTTN_REMOTE_UL_OPTIONS_BROWSE";
    
    /**
     * The SIS listener screen has fifteen keys. They cover a remote ID file (SENT, LBCM and
     * browse) and an action question with three RADB choices: RUN_SA, RUN_UL and POST. POST gets
     * two LBCM labels, for message and class, followed by a command-line label and a batch-file
     * question, browse button and NOTE.
     */
    public static  final String DEPLOY_WIZ_WIZT_SIS_LISTENER = "DEPLOY_WIZ_WIZT_SIS_LISTENER";
    public static  final String DEPLOY_WIZ_WIZD_SIS_LISTENER = "DEPLOY_WIZ_WIZD_SIS_LISTENER";
    public static  final String DEPLOY_WIZ_SENT_SIS_LISTENER_REMOTE_ID_FILE = "DEPLOY_WIZ_SENT_SIS_LISTENER_REMOTE_ID_FILE";
    public static  final String DEPLOY_WIZ_LBCM_SIS_LISTENER_REMOTE_ID_FILE = "DEPLOY_WIZ_LBCM_SIS_LISTENER_REMOTE_ID_FILE";
    public static  final String DEPLOY_WIZ_BTTN_SIS_LISTENER_REMOTE_ID_FILE_BROWSE = "DEPLOY_WIZ_BTTN_SIS_LISTENER_REMOTE_ID_FILE_BROWSE";
    public static  final String DEPLOY_WIZ_QUES_SIS_LISTENER_ACTION = "DEPLOY_WIZ_QUES_SIS_LISTENER_ACTION";
    public static  final String DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_SA = "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_SA";
    public static  final String DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_UL = "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_UL";
    public static  final String DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_POST = "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_POST";
    public static  final String DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_MSG = "DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_MSG";
    public static  final String DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_CLASS = "DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_CLASS";
    public static  final String DEPLOY_WIZ_LBCM_SIS_LISTENER_CMD_LINE = "DEPLOY_WIZ_LBCM_SIS_LISTENER_CMD_LINE";
    public static  final String DEPLOY_WIZ_QUEM_SIS_LISTENER_BATCH_FILE = "DEPLOY_WIZ_QUEM_SIS_LISTENER_BATCH_FILE";
    public static  final String DEPLOY_WIZ_BTTN_SIS_LISTENER_BATCH_FILE_BROWSE = "DEPLOY_WIZ_BTTN_SIS_LISTENER_BATCH_FILE_BROWSE";
    public static  final String DEPLOY_WIZ_NOTE_SIS_LISTENER_BATCH_FILE = "DEPLOY_WIZ_NOTE_SIS_LISTENER_BATCH_FILE";
    
    /**
     * The finish screen has WIZT, WIZD and SENT. The keys after it drop the WIZ_ segment and start
     * with just DEPLOY_.
     */
    public static  final String DEPLOY_WIZ_WIZT_FINISH = "DEPLOY_WIZ_WIZT_FINISH";
    public static  final String DEPLOY_WIZ_WIZD_FINISH = "DEPLOY_WIZ_WIZD_FINISH";
    public static  final String DEPLOY_WIZ_SENT_FINISH = "DEPLOY_WIZ_SENT_FINISH";
    
    /**
     * DEPLOY_QUES_GENERIC_DBMS is a separate key from SYNCMODEL_QUES_GENERIC_DBMS, so each can
     * carry its own text.
     */
    public static  final String DEPLOY_QUES_GENERIC_DBMS = "DEPLOY_QUES_GENERIC_DBMS";
    
    /**
     * There are six deploy error keys: INVALID_MAPPING, EMPTY_SCHEMA, incompatible consolidated
     * and remote schemas, NON_UL_COLUMN_TYPE and DEPLOY_FAILED. SYNCMODEL_ERRM_DEPLOYMENT_FAILED
     * and SYNCMODEL_ERRM_EMPTY_SCHEMA are separate keys on similar subjects.
     */
    public static  final String DEPLOY_ERRM_INVALID_MAPPING = "DEPLOY_ERRM_INVALID_MAPPING";
    public static  final String DEPLOY_ERRM_EMPTY_SCHEMA = "DEPLOY_ERRM_EMPTY_SCHEMA";
    public static final String DEPLOY_ERRM_INCOMPATIBLE_CONSOLIDATED_SCHEMA = "DEPLOY_ERRM_INCOMPATIBLE_CONSOLIDATED_SCHEMA";
    public static final String DEPLOY_ERRM_INCOMPATIBLE_REMOTE_SCHEMA = "DEPLOY_ERRM_INCOMPATIBLE_REMOTE_SCHEMA";
    /**
     * NON_UL_COLUMN_TYPE and SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE both name column types but are
     * distinct keys.
     */
    public static final String DEPLOY_ERRM_NON_UL_COLUMN_TYPE = "DEPLOY_ERRM_NON_UL_COLUMN_TYPE";
    public static  final String DEPLOY_ERRM_DEPLOY_FAILED = "DEPLOY_ERRM_DEPLOY_FAILED";
    
    /**
     * These last two WINT keys name loading each schema during deploy. They have the same endings
     * as SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA and
     * SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA but different values.
     */
    public static  final String DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA = "DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA";
    public static  final String DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA = "DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA";
}
