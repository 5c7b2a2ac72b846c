/*
 * Supplies the connection viewer's default strings through ListResourceBundle, which looks each
 * key up in the table getContents returns.
 */
package com.sybase.asa.connectionViewer;

import java.util.ListResourceBundle;

/**
 * Connection viewer strings, the base bundle the localized ones fall back to.
 */
public class DBConnectionViewerResourceBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup, so every entry must be a key string
     * paired with its message.
     */
    public Object[][] getContents()
    {
	// Entries holding {0} are MessageFormat patterns: the caller fills in the argument, such as
	// the file that could not be written or the missing privilege, before showing the text.
	return contents;
    }

    //
    // All of the messages for the connection viewer
    //
    static final Object[][] contents =
    {
	{ "dbconnectionviewer.connectionViewer", "Connection Viewer" },

	{ "dbconnectionviewer.databaseName", "Database Name" },

	{ "customizer.property.error", "Cannot write to the following file:\n{0}\n\nThe changes to the properties will not be saved." },
	{ "customizer.property.error.title", "Error Saving Properties" },

	{ "dbconnectionviewer.disconnectSelectedConnectionMenuItem", "&Disconnect" },

	{ "dbconnectionviewer.customizeMenuItem", "&Options..." },
	{ "dbconnectionviewer.customizeMenuItem_Mac", "Preferences..." },

	{ "customizer.display", "Display" },

	{ "customizer.propertyName", "Property Name" },

	{ "customizer.propertyDescription", "Property Description" },

	{ "customizer.select", "&Select the connection properties to display:" },

	{ "customizer.refreshRate", "&Refresh rate:" },

	{ "customizer.refreshRateTip", "How often should the connection information be refreshed? Enter 0 for never." },

	{ "customizer.seconds", "seconds" },

	{ "dbconnectionviewer.propPerSecond", "(per sec.)" },
	{ "dbconnectionviewer.propTotal", "(total)" },

	{ "ERR_YOU_DONT_HAVE_PERMISSION", "You do not have permission to perform this action.\n\nIt requires the following system privilege:\n{0}." },

	{ "ERR_YOU_NEED_DBA_TO_DROP_CONNECTION", "You need DBA authority to drop connections." },

	{ "ERR_DONT_HAVE_PERMISSIONS_TO_VIEW_CONNECTIONS", "You do not have permission to view connections. Click here for details." },

	{ "ERR_PERMISSIONS_TO_VIEW_CONNECTIONS", "You need one of the following privileges to view connections:\n\nDROP CONNECTION\nMONITOR\nSERVEROPERATOR" }

    };
}
