/*
 * Supplies the English user-interface text for the MobiLink plug-in's system-setup checks, schema
 * loading, event and property generation, deployment tasks, and the Create Synchronization Model
 * and Deploy wizards, as one table of key and text pairs. The Java resource-bundle machinery asks
 * the class for its table once, builds a lookup from it, and then answers each getString or
 * getObject call by key. Nothing here is computed. Every behaviour comes from the table's layout
 * and from the ListResourceBundle base class. For example, a lookup of
 * "DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL" yields "UltraLite", and an unknown key ends in a
 * MissingResourceException once the parent bundles have also been searched.
 */
package com.sybase.mobilink.plugin.lang;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, because key lookup, the
 * key set and parent fallback come from the base class. ResourceBundle.getBundle creates the class
 * by reflection, so it must stay public and keep its implicit no-argument constructor. Text for
 * another locale would go in a sibling class whose name adds a locale suffix to this one, and any
 * key missing there falls back to this table. Keys are read by exact string, so renaming one here
 * without renaming it wherever it is looked up makes that lookup fail at run time rather than at
 * compile time.
 */
public class MLResourceBundle2 extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements: a String key first, then its text.
   * ListResourceBundle walks the rows to build its lookup, so a row with one element, a non-String
   * key, or a null key or value throws while that lookup is built. If a key appears twice, only
   * one entry survives in the lookup, so keys must stay unique. Identical text under different
   * keys, such as the many "B&rowse" entries or the two "Timestam&p column name:" entries, is
   * still independent, and editing one leaves the others unchanged. Entries containing {0}, {1} or
   * {2} hold indexed placeholders. Some reuse or reorder indices: the owner-mismatch text uses {1}
   * twice, and the upgrade question places {0}, {2}, {1} in that order.
   */
  static final Object[][] contents =
    {
    { "COLMAP_TASK_ERRM_OUT_OF_MEM",
      "JVM memory nearly exhausted while determining proposed column mappings,"
    + " so only mappings between identically named columns will be generated." },
    { "MLSYSTEMCHECK_TASK_SENE_CHECKING",
      "Checking for MobiLink system setup. . ." },
    { "MLSYSTEMCHECK_TASK_SENE_DONE_CHECKING",
      "Finished checking for MobiLink system setup. . ." },
    { "MLSYSTEMCHECK_TASK_ERRM_CORRUPT",
      "Detected an unknown or corrupt version of the MobiLink system setup under owner '{0}'." },
    { "MLSYSTEMCHECK_TASK_SENT_INSTALLED",
      "MobiLink system setup version '{0}' is installed under owner '{1}'." },
    { "MLSYSTEMCHECK_TASK_WINT_CHECKING",
      "Checking for MobiLink System Setup" },
    { "MLSYSTEMINSTALL_QUES_ML_SUPPORT_INSTALL",
      "The connected database does not have version '{0}' of the MobiLink"
    + " system setup installed under the owner '{1}'."
    + " Do you want to install it now?" },
    { "MLSYSTEMINSTALL_QUES_ML_SUPPORT_UPGRADE",
      "The connected database has version '{0}' of the MobiLink system setup"
    + " installed under the owner '{2}'."
    + " Do you want to upgrade it to version '{1}'?" },
    { "MLSYSTEMINSTALL_TASK_SENE_INSTALLING",
      "Installing the MobiLink system setup. . ." },
    { "MLSYSTEMINSTALL_TASK_SENE_INSTALL_FOR_OWNER",
      "Installing system setup while connected as user '{0}'. . ." },
    { "MLSYSTEMINSTALL_TASK_SENE_UPGRADE_FOR_OWNER",
      "Upgrading system setup from version '{1}'"
    + " while connected as user '{0}'. . ." },
    { "MLSYSTEMINSTALL_TASK_SENT_OWNER_MISMATCH",
      "Detected version '{0}' of MobiLink system setup owned by '{1}'."
    + " MobiLink system setup cannot be upgraded because you are connected"
    + " as a different user ('{2}'). You must either run the upgrade script"
    + " manually, or connect as '{1}'." },
    { "MLSYSTEMINSTALL_TASK_WINT_INSTALLING",
      "Installing the MobiLink System Setup" },
    { "SCHEMALOAD_TASK_SUBT_LOADED_TABLE", "Loaded table {0} " },
    { "SCHEMALOAD_TASK_ERRM_LOAD_FAILED",
      "Could not load schema for the database '{0}'." },
    { "SCRIPTGEN_TASK_SENE_GENERATING", "Generating events. . ." },
    { "SCRIPTGEN_TASK_SENE_DONE_GENERATING", "Finished generating events." },
    { "SCRIPTGEN_TASK_WINT_GENERATING", "Generating Events" },
    { "PROPGEN_TASK_SENE_GENERATING", "Generating properties. . ." },
    { "PROPGEN_TASK_SENE_DONE_GENERATING", "Finished generating properties." },
    { "TBLMAP_TASK_ERRM_OUT_OF_MEM",
      "JVM memory nearly exhausted while determining proposed table mappings,"
    + " so only mappings between identically named tables will be generated." },
    { "DEPLOY_TASK_SENE_GENERATING", "Deploying. . . " },
    { "DEPLOY_TASK_SENE_PRE_DEPLOY",
      "Determining what needs to be deployed. . ." },
    { "DEPLOY_TASK_SUBT_DEPLOYING_TO", "Deploying to '{0}'." },
    { "DEPLOY_TASK_SUBT_DONE_DEPLOYING_TO", "Finished deploying to '{0}'." },
    { "DEPLOY_TASK_SUBT_ADDED_USER", "Added MobiLink user '{0}'." },
    { "DEPLOY_TASK_SUBT_UPDATED_USER", "Updated MobiLink user '{0}'." },
    { "DEPLOY_TASK_ERRM_SCRIPT_ERRORS",
      "At least one event script for the synchronization model has an error." },
    { "DEPLOY_TASK_SENC_SCRIPT_ERRORS", "Events with errors:" },
    { "DEPLOY_TASK_ERRM_DB_ERASE_FAILED", "Could not delete database" },
    { "DEPLOY_TASK_ERRM_DB_INIT_FAILED", "Could not create database" },
    { "DEPLOY_TASK_ERRM_ULCREATE_NOT_ON_WINDOWS",
      "Cannot create an UltraLite database because the ulcreate desktop utility"
    + " can only be run on Windows." },
    { "SYNCMODEL_WIZ_WINT_CREATE_MODEL",
      "Create Synchronization Model Wizard" },
    { "SYNCMODEL_WIZ_WINT_UPDATE_SCHEMA", "Update Schema Wizard" },
    { "SYNCMODEL_WIZ_WINT_ADD_MAPPINGS", "Add Table Mappings Wizard" },
    { "SYNCMODEL_WIZ_WIZT_NAME", "Welcome" },
    { "SYNCMODEL_WIZ_WIZD_NAME",
      "This wizard helps you create a new MobiLink synchronization model." },
    { "SYNCMODEL_WIZ_SENT_WELCOME",
      "A MobiLink synchronization model defines which tables and columns should"
    + " be synchronized, and various synchronization options." },
    { "SYNCMODEL_WIZ_SENT_INTRO",
      "In this wizard, first you will define a synchronization mapping between"
    + " the consolidated database schema and the remote database schema."
    + " Then you will choose the download and upload options for the"
    + " synchronizations." },
    { "SYNCMODEL_WIZ_SENT_INTRO2",
      "After this wizard completes you can verify the model and deploy it to"
    + " remote and consolidated databases."
    + " Your databases are not changed until you deploy the model." },
    { "SYNCMODEL_WIZ_QUEM_NAME",
      "&What do you want to name the new synchronization model?" },
    { "SYNCMODEL_WIZ_QUEM_MODEL_FOLDER",
      "W&hich folder do you want to use for the new synchronization model"
    + " file?" },
    { "SYNCMODEL_WIZ_BTTN_BROWSE_MODEL_FOLDER", "B&rowse" },
    { "SYNCMODEL_WIZ_LABC_MODEL_FILE_PATH",
      "The synchronization model will be saved to the following file:" },
    { "SYNCMODEL_WIZ_SENT_TO_CONTINUE_CLICK_NEXT", "To continue, click Next." },
    { "SYNCMODEL_WIZ_WIZT_UPDATE_SCHEMA", "Welcome" },
    { "SYNCMODEL_WIZ_WIZD_UPDATE_SCHEMA",
      "This wizard helps you to update the consolidated and remote database"
    + " schemas in your synchronization model." },
    { "SYNCMODEL_WIZ_QUES_UPDATE_SCHEMA",
      "Which schema do you want to update?" },
    { "SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_CONSOLIDATED",
      "The &consolidated database schema" },
    { "SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_REMOTE",
      "The &remote database schema" },
    { "SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_BOTH",
      "B&oth the consolidated and remote database schemas" },
    { "SYNCMODEL_WIZ_WIZT_PKEY", "Primary Key Requirements" },
    { "SYNCMODEL_WIZ_WIZD_PKEY",
      "Your applications and databases must meet primary key requirements for"
    + " MobiLink synchronization." },
    { "SYNCMODEL_WIZ_QUES_PKEY",
      "Do your databases and applications meet the following requirements?" },
    { "SYNCMODEL_WIZ_CHKB_PKEY_EXISTS",
      "&All my tables have primary keys" },
    { "SYNCMODEL_WIZ_SENT_PKEY_EXISTS",
      "MobiLink relies on primary keys to match up rows between synchronized"
    + " tables." },
    { "SYNCMODEL_WIZ_CHKB_PKEY_NO_UPDATE",
      "&My applications do not update primary keys" },
    { "SYNCMODEL_WIZ_SENT_PKEY_NO_UPDATE",
      "You must never update primary key values in tables synchronized with"
    + " MobiLink." },
    { "SYNCMODEL_WIZ_CHKB_PKEY_UNIQUE",
      "&I have ensured that new rows have unique primary keys" },
    { "SYNCMODEL_WIZ_SENT_PKEY_UNIQUE",
      "Inserted rows must have primary key values that are unique across all"
    + " the synchronized databases." },
    { "SYNCMODEL_WIZ_SENT_PKEY_UNIQUE2",
      "The recommended way to ensure uniqueness is to use global autoincrement"
    + " values for primary keys. Another popular way is to include in the"
    + " primary key a column with a unique database identifier, such as the"
    + " MobiLink remote ID. Other techniques include using universally unique"
    + " identifiers (UUIDs) or primary key pools." },
    { "SYNCMODEL_WIZ_CHKB_PKEY_DO_NOT_SHOW_AGAIN",
      "&Do not show this Primary Key Requirements page again" },
    { "SYNCMODEL_WIZ_WIZT_CONSOLIDATED", "Consolidated Database Schema" },
    { "SYNCMODEL_WIZ_WIZD_CONSOLIDATED",
      "You can choose a data source for obtaining your consolidated database"
    + " schema." },
    { "SYNCMODEL_WIZ_WIZD_CONSOLIDATED_UPDATE_SCHEMA",
      "You can choose a data source for updating your consolidated database"
    + " schema." },
    { "SYNCMODEL_WIZ_SENT_CONS",
      "MobiLink enables you to synchronize data between a central data source,"
    + " called the consolidated data source, and multiple remote databases."
    + " The consolidated data source may be a database or a compatible"
    + " application server, but for this wizard you must specify a database."
    + " Supported consolidated databases are: SQL Anywhere Server, Sybase"
    + " Adaptive Server Enterprise, Oracle, Microsoft SQL Server, and IBM DB2"
    + " UDB (Windows, Linux and Unix)." },
    { "SYNCMODEL_WIZ_SENT_CONS_UPDATE",
      "To update your synchronization model's consolidated database schema, you"
    + " must connect to a database with the updated schema. Supported"
    + " consolidated databases are: SQL Anywhere Server, Sybase Adaptive"
    + " Server Enterprise, Oracle, Microsoft SQL Server, and IBM DB2 UDB"
    + " (Windows, Linux and Unix)." },
    { "SYNCMODEL_WIZ_QUES_WHICH_CONS",
      "Which database do you want to use to obtain the schema for your"
    + " consolidated database?" },
    { "SYNCMODEL_WIZ_QUES_WHICH_CONS_UPDATE",
      "Which database do you want to use to update the consolidated database"
    + " schema for your synchronization model?" },
    { "SYNCMODEL_WIZ_BTTE_CHOOSE_CONS", "&Choose a consolidated database..." },
    { "SYNCMODEL_QUES_GENERIC_DBMS",
      "Unable to verify or install MobiLink system setup, and may not be able"
    + " to obtain schema, for database type '{0}'. You may get an error when"
    + " loading the schema. Do you want to continue using this database"
    + " anyway?" },
    { "SYNCMODEL_ERRM_EMPTY_SCHEMA",
      "Unable to load the schema, or schema has no tables. Choose another"
    + " database." },
    { "SYNCMODEL_WIZ_WIZT_REMOTE", "Remote Database Schema" },
    { "SYNCMODEL_WIZ_WIZD_REMOTE",
      "You can choose where to obtain your remote database schema." },
    { "SYNCMODEL_WIZ_WIZD_REMOTE_UPDATE_SCHEMA",
      "You can choose from where to update your remote database schema." },
    { "SYNCMODEL_WIZ_QUES_EXISTING",
      "Do you have an existing remote database?" },
    { "SYNCMODEL_WIZ_RADB_EXISTING_NO",
      "N&o, create a new remote database schema" },
    { "SYNCMODEL_WIZ_SENT_EXISTING_NO",
      "You will choose tables from the consolidated schema to create the new"
    + " remote database schema." },
    { "SYNCMODEL_WIZ_RADB_EXISTING_YES",
      "&Yes, use an existing remote database" },
    { "SYNCMODEL_WIZ_SENT_EXISTING_YES",
      "Connect to an existing SQL Anywhere Server or SQL Anywhere UltraLite"
    + " database to obtain the remote schema." },
    { "SYNCMODEL_WIZ_QUES_EXISTING_UPDATE_SCHEMA",
      "How do you want to update the remote schema in your synchronization"
    + " model?" },
    { "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_CONS",
      "F&rom the consolidated database schema" },
    { "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_CONS",
      "You will choose tables from the consolidated schema that will be used"
    + " to update the new remote database schema." },
    { "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_REMOTE",
      "From an &existing remote database" },
    { "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_REMOTE",
      "Connect to an existing SQL Anywhere Server or SQL Anywhere UltraLite"
    + " database to update the remote schema." },
    { "SYNCMODEL_WIZ_BTTE_CHOOSE_REMOTE", "&Choose a remote database..." },
    { "SYNCMODEL_WIZ_WIZT_NEW_REMOTE", "New Remote Database Schema" },
    { "SYNCMODEL_WIZ_WIZD_NEW_REMOTE",
      "You can choose the consolidated tables which you want to use to define"
    + " your remote databases." },
    { "SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO",
      "A remote database will be created with tables matching those you select"
    + " below from the consolidated database. Synchronization will be set up"
    + " between matching remote and consolidated tables." },
    { "SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO_UPDATE",
      "The remote schema will be updated to contain tables matching those you"
    + " select below from the consolidated schema."
    + " To set up new mappings involving these tables, use the Add Table"
    + " Mappings wizard." },
    { "SYNCMODEL_WIZ_QUEM_WHICH_CONS_TABLES",
      "&Which consolidated database tables do you want to have in your remote"
    + " database?" },
    { "SYNCMODEL_WIZ_BTTN_SELECT_ALL_CONS_TABLES", "&Select All" },
    { "SYNCMODEL_WIZ_BTTN_CLEAR_ALL_CONS_TABLES", "&Clear All" },
    { "SYNCMODEL_WIZ_LBCM_OWNER_CONS_TABLE", "&Owner:" },
    { "SYNCMODEL_WIZ_BTTN_SELECT_OWNER_CONS_TABLES", "S&elect Owner" },
    { "SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE", "Existing Remote Database" },
    { "SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE",
      "You can choose the remote tables to be synchronized." },
    { "SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE_ADD_MAPPINGS", "Tables To Be Mapped" },
    { "SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE_ADD_MAPPINGS",
      "You can choose the additional remote tables to be synchronized." },
    { "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES",
      "&Which remote database tables do you want to synchronize?" },
    { "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES_ADD_MAPPINGS",
      "&Which non-synchronized remote database tables do you now want to"
    + " synchronize?" },
    { "SYNCMODEL_WIZ_BTTN_SELECT_ALL_REMOTE_TABLES", "&Select All" },
    { "SYNCMODEL_WIZ_BTTN_CLEAR_ALL_REMOTE_TABLES", "&Clear All" },
    { "SYNCMODEL_WIZ_LBCM_OWNER_REMOTE_TABLE", "&Owner:" },
    { "SYNCMODEL_WIZ_BTTN_SELECT_OWNER_REMOTE_TABLES", "S&elect Owner" },
    { "SYNCMODEL_WIZ_WIZT_TABLE_MAPPINGS", "Table Synchronization Mapping" },
    { "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS",
      "You can specify the mapping between remote and consolidated tables." },
    { "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS_ADD_MAPPINGS",
      "You can specify the mappings between remote and consolidated tables"
    + " that you want to add to the synchronization model." },
    { "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_INTRO",
      "For each remote table you can choose the synchronization direction and"
    + " the corresponding consolidated database table." },
    { "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_2ND",
      "Later this wizard will attempt to map the columns for each remote table,"
    + " and you can make changes after completing this wizard." },
    { "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_3RD",
      "After you finish this wizard, you should verify (and complete if"
    + " necessary) the column mappings, and make any changes that you desire."
    + " Use the Status column of the table mapping editor under the Mappings"
    + " tab page to see whether or not a column mapping is complete." },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE", "Download Type" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE",
      "You can choose the type of download." },
    { "SYNCMODEL_WIZ_QUES_DOWNLOAD_TYPE",
      "Which type of download do you want to use by default?" },
    { "SYNCMODEL_WIZ_RADB_TIMESTAMP_DOWNLOAD", "&Timestamp-based download" },
    { "SYNCMODEL_WIZ_SENT_TIMESTAMP_DOWNLOAD",
      "Only download rows that have changed since the last download." },
    { "SYNCMODEL_WIZ_RADB_SNAPSHOT_DOWNLOAD", "&Snapshot download" },
    { "SYNCMODEL_WIZ_SENT_SNAPSHOT_DOWNLOAD",
      "Download all rows every synchronization,"
    + " even if they have been previously downloaded." },
    { "SYNCMODEL_WIZ_RADB_CUSTOM_DOWNLOAD", "C&ustom download logic" },
    { "SYNCMODEL_WIZ_SENT_CUSTOM_DOWNLOAD",
      "You will write your own download_cursor and download_delete_cursor"
    + " scripts instead of having them generated automatically."
    + " You can write them in the Events editor." },
    { "SYNCMODEL_WIZ_NOTE_DOWNLOAD_TYPE",
      "Note: If you want to use different options for some tables, you can"
    + " override the settings for those tables after you finish this wizard." },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE_TIMESTAMP",
      "Timestamp Download Options" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE_TIMESTAMP",
      "You can choose the implementation options for timestamp-based downloads." },
    { "SYNCMODEL_WIZ_SENT_TIMESTAMP_OPTIONS",
      "The download-by-timestamp option requires a timestamp column for"
    + " each consolidated table to track when rows are modified." },
    { "SYNCMODEL_WIZ_SENT_USE_TIMESTAMP_COLUMNS",
      "The column will be added to each synchronized consolidated table if it"
    + " does not already exist, and it will be excluded from synchronization."
    + " Use this option to avoid joining with a shadow table when selecting"
    + " the data to download." },
    { "SYNCMODEL_WIZ_SENT_USE_SHADOW_TABLES",
      "A shadow table will be created for each synchronized consolidated"
    + " database table."
    + " Use a shadow table if you do not want to modify the consolidated"
    + " schema." },
    { "SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME", "Timestam&p column name:" },
    { "SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS",
      "Use time&stamp columns in synchronized tables" },
    { "SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES",
      "Use sha&dow tables to hold timestamp columns" },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_DELETES", "Download Deletes" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_DELETES",
      "You can choose whether or not to download deletes from the"
    + " consolidated database." },
    { "SYNCMODEL_WIZ_QUES_DOWNLOAD_DELETES",
      "Do you want data deleted on the consolidated database to be deleted"
    + " on the remote databases?" },
    { "SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_YES", "&Yes" },
    { "SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_NO", "N&o" },
    { "SYNCMODEL_WIZ_SENT_DELETES_SNAPSHOT",
      "Since you are using snapshot download, all rows in the remote will be"
    + " deleted before the snapshot is downloaded. You do not need to record"
    + " row deletions." },
    { "SYNCMODEL_WIZ_SENT_DELETES_TRACK",
      "Since you are not using snapshot download,"
    + " you need to record which rows have been deleted." },
    { "SYNCMODEL_WIZ_QUES_DELETES_TRACK",
      "How do you want to record row deletions?" },
    { "SYNCMODEL_WIZ_SENT_DELETES_SHADOW_TABLES",
      "A shadow table will be created to hold the primary key and time of"
    + " deletion for each deleted row." },
    { "SYNCMODEL_WIZ_SENT_DELETES_LOGICAL",
      "Instead of deleting rows in the consolidated database, your applications"
    + " will use a one-character column to indicate if the row has been"
    + " deleted. This column will be added if not already present." },
    { "SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES",
      "Use &shadow tables to record deletions" },
    { "SYNCMODEL_WIZ_LBCM_DELETES_SHADOW_TABLES_COLUMN_NAME",
      "Timestam&p column name:" },
    { "SYNCMODEL_WIZ_RADB_DELETES_LOGICAL", "Use &logical deletes" },
    { "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME", "Col&umn name:" },
    { "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE",
      "&Value if row deleted:" },
    { "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE",
      "V&alue if row not deleted:" },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET", "Download Subset" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET",
      "You can choose to subset downloaded data among the remote databases." },
    { "SYNCMODEL_WIZ_QUES_DOWNLOAD_SUBSET",
      "Do you want all remote databases to download the same data?" },
    { "SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_YES",
      "&Yes, download the same data to each remote" },
    { "SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_NO",
      "N&o, download different subsets to different remote databases" },
    { "SYNCMODEL_WIZ_QUES_SUBSET_TYPE",
      "How do you want to determine the subsets?" },
    { "SYNCMODEL_WIZ_RADB_SUBSET_BY_USER", "By synchronization &user" },
    { "SYNCMODEL_WIZ_SENT_SUBSET_BY_USER",
      "Each synchronization user will only download rows where the"
    + " synchronization user name matches a column from the same table or a"
    + " directly joined table." },
    { "SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE", "By &remote ID" },
    { "SYNCMODEL_WIZ_SENT_SUBSET_BY_REMOTE",
      "Each remote database will only download rows where the remote ID matches"
    + " a column from the same table or a directly joined table." },
    { "SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL",
      "By using a &SQL expression in the download cursor's WHERE clause" },
    { "SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM_SQL",
      "Each synchronization will only download rows where your SQL expression"
    + " is true. You can enter the expression on the next page."
    + " Choose this option if you need multiple joins or to join on multiple"
    + " columns." },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_USER",
      "Download Subset by Synchronization User" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_USER",
      "You can specify implementation details for subsetting by"
    + " synchronization user." },
    { "SYNCMODEL_WIZ_QUES_SUBSET_USER",
      "For creating download subsets by synchronization user,"
    + " which column should be used to match the synchronization user?" },
    { "SYNCMODEL_WIZ_SENT_SUBSET_USER_SAME_TABLE",
      "Each row will be downloaded by only one synchronization user for"
    + " downloaded tables that include the column."
    + " For tables that are also uploaded, you must either synchronize the"
    + " column or define a default value for it." },
    { "SYNCMODEL_WIZ_NOTE_SUBSET_USER_SAME_TABLE",
      "Note: Any synchronized tables missing the column will download the"
    + " same rows to each remote." },
    { "SYNCMODEL_WIZ_SENC_SUBSET_USER_JOIN_CONDITION",
      "Choose the columns for joining each downloaded table T with the"
    + " relationship table in the following join condition:" },
    { "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE", "{0}.{1}." },
    { "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS", "  = " },
    { "SYNCMODEL_WIZ_LBLM_SUBSET_USER_JOIN_CONDITION_T_DOT", "&T." },
    { "SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_DOT", "." },
    { "SYNCMODEL_WIZ_NOTE_SUBSET_USER_JOIN_CONDITION",
      "Note: Any synchronized tables missing the join column will download"
    + " the same rows to each remote." },
    { "SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE",
      "Use a c&olumn in each downloaded table" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN", "Co&lumn name:" },
    { "SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE",
      "Use a column in a &joined relationship table" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN", "T&able to join:" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH", "Col&umn to match:" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_USER_JOIN_CONDITION", "Join con&dition:" },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_REMOTE",
      "Download Subset by Remote ID" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE",
      "You can specify implementation details for subsetting by remote ID." },
    { "SYNCMODEL_WIZ_QUES_SUBSET_REMOTE",
      "For creating download subsets by remote ID, which column should be"
    + " used to match the remote ID?" },
    { "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE",
      "Use a c&olumn in each downloaded table" },
    { "SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE",
      "Each row will be downloaded by only one remote ID for downloaded tables"
    + " that include the column."
    + " For tables that are also uploaded, you must either synchronize the"
    + " column or define a default value for it." },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN", "Co&lumn name:" },
    { "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE",
      "Note: Any synchronized tables missing the column will download the same"
    + " rows to each remote." },
    { "SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE",
      "Use a column in a &joined relationship table" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN", "T&able to join:" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH", "Col&umn to match:" },
    { "SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION",
      "Choose the columns for joining each downloaded table T with the"
    + " relationship table in the following join condition:" },
    { "SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT", "&T." },
    { "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS", "=" },
    { "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE",
      "<joined table>" },
    { "SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT", "." },
    { "SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION",
      "Note: Any synchronized tables missing the join column will download"
    + " the same rows to each remote." },
    { "SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM",
      "Download Subset by SQL Expression" },
    { "SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM",
      "You can specify a SQL expression for downloading different rows to"
    + " different remote databases." },
    { "SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM",
      "For creating download subsets by SQL expression,"
    + " you need to specify the expression and list any other tables that need"
    + " to be joined. If other tables must be joined for the expression,"
    + " type them (with comma separators) and have your expression include the"
    + " join condition." },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES",
      "Tables to &add to the download cursor's FROM clause:" },
    { "SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION",
      "&SQL expression to use in the download cursor's WHERE clause:" },
    { "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION",
      "Upload Conflict Detection" },
    { "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION",
      "You can choose the level of conflict detection on upload." },
    { "SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT",
      "When an updated row is uploaded, MobiLink can optionally fetch the"
    + " current value of the row in the consolidated database to check for"
    + " conflicts. Conflicts can occur if a row can be updated in two or more"
    + " of the databases (including the consolidated database)." },
    { "SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT",
      "Which type of conflict detection do you want?" },
    { "SYNCMODEL_WIZ_RADB_CONFLICT_NONE", "N&o conflict detection" },
    { "SYNCMODEL_WIZ_SENT_CONFLICT_NONE",
      "Always apply uploaded updates without checking for conflicts"
    + " (best performance)." },
    { "SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED", "&Row-based conflict detection" },
    { "SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED",
      "A conflict is detected if the row has been updated on both the remote"
    + " and the consolidated databases since the last synchronization." },
    { "SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED",
      "&Column-based conflict detection" },
    { "SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED",
      "A conflict is detected only if the same column has been updated for the"
    + " row in both the remote and consolidated databases."
    + " Otherwise only the uploaded column updates will be applied." },
    { "SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED",
      "Note: If a table has BLOB columns then row-based conflict detection"
    + " will be used." },
    { "SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION",
      "Upload Conflict Resolution" },
    { "SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION",
      "You can choose how detected conflicts should be resolved." },
    { "SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE",
      "How do you want to resolve conflicts?" },
    { "SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS",
      "&Consolidated database wins" },
    { "SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS",
      "Reject uploaded updates that conflict (also called first in wins)." },
    { "SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS", "&Remote database wins" },
    { "SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS",
      "Always apply uploaded updates (also called last in wins)."
    + " Only use this option with column-based detection;"
    + " otherwise disable conflict detection for the same result with better"
    + " performance." },
    { "SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP",
      "Ne&wer wins, using a timestamp column that you maintain" },
    { "SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP",
      "This timestamp column should exist in both the remote tables and"
    + " consolidated tables, be included in the synchronization, and it"
    + " should record the last time that your application changed the row."
    + " You will need to ensure that remote and consolidated system clocks"
    + " are synchronized, and that you use the same timezone (preferably UTC)"
    + " for the timestamp values." },
    { "SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP",
      "Note: Tables without the column will have conflict detection disabled." },
    { "SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM", "Cu&stom conflict resolution" },
    { "SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM",
      "You will write your own resolve_conflict scripts. You can write them"
    + " in the Events editor after you finish this wizard." },
    { "SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN",
      "Timestam&p column:" },
    { "SYNCMODEL_WIZ_WIZT_COMMENT",
      "Publication, Script Version and Description" },
    { "SYNCMODEL_WIZ_WIZD_COMMENT",
      "You can specify names for the publication and script version,"
    + " as well as an optional description." },
    { "SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION",
      "The remote tables that you have chosen to synchronize will be grouped"
    + " into a publication, and the synchronization logic scripts will be"
    + " grouped into a script version." },
    { "SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME",
      "What do you want to name the &publication?" },
    { "SYNCMODEL_WIZ_QUEM_VERSION_NAME",
      "What do you want to name the script &version?" },
    { "SYNCMODEL_WIZ_SNTM_COMMENT",
      "&You can include a description for this synchronization model." },
    { "SYNCMODEL_WIZ_WIZT_COMPLETION",
      "Completing the Create Synchronization Model Wizard" },
    { "SYNCMODEL_WIZ_WIZD_COMPLETION", "You have completed this wizard." },
    { "SYNCMODEL_WIZ_SNCM_COMPLETION_NAME",
      "You have now defined a MobiLink synchronization model named '{0}'"
    + " that will be saved in the following file:" },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_OK",
      "You may deploy the synchronization model as it is, or make further"
    + " changes using the Mappings, Events, Authentication or Notification"
    + " tab pages." },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM",
      "The model is not complete, either because column mappings are"
    + " incomplete, or some primary key columns are not synchronized."
    + " Before you can deploy this model, use the the table mapping editor"
    + " (under the Mapping tab) to fix problems indicated by the Status"
    + " column." },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH",
      "To generate synchronization event scripts and save the model,"
    + " click Finish." },
    { "SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE",
      "Completing the Schema Update Wizard" },
    { "SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE",
      "You have completed this wizard." },
    { "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE",
      "Detected schema changes:" },
    { "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS",
      "Consolidated schema changes:" },
    { "SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE",
      "Remote schema changes:" },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED",
      "No schema changes were detected." },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM",
      "No schema changes were detected."
    + " Click Cancel to close this wizard without changing your"
    + " synchronization model." },
    { "SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE",
      "To apply the above schema changes to your synchronization model,"
    + " click Finish." },
    { "SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA",
      "Loading Consolidated Database Schema" },
    { "SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA",
      "Loading Remote Database Schema" },
    { "DEPLOY_WIZ_WINT", "Deploy Synchronization Model Wizard" },
    { "DEPLOY_WIZ_WIZT_WELCOME", "Welcome" },
    { "DEPLOY_WIZ_WIZD_WELCOME",
      "This wizard helps you to deploy a synchronization model." },
    { "DEPLOY_WIZ_SENT_INTRO",
      "In this wizard, you will choose the deployment options for your"
    + " synchronization model."
    + " You can deploy a synchronization model to the consolidated and"
    + " remote databases, either directly or by creating files that you"
    + " later apply to the databases." },
    { "DEPLOY_WIZ_QUES_WELCOME", "What do you want to do?" },
    { "DEPLOY_WIZ_RADB_REUSE_LAST",
      "&Deploy immediately using last deployment settings" },
    { "DEPLOY_WIZ_RADB_DEFAULT_TO_LAST",
      "R&un this wizard initialized with last deployment settings" },
    { "DEPLOY_WIZ_RADC_DETAILS",
      "&Specify the deployment details for one or more of the following:" },
    { "DEPLOY_WIZ_CHKB_CONSOLIDATED", "&Consolidated database" },
    { "DEPLOY_WIZ_CHKB_REMOTE", "&Remote database and synchronization client" },
    { "DEPLOY_WIZ_CHKB_ML_SERVER", "&MobiLink server" },
    { "DEPLOY_WIZ_WIZT_CONSOLIDATED",
      "Consolidated Database Deployment Destination" },
    { "DEPLOY_WIZ_WIZD_CONSOLIDATED",
      "You can choose whether to deploy the consolidated database"
    + " synchronization setup to a file that you run later"
    + " or directly to a database." },
    { "DEPLOY_WIZ_QUES_CONSOLIDATED",
      "How do you want to deploy to the consolidated database?" },
    { "DEPLOY_WIZ_CHKC_CONS_FILE",
      "&Save changes to the following SQL file"
    + " (and create a command file in the same folder):" },
    { "DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE", "B&rowse" },
    { "DEPLOY_WIZ_CHKB_CONS_CONNECT",
      "Connect to the consolidated &database to directly apply the changes" },
    { "DEPLOY_WIZ_QUES_WHICH_CONS",
      "Which database do you want to use as your consolidated database?" },
    { "DEPLOY_WIZ_BTTE_CHOOSE_CONS", "&Choose a consolidated database..." },
    { "DEPLOY_WIZ_WIZT_REMOTE_TYPE", "Remote Database Deployment" },
    { "DEPLOY_WIZ_WIZD_REMOTE_TYPE",
      "You can choose the type of remote database the model will be deployed to." },
    { "DEPLOY_WIZ_QUES_REMOTE_TYPE",
      "Which type of remote database do you want to use?" },
    { "DEPLOY_WIZ_RADB_REMOTE_NEW_SA", "New &SQL Anywhere database" },
    { "DEPLOY_WIZ_SENT_REMOTE_NEW_SA",
      "This will create a new, full-featured database for Windows (including"
    + " Windows CE) or UNIX platforms, using the remote schema from the"
    + " synchronization model and default database creation options." },
    { "DEPLOY_WIZ_RADB_REMOTE_NEW_UL", "New &UltraLite database" },
    { "DEPLOY_WIZ_SENT_REMOTE_NEW_UL",
      "This will create a new, compact database for Windows CE, Windows XP,"
    + " Palm OS or Symbian OS, using the remote schema from the"
    + " synchronization model and default database creation options." },
    { "DEPLOY_WIZ_RADB_REMOTE_EXISTING",
      "&Existing SQL Anywhere or UltraLite database" },
    { "DEPLOY_WIZ_SENT_REMOTE_EXISTING",
      "Choose this option if you already have a SQL Anywhere or UltraLite"
    + " remote database. If the database has no tables, then deployment will"
    + " add the remote schema from the synchronization model." },
    { "DEPLOY_WIZ_NOTE_REMOTE_TYPE",
      "Note: If you need non-default options for a new database, then create"
    + " it before using this wizard"
    + " (for example, by using the SQL Anywhere or UltraLite plug-ins)." },
    { "DEPLOY_WIZ_WIZT_NEW_SA_REMOTE", "New SQL Anywhere Remote Database" },
    { "DEPLOY_WIZ_WIZD_NEW_SA_REMOTE",
      "You can choose whether to make files for creating the database later,"
    + " or to create the database directly." },
    { "DEPLOY_WIZ_QUES_NEW_SA_REMOTE",
      "How do you want to create a new SQL Anywhere remote database?" },
    { "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE",
      "&Make a command file and a SQL file with commands to create the"
    + " database" },
    { "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE",
      "This will create files that you can run later to create a"
    + " remote database. You must specify where you want to save the SQL"
    + " file. The command file will be created in the same folder." },
    { "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME", "&SQL file:" },
    { "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE", "B&rowse" },
    { "DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB",
      "&Create a remote SQL Anywhere database" },
    { "DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB",
      "This will create a remote SQL Anywhere database with default database"
    + " creation options. You must specify where you want to save the main"
    + " database file. A transaction log file will also be created in the"
    + " same folder." },
    { "DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME", "SQL Anywhere &database file:" },
    { "DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE", "Br&owse" },
    { "DEPLOY_WIZ_WIZT_NEW_UL_REMOTE", "New UltraLite Remote Database" },
    { "DEPLOY_WIZ_WIZD_NEW_UL_REMOTE",
      "You can choose whether to make files for creating the database later,"
    + " or to create the database directly." },
    { "DEPLOY_WIZ_QUES_NEW_UL_REMOTE",
      "How do you want to create a new UltraLite remote database?" },
    { "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE",
      "&Make a command file and a SQL file with commands to create the"
    + " database" },
    { "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE",
      "This will create files that you can run later to create a"
    + " remote database. You must specify where you want to save the SQL"
    + " file. The command file will be created in the same folder." },
    { "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME", "&SQL file:" },
    { "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE", "B&rowse" },
    { "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB",
      "&Create a remote UltraLite database" },
    { "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB",
      "This will create a remote UltraLite database with default database"
    + " creation options. You must specify where you want to save the"
    + " UltraLite database file on your desktop computer." },
    { "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME", "UltraLite &database file:" },
    { "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE", "Br&owse" },
    { "DEPLOY_WIZ_WIZT_REMOTE", "Existing Remote Database" },
    { "DEPLOY_WIZ_WIZD_REMOTE",
      "You can choose whether to deploy the remote database"
    + " synchronization setup to a file that you run later"
    + " or directly to a database." },
    { "DEPLOY_WIZ_QUES_REMOTE",
      "How do you want to deploy to the remote database?" },
    { "DEPLOY_WIZ_CHKC_REMOTE_FILE",
      "&Save changes to the following SQL file"
    + " (and create a command file in the same folder):" },
    { "DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE", "B&rowse" },
    { "DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA",
      "&Include SQL commands to create the remote schema" },
    { "DEPLOY_WIZ_LBCM_REMOTE_TYPE", "R&emote database type:" },
    { "DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA", "SQL Anywhere" },
    { "DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL", "UltraLite" },
    { "DEPLOY_WIZ_CHKB_REMOTE_CONNECT",
      "Connect to the remote &database to directly apply the changes." },
    { "DEPLOY_WIZ_QUES_WHICH_REMOTE",
      "Which database do you want to deploy the remote synchronization setup to?" },
    { "DEPLOY_WIZ_BTTE_CHOOSE_REMOTE", "&Choose a remote database..." },
    { "DEPLOY_WIZ_WIZT_USER", "MobiLink User" },
    { "DEPLOY_WIZ_WIZD_USER",
      "You can choose the MobiLink user name and password." },
    { "DEPLOY_WIZ_QUEM_USER",
      "What &user name do you want to use for connecting to the MobiLink server?" },
    { "DEPLOY_WIZ_QUEM_USER_PASSWORD", "What &password do you want to use?" },
    { "DEPLOY_WIZ_NOTE_USER",
      "Note: The password is not masked above because it will be stored as"
    + " plain text in generated command files (and the remote database if"
    + " you are using a SQL Anywhere remote database). It can be empty if"
    + " you do not want to use password protection with default MobiLink"
    + " authentication." },
    { "DEPLOY_WIZ_CHKB_USER_ADD",
      "&Register this user in the consolidated database for MobiLink"
    + " authentication" },
    { "DEPLOY_WIZ_WIZT_COMMON_STREAM_PARMS",
      "Synchronization Stream Parameters" },
    { "DEPLOY_WIZ_WIZD_COMMON_STREAM_PARMS",
      "You can choose the type of communication stream to use"
    + " between the MobiLink client and server." },
    { "DEPLOY_WIZ_QUES_COMMON_STREAM_PARMS",
      "Which type of communication stream and port number do you want to use?" },
    { "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TCPIP", "&TCP/IP" },
    { "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TCPIP",
      "Use TCP/IP for the best performance." },
    { "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TLS", "T&LS" },
    { "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TLS",
      "Use TLS to add transport layer security to TCP/IP." },
    { "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTP", "&HTTP" },
    { "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTP",
      "Use HTTP if your firewall only allows HTTP or if you will later set"
    + " up to synchronize through a web server." },
    { "DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTPS", "HTTP&S" },
    { "DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTPS",
      "Use HTTPS to add transport layer security to HTTP." },
    { "DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT", "&Port:" },
    { "DEPLOY_WIZ_NOTE_COMMON_STREAM_PARMS",
      "Note: If you want the client to use ActiveSync or HotSync, then after"
    + " this wizard you may need to configure the client,"
    + " ActiveSync provider, or HotSync conduit." },
    { "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_TYPE",
      "Secure Stream Encryption Type" },
    { "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_TYPE",
      "You can choose the type of encryption to use"
    + " for the secure synchronization stream." },
    { "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_TYPE",
      "Which type of encryption do you want to use?" },
    { "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_RSA", "&RSA" },
    { "DEPLOY_WIZ_CHKB_SECURE_STREAM_PARMS_RSA_FIPS",
      "Use a FI&PS 140-2 certified implementation of RSA" },
    { "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_RSA_FIPS",
      "Note: For FIPS-certified RSA encryption you must have the FIPS"
    + " Security Add-on installed on the MobiLink server computer and on all"
    + " remote MobiLink client computers." },
    { "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_ECC",
      "&Elliptic Curve Cryptography (ECC)" },
    { "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_ECC",
      "Note: For ECC encryption you must have the ECC Security Add-on"
    + " installed on the MobiLink server computer"
    + " and on all remote MobiLink client computers." },
    { "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_SERVER",
      "Secure Stream Server Certificate" },
    { "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_SERVER",
      "You can choose the identity certificate file to use"
    + " for the encrypted synchronization stream." },
    { "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_SERVER_CERT",
      "Which identity certificate file do you want to use for the MobiLink"
    + " server?" },
    { "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_SERVER_CERT",
      "&Identity certificate file:" },
    { "DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_SERVER_CERT",
      "Note: You will need to provide the identity certificate password when"
    + " you run the file that will be generated for starting the MobiLink"
    + " server." },
    { "DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_CLI",
      "Secure Stream Client Parameters" },
    { "DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_CLI",
      "You can choose the client security options to use"
    + " for the encrypted synchronization stream." },
    { "DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_CLI_ROOT",
      "Which list of trusted root certificates do you want the client to use?" },
    { "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_STORE",
      "The &client computer's certificate store" },
    { "DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_FILE",
      "The &trusted root certificates file specified below" },
    { "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_ROOT_FILE",
      "Tru&sted root certificate file:" },
    { "DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_CLI_ROOT_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_SENT_SECURE_STREAM_PARMS_CLI_CERT",
      "Specify any other certificate acceptance criteria that you require for"
    + " the client." },
    { "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_COMPANY",
      "Certificate c&ompany:" },
    { "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_UNIT",
      "Certificate &unit:" },
    { "DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_NAME", "Certificate na&me:" },
    { "DEPLOY_WIZ_WIZT_REMOTE_STREAM_PARMS", "Client Stream Parameters" },
    { "DEPLOY_WIZ_WIZD_REMOTE_STREAM_PARMS",
      "You can choose communication stream parameters"
    + " that apply only to the remote MobiLink client." },
    { "DEPLOY_WIZ_QUES_REMOTE_STREAM_PARMS_HOST",
      "What is the host name or IP address of the MobiLink server computer?" },
    { "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_HOST", "&Host:" },
    { "DEPLOY_WIZ_SENT_REMOTE_STREAM_PARMS_ADDITIONAL",
      "If you want to specify additional optional stream parameters"
    + " for the MobiLink client,"
    + " type them below as a semicolon-separated list." },
    { "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_ADDITIONAL",
      "&Additional client stream options:" },
    { "DEPLOY_WIZ_WIZT_SERVER_STREAM_PARMS",
      "MobiLink Server Stream Parameters" },
    { "DEPLOY_WIZ_WIZD_SERVER_STREAM_PARMS",
      "You can specify optional communication stream parameters that apply"
    + " only to the MobiLink server." },
    { "DEPLOY_WIZ_SENT_SERVER_STREAM_PARMS_ADDITIONAL",
      "If you want to specify additional optional stream parameters"
    + " for the MobiLink server,"
    + " type them below as a semicolon-separated list." },
    { "DEPLOY_WIZ_LBCM_SERVER_STREAM_PARMS_ADDITIONAL",
      "&Additional server stream options:" },
    { "DEPLOY_WIZ_WIZT_SERVER_VERBOSITY", "Verbosity For MobiLink Server" },
    { "DEPLOY_WIZ_WIZD_SERVER_VERBOSITY",
      "You can choose the level of information reported by the MobiLink server." },
    { "DEPLOY_WIZ_QUES_SERVER_VERBOSITY",
      "How much information do you want in the server window and message log?" },
    { "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_NONE",
      "No &information per synchronization except warnings and errors" },
    { "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MINIMUM",
      "&Minimum per-synchronization information (-v)" },
    { "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_DEBUG", "&Typical debug verbosity (-vcnrs)" },
    { "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MAXIMUM", "Ma&ximal verbosity (-v+)" },
    { "DEPLOY_WIZ_NOTE_SERVER_VERBOSITY",
      "Note: A high level of verbosity can adversely affect performance and"
    + " should only be used during development." },
    { "DEPLOY_WIZ_CHKC_SERVER_VERBOSITY_FILE",
      "&Save message log to the following file (using -ot switch):" },
    { "DEPLOY_WIZ_BTTN_SERVER_VERBOSITY_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_WIZT_SERVER_OPTIONS", "Options For MobiLink Server" },
    { "DEPLOY_WIZ_WIZD_SERVER_OPTIONS",
      "You can choose options for the MobiLink server that will be saved"
    + " in a command file." },
    { "DEPLOY_WIZ_SENT_SERVER_OPTIONS_NAME",
      "You may give the MobiLink server a name to distinguish it from"
    + " other MobiLink servers."
    + " Leave the field empty if you don't want to name the server." },
    { "DEPLOY_WIZ_QUEM_SERVER_OPTIONS_NAME",
      "What na&me do you want to give the MobiLink server?" },
    { "DEPLOY_WIZ_SENT_SERVER_OPTIONS_ADDITIONAL",
      "If you want to specify additional command-line parameters for the"
    + " MobiLink server, type them below." },
    { "DEPLOY_WIZ_LBCM_SERVER_OPTIONS_ADDITIONAL",
      "&Additional MobiLink server command-line options:" },
    { "DEPLOY_WIZ_QUEM_SERVER_OPTIONS_BATCH_FILE",
      "&Where do you want to save the command file that will be generated"
    + " for starting the MobiLink server?" },
    { "DEPLOY_WIZ_BTTN_SERVER_OPTIONS_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_WIZT_REMOTE_SA_VERBOSITY",
      "Verbosity For SQL Anywhere Remote Synchronization Client" },
    { "DEPLOY_WIZ_WIZD_REMOTE_SA_VERBOSITY",
      "You can choose the level of information reported by the remote SQL"
    + " Anywhere synchronization client." },
    { "DEPLOY_WIZ_QUES_REMOTE_SA_VERBOSITY",
      "How much information do you want in the synchronization client"
    + " (dbmlsync) window and message log?" },
    { "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MINIMUM",
      "&Minimum synchronization progress information" },
    { "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MEDIUM",
      "M&edium verbosity (-v)" },
    { "DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_DEBUG",
      "&Debug verbosity (-v+)" },
    { "DEPLOY_WIZ_NOTE_REMOTE_SA_VERBOSITY",
      "Note: A high level of verbosity can adversely affect performance and"
    + " should only be used during development." },
    { "DEPLOY_WIZ_CHKC_REMOTE_SA_VERBOSITY_FILE",
      "&Save message log to the following file (using -ot switch):" },
    { "DEPLOY_WIZ_BTTN_REMOTE_SA_VERBOSITY_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_WIZT_REMOTE_SA_OPTIONS",
      "Advanced Options For SQL Anywhere Remote Synchronization Client" },
    { "DEPLOY_WIZ_WIZD_REMOTE_SA_OPTIONS",
      "You can choose additional synchronization options for the remote SQL"
    + " Anywhere synchronization client." },
    { "DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED",
      "If you want to specify additional extended options for the"
    + " subscription between MobiLink user '{0}' and publication '{1}',"
    + " you can do so below." },
    { "DEPLOY_WIZ_LBCM_REMOTE_SA_OPTIONS_EXTENDED",
      "&Use the following table if you wish to enter additional extended"
    + " options:" },
    { "DEPLOY_WIZ_SNTM_REMOTE_SA_OPTIONS_CMD_LINE",
      "&If you want to specify additional command-line options for the"
    + " synchronization client (dbmlsync), type them below." },
    { "DEPLOY_WIZ_QUEM_REMOTE_SA_OPTIONS_BATCH_FILE",
      "&Where do you want to save the command file that will be generated"
    + " for starting dbmlsync?" },
    { "DEPLOY_WIZ_BTTN_REMOTE_SA_OPTIONS_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_WIZT_REMOTE_UL_OPTIONS",
      "Advanced Options For UltraLite Remote Synchronization Client" },
    { "DEPLOY_WIZ_WIZD_REMOTE_UL_OPTIONS",
      "You can choose additional synchronization options for the UltraLite"
    + " synchronization testing utility." },
    { "DEPLOY_WIZ_SENT_REMOTE_UL_OPTIONS_CMD_LINE",
      "In case you have not yet created your UltraLite application,"
    + " you can use the ulsync utility to test synchronization with your"
    + " UltraLite database (on Windows operating systems only)."
    + " This wizard will create a command file that you can use to run ulsync." },
    { "DEPLOY_WIZ_LBLM_REMOTE_UL_OPTIONS_CMD_LINE",
      "&If you want to specify additional command line options for ulsync,"
    + " type them below." },
    { "DEPLOY_WIZ_QUEM_REMOTE_UL_OPTIONS_BATCH_FILE",
      "&Where do you want to save the command file that will be generated"
    + " for starting ulsync?" },
    { "DEPLOY_WIZ_BTTN_REMOTE_UL_OPTIONS_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_WIZT_SIS_LISTENER",
      "Server-Initiated Synchronization Listener" },
    { "DEPLOY_WIZ_WIZD_SIS_LISTENER",
      "You can choose options for the Listener used on the remote computer"
    + " in server-initiated synchronization." },
    { "DEPLOY_WIZ_SENT_SIS_LISTENER_REMOTE_ID_FILE",
      "The Listener needs your remote database file"
    + " (after it has been synchronized once) to obtain the remote ID."
    + " You will need to start the Listener in the same folder as the remote"
    + " database file, or edit the Listener option file." },
    { "DEPLOY_WIZ_LBCM_SIS_LISTENER_REMOTE_ID_FILE",
      "R&emote database file name:" },
    { "DEPLOY_WIZ_BTTN_SIS_LISTENER_REMOTE_ID_FILE_BROWSE", "B&rowse" },
    { "DEPLOY_WIZ_QUES_SIS_LISTENER_ACTION",
      "What type of action do you want the Listener to perform when it is notified?" },
    { "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_SA",
      "R&un SQL Anywhere MobiLink client (dbmlsync)" },
    { "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_UL",
      "R&un UltraLite database synchronization test utility (ulsync)" },
    { "DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_POST",
      "&Post a Windows message to a window class" },
    { "DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_MSG",
      "Windows &message:" },
    { "DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_CLASS",
      "Window &class name:" },
    { "DEPLOY_WIZ_LBCM_SIS_LISTENER_CMD_LINE",
      "&Additional Listener (dblsn) command-line options:" },
    { "DEPLOY_WIZ_QUEM_SIS_LISTENER_BATCH_FILE",
      "&Where do you want to save the command file that will be generated"
    + " for starting dblsn?" },
    { "DEPLOY_WIZ_BTTN_SIS_LISTENER_BATCH_FILE_BROWSE", "Br&owse" },
    { "DEPLOY_WIZ_NOTE_SIS_LISTENER_BATCH_FILE",
      "Note: A Listener option file, dblsn.txt, will be created in the same folder." },
    { "DEPLOY_WIZ_WIZT_FINISH", "Completing the Deploy Wizard" },
    { "DEPLOY_WIZ_WIZD_FINISH", "You have completed this wizard." },
    { "DEPLOY_WIZ_SENT_FINISH",
      "Click Finish to create the deployment files or write to the databases"
    + " that you have chosen. Any existing files with the same names will"
    + " be overwritten." },
    { "DEPLOY_QUES_GENERIC_DBMS",
      "Unable to verify or install MobiLink system setup for database type '{0}'"
    + " so you must prepare the database yourself to continue."
    + " Do you want to assume the database has been set up for MobiLink?" },
    { "DEPLOY_ERRM_INVALID_MAPPING",
      "Model has at least one invalid table mapping."
    + " Fix or remove any invalid mappings before deploying a model." },
    { "DEPLOY_ERRM_EMPTY_SCHEMA",
      "Unable to load the schema, or schema has no tables."
    + " Choose another database." },
    { "DEPLOY_ERRM_INCOMPATIBLE_CONSOLIDATED_SCHEMA",
      "The connected database schema does not match the consolidated schema"
    + " of the synchronization model."
    + " Choose another database or update the consolidated database schema"
    + " in your synchronization model." },
    { "DEPLOY_ERRM_INCOMPATIBLE_REMOTE_SCHEMA",
      "The connected database schema does not match the remote schema"
    + " of the synchronization model."
    + " Choose another database or update the remote database schema"
    + " in your synchronization model." },
    { "DEPLOY_ERRM_NON_UL_COLUMN_TYPE",
      "You cannot create a new UltraLite remote database"
    + " because the remote schema has at least one column type not"
    + " supported by UltraLite."
    + " Column '{0}' in table '{1}' has the unsupported type '{2}'." },
    { "DEPLOY_ERRM_DEPLOY_FAILED",
      "An error occurred while deploying the synchronization model." },
    { "DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA",
      "Loading Consolidated Database Schema" },
    { "DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA",
      "Loading Remote Database Schema" },
    };

  /**
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
    {
    // The shared static array is returned itself, not a copy, so every instance of this bundle
    // reads the same rows. Because final fixes only the reference, code in the same package could
    // still replace rows. ListResourceBundle reads the rows when it first builds its lookup, so a
    // change made after a bundle has answered a query is not seen by that bundle.
    return contents;
    }

  }
