/*
 * Holds the French texts for the update-service client. The class extends ListResourceBundle, so
 * all lookups go through ResourceBundle.getString, which reads the pairs from getContents on first
 * use and keeps them in a map. It carries the same 24 keys, in the same order, as the German
 * bundle above; order does not affect lookup, only the key strings must match what callers ask
 * for.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

/**
 * Chosen for locales such as fr or fr_FR, because getBundle tries the language-and-country suffix
 * first and then falls back to the language suffix _fr.
 */
public class UpdateServiceClientResourceBundle_fr extends ListResourceBundle
{
    /**
     * Hands back the shared static table as is; the base class copies its entries into its own
     * lookup map.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    static final Object[][] contents =
    {
        {"THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME", 
            "Il n'y a pas de mise \u00e0 jour disponible actuellement"},
        {"UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING", 
            "Impossible de contacter le serveur de mise \u00e0 jour, fermeture en cours"},
        {"CHECKING_FOR_UPDATES_TITLE", "Mises \u00e0 jour disponibles"},
        {"CHECKING_FOR_UPDATES", "Mises \u00e0 jour disponibles"},
        {"CONTACTING_SERVER", "Connexion au serveur en cours"},
        {"CHECKING_FOR_LATEST_VERSIONS", "V\u00e9rifie les derni\u00e8res versions"},
        {"ERROR_MALFORMED_URL", "ERREUR : URL incorrecte : "},
        {"ERROR_COULD_NOT_ESTABLISH_CONNECTION", 
            "ERREUR : impossible d'\u00e9tablir une connexion \u00e0 : "},
        {"FETCHING_UPDATE_MESSAGE", "Lecture du message de mise \u00e0 jour"},
        {"BROWSER_TITLE", "Service de mise \u00e0 jour"},
        {"CANCEL_BUTTON", "Annuler"},
        {"OK_BUTTON", "OK"},
        {"DETAILS_LABEL", "D\u00e9tails"},
        {"CUSTOMIZER_TITLE", "Mises \u00e0 jour disponibles"},
        {"CUSTOMIZER_WHEN_TO_CHECK", 
            "A quelle fr\u00e9quence v\u00e9rifier les mises \u00e0 jour ?"},
        {"CUSTOMIZER_ON_APPLICATION_STARTUP", "&Au d\u00e9marrage de l'application"},
        {"CUSTOMIZER_DAILY", "&Quotidiennement"},
        {"CUSTOMIZER_WEEKLY", "&Chaque semaine"},
        {"CUSTOMIZER_MONTHLY", "C&haque mois"},
        {"CUSTOMIZER_NEVER", "&Jamais"},
        {"CUSTOMIZER_WHAT_TO_CHECK_FOR", "Mises \u00e0 jour \u00e0 v\u00e9rifier :"},
        {"CUSTOMIZER_EXPRESS_BUG_FIX", "&Express Bug Fix (correctifs de bugs)"},
        {"CUSTOMIZER_MAINTENANCE_RELEASE", "Version de &maintenance"},
        {"CUSTOMIZER_OTHER_INFORMATION", 
            "Autres &informations (peuvent inclure des informations sur les produits ou sur d'autres sujets)"}
    };
}
