package com.sybase.asa.plugin;

/**
 * String constants that name context menu and menu item resources for
 * a range of database object types.
 */
public interface ASAResourceConstants {

    // menu ids
    public static final String TRIGGER_CTXT_MENU_PROPERTIES = "TRIGGER_CTXT_MENU_PROPERTIES";

    /**
     * Every constant in this interface is a compile-time String constant whose value spells its
     * own name, so the key a caller passes always matches the identifier in source. Java copies
     * such constants into each class that reads them, so a changed value reaches a caller only
     * after that caller is recompiled.
     */
    public static final String SYSTRIG_CTXT_MENU_GO_TO_TABLE = "SYSTRIG_CTXT_MENU_GO_TO_TABLE";
    /**
     * Keys with the MHNT segment sit right after a MENU or MENE key with the same prefix and
     * action suffix, and the two strings differ only in that segment. Renaming one side without
     * the other breaks that match.
     */
    public static final String SYSTRIG_CTXT_MHNT_GO_TO_TABLE = "SYSTRIG_CTXT_MHNT_GO_TO_TABLE";
    /**
     * This action uses the MENE segment, and the string carries it too. A lookup spelled with MENU
     * for this action names a different resource.
     */
    public static final String SYSTRIG_CTXT_MENE_PRINT = "SYSTRIG_CTXT_MENE_PRINT";
    public static final String SYSTRIG_CTXT_MENU_COPY = "SYSTRIG_CTXT_MENU_COPY";
    public static final String SYSTRIG_CTXT_MENU_PROPERTIES = "SYSTRIG_CTXT_MENU_PROPERTIES";

    /**
     * Keys with the FOLD segment are separate strings from the same prefix's plain keys.
     * PROC_FOLD_CTXT_MENU_PASTE and PROC_CTXT_MENU_PASTE never name the same resource.
     */
    public static final String PROC_FOLD_CTXT_MENU_PASTE = "PROC_FOLD_CTXT_MENU_PASTE";
    public static final String PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE";
    public static final String PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE";
    public static final String PROC_CTXT_MENE_PRINT = "PROC_CTXT_MENE_PRINT";
    public static final String PROC_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL = "PROC_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL";
    public static final String PROC_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL = "PROC_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL";
    public static final String PROC_CTXT_MENU_EXECUTE_FROM_ISQL = "PROC_CTXT_MENU_EXECUTE_FROM_ISQL";
    public static final String PROC_CTXT_MENU_EDIT_IN_WINDOW = "PROC_CTXT_MENU_EDIT_IN_WINDOW";
    public static final String PROC_CTXT_MHNT_EDIT_IN_WINDOW = "PROC_CTXT_MHNT_EDIT_IN_WINDOW";

    /**
     * The cut, copy, delete, paste and properties group recurs under many prefixes, but not every
     * prefix has all five. Check this file before assuming a key exists for a given prefix.
     */
    public static final String PROC_CTXT_MENU_CUT = "PROC_CTXT_MENU_CUT";
    public static final String PROC_CTXT_MENU_COPY = "PROC_CTXT_MENU_COPY";
    public static final String PROC_CTXT_MENU_DELETE = "PROC_CTXT_MENU_DELETE";
    public static final String PROC_CTXT_MENU_PASTE = "PROC_CTXT_MENU_PASTE";
    public static final String PROC_CTXT_MENU_PROPERTIES = "PROC_CTXT_MENU_PROPERTIES";

    public static final String PROCPARM_CTXT_MENU_PROPERTIES = "PROCPARM_CTXT_MENU_PROPERTIES";

    /**
     * EVENT has a FOLD paste key but no plain EVENT_CTXT_MENU_PASTE key.
     */
    public static final String EVENT_FOLD_CTXT_MENU_PASTE = "EVENT_FOLD_CTXT_MENU_PASTE";
    /**
     * The EVENT print and trigger keys use the MENE segment, while the cut/copy/delete/properties
     * keys below use MENU.
     */
    public static final String EVENT_CTXT_MENE_PRINT = "EVENT_CTXT_MENE_PRINT";
    public static final String EVENT_CTXT_MENE_TRIGGER = "EVENT_CTXT_MENE_TRIGGER";
    public static final String EVENT_CTXT_MHNT_TRIGGER = "EVENT_CTXT_MHNT_TRIGGER";

    public static final String EVENT_CTXT_MENU_CUT = "EVENT_CTXT_MENU_CUT";
    public static final String EVENT_CTXT_MENU_COPY = "EVENT_CTXT_MENU_COPY";
    public static final String EVENT_CTXT_MENU_DELETE = "EVENT_CTXT_MENU_DELETE";
    public static final String EVENT_CTXT_MENU_PROPERTIES = "EVENT_CTXT_MENU_PROPERTIES";
    public static final String EVENT_CTXT_MENU_EDIT_IN_WINDOW = "EVENT_CTXT_MENU_EDIT_IN_WINDOW";
    public static final String EVENT_CTXT_MHNT_EDIT_IN_WINDOW = "EVENT_CTXT_MHNT_EDIT_IN_WINDOW";

    public static final String DOMAIN_FOLD_CTXT_MENU_PASTE = "DOMAIN_FOLD_CTXT_MENU_PASTE";
    public static final String DOMAIN_CTXT_MENU_CUT = "DOMAIN_CTXT_MENU_CUT";
    public static final String DOMAIN_CTXT_MENU_COPY = "DOMAIN_CTXT_MENU_COPY";
    public static final String DOMAIN_CTXT_MENU_DELETE = "DOMAIN_CTXT_MENU_DELETE";
    public static final String DOMAIN_CTXT_MENU_PROPERTIES = "DOMAIN_CTXT_MENU_PROPERTIES";

    /**
     * JAVACLASS and JARFILE have only an update, delete and properties key each. The update key
     * uses MENE and has no MHNT partner.
     */
    public static final String JAVACLASS_CTXT_MENE_UPDATE = "JAVACLASS_CTXT_MENE_UPDATE";
    public static final String JAVACLASS_CTXT_MENU_DELETE = "JAVACLASS_CTXT_MENU_DELETE";
    public static final String JAVACLASS_CTXT_MENU_PROPERTIES = "JAVACLASS_CTXT_MENU_PROPERTIES";

    public static final String JARFILE_CTXT_MENE_UPDATE = "JARFILE_CTXT_MENE_UPDATE";
    public static final String JARFILE_CTXT_MENU_DELETE = "JARFILE_CTXT_MENU_DELETE";
    public static final String JARFILE_CTXT_MENU_PROPERTIES = "JARFILE_CTXT_MENU_PROPERTIES";

    /**
     * The USER prefix holds the largest set of keys in this file. Go-to, change-to and revoke
     * actions each come as a MENU or MENE key followed by its MHNT key.
     */
    public static final String USER_FOLD_CTXT_MENU_PASTE = "USER_FOLD_CTXT_MENU_PASTE";

    public static final String USER_CTXT_MENU_GO_TO_USER = "USER_CTXT_MENU_GO_TO_USER";
    public static final String USER_CTXT_MHNT_GO_TO_USER = "USER_CTXT_MHNT_GO_TO_USER";
    public static final String USER_CTXT_MENU_GO_TO_GROUP = "USER_CTXT_MENU_GO_TO_GROUP";
    public static final String USER_CTXT_MHNT_GO_TO_GROUP = "USER_CTXT_MHNT_GO_TO_GROUP";
    public static final String USER_CTXT_MENU_GO_TO_PUBLISHER = "USER_CTXT_MENU_GO_TO_PUBLISHER";
    public static final String USER_CTXT_MHNT_GO_TO_PUBLISHER = "USER_CTXT_MHNT_GO_TO_PUBLISHER";
    public static final String USER_CTXT_MENU_GO_TO_REMOTE_USER = "USER_CTXT_MENU_GO_TO_REMOTE_USER";
    public static final String USER_CTXT_MHNT_GO_TO_REMOTE_USER = "USER_CTXT_MHNT_GO_TO_REMOTE_USER";
    public static final String USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MENU_REMOVE_MEMBER = "USER_CTXT_MENU_REMOVE_MEMBER";
    public static final String USER_CTXT_MHNT_REMOVE_MEMBER = "USER_CTXT_MHNT_REMOVE_MEMBER";
    public static final String USER_CTXT_MENU_REMOVE_MEMBERSHIP = "USER_CTXT_MENU_REMOVE_MEMBERSHIP";
    public static final String USER_CTXT_MHNT_REMOVE_MEMBERSHIP = "USER_CTXT_MHNT_REMOVE_MEMBERSHIP";

    public static final String USER_CTXT_MENU_CHANGE_TO_USER = "USER_CTXT_MENU_CHANGE_TO_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_USER = "USER_CTXT_MHNT_CHANGE_TO_USER";
    public static final String USER_CTXT_MENU_CHANGE_TO_GROUP = "USER_CTXT_MENU_CHANGE_TO_GROUP";
    public static final String USER_CTXT_MHNT_CHANGE_TO_GROUP = "USER_CTXT_MHNT_CHANGE_TO_GROUP";
    public static final String USER_CTXT_MENU_CHANGE_TO_PUBLISHER = "USER_CTXT_MENU_CHANGE_TO_PUBLISHER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_PUBLISHER = "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER";
    public static final String USER_CTXT_MENU_REVOKE_PUBLISHER = "USER_CTXT_MENU_REVOKE_PUBLISHER";
    public static final String USER_CTXT_MHNT_REVOKE_PUBLISHER = "USER_CTXT_MHNT_REVOKE_PUBLISHER";
    /**
     * The change-to actions for remote and consolidated users use MENE, while the change-to
     * actions for user, group and publisher use MENU. The MHNT partners use MHNT in both cases.
     */
    public static final String USER_CTXT_MENE_CHANGE_TO_REMOTE_USER = "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER = "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER";
    public static final String USER_CTXT_MENU_REVOKE_REMOTE_USER = "USER_CTXT_MENU_REVOKE_REMOTE_USER";
    public static final String USER_CTXT_MHNT_REVOKE_REMOTE_USER = "USER_CTXT_MHNT_REVOKE_REMOTE_USER";
    public static final String USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MENU_REVOKE_CONSOLIDATED = "USER_CTXT_MENU_REVOKE_CONSOLIDATED";
    public static final String USER_CTXT_MHNT_REVOKE_CONSOLIDATED = "USER_CTXT_MHNT_REVOKE_CONSOLIDATED";

    public static final String USER_CTXT_MENE_EXTRACT_DATABASE = "USER_CTXT_MENE_EXTRACT_DATABASE";
    public static final String USER_CTXT_MHNT_EXTRACT_DATABASE = "USER_CTXT_MHNT_EXTRACT_DATABASE";
    /**
     * USER_CTXT_MENU_OPTIONS has no MHNT partner, unlike the extract key just above it.
     */
    public static final String USER_CTXT_MENU_OPTIONS = "USER_CTXT_MENU_OPTIONS";

    public static final String USER_CTXT_MENU_CUT = "USER_CTXT_MENU_CUT";
    public static final String USER_CTXT_MENU_COPY = "USER_CTXT_MENU_COPY";
    public static final String USER_CTXT_MENU_DELETE = "USER_CTXT_MENU_DELETE";
    public static final String USER_CTXT_MENU_PASTE = "USER_CTXT_MENU_PASTE";
    public static final String USER_CTXT_MENU_PROPERTIES = "USER_CTXT_MENU_PROPERTIES";

    public static final String INTLOGIN_FOLD_CTXT_MENU_PASTE = "INTLOGIN_FOLD_CTXT_MENU_PASTE";

    public static final String INTLOGIN_CTXT_MENU_GO_TO_USER = "INTLOGIN_CTXT_MENU_GO_TO_USER";
    public static final String INTLOGIN_CTXT_MHNT_GO_TO_USER = "INTLOGIN_CTXT_MHNT_GO_TO_USER";

    public static final String INTLOGIN_CTXT_MENU_CUT = "INTLOGIN_CTXT_MENU_CUT";
    public static final String INTLOGIN_CTXT_MENU_COPY = "INTLOGIN_CTXT_MENU_COPY";
    public static final String INTLOGIN_CTXT_MENU_DELETE = "INTLOGIN_CTXT_MENU_DELETE";
    public static final String INTLOGIN_CTXT_MENU_PROPERTIES = "INTLOGIN_CTXT_MENU_PROPERTIES";

    /**
     * MSGTYPE has copy, delete and properties keys only, with no FOLD, cut or paste key.
     */
    public static final String MSGTYPE_CTXT_MENU_COPY = "MSGTYPE_CTXT_MENU_COPY";
    public static final String MSGTYPE_CTXT_MENU_DELETE = "MSGTYPE_CTXT_MENU_DELETE";
    public static final String MSGTYPE_CTXT_MENU_PROPERTIES = "MSGTYPE_CTXT_MENU_PROPERTIES";

    public static final String MLUSER_FOLD_CTXT_MENU_PASTE = "MLUSER_FOLD_CTXT_MENU_PASTE";

    public static final String MLUSER_CTXT_MENU_CUT = "MLUSER_CTXT_MENU_CUT";
    public static final String MLUSER_CTXT_MENU_COPY = "MLUSER_CTXT_MENU_COPY";
    public static final String MLUSER_CTXT_MENU_DELETE = "MLUSER_CTXT_MENU_DELETE";
    public static final String MLUSER_CTXT_MENU_PROPERTIES = "MLUSER_CTXT_MENU_PROPERTIES";

    /**
     * The three SYNC prefixes carry only delete and properties keys.
     */
    public static final String SYNCDEF_CTXT_MENU_DELETE = "SYNCDEF_CTXT_MENU_DELETE";
    public static final String SYNCDEF_CTXT_MENU_PROPERTIES = "SYNCDEF_CTXT_MENU_PROPERTIES";

    public static final String SYNCTMPL_CTXT_MENU_DELETE = "SYNCTMPL_CTXT_MENU_DELETE";
    public static final String SYNCTMPL_CTXT_MENU_PROPERTIES = "SYNCTMPL_CTXT_MENU_PROPERTIES";

    public static final String SYNCSITE_CTXT_MENU_DELETE = "SYNCSITE_CTXT_MENU_DELETE";
    public static final String SYNCSITE_CTXT_MENU_PROPERTIES = "SYNCSITE_CTXT_MENU_PROPERTIES";

    public static final String PUB_FOLD_CTXT_MENU_PASTE = "PUB_FOLD_CTXT_MENU_PASTE";

    public static final String PUB_CTXT_MENU_CUT = "PUB_CTXT_MENU_CUT";
    public static final String PUB_CTXT_MENU_COPY = "PUB_CTXT_MENU_COPY";
    public static final String PUB_CTXT_MENU_DELETE = "PUB_CTXT_MENU_DELETE";
    public static final String PUB_CTXT_MENU_PASTE = "PUB_CTXT_MENU_PASTE";
    public static final String PUB_CTXT_MENU_PROPERTIES = "PUB_CTXT_MENU_PROPERTIES";

    public static final String ARTICLE_CTXT_MENU_GO_TO_TABLE = "ARTICLE_CTXT_MENU_GO_TO_TABLE";
    public static final String ARTICLE_CTXT_MHNT_GO_TO_TABLE = "ARTICLE_CTXT_MHNT_GO_TO_TABLE";

    public static final String ARTICLE_CTXT_MENU_CUT = "ARTICLE_CTXT_MENU_CUT";
    public static final String ARTICLE_CTXT_MENU_COPY = "ARTICLE_CTXT_MENU_COPY";
    public static final String ARTICLE_CTXT_MENU_DELETE = "ARTICLE_CTXT_MENU_DELETE";
    public static final String ARTICLE_CTXT_MENU_PROPERTIES = "ARTICLE_CTXT_MENU_PROPERTIES";

    /**
     * SRSUB and MLSUB keys mirror each other suffix for suffix and differ only in the prefix.
     */
    public static final String SRSUB_CTXT_MENU_GO_TO_PUBLICATION = "SRSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MHNT_GO_TO_PUBLICATION = "SRSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER = "SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER = "SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";

    public static final String SRSUB_CTXT_MENU_COPY = "SRSUB_CTXT_MENU_COPY";
    public static final String SRSUB_CTXT_MENU_DELETE = "SRSUB_CTXT_MENU_DELETE";
    public static final String SRSUB_CTXT_MENU_PROPERTIES = "SRSUB_CTXT_MENU_PROPERTIES";

    public static final String MLSUB_CTXT_MENU_GO_TO_PUBLICATION = "MLSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MHNT_GO_TO_PUBLICATION = "MLSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER = "MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER = "MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";

    public static final String MLSUB_CTXT_MENU_COPY = "MLSUB_CTXT_MENU_COPY";
    public static final String MLSUB_CTXT_MENU_DELETE = "MLSUB_CTXT_MENU_DELETE";
    public static final String MLSUB_CTXT_MENU_PROPERTIES = "MLSUB_CTXT_MENU_PROPERTIES";

    /**
     * ULPROJ has a plain paste key but no FOLD paste key and no cut key.
     */
    public static final String ULPROJ_CTXT_MENU_COPY = "ULPROJ_CTXT_MENU_COPY";
    public static final String ULPROJ_CTXT_MENU_DELETE = "ULPROJ_CTXT_MENU_DELETE";
    public static final String ULPROJ_CTXT_MENU_PASTE = "ULPROJ_CTXT_MENU_PASTE";
    public static final String ULPROJ_CTXT_MENU_PROPERTIES = "ULPROJ_CTXT_MENU_PROPERTIES";

    /**
     * ULSTMT shares the EXECUTE_FROM_ISQL suffix with the PROC prefix. The two keys are still
     * distinct strings.
     */
    public static final String ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL = "ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL";
    public static final String ULSTMT_CTXT_MENU_CUT = "ULSTMT_CTXT_MENU_CUT";
    public static final String ULSTMT_CTXT_MENU_COPY = "ULSTMT_CTXT_MENU_COPY";
    public static final String ULSTMT_CTXT_MENU_DELETE = "ULSTMT_CTXT_MENU_DELETE";
    public static final String ULSTMT_CTXT_MENU_PROPERTIES = "ULSTMT_CTXT_MENU_PROPERTIES";

    /**
     * The preallocate key uses MENE, and its MHNT partner follows.
     */
    public static final String DBSPACE_CTXT_MENE_PREALLOCATE_SPACE = "DBSPACE_CTXT_MENE_PREALLOCATE_SPACE";
    public static final String DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE = "DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE";

    public static final String DBSPACE_CTXT_MENU_COPY = "DBSPACE_CTXT_MENU_COPY";
    public static final String DBSPACE_CTXT_MENU_DELETE = "DBSPACE_CTXT_MENU_DELETE";
    public static final String DBSPACE_CTXT_MENU_PROPERTIES = "DBSPACE_CTXT_MENU_PROPERTIES";

    public static final String REMSERVER_FOLD_CTXT_MENU_PASTE = "REMSERVER_FOLD_CTXT_MENU_PASTE";

    public static final String REMSERVER_CTXT_MENU_TEST_CONNECTION = "REMSERVER_CTXT_MENU_TEST_CONNECTION";
    public static final String REMSERVER_CTXT_MHNT_TEST_CONNECTION = "REMSERVER_CTXT_MHNT_TEST_CONNECTION";

    public static final String REMSERVER_CTXT_MENU_CUT = "REMSERVER_CTXT_MENU_CUT";
    public static final String REMSERVER_CTXT_MENU_COPY = "REMSERVER_CTXT_MENU_COPY";
    public static final String REMSERVER_CTXT_MENU_DELETE = "REMSERVER_CTXT_MENU_DELETE";
    public static final String REMSERVER_CTXT_MENU_PROPERTIES = "REMSERVER_CTXT_MENU_PROPERTIES";

    public static final String EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER = "EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER = "EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MENU_GO_TO_USER = "EXTLOGIN_CTXT_MENU_GO_TO_USER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_USER = "EXTLOGIN_CTXT_MHNT_GO_TO_USER";

    public static final String EXTLOGIN_CTXT_MENU_COPY = "EXTLOGIN_CTXT_MENU_COPY";
    public static final String EXTLOGIN_CTXT_MENU_DELETE = "EXTLOGIN_CTXT_MENU_DELETE";
    public static final String EXTLOGIN_CTXT_MENU_PROPERTIES = "EXTLOGIN_CTXT_MENU_PROPERTIES";

    public static final String WEBSERVICE_FOLD_CTXT_MENU_PASTE = "WEBSERVICE_FOLD_CTXT_MENU_PASTE";
    public static final String WEBSERVICE_CTXT_MENU_CUT = "WEBSERVICE_CTXT_MENU_CUT";
    public static final String WEBSERVICE_CTXT_MENU_COPY = "WEBSERVICE_CTXT_MENU_COPY";
    public static final String WEBSERVICE_CTXT_MENU_DELETE = "WEBSERVICE_CTXT_MENU_DELETE";
    public static final String WEBSERVICE_CTXT_MENU_PROPERTIES = "WEBSERVICE_CTXT_MENU_PROPERTIES";

    /**
     * The EXTM keys carry no object-type prefix, unlike the CTXT keys above. EXTM_MNAM_ASA is the
     * only key with the MNAM segment.
     */
    public static final String EXTM_MNAM_ASA = "EXTM_MNAM_ASA";
    public static final String EXTM_MENU_PREFERENCES = "EXTM_MENU_PREFERENCES";
    public static final String EXTM_MHNT_PREFERENCES = "EXTM_MHNT_PREFERENCES";

    /**
     * None of these MENE keys has an MHNT partner, unlike EXTM_MENU_PREFERENCES above.
     */
    public static final String EXTM_MENE_CREATE_DATABASE = "EXTM_MENE_CREATE_DATABASE";
    public static final String EXTM_MENE_UPGRADE_DATABASE = "EXTM_MENE_UPGRADE_DATABASE";
    public static final String EXTM_MENE_BACKUP_DATABASE = "EXTM_MENE_BACKUP_DATABASE";
    public static final String EXTM_MENE_RESTORE_DATABASE = "EXTM_MENE_RESTORE_DATABASE";
    public static final String EXTM_MENE_CREATE_BACKUP_IMAGES = "EXTM_MENE_CREATE_BACKUP_IMAGES";
    public static final String EXTM_MENE_UNLOAD_DATABASE = "EXTM_MENE_UNLOAD_DATABASE";
    public static final String EXTM_MENE_EXTRACT_DATABASE = "EXTM_MENE_EXTRACT_DATABASE";
    public static final String EXTM_MENE_VALIDATE_DATABASE = "EXTM_MENE_VALIDATE_DATABASE";
    public static final String EXTM_MENE_COMPRESS_DATABASE = "EXTM_MENE_COMPRESS_DATABASE";
    public static final String EXTM_MENE_UNCOMPRESS_DATABASE = "EXTM_MENE_UNCOMPRESS_DATABASE";

    /**
     * This key stands apart from the database group above and also has no MHNT partner.
     */
    public static final String EXTM_MENE_CREATE_WRITE_FILE = "EXTM_MENE_CREATE_WRITE_FILE";
}
