package com.sybase.asa.plugin;

/**
 * Fields of an interface are implicitly public, static and final. These are compile-time String
 * constants, so the compiler copies their values into every class that uses them. A changed value
 * only takes effect in those classes once they are recompiled. A class that implements the
 * interface can use the names without qualification.
 */
public interface ASAResourceConstants {
    /**
     * Each value spells its constant's name exactly, character for character. A new key should
     * follow the same rule, and a rename has to change both sides, because only the string value
     * is seen at run time.
     */
    public static final String INDEX_CONSULTANT_TBLC_NUM_INDEXES			= "INDEX_CONSULTANT_TBLC_NUM_INDEXES";
    /**
     * SPACE_REQ, UPDATE_COST and TOTAL_BENEFIT each also exist below with a TBLH infix. The infix
     * is the only difference between the strings, so it has to stay, or two constants would share
     * one key.
     */
    public static final String INDEX_CONSULTANT_TBLC_SPACE_REQ				= "INDEX_CONSULTANT_TBLC_SPACE_REQ";
    public static final String INDEX_CONSULTANT_TBLC_UPDATE_COST			= "INDEX_CONSULTANT_TBLC_UPDATE_COST";
    public static final String INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT			= "INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_NUM_QUERIES			= "INDEX_CONSULTANT_TBLC_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLC_AVG_BENEFIT			= "INDEX_CONSULTANT_TBLC_AVG_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED		= "INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISCARDED		= "INDEX_CONSULTANT_TBLC_QUERY_DISCARDED";
    public static final String INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL			= "INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS			= "INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_CAPTURE_DESC			= "INDEX_CONSULTANT_SENT_CAPTURE_DESC";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_DONE					= "INDEX_CONSULTANT_BTTN_DONE";
    /**
     * Buttons and tooltips mostly come in pairs with the same suffix (PAUSE, RESUME, SAVE,
     * RUN_SCRIPT, ADD_VIRT, REMOVE_VIRT, PLAN_WITH_VIRT, PLAN_WITHOUT_VIRT). DONE has no TTIP key,
     * and STOP pairs with TTIP_RUNDLG_STOP.
     */
    public static final String INDEX_CONSULTANT_BTTN_PAUSE					= "INDEX_CONSULTANT_BTTN_PAUSE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PAUSE					= "INDEX_CONSULTANT_TTIP_PAUSE";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_RESUME					= "INDEX_CONSULTANT_BTTN_RESUME";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RESUME					= "INDEX_CONSULTANT_TTIP_RESUME";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_CAPTURE				= "INDEX_CONSULTANT_WINT_CAPTURE";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_CAPTURED				= "INDEX_CONSULTANT_LABC_CAPTURED";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER	= "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER";
    /**
     * This string is the start of the one above, yet the two are separate keys. Only an exact
     * comparison tells them apart.
     */
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED		= "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED";
    public static final String INDEX_CONSULTANT_ERRM_BAD_CAPTURE			= "INDEX_CONSULTANT_ERRM_BAD_CAPTURE";
    public static final String INDEX_CONSULTANT_ERRM_BAD_ANALYSIS			= "INDEX_CONSULTANT_ERRM_BAD_ANALYSIS";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC		= "INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_INDEX_DETAILS			= "INDEX_CONSULTANT_LABC_INDEX_DETAILS";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TEXT				= "INDEX_CONSULTANT_TBLH_QUERY_TEXT";
    /**
     * BEFORE and AFTER are kept as separate keys, so each column heading has its own entry.
     */
    public static final String INDEX_CONSULTANT_TBLH_BEFORE					= "INDEX_CONSULTANT_TBLH_BEFORE";
    public static final String INDEX_CONSULTANT_TBLH_AFTER					= "INDEX_CONSULTANT_TBLH_AFTER";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_INDEX_TABLE			= "INDEX_CONSULTANT_LABC_INDEX_TABLE";
    /**
     * INDEX_TABLE and INDEX_COLUMN also exist with a TBLH infix further down, so the infix is what
     * keeps these keys unique.
     */
    public static final String INDEX_CONSULTANT_LABC_INDEX_COLUMN			= "INDEX_CONSULTANT_LABC_INDEX_COLUMN";
    public static final String INDEX_CONSULTANT_LABC_QUERIES_AFFECTED		= "INDEX_CONSULTANT_LABC_QUERIES_AFFECTED";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_INDEX_DETAILS			= "INDEX_CONSULTANT_WINT_INDEX_DETAILS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES 	= "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_SCRIPT_DESC			= "INDEX_CONSULTANT_LABC_SCRIPT_DESC";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_SAVE					= "INDEX_CONSULTANT_BTTN_SAVE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_SAVE					= "INDEX_CONSULTANT_TTIP_SAVE";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_RUN_SCRIPT				= "INDEX_CONSULTANT_BTTN_RUN_SCRIPT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RUN_SCRIPT				= "INDEX_CONSULTANT_TTIP_RUN_SCRIPT";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_SQL_FILE_DESC			= "INDEX_CONSULTANT_LABL_SQL_FILE_DESC";
    /**
     * The LABL keys sit under "General Labels" and the LABC keys under "Labels". They are
     * different strings, and one infix cannot be swapped for the other.
     */
    public static final String INDEX_CONSULTANT_LABL_SAVE_QUERY				= "INDEX_CONSULTANT_LABL_SAVE_QUERY";
    public static final String INDEX_CONSULTANT_LABL_OVERWRITE_FILE			= "INDEX_CONSULTANT_LABL_OVERWRITE_FILE";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE    	= "INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE";
    // Index Consultant: Questions
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED		= "INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED";
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_RAN				= "INDEX_CONSULTANT_QUES_SCRIPT_RAN";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUN_SUCCESS			= "INDEX_CONSULTANT_SENT_RUN_SUCCESS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT	= "INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT	= "INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_START_INTRO			= "INDEX_CONSULTANT_SENT_START_INTRO";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_ANALYSIS_NAME			= "INDEX_CONSULTANT_LABC_ANALYSIS_NAME";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADB_NEW_ANALYSIS			= "INDEX_CONSULTANT_RADB_NEW_ANALYSIS";
    /**
     * This and RADB_NEW_ANALYSIS are declared together and share the RADB infix.
     */
    public static final String INDEX_CONSULTANT_RADB_SAVED_ANALYSIS			= "INDEX_CONSULTANT_RADB_SAVED_ANALYSIS";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_ANALYSIS_NAME			= "INDEX_CONSULTANT_TBLH_ANALYSIS_NAME";
    /**
     * The tooltip for this heading, TTIP_TIMESTAMP, is declared much further down rather than next
     * to it.
     */
    public static final String INDEX_CONSULTANT_TBLH_TIMESTAMP				= "INDEX_CONSULTANT_TBLH_TIMESTAMP";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED		= "INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_CLUSTERED				= "INDEX_CONSULTANT_CHKB_CLUSTERED";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING  = "INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_KEEP_EXISTING			= "INDEX_CONSULTANT_CHKB_KEEP_EXISTING";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE		= "INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_LIMIT_SIZE				= "INDEX_CONSULTANT_CHKB_LIMIT_SIZE";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADC_MEGABYTES				= "INDEX_CONSULTANT_RADC_MEGABYTES";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_MEGABYTES				= "INDEX_CONSULTANT_LABL_MEGABYTES";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADC_PERCENT_CURRENT		= "INDEX_CONSULTANT_RADC_PERCENT_CURRENT";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_PERCENT_CURRENT		= "INDEX_CONSULTANT_LABL_PERCENT_CURRENT";
    /**
     * The size-limit group is split across SENT, CHKB, RADC and LABL keys. Each of these carries
     * its own infix in its value.
     */
    public static final String INDEX_CONSULTANT_LABL_SIZE_EXISTING			= "INDEX_CONSULTANT_LABL_SIZE_EXISTING";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES	= "INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES";
    /**
     * INDEX_PAGES and TABLE_PAGES differ only in that one word, so each needs its own entry.
     */
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES	= "INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES";
	// Index Consultant: Sentences
	public static final String INDEX_CONSULTANT_SENE_WORKING			= "INDEX_CONSULTANT_SENE_WORKING";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_ADD_VIRT 			= "INDEX_CONSULTANT_BTTN_ADD_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_ADD_VIRT 			= "INDEX_CONSULTANT_TTIP_ADD_VIRT";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_REMOVE_VIRT 			= "INDEX_CONSULTANT_BTTN_REMOVE_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_REMOVE_VIRT 			= "INDEX_CONSULTANT_TTIP_REMOVE_VIRT";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_PLAN_VIEWER			= "INDEX_CONSULTANT_WINT_PLAN_VIEWER";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENE_LOADING_PLAN			= "INDEX_CONSULTANT_SENE_LOADING_PLAN";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED		= "INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC		= "INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_QUERY_DETAILS			= "INDEX_CONSULTANT_LABC_QUERY_DETAILS";
	// Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_INDEX_CREATOR			= "INDEX_CONSULTANT_TBLH_INDEX_CREATOR";
    /**
     * Same suffixes as LABC_INDEX_TABLE and LABC_INDEX_COLUMN above. Only the TBLH infix separates
     * them.
     */
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TABLE			= "INDEX_CONSULTANT_TBLH_INDEX_TABLE";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_COLUMN			= "INDEX_CONSULTANT_TBLH_INDEX_COLUMN";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_QUERY_INDEXES			= "INDEX_CONSULTANT_LABC_QUERY_INDEXES";
    // Index Consultant: Screen elements and Interface Objects
    public static final String INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION		= "INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT			= "INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT			= "INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT		= "INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT		= "INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT";
	// Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_NOTES					= "INDEX_CONSULTANT_TBLH_NOTES";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_QUERY_DETAILS			= "INDEX_CONSULTANT_WINT_QUERY_DETAILS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES	= "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUNNING_DESC			= "INDEX_CONSULTANT_SENT_RUNNING_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_PHASE_SUMMARY			= "INDEX_CONSULTANT_LABC_PHASE_SUMMARY";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_RUNNING_DIALOG			= "INDEX_CONSULTANT_WINT_RUNNING_DIALOG";
    /**
     * This belongs with WINT_RUNNING_DIALOG. Its RUNDLG part also appears in TTIP_RUNDLG_STOP,
     * SENT_RUNDLG_STOPPED and ERRM_RUNDLG_CLOSE.
     */
    public static final String INDEX_CONSULTANT_WINT_RUNDLG_STOPPING		= "INDEX_CONSULTANT_WINT_RUNDLG_STOPPING";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_STOP					= "INDEX_CONSULTANT_BTTN_STOP";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RUNDLG_STOP			= "INDEX_CONSULTANT_TTIP_RUNDLG_STOP";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUNDLG_STOPPED			= "INDEX_CONSULTANT_SENT_RUNDLG_STOPPED";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE			= "INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_PHASE					= "INDEX_CONSULTANT_TBLH_PHASE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PHASE					= "INDEX_CONSULTANT_TTIP_PHASE";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST			= "INDEX_CONSULTANT_TBLH_TOTAL_COST";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_TOTAL_COST				= "INDEX_CONSULTANT_TTIP_TOTAL_COST";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_SPACE_REQ				= "INDEX_CONSULTANT_TBLH_SPACE_REQ";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_SPACE_REQ				= "INDEX_CONSULTANT_TTIP_SPACE_REQ";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_AVG_IMPROVE			= "INDEX_CONSULTANT_TBLH_AVG_IMPROVE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_AVG_IMPROVE			= "INDEX_CONSULTANT_TTIP_AVG_IMPROVE";
    /**
     * This is the tooltip for TBLH_TIMESTAMP. It is placed after the AVG_IMPROVE pair rather than
     * beside its heading.
     */
    public static final String INDEX_CONSULTANT_TTIP_TIMESTAMP				= "INDEX_CONSULTANT_TTIP_TIMESTAMP";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABL_LOADING_WORKLOAD		= "INDEX_CONSULTANT_LABL_LOADING_WORKLOAD";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_GENERAL				= "INDEX_CONSULTANT_ERRM_GENERAL";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABL_ANALYZING_QUERY		= "INDEX_CONSULTANT_LABL_ANALYZING_QUERY";
	// DIT - index detail table
    public static final String INDEX_CONSULTANT_TBLH_CREATOR        		= "INDEX_CONSULTANT_TBLH_CREATOR";
    /**
     * TBLH_TABLE and TBLH_TABLES differ by a single trailing letter and are two distinct keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_TABLE          		= "INDEX_CONSULTANT_TBLH_TABLE";
    public static final String INDEX_CONSULTANT_TBLH_TABLES         		= "INDEX_CONSULTANT_TBLH_TABLES";
    public static final String INDEX_CONSULTANT_TBLH_COLUMNS        		= "INDEX_CONSULTANT_TBLH_COLUMNS";
    public static final String INDEX_CONSULTANT_TBLH_CLUSTERED      		= "INDEX_CONSULTANT_TBLH_CLUSTERED";
    /**
     * The heading and the tooltip share the suffix INDEX_TYPE.
     */
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TYPE     		= "INDEX_CONSULTANT_TBLH_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TTIP_INDEX_TYPE     		= "INDEX_CONSULTANT_TTIP_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_PAGES          		= "INDEX_CONSULTANT_TBLH_PAGES";
    /**
     * RELATIVE_BENEFIT, TOTAL_BENEFIT and UPDATE_COST use TBLH, while the TBLC keys at the top
     * reuse two of these suffixes.
     */
    public static final String INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT  	= "INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT  	= "INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_UPDATE_COST    	= "INDEX_CONSULTANT_TBLH_UPDATE_COST";
    /**
     * This string begins with TBLH_TOTAL_COST, which is declared above, but the two are separate
     * keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT = "INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT";
    // Query Detail Table
    public static final String INDEX_CONSULTANT_TBLH_TEXT      		= "INDEX_CONSULTANT_TBLH_TEXT";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_COUNT     		= "INDEX_CONSULTANT_TBLH_COUNT";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_DIFF           = "INDEX_CONSULTANT_TBLH_DIFF";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS	= "INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS";
    // Query Listing Table
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TYPE     = "INDEX_CONSULTANT_TBLH_QUERY_TYPE";
    // Query Listing Table
    public static final String INDEX_CONSULTANT_TBLH_SCNDRY_INDEX   = "INDEX_CONSULTANT_TBLH_SCNDRY_INDEX";
    // Messages
    public static final String INDEX_CONSULTANT_TBLH_TIME           = "INDEX_CONSULTANT_TBLH_TIME";
    /**
     * MESSAGE_TYPE begins with the MESSAGE string on the next line. Both are needed as distinct
     * keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE_TYPE	= "INDEX_CONSULTANT_TBLH_MESSAGE_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE		= "INDEX_CONSULTANT_TBLH_MESSAGE";

    /**
     * This key has no heading comment of its own and sits after the "Messages" group.
     */
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_ID = "INDEX_CONSULTANT_TBLH_WORKLOAD_ID";
    
    /**
     * From here on, every key uses the SERVICE_WIZ_ prefix in place of INDEX_CONSULTANT_. The
     * value still equals the name.
     */
    public static final String SERVICE_WIZ_WINT = "SERVICE_WIZ_WINT";
    
    public static final String SERVICE_WIZ_SENT_WELCOME = "SERVICE_WIZ_SENT_WELCOME";
    
    public static final String SERVICE_WIZ_SENT_INTRO = "SERVICE_WIZ_SENT_INTRO";
    
    public static final String SERVICE_WIZ_QUEM_NAME = "SERVICE_WIZ_QUEM_NAME";
    
    public static final String SERVICE_WIZ_QUEM_SERVICE_TYPE = "SERVICE_WIZ_QUEM_SERVICE_TYPE";
    
    public static final String SERVICE_WIZ_LBCM_DESCRIPTION = "SERVICE_WIZ_LBCM_DESCRIPTION";
       
    public static final String SERVICE_WIZ_SENT_EXECUTABLE = "SERVICE_WIZ_SENT_EXECUTABLE";
    
    public static final String SERVICE_WIZ_QUEM_FILE_NAME = "SERVICE_WIZ_QUEM_FILE_NAME";
    
    /**
     * This key uses BTTE rather than the BTTN used elsewhere. The value carries the same infix, so
     * changing either side alone breaks the match.
     */
    public static final String SERVICE_WIZ_BTTE_BROWSE = "SERVICE_WIZ_BTTE_BROWSE";
    
    /**
     * SYSTEM_DEFAULT and CUSTOM_DEFAULT differ only in their middle word.
     */
    public static final String SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT = "SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT";
    
    public static final String SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT = "SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT";
    
    public static final String SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT = "SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT";
    
    public static final String SERVICE_WIZ_SENT_PARAMETERS = "SERVICE_WIZ_SENT_PARAMETERS";
    
    public static final String SERVICE_WIZ_QUEM_PARAMETERS = "SERVICE_WIZ_QUEM_PARAMETERS";
    
    public static final String SERVICE_WIZ_SENT_ACCOUNT = "SERVICE_WIZ_SENT_ACCOUNT";
    
    public static final String SERVICE_WIZ_QUES_ACCOUNT = "SERVICE_WIZ_QUES_ACCOUNT";
    
    /**
     * RADB_LOCAL and RADC_OTHER use different infixes even though they are declared side by side.
     * Each value matches its own name.
     */
    public static final String SERVICE_WIZ_RADB_LOCAL = "SERVICE_WIZ_RADB_LOCAL";
    
    public static final String SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT = "SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT";
    
    public static final String SERVICE_WIZ_RADC_OTHER = "SERVICE_WIZ_RADC_OTHER";
    
    /**
     * The password and confirm-password labels are separate keys with the same LBCM infix.
     */
    public static final String SERVICE_WIZ_LBCM_PASSWORD = "SERVICE_WIZ_LBCM_PASSWORD";
    
    public static final String SERVICE_WIZ_LBCM_CONFIRM_PASSWORD = "SERVICE_WIZ_LBCM_CONFIRM_PASSWORD";
    
    public static final String SERVICE_WIZ_QUES_STARTUP_TYPE = "SERVICE_WIZ_QUES_STARTUP_TYPE";
    
    /**
     * RADB_AUTOMATIC and SENT_AUTOMATIC share a suffix, so only the infix keeps them apart.
     */
    public static final String SERVICE_WIZ_RADB_AUTOMATIC = "SERVICE_WIZ_RADB_AUTOMATIC";
    
    public static final String SERVICE_WIZ_SENT_AUTOMATIC = "SERVICE_WIZ_SENT_AUTOMATIC";
	
}
