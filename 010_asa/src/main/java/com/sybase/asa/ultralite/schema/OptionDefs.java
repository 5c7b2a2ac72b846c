/*
 * Gives each database option a fixed integer code from 0 to 91 and, in a static initializer, fills
 * a table that maps each code to the option name used in SQL text. The codes double as array
 * indices, so they must stay dense and start at zero. Options extends this class and only reads
 * the table. It looks up names for its SYSOPTIONS query and its set temporary option statements,
 * and sizes its own per-option value array from the table's length. Because Options is a subclass,
 * the table is fully built before any Options constructor runs.
 */
package com.sybase.asa.ultralite.schema;

/**
 * Holds only static members; extending it lets Options use the codes and the name table without
 * qualifying them.
 */
public class OptionDefs {
    /**
     * Get/set Options
     */
    public static final int DbOpt_COLUMNS_ALLOW_NULL         = 0;
    /**
     * Codes run consecutively from 0 with no gaps. Two constants sharing a value would make the
     * later assignment in the static block overwrite the earlier name. A skipped value would leave
     * that slot of the table null.
     */
    public static final int DbOpt_SYNC_PKEY_UPDATE           = 1;
    public static final int DbOpt_REPLICATE_PKEY_UPDATE      = 2;
    public static final int DbOpt_ANSI_BLANKS                = 3;
    public static final int DbOpt_ANSI_CLOSE_CURSORS_ON_ROLLBACK = 4;
    public static final int DbOpt_ANSI_INTEGER_OVERFLOW      = 5;
    public static final int DbOpt_ANSI_NULL                  = 6;
    public static final int DbOpt_ANSI_PERM                  = 7;
    public static final int DbOpt_ANSI_UPDATE_CONSTRAINTS    = 8;
    public static final int DbOpt_AUDITING                   = 9;
    public static final int DbOpt_AUTOMATIC_TIMESTAMP        = 10;
    public static final int DbOpt_BACKGROUND_PRIORITY        = 11;
    public static final int DbOpt_BLOB_THRESHOLD             = 12;
    public static final int DbOpt_BLOCKING_MODE              = 13;
    public static final int DbOpt_CHAINED                    = 14;
    public static final int DbOpt_CHECKPOINT_TIME            = 15;
    public static final int DbOpt_CIS_OPTION                 = 16;
    public static final int DbOpt_CIS_ROWSET_SIZE            = 17;
    public static final int DbOpt_CLOSE_ON_ENDTRANS          = 18;
    public static final int DbOpt_COMPRESSION                = 19;
    public static final int DbOpt_CONNECTION_AUTHENTICATION  = 20;
    public static final int DbOpt_CONTINUE_AFTER_RAISERROR   = 21;
    /**
     * Code 22 is the one option Options sets at construction without reading it back: it issues
     * set temporary option Conversion_error = 'On' before anything else.
     */
    public static final int DbOpt_CONVERSION_ERROR           = 22;
    public static final int DbOpt_COOPERATIVE_COMMITS        = 23;
    public static final int DbOpt_COOPERATIVE_COMMIT_TIMEOUT = 24;
    public static final int DbOpt_DATABASE_AUTHENTICATION    = 25;
    /**
     * Codes 26 and 27, together with 52, 57, 71, 82 and 83, are the seven options Options reads
     * from SYSOPTIONS and keeps at these indices.
     */
    public static final int DbOpt_DATE_FORMAT                = 26;
    public static final int DbOpt_DATE_ORDER                 = 27;
    public static final int DbOpt_DFLT_TIMESTAMP_INCR        = 28;
    public static final int DbOpt_DELAYED_COMMITS            = 29;
    public static final int DbOpt_DELAYED_COMMIT_TIMEOUT     = 30;
    public static final int DbOpt_DELETE_OLD_LOGS            = 31;
    public static final int DbOpt_DIV_BY_ZERO_ERROR          = 32;
    public static final int DbOpt_ESCAPE_CHARACTER           = 33;
    public static final int DbOpt_EXTENDED_JOIN_SYNTAX       = 34;
    public static final int DbOpt_EXTERNAL_REMOTE_OPTIONS    = 35;
    public static final int DbOpt_FIRE_TRIGGERS              = 36;
    public static final int DbOpt_FLOAT_AS_DOUBLE            = 37;
    public static final int DbOpt_GLOBAL_DATABASE_ID         = 38;
    public static final int DbOpt_ISOLATION_LEVEL            = 39;
    public static final int DbOpt_JAVA_HEAP_SIZE             = 40;
    public static final int DbOpt_JAVA_INPUT_OUTPUT          = 41;
    public static final int DbOpt_JAVA_PAGE_BUFFER_SIZE      = 42;
    public static final int DbOpt_JAVA_NS_HEAP_SIZE          = 43;
    public static final int DbOpt_LOCK_REJECTED_ROWS         = 44;
    public static final int DbOpt_LOGIN_PROCEDURE            = 45;
    /**
     * The constant name and the SQL name differ here; the static block maps this code to
     * Login_mode.
     */
    public static final int DbOpt_LOGON_TYPE                 = 46;
    public static final int DbOpt_MAX_CURSOR_COUNT           = 47;
    public static final int DbOpt_MAX_HASH_SIZE              = 48;
    public static final int DbOpt_MAX_STATEMENT_COUNT        = 49;
    public static final int DbOpt_MAX_WORK_TABLE_HASH_SIZE   = 50;
    public static final int DbOpt_MIN_PASSWORD_LENGTH        = 51;
    public static final int DbOpt_NEAREST_CENTURY            = 52;
    public static final int DbOpt_NON_KEYWORDS               = 53;
    public static final int DbOpt_ON_TSQL_ERROR              = 54;
    public static final int DbOpt_OPTIMIZATION_GOAL          = 55;
    public static final int DbOpt_OPTIMIZATION_LEVEL         = 56;
    /**
     * Precision (57) and Scale (71) are both read by Options, but only Precision is written into
     * the generated runtime_options array.
     */
    public static final int DbOpt_PRECISION                  = 57;
    public static final int DbOpt_PREFETCH                   = 58;
    public static final int DbOpt_QUALIFY_OWNERS             = 59;
    public static final int DbOpt_QUERY_PLAN_ON_OPEN         = 60;
    public static final int DbOpt_QUOTED_IDENTIFIER          = 61;
    public static final int DbOpt_QUOTE_ALL_IDENTIFIERS      = 62;
    public static final int DbOpt_RECOVERY_TIME              = 63;
    public static final int DbOpt_REPLICATE_ALL              = 64;
    public static final int DbOpt_REPLICATION_ERROR          = 65;
    public static final int DbOpt_REPLICATION_ERROR_PIECE    = 66;
    public static final int DbOpt_RETURN_JAVA_AS_STRING      = 67;
    public static final int DbOpt_RI_TRIGGER_TIME            = 68;
    public static final int DbOpt_ROW_COUNTS                 = 69;
    public static final int DbOpt_SAVE_REMOTE_PASSWORDS      = 70;
    public static final int DbOpt_SCALE                      = 71;
    public static final int DbOpt_SR_DATE_FORMAT             = 72;
    public static final int DbOpt_SR_TIME_FORMAT             = 73;
    public static final int DbOpt_SR_TIMESTAMP_FORMAT        = 74;
    public static final int DbOpt_SQL_FLAGGER_ERROR_LEVEL    = 75;
    public static final int DbOpt_SQL_FLAGGER_WARNING_LEVEL  = 76;
    public static final int DbOpt_SUBSCRIBE_BY_REMOTE        = 77;
    /**
     * Sits out of alphabetical order among the codes; its SQL name is String_rtruncation, which
     * shares no word with the constant beyond the idea of truncation.
     */
    public static final int DbOpt_ANSI_STRING_RIGHT_TRUNC    = 78;
    public static final int DbOpt_THREAD_COUNT               = 79;
    public static final int DbOpt_THREAD_STACK               = 80;
    public static final int DbOpt_THREAD_SWAPS               = 81;
    public static final int DbOpt_TIME_FORMAT                = 82;
    public static final int DbOpt_TIMESTAMP_FORMAT           = 83;
    public static final int DbOpt_TRUNCATE_DATE_VALUES       = 84;
    public static final int DbOpt_TRUNCATE_WITH_AUTO_COMMIT  = 85;
    public static final int DbOpt_TSQL_HEX_CONSTANT          = 86;
    public static final int DbOpt_TSQL_VARIABLES             = 87;
    public static final int DbOpt_UPGRADE_DB_CAP             = 88;
    public static final int DbOpt_VERIFY_ALL_COLUMNS         = 89;
    public static final int DbOpt_VERIFY_THRESHOLD           = 90;
    /**
     * Highest code; the table size below is computed from it. A new code must either become the
     * new last constant or the size expression must be changed to name the new highest code.
     */
    public static final int DbOpt_WAIT_FOR_COMMIT            = 91;

    /**
     * Holds 92 entries (91 + 1), one per code. Assigning a code of 92 or more in the static block
     * throws ArrayIndexOutOfBoundsException during class initialization, which surfaces as
     * ExceptionInInitializerError the first time OptionDefs or Options is used. Options splices
     * these names directly into SQL text, so each entry must stay a bare option name with no
     * quotes.
     */
    protected static final String _db_query_value[] = new String[DbOpt_WAIT_FOR_COMMIT + 1];

    static {
        // Assignments go through the constants rather than by position, so their order in this
        // block does not matter. What matters is that every code from 0 to 91 gets exactly one
        // name.
        _db_query_value[DbOpt_COLUMNS_ALLOW_NULL]         = "Allow_nulls_by_default";
        _db_query_value[DbOpt_SYNC_PKEY_UPDATE]           = "Allow_sync_pkey_update";
        _db_query_value[DbOpt_REPLICATE_PKEY_UPDATE]      = "Allow_replication_pkey_update";
        _db_query_value[DbOpt_ANSI_BLANKS]                = "Ansi_blanks";
        _db_query_value[DbOpt_ANSI_CLOSE_CURSORS_ON_ROLLBACK] = "Ansi_close_cursors_on_rollback";
        _db_query_value[DbOpt_ANSI_INTEGER_OVERFLOW]      = "Ansi_integer_overflow";
        // The SQL name is not always a mechanical spelling of the constant. Here it is Ansinull
        // with the underscore dropped, and the next entry is Ansi_permissions for ANSI_PERM.
        // Callers must take the string from this table and never derive it from the constant name.
        _db_query_value[DbOpt_ANSI_NULL]                  = "Ansinull";
        _db_query_value[DbOpt_ANSI_PERM]                  = "Ansi_permissions";
        _db_query_value[DbOpt_ANSI_UPDATE_CONSTRAINTS]    = "Ansi_update_constraints";
        _db_query_value[DbOpt_AUDITING]                   = "Auditing";
        _db_query_value[DbOpt_AUTOMATIC_TIMESTAMP]        = "Automatic_timestamp";
        _db_query_value[DbOpt_BACKGROUND_PRIORITY]        = "Background_priority";
        _db_query_value[DbOpt_BLOB_THRESHOLD]             = "Blob_threshold";
        // The SQL name Blocking drops the _MODE suffix that the constant carries.
        _db_query_value[DbOpt_BLOCKING_MODE]              = "Blocking";
        _db_query_value[DbOpt_CHAINED]                    = "Chained";
        _db_query_value[DbOpt_CHECKPOINT_TIME]            = "Checkpoint_time";
        _db_query_value[DbOpt_CIS_OPTION]                 = "Cis_option";
        _db_query_value[DbOpt_CIS_ROWSET_SIZE]            = "Cis_rowset_size";
        _db_query_value[DbOpt_CLOSE_ON_ENDTRANS]          = "Close_on_endtrans";
        _db_query_value[DbOpt_COMPRESSION]                = "Compression";
        _db_query_value[DbOpt_CONNECTION_AUTHENTICATION]  = "Connection_authentication";
        _db_query_value[DbOpt_CONTINUE_AFTER_RAISERROR]   = "Continue_after_raiserror";
        // Options builds set temporary option Conversion_error = 'On' from this entry.
        _db_query_value[DbOpt_CONVERSION_ERROR]           = "Conversion_error";
        _db_query_value[DbOpt_COOPERATIVE_COMMITS]        = "Cooperative_commits";
        _db_query_value[DbOpt_COOPERATIVE_COMMIT_TIMEOUT] = "Cooperative_commit_timeout";
        _db_query_value[DbOpt_DATABASE_AUTHENTICATION]    = "Database_authentication";
        // Date_format and Date_order are the first two options Options reads. They are also the
        // first two strings written into the generated runtime_options array.
        _db_query_value[DbOpt_DATE_FORMAT]                = "Date_format";
        _db_query_value[DbOpt_DATE_ORDER]                 = "Date_order";
        // The constant abbreviates, but the SQL name is spelled out in full as
        // Default_timestamp_increment.
        _db_query_value[DbOpt_DFLT_TIMESTAMP_INCR]        = "Default_timestamp_increment";
        _db_query_value[DbOpt_DELAYED_COMMITS]            = "Delayed_commits";
        _db_query_value[DbOpt_DELAYED_COMMIT_TIMEOUT]     = "Delayed_commit_timeout";
        _db_query_value[DbOpt_DELETE_OLD_LOGS]            = "Delete_old_logs";
        // The constant abbreviates, but the SQL name is spelled out in full as
        // Divide_by_zero_error.
        _db_query_value[DbOpt_DIV_BY_ZERO_ERROR]          = "Divide_by_zero_error";
        _db_query_value[DbOpt_ESCAPE_CHARACTER]           = "Escape_character";
        _db_query_value[DbOpt_EXTENDED_JOIN_SYNTAX]       = "Extended_join_syntax";
        _db_query_value[DbOpt_EXTERNAL_REMOTE_OPTIONS]    = "External_remote_options";
        _db_query_value[DbOpt_FIRE_TRIGGERS]              = "Fire_triggers";
        _db_query_value[DbOpt_FLOAT_AS_DOUBLE]            = "Float_as_double";
        _db_query_value[DbOpt_GLOBAL_DATABASE_ID]         = "Global_database_id";
        _db_query_value[DbOpt_ISOLATION_LEVEL]            = "Isolation_level";
        _db_query_value[DbOpt_JAVA_HEAP_SIZE]             = "Java_heap_size";
        _db_query_value[DbOpt_JAVA_INPUT_OUTPUT]          = "Java_input_output";
        _db_query_value[DbOpt_JAVA_PAGE_BUFFER_SIZE]      = "Java_page_buffer_size";
        // JAVA_NS_HEAP_SIZE maps to Java_namespace_size; nothing about heap appears in the SQL
        // name.
        _db_query_value[DbOpt_JAVA_NS_HEAP_SIZE]          = "Java_namespace_size";
        _db_query_value[DbOpt_LOCK_REJECTED_ROWS]         = "Lock_rejected_rows";
        _db_query_value[DbOpt_LOGIN_PROCEDURE]            = "Login_procedure";
        // LOGON_TYPE maps to Login_mode, so a search for the constant's wording will not find this
        // option in SQL.
        _db_query_value[DbOpt_LOGON_TYPE]                 = "Login_mode";
        _db_query_value[DbOpt_MAX_CURSOR_COUNT]           = "Max_cursor_count";
        _db_query_value[DbOpt_MAX_HASH_SIZE]              = "Max_hash_size";
        _db_query_value[DbOpt_MAX_STATEMENT_COUNT]        = "Max_statement_count";
        _db_query_value[DbOpt_MAX_WORK_TABLE_HASH_SIZE]   = "Max_work_table_hash_size";
        _db_query_value[DbOpt_MIN_PASSWORD_LENGTH]        = "Min_password_length";
        // Nearest_century is read by Options and is the third value written into runtime_options.
        _db_query_value[DbOpt_NEAREST_CENTURY]            = "Nearest_century";
        _db_query_value[DbOpt_NON_KEYWORDS]               = "Non_keywords";
        _db_query_value[DbOpt_ON_TSQL_ERROR]              = "On_tsql_error";
        _db_query_value[DbOpt_OPTIMIZATION_GOAL]          = "Optimization_goal";
        _db_query_value[DbOpt_OPTIMIZATION_LEVEL]         = "Optimization_level";
        // Precision is read by Options and is the fourth value written into runtime_options.
        _db_query_value[DbOpt_PRECISION]                  = "Precision";
        _db_query_value[DbOpt_PREFETCH]                   = "Prefetch";
        _db_query_value[DbOpt_QUALIFY_OWNERS]             = "Qualify_owners";
        _db_query_value[DbOpt_QUERY_PLAN_ON_OPEN]         = "Query_plan_on_open";
        _db_query_value[DbOpt_QUOTED_IDENTIFIER]          = "Quoted_identifier";
        _db_query_value[DbOpt_QUOTE_ALL_IDENTIFIERS]      = "Quote_all_identifiers";
        _db_query_value[DbOpt_RECOVERY_TIME]              = "Recovery_time";
        _db_query_value[DbOpt_REPLICATE_ALL]              = "Replicate_all";
        _db_query_value[DbOpt_REPLICATION_ERROR]          = "Replication_error";
        _db_query_value[DbOpt_REPLICATION_ERROR_PIECE]    = "Replication_error_piece";
        _db_query_value[DbOpt_RETURN_JAVA_AS_STRING]      = "Return_java_as_string";
        // The mixed case of this name and of the SR_ names below is passed unchanged into the SQL
        // that Options builds.
        _db_query_value[DbOpt_RI_TRIGGER_TIME]            = "RI_Trigger_time";
        _db_query_value[DbOpt_ROW_COUNTS]                 = "Row_counts";
        _db_query_value[DbOpt_SAVE_REMOTE_PASSWORDS]      = "Save_remote_passwords";
        // Scale is read and stored by Options, but generate does not write it out.
        _db_query_value[DbOpt_SCALE]                      = "Scale";
        _db_query_value[DbOpt_SR_DATE_FORMAT]             = "SR_Date_Format";
        _db_query_value[DbOpt_SR_TIME_FORMAT]             = "SR_Time_Format";
        _db_query_value[DbOpt_SR_TIMESTAMP_FORMAT]        = "SR_TimeStamp_Format";
        _db_query_value[DbOpt_SQL_FLAGGER_ERROR_LEVEL]    = "SQL_flagger_error_level";
        _db_query_value[DbOpt_SQL_FLAGGER_WARNING_LEVEL]  = "SQL_flagger_warning_level";
        _db_query_value[DbOpt_SUBSCRIBE_BY_REMOTE]        = "Subscribe_by_remote";
        // Code 78 maps to String_rtruncation even though the constant is named
        // ANSI_STRING_RIGHT_TRUNC.
        _db_query_value[DbOpt_ANSI_STRING_RIGHT_TRUNC]    = "String_rtruncation";
        _db_query_value[DbOpt_THREAD_COUNT]               = "Thread_count";
        _db_query_value[DbOpt_THREAD_STACK]               = "Thread_stack";
        _db_query_value[DbOpt_THREAD_SWAPS]               = "Thread_swaps";
        // Time_format and Timestamp_format are the last two values that generate writes, in that
        // order.
        _db_query_value[DbOpt_TIME_FORMAT]                = "Time_format";
        _db_query_value[DbOpt_TIMESTAMP_FORMAT]           = "Timestamp_format";
        _db_query_value[DbOpt_TRUNCATE_DATE_VALUES]       = "Truncate_date_values";
        _db_query_value[DbOpt_TRUNCATE_WITH_AUTO_COMMIT]  = "Truncate_with_auto_commit";
        _db_query_value[DbOpt_TSQL_HEX_CONSTANT]          = "Tsql_hex_constant";
        _db_query_value[DbOpt_TSQL_VARIABLES]             = "Tsql_variables";
        // The constant abbreviates, but the SQL name is spelled out as
        // Upgrade_database_capability.
        _db_query_value[DbOpt_UPGRADE_DB_CAP]             = "Upgrade_database_capability";
        _db_query_value[DbOpt_VERIFY_ALL_COLUMNS]         = "Verify_all_columns";
        _db_query_value[DbOpt_VERIFY_THRESHOLD]           = "Verify_threshold";
        // Fills index 91, the last slot, which leaves no slot in the 92-entry table null.
        _db_query_value[DbOpt_WAIT_FOR_COMMIT]            = "Wait_for_commit";
    }

}
