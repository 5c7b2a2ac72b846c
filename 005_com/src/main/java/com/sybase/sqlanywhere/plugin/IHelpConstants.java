/*
 * Declares the String constants that serve as help page IDs for property pages, dialogs, wizard
 * pages and tasks. They are grouped by prefix: HELP_SQLANY_SERVICE_, HELP_SA_, HELP_UL_, HELP_ML_
 * and HELP_QA_. Most literals repeat their field's name, so a search for an ID string also finds
 * its declaration. As interface fields they are implicitly public, static and final. Java inlines
 * such compile-time constant strings into every class that references them, so an edited literal
 * reaches callers only after they are recompiled. There is no state and no call order: code reads
 * the fields directly or inherits the names by implementing the interface.
 */
package com.sybase.sqlanywhere.plugin;

/**
 * A set of constants used for the IDs of help pages.
 */
public interface IHelpConstants
{
    // ------------------------------------------------------------------
    // Services properties
    // ------------------------------------------------------------------

    public static final String HELP_SQLANY_SERVICE_PROP_GENERAL = "HELP_SQLANY_SERVICE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The service property IDs share the HELP_SQLANY_SERVICE_PROP_ stem and end in GENERAL,
     * CONFIGURATION, ACCOUNT, DEPENDENCIES or POLLING. A caller chooses among them by that last
     * word alone. Each literal is identical to its identifier, so renaming a field without editing
     * its literal leaves the ID string unchanged for anything that reads the value.
     */
    public static final String HELP_SQLANY_SERVICE_PROP_CONFIGURATION = "HELP_SQLANY_SERVICE_PROP_CONFIGURATION"; //$NON-NLS-1$
    /**
     * Like its neighbours, this is a plain compile-time constant. The $NON-NLS-1$ marker tells
     * string-externalization checks that the first literal on the line is deliberately left
     * untranslated, so the ID text is never swapped for a localized string.
     */
    public static final String HELP_SQLANY_SERVICE_PROP_ACCOUNT = "HELP_SQLANY_SERVICE_PROP_ACCOUNT"; //$NON-NLS-1$
    public static final String HELP_SQLANY_SERVICE_PROP_DEPENDENCIES = "HELP_SQLANY_SERVICE_PROP_DEPENDENCIES"; //$NON-NLS-1$
    /**
     * POLLING also ends HELP_ML_NOTIFIER_PROP_POLLING later in the interface. The full literals
     * differ in their prefixes, so the two pages keep separate IDs and cannot be confused by a
     * string comparison.
     */
    public static final String HELP_SQLANY_SERVICE_PROP_POLLING = "HELP_SQLANY_SERVICE_PROP_POLLING"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // Services dialogs
    // ------------------------------------------------------------------

    public static final String HELP_SQLANY_SERVICE_SET_GROUP_DLG = "HELP_SQLANY_SERVICE_SET_GROUP_DLG"; //$NON-NLS-1$
    /**
     * The two ADD_DEPENDENCIES IDs share the HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG stem. They
     * are told apart only by the _SERVICES or _SERVICE_GROUPS suffix, so code that passes one of
     * them must choose by that suffix.
     */
    public static final String HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES = "HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES"; //$NON-NLS-1$
    public static final String HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS = "HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS"; //$NON-NLS-1$
  
    
    // ------------------------------------------------------------------
    // SQL Anywhere Preferences
    // ------------------------------------------------------------------
    
    public static final String HELP_SA_PLUGINPREF_PROP_GENERAL = "HELP_SA_PLUGINPREF_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The HELP_SA_PLUGINPREF_PROP_ trio GENERAL, UTILITIES and DATA has the same three endings as
     * the HELP_UL_PLUGINPREF_PROP_ trio further down. The SA and UL prefixes keep all six strings
     * distinct.
     */
    public static final String HELP_SA_PLUGINPREF_PROP_UTILITIES = "HELP_SA_PLUGINPREF_PROP_UTILITIES"; //$NON-NLS-1$
    public static final String HELP_SA_PLUGINPREF_PROP_DATA = "HELP_SA_PLUGINPREF_PROP_DATA"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // SQL Anywhere Server properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_SERVER_PROP_GENERAL = "HELP_SA_SERVER_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * There are four server property IDs, ending in GENERAL, EXTENDED, OPTIONS and
     * REQUEST_LOGGING. Each literal equals the field name, so a change to one side alone breaks
     * that match.
     */
    public static final String HELP_SA_SERVER_PROP_EXTENDED = "HELP_SA_SERVER_PROP_EXTENDED"; //$NON-NLS-1$
    public static final String HELP_SA_SERVER_PROP_OPTIONS = "HELP_SA_SERVER_PROP_OPTIONS"; //$NON-NLS-1$
    public static final String HELP_SA_SERVER_PROP_REQUEST_LOGGING = "HELP_SA_SERVER_PROP_REQUEST_LOGGING"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Database properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_DATABASE_PROP_GENERAL = "HELP_SA_DATABASE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The database property set has five IDs: GENERAL, SETTINGS, EXTENDED, SQL_REMOTE and
     * PROFILING. EXTENDED also appears in the server and connected-user sets, but the
     * HELP_SA_DATABASE_ stem keeps this string distinct from those.
     */
    public static final String HELP_SA_DATABASE_PROP_SETTINGS = "HELP_SA_DATABASE_PROP_SETTINGS"; //$NON-NLS-1$
    public static final String HELP_SA_DATABASE_PROP_EXTENDED = "HELP_SA_DATABASE_PROP_EXTENDED"; //$NON-NLS-1$
    public static final String HELP_SA_DATABASE_PROP_SQL_REMOTE = "HELP_SA_DATABASE_PROP_SQL_REMOTE"; //$NON-NLS-1$
    public static final String HELP_SA_DATABASE_PROP_PROFILING = "HELP_SA_DATABASE_PROP_PROFILING"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Connected User properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_CONNUSER_PROP_GENERAL = "HELP_SA_CONNUSER_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The connected-user set holds only GENERAL and EXTENDED. A caller building a connected-user
     * page has no other ID in this interface to choose from.
     */
    public static final String HELP_SA_CONNUSER_PROP_EXTENDED = "HELP_SA_CONNUSER_PROP_EXTENDED"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Statistic properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_STATISTIC_PROP_GENERAL = "HELP_SA_STATISTIC_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Table properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_TABLE_PROP_GENERAL_TABLE = "HELP_SA_TABLE_PROP_GENERAL_TABLE"; //$NON-NLS-1$
    /**
     * Table page IDs pair a _TABLE ending with a _PROXY_TABLE ending for the GENERAL, COLUMNS,
     * PERMS and MISC pages. A caller picks the variant that matches the table kind it is showing.
     */
    public static final String HELP_SA_TABLE_PROP_GENERAL_PROXY_TABLE = "HELP_SA_TABLE_PROP_GENERAL_PROXY_TABLE"; //$NON-NLS-1$

    /**
     * The COLUMNS pair follows the same scheme: the proxy variant inserts PROXY_ before TABLE in
     * both the identifier and the literal.
     */
    public static final String HELP_SA_TABLE_PROP_COLUMNS_TABLE = "HELP_SA_TABLE_PROP_COLUMNS_TABLE"; //$NON-NLS-1$
    public static final String HELP_SA_TABLE_PROP_COLUMNS_PROXY_TABLE = "HELP_SA_TABLE_PROP_COLUMNS_PROXY_TABLE"; //$NON-NLS-1$
    
    /**
     * CONSTRAINTS is the only table page declared with just the _TABLE variant. The interface has
     * no HELP_SA_TABLE_PROP_CONSTRAINTS_PROXY_TABLE constant to select.
     */
    public static final String HELP_SA_TABLE_PROP_CONSTRAINTS_TABLE = "HELP_SA_TABLE_PROP_CONSTRAINTS_TABLE"; //$NON-NLS-1$

    /**
     * The PERMS pair keeps the same suffix order as GENERAL and COLUMNS, so table and proxy-table
     * IDs can be told apart by their final words.
     */
    public static final String HELP_SA_TABLE_PROP_PERMS_TABLE = "HELP_SA_TABLE_PROP_PERMS_TABLE"; //$NON-NLS-1$
    public static final String HELP_SA_TABLE_PROP_PERMS_PROXY_TABLE = "HELP_SA_TABLE_PROP_PERMS_PROXY_TABLE"; //$NON-NLS-1$
    
    /**
     * MISC closes the table set. Counted case by case, that set has nine IDs: four pages with both
     * variants plus CONSTRAINTS with one.
     */
    public static final String HELP_SA_TABLE_PROP_MISC_TABLE = "HELP_SA_TABLE_PROP_MISC_TABLE"; //$NON-NLS-1$
    public static final String HELP_SA_TABLE_PROP_MISC_PROXY_TABLE = "HELP_SA_TABLE_PROP_MISC_PROXY_TABLE"; //$NON-NLS-1$
    
    
    // ------------------------------------------------------------------
    // SQL Anywhere Column properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_COLUMN_PROP_GENERAL = "HELP_SA_COLUMN_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The SA column set ends in GENERAL, DATATYPE, VALUE and CONSTRAINTS. The matching
     * HELP_UL_COLUMN_PROP_ set further down has only the first three endings.
     */
    public static final String HELP_SA_COLUMN_PROP_DATATYPE = "HELP_SA_COLUMN_PROP_DATATYPE"; //$NON-NLS-1$
    /**
     * VALUE sits between DATATYPE and CONSTRAINTS. Its literal, like theirs, matches the field
     * name exactly.
     */
    public static final String HELP_SA_COLUMN_PROP_VALUE = "HELP_SA_COLUMN_PROP_VALUE"; //$NON-NLS-1$
    /**
     * CONSTRAINTS ends the SA column set; the UL column set has no CONSTRAINTS ID.
     */
    public static final String HELP_SA_COLUMN_PROP_CONSTRAINTS = "HELP_SA_COLUMN_PROP_CONSTRAINTS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Primary key properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_PKEY_PROP_GENERAL = "HELP_SA_PKEY_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The primary key, foreign key and unique constraint sets each pair a GENERAL ID with a
     * COLUMNS ID. Here that is the primary key pair.
     */
    public static final String HELP_SA_PKEY_PROP_COLUMNS = "HELP_SA_PKEY_PROP_COLUMNS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Foreign key properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_FKEY_PROP_GENERAL = "HELP_SA_FKEY_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The foreign key pair mirrors the primary key pair under the FKEY stem.
     * HELP_SA_FKEY_CHANGE_SETTINGS_DLG in the dialog section is a separate ID.
     */
    public static final String HELP_SA_FKEY_PROP_COLUMNS = "HELP_SA_FKEY_PROP_COLUMNS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Unique constraint properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_UNIQUE_PROP_GENERAL = "HELP_SA_UNIQUE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The unique constraint pair again uses GENERAL and COLUMNS. The UL section declares the same
     * pair under HELP_UL_UNIQUE_PROP_.
     */
    public static final String HELP_SA_UNIQUE_PROP_COLUMNS = "HELP_SA_UNIQUE_PROP_COLUMNS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Check properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_CHECK_PROP_GENERAL = "HELP_SA_CHECK_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The check set pairs GENERAL with DEFINITION instead of COLUMNS, so there is no
     * HELP_SA_CHECK_PROP_COLUMNS to select.
     */
    public static final String HELP_SA_CHECK_PROP_DEFINITION = "HELP_SA_CHECK_PROP_DEFINITION"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere View properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_VIEW_PROP_GENERAL = "HELP_SA_VIEW_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The view set has four IDs: GENERAL, COLUMNS, PERMS and MISC. Unlike the table set, they
     * carry no _TABLE or _PROXY_TABLE endings, so views have a single ID per page.
     */
    public static final String HELP_SA_VIEW_PROP_COLUMNS = "HELP_SA_VIEW_PROP_COLUMNS"; //$NON-NLS-1$
    /**
     * PERMS for views is a single constant, where tables split it into two variants.
     */
    public static final String HELP_SA_VIEW_PROP_PERMS = "HELP_SA_VIEW_PROP_PERMS"; //$NON-NLS-1$
    /**
     * MISC completes the four view IDs. The following view column set declares only a GENERAL ID.
     */
    public static final String HELP_SA_VIEW_PROP_MISC = "HELP_SA_VIEW_PROP_MISC"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // SQL Anywhere View column properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_VIEWCOL_PROP_GENERAL = "HELP_SA_VIEWCOL_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Index properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_INDEX_PROP_GENERAL = "HELP_SA_INDEX_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The index set has GENERAL and COLUMNS, the same endings as the UL index set under
     * HELP_UL_INDEX_PROP_.
     */
    public static final String HELP_SA_INDEX_PROP_COLUMNS = "HELP_SA_INDEX_PROP_COLUMNS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Trigger properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_TRIGGER_PROP_GENERAL = "HELP_SA_TRIGGER_PROP_GENERAL"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere System Trigger properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_SYSTRIG_PROP_GENERAL = "HELP_SA_SYSTRIG_PROP_GENERAL"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Stored Procedure properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_PROC_PROP_GENERAL_PROCEDURE = "HELP_SA_PROC_PROP_GENERAL_PROCEDURE"; //$NON-NLS-1$
    /**
     * Procedure page IDs pair each of GENERAL, PARAMETERS and PERMS with three endings:
     * _PROCEDURE, _FUNCTION and _REMOTE_PROCEDURE. That makes nine constants, and the caller
     * selects by routine kind.
     */
    public static final String HELP_SA_PROC_PROP_GENERAL_FUNCTION = "HELP_SA_PROC_PROP_GENERAL_FUNCTION"; //$NON-NLS-1$
    /**
     * The _REMOTE_PROCEDURE ending keeps this ID distinct from the _PROCEDURE one even though one
     * literal contains the other. Code that matches IDs by suffix or substring instead of
     * whole-string equality would confuse the two.
     */
    public static final String HELP_SA_PROC_PROP_GENERAL_REMOTE_PROCEDURE = "HELP_SA_PROC_PROP_GENERAL_REMOTE_PROCEDURE"; //$NON-NLS-1$

    /**
     * The PARAMETERS triple follows the same three endings as GENERAL.
     */
    public static final String HELP_SA_PROC_PROP_PARAMETERS_PROCEDURE = "HELP_SA_PROC_PROP_PARAMETERS_PROCEDURE"; //$NON-NLS-1$
    public static final String HELP_SA_PROC_PROP_PARAMETERS_FUNCTION = "HELP_SA_PROC_PROP_PARAMETERS_FUNCTION"; //$NON-NLS-1$
    /**
     * This is the remote variant of the PARAMETERS triple, with the same substring overlap with
     * the _PROCEDURE literal as its GENERAL counterpart.
     */
    public static final String HELP_SA_PROC_PROP_PARAMETERS_REMOTE_PROCEDURE = "HELP_SA_PROC_PROP_PARAMETERS_REMOTE_PROCEDURE"; //$NON-NLS-1$
    
    /**
     * The PERMS triple completes the three-by-three grid of procedure page IDs.
     */
    public static final String HELP_SA_PROC_PROP_PERMS_PROCEDURE = "HELP_SA_PROC_PROP_PERMS_PROCEDURE"; //$NON-NLS-1$
    public static final String HELP_SA_PROC_PROP_PERMS_FUNCTION = "HELP_SA_PROC_PROP_PERMS_FUNCTION"; //$NON-NLS-1$
    /**
     * This is the last of the nine procedure IDs. Each page name combines with each ending exactly
     * once.
     */
    public static final String HELP_SA_PROC_PROP_PERMS_REMOTE_PROCEDURE = "HELP_SA_PROC_PROP_PERMS_REMOTE_PROCEDURE"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Stored Procedure Parameter properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_PROCPARM_PROP_GENERAL_PROCEDURE = "HELP_SA_PROCPARM_PROP_GENERAL_PROCEDURE"; //$NON-NLS-1$
    /**
     * Parameter page IDs reuse the three routine endings, but only for GENERAL, giving three
     * constants under the HELP_SA_PROCPARM_PROP_ stem.
     */
    public static final String HELP_SA_PROCPARM_PROP_GENERAL_FUNCTION = "HELP_SA_PROCPARM_PROP_GENERAL_FUNCTION"; //$NON-NLS-1$
    /**
     * The remote variant of the parameter GENERAL page again contains the _PROCEDURE literal as a
     * substring, so only exact matching separates the two.
     */
    public static final String HELP_SA_PROCPARM_PROP_GENERAL_REMOTE_PROCEDURE = "HELP_SA_PROCPARM_PROP_GENERAL_REMOTE_PROCEDURE"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Event properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_EVENT_PROP_GENERAL = "HELP_SA_EVENT_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The event set pairs GENERAL with CONDITIONS. The HELP_SA_EVENT_TRIGGER_ dialog IDs and
     * HELP_SA_EVENT_TASK further down are separate strings.
     */
    public static final String HELP_SA_EVENT_PROP_CONDITIONS = "HELP_SA_EVENT_PROP_CONDITIONS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Schedule properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_SCHEDULE_PROP_GENERAL = "HELP_SA_SCHEDULE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The schedule set pairs GENERAL with RECURRENCE.
     */
    public static final String HELP_SA_SCHEDULE_PROP_RECURRENCE = "HELP_SA_SCHEDULE_PROP_RECURRENCE"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Domain properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_DOMAIN_PROP_GENERAL = "HELP_SA_DOMAIN_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The domain set pairs GENERAL with CONSTRAINT, which is singular, unlike the plural
     * CONSTRAINTS on the table and column pages. The exact literal must be used.
     */
    public static final String HELP_SA_DOMAIN_PROP_CONSTRAINT = "HELP_SA_DOMAIN_PROP_CONSTRAINT"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Java Class properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_JAVACLASS_PROP_GENERAL = "HELP_SA_JAVACLASS_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Jar File properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_JARFILE_PROP_GENERAL = "HELP_SA_JARFILE_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere User properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_USER_PROP_GENERAL_USER = "HELP_SA_USER_PROP_GENERAL_USER"; //$NON-NLS-1$
    /**
     * User page IDs combine GENERAL, AUTHORITIES and PERMS with five endings: _USER, _GROUP,
     * _PUBLISHER, _REMOTE_USER and _CONSOLIDATED_USER. A caller chooses by the kind of user shown.
     */
    public static final String HELP_SA_USER_PROP_GENERAL_GROUP = "HELP_SA_USER_PROP_GENERAL_GROUP"; //$NON-NLS-1$
    /**
     * _PUBLISHER is the third of the five endings. Because _REMOTE_USER and _CONSOLIDATED_USER
     * both end in _USER, only whole-string comparison separates them from the plain _USER ID.
     */
    public static final String HELP_SA_USER_PROP_GENERAL_PUBLISHER = "HELP_SA_USER_PROP_GENERAL_PUBLISHER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_GENERAL_REMOTE_USER = "HELP_SA_USER_PROP_GENERAL_REMOTE_USER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_GENERAL_CONSOLIDATED_USER = "HELP_SA_USER_PROP_GENERAL_CONSOLIDATED_USER"; //$NON-NLS-1$

    /**
     * The AUTHORITIES group repeats the same five endings in the same order as GENERAL.
     */
    public static final String HELP_SA_USER_PROP_AUTHORITIES_USER = "HELP_SA_USER_PROP_AUTHORITIES_USER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_AUTHORITIES_GROUP = "HELP_SA_USER_PROP_AUTHORITIES_GROUP"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_AUTHORITIES_PUBLISHER = "HELP_SA_USER_PROP_AUTHORITIES_PUBLISHER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_AUTHORITIES_REMOTE_USER = "HELP_SA_USER_PROP_AUTHORITIES_REMOTE_USER"; //$NON-NLS-1$
    /**
     * This is the consolidated variant of AUTHORITIES. It has its own ID, distinct from the remote
     * variant above it.
     */
    public static final String HELP_SA_USER_PROP_AUTHORITIES_CONSOLIDATED_USER = "HELP_SA_USER_PROP_AUTHORITIES_CONSOLIDATED_USER"; //$NON-NLS-1$

    /**
     * The PERMS group again uses all five endings, so three pages times five endings gives fifteen
     * user IDs here.
     */
    public static final String HELP_SA_USER_PROP_PERMS_USER = "HELP_SA_USER_PROP_PERMS_USER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_PERMS_GROUP = "HELP_SA_USER_PROP_PERMS_GROUP"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_PERMS_PUBLISHER = "HELP_SA_USER_PROP_PERMS_PUBLISHER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_PROP_PERMS_REMOTE_USER = "HELP_SA_USER_PROP_PERMS_REMOTE_USER"; //$NON-NLS-1$
    /**
     * This closes the PERMS group. Like every user ID, its literal is identical to its field name.
     */
    public static final String HELP_SA_USER_PROP_PERMS_CONSOLIDATED_USER = "HELP_SA_USER_PROP_PERMS_CONSOLIDATED_USER"; //$NON-NLS-1$

    /**
     * SQL_REMOTE breaks the pattern: it is declared only with the _REMOTE_USER and
     * _CONSOLIDATED_USER endings. No plain user, group or publisher ID exists for it.
     */
    public static final String HELP_SA_USER_PROP_SQL_REMOTE_REMOTE_USER = "HELP_SA_USER_PROP_SQL_REMOTE_REMOTE_USER"; //$NON-NLS-1$
    /**
     * This is the second and last SQL_REMOTE user ID, giving seventeen constants in the user
     * property block.
     */
    public static final String HELP_SA_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER = "HELP_SA_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere SQL Login Mapping properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_LOGINMAP_PROP_GENERAL = "HELP_SA_LOGINMAP_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Message Type properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_MSGTYPE_PROP_GENERAL = "HELP_SA_MSGTYPE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The message type set pairs GENERAL with REMUSERS. The abbreviation is kept unexpanded in
     * both the identifier and the literal.
     */
    public static final String HELP_SA_MSGTYPE_PROP_REMUSERS = "HELP_SA_MSGTYPE_PROP_REMUSERS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Mobile Link User properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_MLUSER_PROP_GENERAL = "HELP_SA_MLUSER_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The HELP_SA_MLUSER_PROP_ set ends in GENERAL, CONNECTION and OPTIONS. The
     * HELP_SA_MLSUB_PROP_ set further down has the same three endings under its own stem.
     */
    public static final String HELP_SA_MLUSER_PROP_CONNECTION = "HELP_SA_MLUSER_PROP_CONNECTION"; //$NON-NLS-1$
    /**
     * OPTIONS ends the MLUSER set. Its literal differs from HELP_SA_MLSUB_PROP_OPTIONS only in the
     * stem.
     */
    public static final String HELP_SA_MLUSER_PROP_OPTIONS = "HELP_SA_MLUSER_PROP_OPTIONS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere SQL Remote Publication properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_PUB_PROP_GENERAL = "HELP_SA_PUB_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The publication set is the longest SA object set: eight IDs from GENERAL through OPTIONS.
     * After GENERAL come TABLES, COLUMNS, WHERE, SUBSCRIBE, UPLOAD_SCRIPTS, CONNECTION and
     * OPTIONS.
     */
    public static final String HELP_SA_PUB_PROP_TABLES = "HELP_SA_PUB_PROP_TABLES"; //$NON-NLS-1$
    public static final String HELP_SA_PUB_PROP_COLUMNS = "HELP_SA_PUB_PROP_COLUMNS"; //$NON-NLS-1$
    /**
     * WHERE also appears in the SA article set and the UL article set. The stems keep the three
     * strings distinct.
     */
    public static final String HELP_SA_PUB_PROP_WHERE = "HELP_SA_PUB_PROP_WHERE"; //$NON-NLS-1$
    public static final String HELP_SA_PUB_PROP_SUBSCRIBE = "HELP_SA_PUB_PROP_SUBSCRIBE"; //$NON-NLS-1$
    /**
     * UPLOAD_SCRIPTS is declared only under the publication stem; no other set in the interface
     * uses that ending.
     */
    public static final String HELP_SA_PUB_PROP_UPLOAD_SCRIPTS = "HELP_SA_PUB_PROP_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    public static final String HELP_SA_PUB_PROP_CONNECTION = "HELP_SA_PUB_PROP_CONNECTION"; //$NON-NLS-1$
    /**
     * OPTIONS completes the eight publication IDs.
     */
    public static final String HELP_SA_PUB_PROP_OPTIONS = "HELP_SA_PUB_PROP_OPTIONS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere SQL Article properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_ARTICLE_PROP_GENERAL = "HELP_SA_ARTICLE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The article set has four IDs: GENERAL, COLUMNS, WHERE and SUBSCRIBE. These are a subset of
     * the publication endings under the HELP_SA_ARTICLE_PROP_ stem.
     */
    public static final String HELP_SA_ARTICLE_PROP_COLUMNS = "HELP_SA_ARTICLE_PROP_COLUMNS"; //$NON-NLS-1$
    public static final String HELP_SA_ARTICLE_PROP_WHERE = "HELP_SA_ARTICLE_PROP_WHERE"; //$NON-NLS-1$
    /**
     * SUBSCRIBE closes the article set. It has the same ending as the publication SUBSCRIBE ID but
     * a different literal.
     */
    public static final String HELP_SA_ARTICLE_PROP_SUBSCRIBE = "HELP_SA_ARTICLE_PROP_SUBSCRIBE"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere SQL Remote Subscription properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_SRSUB_PROP_GENERAL = "HELP_SA_SRSUB_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The SRSUB set pairs GENERAL with ADVANCED. No other property set in the interface uses
     * ADVANCED.
     */
    public static final String HELP_SA_SRSUB_PROP_ADVANCED = "HELP_SA_SRSUB_PROP_ADVANCED"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Mobile Link Subscription properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_MLSUB_PROP_GENERAL = "HELP_SA_MLSUB_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The MLSUB set uses GENERAL, CONNECTION and OPTIONS, the same three endings as the MLUSER
     * set.
     */
    public static final String HELP_SA_MLSUB_PROP_CONNECTION = "HELP_SA_MLSUB_PROP_CONNECTION"; //$NON-NLS-1$
    public static final String HELP_SA_MLSUB_PROP_OPTIONS = "HELP_SA_MLSUB_PROP_OPTIONS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere UltraLiteJ Projects properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_ULPROJ_PROP_GENERAL = "HELP_SA_ULPROJ_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere UltraLiteJ Statements properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_ULSTMT_PROP_GENERAL = "HELP_SA_ULSTMT_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The ULSTMT set pairs GENERAL with SQL. The web service set below has the same pairing under
     * its own stem.
     */
    public static final String HELP_SA_ULSTMT_PROP_SQL = "HELP_SA_ULSTMT_PROP_SQL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Dbspace properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_DBSPACE_PROP_GENERAL = "HELP_SA_DBSPACE_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Remote Server properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_REMSERVER_PROP_GENERAL = "HELP_SA_REMSERVER_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Directory Server properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_DIRSERVER_PROP_GENERAL = "HELP_SA_DIRSERVER_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere ExtLogin properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_EXTLOGIN_PROP_GENERAL = "HELP_SA_EXTLOGIN_PROP_GENERAL"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // SQL Anywhere Web Service properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_WEBSERVICE_PROP_GENERAL = "HELP_SA_WEBSERVICE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The web service IDs pair GENERAL with SQL, so both this and HELP_SA_ULSTMT_PROP_SQL end in
     * _PROP_SQL and differ only in their stems.
     */
    public static final String HELP_SA_WEBSERVICE_PROP_SQL = "HELP_SA_WEBSERVICE_PROP_SQL"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere Maintenance Plan Report properties
    // ------------------------------------------------------------------

    public static final String HELP_SA_MAINTPLANREPORT_PROP_GENERAL = "HELP_SA_MAINTPLANREPORT_PROP_GENERAL"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere - wizards and dialogs
    // ------------------------------------------------------------------

    public static final String HELP_SA_SERVER_START_DATABASE_DLG = "HELP_SA_SERVER_START_DATABASE_DLG"; //$NON-NLS-1$
    /**
     * The SA dialog IDs end in _DLG, with a few exceptions below that spell out DIALOG or end in
     * _EDIT. Each literal copies its own spelling, so callers must use the exact form.
     */
    public static final String HELP_SA_DATABASE_FILTER_OBJECTS_DLG = "HELP_SA_DATABASE_FILTER_OBJECTS_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_TABLE_UNLOAD_DLG = "HELP_SA_TABLE_UNLOAD_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_TABLE_SET_CLUSTERED_DLG = "HELP_SA_TABLE_SET_CLUSTERED_DLG"; //$NON-NLS-1$
    /**
     * Two spaces separate the semicolon from the marker comment on this line. That whitespace has
     * no effect on the constant.
     */
    public static final String HELP_SA_TABLE_COLUMN_PERMS_DLG = "HELP_SA_TABLE_COLUMN_PERMS_DLG";  //$NON-NLS-1$
    public static final String HELP_SA_FKEY_CHANGE_SETTINGS_DLG = "HELP_SA_FKEY_CHANGE_SETTINGS_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_EVENT_TRIGGER_DLG = "HELP_SA_EVENT_TRIGGER_DLG"; //$NON-NLS-1$
    /**
     * The event trigger condition dialog has two IDs, ending in _CREATE and _EDIT. A caller picks
     * one by whether it is creating or editing a condition.
     */
    public static final String HELP_SA_EVENT_TRIGGER_COND_DLG_CREATE = "HELP_SA_EVENT_TRIGGER_COND_DLG_CREATE"; //$NON-NLS-1$
    /**
     * This is the _EDIT counterpart of the CREATE ID above. The two share the
     * HELP_SA_EVENT_TRIGGER_COND_DLG stem.
     */
    public static final String HELP_SA_EVENT_TRIGGER_COND_DLG_EDIT = "HELP_SA_EVENT_TRIGGER_COND_DLG_EDIT"; //$NON-NLS-1$
    public static final String HELP_SA_JAVACLASS_UPDATE_DLG = "HELP_SA_JAVACLASS_UPDATE_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_JARFILE_UPDATE_DLG = "HELP_SA_JARFILE_UPDATE_DLG"; //$NON-NLS-1$
    /**
     * The user list dialog has five IDs under one stem, ending in PUBLISHER, CONSOLIDATED_USER,
     * PERMS, MEMBERS and MEMBERSHIPS. Only exact matching separates MEMBERS from MEMBERSHIPS,
     * since one contains the other.
     */
    public static final String HELP_SA_USER_LIST_DLG_PUBLISHER = "HELP_SA_USER_LIST_DLG_PUBLISHER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_LIST_DLG_CONSOLIDATED_USER = "HELP_SA_USER_LIST_DLG_CONSOLIDATED_USER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_LIST_DLG_PERMS = "HELP_SA_USER_LIST_DLG_PERMS"; //$NON-NLS-1$
    public static final String HELP_SA_USER_LIST_DLG_MEMBERS = "HELP_SA_USER_LIST_DLG_MEMBERS"; //$NON-NLS-1$
    /**
     * MEMBERSHIPS contains MEMBERS as a prefix. Prefix or substring matching on these literals
     * would not tell them apart.
     */
    public static final String HELP_SA_USER_LIST_DLG_MEMBERSHIPS = "HELP_SA_USER_LIST_DLG_MEMBERSHIPS"; //$NON-NLS-1$
    /**
     * The options dialog has six IDs, ending in DATABASE, USER, GROUP, PUBLISHER, REMOTE_USER and
     * CONSOLIDATED_USER. The UL section declares only a DATABASE variant of it.
     */
    public static final String HELP_SA_USER_OPTIONS_DLG_DATABASE = "HELP_SA_USER_OPTIONS_DLG_DATABASE"; //$NON-NLS-1$
    public static final String HELP_SA_USER_OPTIONS_DLG_USER = "HELP_SA_USER_OPTIONS_DLG_USER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_OPTIONS_DLG_GROUP = "HELP_SA_USER_OPTIONS_DLG_GROUP"; //$NON-NLS-1$
    public static final String HELP_SA_USER_OPTIONS_DLG_PUBLISHER = "HELP_SA_USER_OPTIONS_DLG_PUBLISHER"; //$NON-NLS-1$
    public static final String HELP_SA_USER_OPTIONS_DLG_REMOTE_USER = "HELP_SA_USER_OPTIONS_DLG_REMOTE_USER"; //$NON-NLS-1$
    /**
     * CONSOLIDATED_USER ends the six options-dialog IDs. It is distinct from the REMOTE_USER one
     * despite the shared _USER ending.
     */
    public static final String HELP_SA_USER_OPTIONS_DLG_CONSOLIDATED_USER = "HELP_SA_USER_OPTIONS_DLG_CONSOLIDATED_USER"; //$NON-NLS-1$
    /**
     * The change-remote dialog has two IDs, ending in _REMOTE and _CONSOLIDATED.
     */
    public static final String HELP_SA_USER_CHANGE_REMOTE_DLG_REMOTE = "HELP_SA_USER_CHANGE_REMOTE_DLG_REMOTE"; //$NON-NLS-1$
    public static final String HELP_SA_USER_CHANGE_REMOTE_DLG_CONSOLIDATED = "HELP_SA_USER_CHANGE_REMOTE_DLG_CONSOLIDATED"; //$NON-NLS-1$
    public static final String HELP_SA_DBSPACE_PREALLOCATE_DLG = "HELP_SA_DBSPACE_PREALLOCATE_DLG"; //$NON-NLS-1$
    /**
     * CE_MSGTYPES is kept as written in both the identifier and the literal.
     */
    public static final String HELP_SA_CE_MSGTYPES_DLG = "HELP_SA_CE_MSGTYPES_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_RECOMMENDATION_DLG = "HELP_SA_RECOMMENDATION_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_BLOCKED_CONN_DLG = "HELP_SA_BLOCKED_CONN_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_OPEN_ANALYSIS_DLG = "HELP_SA_OPEN_ANALYSIS_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_SQL_STATEMENT_DLG = "HELP_SA_SQL_STATEMENT_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_OPT_REWRITE_DLG = "HELP_SA_BLOCKED_CONN_DLG"; //$NON-NLS-1$
    /**
     * This ID spells DIALOG in full instead of using the _DLG ending of its neighbours. The
     * literal does the same, and a second space precedes the marker comment.
     */
    public static final String HELP_SA_OPT_GRAPHICAL_PLAN_DIALOG = "HELP_SA_OPT_GRAPHICAL_PLAN_DIALOG";  //$NON-NLS-1$
    
    /**
     * The four debugger dialog IDs share the HELP_SA_DEBUGGER_ stem and end in _DLG.
     */
    public static final String HELP_SA_DEBUGGER_JAVA_SOURCE_DLG = "HELP_SA_DEBUGGER_JAVA_SOURCE_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_DEBUGGER_BREAKPOINTS_DLG = "HELP_SA_DEBUGGER_BREAKPOINTS_DLG"; //$NON-NLS-1$
    public static final String HELP_SA_DEBUGGER_EDIT_BREAKPOINT_DLG = "HELP_SA_DEBUGGER_EDIT_BREAKPOINT_DLG"; //$NON-NLS-1$
    /**
     * The ADD_BREAKPOINT and EDIT_BREAKPOINT IDs are separate strings, so adding and editing a
     * breakpoint lead to different help IDs.
     */
    public static final String HELP_SA_DEBUGGER_ADD_BREAKPOINT_DLG = "HELP_SA_DEBUGGER_ADD_BREAKPOINT_DLG"; //$NON-NLS-1$
    
    // Dynamic sql edit dialogs: alter dialogs	
    public static final String HELP_SA_ALTER_VIEW_EDIT = "HELP_SA_ALTER_VIEW_EDIT"; //$NON-NLS-1$
    /**
     * The alter IDs end in _EDIT rather than _DLG: VIEW, TRIGGER, PROCEDURE, FUNCTION and EVENT,
     * one each. There is no separate remote-procedure variant as in the property pages.
     */
    public static final String HELP_SA_ALTER_TRIGGER_EDIT = "HELP_SA_ALTER_TRIGGER_EDIT"; //$NON-NLS-1$
    public static final String HELP_SA_ALTER_PROCEDURE_EDIT = "HELP_SA_ALTER_PROCEDURE_EDIT"; //$NON-NLS-1$
    public static final String HELP_SA_ALTER_FUNCTION_EDIT = "HELP_SA_ALTER_FUNCTION_EDIT"; //$NON-NLS-1$
    /**
     * EVENT ends the five alter-edit IDs.
     */
    public static final String HELP_SA_ALTER_EVENT_EDIT = "HELP_SA_ALTER_EVENT_EDIT"; //$NON-NLS-1$
    
    /**
     * These four IDs carry neither a _DLG nor a _TASK ending. They are used by their exact literal
     * like the others.
     */
    public static final String HELP_SA_SQL_VIEWER = "HELP_SA_SQL_VIEWER"; //$NON-NLS-1$
    public static final String HELP_SA_SQL_SYNTAX_EDIT = "HELP_SA_SQL_SYNTAX_EDIT"; //$NON-NLS-1$
    public static final String HELP_SA_EDIT_TRACING_LEVELS = "HELP_SA_EDIT_TRACING_LEVELS"; //$NON-NLS-1$
    /**
     * ADD_TRACING_LEVEL and EDIT_TRACING_LEVELS differ in verb and in plural, so neither string
     * can be built from the other.
     */
    public static final String HELP_SA_ADD_TRACING_LEVEL = "HELP_SA_ADD_TRACING_LEVEL"; //$NON-NLS-1$
    
    
    // ------------------------------------------------------------------
    // SQL Anywhere tasks
    // ------------------------------------------------------------------

    public static final String HELP_SA_SQLANYWHERE_GUIDE_TASK = "HELP_SA_SQLANYWHERE_GUIDE_TASK"; //$NON-NLS-1$
    
    /**
     * Task IDs end in _TASK, one per SA object kind from TABLE through MAINTPLAN, after the
     * HELP_SA_SQLANYWHERE_GUIDE_TASK ID. Some stems match the property sets above, such as
     * HELP_SA_TABLE_ and HELP_SA_VIEW_.
     */
    public static final String HELP_SA_TABLE_TASK = "HELP_SA_TABLE_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_VIEW_TASK = "HELP_SA_VIEW_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_INDEX_TASK = "HELP_SA_INDEX_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_TRIGGER_TASK = "HELP_SA_TRIGGER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_PROC_TASK = "HELP_SA_PROC_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_EVENT_TASK = "HELP_SA_EVENT_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_DOMAIN_TASK = "HELP_SA_DOMAIN_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_JAVACLASS_TASK = "HELP_SA_JAVACLASS_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_JARFILE_TASK = "HELP_SA_JARFILE_TASK"; //$NON-NLS-1$
    /**
     * User tasks split into USER, GROUP, SRUSER, CONSUSER and PUBLISHER. The property pages
     * instead use the _USER, _GROUP, _PUBLISHER, _REMOTE_USER and _CONSOLIDATED_USER endings.
     */
    public static final String HELP_SA_USER_TASK = "HELP_SA_USER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_GROUP_TASK = "HELP_SA_GROUP_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_SRUSER_TASK = "HELP_SA_SRUSER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_CONSUSER_TASK = "HELP_SA_CONSUSER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_PUBLISHER_TASK = "HELP_SA_PUBLISHER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_LOGINMAP_TASK = "HELP_SA_LOGINMAP_TASK"; //$NON-NLS-1$
    /**
     * MLUSER_TASK follows the same stem as HELP_SA_MLUSER_PROP_GENERAL, so the task ID and the
     * property ID differ only in their endings.
     */
    public static final String HELP_SA_MLUSER_TASK = "HELP_SA_MLUSER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_PUB_TASK = "HELP_SA_PUB_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_ARTICLE_TASK = "HELP_SA_ARTICLE_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_SRSUB_TASK = "HELP_SA_SRSUB_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_MLSUB_TASK = "HELP_SA_MLSUB_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_ULPROJ_TASK = "HELP_SA_ULPROJ_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_ULSTMT_TASK = "HELP_SA_ULSTMT_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_DBSPACE_TASK = "HELP_SA_DBSPACE_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_REMSERVER_TASK = "HELP_SA_REMSERVER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_DIRSERVER_TASK = "HELP_SA_DIRSERVER_TASK"; //$NON-NLS-1$
    public static final String HELP_SA_WEBSERVICE_TASK = "HELP_SA_WEBSERVICE_TASK"; //$NON-NLS-1$
    /**
     * MAINTPLAN_TASK uses the stem MAINTPLAN, while the matching property ID uses MAINTPLANREPORT.
     */
    public static final String HELP_SA_MAINTPLAN_TASK = "HELP_SA_MAINTPLAN_TASK"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // SQL Anywhere tool on the Details page tasks
    // ------------------------------------------------------------------
    
    public static final String HELP_SA_TOTD_PROFILE_MODE = "HELP_SA_TOTD_PROFILE_MODE"; //$NON-NLS-1$
    /**
     * The TOTD IDs share the HELP_SA_TOTD_ stem and do not follow a _PROP, _DLG or _TASK ending.
     * Their endings vary: some add _DETAILS, others name a mode, folder, tab or action.
     */
    public static final String HELP_SA_TOTD_DEADLOCKS_DETAILS = "HELP_SA_TOTD_DEADLOCKS_DETAILS"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_ER_DIAGRAM_DETAILS = "HELP_SA_TOTD_ER_DIAGRAM_DETAILS"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_EVENT_SCHEDULES_DETAILS = "HELP_SA_TOTD_EVENT_SCHEDULES_DETAILS"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_TEXT_COMPLETION = "HELP_SA_TOTD_TEXT_COMPLETION"; //$NON-NLS-1$
    /**
     * A tab character, not a space, sits before the equals sign on this line. It does not change
     * the value.
     */
    public static final String HELP_SA_TOTD_SEARCH_DB	= "HELP_SA_TOTD_SEARCH_DB"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_CONNECT_TOOLS = "HELP_SA_TOTD_CONNECT_TOOLS"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_MAINTENANCE_PLAN = "HELP_SA_TOTD_MAINTENANCE_PLAN"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_INDEXES_FOLDER = "HELP_SA_TOTD_INDEXES_FOLDER"; //$NON-NLS-1$
    public static final String HELP_SA_TOTD_TABLE_EDIT_UNDO = "HELP_SA_TOTD_TABLE_EDIT_UNDO"; //$NON-NLS-1$
    /**
     * CONSTRAINTS_TAB closes the TOTD set; the set has eleven IDs.
     */
    public static final String HELP_SA_TOTD_CONSTRAINTS_TAB = "HELP_SA_TOTD_CONSTRAINTS_TAB"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Preferences
    // ------------------------------------------------------------------
    
    public static final String HELP_UL_PLUGINPREF_PROP_GENERAL = "HELP_UL_PLUGINPREF_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL preference IDs end in GENERAL, UTILITIES and DATA, matching the three SA preference
     * IDs.
     */
    public static final String HELP_UL_PLUGINPREF_PROP_UTILITIES = "HELP_UL_PLUGINPREF_PROP_UTILITIES"; //$NON-NLS-1$
    public static final String HELP_UL_PLUGINPREF_PROP_DATA = "HELP_UL_PLUGINPREF_PROP_DATA"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // UltraLite Database properties
    // ------------------------------------------------------------------
    
    public static final String HELP_UL_DATABASE_PROP_GENERAL = "HELP_UL_DATABASE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL database set has GENERAL and EXTENDED. It has no SETTINGS, SQL_REMOTE or PROFILING
     * IDs like the SA database set.
     */
    public static final String HELP_UL_DATABASE_PROP_EXTENDED = "HELP_UL_DATABASE_PROP_EXTENDED"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Table properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_TABLE_PROP_GENERAL_TABLE = "HELP_UL_TABLE_PROP_GENERAL_TABLE"; //$NON-NLS-1$

    /**
     * Only the _TABLE variant of each UL table page exists: GENERAL and COLUMNS. There are no
     * _PROXY_TABLE IDs under the HELP_UL_ prefix.
     */
    public static final String HELP_UL_TABLE_PROP_COLUMNS_TABLE = "HELP_UL_TABLE_PROP_COLUMNS_TABLE"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Column properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_COLUMN_PROP_GENERAL = "HELP_UL_COLUMN_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL column set ends in GENERAL, DATATYPE and VALUE, without the CONSTRAINTS page of the
     * SA column set.
     */
    public static final String HELP_UL_COLUMN_PROP_DATATYPE = "HELP_UL_COLUMN_PROP_DATATYPE"; //$NON-NLS-1$
    /**
     * VALUE is the last UL column ID.
     */
    public static final String HELP_UL_COLUMN_PROP_VALUE = "HELP_UL_COLUMN_PROP_VALUE"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Foreign key properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_FKEY_PROP_GENERAL = "HELP_UL_FKEY_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL foreign key, unique and index sets each pair GENERAL with COLUMNS, mirroring their SA
     * counterparts.
     */
    public static final String HELP_UL_FKEY_PROP_COLUMNS = "HELP_UL_FKEY_PROP_COLUMNS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // UltraLite Unique constraint properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_UNIQUE_PROP_GENERAL = "HELP_UL_UNIQUE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * This is the UL unique COLUMNS ID. It differs from HELP_SA_UNIQUE_PROP_COLUMNS only in the UL
     * prefix.
     */
    public static final String HELP_UL_UNIQUE_PROP_COLUMNS = "HELP_UL_UNIQUE_PROP_COLUMNS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // UltraLite Index properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_INDEX_PROP_GENERAL = "HELP_UL_INDEX_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL index pair ends here. The UL task section has a matching HELP_UL_INDEX_TASK.
     */
    public static final String HELP_UL_INDEX_PROP_COLUMNS = "HELP_UL_INDEX_PROP_COLUMNS"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Publication properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_PUB_PROP_GENERAL = "HELP_UL_PUB_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL publication set pairs GENERAL with ARTICLES. The SA publication set has no ARTICLES
     * ending.
     */
    public static final String HELP_UL_PUB_PROP_ARTICLES = "HELP_UL_PUB_PROP_ARTICLES"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite Article properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_ARTICLE_PROP_GENERAL = "HELP_UL_ARTICLE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The UL article set pairs GENERAL with WHERE, a subset of the SA article endings.
     */
    public static final String HELP_UL_ARTICLE_PROP_WHERE = "HELP_UL_ARTICLE_PROP_WHERE"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite User properties
    // ------------------------------------------------------------------

    public static final String HELP_UL_USER_PROP_GENERAL_USER = "HELP_UL_USER_PROP_GENERAL_USER"; //$NON-NLS-1$


    // ------------------------------------------------------------------
    // UltraLite - wizards and dialogs
    // ------------------------------------------------------------------

    public static final String HELP_UL_USER_OPTIONS_DLG_DATABASE = "HELP_UL_USER_OPTIONS_DLG_DATABASE"; //$NON-NLS-1$
    
    
    // ------------------------------------------------------------------
    // UltraLite tasks
    // ------------------------------------------------------------------

    public static final String HELP_UL_ULTRALITE_GUIDE_TASK = "HELP_UL_ULTRALITE_GUIDE_TASK"; //$NON-NLS-1$

    /**
     * UL task IDs end in _TASK and cover ARTICLE, INDEX, PUB, TABLE and USER after the
     * HELP_UL_ULTRALITE_GUIDE_TASK ID.
     */
    public static final String HELP_UL_ARTICLE_TASK = "HELP_UL_ARTICLE_TASK"; //$NON-NLS-1$
    public static final String HELP_UL_INDEX_TASK = "HELP_UL_INDEX_TASK"; //$NON-NLS-1$
    public static final String HELP_UL_PUB_TASK = "HELP_UL_PUB_TASK"; //$NON-NLS-1$
    public static final String HELP_UL_TABLE_TASK = "HELP_UL_TABLE_TASK"; //$NON-NLS-1$
    /**
     * USER_TASK ends the five UL object task IDs.
     */
    public static final String HELP_UL_USER_TASK = "HELP_UL_USER_TASK"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // MobiLink wizards and dialogs
    // ------------------------------------------------------------------

	// Create Synchronization Model wizard
    public static final String HELP_ML_SYNCMODEL_WIZ_NAME = "HELP_ML_SYNCMODEL_WIZ_NAME"; //$NON-NLS-1$
    /**
     * The sync model wizard page IDs share the HELP_ML_SYNCMODEL_WIZ_ stem. Several pages have an
     * extra _UPDATE_SCHEMA variant, so a caller must add that ending when the wizard is in that
     * mode.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_UPDATE_SCHEMA = "HELP_ML_SYNCMODEL_WIZ_UPDATE_SCHEMA"; //$NON-NLS-1$
    /**
     * PKEY has no _UPDATE_SCHEMA variant in this set.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_PKEY = "HELP_ML_SYNCMODEL_WIZ_PKEY"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED = "HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED"; //$NON-NLS-1$
    /**
     * This is the _UPDATE_SCHEMA form of the CONSOLIDATED page. Its literal simply appends that
     * ending to HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED_UPDATE_SCHEMA = "HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED_UPDATE_SCHEMA"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_REMOTE = "HELP_ML_SYNCMODEL_WIZ_REMOTE"; //$NON-NLS-1$
    /**
     * The REMOTE page has the same _UPDATE_SCHEMA pairing as the CONSOLIDATED page.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_REMOTE_UPDATE_SCHEMA = "HELP_ML_SYNCMODEL_WIZ_REMOTE_UPDATE_SCHEMA"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES = "HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES"; //$NON-NLS-1$
    /**
     * The NEW_REMOTE_TABLES page also has an _UPDATE_SCHEMA form. EXISTING_REMOTE_TABLES instead
     * has an _ADD_MAPPINGS form.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES_UPDATE_SCHEMA = "HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES_UPDATE_SCHEMA"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES = "HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES"; //$NON-NLS-1$
    /**
     * _ADD_MAPPINGS is used by two pages, EXISTING_REMOTE_TABLES and TABLE_MAPPINGS. Both forms
     * append it to the base page ID.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES_ADD_MAPPINGS = "HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES_ADD_MAPPINGS"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS = "HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS"; //$NON-NLS-1$
    /**
     * This is the second _ADD_MAPPINGS variant, for the TABLE_MAPPINGS page.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS_ADD_MAPPINGS = "HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS_ADD_MAPPINGS"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE"; //$NON-NLS-1$
    /**
     * DOWNLOAD_TYPE has a _TIMESTAMP variant that appends to the base literal. It is the only
     * download page with such a variant.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE_TIMESTAMP = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE_TIMESTAMP"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_DELETES = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_DELETES"; //$NON-NLS-1$
    /**
     * DOWNLOAD_SUBSET is followed by three variants ending in _USER, _REMOTE and _CUSTOM. Each
     * keeps the full base literal as its prefix.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_USER = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_USER"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_REMOTE = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_REMOTE"; //$NON-NLS-1$
    /**
     * _CUSTOM completes the three DOWNLOAD_SUBSET variants.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_CUSTOM = "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_CUSTOM"; //$NON-NLS-1$
    /**
     * The two UPLOAD_CONFLICT IDs end in DETECTION and RESOLUTION and share the
     * HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_ stem.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_DETECTION = "HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_DETECTION"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_RESOLUTION = "HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_RESOLUTION"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCMODEL_WIZ_COMMENT = "HELP_ML_SYNCMODEL_WIZ_COMMENT"; //$NON-NLS-1$
    /**
     * COMPLETION also has an _UPDATE_SCHEMA form, making five pages in the wizard set with that
     * variant.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_COMPLETION = "HELP_ML_SYNCMODEL_WIZ_COMPLETION"; //$NON-NLS-1$
    /**
     * This ends the sync model wizard set, which has twenty-six IDs counting the unnumbered NAME
     * ID.
     */
    public static final String HELP_ML_SYNCMODEL_WIZ_COMPLETION_UPDATE_SCHEMA = "HELP_ML_SYNCMODEL_WIZ_COMPLETION_UPDATE_SCHEMA"; //$NON-NLS-1$

    // Deploy Synchronization Model wizard
    public static final String HELP_ML_DEPLOY_WIZ_WELCOME = "HELP_ML_DEPLOY_WIZ_WELCOME"; //$NON-NLS-1$
    /**
     * The deploy wizard IDs share the HELP_ML_DEPLOY_WIZ_ stem, running from WELCOME through
     * FINISH.
     */
    public static final String HELP_ML_DEPLOY_WIZ_CONSOLIDATED = "HELP_ML_DEPLOY_WIZ_CONSOLIDATED"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE_TYPE = "HELP_ML_DEPLOY_WIZ_REMOTE_TYPE"; //$NON-NLS-1$
    /**
     * NEW_SA_REMOTE and NEW_UL_REMOTE differ only in SA or UL in the middle of the literal. The
     * caller chooses by remote database kind.
     */
    public static final String HELP_ML_DEPLOY_WIZ_NEW_SA_REMOTE = "HELP_ML_DEPLOY_WIZ_NEW_SA_REMOTE"; //$NON-NLS-1$
    /**
     * This is the UL counterpart of the NEW_SA_REMOTE ID above.
     */
    public static final String HELP_ML_DEPLOY_WIZ_NEW_UL_REMOTE = "HELP_ML_DEPLOY_WIZ_NEW_UL_REMOTE"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE = "HELP_ML_DEPLOY_WIZ_REMOTE"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_USER = "HELP_ML_DEPLOY_WIZ_USER"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_COMMON_STREAM_PARMS = "HELP_ML_DEPLOY_WIZ_COMMON_STREAM_PARMS"; //$NON-NLS-1$
    /**
     * The SECURE_STREAM_PARMS IDs end in _TYPE, _SERVER and _CLI and share one stem.
     */
    public static final String HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_TYPE = "HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_TYPE"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_SERVER = "HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_SERVER"; //$NON-NLS-1$
    /**
     * _CLI ends the secure stream trio.
     */
    public static final String HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_CLI = "HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_CLI"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE_STREAM_PARMS = "HELP_ML_DEPLOY_WIZ_REMOTE_STREAM_PARMS"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_SERVER_STREAM_PARMS = "HELP_ML_DEPLOY_WIZ_SERVER_STREAM_PARMS"; //$NON-NLS-1$
    /**
     * SERVER_VERBOSITY and SERVER_OPTIONS are two separate IDs for the server settings pages.
     */
    public static final String HELP_ML_DEPLOY_WIZ_SERVER_VERBOSITY = "HELP_ML_DEPLOY_WIZ_SERVER_VERBOSITY"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_SERVER_OPTIONS = "HELP_ML_DEPLOY_WIZ_SERVER_OPTIONS"; //$NON-NLS-1$
    /**
     * The SA remote has both VERBOSITY and OPTIONS IDs, while the UL remote has only
     * REMOTE_UL_OPTIONS.
     */
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE_SA_VERBOSITY = "HELP_ML_DEPLOY_WIZ_REMOTE_SA_VERBOSITY"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE_SA_OPTIONS = "HELP_ML_DEPLOY_WIZ_REMOTE_SA_OPTIONS"; //$NON-NLS-1$
    public static final String HELP_ML_DEPLOY_WIZ_REMOTE_UL_OPTIONS = "HELP_ML_DEPLOY_WIZ_REMOTE_UL_OPTIONS"; //$NON-NLS-1$
    /**
     * SIS_LISTENER is kept as written in both the identifier and the literal.
     */
    public static final String HELP_ML_DEPLOY_WIZ_SIS_LISTENER = "HELP_ML_DEPLOY_WIZ_SIS_LISTENER"; //$NON-NLS-1$
    /**
     * FINISH ends the deploy wizard set.
     */
    public static final String HELP_ML_DEPLOY_WIZ_FINISH = "HELP_ML_DEPLOY_WIZ_FINISH"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // MobiLink Preferences
    // ------------------------------------------------------------------

    public static final String HELP_ML_PLUGINPREF_PROP_GENERAL = "HELP_ML_PLUGINPREF_PROP_GENERAL"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // SQL Anywhere and UltraLite synchronization properties
    // ------------------------------------------------------------------

    public static final String HELP_ML_TABLE_PROP_GENERAL = "HELP_ML_TABLE_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The ML table and column IDs each declare only a GENERAL page. Their HELP_ML_ prefix keeps
     * them apart from HELP_SA_TABLE_PROP_ and HELP_UL_TABLE_PROP_ IDs.
     */
    public static final String HELP_ML_COLUMN_PROP_GENERAL = "HELP_ML_COLUMN_PROP_GENERAL"; //$NON-NLS-1$
    
    
    // ------------------------------------------------------------------
    // MobiLink properties
    // ------------------------------------------------------------------

    public static final String HELP_ML_SYNCMODEL_PROP_GENERAL = "HELP_ML_SYNCMODEL_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * Most of the ML property IDs are single GENERAL pages, one per object kind. NOTIFIER, GATEWAY
     * and CARRIER add further pages below.
     */
    public static final String HELP_ML_DATABASE_PROP_GENERAL = "HELP_ML_DATABASE_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_CONNSCRIPT_PROP_GENERAL = "HELP_ML_CONNSCRIPT_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_SYNCTABLE_PROP_GENERAL = "HELP_ML_SYNCTABLE_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_TABLESCRIPT_PROP_GENERAL = "HELP_ML_TABLESCRIPT_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_REMOTEDB_PROP_GENERAL = "HELP_ML_REMOTEDB_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_USER_PROP_GENERAL = "HELP_ML_USER_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_SUBSCRIPTION_PROP_GENERAL = "HELP_ML_SUBSCRIPTION_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * VERSION_PROP_GENERAL has the same stem as HELP_ML_VERSION_TASK and differs only in its
     * ending.
     */
    public static final String HELP_ML_VERSION_PROP_GENERAL = "HELP_ML_VERSION_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_GLOBALNOTIFICATION_PROP_GENERAL = "HELP_ML_GLOBALNOTIFICATION_PROP_GENERAL"; //$NON-NLS-1$
    public static final String HELP_ML_NOTIFIER_PROP_GENERAL = "HELP_ML_NOTIFIER_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The notifier set has four IDs: GENERAL, CONNECTION, POLLING and EVENTS.
     */
    public static final String HELP_ML_NOTIFIER_PROP_CONNECTION = "HELP_ML_NOTIFIER_PROP_CONNECTION"; //$NON-NLS-1$
    public static final String HELP_ML_NOTIFIER_PROP_POLLING = "HELP_ML_NOTIFIER_PROP_POLLING"; //$NON-NLS-1$
    /**
     * EVENTS ends the notifier set.
     */
    public static final String HELP_ML_NOTIFIER_PROP_EVENTS = "HELP_ML_NOTIFIER_PROP_EVENTS"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_PROP_GENERAL = "HELP_ML_GATEWAY_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The gateway set has eight IDs: GENERAL, SERVER, PORTS and GATEWAYS, followed by four
     * DELIVERY_ variants.
     */
    public static final String HELP_ML_GATEWAY_PROP_SERVER = "HELP_ML_GATEWAY_PROP_SERVER"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_PROP_PORTS = "HELP_ML_GATEWAY_PROP_PORTS"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_PROP_GATEWAYS = "HELP_ML_GATEWAY_PROP_GATEWAYS"; //$NON-NLS-1$
    /**
     * The DELIVERY_ variants end in SMTP, UDP, SYNC and DEVICE_TRACKER. Each keeps
     * HELP_ML_GATEWAY_PROP_DELIVERY_ as its prefix.
     */
    public static final String HELP_ML_GATEWAY_PROP_DELIVERY_SMTP = "HELP_ML_GATEWAY_PROP_DELIVERY_SMTP"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_PROP_DELIVERY_UDP = "HELP_ML_GATEWAY_PROP_DELIVERY_UDP"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_PROP_DELIVERY_SYNC = "HELP_ML_GATEWAY_PROP_DELIVERY_SYNC"; //$NON-NLS-1$
    /**
     * DEVICE_TRACKER is the last gateway delivery ID.
     */
    public static final String HELP_ML_GATEWAY_PROP_DELIVERY_DEVICE_TRACKER = "HELP_ML_GATEWAY_PROP_DELIVERY_DEVICE_TRACKER"; //$NON-NLS-1$
    public static final String HELP_ML_CARRIER_PROP_GENERAL = "HELP_ML_CARRIER_PROP_GENERAL"; //$NON-NLS-1$
    /**
     * The carrier set pairs GENERAL with MISCELLANEOUS. This word is spelled out, unlike the MISC
     * used by the SA table and view sets.
     */
    public static final String HELP_ML_CARRIER_PROP_MISCELLANEOUS = "HELP_ML_CARRIER_PROP_MISCELLANEOUS"; //$NON-NLS-1$

    
    // ------------------------------------------------------------------
    // MobiLink views and dialogs
    // ------------------------------------------------------------------

    public static final String HELP_ML_CONNECTION_SCRIPTS = "HELP_ML_CONNECTION_SCRIPTS"; //$NON-NLS-1$
    /**
     * CONNECTION_SCRIPTS and TABLE_SCRIPTS have no _PROP, _DLG or _TASK ending. They differ from
     * HELP_ML_CONNSCRIPT_ and HELP_ML_TABLESCRIPT_ IDs in both stem and ending.
     */
    public static final String HELP_ML_TABLE_SCRIPTS = "HELP_ML_TABLE_SCRIPTS"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // MobiLink tasks
    // ------------------------------------------------------------------

    public static final String HELP_ML_MOBILINK_GUIDE_TASK = "HELP_ML_MOBILINK_GUIDE_TASK"; //$NON-NLS-1$

    /**
     * The ML task IDs end in _TASK, one per object kind from SYNCMODEL to CARRIER, after
     * HELP_ML_MOBILINK_GUIDE_TASK.
     */
    public static final String HELP_ML_SYNCMODEL_TASK = "HELP_ML_SYNCMODEL_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_OWNER_TASK = "HELP_ML_OWNER_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_TABLE_TASK = "HELP_ML_TABLE_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_COLUMN_TASK = "HELP_ML_COLUMN_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_CONNSCRIPT_TASK = "HELP_ML_CONNSCRIPT_TASK"; //$NON-NLS-1$
    /**
     * SYNCTABLE_TASK and TABLE_TASK are separate IDs. The stems differ, so neither literal is a
     * suffix of the other.
     */
    public static final String HELP_ML_SYNCTABLE_TASK = "HELP_ML_SYNCTABLE_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_TABLESCRIPT_TASK = "HELP_ML_TABLESCRIPT_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_REMOTEDB_TASK = "HELP_ML_REMOTEDB_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_USER_TASK = "HELP_ML_USER_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_SUBSCRIPTION_TASK = "HELP_ML_SUBSCRIPTION_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_VERSION_TASK = "HELP_ML_VERSION_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_NOTIFIER_TASK = "HELP_ML_NOTIFIER_TASK"; //$NON-NLS-1$
    public static final String HELP_ML_GATEWAY_TASK = "HELP_ML_GATEWAY_TASK"; //$NON-NLS-1$
    /**
     * CARRIER_TASK ends the ML task set.
     */
    public static final String HELP_ML_CARRIER_TASK = "HELP_ML_CARRIER_TASK"; //$NON-NLS-1$
    

    // ------------------------------------------------------------------
    // QAnywhere properties
    // ------------------------------------------------------------------
    public static final String HELP_QA_CLIENT_PS_GENERAL_PAGE = "HELP_QA_CLIENT_PS_GENERAL_PAGE"; //$NON-NLS-1$
    /**
     * The QA client IDs end in _PAGE and share HELP_QA_CLIENT_PS_: GENERAL, PROPERTIES,
     * TRANSMISSION_RULES and MEMBERS.
     */
    public static final String HELP_QA_CLIENT_PS_PROPERTIES_PAGE = "HELP_QA_CLIENT_PS_PROPERTIES_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_CLIENT_PS_TRANSMISSION_RULES_PAGE = "HELP_QA_CLIENT_PS_TRANSMISSION_RULES_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_CLIENT_PS_MEMBERS_PAGE = "HELP_QA_CLIENT_PS_MEMBERS_PAGE"; //$NON-NLS-1$
    /**
     * CLIENT_STORE_PS_PROPERTIES_PAGE uses a CLIENT_STORE stem. Its literal therefore differs from
     * HELP_QA_CLIENT_PS_PROPERTIES_PAGE even though both end in PROPERTIES_PAGE.
     */
    public static final String HELP_QA_CLIENT_STORE_PS_PROPERTIES_PAGE = "HELP_QA_CLIENT_STORE_PS_PROPERTIES_PAGE"; //$NON-NLS-1$

    /**
     * The connector set has five _PAGE IDs: GENERAL, JMS, WEBSERVICE, PROPERTIES and
     * TRANSMISSION_RULES.
     */
    public static final String HELP_QA_CONNECTOR_PS_GENERAL_PAGE = "HELP_QA_CONNECTOR_PS_GENERAL_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_CONNECTOR_PS_JMS_PAGE = "HELP_QA_CONNECTOR_PS_JMS_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_CONNECTOR_PS_WEBSERVICE_PAGE = "HELP_QA_CONNECTOR_PS_WEBSERVICE_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_CONNECTOR_PS_PROPERTIES_PAGE = "HELP_QA_CONNECTOR_PS_PROPERTIES_PAGE"; //$NON-NLS-1$
    /**
     * TRANSMISSION_RULES here is plural, while the server store set uses the singular
     * TRANSMISSION_RULE. The exact literal must be used.
     */
    public static final String HELP_QA_CONNECTOR_PS_TRANSMISSION_RULES_PAGE = "HELP_QA_CONNECTOR_PS_TRANSMISSION_RULES_PAGE"; //$NON-NLS-1$

    /**
     * The message set has three _PAGE IDs: CONTENT, GENERAL and HISTORY.
     */
    public static final String HELP_QA_MESSAGE_PS_CONTENT_PAGE = "HELP_QA_MESSAGE_PS_CONTENT_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_MESSAGE_PS_GENERAL_PAGE = "HELP_QA_MESSAGE_PS_GENERAL_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_MESSAGE_PS_HISTORY_PAGE = "HELP_QA_MESSAGE_PS_HISTORY_PAGE"; //$NON-NLS-1$

    /**
     * The server store set has five _PAGE IDs: GENERAL, PROPERTIES, SERVER_PROPERTIES,
     * TRANSMISSION_RULE and DELETION_RULE.
     */
    public static final String HELP_QA_SERVER_STORE_PS_GENERAL_PAGE = "HELP_QA_SERVER_STORE_PS_GENERAL_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_SERVER_STORE_PS_PROPERTIES_PAGE = "HELP_QA_SERVER_STORE_PS_PROPERTIES_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_SERVER_STORE_PS_SERVER_PROPERTIES_PAGE = "HELP_QA_SERVER_STORE_PS_SERVER_PROPERTIES_PAGE"; //$NON-NLS-1$
    /**
     * TRANSMISSION_RULE is singular here. This literal is not the same string as the plural form
     * in the client and connector sets.
     */
    public static final String HELP_QA_SERVER_STORE_PS_TRANSMISSION_RULE_PAGE = "HELP_QA_SERVER_STORE_PS_TRANSMISSION_RULE_PAGE"; //$NON-NLS-1$
    /**
     * DELETION_RULE is singular, while the rule dialog ID below uses DELETION_RULES.
     */
    public static final String HELP_QA_SERVER_STORE_PS_DELETION_RULE_PAGE = "HELP_QA_SERVER_STORE_PS_DELETION_RULE_PAGE"; //$NON-NLS-1$

    // ------------------------------------------------------------------
    // QAnywhere dialogs
    // ------------------------------------------------------------------
    public static final String HELP_QA_AGENT_CONFIG_DLG_GENERAL_PAGE = "HELP_QA_AGENT_CONFIG_DLG_GENERAL_PAGE"; //$NON-NLS-1$
    /**
     * The agent config dialog has four _PAGE IDs: GENERAL, MESSAGE_STORE, SERVER and LOGGING.
     */
    public static final String HELP_QA_AGENT_CONFIG_DLG_MESSAGE_STORE_PAGE = "HELP_QA_AGENT_CONFIG_DLG_MESSAGE_STORE_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_AGENT_CONFIG_DLG_SERVER_PAGE = "HELP_QA_AGENT_CONFIG_DLG_SERVER_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_AGENT_CONFIG_DLG_LOGGING_PAGE = "HELP_QA_AGENT_CONFIG_DLG_LOGGING_PAGE"; //$NON-NLS-1$

    /**
     * The QA dialog IDs mix endings. Some end in _PAGE, MEMBER_DLG ends in _DLG and RULE_EDITOR
     * spells DIALOG in full.
     */
    public static final String HELP_QA_MOBILINK_DLG_GENERAL_PAGE = "HELP_QA_MOBILINK_DLG_GENERAL_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_RULE_DLG_DELETION_RULES_PAGE = "HELP_QA_RULE_DLG_DELETION_RULES_PAGE"; //$NON-NLS-1$
    /**
     * The rule dialog IDs end in the plural DELETION_RULES_PAGE and TRANSMISSION_RULES_PAGE,
     * unlike the singular server store IDs.
     */
    public static final String HELP_QA_RULE_DLG_TRANSMISSION_RULES_PAGE = "HELP_QA_RULE_DLG_TRANSMISSION_RULES_PAGE"; //$NON-NLS-1$
    public static final String HELP_QA_MEMBER_DLG = "HELP_QA_MEMBER_DLG"; //$NON-NLS-1$
    /**
     * RULE_EDITOR_DIALOG spells DIALOG in full, as HELP_SA_OPT_GRAPHICAL_PLAN_DIALOG does.
     */
    public static final String HELP_QA_RULE_EDITOR_DIALOG = "HELP_QA_RULE_EDITOR_DIALOG"; //$NON-NLS-1$

    // ------------------------------------------------------------------
    // QAnywhere tasks
    // ------------------------------------------------------------------
    public static final String HELP_QA_QANYWHERE_GUIDE_TASK = "HELP_QA_QANYWHERE_GUIDE_TASK"; //$NON-NLS-1$
    /**
     * The QA task IDs use a TASK_HELP_FOR_ infix rather than a _TASK ending, except for
     * HELP_QA_QANYWHERE_GUIDE_TASK. The three variants end in AGENT_FILES, CLIENT_STORES and
     * SERVER_STORES.
     */
    public static final String HELP_QA_TASK_HELP_FOR_AGENT_FILES = "HELP_QA_TASK_HELP_FOR_AGENT_FILES"; //$NON-NLS-1$
    public static final String HELP_QA_TASK_HELP_FOR_CLIENT_STORES = "HELP_QA_TASK_HELP_FOR_CLIENT_STORES"; //$NON-NLS-1$
    /**
     * SERVER_STORES is the last ID declared in the interface.
     */
    public static final String HELP_QA_TASK_HELP_FOR_SERVER_STORES = "HELP_QA_TASK_HELP_FOR_SERVER_STORES"; //$NON-NLS-1$

}
