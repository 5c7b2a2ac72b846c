/*
 * Gives the German texts for the logon dialog under the same ASEResourcesBase keys as the English
 * bundle. ResourceBundle.getBundle inside ASEResourcesBase.getBundle picks this class when the
 * default locale's language is German, and the cast there holds because it extends
 * ASEResourcesBase. Keys absent here are looked up in the parent ASEResources bundle before get
 * falls back to the key itself.
 */
package com.sybase.ase.logon;

public class ASEResources_de extends ASEResourcesBase {
	/**
	 * Texts with placeholders keep the same {0} and {1} positions as the English ones, because
	 * getFormatted fills arguments by index. For example, ERR_DETAILS_CONNECTION_PARM formatted
	 * with "charset" and "utf8" gives a tab followed by "charset=utf8". No entry here contains a
	 * single quote, so doubleUpSQ passes each one through untouched.
	 */
	static final Object[][] _contents = {
		{OK, "OK"},
		{CANCEL, "Abbrechen"},
		{HELP, "Hilfe"},
		{CONNECT, "Verbinden"},
		{ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},

		{IDENTIFICATION, "Identifizierung"},
		{ABOUT_USERID, "Für Ihre Identifizierung auf dem Server werden folgende Werte benutzt."},
		{USER, "&Benutzer-ID:"},
		{PASSWORD, "&Kennwort:"},

		{ABOUT_SERVER_INFO, "Geben Sie an, wie die Verbindung mit dem Server aufgenommen wird."},
		{ABOUT_SERVER_NAME, "Wählen Sie einen Servernamen oder geben Sie einen Hostnamen und eine Portnummer, getrennt durch \":\" ein, z.B.: \"{0}:5001\"."},
		{ABOUT_CHAR_LANG, "Zusätzlich können Sie auch den Zeichensatz und die Sprache angeben, die für diese Verbindung benutzt werden."},
		{SERVER_NAME, "&Servername:"},
		{FIND, "S&uchen..."},

		{FIND_SERVERS,"Server suchen"},
		{FINDING_SERVERS, "Server werden gesucht..."},
		{TABLE_NAME_LABEL, "Name"},
		{TABLE_HOST_LABEL, "Host"},
		{TABLE_PORT_LABEL, "Port"},
		{TABLE_STATUS_LABEL, "Status"},
		{TABLE_VERSION_LABEL, "Version"},

		{HOST_NAME, " Hostname: "},
		{PORT_NUMBER, " Portnummer: "},

		{CHARACTER_SET, "&Zeichensatz:"},
		{LANGUAGE, "S&prache:"},

		{ADVANCED, "Erweitert"},
		{ADVANCED_TEXT, "&Geben Sie jeweils in einer Zeile die Verbindungsparameter im Format \"Name=Wert\" ein"},
		{DEFAULT_LANG, "(Standardwert)"},
		{CHINESE, "Chinesisch"},
		{FRENCH, "Französisch"},
		{GERMAN, "Deutsch"},
		{JAPANESE, "Japanisch"},
		{KOREAN, "Koreanisch"},
		{POLISH, "Polnisch"},
		{PORTUGESE, "Portugiesisch"},
		{SPANISH, "Spanisch"},
		{THAI, "Thai"},
		{ENGLISH, "Englisch"},
		{DEFAULT_CODEPAGE, "(Standardwert)"},

		{ERR_ERROR, "Fehler"},
		{ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Für eine erfolgreiche Verbindung mit dem Server wurden nicht genügend Informationen eingegeben."},
		{ERR_MISSING_JDBC_DRIVER, "JDBC-Treiber fehlt"},
		{ERR_CLASSPATH, "Classpath:"},
		{ERR_COULD_NOT_LOAD_JDBC_DRIVER, "Der JDBC-Treiber konnte nicht geladen werden."},
		{ERR_COULD_NOT_CONNECT, "Die Verbindung mit dem Server konnte nicht hergestellt werden."},
		{ERR_NO_SERVER_ADDRESS_REMEDY, "Um die Verbindung mit einem Server einzurichten, geben Sie den Namen oder die Netzwerkadresse im Feld \"Servername\" ein."},
		{ERR_SERVER_NOT_FOUND, "Der Server wurde nicht gefunden."},
		{ERR_SERVER_NOT_FOUND_REMEDY, "Achten Sie darauf, dass der Name im Feld \"Servername\" richtig geschrieben ist und der Server hochgefahren wurde."},
		{ERR_NO_USERID, "Sie müssen einen Benutzernamen eingeben."},
		{ERR_CONNECTION_REFUSED, "Verbindung verweigert."},
		{ERR_DAMAGED_INSTALL, "Dieser Fehler kann auftreten, wenn Ihre Datenbanksoftware nicht richtig installiert wurde oder beschädigt ist."},
		{ERR_DETAILS_ERROR_CODE, "\tFehlercode={0}"},
		{ERR_DETAILS_SQL_STATE, "\tSQL State={0}"},
		{ERR_DETAILS_USER, "\tBenutzer={0}"},
		{ERR_DETAILS_PASSWORD, "\tKennwort={0}"},
		{ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}"},
		{ERR_DETAILS_CONNECTION_PARMS, "Verbindungsparameter:"},
		{ERR_INVALID_UID_OR_PWD, "Benutzer-ID oder Kennwort ungültig."},
		{ERR_HELP_NOT_INITIALIZED, "Die Hilfe konnte nicht angezeigt werden."},
	};

	/**
	 * Returns the static array itself, and ListResourceBundle builds its key lookup from it on
	 * first use. Any key used by get that is missing from this array is resolved through the
	 * parent English bundle instead.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
