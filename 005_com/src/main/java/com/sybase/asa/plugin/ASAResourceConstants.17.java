package com.sybase.asa.plugin;

/**
 * Shared string keys, grouped by prefix. Every value is exactly its own field name, so each value
 * is unique within the interface, because the compiler rejects duplicate field names. Fields in an
 * interface are implicitly public, static and final, so the repeated modifiers change nothing. A
 * class implementing two interfaces that both declare one of these names cannot use that name
 * unqualified without a compile error.
 */
public interface  ASAResourceConstants {
  /**
   * Each value is a compile-time constant, so the compiler inlines it into every class that reads
   * it. If a value changes, every class that refers to it must be recompiled, or those classes
   * keep the old text. Renaming a field without also changing its literal breaks the rule that a
   * value equals its name, and nothing here enforces that rule.
   */
  public final static String PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA =
    "PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA";
  public final static String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT =
    "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT";
  public final static String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL =
    "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS =
    "PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO";
  /**
   * The declaration wraps over three lines only because of its length. The literal must still
   * match the field name exactly, in the same way as the one-line entries.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO";
  /**
   * This is a wrapped declaration like the one above, and the value again repeats the field name
   * character for character.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO";
  /**
   * This key belongs to the PLUGINPREF_PROP_TBLC group but does not follow the SHOW_..._WIZ_INTRO
   * pattern of the entries before it. Code that builds these names from that pattern will not
   * produce it.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW =
    "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW";

  /**
   * Five keys share the PLUGINPREF_PROP_DATA prefix and drop the TBLC segment that the entries
   * above carry. A prefix match on PLUGINPREF_PROP_TBLC therefore leaves these out.
   */
  public final static String PLUGINPREF_PROP_DATA_WHICH_FONT =
    "PLUGINPREF_PROP_DATA_WHICH_FONT";
  public final static String PLUGINPREF_PROP_DATA_SYSTEM_FONT =
    "PLUGINPREF_PROP_DATA_SYSTEM_FONT";
  public final static String PLUGINPREF_PROP_DATA_EDITOR_FONT =
    "PLUGINPREF_PROP_DATA_EDITOR_FONT";
  public final static String PLUGINPREF_PROP_DATA_CUSTOM_FONT =
    "PLUGINPREF_PROP_DATA_CUSTOM_FONT";
  public final static String PLUGINPREF_PROP_DATA_BROWSE_FONT =
    "PLUGINPREF_PROP_DATA_BROWSE_FONT";

  /**
   * From here on, each group opens with a key ending in _WINT: SERVER, SERVICE, DATABASE,
   * CONNUSER, STATISTIC, TABLE, COLUMN, FKEY and UNIQUE. The PLUGINPREF groups above have none.
   */
  public final static String SERVER_PROP_WINT =
    "SERVER_PROP_WINT";
  public final static String SERVER_PROP_SNCM_PROPERTIES =
    "SERVER_PROP_SNCM_PROPERTIES";
  public final static String SERVER_PROP_BTTN_REFRESH_PROPERTIES =
    "SERVER_PROP_BTTN_REFRESH_PROPERTIES";
  public final static String SERVER_PROP_LBCM_DESCRIPTION =
    "SERVER_PROP_LBCM_DESCRIPTION";
  public final static String SERVER_PROP_BTTN_REFRESH_TIME =
    "SERVER_PROP_BTTN_REFRESH_TIME";
  public final static String SERVER_PROP_LBCM_QUITTING_TIME =
    "SERVER_PROP_LBCM_QUITTING_TIME";
  public final static String SERVER_PROP_CHKB_DISABLE_NEW_CONN =
    "SERVER_PROP_CHKB_DISABLE_NEW_CONN";
  public final static String SERVER_PROP_TPNL_REQUEST_LEVEL_LOG =
    "SERVER_PROP_TPNL_REQUEST_LEVEL_LOG";
  public final static String SERVER_PROP_CHKB_ENABLE_LOGGING =
    "SERVER_PROP_CHKB_ENABLE_LOGGING";
  public final static String SERVER_PROP_RADB_ALL_REQUESTS =
    "SERVER_PROP_RADB_ALL_REQUESTS";
  public final static String SERVER_PROP_RADB_SQL_REQUESTS =
    "SERVER_PROP_RADB_SQL_REQUESTS";
  public final static String SERVER_PROP_LBCM_LOG_FILE_NAME =
    "SERVER_PROP_LBCM_LOG_FILE_NAME";
  /**
   * SERVER_PROP_BTTE_BROWSE and SERVICE_PROP_BTTE_BROWSE differ only in their prefix. They are
   * separate keys with different values, so one cannot stand in for the other.
   */
  public final static String SERVER_PROP_BTTE_BROWSE =
    "SERVER_PROP_BTTE_BROWSE";
  public final static String SERVER_PROP_CHKB_REM_LAST_STAT =
    "SERVER_PROP_CHKB_REM_LAST_STAT";

  /**
   * The SERVICE group reuses middle segments found in other groups (LBCM, BTTE, RADB, CHKB, SENT).
   * Only the leading prefix tells, for example, SERVICE_PROP_BTTE_CHANGE apart from
   * TABLE_PROP_BTTE_CHANGE or FKEY_PROP_BTTE_CHANGE.
   */
  public final static String SERVICE_PROP_WINT =
    "SERVICE_PROP_WINT";
  public final static String SERVICE_PROP_RADB_AUTOMATIC =
    "SERVICE_PROP_RADB_AUTOMATIC";
  public final static String SERVICE_PROP_RADB_MANUAL =
    "SERVICE_PROP_RADB_MANUAL";
  public final static String SERVICE_PROP_RADB_DISABLED =
    "SERVICE_PROP_RADB_DISABLED";
  public final static String SERVICE_PROP_SENC_EXECUTABLE =
    "SERVICE_PROP_SENC_EXECUTABLE";
  public final static String SERVICE_PROP_LBCM_FILE_NAME =
    "SERVICE_PROP_LBCM_FILE_NAME";
  public final static String SERVICE_PROP_BTTE_BROWSE =
    "SERVICE_PROP_BTTE_BROWSE";
  public final static String SERVICE_PROP_LBCM_PARAMETERS =
    "SERVICE_PROP_LBCM_PARAMETERS";
  public final static String SERVICE_PROP_SENC_ACCOUNT =
    "SERVICE_PROP_SENC_ACCOUNT";
  public final static String SERVICE_PROP_RADB_LOCAL =
    "SERVICE_PROP_RADB_LOCAL";
  public final static String SERVICE_PROP_CHKB_ALLOW_TO_INTERACT =
    "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT";
  public final static String SERVICE_PROP_RADC_OTHER =
    "SERVICE_PROP_RADC_OTHER";
  /**
   * This value is just the key text "SERVICE_PROP_LBCM_PASSWORD", like every other entry. It holds
   * no password.
   */
  public final static String SERVICE_PROP_LBCM_PASSWORD =
    "SERVICE_PROP_LBCM_PASSWORD";
  public final static String SERVICE_PROP_LBCM_CONFIRM_PASSWORD =
    "SERVICE_PROP_LBCM_CONFIRM_PASSWORD";
  public final static String SERVICE_PROP_QUES_GRANT_PRIVILEGE =
    "SERVICE_PROP_QUES_GRANT_PRIVILEGE";
  public final static String SERVICE_PROP_TPNL_SERVICE_GROUP =
    "SERVICE_PROP_TPNL_SERVICE_GROUP";
  public final static String SERVICE_PROP_SENT_SERVICE_GROUP =
    "SERVICE_PROP_SENT_SERVICE_GROUP";
  public final static String SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP =
    "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP";
  public final static String SERVICE_PROP_BTTE_CHANGE =
    "SERVICE_PROP_BTTE_CHANGE";
  public final static String SERVICE_PROP_SENT_DEPENDENCIES =
    "SERVICE_PROP_SENT_DEPENDENCIES";
  public final static String SERVICE_PROP_BTTE_ADD_SERVICES =
    "SERVICE_PROP_BTTE_ADD_SERVICES";
  public final static String SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS =
    "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS";
  public final static String SERVICE_PROP_BTTN_REMOVE =
    "SERVICE_PROP_BTTN_REMOVE";
  public final static String SERVICE_PROP_SENT_POLLING =
    "SERVICE_PROP_SENT_POLLING";
  public final static String SERVICE_PROP_CHKB_ENABLE_POLLING =
    "SERVICE_PROP_CHKB_ENABLE_POLLING";
  public final static String SERVICE_PROP_LBLM_POLL_EVERY =
    "SERVICE_PROP_LBLM_POLL_EVERY";
  public final static String SERVICE_PROP_LABL_SECONDS =
    "SERVICE_PROP_LABL_SECONDS";
  public final static String SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL =
    "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL";

  /**
   * DATABASE_PROP_BTTN_REFRESH and DATABASE_PROP_BTTN_REFRESH_PROPERTIES are distinct keys. A
   * lookup by prefix on the shorter one would also match the longer one.
   */
  public final static String DATABASE_PROP_WINT =
    "DATABASE_PROP_WINT";
  public final static String DATABASE_PROP_LABL_BYTES =
    "DATABASE_PROP_LABL_BYTES";
  public final static String DATABASE_PROP_BTTN_REFRESH =
    "DATABASE_PROP_BTTN_REFRESH";
  public final static String DATABASE_PROP_LBCM_DATABASE_CAPABILITIES =
    "DATABASE_PROP_LBCM_DATABASE_CAPABILITIES";
  public final static String DATABASE_PROP_SNCM_PROPERTIES =
    "DATABASE_PROP_SNCM_PROPERTIES";
  public final static String DATABASE_PROP_BTTN_REFRESH_PROPERTIES =
    "DATABASE_PROP_BTTN_REFRESH_PROPERTIES";
  public final static String DATABASE_PROP_LBCM_DESCRIPTION =
    "DATABASE_PROP_LBCM_DESCRIPTION";
  public final static String DATABASE_PROP_TPNL_PUBLISHER =
    "DATABASE_PROP_TPNL_PUBLISHER";
  public final static String DATABASE_PROP_CHKB_ENABLE_PUBLISHER =
    "DATABASE_PROP_CHKB_ENABLE_PUBLISHER";
  public final static String DATABASE_PROP_BTTE_CHANGE_PUBLISHER =
    "DATABASE_PROP_BTTE_CHANGE_PUBLISHER";
  public final static String DATABASE_PROP_TPNL_CONSOLIDATED_DB =
    "DATABASE_PROP_TPNL_CONSOLIDATED_DB";
  public final static String DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB =
    "DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB";
  public final static String DATABASE_PROP_BTTE_CHANGE_USER =
    "DATABASE_PROP_BTTE_CHANGE_USER";
  public final static String DATABASE_PROP_LBCM_MESSAGE_TYPE =
    "DATABASE_PROP_LBCM_MESSAGE_TYPE";
  public final static String DATABASE_PROP_LBCM_ADDRESS =
    "DATABASE_PROP_LBCM_ADDRESS";
  public final static String DATABASE_PROP_RADB_SEND_THEN_CLOSE =
    "DATABASE_PROP_RADB_SEND_THEN_CLOSE";
  public final static String DATABASE_PROP_RADB_SEND_EVERY =
    "DATABASE_PROP_RADB_SEND_EVERY";
  public final static String DATABASE_PROP_RADB_SEND_DAILY =
    "DATABASE_PROP_RADB_SEND_DAILY";
  public final static String DATABASE_PROP_SENT_PROFILING =
    "DATABASE_PROP_SENT_PROFILING";
  public final static String DATABASE_PROP_CHKB_ENABLE_PROFILING =
    "DATABASE_PROP_CHKB_ENABLE_PROFILING";
  public final static String DATABASE_PROP_BTTN_RESET_NOW =
    "DATABASE_PROP_BTTN_RESET_NOW";
  public final static String DATABASE_PROP_SENT_RESET_NOW =
    "DATABASE_PROP_SENT_RESET_NOW";
  public final static String DATABASE_PROP_BTTN_CLEAR_NOW =
    "DATABASE_PROP_BTTN_CLEAR_NOW";
  public final static String DATABASE_PROP_SENT_CLEAR_NOW =
    "DATABASE_PROP_SENT_CLEAR_NOW";

  public final static String CONNUSER_PROP_WINT =
    "CONNUSER_PROP_WINT";
  public final static String CONNUSER_PROP_SNCM_PROPERTIES =
    "CONNUSER_PROP_SNCM_PROPERTIES";
  public final static String CONNUSER_PROP_BTTN_REFRESH =
    "CONNUSER_PROP_BTTN_REFRESH";
  public final static String CONNUSER_PROP_LBCM_DESCRIPTION =
    "CONNUSER_PROP_LBCM_DESCRIPTION";

  public final static String STATISTIC_PROP_WINT =
    "STATISTIC_PROP_WINT";
  public final static String STATISTIC_PROP_CHKB_GRAPH =
    "STATISTIC_PROP_CHKB_GRAPH";

  /**
   * TABLE is the only group with more than one _WINT key. It has three, one each for TABLE,
   * GLOBAL_TEMPORARY_TABLE and PROXY_TABLE.
   */
  public final static String TABLE_PROP_WINT_TABLE =
    "TABLE_PROP_WINT_TABLE";
  public final static String TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE =
    "TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE";
  public final static String TABLE_PROP_WINT_PROXY_TABLE =
    "TABLE_PROP_WINT_PROXY_TABLE";
  /**
   * TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW and FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW share
   * everything after the prefix but remain separate values.
   */
  public final static String TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW =
    "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW";
  public final static String TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW =
    "TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
  public final static String TABLE_PROP_LBCM_COMMENT =
    "TABLE_PROP_LBCM_COMMENT";
  public final static String TABLE_PROP_SNCM_COLUMNS =
    "TABLE_PROP_SNCM_COLUMNS";
  public final static String TABLE_PROP_BTTN_DETAILS =
    "TABLE_PROP_BTTN_DETAILS";
  public final static String TABLE_PROP_SNCM_CHECK_CONSTRAINT =
    "TABLE_PROP_SNCM_CHECK_CONSTRAINT";
  public final static String TABLE_PROP_SNCM_PERMISSIONS =
    "TABLE_PROP_SNCM_PERMISSIONS";
  public final static String TABLE_PROP_BTTE_GRANT =
    "TABLE_PROP_BTTE_GRANT";
  public final static String TABLE_PROP_BTTN_REVOKE =
    "TABLE_PROP_BTTN_REVOKE";
  public final static String TABLE_PROP_SENC_COLUMN_PERMISSIONS =
    "TABLE_PROP_SENC_COLUMN_PERMISSIONS";
  public final static String TABLE_PROP_LBCM_REFERENCES =
    "TABLE_PROP_LBCM_REFERENCES";
  public final static String TABLE_PROP_LBCM_SELECT =
    "TABLE_PROP_LBCM_SELECT";
  public final static String TABLE_PROP_LBCM_UPDATE =
    "TABLE_PROP_LBCM_UPDATE";
  public final static String TABLE_PROP_LABL_COLUMN_LEGEND =
    "TABLE_PROP_LABL_COLUMN_LEGEND";
  public final static String TABLE_PROP_BTTE_CHANGE =
    "TABLE_PROP_BTTE_CHANGE";
  public final static String TABLE_PROP_LABL_BYTES =
    "TABLE_PROP_LABL_BYTES";
  public final static String TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH =
    "TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH";
  public final static String TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT =
    "TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT";
  public final static String TABLE_PROP_BTTN_CALCULATE =
    "TABLE_PROP_BTTN_CALCULATE";
  public final static String TABLE_PROP_NOTE_NUMBER_OF_ROWS =
    "TABLE_PROP_NOTE_NUMBER_OF_ROWS";
  public final static String TABLE_PROP_RADB_PCTFREE_DEFAULT =
    "TABLE_PROP_RADB_PCTFREE_DEFAULT";
  public final static String TABLE_PROP_RABC_PCTFREE_PERCENTAGE =
    "TABLE_PROP_RABC_PCTFREE_PERCENTAGE";
  public final static String TABLE_PROP_LABL_BYTES_PER_PAGE =
    "TABLE_PROP_LABL_BYTES_PER_PAGE";
  public final static String TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA =
    "TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA";

  public final static String COLUMN_PROP_WINT =
    "COLUMN_PROP_WINT";
  public final static String COLUMN_PROP_LBCM_COMMENT =
    "COLUMN_PROP_LBCM_COMMENT";
  public final static String COLUMN_PROP_RADC_BUILTIN_TYPE =
    "COLUMN_PROP_RADC_BUILTIN_TYPE";
  public final static String COLUMN_PROP_LBCM_SIZE =
    "COLUMN_PROP_LBCM_SIZE";
  public final static String COLUMN_PROP_LBCM_SCALE =
    "COLUMN_PROP_LBCM_SCALE";
  public final static String COLUMN_PROP_RADC_DOMAIN =
    "COLUMN_PROP_RADC_DOMAIN";
  public final static String COLUMN_PROP_RADC_JAVA_CLASS =
    "COLUMN_PROP_RADC_JAVA_CLASS";
  public final static String COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED =
    "COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED";
  public final static String COLUMN_PROP_RADC_DEFAULT_VALUE =
    "COLUMN_PROP_RADC_DEFAULT_VALUE";
  public final static String COLUMN_PROP_RADC_USER_DEFINED =
    "COLUMN_PROP_RADC_USER_DEFINED";
  public final static String COLUMN_PROP_CHKB_LITERAL_STRING =
    "COLUMN_PROP_CHKB_LITERAL_STRING";
  public final static String COLUMN_PROP_RADC_SYSTEM_DEFINED =
    "COLUMN_PROP_RADC_SYSTEM_DEFINED";
  public final static String COLUMN_PROP_LBCM_PARTITION_SIZE =
    "COLUMN_PROP_LBCM_PARTITION_SIZE";
  public final static String COLUMN_PROP_RADC_COMPUTED_VALUE =
    "COLUMN_PROP_RADC_COMPUTED_VALUE";
  public final static String COLUMN_PROP_RADB_NULL =
    "COLUMN_PROP_RADB_NULL";
  public final static String COLUMN_PROP_RADB_NOT_NULL =
    "COLUMN_PROP_RADB_NOT_NULL";
  public final static String COLUMN_PROP_RADB_UNIQUE =
    "COLUMN_PROP_RADB_UNIQUE";
  public final static String COLUMN_PROP_LBCM_CHECK_CONSTRAINT =
    "COLUMN_PROP_LBCM_CHECK_CONSTRAINT";

  /**
   * Several FKEY keys mirror TABLE keys after the prefix: BTTE_CHANGE, LBCM_COMMENT, SNCM_COLUMNS
   * and BTTN_DETAILS. Changing one group does not change the other.
   */
  public final static String FKEY_PROP_WINT =
    "FKEY_PROP_WINT";
  public final static String FKEY_PROP_QUES_FKEY_DELETED =
    "FKEY_PROP_QUES_FKEY_DELETED";
  public final static String FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW =
    "FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
  public final static String FKEY_PROP_BTTE_CHANGE =
    "FKEY_PROP_BTTE_CHANGE";
  public final static String FKEY_PROP_LBCM_COMMENT =
    "FKEY_PROP_LBCM_COMMENT";
  public final static String FKEY_PROP_SNCM_COLUMNS =
    "FKEY_PROP_SNCM_COLUMNS";
  public final static String FKEY_PROP_BTTN_DETAILS =
    "FKEY_PROP_BTTN_DETAILS";

  /**
   * The UNIQUE group holds only its _WINT key.
   */
  public final static String UNIQUE_PROP_WINT =
    "UNIQUE_PROP_WINT";
}
