package com.sybase.asa.plugin.lang;

//
// ******* Resource keys for context menus on various object types ********
//




/**
 * Constants naming the plugin's resource keys.
 *
 */
public interface ASAResourceConstants {

    //
    // CHECK GRANDCHILD
    //
    final static String CHECK_CTXT_MENU_PROPERTIES = "CHECK_CTXT_MENU_PROPERTIES";


    //
    // VIEW CATEGORY CONTEXT MENU
    //

    final static String VIEW_FOLD_CTXT_MENU_PASTE = "VIEW_FOLD_CTXT_MENU_PASTE";


    //
    // VIEW GRANDCHILD
    //
    final static String VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW = "VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW";
    /**
     * Each value is the resource key itself and repeats the constant's name letter for letter, so
     * it must match the key's spelling exactly. Fields of an interface are implicitly public,
     * static and final. As compile-time String constants they are inlined into every class that
     * reads them, so a changed value only takes effect in classes that are recompiled.
     */
    final static String VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW = "VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW";
    final static String VIEW_CTXT_MENU_SAVE = "VIEW_CTXT_MENU_SAVE";
    final static String VIEW_CTXT_MHNT_SAVE = "VIEW_CTXT_MHNT_SAVE";
    final static String VIEW_CTXT_MENU_REVERT = "VIEW_CTXT_MENU_REVERT";
    final static String VIEW_CTXT_MHNT_REVERT = "VIEW_CTXT_MHNT_REVERT";
    /**
     * No MHNT key accompanies this print label, and the same holds for print on triggers, system
     * triggers, procedures and events.
     */
    final static String VIEW_CTXT_MENE_PRINT = "VIEW_CTXT_MENE_PRINT";
    /**
     * This item has only a MENU key, with no MHNT key beside it.
     */
    final static String VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL = "VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL";
    /**
     * The label key is spelled MENE while its partner below is spelled MHNT with the same
     * UNLOAD_DATA suffix. Both spellings are part of the key strings and must stay as they are.
     */
    final static String VIEW_CTXT_MENE_UNLOAD_DATA = "VIEW_CTXT_MENE_UNLOAD_DATA";
    final static String VIEW_CTXT_MHNT_UNLOAD_DATA = "VIEW_CTXT_MHNT_UNLOAD_DATA";
    final static String VIEW_CTXT_MENU_REFRESH_DATA = "VIEW_CTXT_MENU_REFRESH_DATA";
    final static String VIEW_CTXT_MHNT_REFRESH_DATA = "VIEW_CTXT_MHNT_REFRESH_DATA";
    final static String VIEW_CTXT_MENU_VALIDATE = "VIEW_CTXT_MENU_VALIDATE";
    final static String VIEW_CTXT_MENE_SET_CLUSTERED_INDEX = "VIEW_CTXT_MENE_SET_CLUSTERED_INDEX";
    final static String VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX = "VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX";
    final static String VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW = "VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE = "VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE";
    final static String VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE = "VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE";
    final static String VIEW_CTXT_MENU_DISABLE = "VIEW_CTXT_MENU_DISABLE";
    final static String VIEW_CTXT_MHNT_DISABLE = "VIEW_CTXT_MHNT_DISABLE";
    final static String VIEW_CTXT_MENU_CUT = "VIEW_CTXT_MENU_CUT";
    final static String VIEW_CTXT_MENU_COPY = "VIEW_CTXT_MENU_COPY";
    final static String VIEW_CTXT_MENU_DELETE = "VIEW_CTXT_MENU_DELETE";
    final static String VIEW_CTXT_MENU_PASTE = "VIEW_CTXT_MENU_PASTE";
    final static String VIEW_CTXT_MENU_PROPERTIES = "VIEW_CTXT_MENU_PROPERTIES";


    //
    // VIEWCOL GREATGRANDCHILD
    //
    final static String VIEWCOL_CTXT_MENU_PROPERTIES = "VIEWCOL_CTXT_MENU_PROPERTIES";


    //
    // INDEX TABP CONTEXT MENU
    //
    final static String INDEX_TABP_CTXT_MENE_INDEX_CONSULTANT = "INDEX_TABP_CTXT_MENE_INDEX_CONSULTANT";
    /**
     * This item has three keys sharing the INDEX_CONSULTANT suffix: the MENE key above, this TTIP
     * key and the MHNT key below. The same three-key pattern appears on the index grandchild menu.
     */
    final static String INDEX_TABP_CTXT_TTIP_INDEX_CONSULTANT = "INDEX_TABP_CTXT_TTIP_INDEX_CONSULTANT";
    final static String INDEX_TABP_CTXT_MHNT_INDEX_CONSULTANT = "INDEX_TABP_CTXT_MHNT_INDEX_CONSULTANT";


    //
    // INDEX GRANDCHILD
    //
    final static String INDEX_CTXT_MENU_GO_TO_INDEX = "INDEX_CTXT_MENU_GO_TO_INDEX";
    /**
     * Each go-to item on the index menu is a MENU key followed by an MHNT key with the same
     * suffix. The four targets are table, materialized view, foreign table and primary table.
     */
    final static String INDEX_CTXT_MHNT_GO_TO_INDEX = "INDEX_CTXT_MHNT_GO_TO_INDEX";
    final static String INDEX_CTXT_MENU_GO_TO_TABLE = "INDEX_CTXT_MENU_GO_TO_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_TABLE = "INDEX_CTXT_MHNT_GO_TO_TABLE";
    final static String INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW = "INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW";
    final static String INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW = "INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW";
    final static String INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE = "INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE = "INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE";
    final static String INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE = "INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE = "INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE";
    /**
     * These are the index grandchild's own MENE, TTIP and MHNT keys for the index consultant. They
     * are separate strings from the INDEX_TABP keys with the same suffix, so changing one set
     * leaves the other untouched.
     */
    final static String INDEX_CTXT_MENE_INDEX_CONSULTANT = "INDEX_CTXT_MENE_INDEX_CONSULTANT";
    final static String INDEX_CTXT_TTIP_INDEX_CONSULTANT = "INDEX_CTXT_TTIP_INDEX_CONSULTANT";
    final static String INDEX_CTXT_MHNT_INDEX_CONSULTANT = "INDEX_CTXT_MHNT_INDEX_CONSULTANT";
    final static String INDEX_CTXT_MENU_VALIDATE = "INDEX_CTXT_MENU_VALIDATE";
    final static String INDEX_CTXT_MENU_REBUILD = "INDEX_CTXT_MENU_REBUILD";
    final static String INDEX_CTXT_MENU_COPY = "INDEX_CTXT_MENU_COPY";
    final static String INDEX_CTXT_MENU_DELETE = "INDEX_CTXT_MENU_DELETE";
    final static String INDEX_CTXT_MENU_PROPERTIES = "INDEX_CTXT_MENU_PROPERTIES";


    //
    // INDEXCOL GREATGREATGRANDCHILD
    //
    final static String INDEXCOL_CTXT_MENU_PROPERTIES = "INDEXCOL_CTXT_MENU_PROPERTIES";


    //
    // TRIGGER GRANDCHILD
    //

    final static String TRIGGER_CTXT_MENU_SAVE = "TRIGGER_CTXT_MENU_SAVE";
    /**
     * Save and revert each have a MENU key and an MHNT key, the same pattern used for views,
     * procedures and events.
     */
    final static String TRIGGER_CTXT_MHNT_SAVE = "TRIGGER_CTXT_MHNT_SAVE";
    final static String TRIGGER_CTXT_MENU_REVERT = "TRIGGER_CTXT_MENU_REVERT";
    final static String TRIGGER_CTXT_MHNT_REVERT = "TRIGGER_CTXT_MHNT_REVERT";
    final static String TRIGGER_CTXT_MENU_GO_TO_TRIGGER = "TRIGGER_CTXT_MENU_GO_TO_TRIGGER";
    final static String TRIGGER_CTXT_MHNT_GO_TO_TRIGGER = "TRIGGER_CTXT_MHNT_GO_TO_TRIGGER";
    final static String TRIGGER_CTXT_MENU_GO_TO_TABLE = "TRIGGER_CTXT_MENU_GO_TO_TABLE";
    final static String TRIGGER_CTXT_MHNT_GO_TO_TABLE = "TRIGGER_CTXT_MHNT_GO_TO_TABLE";
    final static String TRIGGER_CTXT_MENE_PRINT = "TRIGGER_CTXT_MENE_PRINT";
    final static String TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW = "TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String TRIGGER_CTXT_MENU_COPY = "TRIGGER_CTXT_MENU_COPY";
    final static String TRIGGER_CTXT_MENU_DELETE = "TRIGGER_CTXT_MENU_DELETE";
    final static String TRIGGER_CTXT_MENU_PROPERTIES = "TRIGGER_CTXT_MENU_PROPERTIES";


    //
    // SYSTRIG GRANDCHILD
    //
    final static String SYSTRIG_CTXT_MENU_GO_TO_TABLE = "SYSTRIG_CTXT_MENU_GO_TO_TABLE";
    /**
     * The system-trigger menu offers go-to-table, print, copy and properties. It has no save,
     * revert, delete or edit keys of the kind the trigger group has.
     */
    final static String SYSTRIG_CTXT_MHNT_GO_TO_TABLE = "SYSTRIG_CTXT_MHNT_GO_TO_TABLE";
    final static String SYSTRIG_CTXT_MENE_PRINT = "SYSTRIG_CTXT_MENE_PRINT";
    final static String SYSTRIG_CTXT_MENU_COPY = "SYSTRIG_CTXT_MENU_COPY";
    final static String SYSTRIG_CTXT_MENU_PROPERTIES = "SYSTRIG_CTXT_MENU_PROPERTIES";




    //
    // PROCEDURE CATEGORY CONTEXT MENU
    //

    final static String PROC_FOLD_CTXT_MENU_PASTE = "PROC_FOLD_CTXT_MENU_PASTE";
    final static String PROC_FOLD_CTXT_MENU_PROF_SETTINGS = "PROC_FOLD_CTXT_MENU_PROF_SETTINGS";
    /**
     * This name has no CTXT segment, unlike the MENU key above it. The MHNT key therefore cannot
     * be produced by swapping MENU for MHNT in the preceding name, and each key has to be
     * referenced through its own constant.
     */
    final static String PROC_FOLD_MHNT_PROF_SETTINGS = "PROC_FOLD_MHNT_PROF_SETTINGS";

    //
    // PROCEDURE GRANDCHILD CONTEXT MENUS
    //

    final static String PROC_CTXT_MENU_SAVE = "PROC_CTXT_MENU_SAVE";
    final static String PROC_CTXT_MHNT_SAVE = "PROC_CTXT_MHNT_SAVE";
    final static String PROC_CTXT_MENU_REVERT = "PROC_CTXT_MENU_REVERT";
    final static String PROC_CTXT_MHNT_REVERT = "PROC_CTXT_MHNT_REVERT";
    final static String PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE";
    final static String PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE";
    final static String PROC_CTXT_MENE_PRINT = "PROC_CTXT_MENE_PRINT";
    final static String PROC_CTXT_MENU_EXECUTE_FROM_ISQL = "PROC_CTXT_MENU_EXECUTE_FROM_ISQL";
    final static String PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW = "PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String PROC_CTXT_MENU_CUT = "PROC_CTXT_MENU_CUT";
    final static String PROC_CTXT_MENU_COPY = "PROC_CTXT_MENU_COPY";
    final static String PROC_CTXT_MENU_DELETE = "PROC_CTXT_MENU_DELETE";
    final static String PROC_CTXT_MENU_PASTE = "PROC_CTXT_MENU_PASTE";
    final static String PROC_CTXT_MENU_PROPERTIES = "PROC_CTXT_MENU_PROPERTIES";


    //
    // PROCPARM CONTEXT MENU
    //

    final static String PROCPARM_CTXT_MENU_PROPERTIES = "PROCPARM_CTXT_MENU_PROPERTIES";


    //
    // EVENT CATEGORY CONTEXT MENU
    //

    final static String EVENT_FOLD_CTXT_MENU_PASTE = "EVENT_FOLD_CTXT_MENU_PASTE";


    //
    // EVENT GRANDCHILD
    //
    final static String EVENT_CTXT_MENU_SAVE = "EVENT_CTXT_MENU_SAVE";
    final static String EVENT_CTXT_MHNT_SAVE = "EVENT_CTXT_MHNT_SAVE";
    final static String EVENT_CTXT_MENU_REVERT = "EVENT_CTXT_MENU_REVERT";
    final static String EVENT_CTXT_MHNT_REVERT = "EVENT_CTXT_MHNT_REVERT";
    final static String EVENT_CTXT_MENE_PRINT = "EVENT_CTXT_MENE_PRINT";
    /**
     * The trigger item on the event menu is spelled MENE for its label and MHNT for its partner,
     * with the same TRIGGER suffix.
     */
    final static String EVENT_CTXT_MENE_TRIGGER = "EVENT_CTXT_MENE_TRIGGER";
    final static String EVENT_CTXT_MHNT_TRIGGER = "EVENT_CTXT_MHNT_TRIGGER";
    /**
     * The enabled item on the event menu uses a MENU key and an MHNT key with the ENABLED suffix.
     */
    final static String EVENT_CTXT_MENU_ENABLED = "EVENT_CTXT_MENU_ENABLED";
    final static String EVENT_CTXT_MHNT_ENABLED = "EVENT_CTXT_MHNT_ENABLED";
    final static String EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW = "EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String EVENT_CTXT_MENU_CUT = "EVENT_CTXT_MENU_CUT";
    final static String EVENT_CTXT_MENU_COPY = "EVENT_CTXT_MENU_COPY";
    final static String EVENT_CTXT_MENU_DELETE = "EVENT_CTXT_MENU_DELETE";
    final static String EVENT_CTXT_MENU_PASTE = "EVENT_CTXT_MENU_PASTE";
    final static String EVENT_CTXT_MENU_PROPERTIES = "EVENT_CTXT_MENU_PROPERTIES";


    //
    // MAINTPLAN GRANDCHILD
    //
    final static String MAINTPLAN_CTXT_MENU_GO_TO_EVENT = "MAINTPLAN_CTXT_MENU_GO_TO_EVENT";
    /**
     * Maintenance-plan keys pair MENU with MHNT only for go-to-event and run-now. Cut, copy,
     * delete and properties have a single MENU key each.
     */
    final static String MAINTPLAN_CTXT_MHNT_GO_TO_EVENT = "MAINTPLAN_CTXT_MHNT_GO_TO_EVENT";
    final static String MAINTPLAN_CTXT_MENU_RUN_NOW = "MAINTPLAN_CTXT_MENU_RUN_NOW";
    final static String MAINTPLAN_CTXT_MHNT_RUN_NOW = "MAINTPLAN_CTXT_MHNT_RUN_NOW";
    final static String MAINTPLAN_CTXT_MENU_CUT = "MAINTPLAN_CTXT_MENU_CUT";
    final static String MAINTPLAN_CTXT_MENU_COPY = "MAINTPLAN_CTXT_MENU_COPY";
    final static String MAINTPLAN_CTXT_MENU_DELETE = "MAINTPLAN_CTXT_MENU_DELETE";
    final static String MAINTPLAN_CTXT_MENU_PROPERTIES = "MAINTPLAN_CTXT_MENU_PROPERTIES";


    //
    // SCHEDULE CONTEXT MENU
    //
    final static String SCHEDULE_CTXT_MENU_CUT = "SCHEDULE_CTXT_MENU_CUT";
    /**
     * Schedule keys have no go-to or MHNT entries, only the four MENU keys.
     */
    final static String SCHEDULE_CTXT_MENU_COPY = "SCHEDULE_CTXT_MENU_COPY";
    final static String SCHEDULE_CTXT_MENU_DELETE = "SCHEDULE_CTXT_MENU_DELETE";
    final static String SCHEDULE_CTXT_MENU_PROPERTIES = "SCHEDULE_CTXT_MENU_PROPERTIES";




    //
    // DOMAIN CATEGORY CONTEXT MENU
    //

    final static String DOMAIN_FOLD_CTXT_MENU_PASTE = "DOMAIN_FOLD_CTXT_MENU_PASTE";


    //
    // DOMAIN GRANDCHILD
    //
    final static String DOMAIN_CTXT_MENU_CUT = "DOMAIN_CTXT_MENU_CUT";
    final static String DOMAIN_CTXT_MENU_COPY = "DOMAIN_CTXT_MENU_COPY";
    final static String DOMAIN_CTXT_MENU_DELETE = "DOMAIN_CTXT_MENU_DELETE";
    final static String DOMAIN_CTXT_MENU_PROPERTIES = "DOMAIN_CTXT_MENU_PROPERTIES";




    //
    // JAVACLASS CONTEXT MENU
    //

    final static String JAVACLASS_CTXT_MENE_UPDATE = "JAVACLASS_CTXT_MENE_UPDATE";
    /**
     * The update item for Java classes is spelled MENE, while delete and properties below use
     * MENU. The jar file group follows the same pattern.
     */
    final static String JAVACLASS_CTXT_MENU_DELETE = "JAVACLASS_CTXT_MENU_DELETE";
    final static String JAVACLASS_CTXT_MENU_PROPERTIES = "JAVACLASS_CTXT_MENU_PROPERTIES";


    //
    // JARFILE CONTEXT MENU
    //

    final static String JARFILE_CTXT_MENE_UPDATE = "JARFILE_CTXT_MENE_UPDATE";
    final static String JARFILE_CTXT_MENU_DELETE = "JARFILE_CTXT_MENU_DELETE";
    final static String JARFILE_CTXT_MENU_PROPERTIES = "JARFILE_CTXT_MENU_PROPERTIES";




    //
    // USER CATEGORY CONTEXT MENU
    //

    final static String USER_FOLD_CTXT_MENU_PASTE = "USER_FOLD_CTXT_MENU_PASTE";


    //
    // USER GRANDCHILD
    //
    final static String USER_CTXT_MENU_GO_TO_USER = "USER_CTXT_MENU_GO_TO_USER";
    final static String USER_CTXT_MHNT_GO_TO_USER = "USER_CTXT_MHNT_GO_TO_USER";
    final static String USER_CTXT_MENU_GO_TO_GROUP = "USER_CTXT_MENU_GO_TO_GROUP";
    final static String USER_CTXT_MHNT_GO_TO_GROUP = "USER_CTXT_MHNT_GO_TO_GROUP";
    final static String USER_CTXT_MENU_GO_TO_PUBLISHER = "USER_CTXT_MENU_GO_TO_PUBLISHER";
    final static String USER_CTXT_MHNT_GO_TO_PUBLISHER = "USER_CTXT_MHNT_GO_TO_PUBLISHER";
    final static String USER_CTXT_MENU_GO_TO_REMOTE_USER = "USER_CTXT_MENU_GO_TO_REMOTE_USER";
    final static String USER_CTXT_MHNT_GO_TO_REMOTE_USER = "USER_CTXT_MHNT_GO_TO_REMOTE_USER";
    final static String USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MENU_REMOVE_MEMBERS = "USER_CTXT_MENU_REMOVE_MEMBERS";
    /**
     * Remove members, like remove memberships below, has a TTIP key between its MENU and MHNT
     * keys, unlike the other user items.
     */
    final static String USER_CTXT_TTIP_REMOVE_MEMBERS = "USER_CTXT_TTIP_REMOVE_MEMBERS";
    final static String USER_CTXT_MHNT_REMOVE_MEMBERS = "USER_CTXT_MHNT_REMOVE_MEMBERS";
    final static String USER_CTXT_MENU_REMOVE_MEMBERSHIPS = "USER_CTXT_MENU_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_TTIP_REMOVE_MEMBERSHIPS = "USER_CTXT_TTIP_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_MHNT_REMOVE_MEMBERSHIPS = "USER_CTXT_MHNT_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_MENU_CHANGE_TO_USER = "USER_CTXT_MENU_CHANGE_TO_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_USER = "USER_CTXT_MHNT_CHANGE_TO_USER";
    final static String USER_CTXT_MENU_CHANGE_TO_GROUP = "USER_CTXT_MENU_CHANGE_TO_GROUP";
    final static String USER_CTXT_MHNT_CHANGE_TO_GROUP = "USER_CTXT_MHNT_CHANGE_TO_GROUP";
    final static String USER_CTXT_MENU_CHANGE_TO_PUBLISHER = "USER_CTXT_MENU_CHANGE_TO_PUBLISHER";
    final static String USER_CTXT_MHNT_CHANGE_TO_PUBLISHER = "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER";
    final static String USER_CTXT_MENU_REVOKE_PUBLISHER = "USER_CTXT_MENU_REVOKE_PUBLISHER";
    final static String USER_CTXT_MHNT_REVOKE_PUBLISHER = "USER_CTXT_MHNT_REVOKE_PUBLISHER";
    /**
     * The change-to-remote-user and change-to-consolidated-user labels are spelled MENE, while the
     * other change and revoke labels in this group use MENU. All of them pair with MHNT keys.
     */
    final static String USER_CTXT_MENE_CHANGE_TO_REMOTE_USER = "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER = "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER";
    final static String USER_CTXT_MENU_REVOKE_REMOTE_USER = "USER_CTXT_MENU_REVOKE_REMOTE_USER";
    final static String USER_CTXT_MHNT_REVOKE_REMOTE_USER = "USER_CTXT_MHNT_REVOKE_REMOTE_USER";
    final static String USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MENU_REVOKE_CONSOLIDATED = "USER_CTXT_MENU_REVOKE_CONSOLIDATED";
    final static String USER_CTXT_MHNT_REVOKE_CONSOLIDATED = "USER_CTXT_MHNT_REVOKE_CONSOLIDATED";
    /**
     * The extract-database label is spelled MENE and pairs with an MHNT key of the same suffix.
     */
    final static String USER_CTXT_MENE_EXTRACT_DATABASE = "USER_CTXT_MENE_EXTRACT_DATABASE";
    final static String USER_CTXT_MHNT_EXTRACT_DATABASE = "USER_CTXT_MHNT_EXTRACT_DATABASE";
    final static String USER_CTXT_MENU_OPTIONS = "USER_CTXT_MENU_OPTIONS";
    final static String USER_CTXT_MENU_CUT = "USER_CTXT_MENU_CUT";
    final static String USER_CTXT_MENU_COPY = "USER_CTXT_MENU_COPY";
    final static String USER_CTXT_MENU_DELETE = "USER_CTXT_MENU_DELETE";
    final static String USER_CTXT_MENU_PASTE = "USER_CTXT_MENU_PASTE";
    final static String USER_CTXT_MENU_PROPERTIES = "USER_CTXT_MENU_PROPERTIES";

    /**
     * This category-menu key for login mappings sits after the user grandchild keys and has no
     * header of its own. It still belongs to the LOGINMAP group by its prefix.
     */
    final static String LOGINMAP_FOLD_CTXT_MENU_PASTE = "LOGINMAP_FOLD_CTXT_MENU_PASTE";

    //
    // LOGINMAP GRANDCHILD
    //
    final static String LOGINMAP_CTXT_MENU_GO_TO_USER = "LOGINMAP_CTXT_MENU_GO_TO_USER";
    /**
     * The login-map go-to-user item pairs a MENU key with an MHNT key. Cut, copy and delete below
     * have only MENU keys.
     */
    final static String LOGINMAP_CTXT_MHNT_GO_TO_USER = "LOGINMAP_CTXT_MHNT_GO_TO_USER";
    final static String LOGINMAP_CTXT_MENU_CUT = "LOGINMAP_CTXT_MENU_CUT";
    final static String LOGINMAP_CTXT_MENU_COPY = "LOGINMAP_CTXT_MENU_COPY";
    final static String LOGINMAP_CTXT_MENU_DELETE = "LOGINMAP_CTXT_MENU_DELETE";

}
