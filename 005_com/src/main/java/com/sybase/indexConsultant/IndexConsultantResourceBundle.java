/*
 * Supplies the English text for the Index Consultant as a key-to-string table. Code fetches
 * entries by key, as ICHelpManager does for "TITLE" and "ONLINE_HELP_IS_NOT_INSTALLED" through
 * IxtDriver.getI18NMessage. The table covers log messages, labels, column headings and error text.
 */
package com.sybase.indexConsultant;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle, lookups by key go through a map that ResourceBundle builds from
 * getContents the first time the bundle is queried.
 */
public class IndexConsultantResourceBundle extends ListResourceBundle {
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once,
        // when it builds its lookup map.
        return contents;
    }

    /**
     * Each row is a {key, text} pair. When the bundle builds its map, a null key or text causes a
     * NullPointerException. If a key appears twice, the later row's text replaces the earlier one.
     * Keys used in code, such as "TITLE" and "ONLINE_HELP_IS_NOT_INSTALLED", must remain present
     * here.
     */
    static final Object[][] contents = {
        // LOCALIZE THIS
        // log messages
        {"GOT_NEW_MASTER_ID", "Got new master id:"},
        { "GENERATING_INDEXES", "Generating candidate indexes"},
        { "GENERATING_STRUCTURES", "Generating instance structures"},
        { "GETTING_PHASE_ONE", "Getting phase 1 structures"},
        { "FOLDING_INDEXES", "Folding indexes"},
        { "SUBSUMING_INDEXES", "Subsuming related indexes"},
        { "GENERATING_NEW_PHASE", "Generating new intermediate phase"},
        { "ELIM_DUP", "Eliminating duplicates"},
        { "ACCOUNTING_FOR_UPDATES", "Accounting for data updates"},
        { "TRIMMING_EXCESS", "Trimming excess indexes"},
        { "GENERATING_SUMMARY", "Generating summary phase"},
        { "WRITING_REPORT", "Writing report"},
        { "GETTING_CONFIGURATIONS", "Getting configurations"},
        { "GETTING_CONFIGURATION", "Getting configuration for unique query"},
        { "GETTING_VIRT_INDEXES", "Getting virtual indexes"},
        { "GETTING_VIRT_INDEX", "Getting virtual index"},
        { "ACCOUNTING_FOR_UPDATE", "Accounting for update queries for unique query"},

        //index selector descriptors
        { "INDEX_PHYSICAL", "PHYSICAL"},
        { "INDEX_VIRTUAL", "VIRTUAL"},

        // basic IC strings and labels
        { "DBA_PERMISSION_REQUIRED", "You must have DBA permissions to run the Index Consultant"},
        { "TITLE", "Index Consultant"},
        { "OK", "OK"},
        { "CANCEL", "Cancel"},
        { "HELP", "Help"},
        { "NEXT", "&Next >"},
        { "BACK", "< &Back"},
        { "CLOSE", "Close"},
        { "YES", "Yes"},
        { "NO", "No"},
        { "ERROR_ONLY_SEL_UPD_DEL_ALLOWED", "A SELECT, UPDATE, or DELETE statement could not be detected by the Index Consultant.  Please write a single statement without comments in the \"SQL Statements\" panel before rerunning the Index Consultant."},
        { "ERROR_ONLY_SINGLE_QUERY_ALLOWED", "The Index Consultant can only properly analyze a single SQL query at a time.  Please ensure the \"SQL Statements\" panel contains only one statement."},
        { "ERROR_WHILE_TUNING", "An error occurred while tuning "},
        { "ERROR_NO_RESULTS", "No index results available.  Not generating summary data."},
        { "ERROR_QUERIES_DISCARDED", "The query could not be analyzed due to parser/optimizer errors.  "
            + "Please ensure that the \"SQL Statements\" panel contains only one statement, "
            + "and verify that the statement is correct. "
            + "The following functions are not supported: plan, graphical_plan, explanation."},

        // error descriptions
        { "WARNING_INDEX_WIZARD", "Index Consultant Warning"},
        { "ERROR_INDEX_WIZARD", "Index Consultant Error"},
        { "ERROR_PLAN_OBTAINABLE", "Error: Plan could not be obtained."},
        { "ERROR_INDEX_TABLES_NOT_FOUND", "The Tables required to run the Index Consultant could not be found. Please update the Database before continuing."},

        { "ERROR_COULD_NOT_SAVE", "Could not save query\n"},

        // string for index options panel
        {"CLUSTERED_DESCRIPTION", "Clustered indexes can dramatically improve the performance of some types "
                                                        + "of index scans, but require a table reorganization to be effective; "
                                                        + "this will increase the time needed to implement the recommended indexes."},
        {"RECOMMEND_CLUSTERED_INDEX", "&Recommend clustered indexes"},

        // string for index options panel
        { "KEEP_2ND_INDEX_DESCRIPTION", "You can choose to keep existing secondary indexes.  Selecting this option ensures "
                                                              + "that indexes used by other queries are not removed."},
        {"KEEP_2ND_INDEX", "&Keep existing secondary indexes"},

        // string for index options panel
        {"LIMIT_INDEX_SIZE_DESCRIPTION", "You can limit the size of indexes considered.  A lower limit will generally cause "
                                                               + "the index tuner to take longer to complete.  Lower limits will also reduce the potential "
                                                               + "performance increase provided by the wizard.  This limit does not include physical indexes, "
                                                               + "keys, and constraints that already exist in the database."},
        {"LIMIT_INDEX_SIZE_TO", "&Limit the size of recommended indexes to"},

        // string for index options panel

        {"MEGABYTES", "&megabytes"},

        { "MEGABYTES_CURRENT", "megabytes"},
        { "PERCENT_OF_TABLE", "% of current table &pages"},
        { "PERCENT_OF_TABLE_CURRENT", "% of current table pages"},

        { "CURRENT_SIZE_OF_INDEX", "Current size of physical indexes"},

        // string for result panel

        { "TUNING_RESULTS", "Results of the index tuning analysis"},

        // string for result panel
        {"SUMMARY", "Summary"},

        // string for result panel
        {"VIRTUAL_INDEXES", "Recommended Indexes"},

        // string for result panel

        { "UPDATES", "Updates"},
        { "UNUSED", "Unused Indexes"},
        { "LOG", "Log"},


        // string for result panel

        { "PLAN_VIEW", "Plan view option:"},
        // string for result panel

        {"SHOW_PLAN_WITH_INDEX", "Show &Plan"},
        { "SHOW_PLAN_WITHOUT_INDEX", "&Show Plan"},
        { "WITHOUT_VIRTUAL_INDEX", "without virtual index"},
        { "WITH_VIRTUAL_INDEX", "with virtual index"},

        // string for result panel table

        { "ID", "ID"},

        // string for result panel table

        { "ATTRIBUTE", "Attribute"},
        { "VALUE", "Value"},

        // string for result panel table

        { "TOTAL_RECOMMENDED_INDEXES", "Total number of recommended indexes"},
        { "SPACE_REQUIREMENTS", "Additional index space requirement (pages)"},
        { "MAINTENANCE_COSTS", "Total maintenance cost of all recommended indexes"},
        { "TOTAL_BENEFITS", "Total benefit of recommended indexes"},


        // string for result panel table

        { "RI_CREATOR", "Creator"},
        { "RI_TABLE", "Table"},
        { "RI_COLUMNS", "Columns"},
        { "RI_CLUSTERED", "Clustered"},
        { "RI_TYPES", "Type"},
        { "RI_PAGES", "Pages"},
        { "RI_RELATIVE_BENEFIT", "Relative Benefit"},
        { "RI_TOTAL_BENEFIT", "Total Benefit"},
        { "RI_UPDATE_COST", "Update Cost"},
        { "RI_TOTAL_COST_BENEFIT", "Total Cost Benefit"},

        { "UI_TABLE", "Table"},
        { "UI_SECONDARY_INDEX", "Secondary Index"},

        { "L_TIME", "Time"},
        { "L_MESSAGE_TYPE", "Message Type"},
        { "L_MESSAGE", "Message"},


        // string for result panel table

        { "U_QUERY_TYPE", "Query Type"},
        { "U_ROWS_AFFECT", "Estimated Rows Affected"},
        { "U_TABLES", "Tables"},
        { "U_COLUMNS", "Columns"},


        // string for script panel
        { "PRESENT_SRCRIPT", "Script based on the index tuning results"},
        // string for script panel
        {"USE_SCRIPT", "&Run Script"},
        // string for script panel
        {"WARNING_BEFORE_ADDING_SCIRPT", "You have not yet given meaningful names to your indexes. Do you still want to continue?"},
        // string for script panel
        {"SAVE_SCRIPT", "&Save..."},
        {"SAVE_QUERY", "Save Query"},

        {"OVERWRITE_FILE", "Are you sure you want to overwrite {0}?"},
        {"SCRIPT_PREVIOUSLY_EXECUTED", "This script has been previously executed.  Are you sure you wish to run it again?"},


        { "PLAN_VIEWER", "Plan Viewer"},
        { "WORKING", "Working..."},
        { "LOADING_PLAN", "Loading Plan - Please Wait"},
        { "REMOVE_VIRT_INDEX", "Remove virtual &index"},
        { "SHOW_VIRT_INDEX", "Show virtual &index"},

        { "SQL_FILE_DESCRIPTION", "SQL Statements"},


        { "ONLINE_HELP_IS_NOT_INSTALLED", "Online help is not installed."},
    };

}
