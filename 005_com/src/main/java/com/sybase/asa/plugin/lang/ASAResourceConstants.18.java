package com.sybase.asa.plugin.lang;

/**
 * Declares string constants that serve as resource keys for the changelog,
 * erase, migrate and index consultant wizards and dialogs.
 */
public interface ASAResourceConstants {

    /**
     * Each value repeats its constant's name character for character, and that string is the key
     * used to look up the text in the resource data. Renaming a constant therefore also renames
     * the key, so the matching resource entry has to be renamed with it, matching case exactly, or
     * the lookup will no longer find its text. Keep the value equal to the name when adding keys.
     * Then every key stays unique, because two constants in one interface can never share a name.
     * These fields are compile-time constant strings, so the Java compiler copies their values
     * into every class that reads them. A changed value reaches those classes only after they are
     * recompiled too.
     */
    public static final String CHANGELOG_WIZ_WIZD_INTRO                             = "CHANGELOG_WIZ_WIZD_INTRO";
    public static final String CHANGELOG_WIZ_SENT_WELCOME                           = "CHANGELOG_WIZ_SENT_WELCOME";
    public static final String CHANGELOG_WIZ_SENT_INTRO                             = "CHANGELOG_WIZ_SENT_INTRO";
    public static final String CHANGELOG_WIZ_WIZT_DATABASE_FILE                     = "CHANGELOG_WIZ_WIZT_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_WIZD_DATABASE_FILE                     = "CHANGELOG_WIZ_WIZD_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE              = "CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_QUEM_DATABASE_FILE                     = "CHANGELOG_WIZ_QUEM_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY                    = "CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED      = "CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED";
    public static final String CHANGELOG_WIZ_WIZT_SETTINGS                          = "CHANGELOG_WIZ_WIZT_SETTINGS";
    public static final String CHANGELOG_WIZ_WIZD_SETTINGS                          = "CHANGELOG_WIZ_WIZD_SETTINGS";
    public static final String CHANGELOG_WIZ_SENC_SETTINGS                          = "CHANGELOG_WIZ_SENC_SETTINGS";
    public static final String CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL                    = "CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL";
    public static final String CHANGELOG_WIZ_WIZT_LOG_FILE                          = "CHANGELOG_WIZ_WIZT_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZD_LOG_FILE                          = "CHANGELOG_WIZ_WIZD_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_LOG_FILE                          = "CHANGELOG_WIZ_SENT_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKC_LOG_FILE                          = "CHANGELOG_WIZ_CHKC_LOG_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE                   = "CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZT_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_WIZT_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZD_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_WIZD_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE            = "CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZT_OFFSETS                           = "CHANGELOG_WIZ_WIZT_OFFSETS";
    public static final String CHANGELOG_WIZ_WIZD_OFFSETS                           = "CHANGELOG_WIZ_WIZD_OFFSETS";
    public static final String CHANGELOG_WIZ_SENT_OFFSETS                           = "CHANGELOG_WIZ_SENT_OFFSETS";
    /**
     * The two offset labels and the generation number at 39 are separate keys. The three
     * ignore-offset check box keys that follow (LTM, SQL_REMOTE, DBMLSYNC) are also separate, so
     * each text can be worded on its own.
     */
    public static final String CHANGELOG_WIZ_LBCM_STARTING_OFFSET                   = "CHANGELOG_WIZ_LBCM_STARTING_OFFSET";
    public static final String CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET           = "CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET";
    public static final String CHANGELOG_WIZ_SENC_LTM_SETTINGS                      = "CHANGELOG_WIZ_SENC_LTM_SETTINGS";
    public static final String CHANGELOG_WIZ_LBCM_GENERATION_NUMBER                 = "CHANGELOG_WIZ_LBCM_GENERATION_NUMBER";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET                 = "CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET          = "CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_DBMLSYNC_OFFSET            = "CHANGELOG_WIZ_CHKB_IGNORE_DBMLSYNC_OFFSET";
    public static final String CHANGELOG_WIZ_SENT_FINISH                            = "CHANGELOG_WIZ_SENT_FINISH";

    /**
     * The erase group starts here. Every key name begins with its group's prefix, so keys from
     * different wizards never collide even where the rest of the name is the same. The finish keys
     * at 43, 60 and 99 show this: only the prefix tells them apart.
     */
    public static final String ERASE_WIZ_WINT                                       = "ERASE_WIZ_WINT";
    public static final String ERASE_WIZ_WIZT_INTRO                                 = "ERASE_WIZ_WIZT_INTRO";
    public static final String ERASE_WIZ_WIZD_INTRO                                 = "ERASE_WIZ_WIZD_INTRO";
    public static final String ERASE_WIZ_SENT_INTRO                                 = "ERASE_WIZ_SENT_INTRO";
    public static final String ERASE_WIZ_WIZT_SERVER                                = "ERASE_WIZ_WIZT_SERVER";
    public static final String ERASE_WIZ_WIZD_SERVER                                = "ERASE_WIZ_WIZD_SERVER";
    public static final String ERASE_WIZ_QUES_COMPUTER                              = "ERASE_WIZ_QUES_COMPUTER";
    public static final String ERASE_WIZ_RADB_LOCAL_COMPUTER                        = "ERASE_WIZ_RADB_LOCAL_COMPUTER";
    public static final String ERASE_WIZ_RADC_OTHER_COMPUTER                        = "ERASE_WIZ_RADC_OTHER_COMPUTER";
    /**
     * The erase and migrate wizards each carry their own Windows CE error key with the same suffix
     * (see 70). Editing the text of one leaves the other unchanged, so a wording change meant for
     * both has to be made in both entries. The encryption key questions at 17 and 59 are split the
     * same way.
     */
    public static final String ERASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED              = "ERASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    public static final String ERASE_WIZ_WIZT_FILE_NAME                             = "ERASE_WIZ_WIZT_FILE_NAME";
    public static final String ERASE_WIZ_WIZD_FILE_NAME                             = "ERASE_WIZ_WIZD_FILE_NAME";
    public static final String ERASE_WIZ_QUEM_FILE                                  = "ERASE_WIZ_QUEM_FILE";
    public static final String ERASE_WIZ_BTTE_BROWSE                                = "ERASE_WIZ_BTTE_BROWSE";
    public static final String ERASE_WIZ_QUEM_ENCRYPTION_KEY                        = "ERASE_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String ERASE_WIZ_SENT_FINISH                                = "ERASE_WIZ_SENT_FINISH";

    /**
     * The migrate group starts here. Its keys use the MIGRATE_WIZ_ prefix, and the SNCM, BTTN and
     * RADB keys for tables follow one another without a break.
     */
    public static final String MIGRATE_WIZ_WINT                                     = "MIGRATE_WIZ_WINT";
    public static final String MIGRATE_WIZ_ERRM_NO_CONNECTIONS                      = "MIGRATE_WIZ_ERRM_NO_CONNECTIONS";
    public static final String MIGRATE_WIZ_WIZT_INTRO                               = "MIGRATE_WIZ_WIZT_INTRO";
    public static final String MIGRATE_WIZ_WIZD_INTRO                               = "MIGRATE_WIZ_WIZD_INTRO";
    public static final String MIGRATE_WIZ_SENT_INTRO                               = "MIGRATE_WIZ_SENT_INTRO";
    public static final String MIGRATE_WIZ_WIZT_DATABASE                            = "MIGRATE_WIZ_WIZT_DATABASE";
    public static final String MIGRATE_WIZ_WIZD_DATABASE                            = "MIGRATE_WIZ_WIZD_DATABASE";
    public static final String MIGRATE_WIZ_QUEM_DATABASE                            = "MIGRATE_WIZ_QUEM_DATABASE";
    public static final String MIGRATE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED            = "MIGRATE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    public static final String MIGRATE_WIZ_WIZT_REMOTE_SERVER                       = "MIGRATE_WIZ_WIZT_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_WIZD_REMOTE_SERVER                       = "MIGRATE_WIZ_WIZD_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_SERVER                       = "MIGRATE_WIZ_QUEM_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER                = "MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_BTTN_PROPERTIES                          = "MIGRATE_WIZ_BTTN_PROPERTIES";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_DATABASE                     = "MIGRATE_WIZ_QUEM_REMOTE_DATABASE";
    public static final String MIGRATE_WIZ_WIZT_TABLES                              = "MIGRATE_WIZ_WIZT_TABLES";
    public static final String MIGRATE_WIZ_WIZD_TABLES                              = "MIGRATE_WIZ_WIZD_TABLES";
    public static final String MIGRATE_WIZ_QUES_TABLES                              = "MIGRATE_WIZ_QUES_TABLES";
    public static final String MIGRATE_WIZ_SNCM_AVAILABLE_TABLES                    = "MIGRATE_WIZ_SNCM_AVAILABLE_TABLES";
    public static final String MIGRATE_WIZ_BTTN_ADD_ARROWS                          = "MIGRATE_WIZ_BTTN_ADD_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_ADD_ALL_ARROWS                      = "MIGRATE_WIZ_BTTN_ADD_ALL_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_REMOVE_ARROWS                       = "MIGRATE_WIZ_BTTN_REMOVE_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_REMOVE_ALL_ARROWS                   = "MIGRATE_WIZ_BTTN_REMOVE_ALL_ARROWS";
    /**
     * SELECTED_TABLES appears here as an SNCM key and again at 87 as a RADC key. The kind part of
     * the name is all that keeps the two keys distinct, so it has to stay when either is renamed.
     */
    public static final String MIGRATE_WIZ_SNCM_SELECTED_TABLES                     = "MIGRATE_WIZ_SNCM_SELECTED_TABLES";
    public static final String MIGRATE_WIZ_RADB_ALL_TABLES                          = "MIGRATE_WIZ_RADB_ALL_TABLES";
    public static final String MIGRATE_WIZ_RADC_SELECTED_TABLES                     = "MIGRATE_WIZ_RADC_SELECTED_TABLES";
    public static final String MIGRATE_WIZ_WIZT_OWNER                               = "MIGRATE_WIZ_WIZT_OWNER";
    public static final String MIGRATE_WIZ_WIZD_OWNER                               = "MIGRATE_WIZ_WIZD_OWNER";
    public static final String MIGRATE_WIZ_QUEM_OWNER                               = "MIGRATE_WIZ_QUEM_OWNER";
    public static final String MIGRATE_WIZ_BTTE_CREATE_USER                         = "MIGRATE_WIZ_BTTE_CREATE_USER";
    public static final String MIGRATE_WIZ_WIZT_OPTIONS                             = "MIGRATE_WIZ_WIZT_OPTIONS";
    public static final String MIGRATE_WIZ_WIZD_OPTIONS                             = "MIGRATE_WIZ_WIZD_OPTIONS";
    public static final String MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA              = "MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_FKEYS                       = "MIGRATE_WIZ_CHKB_MIGRATE_FKEYS";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_DATA                        = "MIGRATE_WIZ_CHKB_MIGRATE_DATA";
    public static final String MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES                   = "MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES                   = "MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_SENT_FINISH                              = "MIGRATE_WIZ_SENT_FINISH";

    /**
     * This single key has its own prefix. It does not belong to the MIGRATE_WIZ_ group even though
     * the names begin alike, so a search for MIGRATE_WIZ_ will not find it.
     */
    public static final String MIGRATE_MESSAGES_DLG_WINT                            = "MIGRATE_MESSAGES_DLG_WINT";

    /**
     * The index consultant group is the largest, and every key in it uses the INDEX_CONSULTANT_
     * prefix. Several suffixes here recur with different kinds, such as WORKLOAD_APPEND as a BTTN
     * at 138 and a TTIP at 149. Check the whole name before reusing or removing one.
     */
    public static final String INDEX_CONSULTANT_WINT                                = "INDEX_CONSULTANT_WINT";
    public static final String INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB                = "INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB";
    /**
     * The index consultant carries its own Close and Cancel keys, and its own OK key at 129,
     * separate from every other group. Their text can therefore be changed for this group alone.
     */
    public static final String INDEX_CONSULTANT_BTTN_CLOSE                          = "INDEX_CONSULTANT_BTTN_CLOSE";
    public static final String INDEX_CONSULTANT_BTTN_CANCEL                         = "INDEX_CONSULTANT_BTTN_CANCEL";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD                = "INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS                = "INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS             = "INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS             = "INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS";
    /**
     * These TTIP keys share their suffixes with the BTTN keys at 109 and 110. When one key of a
     * pair is renamed, rename its partner too so the pairing stays visible in the names.
     */
    public static final String INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS             = "INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS             = "INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED             = "INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED";
    public static final String INDEX_CONSULTANT_TBLH_ID                             = "INDEX_CONSULTANT_TBLH_ID";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES         = "INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES         = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS      = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER          = "INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER";
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_PHASES                 = "INDEX_CONSULTANT_ERRM_GET_NUM_PHASES";
    public static final String INDEX_CONSULTANT_SENT_WELCOME                        = "INDEX_CONSULTANT_SENT_WELCOME";
    public static final String INDEX_CONSULTANT_SENT_INTRO                          = "INDEX_CONSULTANT_SENT_INTRO";
    public static final String INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE              = "INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE";
    /**
     * The numbered series runs from 1 to 3 under the title key at 122. Each number is its own
     * constant, so a further point needs a new constant and a new resource entry.
     */
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_1                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_1";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_2                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_2";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_3                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_3";
    public static final String INDEX_CONSULTANT_SENT_NAME_WORKLOAD                  = "INDEX_CONSULTANT_SENT_NAME_WORKLOAD";
    public static final String INDEX_CONSULTANT_LBCM_WORKLOAD_NAME                  = "INDEX_CONSULTANT_LBCM_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_CHKB_PERMANENT_SAVE                 = "INDEX_CONSULTANT_CHKB_PERMANENT_SAVE";
    public static final String INDEX_CONSULTANT_BTTN_OK                             = "INDEX_CONSULTANT_BTTN_OK";
    public static final String INDEX_CONSULTANT_QUES_SAVE_WORKLOAD                  = "INDEX_CONSULTANT_QUES_SAVE_WORKLOAD";
    /**
     * ERRM_WORKLOAD_EMPTY and SENT_WORKLOAD_EMPTY at 133 are distinct keys with the same suffix.
     * Each caller picks the one it needs, so do not merge them even if their wording looks alike.
     */
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY                 = "INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED       = "INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY                 = "INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_QUES_RESTART_WORKLOAD               = "INDEX_CONSULTANT_QUES_RESTART_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED             = "INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED";
    public static final String INDEX_CONSULTANT_RADB_NEW_WORKLOAD                   = "INDEX_CONSULTANT_RADB_NEW_WORKLOAD";
    public static final String INDEX_CONSULTANT_RADB_SAVED_WORKLOAD                 = "INDEX_CONSULTANT_RADB_SAVED_WORKLOAD";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND                = "INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD                = "INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD";
    public static final String INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD                = "INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_DESC                  = "INDEX_CONSULTANT_SENT_WORKLOAD_DESC";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NAME                  = "INDEX_CONSULTANT_TBLH_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES           = "INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_USER                  = "INDEX_CONSULTANT_TBLH_WORKLOAD_USER";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS        = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD         = "INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD      = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC            = "INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND                = "INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE             = "INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE             = "INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL                = "INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL";
    public static final String INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS                = "INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS";
    public static final String INDEX_CONSULTANT_LABL_ANALYSIS_DESC                  = "INDEX_CONSULTANT_LABL_ANALYSIS_DESC";
    /**
     * Tab keys come in TABP and TTIP pairs with the same suffix: SUMMARY, VIRT_INDEXES, REQUESTS,
     * UPDATES, UNUSED and LOG. A new tab needs both keys added here, with both entries in the
     * resource data.
     */
    public static final String INDEX_CONSULTANT_TABP_SUMMARY                        = "INDEX_CONSULTANT_TABP_SUMMARY";
    public static final String INDEX_CONSULTANT_TTIP_SUMMARY                        = "INDEX_CONSULTANT_TTIP_SUMMARY";
    public static final String INDEX_CONSULTANT_TABP_VIRT_INDEXES                   = "INDEX_CONSULTANT_TABP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TTIP_VIRT_INDEXES                   = "INDEX_CONSULTANT_TTIP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TABP_REQUESTS                       = "INDEX_CONSULTANT_TABP_REQUESTS";
    public static final String INDEX_CONSULTANT_TTIP_REQUESTS                       = "INDEX_CONSULTANT_TTIP_REQUESTS";
    public static final String INDEX_CONSULTANT_TABP_UPDATES                        = "INDEX_CONSULTANT_TABP_UPDATES";
    public static final String INDEX_CONSULTANT_TTIP_UPDATES                        = "INDEX_CONSULTANT_TTIP_UPDATES";
    public static final String INDEX_CONSULTANT_TABP_UNUSED                         = "INDEX_CONSULTANT_TABP_UNUSED";
    public static final String INDEX_CONSULTANT_TTIP_UNUSED                         = "INDEX_CONSULTANT_TTIP_UNUSED";
    public static final String INDEX_CONSULTANT_TABP_LOG                            = "INDEX_CONSULTANT_TABP_LOG";
    public static final String INDEX_CONSULTANT_TTIP_LOG                            = "INDEX_CONSULTANT_TTIP_LOG";
    public static final String INDEX_CONSULTANT_TBLH_ATTRIBUTE                      = "INDEX_CONSULTANT_TBLH_ATTRIBUTE";
    public static final String INDEX_CONSULTANT_TBLH_VALUE                          = "INDEX_CONSULTANT_TBLH_VALUE";
    public static final String INDEX_CONSULTANT_ERRM_NO_RESULTS                     = "INDEX_CONSULTANT_ERRM_NO_RESULTS";
    public static final String INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED              = "INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED";

}
