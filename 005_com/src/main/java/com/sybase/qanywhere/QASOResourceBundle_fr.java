/*
 * Holds the French text for each message key from QASOResourceConstants, and
 * ResourceBundle.getBundle selects it by its _fr suffix for a French locale. A lookup of
 * CREATING_DSN, for example, returns a pattern whose {0} stands for the ODBC data source name. A
 * key not found here is looked up next in the less specific bundles along the locale chain.
 */
package com.sybase.qanywhere;

import java.util.ListResourceBundle;

/**
 * French messages for the keys in QASOResourceConstants.
 */
public class QASOResourceBundle_fr extends ListResourceBundle implements QASOResourceConstants
{
    /**
     * Rows pair a key with its French text, with accented letters written as Unicode escapes. In
     * ERR_CANT_UPGRADE_QA_SUPPORT, {0} appears twice and {1} once, so the message names the owner
     * in its first and last sentences and the logged-in user in between.
     */
    static final Object[][] contents = {
		{PROC_EXEC_SENC, 		"Une erreur s'est produite lors de l'ex\u00E9cution de : "},
		{ECC_LABL, 		"ECC"},
		{FIPS_LABL, 		"Algorithme RSA certifi\u00E9 FIPS"},
		{HTTP_LABL, 		"HTTP"},
		{HTTPS_LABL, 		"HTTPS"},
		{NONE_LABL, 		"Aucun(e)"},
		{RSA_LABL, 		"RSA"},
		{TCPIP_LABL, 		"TCP/IP"},
        {FRIDAY_LABL,             "vendredi"},
        {MONDAY_LABL,             "lundi"},
        {SATURDAY_LABL,           "samedi"},
        {SUNDAY_LABL,             "dimanche"},
        {THURSDAY_LABL,           "jeudi"},
        {TUESDAY_LABL,            "mardi"},
        {WEDNESDAY_LABL,          "mercredi"},
        {CREATING_MSG_STORE,                    "Cr\u00E9ation du fichier de la base de messages"},
        {CSTORE_INITIALIZING_MSG_STORE,         "Initialisation de la base cliente"},
        {CSTORE_CREATED_OK,                     "La base de messages cliente a \u00E9t\u00E9 correctement cr\u00E9\u00E9e."},
        {CREATING_DSN,                          "Cr\u00E9ation de la source de donn\u00E9es ODBC \"{0}\""},
        {CONNECTING_TO_THE_DATABASE,            "Connexion \u00E0 la base de donn\u00E9es"},
        {INSTALLING_QANYWHERE_SUPPORT,          "Installation du support QAnywhere"},        
        {SSTORE_CREATED_OK,                     "La base de messages serveur a \u00E9t\u00E9 correctement cr\u00E9\u00E9e."},
        {SERVER_STORE_UP_TO_DATE,               "Les objets syst\u00E8me QAnywhere sont d\u00E9j\u00E0 \u00E0 jour"},
        {SERVER_STORE_INSTALLING_QA_SUPPORT,    "Installation des objets syst\u00E8me QAnywhere version {0}"},
        {SERVER_STORE_UPGRADING_QA_SUPPORT,     "Mise \u00E0 niveau des objets syst\u00E8me QAnywhere de la version {0} vers la version {1}"},
        {ERR_COULDNT_FIND_SA_FOLDER,            "Erreur ! Impossible de trouver le dossier d'installation de SQL Anywhere."},
        {ERR_COULDNT_CONNECT_TO_THE_DATABASE,   "Erreur ! Impossible de se connecter \u00E0 la base de donn\u00E9es.\nLe pilote JDBC welreDex n'est pas install\u00E9."},
        {ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT, "Erreur ! Impossible d'installer le support QAnywhere."},
        {ERR_COULDNT_FIND_ML_SCRIPT,            "Impossible de trouver le fichier script n\u00E9cessaire \u00E0 l'installation du support QAnywhere dans ce type de base de donn\u00E9es.\n\n\"{0}\" aurait d\u00FB se trouver dans \"{1}\""},
        {ERR_CANT_UPGRADE_QA_SUPPORT,           "Erreur ! Impossible de mettre \u00E0 niveau les objets syst\u00E8me QAnywhere car\nils appartiennent \u00E0 {0} et vous vous \u00EAtes connect\u00E9 en tant que {1}.\n\nVous devez soit ex\u00E9cuter manuellement le script de mise \u00E0 niveau, soit vous connecter en tant que {0}."}
    };

    /**
     * Returns the static table itself. ListResourceBundle reads it when the bundle is first used
     * and fills its lookup map from it, and a repeated key keeps only its last text.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
