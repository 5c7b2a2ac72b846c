/*
 * Holds the English texts that CommonResourceGetter loads by this class's name. As the base
 * bundle, it is where ResourceBundle falls back for any key that no bundle of the default locale
 * defines.
 */
package com.sybase.ia.common.lang;

import java.util.ListResourceBundle;

/**
 * English texts of the common custom actions: the base bundle.
 */
public class CommonResourceBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its lookup table, so each key must be listed here to
     * be found.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each entry is a key and its text. CommonResourceGetter runs MessageFormat only when
     * arguments are passed, so a text without {0} comes back unchanged. With an argument,
     * "installing" and "X" give "Installing X...", and "cmd_not_exist" keeps its double quotes
     * around the command.
     */
    private static final Object[][] contents = {
        { "uninstall_feature", "Uninstall Summary" },
        { "uninstall_feature_summary", "The following features will be uninstalled:" },
        { "choose_selection", "ENTER THE NUMBER OF YOUR CHOICE, OR PRESS <ENTER> TO ACCEPT THE DEFAULT" },
        { "cmd_not_exist", "The command \"{0}\" does not exist." },
        { "installing", "Installing {0}..." },
        { "can_not_read_product_register", "The product registry could not be read." },
        { "file_action_description", "Copying files..." },
        { "file_action_target_is_file", "The target \"{0}\" is a file, not a directory." },
        { "delete_user_files", "Delete User Files" },
        { "delete_user_files_description", "The following files were created after the installation and are still in the installation directory:" },
        { "delete_user_files_console", "Delete these files?" },
        { "delete_user_files_panel", "Delete these files" },
        { "delete_user_files_error", "Some of the files could not be deleted." },
        { "delete_user_files_uninstall_status", "Deleting user files..." },
        { "unix_symbolic_link_install_status", "Creating symbolic links..." },
        { "unix_symbolic_link_uninstall_status", "Removing symbolic links..." },
    };
}
