/*
 * Supplies the plug-in's user-visible text as a Java ListResourceBundle. A single static
 * two-column table maps each string key to its display text, and getContents hands that table to
 * the ResourceBundle machinery. The base class reads the table on its first lookup and builds an
 * internal map from it. After that, getString and getObject answer from that map, and throw
 * MissingResourceException for a key found neither here nor in a parent bundle. Each text comes
 * back exactly as stored, so {0}-style placeholders, embedded ampersands and \n line breaks are
 * left for the caller to handle.
 */
package com.sybase.qanywhere.plugin.lang;

import java.util.ListResourceBundle;

/** Provides localized strings for the QAnywhere plug-in. */
public class QAResourceBundle extends ListResourceBundle {

    /**
     * Contains the key value pairs.
     */
    static final Object [][] contents = {
        {"QAPLUG_COPYRIGHT" , "Copyright © 1989-2006, Example Corp., Portions Copyrighted 2002-2006, Sample Software, Inc.\nAll rights reserved. All unpublished rights reserved. This software contains\nconfidential and trade secret information of Sample Software, Inc. Use, duplication\nor disclosure of the software and documentation by the U.S. Government is subject to\nrestrictions set forth in a license agreement between the Government and Sample\nSoftware, Inc. or other written agreement specifying the Government's rights to use\nthe software and any applicable FAR provisions, for example, FAR 52.227-19.\n\nThis product includes code licensed from RSA Security, Inc. Some portions licensed from\nIBM are available at http://oss.software.ibm.com/icu4j/.\n\nSample Software, Inc., 1 Example Way, Springfield, ZZ 00000, USA"},

	{"QAPLUG_FOLD_FLDR_QA" , "QAnywhere 10"},
	{"SERVER_STORES_FLDR" , "Server Message Stores"},
	{"CLIENT_STORES_FLDR" , "Client Message Stores"},
        {"CONNECTORS_FLDR" , "Connectors"},
	{"OWNER_FOLD_FLDR_TABLES" , "Tables (by Owner)"},
	{"AGENT_FILES_FLDR" , "Agent Files"},

        // <---- action bar menu ---->
        {"CLIENT_STORE_CREA_MENE_STORE" , "&Client Message Store..."},
        {"SERVER_STORE_CREA_MENE_STORE" , "&Server Message Store..."},
        {"SERVER_STORE_CREA_MENE_CONNECTOR" , "&Connector..."},
        {"SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MENU" , "C&lient"},
        {"SERVERSTOREBO_DEST_ALIASES_CREA_MENU" , "&Destination Alias"},
        {"CONNECTOR_CREA_MENE_STORE" , "&Connector..."},
	{"AGENT_COM_FILE_CREA_MENU" , "&Agent Configuration File"},
	{"AGENT_RULE_FILE_CREA_MENU" , "Agent &Rule File"},
        // <---- right hand tasks ---->
	{"CLIENT_STORE_CREA_MHNT_STORE" , "Create a new client message store"},
	{"CLIENT_STORE_CREA_STORE_TTIP" , "Create a new client message store"},
	{"SERVER_STORE_CREA_MHNT_STORE" , "Create a new server message store"},
	{"SERVER_STORE_CREA_MHNT_CONNECTOR" , "Create a new connector"},
	{"SERVER_STORE_CREA_CONNECTOR_TTIP" , "Create a new connector"},
	{"CONNECTOR_CREA_MHNT_STORE" , "Create a new connector"},
	{"AGENT_COM_FILE_CREA_MHNT" , "Create a new Agent configuration file"},
	{"AGENT_RULE_FILE_CREA_MHNT" , "Create a new Agent rule file"},
	{"SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MHNT" , "Create a new client"},
	{"SERVERSTOREBO_DEST_ALIASES_CREA_MHNT" , "Create a new destination alias"},
        // <---- context menu ---->
	{"QAPLUG_FOLD_CTXT_MENE_CONNECT" , "&Connect..."},
        {"QAPLUG_FOLD_CTXT_MENU_PREFERENCES" , "&Preferences"},
	
	{"UTILITY_CTXT_MENU_OPEN" , "&Open"},
	{"DATABASE_CTXT_MENU_DISCONNECT" , "&Disconnect"},
	{"DATABASE_CTXT_MENU_PROPERTIES" , "P&roperties"},
	{"CLIENT_STORE_CTXT_MENU_START_AGENT" , "Start Agent"},
	{"TABLE_CTXT_MENU_PROPERTIES" , "P&roperties"},
	{"COLUMN_CTXT_MENU_PROPERTIES" , "P&roperties"},
	{"CONNECTORS_CTXT_MENU_DELETE" , "&Delete"},
	{"AGENT_FILE_CTXT_MENU_REMOVE" , "Re&move"},
	{"AGENT_FILE_CTXT_MENU_PROPERTIES" , "P&roperties"},
	{"AGENT_FILE_CTXT_MENU_OPEN" , "&Open Agent File"},
	{"CLIENT_DETAILS_CTXT_MENU_DELETE" , "&Delete"},
	{"DESTINATION_ALIAS_CTXT_MENU_DELETE" , "&Delete"},
	{"RULE_FILE_CTXT_MENU_REMOVE" , "Re&move"},
	{"RULE_FILE_CTXT_MENU_PROPERTIES" , "P&roperties"},
	{"MHNT_START_AGENT" , "Start the QAnywhere Agent for this message store"},

	{"CONM_MENU_QANYWHERE_10" , "&QAnywhere 10"},
	{"EXTM_MNAM_QANYWHERE_10" , "&QAnywhere 10"},
        {"EXTM_MENU_PREFERENCES" , "&Preferences"},
        {"EXTM_MENU_OPEN_INTERACTIVE_SQL" , "Open &Interactive SQL"},
        {"EXTM_MENU_OPEN_ODBC_ADMINISTRATOR" , "Open &ODBC Administrator"},
	{"HLPM_MNAM_QANYWHERE_10" , "&QAnywhere 10"},
	{"HLPM_MENU_HELP_TOPICS" , "&Help Topics"},
	{"HLPM_MENU_ONLINE_RESOURCES" , "&Sample Software Online Resources"},
	{"HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES" , "&Check For Updates"},
	{"HLPM_MENU_CONFIGURE_UPDATE_CHECKER" , "Configure &Update Checker"},
	
	{"HLPM_MHNT_HELP_TOPICS" , "Opens help for QAnywhere 10."},
	{"HLPM_MHNT_ONLINE_RESOURCES" , "Opens the online resources for QAnywhere 10."},
	{"HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES" , "Check the Sample Software web site for updates to SQL Anywhere."},
	{"HLPM_MHNT_CONFIGURE_UPDATE_CHECKER" , "Control when this software checks for software updates."},

	{"SERVERSTOREBO_DEST_ALIASES_TABP" , "Destination Aliases"},
	{"SERVERSTOREBO_DEST_CLIENT_TABP" , "New Client"},
	{"SERVERSTOREBO_DEST_ALIAS_TTIP" , "New Destination Alias"},

	{"ERRM_CLIENT_DELETE" , "The client '{0}' could not be deleted."},
	{"ERRM_CLIENT_LIST" , "There was an error getting the list of clients from the message store."},
	{"ERRM_CLIENT_NAME_EMPTY" , "The client name cannot be empty."},
	{"ERRM_CLIENT_PASSWORD_MISMATCH" , "The passwords do not match."},
	{"ERRM_COULD_NOT_CHANGE_COMP_LVL" , "Could not change the compression level."},
	{"ERRM_COULD_NOT_CHANGE_CONN_NAME" , "Could not change the connector name."},
	{"ERRM_COULD_NOT_CHANGE_CONN_ADDR" , "Could not change the dead outgoing message address."},
	{"ERRM_COULD_NOT_CHANGE_LOG_LVL" , "Could not change the logging level."},
	{"ERRM_COULD_NOT_CHANGE_START_TYPE" , "Could not change the startup type."},
	{"ERRM_COULD_NOT_DELETE_CONN" , "Could not delete connector."},
	{"ERRM_COULD_NOT_UPDATE_CONN_PROP" , "Could not update the connector properties."},
        {"ERRM_CREATING_CLIENT" , "There was an error creating the new client."},
	{"ERRM_DUP_CLIENT_NAME" , "There is already a client called '{0}'"},
	{"ERRM_ENCRYPTION_KEY_CONFIRM_FAILED" , "The encryption key was not correctly confirmed. Ensure that the confirmation encryption key exactly matches the encryption key."},
	{"ERRM_INBOUND_COUNT" , "Error getting inbound message count for {0}"},
	{"ERRM_LIST_OF_CONNECTORS" , "Could not get the list of connectors."},
	{"ERRM_OUTBOUND_COUNT" , "Error getting outbound message count for {0}"},
	{"ERRM_SPECIFY_URL" , "You must specify an URL."},
	{"INVALID_ODBC_DSN" , "The ODBC data source name is invalid."},
	{"ERRM_DUPLICATE_CONNECTOR_NAME" , "There is already a connector with that name.\nChoose a different name."},
        {"ERRM_DUPLICATE_CLIENT_NAME" , "There is already a client with that name.\nChoose a different name."},
	{"ERRM_DUPLICATE_DESTINATION_ALIAS_NAME" , "There is already a destination alias with that name.\nChoose a different name."},
	{"ERRM_NO_ADMIN_PERMISSION" , "You cannot administer this database.\n\nMake sure that you have permission to view the QAnywhere system tables, and that this database is a valid QAnywhere message store.\n\nThe connection will be closed."},
        {"OWNER_ERRM_LOAD_SET_FAILED" , "The set of table owners could not be loaded from the database."},
        {"TABLE_ERRM_LOAD_SET_FAILED" , "The set of tables could not be loaded from the database."},
        {"COLUMN_ERRM_LOAD_SET_FAILED" , "The set of columns could not be loaded from the database."},
        {"AGENT_COMMAND_ERRM_READ_FILE_FAILED" , "Could not read the configuration file."},
	{"ERRM_COULD_NOT_RESUME_CONNECTOR" , "Error: Could not resume the connector."},
	{"ERRM_COULD_NOT_PAUSE_CONNECTOR" , "Error: Could not pause the connector."},
	{"ERRM_COULD_NOT_STOP_CONNECTOR" , "Error: Could not stop the connector."},
	{"ERRM_COULD_NOT_START_CONNECTOR" , "Error: Could not start the connector."},

        //------------------------------------------------------------
        // Sybase Central messages.
        //------------------------------------------------------------

        {"ERRM_ALREADY_CONNECTED" , "You are already connected to this database."},
        {"ERRM_CANT_OBTAIN_DATABASE_INFO" , "The information required to display the database in Sybase Central could not be obtained."},
        {"ERRM_CLIPBOARD_INACCESSIBLE" , "The Clipboard is currently unavailable and may be in use by another application."},
        {"ERRM_COPY_FAILED" , "The selected objects could not be copied to the Clipboard."},
        {"ERRM_COULD_NOT_GET_PROP" , "Could not get the properties from the message store."},
        {"ERRM_COULD_NOT_PRINT" , "Could not print '{0}'."},
        {"ERRM_COULD_NOT_SAVE_JMS_PROP" , "Could not save JMS properties."},
        {"ERRM_CREATE_DIRECTORY_FAILED" , "The directory '{0}' could not be created."},
        {"ERRM_FILE_DOES_NOT_EXIST" , "The file '{0}' does not exist. You must specify an existing file."},
        {"ERRM_FILE_EXISTS" , "The file '{0}' exists. You must specify a new file."},
        {"ERRM_GET_SCRIPT_FAILED" , "The object's script could not be determined."},
        {"ERRM_NO_SCJSERV" , "The library {0} could not be loaded. This may be because the provider is being re-loaded (in which case you need to restart the viewer) or because the library could not be found in the SQL Anywhere installation. Service management will not be available."},
        {"ERRM_OLD_SC_VERSION" , "The QAnywhere 10 plug-in cannot be loaded because the viewer is older than version {0}."},
        {"ERRM_PASSWORD_CONFIRM_FAILED" , "The password was not correctly confirmed. Ensure that the confirmation password exactly matches the password."},
        {"ERRM_RESTORING_CONN_PROF" , "The connection profile is invalid. You will need to edit the connection profile to repair it."},
        {"ERRM_UNKNOWN_ERROR" , "An unknown error has occurred."},
        {"QUES_CONFIRM_CREATE_DIRECTORY" , "The directory '{0}' does not exist. Do you want to create it?"},
	{"ERRM_NOT_QANYWHERE_STORE" , "You cannot connect to this database because it has not been configured to work with QAnywhere."},
	{"ERRM_PROP_NAME_EMPTY" , "The name of the property cannot be empty."},
	{"ERRM_PROP_NAME_INVALID" , "The name of the property is not valid."},
	{"UTILITY_NAME_OPEN_INTERACTIVE_SQL" , "Open Interactive SQL"},
        {"UTILITY_DESC_OPEN_INTERACTIVE_SQL" , "Open an Interactive SQL window."},
        {"UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR" , "Open ODBC Administrator"},
        {"UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR" , "Manage ODBC Data Sources."},
        {"WINT_EDIT_CONNECTION_PROFILE" , "Edit Connection Profile"},
	
        //------------------------------------------------------------
        {"AGENT_FILE_SET_DELETE_FILES_QUES"  , "Are you sure you want to delete the following files?"},
        {"AGENT_FILE_SET_REMOVE_LIST" , "Remove from list only"},
        {"AGENT_FILE_SET_REMOVE_LIST_MY" , "Remove from list and my computer"},
        {"CONDITION_EDIT_PANEL_CONDITION_LABC" , "&Condition:"},
        {"CONDITION_EDIT_PANEL_STORE_VARS_BTTN" , "&Store Variables"},
        {"CONDITION_EDIT_PANEL_MSG_VARS_BTTN" , "&Message Variables"},
        {"CONDITION_EDIT_PANEL_STAT_CONS_BTTN" , "Status C&onstants"},

	{"DESTINATION_ALIASES_TABP" , "Destination Aliases"},
	{"DESTINATION_INBOUND_TBLH" , "# Inbound Msgs"},
	{"DESTINATION_INBOUND_TTIP" , "Number of messages in the store which were received from the client"},
	{"DESTINATION_OUTBOUND_TBLH" , "# Outbound Msgs"},
	{"DESTINATION_OUTBOUND_TTIP" , "Number of messages in the store which will be sent to the client"},
	{"DESTINATION_ALIASES_ERRM" , "There was an error getting the list of destination aliases."},
	{"DESTINATION_ALIASES_ADD_ERRM" , "There was an error adding destination alias {0}."},
	{"DESTINATION_ALIASES_INBOUND_ERRM" , "Error getting inbound message count for {0}."},
	{"DESTINATION_ALIASES_OUTBOUND_ERRM" , "Error getting outbound message count for {0}."},
	{"DESTINATION_ALIASES_DEL_ERRM" , "There was an error deleting destination alias {0}."},
	{"DESTINATION_ALIASES_NAME_CANT_BE_EMPTY_ERRM" , "The alias name cannot be empty."},
	{"DESTINATION_ALIASES_EXPANSION_CANT_BE_EMPTY_ERRM" , "You must give at least one destination."},
	{"DESTINATION_ALIASES_VAL_WINT" , "New Destination Alias"},
	{"DESTINATION_ALIASES_VAL_SENT" , "Enter the name of the new destination alias and the actual destinations it expands to.  Put each destination on its own line. "},
	{"DESTINATION_ALIASES_ALIAS_LABC" , "&Alias:"},
	{"DESTINATION_ALIASES_DEST_LABC" , "&Destinations:"},

	{"FORWARDING_CLIENT_CHKB" , "&Forward messages sent to this client"},
	{"FORWARDING_DEST_CHKB" , "&Forward messages sent to this destination alias"},
	{"FORWARDING_CONN_CHKB" , "&Forward messages sent to this connector"},
	{"FORWARDING_DIFF_CHKB" , "Forward to a &different queue"},
	{"FORWARDING_CLIENT_LABC" , "&Client:"},
	{"FORWARDING_QUEUE_LABC" , "&Queue:"},

	{"MSG_DETAILS_PANEL_CONFIRM_MSG_DELETE_LABL" , "Are you sure you want to delete the selected message(s)?"},
	{"MSG_DETAILS_PANEL_DELETE_MSGS_WINT" , "Delete Messages"},
	{"MSG_DETAILS_PANEL_ERROR_DELETING_MSGS_ERRM" , "Some or all of the messages could not be deleted."},
	{"MSG_DETAILS_PANEL_DELETE_MENU" , "&Delete"},
	{"MSG_DETAILS_PANEL_LIST_ERRM" , "There was an error getting the list of clients from the message store."},
	{"MSG_DETAILS_PANEL_CLIENT_LABC" , "C&lient:"},
	{"MSG_DETAILS_PANEL_CLIENT2_LABC" , "Cl&ient:"},
	{"MSG_DETAILS_PANEL_QUEUE_LABC" , "&Queue:"},
	{"MSG_DETAILS_PANEL_SYS_MSG_CHKB" , "&Show system messages"},
	{"MSG_DETAILS_PANEL_APPLY_BTTN" , "&Apply"},
	{"MSG_DETAILS_PANEL_RESET_BTTN" , "&Reset"},
	{"MSG_DETAILS_PANEL_COND_LABC" , "C&ondition:"},
	{"MSG_DETAILS_PANEL_EDIT_BTTN" , "E&dit..."},
	{"MSG_DETAILS_PANEL_MSGS_ERRM" , "There was an error getting the list of messages."},
	{"MSG_DETAILS_PANEL_EDIT_WINT" , "Edit Condition"},
	{"MSG_DETAILS_PANEL_PROP_MENU" , "P&roperites"},

	{"SUPPORT_STARTUP_ERRM" , "There was an error starting QAAgent."},
	{"SUPPORT_CONN_LOST_ERRM" , "The connection to '{0}' has been lost."},

	{"TOOLS_TB_EDIT_COMM_MENU" , "&Edit Agent Configuration File"},
	{"TOOLS_TB_NEW_COMM_MENU" , "&New Agent Configuration File"},
	{"TOOLS_TB_VIEW_AGENT_MENU" , "&View Agent Log File"},
	{"TOOLS_TB_EDIT_AGENT_MENU" , "E&dit Agent Rule File"},
	{"TOOLS_TB_NEW_RULE_MENU" , "New &Agent Rule File"},
	{"TOOLS_TB_ODBC_MENU" , "&ODBC Administrator"},
	{"TOOLS_TB_SETUP_MENU" , "&Setup Windows CE Proxy Port"},
	{"TOOLS_TB_TOOLS_BTTN" , "Tools"},

	{"PROP_EDIT_PANEL_ADD_LABL" , "Add Property"},
	{"PROP_EDIT_PANEL_EDIT_LABL" , "Edit Property"},
	{"PROP_EDIT_PANEL_PROP_LABC" , "&Property:"},
	{"PROP_EDIT_PANEL_VALUE_LABC" , "&Value:"},

	{"PROVIDERBO_START_AGENT_WINT" , "Select an Agent Configuration File"},

	{"QAPLUGIN_SETUP_MENU" , "&Setup Windows CE Proxy Port"},
	{"QAPLUGIN_SETUP_MHNT" , "Setup the Windows CE proxy port"},
	{"QAPLUGIN_READ_ERRM" , "Could not read the configuration file."},
	{"QAPLUGIN_NEW_COMM_FILE_WINT" , "New Agent Configuration File"},
	{"QAPLUGIN_NEW_RULE_FILE_WINT" , "New Agent Rule File"},

	{"RULE_LIST_PANEL_CLIENT_LABL" , "&Client:"},
	{"RULE_LIST_PANEL_APPLY_BTTN" , "&Apply"},
	{"RULE_LIST_PANEL_RESET_BTTN" , "&Reset"},

	{"TWEB_PANEL_NEW_BTTE" , "&New..."},
	{"TWEB_PANEL_EDIT_BTTE" , "&Edit..."},
	{"TWEB_PANEL_DEL_BTTE" , "&Delete"},
	{"TWEB_PANEL_UP_BTTE" , "Move &Up"},
	{"TWEB_PANEL_DOWN_BTTE" , "Move D&own"},
	{"TWEB_PANEL_DEL_ITEMS_QUES" , "Are you sure you want to delete these items?"},
	{"TWEB_PANEL_DEL_ITEM_QUES" , "Are you sure you want to delete this item?"},
	{"TWEB_PANEL_CONFIRM_LABL" , "Confirm"},

	{"RULE_EDITOR_PANEL_SCHEDULE_LABC" , "Schedule type:"},
	{"RULE_EDITOR_PANEL_AUTOMATIC_RADB" , "&Automatic"},
	{"RULE_EDITOR_PANEL_CUSTOM_RADB" , "C&ustom"},
	{"RULE_EDITOR_PANEL_EDIT_BTTN" , "&Edit"},
	{"RULE_EDITOR_PANEL_CLIENT_LABC" , "Client:"},

	{"PROP_SET_ERRM" , "Could not save the new value for the property {0}"},

	{"TOOL_VIEW_AGENT_LOG_FILE" , "&View Agent log file"},
	{"TOOL_NEW_AGENT_COMMAND_FILE" , "&New Agent Configuration File"},
	{"TOOL_NEW_AGENT_RULE_FILE" , "N&ew Agent Rule File"},
	{"TOOL_EDIT_AGENT_COMMAND_FILE" , "Edit Agent &Configuration File"},
	{"TOOL_EDIT_AGENT_RULE_FILE" , "Edit Agent &Rule File"},

	//------------------------------------------------------------
        // Create Client Message Store wizard.
        //------------------------------------------------------------
        
        {"CLIENT_STORE_WIZ_TITLE" , "Client Message Store Wizard"},
	{"CLIENT_STORE_WIZ_DATABASE_NAME_LABEL" , "Client message store &database:"},
        {"CLIENT_STORE_WIZ_BROWSE_BUTTON" , "B&rowse..."},
	{"CLIENT_STORE_MESSAGE_STORE_ID_LABEL" , "Client message store &ID:"},
        {"CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE" , "Message Store Already Exists"},
        {"CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE" , "Message store {0} already exists.  Do you want to overwrite that file with a new message store?"},
        {"CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_TITLE" , "Invalid Store ID"},
        {"CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE" , "There are invalid characters in the Store ID.  Double quotes and double backslashes are not allowed."},
	{"CLIENT_STORE_WIZ_ENCRYPT_DATABASE_LABEL" , "&Encrypt the message store database"},
        {"CLIENT_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL" , "&Algorithm:"},
        {"CLIENT_STORE_WIZ_AES_ALGORITHM_LABEL" , "&AES"},
        {"CLIENT_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL" , "AES FI&PS"},
	{"CLIENT_STORE_WIZ_ENCRYPTION_KEY_LABEL" , "Encryption &key:"},
	{"CLIENT_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL" , "&Confirm encryption key:"},
        {"CLIENT_STORE_WIZ_USE_TRANSACTION_LOG" , "&Use a transaction log"},
	{"CLIENT_STORE_WIZ_CONNECT_ON_CREATION" , "C&onnect to the message store when it is created"},
	{"CLIENT_STORE_WIZ_USERID_LABEL" , "&User ID:"},
	{"CLIENT_STORE_WIZ_PASSWORD_LABEL" , "&Password:"},
        {"CLIENT_STORE_WIZ_CREATE_PROGRESS_TITLE" , "Creating Client Message Store"},
        {"CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING" , "Please wait while the message store is created."},
        {"CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS" , "The message store has been successfully created."},
        {"CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE" , "The message store has not been created."},
        {"CLIENT_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON" , "OK"},

        //------------------------------------------------------------
        // Create Server Message Store wizard.
        //------------------------------------------------------------
        
        {"SERVER_STORE_WIZ_TITLE" , "Server Message Store Wizard"},
	{"SERVER_STORE_WIZ_DATABASE_NAME_LABEL" , "Server message store &database:"},
        {"SERVER_STORE_WIZ_BROWSE_BUTTON" , "B&rowse..."},
	{"SERVER_STORE_ODBC_DSN_LABEL" , "&ODBC data source name:"},
	{"SERVER_STORE_ENGINE_NAME_LABEL" , "Engine &name:"},
        {"SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE" , "Message Store Already Exists"},
        {"SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE" , "Message store {0} already exists.  Do you want to overwrite that file with a new message store?"},
	{"SERVER_STORE_WIZ_MESSAGE_INVALID_ID_TITLE" , "Invalid ODBC data source name"},
	{"SERVER_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE" , "Invalid ODBC data source name."},
        {"SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_TITLE" , "Invalid Engine Name"},
	{"SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_MESSAGE" , "There are invalid characters in the engine name.  Double quotes and double backslashes are not allowed."},
	{"SERVER_STORE_WIZ_ENCRYPT_DATABASE_LABEL" , "&Encrypt the message store database"},
        {"SERVER_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL" , "Algorithm:"},
        {"SERVER_STORE_WIZ_AES_ALGORITHM_LABEL" , "&AES"},
        {"SERVER_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL" , "AES FI&PS"},
	{"SERVER_STORE_WIZ_ENCRYPTION_KEY_LABEL" , "Encryption &key:"},
        {"SERVER_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL" , "&Confirm encryption key:"},
	{"SERVER_STORE_WIZ_START_SERVER" , "&Start the message server store"},
	{"SERVER_STORE_WIZ_CONNECT_ON_CREATION" , "C&onnect to the message server store"},
        {"SERVER_STORE_WIZ_CREATE_PROGRESS_TITLE" , "Creating Server Message Store"},
        {"SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING" , "Please wait while the message server store is created."},
        {"SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS" , "The message server store had been successfully created."},
        {"SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE" , "The message server store has not been created.  Check the text below for error messages."},
        {"SERVER_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON" , "OK"},

        //------------------------------------------------------------
        // Create Client Store wizard.
        //------------------------------------------------------------

        {"CLIENT_STORE_WIZT" , "Creating Client Store"},
        {"CLIENT_STORE_LABL" , "Client Message Store File"},
        {"CLIENT_STORE_SENT" , "Specify whether you want to create a new client message store file, or use an existing database file."},
        {"CLIENT_STORE_INTRO_SENT" , "This wizard can create a completely new message store, or it can install the QAnywhere tables and procedures into an existing SQL Anywhere database."},
        {"CLIENT_STORE_INTRO_WHAT_QUES" , "What would you like to do?"},
        {"CLIENT_STORE_INTRO_CREATE_RADB" , "&Create a new message store"},
        {"CLIENT_STORE_INTRO_INSTALL_RADB" , "&Install the QAnywhere objects into an existing database"},
        {"CLIENT_STORE_CREATE_DB_LABL" , "Database File Properties"},
        {"CLIENT_STORE_CREATE_DB_SENT" , "Specify the location and properties of the new message store file."},
        {"CLIENT_STORE_EXISTING_DB_LABL" , "Database File Properties"},
        {"CLIENT_STORE_EXISTING_DB_SENT" , "Specify the location and properties of the existing SQL Anywhere database file."},

        //------------------------------------------------------------
        // Connector wizard.
        //------------------------------------------------------------

        {"CONNECTOR_WIZ_TITLE" , "Connector Wizard"},
        {"CONNECTOR_WIZ_CREATE_CONN_ERRM" , "Could not create connector."},
        {"CONNECTOR_WIZ_JMS_NOTE" , "The last step in creating a JMS connector must be performed manually. You have to add the client JAR files required by your JMS system to the MobiLink server command line by specifying the following options:\n\n-sl java (-cp JMS_client_JAR_files)"},

        //------------------------------------------------------------
        {"CONNECTOR_WIZ_TYPE_WIZT" , "Connector Type"},
	{"CONNECTOR_WIZ_TYPE_WIZD" , "Specify the type of connector based on the type of messaging system you want to use."},
        {"CONNECTOR_WIZ_TYPE_LABEL" , "&Type:"},
        {"CONNECTOR_WIZ_TYPE_JMS" , "JMS"},
        {"CONNECTOR_WIZ_TYPE_CUSTOM" , "Custom"},
	{"CONNECTOR_WIZ_TYPE_KIND_QUES" , "What kind of connector do you want to create?"},
        {"CONNECTOR_WIZ_TYPE_JMS_RADB" , "&JMS"},
	{"CONNECTOR_WIZ_TYPE_EXCH_MSG_SENT" , "Select this option if you want to exchange messages between QAnywhere and an existing JMS-based messaging system."},
	{"CONNECTOR_WIZ_TYPE_WHICH_JMS_QUES" , "Which JMS &system are you using?"},
        {"CONNECTOR_WIZ_TYPE_BEA_WL_LABL" , "BEA WebLogic"},
        {"CONNECTOR_WIZ_TYPE_JBOSS_LABL" , "JBoss"},
        {"CONNECTOR_WIZ_TYPE_IBM_WS_LABL" , "IBM WebSphere MQ"},
        {"CONNECTOR_WIZ_TYPE_SYB_EAS_LABL" , "Sybase EAServer"},
        {"CONNECTOR_WIZ_TYPE_TIB_EMS_LABL" , "Tibco Enterprise Message Service"},
        {"CONNECTOR_WIZ_TYPE_OTHER_LABL" , "(Other)"},
        {"CONNECTOR_WIZ_TYPE_WED_RADB" , "&Web services"},
	{"CONNECTOR_WIZ_TYPE_MSG_INT_SENT" , "Select this option to provide a message-based interface to an existing web service."},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_NAME_LABEL" , "&Connector name:"},
	{"CONNECTOR_WIZ_RECEIVER_DESTINATION_LABEL" , "&Receiver destination:"},
	{"CONNECTOR_WIZ_NAME_CONN_NAME_SENT" , "The connector name defines the destination address for messages sent from QAnywhere."},
	{"CONNECTOR_WIZ_NAME_JMS_QUEUE_SENT" , "The connector listens for messages from this JMS queue and forwards them to QAnywhere destinations."},

	{"CONNECTOR_WIZ_NAME_CONN_NAMES_WIZT" , "Connector Names"},
	{"CONNECTOR_WIZ_NAME_CONN_NAMES_SENT" , "Choose the addressing names used to send and receive messages with this connector."},
	{"CONNECTOR_WIZ_NAME_CONN_NAME_WIZT" , "Connector Name"},
	{"CONNECTOR_WIZ_NAME_ADDR_WEB_SENT" , "Choose the QAnywhere address used to access the web service."},
	{"CONNECTOR_WIZ_NAME_ADDR_CONN_SENT" , "Choose the QAnywhere address used to access the connector."},
	{"CONNECTOR_WIZ_CONN_NAME_ERRM" , "You must give a connector name."},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_JNDI_JNDI_WIZT" , "JNDI Settings"},
	{"CONNECTOR_WIZ_JNDI_CONN_WIZD" , "Enter the information for connecting to the JNDI name service used by your JMS system."},
        {"CONNECTOR_WIZ_JNDI_FACTORY_LABEL" , "&JNDI factory:"},
        {"CONNECTOR_WIZ_JNDI_URL_LABEL" , "Name &service URL:"},
	{"CONNECTOR_WIZ_JNDI_AUTHENTICATION_NAME_LABEL" , "&User name:"},
	{"CONNECTOR_WIZ_JNDI_AUTHENTICATION_PASSWORD_LABEL" , "&Password:"},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_QUEUE_SETTINGS_WIZT" , "JMS Queue Settings"},
	{"CONNECTOR_WIZ_QUEUE_CONN_WIZD" , "Enter the information for connecting to a JMS queue."},
        {"CONNECTOR_WIZ_QUEUE_FACTORY_LABEL" , "&Queue factory:"},
	{"CONNECTOR_WIZ_QUEUE_CONNECTION_USER_NAME_LABEL" , "&User name:"},
	{"CONNECTOR_WIZ_QUEUE_CONNECTION_PASSWORD_LABEL" , "&Password:"},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_TOPIC_SETTINGS_WIZT" , "JMS Topic Settings"},
	{"CONNECTOR_WIZ_TOPIC_CONN_WIZD" , "Enter the information for connecting to a JMS topic."},
        {"CONNECTOR_WIZ_TOPIC_FACTORY_LABEL" , "&Topic factory:"},
	{"CONNECTOR_WIZ_TOPIC_CONNECTION_USER_NAME_LABEL" , "&User name:"},
	{"CONNECTOR_WIZ_TOPIC_CONNECTION_PASSWORD_LABEL" , "&Password:"},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_CONNECTOR_CUST_WIZT" , "Custom Connector"},
	{"CONNECTOR_WIZ_CONNECTOR_CONN_WIZD" , "Enter the name of the Java class that implements the connector."},
	{"CONNECTOR_WIZ_CONNECTOR_CLASS_LABEL" , "&Connector class:"},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_URL_PARAMS_WIZT" , "Communication Parameters"},
	{"CONNECTOR_WIZ_URL_PARAMS_WIZD" , "Enter the URL and other communication parameters for connecting to the web service."},
	{"CONNECTOR_WIZ_URL_WEB_ERRM" , "You must give the URL for the web service."},
	{"CONNECTOR_WIZ_URL_TIME_CHKB" , "Cancel &requests if this web service becomes slow or unresponsive"},
        {"CONNECTOR_WIZ_URL_LABC" , "&URL:"},
        {"CONNECTOR_WIZ_URL_TIMEOUT_LABC" , "&Timeout (ms):"},

        //------------------------------------------------------------
	{"CONNECTOR_WIZ_HTTP_PARAMS_WIZT" , "HTTP Parameters"},
	{"CONNECTOR_WIZ_HTTP_PARAMS_WIZD" , "Enter the HTTP-related parameters for connecting to the web service."},
	{"CONNECTOR_WIZ_HTTP_AUTH_CHKB" , "The &web service uses HTTP authentication"},
	{"CONNECTOR_WIZ_HTTP_PROXY_CHKB" , "The web &service must be accessed through a proxy"},
        {"CONNECTOR_WIZ_HTTP_UN_LABC" , "HTTP &user name:"},
        {"CONNECTOR_WIZ_HTTP_PASS_LABC" , "HTTP &password:"},
        {"CONNECTOR_WIZ_HTTP_HN_LABC" , "Proxy &host name:"},
        {"CONNECTOR_WIZ_HTTP_PORT_LABC" , "Proxy p&ort:"},
        {"CONNECTOR_WIZ_HTTP_PROXY_UN_LABC" , "Proxy use&r name:"},
        {"CONNECTOR_WIZ_HTTP_PROXY_PASS_LABC" , "Pro&xy password:"},

        //------------------------------------------------------------
        {"CONNECTOR_WIZ_SECURITY_WIZT" , "Transport Layer Security"},
	{"CONNECTOR_WIZ_SECURITY_USE_FIPS" , "&Use a FIPS-compliant protocol to encrypt communications"},
	{"CONNECTOR_WIZ_SECURITY_WIZD" , "Enter the security parameters for connecting to the web service."},
        {"CONNECTOR_WIZ_SECURITY_TRUST_LABC" , "&Trusted certificates file:"},
        {"CONNECTOR_WIZ_SECURITY_BROWSE_BTTN" , "B&rowse..."},
        {"CONNECTOR_WIZ_SECURITY_COMP_LABC" , "&Certificate company:"},
        {"CONNECTOR_WIZ_SECURITY_UNIT_LABC" , "Certific&ate unit:"},
        {"CONNECTOR_WIZ_SECURITY_NAME_LABC" , "Certificate na&me:"},
	{"CONNECTOR_WIZ_SECURITY_ENC_CHKB" , "Use an &encryption certificate"},
        {"CONNECTOR_WIZ_SECURITY_FILE_LABC" , "Certificate f&ile:"},
        {"CONNECTOR_WIZ_SECURITY_BROWSE2_BTTN" , "Br&owse..."},
        {"CONNECTOR_WIZ_SECURITY_PWD_LABC" , "Certificate pass&word:"},

        //------------------------------------------------------------
        {"SRVR_STORE_WIZ_WINT" , "Creating Server Store"},

        //------------------------------------------------------------
        {"SS_WIZ_DB_TYPE_WIZT" , "Server Message Store Type"},
	{"SS_WIZ_DB_TYPE_WIZD" , "Select the type of database used by the server message store."},
	{"SS_WIZ_DB_TYPE_SENT" , "A server message store uses a database to store its messages. This wizard installs the tables, procedures, triggers and views necessary to use the database as a QAnywhere server message store.\n\nSelect the type of database you want to use."},
        {"SS_WIZ_DB_TYPE_SQL_ANYWHERE_RADB" , "&SQL Anywhere"},
        {"SS_WIZ_DB_TYPE_ASE_RADB" , "&Adaptive Server Enterprise"},
        {"SS_WIZ_DB_TYPE_SQL_SERVER_RADB" , "S&QL Server"},
        {"SS_WIZ_DB_TYPE_ORACLE_RADB" , "&Oracle"},
        {"SS_WIZ_DB_TYPE_DB2_RADB" , "&DB2"},

        //------------------------------------------------------------
	{"SS_WIZ_BUILD_CREATE_WIZT" , "SQL Anywhere Database"},
	{"SS_WIZ_BUILD_CREATE_WIZD" , "Specify if you want the wizard to create a new database."},
        {"SS_WIZ_BUILD_CREATE_ALREADY_QUES" , "Do you already have a SQL Anywhere database that you want to use for the server message store?"},
        {"SS_WIZ_BUILD_CREATE_YES_RADB" , "&Yes"},
        {"SS_WIZ_BUILD_CREATE_NO_RADB" , "No. &Create one for me."},

        //------------------------------------------------------------
	{"SS_WIZ_CHOOSE_WIZT" , "Select an ODBC Data Source"},
	{"SS_WIZ_CHOOSE_WIZD" , "Select the data source for the server message store database."},
	{"SS_WIZ_CHOOSE_SENT" , "Select the ODBC data source to use for connecting to your existing database."},
        {"SS_WIZ_CHOOSE_ODBC_RADB" , "&ODBC data source name"},
        {"SS_WIZ_CHOOSE_BROWSE_BTTE" , "B&rowse..."},
        {"SS_WIZ_CHOOSE_ODBC_DS_RADB" , "ODBC &data source file"},
        {"SS_WIZ_CHOOSE_BROWSE2_BTTE" , "Bro&wse..."},
        {"SS_WIZ_CHOOSE_NAME_DS_ERRM" , "You must give the name of a data source."},
        {"SS_WIZ_CHOOSE_NAME_DSF_ERRM" , "You must give the name of a data source file."},
        {"SS_WIZ_CHOOSE_BROWSE_WINT" , "Browse For an ODBC Data Source File"},
	{"SS_WIZ_ENTER_USERNAME_AND_PASSWORD" , "Enter a user name and password if your database requires these values to connect."},
        {"SS_WIZ_USERNAME_LABC" , "&User name:"},
        {"SS_WIZPASSWORD_LABC" , "&Password:"},

        //------------------------------------------------------------
	{"SS_WIZ_DB_PROP_WIZT" , "SQL Anywhere Database Properties"},
	{"SS_WIZ_DB_PROP_WIZD" , "Enter information needed to create the SQL Anywhere database which will be used for the server message store."},
	{"SS_WIZ_DB_PROP_INFO_SENT" , "Enter the information needed to create the SQL Anywhere database."},
        {"SS_WIZ_DB_PROP_FNAME_LABC" , "F&ile name:"},
        {"SS_WIZ_DB_PROP_BROWSE_BTTE" , "B&rowse..."},
	{"SS_WIZ_DB_PROP_ENC_CHKB" , "&Encrypt the database"},
	{"SS_WIZ_DB_PROP_ODBC_CHKB" , "Create an &ODBC data source for this database"},
        {"SS_WIZ_DB_PROP_ALG_LABL" , "&Algorithm"},
	{"SS_WIZ_DB_PROP_ENC_LABC" , "Encryption &key:"},
	{"SS_WIZ_DB_PROP_CONF_LABC" , "&Confirm encryption key:"},
	{"SS_WIZ_DB_PROP_DS_LABC" , "&Data source name:"},
	{"SS_WIZ_DB_PROP_NAME_ERRM" , "You must give the name of the database file."},
	{"SS_WIZ_DB_PROP_ALREADY_ERRM" , "There is already a database file called '{0}'."},
	{"SS_WIZ_DB_PROP_NAME_DS_ERRM" , "You must give the name of a data source."},

        //------------------------------------------------------------
	{"SS_WIZ_CONN_WIZT" , "Other Options"},
	{"SS_WIZ_CONN_WIZD" , ""},
	{"SS_WIZ_CONN_AFTER_QUES" , "What do you want to do after the store has been initialized?"},
	{"SS_WIZ_CONN_CHKB" , "&Connect to the server store"},

        //------------------------------------------------------------
        // Generic properties dialog.
        //------------------------------------------------------------

        {"PROPERTIES_WINT" , "{0} Properties"},

	//------------------------------------------------------------
        // Preferences dialog.
        //------------------------------------------------------------
        
        {"PLUGINPREF_PROP_WINT" , "QAnywhere 10 Plug-in Preferences"},
        {"PLUGINPREF_PROP_LBCM_SETTINGS" , "&Settings:"},
        {"PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS" , "&Restore Defaults"},
        {"PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY" , "Show Create Synchronization Model wizard Primary Key Requirements page"},

	//------------------------------------------------------------
        // Database properties dialog.
        //------------------------------------------------------------
        
        {"DATABASE_PROP_WINT" , "{0} Database Properties"},

	//------------------------------------------------------------
        // Table properties dialog.
        //------------------------------------------------------------
        
        {"TABLE_PROP_WINT" , "{0} Table Properties"},
        
	//------------------------------------------------------------
        // Column properties dialog.
        //------------------------------------------------------------
        
        {"COLUMN_PROP_WINT" , "{0} Column Properties"},

	//------------------------------------------------------------
        // Edit Agent Configuration File dialog.
        //------------------------------------------------------------
        
	{"AGENT_CONF_FILE_SAVE_ERRM" , "Could not save the configuration file.\n"},
	{"AGENT_CONF_SCH_INT_ERRM" , "The schedule interval must be set.\nThe default value is {0}."},
	{"AGENT_CONF_RULES_FILE_ERRM" , "You must give the name of a rules file."},
	{"AGENT_CONF_STORE_ID_LABC" , "&Client message store ID:"},
	{"AGENT_CONF_WINDOW_LABC" , "Agent &window should be:"},
	{"AGENT_CONF_HIDDEN_LABL" , "Hidden"},
	{"AGENT_CONF_MINIMIZED_LABL" , "Minimized"},
	{"AGENT_CONF_VISIBLE_LABL" , "Visible"},
	{"AGENT_CONF_INC_UPLOAD_LABL" , "Incremental &upload size:"},

	{"AGENT_CONF_POLICY_LABL" , "Policy"},
	{"AGENT_CONF_SCH_RADB" , "&Scheduled"},
	{"AGENT_CONF_ON_DEM_RADB" , "On &demand"},
	{"AGENT_CONF_AUTO_RADB" , "Aut&omatic"},
	{"AGENT_CONF_CUSTOM_RADB" , "Cus&tom"},
	{"AGENT_CONF_INTERVAL_LBCM" , "&Interval:"},
	{"AGENT_CONF_SECONDS_LABL" , "seconds"},
	{"AGENT_CONF_RULES_FILE_LABC" , "Rules file:"},
	{"AGENT_CONF_BROWSE_BTTE" , "&Browse..."},
	{"AGENT_CONF_EDIT_BTTN" , "&Edit Rules"},
	{"AGENT_CONF_NEW_BTTE" , "&New Rules..."},

	{"AGENT_CONF_FILE_DNE_ERRM" , "Error! '{0}' does not exist, or is not a file."},
	{"AGENT_CONF_MSG_STORE_TABP" , "Message Store"},
	{"AGENT_CONF_CONN_PARAM_LABC" , "The following connection parameters are used to connect to the message store:"},
	{"AGENT_CONF_USER_ID_LBCM" , "&User ID:"},
	{"AGENT_CONF_MS_PWORD_LBCM" , "&Password:"},
	{"AGENT_CONF_ODBC_LBCM" , "ODBC &data source:"},
	{"AGENT_CONF_BROWSE_DS_BTTE" , "&Browse..."},
	{"AGENT_CONF_DB_FILE_LBCM" , "Database &file:"},
	{"AGENT_CONF_BROWSE_DBF_BTTE" , "B&rowse..."},
	{"AGENT_CONF_ENC_KEY_LBCM" , "&Encryption key:"},
	{"AGENT_CONF_DB_NAME_LBCM" , "Database &name:"},
	{"AGENT_CONF_SRVR_NAME_LBCM" , "&Server name:"},
	{"AGENT_CONF_OTHER_LBCM" , "&Other:"},
	{"AGENT_CONF_TEST_CONN_LBCM" , "&Test Connection"},

	{"AGENT_CONF_PORT_LBCM" , "The port for push notifications must be set.\nThe default is {0}."},
	{"AGENT_CONF_SRVR_TABP" , "Server"},
	{"AGENT_CONF_SRVR_USERNAME_LBCM" , "&User name:"},
	{"AGENT_CONF_SRVR_PWORD_LBCM" , "&Password:"},
	{"AGENT_CONF_PER_CONN_LBLM" , "Use persistent &connection for transferring messages"},

	{"AGENT_CONF_OPTIM_SENT" , "Select this option to optimize your network usage if you are always connected."},
	{"AGENT_CONF_SRVRS_LBCM" , "&Servers:"},
	{"AGENT_CONF_RETRY_LBCM" , "Failover &retry count:"},
	{"AGENT_CONF_DELAY_LBCM" , "&Failover delay:"},
	{"AGENT_CONF_PER_CON_CHKB" , "&Listen for push notifications from servers"},
	{"AGENT_CONF_LISTEN_LBCM" , "L&isten on port:"},
	{"AGENT_CONF_PERSISTENT_CONN_CHKB" , "Use a persistent c&onnection for push notifications"},

	{"AGENT_CONF_FIREWALL_SENT" , "Select this option if your MobiLink server is behind a firewall which blocks outgoing UDP packets."},
	{"AGENT_CONF_LOGGING_TABP" , "Logging"},

	{"AGENT_CONF_LOG_NAME_ERRM" , "The name of the log file must be set."},
	{"AGENT_CONF_LOG_SIZE_ERRM" , "The log file size limit must be at least 10 KB."},
	{"AGENT_CONF_AGENT_LOG_CHKB" , "&Enable Agent logging"},
	{"AGENT_CONF_LOG_EVENTS_LABL" , "Log these events:"},
	{"AGENT_CONF_SYNC_CLIENT_CHKB" , "&Synchronization client"},
	{"AGENT_CONF_MSG_TRAN_CHKB" , "&Message transfers"},
	{"AGENT_CONF_RULE_EXE_CHKB" , "&Rule executions"},
	{"AGENT_CONF_NET_STAT_CHKB" , "&Network status changes"},
	{"AGENT_CONF_PUSH_NOT_CHKB" , "&Push notifications"},
	{"AGENT_CONF_LIST_EVENTS_CHKB" , "&Listener events"},
	{"AGENT_CONF_LOG_TO_LBLM" , "Log &to:"},

	{"AGENT_CONF_BROWSE_LOG_BTTE" , "&Browse..."},
	{"AGENT_CONF_ERASE_CONTENTS_CHKB" , "Erase &contents of file on startup"},
	{"AGENT_CONF_GROW_LOG_RADB" , "&Grow log file indefinitely"},
	{"AGENT_CONF_LIMIT_LOG_RADB" , "Limit log file s&ize"},
	{"AGENT_CONF_NEW_LOG_LABL" , "Start a ne&w log file when size reaches"},
	{"AGENT_CONF_KEEP_ONE_RADB" , "&Keep one old log file"},
	{"AGENT_CONF_KEEP_ALL_RADB" , "Keep all &old log files"},


        //------------------------------------------------------------
        // Client message store properties dialog.
        //------------------------------------------------------------
        {"CSTORE_PROP_TYPE_MSG_LABL" , "Client message store"},
        {"CSTORE_PROP_FILTER_LABL" , "Filter"},
        {"CSTORE_PROP_SHOW_SYS_CHKB" , "&Show system properties"},
	{"CSTORE_PROP_APPLY_BTTN" , "App&ly"},
	{"CSTORE_PROP_RESET_BTTN" , "&Reset"},
	{"CSTORE_PROP_ADD_PROP_WINT" , "Add Property"},
	{"CSTORE_PROP_PROP_LABC" , "&Property:"},
	{"CSTORE_PROP_VALUE_LABC" , "&Value:"},
	{"CSTORE_PROP_EDIT_PROP_WINT" , "Edit Property"},
	{"CSTORE_PROP_DEL_PROPERTY" , "Delete Property"},
	{"CSTORE_PROP_WARN_DEL_SYSPROPERTY" , "\"{0}\" is a system property. Deleting system properties has the potential to cause serious problems with QAnywhere.\n\nAre you sure you want to do this?"},
	{"CSTORE_PROP_EDIT_PROPERTY" , "Edit Property"},
	{"CSTORE_PROP_WARN_EDIT_SYSPROPERTY" , "\"{0}\" is a system property. Editing system properties has the potential to cause serious problems with QAnywhere.\n\nAre you sure you want to do this?"},
	{"CSTORE_PROP_LABC_PROP_NAME" , "&Property name:"},
        //*- common properties page
        {"CONN_PROP_NAME_LABC" , "&Name:"},
        {"CONN_PROP_START_TYPE_LABC" , "Startup &type:"},
        {"CONN_PROP_DEAD_ADD_LABC" , "&Dead outgoing message address:"},
        {"CONN_PROP_LOG_LVL" , "Logging Level"},
        {"CONN_PROP_LOG_LABC" , "The following will be logged:"},
        {"CONN_PROP_ERRORS_LABL" , "- Errors"},
        {"CONN_PROP_WARNINGS_LABL" , "- Warnings"},
        {"CONN_PROP_INFO_MSGS_LABL" , "- Information messages"},
        {"CONN_PROP_DEBUG_MSGS_LABL" , "- Debugging messages"},
        {"CONN_PROP_COMP_LVL_LABL" , "Compression Level"},
        {"CONN_PROP_ENABLE_COMP_CHKB" , "&Enable compression"},
        {"CONN_PROP_STATE_LABL" , "State"},
        {"CONN_PROP_CURR_STATE_LABC" , "Current state:"},
        {"CONN_PROP_START_LABL" , "&Start"},
        {"CONN_PROP_STOP_LABL" , "St&op"},
        {"CONN_PROP_PAUSE_LABL" , "&Pause"},
        {"CONN_PROP_RESUME_LABL" , "&Resume"},
        {"CONN_PROP_START_REQ_LABL" , "Start request pending"},
        {"CONN_PROP_STOP_REQ_LABL" , "Stop request pending"},
        {"CONN_PROP_PAUSE_REQ_LABL" , "Pause request pending"},
        {"CONN_PROP_RESUME_REQ_LABL" , "Resume request pending"},
	//*- JMS page
	{"CONN_PROP_JMS_TABP" , "JMS"},
	{"CONN_PROP_JMS_REC_DEST_LABC" , "&Receiver destination:"},
	{"CONN_PROP_JMS_JNDI_LABL" , "JNDI"},
        {"CONN_PROP_JMS_JNDI_FAC_LABC" , "&JNDI Factory:"},
        {"CONN_PROP_JMS_URL_LABC" , "&URL:"},
	{"CONN_PROP_JMS_USER_NAME_LABC" , "User &name:"},
        {"CONN_PROP_JMS_PWORD_LABC" , "&Password:"},
	{"CONN_PROP_JMS_QUEUE_LABL" , "Queue"},
        {"CONN_PROP_JMS_QUEUE_FAC_LABC" , "&Queue factory:"},
        {"CONN_PROP_JMS_QF_USER_NAME_LABC" , "Us&er name:"},
        {"CONN_PROP_JMS_QF_PWORD_LABC" , "Pa&ssword:"},
        {"CONN_PROP_JMS_TOP_FAC_LABC" , "&Topic factory:"},
        {"CONN_PROP_JMS_TF_USER_NAME_LABC" , "User na&me:"},
	{"CONN_PROP_JMS_TF_PWORD_LABC" , "Pass&word:"},
	{"CONN_PROP_JMS_OTHER_LABL" , "Other"},
	{"CONN_PROP_JMS_DEAD_MSG_LABC" , "&Dead message destination:"},
	
	//*- WebService page
	{"CONN_PROP_WEB_SERVICE_TABP" , "Web Service"},
	{"CONN_PROP_WS_URL_LABC" , "&URL:"},
	{"CONN_PROP_WS_SOCK_TO_LABC" , "Soc&ket timeout (ms):"},
	{"CONN_PROP_WS_FIPS_CHKB" , "Use &FIPS"},
	{"CONN_PROP_WS_HTTP_AUTH_LABL" , "HTTP Authentication"},
	{"CONN_PROP_WS_HTTP_UN_LABL" , "&HTTP user name:"},
        {"CONN_PROP_WS_HTTP_PWD_LABL" , "H&TTP password:"},
        {"CONN_PROP_WS_HTTP_PROXY_LABL" , "HTTP Proxy"},
        {"CONN_PROP_WS_PROXY_HOST_LABL" , "&Proxy host:"},
	{"CONN_PROP_WS_PROXY_PORT_LABL" , "P&roxy port:"},
	{"CONN_PROP_WS_PROXY_UN_LABL" , "Pr&oxy user name:"},
	{"CONN_PROP_WS_PROXY_PWD_LABL" , "Pro&xy password:"},
	{"CONN_PROP_WS_SECUR_LABL" , "Security"},
	{"CONN_PROP_WS_BROWSE_BTTN" , "&Browse..."},
	{"CONN_PROP_WS_TRUST_CERT_LABL" , "Truste&d certificates:"},
	{"CONN_PROP_WS_CERT_COMP_LABL" , "Cert&ificate company:"},
	{"CONN_PROP_WS_CERT_UNIT_LABL" , "Certificate u&nit:"},
	{"CONN_PROP_WS_CERT_NAME_LABL" , "Certificate na&me:"},
	{"CONN_PROP_WS_BROWSE2_BTTN" , "Brow&se..."},
	{"CONN_PROP_WS_CERT_LABL" , "Certificat&e:"},
	{"CONN_PROP_WS_CERT_PWD_LABL" , "Certificate pass&word:"},

	//*- Custom page
	{"CONN_PROP_CP_CUSTOM_TABP" , "Custom"},
	{"CONN_PROP_CP_CONN_NAME_ERRM" , "Could not change the connector name."},
	{"CONN_PROP_CP_CONN_NAME_LABC" , "&Connector class name:"},
	
	//*- Properties page
	{"CONN_PROP_PP_PROP_TABP" , "Properties"},
	{"CONN_PROP_PP_CONN_PROP_ERRM" , "There was an error setting the connector properties."},

	//*- Forwarding page
	{"CONN_PROP_FP_FOR_TABP" , "Forwarding"},
	{"CONN_PROP_FP_LIST_ERRM" , "There was an error getting the list of clients."},
	{"CONN_PROP_FP_GET_ADD_ERRM" , "There was an error getting the forwarding address."},
	{"CONN_PROP_FP_UPDT_ADD_ERRM" , "There was an error updating the forwarding address."},

	//*- Transmission Rules page
	{"CONN_PROP_TRP_TABP" , "Transmission Rules"},
	{"CONN_PROP_TRP_UPD_RUL_ERRM" , "There was an error updating the transmission rules."},
	{"CONN_PROP_TRP_GET_RUL_ERRM" , "There was an error getting the transmission rules for {0}."},
	{"CONN_PROP_TRP_USE_DEF_RADB" , "&Use the default transmission rules"},
	{"CONN_PROP_TRP_CUST_RADB" , "&Customize the transmission rules"},

	//------------------------------------------------------------
        // Message properties dialog.
        //------------------------------------------------------------
        
        {"MSG_PROP_WINT" , "Message Properties"},
	{"MSG_PROP_PREV_MSG_BTTN" , "< &Previous Message"},
	{"MSG_PROP_NEXT_MSG_BTTN" , "&Next Message >"},
	{"MSG_PROP_GEN_SOURCE_LABC" , "Source:"},
	{"MSG_PROP_GEN_DEST_LABC" , "Destination:"},
	{"MSG_PROP_GEN_DATE_LABC" , "Creation date:"},
	{"MSG_PROP_GEN_NONE_LABC" , "(None)"},
	{"MSG_PROP_GEN_PRIOR_LABC" , "Priority:"},
	{"MSG_PROP_GEN_STAT_LABC" , "Status:"},
	{"MSG_PROP_GEN_TRANSMISSION_STAT_LABC" , "Transmission status:"},
	{"MSG_PROP_GEN_EXP_LABC" , "Expiry date:"},
	{"MSG_PROP_GEN_ID_LABC" , "ID:"},
	{"MSG_PROP_GEN_SEQ_LABC" , "Sequence #:"},
	{"MSG_PROP_GEN_PROP_LABC" , "Properties:"},
	{"MSG_PROP_GEN_SOURCE_SYS_CHKB" , "&Show system properties"},
	{"MSG_PROP_CON_LABL" , "Content"},
	{"MSG_PROP_CON_TEXT_LABL" , "Text, {0} characters"},
	{"MSG_PROP_CON_BIN_LABL" , "Binary, {0} bytes"},
	{"MSG_PROP_HIS_LABL" , "History"},
	{"MSG_PROP_HIS_MSG_ERRM" , "There was an error getting the message history."},
	{"MSG_PROP_HIS_QUEUED_LABL" , "Queued"},
	{"MSG_PROP_HIS_PROCESSING_LABL" , "Processing"},
	{"MSG_PROP_HIS_MSG_ACK_LABL" , "Message acknowledged"},
	{"MSG_PROP_HIS_CANCELLED_LABL" , "Cancelled"},
        {"MSG_PROP_HIS_EXPIRED_LABL" , "Expired"},
	{"MSG_PROP_HIS_ERROR_LABL" , "Error"},
	{"MSG_PROP_HIS_SENT_TO_SERVER_LABL" , "Sent to server"},
	{"MSG_PROP_HIS_ARRIVED_AT_SERVER_LABL" , "Arrived at server"},
	{"MSG_PROP_HIS_FINAL_STATE_SENT_TO_SERVER_LABL" , "Final state sent to server"},
	{"MSG_PROP_HIS_ARRIVED_AT_DESTINATION_LABL" , "Arrived at destination"},
	{"MSG_PROP_HIS_SENT_TO_DESTINATION_LABL" , "Sent to destination"},
	{"MSG_PROP_HIS_ACK_BY_APP_LABL" , "Acknowledged by application"},
	{"MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL" , "Final state arrived at sender"},
	{"MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL" , "Final state transmitted to sender"},
	{"MSG_PROP_HIS_GENERIC_STATUS_LABL" , "Status={0}, transmission status={1}"},
	
	//------------------------------------------------------------
	// Default Client Properties dialog.
        //------------------------------------------------------------
        
        {"DEFAULT_CLIENT_PROPERTIES_WINT" , "Default Client Properties"},
	{"SRVR_CLIENT_PROP_ERRM" , "Could not get the properties from the message store."},
	{"SRVR_CLIENT_PROP_NAME_LABC" , "&Property name:"},
	{"SRVR_CLIENT_PROP_SYS_CHKB" , "&Show system properties"},
	{"SRVR_CLIENT_PROP_APPLY_BTTN" , "App&ly"},
	{"SRVR_CLIENT_PROP_RESET_BTTN" , "&Reset"},
	{"SRVR_CLIENT_PROP_TABLE_SENT" , "This table lists the message store properties."},
	{"SRVR_CLIENT_PROP_ADD_WINT" , "Add Property"},
	{"SRVR_CLIENT_PROP_EMPTY_ERRM" , "The name of the property cannot be empty."},
	{"SRVR_CLIENT_PROP_VALID_ERRM" , "The name of the property is not valid."},
	{"SRVR_CLIENT_PROP_EDIT_WINT" , "Edit Property"},
	{"SRVR_CLIENT_PROP_TRANS_TABP" , "Transmission Rules"},
	{"SRVR_CLIENT_PROP_TRANS_UPDATING_ERRM" , "There was an error updating the transmission rules."},
	{"SRVR_CLIENT_PROP_TRANS_GETTING_ERRM" , "There was an error getting the transmission rules for {0}"},
	{"SRVR_CLIENT_PROP_TRANS_USE_RADB" , "&Use the default transmission rules"},
	{"SRVR_CLIENT_PROP_TRANS_CUST_RADB" , "&Customize the transmission rules"},
	{"SRVR_CLIENT_PROP_DEL_TABP" , "Deletion Rules"},
	{"SRVR_CLIENT_PROP_DEL_UPDATE_ERRM" , "There was an error updating the deletion rules."},
	{"SRVR_CLIENT_PROP_DEL_GETTING_ERRM" , "There was an error getting the deletion rules for {0}"},
	{"SRVR_CLIENT_PROP_DEL_ENABLE_CHKB" , "&Enable custom deletion rules"},
	{"SRVR_CLIENT_PROP_MEM_TABP" , "Members"},
	{"SRVR_CLIENT_PROP_MEM_ERRM" , "There was an error updating the deletion rule."},
	{"SRVR_CLIENT_PROP_MEM_LABL" , "&Members of {0}:"},
	{"SRVR_CLIENT_PROP_MEM_CLIENT_LABL" , "Destination Client"},
	{"SRVR_CLIENT_PROP_MEM_QUEUE_LABL" , "Destination Queue"},
	{"SRVR_CLIENT_PROP_MEM_NEW_WINT" , "New Member"},
	{"SRVR_CLIENT_PROP_MEM_EDIT_WINT" , "Edit Member"},
	{"SRVR_CLIENT_PROP_DELIVERY_CONDITION" , "Delivery Condition"},
	{"SRVR_CLIENT_PROP_FOR_TABP" , "Forwarding"},
	{"SRVR_CLIENT_PROP_FOR_LIST_ERRM" , "There was an error getting the list of clients."},
	{"SRVR_CLIENT_PROP_FOR_ADD_ERRM" , "There was an error getting the forwarding address for '{0}'"},
	{"SRVR_CLIENT_PROP_FOR_SET_ERRM" , "Could not set the forwarding address for '{0}'"},
	
	//------------------------------------------------------------
	// Server message store properties dialog.
        //------------------------------------------------------------
        
        {"SRVR_STORE_PROP_LABL" , "Server message store"},
	{"SRVR_STORE_PROP_EVAL_PERIOD_LBCM" , "Rules evaluation &period (ms):"},
	{"SRVR_STORE_PROP_DATE_FORMAT_LBCM" , "Schedule &date format:"},
	{"SRVR_STORE_PROP_TIME_FORMAT_LBCM" , "Schedule &time format:"},
	{"SRVR_STORE_PROP_MANAGEMENT_ADDRESS_LBCM" , "&Management request address:"},
	{"SRVR_STORE_PROP_SERVER_PASSWORD_LABC" , "Server administration password:"},
	{"SRVR_STORE_PROP_SET_PASSWORD_BTTN" , "&Set Password"},
	{"SRVR_STORE_PROP_RESTORE_DEFAULTS_BTTN" , "&Restore Defaults"},
	{"SRVR_STORE_PS_BAD_RULE_EVAL_PERIOD_ERRM" , "The rules evaluation period must be at least 1 ms."},
	{"SRVR_STORE_PS_EMPTY_DATE_FORMAT_ERRM" , "The date format cannot be empty."},
	{"SRVR_STORE_PS_EMPTY_TIME_FORMAT_ERRM" , "The time format cannot be empty."},
	{"SRVR_STORE_PS_EMPTY_MGMT_ADDR_ERRM" , "The management request address cannot be empty."},
	{"SRVR_STORE_PS_CANT_UPDATE_PROPS_ERRM" , "There was an error updating the server properties."},
	{"SRVR_STORE_PS_LOGGING_LEVEL_GRPB" , "Logging Level"},
	{"SRVR_STORE_PS_MESSAGE_TYPES_LABC" , "The following will be logged:"},
	{"SRVR_STORE_PS_ERRORS_MESSAGE_TYPE_LABC" , "Errors"},
	{"SRVR_STORE_PS_WARNINGS_MESSAGE_TYPE_LABC" , "Warnings"},
	{"SRVR_STORE_PS_INFO_MESSAGE_TYPE_LABC" , "Information messages"},
	{"SRVR_STORE_PS_DEBUG_MESSAGE_TYPE_LABC" , "Debugging messages"},
	{"SRVR_STORE_PS_COMPRESSION_LEVEL_GRPB" , "Compression Level"},
	{"SRVR_STORE_PS_ENABLE_COMPRESSION_CHKB" , "&Enable compression"},
	{"SRVR_STORE_PROP_MSG_ERRM" , "Could not get the properties from the message store."},
	{"SRVR_STORE_PROP_LIST_ERRM" , "There was an error getting the list of clients from the message store."},
	{"SRVR_STORE_PROP_CLIENT_LABC" , "&Client:"},
	{"SRVR_STORE_PROP_NAME_LABC" , "&Property name:"},
	{"SRVR_STORE_PROP_SHOW_CHKB" , "&Show system properties"},
	{"SRVR_STORE_PROP_APPLY_BTTN" , "App&ly"},
	{"SRVR_STORE_PROP_RESET_BTTN" , "&Reset"},
	{"SRVR_STORE_PROP_ADD_WINT" , "Add Property"},
	{"SRVR_STORE_PROP_CLIENT_EMPTY_ERRM" , "The client name cannot be empty."},
	{"SRVR_STORE_PROP_EMPTY_ERRM" , "The name of the property cannot be empty."},
	{"SRVR_STORE_PROP_INVALID_ERRM" , "The name of the property is not valid."},
	{"SRVR_STORE_PROP_EDIT_WINT" , "Edit Property"},
	{"SRVR_STORE_PROP_DEL_PROPERTY" , "Delete Property"},
	{"SRVR_STORE_PROP_WARN_DEL_SYSPROPERTY" , "\"{0}\" is a system property. Deleting system properties has the potential to cause serious problems with QAnywhere.\n\nAre you sure you want to do this?"},
	{"SRVR_STORE_PROP_EDIT_PROPERTY" , "Edit Property"},
	{"SRVR_STORE_PROP_WARN_EDIT_SYSPROPERTY" , "\"{0}\" is a system property. Editing system properties has the potential to cause serious problems with QAnywhere.\n\nAre you sure you want to do this?"},
	{"SRVR_STORE_PROP_TRANS_TABP" , "Transmission Rules"},
	{"SRVR_STORE_PROP_TRANS_UPD_ERRM" , "There was an error updating the transmission rules."},
	{"SRVR_STORE_PROP_TRANS_GET_ERRM" , "There was an error getting the default transmission rules"},
	{"SRVR_STORE_PROP_TRANS_DEF_SENT" , "The default transmission rules shown below are used for clients that do not have their own custom server-side transmission rules.\n\nYou can customize the default rules by checking the box below. Unchecking the box will restore the rules to their factory setting."},
	{"SRVR_STORE_PROP_TRANS_DEF_CHKB" , "&Customize the default transmission rules"},
	{"SRVR_STORE_PROP_DEL_TABP" , "Deletion Rules"},
	{"SRVR_STORE_PROP_DEL_UPD_ERRM" , "There was an error updating the deletion rules."},
	{"SRVR_STORE_PROP_DEL_GET_ERRM" , "There was an error getting the default deletion rules"},
	{"SRVR_STORE_PROP_DEL_DEF_SENT" , "The default deletion rules shown below are used for clients that do not have their own custom server-side deletion rules.\n\nYou can customize these default rules by checking the box below. Unchecking the box will restore the rules to their factory setting."},
	{"SRVR_STORE_PROP_DEL_DEF_CHKB" , "&Customize the default deletion rules"},

	//------------------------------------------------------------
	// Set Password dialog.
        //------------------------------------------------------------
        
        {"SET_PWD_DLG_WINT" , "Set Server Password"},
        {"SET_PWD_DLG_OLD_PASSWORD_LBCM" , "&Old password:"},
        {"SET_PWD_DLG_NEW_PASSWORD_LBCM" , "&New password:"},
        {"SET_PWD_DLG_CONFIRM_PASSWORD_LBCM" , "&Confirm password:"},
        {"SET_PWD_DLG_OK_BTTN" , "OK"},
        {"SET_PWD_DLG_CANCEL_BTTN" , "Cancel"},
        {"SET_PWD_DLG_BAD_OLD_PASSWORD_ERRM" , "The old password is not correct."},
        {"SET_PWD_DLG_PASSWORD_MISMATCH_ERRM" , "The new passwords do not match. Please retype them."},

        //------------------------------------------------------------
        // View Agent Log File dialog.
        //------------------------------------------------------------
        
        {"LOG_VIEWER_DLG_ERRM" , "Could not open {0}\n{1}"},
	{"LOG_VIEWER_DLG_WINT" , "Agent Log Viewer"},
	{"LOG_VIEWER_DLG_ERR_CHKB" , "Show &errors"},
	{"LOG_VIEWER_DLG_WARN_CHKB" , "Show &warnings"},
	{"LOG_VIEWER_DLG_INFO_CHKB" , "Show &information"},
	{"LOG_VIEWER_DLG_ALOG_CHKB" , "Show &Agent log"},
	{"LOG_VIEWER_DLG_SLOG_CHKB" , "Show S&ynchronization log"},
	{"LOG_VIEWER_DLG_LLOG_CHKB" , "Show &Listener log"},
	{"LOG_VIEWER_DLG_START_CHKB" , "&Starting at:"},
	{"LOG_VIEWER_DLG_END_CHKB" , "E&nding at:"},
	{"LOG_VIEWER_DLG_CON_LABC" , "&Containing:"},
	{"LOG_VIEWER_DLG_REF_BTTN" , "&Refresh"},
	{"LOG_VIEWER_DLG_EXP_BTTN" , "E&xport"},
	{"LOG_VIEWER_DLG_CLOSE_BTTN" , "Close"},
	{"LOG_VIEWER_DLG_NOLOG_ERRM" , "No log files have been selected."},
	{"LOG_VIEWER_DLG_FILE_ERRM" , "There was an error writing the file."},
	{"LOG_VIEWER_DLG_PRO_WINT" , "Progress"},
	{"LOG_VIEWER_DLG_EXP_WINT" , "Export"},
	
	//------------------------------------------------------------
	// Client Member dialog.
        //------------------------------------------------------------
        
	{"MEM_DLG_ADD_LABL" , "Address"},
        {"MEM_DLG_CLIENT_LABC" , "&Client name:"},
        {"MEM_DLG_QUEUE_QUES" , "To which queue should messages be sent?"},
        {"MEM_DLG_ORIG_RADB" , "&The one specified in the original message"},
        {"MEM_DLG_QUEUE_RADB" , "This &queue:"},
        {"MEM_DLG_CLIENT_ERRM" , "You must give a client name"},
        {"MEM_DLG_QUEUE_ERRM" , "You must give a queue name"},

        //------------------------------------------------------------
        // Rule Details dialog.
        //------------------------------------------------------------
        
        {"RULE_DLG_SAVE_ERRM" , "Error! Could not save '{0}'."},
        {"RULE_DLG_PARSE_ERRM" , "There was an error parsing the rules."},
        {"RULE_DLG_READ_ERRM" , "There was an error reading the rules file."},
        {"RULE_DLG_PARSE_IGNORE_ERRM" , "Error! The rule that begins '{0}' could not be parsed. It will be ignored."},
        {"RULE_DLG_TRANS_TABP" , "Transmission Rules"},
        {"RULE_DLG_DEL_TABP" , "Deletion Rules"},

        //------------------------------------------------------------
        // Generic wizard processing dialog.
        //------------------------------------------------------------

        {"WIZ_PROC_DLG_STATUS_LABC" , "&Status:"},
        {"WIZ_PROC_DLG_COPY_BTTN" , "&Copy To Clipboard"},
        {"WIZ_PROC_DLG_CANCEL_BTTN" , "Cancel"},

	//------------------------------------------------------------
	// Rule Editor dialog.
        //------------------------------------------------------------
        
        {"RULE_EDITOR_WINT" , "Rule Editor"},

	//------------------------------------------------------------
        // MobiLink Server Properties dialog.
        //------------------------------------------------------------
        
	{"ML_SRVR_CONFIG_DLG_WINT" , "MobiLink Server Properties"},
        {"ML_SRVR_CONFIG_DLG_HOST_ERRM" , "The host name must be set."},
        {"ML_SRVR_CONFIG_DLG_PORT_ERRM" , "The port number cannot be empty or zero."},
        {"ML_SRVR_CONFIG_DLG_NET_LABL" , "Network"},
        {"ML_SRVR_CONFIG_DLG_HOST_LABC" , "&Host:"},
        {"ML_SRVR_CONFIG_DLG_PORT_LABC" , "&Port:"},
        {"ML_SRVR_CONFIG_DLG_PROT_LABC" , "P&rotocol:"},
        {"ML_SRVR_CONFIG_DLG_ENC_LABL" , "Protocol Parameters"},
        {"ML_SRVR_CONFIG_DLG_CIPHER_LABC" , "&Cipher:"},
        {"ML_SRVR_CONFIG_DLG_CERT_FILE_LABC" , "Certificate &file:"},
        {"ML_SRVR_CONFIG_DLG_BROWSE_BTTE" , "&Browse..."},
        {"ML_SRVR_CONFIG_DLG_CERT_PASS_LABC" , "Certificate pass&word:"},
        {"ML_SRVR_CONFIG_DLG_ADD_SEC_LABC" , "&Additional protocol parameters:"},
	{"ML_SRVR_CONFIG_DLG_SEMI_SENT" , "Use semicolons ( ; ) to separate parameters."},
	{"ML_SRVR_CONFIG_DLG_ADD_CONN_LABC" , "A&dditional connection parameters:"},
	{"ML_SRVR_CONFIG_DLG_USE_FIPS" , "&Use FIPS-compliant algorithms"},

	//------------------------------------------------------------
        // Schedule Edit dialog.
        //------------------------------------------------------------
        
	{"SCH_EDIT_DLG" , "Schedule Editor"},
        {"SCH_EDIT_DLG_DAYS_LABL" , "Scheduled Days"},
        {"SCH_EDIT_DLG_EVERY_RBTN" , "&Every day"},
        {"SCH_EDIT_DLG_DAYS_RBTN" , "On these days of the &week"},
        {"SCH_EDIT_DLG_DATES_RBTN" , "On these days of the &month"},
        {"SCH_EDIT_DLG_MON_CHKB" , "M&onday"},
        {"SCH_EDIT_DLG_TUE_CHKB" , "&Tuesday"},
        {"SCH_EDIT_DLG_WED_CHKB" , "We&dnesday"},
        {"SCH_EDIT_DLG_THU_CHKB" , "T&hursday"},
        {"SCH_EDIT_DLG_FRI_CHKB" , "&Friday"},
        {"SCH_EDIT_DLG_SAT_CHKB" , "S&aturday"},
        {"SCH_EDIT_DLG_SUN_CHKB" , "S&unday"},
        {"SCH_EDIT_DLG_LAST_CHKB" , "&Last day of the month"},
        {"SCH_EDIT_DLG_SCH_LABL" , "Scheduled Times"},
        {"SCH_EDIT_DLG_START_RBTN" , "&Starting at"},
        {"SCH_EDIT_DLG_RANGE_RBTN" , "&Between"},
        {"SCH_EDIT_DLG_AND_LABL" , "a&nd"},
        {"SCH_EDIT_DLG_EVERY_CHKB" , "&Run rule every"},
	{"SCH_EDIT_DLG_HOURS_LABL" , "Hours"},
        {"SCH_EDIT_DLG_MINS_LABL" , "Minutes"},
        {"SCH_EDIT_DLG_SECS_LABL" , "Seconds"},

	//------------------------------------------------------------
	// New Client dialog.
        //------------------------------------------------------------
        
	{"LABC_CLIENT_NAME" , "Enter the new client &name:"},
	{"LABC_CLIENT_PASSWORD" , "&Password:"},
	{"LABC_CLIENT_CONFIRM_PASSWORD" , "&Confirm Password:"},
	{"BTTN_CLIENT_OK" , "OK"},
	{"BTTN_CLIENT_CANCEL" , "Cancel"},

        //------------------------------------------------------------
        // Connector-deleting dialog.
        //------------------------------------------------------------
        
	{"DELETING_CONNECTORS_DLG_TITLE" , "Deleting connectors"},
	{"DELETING_CONNECTORS_DLG_HEADER" , "Deleting connector \"{0}\""},
	{"DELETING_CONNECTORS_DLG_STOPPING_CONNECTOR" , "Stopping connector. This may take up to a minute."},
	{"DELETING_CONNECTORS_DLG_DELETE_ANYWAY" , "The connector called \"{0}\" could not be stopped.\nDo you want to delete it anyway?"},
	{"DELETING_CONNECTORS_DLG_DELETION_CANCELLED" , "Deletion was cancelled."},
	{"DELETING_CONNECTORS_DLG_CONNECTOR_STOPPED" , "Connector stopped."},
	{"DELETING_CONNECTORS_DLG_CONNECTOR_DELETED" , "Connector deleted."},

        //------------------------------------------------------------
        // General labels.
        //------------------------------------------------------------

	{"GRPB_COPY" , "Copy"},
	{"GRPB_ORIGINAL" , "Original"},
	{"LABC_ALLOWS_NULL" , "Allows null:"},
	{"LABC_CLIENT" , "Client:"},
	{"LABC_COMMENT" , "Comment:"},
	{"LABC_COMPUTER" , "Computer:"},
	{"LABC_DATA_TYPE" , "Data type:"},
	{"LABC_DEFAULT_VALUE" , "Default value:"},
	{"LABC_OWNER" , "Owner:"},
	{"LABC_PRODUCT" , "Product:"},
	{"LABC_PROPERTY" , "Property:"},
	{"LABC_TABLE" , "Table:"},
	{"LABC_TYPE" , "Type:"},
	{"LABC_USER" , "User:"},
	{"LABC_VALUE" , "Value:"},
	{"LABC_VERSION" , "Version:"},
        //------------------------------------------------------------

	{"LABC_CLIENTID" , "Client ID:"},

        //------------------------------------------------------------

	{"LABL_AGENT" , "Agent"},
	{"LABL_ALIAS" , "Alias"},
	{"LABL_ALL_PARENTHESIZED" , "(All)"},
	{"LABL_AUTOMATIC" , "Automatic"},
	{"LABL_BINARY" , "Binary"},
	{"LABL_CANCEL" , "Cancel"},
	{"LABL_CANCELLED" , "Cancelled"},
	{"LABL_CIPHER" , "Cipher"},
	{"LABL_CLIENT" , "Client"},
	{"LABL_COLUMN" , "Column"},
	{"LABL_COMPUTER" , "Computer"},
	{"LABL_CONDITION" , "Condition"},
	{"LABL_CONFIRM" , "Confirm"},
	{"LABL_CUSTOM" , "Custom"},
	{"LABL_DATABASE" , "Database"},
	{"LABL_DEFAULT_PARENTHESIZED" , "(Default)"},
	{"LABL_DESTINATION" , "Destination"},
        {"LABL_DISABLED" , "Disabled"},
	{"LABL_EXPIRED" , "Expired"},
	{"LABL_FILTER" , "Filter"},
	{"LABL_GLOBAL_TEMPORARY_TABLE" , "Global temporary table"},
	{"LABL_HELP" , "Help"},
	{"LABL_HIGH" , "High"},
	{"LABL_HOST" , "Host"},
	{"LABL_JMS" , "JMS"},
	{"LABL_KILOBYTES" , "KB"},
	{"LABL_LISTENER" , "Listener"},
	{"LABL_LOCAL_TEMPORARY_TABLE" , "Local temporary table"},
	{"LABL_LOW" , "Low"},
	{"LABL_MANUAL" , "Manual"},
	{"LABL_MESSAGE" , "Message"},
	{"LABL_NAME" , "Name"},
	{"LABL_NEW_CLIENT" , "New Client"},
	{"LABL_NO" , "No"},
	{"LABL_NOT_RUNNING" , "Not running"},
	{"LABL_OK" , "OK"},
	{"LABL_PAUSED" , "Paused"},
	{"LABL_PENDING" , "Pending"},
	{"LABL_PORT" , "Port"},
	{"LABL_PRIORITY" , "Priority"},
	{"LABL_PRODUCT" , "Product"},
	{"LABL_PROTOCOL" , "Protocol"},
	{"LABL_RECEIVED" , "Received"},
	{"LABL_RECEIVING" , "Receiving"},
	{"LABL_RUNNING" , "Running"},
	{"LABL_SCHEDULE" , "Schedule"},
	{"LABL_SERVER" , "Server"},
	{"LABL_SOURCE" , "Source"},
	{"LABL_STATUS" , "Status"},
	{"LABL_STATUS_TIMESTAMP" , "Status Time"},
	{"LABL_TRANSMISSION_STATUS" , "Transmission Status"},
	{"LABL_STORE_TYPE" , "Store type"},
	{"LABL_SYNCRONIZATION" , "Synchronization"},
	{"LABL_SYNONYM" , "Synonym"},
	{"LABL_SYSTEM_TABLE" , "System table"},
	{"LABL_TABLE" , "Table"},
	{"LABL_TEXT" , "Text"},
	{"LABL_TIME" , "Time"},
	{"LABL_TOPIC" , "Topic"},
	{"LABL_TYPE" , "Type"},
	{"LABL_UNKNOWN_PARENTHESIZED" , "(unknown)"},
	{"LABL_VALUE" , "Value"},
	{"LABL_VIEW" , "View"},
	{"LABL_WEB_SERVICE" , "Web Service"},
	{"LABL_YES" , "Yes"},

	{"LABL_UNRECEIVABLE" , "Unreceivable"},
	{"LABL_TRANS_STATUS_UNTRANSMITTED" , "Untransmitted"},
	{"LABL_TRANS_STATUS_TRANSMITTED" , "Transmitted"},
	{"LABL_TRANS_STATUS_LOCAL" , "Local"},
	{"LABL_TRANS_STATUS_TRANSMITTING" , "Transmitting"},
	{"LABL_TRANS_STATUS_UNKNOWN_PARENTHESIZED" , "(Unknown)"},

        //------------------------------------------------------------

	{"MHNT_CONNECT" , "Connects to a database."},
	{"MHNT_COPY" , "Copies the selected items to the Clipboard."},
	{"MHNT_CUT" , "Removes the selected items and copies them to the Clipboard."},
	{"MHNT_DELETE" , "Deletes the selected items."},
	{"MHNT_DISCONNECT" , "Terminates the selected connections."},
	{"MHNT_OPEN" , "Opens the selected items."},
	{"MHNT_PASTE" , "Pastes the items from the Clipboard into the selected location."},
	{"MHNT_PREFERENCES" , "Displays the user preferences for the QAnywhere 10 plug-in."},
	{"MHNT_PRINT" , "Prints the selected items."},
	{"MHNT_PROPERTIES" , "Displays the properties of the selected items."},
	{"MHNT_REMOVE_AGENT_FILE" , "Removes the selected Agent configuration files."},
	{"MHNT_REMOVE_RULE_FILE" , "Removes the selected rule files."},

        //------------------------------------------------------------
        // Names of tabbed panes.
        //------------------------------------------------------------
        
	{"TABP_CLIENTS" , "Clients"},
	{"TABP_CLIENT_MESSAGE_STORES" , "Client Message Stores"},
	{"TABP_COLUMNS" , "Columns"},
	{"TABP_CONNECTORS" , "Connectors"},
	{"TABP_CONTENTS" , "Contents"},
	{"TABP_DATABASES" , "Databases"},
	{"TABP_GENERAL" , "General"},
	{"TABP_MESSAGES" , "Messages"},
	{"TABP_OWNERS" , "Owners"},
	{"TABP_PROPERTIES" , "Properties"},
	{"TABP_CLIENT_PROPERTIES" , "Client Properties"},
	{"TABP_SERVER_PROPERTIES" , "Server Properties"},
	{"TABP_SERVICES" , "Services"},
	{"TABP_STORES" , "Stores"},
	{"TABP_SERVER_MESSAGE_STORES" , "Server Message Stores"},
	{"TABP_UTILITIES" , "Utilities"},

        //------------------------------------------------------------
        // Column titles in Sybase Central.
        //------------------------------------------------------------
        
	{"TBLH_ALLOWS_NULL" , "Allows Null"},
	{"TBLH_ALLOWS_NULL_TTIP" , ""},
	{"TBLH_COMMENT" , "Comment"},
	{"TBLH_COMMENT_TTIP" , ""},
	{"TBLH_CONNECTOR_STATE" , "State"},
	{"TBLH_CONNECTOR_STATE_TTIP" , ""},
	{"TBLH_DATA_TYPE" , "Data Type"},
	{"TBLH_DATA_TYPE_TTIP" , ""},
	{"TBLH_DEFAULT_VALUE" , "Default Value"},
	{"TBLH_DEFAULT_VALUE_TTIP" , ""},
	{"TBLH_DESCRIPTION" , "Description"},
	{"TBLH_DESCRIPTION_TTIP" , ""},
	{"TBLH_FOLDERS" , "Folders"},
	{"TBLH_FOLDERS_TTIP" , ""},
	{"TBLH_HOST" , "Computer"},
	{"TBLH_HOST_TTIP" , ""},
	{"TBLH_ID" , "ID"},
	{"TBLH_ID_TTIP" , ""},
	{"TBLH_INBOUND_MSGS" , "# Inbound Msgs"},
	{"TBLH_INBOUND_MSGS_TTIP" , "Number of messages in the store which were received from the client"},
	{"TBLH_LASTSYNC" , "Last Synchronization"},
	{"TBLH_LASTSYNC_TTIP" , ""},
	{"TBLH_LOCATION" , "Location"},
	{"TBLH_LOCATION_TTIP" , ""},
	{"TBLH_NAME" , "Name"},
	{"TBLH_NAME_TTIP" , ""},
	{"TBLH_NUMMESSAGES" , "Messages"},
	{"TBLH_NUMMESSAGES_TTIP" , ""},
	{"TBLH_OUTBOUND_MSGS" , "# Outbound Msgs"},
	{"TBLH_OUTBOUND_MSGS_TTIP" , "Number of messages in the store which will be sent to the client"},
	{"TBLH_PRODUCT" , "Product"},
	{"TBLH_PRODUCT_TTIP" , ""},
	{"TBLH_TYPE" , "Type"},
	{"TBLH_TYPE_TTIP" , ""},
	{"TBLH_USER" , "User"},
	{"TBLH_USER_TTIP" , ""},
	{"TBLH_VERSION" , "Version"},
	{"TBLH_VERSION_TTIP" , ""},

        //------------------------------------------------------------
        // Headings in the tasks list.
        //------------------------------------------------------------
        
	{"TSKL_AGENT_FILE" , "Agent Tasks"},
	{"TSKL_CLIENT_STORE" , "Client Store Tasks"},
	{"TSKL_CONNECTED_STORES" , "Connected Stores"},
	{"TSKL_OTHER" , "Other Tasks"},
	{"TSKL_OTHER_STORES" , "Other Stores"},
	{"TSKL_SERVER_STORES" , "Server Store Tasks"},

        //------------------------------------------------------------
        {"TASK_OPEN_AGENT_FILE" , "Open an Agent file"},
	{"TASK_MSG_STORE_PROP" , "Change properties of this message store"},
	{"TASK_CREATE_AGENT_COM_FILE" , "Create an Agent configuration file"},
	{"TASK_CREATE_AGENT_RULE_FILE" , "Create an Agent rule file"},
	{"TASK_CREATE_MSG_STORE" , "Create a client message store"},
	{"TASK_CREATE_CLIENT" , "Create a client"},
	{"TASK_CREATE_CONN" , "Create a connector"},
	{"TASK_CREATE_DEST_ALIAS" , "Create a destination alias"},
	{"TASK_CREATE_SRVR_MSG_STORE" , "Create a server message store"},
	{"TASK_START_AGENT" , "Start an Agent using the selected configuration file"},
	{"TASK_START_AGENT_ON_COMP" , "Start an Agent on this computer"},
	{"TASK_WORK_WITH_AGENT_FILE" , "Work with Agent files"},
	{"TASK_CONNECT_TO_CLIENT_STORE" , "Connect to a client store"},
	{"TASK_CONNECT_TO_ANOTHER_CLIENT_STORE" , "Connect to another client store"},
	{"TASK_CONNECT_TO_SERVER_STORE" , "Connect to a server store"},
	{"TASK_CONNECT_TO_ANOTHER_SERVER_STORE" , "Connect to another server store"},
	{"TASK_WORK_WITH_A_CLIENT_MSG" , "Work with a client message store"},
	{"TASK_WORK_WITH_A_SERVER_MSG" , "Work with a server message store"},
	{"TASK_WORK_WITH_CLIENT_MSG" , "Work with client message stores"},
	{"TASK_WORK_WITH_SERVER_MSG" , "Work with server message stores"},
	{"TASK_HELP_ON_AGENT_FILES" , "Help on Agent files"},
	{"TASK_HELP_ON_CLIENT_MSG" , "Help on client message stores"},
	{"TASK_HELP_ON_SRVR_MSG" , "Help on server message stores"},
	{"TASK_HELP_ON_QA" , "Help on QAnywhere"},
	{"TASK_HOME" , "Home"},
        {"TASK_VIEW_AGENT_LOG_FILE" , "View Agent log file"},

	//------------------------------------------------------------
        // Delete Client confirmation.
        //------------------------------------------------------------
        
	{"SRVR_CLIENT_DEL_TEXT" , "There are still messages associated with \"{0}\" in the message store.\n\nAre you sure you want to delete it?"},
	{"SRVR_CLIENT_DEL_NO" , "&No"},
	{"SRVR_CLIENT_DEL_YES" , "&Yes"},
	{"SRVR_CLIENT_DEL_OK" , "OK"},
	{"SRVR_CLIENT_DEL_MSGS_TO_CLIENT" , "&Delete messages addressed to \"{0}\""},
	{"SRVR_CLIENT_DEL_MSGS_FROM_CLIENT" , "D&elete messages sent from \"{0}\""},
    };

    /**
     * Returns the contents of the resource bundle.
     *
     * @return the contents of the resource bundle
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so the rows ListResourceBundle reads
        // are the rows in contents. ListResourceBundle takes element 0 of each row as the key and
        // element 1 as the value. A null in either place throws NullPointerException when the
        // lookup map is built. Rows are put into the map in array order, so if two rows share a
        // key, the later row wins. For example, a second {"LABL_OK", "Okay"} row placed after the
        // first would make getString("LABL_OK") return Okay.
        return contents;
    }
}
