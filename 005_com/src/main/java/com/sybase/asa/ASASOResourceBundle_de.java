/*
 * Supplies German texts for the same keys as the base English bundle. ResourceBundle.getBundle
 * picks this class for German locales such as de or de_DE because its name carries the _de suffix.
 * Its parent is the base bundle, so a key added there but not here still resolves, in English.
 * Lookup and placeholder handling work as in the base class; only the values differ.
 */
package com.sybase.asa;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus _de for the locale lookup to find it. Renaming
 * either part makes German locales fall back to the English texts.
 */
public class ASASOResourceBundle_de
	extends ListResourceBundle
	implements ASASOResourceConstants
{
	/**
	 * Keys must match the base bundle's keys exactly, because a misspelled key here is never
	 * requested and the English text shows in its place. The {0}, {1} and {2} indexes must keep
	 * the same meaning as in English even where German wording moves them, as in the report-begin
	 * and mail-subject rows.
	 */
	static final Object[][] contents =
	{
		{"MAINTPLAN_COMMENT_GENERATED", "Hinweis: Dies ist der generierte Event-Handler für den Wartungsplan '{0}'"},
		{"MAINTPLAN_COMMENT_DO_NOT_MODIFY", "Nicht ändern"},
		{"MAINTPLAN_COMMENT_REPORT_BEGIN", "Beginn der Berichtsnachricht drucken"},
		{"MAINTPLAN_COMMENT_REPORT_END", "Ende der Berichtsnachricht drucken"},
		{"MAINTPLAN_COMMENT_DISABLE_NEW_CONNECTIONS", "Neue Verbindungen deaktivieren"},
		{"MAINTPLAN_COMMENT_DISCONNECT_ALL_USERS", "Alle Benutzer trennen"},
		{"MAINTPLAN_COMMENT_VALIDATE", "Validierung"},
		{"MAINTPLAN_COMMENT_BACKUP", "Sicherung"},
		{"MAINTPLAN_COMMENT_ENABLE_NEW_CONNECTIONS", "Neue Verbindungen wieder aktivieren"},
		{"MAINTPLAN_COMMENT_EMAIL_REPORT", "E-Mail-Bericht"},
		{"MAINTPLAN_COMMENT_SAVE_REPORT", "Bericht speichern"},
		{"MAINTPLAN_COMMENT_KEEP_MOST_RECENT_REPORTS", "Nur aktuellste Berichte beibehalten"},

		{"MAINTPLAN_REPORT_BEGIN", "Wartungsplan {0} für {1} auf {2} startete am"},
		{"MAINTPLAN_REPORT_END", "Wartungsplan {0} für {1} auf {2} endete am"},
		{"MAINTPLAN_REPORT_AT", "um"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_START", "Deaktivierung neuer Verbindungen startete am"},
		{"MAINTPLAN_REPORT_DISABLE_NEW_CONNECTIONS_FINISH", "Deaktivierung neuer Verbindungen endete am"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_START", "Trennen aller Benutzer startete am"},
		{"MAINTPLAN_REPORT_DISCONNECT_ALL_USERS_FINISH", "Trennen aller Benutzer endete am"},
		{"MAINTPLAN_REPORT_VALIDATE_START", "Validierung startete am"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGES", "Validierung von Datenbankseiten"},
		{"MAINTPLAN_REPORT_VALIDATING_DATABASE_PAGE_CHECKSUMS", "Validierung von Datenbankseiten-Prüfsummen"},
		{"MAINTPLAN_REPORT_VALIDATING_TABLE", "Validierung der Tabelle:"},
		{"MAINTPLAN_REPORT_VALIDATING_MATERIALIZED_VIEW", "Validierung der materialisierten Ansicht:"},
		{"MAINTPLAN_REPORT_VALIDATE_FINISH", "Validierung endete am"},
		{"MAINTPLAN_REPORT_BACKUP_START", "Sicherung startete am"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_IMAGE", "Sicherung auf Sicherungskopie:"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_ARCHIVE", "Sicherung ins Archiv"},
		{"MAINTPLAN_REPORT_BACKING_UP_TRANSACTION_LOG_TO_IMAGE", "Sicherung von Transaktionslog auf Sicherungskopie:"},
		{"MAINTPLAN_REPORT_BACKING_UP_TO_TAPE", "Sicherung aufs Band:"},
		{"MAINTPLAN_REPORT_BACKUP_FINISH", "Sicherung endete am"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_START", "Wiederaktivierung neuer Verbindungen startete am"},
		{"MAINTPLAN_REPORT_ENABLE_NEW_CONNECTIONS_FINISH", "Wiederaktivierung neuer Verbindungen endete am"},
		{"MAINTPLAN_REPORT_ERROR", "Der Wartungsplan wurde auf Grund des folgenden Fehlers beendet:"},

		{"MAINTPLAN_MAIL_SUCCESS", "Wartungsplanbericht: {0} für {1} auf {2}: Erfolgreich"},
		{"MAINTPLAN_MAIL_FAILURE", "Wartungsplanbericht: {0} für {1} auf {2}: Fehlgeschlagen"},

        {"PROF_LABC_PKEY_UNKNOWN", "(Primärschlüssel unbekannt.)"}, 
        {"PROF_LABC_ROW_DELETED", "(Diese Zeile ist gelöscht worden.)"}	};

	
	// Implement the parent abstract method
	public Object[][] getContents()
	{
		// Returns the same static array as the contents field, which ListResourceBundle reads when
		// the first key is looked up.
		return contents;
	}
}
