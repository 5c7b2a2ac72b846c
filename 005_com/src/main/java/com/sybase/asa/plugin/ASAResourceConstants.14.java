package com.sybase.asa.plugin;

/**
 * Resource key constants of the plugin.
 */
public interface ASAResourceConstants {

    /** Service wizard. */

    public static final String SERVICE_WIZ_RADB_MANUAL = "SERVICE_WIZ_RADB_MANUAL";
    /**
     * Each value is spelled exactly like its field name, and the string is the key used for
     * lookup. Renaming a field leaves lookups unchanged, but editing a string changes which
     * resource entry is read. Interface fields are implicitly public, static and final
     * compile-time constants, so their values are inlined into every class that uses them; a
     * changed value takes effect only after those classes are recompiled.
     */
    public static final String SERVICE_WIZ_SENT_MANUAL = "SERVICE_WIZ_SENT_MANUAL";
    /**
     * The RADB keys for manual and disabled come in matching pairs with SENT keys, so text for one
     * choice is kept in two entries that may need editing together.
     */
    public static final String SERVICE_WIZ_RADB_DISABLED = "SERVICE_WIZ_RADB_DISABLED";
    public static final String SERVICE_WIZ_SENT_DISABLED = "SERVICE_WIZ_SENT_DISABLED";

    public static final String SERVICE_WIZ_SENT_START_NOW = "SERVICE_WIZ_SENT_START_NOW";
    /**
     * The CHKB key and the SENT key for starting now are separate entries, so changing one leaves
     * the other as it was.
     */
    public static final String SERVICE_WIZ_CHKB_START_NOW = "SERVICE_WIZ_CHKB_START_NOW";

    public static final String SERVICE_WIZ_SENT_FINISH = "SERVICE_WIZ_SENT_FINISH";

    /** Table wizard. */

    public static final String TABLE_WIZ_WINT_TABLE = "TABLE_WIZ_WINT_TABLE";
    /**
     * The table wizard keeps a separate key for each of the TABLE and GBLTEMP variants, and the
     * welcome and intro keys below repeat that split. Code choosing text for one variant must pick
     * the matching suffix, and a new variant needs a key in each group.
     */
    public static final String TABLE_WIZ_WINT_GBLTEMP = "TABLE_WIZ_WINT_GBLTEMP";
    public static final String TABLE_WIZ_SENT_WELCOME_TABLE = "TABLE_WIZ_SENT_WELCOME_TABLE";
    public static final String TABLE_WIZ_SENT_WELCOME_GBLTEMP = "TABLE_WIZ_SENT_WELCOME_GBLTEMP";
    public static final String TABLE_WIZ_SENT_INTRO_TABLE = "TABLE_WIZ_SENT_INTRO_TABLE";
    public static final String TABLE_WIZ_SENT_INTRO_GBLTEMP = "TABLE_WIZ_SENT_INTRO_GBLTEMP";

    public static final String TABLE_WIZ_QUEM_NAME = "TABLE_WIZ_QUEM_NAME";
    public static final String TABLE_WIZ_QUEM_OWNER = "TABLE_WIZ_QUEM_OWNER";

    public static final String TABLE_WIZ_SENT_DBSPACE = "TABLE_WIZ_SENT_DBSPACE";
    public static final String TABLE_WIZ_QUEM_DBSPACE = "TABLE_WIZ_QUEM_DBSPACE";

    public static final String TABLE_WIZ_SENT_TEMPORARY_TABLE_TYPE = "TABLE_WIZ_SENT_TEMPORARY_TABLE_TYPE";
    public static final String TABLE_WIZ_QUEM_TEMPORARY_TABLE_TYPE = "TABLE_WIZ_QUEM_TEMPORARY_TABLE_TYPE";

    /**
     * These four keys are the full set of choices in this group; adding a choice means adding a
     * key here and an entry wherever the strings are stored.
     */
    public static final String TABLE_WIZ_RADB_TRANSACTIONAL = "TABLE_WIZ_RADB_TRANSACTIONAL";
    public static final String TABLE_WIZ_RADB_DELETE_ROWS = "TABLE_WIZ_RADB_DELETE_ROWS";
    public static final String TABLE_WIZ_RADB_PRESERVE_ROWS = "TABLE_WIZ_RADB_PRESERVE_ROWS";
    public static final String TABLE_WIZ_RADB_NOT_TRANSACTIONAL = "TABLE_WIZ_RADB_NOT_TRANSACTIONAL";

    public static final String TABLE_WIZ_SENT_PCTFREE = "TABLE_WIZ_SENT_PCTFREE";
    public static final String TABLE_WIZ_QUEM_PCTFREE = "TABLE_WIZ_QUEM_PCTFREE";

    public static final String TABLE_WIZ_RADB_PCTFREE_DEFAULT = "TABLE_WIZ_RADB_PCTFREE_DEFAULT";
    /**
     * This value is spelled with RABC, and lookups depend on that exact spelling rather than on
     * the RADB pattern of its neighbours.
     */
    public static final String TABLE_WIZ_RABC_PCTFREE_PERCENTAGE = "TABLE_WIZ_RABC_PCTFREE_PERCENTAGE";

    public static final String TABLE_WIZ_LABL_BYTES_PER_PAGE = "TABLE_WIZ_LABL_BYTES_PER_PAGE";

    public static final String TABLE_WIZ_SENT_PRIMARY_KEY = "TABLE_WIZ_SENT_PRIMARY_KEY";
    public static final String TABLE_WIZ_CHKB_PRIMARY_KEY = "TABLE_WIZ_CHKB_PRIMARY_KEY";
    public static final String TABLE_WIZ_SNCM_PKEY_NAME = "TABLE_WIZ_SNCM_PKEY_NAME";
    public static final String TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME = "TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME";
    /**
     * The naming-unsupported note is kept separate from the primary key constraint note, so each
     * can be shown or reworded on its own.
     */
    public static final String TABLE_WIZ_NOTE_NAMING_UNSUPPORTED = "TABLE_WIZ_NOTE_NAMING_UNSUPPORTED";

    public static final String TABLE_WIZ_SENT_CLUSTERED = "TABLE_WIZ_SENT_CLUSTERED";
    public static final String TABLE_WIZ_CHKB_CLUSTERED = "TABLE_WIZ_CHKB_CLUSTERED";
    /**
     * The table wizard has only a not-supported note for clustering, while the foreign key, unique
     * and index wizards also have a table-already-clustered note.
     */
    public static final String TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";

    public static final String TABLE_WIZ_SENT_MAX_HASH_SIZE = "TABLE_WIZ_SENT_MAX_HASH_SIZE";
    public static final String TABLE_WIZ_QUEM_MAX_HASH_SIZE = "TABLE_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String TABLE_WIZ_SNTM_COMMENT = "TABLE_WIZ_SNTM_COMMENT";

    public static final String TABLE_WIZ_SENT_FINISH = "TABLE_WIZ_SENT_FINISH";

    /** Proxy table wizard. */

    public static final String PROXY_WIZ_WINT = "PROXY_WIZ_WINT";
    public static final String PROXY_WIZ_SENT_WELCOME = "PROXY_WIZ_SENT_WELCOME";
    public static final String PROXY_WIZ_SENT_INTRO = "PROXY_WIZ_SENT_INTRO";
    
    public static final String PROXY_WIZ_QUEM_REMOTE_SERVER = "PROXY_WIZ_QUEM_REMOTE_SERVER";
    public static final String PROXY_WIZ_QUEM_REMOTE_DATABASE = "PROXY_WIZ_QUEM_REMOTE_DATABASE";
    public static final String PROXY_WIZ_QUEM_TABLE = "PROXY_WIZ_QUEM_TABLE";

    public static final String PROXY_WIZ_QUEM_NAME = "PROXY_WIZ_QUEM_NAME";
    public static final String PROXY_WIZ_QUEM_OWNER = "PROXY_WIZ_QUEM_OWNER";
    
    public static final String PROXY_WIZ_QUES_COLUMNS = "PROXY_WIZ_QUES_COLUMNS";
    public static final String PROXY_WIZ_RADB_ALL_COLUMNS = "PROXY_WIZ_RADB_ALL_COLUMNS";
    /**
     * RADB and RADC are the two column choices for this page, one key for all columns and one for
     * selected columns.
     */
    public static final String PROXY_WIZ_RADC_SELECTED_COLUMNS = "PROXY_WIZ_RADC_SELECTED_COLUMNS";
    /**
     * The select-all and clear-all keys repeat in the trigger wizard under separate names, so each
     * wizard's wording can change independently.
     */
    public static final String PROXY_WIZ_BTTN_SELECT_ALL = "PROXY_WIZ_BTTN_SELECT_ALL";
    public static final String PROXY_WIZ_BTTN_CLEAR_ALL = "PROXY_WIZ_BTTN_CLEAR_ALL";
    
    public static final String PROXY_WIZ_NOTE_PRIMARY_KEY = "PROXY_WIZ_NOTE_PRIMARY_KEY";

    public static final String PROXY_WIZ_SNTM_COMMENT = "PROXY_WIZ_SNTM_COMMENT";

    public static final String PROXY_WIZ_SENT_FINISH = "PROXY_WIZ_SENT_FINISH";

    /** Foreign key wizard. */

    public static final String FKEY_WIZ_WINT = "FKEY_WIZ_WINT";
    public static final String FKEY_WIZ_SENT_WELCOME = "FKEY_WIZ_SENT_WELCOME";
    public static final String FKEY_WIZ_SENT_INTRO = "FKEY_WIZ_SENT_INTRO";

    public static final String FKEY_WIZ_QUEM_TABLE = "FKEY_WIZ_QUEM_TABLE";
    public static final String FKEY_WIZ_QUEM_NAME = "FKEY_WIZ_QUEM_NAME";

    public static final String FKEY_WIZ_QUES_REFERENCES = "FKEY_WIZ_QUES_REFERENCES";
    public static final String FKEY_WIZ_RADB_PRIMARY_KEY = "FKEY_WIZ_RADB_PRIMARY_KEY";
    public static final String FKEY_WIZ_RADC_UNIQUE_CONSTRAINT = "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT";

    public static final String FKEY_WIZ_SENT_COLUMNS = "FKEY_WIZ_SENT_COLUMNS";
    public static final String FKEY_WIZ_CMBO_ADD_COLUMN = "FKEY_WIZ_CMBO_ADD_COLUMN";

    public static final String FKEY_WIZ_QUES_ALLOWS_NULL = "FKEY_WIZ_QUES_ALLOWS_NULL";
    public static final String FKEY_WIZ_CHKB_ALLOWS_NULL = "FKEY_WIZ_CHKB_ALLOWS_NULL";
    /**
     * The must-be-true and must-be-false notes are alternatives, and each one holds its own text.
     */
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";

    public static final String FKEY_WIZ_SENT_CHECK_ON_COMMIT = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_CHKB_CHECK_ON_COMMIT = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";

    public static final String FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY = "FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY";

    public static final String FKEY_WIZ_TPNL_UPDATE_ACTION = "FKEY_WIZ_TPNL_UPDATE_ACTION";
    public static final String FKEY_WIZ_TPNL_DELETE_ACTION = "FKEY_WIZ_TPNL_DELETE_ACTION";
    /**
     * Update and delete keys run in parallel pairs for not permitted, cascade, set null and set
     * default. A new action needs both an update key and a delete key to keep the two panels
     * alike.
     */
    public static final String FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED = "FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED";
    public static final String FKEY_WIZ_RADB_DELETE_NOT_PERMITTED = "FKEY_WIZ_RADB_DELETE_NOT_PERMITTED";
    public static final String FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES = "FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES";
    public static final String FKEY_WIZ_RADB_DELETE_CASCADE_VALUES = "FKEY_WIZ_RADB_DELETE_CASCADE_VALUES";
    public static final String FKEY_WIZ_RADB_UPDATE_SET_NULL = "FKEY_WIZ_RADB_UPDATE_SET_NULL";
    public static final String FKEY_WIZ_RADB_DELETE_SET_NULL = "FKEY_WIZ_RADB_DELETE_SET_NULL";
    public static final String FKEY_WIZ_RADB_UPDATE_SET_DEFAULT = "FKEY_WIZ_RADB_UPDATE_SET_DEFAULT";
    public static final String FKEY_WIZ_RADB_DELETE_SET_DEFAULT = "FKEY_WIZ_RADB_DELETE_SET_DEFAULT";

    public static final String FKEY_WIZ_SENT_CLUSTERED = "FKEY_WIZ_SENT_CLUSTERED";
    public static final String FKEY_WIZ_CHKB_CLUSTERED = "FKEY_WIZ_CHKB_CLUSTERED";
    public static final String FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    /**
     * Each key is taken only from its own wizard's set, even where the same wording appears in the
     * unique and index wizards.
     */
    public static final String FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String FKEY_WIZ_SENT_MAX_HASH_SIZE = "FKEY_WIZ_SENT_MAX_HASH_SIZE";
    public static final String FKEY_WIZ_QUEM_MAX_HASH_SIZE = "FKEY_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String FKEY_WIZ_SNTM_COMMENT = "FKEY_WIZ_SNTM_COMMENT";

    public static final String FKEY_WIZ_SENT_FINISH = "FKEY_WIZ_SENT_FINISH";

    /** Unique constraint wizard. */

    public static final String UNIQUE_WIZ_WINT = "UNIQUE_WIZ_WINT";
    public static final String UNIQUE_WIZ_SENT_WELCOME = "UNIQUE_WIZ_SENT_WELCOME";
    public static final String UNIQUE_WIZ_SENT_INTRO = "UNIQUE_WIZ_SENT_INTRO";
    /**
     * The name key here uses the SNCM pattern, unlike the QUEM name keys of the other wizards, so
     * the two must not be swapped.
     */
    public static final String UNIQUE_WIZ_SNCM_NAME = "UNIQUE_WIZ_SNCM_NAME";
    public static final String UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED = "UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED";

    public static final String UNIQUE_WIZ_QUEM_COLUMNS = "UNIQUE_WIZ_QUEM_COLUMNS";

    public static final String UNIQUE_WIZ_SENT_CLUSTERED = "UNIQUE_WIZ_SENT_CLUSTERED";
    public static final String UNIQUE_WIZ_CHKB_CLUSTERED = "UNIQUE_WIZ_CHKB_CLUSTERED";
    public static final String UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String UNIQUE_WIZ_SENT_MAX_HASH_SIZE = "UNIQUE_WIZ_SENT_MAX_HASH_SIZE";
    public static final String UNIQUE_WIZ_QUEM_MAX_HASH_SIZE = "UNIQUE_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String UNIQUE_WIZ_SENT_FINISH = "UNIQUE_WIZ_SENT_FINISH";

    /** Check constraint wizard. */

    public static final String CHECK_WIZ_WINT_TABLE = "CHECK_WIZ_WINT_TABLE";
    /**
     * The check constraint wizard keeps separate titles for the table and column variants,
     * matching the separate name and column keys below.
     */
    public static final String CHECK_WIZ_WINT_COLUMN = "CHECK_WIZ_WINT_COLUMN";

    public static final String CHECK_WIZ_SENT_WELCOME = "CHECK_WIZ_SENT_WELCOME";
    public static final String CHECK_WIZ_SENT_INTRO = "CHECK_WIZ_SENT_INTRO";

    public static final String CHECK_WIZ_QUEM_NAME = "CHECK_WIZ_QUEM_NAME";
    public static final String CHECK_WIZ_QUEM_COLUMN = "CHECK_WIZ_QUEM_COLUMN";

    public static final String CHECK_WIZ_SNTM_DEFINITION = "CHECK_WIZ_SNTM_DEFINITION";

    public static final String CHECK_WIZ_SENT_FINISH = "CHECK_WIZ_SENT_FINISH";

    /** View wizard. */

    public static final String VIEW_WIZ_WINT = "VIEW_WIZ_WINT";
    public static final String VIEW_WIZ_SENT_WELCOME = "VIEW_WIZ_SENT_WELCOME";
    public static final String VIEW_WIZ_SENT_INTRO = "VIEW_WIZ_SENT_INTRO";

    public static final String VIEW_WIZ_QUEM_NAME = "VIEW_WIZ_QUEM_NAME";
    public static final String VIEW_WIZ_QUEM_OWNER = "VIEW_WIZ_QUEM_OWNER";

    public static final String VIEW_WIZ_QUES_METHOD = "VIEW_WIZ_QUES_METHOD";
    public static final String VIEW_WIZ_RADB_WIZARD = "VIEW_WIZ_RADB_WIZARD";
    public static final String VIEW_WIZ_RADB_TEMPLATE = "VIEW_WIZ_RADB_TEMPLATE";

    public static final String VIEW_WIZ_SNTM_SELECT_STATEMENT = "VIEW_WIZ_SNTM_SELECT_STATEMENT";
    public static final String VIEW_WIZ_BTTN_QUERY_EDITOR = "VIEW_WIZ_BTTN_QUERY_EDITOR";

    public static final String VIEW_WIZ_SNTM_COMMENT = "VIEW_WIZ_SNTM_COMMENT";

    public static final String VIEW_WIZ_SENT_FINISH = "VIEW_WIZ_SENT_FINISH";

    /** Index wizard. */

    public static final String INDEX_WIZ_WINT = "INDEX_WIZ_WINT";
    public static final String INDEX_WIZ_SENT_WELCOME = "INDEX_WIZ_SENT_WELCOME";
    public static final String INDEX_WIZ_SENT_INTRO = "INDEX_WIZ_SENT_INTRO";

    public static final String INDEX_WIZ_QUEM_NAME = "INDEX_WIZ_QUEM_NAME";
    public static final String INDEX_WIZ_QUEM_TABLE = "INDEX_WIZ_QUEM_TABLE";
    public static final String INDEX_WIZ_QUES_COLUMNS = "INDEX_WIZ_QUES_COLUMNS";
    public static final String INDEX_WIZ_SNCM_AVAILABLE_COLUMNS = "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String INDEX_WIZ_BTTN_DETAILS = "INDEX_WIZ_BTTN_DETAILS";
    public static final String INDEX_WIZ_BTTN_ADD_ASC_ARROWS = "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String INDEX_WIZ_BTTN_ADD_DESC_ARROWS = "INDEX_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String INDEX_WIZ_BTTN_REMOVE_ARROWS = "INDEX_WIZ_BTTN_REMOVE_ARROWS";
    public static final String INDEX_WIZ_TTIP_MOVE_UP = "INDEX_WIZ_TTIP_MOVE_UP";
    public static final String INDEX_WIZ_TTIP_MOVE_DOWN = "INDEX_WIZ_TTIP_MOVE_DOWN";
    public static final String INDEX_WIZ_SNCM_SELECTED_COLUMNS = "INDEX_WIZ_SNCM_SELECTED_COLUMNS";

    public static final String INDEX_WIZ_SENT_UNIQUE = "INDEX_WIZ_SENT_UNIQUE";
    public static final String INDEX_WIZ_CHKB_UNIQUE = "INDEX_WIZ_CHKB_UNIQUE";

    public static final String INDEX_WIZ_SENT_DBSPACE = "INDEX_WIZ_SENT_DBSPACE";
    public static final String INDEX_WIZ_QUEM_DBSPACE = "INDEX_WIZ_QUEM_DBSPACE";

    public static final String INDEX_WIZ_SENT_CLUSTERED = "INDEX_WIZ_SENT_CLUSTERED";
    public static final String INDEX_WIZ_CHKB_CLUSTERED = "INDEX_WIZ_CHKB_CLUSTERED";
    public static final String INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String INDEX_WIZ_SENT_MAX_HASH_SIZE = "INDEX_WIZ_SENT_MAX_HASH_SIZE";
    public static final String INDEX_WIZ_QUEM_MAX_HASH_SIZE = "INDEX_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String INDEX_WIZ_SNTM_COMMENT = "INDEX_WIZ_SNTM_COMMENT";

    public static final String INDEX_WIZ_SENT_FINISH = "INDEX_WIZ_SENT_FINISH";

    /** Trigger wizard. */

    public static final String TRIGGER_WIZ_WINT = "TRIGGER_WIZ_WINT";
    public static final String TRIGGER_WIZ_SENT_WELCOME = "TRIGGER_WIZ_SENT_WELCOME";
    public static final String TRIGGER_WIZ_SENT_INTRO = "TRIGGER_WIZ_SENT_INTRO";

    public static final String TRIGGER_WIZ_QUEM_NAME = "TRIGGER_WIZ_QUEM_NAME";
    public static final String TRIGGER_WIZ_QUEM_TABLE = "TRIGGER_WIZ_QUEM_TABLE";
    
    public static final String TRIGGER_WIZ_QUES_EVENTS = "TRIGGER_WIZ_QUES_EVENTS";
    public static final String TRIGGER_WIZ_CHKB_INSERT = "TRIGGER_WIZ_CHKB_INSERT";
    public static final String TRIGGER_WIZ_CHKB_DELETE = "TRIGGER_WIZ_CHKB_DELETE";
    public static final String TRIGGER_WIZ_CHKB_UPDATE = "TRIGGER_WIZ_CHKB_UPDATE";
    public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS = "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS";
    public static final String TRIGGER_WIZ_BTTN_SELECT_ALL = "TRIGGER_WIZ_BTTN_SELECT_ALL";
    public static final String TRIGGER_WIZ_BTTN_CLEAR_ALL = "TRIGGER_WIZ_BTTN_CLEAR_ALL";
    
    public static final String TRIGGER_WIZ_QUES_LEVEL = "TRIGGER_WIZ_QUES_LEVEL";
    public static final String TRIGGER_WIZ_RADB_ROW_LEVEL = "TRIGGER_WIZ_RADB_ROW_LEVEL";
    /**
     * Row level and statement level each have both a RADB key and a SENT key, so the option label
     * and its sentence can be worded apart.
     */
    public static final String TRIGGER_WIZ_SENT_ROW_LEVEL = "TRIGGER_WIZ_SENT_ROW_LEVEL";
    public static final String TRIGGER_WIZ_RADB_STATEMENT_LEVEL = "TRIGGER_WIZ_RADB_STATEMENT_LEVEL";
    public static final String TRIGGER_WIZ_SENT_STATEMENT_LEVEL = "TRIGGER_WIZ_SENT_STATEMENT_LEVEL";
    
    public static final String TRIGGER_WIZ_QUES_TIMING = "TRIGGER_WIZ_QUES_TIMING";
    public static final String TRIGGER_WIZ_RADB_BEFORE_EVENT = "TRIGGER_WIZ_RADB_BEFORE_EVENT";
    public static final String TRIGGER_WIZ_RADB_AFTER_EVENT = "TRIGGER_WIZ_RADB_AFTER_EVENT";
    /**
     * This timing option has a key of its own beside before and after, so the three timing keys
     * form the set for this question.
     */
    public static final String TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT = "TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT";
    
    public static final String TRIGGER_WIZ_SENT_ORDER = "TRIGGER_WIZ_SENT_ORDER";
    /**
     * The order page uses a SENT key and a QUEM key, the same pairing used for dbspace, percent
     * free and maximum hash size elsewhere.
     */
    public static final String TRIGGER_WIZ_QUEM_ORDER = "TRIGGER_WIZ_QUEM_ORDER";
}
