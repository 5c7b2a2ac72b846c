/*
 * Supplies the default-language text for the console's user interface as a ListResourceBundle: a
 * fixed table of key/value string pairs covering menu labels, tooltips, dialog titles, option
 * labels and the command-line usage text. The _de, _fr and _ja classes in this package share this
 * base name. ResourceBundle.getBundle chooses one of them by locale suffix, and for any key a
 * locale class lacks it falls back to this class as the parent, so the keys here form the set each
 * translation mirrors.
 */
package com.sybase.console;

import java.util.ListResourceBundle;

/**
 * English localization for database console.
 */
public class DBConsoleResourceBundle extends ListResourceBundle {
    /**
     * ListResourceBundle calls this the first time a key is requested and builds its lookup map
     * from the returned rows, so the table is read once per bundle instance, not on every lookup.
     * A null key or value in any row makes that load throw NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // class serves the same rows.
        return contents;
    }

    /**
     * Each row is {key, value}. Keys are matched exactly and case-sensitively, including the ones
     * with spaces such as "Error Message Title" and the capitalised "dbconsoleframe.Properties". A
     * key missing here and in the chosen locale class makes getString throw
     * MissingResourceException. The usage entry is a single string joined from literals with \n
     * line breaks. The property-error entry holds a {0} placeholder in java.text.MessageFormat
     * syntax, which translations keep.
     */
    static final Object[][] contents = {
    // LOCALIZE THIS
    {"dbconsole.console", "Console"},

    {"commandLineHelp", 
     "Usage: DBConsole [options]\n" +
     "    @<data> expands <data> from environment variable <data> or file <data>\n" +
     "\n    Connection options:\n" +
     "        -c \"connectionString\"\n" +
     "        -dataSource odbcDataSourceName\n" +
     "        -host databaseServerMachineName\n" +
     "        -port portNumber\n" +
     "\n"
    },
    {"Error Message Title", "Error" },

    // text for the aboutdialog
    {"aboutdialog.title", "About SQL Anywhere Console"},
    {"aboutdialog.version", "SQL Anywhere Console Version "},
    {"aboutdialog.trademark", "Copyright \u00A9 1989-2006, Acme Data Co. Portions Copyrighted 2001-2006, Orchard Software Co. All rights reserved. All unpublished rights reserved. " +
     "This software contains confidential and trade secret information of Orchard Software Co. Use, duplication, or disclosure of the software and documentation by the U.S. Government is subject to restrictions set forth in a license agreement between the Government and Orchard Software Co. or other written agreement specifying the Government's rights to use the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n" +
     "This product includes code licensed from RSA Security, Inc.  Some portions licensed from IBM are available at http://oss.software.ibm.com/icu4j/."
    },
    {"aboutdialog.copyright1", ""},
    {"aboutdialog.copyright2", ""},
    {"aboutdialog.address", "Orchard Software Co., 100 Example Road, Springfield, ST 00000"},
    {"OK Button", "OK"},
    {"OK description", "Processes your input and does any default action, such as closing the dialog"},

    {"dbconsoleframe.title", "SQL Anywhere Console"},
    {"dbconsoleframe.connections", "Connections:"},
    {"dbconsoleframe.messages", "Messages:"},
    {"dbconsoleframe.Properties", "Properties:"},
    {"dbconsoleframe.errorAddendum", "Auto updating of information has stopped, use refresh (F5) to restart auto updating."},

    {"dbconsoleframe.fileMenu", "&File"},
    {"dbconsoleframe.customizeMenuItem", "&Options..."},
    {"dbconsoleframe.exitMenuItem", "E&xit"},

    {"dbconsoleframe.commandMenu", "&Command"},
    {"dbconsoleframe.refreshMenuItem", "&Refresh"},
    {"dbconsoleframe.refreshToolTip", "Refresh the display"},
    {"dbconsoleframe.connectMenuItem", "&Connect..."},
    {"dbconsoleframe.connectTip", "Connect to an ASA server"},
    // disconnect menu item and toolbar item
    {"dbconsoleframe.disconnectMenuItem", "&Disconnect"},
    {"dbconsoleframe.disconnectTip", "Disconnect from the ASA server"},

    {"dbconsoleframe.helpMenu", "&Help"},
    {"dbconsoleframe.helpMenuItem", "Help &Topics"},
    {"dbconsoleframe.checkForUpdates", "&Check For Updates"},
    {"dbconsoleframe.aboutMenuItem", "&About SQL Anywhere Console"},
    {"dbconsoleframe.aboutToolTip", "About SQL Anywhere Console"},

    {"configure.disableNewConnection", "&Disable new connections"},
    {"configure.requestLevelLogging", "Enable &request logging"},
    {"configure.rememberLastStatement", "Remember &last statement"},
    {"configure.shutdownTime", "&Idle client shutdown time (seconds):"},
    {"configure.quittingTime", "&Quitting time"},
    {"configure.currentTime", "Current time:"},
    {"configure.defaultQuittingTime", "none"},

    {"customizer.property.error", "Unable to write to the file:\n{0}\n\nProperty changes will not be saved."},
    {"customizer.property.error.title", "Error Saving Properties"},

    {"logfileoptions.title", "Log File Options"},
    {"logfileoptions.logMessages", "L&og messages to file"},
    {"logfileoptions.browse", "&Browse..."},
    {"logfileoptions.selectNewLogFile", "Select new log file"},

    {"errorReporting.title", "Internal Error"},
    {"errorReporting.productName", "SQL Anywhere"}
    };
}
