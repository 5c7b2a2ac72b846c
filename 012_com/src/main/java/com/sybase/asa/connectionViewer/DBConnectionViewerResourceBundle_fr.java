/*
 * Supplies French text for the connection viewer's title, database name column, disconnect and
 * options menus, property customizer and permission errors, under the same keys as the German
 * table. getBundle picks it for French locales; a key missing here and in the whole parent chain
 * makes getString throw MissingResourceException.
 */
package com.sybase.asa.connectionViewer;

import java.util.ListResourceBundle;

public class DBConnectionViewerResourceBundle_fr extends ListResourceBundle
{
    /**
     * Returns the static array as is; ListResourceBundle reads it once, on the first key lookup or
     * getKeys call, and answers later calls from its own map.
     */
    public Object[][] getContents()
    {
	// Accented letters are written directly rather than as Unicode escapes, so the compiler's
	// source encoding determines the characters stored in these strings.
	return contents;
    }

    //
    // All of the messages for the connection viewer
    //
    static final Object[][] contents =
    {
	{ "dbconnectionviewer.connectionViewer", "Fenêtre d'affichage de la connexion" },
	
	{ "dbconnectionviewer.databaseName", "Nom de la base de données" },

	{ "customizer.property.error", "Impossible d'écrire dans le fichier :\n{0}\n\nLes modifications de propriétés ne seront pas enregistrées." },
	{ "customizer.property.error.title", "Erreur lors de l'enregistrement des propriétés" },
	
	{ "dbconnectionviewer.disconnectSelectedConnectionMenuItem", "Supprimer la conne&xion" },
	
	{ "dbconnectionviewer.customizeMenuItem", "&Options..." },
	{ "dbconnectionviewer.customizeMenuItem_Mac", "Préférences..." },

	{ "customizer.display", "Afficher" },

	{ "customizer.propertyName", "Nom de la propriété" },

	{ "customizer.propertyDescription", "Description de la propriété" },

	{ "customizer.select", "&Sélectionnez les propriétés de connexion à afficher :" },

	{ "customizer.refreshRate", "&Fréquence d'actualisation :" },

	{ "customizer.refreshRateTip", "A quelle fréquence les données de connexion doivent-elles être actualisées ? Choisissez zéro pour jamais." },

	{ "customizer.seconds", "secondes" },

	{ "dbconnectionviewer.propPerSecond", "(par seconde)" },
	{ "dbconnectionviewer.propTotal", "(total)" },

	{ "ERR_YOU_DONT_HAVE_PERMISSION", "Vous ne disposez pas de l'autorisation requise.\n\nIl faut le privilège système suivant :\n{0}." },

	{ "ERR_YOU_NEED_DBA_TO_DROP_CONNECTION", "Il faut disposer des droits DBA pour supprimer des connexions." },

        { "ERR_DONT_HAVE_PERMISSIONS_TO_VIEW_CONNECTIONS", "Vous ne disposez pas de l'autorisation pour afficher les connexions. Cliquez ici pour en savoir plus." },
	
	{ "ERR_PERMISSIONS_TO_VIEW_CONNECTIONS", "Pour pourvoir afficher les connexions, il faut l'une des autorisations suivantes :\n\nDROP CONNECTION\nMONITOR\nSERVEROPERATOR" }

    };
}
