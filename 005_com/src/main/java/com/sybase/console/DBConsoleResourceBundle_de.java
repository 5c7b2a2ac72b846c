/*
 * Supplies German text for the same keys as the default console bundle. The _de suffix lets
 * ResourceBundle.getBundle load this class for German locales, and the default class becomes its
 * parent. A key this table lacks is then answered from the default table instead of failing.
 */
package com.sybase.console;

import java.util.ListResourceBundle;

/**
 * German localization for database console.
 */
public class DBConsoleResourceBundle_de extends ListResourceBundle {
    /**
     * The ListResourceBundle machinery calls this once to fill its lookup map for German. Every
     * row must have a non-null key and value, or that load throws NullPointerException.
     */
    public Object[][] getContents() {
        // Hands back the static table directly, so all instances of this class share one array.
        return contents;
    }

    static final Object[][] contents = {
    // LOCALIZE THIS
    {"dbconsole.console", "Konsole"},

    {"commandLineHelp", 
     "Syntax: DBConsole [Optionen]\n" +
     "    @<data> erweitert <data> von Umgebungsvariable <data> oder Datei <data>\n" +
     "\n    Verbindungsoptionen:\n" +
     "        -c \"connectionString\"\n" +
     "        -dataSource odbcDataSourceName\n" +
     "        -host databaseServerMachineName\n" +
     "        -port portNumber\n" +
     "\n"
    },
    {"Error Message Title", "Fehler" },

    // text for the aboutdialog
    {"aboutdialog.title", "Info \u00FCber SQL Anywhere-Konsole"},
    {"aboutdialog.version", "SQL Server Anywhere-Konsolenversion "},
    {"aboutdialog.trademark", "Copyright \u00A9 1989-2006, Acme Data Co. Teil-Copyright 2001-2006, Orchard Software Co. Alle Rechte vorbehalten. Alle unver\u00F6ffentlichten Rechte vorbehalten. " +
     "Diese Software enth\u00E4lt vertrauliche und vom Gesch\u00E4ftsgeheimnis erfasste Informationen von Orchard Software Co. Use, duplication, or disclosure of the software and documentation by the U.S. Government is subject to restrictions set forth in a license agreement between the Government and Orchard Software Co. or other written agreement specifying the Government's rights to use the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n" +
     "Dieses Produkt enth\u00E4lt lizenzierten Code von RSA Security Inc. Von IBM lizenzierte Teile sind verf\u00FCgbar unter http://oss.software.ibm.com/icu4j/."
    },
    {"aboutdialog.copyright1", ""},
    {"aboutdialog.copyright2", ""},
    {"aboutdialog.address", "Orchard Software Co., 100 Example Road, Springfield, ST 00000"},
    {"OK Button", "OK"},
    {"OK description", "Verarbeitet die Eingaben und f\u00FChrt Standardaktionen durch, z.B. Schlie\u00DFen des Dialogfelds"},

    {"dbconsoleframe.title", "SQL Anywhere-Konsole"},
    {"dbconsoleframe.connections", "Verbindungen:"},
    {"dbconsoleframe.messages", "Meldungen:"},
    {"dbconsoleframe.Properties", "Eigenschaften:"},
    {"dbconsoleframe.errorAddendum", "Automatische Aktualisierung der Daten wurde angehalten, benutzen Sie 'Aktualisieren' (F5), um das automatische Aktualisieren neu zu starten."},

    {"dbconsoleframe.fileMenu", "&Datei"},
    {"dbconsoleframe.customizeMenuItem", "&Optionen..."},
    {"dbconsoleframe.exitMenuItem", "&Beenden"},

    {"dbconsoleframe.commandMenu", "&Befehl"},
    {"dbconsoleframe.refreshMenuItem", "&Aktualisieren"},
    {"dbconsoleframe.refreshToolTip", "Anzeige aktualisieren"},
    {"dbconsoleframe.connectMenuItem", "&Verbinden..."},
    {"dbconsoleframe.connectTip", "Mit einem ASA-Server verbinden"},
    // disconnect menu item and toolbar item
    {"dbconsoleframe.disconnectMenuItem", "&Trennen"},
    {"dbconsoleframe.disconnectTip", "Verbindung mit einem ASA-Server trennen"},

    {"dbconsoleframe.helpMenu", "&Hilfe"},
    {"dbconsoleframe.helpMenuItem", "Hilfe&themen"},
    {"dbconsoleframe.checkForUpdates", "&Updates suchen"},
    {"dbconsoleframe.aboutMenuItem", "&Info \u00FCber SQL Anywhere-Konsole"},
    {"dbconsoleframe.aboutToolTip", "Info \u00FCber SQL Anywhere-Konsole"},

    {"configure.disableNewConnection", "&Neue Verbindungen deaktivieren"},
    {"configure.requestLevelLogging", "Protokollierung von &Anforderungen aktivieren"},
    {"configure.rememberLastStatement", "&Letzte Anweisung merken"},
    {"configure.shutdownTime", "&Zeit bis zur Trennung eines nicht aktiven Clients (Sekunden):"},
    {"configure.quittingTime", "B&eendigungszeit"},
    {"configure.currentTime", "Aktuelle Zeit:"},
    {"configure.defaultQuittingTime", "Keine"},

    {"customizer.property.error", "In die folgende Datei kann nicht geschrieben werden:\n{0}\n\nDie \u00C4nderungen an den Eigenschaften werden nicht gespeichert."},
    {"customizer.property.error.title", "Fehler beim Speichern der Eigenschaften"},

    {"logfileoptions.title", "Optionen f\u00FCr die Logdatei"},
    {"logfileoptions.logMessages", "Meldungen in einer Datei &protokollieren"},
    {"logfileoptions.browse", "D&urchsuchen..."},
    {"logfileoptions.selectNewLogFile", "Neue Logdatei w\u00E4hlen"},

    {"errorReporting.title", "Interner Fehler"},
    {"errorReporting.productName", "SQL Anywhere"}
    };
}
