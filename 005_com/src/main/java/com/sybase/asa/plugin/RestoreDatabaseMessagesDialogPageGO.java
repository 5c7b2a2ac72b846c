package com.sybase.asa.plugin;

/**
 * Layout for the restore messages dialog: the same message log, status line with a pulse label,
 * auto-close checkbox and single Cancel/Close button as the image backup messages dialog.
 */
class RestoreDatabaseMessagesDialogPageGO extends CreateImagesMessagesDialogPageGO {

    RestoreDatabaseMessagesDialogPageGO() {
        super();
    }
}
