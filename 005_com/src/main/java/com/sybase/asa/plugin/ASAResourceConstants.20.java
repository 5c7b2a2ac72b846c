package com.sybase.asa.plugin;

/**
 * Declares string keys for the dialog, message and label resources used by the
 * plugin's user interface.
 */
public interface ASAResourceConstants {

    /**
     * Resource key for a note in the foreign-key change-settings dialog. As with every key in this
     * interface, the string value is spelled exactly like the field name. The value, not the field
     * name, is the key the resources are looked up by, so changing one without the other breaks
     * that pattern, and the resource entry must be renamed with the value. Fields in an interface
     * are always public, static and final, so the modifiers written here change nothing.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED
            = "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED";


    /**
     *  Check foreign key on commit
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT
            = "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT";

    /**
     *  Allow column values to be NULL
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL";

    /**
     *  Title of the update action panel
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION
            = "FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION";

    /**
     *  Update not permitted
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED";

    /**
     *  Cascade updated values
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES";

    /**
     *  Set updated value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL";


    /**
     *  Set updated value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT";

    /**
     *  Title of the delete action panel
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION
            = "FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION";

    /**
     *  Delete not permitted
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED";

    /**
     *  Cascade deletes
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES";

    /**
     *  Set deleted value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL";


    /**
     *  Set deleted value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT";

    /**
     *  [Duplicate a View] Dialog Title
     */
    public static final String VIEW_DUP_DLG_WINT
            = "VIEW_DUP_DLG_WINT";

    /**
     *  [Duplicate a View] Name:
     */
    public static final String VIEW_DUP_DLG_LBCM_NAME
            = "VIEW_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a View] Owner:
     */
    public static final String VIEW_DUP_DLG_LBCM_OWNER
            = "VIEW_DUP_DLG_LBCM_OWNER";

    /**
     *  [Duplicate a Procedure] Dialog Title (procedure)
     */
    public static final String PROC_DUP_DLG_WINT_PROCEDURE
            = "PROC_DUP_DLG_WINT_PROCEDURE";

    /**
     *  [Duplicate a Procedure] Dialog Title (function)
     */
    public static final String PROC_DUP_DLG_WINT_FUNCTION
            = "PROC_DUP_DLG_WINT_FUNCTION";

    /**
     *  [Duplicate a Procedure] Dialog Title (remote procedure)
     */
    public static final String PROC_DUP_DLG_WINT_REMOTE_PROCEDURE
            = "PROC_DUP_DLG_WINT_REMOTE_PROCEDURE";

    /**
     *  [Duplicate a Procedure] Name:
     */
    public static final String PROC_DUP_DLG_LBCM_NAME
            = "PROC_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Procedure] Owner:
     */
    public static final String PROC_DUP_DLG_LBCM_OWNER
            = "PROC_DUP_DLG_LBCM_OWNER";

    /**
     *  [Invoke a Procedure] Dialog Title
     */
    public static final String PROC_CALL_DLG_WINT
            = "PROC_CALL_DLG_WINT";

    /**
     *  [Invoke a Procedure] Prompt to enter values for the parameters
     */
    public static final String PROC_CALL_DLG_ENTER_VALUES
            = "PROC_CALL_DLG_ENTER_VALUES";

    /**
     *  [Duplicate an Event] Dialog Title
     */
    public static final String EVENT_DUP_DLG_WINT
            = "EVENT_DUP_DLG_WINT";

    /**
     *  [Duplicate an Event] Name:
     */
    public static final String EVENT_DUP_DLG_LBCM_NAME
            = "EVENT_DUP_DLG_LBCM_NAME";

    /**
     *  [Trigger an Event] Dialog Title
     */
    public static final String EVENT_TRIGGER_DLG_WINT
            = "EVENT_TRIGGER_DLG_WINT";

    /**
     *  [Trigger an Event] Parameters text
     */
    public static final String EVENT_TRIGGER_DLG_SENT_PARAMETERS
            = "EVENT_TRIGGER_DLG_SENT_PARAMETERS";

    /**
     *  [Trigger an Event] Parameters
     */
    public static final String EVENT_TRIGGER_DLG_LBCM_PARAMETERS
            = "EVENT_TRIGGER_DLG_LBCM_PARAMETERS";


    /**
     *  [Trigger an Event] Example of the parameters
     */
    public static final String EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE
            = "EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE";

    /**
     *  [Event Condition] Dialog Title (create)
     */
    public static final String EVENT_TRIGGER_COND_DLG_WINT_CREATE
            = "EVENT_TRIGGER_COND_DLG_WINT_CREATE";

    /**
     *  [Event Condition] Dialog Title (edit)
     */
    public static final String EVENT_TRIGGER_COND_DLG_WINT_EDIT
            = "EVENT_TRIGGER_COND_DLG_WINT_EDIT";

    /**
     *  [Event Condition] condition label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_CONDITION
            = "EVENT_TRIGGER_COND_DLG_LBCM_CONDITION";


    /**
     *  [Event Condition] comparison operator label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR
            = "EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR";

    /**
     *  [Event Condition] value label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_VALUE
            = "EVENT_TRIGGER_COND_DLG_LBCM_VALUE";


    /**
     *  [Duplicate a Domain] Dialog Title
     */
    public static final String DOMAIN_DUP_DLG_WINT
            = "DOMAIN_DUP_DLG_WINT";

    /**
     *  [Duplicate a Domain] Name:
     */
    public static final String DOMAIN_DUP_DLG_LBCM_NAME
            = "DOMAIN_DUP_DLG_LBCM_NAME";

    /**
     * [Update a Java class] Title
     */
    public static final String JAVACLASS_UPDATE_DLG_WINT
            = "JAVACLASS_UPDATE_DLG_WINT";

    /**
     * [Update a Java class] label
     */
    public static final String JAVACLASS_UPDATE_DLG_QUEM_LOCATION
            = "JAVACLASS_UPDATE_DLG_QUEM_LOCATION";

    /**
     * [Update a Java class] button
     */
    public static final String JAVACLASS_UPDATE_DLG_BTTE_BROWSE
            = "JAVACLASS_UPDATE_DLG_BTTE_BROWSE";

    /**
     * [Update a Java class] Question
     */
    public static final String JAVACLASS_UPDATE_DLG_QUES_PROCEED
            = "JAVACLASS_UPDATE_DLG_QUES_PROCEED";

    /**
     * [Update a JAR file] Title
     */
    public static final String JARFILE_UPDATE_DLG_WINT
            = "JARFILE_UPDATE_DLG_WINT";

    /**
     * [Update a JAR file] label
     */
    public static final String JARFILE_UPDATE_DLG_QUEM_LOCATION
            = "JARFILE_UPDATE_DLG_QUEM_LOCATION";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTE_BROWSE
            = "JARFILE_UPDATE_DLG_BTTE_BROWSE";

    /**
     * [Update a JAR file] radio button
     */
    public static final String JARFILE_UPDATE_DLG_RADB_ALL
            = "JARFILE_UPDATE_DLG_RADB_ALL";

    /**
     * [Update a JAR file] radio button
     */
    public static final String JARFILE_UPDATE_DLG_RADC_SELECTED
            = "JARFILE_UPDATE_DLG_RADC_SELECTED";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTN_SELECT_ALL
            = "JARFILE_UPDATE_DLG_BTTN_SELECT_ALL";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL
            = "JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL";

    /**
     * [Duplicate a User] Title
     */
    public static final String USER_DUP_DLG_WINT
            = "USER_DUP_DLG_WINT";

    /**
     * [Duplicate a User] label
     */
    public static final String USER_DUP_DLG_LBCM_NAME
            = "USER_DUP_DLG_LBCM_NAME";

    /**
     * [Set Publisher] Title
     */
    public static final String USER_LIST_DLG_WINT_SET_PUBLISHER
            = "USER_LIST_DLG_WINT_SET_PUBLISHER";

    /**
     * [Set Consolidated User] Title
     */
    public static final String USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER
            = "USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER";

    /**
     * [Grant Permissions] Title
     */
    public static final String USER_LIST_DLG_WINT_GRANT_PERMISSIONS
            = "USER_LIST_DLG_WINT_GRANT_PERMISSIONS";

    /**
     * [Add Members] Title
     */
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERS
            = "USER_LIST_DLG_WINT_NEW_MEMBERS";

    /**
     * [Add Memberships] Title
     */
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERSHIPS
            = "USER_LIST_DLG_WINT_NEW_MEMBERSHIPS";

    /**
     * [Set Publisher] Choose publisher
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER
            = "USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER";

    /**
     * [Set Consolidated User] Choose consolidated user
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER
            = "USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER";

    /**
     * Choose users
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_USERS
            = "USER_LIST_DLG_SNCM_CHOOSE_USERS";

    /**
     * Choose groups
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_GROUPS
            = "USER_LIST_DLG_SNCM_CHOOSE_GROUPS";

    /**
     * [Options] Title (Database)
     */
    public static final String USER_OPTIONS_DLG_WINT_DATABASE
            = "USER_OPTIONS_DLG_WINT_DATABASE";

    /**
     * [Options] Title (User)
     */
    public static final String USER_OPTIONS_DLG_WINT_USER
            = "USER_OPTIONS_DLG_WINT_USER";

    /**
     * [Options] Title (Group)
     */
    public static final String USER_OPTIONS_DLG_WINT_GROUP
            = "USER_OPTIONS_DLG_WINT_GROUP";

    /**
     * [Options] Title (Remote User)
     */
    public static final String USER_OPTIONS_DLG_WINT_REMOTE_USER
            = "USER_OPTIONS_DLG_WINT_REMOTE_USER";

    /**
     * [Options] Title (Consolidated User)
     */
    public static final String USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER
            = "USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER";

    /**
     * [Options] Title (Publisher)
     */
    public static final String USER_OPTIONS_DLG_WINT_PUBLISHER
            = "USER_OPTIONS_DLG_WINT_PUBLISHER";

    /**
     * [Options] Section (Database)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE
            = "USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE";

    /**
     * [Options] Section (User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_USER";

    /**
     * [Options] Section (Group)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_GROUP
            = "USER_OPTIONS_DLG_SENC_OPTIONS_GROUP";

    /**
     * [Options] Section (Remote User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER";

    /**
     * [Options] Section (Consolidated User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER";

    /**
     * [Options] Section (Publisher)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER";

    /**
     * [Options] Show label
     */
    public static final String USER_OPTIONS_DLG_LBCM_SHOW
            = "USER_OPTIONS_DLG_LBCM_SHOW";

    /**
     * [Options] Button (new option)
     */
    public static final String USER_OPTIONS_DLG_BTTE_NEW
            = "USER_OPTIONS_DLG_BTTE_NEW";

    /**
     * [Options] Button (remove option now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_REMOVE_NOW
            = "USER_OPTIONS_DLG_BTTN_REMOVE_NOW";

    /**
     * [Options] Button (set option temporary now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW
            = "USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW";

    /**
     * [Options] Button (set option permanent now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW
            = "USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW";


    /**
     * [Options] label next to value
     */
    public static final String USER_OPTIONS_DLG_LBCM_VALUE
            = "USER_OPTIONS_DLG_LBCM_VALUE";


    /**
     * [Create Option] Title
     */
    public static final String USER_CREATE_OPTION_DLG_WINT
            = "USER_CREATE_OPTION_DLG_WINT";

    /**
     * [Create Option] Section Title
     */
    public static final String USER_CREATE_OPTION_DLG_SENC_NEW_OPTION
            = "USER_CREATE_OPTION_DLG_SENC_NEW_OPTION";

    /**
     * [Create Option] label
     */
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME
            = "USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME";

    /**
     * [Create Option] label
     */
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE
            = "USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE";

    /**
     * [Create Option] button (set option permanent now)
     */
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW
            = "USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW";

    /**
     * [Create Option] button (set option temporary now)
     */
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW
            = "USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW";

    /**
     * [Change Remote User] Title (Consolidated)
     */
    public static final String USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED
            = "USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED";

    /**
     * [Change Remote User] Title (Remote)
     */
    public static final String USER_CHANGE_REMOTE_DLG_WINT_REMOTE
            = "USER_CHANGE_REMOTE_DLG_WINT_REMOTE";

    /**
     * [Change Remote User] label
     */
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE
            = "USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE";

    /**
     * [Change Remote User] label
     */
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS
            = "USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY";

    /**
     * [Remove Members] question
     */
    public static final String USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE
            = "USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE";

    /**
     * [Remove Members] text for delete button (if no users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS
            = "USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS";

    /**
     * [Remove Members] text for delete button (if any users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS
            = "USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS";

    /**
     * [Remove Memberships] question
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE
            = "USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE";

    /**
     * [Remove Memberships] text for delete button (if no users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS
            = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS";

    /**
     * [Remove Memberships] text for delete button (if any users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS
            = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS";

    /**
     *  [Duplicate a MobiLink User] Dialog Title
     */
    public static final String MLUSER_DUP_DLG_WINT
            = "MLUSER_DUP_DLG_WINT";

    /**
     *  [Duplicate a MobiLink User] Name:
     */
    public static final String MLUSER_DUP_DLG_LBCM_NAME
            = "MLUSER_DUP_DLG_LBCM_NAME";


    /**
     *  [Duplicate a Publication] Dialog Title
     */
    public static final String PUB_DUP_DLG_WINT
            = "PUB_DUP_DLG_WINT";

    /**
     *  [Duplicate a Publication] Name:
     */
    public static final String PUB_DUP_DLG_LBCM_NAME
            = "PUB_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Publication] Owner:
     */
    public static final String PUB_DUP_DLG_LBCM_OWNER
            = "PUB_DUP_DLG_LBCM_OWNER";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE
            = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED
            = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE
            = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED
            = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED";

    /**
     *  [Create a Remote/Consolidated Subscription] checkbox
     */
    public static final String PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN
            = "PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN";

    /**
     *  [Create a Remote/Consolidated Subscription] label
     */
    public static final String PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE
            = "PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE";

    /**
     *  [Create a Remote/Consolidated Subscription] YES button
     */
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_YES
            = "PUB_CREATE_SRSUB_DLG_BTTN_YES";

    /**
     *  [Create a Remote/Consolidated Subscription] NO button
     */
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_NO
            = "PUB_CREATE_SRSUB_DLG_BTTN_NO";

    /**
     *  [Duplicate an UltraLite Statement] Dialog Title
     */
    public static final String ULSTMT_DUP_DLG_WINT
            = "ULSTMT_DUP_DLG_WINT";

    /**
     *  [Duplicate an UltraLite Statement] Name:
     */
    public static final String ULSTMT_DUP_DLG_LBCM_NAME
            = "ULSTMT_DUP_DLG_LBCM_NAME";

    /**
     * [Preallocate Space] Title
     */
    public static final String DBSPACE_PREALLOCATE_DLG_WINT
            = "DBSPACE_PREALLOCATE_DLG_WINT";

    /**
     * [Preallocate Space] label
     */
    public static final String DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT
            = "DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT";

    /**
     *  [Duplicate a Remote Server] Dialog Title
     */
    public static final String REMSERVER_DUP_DLG_WINT
            = "REMSERVER_DUP_DLG_WINT";

    /**
     *  [Duplicate a Remote Server] Name:
     */
    public static final String REMSERVER_DUP_DLG_LBCM_NAME
            = "REMSERVER_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Web Service] Dialog Title
     */
    public static final String WEBSERVICE_DUP_DLG_WINT
            = "WEBSERVICE_DUP_DLG_WINT";

    /**
     *  [Duplicate a Web Service] Name:
     */
    public static final String WEBSERVICE_DUP_DLG_LBCM_NAME
            = "WEBSERVICE_DUP_DLG_LBCM_NAME";

    /**
     *  [Delete Objects Dialog] Dialog Title for Delete
     */
    public static final String DELETE_OBJECTS_DLG_WINT_DELETE
            = "DELETE_OBJECTS_DLG_WINT_DELETE";

    /**
     *  [Delete Objects Dialog] Dialog Title for Cut
     */
    public static final String DELETE_OBJECTS_DLG_WINT_CUT
            = "DELETE_OBJECTS_DLG_WINT_CUT";

    /**
     *  [Delete Objects Dialog] Delete Question
     */
    public static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE
            = "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE";

    /**
     *  [Delete Objects Dialog] Cut Question
     */
    public static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT
            = "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT";

    /**
     *  [Delete Objects Dialog] Button for responding 'yes' to the question
     */
    public static final String DELETE_OBJECTS_DLG_BTTN_YES
            = "DELETE_OBJECTS_DLG_BTTN_YES";

    /**
     *  [Delete Objects Dialog] Button for responding 'no' to the question
     */
    public static final String DELETE_OBJECTS_DLG_BTTN_NO
            = "DELETE_OBJECTS_DLG_BTTN_NO";

    /**
     *  [Information Dialog] checkbox
     */
    public static final String DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN
            = "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN";

    /**
     *  [Information Dialog] checkbox
     */
    public static final String DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN
            = "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN";

    /**
     *  [Information Dialog] YES button
     */
    public static final String DONT_SHOW_DLG_BTTN_YES
            = "DONT_SHOW_DLG_BTTN_YES";

    /**
     *  [Information Dialog] NO button
     */
    public static final String DONT_SHOW_DLG_BTTN_NO
            = "DONT_SHOW_DLG_BTTN_NO";

    /**
     *  [Information Dialog] OK button
     */
    public static final String DONT_SHOW_DLG_BTTN_OK
            = "DONT_SHOW_DLG_BTTN_OK";

    /**
     *  CEConnectDialog Title
     */
    public static final String CE_CONNECT_DLG_WINT
            = "CE_CONNECT_DLG_WINT";

    /**
     *  CEConnectDialog Attempting to connect to (name of device)
     */
    public static final String CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT
            = "CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT";

    /**
     *  Error message when connecting to a CE Device fails
     */
    public static final String CE_CONNECT_DLG_ERRM_CONNECT_FAILED
            = "CE_CONNECT_DLG_ERRM_CONNECT_FAILED";


    /**
     *  CECopyDialog Title
     */
    public static final String CE_COPY_DLG_WINT
            = "CE_COPY_DLG_WINT";

    /**
     *  Error message when the source in a copy does not exist
     */
    public static final String CE_COPY_DLG_ERRM_NO_SOURCE
            = "CE_COPY_DLG_ERRM_NO_SOURCE";

    /**
     *  Error message when the destination in a copy exists and shouldn't
     */
    public static final String CE_COPY_DLG_ERRM_DEST_EXISTS
            = "CE_COPY_DLG_ERRM_DEST_EXISTS";

    /**
     *  Error message when reading fails during a copy
     */
    public static final String CE_COPY_DLG_ERRM_READ
            = "CE_COPY_DLG_ERRM_READ";


    /**
     *  Error message when writing fails during a copy
     */
    public static final String CE_COPY_DLG_ERRM_WRITE
            = "CE_COPY_DLG_ERRM_WRITE";

    /**
     *  Error message when there is not enough space for the copy
     */
    public static final String CE_COPY_DLG_ERRM_NO_SPACE
            = "CE_COPY_DLG_ERRM_NO_SPACE";

    /**
     *  Generic error message when copying fails
     */
    public static final String CE_COPY_DLG_ERRM_GENERIC
            = "CE_COPY_DLG_ERRM_GENERIC";

    /**
     *  Error message when copying is cancelled
     */
    public static final String CE_COPY_DLG_ERRM_CANCELLED
            = "CE_COPY_DLG_ERRM_CANCELLED";

    /**
     *  CEMsgTypesDialog Title
     */
    public static final String CE_MSGTYPES_DLG_WINT
            = "CE_MSGTYPES_DLG_WINT";

    /**
     *  CEMsgTypesDialog section title (Message Types)
     */
    public static final String CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES
            = "CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES";

    /**
     *  CEMsgTypesDialog section title (Parameters)
     */
    public static final String CE_MSGTYPES_DLG_SNCM_PARAMETERS
            = "CE_MSGTYPES_DLG_SNCM_PARAMETERS";

    /**
     *  Error message when there are no message types available
     */
    public static final String CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES
            = "CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES";


    /**
     *  Error message when getting message types fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED
            = "CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED";

    /**
     *  Error message when getting parameters fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED
            = "CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED";


    /**
     *  Error message when setting a parameter fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED
            = "CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED";


    /**
     * title for the browse window
     */
    public static final String FILECHOOSER_DLG_WINT_BROWSE
            = "FILECHOOSER_DLG_WINT_BROWSE";

    /**
     * tooltip for the OK button
     */
    public static final String FILECHOOSER_DLG_TTIP_OK
            = "FILECHOOSER_DLG_TTIP_OK";

    /**
     * text for the directory browser
     */
    public static final String FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER
            = "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER";

}
