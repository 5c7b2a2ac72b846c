package com.sybase.console;

/**
 * Help topic ids and the helpset name passed to the help viewer. The ids must match topics in that
 * helpset.
 */
interface DBConsoleHelpConstants {

    /**
     * HELP_DBCONSOLE: Help Id for DBConsole's main window
     */
    public static final String HELP_DBCONSOLE =
            "HELP_DBCONSOLE";
    /**
     * HELP_DBCONSOLE_CUSTOMIZATION: Help Id for DBConsole's customization dialog
     */
    public static final String HELP_DBCONSOLE_CUSTOMIZATION =
            "HELP_DBCONSOLE_CUSTOMIZATION";
    /**
     * DBCONSOLE_HELP_FILE: helpset file for DBConsole
     */
    public static final String DBCONSOLE_HELP_FILE = "dbma";

}
