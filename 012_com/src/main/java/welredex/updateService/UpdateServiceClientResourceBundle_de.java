/*
 * Gives ResourceBundle the German texts of the update-service client. ListResourceBundle turns the
 * key-text pairs from getContents into its lookup table, and ResourceBundle.getBundle picks this
 * class for a German locale by the _de suffix on its base name. A key missing here is looked up
 * further along the bundle's parent chain, so each key must be spelled exactly as the code that
 * asks for it.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

@SuppressWarnings("serial")
public class UpdateServiceClientResourceBundle_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on its first lookup and loads the pairs into its own map; the
     * static array itself is handed over, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its text. The Java compiler turns the backslash-u escapes into
     * umlauts, so the source stays ASCII. In the error texts a newline splits the message, and a
     * double newline leaves an empty line between its two parts. The & in button, label and
     * checkbox texts sits directly before one letter of the word, as in Ja and Nein.
     */
    static final Object[][] contents = {
          {"ANALYZING_INSTALLED_COMPONENTS",
             "Installierte Komponenten werden analysiert"},
          {"CONTACTING_THE_UPDATE_SERVER",
             "Der Update-Server wird kontaktiert"},
          {"UPDATES_ARE_AVAILABLE_TITLE",
             "Updates verf\u00fcgbar"          },
          {"MAINT_RELEASE_IS_AVAILABLE_MSG" , 
              "[d\u00fc-There has been a minor release of the software.]"},
          {"EBF_IS_AVAILABLE_MSG" , 
          "F\u00fcr Ihre Version der Software sind Bug Fixes verf\u00fcgbar."},
          {"INFO_IS_AVAILABLE_MSG" , 
          "F\u00fcr Ihre Version der Software sind Hinweise verf\u00fcgbar."},
          {"VIEW_UPDATES_NOW_MSG" , 
            "M\u00f6chten Sie mehr \u00fcber diese Updates lesen?"},
          {"YOU_ARE_UP_TO_DATE_TITLE",
           "Ihre Software ist auf dem aktuellen Stand"},
          {"YOU_ARE_UP_TO_DATE_MSG",
           "Es sind keine Updates f\u00fcr die installierte Software verf\u00fcgbar."},
          {"CHECKING_FOR_UPDATES_TITLE",
           "Updates suchen"},
          {"CHECKING_FOR_UPDATES",
             "Suche nach Updates l\u00e4uft"},
            
         {"ERROR_MALFORMED_URL",
          "Diese Version der Software wird vom Update-Server nicht unterst\u00fctzt.\n"+
          "Melden Sie dies dem technischen Kundendienst."},

         {"ERROR_COULD_NOT_ESTABLISH_CONNECTION",
          "Der Update-Server kann wegen eines Netzwerkproblems nicht kontaktiert werden.\n\n"+
          "Wenn Ihr Computer einen HTTP-Proxy f\u00fcr die Verbindung mit dem Internet ben\u00f6tigt, "+
          "pr\u00fcfen Sie, ob Ihre HTTP-Proxyeinstellungen korrekt sind."},

         {"BROWSER_TITLE",
          "Update-Service"},
          {"CANCEL_BUTTON" , "Abbrechen"},
          {"OK_BUTTON" , "OK"},
          {"YES_BUTTON" , "&Ja"},
          {"NO_BUTTON" , "&Nein"},
          {"DETAILS_LABEL" , "Details"},
 	    {"ERR_UNEXPECTED_RESPONSE",
                "Der Update-Server hat eine unerwartete Antwort gesendet."},
 	    {"COULD_NOT_CHECK_FOR_UPDATES",
                "Suche nach Updates nicht m\u00f6glich"}


       ,{"CUSTOMIZER_TITLE",
                "Support"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_TITLE",
                "Software-Updates und Hinweise"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_CB",
                "Nach &Software-Updates und Hinweisen suchen"}
       ,{"CUSTOMIZER_FREQUENCY_LABEL",
                "&Frequenz:"}
       ,{"CUSTOMIZER_ON_STARTUP",
                "Beim Start der Anwendung"}
       ,{"CUSTOMIZER_DAILY",
                "T\u00e4glich"}
       ,{"CUSTOMIZER_WEEKLY",
                "W\u00f6chentlich"}
       ,{"CUSTOMIZER_MONTHLY",
                "Monatlich"}
       ,{"CUSTOMIZER_CHECK_FOR_LABEL",
                "Suchen &nach:"}
       ,{"CUSTOMIZER_EXPRESS_BUG_FIX",
                "&Bug Fixes"}
       ,{"CUSTOMIZER_MAINTENANCE_RELEASE",
                "[d\u00fc-&Minor releases]"}
       ,{"CUSTOMIZER_NOTICES",
                "Sonstige &Hinweise (u.a. Produktmitteilungen oder andere Nachrichten)"}
       ,{"CUSTOMIZER_PERFORMANCE_DATA_TITLE",
                "Leistungsdaten"}
       ,{"CUSTOMIZER_SEND_PERFORMANCE_DATA_CB",
                "Leistungsdaten senden"}
       ,{"CUSTOMIZER_SHARED_PREFERENCES_LABEL",
                "Hinweis: Die Optionen auf dieser Seite werden von Sybase Central, Interactive SQL und der SQL Anywhere-Konsole gemeinsam genutzt."}
    };
}
