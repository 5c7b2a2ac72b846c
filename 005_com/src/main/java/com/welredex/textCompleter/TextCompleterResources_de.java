/*
 * Supplies the German text for the text completer's options page and completion list as key/value
 * rows. When the base class's getBundle asks ResourceBundle for TextCompleterResources under a
 * German default locale, this class is loaded. The base's get and getFormatted then read their
 * strings from the table that getContents returns. Each key constant declared in the base class
 * has exactly one row here, so no German lookup falls back to showing the bare key name.
 */
package com.welredex.textCompleter;

/**
 * The German subclass of TextCompleterResourcesBase.
 */
public class TextCompleterResources_de extends TextCompleterResourcesBase {

	/**
	 * Each row is {key, value}, and the key must be one of the base class's String constants.
	 * Neither part may be null, because ListResourceBundle throws NullPointerException when it
	 * loads such a row. Values containing {0}, {1} or {2} are MessageFormat patterns filled by
	 * getFormatted. For example, OBJECT_WITH_DOTTED_QUALIFIER with "ORDERS", "SALES" and "DBO"
	 * gives "ORDERS (SALES.DBO)".
	 */
	static final Object[][] _contents = {

		{ CUSTOMIZER_TITLE,               "Textvervollständigung" },

		{ INTRODUCTION,                   "Das Drücken von {0} im Editor öffnet das Textvervollständigungsfenster. " +
		 		                          "Es enthält die Namen von Datenbankobjekten. Mit den Optionen auf dieser Seite " +
		 		                          "können Sie die Arbeitsweise dieser Funktion steuern. " },

		{ WHAT_OBJECTS_DO_YOU_WANT,       "Welche Objekte sollen in die Liste aufgenommen werden?" },

		{ TABLES_AND_VIEWS,               "&Tabellen und Ansichten" },

		{ COLUMNS,                        "S&palten" },

		{ STORED_PROCEDURES,              "&Gespeicherte Prozeduren" },

		{ FUNCTIONS,                      "SQL-&Funktionen (z.B. ABS, COUNT, SUBSTRING)" },

		{ SHOW_SYSTEM_OBJECTS,            "&Systemobjekte zeigen" },

		{ SHOW_TOOLTIPS,                  "T&ool-Tipps anzeigen" },

		{ SHOW_OWNER_NAMES,               "&Eigentümernamen anzeigen" },

		{ QUOTE_IDENTIFIERS,              "&Bezeichner in Anführungszeichen" },

		{ AUTOMATICALLY_COMPLETE_TEXT,    "Te&xt automatisch vervollständigen" },

		{ ABOUT_AUTOMATICALLY_COMPLETE_TEXT,
		                                 "Wenn Sie dieses Kontrollkästchen aktivieren, wird der Bezeichnername, " +
		                                 "den Sie einzutippen begonnen haben, automatisch vervollständigt, sofern " +
				                         "es nur eine Übereinstimmung gibt. Sonst wird das Textvervollständigungs" +
				                         "fenster wie gewohnt geöffnet." },

		{ EMPTY_LIST_ITEM,                "(Keine Übereinstimmung. Drücken Sie auf TAB, um die ganze Liste anzuzeigen.)" },

		{ OBJECT_WITH_DOTTED_QUALIFIER,   "{0} ({1}.{2})" },

		{ OBJECT_WITH_QUALIFIER,          "{0} ({1})" },

		{ TABLE_OWNED_BY,                 "Tabelleneigentümer {0}" },

		{ TABLE,                          "Tabelle" },

		{ GLOBAL_TEMPORARY_TABLE,         "Globale temporäre Tabelle" },

		{ GLOBAL_TEMPORARY_TABLE_OWNED_BY, "Eigentümer der globalen temporären Tabelle ist {0}" },

		{ SYSTEM_TABLE,                     "Systemtabelle" },

		{ SYSTEM_TABLE_OWNED_BY,            "Eigentümer der Systemtabelle ist {0}" },

		{ VIEW_OWNED_BY,                    "Ansichtseigentümer {0}" },

		{ VIEW,                             "Ansicht" },

		{ MATERIALIZED_VIEW,                "Materialisierte Ansicht" },

		{ MATERIALIZED_VIEW_OWNED_BY,       "Eigentümer der materialisierten Ansicht ist {0}" },

		{ COLUMN_IN_TABLE,                 "Spalte in {0}" },

		{ COLUMN_IN_TABLE_WITH_OWNER,      "Spalte in {0}.{1}" },

		{ PROCEDURE_OWNED_BY,              "Eigentümer der Prozedur ist {0}" },

	};

    /**
     * ListResourceBundle reads this array to build its key lookup. A key not found here is then
     * looked up in the parent bundle, and if no bundle has it, the base's get returns the key
     * itself.
     */
    public Object [][] getContents() {
        return _contents;
    }
}
