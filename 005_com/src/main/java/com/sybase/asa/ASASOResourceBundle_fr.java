/*
 * Supplies French texts for the base bundle's keys. ResourceBundle.getBundle chooses this class
 * for French locales from the _fr suffix in its name, and falls back to the base bundle for any
 * key not listed here. The rows follow the base bundle's keys and order one for one, so comparing
 * the two files side by side shows any missing or extra translation.
 */
package com.sybase.asa;

import java.util.ListResourceBundle;

/**
 * As with the other locale classes, the name must be the base name plus _fr. The class must also
 * stay public with a public no-argument constructor, here the default one, so that getBundle can
 * instantiate it.
 */
public class ASASOResourceBundle_fr
	extends ListResourceBundle
	implements ASASOResourceConstants
{
	/**
	 * If a key appears twice in this array, ListResourceBundle keeps the later row's value, so a
	 * duplicate silently overrides the earlier text. The placeholder indexes in the report-begin,
	 * report-end and mail rows must refer to the same arguments as in the English rows, whatever
	 * the French word order.
	 */
	static final Object[][] contents =
	{
		{"MAINTPLAN_COMMENT_GENERATED", "Remarque : il s'agit de la routine de gestion d'événement générée pour le plan de maintenance '{0}'."},
		{"MAINTPLAN_COMMENT_DO_NOT_MODIFY", "Ne pas modifier"},
		{"MAINTPLAN_COMMENT_REPORT_BEGIN", "Afficher le message de début de rapport"},
		{"MAINTPLAN_COMMENT_REPORT_END", "Afficher le message de fin de rapport"},
		{"MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS", "Désactiver les nouvelles connexions"},
		{"MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS", "Déconnecter tous les utilisateurs"},
		{"MAINTPLAN_COMMENT_VALIDATE", "Validation"},
		{"MAINTPLAN_COMMENT_BACKUP", "Sauvegarde"},
		{"MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS", "Réactiver les nouvelles connexions"},
		{"MAINTPLAN_COMMENT_EMAIL_REPORT", "Envoyer le rapport par courrier électronique"},
		{"MAINTPLAN_COMMENT_SAVE_REPORT", "Enregistrer le rapport"},
		{"MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS", "Conserver les derniers rapports uniquement"},

		{"MAINTPLAN_REPORT_BEGIN", "Plan de maintenance {0} de {1} sur {2} démarré le"},
		{"MAINTPLAN_REPORT_END", "Plan de maintenance {0} de {1} sur {2} terminé le"},
		{"MAINTPLAN_REPORT_AT", "à"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START", "Désactivation des nouvelles connexions démarrée le"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH", "Désactivation des nouvelles connexions terminée le"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START", "Déconnexion de tous les utilisateurs démarrée le"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH", "Déconnexion de tous les utilisateurs terminée le"},
		{"MAINTPLAN_REPORT_VALIDATE_START", "Validation démarrée le"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES", "Validation des pages de base de données"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS", "Validation des checksum de page de base de données"},
		{"MAINTPLAN_REPORT_VALIDATING_TABLE", "Validation de la table :"},
		{"MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW", "Validation de la vue matérialisée :"},
		{"MAINTPLAN_REPORT_VALIDATE_FINISH", "Validation terminée le"},
		{"MAINTPLAN_REPORT_BACKUP_START", "Sauvegarde commencée le"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE", "Sauvegarde sur image :"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE", "Sauvegarde dans archive :"},
		{"MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE", "Sauvegarde du journal de transactions sur l'image :"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_TAPE", "Sauvegarde sur bande :"},
		{"MAINTPLAN_REPORT_BACKUP_FINISH", "Sauvegarde terminée le"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START", "Réactivation des nouvelles connexions démarrée le"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH", "Réactivation des nouvelles connexions terminée le"},
		{"MAINTPLAN_REPORT_ERROR", "Le plan de maintenance a été interrompu en raison de l'erreur suivante :"},

		{"MAINTPLAN_MAIL_SUCCESS", "Rapport de plan de maintenance : {0} pour {1} sur {2} : réussite"},
		{"MAINTPLAN_MAIL_FAILURE", "Rapport de plan de maintenance : {0} pour {1} sur {2} : échec"},

        {"PROF_LABC_PKEY_UNKNOWN", "(Clé primaire inconnue.)"}, 
 
        {"PROF_LABC_ROW_DELETED", "(Cette ligne a été supprimée.)"}	};

	
	// Implement the parent abstract method
	public Object[][] getContents()
	{
		// Returns the static array without copying it. After the first lookup the bundle answers
		// from its own cached map, so changes made to these rows later do not reach it.
		return contents;
	}
}
