/*
 * French-language table of user-interface text for a plugin: menu labels, hints, tooltips, wizard
 * pages, property sheets, error and question messages, and table headers, each stored under a
 * String key. The single static array below holds every key/value pair. The getContents override
 * hands that array to ListResourceBundle, which builds its own key lookup from it the first time a
 * key is requested. Callers reach these values through the standard ResourceBundle lookup methods
 * with a French locale rather than through this class directly.
 */
package com.sybase.mobilink.plugin.lang;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when asked for the base name MLResourceBundle1 with a
 * French locale, because of the _fr suffix on the class name. It is loaded reflectively, so it
 * must stay public, keep a public no-argument constructor (here the implicit one), and keep this
 * exact name and package. A key missing here is looked up in the parent bundle that getBundle
 * attaches, if there is one. If no bundle in the chain has the key, getString throws
 * MissingResourceException. Renaming a key here without renaming it in the callers and the other
 * locale bundles breaks that lookup.
 */
public class MLResourceBundle1_fr
extends ListResourceBundle {

    static final Object[][] contents = {

    /////////////////////////////////////////////////////////////////////////
    // Start of regular messages
    /////////////////////////////////////////////////////////////////////////

    {"MLPLUG_COPYRIGHT", "Copyright \u00a9 1989-2006, Sybase Inc., Copyright partiel 2002-2006, welreDex Solutions, Inc.\nTous droits r\u00e9serv\u00e9s. Tous droits non publi\u00e9s r\u00e9serv\u00e9s. Ce logiciel contient des informations\nconfidentielles d'welreDex Solutions, Inc. Use, duplication\nor disclosure of the software and documentation by the U.S. Government is subject to\nrestrictions set forth in a license agreement between the Government and welreDex\nSolutions, Inc. or other written agreement specifying the Government's rights to use\nthe software and any applicable FAR provisions, for example, FAR 52.227-19.\n\nCe produit inclut du code soumis au contrat de licence de RSA Security, Inc. Certaines parties sous licence IBM sont disponibles sur le site http://oss.software.ibm.com/icu4j/.\n\nwelreDex Solutions, Inc., 1 Example Street, Springfield, XX 00000, USA"},

    {"MLPLUG_FOLD_FLDR_ML", "MobiLink 10"},
    {"OWNER_FOLD_FLDR_TABLES", "Tables (par propri\u00e9taire)"},
    {"CONNSCRIPT_FOLD_FLDR_CONNECTION_SCRIPTS", "Scripts de connexion"},
    {"SYNCTABLE_FOLD_FLDR_SYNCTABLES", "Tables synchronis\u00e9es"},
    {"REMOTEDB_FOLD_FLDR_REMOTE_DATABASES", "Bases de donn\u00e9es distantes"},
    {"USER_FOLD_FLDR_USERS", "Utilisateurs"},
    {"VERSION_FOLD_FLDR_VERSIONS", "Versions"},
    {"NOTIFICATION_FOLD_FLDR_NOTIFICATION", "Notification"},

    {"SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL", "Mod\u00e8le de &synchronisation..."},
    {"MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS", "Mappages de &tables..."},
    {"MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL", "Mod\u00e8le de &synchronisation..."},
    {"EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL", "Mod\u00e8le de &synchronisation..."},
    {"AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL", "Mod\u00e8le de &synchronisation..."},
    {"NOTIFICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL", "Mod\u00e8le de &synchronisation..."},
    {"CONNSCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT", "Script de &connexion..."},
    {"SCRIPT_TABP_CREA_MENE_CONNECTION_SCRIPT", "Script de &connexion..."},
    {"SYNCTABLE_TABP_CREA_MENE_SYNCTABLE", "Table &synchronis\u00e9e..."},
    {"TABLESCRIPT_TABP_CREA_MENE_TABLE_SCRIPT", "Script de &table..."},
    {"TABLESCRIPT_TABP_CREA_MENE_SYNCTABLE", "Table &synchronis\u00e9e..."},
    {"SCRIPT_TABP_CREA_MENE_TABLE_SCRIPT", "Script de &table..."},
    {"SCRIPT_TABP_CREA_MENE_SYNCTABLE", "Table &synchronis\u00e9e..."},
    {"USER_TABP_CREA_MENE_USER", "&Utilisateur..."},
    {"SUBSCRIPT_TABP_CREA_MENE_USER", "&Utilisateur..."},
    {"VERSION_TABP_CREA_MENE_VERSION", "&Version..."},
    {"NOTIFIER_TABP_CREA_MENE_NOTIFIER", "Utilitaire de &notification..."},
    {"GATEWAY_TABP_CREA_MENE_GATEWAY", "&Passerelle..."},
    {"CARRIER_TABP_CREA_MENE_CARRIER", "&Op\u00e9rateur..."},

    {"CREA_MHNT_NEW_SYNCHRONIZATION_MODEL", "Cr\u00e9e un mod\u00e8le de synchronisation."},
    {"CREA_TTIP_NEW_SYNCHRONIZATION_MODEL", "Nouveau mod\u00e8le de synchronisation"},
    {"CREA_MHNT_NEW_TABLE_MAPPINGS", "Cr\u00e9e des mappages de tables."},
    {"CREA_TTIP_NEW_TABLE_MAPPINGS", "Nouveaux mappages de tables"},
    {"CREA_MHNT_NEW_CONNECTION_SCRIPT", "Cr\u00e9e un script de connexion."},
    {"CREA_TTIP_NEW_CONNECTION_SCRIPT", "Nouveau script de connexion"},
    {"CREA_MHNT_NEW_SYNCTABLE", "Cr\u00e9e une table synchronis\u00e9e."},
    {"CREA_TTIP_NEW_SYNCTABLE", "Nouvelle table synchronis\u00e9e"},
    {"CREA_MHNT_NEW_TABLE_SCRIPT", "Cr\u00e9e un script de table."},
    {"CREA_TTIP_NEW_TABLE_SCRIPT", "Nouveau script de table"},
    {"CREA_MHNT_NEW_USER", "Cr\u00e9e un utilisateur."},
    {"CREA_TTIP_NEW_USER", "Nouvel utilisateur"},
    {"CREA_MHNT_NEW_VERSION", "Cr\u00e9e une version."},
    {"CREA_TTIP_NEW_VERSION", "Nouvelle version"},
    {"CREA_MHNT_NEW_NOTIFIER", "Cr\u00e9e un utilitaire de notification."},
    {"CREA_TTIP_NEW_NOTIFIER", "Nouvel utilitaire de notification"},
    {"CREA_MHNT_NEW_GATEWAY", "Cr\u00e9e une passerelle."},
    {"CREA_TTIP_NEW_GATEWAY", "Nouvelle passerelle"},
    {"CREA_MHNT_NEW_CARRIER", "Cr\u00e9e un op\u00e9rateur."},
    {"CREA_TTIP_NEW_CARRIER", "Nouvel op\u00e9rateur"},

    {"MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"MLPLUG_FOLD_CTXT_MENE_CONNECT", "&Connecter..."},
    {"MLPLUG_FOLD_CTXT_MENU_PREFERENCES", "&Pr\u00e9f\u00e9rences"},

    {"SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"SYNCMODEL_CTXT_MENU_SAVE", "Enre&gistrer"},
    {"SYNCMODEL_CTXT_MENE_SAVE_AS", "Enregistrer &sous..."},
    {"SYNCMODEL_CTXT_MENU_REVERT", "Re&venir"},
    {"SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA", "Mettre \u00e0 jo&ur le sch\u00e9ma..."},
    {"SYNCMODEL_CTXT_MENE_DEPLOY", "D\u00e9plo&yer..."},
    {"SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST", "R&etirer de la liste"},
    {"SYNCMODEL_CTXT_MENU_DELETE", "&Supprimer"},
    {"SYNCMODEL_CTXT_MENU_PROPERTIES", "&Propri\u00e9t\u00e9s"},

    {"MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"MAPPINGEDIT_CTXT_MENU_SAVE", "Enre&gistrer"},
    {"MAPPINGEDIT_CTXT_MENE_SAVE_AS", "&Enregistrer sous..."},
    {"MAPPINGEDIT_CTXT_MENU_REVERT", "Re&venir"},
    {"MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA", "Mettre \u00e0 jo&ur le sch\u00e9ma..."},
    {"MAPPINGEDIT_CTXT_MENE_DEPLOY", "D\u00e9plo&yer..."},
    {"MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS", "&Atteindre les \u00e9v\u00e9nements"},
    {"MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION", "Sens de &mappage"},
    {"MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE", "&Type de transfert"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES", "Transf\u00e9rer &les suppressions"},
    {"MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET", "Transf\u00e9rer un sous-ensem&ble"},
    {"MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION", "D\u00e9tection de &conflit"},
    {"MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION", "&R\u00e9solution de conflit"},
    {"MAPPINGEDIT_CTXT_MENU_DELETE", "&Supprimer"},
    {"MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE", "S&ynchroniser"},
    {"MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL", "&Bidirectionnel"},
    {"MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY", "Trans&f\u00e9rer uniquement"},
    {"MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY", "T\u00e9l\u00e9charger &uniquement"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP", "Es&tampille"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT", "&Clich\u00e9"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM", "&Personnalis\u00e9"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE", "Aucu&n"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER", "&Utilisateur"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE", "&Distant"},
    {"MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM", "&Personnalis\u00e9"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE", "Aucu&ne"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED", "Bas\u00e9e su&r les lignes"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED", "Bas\u00e9e sur les &colonnes"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE", "&Distante"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED", "&Consolid\u00e9e"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP", "Es&tampille"},
    {"MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM", "Per&sonnalis\u00e9e"},

    {"EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"EVENTEDIT_CTXT_MENU_SAVE", "&Enregistrer"},
    {"EVENTEDIT_CTXT_MENE_SAVE_AS", "Enre&gistrer sous..."},
    {"EVENTEDIT_CTXT_MENU_REVERT", "Re&venir"},
    {"EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA", "Mettre \u00e0 jo&ur le sch\u00e9ma..."},
    {"EVENTEDIT_CTXT_MENE_DEPLOY", "D\u00e9plo&yer..."},
    {"EVENTEDIT_CTXT_MENE_PRINT", "&Imprimer..."},
    {"EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR", "&Personnaliser l'\u00e9diteur..."},
    {"EVENTEDIT_CTXT_MENE_FIND_REPLACE", "Rec&hercher/Remplacer..."},
    {"EVENTEDIT_CTXT_MENU_FIND_NEXT", "&Rechercher suivant"},
    {"EVENTEDIT_CTXT_MENE_GO_TO", "&Atteindre..."},
    {"EVENTEDIT_CTXT_MNAM_LANGUAGE", "&Langage"},
    {"EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT", "R&estaurer le script '{0}'"},
    {"EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS", "R&estaurer les scripts s\u00e9lectionn\u00e9s"},
    {"EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT", "Suppri&mer le script '{0}'"},
    {"EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS", "Suppri&mer les scripts s\u00e9lectionn\u00e9s"},
    {"EVENTEDIT_CTXT_MENU_CUT", "Cou&per"},
    {"EVENTEDIT_CTXT_MENU_COPY", "&Copier"},
    {"EVENTEDIT_CTXT_MENU_DELETE", "&Supprimer"},
    {"EVENTEDIT_CTXT_MENU_PASTE", "Co&ller"},
    {"EVENTEDIT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},
    {"EVENTEDIT_CTXT_MENU_LANGUAGE_SQL", "&SQL"},
    {"EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA", "&Java"},
    {"EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET", ".&NET"},

    {"AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"AUTHEDIT_CTXT_MENU_SAVE", "Enreg&istrer"},
    {"AUTHEDIT_CTXT_MENE_SAVE_AS", "Enre&gistrer sous..."},
    {"AUTHEDIT_CTXT_MENU_REVERT", "Re&venir"},
    {"AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA", "Mettre \u00e0 jo&ur le sch\u00e9ma..."},
    {"AUTHEDIT_CTXT_MENE_DEPLOY", "D\u00e9plo&yer..."},
    {"AUTHEDIT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"NOTIFYEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL", "&Ouvrir un mod\u00e8le de synchronisation..."},
    {"NOTIFYEDIT_CTXT_MENU_SAVE", "Enreg&istrer"},
    {"NOTIFYEDIT_CTXT_MENE_SAVE_AS", "Enre&gistrer sous..."},
    {"NOTIFYEDIT_CTXT_MENU_REVERT", "Re&venir"},
    {"NOTIFYEDIT_CTXT_MENE_UPDATE_SCHEMA", "Mettre \u00e0 jo&ur le sch\u00e9ma..."},
    {"NOTIFYEDIT_CTXT_MENE_DEPLOY", "D\u00e9plo&yer..."},
    {"NOTIFYEDIT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL", "Ouvrir Interactive S&QL"},
    {"DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT", "V\u00e9rifier la &configuration syst\u00e8me MobiLink"},
    {"DATABASE_CTXT_MENU_DISCONNECT", "&D\u00e9connecter"},
    {"DATABASE_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL", "Afficher les donn\u00e9es dans Interacti&ve SQL"},
    {"TABLE_CTXT_MENU_COPY", "&Copier"},
    {"TABLE_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"COLUMN_CTXT_MENU_COPY", "&Copier"},
    {"COLUMN_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"CONNSCRIPT_FOLD_CTXT_MENU_PASTE", "C&oller"},

    {"SCRIPT_CTXT_MENU_SAVE", "Enregi&strer"},
    {"SCRIPT_CTXT_MENU_REVERT", "Re&venir"},
    {"SCRIPT_CTXT_MENE_PRINT", "&Imprimer..."},
    {"SCRIPT_CTXT_MENU_UNSHARE", "Annu&ler le partage"},
    {"SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW", "Modifi&er dans une nouvelle fen\u00eatre"},
    {"SCRIPT_CTXT_MENU_CUT", "Cou&per"},
    {"SCRIPT_CTXT_MENU_COPY", "&Copier"},
    {"SCRIPT_CTXT_MENU_DELETE", "&Supprimer"},
    {"SCRIPT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"SCRIPTEDIT_CTXT_MENU_SAVE", "Enre&gistrer"},
    {"SCRIPTEDIT_CTXT_MENU_REVERT", "Re&venir"},
    {"SCRIPTEDIT_CTXT_MENE_PRINT", "&Imprimer..."},
    {"SCRIPTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR", "Perso&nnaliser l'\u00e9diteur..."},
    {"SCRIPTEDIT_CTXT_MENE_FIND_REPLACE", "Rec&hercher/Remplacer..."},
    {"SCRIPTEDIT_CTXT_MENU_FIND_NEXT", "Rechercher s&uivant"},
    {"SCRIPTEDIT_CTXT_MENE_GO_TO", "&Atteindre..."},
    {"SCRIPTEDIT_CTXT_MNAM_LANGUAGE", "&Langage"},
    {"SCRIPTEDIT_CTXT_MENU_CUT", "Cou&per"},
    {"SCRIPTEDIT_CTXT_MENU_COPY", "&Copier"},
    {"SCRIPTEDIT_CTXT_MENU_DELETE", "&Supprimer"},
    {"SCRIPTEDIT_CTXT_MENU_PASTE", "C&oller"},
    {"SCRIPTEDIT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},
    {"SCRIPTEDIT_CTXT_MENU_LANGUAGE_SQL", "&SQL"},
    {"SCRIPTEDIT_CTXT_MENU_LANGUAGE_JAVA", "&Java"},
    {"SCRIPTEDIT_CTXT_MENU_LANGUAGE_DOT_NET", ".&NET"},

    {"SYNCTABLE_CTXT_MENU_COPY", "&Copier"},
    {"SYNCTABLE_CTXT_MENU_DELETE", "&Supprimer"},
    {"SYNCTABLE_CTXT_MENU_PASTE", "C&oller"},
    {"SYNCTABLE_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"REMOTEDB_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"USER_CTXT_MENU_COPY", "&Copier"},
    {"USER_CTXT_MENU_DELETE", "&Supprimer"},
    {"USER_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"SUBSCRIPT_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"VERSION_CTXT_MENU_COPY", "&Copier"},
    {"VERSION_CTXT_MENU_DELETE", "&Supprimer"},
    {"VERSION_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"NOTIFICATION_FOLD_CTXT_MENE_IMPORT_SETTINGS", "&Importer les param\u00e8tres..."},
    {"NOTIFICATION_FOLD_CTXT_MENE_EXPORT_SETTINGS", "&Exporter les param\u00e8tres..."},
    {"NOTIFICATION_FOLD_CTXT_MENU_PASTE", "C&oller"},
    {"NOTIFICATION_FOLD_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"NOTIFIER_CTXT_MENU_ENABLE", "Activ&er"},
    {"NOTIFIER_CTXT_MENU_DISABLE", "&D\u00e9sactiver"},
    {"NOTIFIER_CTXT_MENU_CUT", "Cou&per"},
    {"NOTIFIER_CTXT_MENU_COPY", "&Copier"},
    {"NOTIFIER_CTXT_MENU_DELETE", "&Supprimer"},
    {"NOTIFIER_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"GATEWAY_CTXT_MENU_ENABLE", "Activ&er"},
    {"GATEWAY_CTXT_MENU_DISABLE", "&D\u00e9sactiver"},
    {"GATEWAY_CTXT_MENU_CUT", "Cou&per"},
    {"GATEWAY_CTXT_MENU_COPY", "&Copier"},
    {"GATEWAY_CTXT_MENU_DELETE", "&Supprimer"},
    {"GATEWAY_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"CARRIER_CTXT_MENU_ENABLE", "Activ&er"},
    {"CARRIER_CTXT_MENU_DISABLE", "&D\u00e9sactiver"},
    {"CARRIER_CTXT_MENU_CUT", "Cou&per"},
    {"CARRIER_CTXT_MENU_COPY", "&Copier"},
    {"CARRIER_CTXT_MENU_DELETE", "&Supprimer"},
    {"CARRIER_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s"},

    {"SYNCMODEL_CTXT_MHNT_SAVE", "Enregistre ce mod\u00e8le de synchronisation."},
    {"SYNCMODEL_CTXT_MHNT_SAVE_AS", "Enregistre ce mod\u00e8le de synchronisation dans un nouveau fichier."},
    {"SYNCMODEL_CTXT_MHNT_REVERT", "Annule les modifications courantes et recharge le mod\u00e8le de synchronisation."},
    {"SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA", "Met \u00e0 jour le mod\u00e8le de synchronisation en fonction des modifications apport\u00e9es aux sch\u00e9mas de base de donn\u00e9es distante ou consolid\u00e9e."},
    {"SYNCMODEL_CTXT_MHNT_DEPLOY", "D\u00e9ploie le mod\u00e8le de synchronisation sur une base de donn\u00e9es."},
    {"SYNCMODEL_CTXT_MHNT_REMOVE_FROM_LIST", "Retire le mod\u00e8le de synchronisation de cette liste sans supprimer le fichier."},

    {"MAPPINGEDIT_CTXT_MHNT_GO_TO_EVENTS", "Affiche les \u00e9v\u00e9nements relatifs aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_BIDIRECTIONAL", "Attribue le sens de mappage \"Bidirectionnel\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_DOWNLOAD_ONLY", "Attribue le sens de mappage \"Transf\u00e9rer uniquement\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_UPLOAD_ONLY", "Attribue le sens de mappage \"T\u00e9l\u00e9charger uniquement\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_TIMESTAMP", "Attribue le type de transfert \"Estampille\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_SNAPSHOT", "Attribue le type de transfert \"Clich\u00e9\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_CUSTOM", "Attribue le type de transfert \"Personnalis\u00e9\" aux mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_DELETES", "Active/d\u00e9sactive le type de transfert \"Transf\u00e9rer les suppressions\" pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_NONE", "Attribue la valeur Aucun au param\u00e8tre Transf\u00e9rer un sous-ensemble pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_USER", "Attribue la valeur Utilisateur au param\u00e8tre Sous-ensemble \u00e0 transf\u00e9rer pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_REMOTE", "Attribue la valeur Distant au param\u00e8tre Sous-ensemble \u00e0 transf\u00e9rer pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_CUSTOM", "Attribue la valeur Personnalis\u00e9 au param\u00e8tre Transf\u00e9rer un sous-ensemble pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_NONE", "Attribue la valeur Aucune au param\u00e8tre D\u00e9tection de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_ROW_BASED", "Attribue la valeur Bas\u00e9e sur les lignes au param\u00e8tre D\u00e9tection de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_COLUMN_BASED", "Attribue la valeur Bas\u00e9e sur les colonnes au param\u00e8tre D\u00e9tection de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_REMOTE", "Attribue la valeur Distante au param\u00e8tre R\u00e9solution de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_CONSOLIDATED", "Attribue la valeur Consolid\u00e9e au param\u00e8tre R\u00e9solution de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_TIMESTAMP", "Attribue la valeur Estampille au param\u00e8tre R\u00e9solution de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_CUSTOM", "Attribue la valeur Personnalis\u00e9e au param\u00e8tre R\u00e9solution de conflit pour les mappages de tables s\u00e9lectionn\u00e9s."},
    {"MAPPINGEDIT_CTXT_MHNT_SYNCHRONIZE", "Active/d\u00e9sactive le param\u00e8tre Synchroniser pour les mappages de colonnes s\u00e9lectionn\u00e9s."},

    {"EVENTEDIT_CTXT_MHNT_PRINT", "Imprime le contenu de l'\u00e9diteur."},
    {"EVENTEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR", "Personnalise les param\u00e8tres de l'\u00e9diteur."},
    {"EVENTEDIT_CTXT_MHNT_FIND_REPLACE", "Recherche et remplace un texte."},
    {"EVENTEDIT_CTXT_MHNT_FIND_NEXT", "Recherche l'occurrence suivante du texte indiqu\u00e9."},
    {"EVENTEDIT_CTXT_MHNT_GO_TO", "Atteint la ligne indiqu\u00e9e dans l'\u00e9diteur."},
    {"EVENTEDIT_CTXT_MHNT_LANGUAGE_SQL", "D\u00e9finit SQL comme langage du script."},
    {"EVENTEDIT_CTXT_MHNT_LANGUAGE_JAVA", "D\u00e9finit Java comme langage du script."},
    {"EVENTEDIT_CTXT_MHNT_LANGUAGE_DOT_NET", "D\u00e9finit .NET comme langage du script."},
    {"EVENTEDIT_CTXT_MHNT_RESTORE_SCRIPT", "Restaure le script g\u00e9n\u00e9r\u00e9 correspondant au script remplac\u00e9 s\u00e9lectionn\u00e9."},
    {"EVENTEDIT_CTXT_MHNT_RESTORE_SELECTED_SCRIPTS", "Restaure les scripts g\u00e9n\u00e9r\u00e9s correspondant aux scripts remplac\u00e9s s\u00e9lectionn\u00e9s."},
    {"EVENTEDIT_CTXT_MHNT_REMOVE_SCRIPT", "Supprime le script utilisateur s\u00e9lectionn\u00e9."},
    {"EVENTEDIT_CTXT_MHNT_REMOVE_SELECTED_SCRIPTS", "Supprime les scripts utilisateur s\u00e9lectionn\u00e9s."},

    {"DATABASE_CTXT_MHNT_OPEN_INTERACTIVE_SQL", "Ouvre une fen\u00eatre Interactive SQL pour chaque base de donn\u00e9es s\u00e9lectionn\u00e9e."},

    {"SCRIPT_CTXT_MHNT_SAVE", "Enregistre ce script."},
    {"SCRIPT_CTXT_MHNT_REVERT", "Annule les modifications actuelles et recharge le script."},
    {"SCRIPT_CTXT_MHNT_UNSHARE", "Annule le partage des scripts s\u00e9lectionn\u00e9s."},
    {"SCRIPT_CTXT_MHNT_EDIT_IN_NEW_WINDOW", "Ouvre une nouvelle fen\u00eatre de l'\u00e9diteur pour chacun des scripts s\u00e9lectionn\u00e9s."},

    {"SCRIPTEDIT_CTXT_MHNT_PRINT", "Imprime le contenu de l'\u00e9diteur."},
    {"SCRIPTEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR", "Personnalise les param\u00e8tres de l'\u00e9diteur."},
    {"SCRIPTEDIT_CTXT_MHNT_FIND_REPLACE", "Recherche et remplace un texte."},
    {"SCRIPTEDIT_CTXT_MHNT_FIND_NEXT", "Recherche l'occurrence suivante du texte indiqu\u00e9."},
    {"SCRIPTEDIT_CTXT_MHNT_GO_TO", "Atteint la ligne indiqu\u00e9e dans l'\u00e9diteur."},
    {"SCRIPTEDIT_CTXT_MHNT_LANGUAGE_SQL", "Attribue le langage SQL au script."},
    {"SCRIPTEDIT_CTXT_MHNT_LANGUAGE_JAVA", "Attribue le langage Java au script."},
    {"SCRIPTEDIT_CTXT_MHNT_LANGUAGE_DOT_NET", "Attribue le langage .NET au script."},

    {"NOTIFICATION_FOLD_CTXT_MHNT_IMPORT_SETTINGS", "Charge les param\u00e8tres de notification \u00e0 partir d'un fichier."},
    {"NOTIFICATION_FOLD_CTXT_MHNT_EXPORT_SETTINGS", "Enregistre les param\u00e8tres de notification dans un fichier."},

    {"NOTIFIER_CTXT_MHNT_ENABLE", "Active les utilitaires de notification s\u00e9lectionn\u00e9s."},
    {"NOTIFIER_CTXT_MHNT_DISABLE", "D\u00e9sactive les utilitaires de notification s\u00e9lectionn\u00e9s."},

    {"GATEWAY_CTXT_MHNT_ENABLE", "Active les passerelles s\u00e9lectionn\u00e9es."},
    {"GATEWAY_CTXT_MHNT_DISABLE", "D\u00e9sactive les passerelles s\u00e9lectionn\u00e9es."},

    {"CARRIER_CTXT_MHNT_ENABLE", "Active les op\u00e9rateurs s\u00e9lectionn\u00e9s."},
    {"CARRIER_CTXT_MHNT_DISABLE", "D\u00e9sactive les op\u00e9rateurs s\u00e9lectionn\u00e9s."},

    {"CONM_MENU_MOBILINK_10", "&MobiLink 10"},

    {"EXTM_MNAM_MOBILINK_10", "&MobiLink 10"},
    {"EXTM_MENE_SETUP_SYNC", "Configurer la &synchronisation MobiLink..."},
    {"EXTM_MHNT_SETUP_SYNC", "Cr\u00e9e un mod\u00e8le de synchronisation."},
    {"EXTM_MENU_OPEN_INTERACTIVE_SQL", "Ouvrir &Interactive SQL"},
    {"EXTM_MHNT_OPEN_INTERACTIVE_SQL", "Ouvre une fen\u00eatre Interactive SQL."},
    {"EXTM_MENU_OPEN_ODBC_ADMINISTRATOR", "&Ouvrir l'administrateur ODBC"},
    {"EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR", "G\u00e8re les sources de donn\u00e9es ODBC."},
    {"EXTM_MENU_PREFERENCES", "&Pr\u00e9f\u00e9rences"},

    {"MODM_MNAM_MODE", "&Mode"},
    {"MODM_MENU_MODEL", "&Mod\u00e8le"},
    {"MODM_MENU_ADMIN", "&Admin"},

    {"HLPM_MNAM_MOBILINK_10", "&MobiLink 10"},
    {"HLPM_MENU_HELP_TOPICS", "&Rubriques d'aide"},
    {"HLPM_MENU_ONLINE_RESOURCES", "Ressources en ligne &welreDex"},
    {"HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES", "&Mises \u00e0 jour disponibles"},
    {"HLPM_MENU_CONFIGURE_UPDATE_CHECKER", "&Configurer le V\u00e9rificateur de mises \u00e0 jour"},

    {"MODM_MHNT_MODEL", "Cr\u00e9e, modifie et d\u00e9ploie des mod\u00e8les de synchronisation MobiLink."},
    {"MODM_TTIP_MODEL", "Mod\u00e8le"},
    {"MODM_MHNT_ADMIN", "Permet de se connecter aux bases de donn\u00e9es consolid\u00e9es et d'en afficher et modifier les propri\u00e9t\u00e9s."},
    {"MODM_TTIP_ADMIN", "Admin"},

    {"HLPM_MHNT_HELP_TOPICS", "Ouvre l'aide de MobiLink 10."},
    {"HLPM_MHNT_ONLINE_RESOURCES", "Ouvre les ressources en ligne de MobiLink 10."},
    {"HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES", "V\u00e9rifie la disponibilit\u00e9 de mises \u00e0 jour SQL Anywhere sur le site Web d'welreDex."},
    {"HLPM_MHNT_CONFIGURE_UPDATE_CHECKER", "D\u00e9termine \u00e0 quel moment ce logiciel v\u00e9rifie la disponibilit\u00e9 des mises \u00e0 jour du logiciel."},

    {"EVENTEDIT_LBCM_EVENT_GROUP", "&Groupe :"},
    {"EVENTEDIT_LBCM_EVENT", "Ev\u00e9&nement :"},

    {"EVENTEDIT_CMBO_CONNECTION_EVENTS", "Ev\u00e9nements de connexion"},
    {"EVENTEDIT_CMBO_TABLE_EVENTS", "Ev\u00e9nements de la table {0}"},

    {"AUTHEDIT_CHKB_ENABLE_AUTHENTICATION", "&Activer l'authentification personnalis\u00e9e pour ce mod\u00e8le de synchronisation"},
    {"AUTHEDIT_SENT_ENABLE_AUTHENTICATION", "Cette option permet d'authentifier la synchronisation en utilisant un serveur POP3, IMAP ou LDAP externe plut\u00f4t que l'authentification int\u00e9gr\u00e9e \u00e0 MobiLink."},
    {"AUTHEDIT_LABC_AUTHENTICATION_TYPE", "Type :"},
    {"AUTHEDIT_RADB_POP3", "&POP3"},
    {"AUTHEDIT_RADB_IMAP", "&IMAP"},
    {"AUTHEDIT_RADB_LDAP", "&LDAP"},
    {"AUTHEDIT_LBCM_HOST", "&H\u00f4te :"},
    {"AUTHEDIT_LBCM_PORT", "Po&rt :"},
    {"AUTHEDIT_LBCM_URL", "&URL :"},

    {"NOTIFYEDIT_CHKB_ENABLE_NOTIFICATION", "Activer la &synchronisation ex\u00e9cut\u00e9e par un serveur"},
    {"NOTIFYEDIT_SENT_ENABLE_NOTIFICATION", "Cette option lance la synchronisation lorsque l'interrogation avec un curseur de transfert indique la pr\u00e9sence dans la base de donn\u00e9es de modifications \u00e0 transf\u00e9rer."},
    {"NOTIFYEDIT_LBCM_DOWNLOAD_CURSOR", "Curseur de &transfert :"},
    {"NOTIFYEDIT_LABC_POLLING_INTERVAL", "Intervalle d'interrogation :"},
    {"NOTIFYEDIT_RADC_POLLING_PREDEFINED", "Int&erroger toutes les :"},
    {"NOTIFYEDIT_RADC_POLLING_CUSTOM", "Utiliser l'&intervalle d'interrogation suivant :"},
    {"NOTIFYEDIT_LABL_POLLING_EVERY", "Toutes les"},
    {"NOTIFYEDIT_LBLM_POLLING_HOURS", "heu&res,"},
    {"NOTIFYEDIT_LBLM_POLLING_MINUTES", "min&utes et"},
    {"NOTIFYEDIT_LBLM_POLLING_SECONDS", "sec&ondes"},
    {"NOTIFYEDIT_LABC_ISOLATION_LEVEL", "Niveau d'isolement :"},
    {"NOTIFYEDIT_RADB_ISOLATION_LEVEL_0", "RU (Read Uncommitted) - niveau &0"},
    {"NOTIFYEDIT_RADB_ISOLATION_LEVEL_1", "RC (Read Committed) - niveau &1"},
    {"NOTIFYEDIT_RADB_ISOLATION_LEVEL_2", "RR (Repeatable Read) - niveau &2"},
    {"NOTIFYEDIT_RADB_ISOLATION_LEVEL_3", "S\u00e9rialisable - niveau &3"},

    {"SCRIPTEDIT_WINT_CONNECTION_SCRIPT", "Script de connexion {0}"},
    {"SCRIPTEDIT_WINT_TABLE_SCRIPT", "Script de table {0}"},
    {"SCRIPTEDIT_MENU_CLOSE", "&Fermer"},
    {"SCRIPTEDIT_TTIP_CLOSE", "Fermer"},
    {"SCRIPTEDIT_MHNT_CLOSE", "Ferme l'\u00e9diteur."},
    {"SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS", "Scripts de &connexion"},
    {"SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS", "Scripts de connexion"},
    {"SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS", "Affiche l'aide sur les scripts de connexion."},
    {"SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS", "Scripts de &table"},
    {"SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS", "Scripts de table"},
    {"SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS", "Affiche l'aide sur les scripts de table."},
    {"NOTIFICATION_INTERVAL_30SEC", "30 secondes"},
    {"NOTIFICATION_INTERVAL_1MIN", "1 minute"},
    {"NOTIFICATION_INTERVAL_5MIN", "5 minutes"},
    {"NOTIFICATION_INTERVAL_10MIN", "10 minutes"},
    {"NOTIFICATION_INTERVAL_15MIN", "15 minutes"},
    {"NOTIFICATION_INTERVAL_20MIN", "20 minutes"},
    {"NOTIFICATION_INTERVAL_30MIN", "30 minutes"},
    {"NOTIFICATION_INTERVAL_1HR", "1 heure"},
    {"NOTIFICATION_INTERVAL_2HR", "2 heures"},
    {"NOTIFICATION_INTERVAL_4HR", "4 heures"},
    {"NOTIFICATION_INTERVAL_8HR", "8 heures"},
    {"NOTIFICATION_INTERVAL_12HR", "12 heures"},

    /////////////////////////////////////////////////////////////////////////
    // Start of task list style, 1 string per topic
    /////////////////////////////////////////////////////////////////////////

    {"TSKL_CONNECTED_DB", "Bases de donn\u00e9es connect\u00e9es"},
    {"TSKL_DB", "T\u00e2ches de base de donn\u00e9es"},
    {"TSKL_MODE_MODEL", "T\u00e2ches de mod\u00e8le MobiLink"},
    {"TSKL_OTHER", "Autres t\u00e2ches"},
    {"TSKL_OTHER_DB", "Autres bases de donn\u00e9es"},
    {"TSKL_SYNC_MODEL", "T\u00e2ches de mod\u00e8le de synchronisation"},
    {"TSKL_TABLE", "T\u00e2ches de table"},
    {"TASK_ADD_TABLE_MAPPINGS", "Ajouter des mappages de tables"},
    {"TASK_CONNECT", "Se connecter \u00e0 une base de donn\u00e9es"},
    {"TASK_CONNECT_ANOTHER", "Se connecter \u00e0 une autre base de donn\u00e9es"},
    {"TASK_DEPLOY_MODEL", "D\u00e9ployer le mod\u00e8le de synchronisation"},
    {"TASK_HELP_ON_CARRIERS", "Aide sur les op\u00e9rateurs"},
    {"TASK_HELP_ON_COLUMNS", "Aide sur les colonnes"},
    {"TASK_HELP_ON_CONN_SCRIPTS", "Aide sur les scripts de connexion"},
    {"TASK_HELP_ON_GATEWAYS", "Aide sur les passerelles"},
    {"TASK_HELP_ON_NOTIFIERS", "Aide sur les utilitaires de notification"},
    {"TASK_HELP_ON_OWNERS", "Aide sur les propri\u00e9taires"},
    {"TASK_HELP_ON_REM_DBS", "Aide sur les bases de donn\u00e9es distantes"},
    {"TASK_HELP_ON_SUBSCRIPTIONS", "Aide sur les souscriptions"},
    {"TASK_HELP_ON_SYNCS", "Aide sur les mod\u00e8les de synchronisation"},
    {"TASK_HELP_ON_SYNC_TABLES", "Aide sur les tables synchronis\u00e9es"},
    {"TASK_HELP_ON_TABLES", "Aide sur les tables"},
    {"TASK_HELP_ON_TABLE_SCRIPTS", "Aide sur les scripts de table"},
    {"TASK_HELP_ON_USERS", "Aide sur les utilisateurs"},
    {"TASK_HELP_ON_VERSIONS", "Aide sur les versions"},
    {"TASK_HOME", "Accueil"},
    {"TASK_ML_HELP", "Aide sur MobiLink"},
    {"TASK_OPEN_ISQL", "Ouvrir Interactive SQL"},
    {"TASK_PLUGIN_ADMIN", "Effectuer des t\u00e2ches d'administration sur une base de donn\u00e9es consolid\u00e9e"},
    {"TASK_PLUGIN_CREATE_MODEL", "Cr\u00e9er un mod\u00e8le de synchronisation"},
    {"TASK_PLUGIN_OPEN_MODEL", "Ouvrir un mod\u00e8le de synchronisation"},
    {"TASK_VIEW_IN_ISQL", "Afficher les donn\u00e9es dans Interactive SQL"},
    {"TASK_WORK_WITH_DB", "Utiliser la base de donn\u00e9es '{0}'"},
    {"TASK_WORK_WITH_SYNC", "Utiliser un autre mod\u00e8le de synchronisation"},

    /////////////////////////////////////////////////////////////////////////
    // Start of error message dialogs
    //
    // NOTE: all error messages are prefixed with "ERRM_"  (for Error Message).
    /////////////////////////////////////////////////////////////////////////

    {"SYNCMODEL_ERRM_COLUMN_NAME_EMPTY", "Vous devez fournir un nom de colonne."},
    {"SYNCMODEL_ERRM_DELETE_FAILED", "Le fichier de mod\u00e8le de synchronisation '{0}' n'a pas pu \u00eatre supprim\u00e9."},
    {"SYNCMODEL_ERRM_DEPLOYMENT_FAILED", "Le mod\u00e8le de synchronisation n'a pas pu \u00eatre d\u00e9ploy\u00e9."},
    {"SYNCMODEL_ERRM_FILE_NOT_FOUND", "Le mod\u00e8le de synchronisation n'a pas pu \u00eatre charg\u00e9 car le fichier '{0}' n'existe pas."},
    {"SYNCMODEL_ERRM_LOAD_FAILED", "Le mod\u00e8le de synchronisation n'a pas pu \u00eatre charg\u00e9."},
    {"SYNCMODEL_ERRM_NAME_EMPTY", "Vous devez indiquer un nom de mod\u00e8le de synchronisation."},
    {"SYNCMODEL_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 un mod\u00e8le de synchronisation de ce nom."},
    {"SYNCMODEL_ERRM_NOT_DATABASE_MODEL", "Impossible d'ex\u00e9cuter la commande car '{0}' n'est pas un mod\u00e8le de synchronisation de base de donn\u00e9es."},
    {"SYNCMODEL_ERRM_SAVE_FAILED", "Le mod\u00e8le de synchronisation n'a pas pu \u00eatre enregistr\u00e9."},
    {"SYNCMODEL_ERRM_SCHEMA_READ_FAILED", "Impossible de lire le sch\u00e9ma de la base de donn\u00e9es."},
    {"SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED", "Impossible de cr\u00e9er les scripts d'\u00e9v\u00e9nement du mod\u00e8le de synchronisation."},
    {"SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY", "Vous devez saisir une expression SQL."},
    {"SYNCMODEL_ERRM_TABLE_NAME_CONFLICT", "Il y a un conflit entre le nom de la table '{0}' et celui d'une autre table s\u00e9lectionn\u00e9e. Veuillez noter qu'une casse diff\u00e9rente ne suffit pas \u00e0 diff\u00e9rencier les noms de table dans les bases de donn\u00e9es distantes."},

    {"SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT", "Impossible de cr\u00e9er une table de base de donn\u00e9es distante depuis la table de base de donn\u00e9es consolid\u00e9e '{0}' car le nom de colonne '{1}' ne se distingue d'un autre nom de colonne que par la casse des caract\u00e8res."},
    {"SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE", "Impossible de cr\u00e9er la table distante depuis la table consolid\u00e9e '{0}' car le type de la colonne '{1}' est inconnu. Vous pouvez soit d\u00e9s\u00e9lectionner la table, soit utiliser une base de donn\u00e9es distante existante au lieu d'en cr\u00e9er une."},

    {"SYNCMODEL_ERRM_UNSUPPORTED_REMOTE", "Les bases de donn\u00e9es de type '{0}' ne sont pas accept\u00e9es comme bases de donn\u00e9es distantes pour la synchronisation MobiLink."},
    {"SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER", "Vous devez saisir un caract\u00e8re unique pour la valeur."},

    {"SYNCMODEL_WARN_OPEN_OLDER", "Ce mod\u00e8le a \u00e9t\u00e9 enregistr\u00e9 pr\u00e9c\u00e9demment avec une version ant\u00e9rieure du programme. Vous devriez mettre \u00e0 jour les sch\u00e9mas distant et consolid\u00e9. Ainsi, au prochain enregistrement, un format plus r\u00e9cent sera utilis\u00e9."},
    {"SYNCMODEL_WARN_SAVE_NEWER", "Si vous continuez, le mod\u00e8le va \u00eatre enregistr\u00e9 dans un format de fichier plus r\u00e9cent. Il ne sera plus compatible avec des versions ant\u00e9rieures du programme. Si vous le souhaitez, vous pouvez effectuer une sauvegarde avant de continuer."},

    {"SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE", "Les conflits de t\u00e9l\u00e9chargement ne peuvent \u00eatre surmont\u00e9s par la derni\u00e8re base de donn\u00e9es mise \u00e0 jour en raison de l'absence de colonnes timestamp adapt\u00e9es. La d\u00e9tection de conflit sera d\u00e9sactiv\u00e9e."},

    {"SYNCMODEL_QUES_CONFIRM_SAVE", "Voulez-vous enregistrer les modifications apport\u00e9es au mod\u00e8le de synchronisation '{0}' ?"},
    {"SYNCMODEL_QUES_CONFIRM_REVERT", "Etes-vous s\u00fbr de vouloir annuler les modifications apport\u00e9es au mod\u00e8le de synchronisation '{0}' ?"},
    {"SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING", "Toutes les tables du sch\u00e9ma distant courant sont d\u00e9j\u00e0 mapp\u00e9es, de sorte que vous ne pouvez pas ajouter d'autre mappage de tables. En cas de modification du sch\u00e9ma distant, vous devez le mettre \u00e0 jour avant d'ajouter des mappages de tables.\n\nVoulez-vous mettre imm\u00e9diatement le sch\u00e9ma \u00e0 jour ?"},

    {"MAPPINGEDIT_ERRM_INIT_CACHE_FAILED", "Une erreur s'est produite lors de la copie du mappage de tables."},

    {"MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC", "Si vous pr\u00e9voyez d'utiliser des bases de donn\u00e9es distantes UltraLite, vous devez inclure toutes les colonnes pour les tables synchronis\u00e9es. L'exclusion d'une colonne vous emp\u00eacherait d'utiliser des bases de donn\u00e9es distantes UltraLite.\n\nExclure cette colonne de la synchronisation ?"},

    {"EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED", "Une erreur s'est produite lors de la tentative de suppression du script."},
    {"EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED", "Une erreur s'est produite lors de la tentative d'insertion du script."},
    {"EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED", "Une erreur s'est produite lors de la tentative de remplacement du script."},

    {"ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR", "Une erreur SQL s'est produite lors de la tentative de contr\u00f4le de la configuration syst\u00e8me MobiLink dans la base de donn\u00e9es consolid\u00e9e."},
    {"ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR", "Une erreur SQL s'est produite lors de la tentative d'installation des tables syst\u00e8me MobiLink dans la base de donn\u00e9es consolid\u00e9e."},
    {"ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR", "Une erreur op\u00e9rationnelle s'est produite lors de la tentative d'installation des tables syst\u00e8me MobiLink dans la base de donn\u00e9es consolid\u00e9e."},

    {"OWNER_ERRM_LOAD_SET_FAILED", "L'ensemble de propri\u00e9taires de table n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"TABLE_ERRM_LOAD_SET_FAILED", "L'ensemble de tables n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"COLUMN_ERRM_LOAD_SET_FAILED", "L'ensemble de colonnes n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},

    {"CONNSCRIPT_ERRM_LOAD_SET_FAILED", "L'ensemble de scripts de connexion n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"CONNSCRIPT_ERRM_CREATE_FAILED", "Le script de connexion n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es."},
    {"CONNSCRIPT_ERRM_MODIFY_FAILED", "Le script de connexion n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es."},
    {"CONNSCRIPT_ERRM_DELETE_FAILED", "Le script de connexion n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es."},
    {"CONNSCRIPT_ERRM_NO_VERSIONS", "Vous devez cr\u00e9er une version avant de cr\u00e9er un script de connexion."},
    {"CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS", "La base de donn\u00e9es contient d\u00e9j\u00e0 un script de connexion pour la version et l'\u00e9v\u00e9nement indiqu\u00e9s."},
    {"CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED", "Le script de connexion n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},

    {"SCRIPTEDIT_ERRM_LOAD_FAILED", "Une erreur s'est produite lors du chargement du script."},
    {"SCRIPTEDIT_ERRM_SAVE_FAILED", "Une erreur s'est produite lors de l'enregistrement du script."},
    {"SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT", "Avertissement : ce script a \u00e9t\u00e9 d\u00e9ploy\u00e9 dans le cadre d'un mod\u00e8le de synchronisation. Il sera remplac\u00e9 lors du prochain d\u00e9ploiement du mod\u00e8le correspondant.\n\nEnregistrer les modifications apport\u00e9es au script '{0}' ?"},
    {"SCRIPTEDIT_QUES_CONFIRM_SAVE", "Voulez-vous enregistrer les modifications apport\u00e9es au script '{0}' ?"},
    {"SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED", "Avertissement : ce script a \u00e9t\u00e9 d\u00e9ploy\u00e9 dans le cadre d'un mod\u00e8le de synchronisation. Il sera remplac\u00e9 lors du prochain d\u00e9ploiement du mod\u00e8le correspondant.\n\nVous-vous enregistrer les modifications apport\u00e9es au script '{0}' ?"},
    {"SCRIPTEDIT_QUES_CONFIRM_REVERT", "Etes-vous s\u00fbr de vouloir annuler les modifications apport\u00e9es au script '{0} ?"},

    {"SYNCTABLE_ERRM_LOAD_SET_FAILED", "L'ensemble de tables synchronis\u00e9es n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"SYNCTABLE_ERRM_CREATE_FAILED", "La table synchronis\u00e9e n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es."},
    {"SYNCTABLE_ERRM_DELETE_FAILED", "La table synchronis\u00e9e n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es."},
    {"SYNCTABLE_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 une table synchronis\u00e9e de ce nom dans cette base de donn\u00e9es."},
    {"SYNCTABLE_WARN_DELETE", "La suppression d'une table synchronis\u00e9e supprime \u00e9galement les scripts de cette table."},

    {"TABLESCRIPT_ERRM_LOAD_SET_FAILED", "L'ensemble de scripts de table n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"TABLESCRIPT_ERRM_CREATE_FAILED", "Le script de table n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es."},
    {"TABLESCRIPT_ERRM_MODIFY_FAILED", "Le script de table n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es."},
    {"TABLESCRIPT_ERRM_DELETE_FAILED", "Le script de table n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es."},
    {"TABLESCRIPT_ERRM_NO_VERSIONS", "Vous devez cr\u00e9er une version avant de cr\u00e9er un script de table."},
    {"TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS", "Cette table synchronis\u00e9e comporte d\u00e9j\u00e0 un script de table pour la version et l'\u00e9v\u00e9nement indiqu\u00e9s."},
    {"TABLESCRIPT_ERRM_LOAD_SCRIPT_FAILED", "Le script de table n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},

    {"REMOTEDB_ERRM_LOAD_SET_FAILED", "L'ensemble de bases de donn\u00e9es distantes n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},

    {"SUBSCRIPT_ERRM_LOAD_SET_FAILED", "L'ensemble de souscriptions n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},

    {"USER_ERRM_LOAD_SET_FAILED", "L'ensemble d'utilisateurs n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"USER_ERRM_CREATE_FAILED", "L'utilisateur n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es."},
    {"USER_ERRM_MODIFY_FAILED", "L'utilisateur n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es."},
    {"USER_ERRM_DELETE_FAILED", "L'utilisateur n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es."},
    {"USER_ERRM_NAME_EMPTY", "Vous devez sp\u00e9cifier un nom d'utilisateur."},
    {"USER_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 un utilisateur de ce nom dans cette base de donn\u00e9es."},

    {"VERSION_ERRM_LOAD_SET_FAILED", "L'ensemble de versions n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"VERSION_ERRM_CREATE_FAILED", "La version n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es."},
    {"VERSION_ERRM_MODIFY_FAILED", "La version n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es."},
    {"VERSION_ERRM_DELETE_FAILED", "La version n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es."},
    {"VERSION_ERRM_CONNSCRIPTS_EXIST", "La version '{0}' comporte des scripts de connexion. Avant de supprimer cette version, vous devez en supprimer tous les scripts de connexion et de table."},
    {"VERSION_ERRM_TABLESCRIPTS_EXIST", "La version '{0}' comporte des scripts de table. Avant de supprimer cette version, vous devez en supprimer tous les scripts de connexion et de table."},
    {"VERSION_ERRM_NAME_EMPTY", "Vous devez sp\u00e9cifier un nom de version."},
    {"VERSION_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 une version de ce nom dans cette base de donn\u00e9es."},

    {"NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED", "Les param\u00e8tres de notification globaux n'ont pas pu \u00eatre charg\u00e9s depuis la base de donn\u00e9es."},
    {"NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED", "Les param\u00e8tres de notification globaux n'ont pas pu \u00eatre modifi\u00e9s dans la base de donn\u00e9es."},
    {"NOTIFICATION_ERRM_IMPORT_LIST_EMPTY", "Le fichier s\u00e9lectionn\u00e9 ne contient aucun param\u00e8tre de notification reconnu."},
    {"NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY", "Vous n'avez s\u00e9lectionn\u00e9 aucun param\u00e8tre de notification \u00e0 importer."},
    {"NOTIFICATION_ERRM_IMPORT_FAILED", "Les param\u00e8tres de notification n'ont pas pu \u00eatre import\u00e9s depuis le fichier."},
    {"NOTIFICATION_ERRM_EXPORT_LIST_EMPTY", "Aucun param\u00e8tre de notification n'est disponible pour exportation."},
    {"NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY", "Vous n'avez s\u00e9lectionn\u00e9 aucun param\u00e8tre de notification \u00e0 exporter."},
    {"NOTIFICATION_ERRM_EXPORT_FAILED", "Les param\u00e8tres de notification n'ont pas pu \u00eatre export\u00e9s vers le fichier."},

    {"NOTIFIER_ERRM_LOAD_SET_FAILED", "L'ensemble d'utilitaires de notification n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"NOTIFIER_ERRM_CREATE_FAILED", "L'utilitaire de notification n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es."},
    {"NOTIFIER_ERRM_MODIFY_FAILED", "L'utilitaire de notification n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es."},
    {"NOTIFIER_ERRM_DELETE_FAILED", "L'utilitaire de notification n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es."},
    {"NOTIFIER_ERRM_NAME_EMPTY", "Vous devez sp\u00e9cifier un nom d'utilitaire de notification."},
    {"NOTIFIER_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 un utilitaire de notification de ce nom dans cette base de donn\u00e9es."},

    {"GATEWAY_ERRM_LOAD_SET_FAILED", "L'ensemble de passerelles n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"GATEWAY_ERRM_CREATE_FAILED", "La passerelle n'a pas pu \u00eatre cr\u00e9\u00e9e dans la base de donn\u00e9es."},
    {"GATEWAY_ERRM_MODIFY_FAILED", "La passerelle n'a pas pu \u00eatre modifi\u00e9e dans la base de donn\u00e9es."},
    {"GATEWAY_ERRM_DELETE_FAILED", "La passerelle n'a pas pu \u00eatre supprim\u00e9e de la base de donn\u00e9es."},
    {"GATEWAY_ERRM_NAME_EMPTY", "Vous devez sp\u00e9cifier un nom de passerelle."},
    {"GATEWAY_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 une passerelle de ce nom dans cette base de donn\u00e9es."},
    {"GATEWAY_ERRM_UNKNOWN_TYPE", "Le type de la passerelle n'a pas pu \u00eatre d\u00e9termin\u00e9."},

    {"CARRIER_ERRM_LOAD_SET_FAILED", "L'ensemble d'op\u00e9rateurs n'a pas pu \u00eatre charg\u00e9 depuis la base de donn\u00e9es."},
    {"CARRIER_ERRM_CREATE_FAILED", "L'op\u00e9rateur n'a pas pu \u00eatre cr\u00e9\u00e9 dans la base de donn\u00e9es."},
    {"CARRIER_ERRM_MODIFY_FAILED", "L'op\u00e9rateur n'a pas pu \u00eatre modifi\u00e9 dans la base de donn\u00e9es."},
    {"CARRIER_ERRM_DELETE_FAILED", "L'op\u00e9rateur n'a pas pu \u00eatre supprim\u00e9 de la base de donn\u00e9es."},
    {"CARRIER_ERRM_NAME_EMPTY", "Vous devez sp\u00e9cifier un nom d'op\u00e9rateur."},
    {"CARRIER_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 un op\u00e9rateur de ce nom dans cette base de donn\u00e9es."},

    {"ERRM_ALREADY_CONNECTED", "Vous \u00eates d\u00e9j\u00e0 connect\u00e9 \u00e0 cette base de donn\u00e9es."},
    {"ERRM_CANT_OBTAIN_DATABASE_INFO", "Impossible d'obtenir les informations n\u00e9cessaires pour afficher la base de donn\u00e9es dans Sybase Central."},
    {"ERRM_COPY_FAILED", "Les objets s\u00e9lectionn\u00e9s n'ont pas pu \u00eatre copi\u00e9s dans le Presse-papiers."},
    {"ERRM_COULD_NOT_PRINT", "Impossible d'imprimer '{0}'."},
    {"ERRM_CREATE_DIRECTORY_FAILED", "Le r\u00e9pertoire '{0}' n'a pas pu \u00eatre cr\u00e9\u00e9."},
    {"ERRM_FILE_DOES_NOT_EXIST", "Le fichier '{0}' n'existe pas. Vous devez d\u00e9signer un fichier existant."},
    {"ERRM_FILE_EXISTS", "Le fichier '{0}' existe d\u00e9j\u00e0. Vous devez d\u00e9signer un nouveau fichier."},
    {"ERRM_GET_SCRIPT_FAILED", "Le script de l'objet n'a pas pu \u00eatre d\u00e9termin\u00e9."},
    {"ERRM_INVALID_PORT", "Num\u00e9ro de port incorrect. La plage de ports valide est comprise entre 0 et 65535."},
    {"ERRM_NO_SCJSERV", "Le module de connexion MobiLink 10 n'a pas pu charger la biblioth\u00e8que \"{0}\". Veuillez vous assurer que ce fichier fait partie de votre installation SQL Anywhere."},
    {"ERRM_OLD_SC_VERSION", "Le module de connexion MobiLink 10 n'a pas pu \u00eatre charg\u00e9 car la version de Sybase Central est ant\u00e9rieure \u00e0 {0}."},
    {"ERRM_PASSWORD_CONFIRM_FAILED", "Le mot de passe n'a pas \u00e9t\u00e9 correctement confirm\u00e9. Assurez-vous que les deux mots de passe saisis sont identiques."},
    {"ERRM_RESTORING_CONN_PROF" , "Le profil de connexion est incorrect. Vous allez devoir le modifier pour le corriger."},
    {"ERRM_UNKNOWN_ERROR", "Une erreur inconnue s'est produite."},

    /////////////////////////////////////////////////////////////////////////
    // Start of question message dialogs
    //
    // NOTE: all question messages are prefixed with "QUES_"  (for Question).
    /////////////////////////////////////////////////////////////////////////

    {"QUES_CONFIRM_CREATE_DIRECTORY", "Le r\u00e9pertoire '{0}' n'existe pas. Voulez-vous le cr\u00e9er ?"},

    /////////////////////////////////////////////////////////////////////////
    // Start of checkbox labels
    //
    // NOTE: all checkbox labels are prefixed with "CHKB_".
    /////////////////////////////////////////////////////////////////////////

    {"CHKB_SEARCH_OPTION_SCRIPTS", "Rechercher dans les &scripts"},

    /////////////////////////////////////////////////////////////////////////
    // Start of table column header labels
    //
    // NOTE: all column header labels are prefixed with "TBLC_".
    /////////////////////////////////////////////////////////////////////////

    {"TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME", "{0} : Li {1} Col {2}"},

    /////////////////////////////////////////////////////////////////////////
    // Start of status bar labels
    //
    // NOTE: all status bar labels are prefixed with "STBR_".
    /////////////////////////////////////////////////////////////////////////

    {"STBR_LABC_COLUMN", "Colonne : "},
    {"STBR_LABC_LINE", "Ligne : "},

    /////////////////////////////////////////////////////////////////////////
    // Start of Wizard Titles
    //
    // NOTE: all wizard titles are prefixed with "WINT_".
    /////////////////////////////////////////////////////////////////////////

    {"WINT_EDIT_CONNECTION_PROFILE", "Modifier le profil de connexion"},
    {"WINT_CONNECT_CONSOLIDATED", "Se connecter \u00e0 la base de donn\u00e9es consolid\u00e9e"},
    {"WINT_CONNECT_REMOTE", "Se connecter \u00e0 la base de donn\u00e9es distante"},

    /////////////////////////////////////////////////////////////////////////
    // Start of substitution texts
    //
    // NOTE: all substitution texts are prefixed with "SUBT_"
    /////////////////////////////////////////////////////////////////////////

    {"SUBT_COPY_SUFFIX", "_copie"},
    {"SUBT_REMOTE_TABLE_OWNER", "<propri\u00e9taire de la table distante>"},
    {"SUBT_REMOTE_TABLE_NAME", "<nom de la table distante>"},
    {"SUBT_JOINED_TABLE_OWNER", "<propri\u00e9taire de la table jointe>"},
    {"SUBT_JOINED_TABLE_NAME", "<nom de la table jointe>"},
    {"SUBT_CONSOLIDATED", "consolid\u00e9e"},
    {"SUBT_REMOTE", "distante"},
    {"SUBT_DBMLSYNC", "dbmlsync"},
    {"SUBT_ULSYNC", "ulsync"},
    {"SUBT_MLSRV", "mlsrv"},
    {"SUBT_DBLSN", "dblsn"},

    {"MLPLUG_NAME", "Module de connexion MobiLink 10"},

    /////////////////////////////////////////////////////////////////////////
    // Start of labels for everywhere
    //
    // NOTE: all labels are prefixed with "LABL_"
    /////////////////////////////////////////////////////////////////////////

    {"LABL_ALIAS", "Alias"},
    {"LABL_CARRIER", "Op\u00e9rateur"},
    {"LABL_COLUMN", "Colonne"},
    {"LABL_CONNECTION_SCRIPT", "Script de connexion"},
    {"LABL_DATABASE", "Base de donn\u00e9es"},
    {"LABL_DEVICE_TRACKER_GATEWAY", "Passerelle d'analyse de p\u00e9riph\u00e9rique"},
    {"LABL_DOT_NET", ".NET"},
    {"LABL_GENERATED", "G\u00e9n\u00e9ration"},
    {"LABL_GLOBAL_TEMPORARY_TABLE", "Table temporaire globale"},
    {"LABL_JAVA", "Java"},
    {"LABL_LOCAL_TEMPORARY_TABLE", "Table temporaire locale"},
    {"LABL_MATERIALIZED_VIEW", "Vue mat\u00e9rialis\u00e9e"},
    {"LABL_NO", "Non"},
    {"LABL_NOTIFIER", "Utilitaire de notification"},
    {"LABL_OVERRIDDEN", "Remplacement"},
    {"LABL_REMOTE_DATABASE", "Base de donn\u00e9es distante"},
    {"LABL_SMTP_GATEWAY", "Passerelle SMTP"},
    {"LABL_SQL", "SQL"},
    {"LABL_SUBSCRIPTION", "Souscription"},
    {"LABL_SYNCHRONIZATION_MODEL", "Mod\u00e8le de synchronisation"},
    {"LABL_SYNCHRONIZED_TABLE", "Table synchronis\u00e9e"},
    {"LABL_SYNC_GATEWAY", "Passerelle SYNC"},
    {"LABL_SYNONYM", "Synonyme"},
    {"LABL_SYSTEM_TABLE", "Table syst\u00e8me"},
    {"LABL_SYSTEM_VIEW", "Vue syst\u00e8me"},
    {"LABL_TABLE", "Table"},
    {"LABL_TABLE_SCRIPT", "Script de table"},
    {"LABL_UDP_GATEWAY", "Passerelle UDP"},
    {"LABL_UNKNOWN_PARENTHESIZED", "(inconnu)"},
    {"LABL_USER", "Utilisateur"},
    {"LABL_USER_DEFINED", "D\u00e9fini par l'utilisateur"},
    {"LABL_VERSION", "Version"},
    {"LABL_VIEW", "Vue"},
    {"LABL_YES", "Oui"},

    /////////////////////////////////////////////////////////////////////////
    // Start of value labels
    //
    // NOTE: all labels are prefixed with "LABC_"
    /////////////////////////////////////////////////////////////////////////

    {"LABC_ALLOWS_NULL", "Valeurs NULL admises :"},
    {"LABC_COMMENT", "Commentaire :"},
    {"LABC_COMMIT_STATE", "Etat de validation :"},
    {"LABC_DATA_TYPE", "Type de donn\u00e9es :"},
    {"LABC_DEFAULT_VALUE", "Valeur par d\u00e9faut :"},
    {"LABC_DEPLOYED", "D\u00e9ploiement :"},
    {"LABC_EVENT", "Ev\u00e9nement :"},
    {"LABC_FILE", "Fichier :"},
    {"LABC_ID", "ID :"},
    {"LABC_LANGUAGE", "Langage :"},
    {"LABC_LAST_DOWNLOAD_TIME", "Heure du dernier transfert :"},
    {"LABC_LAST_UPLOAD_TIME", "Heure du dernier t\u00e9l\u00e9chargement :"},
    {"LABC_MODIFIED", "Modification :"},
    {"LABC_NAME", "Nom :"},
    {"LABC_OWNER", "Propri\u00e9taire :"},
    {"LABC_PRODUCT", "Produit :"},
    {"LABC_PROGRESS", "Progression :"},
    {"LABC_REMOTE_ID", "ID distant :"},
    {"LABC_SCRIPT_ID", "ID de script :"},
    {"LABC_SHARED_VERSIONS", "Versions partag\u00e9es :"},
    {"LABC_SUBSCRIPTION_ID", "ID de souscription :"},
    {"LABC_SYNCHRONIZED_TABLE", "Table synchronis\u00e9e :"},
    {"LABC_TABLE", "Table :"},
    {"LABC_TYPE", "Type :"},
    {"LABC_USER", "Utilisateur :"},
    {"LABC_VERSION", "Version :"},
    {"LABC_VERSION_ID", "ID de version  :"},

    /////////////////////////////////////////////////////////////////////////
    // Start of menu help hints
    /////////////////////////////////////////////////////////////////////////

    {"MHNT_CHECK_MOBILINK_SUPPORT", "D\u00e9terminez si les tables syst\u00e8me et les proc\u00e9dures stock\u00e9es MobiLink ont \u00e9t\u00e9 install\u00e9es ou doivent \u00eatre mises \u00e0 niveau."},
    {"MHNT_CONNECT", "Etablit la connexion \u00e0 une base de donn\u00e9es."},
    {"MHNT_COPY", "Copie les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s dans le Presse-papiers."},
    {"MHNT_CUT", "Supprime les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s et les copie dans le Presse-papiers."},
    {"MHNT_DELETE", "Supprime les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
    {"MHNT_DISCONNECT", "Met fin aux connexions s\u00e9lectionn\u00e9es."},
    {"MHNT_OPEN", "Ouvre les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
    {"MHNT_OPEN_SYNCHRONIZATION_MODEL", "Ouvre un mod\u00e8le de synchronisation existant."},
    {"MHNT_PASTE", "Colle dans l'emplacement s\u00e9lectionn\u00e9 les \u00e9l\u00e9ments pr\u00e9sents dans le Presse-papiers."},
    {"MHNT_PREFERENCES", "Affiche les pr\u00e9f\u00e9rences de l'utilisateur pour le module de connexion MobiLink 10."},
    {"MHNT_PRINT", "Imprime les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
    {"MHNT_PROPERTIES", "Affiche les propri\u00e9t\u00e9s des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s."},
    {"MHNT_VIEW_DATA_IN_ISQL", "Ouvre Interactive SQL pour chaque table s\u00e9lectionn\u00e9e et affiche les donn\u00e9es des tables."},

    /////////////////////////////////////////////////////////////////////////
    // Start of tab page labels
    //
    // NOTE: all tab labels are prefixed with "TABP_."
    /////////////////////////////////////////////////////////////////////////

    {"TABP_AUTHENTICATION", "Authentification"},
    {"TABP_CARRIERS", "Op\u00e9rateurs"},
    {"TABP_COLUMNS", "Colonnes"},
    {"TABP_COLUMN_MAPPINGS", "Mappages de colonnes"},
    {"TABP_CONFLICT_RESOLUTION_SETTINGS", "R\u00e9solution du conflit"},
    {"TABP_CONNECTION", "Connexion"},
    {"TABP_CONNECTION_SCRIPTS", "Scripts de connexion"},
    {"TABP_CONTENTS", "Contenu"},
    {"TABP_DATABASES", "Bases de donn\u00e9es"},
    {"TABP_DELIVERY", "Distribution"},
    {"TABP_DOWNLOAD_DELETES_SETTINGS", "Transf\u00e9rer les suppressions"},
    {"TABP_DOWNLOAD_SUBSET_SETTINGS", "Transf\u00e9rer un sous-ensemble"},
    {"TABP_DOWNLOAD_TYPE_SETTINGS", "Type de transfert"},
    {"TABP_EVENTS", "Ev\u00e9nements"},
    {"TABP_GATEWAYS", "Passerelles"},
    {"TABP_GENERAL", "G\u00e9n\u00e9ral"},
    {"TABP_MAPPINGS", "Mappages"},
    {"TABP_MISCELLANEOUS", "Divers"},
    {"TABP_NOTIFICATION", "Notification"},
    {"TABP_NOTIFIERS", "Utilitaires de notification"},
    {"TABP_OWNERS", "Propri\u00e9taires"},
    {"TABP_POLLING", "Interrogation"},
    {"TABP_PORTS", "Ports"},
    {"TABP_REMOTE_DATABASES", "Bases de donn\u00e9es distantes"},
    {"TABP_SCRIPT", "Script"},
    {"TABP_SERVER", "Serveur"},
    {"TABP_SERVICES", "Services"},
    {"TABP_STATUS", "Etat"},
    {"TABP_SUBSCRIPTIONS", "Souscriptions"},
    {"TABP_SYNCHRONIZATION_MODELS", "Mod\u00e8les de synchronisation"},
    {"TABP_SYNCHRONIZED_TABLES", "Tables synchronis\u00e9es"},
    {"TABP_TABLES", "Tables"},
    {"TABP_TABLE_SCRIPTS", "Scripts de table"},
    {"TABP_USERS", "Utilisateurs"},
    {"TABP_UTILITIES", "Utilitaires"},
    {"TABP_VERSIONS", "Versions"},

    /////////////////////////////////////////////////////////////////////////
    // Start of table strings (used by several panels)
    //
    // NOTE: all strings for panel tables are prefixed with "TBLC_"
    /////////////////////////////////////////////////////////////////////////

    {"TBLC_ALIAS", "Alias"},
    {"TBLC_CARRIER", "Op\u00e9rateur"},
    {"TBLC_COLUMN", "Colonne"},
    {"TBLC_COLUMN_BASED", "Bas\u00e9e sur les colonnes"},
    {"TBLC_CONNECTION_SCRIPT", "Script de connexion"},
    {"TBLC_CONSOLIDATED", "Consolid\u00e9e"},
    {"TBLC_CUSTOM", "Personnalis\u00e9e"},
    {"TBLC_DATABASE", "Base de donn\u00e9es"},
    {"TBLC_DEVICE_TRACKER_GATEWAY", "Analyse de p\u00e9riph\u00e9rique"},
    {"TBLC_DISABLED", "D\u00e9sactiv\u00e9"},
    {"TBLC_DOT_NET", ".NET"},
    {"TBLC_DOT_NET_STATEMENT", "Instruction .NET"},
    {"TBLC_ENABLED", "Activ\u00e9"},
    {"TBLC_GATEWAY", "Passerelle"},
    {"TBLC_GLOBAL_TEMPORARY_TABLE", "Temp. globale"},
    {"TBLC_JAVA", "Java"},
    {"TBLC_JAVA_STATEMENT", "Instruction Java"},
    {"TBLC_LOCAL_TEMPORARY_TABLE", "Temp. locale"},
    {"TBLC_MATERIALIZED_VIEW", "Vue mat\u00e9rialis\u00e9e"},
    {"TBLC_NEVER_PARENTHESIZED", "(jamais)"},
    {"TBLC_NO", "Non"},
    {"TBLC_NONE", "Aucune"},
    {"TBLC_NOTIFIER", "Utilitaire de notification"},
    {"TBLC_REMOTE", "Distante"},
    {"TBLC_ROW_BASED", "Bas\u00e9e sur les lignes"},
    {"TBLC_SMTP_GATEWAY", "SMTP"},
    {"TBLC_SNAPSHOT", "Clich\u00e9"},
    {"TBLC_SQL", "SQL"},
    {"TBLC_SQL_STATEMENT", "Instruction SQL"},
    {"TBLC_SUBSCRIPTION", "Souscription"},
    {"TBLC_SYNCHRONIZATION_MODEL", "Mod\u00e8le de synchronisation"},
    {"TBLC_SYNCHRONIZED_TABLE", "Table synchronis\u00e9e"},
    {"TBLC_SYNC_GATEWAY", "SYNC"},
    {"TBLC_SYNONYM", "Synonyme"},
    {"TBLC_SYSTEM_TABLE", "Table syst\u00e8me"},
    {"TBLC_SYSTEM_VIEW", "Vue syst\u00e8me"},
    {"TBLC_TABLE", "Table"},
    {"TBLC_TABLE_OWNER", "Propri\u00e9taire de la table"},
    {"TBLC_TABLE_SCRIPT", "Script de table"},
    {"TBLC_TIMESTAMP", "Estampille"},
    {"TBLC_UDP_GATEWAY", "UDP"},
    {"TBLC_UNKNOWN_PARENTHESIZED", "(inconnu)"},
    {"TBLC_UNKNOWN_STATEMENT_TYPE_PARENTHESIZED", "(type d'instruction inconnu)"},
    {"TBLC_USER", "Utilisateur"},
    {"TBLC_UTILITY", "Utilitaire"},
    {"TBLC_VERSION", "Version"},
    {"TBLC_VIEW", "Vue"},
    {"TBLC_YES", "Oui"},

    /////////////////////////////////////////////////////////////////////////
    // Start of table column header strings (used by several panels)
    //
    // NOTE: all col hdr strings for tables are prefixed with "TBLH_"
    /////////////////////////////////////////////////////////////////////////

    {"TBLH_ALLOWS_NULL", "Valeurs NULL admises"},
    {"TBLH_ALLOWS_NULL_TTIP", ""},
    {"TBLH_COMMENT", "Commentaire"},
    {"TBLH_COMMENT_TTIP", ""},
    {"TBLH_COMMIT_STATE", "Etat valid."},
    {"TBLH_COMMIT_STATE_TTIP", "Etat de validation"},
    {"TBLH_CONFLICT_DETECTION", "D\u00e9t. cflt"},
    {"TBLH_CONFLICT_DETECTION_TTIP", "D\u00e9tection de conflit"},
    {"TBLH_CONFLICT_RESOLUTION", "R\u00e9s. cflt"},
    {"TBLH_CONFLICT_RESOLUTION_TTIP", "R\u00e9solution du conflit"},
    {"TBLH_CONSOLIDATED_COLUMN_DATA_TYPE", "Type cons."},
    {"TBLH_CONSOLIDATED_COLUMN_DATA_TYPE_TTIP", "Type de donn\u00e9es de la colonne consolid\u00e9e"},
    {"TBLH_CONSOLIDATED_COLUMN_NAME", "Colonne cons."},
    {"TBLH_CONSOLIDATED_COLUMN_NAME_TTIP", "Nom de la colonne consolid\u00e9e"},
    {"TBLH_CONSOLIDATED_COLUMN_NUMBER", "N\u00b0 C"},
    {"TBLH_CONSOLIDATED_COLUMN_NUMBER_TTIP", "Num\u00e9ro de la colonne consolid\u00e9e"},
    {"TBLH_CONSOLIDATED_TABLE", "Table cons."},
    {"TBLH_CONSOLIDATED_TABLE_TTIP", "Table consolid\u00e9e"},
    {"TBLH_DATA_TYPE", "Type de donn\u00e9es"},
    {"TBLH_DATA_TYPE_TTIP", ""},
    {"TBLH_DEFAULT_VALUE", "Valeur par d\u00e9faut"},
    {"TBLH_DEFAULT_VALUE_TTIP", ""},
    {"TBLH_DEPLOYED", "D\u00e9p."},
    {"TBLH_DEPLOYED_TTIP", "D\u00e9ploy\u00e9e"},
    {"TBLH_DESCRIPTION", "Description"},
    {"TBLH_DESCRIPTION_TTIP", ""},
    {"TBLH_DOWNLOAD_DELETES", "Suppr."},
    {"TBLH_DOWNLOAD_DELETES_TTIP", "Transf\u00e9rer les suppressions"},
    {"TBLH_DOWNLOAD_SUBSET", "Trans. ss-ens."},
    {"TBLH_DOWNLOAD_SUBSET_TTIP", "Transf\u00e9rer un sous-ensemble"},
    {"TBLH_DOWNLOAD_TYPE", "Type trans."},
    {"TBLH_DOWNLOAD_TYPE_TTIP", "Type de transfert"},
    {"TBLH_EVENT", "Ev\u00e9nement"},
    {"TBLH_EVENT_TTIP", ""},
    {"TBLH_FILE", "Fichier"},
    {"TBLH_FILE_TTIP", ""},
    {"TBLH_FOLDERS", "Dossiers"},
    {"TBLH_FOLDERS_TTIP", ""},
    {"TBLH_ID", "ID"},
    {"TBLH_ID_TTIP", ""},
    {"TBLH_LANGUAGE", "Langue"},
    {"TBLH_LANGUAGE_TTIP", ""},
    {"TBLH_LAST_DOWNLOAD_TIME", "Heure du dernier transfert"},
    {"TBLH_LAST_DOWNLOAD_TIME_TTIP", ""},
    {"TBLH_LAST_UPLOAD_TIME", "Heure du dernier t\u00e9l\u00e9chargement"},
    {"TBLH_LAST_UPLOAD_TIME_TTIP", ""},
    {"TBLH_MAPPING_DIRECTION", "Sens"},
    {"TBLH_MAPPING_DIRECTION_TTIP", "Sens de mappage"},
    {"TBLH_MESSAGES", "Messages"},
    {"TBLH_MESSAGES_TTIP", ""},
    {"TBLH_NAME", "Nom"},
    {"TBLH_NAME_TTIP", ""},
    {"TBLH_OWNER", "Propri\u00e9taire"},
    {"TBLH_OWNER_TTIP", ""},
    {"TBLH_PRODUCT", "Produit"},
    {"TBLH_PRODUCT_TTIP", ""},
    {"TBLH_PROGRESS", "Progression"},
    {"TBLH_PROGRESS_TTIP", ""},
    {"TBLH_PUBLICATION", "Publication"},
    {"TBLH_PUBLICATION_NAME", "Nom pub."},
    {"TBLH_PUBLICATION_NAME_TTIP", "Nom de la publication"},
    {"TBLH_PUBLICATION_TTIP", ""},
    {"TBLH_REMOTE_COLUMN_DATA_TYPE", "Type dist."},
    {"TBLH_REMOTE_COLUMN_DATA_TYPE_TTIP", "Type de donn\u00e9es de la colonne distante"},
    {"TBLH_REMOTE_COLUMN_NAME", "Colonne dist."},
    {"TBLH_REMOTE_COLUMN_NAME_TTIP", "Nom de la colonne distante"},
    {"TBLH_REMOTE_COLUMN_NUMBER", "N\u00b0 D"},
    {"TBLH_REMOTE_COLUMN_NUMBER_TTIP", "Num\u00e9ro de la colonne distante"},
    {"TBLH_REMOTE_ID", "ID distant"},
    {"TBLH_REMOTE_ID_TTIP", ""},
    {"TBLH_REMOTE_TABLE", "Table dist."},
    {"TBLH_REMOTE_TABLE_TTIP", "Table distante"},
    {"TBLH_SCRIPT_ID", "ID de script"},
    {"TBLH_SCRIPT_ID_TTIP", ""},
    {"TBLH_SCRIPT_VERSION", "Ver. script"},
    {"TBLH_SCRIPT_VERSION_TTIP", "Version du script"},
    {"TBLH_SHARED_VERSIONS", "Versions partag\u00e9es"},
    {"TBLH_SHARED_VERSIONS_TTIP", ""},
    {"TBLH_SQL_STATEMENT", "Instruction SQL"},
    {"TBLH_SQL_STATEMENT_TTIP", ""},
    {"TBLH_STATUS", "Etat"},
    {"TBLH_STATUS_ABRV", "Etat"},
    {"TBLH_STATUS_TTIP", "Etat"},
    {"TBLH_SUBSCRIPTION_ID", "ID sousc."},
    {"TBLH_SUBSCRIPTION_ID_TTIP", "ID de souscription"},
    {"TBLH_SYNCHRONIZE", "Sync."},
    {"TBLH_SYNCHRONIZE_TTIP", "Synchronisation"},
    {"TBLH_TYPE", "Type"},
    {"TBLH_TYPE_TTIP", ""},
    {"TBLH_USER", "Utilisateur"},
    {"TBLH_USER_TTIP", ""},
    {"TBLH_VALUE", "Valeur"},
    {"TBLH_VALUE_TTIP", ""},
    {"TBLH_VERSION", "Version"},
    {"TBLH_VERSION_ID", "ID ver."},
    {"TBLH_VERSION_ID_TTIP", "ID de version"},
    {"TBLH_VERSION_TTIP", ""},

    /////////////////////////////////////////////////////////////////////////
    // Start of different table strings used on the Mapping editor panels
    //
    // NOTE: all table strings are prefixed with "TBLT_"
    /////////////////////////////////////////////////////////////////////////

    {"TBLT_BIDIRECTIONAL", "Bidirectionnel"},
    {"TBLT_DOWNLOAD_DELETES_CHECKED", "Transf\u00e9rer les lignes supprim\u00e9es"},
    {"TBLT_DOWNLOAD_DELETES_UNCHECKED", "Ne pas transf\u00e9rer les lignes supprim\u00e9es"},
    {"TBLT_DOWNLOAD_ONLY", "Transf\u00e9rer vers table distante uniquement"},
    {"TBLT_MAPPING_MARKED_FOR_DELETION", "Mappage marqu\u00e9 pour suppression"},
    {"TBLT_MAPPING_MODIFIED", "Mappage modifi\u00e9"},
    {"TBLT_MAPPING_NEW", "Nouveau mappage"},
    {"TBLT_STATUS_ERROR", "Le mappage de tables comporte des erreurs. Pour plus de d\u00e9tails, consultez la page Etat."},
    {"TBLT_STATUS_INFO", "Le mappage de tables comporte des messages d'information. Pour plus de d\u00e9tails, consultez la page Etat."},
    {"TBLT_STATUS_INVALID", "Mappage de tables incorrect. Pour plus de d\u00e9tails, consultez la page Etat."},
    {"TBLT_STATUS_WARNING", "Le mappage de tables comporte des avertissements. Pour plus de d\u00e9tails, consultez la page Etat."},
    {"TBLT_SYNCHRONIZE_CHECKED", "Synchroniser cette colonne distante"},
    {"TBLT_SYNCHRONIZE_UNCHECKED", "Ne pas synchroniser cette colonne distante"},
    {"TBLT_UPLOAD_ONLY", "Transf\u00e9rer vers table consolid\u00e9e uniquement"},

    /////////////////////////////////////////////////////////////////////////
    // Start of TabPanel names
    //
    // NOTE: all TabPanel names are prefixed with "TPNL_"
    /////////////////////////////////////////////////////////////////////////

    {"TPNL_DETAILS", "D\u00e9tails"},
    {"TPNL_DETAILS_FOR_REMOTE_TABLE", "D\u00e9tails sur {0}"},
    {"TPNL_TABLE_MAPPINGS", "Mappages de tables"},

    /////////////////////////////////////////////////////////////////////////
    // Start of toolbar tool tips
    //
    // NOTE: all tooltips are prefixed with "TTIP_".
    /////////////////////////////////////////////////////////////////////////

    {"TTIP_FIND_REPLACE", "Rechercher/Remplacer"},
    {"TTIP_OPEN_SYNCHRONIZATION_MODEL", "Ouvrir un mod\u00e8le de synchronisation"},
    {"TTIP_PRINT", "Imprimer"},
    {"TTIP_SAVE", "Enregistrer"},

    /////////////////////////////////////////////////////////////////////////
    // Beginning of WIZD and SENT entries for Wizard pages,
    // followed by their variable labels - where necessary.
    // Each wizard has its own prefix e.g. "CONNSCRIPT_WIZ_" and this can be used
    // to search the entries for each particular wizard.
    /////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////
    // Prefixes for ConnScriptWizard strings
    //
    // They are all prefixed with "CONNSCRIPT_WIZ_"
    /////////////////////////////////////////////////////////

    {"CONNSCRIPT_WIZ_WINT", "Assistant de cr\u00e9ation de script de connexion"},

    /////////////////////////////////////////////////////////////////////////
    // Start of ConnectionScript Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"CONNSCRIPT_WIZ_WIZT_VERSION", "Bienvenue"},
    {"CONNSCRIPT_WIZ_WIZD_VERSION", "Cet assistant permet de cr\u00e9er un script de connexion. Les scripts de connexion g\u00e8rent les \u00e9v\u00e9nements de haut niveau qui ne sont associ\u00e9s \u00e0 aucune table particuli\u00e8re. Utilisez ces \u00e9v\u00e9nements pour effectuer les t\u00e2ches globales requises lors de chaque synchronisation."},

    /////////////////////////////////////////////////////////////////////////
    // Pages 2 to n of ConnectionScript wizard
    /////////////////////////////////////////////////////////////////////////

    {"CONNSCRIPT_WIZ_SENT_INTRO", "Les scripts de connexion g\u00e8rent les actions centr\u00e9es sur la connexion et la d\u00e9connexion, ainsi que les \u00e9v\u00e9nements au niveau de la synchronisation, telles que le d\u00e9marrage et l'arr\u00eat des processus de t\u00e9l\u00e9chargement ou de transfert."},
    {"CONNSCRIPT_WIZ_QUEM_VERSION", "&Version pour laquelle le script de connexion sera cr\u00e9\u00e9 :"},
    {"CONNSCRIPT_WIZ_QUEM_EVENT", "&Ev\u00e9nement devant provoquer l'ex\u00e9cution du script de connexion :"},
    {"CONNSCRIPT_WIZ_WIZT_SHARED", "Choisir de cr\u00e9er ou de partager un script"},
    {"CONNSCRIPT_WIZ_WIZD_SHARED", "Vous pouvez cr\u00e9er une d\u00e9finition de script ou partager la d\u00e9finition d'un script existant. Le partage de la d\u00e9finition d'un script est utile si vous disposez de plusieurs versions de script et voulez vous assurer que pour un \u00e9v\u00e9nement donn\u00e9, les diverses versions contiennent toujours la m\u00eame d\u00e9finition de script."},
    {"CONNSCRIPT_WIZ_QUES_SHARE", "Indiquez si vous voulez cr\u00e9er une d\u00e9finition de script ou partager la d\u00e9finition d'un script existant."},
    {"CONNSCRIPT_WIZ_RADB_UNSHARED", "&Cr\u00e9er une d\u00e9finition de script"},
    {"CONNSCRIPT_WIZ_QUES_LANGUAGE", "Langage d'\u00e9criture du script de connexion :"},
    {"CONNSCRIPT_WIZ_RADB_SQL", "SQ&L"},
    {"CONNSCRIPT_WIZ_RADB_JAVA", "&Java"},
    {"CONNSCRIPT_WIZ_RADB_DNET", ".N&ET"},
    {"CONNSCRIPT_WIZ_RADB_SHARED", "P&artager la d\u00e9finition d'un script existant"},
    {"CONNSCRIPT_WIZ_QUEM_SCRIPT", "D\u00e9finition de script \u00e0 parta&ger avec ce script :"},
    {"CONNSCRIPT_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er le script de connexion."},

    /////////////////////////////////////////////////////
    // Prefixes for SyncTableWizard strings
    //
    // They are all prefixed with "SYNCTABLE_WIZ_"
    /////////////////////////////////////////////////////

    {"SYNCTABLE_WIZ_WINT", "Assistant de cr\u00e9ation de table synchronis\u00e9e"},

    /////////////////////////////////////////////////////////////////////////
    // Start of SyncTable Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"SYNCTABLE_WIZ_WIZT_NAME", "Bienvenue"},
    {"SYNCTABLE_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er une table synchronis\u00e9e. Une table synchronis\u00e9e est une table de la base de donn\u00e9es distante qui est synchronis\u00e9e avec la base consolid\u00e9e."},

    /////////////////////////////////////////////////////////////////////////
    // Pages 2 to n of SyncTable wizard
    /////////////////////////////////////////////////////////////////////////

    {"SYNCTABLE_WIZ_SENC_METHOD", "Pour cr\u00e9er une table synchronis\u00e9e, vous devez effectuer l'une des op\u00e9rations suivantes :"},
    {"SYNCTABLE_WIZ_RADC_REMOTE_TABLE", "Indiquer explicitement le nom de la table di&stante :"},
    {"SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE", "&Choisir dans la base de donn\u00e9es consolid\u00e9e une table du m\u00eame nom que la table distante :"},
    {"SYNCTABLE_WIZ_QUEM_OWNER", "&Utilisateur propri\u00e9taire de la table \u00e0 synchroniser :"},
    {"SYNCTABLE_WIZ_QUEM_TABLE", "T&able \u00e0 synchroniser :"},
    {"SYNCTABLE_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er la table synchronis\u00e9e."},

    /////////////////////////////////////////////////////
    // Prefixes for TableScriptWizard strings
    //
    // They are all prefixed with "TABLESCRIPT_WIZ_"
    /////////////////////////////////////////////////////

    {"TABLESCRIPT_WIZ_WINT", "Assistant de cr\u00e9ation de script de table"},

    /////////////////////////////////////////////////////////////////////////
    // Start of TableScript Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"TABLESCRIPT_WIZ_WIZT_VERSION", "Bienvenue"},
    {"TABLESCRIPT_WIZ_WIZD_VERSION", "Cet assistant permet de cr\u00e9er un script de table. Les scripts de table servent \u00e0 effectuer des actions lors d'\u00e9v\u00e9nements sp\u00e9cifiques li\u00e9s \u00e0 la synchronisation d'une table particuli\u00e8re, comme le d\u00e9marrage ou l'arr\u00eat du t\u00e9l\u00e9chargement de lignes, la r\u00e9solution de conflits ou la s\u00e9lection de lignes \u00e0 transf\u00e9rer."},

    /////////////////////////////////////////////////////////////////////////
    // Start of Pages 2 to n of TableScript wizard
    /////////////////////////////////////////////////////////////////////////

    {"TABLESCRIPT_WIZ_SENT_INTRO", "Les scripts de table sont utilis\u00e9s pour remplir une table distante particuli\u00e8re avec des donn\u00e9es stock\u00e9es dans une ou plusieurs tables consolid\u00e9es, ou pour stocker des donn\u00e9es t\u00e9l\u00e9charg\u00e9es depuis une table distante dans plusieurs tables de la base consolid\u00e9e."},
    {"TABLESCRIPT_WIZ_QUEM_VERSION", "&Version pour laquelle le script de table sera cr\u00e9\u00e9 :"},
    {"TABLESCRIPT_WIZ_QUEM_EVENT", "&Ev\u00e9nement devant provoquer l'ex\u00e9cution du script de table :"},
    {"TABLESCRIPT_WIZ_WIZT_SHARED", "Choisir de cr\u00e9er ou de partager un script"},
    {"TABLESCRIPT_WIZ_WIZD_SHARED", "Vous pouvez cr\u00e9er une d\u00e9finition de script ou partager la d\u00e9finition d'un script existant. Le partage de la d\u00e9finition d'un script est utile si vous disposez de plusieurs versions de script et voulez vous assurer que pour un \u00e9v\u00e9nement donn\u00e9, les diverses versions contiennent toujours la m\u00eame d\u00e9finition de script."},
    {"TABLESCRIPT_WIZ_QUES_SHARE", "Indiquez si vous voulez cr\u00e9er une d\u00e9finition de script ou partager la d\u00e9finition d'un script existant."},
    {"TABLESCRIPT_WIZ_RADB_UNSHARED", "&Cr\u00e9er une d\u00e9finition de script"},
    {"TABLESCRIPT_WIZ_QUES_LANGUAGE", "Langage d'\u00e9criture du script de table :"},
    {"TABLESCRIPT_WIZ_RADB_SQL", "SQ&L"},
    {"TABLESCRIPT_WIZ_RADB_JAVA", "&Java"},
    {"TABLESCRIPT_WIZ_RADB_DNET", ".N&ET"},
    {"TABLESCRIPT_WIZ_RADB_SHARED", "P&artager la d\u00e9finition d'un script existant"},
    {"TABLESCRIPT_WIZ_QUEM_SCRIPT", "D\u00e9finition de script \u00e0 parta&ger avec ce script :"},
    {"TABLESCRIPT_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er le script de table."},

    /////////////////////////////////////////////////////
    // Prefixes for UserWizard strings
    //
    // They are all prefixed with "USER_WIZ_"
    /////////////////////////////////////////////////////

    {"USER_WIZ_WINT", "Assistant de cr\u00e9ation d'utilisateur"},

    /////////////////////////////////////////////////////////////////////////
    // Start of User Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"USER_WIZ_WIZT_NAME", "Bienvenue"},
    {"USER_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er un utilisateur MobiLink. Un utilisateur MobiLink, \u00e9galement appel\u00e9 utilisateur de synchronisation, est le nom sous lequel vous vous authentifiez lors de la connexion au serveur MobiLink."},
    {"USER_WIZ_QUEM_NAME", "&Indiquez le nom du nouvel utilisateur :"},
    {"USER_WIZ_WIZT_PASSWORD", "Fournir un mot de passe"},
    {"USER_WIZ_WIZD_PASSWORD", "Vous pouvez fournir un mot de passe pour cet utilisateur. Il est conseill\u00e9 de choisir un mot de passe ne figurant pas dans le dictionnaire et combinant des caract\u00e8res alphab\u00e9tiques et non alphab\u00e9tiques en majuscules et en minuscules."},
    {"USER_WIZ_CHKB_PASSWORD", "C&et utilisateur devra saisir un mot de passe pour se connecter"},
    {"USER_WIZ_LBCM_PASSWORD", "&Mot de passe :"},
    {"USER_WIZ_LBCM_CONFIRM_PASSWORD", "&Confirmation :"},
    {"USER_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er l'utilisateur."},

    /////////////////////////////////////////////////////
    // Prefixes for VersionWizard strings
    //
    // They are all prefixed with "VERSION_WIZ_"
    /////////////////////////////////////////////////////

    {"VERSION_WIZ_WINT", "Assistant de cr\u00e9ation de version de script"},

    /////////////////////////////////////////////////////////////////////////
    // Start of Version Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"VERSION_WIZ_WIZT_NAME", "Bienvenue"},
    {"VERSION_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er une version de script. Les scripts sont organis\u00e9s en groupes appel\u00e9s versions de script. En d\u00e9signant une version particuli\u00e8re, les clients MobiLink peuvent s\u00e9lectionner le groupe de scripts de synchronisation \u00e0 utiliser pour proc\u00e9der au t\u00e9l\u00e9chargement et pr\u00e9parer le transfert."},
    {"VERSION_WIZ_QUEM_NAME", "Nom de la nouve&lle version de script :"},
    {"VERSION_WIZ_WIZT_DESCRIPTION", "Fournir une description"},
    {"VERSION_WIZ_WIZD_DESCRIPTION", "Cette description n'est pas utilis\u00e9e par MobiLink, mais permet de r\u00e9diger des commentaires concernant une application sp\u00e9cifique. Par exemple, vous pouvez d\u00e9crire le r\u00f4le de cette version de script."},
    {"VERSION_WIZ_QUEM_DESCRIPTION", "S&aisissez une description pour cette version de script :"},
    {"VERSION_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er la version de script."},

    /////////////////////////////////////////////////////
    // Prefixes for NotificationImportWizard strings
    //
    // They are all prefixed with "NOTIFICATIONIMPORT_WIZ_"
    /////////////////////////////////////////////////////

    {"NOTIFICATIONIMPORT_WIZ_WINT", "Assistant d'importation de param\u00e8tres de notification"},

    /////////////////////////////////////////////////////////////////////////
    // Start of NotificationImport Wizard labels for Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME", "Bienvenue"},
    {"NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME", "Cet assistant permet d'importer les param\u00e8tres de notification s\u00e9lectionn\u00e9s depuis un fichier cr\u00e9\u00e9 \u00e0 l'aide de l'assistant d'exportation de param\u00e8tres de notification."},
    {"NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME", "Vous devez indiquer le nom du fichier contenant les param\u00e8tres de notification \u00e0 importer."},
    {"NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME", "&Nom du fichier de param\u00e8tres de notification :"},
    {"NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE", "Pa&rcourir..."},

    {"NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS", "S\u00e9lectionner les objets \u00e0 importer"},
    {"NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS", "Vous pouvez importer une combinaison d'utilitaires de notification, de passerelles et d'op\u00e9rateurs en s\u00e9lectionnant les objets \u00e0 importer dans la liste ci-dessous."},
    {"NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS", "S\u00e9&lectionnez les utilitaires de notification, passerelles et op\u00e9rateurs \u00e0 importer."},
    {"NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS", "S\u00e9l&ectionner tout"},
    {"NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS", "Effa&cer tout"},

    {"NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS", "S\u00e9lectionner les param\u00e8tres globaux \u00e0 importer"},
    {"NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS", "Vous pouvez importer une combinaison de param\u00e8tres de notification globaux en s\u00e9lectionnant les param\u00e8tres \u00e0 importer dans la liste ci-dessous."},
    {"NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS", "S\u00e9lect&ionnez les param\u00e8tres de notification globaux \u00e0 importer."},
    {"NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS", "S\u00e9lecti&onner tout"},
    {"NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS", "E&ffacer tout"},

    {"NOTIFICATIONIMPORT_WIZ_SENT_FINISH", "Cliquez sur Terminer pour importer les param\u00e8tres de notification."},

    /////////////////////////////////////////////////////
    // Prefixes for NotificationExportWizard strings
    //
    // They are all prefixed with "NOTIFICATIONEXPORT_WIZ_"
    /////////////////////////////////////////////////////

    {"NOTIFICATIONEXPORT_WIZ_WINT", "Assistant d'exportation de param\u00e8tres de notification"},

    /////////////////////////////////////////////////////////////////////////
    // Start of NotificationExport Wizard labels for Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME", "Bienvenue"},
    {"NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME", "Cet assistant permet d'exporter dans un fichier les param\u00e8tres de notification s\u00e9lectionn\u00e9s. Vous pouvez ensuite importer ces param\u00e8tres \u00e0 l'aide de l'assistant d'importation de param\u00e8tres de notification."},
    {"NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME", "Vous devez indiquer le r\u00e9pertoire et le nom du fichier dans lesquels vous voulez enregistrer les param\u00e8tres de notification."},
    {"NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME", "Enregi&strer les param\u00e8tres de notification dans le fichier suivant :"},
    {"NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE", "Pa&rcourir..."},

    {"NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS", "S\u00e9lectionner les objets \u00e0 exporter"},
    {"NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS", "Vous pouvez exporter une combinaison d'utilitaires de notification, de passerelles et d'op\u00e9rateurs en s\u00e9lectionnant les objets \u00e0 exporter dans la liste ci-dessous."},
    {"NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS", "S\u00e9&lectionnez les utilitaires de notification, passerelles et op\u00e9rateurs \u00e0 exporter."},
    {"NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS", "S\u00e9l&ectionner tout"},
    {"NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS", "Effa&cer tout"},

    {"NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS", "S\u00e9lectionner les param\u00e8tres globaux \u00e0 exporter"},
    {"NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS", "Vous pouvez exporter une combinaison de param\u00e8tres de notification globaux en s\u00e9lectionnant les param\u00e8tres \u00e0 exporter dans la liste ci-dessous."},
    {"NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS", "S\u00e9lect&ionnez les param\u00e8tres de notification globaux \u00e0 exporter."},
    {"NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS", "S\u00e9lecti&onner tout"},
    {"NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS", "E&ffacer tout"},

    {"NOTIFICATIONEXPORT_WIZ_SENT_FINISH", "Cliquez sur Terminer pour exporter les param\u00e8tres de notification."},

    /////////////////////////////////////////////////////
    // Prefixes for NotifierWizard strings
    //
    // They are all prefixed with "NOTIFIER_WIZ_"
    /////////////////////////////////////////////////////

    {"NOTIFIER_WIZ_WINT", "Assistant de cr\u00e9ation d'utilitaire de notification"},

    /////////////////////////////////////////////////////////////////////////
    // Start of Notifier Wizard Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"NOTIFIER_WIZ_WIZT_NAME", "Bienvenue"},
    {"NOTIFIER_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er un utilitaire de notification. Les utilitaires de notification sont ex\u00e9cut\u00e9s sur le m\u00eame ordinateur que le serveur de synchronisation MobiLink et interrogent la base de donn\u00e9es consolid\u00e9e \u00e0 la recherche de requ\u00eates push. Lorsqu'un utilitaire de notification d\u00e9tecte une requ\u00eate push, il envoie un message \u00e0 un p\u00e9riph\u00e9rique distant."},
    {"NOTIFIER_WIZ_QUEM_NAME", "&Indiquez le nom du nouvel utilitaire de notification :"},
    {"NOTIFIER_WIZ_WIZT_DESCRIPTION", "Fournir une description"},
    {"NOTIFIER_WIZ_WIZD_DESCRIPTION", "Cette description n'est pas utilis\u00e9e par MobiLink, mais permet de r\u00e9diger des commentaires concernant une application sp\u00e9cifique. Par exemple, vous pouvez d\u00e9crire le r\u00f4le de cet utilitaire de notification."},
    {"NOTIFIER_WIZ_QUEM_DESCRIPTION", "S&aisissez une description pour cet utilitaire de notification :"},
    {"NOTIFIER_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er l'utilitaire de notification."},

    /////////////////////////////////////////////////////
    // Prefixes for GatewayWizard strings
    //
    // They are all prefixed with "GATEWAY_WIZ_"
    /////////////////////////////////////////////////////

    {"GATEWAY_WIZ_WINT", "Assistant cr\u00e9ation de passerelle"},

    /////////////////////////////////////////////////////////////////////////
    // Start of Gateway Wizard labels for Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"GATEWAY_WIZ_WIZT_NAME", "Bienvenue"},
    {"GATEWAY_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er une passerelle. Les passerelles sont les m\u00e9canismes qui permettent d'envoyer des messages. Vous pouvez d\u00e9finir des passerelles SYNC, UDP et SMTP. Dans la plupart des cas, vous utilisez \u00e9galement une passerelle d'analyse de p\u00e9riph\u00e9rique qui d\u00e9termine automatiquement la passerelle \u00e0 utiliser."},
    {"GATEWAY_WIZ_QUEM_NAME", "&Indiquez le nom de la nouvelle passerelle :"},
    {"GATEWAY_WIZ_WIZT_TYPE", "Choisir un type de passerelle"},
    {"GATEWAY_WIZ_WIZD_TYPE", "Vous pouvez d\u00e9finir des passerelles SYNC, UDP et SMTP. Dans la plupart des cas, vous utilisez \u00e9galement une passerelle d'analyse de p\u00e9riph\u00e9rique qui d\u00e9termine automatiquement la passerelle \u00e0 utiliser."},
    {"GATEWAY_WIZ_QUES_TYPE", "Type de passerelle \u00e0 cr\u00e9er :"},
    {"GATEWAY_WIZ_RADB_SMTP", "S&MTP"},
    {"GATEWAY_WIZ_SENT_SMTP", "Vous pouvez utiliser la passerelle SMTP pour envoyer des messages aux r\u00e9cepteurs SMS via le service de conversion de courriels en SMS d'un op\u00e9rateur de t\u00e9l\u00e9phonie sans fil. Pour SMTP, vous devez configurer une passerelle SMTP et un op\u00e9rateur."},
    {"GATEWAY_WIZ_RADB_UDP", "&UDP"},
    {"GATEWAY_WIZ_SENT_UDP", "Cette passerelle permet d'envoyer des requ\u00eates push \u00e0 des r\u00e9cepteurs distants via le protocole UDP. Si vous utilisez ce protocole, vous n'aurez probablement pas \u00e0 modifier les param\u00e8tres de passerelle par d\u00e9faut."},
    {"GATEWAY_WIZ_RADB_SYNC", "S&YNC"},
    {"GATEWAY_WIZ_SENT_SYNC", "La passerelle SYNC peut utiliser le m\u00eame protocole que celui dont vous vous servez pour la synchronisation. La connexion est permanente et est utilis\u00e9e pour toutes les communications avec le r\u00e9cepteur (notifications, confirmation et analyse de p\u00e9riph\u00e9rique). Si vous utilisez ce type de passerelle, vous n'aurez probablement pas \u00e0 modifier les param\u00e8tres de passerelle par d\u00e9faut."},
    {"GATEWAY_WIZ_RADB_DEVICE_TRACKER", "&Analyse de p\u00e9riph\u00e9rique"},
    {"GATEWAY_WIZ_SENT_DEVICE_TRACKER", "L'analyse de p\u00e9riph\u00e9rique permet de g\u00e9rer automatiquement les changements d'adresse des p\u00e9riph\u00e9riques distants. Lorsqu'elle est utilis\u00e9e, la passerelle SYNC est tent\u00e9e en premier, puis la passerelle UDP et enfin la passerelle SMTP, si elles sont activ\u00e9es."},
    {"GATEWAY_WIZ_WIZT_DESCRIPTION", "Fournir une description"},
    {"GATEWAY_WIZ_WIZD_DESCRIPTION", "Cette description n'est pas utilis\u00e9e par MobiLink, mais permet de r\u00e9diger des commentaires concernant une application sp\u00e9cifique. Par exemple, vous pouvez d\u00e9crire le r\u00f4le de cette passerelle."},
    {"GATEWAY_WIZ_QUEM_DESCRIPTION", "S&aisissez une description pour cette passerelle :"},
    {"GATEWAY_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er la passerelle."},

    /////////////////////////////////////////////////////
    // Prefixes for CarrierWizard strings
    //
    // They are all prefixed with "CARRIER_WIZ_"
    /////////////////////////////////////////////////////

    {"CARRIER_WIZ_WINT", "Assistant de cr\u00e9ation d'op\u00e9rateur"},

    /////////////////////////////////////////////////////////////////////////
    // Start of Carrier Wizard labels for Pages Names
    /////////////////////////////////////////////////////////////////////////

    {"CARRIER_WIZ_WIZT_NAME", "Bienvenue"},
    {"CARRIER_WIZ_WIZD_NAME", "Cet assistant permet de cr\u00e9er un op\u00e9rateur. Les op\u00e9rateurs servent \u00e0 sp\u00e9cifier des informations telles que le nom d'un fournisseur r\u00e9seau, son pr\u00e9fixe d'adresse e-mail, son ID, etc. Ces informations sont n\u00e9cessaires \u00e0 l'utilitaire de notification pour cr\u00e9er des adresses e-mail pour le service de conversion de courriels en SMS de chaque op\u00e9rateur public de t\u00e9l\u00e9phonie sans fil."},
    {"CARRIER_WIZ_QUEM_NAME", "&Indiquez le nom du nouvel op\u00e9rateur :"},
    {"CARRIER_WIZ_WIZT_DESCRIPTION", "Fournir une description"},
    {"CARRIER_WIZ_WIZD_DESCRIPTION", "Cette description n'est pas utilis\u00e9e par MobiLink, mais permet de formuler des commentaires sp\u00e9cifiques de l'application. Par exemple, vous pouvez d\u00e9crire le r\u00f4le de cet op\u00e9rateur."},
    {"CARRIER_WIZ_QUEM_DESCRIPTION", "S&aisissez une description pour cet op\u00e9rateur :"},
    {"CARRIER_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er l'op\u00e9rateur."},

    /////////////////////////////////////////////////////
    // Prefixes for PluginPreferences property sheet strings
    //
    // They are all prefixed with "PLUGINPREF_PROP_"
    /////////////////////////////////////////////////////

    {"PLUGINPREF_PROP_WINT", "Pr\u00e9f\u00e9rences du module de connexion MobiLink 10"},
    {"PLUGINPREF_PROP_LBCM_SETTINGS", "&Param\u00e8tres :"},
    {"PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS", "&R\u00e9tablir les valeurs par d\u00e9faut"},
    {"PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY", "Afficher la page Imp\u00e9ratifs de cl\u00e9 primaire de l'assistant de cr\u00e9ation de mod\u00e8le de synchronisation"},
    {"PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW", "Fermer automatiquement les fen\u00eatres de message \u00e0 la fin des op\u00e9rations"},
    {"PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT", "Avertir en cas d'\u00e9crasement d'un script d\u00e9ploy\u00e9 dans le cadre d'un mod\u00e8le de synchronisation"},
    {"PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC", "Avertir en cas d'exclusion d'une colonne distante de la synchronisation"},

    /////////////////////////////////////////////////////
    // Prefixes for SyncModel property sheet strings
    //
    // They are all prefixed with "SYNCMODEL_PROP_"
    /////////////////////////////////////////////////////

    {"SYNCMODEL_PROP_WINT", "Propri\u00e9t\u00e9s du mod\u00e8le de synchronisation {0}"},
    {"SYNCMODEL_PROP_LBCM_PUBLICATION_NAME", "Nom de la &publication :"},
    {"SYNCMODEL_PROP_LBCM_SCRIPT_VERSION", "Version du &script :"},
    {"SYNCMODEL_PROP_LBCM_DESCRIPTION", "&Description :"},

    /////////////////////////////////////////////////////
    // Prefixes for Database property sheet strings
    //
    // They are all prefixed with "DATABASE_PROP_"
    /////////////////////////////////////////////////////

    {"DATABASE_PROP_WINT", "Propri\u00e9t\u00e9s de la base de donn\u00e9es {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for Table property sheet strings
    //
    // They are all prefixed with "TABLE_PROP_"
    /////////////////////////////////////////////////////

    {"TABLE_PROP_WINT", "Propri\u00e9t\u00e9s de la table {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for Column property sheet strings
    //
    // They are all prefixed with "COLUMN_PROP_"
    /////////////////////////////////////////////////////

    {"COLUMN_PROP_WINT", "Propri\u00e9t\u00e9s de la colonne {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for ConnScript property sheet strings
    //
    // They are all prefixed with "CONNSCRIPT_PROP_"
    /////////////////////////////////////////////////////

    {"CONNSCRIPT_PROP_WINT", "Propri\u00e9t\u00e9s du script de connexion {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for SyncTable property sheet strings
    //
    // They are all prefixed with "SYNCTABLE_PROP_"
    /////////////////////////////////////////////////////

    {"SYNCTABLE_PROP_WINT", "Propri\u00e9t\u00e9s de la table synchronis\u00e9e {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for TableScript property sheet strings
    //
    // They are all prefixed with "TABLESCRIPT_PROP_"
    /////////////////////////////////////////////////////

    {"TABLESCRIPT_PROP_WINT", "Propri\u00e9t\u00e9s du script de table {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for RemoteDatabase property sheet strings
    //
    // They are all prefixed with "REMOTEDB_PROP_"
    /////////////////////////////////////////////////////

    {"REMOTEDB_PROP_WINT", "Propri\u00e9t\u00e9s de la base de donn\u00e9es distante {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for Subscription property sheet strings
    //
    // They are all prefixed with "SUBSCRIPTION_PROP_"
    /////////////////////////////////////////////////////

    {"SUBSCRIPTION_PROP_WINT", "Propri\u00e9t\u00e9s de la souscription {0}"},

    /////////////////////////////////////////////////////
    // Prefixes for User property sheet strings
    //
    // They are all prefixed with "USER_PROP_"
    /////////////////////////////////////////////////////

    {"USER_PROP_WINT", "Propri\u00e9t\u00e9s de l'utilisateur {0}"},
    {"USER_PROP_CHKB_PASSWORD", "U&tilisateur poss\u00e9dant un mot de passe"},
    {"USER_PROP_LBCM_PASSWORD", "&Mot de passe :"},
    {"USER_PROP_LBCM_CONFIRM_PASSWORD", "&Confirmation :"},

    /////////////////////////////////////////////////////
    // Prefixes for Version property sheet strings
    //
    // They are all prefixed with "VERSION_PROP_"
    /////////////////////////////////////////////////////

    {"VERSION_PROP_WINT", "Propri\u00e9t\u00e9s de la version {0}"},
    {"VERSION_PROP_LBCM_DESCRIPTION", "&Description :"},

    /////////////////////////////////////////////////////
    // Prefixes for GlobalNotification property sheet strings
    //
    // They are all prefixed with "GLOBALNOTIFICATION_PROP_"
    /////////////////////////////////////////////////////

    {"GLOBALNOTIFICATION_PROP_WINT", "Propri\u00e9t\u00e9s de la notification g\u00e9n\u00e9rale"},
    {"GLOBALNOTIFICATION_PROP_RADB_VERBOSITY_LEVEL_0", "Aucu&n suivi (niveau 0)"},
    {"GLOBALNOTIFICATION_PROP_RADB_VERBOSITY_LEVEL_1", "&Suivi pour le d\u00e9marrage et l'arr\u00eat (niveau 1)"},
    {"GLOBALNOTIFICATION_PROP_RADB_VERBOSITY_LEVEL_2", "Suivi des no&tifications (niveau 2)"},
    {"GLOBALNOTIFICATION_PROP_RADB_VERBOSITY_LEVEL_3", "Sui&vi complet (niveau 3)"},

    /////////////////////////////////////////////////////
    // Prefixes for Notifier property sheet strings
    //
    // They are all prefixed with "NOTIFIER_PROP_"
    /////////////////////////////////////////////////////

    {"NOTIFIER_PROP_WINT", "Propri\u00e9t\u00e9s de l'utilitaire de notification {0}"},
    {"NOTIFIER_PROP_CHKB_ENABLED", "&Activ\u00e9"},
    {"NOTIFIER_PROP_CHKB_DISPLAY_CONTROL_WINDOW", "Afficher la fen\u00eatre de &contr\u00f4le durant l'ex\u00e9cution"},
    {"NOTIFIER_PROP_CHKB_SHARED_DATABASE_CONNECTION", "Partager la connexion \u00e0 la ba&se avec d'autres utilitaires de notification"},
    {"NOTIFIER_PROP_LBCM_DESCRIPTION", "&Description :"},
    {"NOTIFIER_PROP_RADB_ISOLATION_LEVEL_0", "R&U (Read uncommitted) - niveau 0"},
    {"NOTIFIER_PROP_RADB_ISOLATION_LEVEL_1", "R&C (Read committed) - niveau 1"},
    {"NOTIFIER_PROP_RADB_ISOLATION_LEVEL_2", "&RR (Repeatable read) - niveau 2"},
    {"NOTIFIER_PROP_RADB_ISOLATION_LEVEL_3", "&S\u00e9rialisable - niveau 3"},
    {"NOTIFIER_PROP_LBCM_CONNECTION_STRING", "Cha\u00ee&ne de connexion :"},
    {"NOTIFIER_PROP_RADC_POLLING_PREDEFINED", "Interro&ger toutes les :"},
    {"NOTIFIER_PROP_RADC_POLLING_CUSTOM", "Utiliser l'&intervalle d'interrogation suivant :"},
    {"NOTIFIER_PROP_LABL_POLLING_EVERY", "Toutes les"},
    {"NOTIFIER_PROP_LBLM_POLLING_HOURS", "&heures,"},
    {"NOTIFIER_PROP_LBLM_POLLING_MINUTES", "&minutes et"},
    {"NOTIFIER_PROP_LBLM_POLLING_SECONDS", "&secondes"},
    {"NOTIFIER_PROP_LBCM_EVENTS", "&Ev\u00e9nements :"},
    {"NOTIFIER_PROP_SNCM_SQL_STATEMENT", "&Lors du d\u00e9clenchement de l'\u00e9v\u00e9nement s\u00e9lectionn\u00e9, l'instruction SQL suivante est ex\u00e9cut\u00e9e :"},

    /////////////////////////////////////////////////////
    // Prefixes for Gateway property sheet strings
    //
    // They are all prefixed with "GATEWAY_PROP_"
    /////////////////////////////////////////////////////

    {"GATEWAY_PROP_WINT", "Propri\u00e9t\u00e9s de la passerelle {0}"},
    {"GATEWAY_PROP_CHKB_ENABLED", "Acti&v\u00e9"},
    {"GATEWAY_PROP_LBCM_DESCRIPTION", "&Description :"},
    {"GATEWAY_PROP_LBCM_HOST", "&H\u00f4te :"},
    {"GATEWAY_PROP_CHKB_AUTHENTICATION_REQUIRED", "Ce serveur requier&t une authentification"},
    {"GATEWAY_PROP_LBCM_USER", "Utilis&ateur :"},
    {"GATEWAY_PROP_LBCM_PASSWORD", "&Mot de passe :"},
    {"GATEWAY_PROP_LBCM_FROM", "D&epuis :"},
    {"GATEWAY_PROP_RADB_DESTINATION_DEFAULT", "Utiliser le port par d\u00e9&faut ({0})"},
    {"GATEWAY_PROP_RADC_DESTINATION_CUSTOM", "Utiliser ce &port :"},
    {"GATEWAY_PROP_RADB_ORIGIN_DEFAULT", "Uti&liser un port affect\u00e9 au syst\u00e8me"},
    {"GATEWAY_PROP_RADC_ORIGIN_CUSTOM", "Utilise&r ce port :"},
    {"GATEWAY_PROP_RADB_NETWORK_DEFAULT", "&Utiliser l'adresse r\u00e9seau par d\u00e9faut"},
    {"GATEWAY_PROP_RADC_NETWORK_CUSTOM", "U&tiliser cette adresse r\u00e9seau :"},
    {"GATEWAY_PROP_LABC_GATEWAYS", "Cette passerelle d'analyse de p\u00e9riph\u00e9rique utilise les passerelles suivantes :"},
    {"GATEWAY_PROP_CHKC_SYNC_GATEWAY", "Passerelle S&YNC :"},
    {"GATEWAY_PROP_CHKC_UDP_GATEWAY", "Passerelle &UDP :"},
    {"GATEWAY_PROP_CHKC_SMTP_GATEWAY", "Passerelle &SMTP :"},
    {"GATEWAY_PROP_SENT_CLIENT_VERSION", "Cette passerelle doit conna\u00eetre la version du client \u00e0 supporter pour les messages envoy\u00e9s directement par son interm\u00e9diaire."},
    {"GATEWAY_PROP_RADB_901_AND_LATER", "Cette passerelle supporte uniquement les clients versions 9.0.&1 et ult\u00e9rieures"},
    {"GATEWAY_PROP_CHKB_CONFIRM_MESSAGE_DELIVERY", "Confirmer la distri&bution de messages"},
    {"GATEWAY_PROP_CHKB_CONFIRM_ACTION", "Confirmer l'a&ction"},
    {"GATEWAY_PROP_RADB_900_ONLY", "Cette passerelle supporte uniquement les clients version 9.0.&0"},
    {"GATEWAY_PROP_RADC_TIMEOUT_PREDEFINED", "Tempor&isation apr\u00e8s :"},
    {"GATEWAY_PROP_RADC_TIMEOUT_CUSTOM", "Utiliser l'intervalle de &temporisation suivant :"},
    {"GATEWAY_PROP_LABL_TIMEOUT_AFTER", "Apr\u00e8s"},
    {"GATEWAY_PROP_LBLM_TIMEOUT_MINUTES", "&minutes et"},
    {"GATEWAY_PROP_LBLM_TIMEOUT_SECONDS", "sec&ondes"},

    /////////////////////////////////////////////////////
    // Prefixes for Carrier property sheet strings
    //
    // They are all prefixed with "CARRIER_PROP_"
    /////////////////////////////////////////////////////

    {"CARRIER_PROP_WINT", "Propri\u00e9t\u00e9s de l'op\u00e9rateur {0}"},
    {"CARRIER_PROP_CHKB_ENABLED", "Acti&v\u00e9"},
    {"CARRIER_PROP_LBCM_DESCRIPTION", "&Description :"},
    {"CARRIER_PROP_LBCM_NETWORK_PROVIDER_ID", "ID de four&nisseur r\u00e9seau :"},
    {"CARRIER_PROP_LBCM_USER_PREFIX", "Pr\u00e9fixe &utilisateur :"},
    {"CARRIER_PROP_LBCM_DOMAIN", "&Domaine :"},

    /////////////////////////////////////////////////////////////////////////
    // Start message dialog text
    /////////////////////////////////////////////////////////////////////////

    {"SYNCMODEL_DELETE_DLG_QUES_CONFIRM_DELETE", "Etes-vous s\u00fbr de vouloir supprimer les fichiers de mod\u00e8le de synchronisation suivants ou voulez-vous seulement retirer les mod\u00e8les de synchronisation de la liste ?"},
    {"SYNCMODEL_DELETE_DLG_BTTN_REMOVE_FROM_LIST", "&Retirer de la liste"},
    {"SYNCMODEL_DELETE_DLG_BTTN_DELETE", "&Supprimer"},

    /////////////////////////////////////////////////////
    // Prefixes for ConnScriptDuplicate dialog strings
    /////////////////////////////////////////////////////

    {"CONNSCRIPT_DUP_DLG_WINT", "Dupliquer un script de connexion"},
    {"CONNSCRIPT_DUP_DLG_LBCM_VERSION", "&Version :"},
    {"CONNSCRIPT_DUP_DLG_CHKB_SHARE_SCRIPT", "&Partager le script de connexion d'origine"},

    /////////////////////////////////////////////////////
    // Prefixes for TableScriptDuplicate dialog strings
    /////////////////////////////////////////////////////

    {"TABLESCRIPT_DUP_DLG_WINT", "Dupliquer un script de table"},
    {"TABLESCRIPT_DUP_DLG_LBCM_VERSION", "&Version :"},
    {"TABLESCRIPT_DUP_DLG_CHKB_SHARE_SCRIPT", "&Partager le script de table d'origine"},

    /////////////////////////////////////////////////////
    // Prefixes for NotifierDuplicate dialog strings
    /////////////////////////////////////////////////////

    {"NOTIFIER_DUP_DLG_WINT", "Dupliquer un utilitaire de notification"},
    {"NOTIFIER_DUP_DLG_LBCM_NAME", "&Nom :"},

    /////////////////////////////////////////////////////
    // Prefixes for GatewayDuplicate dialog strings
    /////////////////////////////////////////////////////

    {"GATEWAY_DUP_DLG_WINT", "Dupliquer une passerelle"},
    {"GATEWAY_DUP_DLG_LBCM_NAME", "&Nom :"},

    /////////////////////////////////////////////////////
    // Prefixes for CarrierDuplicate dialog strings
    /////////////////////////////////////////////////////

    {"CARRIER_DUP_DLG_WINT", "Dupliquer un op\u00e9rateur"},
    {"CARRIER_DUP_DLG_LBCM_NAME", "&Nom :"},

    /////////////////////////////////////////////////////////////////////////
    // Start of buttons
    //
    // NOTE: all buttons are prefixed with "BTTN_"
    /////////////////////////////////////////////////////////////////////////

    {"BTTN_CANCEL", "Annuler"},

    /////////////////////////////////////////////////////////////////////////
    // Start of group borders
    //
    // NOTE: all group borders are prefixed with "GRPB_"
    /////////////////////////////////////////////////////////////////////////

    {"GRPB_CLIENT_VERSION", "Version du client"},
    {"GRPB_CONFIRMATION_TIMEOUT", "D\u00e9lai de confirmation"},
    {"GRPB_COPY", "Copier"},
    {"GRPB_DESTINATION_PORT", "Port de destination"},
    {"GRPB_HEADERS", "En-t\u00eates"},
    {"GRPB_IDENTIFICATION", "Identification"},
    {"GRPB_ISOLATION_LEVEL", "Niveau d'isolement"},
    {"GRPB_NETWORK_ADDRESS", "Adresse r\u00e9seau"},
    {"GRPB_ORIGINAL", "Original"},
    {"GRPB_ORIGIN_PORT", "Port d'origine"},
    {"GRPB_SERVER", "Serveur"},
    {"GRPB_SMTP", "SMTP"},
    {"GRPB_VERBOSITY_LEVEL", "Niveau de d\u00e9tail"},

        }; // end of static Object[][] contents =


        /**
         * ListResourceBundle calls this once per bundle instance, the first time a key is
         * requested, and copies the pairs into its own lookup table. Later lookups on the same
         * instance do not call it again.
         */
        @Override
        public Object[][] getContents() {
            // Returns the shared static array itself, not a copy. A caller that changed an element
            // would therefore alter the data seen by every instance that has not yet built its
            // lookup.
            return contents;
        }
    } // end of public class MLResourceBundle1_fr extends ListResourceBundle
