/*
 * Supplies German display strings as key and value pairs for the platform's resource bundle
 * lookup. By the standard ResourceBundle naming rule, the _de suffix makes
 * ResourceBundle.getBundle choose this class for German locales. Lookups this bundle cannot answer
 * fall back to its parent, the bundle for the same base name with no locale suffix. The only work
 * is done by getContents, which hands the whole table to ListResourceBundle. ListResourceBundle
 * turns the table into a lookup map the first time a key is requested. Values are returned exactly
 * as written, so any '&' before a letter and any {0} or {1} placeholder is left for the calling
 * code to handle.
 */
package com.sybase.central.lang;

import java.util.ListResourceBundle;

/**
 * The resource bundle for Sybase Central items.
 *
 * @see java.util.ListResourceBundle
 * @see java.util.Locale
 * @see java.util.PropertyResourceBundle
 */
public class ScjResourceBundle_de extends ListResourceBundle implements ScjResourceConstants {
	/**
	 * Table of rows, each holding a key string at index 0 and its German text at index 1, grouped
	 * by screen or dialog under the inline comments. ListResourceBundle casts index 0 of every row
	 * to String and throws NullPointerException if a key or value is null, so every row needs
	 * exactly a non-null String key and a non-null value. Rows are copied into a map in array
	 * order, so if a key appeared twice, the later row would win. Some values are joined from
	 * several literals with +, which the compiler turns into one constant string. A \n inside a
	 * value is a real line break in the text. A row's position carries no meaning beyond that
	 * ordering.
	 */
	static final Object[][] contents= {
			{	"STR_APP_NAME", "Sybase Central"},
			{	"STR_COPYRIGHT", "Copyright \u00a9 1989-2006, Sybase, Inc. Teil-Copyright 2002-2006,\n"+
			"welreDex Solutions, Inc. Alle Rechte vorbehalten. "+
			"Alle unver\u00f6ffentlichten Rechte vorbehalten."},
			{	"STR_HELP_ABOUT_COPYRIGHT", "Copyright \u00a9 1989-2006, Sybase, Inc. "+
			"Teil-Copyright 2002-2006, welreDex Solutions, Inc. "+
			"Alle Rechte vorbehalten. Alle unver\u00f6ffentlichten Rechte vorbehalten."},

			//Resources for ScjMainFrame

			{ 	"STR_CONTEXT_COMBO", "&Kontext:"},

			{	"STR_FILE_MENU", "&Datei"},
			{	"STR_FILE_NEW_ITEM", "&Neu"},
			{	"STR_FILE_EXIT_ITEM", "&Beenden"},
			{	"STR_FILE_EXIT_HINT", "Sybase Central wird beendet."},
			{	"STR_FILE_NONE_ITEM", "(Keine)" },
			{	"STR_EDIT_MENU", "&Bearbeiten"},
			{	"STR_EDIT_UNDO", "&R\u00fcckg\u00e4ngig"},
			{	"STR_EDIT_REDO", "&Wiederherstellen"},
			{	"STR_EDIT_CUT", "A&usschneiden"},
			{	"STR_EDIT_COPY", "&Kopieren"},
			{	"STR_EDIT_PASTE", "&Einf\u00fcgen"},
			{	"STR_EDIT_DELETE", "&L\u00f6schen"},
			{	"STR_EDIT_SELECT_ALL", "&Alles markieren"},
			{	"STR_EDIT_INVERT_SEL", "&Markierung umkehren"},
			{	"STR_EDIT_UNDO_HINT", "Macht die vorherige \u00c4nderung r\u00fcckg\u00e4ngig."},
			{	"STR_EDIT_REDO_HINT", "Stellt die letzte \u00c4nderung wieder her."},
			{	"STR_EDIT_CUT_HINT", "Markierte Elemente werden entfernt und in die Zwischenablage gestellt."},
			{	"STR_EDIT_COPY_HINT", "Aktuelle Markierung wird in die Zwischenablage kopiert."},
			{	"STR_EDIT_PASTE_HINT", "Die ausgeschnittene oder kopierte Markierung wird an der markierten Stelle eingef\u00fcgt."},
			{	"STR_EDIT_DELETE_HINT", "Die Markierung wird gel\u00f6scht."},
			{	"STR_EDIT_SELECT_ALL_HINT", "Markiert alle Elemente."},
			{	"STR_EDIT_INVERT_SEL_HINT", "Markierte Objekte werden entmarkiert und umgekehrt."},

			{	"STR_VIEW_MENU", "&Ansicht"},
			{	"STR_VIEW_REFRESH", "Ordner &aktualisieren"},
			{	"STR_VIEW_REFRESH_ALL", "Alles a&ktualisieren"},
			{	"STR_VIEW_CHOOSE_COLUMNS", "Spalten aus&w\u00e4hlen..."},
			{	"STR_VIEW_SORT_MENU", "So&rtieren"},
			{	"STR_VIEW_GOTO_MENU", "&Gehe zu"},
			{	"STR_VIEW_SEARCH_PANE", "S&uchbereich"},
			{	"STR_VIEW_TASK_PANE", "Au&fgaben"},
			{	"STR_VIEW_FOLDER_PANE", "&Ordner"},
			{	"STR_VIEW_TOOLBARS_MENU", "S&ymbolleisten"},
			{	"STR_VIEW_STATUSBAR", "S&tatusleiste"},
			{	"STR_VIEW_REFRESH_HINT", "Derzeit markierten Ordner aktualisieren."},
			{	"STR_VIEW_REFRESH_ALL_HINT", "Alle Ordner in der Strukturdarstellung aktualisieren."},
			{	"STR_VIEW_CHOOSE_COLUMNS_HINT", "Spalten ausw\u00e4hlen, die in der Liste angezeigt werden."},
			{	"STR_VIEW_SEARCH_PANE_HINT", "Den Suchbereich ein- oder ausblenden"},
			{	"STR_VIEW_TASK_PANE_HINT", "Aufgabenanzeige ein- oder ausblenden"},
			{	"STR_VIEW_FOLDER_PANE_HINT", "Ordner ein- oder ausblenden."},
			{	"STR_VIEW_STATUSBAR_HINT", "Statusleiste einblenden oder ausblenden."},
			{	"STR_VIEW_STANDARD_TOOLBARS", "&Standardsymbolleisten"},
			{	"STR_VIEW_CONTEXT_COMBOBOX", "&Kontextleiste"},
			{	"STR_VIEW_CONTEXT_TITLE", "Kontext&titel"},
			{	"STR_VIEW_STANDARD_TOOLBARS_HINT", "Standardsymbolleisten ein- oder ausblenden."},
			{	"STR_VIEW_CONTEXT_COMBOBOX_HINT", "Kontextleiste ein- oder ausblenden."},
			{	"STR_VIEW_CONTEXT_TITLE_HINT", "Kontexttitel ein- oder ausblenden."},
			{	"STR_VIEW_GOTO_BACK", "&Zur\u00fcck"},
			{	"STR_VIEW_GOTO_FORWARD", "&Weiter"},
			{	"STR_VIEW_GOTO_UP", "Eine E&bene aufw\u00e4rts"},
			{	"STR_VIEW_GOTO_BACK_HINT", "Geht zur\u00fcck zur zuletzt markierten Stelle in der Strukturdarstellung."},
			{	"STR_VIEW_GOTO_FORWARD_HINT", "Geht weiter zur n\u00e4chsten markierten Stelle in der Strukturdarstellung."},
			{	"STR_VIEW_GOTO_UP_HINT", "Geht auf die vorherige Ebene in der Strukturdarstellung."},

			{	"STR_TOOLS_MENU", "E&xtras"},
			{	"STR_TOOLS_DEBUG_OUTPUT", "&Log-Viewer"},
			{	"STR_TOOLS_PLUGIN", "Plug-&Ins"},
			{	"STR_TOOLS_OPTIONS", "&Optionen..."},
			{	"STR_TOOLS_DEBUG_OUTPUT_HINT", "Log-Fenster anzeigen"},
			{	"STR_TOOLS_PLUGIN_HINT", "Plug-Ins f\u00fcr Sybase Central verwalten."},
			{	"STR_TOOLS_OPTIONS_HINT", "Setzt Optionen f\u00fcr Sybase Central."},

			{	"STR_CONNECTIONS_MENU", "&Verbindungen"},
			{	"STR_CONNECTIONS_CONNECT_TO", "Verbinden mit {0}..."},
			{	"STR_CONNECTIONS_CONNPROF", "Verbindungs&profile"},
			{	"STR_CONNECTIONS_CONNPROF_HINT", "Gespeicherte Verbindungen erstellen und \u00e4ndern."},
			{	"STR_CONNECTIONS_DISCONNECT", "&Trennen"},
			{	"STR_CONNECTIONS_DISCONNECT_MANY", "&Trennen..."},
			{	"STR_CONNECTIONS_DISCONNECT_HINT", "Verbindung mit einer Datenbank oder einem Server trennen."},

			{	"STR_HELP_MENU", "&Hilfe"},
			{	"STR_SCJ_HELP_ITEM", "&Sybase Central"},
			{	"STR_SCJ_HELP_TIP_OF_THE_DAY_ITEM", "&Tipp des Tages"},
			{	"STR_SCJ_HELP_ABOUT_ITEM", "&Info \u00fcber Sybase Central"},
			{	"STR_SCJ_HELP_HINT", "Hilfe \u00f6ffnen"},
			{	"STR_SCJ_HELP_TIP_OF_THE_DAY_HINT", "\u00d6ffnet das Fenster mit dem Tipp des Tages."},
			{	"STR_SCJ_HELP_ABOUT_HINT", "Programminformationen, Versionsnummer und Urheberrechtsvermerke werden angezeigt."},
			//Popup menu
			{	"STR_POPUP_NEW_ITEM", "Neu"},
			{	"STR_POPUP_NEW_ITEM_MNEMONIC", "N"},

			//vertical control bar headers
			{	"STR_SEARCH_HEADER", "Suchen"},
			{	"STR_TASKS_HEADER", "Aufgaben"},
			{	"STR_FOLDERS_HEADER", "Ordner"},

			//For the search pane
			{	"STR_SEARCH_LABEL", "&Suchen:"},
			{	"STR_SEARCH_CTR_LABEL", "Suchen &in:"},
			{	"STR_CASE_CHECKBOX", "&Klein-/Gro\u00dfschreibung beachten"},
			{	"STR_WORD_CHECKBOX", "Nur ganze &W\u00f6rter suchen"},
			{	"STR_SEARCH_BUTTON", "Su&chen"},
			{	"STR_STOP_BUTTON", "S&topp"},

			//For the search results viewer
			{	"STR_RESULTS", "Ergebnisse"},
			{	"STR_RESULTS_NAME", "Name"},
			{	"STR_RESULTS_TYPE", "Typ"},
			{	"STR_RESULTS_CONTEXT", "Kontext"},
			{	"STR_RESULTS_FOUND", "{0} Objekte gefunden"},
			{	"STR_RESULTS_TIP_NAME", "Name:"},
			{	"STR_RESULTS_TIP_TYPE", "Typ:"},
			{	"STR_RESULTS_TIP_CONTEXT", "Kontext:"},

			//For the task pane
			{	"STR_NO_TASK_LABEL", "F\u00fcr diesen Beh\u00e4lter sind keine Aufgaben definiert."},

			//For the folder viewer
			{	"STR_CLOSE_HINT", "Schlie\u00dfen"},

			//For the folder pane
			{	"STR_NAME", "Name"},
			{ 	"STR_NAME_MNEMONIC", "N"},
			{	"STR_NAME_HINT","Eintr\u00e4ge nach Namen sortieren."},
			{	"STR_MENU_NAME", "Name"},

			//General labels
			{	"STR_DLG_YES_BUTTON", "Ja"},
			{	"STR_DLG_NO_BUTTON", "Nein"},
			{	"STR_DLG_OK_BUTTON", "OK"},
			{	"STR_DLG_CANCEL_BUTTON", "Abbrechen"},
			{	"STR_DLG_CLOSE_BUTTON", "Schlie\u00dfen"},
			{	"STR_DLG_HELP_BUTTON", "Hilfe"},
			{	"STR_PROP_APPLY_BUTTON", "\u00dc&bernehmen"},
			{	"STR_WIZ_BACK_BUTTON", "< &Zur\u00fcck"},
			{	"STR_WIZ_NEXT_BUTTON", "&Weiter >"},
			{	"STR_WIZ_FINISH_BUTTON", "&Fertig stellen"},

			//Splash Screen
			{	"STR_SPLASH_INIT", "Sybase Central wird initialisiert..."},
			{	"STR_SPLASH_PLUGIN", "Plug-In {0} wird geladen..."},
			{	"STR_SPLASH_CONN", "Verbindung mit dem Verbindungsprofil {0}..."},

			//Tooltip names and mnemonics
			{	"STR_BACK", "Zur\u00fcck"},
			{	"STR_FORWARD", "Weiter"},
			{	"STR_UP", "Aufw\u00e4rts"},
			{	"STR_SEARCH", "Suchen"},
			{	"STR_TASKS", "Aufgaben"},
			{	"STR_FOLDERS_TIP", "Ordner"},
			{	"STR_CONNECT", "Verbinden"},
			{	"STR_DISCONNECT", "Trennen"},
			{	"STR_BTN_CONNPROF", "Verbindungsprofile"},
			{	"STR_BTN_REFRESH", "Ordner aktualisieren"},
			{	"STR_CUT", "Ausschneiden"},
			{	"STR_COPY", "Kopieren"},
			{	"STR_PASTE", "Einf\u00fcgen"},
			{	"STR_DELETE", "L\u00f6schen"},
			{	"STR_UNDO", "R\u00fcckg\u00e4ngig"},
			{	"STR_REDO", "Wiederherstellen"},
			{	"STR_PROPERTIES", "Eigenschaften"},

			//About dialog
			{	"STR_ABOUT_TITLE", "Info \u00fcber Sybase Central"},

			//Connection Profiles dialog contents.
			{	"STR_CONNPROF_TITLE", "Verbindungsprofile"},
			{	"STR_CONNPROF_CONNPROF", "Verbindungsprofil"},
			{	"STR_CONNPROF_DESCRIPTION", "Beschreibung"},
			{	"STR_CONNPROF_STARTUP", "Beim Start verwenden"},
			{	"STR_CONNPROF_PLUGIN", "Plug-In"},
			{	"STR_CONNPROF_ACCESS", "Zugriff"},
			{	"STR_CONNPROF_DELETE_PROFILE", "Wollen Sie diese(s) Verbindungsprofil(e) wirklich entfernen?"},
			{	"STR_CONNPROF_LABEL", "&Verbindungsprofile: "},
			{	"STR_CONNPROF_CLOSE_BTN", "S&chlie\u00dfen"},
			{	"STR_CONNPROF_CONNECT_BTN", "Ve&rbinden"},
			{	"STR_CONNPROF_NEW_BTN", "&Neu ..."},
			{	"STR_CONNPROF_EDIT_BTN", "&Bearbeiten"},
			{	"STR_CONNPROF_CHANGE_DESC_BTN", "Beschre&ibung \u00e4ndern"},
			{	"STR_CONNPROF_DELETE_BTN", "&L\u00f6schen"},
			{	"STR_CONNPROF_EXPORT_BTN", "E&xportieren..."},
			{	"STR_CONNPROF_IMPORT_BTN", "I&mportieren..."},
			{	"STR_CONNPROF_STARTUP_BTN", "S&tartvorgabe"},
			{	"STR_CONNPROF_THIS_USER", "Dieser Benutzer"},
			{	"STR_CONNPROF_ALL_USERS", "Alle Benutzer"},

			//CPR (profile) file filter
			{	"STR_CPR_FILTER", "Verbindungsprofildateien"},

			//plug-ins dialog
			{	"STR_PLUGIN_TITLE", "Plug-Ins f\u00fcr Sybase Central"},
			{	"STR_PLUGIN_NAME", "Name"},
			{	"STR_PLUGIN_VERSION", "Version"},
			{	"STR_PLUGIN_STATUS", "Status"},
			{	"STR_PLUGIN_STARTUP", "Startart"},
			{	"STR_PLUGIN_CLASSPATH", "Classpath"},
			{	"STR_PLUGIN_AUTOMATIC", "Automatischer Start"},
			{	"STR_PLUGIN_MANUAL", "Manuell"},
			{	"STR_PLUGIN_CLASSLOADER", "Klassenlader verwenden"},
			{	"STR_PLUGIN_LOADED", "Geladen"},
			{	"STR_PLUGIN_UNLOADED", "Entladen"},
			{	"STR_PLUGIN_RELOAD", "Diese \u00c4nderung tritt in Kraft, wenn das Plug-In beim n\u00e4chsten Mal geladen wird."},
			{	"STR_PLUGIN_UNREGISTER", "Wollen Sie dieses Plug-In wirklich entregistrieren?" },
			{	"STR_PLUGIN_LABEL", "Folgende Plug-&Ins sind f\u00fcr Sybase Central registriert:"},
			{	"STR_PLUGIN_CLOSE_BTN", "S&chlie\u00dfen"},
			{	"STR_PLUGIN_REG_BTN", "&Registrieren..."},
			{	"STR_PLUGIN_UNREG_BTN", "En&tregistrieren"},
			{	"STR_PLUGIN_LOAD_BTN", "&Laden"},
			{	"STR_PLUGIN_UNLOAD_BTN", "Entla&den"},
			{	"STR_PLUGIN_PROP_BTN", "E&igenschaften"},

			{	"STR_PLUGIN_WARN_UNLOAD", "Wenn Sie dieses Plug-In entladen, werden andere Plug-Ins entladen und neu geladen. Ist dies OK?"},
			{	"STR_PLUGIN_WARN_UNREG", "Wenn Sie dieses Plug-In entregistrieren, werden andere Plug-Ins entladen und neu geladen. Ist dies OK?"},

			//Options dialog.
			{	"STR_OPTIONS_TITLE", "Optionen"},
			{	"STR_OPTIONS_TITLE_MAC", "Voreinstellungen"},

			{	"STR_OPTIONS_RESET_BTN", "Stan&dardwerte verwenden"},

			{	"STR_OPTIONS_TOP", "&Oben"},
			{	"STR_OPTIONS_BOTTOM", "&Unten"},
			{	"STR_OPTIONS_LEFT", "&Links"},
			{	"STR_OPTIONS_RIGHT", "&Rechts"},
			{	"STR_OPTIONS_TAB_PLACEMENT", "Registerplatzierung"},
			{	"STR_OPTIONS_FAST_LOADER", "Schnelllader"},
			{	"STR_OPTIONS_FL_JCHECKB", "&Schnelllader aktivieren"},
			{	"STR_OPTIONS_CONFIG_JCB", "&Konfigurieren..."},
			{	"STR_OPTIONS_TIPS_JCB", "Beim Start &Tipps anzeigen"},
			{	"STR_OPTIONS_WELCOME_JCB", "Beim Start &Willkommensdialog anzeigen"},
			//fast loader configuration
			{	"FAST_LOADER_CONFIGURATION_TITLE", "Konfiguration f\u00fcr einen schnellen Start von Sybase Central"},
			{	"FAST_LOADER_PORT_NUMBER_TITLE", "Portnummer"},
			{	"FAST_LOADER_ABOUT_PORT_NUMBER", "Der Schnelllader f\u00fcr Sybase Central benutzt einen TCP/IP-Port. "+
			"Sie k\u00f6nnen die Portnummer \u00e4ndern, wenn ein Konflikt mit einem Port auftritt, "+
			"der von einem anderen Programm benutzt wird."},
			{	"FAST_LOADER_PORT_NUMBER", "&Portnummer:"},
			{	"FAST_LOADER_INACTIVITY_TIMER_TITLE", "Inaktivit\u00e4t"},
			{	"FAST_LOADER_ABOUT_INACTIVITY_TIMER", "Der Schnelllader kann sich selbst beenden, wenn er \u00fcber eine "+
			"bestimmte Zeit nicht benutzt wird. Dadurch wird Speicher freigegeben, der von einem anderen "+
			"Programm benutzt werden kann."},
			{	"FAST_LOADER_INACTIVITY_TIMER", "Schnelllader &beenden:"},
			{	"FAST_LOADER_NEVER", "Nie"},
			{	"FAST_LOADER_30MIN", "Nach 30 Minuten"},
			{	"FAST_LOADER_1HOUR", "Nach 1 Stunde"},
			{	"FAST_LOADER_2HOURS", "Nach 2 Stunden"},
			{	"FAST_LOADER_3HOURS", "Nach 3 Stunden"},
			{	"FAST_LOADER_4HOURS", "Nach 4 Stunden"},
			{	"FAST_LOADER_5HOURS", "Nach 5 Stunden"},
			{	"FAST_LOADER_USE_DEFAULTS", "Standardwerte &verwenden"},
			//properties dialog.
			{	"STR_PROP_GENERAL_PAGE", "Allgemein"},
			{	"STR_PROP_ADVANCED_PAGE", "Erweitert"},

			{	"STR_PLUGIN_PROP_TITLE", "Eigenschaften des Plug-Ins {0}"},
			{	"STR_PLUGIN_PROP_BAD_PATH", "Sie m\u00fcssen einen g\u00fcltigen Classpath eingeben."},
			{	"STR_PLUGIN_PROP_TYPE_LBL", "Typ:"},
			{	"STR_PLUGIN_PROP_TYPE_NAME_LBL", "Plug-In"},
			{	"STR_PLUGIN_PROP_CLASS_PATH_LBL", "&Plug-In-Classpath:"},
			{	"STR_PLUGIN_PROP_BROWSE_BTN", "D&urchsuchen..."},
			{	"STR_PLUGIN_PROP_STARTUP_CB", "Beim Start &laden"},
			{	"STR_PLUGIN_PROP_CLOADER_LBL", "Dieses Plug-In wird von einem eigenen Klassenlader geladen."},
			{	"STR_PLUGIN_PROP_CLOADER_ID_LBL", "Klassenlader-ID:"},
			{	"STR_PLUGIN_PROP_NO_CLOADER_LBL", "Dieses Plug-In wird vom System-Klassenlader geladen."},
			{	"STR_PLUGIN_PROP_LABEL", "Zus\u00e4tzliche Verzeichnispfade angeben, die dem Classpath beim Laden dieses Plug-Ins hinzugef\u00fcgt werden. Jeder Verzeichnispfad muss in einer eigenen Zeile stehen:"},
			{	"STR_PLUGIN_PROP_NONE", "(Keiner)"},

			{	"STR_DISCONN_DLG_TITLE", "Trennen"},
			{	"STR_DISCONN_DLG_CONN_NAME", "Verbindungsname"},
			{	"STR_DISCONN_DLG_CONN_DESC", "Beschreibung"},
			{	"STR_DISCONN_DLG_PLUGIN_NAME", "Plug-In-Name"},
			{	"STR_DISCONN_DLG_LABEL", "&Verbindungen trennen:"},

			//Connection Profiles Change Description Dialog
			{	"STR_CHANGE_DESC_TITLE", "Beschreibung des Verbindungsprofils \u00e4ndern"},
			{	"STR_CHANGE_NAME_LABEL", "Name des Verbindungsprofils: "},
			{	"STR_CHANGE_DESC_LABEL", "&Beschreibung: "},

			//Import Profiles dialog.
			{	"STR_IMPORT_TITLE", "Verbindungsprofildatei importieren"},
			{	"STR_IMPORT_FILENAME_LABEL", "&Dateiname:"},
			{	"STR_IMPORT_BROWSE_BTN", "D&urchsuchen..."},
			{	"STR_IMPORT_ALL_USERS", "Dieses Verbindungs&profil mit anderen Benutzern gemeinsam nutzen"},
			{	"STR_IMPORT_FIRST_TIME", "Verbindung mit diesem Verbindungsprofil beim &Start f\u00fcr andere Benutzer"},

			//Create Profile Dialog
			{	"STR_CREATE_PROFILE", "Neues Profil erstellen"},
			{	"STR_CREATE_PROF_NAME", "&Name:"},
			{	"STR_CREATE_PROF_DESC", "&Beschreibung:"},
			{	"STR_CREATE_PROF_PLUGIN", "&Plug-In:"},
			{	"STR_CREATE_PROF_ALL_USERS", "Profil &erstellen, sodass alle Benutzer darauf zugreifen k\u00f6nnen"},
			{	"STR_CREATE_PROF_FIRST_TIME", "Verbindung mit diesem Verbindungsprofil beim &Start f\u00fcr andere Benutzer"},
			{	"STR_CREATE_PROF_NEW_BTN", "Neues Pr&ofil"},
			{	"STR_CREATE_PROF_CPY_BTN", "Pro&fil kopieren"},
			{	"STR_CREATE_PROF_EXIST_LBL", "&Vorhandene Profile:"},

			//Plug-ins registration wizard
			{	"STR_REGISTER_PLUGIN_WIZ", "Plug-In registrieren"},
			{	"STR_REG_WP1_TITLE", "Dateiname f\u00fcr Registrierung"},
			{	"STR_REG_WP1_DESCRIPTION", "Geben Sie eine Datei an, die f\u00fcr die Registrierung des Plug-Ins verwendet wird. Die Datei kann eine Plug-In-Registrierungsdatei, eine JAR-Datei sein."},
			{	"STR_REG_WP1_LABEL", "Wollen Sie dieses Plug-In registrieren, indem Sie eine Plug-In-Registrierungsdatei angeben oder indem Sie eine JAR-Datei festlegen?"},
			{	"STR_REG_WP1_RB_REGFILE", "&Plug-In durch Angabe einer Plug-In-Registrierungsdatei registrieren."},
			{	"STR_REG_WP1_JCB_BROWSE", "D&urchsuchen..."},
			{	"STR_REG_WP1_RB_JARFILE", "Plug-In durch Angabe einer &JAR-Datei registrieren."},
			{	"STR_REG_WP2_TITLE", "Plug-in-Ladeoption"},
			{	"STR_REG_WP2_DESCRIPTION", "Sie k\u00f6nnen festlegen, ob dieses Plug-In automatisch geladen werden soll, wenn Sybase Central startet."},
			{	"STR_REG_WP2_STARTUP_LABEL", "Sie k\u00f6nnen festlegen, dass dieses Plug-In automatisch beim Start von Sybase Central geladen werden soll:"},
			{	"STR_REG_WP2_STARTUP_CB", "&Beim Start automatisch laden"},
			{	"STR_REG_WP3_TITLE", "Zus\u00e4tzliche JARs oder Klassen"},
			{	"STR_REG_WP3_DESCRIPTION", "Geben Sie weitere Verzeichnispfade, JARs oder Klassen ein, die beim Laden dieses Plug-Ins zum Classpath hinzugef\u00fcgt werden sollen."},
			{	"STR_REG_WP3_LABEL", "&Jeder Verzeichnispfad muss in einer eigenen Zeile stehen:"},

			//plug-in registration file filter
			{	"STR_PLUGIN_REGISTER_FILTER", "Plug-In-Registrierungsdateien"},
			{	"STR_CLASS_FILTER", "Klassendateien"},
			{	"STR_JAR_FILTER", "JAR-Dateien"},

			//column customization dialog
			{	"STR_CUSTOMIZE_DLG_TITLE", "Spalten ausw\u00e4hlen"},
			{	"STR_CUST_COL_MLL", "Welche Spalten wollen Sie anzeigen?"},
			{	"STR_CUST_COL_ML", "Spaltenname"},
			{	"STR_CUST_COL_LBL", "&Verf\u00fcgbare Spalten"},
			{	"STR_CUST_ADD_BTN", "&Hinzuf\u00fcgen >>"},
			{	"STR_CUST_REMOVE_BTN", "<< &Entfernen"},
			{	"STR_CUST_CHOSEN_COL_LBL", "&Ausgew\u00e4hlte Spalten:"},
			{	"STR_CUST_MOVE_UP_BTN", "Aufw\u00e4rts"},
			{	"STR_CUST_MOVE_DOWN_BTN", "Abw\u00e4rts"},

			//Tip of Day dialog
			{	"STR_TIP_OF_DAY_PLUGIN","{0}:"},
			{	"STR_TIP_OF_DAY_MORE", "&Mehr Info..."},
			{	"STR_TIP_OF_DAY_NEXT", "&N\u00e4chster Tipp"},
			{	"STR_TIP_OF_DAY_DID","Wussten Sie? ..." },
			{	"STR_TIP_OF_DAY_SHOW", "&Tipps beim Start anzeigen" },
			{	"STR_TIP_OF_DAY_TASK", "Die Aufgabenliste im linken Fensterbereich ist eine neue Funktion von "+
			"Sybase Central. Wenn Sie die klassische Version mit einer Objektstrukturdarstellung bevorzugen, "+
			"w\u00e4hlen Sie die Men\u00fcoption \"Ordner\" im Men\u00fc \"Ansicht\" oder klicken auf die Schaltfl\u00e4che "+
			"\"Ordner\" in der Symbolleiste." },
			{	"STR_TIP_OF_DAY_CONN_PROF", "Sie k\u00f6nnen sich beim Start in Sybase Central mithilfe eines Verbindungsprofils automatisch "+
			"mit der Datenbank verbinden. Verbindungsprofile werden mit der Men\u00fcoption \"Verbindungsprofile\" im "+
			"Men\u00fc \"Verbindungen\" erstellt." },
			{	"STR_TIP_OF_DAY_CHOOSE_COLS", "Sie k\u00f6nnen festlegen, welche Spalten in der Liste der Details angezeigt werden, indem "+
			"Sie die Men\u00fcoption \"Spalten ausw\u00e4hlen...\" im Men\u00fc \"Ansicht\" benutzen." },
			{	"STR_TIP_OF_DAY_PLUGINS", "Sie k\u00f6nnen nicht benutzte Plug-Ins ausblenden, indem Sie die Men\u00fcoption \"Plug-Ins\" im Men\u00fc \"Extras\" "+
			"aufrufen und die Eigenschaften f\u00fcr das Plug-In so festlegen, dass es beim Start nicht geladen wird." },

			//Welcome dialog
			{	"STR_WELCOME_TASK_SC", "Willkommen bei Sybase Central" },
			{	"STR_WELCOME_TASK_WHAT", "Was m\u00f6chten Sie jetzt tun?" },
			{	"STR_WELCOME_TASK_DO_NOT", "&Dieses Dialogfeld nicht mehr anzeigen"},

			//about dialog
			{	"STR_HELPABOUT_ADDRESS", "Example Corp., 1 Example Way, Exampletown, CA 00000, USA"},
			{	"STR_HELPABOUT_COPYRIGHT_DETAILS", "Copyright 1989-2006, Sybase Inc. "+
			"Teil-Copyright 2002-2006, welreDex Solutions Inc. Alle Rechte vorbehalten. "+
			"Alle unver\u00f6ffentlichten Rechte vorbehalten. Diese Software enth\u00e4lt vertrauliche und dem Gesch\u00e4ftsgeheimnis "+
			"unterliegende Informationen von welreDex Solutions Inc. "+
			"Use, duplication or disclosure of the software and documentation by the U.S. Government "+
			"is subject to restrictions set forth in a license agreement between the Government and "+
			"welreDex Solutions, Inc. or other written agreement specifying the Government's rights "+
			"to use the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n"+
			"Dieses Produkt enth\u00e4lt lizenzierten Code von RSA Security Inc. "+
			"Von IBM lizenzierte Teile sind verf\u00fcgbar unter http://oss.software.ibm.com/icu4j/."},

			//details list (such as in the folder pane)
			{	"STR_ROOT_DETAILS_LIST_NAME", "Plug-Ins" },
			{	"STR_DETAILS_LIST_NAME", "Details" },
			//remaining resources

			{	"STR_SCJ_YES", "Ja"},
			{	"STR_SCJ_NO", "Nein"},
			{	"STR_VIEWER_NEWER", "Sie arbeiten derzeit mit Version {0} von Sybase Central. "+
			"Das Plug-In, das Sie registrieren wollen, ben\u00f6tigt eine fr\u00fchere Version. Manche "+
			"Funktionen des Plug-Ins funktionieren daher nicht wie vorgesehen. "+
			"Wollen Sie das Plug-In dennoch registrieren?" },
			{	"STR_VIEWER_NEWER_THAN_REQ", "Sie arbeiten derzeit mit Version {0} von Sybase Central. "+
			"Das Plug-In, das Sie registrieren wollen, ben\u00f6tigt die Version {1}. "+
			"Manche Funktionen des Plug-Ins funktionieren daher nicht wie vorgesehen. "+
			"Wollen Sie das Plug-In dennoch registrieren?" },
			//error messages

			{	"ERR_TITLE", "Sybase Central-Fehler"},
			{	"ERR_LOADING_PROVIDER_CLASS_REG", "Das Plug-In konnte nicht geladen werden, weil es Komponenten "+
			"benutzt, die nicht zug\u00e4nglich sind. "+
			"\u00c4ndern Sie den Classpath in den Eigenschaften des Plug-Ins." },
			{	"ERR_LOADING_PROVIDER_CLASS", "Das Plug-In {0} konnte nicht geladen werden, weil es Komponenten "+
			"benutzt, die nicht zug\u00e4nglich sind. "+
			"\u00c4ndern Sie den Classpath in den Eigenschaften des Plug-Ins." },
			{	"ERR_VIEWER_TOO_OLD","Das Plug-In konnte nicht registriert werden, "+
			"weil es eine neuere Version von Sybase Central ben\u00f6tigt."},
			{	"ERR_PLUGIN_MANIFEST", "Manifestdatei konnte nicht gelesen werden."},
			{	"ERR_PLUGIN_MANIFEST_ENTRY", "Kein Eintrag f\u00fcr die Manifestdatei f\u00fcr die Plug-In-Startklasse."},
			{	"ERR_PLUGIN_BAD_FILE", "Die gew\u00e4hlte Datei ist keine g\u00fcltige JAR-Klassendatei."},
			{	"ERR_PLUGIN_ALREADY_REG", "Unter dem Namen {0} wurde bereits ein Plug-In registriert."},
			{	"ERR_CONNPROF_NO_LOADED_PLUGINS", "Derzeit sind keine Plug-Ins geladen, die Verbindungsprofile unterst\u00fctzen."},
			{	"ERR_CONNPROF_PLUGIN_NOT_LOADED", "Das Plug-In f\u00fcr dieses Verbindungsprofil ist derzeit nicht geladen."},
			{	"ERR_NEWCONN_DUPLICATE_PROFILE","Ein Profil mit diesem Namen ist bereits vorhanden."},
			{	"ERR_PROVIDER_INIT_REG", "Das Plug-In konnte nicht richtig initialisiert werden." },
			{	"ERR_PROVIDER_INIT", "Das Plug-In {0} konnte nicht richtig initialisiert werden und "
			+ "wurde daher nicht geladen." },
			{	"ERR_PROVIDER_STARTUP", "Das Plug-In {0} konnte nicht richtig gestartet werden "
			+ "und wurde daher nicht geladen."},
			{	"ERR_REG_FILE_BAD", "Die Plug-In-Registrierungsdatei konnte nicht gelesen werden."},
			{	"ERR_LOGVIEWER_ALREADYEXISTS", " bereits vorhanden.\n"
			+ "\u00dcberschreiben?"},
			{	"ERR_LOGVIEWER_ALREADYEXISTS_TITLE", "Die Datei existiert bereits"},
			{	"ERR_SHOWING_HELP", "Hilfe konnte nicht angezeigt werden."},
			{	"ERR_CLIPBOARD_INACCESSIBLE", "Die Zwischenablage ist derzeit nicht verf\u00fcgbar und "
			         + "wird vielleicht von einer anderen Anwendung benutzt. Sp\u00e4ter nochmals versuchen."},

			{	"ERR_SC_REPOSITORY_READ", "Die registrierte Plug-In-Datei konnte nicht gelesen werden."},
			{	"ERR_USER_REPOSITORY_READ", "Die Datei mit den Benutzereinstellungen konnte nicht gelesen werden."},
			{	"ERR_SC_REPOSITORY_SAVE", "Die registrierte Plug-In-Datei konnte nicht gespeichert werden."},
			{	"ERR_USER_REPOSITORY_SAVE", "Die Datei mit den Benutzereinstellungen konnte nicht gespeichert werden."},
			{	"ERR_CONN_PROF_EXPORT", "Das Verbindungsprofil konnte nicht exportiert werden."},
			{	"ERR_CONN_PROF_IMPORT", "Das Verbindungsprofil konnte nicht importiert werden."},
			{	"ERR_CONN_PROF_IMPORT_EXISTS", "Ein Verbindungsprofil mit dem Namen '{0}' ist bereits vorhanden."},
			{	"ERR_CONN_PROF_IMPORT_FORMAT", "Die ausgew\u00e4hlte Datei ist keine g\u00fcltige Verbindungsprofildatei."},

			{	"ERR_RESULT_NOT_SHOWN", "Das Ergebnis konnte nicht angezeigt werden, da es nicht mehr existiert."},




			//Log View Strings

			{	"STR_LOGVIEWER_APPLY", "\u00dc&bernehmen"},
			{	"STR_LOGVIEWER_LOG", "&Log"},
			{	"STR_LOGVIEWER_SAVE", "Speichern &unter..."},
			{	"STR_LOGVIEWER_CLEARALL", "&Alle Ereignisse l\u00f6schen"},
			{	"STR_LOGVIEWER_CLOSE", "S&chlie\u00dfen"},
			{	"STR_LOGVIEWER_VIEW_HEADER", "Ansicht"},
			{	"STR_LOGVIEWER_VIEW", "Ansicht"},
			{	"STR_LOGVIEWER_VIEW_MENU", "&Ansicht"},
			{	"STR_LOGVIEWER_ALLEVENTS", "Alle E&reignisse"},
			{	"STR_LOGVIEWER_FILTEREVENTS", "Ereignisse &filtern..."},
			{	"STR_LOGVIEWER_NEWESTFIRST", "Neue&ste zuerst"},
			{	"STR_LOGVIEWER_OLDESTFIRST", "\u00c4l&teste zuerst"},
			{	"STR_LOGVIEWER_FIND_HEADER", "Suchen"},
			{	"STR_LOGVIEWER_FIND", "S&uchen"},
			{	"STR_LOGVIEWER_FIND_MENU_ITEM", "&Suchen..."},
			{	"STR_LOGVIEWER_FINDNEXT", "Weiter&suchen"},
			{	"STR_LOGVIEWER_FROM", "&Von:"},
			{	"STR_LOGVIEWER_DATE_HEADER", "Datum"},
			{	"STR_LOGVIEWER_DATE", "&Datum"},
			{	"STR_LOGVIEWER_DATE_COLON", "Datum:"},
			{	"STR_LOGVIEWER_DETAIL", "Deta&il"},
			{	"STR_LOGVIEWER_DESCRIPTION", "&Beschreibung:"},
			{	"STR_LOGVIEWER_TIME_HEADER", "Uhrzeit"},
			{	"STR_LOGVIEWER_TIME","U&hrzeit"},
			{	"STR_LOGVIEWER_TIME_COLON", "Uhrzeit:"},
			{	"STR_LOGVIEWER_SOURCE_HEADER", "Quelle"},
			{	"STR_LOGVIEWER_SOURCE", "&Quelle"},
			{	"STR_LOGVIEWER_INCLUDE_SOURCE", "Q&uelle"},
			{	"STR_LOGVIEWER_SOURCE_COLON", "Quelle:"},
			{	"STR_LOGVIEWER_SHORTMESSAGE_HEADER", "Kurzmeldung"},
			{	"STR_LOGVIEWER_SHORTMESSAGE", "&Kurzmeldung"},
			{	"STR_LOGVIEWER_SHORTMESSAGE_INCLUDE", "Kur&zmeldung:"},
			{	"STR_LOGVIEWER_ALL", "(Alle)"},
			{	"STR_LOGVIEWER_ERROR", "FEHLER"},
			{	"STR_LOGVIEWER_WARNING", "WARNUNG"},
			{	"STR_LOGVIEWER_INFORMATION", "INFORMATION"},
			{	"STR_LOGVIEWER_SAVEOPTIONS", "Optionen speichern"},
			{	"STR_LOGVIEWER_OK", "OK"},
			{	"STR_LOGVIEWER_CANCEL", "Abbrechen"},
			{	"STR_LOGVIEWER_CLEAR", "&L\u00f6schen"},
			{	"STR_LOGVIEWER_RESTORE_DEFAULTS", "Standardwerte &wiederherstellen"},
			{	"STR_LOGVIEWER_TO", "An&:"},
			{	"STR_LOGVIEWER_TYPE_HEADER", "Typ"},
			{	"STR_LOGVIEWER_TYPE_COLON", "Typ:"},
			{	"STR_LOGVIEWER_TYPE", "T&yp"},
			{	"STR_LOGVIEWER_MESSAGE", "&Nachricht"},
			{	"STR_LOGVIEWER_INFORMATION_MC", "&Information"},
			{	"STR_LOGVIEWER_WARNING_MC", "&Warnung"},
			{	"STR_LOGVIEWER_ERROR_MC", "&Fehler"},
			{	"STR_LOGVIEWER_ALL_MC", "&Alle"},
			{	"STR_LOGVIEWER_FIRST", "&Erste"},
			{	"STR_LOGVIEWER_LAST", "Let&zte"},
			{	"STR_LOGVIEWER_FILTER", "Filtern"},
			{	"STR_LOGVIEWER_UP", "A&ufw\u00e4rts"},
			{	"STR_LOGVIEWER_DOWN", "A&bw\u00e4rts"},
			{	"STR_LOGVIEWER_EVENTDETAIL", "Ereignisdetail"},
			{	"STR_LOGVIEWER_PREVIOUS", "Vorheri&ges"},
			{	"STR_LOGVIEWER_NEXT", "N\u00e4chs&tes"},
			{	"STR_LOGVIEWER_INCLUDE", "Einbeziehen"},
			{	"STR_LOGVIEWER_DIRECTION", "Richtung"},
			{	"STR_LOGVIEWER_TITLE", "Sybase Central Log-Viewer"},
			{	"STR_LOGVIEWER_FIRST_EVENT", "Erstes Ereignis"},
			{	"STR_LOGVIEWER_LAST_EVENT", "Letztes Ereignis"},
			{	"STR_LOGVIEWER_EVENT_ON", "Ereignis auf"},

			//error reporting dialog

			{	"STR_ERROR_REPORTING_TITLE", "Interner Fehler"},
			{	"STR_ERROR_PRODUCT_NAME", "SQL Anywhere"},

	};

	/**
	 * ListResourceBundle calls this when a key or the key set is first requested. The rows it
	 * returns are then copied into an internal map that is kept for later lookups on that bundle
	 * instance. A key not found in that map is looked up in the parent bundle. If no bundle in the
	 * chain has the key, getString or getObject throws MissingResourceException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy. Every instance of this class
		// therefore reads the same rows, and a later edit to the array would be visible to any
		// instance that has not yet built its lookup map.
		return contents;
	}
}
