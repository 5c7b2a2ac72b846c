/*
 * Supplies the German text for the logon and connection dialogs as a fixed table of key/text
 * pairs. The table is built once, as a static array, when the class is initialised. getContents
 * hands that same array to LogonResourcesBase, which is this file's only link to the rest of the
 * program. Keys are either the English wording itself or upper-case and camel-case identifiers,
 * and each value is the German text shown for that key. The umlauts are written as literal
 * characters, so the compiler must read this source in the encoding it was saved in.
 */
package com.sybase.asa.logon;

/** ************************************************************************
 *  Logon resources for the German locale (de).
 */
public class LogonResources_de extends LogonResourcesBase {

    /**
     * Each row is a two-element pair, with the lookup key first and the German text second. A
     * lookup must match a key exactly, so "CE_PROXY_PORTS_TITLE " and "CE_PROXY_EXPLANATION " need
     * their trailing space. "Name" appears twice, both times with the value "Name", so either row
     * gives the same text. Leading tabs and the placeholders {0} and {1} are copied unchanged from
     * key to value. For example, "\tError code={0}" becomes "\tFehlercode={0}", and the argument
     * stays at index 0. An & may sit before a different letter than in the key, as "&Browse..."
     * becomes "D&urchsuchen...".
     */
    static final Object[][] _contents = {
        {"ADAPTIVE_SERVER_ANYWHERE", "SQL Anywhere"},
        {"Tools", "E&xtras"},
        {"OK", "OK"},
        {"Cancel", "Abbrechen"},
        {"Help", "Hilfe"},
        {"Connect", "Verbinden"},
        {"&Browse...", "D&urchsuchen..."},
        {"Identification", "Identifizierung"},
        {"The following values are used to identify yourself to the database", "Folgende Werte werden für Ihre Identifikation in der Datenbank benutzt:"},
        {"SupplyUIDAndPWD", "&Benutzer-ID und Kennwort eingeben"},
        {"User:", "&Benutzer-ID:"},
        {"Password:", "&Kennwort:"},
        {"UseIntegratedLogin", "&Integriertes Login verwenden"},
        {"You can use default connection values stored in a profile.", "Sie können die in einem Profil gespeicherten Verbindungswerte benutzen"},
        {"None", "Kei&n Profil"},
        {"ODBC Data Source Name", "ODBC-&Datenquellenname"},
        {"FDSN_PROFILE", "ODB&C-Datenquellendatei"},
        {"ODBCAdminToolTip", "ODBC Datenquellen-Administrator öffnen"},
        {"Database", "Datenbank"},
        {"The following information identifies the database server", "Die folgenden Informationen identifizieren den Datenbankserver"},
        {"Server name:", "&Servername:"},
        {"Find...", "Su&chen..."},
        {"Start line:", "S&tartzeile:"},
        {"Search network for database servers", "N&etzwerk nach Datenbankservern durchsuchen"},
        {"The following information identifies the database", "Die folgenden Informationen identifizieren die Datenbank"},
        {"Database name:", "Datenbank&name:"},
        {"Database file:", "&Datenbankdatei:"},
        {"Database key:", "Chi&ffrierschlüssel:"},
        {"Start database automatically", "Datenban&k automatisch starten"},
        {"Stop database after last disconnect", "Datenbank nach der letzten &getrennten Verbindung herunterfahren"},
        {"ODBC Data Source File", "ODBC-Datenquellendatei"},
        {"Database File", "Datenbankdatei"},
        {"Database Files (*.db)", "Datenbankdateien"},
        {"Advanced", "Erweitert"},
        {"Connection name:", "&Verbindungsname:"},
        {"Enter connection parameters, one per line, in the form \"name=value\"", "&Geben Sie jeweils in einer neuen Zeile einen Verbindungsparameter im Format \"Name=Wert\" ein"},
        {"Data Source Names", "Datenquellennamen"},
        {"Name", "Name"},
        {"Driver", "Treiber"},
        {"ShowAllDataSources", "&Alle Datenquellen anzeigen"},
        {"Find Servers", "Server suchen"},
        {"Looking for servers...", "Suche nach Servern läuft..."},
        {"Name", "Name"},
        {"Address", "Adresse"},
        {"Port", "Port"},
        {"CE_PROXY_PORTS_TITLE ", "Windows CE Proxy-Ports"},
        {"CE_PROXY_EXPLANATION ", "Windows leitet TCP/IP-Anforderungen, die an die folgenden Ports gesendet wurden, an Ihr CE-Gerät weiter."},
        {"CE_PROXY_NEW", "&Neu..."},
        {"CE_PROXY_EDIT", "&Bearbeiten..."},
        {"CE_PROXY_DELETE", "Lös&chen"},
        {"NEW_PROXY_PORT_TITLE", "Neuer Proxy-Port"},
        {"EDIT_PROXY_PORT_TITLE", "Proxy-Port bearbeiten"},
        {"DELETE_PROXY_PORT_TITLE", "Bestätigen"},
        {"DELETE_PROXY_PORT_TEXT", "Wollen Sie den ausgewählten Proxy-Port wirklich löschen?"},
        {"PROXY_PORT_COLUMN_HEADING", "Proxy-Port"},
        {"PROXY_NAME_COLUMN_HEADING", "Name"},
        {"PROXY_NAME_LABEL", "&Name:"},
        {"PROXY_PORT_LABEL", "&Port:"},
        {"TestConnection", "&Verbindung testen"},
        {"CreateCEProxyPort", "Windows CE &Proxy-Port einrichten"},
        {"TestConnectionWindowTitle", "Verbindung testen"},
        {"ConnectionSucceeded", "Verbindung erfolgreich"},
        {"ConnectionFailed", "Verbindung fehlgeschlagen."},
        {"ULTRALITE_DISPLAY_NAME", "UltraLite"},
        {"ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION", "Alle UltraLite-Datenbankdateien"},
        {"ULTRALITE_DATABASE_FILE_DESCRIPTION", "UltraLite-Datenbankdateien"},
        {"ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION", "UltraLite Palm-Datenbankdateien"},
        {"GENERIC_ODBC_DATABASE", "Allgemeine ODBC-Datenbank"},
        {"GENERIC_DATABASE_INSTRUCTIONS", "ODBC-Datenquelle auswählen:"},

        // Errors
        {"Error", "Fehler"},
        {"Not enough information was given to identify the database server.", "Es wurden nicht genügend Informationen eingegeben, um die Verbindung mit der Datenbank herzustellen oder sie zu starten."},

        {"Missing JDBC driver", "Fehlender JDBC-Treiber"},
        {"Classpath", "Classpath"},
        {"The JDBC driver could not be loaded.", "Der welreDex JDBC-Treiber konnte nicht geladen werden."},

        {"Could not connect to the database", "Verbindung mit der Datenbank war nicht möglich."},
        {"NoServerAddressRemedy", "Um sich mit einem Server zu verbinden, Namen oder Netzwerk-Adresse des Servers im Feld \"Servername\" eingeben. Bei einer Verbindung mit einem lokalen Server können Sie dieses Feld leer lassen, müssen aber eine Datenbankdatei angeben bzw. den Server zuerst selbst starten."},
        {"NoServerAddressODBCRemedy", "Die gewählte Datenquelle enthält keinen Servernamen. Geben Sie den Namen oder die Netzwerkadresse des Servers im Feld \"Servername\" ein.  Bei einer Verbindung mit einem lokalen Server können Sie dieses Feld leer lassen, müssen aber eine Datenbankdatei angeben bzw. den Server zuerst selbst starten."},
        {"ErrServerNotFound", "Der Datenbankserver wurde nicht gefunden."},
        {"ErrServerNotFoundRemedy", "Vergewissern Sie sich, dass der \"Servername\" richtig geschrieben ist und der Datenbankserver gestartet wurde."},
        {"ErrServerNotFoundODBCRemedy", "Achten Sie darauf, ob die Servernamen-ODBC-Datenquelle oder die Datenquellendatei richtig geschrieben wurden. Wenn die ODBC- Datenquelle keinen Servernamen enthält, müssen Sie im Feld \"Servername\" einen eingeben."},

        {"Could not start the database engine", "Es konnte keine Datenbank-Engine gestartet werden"},
        {"CouldNotStartDatabaseEngineRemedy", "Wenn Sie mit einer bereits gestarteten Datenbank verbunden sind, achten Sie auf die richtige Schreibweise des \"Datenbanknamens\" im gleichnamigen Feld. Wenn Sie eine neue Datenbank starten, prüfen Sie das Feld \"Datenbankdatei\", um sicherzustellen, dass der Dateiname und der Pfad richtig sind."},
        {"CouldNotStartDatabaseRemedy", "Entweder konnte der Server die angegebene Datei nicht finden oder sie ist keine Datenbankdatei, beschädigt, bzw. in einem älteren Format. Dateipfade müssen auf dem Rechner gültig sein, auf dem der Server läuft."},
        {"RequestStartStopDenied", "Sie haben keine Berechtigung, eine Datenbank auf dem Server zu starten oder zu stoppen. Die Berechtigung wird in der Befehlszeile erteilt. Wenn die Datenbank bereits läuft, haben Sie vielleicht den Namen nicht richtig geschrieben."},

        {"You must give a user name.", "Sie müssen einen Benutzernamen eingeben."},
        {"Connection refused.", "Verbindung abgelehnt."},
        {"IntegrateLoginsNotAllowedRemedy", "Die angegebene Datenquelle ist so konfiguriert, dass sie Ihre Windows-Benutzer-ID für die Verbindung mit der Datenbank benutzt. Dies wird nicht unterstützt. Wählen Sie eine Datenquelle, die keine integrierten Logins verwendet und versuchen Sie es nochmals."},

        {"UnknownODBCDataSource", "Der ODBC-Treibermanager konnte die Datenquelle nicht finden."},
        {"UnknownODBCDataSourceRemedy", "Achten Sie darauf, dass der Datenquellenname (oder der Name der Datenquellendatei) richtig geschrieben sind."},

        {"DamagedInstall", "Dieser Fehler kann auftreten, wenn Ihre Datenbanksoftware nicht richtig installiert wurde oder beschädigt ist."},

        {"\tError code={0}", "\tFehlercode={0}"},
        {"\tSQL state={0}", "\tSQL State={0}"},
        {"\tUser={0}", "\tBenutzer={0}"},
        {"\tPassword={0}", "\tKennwort={0}"},
        {"\t{0}={1}", "\t{0}={1}"},

        {"Connection parameters:", "Verbindungsparameter:"},
        {"Invalid user ID or password.", "Benutzer-ID oder Kennwort ungültig."},
        {"Help could not be displayed.", "Hilfe konnte nicht angezeigt werden."},

        {"ErrMustGiveDSNOrFDSN", "Sie müssen einen Datenquellennamen oder eineDateidatenquelle angeben, wenn Sie den JDBC-Treiber verwenden."},
        {"The ODBC data source file could not be found.", "Die ODBC-Datenquellendatei konnte nicht gefunden werden."},
        {"CouldNotOpenODBCAdmin", "ODBC Datenquellen-Administrator konnte nicht geöffnet werden.\n{0}"},
        {"CouldNotLoadDBLIB", "Fehler! Die DBLIB-Bibliothek konnte nicht geladen werden.\n\nDies kann vorkommen, wenn die Installation von Adaptive Server Anywhere beschädigt wurde.\nSie können nicht nach Datenbankservern suchen."},
        {"CouldNotTestConnection", "Fehler! Die Verbindung konnte nicht getestet werden.\n{0}"},

    }; // end of _contents definition

    /**
     * Overrides the table accessor declared by LogonResourcesBase. When this subclass is the one
     * in use, code that asks the base class for its contents gets this German table.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so every call gets the same object. The
        // final modifier fixes only the reference, so writing into a row would change the text
        // seen by every later caller.
        return _contents;
    }

}
