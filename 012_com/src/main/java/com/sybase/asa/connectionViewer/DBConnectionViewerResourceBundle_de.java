/*
 * Supplies German text for the connection viewer: window and column titles, disconnect and options
 * menu items, customizer labels for choosing properties and a refresh rate, and permission error
 * messages. getBundle selects this class for German locales of the
 * DBConnectionViewerResourceBundle base name, and getContents hands ListResourceBundle the static
 * table declared below the method.
 */
package com.sybase.asa.connectionViewer;

import java.util.ListResourceBundle;

public class DBConnectionViewerResourceBundle_de extends ListResourceBundle
{
    /**
     * The table is a static field declared after this method; Java initialises it when the class
     * is initialised, so it is already filled when ListResourceBundle first calls here.
     */
    public Object[][] getContents()
    {
	// ListResourceBundle does no formatting, so the {0} in entries such as
	// customizer.property.error is returned as literal text.
	return contents;
    }

    //
    // All of the messages for the connection viewer
    //
    static final Object[][] contents =
    {
	{ "dbconnectionviewer.connectionViewer", "Verbindungsanzeige" },
	
	{ "dbconnectionviewer.databaseName", "Datenbankname" },

	{ "customizer.property.error", "In die folgende Datei kann nicht geschrieben werden:\n{0}\n\nDie Änderungen an den Eigenschaften werden nicht gespeichert." },
	{ "customizer.property.error.title", "Fehler beim Speichern der Eigenschaften" },
	
	{ "dbconnectionviewer.disconnectSelectedConnectionMenuItem", "Verbindung &trennen" },
	
	{ "dbconnectionviewer.customizeMenuItem", "&Optionen..." },
	{ "dbconnectionviewer.customizeMenuItem_Mac", "Voreinstellungen..." },

	{ "customizer.display", "Anzeige" },

	{ "customizer.propertyName", "Eigenschaftsname" },

	{ "customizer.propertyDescription", "Eigenschaftsbeschreibung" },

	{ "customizer.select", "&Anzuzeigende Verbindungseigenschaften auswählen:" },

	{ "customizer.refreshRate", "A&ktualisierungsrate:" },

	{ "customizer.refreshRateTip", "Wie oft sollen die Verbindungsdaten aktualisiert werden? Ziffer 0 für Nie eingeben." },

	{ "customizer.seconds", "Sekunden" },

	{ "dbconnectionviewer.propPerSecond", "(pro Sek.)" },
	{ "dbconnectionviewer.propTotal", "(Summe)" },

	{ "ERR_YOU_DONT_HAVE_PERMISSION", "Sie haben für diese Aktion keine Berechtigung.\n\nSie benötigen dafür die folgende Systemberechtigung:\n{0}." },

	{ "ERR_YOU_NEED_DBA_TO_DROP_CONNECTION", "Sie benötigen die DBA-Berechtigung, um Verbindungen zu löschen." },

        { "ERR_DONT_HAVE_PERMISSIONS_TO_VIEW_CONNECTIONS", "Sie haben keine Berechtigung zum Anzeigen von Verbindungen. Klicken Sie hier, um Details anzuzeigen." },
	
	{ "ERR_PERMISSIONS_TO_VIEW_CONNECTIONS", "Sie benötigen eine der folgenden Berechtigungen, um Verbindungen anzuzeigen:\n\nDROP CONNECTION\nMONITOR\nSERVEROPERATOR" }

    };
}
