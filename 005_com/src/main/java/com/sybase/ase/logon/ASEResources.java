/*
 * Supplies the English text for the logon screens as a table of key and message pairs that
 * getContents returns for lookup by key. The keys cover buttons, field labels, server discovery,
 * language names and error messages. Several error keys are themselves full English sentences
 * whose mapped text can differ from the key, as with the message about not having enough
 * information to identify the server. Entries containing {0} or {1} are patterns that expect
 * arguments to be filled in where they are shown.
 */
package com.sybase.ase.logon;

//------------------------------------------------------------------------
/**
 * Dynamic logon resource bundle class.
 */
//------------------------------------------------------------------------
public class ASEResources extends ASEResourcesBase
{
    /**
     * Each row is a key in column zero and its display text in column one. Changing a text only
     * alters what is shown, but changing a key means anyone asking for the old key no longer finds
     * it. Keys starting with a tab carry that tab as part of the key, so a lookup has to include
     * it. In ERR_DISCOVERY_FAILED the doubled apostrophes are how java.text.MessageFormat prints
     * one literal apostrophe, so the setting appears in single quotes; a lone apostrophe would
     * instead start quoted text and stop {0} from being replaced.
     */
    static final Object [][] _contents =
    {
    { "OK",                                       "OK" },
    { "Cancel",                                   "Cancel" },
    { "Help",                                     "Help" },
    { "Connect",                                  "Connect" },
    { "ADAPTIVE_SERVER_ENTERPRISE",               "Adaptive Server Enterprise" },
    { "Identification",                           "Identification" },
    { "AboutUserid",                              "Identify yourself to the server with user name and password." },
    { "User",                                     "&User name:" },
    { "Password",                                 "&Password:" },
    { "AboutServerInfo",                          "Specify the server to connect to." },
    { "AboutServerName",                          "Select a server name from the dropdown list, or enter host name and port number separated with \":\" (for example, \"{0}:5000\".) Click \"Find...\" to discover other ASEs in your network." },
    { "AboutCharLang",                            "Optionally, specify character set and language to be used by this connection." },
    { "ServerName",                               "&Server name:" },

    { "FIND",                                     "&Find..." },
    { "FIND_SERVERS",                             "Discovered Servers - {0}" },
    { "FINDING_SERVERS",                          "Server discovery in progress..." },
    { "getName",                                  "Name" },
    { "TABLE_HOST_PORT_LABEL",                    "Host:Port" },
    { "TABLE_PLATFORM_OS_LABEL",                  "Platform/OS" },
    { "getStatus",                                "Status" },
    { "getVersionNumber",                         "Version" },
    { "HostName",                                 "Host name: " },
    { "PortNumber",                               "Port number: " },
    { "AgentPortNumber",                          " Agent port number: "},

    { "CharacterSet",                             "&Character set:" },
    { "Language",                                 "&Language:" },

    { "SERVER_DISCOVERY",                         "Server Discovery" },
    { "SETTINGS",                                 "Se&ttings..."},
    { "INVALID_SERVER_NAME",                      "Invalid server name." },
    { "FILTERS_APPLIED",                          "(Filters Applied)" },
    { "DISCOVERY_SETTINGS",                       "Discovery settings:" },
    { "FILTERS",                                  "Filters:" },

    { "Advanced",                                 "Advanced" },
    { "AdvancedText",                             "&Enter connection parameters, one per line, in the form \"name=value\"" },

    { "DEFAULT",                                  "(Default)" },
    { "CHINESE",                                  "Chinese" },
    { "FRENCH",                                   "French" },
    { "GERMAN",                                   "German" },
    { "JAPANESE",                                 "Japanese" },
    { "KOREAN",                                   "Korean" },
    { "POLISH",                                   "Polish" },
    { "PORTUGESE",                                "Portugese" },
    { "SPANISH",                                  "Spanish" },
    { "THAI",                                     "Thai" },
    { "ENGLISH",                                  "English" },

    { "Error",                                    "Error" },
    { "Not enough information was given to identify the database server.",
                                                  "Not enough information was given to connect to the server." },
    { "Missing JDBC driver",                      "Missing JDBC driver" },
    { "Classpath",                                "Classpath:" },
    { "The JDBC driver could not be loaded.",     "The JDBC driver could not be loaded." },
    { "Could not connect to the database",        "Could not connect to the server." },
    { "NoServerAddressRemedy",                    "To connect to a server, enter the name or network address of the server in the \"Server name\" field." },
    { "ErrServerNotFound",                        "The server was not found." },
    { "ErrServerNotFoundRemedy",                  "Ensure that the name in the \"Server name\" field is correct and that the server has been started." },
    { "You must give a user name.",               "You must give a user name." },
    { "Connection refused.",                      "Connection refused." },
    { "DamagedInstall",                           "This error can occur if the software has not been properly installed or has been corrupted." },
    { "\tError code={0}",                         "\tError code={0}" },
    { "\tSQL state={0}",                          "\tSQL state={0}" },
    { "\tUser={0}",                               "\tUser={0}" },
    { "\tPassword={0}",                           "\tPassword={0}" },
    { "\t{0}={1}",                                "\t{0}={1}" },
    { "Connection parameters:",                   "Connection parameters:" },
    { "Invalid user ID or password.",             "Invalid user ID or password." },
    { "Help could not be displayed.",             "Help could not be displayed." },

    { "ERR_DISCOVERY_FAILED",                     "Failed to discover servers using \'\'{0}\'\'. "
                                                  + "Make sure the setting is correct and "
                                                  + "the specified discovery service is running." },
    { "ERR_NO_SERVERS_FOUND",                     "No servers found. "
                                                  + "Make sure Unified Agents are running "
                                                  + "and discovery settings are set properly." },
    { "ERR_NO_SERVERS_FOUND_OR_MATCH",            "No servers found or none of the servers match the filters. "
                                                  + "Make sure Unified Agents are running "
                                                  + "and discovery settings and filters are set properly." },

    };


        /**
         * return contents
         */
        public Object[][] getContents()
        {
            // Returns the static array itself rather than a copy; it is built once when the class
            // loads, so any change a caller made to it would show in every later lookup.
            return _contents;
        }

}
