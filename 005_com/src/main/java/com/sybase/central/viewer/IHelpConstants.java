package com.sybase.central.viewer;

/**
 * Help-related constants used by the JCS Viewer.
 */
interface IHelpConstants {

    // name of the viewer help file

    String SCJ_HELP_FILE = "scvw";
    
    // the help IDs for dialogs

    String HELP_CHOOSEPLUGINDLG_INDEX = "HELP_CHOOSEPLUGINDLG_INDEX";
    /**
     * Each help ID's value equals its own field name; keep them equal when adding one.
     */
    String HELP_CONNPROFILEDLG_INDEX = "HELP_CONNPROFILEDLG_INDEX";
    String HELP_CREATEPROFILEDLG_INDEX = "HELP_CREATEPROFILEDLG_INDEX";
    String HELP_DISCONNECTDLG_INDEX = "HELP_DISCONNECTDLG_INDEX";
    String HELP_OPTIONSPROP_INDEX = "HELP_OPTIONSPROP_INDEX";
    String HELP_PLUGINDLG_INDEX = "HELP_PLUGINDLG_INDEX";
    String HELP_PLUGINPROP_INDEX = "HELP_PLUGINPROP_INDEX";
    String HELP_REGISTERPLUGINWIZ_INDEX = "HELP_REGISTERPLUGINWIZ_INDEX";
}
