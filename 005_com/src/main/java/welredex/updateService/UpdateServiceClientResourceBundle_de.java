/*
 * Supplies the German texts for the update-service client as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class when the bundle's base name is requested with a German
 * locale, calls getContents once to build its lookup table, and asks a parent bundle for any key
 * that is not listed here. The keys are fixed identifiers, the same across the language classes
 * here; only the values are translated.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

public class UpdateServiceClientResourceBundle_de extends ListResourceBundle
{
    /**
     * Returns the static table itself rather than a copy, so every call hands out the same array.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Each row is a key followed by its text; getString with a key absent here and in every parent
     * throws MissingResourceException, and a null key or value makes the first lookup throw
     * NullPointerException.
     */
    static final Object[][] contents = 
    {
        {"THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME", 
            "Derzeit sind keine Updates vorhanden"},
        {"UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING", 
            "Update-Server nicht erreichbar, Vorgang wird beendet"},
        {"CHECKING_FOR_UPDATES_TITLE", "Updates suchen"},
        {"CHECKING_FOR_UPDATES", "Suche nach Updates"},
        {"CONTACTING_SERVER", "Server wird kontaktiert"},
        {"CHECKING_FOR_LATEST_VERSIONS", "Suche nach neuesten Versionen"},
        {"ERROR_MALFORMED_URL", "FEHLER: URL falsch geschrieben: "},
        {"ERROR_COULD_NOT_ESTABLISH_CONNECTION", 
            "FEHLER: Keine Verbindungsaufnahme m\u00f6glich mit: "},
        {"FETCHING_UPDATE_MESSAGE", "Update-Nachricht wird abgerufen"},
        {"BROWSER_TITLE", "Update-Service"},
        {"CANCEL_BUTTON", "Abbrechen"},
        {"OK_BUTTON", "OK"},
        {"DETAILS_LABEL", "Details"},
        {"CUSTOMIZER_TITLE", "Updates suchen"},
        {"CUSTOMIZER_WHEN_TO_CHECK", "Wann sollte nach Updates gesucht werden?"},
        {"CUSTOMIZER_ON_APPLICATION_STARTUP", "&Beim Start der Anwendung"},
        {"CUSTOMIZER_DAILY", "&T\u00e4glich"},
        {"CUSTOMIZER_WEEKLY", "&W\u00f6chentlich"},
        {"CUSTOMIZER_MONTHLY", "&Monatlich"},
        {"CUSTOMIZER_NEVER", "&Nie"},
        {"CUSTOMIZER_WHAT_TO_CHECK_FOR", "Wonach wird gesucht?"},
        {"CUSTOMIZER_EXPRESS_BUG_FIX", "&Express Bug Fix"},
        {"CUSTOMIZER_MAINTENANCE_RELEASE", "M&aintenance Release"},
        {"CUSTOMIZER_OTHER_INFORMATION", "Andere &Informationen (zum Beispiel Produktmitteilungen oder andere Nachrichten)"}
    };
}
