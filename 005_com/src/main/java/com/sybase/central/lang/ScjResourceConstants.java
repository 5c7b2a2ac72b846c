package com.sybase.central.lang;

/**
 * This interface defines a list of all the resource constants that need to
 * be translated in order to translate the application.
 */
public interface ScjResourceConstants {

    /**
     * UI String constants, these are the strings used in various places
     * inside the application
     */
    public final static String STR_APP_NAME                         = "STR_APP_NAME";
    /**
     * Every value in this interface repeats its field name exactly, so the string itself is the
     * lookup key for the translated text. For example, STR_COPYRIGHT is looked up as
     * "STR_COPYRIGHT". Renaming a field only touches Java code, but editing a quoted value changes
     * the key, and the translated text must then be supplied under the new key.
     */
    public final static String STR_COPYRIGHT                        = "STR_COPYRIGHT"; 
    /**
     * This is a separate key from STR_COPYRIGHT, so the two texts are translated independently and
     * may differ.
     */
    public final static String STR_HELP_ABOUT_COPYRIGHT             = "STR_HELP_ABOUT_COPYRIGHT"; 
    public final static String STR_CONTEXT_COMBO                    = "STR_CONTEXT_COMBO";
    
    /** Menus */
    public final static String STR_FILE_MENU                        = "STR_FILE_MENU";
    public final static String STR_EDIT_MENU                        = "STR_EDIT_MENU"; 
    public final static String STR_VIEW_MENU                        = "STR_VIEW_MENU";
    public final static String STR_TOOLS_MENU                       = "STR_TOOLS_MENU"; 
    public final static String STR_HELP_MENU                        = "STR_HELP_MENU";

    
    /** Menu items */
    public final static String STR_FILE_NEW_ITEM                    = "STR_FILE_NEW_ITEM";
    /**
     * Most menu items come as a pair of an item key and a _HINT key, matched only by name. Nothing
     * links the pair in code, so an item with a hint needs both constants. STR_FILE_NEW_ITEM and
     * STR_FILE_NONE_ITEM have no _HINT partner here.
     */
    public final static String STR_FILE_EXIT_ITEM                   = "STR_FILE_EXIT_ITEM";
    public final static String STR_FILE_EXIT_HINT                   = "STR_FILE_EXIT_HINT";
    public final static String STR_FILE_NONE_ITEM                   = "STR_FILE_NONE_ITEM";
    /**
     * The space before the semicolon is ignored by the compiler and is not part of the value.
     */
    public final static String STR_EDIT_CUT                         = "STR_EDIT_CUT" ;
    public final static String STR_EDIT_COPY                        = "STR_EDIT_COPY"; 
    public final static String STR_EDIT_PASTE                       = "STR_EDIT_PASTE"; 
    public final static String STR_EDIT_DELETE                      = "STR_EDIT_DELETE";
    public final static String STR_EDIT_UNDO                        = "STR_EDIT_UNDO";
    public final static String STR_EDIT_REDO                        = "STR_EDIT_REDO";
    public final static String STR_EDIT_SELECT_ALL                  = "STR_EDIT_SELECT_ALL";
    public final static String STR_EDIT_INVERT_SEL                  = "STR_EDIT_INVERT_SEL";
    public final static String STR_EDIT_UNDO_HINT                   = "STR_EDIT_UNDO_HINT";
    public final static String STR_EDIT_REDO_HINT                   = "STR_EDIT_REDO_HINT";
    public final static String STR_EDIT_CUT_HINT                    = "STR_EDIT_CUT_HINT";
    public final static String STR_EDIT_COPY_HINT                   = "STR_EDIT_COPY_HINT";
    public final static String STR_EDIT_PASTE_HINT                  = "STR_EDIT_PASTE_HINT";
    public final static String STR_EDIT_DELETE_HINT                 = "STR_EDIT_DELETE_HINT";
    public final static String STR_EDIT_SELECT_ALL_HINT             = "STR_EDIT_SELECT_ALL_HINT";
    public final static String STR_EDIT_INVERT_SEL_HINT             = "STR_EDIT_INVERT_SEL_HINT";
    public final static String STR_VIEW_SEARCH_PANE                 = "STR_VIEW_SEARCH_PANE";
    public final static String STR_VIEW_SEARCH_PANE_HINT            = "STR_VIEW_SEARCH_PANE_HINT";
    public final static String STR_VIEW_TASK_PANE                   = "STR_VIEW_TASK_PANE";
    public final static String STR_VIEW_TASK_PANE_HINT              = "STR_VIEW_TASK_PANE_HINT";
    public final static String STR_VIEW_FOLDER_PANE                 = "STR_VIEW_FOLDER_PANE";
    public final static String STR_VIEW_FOLDER_PANE_HINT            = "STR_VIEW_FOLDER_PANE_HINT";
    /**
     * Keys ending in _MENU, like this one, STR_VIEW_SORT_MENU and STR_VIEW_GOTO_MENU, have no
     * _HINT partner in this list.
     */
    public final static String STR_VIEW_TOOLBARS_MENU               = "STR_VIEW_TOOLBARS_MENU";
    public final static String STR_VIEW_STANDARD_TOOLBARS           = "STR_VIEW_STANDARD_TOOLBARS";
    public final static String STR_VIEW_STANDARD_TOOLBARS_HINT      = "STR_VIEW_STANDARD_TOOLBARS_HINT";
    /**
     * This is distinct from STR_CONTEXT_COMBO. The two keys are translated separately even where
     * their wording could match.
     */
    public final static String STR_VIEW_CONTEXT_COMBOBOX            = "STR_VIEW_CONTEXT_COMBOBOX";
    public final static String STR_VIEW_CONTEXT_COMBOBOX_HINT       = "STR_VIEW_CONTEXT_COMBOBOX_HINT";
    public final static String STR_VIEW_CONTEXT_TITLE               = "STR_VIEW_CONTEXT_TITLE";
    public final static String STR_VIEW_CONTEXT_TITLE_HINT          = "STR_VIEW_CONTEXT_TITLE_HINT";
    public final static String STR_VIEW_STATUSBAR                   = "STR_VIEW_STATUSBAR";
    public final static String STR_VIEW_STATUSBAR_HINT              = "STR_VIEW_STATUSBAR_HINT";
    public final static String STR_VIEW_REFRESH                     = "STR_VIEW_REFRESH";
    public final static String STR_VIEW_REFRESH_HINT                = "STR_VIEW_REFRESH_HINT";
    public final static String STR_VIEW_REFRESH_ALL                 = "STR_VIEW_REFRESH_ALL";
    public final static String STR_VIEW_REFRESH_ALL_HINT            = "STR_VIEW_REFRESH_ALL_HINT";
    public final static String STR_VIEW_NEW_WINDOW                  = "STR_VIEW_NEW_WINDOW";
    public final static String STR_VIEW_NEW_WINDOW_HINT             = "STR_VIEW_NEW_WINDOW_HINT";
    public final static String STR_VIEW_SORT_MENU                   = "STR_VIEW_SORT_MENU";
    public final static String STR_VIEW_GOTO_MENU                   = "STR_VIEW_GOTO_MENU";
    public final static String STR_VIEW_GOTO_BACK                   = "STR_VIEW_GOTO_BACK";
    public final static String STR_VIEW_GOTO_BACK_HINT              = "STR_VIEW_GOTO_BACK_HINT";
    public final static String STR_VIEW_GOTO_FORWARD                = "STR_VIEW_GOTO_FORWARD";
    public final static String STR_VIEW_GOTO_FORWARD_HINT           = "STR_VIEW_GOTO_FORWARD_HINT";
    public final static String STR_VIEW_GOTO_UP                     = "STR_VIEW_GOTO_UP";
    public final static String STR_VIEW_GOTO_UP_HINT                = "STR_VIEW_GOTO_UP_HINT";
    public final static String STR_VIEW_CHOOSE_COLUMNS              = "STR_VIEW_CHOOSE_COLUMNS";
    public final static String STR_VIEW_CHOOSE_COLUMNS_HINT         = "STR_VIEW_CHOOSE_COLUMNS_HINT";
    public final static String STR_TOOLS_DEBUG_OUTPUT               = "STR_TOOLS_DEBUG_OUTPUT";
    public final static String STR_TOOLS_DEBUG_OUTPUT_HINT          = "STR_TOOLS_DEBUG_OUTPUT_HINT";
    public final static String STR_TOOLS_OPTIONS                    = "STR_TOOLS_OPTIONS";
    public final static String STR_TOOLS_OPTIONS_HINT               = "STR_TOOLS_OPTIONS_HINT";
    public final static String STR_TOOLS_PLUGIN                     = "STR_TOOLS_PLUGIN";
    public final static String STR_TOOLS_PLUGIN_HINT                = "STR_TOOLS_PLUGIN_HINT";
    public final static String STR_CONNECTIONS_MENU                 = "STR_CONNECTIONS_MENU";
    public final static String STR_CONNECTIONS_CONNECT_TO           = "STR_CONNECTIONS_CONNECT_TO";
    public final static String STR_CONNECTIONS_DISCONNECT           = "STR_CONNECTIONS_DISCONNECT";
    /**
     * This is a separate key from STR_CONNECTIONS_DISCONNECT, so the single and many forms can be
     * worded differently in each language. Only one hint key, STR_CONNECTIONS_DISCONNECT_HINT,
     * exists for the pair.
     */
    public final static String STR_CONNECTIONS_DISCONNECT_MANY      = "STR_CONNECTIONS_DISCONNECT_MANY";
    public final static String STR_CONNECTIONS_DISCONNECT_HINT      = "STR_CONNECTIONS_DISCONNECT_HINT";
    public final static String STR_CONNECTIONS_CONNPROF             = "STR_CONNECTIONS_CONNPROF";
    public final static String STR_CONNECTIONS_CONNPROF_HINT        = "STR_CONNECTIONS_CONNPROF_HINT";
    public final static String STR_SCJ_HELP_ITEM                    = "STR_SCJ_HELP_ITEM"; 
    public final static String STR_SCJ_HELP_HINT                    = "STR_SCJ_HELP_HINT";
    public final static String STR_SCJ_HELP_TIP_OF_THE_DAY_ITEM     = "STR_SCJ_HELP_TIP_OF_THE_DAY_ITEM"; 
    public final static String STR_SCJ_HELP_TIP_OF_THE_DAY_HINT     = "STR_SCJ_HELP_TIP_OF_THE_DAY_HINT"; 
    public final static String STR_SCJ_HELP_ABOUT_ITEM              = "STR_SCJ_HELP_ABOUT_ITEM";
    public final static String STR_SCJ_HELP_ABOUT_HINT              = "STR_SCJ_HELP_ABOUT_HINT";
    public final static String STR_POPUP_NEW_ITEM                   = "STR_POPUP_NEW_ITEM";
    /**
     * The mnemonic is its own key, kept apart from STR_POPUP_NEW_ITEM, and is translated
     * separately from the item text.
     */
    public final static String STR_POPUP_NEW_ITEM_MNEMONIC          = "STR_POPUP_NEW_ITEM_MNEMONIC";  
    

    /** Panes */
    public final static String STR_SEARCH_HEADER                    = "STR_SEARCH_HEADER";          // Search pane
    public final static String STR_TASKS_HEADER                     = "STR_TASKS_HEADER";           // Task pane
    public final static String STR_FOLDERS_HEADER                   = "STR_FOLDERS_HEADER";         // Folder pane
    public final static String STR_SEARCH_LABEL                     = "STR_SEARCH_LABEL";           // the text next to the search box
    public final static String STR_SEARCH_CTR_LABEL                 = "STR_SEARCH_CTR_LABEL";       // the text next to the search context box
    public final static String STR_CASE_CHECKBOX                    = "STR_CASE_CHECKBOX";          // the text for the 'Case sensitive' check box
    public final static String STR_WORD_CHECKBOX                    = "STR_WORD_CHECKBOX";          // the text for the 'Whole word only' check box
    public final static String STR_SEARCH_BUTTON                    = "STR_SEARCH_BUTTON";          // the text on the search button
    public final static String STR_STOP_BUTTON                      = "STR_STOP_BUTTON";            // the text on the stop button
    public final static String STR_RESULTS                          = "STR_RESULTS";                 
    public final static String STR_RESULTS_NAME                     = "STR_RESULTS_NAME";           // the result column name
    public final static String STR_RESULTS_TYPE                     = "STR_RESULTS_TYPE";           // the result column type
    public final static String STR_RESULTS_CONTEXT                  = "STR_RESULTS_CONTEXT";        // the result column context
    public final static String STR_RESULTS_FOUND                    = "STR_RESULTS_FOUND";          // the result column found
    public final static String STR_RESULTS_TIP_NAME                 = "STR_RESULTS_TIP_NAME";       // the name column tool tip
    public final static String STR_RESULTS_TIP_TYPE                 = "STR_RESULTS_TIP_TYPE";       // the type column tool tip
    public final static String STR_RESULTS_TIP_CONTEXT              = "STR_RESULTS_TIP_CONTEXT";    // the context column tool tip
    public final static String STR_NO_TASK_LABEL                    = "STR_NO_TASK_LABEL";          // text in task pane
    public final static String STR_CLOSE_HINT                       = "STR_CLOSE_HINT";             // text for the 'Close' hint for multiple folders container
    
    /** Names and hints for views */
    public final static String STR_NAME                             = "STR_NAME";
    /**
     * This follows the same split as STR_POPUP_NEW_ITEM_MNEMONIC: STR_NAME and its mnemonic are
     * separate keys.
     */
    public final static String STR_NAME_MNEMONIC                    = "STR_NAME_MNEMONIC";
    public final static String STR_NAME_HINT                        = "STR_NAME_HINT";
    public final static String STR_MENU_NAME                        = "STR_MENU_NAME";
    
    /** Buttons */
    public final static String STR_DLG_YES_BUTTON                   = "STR_DLG_YES_BUTTON";
    public final static String STR_DLG_NO_BUTTON                    = "STR_DLG_NO_BUTTON";
    /**
     * This is distinct from STR_LOGVIEWER_OK further down.
     */
    public final static String STR_DLG_OK_BUTTON                    = "STR_DLG_OK_BUTTON";
    /**
     * This is distinct from STR_LOGVIEWER_CANCEL further down.
     */
    public final static String STR_DLG_CANCEL_BUTTON                = "STR_DLG_CANCEL_BUTTON";
    public final static String STR_DLG_CLOSE_BUTTON                 = "STR_DLG_CLOSE_BUTTON";
    public final static String STR_DLG_HELP_BUTTON                  = "STR_DLG_HELP_BUTTON";
    /**
     * This Apply key is separate from STR_LOGVIEWER_APPLY further down, so the property dialog and
     * the Log viewer word Apply independently.
     */
    public final static String STR_PROP_APPLY_BUTTON                = "STR_PROP_APPLY_BUTTON";
    public final static String STR_WIZ_BACK_BUTTON                  = "STR_WIZ_BACK_BUTTON";
    public final static String STR_WIZ_NEXT_BUTTON                  = "STR_WIZ_NEXT_BUTTON";
    public final static String STR_WIZ_FINISH_BUTTON                = "STR_WIZ_FINISH_BUTTON";

    public final static String STR_VIEWER_NEWER                     = "STR_VIEWER_NEWER"; 
    public final static String STR_VIEWER_NEWER_THAN_REQ            = "STR_VIEWER_NEWER_THAN_REQ"; 

    
    /** Splash screen */
    public final static String STR_SPLASH_INIT                      = "STR_SPLASH_INIT";
    public final static String STR_SPLASH_PLUGIN                    = "STR_SPLASH_PLUGIN";
    public final static String STR_SPLASH_CONN                      = "STR_SPLASH_CONN";
    
    /** Icon tooltips */
    public final static String STR_BACK                             = "STR_BACK";
    public final static String STR_FORWARD                          = "STR_FORWARD";
    public final static String STR_UP                               = "STR_UP";
    /**
     * STR_SEARCH is a tooltip key distinct from STR_SEARCH_HEADER, STR_SEARCH_LABEL and
     * STR_SEARCH_BUTTON, so each place can be worded on its own.
     */
    public final static String STR_SEARCH                           = "STR_SEARCH";
    /**
     * STR_TASKS is distinct from STR_TASKS_HEADER, and STR_FOLDERS_TIP from STR_FOLDERS_HEADER.
     */
    public final static String STR_TASKS                            = "STR_TASKS";
    public final static String STR_FOLDERS_TIP                      = "STR_FOLDERS_TIP";
    
    /** Connections profile dialog */
    public final static String STR_CONNECT                          = "STR_CONNECT";
    /**
     * STR_CONNECT and STR_DISCONNECT are distinct from the menu keys STR_CONNECTIONS_CONNECT_TO
     * and STR_CONNECTIONS_DISCONNECT.
     */
    public final static String STR_DISCONNECT                       = "STR_DISCONNECT";                
    public final static String STR_BTN_CONNPROF                     = "STR_BTN_CONNPROF";
    /**
     * STR_BTN_REFRESH is a separate key from STR_VIEW_REFRESH and STR_VIEW_REFRESH_ALL, so the
     * button and the menu items are translated independently.
     */
    public final static String STR_BTN_REFRESH                      = "STR_BTN_REFRESH";
    
    /** Context menu and keyboard shortcut resources */
    public final static String STR_CUT                              = "STR_CUT";
    public final static String STR_COPY                             = "STR_COPY";
    public final static String STR_PASTE                            = "STR_PASTE";
    public final static String STR_DELETE                           = "STR_DELETE";
    public final static String STR_UNDO                             = "STR_UNDO";
    public final static String STR_REDO                             = "STR_REDO";
    /**
     * STR_PROPERTIES has no STR_EDIT_ counterpart among the menu item keys above.
     */
    public final static String STR_PROPERTIES                       = "STR_PROPERTIES";
    public final static String STR_SELECT_ALL                       = "STR_SELECT_ALL";
    public final static String STR_INVERT_SEL                       = "STR_INVERT_SEL";

    
    /** Help About */
    public final static String STR_ABOUT_TITLE                      = "STR_ABOUT_TITLE";
    /** Connections Profile */
    public final static String STR_CONNPROF_TITLE                   = "STR_CONNPROF_TITLE";
    public final static String STR_CONNPROF_CONNPROF                = "STR_CONNPROF_CONNPROF";
    public final static String STR_CONNPROF_DESCRIPTION             = "STR_CONNPROF_DESCRIPTION";
    public final static String STR_CONNPROF_STARTUP                 = "STR_CONNPROF_STARTUP";
    public final static String STR_CONNPROF_PLUGIN                  = "STR_CONNPROF_PLUGIN";
    public final static String STR_CONNPROF_ACCESS                  = "STR_CONNPROF_ACCESS";
    public final static String STR_CONNPROF_DELETE_PROFILE          = "STR_CONNPROF_DELETE_PROFILE";
    public final static String STR_CONNPROF_LABEL                   = "STR_CONNPROF_LABEL";
    /**
     * The buttons of this dialog have their own keys rather than reusing STR_DLG_CLOSE_BUTTON and
     * the other shared button keys, so each can be translated on its own.
     */
    public final static String STR_CONNPROF_CLOSE_BTN               = "STR_CONNPROF_CLOSE_BTN";
    public final static String STR_CONNPROF_CONNECT_BTN             = "STR_CONNPROF_CONNECT_BTN";
    public final static String STR_CONNPROF_NEW_BTN                 = "STR_CONNPROF_NEW_BTN";
    public final static String STR_CONNPROF_EDIT_BTN                = "STR_CONNPROF_EDIT_BTN";
    public final static String STR_CONNPROF_CHANGE_DESC_BTN         = "STR_CONNPROF_CHANGE_DESC_BTN";
    public final static String STR_CONNPROF_DELETE_BTN              = "STR_CONNPROF_DELETE_BTN";
    public final static String STR_CONNPROF_EXPORT_BTN              = "STR_CONNPROF_EXPORT_BTN";
    public final static String STR_CONNPROF_IMPORT_BTN              = "STR_CONNPROF_IMPORT_BTN";
    public final static String STR_CONNPROF_STARTUP_BTN             = "STR_CONNPROF_STARTUP_BTN";
    public final static String STR_CONNPROF_THIS_USER               = "STR_CONNPROF_THIS_USER";
    public final static String STR_CONNPROF_ALL_USERS               = "STR_CONNPROF_ALL_USERS";
    public final static String STR_CPR_FILTER                       = "STR_CPR_FILTER";
    /** Plugin List */
    public final static String STR_PLUGIN_TITLE                     = "STR_PLUGIN_TITLE";
    public final static String STR_PLUGIN_NAME                      = "STR_PLUGIN_NAME";
    public final static String STR_PLUGIN_VERSION                   = "STR_PLUGIN_VERSION";
    public final static String STR_PLUGIN_STATUS                    = "STR_PLUGIN_STATUS";
    public final static String STR_PLUGIN_STARTUP                   = "STR_PLUGIN_STARTUP";
    public final static String STR_PLUGIN_CLASSPATH                 = "STR_PLUGIN_CLASSPATH";
    public final static String STR_PLUGIN_AUTOMATIC                 = "STR_PLUGIN_AUTOMATIC";
    public final static String STR_PLUGIN_MANUAL                    = "STR_PLUGIN_MANUAL";
    public final static String STR_PLUGIN_CLASSLOADER               = "STR_PLUGIN_CLASSLOADER";
    public final static String STR_PLUGIN_LOADED                    = "STR_PLUGIN_LOADED";
    public final static String STR_PLUGIN_UNLOADED                  = "STR_PLUGIN_UNLOADED";
    public final static String STR_PLUGIN_RELOAD                    = "STR_PLUGIN_RELOAD";
    public final static String STR_PLUGIN_UNREGISTER                = "STR_PLUGIN_UNREGISTER";
    public final static String STR_PLUGIN_LABEL                     = "STR_PLUGIN_LABEL";
    /**
     * Like STR_CONNPROF_CLOSE_BTN, this is a dialog-specific key separate from
     * STR_DLG_CLOSE_BUTTON.
     */
    public final static String STR_PLUGIN_CLOSE_BTN                 = "STR_PLUGIN_CLOSE_BTN";
    public final static String STR_PLUGIN_REG_BTN                   = "STR_PLUGIN_REG_BTN";
    public final static String STR_PLUGIN_UNREG_BTN                 = "STR_PLUGIN_UNREG_BTN";
    public final static String STR_PLUGIN_LOAD_BTN                  = "STR_PLUGIN_LOAD_BTN";
    public final static String STR_PLUGIN_UNLOAD_BTN                = "STR_PLUGIN_UNLOAD_BTN";
    public final static String STR_PLUGIN_PROP_BTN                  = "STR_PLUGIN_PROP_BTN";
    public final static String STR_PLUGIN_WARN_UNLOAD               = "STR_PLUGIN_WARN_UNLOAD";
    public final static String STR_PLUGIN_WARN_UNREG                = "STR_PLUGIN_WARN_UNREG";
    /** Options */
    public final static String STR_OPTIONS_TITLE                    = "STR_OPTIONS_TITLE";
    /**
     * This is a separate key from STR_OPTIONS_TITLE. Each is looked up under its own value, so
     * each needs its own translation.
     */
    public final static String STR_OPTIONS_TITLE_MAC                = "STR_OPTIONS_TITLE_MAC";
    public final static String STR_OPTIONS_RESET_BTN                = "STR_OPTIONS_RESET_BTN";
    /**
     * STR_OPTIONS_TOP through STR_OPTIONS_RIGHT are four separate keys placed before
     * STR_OPTIONS_TAB_PLACEMENT. They are linked to it only by position and name.
     */
    public final static String STR_OPTIONS_TOP                      = "STR_OPTIONS_TOP";
    public final static String STR_OPTIONS_BOTTOM                   = "STR_OPTIONS_BOTTOM";
    public final static String STR_OPTIONS_LEFT                     = "STR_OPTIONS_LEFT";
    public final static String STR_OPTIONS_RIGHT                    = "STR_OPTIONS_RIGHT";
    public final static String STR_OPTIONS_TAB_PLACEMENT            = "STR_OPTIONS_TAB_PLACEMENT";
    public final static String STR_OPTIONS_FAST_LOADER              = "STR_OPTIONS_FAST_LOADER";
    public final static String STR_OPTIONS_FL_JCHECKB               = "STR_OPTIONS_FL_JCHECKB";
    public final static String STR_OPTIONS_CONFIG_JCB               = "STR_OPTIONS_CONFIG_JCB";
    public final static String STR_OPTIONS_TIPS_JCB                 = "STR_OPTIONS_TIPS_JCB";
    public final static String STR_OPTIONS_WELCOME_JCB              = "STR_OPTIONS_WELCOME_JCB";
    /**
     * From here the FAST_LOADER_ keys drop the STR_ prefix, and because value equals name the
     * stored key has no STR_ prefix either. Adding the prefix to the quoted value alone would
     * change the key that is looked up.
     */
    public final static String FAST_LOADER_CONFIGURATION_TITLE      = "FAST_LOADER_CONFIGURATION_TITLE";
    public final static String FAST_LOADER_PORT_NUMBER_TITLE        = "FAST_LOADER_PORT_NUMBER_TITLE";
    public final static String FAST_LOADER_ABOUT_PORT_NUMBER        = "FAST_LOADER_ABOUT_PORT_NUMBER";
    public final static String FAST_LOADER_PORT_NUMBER              = "FAST_LOADER_PORT_NUMBER";
    public final static String FAST_LOADER_INACTIVITY_TIMER_TITLE   = "FAST_LOADER_INACTIVITY_TIMER_TITLE";
    public final static String FAST_LOADER_ABOUT_INACTIVITY_TIMER   = "FAST_LOADER_ABOUT_INACTIVITY_TIMER";
    public final static String FAST_LOADER_INACTIVITY_TIMER         = "FAST_LOADER_INACTIVITY_TIMER";
    public final static String FAST_LOADER_NEVER                    = "FAST_LOADER_NEVER";
    /**
     * Each timer choice is a fixed key with its duration spelled into the name, as in
     * FAST_LOADER_30MIN. A further choice needs its own constant and its own translation.
     */
    public final static String FAST_LOADER_30MIN                    = "FAST_LOADER_30MIN";
    public final static String FAST_LOADER_1HOUR                    = "FAST_LOADER_1HOUR";
    public final static String FAST_LOADER_2HOURS                   = "FAST_LOADER_2HOURS";
    public final static String FAST_LOADER_3HOURS                   = "FAST_LOADER_3HOURS";
    public final static String FAST_LOADER_4HOURS                   = "FAST_LOADER_4HOURS";
    public final static String FAST_LOADER_5HOURS                   = "FAST_LOADER_5HOURS";
    public final static String FAST_LOADER_USE_DEFAULTS             = "FAST_LOADER_USE_DEFAULTS";
    /** Properties */
    public final static String STR_PROP_GENERAL_PAGE                = "STR_PROP_GENERAL_PAGE";
    public final static String STR_PROP_ADVANCED_PAGE               = "STR_PROP_ADVANCED_PAGE";
    public final static String STR_PLUGIN_PROP_TITLE                = "STR_PLUGIN_PROP_TITLE";
    public final static String STR_PLUGIN_PROP_BAD_PATH             = "STR_PLUGIN_PROP_BAD_PATH";
    public final static String STR_PLUGIN_PROP_TYPE_LBL             = "STR_PLUGIN_PROP_TYPE_LBL";
    public final static String STR_PLUGIN_PROP_TYPE_NAME_LBL        = "STR_PLUGIN_PROP_TYPE_NAME_LBL";
    public final static String STR_PLUGIN_PROP_CLASS_NAME_LBL       = "STR_PLUGIN_PROP_CLASS_NAME_LBL";
    public final static String STR_PLUGIN_PROP_CLASS_PATH_LBL       = "STR_PLUGIN_PROP_CLASS_PATH_LBL";
    public final static String STR_PLUGIN_PROP_BROWSE_BTN           = "STR_PLUGIN_PROP_BROWSE_BTN";
    /**
     * This is distinct from STR_REG_WP2_STARTUP_CB and STR_PLUGIN_STARTUP, so the same startup
     * choice can be worded differently in the property page, the wizard and the list.
     */
    public final static String STR_PLUGIN_PROP_STARTUP_CB           = "STR_PLUGIN_PROP_STARTUP_CB";
    public final static String STR_PLUGIN_PROP_CLOADER_LBL          = "STR_PLUGIN_PROP_CLOADER_LBL";
    public final static String STR_PLUGIN_PROP_CLOADER_ID_LBL       = "STR_PLUGIN_PROP_CLOADER_ID_LBL";
    public final static String STR_PLUGIN_PROP_NO_CLOADER_LBL       = "STR_PLUGIN_PROP_NO_CLOADER_LBL";
    public final static String STR_PLUGIN_PROP_LABEL                = "STR_PLUGIN_PROP_LABEL";
    public final static String STR_PLUGIN_PROP_NONE                 = "STR_PLUGIN_PROP_NONE";
    /** Disconnect Dialog */
    public final static String STR_DISCONN_DLG_TITLE                = "STR_DISCONN_DLG_TITLE";
    public final static String STR_DISCONN_DLG_CONN_NAME            = "STR_DISCONN_DLG_CONN_NAME";
    public final static String STR_DISCONN_DLG_CONN_DESC            = "STR_DISCONN_DLG_CONN_DESC";
    public final static String STR_DISCONN_DLG_PLUGIN_NAME          = "STR_DISCONN_DLG_PLUGIN_NAME";
    public final static String STR_DISCONN_DLG_LABEL                = "STR_DISCONN_DLG_LABEL";
    /** ChangeDescription Dialog */
    public final static String STR_CHANGE_DESC_TITLE                = "STR_CHANGE_DESC_TITLE";
    public final static String STR_CHANGE_NAME_LABEL                = "STR_CHANGE_NAME_LABEL";
    public final static String STR_CHANGE_DESC_LABEL                = "STR_CHANGE_DESC_LABEL";
    /** Import Dialog */
    public final static String STR_IMPORT_TITLE                     = "STR_IMPORT_TITLE";
    public final static String STR_IMPORT_FILENAME_LABEL            = "STR_IMPORT_FILENAME_LABEL";
    public final static String STR_IMPORT_BROWSE_BTN                = "STR_IMPORT_BROWSE_BTN";
    /**
     * STR_IMPORT_ALL_USERS, STR_CREATE_PROF_ALL_USERS and STR_CONNPROF_ALL_USERS are three
     * independent keys, as are STR_IMPORT_FIRST_TIME and STR_CREATE_PROF_FIRST_TIME.
     */
    public final static String STR_IMPORT_ALL_USERS                 = "STR_IMPORT_ALL_USERS";
    public final static String STR_IMPORT_FIRST_TIME                = "STR_IMPORT_FIRST_TIME";
    /** Create Profile Dialog */
    public final static String STR_CREATE_PROFILE                   = "STR_CREATE_PROFILE";
    public final static String STR_CREATE_PROF_NAME                 = "STR_CREATE_PROF_NAME";
    public final static String STR_CREATE_PROF_DESC                 = "STR_CREATE_PROF_DESC";
    public final static String STR_CREATE_PROF_PLUGIN               = "STR_CREATE_PROF_PLUGIN";
    public final static String STR_CREATE_PROF_ALL_USERS            = "STR_CREATE_PROF_ALL_USERS";
    public final static String STR_CREATE_PROF_FIRST_TIME           = "STR_CREATE_PROF_FIRST_TIME";
    public final static String STR_CREATE_PROF_NEW_BTN              = "STR_CREATE_PROF_NEW_BTN";
    public final static String STR_CREATE_PROF_CPY_BTN              = "STR_CREATE_PROF_CPY_BTN";
    public final static String STR_CREATE_PROF_EXIST_LBL            = "STR_CREATE_PROF_EXIST_LBL";
    /** Register Plugin Wizards */
    public final static String STR_REGISTER_PLUGIN_WIZ              = "STR_REGISTER_PLUGIN_WIZ";
    /**
     * The register wizard keys carry the page number in their text, WP1 to WP3. Since the value is
     * the key, renumbering pages by editing values changes keys, so a new page needs new constants
     * instead.
     */
    public final static String STR_REG_WP1_TITLE                    = "STR_REG_WP1_TITLE";
    public final static String STR_REG_WP1_DESCRIPTION              = "STR_REG_WP1_DESCRIPTION";
    public final static String STR_REG_WP1_LABEL                    = "STR_REG_WP1_LABEL";
    public final static String STR_REG_WP1_RB_REGFILE               = "STR_REG_WP1_RB_REGFILE";
    public final static String STR_REG_WP1_JCB_BROWSE               = "STR_REG_WP1_JCB_BROWSE";
    public final static String STR_REG_WP1_RB_JARFILE               = "STR_REG_WP1_RB_JARFILE";
    public final static String STR_REG_WP2_TITLE                    = "STR_REG_WP2_TITLE";
    public final static String STR_REG_WP2_DESCRIPTION              = "STR_REG_WP2_DESCRIPTION";
    public final static String STR_REG_WP2_STARTUP_LABEL            = "STR_REG_WP2_STARTUP_LABEL";
    public final static String STR_REG_WP2_STARTUP_CB               = "STR_REG_WP2_STARTUP_CB";
    public final static String STR_REG_WP3_TITLE                    = "STR_REG_WP3_TITLE";
    public final static String STR_REG_WP3_DESCRIPTION              = "STR_REG_WP3_DESCRIPTION";
    public final static String STR_REG_WP3_LABEL                    = "STR_REG_WP3_LABEL";
    /** File choosers */
    public final static String STR_PLUGIN_REGISTER_FILTER           = "STR_PLUGIN_REGISTER_FILTER";
    public final static String STR_CLASS_FILTER                     = "STR_CLASS_FILTER";
    public final static String STR_JAR_FILTER                       = "STR_JAR_FILTER";
    /** Details list names */
    public final static String STR_ROOT_DETAILS_LIST_NAME           = "STR_ROOT_DETAILS_LIST_NAME";
    public final static String STR_DETAILS_LIST_NAME                = "STR_DETAILS_LIST_NAME";
    /** Sortable Table */
    public final static String STR_SCJ_YES                          = "STR_SCJ_YES"; 
    public final static String STR_SCJ_NO                           = "STR_SCJ_NO"; 
    /** Customize Columns */
    public final static String STR_CUSTOMIZE_DLG_TITLE              = "STR_CUSTOMIZE_DLG_TITLE";
    public final static String STR_CUST_COL_MLL                     = "STR_CUST_COL_MLL";
    public final static String STR_CUST_COL_ML                      = "STR_CUST_COL_ML";
    public final static String STR_CUST_COL_LBL                     = "STR_CUST_COL_LBL";
    public final static String STR_CUST_ADD_BTN                     = "STR_CUST_ADD_BTN";
    public final static String STR_CUST_REMOVE_BTN                  = "STR_CUST_REMOVE_BTN";
    public final static String STR_CUST_CHOSEN_COL_LBL              = "STR_CUST_CHOSEN_COL_LBL";
    public final static String STR_CUST_MOVE_UP_BTN                 = "STR_CUST_MOVE_UP_BTN";
    public final static String STR_CUST_MOVE_DOWN_BTN               = "STR_CUST_MOVE_DOWN_BTN";
    /** Tip of the day */
    public final static String STR_TIP_OF_DAY_PLUGIN                = "STR_TIP_OF_DAY_PLUGIN";
    public final static String STR_TIP_OF_DAY_MORE                  = "STR_TIP_OF_DAY_MORE";
    public final static String STR_TIP_OF_DAY_NEXT                  = "STR_TIP_OF_DAY_NEXT";
    public final static String STR_TIP_OF_DAY_DID                   = "STR_TIP_OF_DAY_DID";
    public final static String STR_TIP_OF_DAY_SHOW                  = "STR_TIP_OF_DAY_SHOW";
    public final static String STR_TIP_OF_DAY_TASK                  = "STR_TIP_OF_DAY_TASK";
    public final static String STR_TIP_OF_DAY_CONN_PROF             = "STR_TIP_OF_DAY_CONN_PROF";
    public final static String STR_TIP_OF_DAY_CHOOSE_COLS           = "STR_TIP_OF_DAY_CHOOSE_COLS";
    public final static String STR_TIP_OF_DAY_PLUGINS               = "STR_TIP_OF_DAY_PLUGINS";
    /** Welcome task */
    public final static String STR_WELCOME_TASK_SC                  = "STR_WELCOME_TASK_SC";
    public final static String STR_WELCOME_TASK_WHAT                = "STR_WELCOME_TASK_WHAT";
    public final static String STR_WELCOME_TASK_DO_NOT              = "STR_WELCOME_TASK_DO_NOT";
    /**
     * The headings in this interface are only comments. These HELPABOUT keys are found by value
     * alone, so the heading they sit under has no effect on lookup.
     */
    public final static String STR_HELPABOUT_ADDRESS                = "STR_HELPABOUT_ADDRESS";
    public final static String STR_HELPABOUT_COPYRIGHT_DETAILS      = "STR_HELPABOUT_COPYRIGHT_DETAILS";

    /* 
     * Error strings
     */
    public final static String ERR_TITLE                            = "ERR_TITLE";
    public final static String ERR_LOADING_PROVIDER_CLASS           = "ERR_LOADING_PROVIDER_CLASS";
    /**
     * The _REG variant is a key of its own, separate from ERR_LOADING_PROVIDER_CLASS. The same
     * split holds for ERR_PROVIDER_INIT_REG and ERR_PROVIDER_INIT.
     */
    public final static String ERR_LOADING_PROVIDER_CLASS_REG       = "ERR_LOADING_PROVIDER_CLASS_REG";       
    public final static String ERR_VIEWER_TOO_OLD                   = "ERR_VIEWER_TOO_OLD";       
    public final static String ERR_PLUGIN_MANIFEST                  = "ERR_PLUGIN_MANIFEST";
    public final static String ERR_PLUGIN_MANIFEST_ENTRY            = "ERR_PLUGIN_MANIFEST_ENTRY";
    public final static String ERR_PLUGIN_BAD_FILE                  = "ERR_PLUGIN_BAD_FILE";
    public final static String ERR_PLUGIN_ALREADY_REG               = "ERR_PLUGIN_ALREADY_REG";
    public final static String ERR_CONNPROF_NO_LOADED_PLUGINS       = "ERR_CONNPROF_NO_LOADED_PLUGINS";
    public final static String ERR_CONNPROF_PLUGIN_NOT_LOADED       = "ERR_CONNPROF_PLUGIN_NOT_LOADED";
    public final static String ERR_NEWCONN_DUPLICATE_PROFILE        = "ERR_NEWCONN_DUPLICATE_PROFILE";
    public final static String ERR_PROVIDER_INIT_REG                = "ERR_PROVIDER_INIT_REG";
    public final static String ERR_PROVIDER_INIT                    = "ERR_PROVIDER_INIT";
    public final static String ERR_PROVIDER_STARTUP                 = "ERR_PROVIDER_STARTUP";
    public final static String ERR_REG_FILE_BAD                     = "ERR_REG_FILE_BAD";
    public final static String ERR_LOGVIEWER_ALREADYEXISTS          = "ERR_LOGVIEWER_ALREADYEXISTS";
    /**
     * The message and its title are separate keys, so each needs its own translation.
     */
    public final static String ERR_LOGVIEWER_ALREADYEXISTS_TITLE    = "ERR_LOGVIEWER_ALREADYEXISTS_TITLE";
    public final static String ERR_SHOWING_HELP                     = "ERR_SHOWING_HELP";
    public final static String ERR_CLIPBOARD_INACCESSIBLE           = "ERR_CLIPBOARD_INACCESSIBLE";
    /**
     * The SC and USER repository read and save messages are four separate keys, one for each
     * combination.
     */
    public final static String ERR_SC_REPOSITORY_READ               = "ERR_SC_REPOSITORY_READ";
    public final static String ERR_USER_REPOSITORY_READ             = "ERR_USER_REPOSITORY_READ";
    public final static String ERR_SC_REPOSITORY_SAVE               = "ERR_SC_REPOSITORY_SAVE";
    public final static String ERR_USER_REPOSITORY_SAVE             = "ERR_USER_REPOSITORY_SAVE";
    public final static String ERR_CONN_PROF_EXPORT                 = "ERR_CONN_PROF_EXPORT";
    /**
     * ERR_CONN_PROF_IMPORT, ERR_CONN_PROF_IMPORT_EXISTS and ERR_CONN_PROF_IMPORT_FORMAT are three
     * independent keys. The shared prefix links them only by name.
     */
    public final static String ERR_CONN_PROF_IMPORT                 = "ERR_CONN_PROF_IMPORT";
    public final static String ERR_CONN_PROF_IMPORT_EXISTS          = "ERR_CONN_PROF_IMPORT_EXISTS";
    public final static String ERR_CONN_PROF_IMPORT_FORMAT          = "ERR_CONN_PROF_IMPORT_FORMAT";
    public final static String ERR_RESULT_NOT_SHOWN                 = "ERR_RESULT_NOT_SHOWN";

    
    /**
     * ********************** 
     * LOG VIEWER
     * **********************    
     */
    /**
    * This will be the "Apply" button title.
    */
    public final static String STR_LOGVIEWER_APPLY                  = "STR_LOGVIEWER_APPLY";

    /**
     * This is the log name.
     */
    public final static String STR_LOGVIEWER_LOG                    = "STR_LOGVIEWER_LOG";
    
    /**
     * This is the word used for the save file dialog.
     */
    public final static String STR_LOGVIEWER_SAVE                   = "STR_LOGVIEWER_SAVE";
    
    /**
     * This is the text used for the "Clear" menu item action,
     * which clears all of the events in the Log viewer.
     */
    public final static String STR_LOGVIEWER_CLEARALL               = "STR_LOGVIEWER_CLEARALL";
    
    /**
     * This is the title which appears on the close button.
     */
    public final static String STR_LOGVIEWER_CLOSE                  = "STR_LOGVIEWER_CLOSE";
    
    /**
     * This is the String used for the "View" header
     * within the table of events in the Log viewer.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_VIEW_HEADER            = "STR_LOGVIEWER_VIEW_HEADER";
    
    /**
     * This is the String used for the View button
     * within the table of events in the Log viewer.
     */
    public final static String STR_LOGVIEWER_VIEW                   = "STR_LOGVIEWER_VIEW";

    /**
     * This is the String used for the View menu item
     * within the table of events in the Log viewer.
     */
    public final static String STR_LOGVIEWER_VIEW_MENU              = "STR_LOGVIEWER_VIEW_MENU";
    
    /**
     * This is the String used for the "all events" view
     * within the view pane in the Log viewer.
     */
    public final static String STR_LOGVIEWER_ALLEVENTS              = "STR_LOGVIEWER_ALLEVENTS";
    
    /**
     * This is the String used for the "filter events" view
     * within the view pane in the Log viewer.
     */
    public final static String STR_LOGVIEWER_FILTEREVENTS           = "STR_LOGVIEWER_FILTEREVENTS";
    
    /**
     * This is specified in the Options menu and it means that the
     * latest events are at the top of the table (and displayed first.)
     */
    public final static String STR_LOGVIEWER_NEWESTFIRST            = "STR_LOGVIEWER_NEWESTFIRST";
    
    /**
     * This is specified in the Options menu and it means that the
     * latest events are at the bottom of the table (and displayed last.)
     */
    public final static String STR_LOGVIEWER_OLDESTFIRST            = "STR_LOGVIEWER_OLDESTFIRST";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is a header entry for the box that contains the "detail" and
     * "description" radio buttons.
     */
    public final static String STR_LOGVIEWER_FIND_HEADER            = "STR_LOGVIEWER_FIND_HEADER";
    
    /**
     * This is the default string used for the Find window title.
     */
    public final static String STR_LOGVIEWER_FIND                   = "STR_LOGVIEWER_FIND";

    /**
     * The text of the menuitem in the menu to pull up the find window.
     */
    public final static String STR_LOGVIEWER_FIND_MENU_ITEM         = "STR_LOGVIEWER_FIND_MENU_ITEM";
    
    /**
     * This is the default string used for the Find window title, when doing a 'Find next'.
     */
    public final static String STR_LOGVIEWER_FINDNEXT               = "STR_LOGVIEWER_FINDNEXT";

    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the text of the radio button defining that the search
     * needs to start from the beginning(first) of the table.
     */
    public final static String STR_LOGVIEWER_FROM                   = "STR_LOGVIEWER_FROM";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the text of the radio button defining that the search
     * needs to look just at the details of an event for a string match.
     */
    public final static String STR_LOGVIEWER_DETAIL                 = "STR_LOGVIEWER_DETAIL";

    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the text of the radio button defining that the search
     * needs to look just at the description of an event for a string match.
     */
    public final static String STR_LOGVIEWER_DESCRIPTION            = "STR_LOGVIEWER_DESCRIPTION";

    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the Date header.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_DATE_HEADER            = "STR_LOGVIEWER_DATE_HEADER";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box specifying the event date.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_DATE                   = "STR_LOGVIEWER_DATE";

    /**
     * This is used when specifiying a Find option in the Find window.
     * This is another representation for "date", which includes the 
     * colon (:) delimier that may be used with something else.
     */
    public final static String STR_LOGVIEWER_DATE_COLON             = "STR_LOGVIEWER_DATE_COLON";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the time header
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_TIME_HEADER            = "STR_LOGVIEWER_TIME_HEADER";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box specifying the event time.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_TIME                   = "STR_LOGVIEWER_TIME";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is another representation for Time, which includes the 
     * colon character (:) which can be used with something else.
     */
    public final static String STR_LOGVIEWER_TIME_COLON             = "STR_LOGVIEWER_TIME_COLON";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is a 'to' or similar word used for the date and time boxes,
     * like "from date"/"to date" and "from time"/"to time".
     */
    public final static String STR_LOGVIEWER_TO                     = "STR_LOGVIEWER_TO";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the text of the radio button defining that the search
     * needs to look just at the Source of an event for a string match.
     */
    public final static String STR_LOGVIEWER_SOURCE                 = "STR_LOGVIEWER_SOURCE";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box where they can specify
     * if we should include the source in the find.
     */
    public final static String STR_LOGVIEWER_INCLUDE_SOURCE         = "STR_LOGVIEWER_INCLUDE_SOURCE";
 
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the Source header.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_SOURCE_HEADER          = "STR_LOGVIEWER_SOURCE_HEADER";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is another representation for Source, which includes the 
     * colon (:) which may be used with something else.
     */
    public final static String STR_LOGVIEWER_SOURCE_COLON           = "STR_LOGVIEWER_SOURCE_COLON";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the short message header
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_SHORTMESSAGE_HEADER    = "STR_LOGVIEWER_SHORTMESSAGE_HEADER";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box specifying the short message.
     * A shorter term will result in less of the default
     * width being used by that column.
     */
    public final static String STR_LOGVIEWER_SHORTMESSAGE           = "STR_LOGVIEWER_SHORTMESSAGE";
    
    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box where they can specify
     * that the find needs to include the short message.
     */
    public final static String STR_LOGVIEWER_SHORTMESSAGE_INCLUDE   = "STR_LOGVIEWER_SHORTMESSAGE_INCLUDE";

    /**
     * This is used when specifiying a Find option in the Find window.
     * This is the String used for the box list box with all of the
     * different types available.
     */
    public final static String STR_LOGVIEWER_ALL                    = "STR_LOGVIEWER_ALL";
    
    /**
     * This is the String used for the term 'error'.
     */
    public final static String STR_LOGVIEWER_ERROR                  = "STR_LOGVIEWER_ERROR";

    /**
     * This is the String used for the term 'warning'.
     */
    public final static String STR_LOGVIEWER_WARNING                = "STR_LOGVIEWER_WARNING";
    
    /**
     * This is the String used for the term 'information'.
     */
    public final static String STR_LOGVIEWER_INFORMATION            = "STR_LOGVIEWER_INFORMATION";
    
    /**
     * The save options label.
     */
    public final static String STR_LOGVIEWER_SAVEOPTIONS            = "STR_LOGVIEWER_SAVEOPTIONS";
    
    /**
     * The 'ok' button.
     */
    public final static String STR_LOGVIEWER_OK                     = "STR_LOGVIEWER_OK";
    
    /**
     * The text of the 'cancel' button in the save options dialog.
     */
    public final static String STR_LOGVIEWER_CANCEL                 = "STR_LOGVIEWER_CANCEL";
    
    /**
     * The text of the 'clear' button in the save options dialog.
     */
    public final static String STR_LOGVIEWER_CLEAR                  = "STR_LOGVIEWER_CLEAR";
    
    /**
     * The header prompt in the save options diaog.
     */
    public final static String STR_LOGVIEWER_TYPE_HEADER            = "STR_LOGVIEWER_TYPE_HEADER";
    
    /**
     * The header prompt in the save options diaog, with a colon.
     */
    public final static String STR_LOGVIEWER_TYPE_COLON             = "STR_LOGVIEWER_TYPE_COLON";
    
    /**
     * This is used when specifying a type.
     */
    
    public final static String STR_LOGVIEWER_TYPE                   = "STR_LOGVIEWER_TYPE";
    
    /**
     * Another term for "type".
     */
    public final static String STR_LOGVIEWER_MESSAGE                = "STR_LOGVIEWER_MESSAGE";
    
    /**
     * The "information" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_INFORMATION_MC         = "STR_LOGVIEWER_INFORMATION_MC";
    
    /**
     * The "warning" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_WARNING_MC             = "STR_LOGVIEWER_WARNING_MC";
    
    /**
     * The "error" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_ERROR_MC               = "STR_LOGVIEWER_ERROR_MC";
    
    /**
     * The "all" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_ALL_MC                 = "STR_LOGVIEWER_ALL_MC";
    
    /**
     * The "first" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_FIRST                  = "STR_LOGVIEWER_FIRST";

    /**
     * The "last" menu item in the save options dialog.
     */
    public final static String STR_LOGVIEWER_LAST                   = "STR_LOGVIEWER_LAST";
    
    /**
     * This is the text which is used for the "Filter" controls.
     */
    public final static String STR_LOGVIEWER_FILTER                 = "STR_LOGVIEWER_FILTER";
    
    /**
     * This is the text which is used for the "Up" controls.
     */
    public final static String STR_LOGVIEWER_UP                     = "STR_LOGVIEWER_UP";
    
    /**
     * This is the text which is used for the "Down" controls.
     */
    public final static String STR_LOGVIEWER_DOWN                   = "STR_LOGVIEWER_DOWN";
    
    /**
     * This is the text used to describe an event in the Event Details window.
     */
    public final static String STR_LOGVIEWER_EVENTDETAIL            = "STR_LOGVIEWER_EVENTDETAIL";
    
    /**
     * This is the text used for the "Previous" button in the Event Details window.
     */
    public final static String STR_LOGVIEWER_PREVIOUS               = "STR_LOGVIEWER_PREVIOUS";

    /**
     * This is the text used for the "Next" button in the Event Details window.
     */
    public final static String STR_LOGVIEWER_NEXT                   = "STR_LOGVIEWER_NEXT";
    
    /**
     * This is the text used for the "Include" label preceding the check box
     * for searching for messages by thier short message.
     */
    public final static String STR_LOGVIEWER_INCLUDE                = "STR_LOGVIEWER_INCLUDE";
    
    /**
     * This is the text used for the "Direction" label, preceding the box
     * for choosing how the messages should be ordered: new events first
     * or old events first.
     */
    public final static String STR_LOGVIEWER_DIRECTION              = "STR_LOGVIEWER_DIRECTION";
    
    /**
     * This is the text used for the initial Log Viewer title. 
     */
    public final static String STR_LOGVIEWER_TITLE                  = "STR_LOGVIEWER_TITLE";
    
    /**
     * This is the text used for the Filter tab's "Restore Defaults" button.
     */
    public final static String STR_LOGVIEWER_RESTORE_DEFAULTS       = "STR_LOGVIEWER_RESTORE_DEFAULTS";
    /**
     * This is the mnemonic used for the Filter tab's "Restore Defaults" button.
     */
    public final static String STR_LOGVIEWER_RESTORE_DEFAULTS_MNEMONIC = "STR_LOGVIEWER_RESTORE_DEFAULTS_MNEMONIC";
    /**
     * When reporting errors, the label preceding the first Log Viewer event.
     */
    public final static String STR_LOGVIEWER_FIRST_EVENT            = "STR_LOGVIEWER_FIRST_EVENT";
    /**
     * When reporting errors, the label preceding the last Log Viewer event.
     */
    public final static String STR_LOGVIEWER_LAST_EVENT            = "STR_LOGVIEWER_LAST_EVENT";    
    /**
     * When reporting errors, the term meaning "on ..." that precedes the event date.
     */
    public final static String STR_LOGVIEWER_EVENT_ON            = "STR_LOGVIEWER_EVENT_ON";

    /**
     * Title of the error reporting dialog.
     */    
    public final static String STR_ERROR_REPORTING_TITLE            = "STR_ERROR_REPORTING_TITLE";
    /**
     * Name of the product to put on error reporting send/cancel buttons.  
     */    
    public final static String STR_ERROR_PRODUCT_NAME 	            = "STR_ERROR_PRODUCT_NAME";

}
