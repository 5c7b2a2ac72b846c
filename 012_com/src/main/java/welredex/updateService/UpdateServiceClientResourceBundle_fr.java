/*
 * Gives ResourceBundle the French texts of the update-service client, chosen by getBundle for a
 * French locale through the _fr suffix on the base name. ListResourceBundle builds its lookup
 * table from the key-text pairs that getContents returns. It answers lookups with exactly the
 * strings below, and for any key not listed here it moves on to the parent bundle.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

@SuppressWarnings("serial")
public class UpdateServiceClientResourceBundle_fr extends ListResourceBundle {

    /**
     * Called by ListResourceBundle when it first needs its table; the same static array is
     * returned every time.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows pair a lookup key with its French text, written with backslash-u escapes for accented
     * letters that the compiler resolves. The French texts keep a space before a colon or question
     * mark, as in the frequency label and the view-updates question. The & marks sit before a
     * letter inside the word, such as Oui, Non and the Vérifier label. Multi-part messages are
     * joined with + at compile time, with newlines separating the parts, and a double newline in
     * the connection error leaving an empty line.
     */
    static final Object[][] contents = {
          {"ANALYZING_INSTALLED_COMPONENTS",
             "Analyse des composants install\u00e9s"},
          {"CONTACTING_THE_UPDATE_SERVER",
             "Connexion au serveur de mise \u00e0 jour"},
          {"UPDATES_ARE_AVAILABLE_TITLE",
             "Des mises \u00e0 jour sont disponibles"},
          {"MAINT_RELEASE_IS_AVAILABLE_MSG" , 
             "[\u0192r-There has been a minor release of the software.]"},

          {"EBF_IS_AVAILABLE_MSG" , 
            "Il existe des correctifs de bugs pour votre version du logiciel."},
          {"INFO_IS_AVAILABLE_MSG" , 
            "Il existe des notes concernant votre version du logiciel."},
          {"VIEW_UPDATES_NOW_MSG" , 
            "Souhaitez-vous en savoir plus sur ces mises \u00e0 jour ?"},
          {"YOU_ARE_UP_TO_DATE_TITLE",
            "Vos versions sont \u00e0 jour"},
          {"YOU_ARE_UP_TO_DATE_MSG",
            "Aucune mise \u00e0 jour n'est disponible pour votre logiciel."},
          {"CHECKING_FOR_UPDATES_TITLE",
            "Mises \u00e0 jour disponibles"},
          {"CHECKING_FOR_UPDATES",
             "V\u00e9rification des mises \u00e0 jour disponibles"},
            
         {"ERROR_MALFORMED_URL",
          "Cette version du logiciel n'est pas support\u00e9e par le serveur de mise \u00e0 jour.\n"+
          "Veuillez en faire part au support technique."},

         {"ERROR_COULD_NOT_ESTABLISH_CONNECTION",
          "Un probl\u00e8me de r\u00e9seau emp\u00eache la connexion au serveur de mise \u00e0 jour.\n\n"+
          "Si votre ordinateur se connecte \u00e0 Internet via un proxy HTTP, "+
          "v\u00e9rifiez les param\u00e8tres de ce dernier."},

         {"BROWSER_TITLE",
          "Service de mise \u00e0 jour"},
          {"CANCEL_BUTTON" , "Annuler"},
          {"OK_BUTTON" , "OK"},
          {"YES_BUTTON" , "&Oui"},
          {"NO_BUTTON" , "&Non"},
          {"DETAILS_LABEL" , "D\u00e9tails"},
          {"ERR_UNEXPECTED_RESPONSE",
              "Le serveur de mise \u00e0 jour a renvoy\u00e9 une r\u00e9ponse inattendue."},
          {"COULD_NOT_CHECK_FOR_UPDATES",
              "Impossible de v\u00e9rifier les mises \u00e0 jour"}


       ,{"CUSTOMIZER_TITLE",
                "Support"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_TITLE",
                "Mises \u00e0 jour et notes relatives au logiciel"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_CB",
                "&V\u00e9rifier les mises \u00e0 jour et notes relatives au logiciel"}
       ,{"CUSTOMIZER_FREQUENCY_LABEL",
                "&Fr\u00e9quence :"}
       ,{"CUSTOMIZER_ON_STARTUP",
                "Au d\u00e9marrage de l'application"}
       ,{"CUSTOMIZER_DAILY",
                "Quotidienne"}
       ,{"CUSTOMIZER_WEEKLY",
                "Hebdomadaire"}
       ,{"CUSTOMIZER_MONTHLY",
                "Mensuelle"}
       ,{"CUSTOMIZER_CHECK_FOR_LABEL",
                "V\u00e9ri&fier :"}
       ,{"CUSTOMIZER_EXPRESS_BUG_FIX",
                "&Correctifs de bugs"}
       ,{"CUSTOMIZER_MAINTENANCE_RELEASE",
                "[\u0192r-&Minor releases]"}
       ,{"CUSTOMIZER_NOTICES",
                "&Autres notes (peuvent inclure des informations sur les produits ou sur d'autres sujets)"}
       ,{"CUSTOMIZER_PERFORMANCE_DATA_TITLE",
                "Donn\u00e9es de performance"}
       ,{"CUSTOMIZER_SEND_PERFORMANCE_DATA_CB",
                "Envoyer les donn\u00e9es de performance"}
       ,{"CUSTOMIZER_SHARED_PREFERENCES_LABEL",
                "Remarque : les choix sur cette page sont communs \u00e0 Sybase Central, Interactive SQL et la console SQL Anywhere."}
    };
}
