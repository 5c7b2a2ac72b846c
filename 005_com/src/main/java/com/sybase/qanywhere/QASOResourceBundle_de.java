/*
 * Supplies the German text for each message key defined in QASOResourceConstants, as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its _de suffix when a German
 * locale is requested, then serves lookups from the pairs that getContents returns. The class
 * implements the constants interface so that the keys can be written without qualification in the
 * table below.
 */
package com.sybase.qanywhere;

import java.util.ListResourceBundle;

/**
 * German messages for the keys in QASOResourceConstants.
 */
public class QASOResourceBundle_de extends ListResourceBundle implements QASOResourceConstants
{
    /**
     * Each row is a key followed by its German text, with non-ASCII letters written as Unicode
     * escapes so the source stays ASCII. Placeholders such as {0} and {1} are filled by index, so
     * a translation may move them within the sentence but must keep their numbers, as
     * ERR_CANT_UPGRADE_QA_SUPPORT does when it uses {0} twice.
     */
    static final Object[][] contents = {
		{PROC_EXEC_SENC, 		"Fehler beim Ausf\u00FChren von: "},
		{ECC_LABL, 		"ECC"},
		{FIPS_LABL, 		"FIPS-best\u00E4tigte RSA"},
		{HTTP_LABL, 		"HTTP"},
		{HTTPS_LABL, 		"HTTPS"},
		{NONE_LABL, 		"Keine"},
		{RSA_LABL, 		"RSA"},
		{TCPIP_LABL, 		"TCP/IP"},
        {FRIDAY_LABL,             "Freitag"},
        {MONDAY_LABL,             "Montag"},
        {SATURDAY_LABL,           "Samstag"},
        {SUNDAY_LABL,             "Sonntag"},
        {THURSDAY_LABL,           "Donnerstag"},
        {TUESDAY_LABL,            "Dienstag"},
        {WEDNESDAY_LABL,          "Mittwoch"},
        {CREATING_MSG_STORE,                    "Nachrichtenspeicherdatei wird erstellt"}, 
        {CSTORE_INITIALIZING_MSG_STORE,         "Clientspeicher wird initialisiert"},
        {CSTORE_CREATED_OK,                     "Der Client-Nachrichtenspeicher wurde erstellt."}, 
        {CREATING_DSN,                          "ODBC-Datenquelle \"{0}\" wird erstellt"},
        {CONNECTING_TO_THE_DATABASE,            "Verbindung mit der Datenbank wird aufgenommen"},
        {INSTALLING_QANYWHERE_SUPPORT,          "QAnywhere-Unterst\u00FCtzung wird installiert"},        
        {SSTORE_CREATED_OK,                     "Der Server-Nachrichtenspeicher wurde erstellt."},
        {SERVER_STORE_UP_TO_DATE,               "QAnywhere-Systemobjekte sind bereits aktualisiert"},
        {SERVER_STORE_INSTALLING_QA_SUPPORT,    "Systemobjekte von QAnywhere, Version {0}, werden installiert"},
        {SERVER_STORE_UPGRADING_QA_SUPPORT,     "QAnywhere-Systemobjekte werden von Version {0} auf {1} aktualisiert"},
        {ERR_COULDNT_FIND_SA_FOLDER,            "Fehler! Der SQL Anywhere-Installationsordner konnte nicht gefunden werden."},
        {ERR_COULDNT_CONNECT_TO_THE_DATABASE,   "Fehler! Verbindung mit der Datenbank nicht m\u00F6glich.\nDer welreDex JDBC-Treiber ist nicht installiert."},
        {ERR_COULDNT_INSTALL_QANYWHERE_SUPPORT, "Fehler! QAnywhere-Unterst\u00FCtzung konnte nicht installiert werden."},
        {ERR_COULDNT_FIND_ML_SCRIPT,            "Skriptdatei f\u00FCr die Installation von QAnywhere-Unterst\u00FCtzung in diesem Datenbanktyp konnte nicht gefunden werden.\n\n\"{0}\" wurde in \"{1}\" erwartet"},
        {ERR_CANT_UPGRADE_QA_SUPPORT,           "Fehler! Die QAnywhere-Systemobjekte konnten nicht aktualisiert werden, weil\n{0} der Eigent\u00FCmer ist und Sie als {1} angemeldet sind.\n\nSie m\u00FCssen das Aktualisierungsskript manuell ausf\u00FChren oder sich als {0} anmelden."}
    };

    /**
     * ListResourceBundle calls this to build its key lookup. A null key or value makes that build
     * throw NullPointerException, and a repeated key keeps only its last text.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
