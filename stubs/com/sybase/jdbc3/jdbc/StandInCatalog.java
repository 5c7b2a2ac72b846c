/*
 * Unlike the server, whose catalog tables record its own storage and objects, this catalog
 * computes its views from H2's INFORMATION_SCHEMA each time they are read. Storage details such as
 * pages, roots, and file and dbspace ids are fixed zeros or NULLs, and the catalogs of features it
 * lacks are empty tables.
 */
package com.sybase.jdbc3.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The SYS catalog of the stand-in server: views over H2's INFORMATION_SCHEMA, so that what is
 * created through SQL shows up in them, a few tables of its own, and the built-in functions
 * (StandInFunctions) as aliases. Installed when a database is created and again when an admin
 * connects to a database whose catalog is older than VERSION.
 */
class StandInCatalog {

    static final int VERSION = 6;

    private static final String F = "com.sybase.jdbc3.jdbc.StandInFunctions.";

    /**
     * Non-system tables of INFORMATION_SCHEMA.TABLES, with their object IDs (ID) and their table
     * IDs (TID), which are small numbers as the server's are.
     */
    private static final String TABLES = "(SELECT T.*, SYS.STANDIN_OBJECT_ID(T.TABLE_SCHEMA, T.TABLE_NAME) AS ID,"
            + " SYS.STANDIN_TABLE_ID(T.TABLE_SCHEMA, T.TABLE_NAME) AS TID,"
            + " SYS.STANDIN_USER_ID(T.TABLE_SCHEMA) AS CREATOR_ID FROM INFORMATION_SCHEMA.TABLES T"
            + " WHERE T.TABLE_SCHEMA <> 'INFORMATION_SCHEMA' AND T.TABLE_TYPE IN ('BASE TABLE', 'VIEW', 'GLOBAL TEMPORARY'))";

    /** A view's text as the server keeps it: the whole create statement. */
    private static final String VIEW_DEF = "('create view \"' || V.TABLE_SCHEMA || '\".\"' || V.TABLE_NAME || '\" as '"
            + " || V.VIEW_DEFINITION)";

    /**
     * A user's password as the server keeps it, encrypted: H2's salt and hash of the user, which
     * only an admin may read (others get NULL, as do the groups, which have no password).
     */
    private static final String PASSWORD = "CASE WHEN (SELECT A.IS_ADMIN FROM INFORMATION_SCHEMA.USERS A"
            + " WHERE A.USER_NAME = CURRENT_USER) THEN CAST(REGEXP_REPLACE(DB_OBJECT_SQL('USER', U.USER_NAME),"
            + " '.* SALT ''(\\w+)'' HASH ''(\\w+)''.*', '$1$2') AS VARBINARY) END";

    /**
     * Authority here comes only from H2's admin flag. In SYSUSERAUTHORITY an admin gets DBA and
     * RESOURCE and any other user gets neither. On the server, RESOURCE and the other authorities
     * are granted one by one.
     */
    private static final String USERS = "(SELECT USER_NAME, IS_ADMIN, REMARKS, 'N' AS IS_GROUP FROM INFORMATION_SCHEMA.USERS"
            + " UNION ALL SELECT 'SYS', FALSE, NULL, 'Y' UNION ALL SELECT 'PUBLIC', FALSE, NULL, 'Y'"
            + " UNION ALL SELECT 'dbo', FALSE, NULL, 'Y')";

    /**
     * Several columns here are fixed where the server keeps real values. SYSUSER gives every user
     * login mode Standard and no failed login attempts. SYSTABLEPERM never grants alter, reference
     * or column update. SYSCOLUMN's max_identity is always 0. SYSTRIGGER's definition is an H2
     * CREATE TRIGGER that calls a Java class, and SYSPROCEDURE's is built from an H2 alias, rather
     * than the SQL the server keeps.
     */
    private static final String[] SCRIPT = {
        "CREATE SCHEMA IF NOT EXISTS SYS",
        "CREATE SCHEMA IF NOT EXISTS DBO",
        "CREATE SCHEMA IF NOT EXISTS \"DBA\"",
        "CREATE TABLE IF NOT EXISTS SYS.STANDIN_CATALOG (version INTEGER)",
        "DELETE FROM SYS.STANDIN_CATALOG",
        "INSERT INTO SYS.STANDIN_CATALOG VALUES (" + VERSION + ")",

        // functions
        "CREATE ALIAS IF NOT EXISTS SYS.STANDIN_USER_ID DETERMINISTIC FOR \"" + F + "userId\"",
        "CREATE ALIAS IF NOT EXISTS SYS.STANDIN_OBJECT_ID DETERMINISTIC FOR \"" + F + "objectId\"",
        "CREATE ALIAS IF NOT EXISTS SYS.STANDIN_TABLE_ID FOR \"" + F + "tableId\"",
        "CREATE ALIAS IF NOT EXISTS SYS.STANDIN_DOMAIN_ID DETERMINISTIC FOR \"" + F + "domainId\"",
        "CREATE ALIAS IF NOT EXISTS SYS.ulplan FOR \"com.sybase.jdbc3.jdbc.StandInPlanner.ulplan\"",
        "CREATE ALIAS IF NOT EXISTS SYS.PROPERTY FOR \"" + F + "property\"",
        "CREATE ALIAS IF NOT EXISTS SYS.DB_PROPERTY FOR \"" + F + "dbProperty\"",
        "CREATE ALIAS IF NOT EXISTS SYS.CONNECTION_PROPERTY FOR \"" + F + "connectionProperty\"",
        "CREATE ALIAS IF NOT EXISTS SYS.DB_ID FOR \"" + F + "dbId\"",
        "CREATE ALIAS IF NOT EXISTS SYS.DB_NAME FOR \"" + F + "dbName\"",
        "CREATE ALIAS IF NOT EXISTS SYS.USER_ID FOR \"" + F + "userIdOf\"",
        "CREATE ALIAS IF NOT EXISTS SYS.DB_EXTENDED_PROPERTY FOR \"" + F + "dbExtendedProperty\"",
        "CREATE ALIAS IF NOT EXISTS SYS.SQLDIALECT DETERMINISTIC FOR \"" + F + "sqlDialect\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_db_list FOR \"" + F + "saDbList\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_conn_list FOR \"" + F + "saConnList\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_locks FOR \"" + F + "saLocks\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_table_page_usage FOR \"" + F + "saTablePageUsage\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_db_properties FOR \"" + F + "saDbProperties\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_eng_properties FOR \"" + F + "saEngProperties\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_server_option FOR \"" + F + "saServerOption\"",
        "CREATE ALIAS IF NOT EXISTS SYS.PROPERTY_NAME DETERMINISTIC FOR \"" + F + "propertyName\"",
        "CREATE ALIAS IF NOT EXISTS SYS.PROPERTY_DESCRIPTION DETERMINISTIC FOR \"" + F + "propertyDescription\"",
        "CREATE ALIAS IF NOT EXISTS SYS.PROPERTY_IS_NUMERIC DETERMINISTIC FOR \"" + F + "propertyIsNumeric\"",
        "CREATE ALIAS IF NOT EXISTS SYS.PROPERTY_IS_CUMULATIVE DETERMINISTIC FOR \"" + F + "propertyIsCumulative\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_rowgenerator FOR \"" + F + "saRowGenerator\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sp_reset_tsql_environment FOR \"" + F + "spResetTsqlEnvironment\"",
        "CREATE ALIAS IF NOT EXISTS DBO.sa_get_request_profile FOR \"" + F + "saGetRequestProfile\"",

        // tables of its own
        "CREATE TABLE IF NOT EXISTS SYS.DUMMY (dummy_col INTEGER NOT NULL)",
        "DELETE FROM SYS.DUMMY",
        "INSERT INTO SYS.DUMMY VALUES (0)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSOPTION (user_id INTEGER NOT NULL, \"option\" VARCHAR(128) NOT NULL,"
            + " setting LONGVARCHAR NOT NULL)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSDOMAIN (domain_id SMALLINT NOT NULL PRIMARY KEY,"
            + " domain_name VARCHAR(128) NOT NULL, type_id SMALLINT NOT NULL, \"precision\" SMALLINT)",
        "DELETE FROM SYS.SYSDOMAIN",
        "INSERT INTO SYS.SYSDOMAIN VALUES (1, 'smallint', 5, 5), (2, 'integer', 4, 10), (3, 'numeric', 2, NULL),"
            + " (4, 'float', 7, 7), (5, 'double', 8, 15), (6, 'date', 9, NULL), (7, 'char', 1, NULL),"
            + " (9, 'varchar', 12, NULL), (10, 'long varchar', -1, NULL), (11, 'binary', -2, NULL),"
            + " (12, 'long binary', -4, NULL), (13, 'timestamp', 11, NULL), (14, 'time', 10, NULL),"
            + " (19, 'tinyint', -6, 3), (20, 'bigint', -5, 20), (24, 'bit', -7, 1), (27, 'decimal', 3, NULL),"
            + " (28, 'varbinary', -3, NULL), (29, 'uniqueidentifier', -11, NULL)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSUSERTYPE (type_id SMALLINT NOT NULL, creator INTEGER NOT NULL,"
            + " domain_id SMALLINT NOT NULL, nulls CHAR(1), width INTEGER, scale SMALLINT, type_name VARCHAR(128),"
            + " \"default\" LONGVARCHAR, \"check\" LONGVARCHAR, format_str CHAR(128), base_type_str VARCHAR(128))",

        // users
        "CREATE OR REPLACE VIEW SYS.SYSUSER AS SELECT SYS.STANDIN_USER_ID(U.USER_NAME) AS user_id,"
            + " SYS.STANDIN_USER_ID(U.USER_NAME) AS object_id, U.USER_NAME AS user_name,"
            + " " + PASSWORD + " AS password, 'Standard' AS login_mode, 'N' AS expire_password_on_login,"
            + " CAST(NULL AS TIMESTAMP) AS password_creation_time, 0 AS failed_login_attempts,"
            + " CAST(NULL AS INTEGER) AS login_policy_id, CASE U.IS_GROUP WHEN 'Y' THEN 1 ELSE 13 END AS user_type"
            + " FROM " + USERS + " U",
        "CREATE OR REPLACE VIEW SYS.SYSUSERAUTHORITY AS"
            + " SELECT SYS.STANDIN_USER_ID(U.USER_NAME) AS user_id, 'DBA' AS auth FROM " + USERS + " U WHERE U.IS_ADMIN"
            + " UNION ALL SELECT SYS.STANDIN_USER_ID(U.USER_NAME), 'RESOURCE' FROM " + USERS + " U WHERE U.IS_ADMIN"
            + " UNION ALL SELECT SYS.STANDIN_USER_ID(U.USER_NAME), 'GROUP' FROM " + USERS + " U WHERE U.IS_GROUP = 'Y'",
        "CREATE OR REPLACE VIEW SYS.SYSUSERPERM AS SELECT SYS.STANDIN_USER_ID(U.USER_NAME) AS user_id,"
            + " U.USER_NAME AS user_name, " + PASSWORD + " AS password,"
            + " CASE WHEN U.IS_ADMIN THEN 'Y' ELSE 'N' END AS resourceauth,"
            + " CASE WHEN U.IS_ADMIN THEN 'Y' ELSE 'N' END AS dbaauth, 'N' AS scheduleauth,"
            + " U.IS_GROUP AS user_group, 'N' AS publishauth, 'N' AS remotedbaauth, U.REMARKS AS remarks"
            + " FROM " + USERS + " U",
        "CREATE OR REPLACE VIEW SYS.SYSUSERPERMS AS SELECT user_id, user_name, resourceauth, dbaauth, scheduleauth,"
            + " user_group, publishauth, remotedbaauth, remarks FROM SYS.SYSUSERPERM",

        // tables and views
        "CREATE OR REPLACE VIEW SYS.SYSTAB AS SELECT T.TID AS table_id, 0 AS file_id,"
            + " COALESCE(T.ROW_COUNT_ESTIMATE, 0) AS count, 0 AS first_page, 0 AS last_page, 0 AS primary_root,"
            + " T.CREATOR_ID AS creator, 0 AS first_ext_page, 0 AS last_ext_page, 0 AS table_page_count,"
            + " 0 AS ext_page_count, T.ID AS object_id, T.TABLE_NAME AS table_name,"
            + " CASE T.TABLE_TYPE WHEN 'BASE TABLE' THEN 1 WHEN 'VIEW' THEN 21 ELSE 3 END AS table_type,"
            + " CASE T.TABLE_TYPE WHEN 'BASE TABLE' THEN 'BASE' WHEN 'VIEW' THEN 'VIEW' ELSE 'GBL TEMP' END AS table_type_str,"
            + " CAST(NULL AS TIMESTAMP) AS last_modified_at, CAST(NULL AS INTEGER) AS share_type, 1 AS server_type,"
            + " CAST(NULL AS CHAR(1)) AS existing_obj, CAST(NULL AS VARCHAR(1024)) AS remote_location,"
            + " CAST(NULL AS CHAR(1)) AS remote_objtype, 0 AS primary_hash_limit, 'N' AS encrypted,"
            + " CAST(NULL AS INTEGER) AS clustered_index_id, CAST(NULL AS LONGVARCHAR) AS source,"
            + " CAST(NULL AS INTEGER) AS commit_action, 'N' AS \"replicate\", CAST(NULL AS SMALLINT) AS pct_free"
            + " FROM " + TABLES + " T",
        "CREATE OR REPLACE VIEW SYS.SYSTABLE AS SELECT T.TID AS table_id, 0 AS file_id,"
            + " COALESCE(T.ROW_COUNT_ESTIMATE, 0) AS count, 0 AS first_page, 0 AS last_page, 0 AS primary_root,"
            + " T.CREATOR_ID AS creator, 0 AS first_ext_page, 0 AS last_ext_page, 0 AS table_page_count,"
            + " 0 AS ext_page_count, T.TABLE_NAME AS table_name,"
            + " CASE T.TABLE_TYPE WHEN 'BASE TABLE' THEN 'BASE' WHEN 'VIEW' THEN 'VIEW' ELSE 'GBL TEMP' END AS table_type,"
            + " " + VIEW_DEF + " AS view_def, T.REMARKS AS remarks, 'N' AS replicate,"
            + " CAST(NULL AS CHAR(1)) AS existing_obj, CAST(NULL AS VARCHAR(1024)) AS remote_location,"
            + " CAST(NULL AS CHAR(1)) AS remote_objtype, CAST(NULL AS INTEGER) AS srvid, 'S' AS server_type,"
            + " 0 AS primary_hash_limit, 0 AS page_map_start, CAST(NULL AS LONGVARCHAR) AS source, 'N' AS encrypted"
            + " FROM " + TABLES + " T LEFT OUTER JOIN INFORMATION_SCHEMA.VIEWS V"
            + " ON V.TABLE_SCHEMA = T.TABLE_SCHEMA AND V.TABLE_NAME = T.TABLE_NAME",
        "CREATE OR REPLACE VIEW SYS.SYSVIEW AS SELECT SYS.STANDIN_OBJECT_ID(V.TABLE_SCHEMA, V.TABLE_NAME) AS view_object_id,"
            + " " + VIEW_DEF + " AS view_def, CAST(NULL AS CHAR(1)) AS mv_build_type,"
            + " CAST(NULL AS CHAR(1)) AS mv_refresh_type, CAST(NULL AS CHAR(1)) AS mv_use_in_optimization,"
            + " CAST(NULL AS TIMESTAMP) AS mv_last_refreshed_at, CAST(NULL AS TIMESTAMP) AS mv_known_stale_at,"
            + " CAST(NULL AS BIGINT) AS mv_last_refreshed_tsn FROM INFORMATION_SCHEMA.VIEWS V"
            + " WHERE V.TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",

        // columns
        "CREATE OR REPLACE VIEW SYS.STANDIN_PKEY_COLUMN AS SELECT K.TABLE_SCHEMA, K.TABLE_NAME, K.COLUMN_NAME"
            + " FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE K JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS C"
            + " ON C.CONSTRAINT_SCHEMA = K.CONSTRAINT_SCHEMA AND C.CONSTRAINT_NAME = K.CONSTRAINT_NAME"
            + " WHERE C.CONSTRAINT_TYPE = 'PRIMARY KEY'",
        "CREATE OR REPLACE VIEW SYS.SYSTABCOL AS SELECT T.TID AS table_id, C.ORDINAL_POSITION AS column_id,"
            + " SYS.STANDIN_DOMAIN_ID(C.DATA_TYPE) AS domain_id,"
            + " CASE C.IS_NULLABLE WHEN 'YES' THEN 'Y' ELSE 'N' END AS nulls,"
            + " LEAST(COALESCE(C.CHARACTER_MAXIMUM_LENGTH, C.NUMERIC_PRECISION, C.DATETIME_PRECISION, 0), 32767) AS width,"
            + " COALESCE(C.NUMERIC_SCALE, 0) AS scale,"
            + " SYS.STANDIN_OBJECT_ID(C.TABLE_SCHEMA, C.TABLE_NAME || '.' || C.COLUMN_NAME) AS object_id,"
            + " CAST(0 AS BIGINT) AS max_identity, C.COLUMN_NAME AS column_name,"
            + " CASE WHEN C.IS_IDENTITY = 'YES' THEN 'autoincrement' ELSE C.COLUMN_DEFAULT END AS \"default\","
            + " CAST(NULL AS SMALLINT) AS user_type, 'R' AS column_type, CAST(NULL AS SMALLINT) AS compressed,"
            + " 'Y' AS collect_stats, CAST(NULL AS SMALLINT) AS inline_max, CAST(NULL AS SMALLINT) AS inline_long,"
            + " CAST(NULL AS SMALLINT) AS lob_index, LOWER(C.DATA_TYPE) AS base_type_str"
            + " FROM INFORMATION_SCHEMA.COLUMNS C JOIN " + TABLES + " T"
            + " ON T.TABLE_SCHEMA = C.TABLE_SCHEMA AND T.TABLE_NAME = C.TABLE_NAME",
        "CREATE OR REPLACE VIEW SYS.SYSCOLUMN AS SELECT C.table_id, C.column_id,"
            + " CASE WHEN P.COLUMN_NAME IS NULL THEN 'N' ELSE 'Y' END AS pkey, C.domain_id, C.nulls, C.width, C.scale,"
            + " C.max_identity, C.column_name, CAST(NULL AS LONGVARCHAR) AS remarks, C.\"default\","
            + " CAST(NULL AS LONGVARCHAR) AS \"check\", C.user_type, CAST(NULL AS CHAR(128)) AS format_str,"
            + " C.column_type, CAST(NULL AS VARCHAR(128)) AS remote_name, CAST(NULL AS VARCHAR(128)) AS remote_type"
            + " FROM SYS.SYSTABCOL C JOIN " + TABLES + " T ON T.TID = C.table_id"
            + " LEFT OUTER JOIN SYS.STANDIN_PKEY_COLUMN P ON P.TABLE_SCHEMA = T.TABLE_SCHEMA"
            + " AND P.TABLE_NAME = T.TABLE_NAME AND P.COLUMN_NAME = C.column_name",

        // indexes: the primary key has index 0, other indexes number on from 1 by name
        "CREATE OR REPLACE VIEW SYS.STANDIN_INDEX AS SELECT I.TABLE_SCHEMA, I.TABLE_NAME, I.INDEX_SCHEMA, I.INDEX_NAME,"
            + " SYS.STANDIN_TABLE_ID(I.TABLE_SCHEMA, I.TABLE_NAME) AS table_id,"
            + " CASE WHEN I.INDEX_TYPE_NAME = 'PRIMARY KEY' THEN 0 ELSE ROW_NUMBER() OVER (PARTITION BY I.TABLE_SCHEMA,"
            + " I.TABLE_NAME, I.INDEX_TYPE_NAME = 'PRIMARY KEY' ORDER BY I.INDEX_NAME) END AS index_id,"
            + " CASE WHEN I.INDEX_TYPE_NAME = 'PRIMARY KEY' THEN 1 WHEN C.CONSTRAINT_TYPE = 'FOREIGN KEY' THEN 2"
            + " ELSE 3 END AS index_category,"
            + " CASE WHEN I.INDEX_TYPE_NAME = 'PRIMARY KEY' THEN 1 WHEN C.CONSTRAINT_TYPE = 'UNIQUE' THEN 2"
            + " WHEN I.INDEX_TYPE_NAME = 'UNIQUE INDEX' THEN 1 ELSE 4 END AS uniq,"
            + " COALESCE(C.CONSTRAINT_NAME, I.INDEX_NAME) AS name"
            + " FROM INFORMATION_SCHEMA.INDEXES I LEFT OUTER JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS C"
            + " ON C.INDEX_SCHEMA = I.INDEX_SCHEMA AND C.INDEX_NAME = I.INDEX_NAME AND C.CONSTRAINT_TYPE <> 'PRIMARY KEY'"
            + " WHERE I.TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",
        "CREATE OR REPLACE VIEW SYS.SYSIDX AS SELECT X.table_id, X.index_id,"
            + " SYS.STANDIN_OBJECT_ID(X.INDEX_SCHEMA, X.INDEX_NAME) AS object_id, X.index_id AS phys_index_id,"
            + " 0 AS file_id, 0 AS dbspace_id, X.uniq AS \"unique\", X.index_category, X.name AS index_name, 0 AS not_enforced,"
            + " 0 AS clustered"
            + " FROM SYS.STANDIN_INDEX X",
        "CREATE OR REPLACE VIEW SYS.SYSINDEX AS SELECT X.table_id, X.index_id, 0 AS root, 0 AS file_id,"
            + " CASE X.uniq WHEN 4 THEN 'N' WHEN 2 THEN 'U' ELSE 'Y' END AS \"unique\","
            + " SYS.STANDIN_USER_ID(X.TABLE_SCHEMA) AS creator, X.name AS index_name,"
            + " CAST(NULL AS LONGVARCHAR) AS remarks, 0 AS hash_limit, 0 AS dbspace_id"
            + " FROM SYS.STANDIN_INDEX X WHERE X.index_category = 3",
        "CREATE OR REPLACE VIEW SYS.SYSIDXCOL AS SELECT X.table_id, X.index_id, IC.ORDINAL_POSITION - 1 AS sequence,"
            + " C.ORDINAL_POSITION AS column_id, CASE IC.ORDERING_SPECIFICATION WHEN 'DESC' THEN 'D' ELSE 'A' END AS \"order\","
            + " CAST(NULL AS SMALLINT) AS primary_column_id"
            + " FROM SYS.STANDIN_INDEX X JOIN INFORMATION_SCHEMA.INDEX_COLUMNS IC"
            + " ON IC.INDEX_SCHEMA = X.INDEX_SCHEMA AND IC.INDEX_NAME = X.INDEX_NAME"
            + " JOIN INFORMATION_SCHEMA.COLUMNS C ON C.TABLE_SCHEMA = IC.TABLE_SCHEMA"
            + " AND C.TABLE_NAME = IC.TABLE_NAME AND C.COLUMN_NAME = IC.COLUMN_NAME",
        "CREATE OR REPLACE VIEW SYS.SYSIXCOL AS SELECT table_id, index_id, sequence, column_id, \"order\""
            + " FROM SYS.SYSIDXCOL WHERE index_id <> 0",

        // procedures and functions: H2's function aliases
        "CREATE OR REPLACE VIEW SYS.SYSPROCEDURE AS SELECT SYS.STANDIN_OBJECT_ID(R.ROUTINE_SCHEMA, R.ROUTINE_NAME) AS proc_id,"
            + " SYS.STANDIN_USER_ID(R.ROUTINE_SCHEMA) AS creator,"
            + " SYS.STANDIN_OBJECT_ID(R.ROUTINE_SCHEMA, R.ROUTINE_NAME) AS object_id, R.ROUTINE_NAME AS proc_name,"
            + " MIN('create ' || LOWER(R.ROUTINE_TYPE) || ' \"' || R.ROUTINE_SCHEMA || '\".\"' || R.ROUTINE_NAME || '\" '"
            + " || COALESCE('external name ''' || R.EXTERNAL_NAME || '''', 'as ' || R.ROUTINE_DEFINITION)) AS proc_defn,"
            + " MIN(R.REMARKS) AS remarks, 0 AS replicate,"
            + " CAST(NULL AS INTEGER) AS srvid, MIN(R.ROUTINE_DEFINITION) AS source"
            + " FROM INFORMATION_SCHEMA.ROUTINES R WHERE R.ROUTINE_SCHEMA <> 'INFORMATION_SCHEMA'"
            + " GROUP BY R.ROUTINE_SCHEMA, R.ROUTINE_NAME",
        "CREATE OR REPLACE VIEW SYS.SYSPROCPARM AS SELECT SYS.STANDIN_OBJECT_ID(R.ROUTINE_SCHEMA, R.ROUTINE_NAME) AS proc_id,"
            + " P.ORDINAL_POSITION AS parm_id, 0 AS parm_type,"
            + " CASE WHEN P.PARAMETER_MODE IN ('IN', 'INOUT') THEN 'Y' ELSE 'N' END AS parm_mode_in,"
            + " CASE WHEN P.PARAMETER_MODE IN ('OUT', 'INOUT') THEN 'Y' ELSE 'N' END AS parm_mode_out,"
            + " SYS.STANDIN_DOMAIN_ID(P.DATA_TYPE) AS domain_id,"
            + " LEAST(COALESCE(P.CHARACTER_MAXIMUM_LENGTH, P.NUMERIC_PRECISION, 0), 32767) AS width,"
            + " LEAST(COALESCE(P.NUMERIC_SCALE, 0), 32767) AS scale, CAST(NULL AS SMALLINT) AS user_type,"
            + " P.PARAMETER_NAME AS parm_name, CAST(NULL AS LONGVARCHAR) AS \"default\","
            + " CAST(NULL AS LONGVARCHAR) AS remarks, LOWER(P.DATA_TYPE) AS base_type_str"
            + " FROM INFORMATION_SCHEMA.PARAMETERS P JOIN INFORMATION_SCHEMA.ROUTINES R"
            + " ON R.SPECIFIC_SCHEMA = P.SPECIFIC_SCHEMA AND R.SPECIFIC_NAME = P.SPECIFIC_NAME"
            + " WHERE R.ROUTINE_SCHEMA <> 'INFORMATION_SCHEMA'"
            + " AND R.SPECIFIC_NAME = (SELECT MIN(R2.SPECIFIC_NAME) FROM INFORMATION_SCHEMA.ROUTINES R2"
            + " WHERE R2.ROUTINE_SCHEMA = R.ROUTINE_SCHEMA AND R2.ROUTINE_NAME = R.ROUTINE_NAME)"
            + " UNION ALL SELECT SYS.STANDIN_OBJECT_ID(R.ROUTINE_SCHEMA, R.ROUTINE_NAME), 0, 4, 'N', 'Y',"
            + " SYS.STANDIN_DOMAIN_ID(MIN(R.DATA_TYPE)), 0, 0, NULL, R.ROUTINE_NAME, NULL, NULL, LOWER(MIN(R.DATA_TYPE))"
            + " FROM INFORMATION_SCHEMA.ROUTINES R WHERE R.ROUTINE_SCHEMA <> 'INFORMATION_SCHEMA'"
            + " AND R.ROUTINE_TYPE = 'FUNCTION' AND R.DATA_TYPE <> 'RESULT SET'"
            + " GROUP BY R.ROUTINE_SCHEMA, R.ROUTINE_NAME",

        // objects the stand-in has none of: empty tables of the catalog's shape
        "CREATE TABLE IF NOT EXISTS SYS.SYSATTRIBUTE (object_type CHAR(1), object_id INTEGER, attribute_id INTEGER,"
            + " attribute_value INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSEVENT (event_id INTEGER, object_id INTEGER, creator INTEGER,"
            + " event_name VARCHAR(128), enabled CHAR(1), location CHAR(1), event_type_id INTEGER, action LONGVARCHAR,"
            + " external_action LONGVARCHAR, condition LONGVARCHAR, remarks LONGVARCHAR, source LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSEVENTTYPE (event_type_id INTEGER, \"name\" VARCHAR(128), description LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSCHEDULE (event_id INTEGER, sched_name VARCHAR(128), recurring TINYINT,"
            + " start_time TIME, stop_time TIME, start_date DATE, days_of_week TINYINT, days_of_month INTEGER,"
            + " interval_units CHAR(10), interval_amt INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSPUBLICATION (publication_id INTEGER, object_id INTEGER, creator INTEGER,"
            + " publication_name VARCHAR(128), remarks LONGVARCHAR, type CHAR(1), sync_type INTEGER, site_name VARCHAR(128))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSARTICLE (publication_id INTEGER, table_id INTEGER, where_expr LONGVARCHAR,"
            + " subscribe_by_expr LONGVARCHAR, query CHAR(1), alias VARCHAR(256))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSARTICLECOL (publication_id INTEGER, table_id INTEGER, column_id INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSUBSCRIPTION (publication_id INTEGER, user_id INTEGER,"
            + " subscribe_by VARCHAR(128), created BIGINT, started BIGINT)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSREMOTEUSER (user_id INTEGER, \"consolidate\" CHAR(1), type_id SMALLINT,"
            + " \"address\" LONGVARCHAR, frequency CHAR(1), send_time TIME, log_send BIGINT, time_sent TIMESTAMP,"
            + " log_sent BIGINT, confirm_sent BIGINT, send_count INTEGER, resend_count INTEGER, time_received TIMESTAMP,"
            + " log_received BIGINT, confirm_received BIGINT, receive_count INTEGER, rereceive_count INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSREMOTETYPE (type_id SMALLINT, object_id INTEGER, type_name VARCHAR(128),"
            + " publisher_address LONGVARCHAR, remarks LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSYNC (sync_id INTEGER, type CHAR(1), publication_id INTEGER, progress BIGINT,"
            + " site_name VARCHAR(128), \"option\" LONGVARCHAR, server_connect LONGVARCHAR, server_conn_type LONGVARCHAR,"
            + " last_download_time TIMESTAMP, last_upload_time TIMESTAMP, created BIGINT, log_sent BIGINT,"
            + " generation_number INTEGER, extended_state VARCHAR(1024))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSYNC2 (sync_id INTEGER, type CHAR(1), publication_id INTEGER, progress BIGINT,"
            + " site_name VARCHAR(128), \"option\" LONGVARCHAR, server_connect LONGVARCHAR, server_conn_type LONGVARCHAR,"
            + " last_download_time TIMESTAMP, last_upload_time TIMESTAMP, created BIGINT, log_sent BIGINT,"
            + " generation_number INTEGER, extended_state VARCHAR(1024))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSJAR (jar_id INTEGER, object_id INTEGER, creator INTEGER,"
            + " jar_name LONGVARCHAR, jar_file LONGVARCHAR, create_time TIMESTAMP, update_time TIMESTAMP, remarks LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSJAVACLASS (class_id INTEGER, object_id INTEGER, replaced_by INTEGER,"
            + " creator INTEGER, jar_id INTEGER, type_id SMALLINT, class_name LONGVARCHAR, \"public\" CHAR(1),"
            + " component_id INTEGER, create_time TIMESTAMP, update_time TIMESTAMP, class_descriptor VARBINARY,"
            + " remarks LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSPROXYTAB (table_object_id INTEGER, existing_obj CHAR(1),"
            + " remote_location VARCHAR(1024), srvid INTEGER, remote_objtype CHAR(1))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSERVER (srvid INTEGER, object_id INTEGER, srvname VARCHAR(128),"
            + " srvclass LONGVARCHAR, srvinfo LONGVARCHAR, srvreadonly CHAR(1))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSEXTERNLOGIN (user_id INTEGER, srvid INTEGER, remote_login VARCHAR(128),"
            + " remote_password VARBINARY)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSWEBSERVICE (service_id INTEGER, object_id INTEGER, service_name VARCHAR(128),"
            + " service_type VARCHAR(40), auth_required CHAR(1), secure_required CHAR(1), url_path CHAR(1),"
            + " user_name VARCHAR(128), user_id INTEGER, parameter LONGVARCHAR, statement LONGVARCHAR, remarks LONGVARCHAR,"
            + " enabled CHAR(1))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSOURCE (object_id INTEGER, source LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSSYNCSCRIPT (pub_id INTEGER, table_id INTEGER, event VARCHAR(128),"
            + " format VARCHAR(128), script_language VARCHAR(128), script LONGVARCHAR, remarks LONGVARCHAR)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSCOLPERM (table_id INTEGER, grantee INTEGER, grantor INTEGER,"
            + " column_id INTEGER, privilege_type SMALLINT, is_grantable CHAR(1))",
        "CREATE TABLE IF NOT EXISTS SYS.SYSPROCPERM (proc_id INTEGER, grantee INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSGROUP (group_id INTEGER, group_member INTEGER)",
        "CREATE TABLE IF NOT EXISTS SYS.SYSCHECK (check_id INTEGER, check_defn LONGVARCHAR)",

        // what H2 keeps of these
        "CREATE OR REPLACE VIEW SYS.SYSFILE AS SELECT 0 AS file_id, DATABASE_PATH() || '.mv.db' AS file_name,"
            + " 'SYSTEM' AS dbspace_name, 1 AS store_type, 0 AS dbspace_id",
        "CREATE OR REPLACE VIEW SYS.SYSDBSPACE AS SELECT 0 AS dbspace_id, 0 AS object_id, 'SYSTEM' AS dbspace_name,"
            + " 1 AS store_type, DATABASE_PATH() || '.mv.db' AS file_name",
        "CREATE OR REPLACE VIEW SYS.SYSOBJECT AS SELECT T.ID AS object_id, 1 AS \"status\","
            + " CASE T.TABLE_TYPE WHEN 'VIEW' THEN 2 ELSE 1 END AS object_type, CAST(NULL AS TIMESTAMP) AS creation_time,"
            + " CASE T.TABLE_TYPE WHEN 'VIEW' THEN 'VIEW' ELSE 'TABLE' END AS object_type_str FROM " + TABLES + " T"
            + " UNION ALL SELECT proc_id, 1, 6, NULL, 'PROCEDURE' FROM SYS.SYSPROCEDURE",
        "CREATE OR REPLACE VIEW SYS.SYSREMARK AS SELECT T.ID AS object_id, CAST(T.REMARKS AS LONGVARCHAR) AS remarks FROM " + TABLES + " T"
            + " WHERE CHAR_LENGTH(T.REMARKS) > 0"
            + " UNION ALL SELECT SYS.STANDIN_OBJECT_ID(C.TABLE_SCHEMA, C.TABLE_NAME || '.' || C.COLUMN_NAME), CAST(C.REMARKS AS LONGVARCHAR)"
            + " FROM INFORMATION_SCHEMA.COLUMNS C WHERE CHAR_LENGTH(C.REMARKS) > 0"
            + " UNION ALL SELECT SYS.STANDIN_USER_ID(U.USER_NAME), CAST(U.REMARKS AS LONGVARCHAR) FROM INFORMATION_SCHEMA.USERS U"
            + " WHERE CHAR_LENGTH(U.REMARKS) > 0",
        "CREATE OR REPLACE VIEW SYS.SYSTRIGGER AS SELECT SYS.STANDIN_OBJECT_ID(G.TRIGGER_SCHEMA, G.TRIGGER_NAME) AS trigger_id,"
            + " SYS.STANDIN_TABLE_ID(G.EVENT_OBJECT_SCHEMA, G.EVENT_OBJECT_TABLE) AS table_id,"
            + " SYS.STANDIN_OBJECT_ID(G.TRIGGER_SCHEMA, G.TRIGGER_NAME) AS object_id,"
            + " LEFT(G.EVENT_MANIPULATION, 1) AS event, LEFT(G.ACTION_TIMING, 1) AS trigger_time,"
            + " 1 AS trigger_order, CAST(NULL AS INTEGER) AS foreign_table_id, CAST(NULL AS INTEGER) AS foreign_key_id,"
            + " CAST(NULL AS CHAR(1)) AS referential_action, G.TRIGGER_NAME AS trigger_name,"
            + " 'CREATE TRIGGER \"' || G.TRIGGER_NAME || '\" CALL ''' || G.JAVA_CLASS || '''' AS trigger_defn,"
            + " G.REMARKS AS remarks, CAST(NULL AS LONGVARCHAR) AS source,"
            + " CASE G.ACTION_ORIENTATION WHEN 'ROW' THEN 'ROW' ELSE 'STATEMENT' END AS \"timing\""
            + " FROM INFORMATION_SCHEMA.TRIGGERS G",
        "CREATE OR REPLACE VIEW SYS.SYSTABLEPERM AS SELECT SYS.STANDIN_TABLE_ID(P.TABLE_SCHEMA, P.TABLE_NAME) AS stable_id,"
            + " SYS.STANDIN_USER_ID(P.GRANTEE) AS grantee, SYS.STANDIN_USER_ID(P.GRANTOR) AS grantor,"
            + " MAX(CASE P.PRIVILEGE_TYPE WHEN 'SELECT' THEN 'Y' ELSE 'N' END) AS selectauth,"
            + " MAX(CASE P.PRIVILEGE_TYPE WHEN 'INSERT' THEN 'Y' ELSE 'N' END) AS insertauth,"
            + " MAX(CASE P.PRIVILEGE_TYPE WHEN 'DELETE' THEN 'Y' ELSE 'N' END) AS deleteauth,"
            + " MAX(CASE P.PRIVILEGE_TYPE WHEN 'UPDATE' THEN 'Y' ELSE 'N' END) AS updateauth,"
            + " 'N' AS updatecols, 'N' AS alterauth, 'N' AS referenceauth"
            + " FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES P GROUP BY P.TABLE_SCHEMA, P.TABLE_NAME, P.GRANTEE, P.GRANTOR",

        // keys and constraints
        "CREATE OR REPLACE VIEW SYS.STANDIN_FKEY AS SELECT C.CONSTRAINT_SCHEMA, C.CONSTRAINT_NAME,"
            + " SYS.STANDIN_TABLE_ID(C.TABLE_SCHEMA, C.TABLE_NAME) AS foreign_table_id,"
            + " FI.index_id AS foreign_index_id, SYS.STANDIN_TABLE_ID(PC.TABLE_SCHEMA, PC.TABLE_NAME) AS primary_table_id,"
            + " PI.index_id AS primary_index_id"
            + " FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS C JOIN INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R"
            + " ON R.CONSTRAINT_SCHEMA = C.CONSTRAINT_SCHEMA AND R.CONSTRAINT_NAME = C.CONSTRAINT_NAME"
            + " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS PC ON PC.CONSTRAINT_SCHEMA = R.UNIQUE_CONSTRAINT_SCHEMA"
            + " AND PC.CONSTRAINT_NAME = R.UNIQUE_CONSTRAINT_NAME"
            + " LEFT OUTER JOIN SYS.STANDIN_INDEX FI ON FI.INDEX_SCHEMA = C.INDEX_SCHEMA AND FI.INDEX_NAME = C.INDEX_NAME"
            + " LEFT OUTER JOIN SYS.STANDIN_INDEX PI ON PI.INDEX_SCHEMA = PC.INDEX_SCHEMA AND PI.INDEX_NAME = PC.INDEX_NAME"
            + " WHERE C.CONSTRAINT_TYPE = 'FOREIGN KEY'",
        "CREATE OR REPLACE VIEW SYS.SYSFKEY AS SELECT foreign_table_id, foreign_index_id, primary_table_id,"
            + " primary_index_id, 0 AS match_type, 'N' AS check_on_commit, 'Y' AS nulls FROM SYS.STANDIN_FKEY",
        "CREATE OR REPLACE VIEW SYS.SYSFOREIGNKEY AS SELECT foreign_table_id, foreign_index_id AS foreign_key_id,"
            + " primary_table_id, 0 AS root, 'N' AS check_on_commit, 'Y' AS nulls, CONSTRAINT_NAME AS role,"
            + " CAST(NULL AS LONGVARCHAR) AS remarks, primary_index_id, 'N' AS fk_not_enforced, 0 AS hash_limit"
            + " FROM SYS.STANDIN_FKEY",
        "CREATE OR REPLACE VIEW SYS.SYSCONSTRAINT AS SELECT SYS.STANDIN_OBJECT_ID(C.CONSTRAINT_SCHEMA, C.CONSTRAINT_NAME)"
            + " AS constraint_id, CASE C.CONSTRAINT_TYPE WHEN 'PRIMARY KEY' THEN 'P' WHEN 'FOREIGN KEY' THEN 'F'"
            + " WHEN 'UNIQUE' THEN 'U' ELSE 'C' END AS constraint_type,"
            + " CASE WHEN C.INDEX_NAME IS NULL THEN SYS.STANDIN_OBJECT_ID(C.CONSTRAINT_SCHEMA, C.CONSTRAINT_NAME)"
            + " ELSE SYS.STANDIN_OBJECT_ID(C.INDEX_SCHEMA, C.INDEX_NAME) END AS ref_object_id,"
            + " SYS.STANDIN_OBJECT_ID(C.TABLE_SCHEMA, C.TABLE_NAME) AS table_object_id,"
            + " SYS.STANDIN_TABLE_ID(C.TABLE_SCHEMA, C.TABLE_NAME) AS table_id,"
            + " F.foreign_index_id AS fkey_id, C.CONSTRAINT_NAME AS constraint_name"
            + " FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS C LEFT OUTER JOIN SYS.STANDIN_FKEY F"
            + " ON F.CONSTRAINT_SCHEMA = C.CONSTRAINT_SCHEMA AND F.CONSTRAINT_NAME = C.CONSTRAINT_NAME"
            + " WHERE C.TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",

        "CREATE OR REPLACE VIEW SYS.SYSFKCOL AS SELECT F.foreign_table_id, F.foreign_index_id AS foreign_key_id,"
            + " FC.ORDINAL_POSITION AS foreign_column_id, PC.ORDINAL_POSITION AS primary_column_id"
            + " FROM SYS.STANDIN_FKEY F JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE K"
            + " ON K.CONSTRAINT_SCHEMA = F.CONSTRAINT_SCHEMA AND K.CONSTRAINT_NAME = F.CONSTRAINT_NAME"
            + " JOIN INFORMATION_SCHEMA.COLUMNS FC ON FC.TABLE_SCHEMA = K.TABLE_SCHEMA AND FC.TABLE_NAME = K.TABLE_NAME"
            + " AND FC.COLUMN_NAME = K.COLUMN_NAME"
            + " JOIN INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R ON R.CONSTRAINT_SCHEMA = K.CONSTRAINT_SCHEMA"
            + " AND R.CONSTRAINT_NAME = K.CONSTRAINT_NAME"
            + " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE PK ON PK.CONSTRAINT_SCHEMA = R.UNIQUE_CONSTRAINT_SCHEMA"
            + " AND PK.CONSTRAINT_NAME = R.UNIQUE_CONSTRAINT_NAME AND PK.ORDINAL_POSITION = K.POSITION_IN_UNIQUE_CONSTRAINT"
            + " JOIN INFORMATION_SCHEMA.COLUMNS PC ON PC.TABLE_SCHEMA = PK.TABLE_SCHEMA AND PC.TABLE_NAME = PK.TABLE_NAME"
            + " AND PC.COLUMN_NAME = PK.COLUMN_NAME",

        // the options kept in SYS.SYSOPTION, by user name
        "CREATE OR REPLACE VIEW SYS.SYSOPTIONS AS SELECT U.user_name, O.\"option\", O.setting"
            + " FROM SYS.SYSOPTION O JOIN SYS.SYSUSER U ON U.user_id = O.user_id",

        // the UltraLite analyzer's tables (owner dbo), and the dbo objects that are no schema's
        "CREATE TABLE IF NOT EXISTS DBO.ul_file (file_id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(128) NOT NULL,"
            + " filename LONGVARCHAR, project VARCHAR(128) NOT NULL)",
        "CREATE TABLE IF NOT EXISTS DBO.ul_statement (file_id INTEGER NOT NULL REFERENCES DBO.ul_file (file_id),"
            + " statement_id INTEGER NOT NULL, line INTEGER, sql LONGVARCHAR, name VARCHAR(128), \"cursor\" CHAR(1),"
            + " do_forward CHAR(1), do_backward CHAR(1), do_insert CHAR(1), do_delete CHAR(1), do_update CHAR(1),"
            + " PRIMARY KEY (file_id, statement_id))",
        "CREATE TABLE IF NOT EXISTS DBO.ul_variable (file_id INTEGER NOT NULL, statement_id INTEGER NOT NULL,"
            + " output CHAR(1) NOT NULL, sequence INTEGER NOT NULL, type_name VARCHAR(128), type_length INTEGER,"
            + " domain_id SMALLINT, domain_length INTEGER, nulls CHAR(1),"
            + " PRIMARY KEY (file_id, statement_id, output, sequence),"
            + " FOREIGN KEY (file_id, statement_id) REFERENCES DBO.ul_statement (file_id, statement_id))",
        "CREATE TABLE IF NOT EXISTS DBO.ul_error (msg_code INTEGER, severity INTEGER, file_id INTEGER, line INTEGER,"
            + " parm LONGVARCHAR)",
        // the generator's output: its source, and the tables and columns the source refers to
        "CREATE TABLE IF NOT EXISTS DBO.ul_code (code_seq INTEGER GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,"
            + " code_type CHAR(3) NOT NULL, code CLOB)",
        "CREATE TABLE IF NOT EXISTS DBO.ul_referenced_table (table_num INTEGER NOT NULL, name VARCHAR(128) NOT NULL)",
        "CREATE TABLE IF NOT EXISTS DBO.ul_referenced_column (table_num INTEGER NOT NULL, column_num INTEGER NOT NULL,"
            + " name VARCHAR(128) NOT NULL, is_primary CHAR(1) NOT NULL)",
        "CREATE TABLE IF NOT EXISTS DBO.excludeobject (name VARCHAR(128) NOT NULL, type CHAR(1) NOT NULL)",
        "DELETE FROM DBO.excludeobject",
        "INSERT INTO DBO.excludeobject VALUES ('ul_file', 'U'), ('ul_statement', 'U'), ('ul_variable', 'U'),"
            + " ('ul_error', 'U'), ('ul_code', 'U'), ('ul_referenced_table', 'U'), ('ul_referenced_column', 'U'),"
            + " ('excludeobject', 'U')",

        "GRANT SELECT ON SCHEMA SYS TO PUBLIC",
    };

    /**
     * Creates or renews the catalog. c must be an admin's connection.
     */
    static void install(Connection c) throws SQLException {
        Statement s = c.createStatement();
        try {
            for (String sql : SCRIPT) {
                try {
                    s.execute(sql);
                } catch (SQLException e) {
                    throw new SQLException("Stand-in catalog: " + e.getMessage() + " in: " + sql, e.getSQLState(), e);
                }
            }
        } finally {
            s.close();
        }
        if (!c.getAutoCommit()) {
            c.commit();
        }
    }

    /**
     * Sets up a new connection: renews an old catalog when the user may, and makes the user's
     * own schema current, with SYS, DBO (the dbo user's) and PUBLIC searched after it.
     */
    static void prepareConnection(Connection c, String server, String database) throws SQLException {
        String admin = StandInServer.queryString(c,
                "SELECT IS_ADMIN FROM INFORMATION_SCHEMA.USERS WHERE USER_NAME = CURRENT_USER");
        if ("TRUE".equalsIgnoreCase(admin)) {
            String version = StandInServer.queryString(c,
                    "SELECT MAX(version) FROM SYS.STANDIN_CATALOG");
            if (version == null || Integer.parseInt(version) < VERSION) {
                install(c);
            }
        }
        String own = StandInServer.queryString(c,
                "SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = CURRENT_USER");
        Statement s = c.createStatement();
        try {
            String first = own != null ? "\"" + own.replace("\"", "\"\"") + "\", " : "";
            // The server resolves an unqualified name through the user's own objects and then
            // those of the user's groups. Here the order is fixed instead: the user's own schema,
            // then SYS, DBO and PUBLIC, whatever groups the user is in.
            s.execute("SET SCHEMA_SEARCH_PATH " + first + "SYS, DBO, PUBLIC");
            // A user with no schema of the same name gets PUBLIC as current schema. Tables such a
            // user creates unqualified land in PUBLIC, not under the user's name as on the server.
            s.execute("SET SCHEMA " + (own != null ? "\"" + own.replace("\"", "\"\"") + "\"" : "PUBLIC"));
        } finally {
            s.close();
        }
    }
}
