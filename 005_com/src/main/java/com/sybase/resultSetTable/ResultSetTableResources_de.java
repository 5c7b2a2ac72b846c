/*
 * German texts for the same keys, chosen by ResourceBundle.getBundle when the default locale's
 * language is German.
 */
package com.sybase.resultSetTable;

public class ResultSetTableResources_de
    extends ResultSetTableResourcesBase
{
    /**
     * Implements the one abstract method of ListResourceBundle.
     */
    public Object[][] getContents()
    {
        return _contents;
    }

    /**
     * Covers only the keys named by constants; the literal-string message keys are absent, so
     * lookups for them return the English texts of the parent bundle. Rows are matched by key, so
     * their order here differs from the English table without effect, and the comma after the last
     * row is legal Java.
     */
    static final Object[][] _contents =
    {
        { COPY, "&Kopieren" },
        { COPY_CELL, "&Zelle kopieren" },
        { EDIT, "Zeile b&earbeiten" },
        { DELETE, "Zeile &löschen" },
        { INSERT, "Zeile &hinzufügen" },
        { UPDATE, "Ak&tualisieren" },
        { CANCEL, "Abbre&chen" },
        { DATA_TYPE, "Datentyp:" },
        { ALLOWS_NULLS, "NULL-Werte zulassen:" },
        { YES, "Ja" },
        { NO, "Nein" },
        { UNKNOWN, "Unbekannt" },
        { DEFAULT, "Standardwert" },
        { OK_BUTTON, "OK" },
        { CANCEL_BUTTON, "Abbrechen" },
        { TIME_EDITOR_TIME, "&Uhrzeit" },
        { TIME_EDITOR_NULL, "&Null" }, /* i.e. NULL defined in SQL*/
        { TIME_EDITOR_DEFAULT, "&Standardwert" },
        { DATE_EDITOR_DATE, "&Datum" },
        { DATE_EDITOR_NULL, "&Null" },
        { DATE_EDITOR_DEFAULT, "&Standardwert" },
        { TIMESTAMP_EDITOR_TIMESTAMP, "&Zeitstempel" },
        { TIMESTAMP_EDITOR_TIME, "&Uhrzeit:" },
        { TIMESTAMP_EDITOR_DATE, "&Datum:" },
        { TIMESTAMP_EDITOR_NULL, "&Null" },
        { TIMESTAMP_EDITOR_DEFAULT, "&Standardwert" },
        { INVALID_VALUE_FOR_COLUMN, "Ungültiger Wert für Spalte {0}" },
        { CANT_DELETE_ROW_UNKNOWN_TABLE, "Zeilen können nicht gelöscht werden, da die Quelltabelle unbekannt ist." },
        { CANT_UPDATE_ROW_UNKNOWN_TABLE, "Zeile kann nicht aktualisiert werden, da die Quelltabelle unbekannt ist." },
        { CANT_INSERT_ROW_UNKNOWN_TABLE, "Zeile kann nicht eingefügt werden, da die Quelltabelle unbekannt ist." },
        { OUT_OF_MEMORY, "Kein Speicher mehr" },
        { JAVA_OBJECT, "(Java-Objekt)" },
        { REFRESH_TABLE_BEFORE_DELETING, "Diese Tabelle muss aktualisiert werden, bevor Sie eine Zeile löschen können." },
    };
}
