package com.sybase.asa.plugin.lang;

/**
 * Resource key constants, including wizard-related keys for names, columns,
 * clustering, comments, encryption, and index and view settings.
 */
public interface ASAResourceConstants {
    
    /**
     * Each value is exactly its own field name, so the string carries the key itself. Renaming a
     * field while keeping its value leaves the key unchanged, but editing a value gives the
     * constant a different key.
     */
    public static final String    PKEY_WIZ_SNCM_NAME                            = "PKEY_WIZ_SNCM_NAME";
    public static final String    PKEY_WIZ_NOTE_NAMING_UNSUPPORTED              = "PKEY_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String    PKEY_WIZ_WIZT_COLUMNS                         = "PKEY_WIZ_WIZT_COLUMNS";
    public static final String    PKEY_WIZ_WIZD_COLUMNS                         = "PKEY_WIZ_WIZD_COLUMNS";
    public static final String    PKEY_WIZ_QUES_COLUMNS                         = "PKEY_WIZ_QUES_COLUMNS";
    public static final String    PKEY_WIZ_SNCM_AVAILABLE_COLUMNS               = "PKEY_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    PKEY_WIZ_BTTN_DETAILS                         = "PKEY_WIZ_BTTN_DETAILS";
    public static final String    PKEY_WIZ_BTTN_ADD_ASC_ARROWS                  = "PKEY_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    PKEY_WIZ_BTTN_ADD_DESC_ARROWS                 = "PKEY_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    PKEY_WIZ_BTTN_REMOVE_ARROWS                   = "PKEY_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    PKEY_WIZ_TTIP_MOVE_UP                         = "PKEY_WIZ_TTIP_MOVE_UP";
    public static final String    PKEY_WIZ_TTIP_MOVE_DOWN                       = "PKEY_WIZ_TTIP_MOVE_DOWN";
    public static final String    PKEY_WIZ_SNCM_SELECTED_COLUMNS                = "PKEY_WIZ_SNCM_SELECTED_COLUMNS";
    /**
     * The PKEY and UNIQUE groups share this exact suffix, but the INDEX group's counterpart ends
     * in _IN_INDEX. Swapping the prefix alone will not produce the INDEX key.
     */
    public static final String    PKEY_WIZ_WARN_APPROX_DATATYPE                 = "PKEY_WIZ_WARN_APPROX_DATATYPE";
    public static final String    PKEY_WIZ_WIZT_CLUSTERED                       = "PKEY_WIZ_WIZT_CLUSTERED";
    public static final String    PKEY_WIZ_WIZD_CLUSTERED                       = "PKEY_WIZ_WIZD_CLUSTERED";
    public static final String    PKEY_WIZ_SENT_CLUSTERED                       = "PKEY_WIZ_SENT_CLUSTERED";
    public static final String    PKEY_WIZ_CHKB_CLUSTERED                       = "PKEY_WIZ_CHKB_CLUSTERED";
    /**
     * The same two clustering notes appear with the PKEY, FKEY and UNIQUE prefixes. Each prefix
     * needs its own pair because a key is matched by its full string.
     */
    public static final String    PKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED        = "PKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    PKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED         = "PKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    PKEY_WIZ_WIZT_COMMENT                         = "PKEY_WIZ_WIZT_COMMENT";
    public static final String    PKEY_WIZ_WIZD_COMMENT                         = "PKEY_WIZ_WIZD_COMMENT";
    public static final String    PKEY_WIZ_SNTM_COMMENT                         = "PKEY_WIZ_SNTM_COMMENT";
    public static final String    PKEY_WIZ_SENT_FINISH                          = "PKEY_WIZ_SENT_FINISH";
    /**
     * The FKEY group is the largest. It has its own intro, table and name keys and does not reuse
     * the column-picker suffixes of the PKEY and UNIQUE groups.
     */
    public static final String    FKEY_WIZ_WINT                                 = "FKEY_WIZ_WINT";
    public static final String    FKEY_WIZ_WIZT_TABLE                           = "FKEY_WIZ_WIZT_TABLE";
    public static final String    FKEY_WIZ_WIZD_TABLE                           = "FKEY_WIZ_WIZD_TABLE";
    public static final String    FKEY_WIZ_SENT_INTRO                           = "FKEY_WIZ_SENT_INTRO";
    public static final String    FKEY_WIZ_QUEM_TABLE                           = "FKEY_WIZ_QUEM_TABLE";
    public static final String    FKEY_WIZ_QUEM_NAME                            = "FKEY_WIZ_QUEM_NAME";
    public static final String    FKEY_WIZ_WIZT_REFERENCES                      = "FKEY_WIZ_WIZT_REFERENCES";
    public static final String    FKEY_WIZ_WIZD_REFERENCES                      = "FKEY_WIZ_WIZD_REFERENCES";
    public static final String    FKEY_WIZ_QUES_REFERENCES                      = "FKEY_WIZ_QUES_REFERENCES";
    /**
     * These two keys belong together as a choice between PRIMARY_KEY and UNIQUE_CONSTRAINT.
     */
    public static final String    FKEY_WIZ_RADB_PRIMARY_KEY                     = "FKEY_WIZ_RADB_PRIMARY_KEY";
    public static final String    FKEY_WIZ_RADC_UNIQUE_CONSTRAINT               = "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT";
    public static final String    FKEY_WIZ_SENT_COLUMNS                         = "FKEY_WIZ_SENT_COLUMNS";
    public static final String    FKEY_WIZ_CMBO_ADD_COLUMN                      = "FKEY_WIZ_CMBO_ADD_COLUMN";
    public static final String    FKEY_WIZ_WIZT_UNIQUE                          = "FKEY_WIZ_WIZT_UNIQUE";
    public static final String    FKEY_WIZ_WIZD_UNIQUE                          = "FKEY_WIZ_WIZD_UNIQUE";
    public static final String    FKEY_WIZ_QUES_UNIQUE                          = "FKEY_WIZ_QUES_UNIQUE";
    public static final String    FKEY_WIZ_CHKB_UNIQUE                          = "FKEY_WIZ_CHKB_UNIQUE";
    public static final String    FKEY_WIZ_SENT_ALLOWS_NULL                     = "FKEY_WIZ_SENT_ALLOWS_NULL";
    public static final String    FKEY_WIZ_QUES_ALLOWS_NULL                     = "FKEY_WIZ_QUES_ALLOWS_NULL";
    public static final String    FKEY_WIZ_CHKB_ALLOWS_NULL                     = "FKEY_WIZ_CHKB_ALLOWS_NULL";
    /**
     * These two notes form a pair, MUST_BE_TRUE and MUST_BE_FALSE. A change to one side's wording
     * key usually calls for the same change to the other.
     */
    public static final String    FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE        = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String    FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE       = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";
    public static final String    FKEY_WIZ_SENT_MATCH_TYPE                      = "FKEY_WIZ_SENT_MATCH_TYPE";
    /**
     * SIMPLE and FULL each have a RADB key and a SENT key. The four appear as two pairs, one per
     * match type.
     */
    public static final String    FKEY_WIZ_RADB_SIMPLE                          = "FKEY_WIZ_RADB_SIMPLE";
    public static final String    FKEY_WIZ_SENT_SIMPLE                          = "FKEY_WIZ_SENT_SIMPLE";
    public static final String    FKEY_WIZ_RADB_FULL                            = "FKEY_WIZ_RADB_FULL";
    public static final String    FKEY_WIZ_SENT_FULL                            = "FKEY_WIZ_SENT_FULL";
    public static final String    FKEY_WIZ_WIZT_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_WIZT_REFERENTIAL_INTEGRITY";
    public static final String    FKEY_WIZ_WIZD_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_WIZD_REFERENTIAL_INTEGRITY";
    public static final String    FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY";
    /**
     * The update actions and the delete actions list the same four options in the same order:
     * NOT_PERMITTED, CASCADE_VALUES, SET_NULL, SET_DEFAULT. Keep the two sets mirrored when adding
     * or renaming an option.
     */
    public static final String    FKEY_WIZ_TPNL_UPDATE_ACTION                   = "FKEY_WIZ_TPNL_UPDATE_ACTION";
    public static final String    FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED            = "FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED";
    public static final String    FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES           = "FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES";
    public static final String    FKEY_WIZ_RADB_UPDATE_SET_NULL                 = "FKEY_WIZ_RADB_UPDATE_SET_NULL";
    public static final String    FKEY_WIZ_RADB_UPDATE_SET_DEFAULT              = "FKEY_WIZ_RADB_UPDATE_SET_DEFAULT";
    /**
     * This mirrors FKEY_WIZ_TPNL_UPDATE_ACTION and its four options above, with DELETE in place of
     * UPDATE.
     */
    public static final String    FKEY_WIZ_TPNL_DELETE_ACTION                   = "FKEY_WIZ_TPNL_DELETE_ACTION";
    public static final String    FKEY_WIZ_RADB_DELETE_NOT_PERMITTED            = "FKEY_WIZ_RADB_DELETE_NOT_PERMITTED";
    public static final String    FKEY_WIZ_RADB_DELETE_CASCADE_VALUES           = "FKEY_WIZ_RADB_DELETE_CASCADE_VALUES";
    public static final String    FKEY_WIZ_RADB_DELETE_SET_NULL                 = "FKEY_WIZ_RADB_DELETE_SET_NULL";
    public static final String    FKEY_WIZ_RADB_DELETE_SET_DEFAULT              = "FKEY_WIZ_RADB_DELETE_SET_DEFAULT";
    public static final String    FKEY_WIZ_SENT_CHECK_ON_COMMIT                 = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String    FKEY_WIZ_CHKB_CHECK_ON_COMMIT                 = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";
    public static final String    FKEY_WIZ_WIZT_CLUSTERED                       = "FKEY_WIZ_WIZT_CLUSTERED";
    public static final String    FKEY_WIZ_WIZD_CLUSTERED                       = "FKEY_WIZ_WIZD_CLUSTERED";
    public static final String    FKEY_WIZ_SENT_CLUSTERED                       = "FKEY_WIZ_SENT_CLUSTERED";
    public static final String    FKEY_WIZ_CHKB_CLUSTERED                       = "FKEY_WIZ_CHKB_CLUSTERED";
    public static final String    FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED        = "FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED         = "FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    FKEY_WIZ_WIZT_COMMENT                         = "FKEY_WIZ_WIZT_COMMENT";
    public static final String    FKEY_WIZ_WIZD_COMMENT                         = "FKEY_WIZ_WIZD_COMMENT";
    public static final String    FKEY_WIZ_SNTM_COMMENT                         = "FKEY_WIZ_SNTM_COMMENT";
    public static final String    FKEY_WIZ_SENT_FINISH                          = "FKEY_WIZ_SENT_FINISH";
    /**
     * The UNIQUE group has its own WINT, name and intro keys ahead of the run that mirrors the
     * PKEY suffixes.
     */
    public static final String    UNIQUE_WIZ_WINT                               = "UNIQUE_WIZ_WINT";
    public static final String    UNIQUE_WIZ_WIZT_NAME                          = "UNIQUE_WIZ_WIZT_NAME";
    public static final String    UNIQUE_WIZ_WIZD_NAME                          = "UNIQUE_WIZ_WIZD_NAME";
    public static final String    UNIQUE_WIZ_SENT_INTRO                         = "UNIQUE_WIZ_SENT_INTRO";
    public static final String    UNIQUE_WIZ_SNCM_NAME                          = "UNIQUE_WIZ_SNCM_NAME";
    public static final String    UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED            = "UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String    UNIQUE_WIZ_WIZT_COLUMNS                       = "UNIQUE_WIZ_WIZT_COLUMNS";
    public static final String    UNIQUE_WIZ_WIZD_COLUMNS                       = "UNIQUE_WIZ_WIZD_COLUMNS";
    public static final String    UNIQUE_WIZ_QUES_COLUMNS                       = "UNIQUE_WIZ_QUES_COLUMNS";
    public static final String    UNIQUE_WIZ_SNCM_AVAILABLE_COLUMNS             = "UNIQUE_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    UNIQUE_WIZ_BTTN_DETAILS                       = "UNIQUE_WIZ_BTTN_DETAILS";
    public static final String    UNIQUE_WIZ_BTTN_ADD_ASC_ARROWS                = "UNIQUE_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    UNIQUE_WIZ_BTTN_ADD_DESC_ARROWS               = "UNIQUE_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    UNIQUE_WIZ_BTTN_REMOVE_ARROWS                 = "UNIQUE_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    UNIQUE_WIZ_TTIP_MOVE_UP                       = "UNIQUE_WIZ_TTIP_MOVE_UP";
    public static final String    UNIQUE_WIZ_TTIP_MOVE_DOWN                     = "UNIQUE_WIZ_TTIP_MOVE_DOWN";
    public static final String    UNIQUE_WIZ_SNCM_SELECTED_COLUMNS              = "UNIQUE_WIZ_SNCM_SELECTED_COLUMNS";
    public static final String    UNIQUE_WIZ_WARN_APPROX_DATATYPE               = "UNIQUE_WIZ_WARN_APPROX_DATATYPE";
    public static final String    UNIQUE_WIZ_WIZT_CLUSTERED                     = "UNIQUE_WIZ_WIZT_CLUSTERED";
    public static final String    UNIQUE_WIZ_WIZD_CLUSTERED                     = "UNIQUE_WIZ_WIZD_CLUSTERED";
    public static final String    UNIQUE_WIZ_SENT_CLUSTERED                     = "UNIQUE_WIZ_SENT_CLUSTERED";
    public static final String    UNIQUE_WIZ_CHKB_CLUSTERED                     = "UNIQUE_WIZ_CHKB_CLUSTERED";
    public static final String    UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED      = "UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED       = "UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    UNIQUE_WIZ_WIZT_COMMENT                       = "UNIQUE_WIZ_WIZT_COMMENT";
    public static final String    UNIQUE_WIZ_WIZD_COMMENT                       = "UNIQUE_WIZ_WIZD_COMMENT";
    public static final String    UNIQUE_WIZ_SNTM_COMMENT                       = "UNIQUE_WIZ_SNTM_COMMENT";
    public static final String    UNIQUE_WIZ_SENT_FINISH                        = "UNIQUE_WIZ_SENT_FINISH";
    /**
     * The CHECK group has two WINT keys, TABLE and COLUMN, instead of the single WINT key used by
     * FKEY, UNIQUE and INDEX. It also uses a DEFINITION triplet (WIZT, WIZD, SNTM) where the other
     * groups have a COMMENT triplet.
     */
    public static final String    CHECK_WIZ_WINT_TABLE                          = "CHECK_WIZ_WINT_TABLE";
    public static final String    CHECK_WIZ_WINT_COLUMN                         = "CHECK_WIZ_WINT_COLUMN";
    public static final String    CHECK_WIZ_WIZT_NAME                           = "CHECK_WIZ_WIZT_NAME";
    public static final String    CHECK_WIZ_WIZD_NAME                           = "CHECK_WIZ_WIZD_NAME";
    public static final String    CHECK_WIZ_SENT_INTRO                          = "CHECK_WIZ_SENT_INTRO";
    public static final String    CHECK_WIZ_QUEM_NAME                           = "CHECK_WIZ_QUEM_NAME";
    public static final String    CHECK_WIZ_QUEM_COLUMN                         = "CHECK_WIZ_QUEM_COLUMN";
    public static final String    CHECK_WIZ_WIZT_DEFINITION                     = "CHECK_WIZ_WIZT_DEFINITION";
    public static final String    CHECK_WIZ_WIZD_DEFINITION                     = "CHECK_WIZ_WIZD_DEFINITION";
    public static final String    CHECK_WIZ_SNTM_DEFINITION                     = "CHECK_WIZ_SNTM_DEFINITION";
    public static final String    CHECK_WIZ_SENT_FINISH                         = "CHECK_WIZ_SENT_FINISH";
    /**
     * The VIEW group likewise has two WINT keys, VIEW and MATVIEW, rather than one.
     */
    public static final String    VIEW_WIZ_WINT_VIEW                            = "VIEW_WIZ_WINT_VIEW";
    public static final String    VIEW_WIZ_WINT_MATVIEW                         = "VIEW_WIZ_WINT_MATVIEW";
    public static final String    VIEW_WIZ_WIZT_NAME                            = "VIEW_WIZ_WIZT_NAME";
    public static final String    VIEW_WIZ_WIZD_NAME                            = "VIEW_WIZ_WIZD_NAME";
    public static final String    VIEW_WIZ_SENT_INTRO                           = "VIEW_WIZ_SENT_INTRO";
    public static final String    VIEW_WIZ_QUEM_NAME                            = "VIEW_WIZ_QUEM_NAME";
    public static final String    VIEW_WIZ_QUEM_OWNER                           = "VIEW_WIZ_QUEM_OWNER";
    public static final String    VIEW_WIZ_QUES_METHOD                          = "VIEW_WIZ_QUES_METHOD";
    public static final String    VIEW_WIZ_RADB_WIZARD                          = "VIEW_WIZ_RADB_WIZARD";
    public static final String    VIEW_WIZ_RADB_TEMPLATE                        = "VIEW_WIZ_RADB_TEMPLATE";
    public static final String    VIEW_WIZ_WIZT_SELECT_STATEMENT                = "VIEW_WIZ_WIZT_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_WIZD_SELECT_STATEMENT                = "VIEW_WIZ_WIZD_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_SNTM_SELECT_STATEMENT                = "VIEW_WIZ_SNTM_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_BTTN_QUERY_EDITOR                    = "VIEW_WIZ_BTTN_QUERY_EDITOR";
    public static final String    VIEW_WIZ_WIZT_DBSPACE                         = "VIEW_WIZ_WIZT_DBSPACE";
    public static final String    VIEW_WIZ_WIZD_DBSPACE                         = "VIEW_WIZ_WIZD_DBSPACE";
    public static final String    VIEW_WIZ_QUEM_DBSPACE                         = "VIEW_WIZ_QUEM_DBSPACE";
    public static final String    VIEW_WIZ_QUES_ENCRYPT                         = "VIEW_WIZ_QUES_ENCRYPT";
    public static final String    VIEW_WIZ_CHKB_ENCRYPT                         = "VIEW_WIZ_CHKB_ENCRYPT";
    /**
     * The encryption notes come in two pairs: legacy encryption OFF and ON, and encryption scope
     * NONE and DATABASE.
     */
    public static final String    VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_OFF           = "VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_OFF";
    public static final String    VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_ON            = "VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_ON";
    public static final String    VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_NONE           = "VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_NONE";
    public static final String    VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE       = "VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE";
    public static final String    VIEW_WIZ_WIZT_PERCENT_FREE                    = "VIEW_WIZ_WIZT_PERCENT_FREE";
    public static final String    VIEW_WIZ_WIZD_PERCENT_FREE                    = "VIEW_WIZ_WIZD_PERCENT_FREE";
    public static final String    VIEW_WIZ_SENT_PCTFREE                         = "VIEW_WIZ_SENT_PCTFREE";
    public static final String    VIEW_WIZ_QUEM_PCTFREE                         = "VIEW_WIZ_QUEM_PCTFREE";
    public static final String    VIEW_WIZ_RADB_PCTFREE_DEFAULT                 = "VIEW_WIZ_RADB_PCTFREE_DEFAULT";
    /**
     * The infix here is RABC, unlike the RADB in the key above. Since the value matches the field
     * name, references and key lookups must use this spelling exactly.
     */
    public static final String    VIEW_WIZ_RABC_PCTFREE_PERCENTAGE              = "VIEW_WIZ_RABC_PCTFREE_PERCENTAGE";
    public static final String    VIEW_WIZ_LABL_BYTES_PER_PAGE                  = "VIEW_WIZ_LABL_BYTES_PER_PAGE";
    public static final String    VIEW_WIZ_WIZT_ENABLE                          = "VIEW_WIZ_WIZT_ENABLE";
    public static final String    VIEW_WIZ_WIZD_ENABLE                          = "VIEW_WIZ_WIZD_ENABLE";
    public static final String    VIEW_WIZ_QUES_ENABLE                          = "VIEW_WIZ_QUES_ENABLE";
    public static final String    VIEW_WIZ_CHKB_ENABLE                          = "VIEW_WIZ_CHKB_ENABLE";
    public static final String    VIEW_WIZ_QUES_ENABLE_USE_IN_OPTIMIZATION      = "VIEW_WIZ_QUES_ENABLE_USE_IN_OPTIMIZATION";
    public static final String    VIEW_WIZ_CHKB_ENABLE_USE_IN_OPTIMIZATION      = "VIEW_WIZ_CHKB_ENABLE_USE_IN_OPTIMIZATION";
    public static final String    VIEW_WIZ_WIZT_COMMENT                         = "VIEW_WIZ_WIZT_COMMENT";
    public static final String    VIEW_WIZ_WIZD_COMMENT                         = "VIEW_WIZ_WIZD_COMMENT";
    public static final String    VIEW_WIZ_SNTM_COMMENT                         = "VIEW_WIZ_SNTM_COMMENT";
    public static final String    VIEW_WIZ_SENT_FINISH                          = "VIEW_WIZ_SENT_FINISH";
    /**
     * The INDEX group reuses the column-picker suffixes of the PKEY and UNIQUE groups, from
     * SNCM_AVAILABLE_COLUMNS through SNCM_SELECTED_COLUMNS, in the same order.
     */
    public static final String    INDEX_WIZ_WINT                                = "INDEX_WIZ_WINT";
    public static final String    INDEX_WIZ_WIZT_NAME                           = "INDEX_WIZ_WIZT_NAME";
    public static final String    INDEX_WIZ_WIZD_NAME                           = "INDEX_WIZ_WIZD_NAME";
    public static final String    INDEX_WIZ_SENT_INTRO                          = "INDEX_WIZ_SENT_INTRO";
    public static final String    INDEX_WIZ_QUEM_NAME                           = "INDEX_WIZ_QUEM_NAME";
    public static final String    INDEX_WIZ_QUEM_TABLE                          = "INDEX_WIZ_QUEM_TABLE";
    public static final String    INDEX_WIZ_WIZT_COLUMNS                        = "INDEX_WIZ_WIZT_COLUMNS";
    public static final String    INDEX_WIZ_WIZD_COLUMNS                        = "INDEX_WIZ_WIZD_COLUMNS";
    public static final String    INDEX_WIZ_QUES_COLUMNS                        = "INDEX_WIZ_QUES_COLUMNS";
    public static final String    INDEX_WIZ_SNCM_AVAILABLE_COLUMNS              = "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    INDEX_WIZ_BTTN_DETAILS                        = "INDEX_WIZ_BTTN_DETAILS";
    public static final String    INDEX_WIZ_BTTN_ADD_ASC_ARROWS                 = "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    INDEX_WIZ_BTTN_ADD_DESC_ARROWS                = "INDEX_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    INDEX_WIZ_BTTN_REMOVE_ARROWS                  = "INDEX_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    INDEX_WIZ_TTIP_MOVE_UP                        = "INDEX_WIZ_TTIP_MOVE_UP";
    public static final String    INDEX_WIZ_TTIP_MOVE_DOWN                      = "INDEX_WIZ_TTIP_MOVE_DOWN";
    public static final String    INDEX_WIZ_SNCM_SELECTED_COLUMNS               = "INDEX_WIZ_SNCM_SELECTED_COLUMNS";
    /**
     * Unlike PKEY_WIZ_WARN_APPROX_DATATYPE and UNIQUE_WIZ_WARN_APPROX_DATATYPE, this key ends in
     * _IN_INDEX. Code that builds keys by swapping the prefix must special-case it.
     */
    public static final String    INDEX_WIZ_WARN_APPROX_DATATYPE_IN_INDEX       = "INDEX_WIZ_WARN_APPROX_DATATYPE_IN_INDEX";
    /**
     * The UNIQUE suffixes in the INDEX group follow the WIZT, WIZD, QUES, CHKB pattern used for
     * the unique keys in the FKEY group.
     */
    public static final String    INDEX_WIZ_WIZT_UNIQUE                         = "INDEX_WIZ_WIZT_UNIQUE";
    public static final String    INDEX_WIZ_WIZD_UNIQUE                         = "INDEX_WIZ_WIZD_UNIQUE";
    public static final String    INDEX_WIZ_QUES_UNIQUE                         = "INDEX_WIZ_QUES_UNIQUE";
    public static final String    INDEX_WIZ_CHKB_UNIQUE                         = "INDEX_WIZ_CHKB_UNIQUE";
    public static final String    INDEX_WIZ_WIZT_CLUSTERED                      = "INDEX_WIZ_WIZT_CLUSTERED";
}
