/*
 * French (fr) text table for the com.sybase.sqlanywhere.lang resource bundle, which maps fixed
 * string keys to the words a user interface shows for buttons, labels, table cells, file filters,
 * error messages, a service creation wizard and dialogs. The class holds no logic of its own:
 * ListResourceBundle calls getContents, builds a key-to-value lookup from the returned rows, and
 * serves getString or getObject requests from that lookup. Callers reach it through
 * ResourceBundle.getBundle with a French locale and the base name SQLAnyResourceBundle, because
 * the class name is that base name plus the "_fr" locale suffix. Several values are message
 * patterns with a {0} slot, and many labels carry an '&' inside the text, both of which are left
 * for the calling code to interpret.
 */
package com.sybase.sqlanywhere.lang;

import java.util.ListResourceBundle;

/**
 * The class name must stay exactly the base name plus "_fr" in this package, because
 * ResourceBundle.getBundle finds locale variants by appending the locale suffix to the base name.
 * Renaming or moving the class would make French lookups silently fall through to a less specific
 * bundle in the search chain. If a key is missing here, lookup falls back to the parent bundle in
 * that chain, if one exists.
 */
public class SQLAnyResourceBundle_fr extends ListResourceBundle {

    static final Object[][] contents = {
	    { "BTTN_OK", "OK" },
	    { "BTTN_CANCEL", "Annuler" },
	    { "BTTN_CLOSE", "Fermer" },
	    { "BTTN_TOOLS", "Outils" },
	    { "LABC_SERVICE_GROUP", "Groupe de services :" },
	    { "LABC_TASK", "T\u00e2che :" },
	    { "LABC_TYPE", "Type :" },
	    { "LABC_SERVICE_TYPE", "Type de service :" },
	    { "LABC_STATUS", "Etat :" },
	    { "LABC_STARTUP_TYPE", "Type de d\u00e9marrage :" },
	    { "LABL_YES", "Oui" },
	    { "LABL_NO", "Non" },
	    { "LABL_UNKNOWN_PARENTHESIZED", "(inconnu)" },
	    { "LABL_CONTINUE_PENDING", "Reprise en attente" },
	    { "LABL_DELETE", "Supprimer" },
	    { "LABL_DELETE_PENDING", "Suppression en attente" },
	    { "LABL_PAUSED", "Suspendu" },
	    { "LABL_PAUSE_PENDING", "Suspension en attente" },
	    { "LABL_SERVICE", "Service" },
	    { "LABL_STOPPED", "Arr\u00eat\u00e9" },
	    { "LABL_STOP_PENDING", "Arr\u00eat en attente" },
	    { "LABL_RUNNING", "En cours d'ex\u00e9cution" },
	    { "LABL_STARTED", "D\u00e9marr\u00e9" },
	    { "LABL_START_PENDING", "D\u00e9marrage en attente" },
	    { "LABL_NONE_PARENTHESIZED", "(aucun)" },
	    { "MHNT_DELETE", "Supprime les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s." },
	    { "MHNT_PROPERTIES",
		    "Affiche les propri\u00e9t\u00e9s des \u00e9l\u00e9ments s\u00e9lectionn\u00e9s." },
	    { "TABP_SERVICES", "Services" },
	    { "TABP_POLLING", "Interrogation" },
	    { "TABP_DEPENDENCIES", "D\u00e9pendances" },
	    { "TABP_ACCOUNT", "Compte" },
	    { "TABP_CONFIGURATION", "Configuration" },
	    { "TABP_GENERAL", "G\u00e9n\u00e9ral" },
	    { "TBLC_YES", "Oui" },
	    { "TBLC_NO", "Non" },
	    { "TBLC_UNKNOWN_PARENTHESIZED", "(inconnu)" },
	    { "TBLC_AUTOMATIC", "Automatique" },
	    { "TBLC_MANUAL", "Manuel" },
	    { "TBLC_DISABLED", "D\u00e9sactiv\u00e9" },
	    { "TBLC_CONTINUE_PENDING", "Reprise en attente" },
	    { "TBLC_DELETE", "Supprimer" },
	    { "TBLC_DELETE_PENDING", "Suppression en attente" },
	    { "TBLC_PAUSED", "Suspendu" },
	    { "TBLC_PAUSE_PENDING", "Suspension en attente" },
	    { "TBLC_SERVICE", "Service" },
	    { "TBLC_SERVICE_GROUP", "Groupe de services" },
	    { "TBLC_STOPPED", "Arr\u00eat\u00e9" },
	    { "TBLC_STOP_PENDING", "Arr\u00eat en attente" },
	    { "TBLC_RUNNING", "En cours d'ex\u00e9cution" },
	    { "TBLC_STARTED", "D\u00e9marr\u00e9" },
	    { "TBLC_START_PENDING", "D\u00e9marrage en attente" },
	    { "TBLH_NAME", "Nom" },
	    { "TBLH_NAME_TTIP", "" },
	    { "TBLH_TYPE", "Type" },
	    { "TBLH_TYPE_TTIP", "" },
	    { "TBLH_STATUS", "Etat" },
	    { "TBLH_STATUS_TTIP", "" },
	    { "TBLH_STARTUP", "D\u00e9marrage" },
	    { "TBLH_STARTUP_TTIP", "" },

	    // ***
	    // Error Messages
	    // ***
	    { "ERRM_UNKNOWN_ERROR",
		    "Une erreur inconnue s'est produite." },
	    { "ERRM_PASTE_FAILED",
		    "Un objet n'a pas pu \u00eatre coll\u00e9 depuis le Presse-papiers." },
	    { "ERRM_INTERNAL_ERROR",
		    "Une erreur interne inattendue s'est produite." },
	    { "ERRM_ISQL_NOT_IN_PATH",
		    "Interactive SQL n'a pas pu \u00eatre lanc\u00e9. Modifiez les propri\u00e9t\u00e9s du module de connexion et ajoutez le fichier isql.jar dans son chemin." },
	    { "ERRM_SHOWING_HELP",
		    "L'aide demand\u00e9e n'a pas pu \u00eatre affich\u00e9e car les fichiers d'aide de cette langue n'ont pas \u00e9t\u00e9 install\u00e9s ou ne sont pas correctement configur\u00e9s." },
	    { "ERRM_PASSWORD_CONFIRM_FAILED",
		    "Le mot de passe n'a pas \u00e9t\u00e9 correctement confirm\u00e9. Assurez-vous que les deux mots de passe saisis sont identiques." },
	    { "ERRM_FILE_DOES_NOT_EXIST",
		    "Le fichier '{0}' n'existe pas. Vous devez d\u00e9signer un fichier existant." },

	    // File filter descriptions
	    { "FILEFILTER_BATCH_FILES", "Fichiers batch" },
	    { "FILEFILTER_COMMAND_FILES", "Fichiers de commandes" },
	    { "FILEFILTER_SHELL_SCRIPT_FILES", "Fichiers de scripts du shell" },
	    { "FILEFILTER_EXE_FILES", "Fichiers ex\u00e9cutables" },
	    { "FILEFILTER_TXT_FILES", "Fichiers texte" },
	    { "FILEFILTER_XML_FILES", "Fichiers XML" },
	    { "FILEFILTER_SQL_FILES", "Fichiers SQL" },
	    { "FILEFILTER_JAVA_FILES", "Fichiers Java" },
	    { "FILEFILTER_CLASS_FILES", "Fichiers de classes" },
	    { "FILEFILTER_JAR_FILES", "Fichiers JAR" },
	    { "FILEFILTER_ZIP_FILES", "Fichiers Zip" },
	    { "FILEFILTER_ARCHIVE_FILES", "Fichiers d'archive" },
	    { "FILEFILTER_CERTIFICATE_FILES", "Fichiers de certificat" },
	    { "FILEFILTER_BATCH_AND_COMMAND_FILES", "Fichiers batch ou de commandes" },
	    { "FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES", "Tous les fichiers de base de donn\u00e9es ou d'\u00e9criture" },
	    { "FILEFILTER_SA_ALL_DATABASE_FILES", "Tous les fichiers de base de donn\u00e9es" },
	    { "FILEFILTER_SA_DATABASE_OR_WRITE_FILES", "Fichiers de base de donn\u00e9es ou d'\u00e9criture" },
	    { "FILEFILTER_SA_DATABASE_FILES", "Fichiers de base de donn\u00e9es" },
	    { "FILEFILTER_SA_COMPRESSED_DATABASE_FILES", "Fichiers de base de donn\u00e9es compact\u00e9s" },
	    { "FILEFILTER_SA_WRITE_FILES", "Fichiers d'\u00e9criture" },
	    { "FILEFILTER_SA_LOG_FILES", "Journaux" },
	    { "FILEFILTER_SA_WRITE_LOG_FILES", "Journaux des fichiers d'\u00e9criture" },
	    { "FILEFILTER_SA_MIRROR_LOG_FILES", "Journaux en miroir" },
	    { "FILEFILTER_SA_MIRROR_WRITE_LOG_FILES", "Journaux des fichiers d'\u00e9criture en miroir" },
	    { "FILEFILTER_SA_COLLATION_FILES", "Fichiers de classement" },
	    { "FILEFILTER_SA_ANALYSIS_FILES", "Fichiers d'analyse" },
	    { "FILEFILTER_SA_ANALYSIS_DATABASE_FILES", "Fichiers de bases de donn\u00e9es d'analyse" },
	    { "FILEFILTER_SA_REQUEST_LOG_FILES", "Journaux des demandes" },
	    { "FILEFILTER_SA_PROFILE_LOG_FILES", "Journaux des profils" },
	    { "FILEFILTER_SA_REMOTE_ID_FILES", "Fichiers d'ID distant" },
	    { "FILEFILTER_UL_ALL_DATABASE_FILES", "Tous les fichiers de bases de donn\u00e9es UltraLite" },
	    { "FILEFILTER_UL_DATABASE_FILES", "Fichiers de bases de donn\u00e9es UltraLite" },
	    { "FILEFILTER_UL_PALM_DATABASE_FILES", "Fichiers de bases de donn\u00e9es UltraLite Palm" },
	    { "FILEFILTER_UL_CPP_API_FILES", "Fichiers d'instructions UlApiGen" },
	    { "FILEFILTER_UL_PALM_EXECUTABLE_FILES", "Fichiers ex\u00e9cutables Palm OS" },
	    { "FILEFILTER_UL_SCHEMA_FILES", "Fichiers de sch\u00e9mas UltraLite" },
	    { "FILEFILTER_ML_SYNCMODEL_FILES", "Fichiers de mod\u00e8les de synchronisation" },
	    { "FILEFILTER_QA_AGENT_CONFIGURATION_FILES", "Fichiers de commandes de l'agent QAnywhere" },
	    { "FILEFILTER_QA_AGENT_RULE_FILES", "Fichiers de r\u00e8gles de l'agent QAnywhere" },
	    { "FILEFILTER_QA_ALL_AGENT_FILES", "Fichiers de l'agent QAnywhere" },

	    // File name edit note strings
	    { "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER", "Remarque : ce nom de fichier est relatif \u00e0 l'ordinateur serveur." },
	    { "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER", "Remarque : ce nom de r\u00e9pertoire est relatif \u00e0 l'ordinateur serveur." },
	    { "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER", "Remarque : ce nom de p\u00e9riph\u00e9rique est relatif \u00e0 l'ordinateur serveur." },
	    { "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE", "Remarque : ce nom de fichier est relatif \u00e0 votre p\u00e9riph\u00e9rique Windows CE." },
	    { "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE", "Remarque : ce nom de r\u00e9pertoire est relatif \u00e0 votre p\u00e9riph\u00e9rique Windows CE." },
	    { "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE", "Remarque : ce nom de p\u00e9riph\u00e9rique est relatif \u00e0 votre p\u00e9riph\u00e9rique Windows CE." },

	    // ***
	    // File chooser dialog
	    // ***
	    { "FILECHOOSER_DLG_WINT_BROWSE", "Parcourir" },
	    { "FILECHOOSER_DLG_TTIP_OK", "Choisissez le fichier s\u00e9lectionn\u00e9" },
	    { "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER", "S\u00e9lectionnez un dossier." },

            // ***
            // Delete objects confirmation dialog
            // ***
            { "DELETE_OBJECTS_DLG_WINT_DELETE", "Confirmer la suppression" },
	    { "DELETE_OBJECTS_DLG_WINT_CUT", "Confirmer l'op\u00e9ration de couper" },
	    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE", "Etes-vous s\u00fbr de vouloir supprimer les objets suivants ?" },
	    { "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT", "Etes-vous s\u00fbr de vouloir copier les objets suivants dans le Presse-papiers et de supprimer ensuite les objets ?" },
	    { "DELETE_OBJECTS_DLG_BTTN_YES", "&Oui" },
	    { "DELETE_OBJECTS_DLG_BTTN_NO", "&Non" },

            // ***
            // Do-not-show-dialog
            // ***
	    { "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN", "&Ne plus poser cette question" },
	    { "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN", "N&e plus afficher ce message" },

	    // YES,NO buttons of the do-not-show dialog
	    { "DONT_SHOW_DLG_BTTN_YES", "&Oui" },
	    { "DONT_SHOW_DLG_BTTN_NO", "&Non" },

            // ***
            // Printing dialog
            // ***
            { "PRINTING_DLG_SENT_STARTING_PRINT_JOB",
                "D\u00e9but de la t\u00e2che d'impression" },
            { "PRINTING_DLG_SENT_PRINTING_PAGE",
                "Impression de la page {0}" },

            // ***
            // SERVICE TAB
            // ***
            { "SERVICE_TABP_CREA_MENE_SERVICE", "&Service..." },
            { "CREA_MHNT_NEW_SERVICE", "Cr\u00e9e un service SQL Anywhere." },
            { "CREA_TTIP_NEW_SERVICE", "Nouveau service" },

            // ***
            // SERVICE CONTEXT MENU
            // ***
            { "SERVICE_CTXT_MENU_START", "&D\u00e9marrer" },
            { "SERVICE_CTXT_MHNT_START", "D\u00e9marre les services s\u00e9lectionn\u00e9s." },
            { "SERVICE_CTXT_MENU_STOP", "&Arr\u00eater" },
            { "SERVICE_CTXT_MHNT_STOP", "Arr\u00eate les services s\u00e9lectionn\u00e9s." },
            { "SERVICE_CTXT_MENU_PAUSE", "Sus&pendre" },
            { "SERVICE_CTXT_MHNT_PAUSE", "Suspend les services s\u00e9lectionn\u00e9s." },
            { "SERVICE_CTXT_MENU_CONTINUE", "&Continuer" },
            { "SERVICE_CTXT_MHNT_CONTINUE", "Reprend les services s\u00e9lectionn\u00e9s." },
            { "SERVICE_CTXT_MENU_DELETE", "S&upprimer" },
            { "SERVICE_CTXT_MENU_PROPERTIES", "P&ropri\u00e9t\u00e9s" },

            // ***
            // SERVICE TYPE DESCS
            // ***
            { "SERVICE_TYPE_NAME_SERVER", "Serveur de base de donn\u00e9es r\u00e9seau" },
            { "SERVICE_TYPE_DESC_SERVER",
                "Serveur de base de donn\u00e9es r\u00e9seau qui supporte les communications client/serveur sur un r\u00e9seau." },
            { "SERVICE_TYPE_NAME_ENGINE", "Serveur de base de donn\u00e9es personnel" },
            { "SERVICE_TYPE_DESC_ENGINE",
                "Serveur de base de donn\u00e9es personnel exploit\u00e9 en mode mono-utilisateur, en local." },
            { "SERVICE_TYPE_NAME_REMOTE", "Agent de messages SQL Remote" },
            { "SERVICE_TYPE_DESC_REMOTE",
                "Application qui assure l'envoi et la r\u00e9ception des messages de r\u00e9plication entre une base de donn\u00e9es consolid\u00e9e et des bases distantes.\n\nEn g\u00e9n\u00e9ral, l'agent d'une base de donn\u00e9es consolid\u00e9e s'ex\u00e9cute de mani\u00e8re continue, recevant et envoyant r\u00e9guli\u00e8rement des messages de r\u00e9plication, tandis qu'un agent de base de donn\u00e9es distante s'ex\u00e9cute \u00e0 la demande, envoyant et recevant en bloc tous les messages en attente." },
            { "SERVICE_TYPE_NAME_REPLICATION", "Agent pour Replication Server" },
            { "SERVICE_TYPE_DESC_REPLICATION",
                "Egalement appel\u00e9 LTM (Log Transfer Manager, gestionnaire de transfert de journal), il fait appel \u00e0 Open Server Gateway pour que des bases de donn\u00e9es SQL Anywhere puissent \u00eatre utilis\u00e9es dans des installations Replication Server.\n\nL'agent est obligatoire pour les bases de donn\u00e9es SQL Anywhere servant de site primaire. En revanche, il ne l'est pas pour celles qui font office de site de r\u00e9plication." },
            { "SERVICE_TYPE_NAME_SAMPLE", "Exemple d'application" },
            { "SERVICE_TYPE_DESC_SAMPLE",
                "Exemple d'application illustrant la programmation d'applications clientes en tant que services.\n\nVous pouvez g\u00e9n\u00e9rer l'application \u00e0 partir de l'exemple de code en langage C fourni avec SQL Anywhere." },
            { "SERVICE_TYPE_NAME_DBMLSYNC", "Client MobiLink SQL Anywhere" },
            { "SERVICE_TYPE_DESC_DBMLSYNC",
                "Client MobiLink SQL Anywhere qui t\u00e9l\u00e9charge et transf\u00e8re des donn\u00e9es entre un serveur MobiLink et une base de donn\u00e9es SQL Anywhere." },
            { "SERVICE_TYPE_NAME_ML_SERVER", "Serveur MobiLink" },
            { "SERVICE_TYPE_DESC_ML_SERVER",
                "Le serveur MobiLink vous permet de synchroniser des applications ou bases de donn\u00e9es distantes avec une base de donn\u00e9es consolid\u00e9e compatible ODBC." },

            // ***
            // SERVICE ERROR MESSAGES
            // ***
            { "SERVICE_ERRM_CREATE_FAILED", "Le service n'a pas pu \u00eatre cr\u00e9\u00e9." },
            { "SERVICE_ERRM_MODIFY_FAILED", "Le service n'a pas pu \u00eatre modifi\u00e9." },
            { "SERVICE_ERRM_DELETE_FAILED", "Le service n'a pas pu \u00eatre supprim\u00e9." },
            { "SERVICE_ERRM_NAME_EXISTS", "Il existe d\u00e9j\u00e0 un service de ce nom sur cet ordinateur." },
            { "SERVICE_ERRM_NAME_INVALID",
                "Ce nom de service est incorrect. Les noms de service ne peuvent pas contenir d'espaces, de barres obliques ou de barres obliques inverses." },
            { "SERVICE_ERRM_ACCESS_DENIED", "Impossible d'acc\u00e9der au service '{0}'." },
            { "SERVICE_ERRM_CIRCULAR_DEPENDENCY",
                "Le service '{0}' comporte une d\u00e9pendance circulaire de services qui doivent \u00eatre d\u00e9marr\u00e9s avant lui." },
            { "SERVICE_ERRM_EXCEPTION_IN_SERVICE",
                "Le service '{0}' a d\u00e9clench\u00e9 une exception lors du traitement de la demande de contr\u00f4le." },
            { "SERVICE_ERRM_INVALID_HANDLE", "Le gestionnaire du service '{0}' est incorrect." },
            { "SERVICE_ERRM_INVALID_NAME", "Le nom du service '{0}' est incorrect." },
            { "SERVICE_ERRM_INVALID_PARAMETER", "Le service '{0}' comporte un param\u00e8tre incorrect." },
            { "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT",
                "Le service '{0}' comporte un nom de compte incorrect, le compte n'existe pas ou le mot de passe du compte indiqu\u00e9 est incorrect." },
            { "SERVICE_ERRM_INVALID_SERVICE_CONTROL",
                "Le service '{0}' ne peut pas r\u00e9pondre \u00e0 la demande de contr\u00f4le indiqu\u00e9e car elle est incompatible avec ce service." },
            { "SERVICE_ERRM_NO_SUCH_USER",
                "Impossible de d\u00e9marrer le service '{0}' car l'utilisateur sp\u00e9cifi\u00e9 n'existe pas." },
            { "SERVICE_ERRM_PATH_NOT_FOUND",
                "Impossible de d\u00e9marrer le service '{0}' car le syst\u00e8me ne trouve pas le chemin d'acc\u00e8s de l'ex\u00e9cutable indiqu\u00e9." },
            { "SERVICE_ERRM_SERVICE_ALREADY_RUNNING", "Le service '{0}' est d\u00e9j\u00e0 en cours d'ex\u00e9cution." },
            { "SERVICE_ERRM_SERVICE_DATABASE_LOCKED", "Impossible d'acc\u00e9der au service '{0}' car sa base de donn\u00e9es est verrouill\u00e9e." },
            { "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL",
                "Le service '{0}' ne peut pas \u00eatre d\u00e9marr\u00e9 car il est impossible de d\u00e9marrer un service ou un groupe de services d\u00e9pendant." },
            { "SERVICE_ERRM_SERVICE_DISABLED",
                "Impossible de d\u00e9marrer le service '{0}' car il est d\u00e9sactiv\u00e9 ou aucun p\u00e9riph\u00e9rique activ\u00e9 n'y est associ\u00e9." },
            { "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST", "Le service '{0}' n'existe pas." },
            { "SERVICE_ERRM_SERVICE_EXISTS", "Le service '{0}' existe d\u00e9j\u00e0." },
            { "SERVICE_ERRM_SERVICE_LOGON_FAILED",
                "Impossible de d\u00e9marrer le service '{0}' en raison d'un \u00e9chec de la proc\u00e9dure de connexion. V\u00e9rifiez si le compte poss\u00e8de les privil\u00e8ges avanc\u00e9s \"Se connecter en tant que service\" ou si le mot de passe est correct." },
            { "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE", "Le service '{0}' a \u00e9t\u00e9 marqu\u00e9 pour suppression." },
            { "SERVICE_ERRM_SERVICE_NOT_ACTIVE", "Le service '{0}' n'a pas \u00e9t\u00e9 d\u00e9marr\u00e9." },
            { "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT", "Le service '{0}' n'a pas r\u00e9pondu \u00e0 la demande de contr\u00f4le en temps voulu." },
            { "SERVICE_ERRM_UNKNOWN_ERROR", "Le service '{0}' a g\u00e9n\u00e9r\u00e9 une erreur inconnue." },
            { "SERVICE_ERRM_GRANT_FAILED",
                "Une erreur s'est produite pendant la tentative d'octroi du privil\u00e8ge avanc\u00e9 \"Se connecter en tant que service\". V\u00e9rifiez si ce privil\u00e8ge a \u00e9t\u00e9 octroy\u00e9 par le Gestionnaire des utilisateurs NT." },
            { "SERVICE_ERRM_SERVICE_GROUP_EMPTY", "Vous devez indiquer un groupe de services." },

            // ***
            // SERVICE CREATION WIZARD
            // ***
            { "SERVICE_WIZ_WINT", "Assistant de cr\u00e9ation de service" },

            // Welcome page
            { "SERVICE_WIZ_WIZT_NAME", "Bienvenue" },
            { "SERVICE_WIZ_WIZD_NAME",
                "Bienvenue dans l'assistant de cr\u00e9ation de service, qui vous permet de cr\u00e9er un service SQL Anywhere." },
            { "SERVICE_WIZ_SENT_INTRO",
                "L'installation des services SQL Anywhere pr\u00e9sente plusieurs avantages. Windows les enregistre dans une base de donn\u00e9es sp\u00e9ciale et peut les d\u00e9marrer automatiquement, le cas \u00e9ch\u00e9ant. Ils peuvent m\u00eame s'ex\u00e9cuter lorsqu'aucun utilisateur n'est connect\u00e9.\n\nVous pouvez \u00e9galement renforcer la s\u00e9curit\u00e9 de Windows en ex\u00e9cutant certains de ces services (les serveurs r\u00e9seau, par exemple) sous des comptes particuliers." },

            // Select service name page
            { "SERVICE_WIZ_QUEM_NAME", "&Indiquez le nom du nouveau service :" },

            // Select service type page
            { "SERVICE_WIZ_WIZT_SERVICE_TYPE", "S\u00e9lectionner un type" },
            { "SERVICE_WIZ_WIZD_SERVICE_TYPE", "S\u00e9lectionnez le type de service \u00e0 cr\u00e9er dans la liste." },
            { "SERVICE_WIZ_QUEM_SERVICE_TYPE", "I&ndiquez le type de service que vous voulez cr\u00e9er :" },
            { "SERVICE_WIZ_LBCM_DESCRIPTION", "&Description :" },

            // Specify file name page
            { "SERVICE_WIZ_WIZT_EXECUTABLE", "Indiquer un ex\u00e9cutable" },
            { "SERVICE_WIZ_WIZD_EXECUTABLE", "Indiquez le chemin complet et le nom du fichier ex\u00e9cutable de ce service." },
            { "SERVICE_WIZ_SENT_EXECUTABLE",
                "G\u00e9n\u00e9ralement, la s\u00e9lection par d\u00e9faut est pertinente. Cependant, vous pouvez indiquer un autre ex\u00e9cutable." },
            { "SERVICE_WIZ_QUEM_FILE_NAME", "&Indiquez l'ex\u00e9cutable \u00e0 utiliser pour ce service :" },

            { "SERVICE_WIZ_BTTE_BROWSE", "Pa&rcourir..." },
            { "SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT", "&Valeur syst\u00e8me par d\u00e9faut" },
            { "SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT", "Va&leur personnalis\u00e9e par d\u00e9faut" },
            { "SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT", "&Enregistrer l'ex\u00e9cutable comme valeur personnalis\u00e9e par d\u00e9faut" },

            // Specify parameters page
            { "SERVICE_WIZ_WIZT_PARAMETERS", "Sp\u00e9cifier les param\u00e8tres" },
            { "SERVICE_WIZ_WIZD_PARAMETERS",
                "Indiquez les param\u00e8tres de l'ex\u00e9cutable, tels que les options et les noms de fichier." },
            { "SERVICE_WIZ_QUEM_PARAMETERS", "&Indiquez les param\u00e8tres \u00e0 utiliser pour ce service :" },

            // Select account page
            { "SERVICE_WIZ_WIZT_ACCOUNT", "S\u00e9lectionner un compte" },
            { "SERVICE_WIZ_WIZD_ACCOUNT", "Sous quel compte voulez-vous ex\u00e9cuter ce service ?" },
            { "SERVICE_WIZ_SENT_ACCOUNT",
                "Vous pouvez ex\u00e9cuter ce service sous le compte syst\u00e8me local sp\u00e9cial ou tout autre compte utilisateur." },

            { "SERVICE_WIZ_RADB_LOCAL", "Compte syst\u00e8me &local" },
            { "SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT", "Autoriser le service \u00e0 &interagir avec le bureau" },

            { "SERVICE_WIZ_RADC_OTHER", "Autre c&ompte :" },
            { "SERVICE_WIZ_LBCM_PASSWORD", "&Mot de passe :" },
            { "SERVICE_WIZ_LBCM_CONFIRM_PASSWORD", "&Confirmation :" },

            // Select startup type page
            { "SERVICE_WIZ_WIZT_STARTUP_TYPE", "S\u00e9lectionner un type de d\u00e9marrage" },
            { "SERVICE_WIZ_WIZD_STARTUP_TYPE",
                "S\u00e9lectionnez l'une des trois options de d\u00e9marrage du service." },
            { "SERVICE_WIZ_QUES_STARTUP_TYPE", "Indiquez le type de d\u00e9marrage de ce service :" },

            { "SERVICE_WIZ_RADB_AUTOMATIC", "&Automatique" },
            { "SERVICE_WIZ_SENT_AUTOMATIC",
                "Le service d\u00e9marre automatiquement lors du d\u00e9marrage du syst\u00e8me." },

            { "SERVICE_WIZ_RADB_MANUAL", "&Manuel" },
            { "SERVICE_WIZ_SENT_MANUAL",
                "Le service ne d\u00e9marre que lorsqu'un utilisateur le demande ou lors du d\u00e9marrage d'un service d\u00e9pendant." },

            { "SERVICE_WIZ_RADB_DISABLED", "&D\u00e9sactiv\u00e9" },
            { "SERVICE_WIZ_SENT_DISABLED",
                "Emp\u00eache le d\u00e9marrage du service par le syst\u00e8me, un utilisateur ou un service d\u00e9pendant." },

            // Start service now page
            { "SERVICE_WIZ_WIZT_START_NOW", "D\u00e9marrer le service" },
            { "SERVICE_WIZ_WIZD_START_NOW", "Souhaitez-vous d\u00e9marrer le service maintenant ?" },
            { "SERVICE_WIZ_SENT_START_NOW",
                "Vous pouvez choisir de d\u00e9marrer le service d\u00e8s la fermeture de cet assistant." },
            { "SERVICE_WIZ_CHKB_START_NOW", "&D\u00e9marrer le service maintenant" },

            // Finish page
            { "SERVICE_WIZ_SENT_FINISH", "Cliquez sur Terminer pour cr\u00e9er le service." },

            // ***
            // SERVICE PROPERTIES DIALOG
            // ***
            { "SERVICE_PROP_WINT", "Propri\u00e9t\u00e9s du service {0}" },
            { "SERVICE_PROP_RADB_AUTOMATIC", "&Automatique" },
            { "SERVICE_PROP_RADB_MANUAL", "&Manuel" },
            { "SERVICE_PROP_RADB_DISABLED", "&D\u00e9sactiv\u00e9" },
            { "SERVICE_PROP_SENC_EXECUTABLE", "Ce service ex\u00e9cutera l'ex\u00e9cutable suivant :" },
            { "SERVICE_PROP_LBCM_FILE_NAME", "Nom de &fichier :" },
            { "SERVICE_PROP_BTTE_BROWSE", "Pa&rcourir..." },
            { "SERVICE_PROP_LBCM_PARAMETERS", "Para&m\u00e8tres :" },
            { "SERVICE_PROP_SENC_ACCOUNT", "Le service sera ex\u00e9cut\u00e9 sous le compte suivant :" },
            { "SERVICE_PROP_RADB_LOCAL", "Compte syst\u00e8me &local" },
            { "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT", "Autoriser le service \u00e0 &interagir avec le bureau" },
            { "SERVICE_PROP_RADC_OTHER", "Autre c&ompte :" },
            { "SERVICE_PROP_LBCM_PASSWORD", "&Mot de passe :" },
            { "SERVICE_PROP_LBCM_CONFIRM_PASSWORD", "&Confirmation :" },
            { "SERVICE_PROP_QUES_GRANT_PRIVILEGE",
                "Le compte s\u00e9lectionn\u00e9 ne poss\u00e8de pas le privil\u00e8ge avanc\u00e9 \"Se connecter en tant que service\", indispensable pour l'installation du service. Voulez-vous que ce privil\u00e8ge soit octroy\u00e9 une fois le service install\u00e9 ?" },
            { "SERVICE_PROP_TPNL_SERVICE_GROUP", "Groupe de services" },
            { "SERVICE_PROP_SENT_SERVICE_GROUP",
                "Vous pouvez d\u00e9signer ce service comme membre d'un groupe de services pour vous assurer que Windows d\u00e9marre vos services dans l'ordre appropri\u00e9." },
            { "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP", "Ce service fai&t partie d'un groupe de services" },
            { "SERVICE_PROP_BTTE_CHANGE", "&Modifier..." },
            { "SERVICE_PROP_SENT_DEPENDENCIES",
                "Windows s'assurera que tous les services suivants et au moins un membre de chacun des groupes de services suivants seront d\u00e9marr\u00e9s avant ce service." },
            { "SERVICE_PROP_BTTE_ADD_SERVICES", "Ajouter des &services..." },
            { "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS", "Ajouter des &groupes de services..." },
            { "SERVICE_PROP_BTTN_REMOVE", "&Supprimer" },
            { "SERVICE_PROP_SENT_POLLING",
                "Le dossier Services peut interroger le syst\u00e8me pour d\u00e9terminer l'\u00e9tat courant de chaque service." },
            { "SERVICE_PROP_CHKB_ENABLE_POLLING", "Activ&er l'interrogation" },
            { "SERVICE_PROP_LBLM_POLL_EVERY", "&Interroger toutes les" },
            { "SERVICE_PROP_LABL_SECONDS", "secondes" },
            { "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL",
                "Remarque : l'intervalle d'interrogation s'applique \u00e0 tous les services. S'il est trop court, il peut nuire aux performances de l'application." },

            // ***
            // SERVICE SET GROUP DIALOG
            // ***
            { "SERVICE_SET_GROUP_DLG_WINT", "D\u00e9finir un groupe de services" },
            { "SERVICE_SET_GROUP_DLG_SENC_GROUPS",
                "D\u00e9signez un nouveau groupe de services ou choisissez un groupe existant dans la liste :" },
            { "SERVICE_SET_GROUP_DLG_RADB_NEW", "&Nouveau groupe de services" },
            { "SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME", "Nom du groupe de &services :" },
            { "SERVICE_SET_GROUP_DLG_RADC_EXISTING", "Groupe de services &existant :" },

            // ***
            // SERVICE ADD DEPENDENCIES DIALOG
            // ***
            { "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES", "Ajouter des d\u00e9pendances de services" },
            { "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS", "Ajouter des d\u00e9pendances de groupes de services" },
            { "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES", "&Choisissez un ou plusieurs services dans la liste :" },
            { "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS", "&Choisissez un ou plusieurs groupes de services dans la liste :" },

            // ***
            // Task Dialog
            // ***
            { "SUBT_PERCENTAGE", "{0} %" },
            { "TASKDIALOG_SENE_WORKING", "En cours. . ." },
            { "TASKDIALOG_SENT_COMPLETED", "Termin\u00e9." },
            { "TASKDIALOG_SENT_FAILED", "Echec." },
            { "TASKDIALOG_MESSAGES_CHKB_CLOSE_WHEN_COMPLETED", "&Fermer cette fen\u00eatre une fois l'op\u00e9ration termin\u00e9e" },
            { "TASKDIALOG_MESSAGES_DLG_LBCM_MESSAGES", "&Messages :" },
    };

    /**
     * ListResourceBundle calls this method the first time a key is looked up and builds its lookup
     * table once from the rows it returns. The order of the rows therefore matters only when a key
     * is duplicated, in which case the last row wins.
     */
    @Override
    public Object[][] getContents() {
	// This returns the shared static array itself, not a copy. Because the superclass copies the
	// pairs into its own map on first use, changes made to the array after that first lookup are
	// not seen by a bundle instance that is already loaded.
	return contents;
    }
}
