/*
 * English base strings for the property viewer, returned to ListResourceBundle as key and value
 * pairs whose keys match the constants in DBPropertyViewer.
 */
package com.sybase.asa.propertyViewer;

import java.util.ListResourceBundle;

/**
 * Property viewer strings, the base bundle.
 */
public class DBPropertyViewerResourceBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
	return contents;
    }

    /**
     * A key missing here makes getI18NMessage return an empty string. The save error text holds a
     * {0} slot for the file path.
     */
    static final Object[][] contents =
    {
	{ "dbpropertyviewer.propertyViewer", "Property Viewer" },
	{ "dbpropertyviewer.property", "Property" },
	{ "dbpropertyviewer.value", "Value" },

	{ "customizer.serverProperties", "Server properties:" },
	{ "customizer.databaseProperties", "Database properties:" },
	{ "customizer.refreshRate", "Refresh rate (seconds, 0 for never):" },

	{ "customizer.property.error", "Cannot write to the following file:\n{0}\n\nThe changes to the properties will not be saved." },
	{ "customizer.property.error.title", "Error Saving Properties" }
    };
}
