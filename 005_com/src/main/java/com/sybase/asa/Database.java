package com.sybase.asa;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * One database on a Server, reached either through its own connection or by name through the
 * server's connection. Properties are read once at construction, and object sets are created on
 * demand and cached.
 */
public class Database {

    // JDK versions for upgrade
    public static final byte JDK_11 = 0;
    /**
     * Only these two values pick a JDK version in upgrade; any other value sends JAVA ON.
     */
    public static final byte JDK_13 = 1;

    // Space units
    public static final byte PAGES = 0;
    public static final byte BYTES = 1;
    public static final byte KILOBYTES = 2;
    public static final byte MEGABYTES = 3;
    public static final byte GIGABYTES = 4;
    public static final byte TERABYTES = 5;

    // Accent sensitivity
    public static final byte ACCENT_IGNORE = 0;
    public static final byte ACCENT_RESPECT = 1;
    public static final byte ACCENT_FRENCH = 2;

    // Encryption types
    public static final byte ENCRYPTION_TYPE_NONE = 0;
    public static final byte ENCRYPTION_TYPE_SIMPLE = 1;
    public static final byte ENCRYPTION_TYPE_AES = 2;
    public static final byte ENCRYPTION_TYPE_AES_FIPS = 3;
    public static final byte ENCRYPTION_TYPE_MDSR = 4;
    /**
     * Compared ignoring case against the server's Encryption property. The scope strings below are
     * compared the same way.
     */
    public static final String STR_ENCRYPTION_TYPE_NONE = "None";
    public static final String STR_ENCRYPTION_TYPE_SIMPLE = "Simple";
    public static final String STR_ENCRYPTION_TYPE_AES = "AES";
    public static final String STR_ENCRYPTION_TYPE_AES_FIPS = "AES_FIPS";
    public static final String STR_ENCRYPTION_TYPE_MDSR = "MDSR";

    // Encryption scopes
    public static final byte ENCRYPTION_SCOPE_NONE = 0;
    public static final byte ENCRYPTION_SCOPE_TABLE = 1;
    public static final byte ENCRYPTION_SCOPE_DATABASE = 2;
    public static final String STR_ENCRYPTION_SCOPE_NONE = "None";
    public static final String STR_ENCRYPTION_SCOPE_TABLE = "Table";
    public static final String STR_ENCRYPTION_SCOPE_DATABASE = "Database";

    // Image backup file types
    public static final byte IMAGE_BACKUP_ALL_FILES = 0;
    public static final byte IMAGE_BACKUP_MAIN_FILE = 1;
    public static final byte IMAGE_BACKUP_LOG_FILE = 2;

    // Image backup log options
    public static final byte IMAGE_BACKUP_LOG_CONTINUE = 0;
    public static final byte IMAGE_BACKUP_LOG_RENAME = 1;
    public static final byte IMAGE_BACKUP_LOG_RENAME_MATCH = 2;
    public static final byte IMAGE_BACKUP_LOG_TRUNCATE = 3;

    // Page validation levels
    public static final byte VALIDATE_PAGES_OFF = 0;
    public static final byte VALIDATE_PAGES_FULL = 1;
    public static final byte VALIDATE_PAGES_CHECKSUMS = 2;

    // Table validation levels
    public static final byte VALIDATE_TABLES_OFF = 0;
    public static final byte VALIDATE_TABLES_NORMAL = 1;
    public static final byte VALIDATE_TABLES_DATA = 2;
    public static final byte VALIDATE_TABLES_INDEX = 3;
    public static final byte VALIDATE_TABLES_FULL = 4;
    public static final byte VALIDATE_TABLES_EXPRESS = 5;

    // Validation message types
    public static final byte VALIDATE_MSG_PAGES_FULL = 0;
    /**
     * These codes are passed to the listener's messageReceived. Page messages carry null, and
     * table and view messages carry owner.name.
     */
    public static final byte VALIDATE_MSG_PAGES_CHECKSUMS = 1;
    public static final byte VALIDATE_MSG_TABLE = 2;
    public static final byte VALIDATE_MSG_MATERIALIZED_VIEW = 3;

    // SQL dialects
    public static final byte DEFAULT_DIALECT = 0;
    public static final byte WATCOM_SQL = 1;
    public static final byte TRANSACT_SQL = 2;
    public static final byte UNKNOWN_DIALECT = 3;
    public static final String STR_WATCOM_SQL = "Watcom-SQL";
    public static final String STR_TRANSACT_SQL = "Transact-SQL";
    public static final String FUNC_WATCOMSQL = "WATCOMSQL";
    public static final String FUNC_TRANSACTSQL = "TRANSACTSQL";

    // Database file version numbers
    private static final int VER_SQL_ANYWHERE_V50 = 32;
    /**
     * These file version thresholds only serve to label the version of an unsupported legacy
     * database.
     */
    private static final int VER_WITH_JAVA = 37;

    // SQL statement parts
    private static final String SQL_SUBQUERY_TABLE_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' ) THEN 'Y' ELSE 'N' ENDIF";
    /**
     * {0} is the owner and {1} the object name. The legacy templates below add {2} for a column or
     * parameter name.
     */
    private static final String SQL_SUBQUERY_PROCEDURE_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator WHERE U.user_name = '{0}' AND P.proc_name = '{1}' ) THEN 'Y' ELSE 'N' ENDIF";
    private static final String SQL_LEGACY_SUBQUERY_TABLE_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' ) THEN 'Y' ELSE 'N' ENDIF";
    private static final String SQL_LEGACY_SUBQUERY_COLUMN_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSCOLUMN C JOIN SYS.SYSTABLE T ON T.table_id = C.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.column_name = '{2}' ) THEN 'Y' ELSE 'N' ENDIF";
    private static final String SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator WHERE U.user_name = '{0}' AND P.proc_name = '{1}' ) THEN 'Y' ELSE 'N' ENDIF";
    private static final String SQL_LEGACY_SUBQUERY_PROCEDURE_PARAMETER_EXISTS = "IF EXISTS( SELECT 1 FROM SYS.SYSPROCPARM R JOIN SYS.SYSPROCEDURE P ON P.proc_id = R.proc_id JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator WHERE U.user_name = '{0}' AND P.proc_name = '{1}' AND R.parm_name = '{2}' ) THEN 'Y' ELSE 'N' ENDIF";

    private static final String SQL_SELECT_CURRENT_USER = "SELECT CURRENT USER";
    /**
     * With three arguments IFNULL gives 'N' when no DBA authority row was joined and 'Y'
     * otherwise. The LEFT OUTER JOIN keeps exactly one row for the current user either way.
     */
    private static final String SQL_SELECT_CURRENT_USER_HAS_DBA_AUTHORITY = "SELECT IFNULL( A.auth, 'N', 'Y' ) FROM SYS.SYSUSER U LEFT OUTER JOIN SYS.SYSUSERAUTHORITY A ON A.user_id = U.user_id AND A.auth = 'DBA' WHERE U.user_name = CURRENT USER";
    private static final String SQL_LEGACY_SELECT_CURRENT_USER_HAS_DBA_AUTHORITY = "SELECT dbaauth FROM SYS.SYSUSERPERM WHERE user_name = CURRENT USER";
    /**
     * Column 1 (Histograms property on) is what marks the database as supported. Column 2 says
     * whether a max_identity column exists, column 3 is the file version and column 4 the file
     * name. The subqueries are filled with constant names when the class loads.
     */
    private static final String SQL_LEGACY_SELECT_IS_DATABASE_SUPPORTED = "SELECT DB_PROPERTY( 'Histograms' ), "
            + MessageText.format(SQL_LEGACY_SUBQUERY_COLUMN_EXISTS, new Object[] {"SYS", "SYSCOLUMN", "max_identity"}) + ","
            + " DB_PROPERTY( 'FileVersion' )," + " DB_PROPERTY( 'File' )";
    private static final String SQL_SET_TEMPORARY_OPTION = "SET TEMPORARY OPTION \"{0}\" = '{1}'";
    /**
     * ON COMMIT PRESERVE ROWS keeps the owner list across commits, including the commit
     * setExcludedOwners makes right after inserting. The table is declared once per connection,
     * and only for non-utility databases.
     */
    private static final String SQL_DECLARE_FILTER_LIST = "DECLARE LOCAL TEMPORARY TABLE dbx_filter_list ( creator INTEGER ) ON COMMIT PRESERVE ROWS";
    private static final String SQL_SELECT_UTILITY_PROPERTIES = "SELECT DB_ID( '{0}' ), DB_PROPERTY( 'PageSize'{1} )";
    private static final String SQL_SELECT_PROPERTIES = "SELECT DB_ID( '{0}' ), DB_PROPERTY( 'Capabilities'{1} ), DB_PROPERTY( 'File'{1} ), DB_PROPERTY( 'LogName'{1} ), DB_PROPERTY( 'LogMirrorName'{1} ), DB_PROPERTY( 'PageSize'{1} ), DB_PROPERTY( 'Encryption'{1} ), DB_PROPERTY( 'EncryptionScope'{1} ), DB_PROPERTY( 'CaseSensitive'{1} ), DB_PROPERTY( 'BlankPadding'{1} ), DB_PROPERTY( 'Collation'{1} ), DB_PROPERTY( 'CharSet'{1} ), DB_PROPERTY( 'NcharCollation'{1} ), DB_PROPERTY( 'NcharCharSet'{1} ), DB_PROPERTY( 'SendingTracingTo'{1} )";

    /**
     * The PLP alias is referenced by the last subquery, so the option value and the existence test
     * come from the same row. The IF EXISTS parts return 'Y' or 'N' and are read with isYes.
     */
    private static final String SQL_SELECT_EXTENDED_PROPERTIES = "SELECT DB_PROPERTY ( 'JavaVM' ), "
            + "(SELECT setting FROM SYS.SYSOPTION WHERE \"option\" = 'java_main_userid'), "
            + "IF EXISTS( SELECT user_name FROM SYS.SYSUSER WHERE user_name = 'DBA' ) THEN 'Y' ELSE 'N' ENDIF, "
            + MessageText.format(SQL_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sp_mda"}) + "," + " DB_PROPERTY( 'ProcedureProfiling' )"
            + "," + " " + MessageText.format(SQL_SUBQUERY_TABLE_EXISTS, new Object[] {"dbo", "maint_plan"}) + "," + " "
            + MessageText.format(SQL_SUBQUERY_TABLE_EXISTS, new Object[] {"dbo", "maint_plan_report"}) + "," + " "
            + "(SELECT setting FROM SYS.SYSOPTION WHERE \"option\" = 'post_login_procedure') AS PLP,"
            + " IF EXISTS( SELECT 1 FROM SYS.SYSPROCEDURE P JOIN SYS.SYSUSER U ON U.user_id = P.creator"
            + " WHERE U.user_name + '.' + P.proc_name = PLP ) THEN 'Y' ELSE 'N' ENDIF";

    private static final String SQL_LEGACY_SELECT_EXTENDED_PROPERTIES = "SELECT DB_PROPERTY( 'JDKVersion' ), "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sp_mda"}) + "," + " DB_PROPERTY( 'ProcedureProfiling' ),"
            + " " + MessageText.format(SQL_LEGACY_SUBQUERY_TABLE_EXISTS, new Object[] {"SYS", "SYSATTRIBUTE"}) + "," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_PARAMETER_EXISTS, new Object[] {"dbo", "sa_migrate", "migrate_fkeys"}) + ","
            + " DB_PROPERTY( 'NamedConstraints' )," + " " + MessageText.format(SQL_LEGACY_SUBQUERY_TABLE_EXISTS, new Object[] {"SYS", "SYSWEBSERVICE"}) + "," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_TABLE_EXISTS, new Object[] {"SYS", "SYSSYNC2"}) + "," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sp_remote_primary_keys"}) + "," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_PARAMETER_EXISTS, new Object[] {"dbo", "sa_procedure_profile", "foreign_owner"}) + ","
            + " DB_PROPERTY( 'Checksum' )," + " DB_PROPERTY( 'UniqueIdentifier' )," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sa_report_deadlocks"});

    /**
     * {0} is the numeric database id.
     */
    private static final String SQL_CALL_SA_DB_PROPERTIES = "CALL dbo.sa_db_properties( {0} )";
    private static final String SQL_SELECT_SYSTEM_EVENT_NAMES = "SELECT \"name\" FROM SYS.SYSEVENTTYPE ORDER BY event_type_id";
    private static final String SQL_SELECT_DOMAINS = "SELECT domain_id, domain_name FROM SYS.SYSDOMAIN ORDER BY domain_id";
    private static final String SQL_SELECT_CONNECTION_COUNT = "SELECT DB_PROPERTY( 'ConnCount'{0} )";
    private static final String SQL_SELECT_CHECKPOINT_URGENCY = "SELECT DB_PROPERTY( 'CheckpointUrgency'{0} )";
    private static final String SQL_SELECT_RECOVERY_URGENCY = "SELECT DB_PROPERTY( 'RecoveryUrgency'{0} )";
    private static final String SQL_SELECT_SQL_REMOTE_SUBSCRIPTION_COUNT = "SELECT COUNT(*) FROM SYS.SYSSUBSCRIPTION";
    private static final String SQL_SELECT_STARTED_SQL_REMOTE_SUBSCRIPTION_COUNT = "SELECT COUNT(*) FROM SYS.SYSSUBSCRIPTION WHERE started IS NOT NULL";
    private static final String SQL_SELECT_PUBLICATION_COUNT = "SELECT COUNT(*) FROM SYS.SYSPUBLICATION";
    private static final String SQL_SELECT_REMOTE_USER_COUNT = "SELECT COUNT(*) FROM SYS.SYSREMOTEUSER";
    private static final String SQL_SELECT_MOBILINK_USER_COUNT = "SELECT COUNT(*) FROM SYS.SYSPUBLICATION WHERE site_name IS NOT NULL AND publication_id IS NULL";

    private static final String SQL_SELECT_DEADLOCK_LOGGING = "SELECT CONNECTION_PROPERTY( 'log_deadlocks' )";
    private static final String SQL_CLEAR_FILTER_LIST = "DELETE FROM dbx_filter_list";
    private static final String SQL_SELECT_FILTER_LIST = "SELECT U.user_name FROM SYS.SYSUSER U JOIN dbx_filter_list F ON F.creator = U.user_id ORDER BY U.user_name";
    private static final String SQL_LEGACY_SELECT_FILTER_LIST = "SELECT U.user_name FROM SYS.SYSUSERPERMS U JOIN dbx_filter_list F ON F.creator = U.user_id ORDER BY U.user_name";
    /**
     * {0} is the list built by buildSQLStringList.
     */
    private static final String SQL_SET_FILTER_LIST = "INSERT INTO dbx_filter_list ( creator ) SELECT user_id FROM SYS.SYSUSER WHERE user_name IN ( {0} )";
    private static final String SQL_LEGACY_SET_FILTER_LIST = "INSERT INTO dbx_filter_list ( creator ) SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name IN ( {0} )";

    /**
     * {0} is the prepared file name, placed inside the template's quotes; {1} is the size text.
     */
    private static final String SQL_ATTACH_TRACING_LIMIT_SIZE = "ATTACH TRACING TO '{0}' LIMIT SIZE {1}";
    private static final String SQL_ATTACH_TRACING = "ATTACH TRACING TO '{0}'";
    private static final String SQL_REFRESH_TRACING_LEVELS = "REFRESH TRACING LEVEL";
    private static final String SQL_SET_TRACING_LEVEL = "CALL dbo.sa_set_tracing_level( {0} )";
    private static final String SQL_DETACH_TRACING = "DETACH TRACING";
    private static final String SQL_WITH_SAVE = " WITH SAVE";
    private static final String SQL_WITHOUT_SAVE = " WITHOUT SAVE";
    private static final String SQL_SELECT_IS_TRACING_ATTACHED = "SELECT DB_PROPERTY( 'SendingTracingTo' )";
    private static final String SQL_SELECT_TRACING_LEVELS_EXIST = "SELECT COUNT( id ) FROM dbo.sa_diagnostic_tracing_level";
    /**
     * The pkey column is 'Y' when the column is part of index 0 of its table. Rows must stay
     * ordered by table id, then column id, because getERDiagramInformation groups columns by
     * comparing consecutive table ids. Owners in dbx_filter_list are left out.
     */
    private static final String SQL_SELECT_ERDIAG_INFO = "SELECT T.table_id, T.table_name, U.user_name, C.column_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, IFNULL( P.index_id, 'N', 'Y' ) AS pkey FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSIDXCOL P ON P.table_id = C.table_id AND P.column_id = C.column_id AND P.index_id = 0 WHERE T.table_type NOT IN ( 2, 21 ) AND T.creator NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY T.table_id, C.column_id";
    /**
     * The legacy form excludes views by type name and reads the primary key flag directly from the
     * column.
     */
    private static final String SQL_LEGACY_SELECT_ERDIAG_INFO = "SELECT T.table_id, T.table_name, U.user_name, C.column_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.pkey FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator JOIN SYS.SYSCOLUMN C ON C.table_id = T.table_id JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type WHERE T.table_type <> 'VIEW' AND T.creator NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY T.table_id, C.column_id";
    /**
     * A foreign key is left out when the owner of either the foreign table or the primary table is
     * in the filter list.
     */
    private static final String SQL_SELECT_ERDIAG_CONNECTIONS = "SELECT C.constraint_name, T.table_name, U.user_name, PT.table_name, PU.user_name FROM SYS.SYSFKEY F JOIN SYS.SYSIDX I ON I.table_id = F.foreign_table_id AND I.index_id = F.foreign_index_id JOIN SYS.SYSCONSTRAINT C ON C.ref_object_id = I.object_id JOIN SYS.SYSTAB T ON T.table_id = F.foreign_table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTAB PT ON PT.table_id = F.primary_table_id JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY F.foreign_table_id, F.foreign_index_id";
    private static final String SQL_LEGACY_SELECT_ERDIAG_CONNECTIONS_WITH_CONSTRAINT_NAMES = "SELECT C.constraint_name, T.table_name, U.user_name, PT.table_name, PU.user_name FROM SYS.SYSFOREIGNKEY F JOIN SYS.SYSCONSTRAINT C ON C.table_id = F.foreign_table_id AND C.fkey_id = F.foreign_key_id JOIN SYS.SYSTABLE T ON T.table_id = F.foreign_table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator JOIN SYS.SYSTABLE PT ON PT.table_id = F.primary_table_id JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY F.foreign_table_id, F.foreign_key_id";
    private static final String SQL_LEGACY_SELECT_ERDIAG_CONNECTIONS_WITH_INDEX_NAMES = "SELECT F.role, T.table_name, U.user_name, PT.table_name, PU.user_name FROM SYS.SYSFOREIGNKEY F JOIN SYS.SYSTABLE T ON T.table_id = F.foreign_table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator JOIN SYS.SYSTABLE PT ON PT.table_id = F.primary_table_id JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY F.foreign_table_id, F.foreign_key_id";

    private static final String SQL_SELECT_PROFILING_PROCEDURES_EXIST = "SELECT "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sa_procedure_profile"}) + "," + " "
            + MessageText.format(SQL_LEGACY_SUBQUERY_PROCEDURE_EXISTS, new Object[] {"dbo", "sa_procedure_profile_summary"});
    /**
     * All three arguments default to NULL. With none given every row is returned. Otherwise each
     * non-null argument filters and a null one matches anything. Rows are always ordered by their
     * first five columns.
     */
    private static final String SQL_SA_PROCEDURE_PROFILE_BODY = "procedure dbo.sa_procedure_profile(\n" //
            + "    in p_object_name\tchar(128)\tdefault NULL,\n" //
            + "    in p_owner_name\tchar(128)\tdefault NULL,\n" //
            + "    in p_table_name\tchar(128)\tdefault NULL )\n" //
            + "result(\n" //
            + "    object_type     char(1),\n" //
            + "    object_name\t    char(128),\n" //
            + "    owner_name\t    char(128),\n" //
            + "    table_name\t    char(128),\n" //
            + "    line_num\t    unsigned int,\n" //
            + "    executions\t    unsigned int,\n" //
            + "    millisecs\t    unsigned int,\n" //
            + "    percentage\t    double,\n" //
            + "    foreign_owner   char(128),\n" //
            + "    foreign_table   char(128) )\n" //
            + "begin\n" //
            + "    declare local temporary table ProcProfile(\n" //
            + "\tobject_type\tchar(1)\t     not null,\n" //
            + "\tobject_name\tchar(128)    not null,\n" //
            + "\towner_name\tchar(128)    not null,\n" //
            + "\ttable_name\tchar(128)    null,\n" //
            + "\tline_num\tunsigned int not null,\n" //
            + "\texecutions\tunsigned int not null,\n" //
            + "\tmillisecs\tunsigned int not null,\n" //
            + "\tpercentage\tdouble\t     not null,\n" //
            + "\tforeign_owner\tchar(128)    null,\n" //
            + "\tforeign_table\tchar(128)    null )\n" //
            + "    in SYSTEM not transactional;\n" //
            + "\n" //
            + "    call dbo.sa_internal_procedure_profile();\n" //
            + "    if p_object_name is null and p_owner_name is null and p_table_name is null then\n" //
            + "\tselect * from ProcProfile\n" //
            + "\torder by 1,2,3,4,5\n" //
            + "    else\n" //
            + "\tselect * from ProcProfile\n" //
            + "\twhere (p_object_name is null or object_name=p_object_name)\n" //
            + "\tand   (p_owner_name is null or owner_name=p_owner_name)\n" //
            + "\tand   (p_table_name is null or table_name=p_table_name)\n" //
            + "\torder by 1,2,3,4,5\n" //
            + "    end if;\n" //
            + "end";
    /**
     * Filtering deletes non-matching rows from the temporary table. Before comparing with
     * p_object_type, type F is mapped to P, and C and D are mapped to S. So 'P' selects P and F
     * rows, and 'S' selects C and D rows. p_ordering values p, n, o, t and e each pick a sort. Any
     * other value, including NULL, sorts by millisecs descending.
     */
    private static final String SQL_SA_PROCEDURE_PROFILE_SUMMARY_BODY = "procedure dbo.sa_procedure_profile_summary(\n" //
            + "    in p_object_name\tchar(128)\tdefault NULL,\n" //
            + "    in p_owner_name\tchar(128)\tdefault NULL,\n" //
            + "    in p_table_name\tchar(128)\tdefault NULL,\n" //
            + "    in p_object_type\tchar(1)\t\tdefault NULL,\n" //
            + "    in p_ordering\tchar(1)\t\tdefault NULL )\n" //
            + "result(\n" //
            + "    object_type\t    char(1),\n" //
            + "    object_name\t    char(128),\n" //
            + "    owner_name\t    char(128),\n" //
            + "    table_name\t    char(128),\n" //
            + "    executions\t    unsigned int,\n" //
            + "    millisecs\t    unsigned int,\n" //
            + "    foreign_owner   char(128),\n" //
            + "    foreign_table   char(128) )\n" //
            + "begin\n" //
            + "    declare local temporary table ProcProfileSummary(\n" //
            + "\tobject_type\tchar(1)\t     not null,\n" //
            + "\tobject_name\tchar(128)    not null,\n" //
            + "\towner_name\tchar(128)    not null,\n" //
            + "\ttable_name\tchar(128)    null,\n" //
            + "\texecutions\tunsigned int not null,\n" //
            + "\tmillisecs\tunsigned int not null,\n" //
            + "\tforeign_owner\tchar(128)    null,\n" //
            + "\tforeign_table\tchar(128)    null )\n" //
            + "    in SYSTEM not transactional;\n" //
            + "\n" //
            + "    call dbo.sa_internal_procedure_profile_summary();\n" //
            + "    if p_object_name is not null or\n" //
            + "\tp_owner_name is not null or\n" //
            + "\tp_table_name is not null or\n" //
            + "\tp_object_type is not null then\n" //
            + "\tdelete from ProcProfileSummary\n" //
            + "\twhere (p_object_name is not null and object_name <> p_object_name)\n" //
            + "\tor    (p_owner_name  is not null and owner_name  <> p_owner_name)\n" //
            + "\tor    (p_table_name  is not null and table_name  <> p_table_name)\n" //
            + "\tor    (p_object_type is not null and\n" //
            + "\t\t(case object_type\n" //
            + "\t\t when 'F' then 'P'\n" //
            + "\t\t when 'C' then 'S'\n" //
            + "\t\t when 'D' then 'S'\n" //
            + "\t\t else object_type\n" //
            + "\t\t end) <> p_object_type)\n" //
            + "    end if;\n" //
            + "    if p_ordering = 'p' then\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by object_type,owner_name,object_name,table_name desc\n" //
            + "    elseif p_ordering = 'n' then\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by object_name,owner_name,table_name,object_type desc\n" //
            + "    elseif p_ordering = 'o' then\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by owner_name,object_type,object_name,table_name desc\n" //
            + "    elseif p_ordering = 't' then\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by table_name,owner_name,object_name,object_type desc\n" //
            + "    elseif p_ordering = 'e' then\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by executions desc,object_name,owner_name,table_name,object_type desc\n" //
            + "    else\n" //
            + "\tselect * from ProcProfileSummary\n" //
            + "\torder by millisecs desc\n" //
            + "    end if\n" //
            + "end";

    /**
     * Reports indexes with density below 0.5 on tables outside SYS and dbo whose pages exceed 10%
     * of the database. Example: with 5000 total pages, a 600-page table gives 6000 > 5000 and is
     * reported. A 500-page table gives 5000 and is not.
     */
    private static final String SQL_DECLARE_FRAGMENTED_INDEXES_PROC = "CREATE TEMPORARY PROCEDURE find_fragmented_indexes()\n" //
            + "BEGIN\n" //
            + "    DECLARE total_pages INT;\n" //
            + "    DECLARE LOCAL TEMPORARY TABLE dense_tables(\n" //
            + "        table_id    UNSIGNED INT,\n" //
            + "        index_name  CHAR(128),\n" //
            + "        density     NUMERIC(8,6)\n" //
            + "    ) NOT TRANSACTIONAL;\n" //
            + "    // get tables with a density < 0.5\n" //
            + "    INSERT INTO dense_tables SELECT TableId, IndexName, Density FROM dbo.sa_index_density()\n" //
            + "    WHERE Density < 0.5;\n" //
            + "    // get total pages in database\n" //
            + "    SELECT SUM( table_page_count ) + SUM( ext_page_count ) INTO total_pages FROM SYS.SYSTAB;\n" //
            + "    // report dense tables with page count > 10% of total database page count\n" //
            + "    SELECT T.table_name, U.user_name, D.density, D.index_name,    T.table_page_count + T.ext_page_count AS page_count\n" //
            + "    FROM dense_tables D\n" //
            + "    JOIN SYS.SYSTAB T on T.table_id = D.table_id\n" //
            + "    JOIN SYS.SYSUSER U ON U.user_id = T.creator\n" //
            + "    WHERE U.user_name NOT IN ( 'SYS', 'dbo' ) AND page_count * 10 > total_pages;\n" //
            + "END";

    /**
     * Fragmentation is gathered table by table through the cursor, passing each table's name and
     * owner. It reports tables with at least 1.1 segments per row that hold at least 10% of all
     * pages. The cast to DOUBLE keeps the ratio from truncating to 0. Example: 500 of 5000 pages
     * gives 0.1 >= 0.1, which is reported.
     */
    private static final String SQL_DECLARE_FRAGMENTED_TABLES_PROC = "CREATE TEMPORARY PROCEDURE find_fragmented_tables()\n" //
            + "BEGIN\n" //
            + "    DECLARE total_pages INT;\n" //
            + "    DECLARE threshold DOUBLE;\n" //
            + "    DECLARE min_size DOUBLE;\n" //
            + "    DECLARE LOCAL TEMPORARY TABLE fragmented_tables(\n" //
            + "        table_name  CHAR(128),\n" //
            + "        user_name   CHAR(128),\n" //
            + "        page_count  INT,\n" //
            + "        segs        DOUBLE\n" //
            + "    ) NOT TRANSACTIONAL;\n" //
            + "    // get fragmented tables ( >= 1.1 segments per row )\n" //
            + "    SET threshold = 1.1;\n" //
            + "    FOR names AS curs CURSOR FOR\n" //
            + "        SELECT T.table_name AS table_name, U.user_name AS user_name,\n" //
            + "        T.table_page_count + T.ext_page_count AS page_count\n" //
            + "        FROM SYS.SYSTAB T\n" //
            + "        JOIN SYS.SYSUSER U ON U.user_id = T.creator\n" //
            + "        WHERE U.user_name NOT IN ( 'SYS', 'dbo' ) AND T.table_type = 1\n" //
            + "    DO\n" //
            + "        INSERT INTO fragmented_tables SELECT table_name, user_name, page_count, segs_per_row\n" //
            + "        FROM dbo.sa_table_fragmentation( table_name, user_name )\n" //
            + "        WHERE segs_per_row >= threshold;\n" //
            + "    END FOR;\n" //
            + "    // get total pages in database\n" //
            + "    SELECT SUM( table_page_count ) + SUM( ext_page_count ) INTO total_pages FROM SYS.SYSTAB;\n" //
            + "    // show fragmented tables that are at least 1/10 of the database size\n" //
            + "    SET min_size = 0.1;\n" //
            + "    SELECT user_name, table_name, segs, page_count FROM fragmented_tables\n" //
            + "    WHERE CAST( page_count AS DOUBLE ) / total_pages >= min_size;\n" //
            + "END";

    /**
     * Only base tables outside SYS and dbo with more than 99 rows are considered; a matching index
     * row excludes a table.
     */
    private static final String SQL_DECLARE_NON_KEYED_TABLES_PROC = "CREATE TEMPORARY PROCEDURE find_nonkeyed_tables()\n" //
            + "BEGIN\n" //
            + "    // returns base tables with no primary key, no unique constraints, and more than 99 rows\n" //
            + "    SELECT U.user_name, T.table_name\n" //
            + "    FROM SYS.SYSTAB T\n" //
            + "    JOIN SYS.SYSUSER U ON U.user_id = T.creator\n" //
            + "    WHERE U.user_name NOT IN ( 'SYS', 'dbo' ) AND T.table_type = 1 AND T.count > 99\n" //
            + "    AND NOT EXISTS( SELECT * FROM SYS.SYSIDX I WHERE I.table_id = T.table_id\n" //
            + "    AND (I.index_category = 1 OR (I.index_category = 3 AND I.\"unique\" = 2)) )\n"//
            + "    ORDER BY U.user_name, T.table_name;\n" //
            + "END";

    /**
     * The fragment count comes from DB_EXTENDED_PROPERTY for each dbspace; dbspaces with more than
     * 99 fragments are reported.
     */
    private static final String SQL_DECLARE_FRAGMENTED_DBSPACES_PROC = "CREATE TEMPORARY PROCEDURE find_fragmented_dbspaces()\n" //
            + "BEGIN\n" //
            + "    // returns dbspaces with more than 99 file fragments\n" //
            + "    SELECT dbspace_name, file_name,\n" //
            + "    (SELECT DB_EXTENDED_PROPERTY( 'DBFileFragments', dbspace_name )) AS file_fragments\n" //
            + "    FROM SYS.SYSFILE\n" //
            + "    WHERE file_fragments > 99 ORDER BY dbspace_name;\n" //
            + "END";

    private static final String SQL_CREATE_MAINTENANCE_PLAN_TABLE = "CREATE TABLE dbo.maint_plan(\n" + "    plan_id                         UNSIGNED INT NOT NULL DEFAULT AUTOINCREMENT,\n"
            + "    plan_name                       VARCHAR(128) NOT NULL,\n" + "    event_name                      VARCHAR(128),\n"
            + "    disable_new_connections         BIT,\n" + "    disconnect_all_users            BIT,\n" + "    do_validate                     BIT,\n"
            + "    validate_database_check         BIT,\n" + "    validate_checksum_check         BIT,\n" + "    validate_express_check          BIT,\n"
            + "    validate_normal_check           BIT,\n" + "    do_backup                       BIT,\n" + "    disk_backup                     BIT,\n"
            + "    full_backup                     BIT,\n" + "    archive_backup                  BIT,\n" + "    backup_path                     LONG VARCHAR,\n"
            + "    tape_backup_prompt              BIT,\n" + "    tape_backup_comment             LONG VARCHAR,\n" + "    save_report_count               INTEGER,\n"
            + "    report_to_console               BIT,\n" + "    email_success                   BIT,\n" + "    email_failure                   BIT,\n"
            + "    email_recipients                LONG VARCHAR,\n" + "    email_smtp_server_name          LONG VARCHAR,\n" + "    email_smtp_port                 INTEGER,\n"
            + "    email_smtp_sender_name          LONG VARCHAR,\n" + "    email_smtp_sender_address       LONG VARCHAR,\n" + "    email_smtp_auth_user_name       LONG VARCHAR,\n"
            + "    email_smtp_auth_password        LONG VARCHAR,\n" + "    email_user_id                   LONG VARCHAR,\n" + "    email_user_password             LONG VARCHAR,\n"
            + "    CONSTRAINT maint_plan_pk PRIMARY KEY ( plan_id ),\n" + "    CONSTRAINT maint_plan_uc UNIQUE ( plan_name ),\n)";

    /**
     * Report rows are keyed by plan and start time, and deleting a plan cascades to its reports.
     * The foreign key requires dbo.maint_plan to exist first.
     */
    private static final String SQL_CREATE_MAINTENANCE_PLAN_REPORT_TABLE = "CREATE TABLE dbo.maint_plan_report(\n" + "    plan_id         UNSIGNED INT NOT NULL,\n"
            + "    start_time      TIMESTAMP NOT NULL,\n" + "    finish_time     TIMESTAMP,\n" + "    success         BIT,\n" + "    report          LONG VARCHAR,\n"
            + "    CONSTRAINT maint_plan_report_pk PRIMARY KEY ( plan_id, start_time ),\n"
            + "    CONSTRAINT maint_plan_report_fk FOREIGN KEY ( plan_id ) REFERENCES dbo.maint_plan ( plan_id )\n"
            + "    ON DELETE CASCADE CHECK ON COMMIT\n" + ")";

    /**
     * Returns base tables with type 1 and server_type 1, and materialized views with type 2,
     * status 1 and a refresh time. It is ordered by type so tables are validated before views. The
     * page count includes extension pages.
     */
    private static final String SQL_SELECT_TABLES_FOR_VALIDATION = "SELECT U.user_name, T.table_name, T.table_type, T.table_page_count + T.ext_page_count FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id LEFT OUTER JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id WHERE (T.table_type = 1 AND T.server_type = 1) OR (T.table_type = 2 AND J.\"status\" = 1 AND V.mv_last_refreshed_at IS NOT NULL) ORDER BY T.table_type, U.user_name, T.table_name";
    /**
     * The legacy form reports a constant type of 1, so every row is validated as a table.
     */
    private static final String SQL_LEGACY_SELECT_TABLES_FOR_VALIDATION = "SELECT U.user_name, T.table_name, 1, T.table_page_count + T.ext_page_count FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE T.table_type = 'BASE' AND T.existing_obj IS NULL ORDER BY U.user_name, T.table_name";
    private static final String SQL_DROP_CONNECTION = "DROP CONNECTION {0}";
    private static final String SQL_SELECT_TRANSLATE = "SELECT {0}( '{1}' )";
    private static final String SQL_CALL_SA_SERVER_OPTION = "CALL dbo.sa_server_option( '{0}', '{1}' )";

    /**
     * An empty directory means '.'. The listing is written to temp.tmp in the server's temp
     * directory, read back and erased; the paths are on the server machine. On Windows the result
     * is 'Y' when the output contains the file name anywhere. Elsewhere it is 'Y' when the output
     * does not contain a space followed by the name. The Windows form removes double quotes from
     * directory and name. The other form wraps both in single quotes, turning each embedded ' into
     * '"'"'.
     */
    private static final String SQL_CREATE_DOES_FILE_EXIST_FUNCTION = "CREATE TEMPORARY FUNCTION doesFileExist( IN directory VARCHAR(128), filename VARCHAR(128) )\n" //
            + "    RETURNS CHAR(1) NOT DETERMINISTIC\n" //
            + "BEGIN\n" //
            + "    DECLARE x CHAR(1);\n" //
            + "    DECLARE res VARCHAR(1024);\n" //
            + "    DECLARE tempdir VARCHAR(1024);\n" //
            + "    DECLARE tempname VARCHAR(140);\n" //
            + "    IF directory = '' THEN SET directory = '.'; END IF;\n" //
            + "    /* get the temp dir to put the temporary search results file in */\n" //
            + "    SELECT PROPERTY( 'Tempdir' ) INTO tempdir;\n" //
            + "    /* use the correct syntax for the platform the server is on */\n" //
            + "    IF PROPERTY( 'Platform' ) LIKE 'Win%' THEN\n" //
            + "        SET tempname = tempdir || '\\temp.tmp';\n" //
            + "        /* on Windows machines, look for '%filename%' from dir result */\n" //
            + "        CALL xp_cmdshell( 'dir \"' || REPLACE( directory, '\"', '' ) || '\\' || REPLACE( fileName, '\"', '' ) || '\" > ' || tempname, 'no_output' );\n" //
            + "        /* check if file was found */\n" //
            + "        SET res = xp_read_file( tempname );\n" //
            + "        SET x = IF res LIKE '%' || filename || '%' THEN 'Y' ELSE 'N' ENDIF;\n" //
            + "        CALL xp_cmdshell( 'erase ' || tempname, 'no_output' );\n" //
            + "    ELSE\n" //
            + "        SET tempname = tempdir || '/temp.tmp';\n" //
            + "        /* on Unix machines, look for 'NOT % filename%' from find result */\n" //
            + "        CALL xp_cmdshell( 'find ''' || REPLACE( directory, '''', '''\"''\"''' ) || '/' || REPLACE( filename, '''', '''\"''\"''' ) || ''' > ' || tempname, 'no_output' );\n" //
            + "        /* check if file was found */\n" //
            + "        SET res = xp_read_file( tempname );\n" //
            + "        SET x = IF res NOT LIKE '% ' || filename || '%' THEN 'Y' ELSE 'N' ENDIF;\n" //
            + "        CALL xp_cmdshell( 'rm ' || tempname, 'no_output' );\n" //
            + "    END IF;\n" //
            + "    RETURN x;\n" //
            + "END";

    /**
     * Each deadlock row is joined to its table and owner by object_id. The LEFT OUTER JOIN keeps
     * rows with no matching table, with null names. Rows are ordered by snapshot.
     */
    private static final String SQL_REPORT_DEADLOCKS = "SELECT a.*, b.table_name, u.user_name "
            + "FROM dbo.sa_report_deadlocks() a LEFT OUTER JOIN ( SYS.SYSTAB b JOIN SYS.SYSUSER u ON b.creator = u.user_id ) ON a.object_id = b.object_id ORDER BY a.snapshotId";

    /**
     * The caller appends the row id after "= ", for example SELECT * from "o"."t" a WHERE rowid( a
     * ) = 42.
     */
    public static final String SQL_REPORT_DEADLOCK_ROW_ID = "SELECT * from {0} a WHERE rowid( a ) = ";

    // Constraint names beginning with the string below are generated by the server.
    private static final String STR_GENERATED_CONSTRAINT_PREFIX = "ASA";
    private static final int LEN_GENERATED_CONSTRAINT_PREFIX = STR_GENERATED_CONSTRAINT_PREFIX.length();

    // The validation work is estimated as follows.
    // Validating pages is a fixed cost of 10%.
    // Validating tables is a variable cost of 90%.
    private static final int VALIDATE_PAGES_PERCENT_OF_TOTAL = 10;
    /**
     * The unquoted SQL NULL that migrate uses for missing optional values.
     */
    private static final String STR_NULL = "NULL";
    private static final String STR_OFF = "OFF";
    private static final String STR_ON = "ON";
    private static final String STR_PROCEDURE_PROFILING = "procedure_profiling";
    private static final String STR_PROCEDURE_PROFILING_USER = "ProfileFilterUser";
    private static final String STR_RESET = "RESET";
    private static final String STR_CLEAR = "CLEAR";
    /**
     * Legacy servers get these option names as written, and newer servers get them lowercased.
     */
    private static final String STR_BLOCKING = "Blocking";
    private static final String STR_RETURN_JAVA_AS_STRING = "Return_java_as_string";
    private static final String STR_RETURN_DATE_TIME_AS_STRING = "Return_date_time_as_string";
    private static final String STR_NON_KEYWORDS = "Non_keywords";
    private static final String STR_TIME_ZONE_ADJUSTMENT = "Time_zone_adjustment";

    // Holds the name of the database.
    private String _name;

    // Holds the server that this database belongs to.
    private Server _server;

    // Holds a connection to the database.
    private SAConnection _saConnection;

    // Indicates if the database is connected.
    private boolean _isConnected;

    // Indicates if the database is the utility_db.
    private boolean _isUtility;

    // Indicates if the server is a legacy server.
    private boolean _isLegacy;

    // Indicates if the database is supported.
    private boolean _isSupported;

    // Indicates if the database engine is supported.
    private boolean _isServerSupported;

    // Indicates if the database is supported.
    private boolean _isDatabaseSupported;

    // Version of unsupported database.
    private int _unsupportedDatabaseVersion;

    // Holds the userid of the current connection.
    private String _currentUser;

    // Indicates if the currentUser has DBA authority.
    private boolean _isUserDBAAuthority;

    // Holds the database id of the database.
    private int _databaseId;

    // Holds the capabilities id of the database (used by the server).
    private String _capabilityId;

    // Holds the name of the database file.
    private String _fileName;

    // Holds the name of the database transaction log file.
    private String _logFileName;

    // Holds the name of the database transaction log mirror file.
    private String _mirrorLogFileName;

    // Holds the page size of the database in bytes.
    private int _pageSize;

    // Holds the encryption type of the database.
    private byte _encryptionType;

    // Holds the encryption scope of the database.
    private byte _encryptionScope;

    // Indicates if strings are case-sensitive in the database.
    private boolean _isCaseSensitive;

    // Indicates if the blank padding is supported in the database or not.
    private boolean _hasBlankPadding;

    // Holds the collating sequence for the database.
    private String _collation;

    // Holds the character set for the database.
    private String _charSet;

    // Holds the collating sequence for the database's national char columns.
    private String _ncharCollation;

    // Holds the character set for the database's national char columns.
    private String _ncharCharSet;

    // Indicates if tracing is attached.  (only if not connected)
    private boolean _isTracing;

    // Indicates if Java is available on this platform.
    private boolean _isJavaAvailable;

    // Holds the name of the location for Java classes.
    private String _javaLocation;

    // Holds the userid of the owner for Java classes.
    private String _javaMainUserid;

    // Indicates if Java has been installed in the current database.
    private boolean _isJavaInstalled;

    // Holds the version of the JDK Java is installed as in the database.
    private String _jdkVersion;

    // Indicates if jConnect has been installed in the current database.
    private boolean _isJConnectInstalled;

    // Indicates if procedure profiling is enabled for the database.
    private boolean _isProfilingEnabled;

    // Indicates if the maintenance plan table is available for the database.
    private boolean _isMaintenancePlanTableAvailable;

    // Indicates if the maintenance plan report table is available for the database.
    private boolean _isMaintenancePlanReportTableAvailable;

    // Holds the fully qualified (owner-dot-name) post-login procedure name.
    private String _postLoginProcedureOwnerDotName;

    // Indicates if the post-login procedure exists for the database.
    private boolean _doesPostLoginProcedureExist;

    // Indicates if the SYSATTRIBUTE system table is available.
    private boolean _isSYSSYSATTRIBUTEAvailable;

    /**
     * Indicates if the sa_migrate migrate_fkeys parameter is available.
     */
    private boolean _isMigrateForeignKeysAvailable;

    // Indicates if named constraints are supported in the database.
    private boolean _areNamedConstraintsAvailable;

    // Indicates if web services are supported in the database.
    private boolean _areWebServicesAvailable;

    // Indicates if the SYSSYNC2 system table is available.
    private boolean _isSYSSYNC2Available;

    // Indicates if the sp_remote_primary_keys stored procedure is available.
    private boolean _areRemotePrimaryKeysAvailable;

    // Indicates if page checksums are enabled in database.
    private boolean _arePageChecksumsAvailable;

    // Indicates if we can use native unique identifiers
    private boolean _isNativeUniqueIdentifierAvailable;

    // Indicates if we can retrieve information about connections involved with deadlocks.
    private boolean _isDeadlockInformationAvailable;

    // Indicates if the table percent free clause is available
    private boolean _isTablePercentFreeAvailable;

    // Indicate if we support clustering
    private boolean _isClusteringAvailable;

    // Indicate if we support system trigger profiling
    private boolean _isSystemTriggerProfilingAvailable;

    // Indicates whether doesFileExist exists
    private boolean _serverFilenameUniqueFunctionExists;

    // Indicates if temporary stored procedures have been created.
    private boolean _profilingTemporaryProceduresExist;

    // Holds all of the database level properties of the database.
    private TreeMap<String, ASAProperty> _databaseLevelProperties = new TreeMap<String, ASAProperty>();

    // Holds the system event names of the database.
    private ArrayList<String> _systemEventNames;

    // Holds the builtin types of the database.
    private BuiltinTypes _builtinTypes;

    // Holds user defined domain HashMap of the database.
    private HashMap<Short, String> _domainHashMap;

    // Indicates the current value set for procedure profiling option 'ProfileFilterUser'.
    private String _profilingConnectionId = "";

    // Indicates the current value set for procedure profiling stored in external file.
    private String _profilingFileName = "";

    // Indicates the current value set for procedure profiling baseline file.
    private String _profilingBaselineFileName = "";

    // Holds the connected user set of the database.
    private ConnectedUserSet _connectedUsers;

    // Holds the table page usage set of the database.
    private TablePageUsageSet _tablePageUsages;

    // Holds the table lock set of the database.
    private TableLockSet _tableLocks;

    // Holds the profile summary set of the database.
    private ProfileSummarySet _profileSummaries;

    // Holds the table set for the database.
    private TableSet _tables;

    // Holds the view set for the database.
    private ViewSet _views;

    // Holds the index set for the database.
    private IndexSet _indexes;

    // Holds the trigger set for the database.
    private TriggerSet _triggers;

    // Holds the system trigger set for the database.
    private SystemTriggerSet _systemTriggers;

    // Holds the procedure set for the database.
    private ProcedureSet _procedures;

    // Holds the event set for the database.
    private EventSet _events;

    // Holds the domain set for the database.
    private DomainSet _domains;

    // Holds the Java class set for the database.
    private JavaClassSet _javaClasses;

    // Holds the Jar file set for the database.
    private JarFileSet _jarFiles;

    // Holds the user set for the database.
    private UserSet _users;

    // Holds the login mapping set for the database.
    private LoginMappingSet _loginMappings;

    // Holds the SQL Remote user set for the database.
    private SQLRemoteUserSet _sqlRemoteUsers;

    // Holds the message type set for the database.
    private MessageTypeSet _messageTypes;

    // Holds the MobiLink user set for the database.
    private MobiLinkUserSet _mobiLinkUsers;

    // Holds the publication set for the database.
    private PublicationSet _publications;

    // Holds the UltraLite project set for the database.
    private UltraLiteProjectSet _ultraLiteProjects;

    // Holds the dbspace set for the database.
    private DbspaceSet _dbspaces;

    // Holds the remote server set for the database.
    private RemoteServerSet _remoteServers;

    // Holds the directory server set for the database.
    private DirectoryServerSet _directoryServers;

    // Holds the web service set for the database.
    private WebServiceSet _webServices;

    // Holds the maintenance plan set for the database.
    private MaintenancePlanSet _maintenancePlans;

    // Holds the set of owners to exclude from the set information retrieval.
    private ArrayList<String> _excludedOwners;

    /**
     * Returns if a name is a generated constraint name.
     */
    public static boolean isGeneratedConstraintName(String name) {
        // The prefix test ignores case. Null gives false, and a name shorter than the prefix gives
        // false because regionMatches fails when the region runs past the end. Example: "asa_fk1"
        // counts as generated; "AS" does not.
        return name != null && name.regionMatches(true, 0, STR_GENERATED_CONSTRAINT_PREFIX, 0, LEN_GENERATED_CONSTRAINT_PREFIX);
    }

    /**
     * Connected form: every statement uses this connection, which autocommit and temporary options
     * are then applied to.
     */
    public Database(String name, Server server, SAConnection saConnection) throws SAException {
        _name = name;
        _server = server;
        _saConnection = saConnection;
        _init();
    }

    /**
     * Unconnected form: statements go through the server's connection and name this database where
     * needed.
     */
    public Database(String name, Server server) throws SAException {
        _name = name;
        _server = server;
        _init();
    }

    /**
     * A connected database checks the utility flag, the legacy flag and support first. An
     * unsupported one returns here without reading any properties. An unconnected database skips
     * the support check, so _isSupported stays false for it.
     */
    private void _init() throws SAException {

        if (_saConnection != null) {
            _isConnected = true;
            _isUtility = _saConnection.isUtility();
            _isLegacy = _server.isLegacy();
            if (!_isSupported()) {
                return;
            }
            if (!_isUtility) {
                _setConnectionProperties();
            }
        } else {
            _isConnected = false;
            // Without a connection, the utility database is recognised only by its name, ignoring
            // case.
            _isUtility = _name.equalsIgnoreCase("utility_db");
            _isLegacy = _server.isLegacy();
        }
        _setDatabaseProperties();
    }

    private boolean _isSupported() throws SAException {
        // Check if Server is supported.
        _isServerSupported = _server.getMajorVersionNumber() >= 8;

        if (_isUtility) {
            // For the utility_db, the user always has DBA authority.
            _currentUser = _saConnection.getConnectionInfo().userid;
            _isUserDBAAuthority = true;
            _isDatabaseSupported = _isServerSupported;
        } else {
            // If the CURRENT USER query fails, the user id from the connection info is used
            // instead.
            SQLQuery query = createQuery();
            try {
                // Holds the current user name of the database.
                query.open(SQL_SELECT_CURRENT_USER);
                query.next();
                _currentUser = query.getString( 1 );
            } catch (SAException e) {
                // If current user doesn't work then just use the userid from the connection.
                _currentUser = _saConnection.getConnectionInfo().userid;
            } finally {
                query.close();
            }
            // Any failure reading DBA authority leaves the user treated as having none.
            try {
                // Find if the current user has DBA authority or not.
                query.open(_isLegacy ? SQL_LEGACY_SELECT_CURRENT_USER_HAS_DBA_AUTHORITY : SQL_SELECT_CURRENT_USER_HAS_DBA_AUTHORITY);
                query.next();
                _isUserDBAAuthority = query.isYes( 1 );
            } catch (SAException e) {
                _isUserDBAAuthority = false;
            } finally {
                query.close();
            }

            // Legacy databases are checked for support; others are always supported.
            if (_isLegacy) {
                boolean maxIdentitySupported;
                int fileVersion;
                // Unlike the two queries above, a failure here is not caught, so it propagates out
                // of the constructor.
                try {
                    // Holds the database file properties of the database.
                    query.open(SQL_LEGACY_SELECT_IS_DATABASE_SUPPORTED);
                    query.next();
                    _isDatabaseSupported = query.isOn( 1 );
                    maxIdentitySupported = query.isYes( 2 );
                    fileVersion = query.getInt( 3 );
                    _fileName = query.getString( 4 );
                } finally {
                    query.close();
                }
                // Only evaluated when the server reports the database as unsupported. The tests
                // run from newest to oldest. A max_identity column in SYS.SYSCOLUMN gives 7.
                // Otherwise a file version of at least VER_WITH_JAVA gives 6, at least
                // VER_SQL_ANYWHERE_V50 gives 5, and anything older gives 0. Reordering the tests
                // would label newer files with an older version.
                if (!_isDatabaseSupported) {
                    if (maxIdentitySupported) {
                        _unsupportedDatabaseVersion = 7;
                    } else if (fileVersion >= VER_WITH_JAVA) {
                        _unsupportedDatabaseVersion = 6;
                    } else if (fileVersion >= VER_SQL_ANYWHERE_V50) {
                        _unsupportedDatabaseVersion = 5;
                    } else {
                        _unsupportedDatabaseVersion = 0;
                    }
                }
            } else {
                _isDatabaseSupported = true;
            }
        }
        // Both flags are already set above, so the non-short-circuit & evaluates nothing new. The
        // result is kept for isSupported().
        _isSupported = _isServerSupported & _isDatabaseSupported;

        return _isSupported;
    }

    /**
     * Prepares the connection for this class's queries: autocommit on, then temporary options,
     * then the owner filter table. Only the autocommit step and the filter table declaration can
     * fail the constructor. Each option failure is swallowed, so a rejected option does not stop
     * the setup.
     */
    private void _setConnectionProperties() throws SAException {

        // Turn on autocommit at the connection level.
        boolean isAutoCommit;
        try {
            isAutoCommit = _saConnection.getAutoCommit();
        } catch (SAException e) {
            // If we failed, simply re-throw.
            throw e;
        }
        if (!isAutoCommit) {
            try {
                _saConnection.setAutoCommit(true);
            } catch (SAException e) {
                // If we failed, simply re-throw.
                throw e;
            }
        }

        // Turn blocking off at the connection level.
        try {
            // Legacy servers get the option name as written; newer ones get it lowercased, for
            // example "blocking".
            execute(MessageText.format(SQL_SET_TEMPORARY_OPTION, new Object[] {_isLegacy ? STR_BLOCKING : STR_BLOCKING.toLowerCase(), STR_OFF}));
        } catch (SAException e) {
            // If this failed, simply capture the failure.
        }

        // Turn return java as string on at the connection level.
        if (_isLegacy) {
            try {
                execute(MessageText.format(SQL_SET_TEMPORARY_OPTION, new Object[] {STR_RETURN_JAVA_AS_STRING, STR_ON}));
            } catch (SAException e) {
                // If this failed, simply capture the failure.
            }
        }

        // Turn return date time as string off at the connection level.
        try {
            execute(MessageText.format(SQL_SET_TEMPORARY_OPTION, new Object[] {_isLegacy ? STR_RETURN_DATE_TIME_AS_STRING : STR_RETURN_DATE_TIME_AS_STRING.toLowerCase(), STR_OFF}));
        } catch (SAException e) {
            // If this failed, simply capture the failure.
        }

        // Set the non keywords at the connection level.
        try {
            // Sets the option to an empty value, so no words are treated as non-keywords on this
            // connection.
            execute(MessageText.format(SQL_SET_TEMPORARY_OPTION, new Object[] {_isLegacy ? STR_NON_KEYWORDS : STR_NON_KEYWORDS.toLowerCase(), ""}));
        } catch (SAException e) {
            // If this failed, simply capture the failure.
        }

        // Set the time zone adjustment for the default timezone at the connection level.
        try {
            Calendar cal = Calendar.getInstance();
            // Current UTC offset in minutes, including daylight saving, taken from the client
            // JVM's default zone. Example: a zone at -5 hours during daylight saving gives (-18
            // 000 000 + 3 600 000) ms / 60 000 = -240.
            int tzOffsetMins = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (1000 * 60);
            execute(MessageText.format(SQL_SET_TEMPORARY_OPTION, new Object[] {_isLegacy ? STR_TIME_ZONE_ADJUSTMENT : STR_TIME_ZONE_ADJUSTMENT.toLowerCase(), String.valueOf(tzOffsetMins)}));
        } catch (SAException e) {
            // If this failed, simply capture the failure.
        }

        // Set the remaining temporary options at the connection level.
        if (!_isLegacy) {
            try {
                execute(
                        "BEGIN\n" + "SET TEMPORARY OPTION ansi_integer_overflow = 'On';\n" + "SET TEMPORARY OPTION ansinull = 'On';\n" + "SET TEMPORARY OPTION conversion_error = 'On';\n"
                        + "SET TEMPORARY OPTION divide_by_zero_error = 'On';\n" + "SET TEMPORARY OPTION float_as_double = 'Off';\n"
                        + "SET TEMPORARY OPTION sort_collation = null;\n" + "SET TEMPORARY OPTION string_rtruncation = 'On';\n" + "END");
            } catch (SAException e) {
                // If this failed, simply capture the failure.
            }

            // The four format options are sent with no value in one batch. A failure anywhere in
            // the batch is ignored as a whole.
            try {
                execute("BEGIN\n" + "SET TEMPORARY OPTION date_format =;\n" + "SET TEMPORARY OPTION date_order =;\n" + "SET TEMPORARY OPTION time_format =;\n"
                        + "SET TEMPORARY OPTION timestamp_format =;\n" + "END");
            } catch (SAException e) {
                // If this failed, simply capture the failure.
            }
        }

        // Declare a local temporary table to hold the owner exclusion list.
        execute(SQL_DECLARE_FILTER_LIST);
    }

    private void _setDatabaseProperties() throws SAException {

        // Create the query for the database properties to be retrieved.
        SQLQuery query = createQuery();
        if (_isUtility) {
            try {
                // {0} is the name given to DB_ID, filled in with prepareString because the
                // template supplies the quotes. {1} is empty when connected, so DB_PROPERTY reads
                // the current database. Otherwise it is ", 'name'", so the server's connection
                // reads the named database. Example: an unconnected "demo" gives DB_PROPERTY(
                // 'PageSize', 'demo' ). The utility database reads only its id and page size.
                query.open(MessageText.format(SQL_SELECT_UTILITY_PROPERTIES, new Object[] { prepareString( _name ), _isConnected ? "" : ", " + quoteString( _name ) } ) );
                query.next();
                _databaseId = query.getInt( 1 );
                _pageSize = query.getInt( 2 );
            } finally {
                query.close();
            }
        } else {
            String encryption;
            String encryptionScope;
            String sendingTracingTo;
            try {
                // The column positions read below must match the order of the DB_PROPERTY calls in
                // SQL_SELECT_PROPERTIES. A new property has to be added to both in the same place.
                query.open(MessageText.format(SQL_SELECT_PROPERTIES, new Object[] { prepareString( _name ), _isConnected ? "" : ", " + quoteString( _name ) } ) );
                query.next();
                _databaseId = query.getInt( 1 );
                _capabilityId = query.getString( 2 );
                _fileName = query.getString( 3 );
                _logFileName = query.getString( 4 );
                _mirrorLogFileName = query.getString( 5 );
                _pageSize = query.getInt( 6 );
                encryption = query.getString( 7 );
                encryptionScope = query.getString( 8 );
                _isCaseSensitive = query.isOn( 9 );
                _hasBlankPadding = query.isOn( 10 );
                _collation = query.getString( 11 );
                _charSet = query.getString( 12 );
                _ncharCollation = query.getString( 13 );
                _ncharCharSet = query.getString( 14 );
                sendingTracingTo = query.getString( 15 );
            } finally {
                query.close();
            }

            // Null, empty or "None" mean no encryption, and so does any text not listed here.
            // Comparison ignores case.
            if (encryption == null || encryption.length() == 0 || encryption.equalsIgnoreCase(STR_ENCRYPTION_TYPE_NONE)) {
                _encryptionType = ENCRYPTION_TYPE_NONE;
            } else if (encryption.equalsIgnoreCase(STR_ENCRYPTION_TYPE_SIMPLE)) {
                _encryptionType = ENCRYPTION_TYPE_SIMPLE;
            } else if (encryption.equalsIgnoreCase(STR_ENCRYPTION_TYPE_AES)) {
                _encryptionType = ENCRYPTION_TYPE_AES;
            } else if (encryption.equalsIgnoreCase(STR_ENCRYPTION_TYPE_AES_FIPS)) {
                _encryptionType = ENCRYPTION_TYPE_AES_FIPS;
            } else if (encryption.equalsIgnoreCase(STR_ENCRYPTION_TYPE_MDSR)) {
                _encryptionType = ENCRYPTION_TYPE_MDSR;
            } else {
                _encryptionType = ENCRYPTION_TYPE_NONE;
            }

            // Only retrieve the tracing if the database is not connected.
            if (!_isConnected) {
                // The tracing flag is only cached for an unconnected database. When connected,
                // isTracingAttached asks the server each time.
                _isTracing = sendingTracingTo != null && sendingTracingTo.length() > 0;
            }

            if (_isLegacy) {
                // Legacy servers don't report an encryption scope, so an encrypted database is treated as database scope.
                if (_encryptionType != ENCRYPTION_TYPE_NONE) {
                    _encryptionScope = ENCRYPTION_SCOPE_DATABASE;
                } else {
                    _encryptionScope = ENCRYPTION_SCOPE_NONE;
                }
            } else {
                // An unrecognised scope string on a newer server is treated as no encryption
                // scope.
                if (encryptionScope == null || encryptionScope.length() == 0 || encryptionScope.equalsIgnoreCase(STR_ENCRYPTION_SCOPE_NONE)) {
                    _encryptionScope = ENCRYPTION_SCOPE_NONE;
                } else if (encryptionScope.equalsIgnoreCase(STR_ENCRYPTION_SCOPE_TABLE)) {
                    _encryptionScope = ENCRYPTION_SCOPE_TABLE;
                } else if (encryptionScope.equalsIgnoreCase(STR_ENCRYPTION_SCOPE_DATABASE)) {
                    _encryptionScope = ENCRYPTION_SCOPE_DATABASE;
                } else {
                    _encryptionScope = ENCRYPTION_SCOPE_NONE;
                }
            }

            // For a connected database.
            if (_isConnected) {
                if (_isLegacy) {
                    // Create the query for the extended properties to be retrieved.
                    boolean isServiceProcedureAvailable;
                    try {
                        // The column positions read below must match the order of the columns in
                        // SQL_LEGACY_SELECT_EXTENDED_PROPERTIES, 1 to 13.
                        query.open(SQL_LEGACY_SELECT_EXTENDED_PROPERTIES);
                        query.next();
                        _jdkVersion = query.getString( 1 );
                        _isJConnectInstalled = query.isYes( 2 );
                        _isProfilingEnabled = query.isOn( 3 );
                        _isSYSSYSATTRIBUTEAvailable = query.isYes( 4 );
                        _isMigrateForeignKeysAvailable = query.isYes( 5 );
                        _areNamedConstraintsAvailable = query.isOn( 6 );
                        _areWebServicesAvailable = query.isYes( 7 );
                        _isSYSSYNC2Available = query.isYes( 8 );
                        _areRemotePrimaryKeysAvailable = query.isYes( 9 );
                        isServiceProcedureAvailable = query.isYes( 10 );
                        _arePageChecksumsAvailable = query.isOn( 11 );
                        _isNativeUniqueIdentifierAvailable = query.isOn( 12 );
                        _isDeadlockInformationAvailable = query.isYes( 13 );
                    } finally {
                        query.close();
                    }

                    // For legacy servers, Java is available only if it is installed.
                    _isJavaAvailable = _isJavaInstalled = (_jdkVersion != null);
                    _javaLocation = null;
                    _javaMainUserid = null;
                    _isTablePercentFreeAvailable = _isSYSSYSATTRIBUTEAvailable && _server.isTablePercentFreeClauseSupported();
                    _isClusteringAvailable = _isSYSSYSATTRIBUTEAvailable && _server.isClusteredKeywordSupported();

                    _isSystemTriggerProfilingAvailable = isServiceProcedureAvailable && _server.isSystemTriggerProfilingSupported();

                    // Maintenance plans and post-login procedures are not available for legacy servers.
                    _isMaintenancePlanTableAvailable = false;
                    _isMaintenancePlanReportTableAvailable = false;
                    _postLoginProcedureOwnerDotName = null;
                    _doesPostLoginProcedureExist = false;

                } else {
                    // Create the query for the extended properties to be retrieved.
                    String mainUser;
                    boolean hasDba;
                    try {
                        // Positions 1 to 9 follow SQL_SELECT_EXTENDED_PROPERTIES. Position 8 is
                        // the PLP value; position 9 says whether owner + '.' + name of some
                        // procedure equals it.
                        query.open(SQL_SELECT_EXTENDED_PROPERTIES);
                        query.next();

                        // Holds the location for the Java classes.
                        _javaLocation = query.getString( 1 );
                        mainUser = query.getString( 2 );
                        hasDba = query.isYes( 3 );
                        _isJConnectInstalled = query.isYes( 4 );
                        _isProfilingEnabled = query.isOn( 5 );
                        _isMaintenancePlanTableAvailable = query.isYes( 6 );
                        _isMaintenancePlanReportTableAvailable = query.isYes( 7 );
                        _postLoginProcedureOwnerDotName = query.getString( 8 );
                        _doesPostLoginProcedureExist = query.isYes( 9 );
                    } finally {
                        query.close();
                    }

                    // On newer servers, Java availability depends only on the platform not being
                    // Windows CE. Installation state and JDK version are not tracked, so they are
                    // set to false and null below.
                    _isJavaAvailable = !_server.isWindowsCE();

                    // Determine the owner for Java classes.
                    if (mainUser != null && mainUser.length() > 0) {
                        // A non-empty java_main_userid option wins. Otherwise "DBA" is used only
                        // if a user of that name exists, and null if not.
                        _javaMainUserid = mainUser;
                    } else if (hasDba) {
                        _javaMainUserid = "DBA";
                    } else {
                        _javaMainUserid = null;
                    }
                    _isJavaInstalled = false;
                    _jdkVersion = null;

                    // Newer servers are assumed to have these features without querying.
                    // SYSATTRIBUTE is reported absent; the legacy branch is where percent-free and
                    // clustering support are derived from it.
                    _isSYSSYSATTRIBUTEAvailable = false;
                    _isMigrateForeignKeysAvailable = true;
                    _areNamedConstraintsAvailable = true;
                    _areWebServicesAvailable = true;
                    _isSYSSYNC2Available = true;
                    _areRemotePrimaryKeysAvailable = true;
                    _arePageChecksumsAvailable = true;
                    _isNativeUniqueIdentifierAvailable = true;
                    _isDeadlockInformationAvailable = true;
                    _isTablePercentFreeAvailable = true;
                    _isClusteringAvailable = true;
                    _isSystemTriggerProfilingAvailable = true;
                }
            }
        }
    }

    /**
     * After this, helpers and queries go through the server's connection, and the object set
     * getters return null.
     */
    public void disconnect() {
        SAConnection.disconnectFromDatabase(this);
        _isConnected = false;
    }

    /**
     * Finalization timing is up to the garbage collector, so this only backs up an explicit
     * disconnect().
     */
    @Override
    protected void finalize() throws Throwable {
        if (_isConnected) {
            disconnect();
        }
        super.finalize();
    }

    // Gets the name of the database.
    public String getName() {
        return _name;
    }

    // Gets the server that the database belongs to.
    public Server getServer() {
        return _server;
    }

    // Gets the connection to the database.
    public SAConnection getSAConnection() {
        return _saConnection;
    }

    // Gets the JDBC connection for the database.
    public Connection getConnection() {
        // Null when this database has no connection of its own, even though other calls then use
        // the server's connection.
        if (_saConnection == null) {
            return null;
        }
        return _saConnection.getConnection();
    }

    // Gets the connection information for the database.
    public ASAConnectionInfo getConnectionInfo() {
        if (_saConnection == null) {
            return null;
        }
        return _saConnection.getConnectionInfo();
    }

    // Gets if the database is connected.
    public boolean isConnected() {
        return _isConnected;
    }

    // Gets if this database is the utility_db.
    public boolean isUtility() {
        return _isUtility;
    }

    // Gets if the server is a legacy server.
    public boolean isLegacy() {
        return _isLegacy;
    }

    // Gets if the database is supported.
    public boolean isSupported() {
        return _isSupported;
    }

    // Gets if the database engine is supported.
    public boolean isServerSupported() {
        return _isServerSupported;
    }

    // Gets if the database is supported.
    public boolean isDatabaseSupported() {
        return _isDatabaseSupported;
    }

    // Gets the version of an unsupported database.
    public int getUnsupportedDatabaseVersion() {
        return _unsupportedDatabaseVersion;
    }

    // Gets the current user name of the database.
    public String getCurrentUser() {
        return _currentUser;
    }

    // Gets the current user name of the database, as the older screens ask for it.
    public String getUserId() {
        return getCurrentUser();
    }

    // Indicates if the currentUser has DBA authority or not.
    public boolean isUserDBAAuthority() {
        return _isUserDBAAuthority;
    }

    // Gets the database id for the database.
    public int getDatabaseId() {
        return _databaseId;
    }

    /**
     * Gets the capabilities id for the database.
     */
    public String getCapabilityId() {
        return _capabilityId;
    }

    // Gets the name of the database file.
    public String getFileName() {
        return _fileName;
    }

    // Gets the name of the transaction log file.
    public String getLogFileName() {
        return _logFileName;
    }

    // Gets the name of the transaction log mirror file.
    public String getMirrorLogFileName() {
        return _mirrorLogFileName;
    }

    // Gets the page size of the database in bytes.
    public int getPageSize() {
        return _pageSize;
    }

    // Gets the encryption type of the database.
    public byte getEncryptionType() {
        return _encryptionType;
    }

    // Gets the encryption scope of the database.
    public byte getEncryptionScope() {
        return _encryptionScope;
    }

    // Gets if strings are case-sensitive in the database.
    public boolean isCaseSensitive() {
        return _isCaseSensitive;
    }

    // Gets if blank padding is supported in the database.
    public boolean hasBlankPadding() {
        return _hasBlankPadding;
    }

    // Gets the collating sequence for the database.
    public String getCollation() {
        return _collation;
    }

    // Gets the collation label, as the older screens ask for it.
    public String getCollationLabel() {
        return getCollation();
    }

    // Gets the character set for the database.
    public String getCharSet() {
        return _charSet;
    }

    // Gets the collating sequence for the database's national char columns.
    public String getNcharCollation() {
        return _ncharCollation;
    }

    // Gets the character set for the database's national char columns.
    public String getNcharCharSet() {
        return _ncharCharSet;
    }

    // Gets if Java is available on this platform.
    public boolean isJavaAvailable() {
        return _isJavaAvailable;
    }

    // Gets the name of the location for Java classes.
    public String getJavaLocation() {
        return _javaLocation;
    }

    // Gets the userid of the owner for Java classes.
    public String getJavaMainUserid() {
        return _javaMainUserid;
    }

    // Gets if Java is installed in the current database.
    public boolean isJavaInstalled() {
        return _isJavaInstalled;
    }

    // Gets the version of the JDK Java is installed as in the database.
    public String getJDKVersion() {
        return _jdkVersion;
    }

    // Gets if jConnect is installed in the current database.
    public boolean isJConnectInstalled() {
        return _isJConnectInstalled;
    }

    /**
     * Gets if procedure profiling is enabled for the database.
     */
    public boolean isProfilingEnabled() {
        return _isProfilingEnabled;
    }

    /**
     * Gets if the maintenance plan table is available for the database.
     */
    public boolean isMaintenancePlanTableAvailable() {
        return _isMaintenancePlanTableAvailable;
    }

    /**
     * Gets if the maintenance plan report table is available for the database.
     */
    public boolean isMaintenancePlanReportTableAvailable() {
        return _isMaintenancePlanReportTableAvailable;
    }

    /**
     * Gets the fully qualified (owner-dot-name) post-login procedure name.
     */
    public String getPostLoginProcedureOwnerDotName() {
        return _postLoginProcedureOwnerDotName;
    }

    /**
     * Gets if the post-login procedure exists for the database.
     */
    public boolean doesPostLoginProcedureExist() {
        return _doesPostLoginProcedureExist;
    }

    public boolean isSYSSYSATTRIBUTEAvailable() {
        return _isSYSSYSATTRIBUTEAvailable;
    }

    public boolean isMigrateForeignKeysAvailable() {
        return _isMigrateForeignKeysAvailable;
    }

    public boolean areNamedConstraintsAvailable() {
        return _areNamedConstraintsAvailable;
    }

    public boolean areWebServicesAvailable() {
        return _areWebServicesAvailable;
    }

    public boolean isSYSSYNC2Available() {
        return _isSYSSYNC2Available;
    }

    public boolean areRemotePrimaryKeysAvailable() {
        return _areRemotePrimaryKeysAvailable;
    }

    public boolean arePageChecksumsAvailable() {
        return _arePageChecksumsAvailable;
    }

    public boolean isNativeUniqueIdentifierAvailable() {
        return _isNativeUniqueIdentifierAvailable;
    }

    public boolean isTablePercentFreeAvailable() {
        return _isTablePercentFreeAvailable;
    }

    public boolean isClusteringAvailable() {
        return _isClusteringAvailable;
    }

    public boolean isSystemTriggerProfilingAvailable() {
        return _isSystemTriggerProfilingAvailable;
    }

    public boolean isDeadlockInformationAvailable() {
        return _isDeadlockInformationAvailable;
    }

    /**
     * Gets the database level properties of the database.
     */
    public Collection<ASAProperty> getDatabaseLevelProperties() throws SAException {
        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();

        // The map is cleared and refetched on every call. The returned values() view is live and
        // ordered by property name, so a later call also changes what an earlier caller holds. A
        // repeated name keeps the last row.
        _databaseLevelProperties.clear();
        try {
            query.open(MessageText.format(SQL_CALL_SA_DB_PROPERTIES, new Object[] { String.valueOf( _databaseId ) } ) );
            while (query.next()) {
                // The database and property numbers are not used.
                query.getInt( 1 );
                query.getInt( 2 );
                String name = query.getString( 3 );
                String description = query.getString( 4 );
                String value = query.getString( 5 );
                _databaseLevelProperties.put(name, new ASAProperty(name, description, value));
            }
        } finally {
            query.close();
        }
        return (_databaseLevelProperties.values());
    }

    // Gets the system event names of the database.
    public ArrayList<String> getSystemEventNames() throws SAException {
        // The list is cached after the first call. It is assigned before the query runs, so if the
        // query fails the empty or partial list stays cached. getDomainHashMap and
        // getExcludedOwners behave the same way.
        if (_systemEventNames != null) {
            return _systemEventNames;
        }

        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();
        _systemEventNames = new ArrayList<String>();
        try {
            query.open(SQL_SELECT_SYSTEM_EVENT_NAMES);
            while (query.next()) {
                String systemEventName = query.getString( 1 );
                _systemEventNames.add(systemEventName);
            }
        } finally {
            query.close();
        }
        return (_systemEventNames);
    }

    // Gets the builtin types of the database.
    public BuiltinTypes getBuiltinTypes() {
        if (_builtinTypes != null) {
            return (_builtinTypes);
        }
        _builtinTypes = new BuiltinTypes(this);
        return (_builtinTypes);
    }

    // Gets all of the domains in the database.
    public HashMap<Short, String> getDomainHashMap() throws SAException {
        if (_domainHashMap != null) {
            return _domainHashMap;
        }
        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();

        _domainHashMap = new HashMap<Short, String>();
        try {
            query.open(SQL_SELECT_DOMAINS);
            while (query.next()) {
                short domainId = query.getShort( 1 );
                String name = query.getString( 2 );
                // Keys are Short, so lookups need a Short, not an int.
                _domainHashMap.put(new Short(domainId), name);
            }
        } finally {
            query.close();
        }
        return (_domainHashMap);
    }

    /**
     * Gets the current value set for procedure profiling option 'ProfileFilterUser'.
     */
    public String getProfilingConnectionId() {
        return _profilingConnectionId;
    }

    /**
     * Indicates whether a baseline profiling file is associated with the profiling data.
     */
    public boolean isProfilingWithBaseline() {
        // A baseline applies only when its name is non-empty and either live profiling or file
        // mode is on.
        return (isProfilingEnabled() || isProfilingFromFile()) && _profilingBaselineFileName.length() > 0;
    }

    /**
     * Gets the current value set for procedure profiling stored in external file.
     */
    public String getProfilingFileName() {
        return _profilingFileName;
    }

    /**
     * Indicates whether to show profiling information from the current parent database or from an external file.
     */
    public boolean isProfilingFromFile() {
        // Loading from file requires a non-legacy server and a file name.
        return !_isLegacy && _profilingFileName.length() > 0;
    }

    /**
     * Gets the sql function call to use to dump the profiling information.
     */
    public String getProcedureProfilingSQL() {
        // File mode passes the file name with 0 as the second argument, while saving passes 1.
        // Otherwise the procedure reads the live profile.
        StringBuilder sql = new StringBuilder();
        if (isProfilingFromFile()) {
            sql.append("dbo.sa_procedure_profile( ");
            sql.append(quoteString(getProfilingFileName()));
            sql.append(", 0 )");
        } else {
            sql.append("dbo.sa_procedure_profile()");
        }
        return sql.toString();
    }

    /**
     * Gets the sql function call to use to dump the profiling summary information.
     */
    public String getProcedureProfilingSummarySQL() {
        StringBuilder sql = new StringBuilder();
        if (isProfilingFromFile()) {
            sql.append("dbo.sa_procedure_profile_summary( ");
            // The summary file name is the main name plus "_summary", for example
            // "run1.dat_summary". This matches saveProfilingData and the baseline load.
            sql.append(quoteString(getProfilingFileName() + "_summary"));
            sql.append(", 0 )");
        } else {
            sql.append("dbo.sa_procedure_profile_summary()");
        }
        return sql.toString();
    }

    public String getProfilingBaselineFileName() {
        return _profilingBaselineFileName;
    }

    // Gets the connection count for the database.
    public int getConnectionCount() throws SAException {
        SQLQuery query = createQuery();
        try {
            // {0} is empty when connected. Otherwise it holds the quoted database name, so the
            // server's connection reads this database's value. The two urgency methods below
            // follow the same rule.
            query.open(MessageText.format(SQL_SELECT_CONNECTION_COUNT, new Object[] { _isConnected ? "" : ", " + quoteString( _name ) } ) );
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the checkpoint urgency for the database.
    public int getCheckpointUrgency() throws SAException {
        SQLQuery query = createQuery();
        try {
            query.open(MessageText.format(SQL_SELECT_CHECKPOINT_URGENCY, new Object[] { _isConnected ? "" : ", " + quoteString( _name ) } ) );
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the recovery urgency for the database.
    public int getRecoveryUrgency() throws SAException {
        SQLQuery query = createQuery();
        try {
            query.open(MessageText.format(SQL_SELECT_RECOVERY_URGENCY, new Object[] { _isConnected ? "" : ", " + quoteString( _name ) } ) );
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the SQL Remote subscription count for the database.
    public int getSQLRemoteSubscriptionCount() throws SAException {
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_SQL_REMOTE_SUBSCRIPTION_COUNT);
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the started SQL Remote subscription count for the database.
    public int getStartedSQLRemoteSubscriptionCount() throws SAException {
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_STARTED_SQL_REMOTE_SUBSCRIPTION_COUNT);
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the publication count for the database.
    public int getPublicationCount() throws SAException {
        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_PUBLICATION_COUNT);
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the remote user count for the database.
    public int getRemoteUserCount() throws SAException {
        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_REMOTE_USER_COUNT);
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets the Mobilink user count for the database.
    public int getMobiLinkUserCount() throws SAException {
        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_MOBILINK_USER_COUNT);
            query.next();
            return query.getInt( 1 );
        } finally {
            query.close();
        }
    }

    // Gets if the deadlock information is being collected for the database.
    public boolean isDeadlockInformationCollectionEnabled() throws SAException {
        SQLQuery query = createQuery();
        try {
            // Reads the connection-level value of log_deadlocks, while
            // enableDeadlockInformationCollection sets the PUBLIC option.
            query.open(SQL_SELECT_DEADLOCK_LOGGING);
            query.next();
            return query.isOn( 1 );
        } finally {
            query.close();
        }
    }

    // Indicates if tracing is attached or not.
    public boolean isTracingAttached() {
        // Always false on legacy servers. An unconnected database returns the value cached at
        // construction. When connected, a query failure or a blank or whitespace-only target gives
        // false.
        if (_isLegacy) {
            return false;
        }
        if (!_isConnected) {
            return _isTracing;
        }

        // Create the query for the database properties to be retrieved.
        boolean result;
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_IS_TRACING_ATTACHED);
            query.next();
            String sendingTracingTo = query.getString( 1 );
            result = sendingTracingTo != null && sendingTracingTo.trim().length() != 0;
        } catch (SAException e) {
            result = false;
        } finally {
            query.close();
        }
        return result;
    }

    // Indicates if the tracing levels are defined.
    public boolean doTracingLevelsExist() {
        if (_isLegacy) {
            return false;
        }

        // Create the query for the database properties to be retrieved.
        boolean result;
        SQLQuery query = createQuery();
        try {
            query.open(SQL_SELECT_TRACING_LEVELS_EXIST);
            query.next();
            // A non-zero count means at least one tracing level is defined; any failure gives
            // false.
            result = query.getInt( 1 ) != 0;
        } catch (SAException e) {
            result = false;
        } finally {
            query.close();
        }
        return result;
    }

    // Gets the connected user set of the database.
    public ConnectedUserSet getConnectedUsers() {
        // These four sets are created once and reused. Unlike the sets below, they are built even
        // for the utility database or when not connected.
        if (_connectedUsers != null) {
            return _connectedUsers;
        }
        _connectedUsers = new ConnectedUserSet(this);
        return _connectedUsers;
    }

    // Gets the table page usage set of the database.
    public TablePageUsageSet getTablePageUsages() {
        if (_tablePageUsages != null) {
            return _tablePageUsages;
        }
        _tablePageUsages = new TablePageUsageSet(this);
        return (_tablePageUsages);
    }

    // Gets the table lock set of the database.
    public TableLockSet getTableLocks() {
        if (_tableLocks != null) {
            return _tableLocks;
        }
        _tableLocks = new TableLockSet(this);
        return _tableLocks;
    }

    // Gets the profile summary set of the database.
    public ProfileSummarySet getProfileSummaries() {
        if (_profileSummaries != null) {
            return _profileSummaries;
        }
        _profileSummaries = new ProfileSummarySet(this);
        return _profileSummaries;
    }

    // Gets the table set for the database.
    public TableSet getTables() {
        // Null for the utility database or when not connected. Otherwise the set is created on the
        // first call and reused; the getters below follow the same pattern.
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_tables != null) {
            return _tables;
        }
        _tables = new TableSet(this);
        return _tables;
    }

    // Gets the view set for the database.
    public ViewSet getViews() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_views != null) {
            return _views;
        }
        _views = new ViewSet(this);
        return _views;
    }

    // Gets the index set for the databases.
    public IndexSet getIndexes() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_indexes != null) {
            return _indexes;
        }
        _indexes = new IndexSet(this);
        return _indexes;
    }

    // Gets the trigger set for the databases.
    public TriggerSet getTriggers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_triggers != null) {
            return _triggers;
        }
        _triggers = new TriggerSet(this);
        return _triggers;
    }

    // Gets the system trigger set for the databases.
    public SystemTriggerSet getSystemTriggers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_systemTriggers != null) {
            return _systemTriggers;
        }
        _systemTriggers = new SystemTriggerSet(this);
        return _systemTriggers;
    }

    // Gets the procedure set for the databases.
    public ProcedureSet getProcedures() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_procedures != null) {
            return _procedures;
        }
        _procedures = new ProcedureSet(this);
        return _procedures;
    }

    // Gets the event set for the databases.
    public EventSet getEvents() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_events != null) {
            return _events;
        }
        _events = new EventSet(this);
        return _events;
    }

    // Gets the domain set for the database.
    public DomainSet getDomains() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_domains != null) {
            return _domains;
        }
        _domains = new DomainSet(this);
        return _domains;
    }

    // Gets the Java class set for the database.
    public JavaClassSet getJavaClasses() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_javaClasses != null) {
            return _javaClasses;
        }
        _javaClasses = new JavaClassSet(this);
        return _javaClasses;
    }

    // Gets the Jar file set for the database.
    public JarFileSet getJarFiles() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_jarFiles != null) {
            return _jarFiles;
        }
        _jarFiles = new JarFileSet(this);
        return _jarFiles;
    }

    // Gets the user set for the database.
    public UserSet getUsers(byte userType) {
        if (_isUtility || !_isConnected) {
            return null;
        }
        // The cached set is returned whatever userType is passed, so the type only takes effect on
        // the first call.
        if (_users != null) {
            return _users;
        }
        _users = new UserSet(this, userType);
        return _users;
    }

    // Gets the login mapping set for the database.
    public LoginMappingSet getLoginMappings() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_loginMappings != null) {
            return _loginMappings;
        }
        _loginMappings = new LoginMappingSet(this);
        return _loginMappings;
    }

    // Gets the SQL Remote user set for the database.
    public SQLRemoteUserSet getSQLRemoteUsers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_sqlRemoteUsers != null) {
            return _sqlRemoteUsers;
        }
        _sqlRemoteUsers = new SQLRemoteUserSet(this);
        return _sqlRemoteUsers;
    }

    // Gets the message type set for the database.
    public MessageTypeSet getMessageTypes() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_messageTypes != null) {
            return _messageTypes;
        }
        _messageTypes = new MessageTypeSet(this);
        return _messageTypes;
    }

    // Gets the MobiLink user set for the database.
    public MobiLinkUserSet getMobiLinkUsers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_mobiLinkUsers != null) {
            return _mobiLinkUsers;
        }
        _mobiLinkUsers = new MobiLinkUserSet(this);
        return _mobiLinkUsers;
    }

    // Gets the publication set for the database.
    public PublicationSet getPublications() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_publications != null) {
            return _publications;
        }
        _publications = new PublicationSet(this);
        return _publications;
    }

    // Gets the UltraLite project set for the database.
    public UltraLiteProjectSet getUltraLiteProjects() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_ultraLiteProjects != null) {
            return _ultraLiteProjects;
        }
        _ultraLiteProjects = new UltraLiteProjectSet(this);
        return _ultraLiteProjects;
    }

    // Gets the dbspace set for the database.
    public DbspaceSet getDbspaces() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_dbspaces != null) {
            return _dbspaces;
        }
        _dbspaces = new DbspaceSet(this);
        return _dbspaces;
    }

    // Gets the remote server set for the database.
    public RemoteServerSet getRemoteServers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_remoteServers != null) {
            return _remoteServers;
        }
        _remoteServers = new RemoteServerSet(this);
        return _remoteServers;
    }

    // Gets the directory server set for the database.
    public DirectoryServerSet getDirectoryServers() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_directoryServers != null) {
            return _directoryServers;
        }
        _directoryServers = new DirectoryServerSet(this);
        return _directoryServers;
    }

    // Gets the web service set for the database.
    public WebServiceSet getWebServices() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_webServices != null) {
            return _webServices;
        }
        _webServices = new WebServiceSet(this);
        return _webServices;
    }

    // Gets the maintenance plan set for the database.
    public MaintenancePlanSet getMaintenancePlans() {
        if (_isUtility || !_isConnected) {
            return null;
        }
        if (_maintenancePlans != null) {
            return _maintenancePlans;
        }
        _maintenancePlans = new MaintenancePlanSet(this);
        return _maintenancePlans;
    }

    // Gets the set of owners to exclude from the set information retrieval.
    public ArrayList<String> getExcludedOwners() throws SAException {
        if (_excludedOwners != null) {
            return _excludedOwners;
        }

        // Create the query for the properties to be retrieved.
        SQLQuery query = createQuery();
        _excludedOwners = new ArrayList<String>();
        try {
            query.open(_isLegacy ? SQL_LEGACY_SELECT_FILTER_LIST : SQL_SELECT_FILTER_LIST);
            while (query.next()) {
                String name = query.getString( 1 );
                _excludedOwners.add(name);
            }
        } finally {
            query.close();
        }
        return (_excludedOwners);
    }

    // Sets the set of owners to exclude from set information retrieval.
    public void setExcludedOwners(ArrayList<String> excludedOwners, boolean remove) throws SAException {
        // Clear any existing filters.
        if (remove) {
            // Clearing is optional, so a caller can add owners to those already excluded. The
            // insert below is committed, and the rows survive because the table preserves rows on
            // commit.
            execute(SQL_CLEAR_FILTER_LIST);
        }

        // Add the set of owners to exclude from set information retrieval.
        if (excludedOwners != null && excludedOwners.size() > 0) {
            // A null or empty list inserts nothing, and names that match no user add no rows. The
            // cache then becomes the caller's list object itself; null makes the next
            // getExcludedOwners re-read the table.
            executeWithCommit(MessageText.format(_isLegacy ? SQL_LEGACY_SET_FILTER_LIST : SQL_SET_FILTER_LIST, new Object[] {SQLAnyUtils.buildSQLStringList(excludedOwners)}));
        }

        // Update the cached version.
        _excludedOwners = excludedOwners;
    }

    // Returns the string identifier with the correct quoting rules for the database.
    public String prepareIdentifier(String id) {
        return _getSAConnection().prepareIdentifier( id );
    }

    // Returns the string with the correct quoting rules for the database.
    public String prepareString(String value) {
        // For templates that already supply the quotes, as in '{0}'. quoteString adds the quotes
        // itself.
        return _getSAConnection().prepareString( value );
    }

    // Returns a string identifier in double quotes with any double quotes properly escaped (e.g. a""b is a"b).
    public String quoteIdentifier(String id) {
        return _getSAConnection().quoteIdentifier( id );
    }

    // Returns a string in single quotes with any single quotes properly escaped (e.g. o''clock is o'clock).
    public String quoteString(String value) {
        return _getSAConnection().quoteString( value );
    }

    // Creates a query for the database.
    public SQLQuery createQuery() {
        return _getSAConnection().createQuery();
    }

    // Creates a statement for the database.
    public Statement createStatement() throws SAException {
        return _getSAConnection().createStatement();
    }

    // Creates a prepared statement for the database.
    public PreparedStatement prepareStatement(String sql) throws SAException {
        return _getSAConnection().prepareStatement( sql );
    }

    // Checks the syntax of a statement against the database.
    public String checkSyntax(String sql) {
        return _getSAConnection().checkSyntax( sql );
    }

    // Executes a statement against the database.
    public int execute(String sql) throws SAException {
        // Passing a null statement leaves error handling to the connection.
        return _getSAConnection().executeUpdate( sql, null );
    }

    // Executes a statement against the database using the statement if possible to retrieve error messages.
    public int execute(String sql, Statement statement) throws SAException {
        return _getSAConnection().executeUpdate(sql, statement);
    }

    // Executes a statement against the database in a transaction.
    public boolean executeTransaction(String[] sqlQueries) throws SAException {

        // If autocommit is on then turn it off.
        boolean autoCommit = _getSAConnection().getAutoCommit();
        // Runs every non-empty statement as one transaction, with autocommit turned off for the
        // duration; null or empty entries are skipped. It returns false without committing when
        // nothing ran. On any exception the work is rolled back and the exception propagates.
        // Autocommit is restored in both cases if it was on before.
        boolean executedSQL = false;
        boolean committed = false;
        try {
            if (autoCommit) {
                _getSAConnection().setAutoCommit(false);
            }
            for (String sqlQuery : sqlQueries) {
                if (sqlQuery != null && sqlQuery.length() > 0) {
                    _getSAConnection().executeUpdate( sqlQuery, null );
                    executedSQL = true;
                }
            }
            if (executedSQL) {
                _getSAConnection().commit();
            }
            // Set even when nothing ran, so an array of only empty entries causes no rollback.
            committed = true;
        } finally {
            if (!committed) {
                _getSAConnection().rollback();
            }
            // Restore autocommit if it was on.
            if (autoCommit) {
                _getSAConnection().setAutoCommit(true);
            }
        }
        return executedSQL;
    }

    // Executes a statement and commits the transaction.
    public void executeWithCommit(String sql) throws SAException {
        // The commit follows the statement at once, whatever the autocommit setting.
        SAConnection connection = _getSAConnection();
        connection.executeUpdate( sql, null );
        connection.commit();
    }

    // Executes a statement using the contents of a file as a binary parameter.
    public void executeWithFileParameter(String sql, String fileName) throws SAException {
        SAConnection connection = _getSAConnection();

        // The stream is only closed when it was opened; opening can fail first.
        FileInputStream is = null;
        try {
            File file = new File(fileName);
            // The length is read before opening and passed as the stream length for the binary
            // parameter.
            int length = (int) file.length();
            is = new FileInputStream(file);
            PreparedStatement sqlStatement = connection.prepareStatement(sql);
            sqlStatement.setBinaryStream(1, is, length);
            connection.executeUpdate(sqlStatement, sql, new String[] { fileName });
        } catch (SQLException exception) {
            throw new SAException(exception, _saConnection);
        } catch (FileNotFoundException exception) {
            throw new SAException(exception);
        } catch (IOException exception) {
            throw new SAException(exception);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException exception) {
                    throw new SAException(exception);
                }
            }
        }
    }

    // Commit the current transaction.
    public void commit() throws SAException {
        _getSAConnection().commit();
    }

    // Rollback the current transaction.
    public void rollback() throws SAException {
        _getSAConnection().rollback();
    }

    // Cancels the current statement.
    public void cancelCurrentStatement() {
        _getSAConnection().cancelCurrentStatement();
    }

    // Returns if the last statement was cancelled.
    public boolean wasLastStatementCancelled() {
        return _getSAConnection().wasLastStatementCancelled();
    }

    // Gets the last SQL executed.
    public String getLastSQL() {
        return _getSAConnection().getLastSQL();
    }

    /**
     * Adds a Java class to the database.
     */
    public void addJavaClass(String fileName) throws SAException {
        _addOrUpdateJavaClassOrJarFile(fileName, true, false, null, null);
    }

    /**
     * Updates a Java class to the database.
     */
    public void updateJavaClass(String fileName) throws SAException {
        _addOrUpdateJavaClassOrJarFile(fileName, false, false, null, null);
    }

    /**
     * Adds a Jar file to the database.
     */
    public void addJarFile(String fileName, String jarFileName, ArrayList<String> classNames) throws SAException {
        _addOrUpdateJavaClassOrJarFile(fileName, true, true, jarFileName, classNames);
    }

    /**
     * Updates a Jar file to the database.
     */
    public void updateJarFile(String fileName, String jarFileName, ArrayList<String> classNames) throws SAException {
        _addOrUpdateJavaClassOrJarFile(fileName, false, true, jarFileName, classNames);
    }

    /**
     * Adds or updates a Java class or Jar file in the database.
     */
    private void _addOrUpdateJavaClassOrJarFile(String fileName, boolean add, boolean addJar, String jarFileName, ArrayList<String> classNames) throws SAException {
        // Load the file into a variable and install it from there.
        StringBuilder sql = new StringBuilder(128);
        // The begin and end calls are paired. The end call is in the finally block, so the pair
        // closes even when a statement fails.
        _saConnection.beginSQLComment();
        // The file is loaded into a connection variable so INSTALL JAVA can read it from there.
        // The variable is created before the try, so the finally block only drops a variable that
        // exists. Dropping it on failure too lets a later call create the same name again.
        execute("CREATE VARIABLE byte_code LONG BINARY");
        try {
            executeWithFileParameter("SET byte_code = ?", fileName);
            sql.append("INSTALL JAVA ");
            sql.append(add ? "NEW" : "UPDATE");
            if (addJar) {
                sql.append(" JAR ");
                sql.append(quoteString(jarFileName));
                // With no class names the whole jar is installed; ONLY limits the install to the
                // listed classes. Example without a list: INSTALL JAVA UPDATE JAR 'lib' FROM
                // byte_code.
                if (classNames != null && classNames.size() > 0) {
                    sql.append(" ONLY ");
                    sql.append(SQLAnyUtils.buildSQLIdentifierList(classNames));
                }
            }
            sql.append(" FROM byte_code");
            execute(sql.toString());
        } finally {
            execute("DROP VARIABLE byte_code");
            _saConnection.endSQLComment();
        }
    }

    /**
     * Upgrades the database, optionally with jConnect and Java.
     */
    public void upgrade(boolean upgradeJConnect, boolean upgradeJava, int jdk, boolean removeJava) throws SAException {
        // If required then remove Java from the database.
        if (removeJava) {
            // Sent as its own statement before the upgrade, so Java is already removed if the
            // upgrade statement then fails.
            execute("ALTER DATABASE REMOVE JAVA");
        }

        // Build and send the upgrade database statement.
        StringBuilder sql = new StringBuilder("ALTER DATABASE UPGRADE");
        if (!upgradeJConnect) {
            sql.append(" JCONNECT OFF");
        }
        if (upgradeJava) {
            sql.append(" JAVA");
            // Only JDK_11 and JDK_13 name a JDK version; any other value sends JAVA ON. Example:
            // upgradeJConnect false with JDK_13 gives ALTER DATABASE UPGRADE JCONNECT OFF JAVA JDK
            // '1.3'.
            switch (jdk) {
            case JDK_11:
                sql.append(" JDK '1.1.8'");
                break;
            case JDK_13:
                sql.append(" JDK '1.3'");
                break;
            default:
                sql.append(" ON");
                break;
            }
        }
        execute(sql.toString());
    }

    /**
     * Perform a backup of the database.
     */
    public void backup(boolean isServerSide, String fileName, boolean isAttendless, String comment) throws SAException {

        // Create the SQL string and send.
        StringBuilder sql = new StringBuilder("BACKUP DATABASE TO " + quoteString(fileName));
        // ATTENDED OFF is added only for a client-side backup with isAttendless false. Server-side
        // backups never get it.
        if (!isServerSide && !isAttendless) {
            sql.append(" ATTENDED OFF");
        }
        if (comment != null && comment.length() > 0) {
            sql.append(" WITH COMMENT " + quoteString(comment));
        }
        execute(sql.toString());
    }

    /**
     * Perform an image backup of the database.
     */
    public void imageBackup(String fileName, byte backupType, boolean isSync, byte logFileAction, boolean isNowait) throws SAException {

        // Create the SQL string and send.
        StringBuilder sql = new StringBuilder("BACKUP DATABASE DIRECTORY " + quoteString(fileName));
        // The clauses are appended in a fixed order: directory, WAIT BEFORE START for isSync, the
        // file choice, WAIT AFTER END for isNowait, then the log action.
        if (isSync) {
            sql.append(" WAIT BEFORE START");
        }

        // A value other than the three constants adds nothing, which backs up all files. The log
        // action switch below treats unknown values the same way, leaving the log to continue.
        switch (backupType) {
        case IMAGE_BACKUP_ALL_FILES: // Default all.
            break;
        case IMAGE_BACKUP_MAIN_FILE:
            sql.append(" DBFILE ONLY");
            break;
        case IMAGE_BACKUP_LOG_FILE:
            sql.append(" TRANSACTION LOG ONLY");
            break;
        }

        if (isNowait) {
            sql.append(" WAIT AFTER END");
        }
        switch (logFileAction) {
        case IMAGE_BACKUP_LOG_CONTINUE: // Default continue.
            break;
        case IMAGE_BACKUP_LOG_RENAME:
            sql.append(" TRANSACTION LOG RENAME");
            break;
        case IMAGE_BACKUP_LOG_RENAME_MATCH:
            sql.append(" TRANSACTION LOG RENAME MATCH");
            break;
        case IMAGE_BACKUP_LOG_TRUNCATE:
            sql.append(" TRANSACTION LOG TRUNCATE");
            break;
        }
        execute(sql.toString());
    }

    /**
     * Validate the pages or tables of the database.
     */
    public void validate(ASAUtilityListener listener, byte pageCheck, byte tableCheck) throws SAException {

        // Progress values for validating tables, depending on what is validated.
        int TABLE_CHECK_START_PROGRESS = 0;
        int TABLE_CHECK_TOTAL_PROGRESS;
        // Splits the 0..100 range between the page phase and the table phase. With both on, pages
        // end at 10 and tables cover 10..100. With pages only, the table start is 100 and its
        // share is 0. With tables only, the start is 0 and the share is 100. With neither, both
        // are 0 and the method only reports 0 and 100.
        if (pageCheck != VALIDATE_PAGES_OFF && tableCheck != VALIDATE_TABLES_OFF) {
            TABLE_CHECK_START_PROGRESS = VALIDATE_PAGES_PERCENT_OF_TOTAL;
            TABLE_CHECK_TOTAL_PROGRESS = 100 - TABLE_CHECK_START_PROGRESS;
        } else if (pageCheck != VALIDATE_PAGES_OFF && tableCheck == VALIDATE_TABLES_OFF) {
            TABLE_CHECK_START_PROGRESS = 100;
            TABLE_CHECK_TOTAL_PROGRESS = 0;
        } else if (pageCheck == VALIDATE_PAGES_OFF && tableCheck != VALIDATE_TABLES_OFF) {
            TABLE_CHECK_TOTAL_PROGRESS = 100 - TABLE_CHECK_START_PROGRESS;
        } else {
            TABLE_CHECK_TOTAL_PROGRESS = 0;
        }

        // If canceled then return.
        if (listener != null && listener.percentCompleted( 0 ) ) {
            // A true return from the listener means cancel. Every listener call in this method is
            // a point where validation can stop.
            return;
        }

        // If validating pages.
        if (pageCheck != VALIDATE_PAGES_OFF) {

            // How the page validation is done depends on the page check level.
            switch (pageCheck) {
            case VALIDATE_PAGES_FULL:
                // If canceled then return.
                if (listener != null && listener.messageReceived( VALIDATE_MSG_PAGES_FULL, null ) ) {
                    return;
                }
                execute( "VALIDATE DATABASE" );

                // If the current statement was cancelled or threw an exception, there's no point in continuing.
                if (wasLastStatementCancelled()) {
                    return;
                }
                break;
            case VALIDATE_PAGES_CHECKSUMS:
                // If canceled then return.
                if (listener != null && listener.messageReceived( VALIDATE_MSG_PAGES_CHECKSUMS, null ) ) {
                    return;
                }
                execute("VALIDATE CHECKSUM");

                // If the current statement was cancelled or threw an exception, there's no point in continuing.
                if (wasLastStatementCancelled()) {
                    return;
                }
                break;
            }

            // Report the fixed progress for the page validation.
            if (listener != null && listener.percentCompleted( VALIDATE_PAGES_PERCENT_OF_TOTAL ) ) {
                return;
            }
        }

        // If validating tables.
        if (tableCheck != VALIDATE_TABLES_OFF) {

            // How the table validation is done depends on the table check level.
            String tableCheckClause;
            // Legacy servers take a WITH ... CHECK clause for each level. Newer servers only get
            // the express clause, so data, index and full validation send the same statement as
            // normal.
            if (_isLegacy) {
                switch (tableCheck) {
                case VALIDATE_TABLES_NORMAL:
                    tableCheckClause = null;
                    break;
                case VALIDATE_TABLES_DATA:
                    tableCheckClause = " WITH DATA CHECK";
                    break;
                case VALIDATE_TABLES_INDEX:
                    tableCheckClause = " WITH INDEX CHECK";
                    break;
                case VALIDATE_TABLES_FULL:
                    tableCheckClause = " WITH FULL CHECK";
                    break;
                case VALIDATE_TABLES_EXPRESS:
                    tableCheckClause = " WITH EXPRESS CHECK";
                    break;
                default:
                    tableCheckClause = null;
                    break;
                }
            } else {
                switch (tableCheck) {
                case VALIDATE_TABLES_NORMAL:
                    tableCheckClause = null;
                    break;
                case VALIDATE_TABLES_DATA:
                    // Data, index and full checks add no clause.
                    tableCheckClause = null;
                    break;
                case VALIDATE_TABLES_INDEX:
                    tableCheckClause = null;
                    break;
                case VALIDATE_TABLES_FULL:
                    tableCheckClause = null;
                    break;
                case VALIDATE_TABLES_EXPRESS:
                    tableCheckClause = " WITH EXPRESS CHECK";
                    break;
                default:
                    tableCheckClause = null;
                    break;
                }
            }

            // Get all the tables that can be validated from the database.
            // Add each table to a list for doing the validation.
            SQLQuery query = createQuery();
            // The whole table list is read, and the query closed, before any VALIDATE statement
            // runs. totalPages is summed here so progress can be scaled by pages rather than by
            // table count.
            ArrayList<TableInfo> tables = new ArrayList<TableInfo>(256);
            int totalPages = 0;
            try {
                query.open(_isLegacy ? SQL_LEGACY_SELECT_TABLES_FOR_VALIDATION : SQL_SELECT_TABLES_FOR_VALIDATION);
                while (query.next()) {
                    String ownerName = query.getString( 1 );
                    String tableName = query.getString( 2 );
                    byte tableType = query.getByte( 3 );
                    int pageCount = query.getInt( 4 );
                    TableInfo tableInfo = new TableInfo(ownerName, tableName, tableType, pageCount);
                    tables.add(tableInfo);
                    totalPages += pageCount;
                }
            } finally {
                query.close();

                // If the current statement was cancelled or threw an exception, there's no point in continuing.
                if (wasLastStatementCancelled()) {
                    return;
                }
            }

            // Validate all the tables.
            StringBuilder sql = new StringBuilder(128);
            int validatedPages = 0;
            for (TableInfo tableInfo : tables) {

                // Holds the validation properties of the table.
                String ownerName = tableInfo.owner;
                String tableName = tableInfo.name;
                byte tableType = tableInfo.type;
                int pageCount = tableInfo.pageCount;

                // Check the type of the table.
                byte messageType;
                // Type 1 is validated as a table and type 2 as a materialized view; the legacy
                // query always reports 1. Other types are skipped and never add to validatedPages.
                switch (tableType) {
                case 1:
                    messageType = VALIDATE_MSG_TABLE;
                    break;
                case 2:
                    messageType = VALIDATE_MSG_MATERIALIZED_VIEW;
                    break;
                default:
                    continue;
                }

                // If canceled then return.
                if (listener != null && listener.messageReceived( messageType, ownerName + "." + tableName ) ) {
                    return;
                }

                // Validate the table.
                sql.setLength(0);
                // Owner and name are quoted separately, for example VALIDATE TABLE "owner"."t1"
                // WITH EXPRESS CHECK.
                sql.append(messageType == VALIDATE_MSG_TABLE ? "VALIDATE TABLE " : "VALIDATE MATERIALIZED VIEW ");
                sql.append(quoteIdentifier(ownerName));
                sql.append('.');
                sql.append(quoteIdentifier(tableName));
                if (tableCheckClause != null) {
                    sql.append(tableCheckClause);
                }
                execute( sql.toString() );
                // If the current statement was cancelled or threw an exception, there's no point in continuing.
                if (wasLastStatementCancelled()) {
                    return;
                }
                // Update the progress for the percentage validated based on the number of pages in the table that was just validated.
                validatedPages += pageCount;
                // Progress is the table phase's start plus its share, scaled by pages validated so
                // far. Example with both checks on: start 10 and share 90; after 300 of 1200
                // pages, 10 + (int)(300.0 / 1200.0 * 90) = 10 + 22 = 32. The double arithmetic
                // avoids integer division, which would stay at 0 until the end. If every table
                // reports 0 pages, 0.0 / 0.0 is NaN and the int cast gives 0, so the reported
                // value stays at the start.
                if (listener != null && listener.percentCompleted( TABLE_CHECK_START_PROGRESS
                        + (int) ((double) validatedPages / (double) totalPages * TABLE_CHECK_TOTAL_PROGRESS) ) ) {
                    return;
                }
            }
        }

        // If canceled then return.
        if (listener != null && listener.percentCompleted( 100 ) ) {
            return;
        }
    }

    /**
     * Migrate remote tables to this database.
     */
    public void migrate(String tableOwnerName, String serverName, ArrayList<RemoteTable> remoteTables, boolean migrateForeignKeys, boolean migrateData, boolean dropProxyTable)
            throws SAException {

        // Add migrate information to memo table.
        String ownerNameString = quoteString(tableOwnerName);
        String serverNameString = quoteString(serverName);
        // The memo table is emptied first so only this call's tables are migrated, one row per
        // remote table.
        execute("DELETE FROM dbo.migrate_remote_table_list");
        if (wasLastStatementCancelled()) {
            return;
        }
        int count = remoteTables.size();
        for (int i = 0; i < count; i++) {
            RemoteTable remoteTable = remoteTables.get(i);
            String databaseName = remoteTable.getDatabaseName();
            String ownerName = remoteTable.getOwner();
            String tableName = remoteTable.getName();
            String tableType = remoteTable.getType();
            // A null or empty database, owner or type becomes the unquoted literal NULL, not ''.
            // The server name and table name are always quoted.
            execute(MessageText.format("INSERT INTO dbo.migrate_remote_table_list ( server_name, database_name, owner_name, table_name, table_type ) VALUES( {0}, {1}, {2}, {3}, {4} )",
                    new Object[] {serverNameString, databaseName != null && databaseName.length() > 0 ? quoteString(databaseName) : STR_NULL,
                            ownerName != null && ownerName.length() > 0 ? quoteString(ownerName) : STR_NULL, quoteString(tableName),
                            tableType != null && tableType.length() > 0 ? quoteString(tableType) : STR_NULL}));
            if (wasLastStatementCancelled()) {
                return;
            }
        }

        // Migrate the selected remote tables to the database.
        execute("CALL dbo.sa_migrate_create_tables( " + ownerNameString + " )");
        // Each step checks for cancellation and returns early, leaving the effects of earlier
        // steps in place.
        if (wasLastStatementCancelled()) {
            return;
        }

        // Migrate data if required.
        if (migrateData) {
            execute("CALL dbo.sa_migrate_data( " + ownerNameString + " )");
            if (wasLastStatementCancelled()) {
                return;
            }
        }

        // Migrate foreign key relationships if required.
        if (migrateForeignKeys) {
            // Foreign keys come after table creation and data: first the remote key list is built
            // for the server, then keys are created for the owner's tables.
            execute("CALL dbo.sa_migrate_create_remote_fks_list( " + serverNameString + " )");
            if (wasLastStatementCancelled()) {
                return;
            }
            execute("CALL dbo.sa_migrate_create_fks( " + ownerNameString + " )");
            if (wasLastStatementCancelled()) {
                return;
            }
        }

        // Drop proxy tables if required.
        if (dropProxyTable) {
            // Proxy tables are dropped as the last step.
            execute("CALL dbo.sa_migrate_create_proxy_tables( 'DROP', " + ownerNameString + " )");
            if (wasLastStatementCancelled()) {
                return;
            }
        }
    }

    /**
     * Setup configuration for procedure profiling.
     */
    public void setProfiling(boolean isEnabled) throws SAException {
        // Turn on/off procedure profiling at the server level.
        execute(MessageText.format(SQL_CALL_SA_SERVER_OPTION, new Object[] {STR_PROCEDURE_PROFILING, isEnabled ? STR_ON : STR_OFF}));
        // The flag is set only after the server call succeeds; if execute throws, the old value
        // stays.
        _isProfilingEnabled = isEnabled;

        // Clear information if disabling procedure profiling.
        if (!_isProfilingEnabled) {
            // On disable, the connection filter is cleared only where the server supports
            // profiling by connection. The baseline is kept in file mode, where
            // isProfilingWithBaseline still uses it.
            if (_server.isProfilingByConnectionSupported()) {
                setProfilingConnectionId("");
            }
            if (!isProfilingFromFile()) {
                setProfilingBaselineFileName("");
            }
        }
    }

    /**
     * Setup configuration for procedure profiling ProfileFilterUser option.
     */
    public void setProfilingConnectionId(String connectionId) throws SAException {
        // A null or blank id is stored as "" and sent as an empty option value.
        if (connectionId == null || connectionId.trim().length() == 0) {
            _profilingConnectionId = "";
        } else {
            _profilingConnectionId = connectionId;
        }

        // Turn on/off procedure profiling userid filter at the server level.
        execute(MessageText.format(SQL_CALL_SA_SERVER_OPTION, new Object[] {STR_PROCEDURE_PROFILING_USER, _profilingConnectionId}));
        // With profiling off, the collected data is reset after the filter changes.
        if (!_isProfilingEnabled) {
            resetProfiling();
        }
    }

    /**
     * Setup configuration to load procedure profiling data from file.
     */
    public void setProfilingFileName(String fileName) throws SAException {
        // A blank name becomes "", which turns file mode off. Only the name is stored; nothing is
        // read from the file here.
        if (fileName == null || fileName.trim().length() == 0) {
            _profilingFileName = "";
        } else {
            // The data is not loaded at this point.
            _profilingFileName = fileName;
        }
    }

    /**
     * Setup configuration for a procedure profiling baseline file.
     */
    public void setProfilingBaselineFileName(String fileName) throws SAException {
        // The baseline tables are rebuilt even for a blank name, which drops the old ones.
        if (fileName == null || fileName.trim().length() == 0) {
            _profilingBaselineFileName = "";
        } else {
            _profilingBaselineFileName = fileName;
        }

        // Always rebuild the baseline data.
        _setupProfilingBaseLineData();
    }

    /**
     * Reset the profiling data.
     */
    public void resetProfiling() throws SAException {
        // Reset the saved profiling data at the server level.
        execute(MessageText.format(SQL_CALL_SA_SERVER_OPTION, new Object[] {STR_PROCEDURE_PROFILING, STR_RESET}));
    }

    /**
     * Clear the profiling data.
     */
    public void clearProfiling() throws SAException {
        // Clear information at the server level.
        execute(MessageText.format(SQL_CALL_SA_SERVER_OPTION, new Object[] {STR_PROCEDURE_PROFILING, STR_CLEAR}));
        // Marks profiling disabled and empties the cached filter without sending a filter option.
        // The file and baseline names are left unchanged.
        _isProfilingEnabled = false;
        _profilingConnectionId = "";
    }

    /**
     * Saves profiling data to external file table.
     */
    public void saveProfilingData(String fileName) throws SAException {
        StringBuilder sql = new StringBuilder();

        // Newer servers write through the two profiling procedures with 1 as the second argument.
        // Legacy servers UNLOAD both result sets in one batch. In both cases the summary goes to
        // fileName plus "_summary".
        if (!_isLegacy) {
            sql.append("CALL dbo.sa_procedure_profile( ");
            sql.append(quoteString(fileName));
            sql.append(", 1 );");
            execute(sql.toString());

            sql.setLength(0);
            sql.append("CALL dbo.sa_procedure_profile_summary( ");
            sql.append(quoteString(fileName + "_summary"));
            sql.append(", 1 );");
            execute(sql.toString());
        } else {
            sql.append("UNLOAD SELECT * FROM dbo.sa_procedure_profile() TO ");
            sql.append(quoteString(fileName));
            sql.append(";\n");

            sql.append("UNLOAD SELECT * FROM dbo.sa_procedure_profile_summary() TO ");
            sql.append(quoteString(fileName + "_summary"));
            sql.append(';');

            execute(sql.toString());
        }
    }

    /**
     * Upgrades the profiling procedures.
     */
    public void upgradeProfilingProcedures() throws SAException {
        // The procedures are only created or replaced on servers that support system trigger
        // profiling. Elsewhere the method does nothing and the flag keeps its value.
        if (!_server.isSystemTriggerProfilingSupported()) {
            return;
        }

        SQLQuery query = createQuery();
        boolean hasSaProcedureProfile;
        boolean hasSaProcedureProfileSummary;
        try {
            query.open( SQL_SELECT_PROFILING_PROCEDURES_EXIST );
            query.next();
            hasSaProcedureProfile = query.isYes( 1 );
            hasSaProcedureProfileSummary = query.isYes( 2 );
        } finally {
            query.close();
        }
        // ALTER is used when a dbo procedure of that name already exists, and CREATE otherwise.
        // The bodies start with "procedure", so either keyword prefixes them directly. The
        // availability flag is set only after both statements succeed.
        execute((hasSaProcedureProfile ? "ALTER " : "CREATE ") + SQL_SA_PROCEDURE_PROFILE_BODY);
        execute((hasSaProcedureProfileSummary ? "ALTER " : "CREATE ") + SQL_SA_PROCEDURE_PROFILE_SUMMARY_BODY);
        _isSystemTriggerProfilingAvailable = true;
    }

    /**
     * Creates temporary stored procedures in the database.
     */
    public void createTemporaryProfilingProcedures() throws SAException {
        // Create temporary stored procedures.
        if (!_isLegacy && !_profilingTemporaryProceduresExist) {
            // Created at most once per Database object and never on legacy servers. The flag is
            // set only after all four statements succeed.
            execute(SQL_DECLARE_FRAGMENTED_INDEXES_PROC);
            execute(SQL_DECLARE_FRAGMENTED_TABLES_PROC);
            execute(SQL_DECLARE_NON_KEYED_TABLES_PROC);
            execute(SQL_DECLARE_FRAGMENTED_DBSPACES_PROC);
            _profilingTemporaryProceduresExist = true;
        }
    }

    /**
     * Check if the file name is unique on the server and returns true or false.
     */
    public boolean isServerFileUnique(String path, String fileName) throws SAException {
        SQLQuery query = createQuery();
        boolean result;

        // The temporary function is created on the first call only, tracked by the flag.
        if (!_serverFilenameUniqueFunctionExists) {
            execute( SQL_CREATE_DOES_FILE_EXIST_FUNCTION );
            _serverFilenameUniqueFunctionExists = true;
        }

        try {
            query.open(MessageText.format("SELECT doesFileExist( '{0}', '{1}' )", new Object[] {prepareString(path), prepareString(fileName)}));
            query.next();
            // The file counts as unique whenever the function returns anything other than 'Y'.
            result = !query.isYes( 1 );
        } finally {
            query.close();
        }

        return result;
    }

    public void importRequestLog(String directoryName) throws SAException {
        StringBuilder sql = new StringBuilder("call dbo.sa_get_request_profile ( ");
        sql.append(quoteString(directoryName)).append(" )");
        execute(sql.toString());
    }

    /**
     * Enables or disables deadlock logging for this database.
     */
    public void enableDeadlockInformationCollection(boolean enable) throws SAException {
        // Sets the permanent PUBLIC option, not a temporary one. The second test is the plain
        // opposite of the first, so exactly one statement runs.
        if (enable) {
            execute("set option public.log_deadlocks='on'");
        } else if (!enable) {
            execute("set option public.log_deadlocks='off'");
        }
    }

    /**
     * Reset the deadlock logging data.
     */
    public void clearDeadlockInformation() throws SAException {
        // Clears the collected deadlock data at the server level.
        execute("CALL dbo.sa_server_option( 'deadlock_logging', 'RESET' )");
    }

    public DeadlockedConnection[] getDeadlockInformation() throws SAException {

        SQLQuery query = createQuery();
        SQLQuery query1 = null;
        ResultSet rsPK = null;
        String pkName = null;
        StringBuilder pkColNames = new StringBuilder();
        StringBuilder fullTableName = new StringBuilder();

        ArrayList<DeadlockedConnection> dlc = new ArrayList<DeadlockedConnection>();
        try {
            query.open(SQL_REPORT_DEADLOCKS);
            while (query.next()) {
                // The buffers and pkName are reset for each row so one row's table and key text
                // cannot carry into the next.
                fullTableName.setLength(0);
                pkColNames.setLength(0);
                pkName = null;
                long snapId = query.getLong( 1 );
                String cName = query.getString( 2 );
                int id = query.getInt( 3 );
                String appInfo = query.getString( 4 );
                String userName = query.getString( 5 );
                if (userName != null)
                 {
                    userName = userName.trim();
                }
                long objectId = query.getLong( 6 );
                long row = query.getLong( 7 );
                int tranInfo = query.getInt( 8 );
                boolean isFinalBlocker = query.getBoolean( 9 );
                int cDepth = query.getInt( 10 );
                String tableName = query.getString( 11 );
                String ownerName = query.getString( 12 );

                // Table and key details are filled in only when the deadlock object matched a
                // table. Otherwise both strings stay empty in the result.
                if (tableName != null && ownerName != null) {
                    // Builds "owner"."table" for both the row lookup and the result.
                    fullTableName.append('"').append(ownerName).append('\"').append(".\"").append(tableName).append('\"');
                    try {
                        query1 = createQuery();
                        // The row id is appended after the formatted text.
                        query1.open(MessageText.format(SQL_REPORT_DEADLOCK_ROW_ID, new Object[] {fullTableName.toString()}) + row);
                        if (query1.next()) {
                            // Now we've got the row data, use getPrimaryKeys to get the PK columns and
                            // build a "col1name='colvalue1';col2name='colvalue2'..." string
                            try {
                                // Builds key text such as id='7';region='W' from the JDBC
                                // primary-key metadata, reading each value by column name from the
                                // row just fetched. The trailing ';' is cut only when at least one
                                // key column was found. A table with no primary key leaves the
                                // text empty.
                                rsPK = getConnection().getMetaData().getPrimaryKeys(null, ownerName, tableName);
                                while (rsPK.next()) {
                                    pkName = rsPK.getString( 4 );
                                    pkColNames.append(pkName).append('=').append('\'');
                                    pkColNames.append(query1.getString(pkName)).append('\'').append(';');
                                }
                                if (pkName != null) {
                                    pkColNames.setLength(pkColNames.length() - 1);
                                }
                            } catch (SQLException e) {
                                // Get Primary keys failed - no point in continuing
                                pkColNames.setLength(0);
                                // A metadata failure replaces any partial key text with the
                                // localised label.
                                pkColNames.append(SOSupport.getString("PROF_LABC_PKEY_UNKNOWN"));
                            } finally {
                                try {
                                    rsPK.close();
                                } catch (SQLException e1) {
                                    // do nothing if the close fails
                                }
                            }
                        } else {
                            // the row has probably been deleted
                            pkColNames.append(SOSupport.getString("PROF_LABC_ROW_DELETED"));
                        }

                    } finally {
                        query1.close();
                    }
                }
                // One entry is added per deadlock row, whether or not table details were found.
                dlc.add(new DeadlockedConnection(snapId, cName, id, appInfo, userName, objectId, row, tranInfo, isFinalBlocker, fullTableName.toString(), pkColNames.toString(), cDepth));
            }
        } finally {
            query.close();
        }

        DeadlockedConnection dlcArray[] = new DeadlockedConnection[dlc.size()];
        dlcArray = (DeadlockedConnection[]) dlc.toArray( dlcArray );
        return dlcArray;
    }

    // Creates the maintenance plan tables in this database.
    public void createMaintenancePlanTables() throws SAException {
        // Each table is created only if its flag is false. The plan table comes first because the
        // report table references it. Each flag is set only after its CREATE succeeds.
        if (!_isMaintenancePlanTableAvailable) {
            execute(SQL_CREATE_MAINTENANCE_PLAN_TABLE);
            _isMaintenancePlanTableAvailable = true;
        }
        if (!_isMaintenancePlanReportTableAvailable) {
            execute(SQL_CREATE_MAINTENANCE_PLAN_REPORT_TABLE);
            _isMaintenancePlanReportTableAvailable = true;
        }
    }

    public void attachTracing(String fileName, String size) throws SAException {
        // A null size omits LIMIT SIZE; otherwise the size text is inserted exactly as given.
        if( size == null ) execute( MessageText.format( SQL_ATTACH_TRACING, new Object[] { prepareString( fileName ) } ) );
        else execute( MessageText.format( SQL_ATTACH_TRACING_LIMIT_SIZE, new Object[] { prepareString( fileName ), size } ) );
    }

    public void refreshTracingLevels() throws SAException {
        execute(SQL_REFRESH_TRACING_LEVELS);
    }

    public void clearTracingLevels() throws SAException {
        setTracingLevel(0);
    }

    /**
     * Only levels 0 to 3 are sent; any other level is ignored without error. clearTracingLevels
     * sends 0.
     */
    public void setTracingLevel(int level) throws SAException {

        // Only send valid levels.
        if (level < 0 || level >= 4) {
            return;
        }

        // Send the set debug level statement to the database.
        execute(MessageText.format(SQL_SET_TRACING_LEVEL, new Object[] {Integer.valueOf(level)}));
    }

    public void detachTracing(boolean withSave) throws SAException {
        if (withSave) {
            execute(SQL_DETACH_TRACING + SQL_WITH_SAVE);
        } else {
            execute(SQL_DETACH_TRACING + SQL_WITHOUT_SAVE);
        }
    }

    /**
     * Returns one entry per table with its columns in column order, then sorted by
     * ERDiagramTable's own ordering for drawing.
     */
    public ArrayList<ERDiagramTable> getERDiagramInformation() throws SAException {

        // Create the query for retrieving the table information.
        SQLQuery query = createQuery();
        BuiltinTypes builtinTypes = getBuiltinTypes();
        // Long.MAX_VALUE marks that no table has been seen yet. No real id is greater, so the
        // first row never flushes a table. The check after the loop also uses it to tell an empty
        // result from a last table that still has to be added.
        long oldTableId = Long.MAX_VALUE;
        String oldTableName = null;
        String oldOwnerName = null;
        ArrayList<ERDiagramColumn> columns = new ArrayList<ERDiagramColumn>();
        ArrayList<ERDiagramTable> tables = new ArrayList<ERDiagramTable>();
        try {
            query.open(_isLegacy ? SQL_LEGACY_SELECT_ERDIAG_INFO : SQL_SELECT_ERDIAG_INFO);
            while (query.next()) {
                long tableId = query.getLong( 1 );
                String tableName = query.getString( 2 );
                String ownerName = query.getString( 3 );
                long columnId = query.getLong( 4 );
                String columnName = query.getString( 5 );
                String domainName = query.getString( 6 );
                short width = query.getShort( 7 );
                short scale = query.getShort( 8 );
                String userTypeName = query.getString( 9 );
                boolean isPrimaryKey = query.isYes( 10 );

                // Get the display name of the type.
                String typeName;
                // A user-defined type name is shown as is. Otherwise a display name is built from
                // the domain, width and scale.
                if (userTypeName == null) {
                    typeName = builtinTypes.getDisplayTypeName(domainName, width, scale);
                } else {
                    typeName = userTypeName;
                }

                // Check to see if there is a new table.
                if (tableId > oldTableId) {
                    // A larger table id means the previous table's columns are complete. This
                    // grouping depends on the query's ORDER BY T.table_id, C.column_id. Example:
                    // rows with ids 5, 5, 7 give table 5 with two columns here, and table 7 is
                    // added after the loop.
                    tables.add(new ERDiagramTable(oldTableId, oldTableName, oldOwnerName, columns));
                    columns = new ArrayList<ERDiagramColumn>();
                }

                // Add the column to the columns list.
                columns.add(new ERDiagramColumn(columnId, columnName, typeName, isPrimaryKey));

                // Remember the current table id, table name and owner name.
                oldTableId = tableId;
                oldTableName = tableName;
                oldOwnerName = ownerName;
            }
            // Adds the last table, whose columns are never flushed inside the loop. It is skipped
            // when the query returned no rows.
            if (oldTableId != Long.MAX_VALUE) {
                tables.add(new ERDiagramTable(oldTableId, oldTableName, oldOwnerName, columns));
            }
        } finally {
            query.close();
        }

        // Sort the table information so it can be used in drawing the diagram.
        Collections.sort(tables);
        return (tables);
    }

    public ArrayList<ERDiagramForeignKey> getERDiagramConnections() throws SAException {

        // Create the query for retrieving the table information.
        SQLQuery query = createQuery();
        String constraintName;
        String tableName;
        String ownerName;
        String primaryTableName;
        String primaryOwnerName;
        ArrayList<ERDiagramForeignKey> connections = new ArrayList<ERDiagramForeignKey>();
        try {
            if (_isLegacy) {
                // Legacy databases with named constraints report constraint names; otherwise the
                // foreign key role name is used. Filtered owners are left out on both sides.
                query.open(_areNamedConstraintsAvailable ? SQL_LEGACY_SELECT_ERDIAG_CONNECTIONS_WITH_CONSTRAINT_NAMES
                        : SQL_LEGACY_SELECT_ERDIAG_CONNECTIONS_WITH_INDEX_NAMES);
            } else {
                query.open(SQL_SELECT_ERDIAG_CONNECTIONS);
            }
            while (query.next()) {
                constraintName = query.getString( 1 );
                tableName = query.getString( 2 );
                ownerName = query.getString( 3 );
                primaryTableName = query.getString( 4 );
                primaryOwnerName = query.getString( 5 );
                connections.add(new ERDiagramForeignKey(constraintName, tableName, ownerName, primaryTableName, primaryOwnerName));
            }
        } finally {
            query.close();
        }
        return (connections);
    }

    /**
     * The name has the form "prefix host timestamp", separated by spaces. The host is the local IP
     * address, or empty if it cannot be found; the timestamp comes from the server, or is empty on
     * failure.
     */
    public String createTemporaryObjectName(String prefix, int maxLength) {

        // Try and get the host information.
        String host;
        try {
            host = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            host = "";
        }

        // Calculate how much room is available for the host and adjust.
        // Subtract 2 for two spaces being added.
        String timeStamp;
        try {
            timeStamp = _server.getCurrentTimestamp();
        } catch (SAException e) {
            timeStamp = "";
        }
        int availableLength = maxLength - host.length() - timeStamp.length() - 2;
        if (prefix.length() > availableLength) {
            prefix = prefix.substring(0, availableLength);
        }

        // Return the generated object name.
        return (prefix + ' ' + host + ' ' + timeStamp);
    }

    // Gets the unquoted string.
    public String unquoteString(String quotedString) {
        // The utility database passes '\0' as the escape character, so backslashes stay literal
        // there; other databases treat a backslash as an escape.
        return SQLAnyUtils.unquote( quotedString, '\'', _isUtility ? '\0' : '\\', true, true );
    }

    /**
     * Drop the connection.
     */
    public void dropConnection(String connectionId) throws SAException {
        // The id is inserted exactly as given, for example DROP CONNECTION 12.
        execute(MessageText.format( SQL_DROP_CONNECTION, new Object[] { connectionId } ));
    }

    /**
     * Translate the SQL to the given dialect. Returns the SQL unchanged for any other dialect.
     */
    public String translate(byte forcedDialect, String sql) throws SAException {

        SQLQuery query = createQuery();
        String translateFunction;
        // Only WATCOM_SQL and TRANSACT_SQL are translated, through SELECT WATCOMSQL( '...' ) or
        // SELECT TRANSACTSQL( '...' ). Any other dialect returns the input without a server call.
        switch (forcedDialect) {
        case WATCOM_SQL:
            translateFunction = FUNC_WATCOMSQL;
            break;
        case TRANSACT_SQL:
            translateFunction = FUNC_TRANSACTSQL;
            break;
        default:
            // Nothing to do.
            return sql;
        }

        // Send the translate command to the database.
        String translateENGStatement = MessageText.format( SQL_SELECT_TRANSLATE, new Object[] { translateFunction, prepareString( sql ) } );
        try {
            query.open(translateENGStatement);
            query.next();
            return query.getStringViaReader( 1 );
        } finally {
            query.close();
        }
    }

    public PostLoginProcedureResult[] getPostLoginProcedureResults() throws SAException {
        // Create the query for processing the login procedure.
        SQLQuery query = createQuery();
        // The name is the post_login_procedure option value, used as written in owner.name form.
        String callPostLoginProcedureCommand = "CALL " + _postLoginProcedureOwnerDotName + "()";
        ArrayList<PostLoginProcedureResult> results = new ArrayList<PostLoginProcedureResult>();
        try {
            query.open(callPostLoginProcedureCommand);
            while (query.next()) {
                String message = query.getString( 1 );
                int result = query.getInt( 2 );
                // Rows with a null or empty message are dropped; the integer in column 2 is kept
                // with its message.
                if (message == null || message.length() == 0) {
                    continue;
                }
                results.add(new PostLoginProcedureResult(message, result));
            }
        } finally {
            query.close();
        }

        return (PostLoginProcedureResult[]) results.toArray(new PostLoginProcedureResult[results.size()]);
    }

    /**
     * Returns the SAConnection that should be used to execute utility commands. This is based on if the database is connected or not.
     */
    private SAConnection _getSAConnection() {
        // The database's own connection is used when connected, and the server's connection
        // otherwise. This is why the property queries name the database explicitly when not
        // connected.
        return _isConnected ? _saConnection : _server.getSAConnection();
    }

    /**
     * Defines a temporary table and loads the baseline file into the table.
     */
    private void _setupProfilingBaseLineData() throws SAException {
        StringBuilder sql = new StringBuilder();

        // Drop any existing baseline table.
        try {
            // Drop failures are ignored because the tables may not exist. Both tables are dropped
            // even when no baseline is wanted, so clearing the baseline name also removes the old
            // baseline data.
            execute("DROP TABLE #sa_procedure_profile_baseline");
        } catch (SAException e) {
            // May already not exist.
        }
        try {
            execute("DROP TABLE #sa_procedure_profile_summary_baseline");
        } catch (SAException e) {
            // May already not exist.
        }

        if (isProfilingWithBaseline()) {

            // Create empty baseline tables with the structure of the profiling results.
            sql.append("SELECT * INTO #sa_procedure_profile_baseline ").append("FROM ").append(getProcedureProfilingSQL()).append(" WHERE object_name IS NULL;");

            // The filter WHERE object_name IS NULL matches no rows, because the profiling
            // procedures declare object_name not null. SELECT INTO therefore copies only the
            // column structure into an empty temporary table. In file mode the structure comes
            // from the same file-based call that getProcedureProfilingSQL builds.
            _getSAConnection().execute(sql.toString(), null);

            sql.setLength(0);
            sql.append("SELECT * INTO #sa_procedure_profile_summary_baseline ").append("FROM ").append(getProcedureProfilingSummarySQL()).append(" WHERE object_name IS NULL;");

            _getSAConnection().execute(sql.toString(), null);

            sql.setLength(0);
            // The two loads and all cleanup deletes go to the server as one batch at the end. Both
            // files must exist: the baseline name and the baseline name plus "_summary".
            sql.append("LOAD TABLE #sa_procedure_profile_baseline FROM ").append(quoteString(_profilingBaselineFileName)).append(";\n");

            sql.append("LOAD TABLE #sa_procedure_profile_summary_baseline FROM ").append(quoteString(_profilingBaselineFileName + "_summary")).append(";\n");

            // Remove the procedures from the temp. table that don't exist in the database.
            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='P' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSPROCEDURE p WHERE ").append("proc_name=#sa_procedure_profile_baseline.object_name AND ")
                    .append("#sa_procedure_profile_baseline.owner_name = user_name(p.creator) );\n");

            // Baseline rows for objects no longer in the database are deleted so that comparisons
            // cover only current objects. Types P and F are matched against procedures by name and
            // owner, and E against events. T, C and D are matched against triggers by trigger name
            // and the creator of the trigger's table.
            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='P' ").append("AND NOT EXISTS ").append("( SELECT * FROM SYS.SYSPROCEDURE p WHERE ")
                    .append("proc_name=#sa_procedure_profile_summary_baseline.object_name AND ").append("#sa_procedure_profile_summary_baseline.owner_name = user_name(p.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='F' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSPROCEDURE p WHERE ").append("proc_name=#sa_procedure_profile_baseline.object_name AND ")
                    .append("#sa_procedure_profile_baseline.owner_name = user_name(p.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='F' ").append("AND NOT EXISTS ").append("( SELECT * FROM SYS.SYSPROCEDURE p WHERE ")
                    .append("proc_name=#sa_procedure_profile_summary_baseline.object_name AND ").append("#sa_procedure_profile_summary_baseline.owner_name = user_name(p.creator) );\n");

            // Remove the events from the temp. table that don't exist in the database.
            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='E' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSEVENT e WHERE ").append("event_name=#sa_procedure_profile_baseline.object_name AND ")
                    .append("#sa_procedure_profile_baseline.owner_name = user_name(e.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='E' ").append("AND NOT EXISTS ").append("( SELECT * FROM SYS.SYSEVENT e WHERE ")
                    .append("event_name=#sa_procedure_profile_summary_baseline.object_name AND ").append("#sa_procedure_profile_summary_baseline.owner_name = user_name(e.creator) );\n");

            // Remove the triggers from the temp. table that don't exist in the database.
            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='T' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_baseline.object_name ")
                    .append("AND #sa_procedure_profile_baseline.owner_name = user_name(tbl.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='T' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_summary_baseline.object_name ")
                    .append("AND #sa_procedure_profile_summary_baseline.owner_name = user_name(tbl.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='C' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_baseline.object_name ")
                    .append("AND #sa_procedure_profile_baseline.owner_name = user_name(tbl.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_baseline WHERE object_type='D' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_baseline.object_name ")
                    .append("AND #sa_procedure_profile_baseline.owner_name = user_name(tbl.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='C' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_summary_baseline.object_name ")
                    .append("AND #sa_procedure_profile_summary_baseline.owner_name = user_name(tbl.creator) );\n");

            sql.append("DELETE FROM #sa_procedure_profile_summary_baseline WHERE object_type='D' ").append("AND NOT EXISTS ")
                    .append("( SELECT * FROM SYS.SYSTRIGGER tr JOIN SYS.SYSTABLE tbl ON (tr.table_id=tbl.table_id) ").append("WHERE tr.trigger_name=#sa_procedure_profile_summary_baseline.object_name ")
                    .append("AND #sa_procedure_profile_summary_baseline.owner_name = user_name(tbl.creator) );\n");

            // Load the baseline data and do the removal.
            execute(sql.toString());
         }
    }

    /**
     * Holds the information about the originally selected table for validation.
     */
    private static class TableInfo {
        /**
         * A snapshot of one row from the validation query, so the cursor can be closed before the
         * VALIDATE statements run. type is 1 or 2 as the query reports it, and pageCount includes
         * extension pages.
         */
        String owner;
        String name;
        byte type;
        int pageCount;

        TableInfo(String owner, String name, byte type, int pageCount) {
            this.owner = owner;
            this.name = name;
            this.type = type;
            this.pageCount = pageCount;
        }
    }
}
