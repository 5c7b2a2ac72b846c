/*
 * Default English table of the command line source control, looked up by SCCResourcesBase. M keys
 * are messages, BSCC keys label the configuration dialog, and CMD0 to CMD10 name the commands. An
 * ampersand marks a mnemonic letter, and {0} and {1} are filled in by MessageFormat through
 * getMessage.
 */
package com.sybase.util;

/**
 * The default (English) strings of the command line source control.
 */
public class SCCResources extends SCCResourcesBase {
    /**
     * Keys here are what callers pass to get and getMessage; a key missing from the table comes
     * back unchanged as its own text.
     */
    static final Object[][] _contents = {
        {"M1", "Source Control"},
        {"M2", "Command Line Source Control"},
        {"M3", "Could not run \"{0}\":\n{1}"},
        {"M4", "Could not read the source control configuration:\n{0}"},
        {"M5", "Could not save the source control configuration:\n{0}"},
        {"BSCC01", "Source Control Configuration"},
        {"BSCC02", "&Actions:"},
        {"BSCC03", "&Command line:"},
        {"BSCC04", "&Import..."},
        {"BSCC05", "&Export..."},
        {"BSCC06", "&Reset..."},
        {"BSCC07", "OK"},
        {"BSCC08", "Cancel"},
        {"BSCC09", "Export Configuration"},
        {"BSCC10", "Configuration Files (*.cfg)"},
        {"BSCC11", "Import Configuration"},
        {"BSCC12", "Could not export the configuration:\n{0}"},
        {"BSCC13", "Could not import the configuration:\n{0}"},
        {"CMD0", "Get"},
        {"CMD1", "Check Out"},
        {"CMD2", "Check In"},
        {"CMD3", "Undo Check Out"},
        {"CMD4", "Add"},
        {"CMD5", "Remove"},
        {"CMD6", "Compare"},
        {"CMD7", "History"},
        {"CMD8", "Rename"},
        {"CMD9", "Properties"},
        {"CMD10", "Options"},
    };

    /**
     * Returns the shared static array itself, so any change made by a caller changes this table.
     */
    public Object[][] getContents() {
        return _contents;
    }
}
