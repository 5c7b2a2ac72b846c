/*
 * Asks for a database file path and an optional encryption key, runs ServerStore.create in a
 * SwingWorker shown in a WizardProgressDialog, and, if the store was created, connects to it with
 * Support.connect. The worker's construct records success in a shared one-element array or keeps
 * the QAException, and finished logs the outcome and enables OK. That flag is read only after
 * progress.open returns, so the outcome is seen only if open waits until the progress window
 * closes.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.util.SwingWorker;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Creates a server message store: asks for the database file and an optional encryption key,
 * creates the store in a progress window and then connects to it.
 */
class ServerStoreWizard {

    private ServerStoreWizard() {
    }

    /**
     * Asks for the new store and creates it; returns true if it was created. The folder is not
     * needed: a connected store shows up in it when the provider refreshes.
     */
    static boolean showDialog(Window owner, ServerStoreSetBO serverStores) {
        String title = Support.getString("SERVER_STORE_WIZ_TITLE");
        // The owner must be a JDialog or a JFrame, or the cast fails.
        ValueEditorDialog dialog = owner instanceof JDialog
            ? new ValueEditorDialog((JDialog) owner, title)
            : new ValueEditorDialog((JFrame) owner, title);
        if (!dialog.create(null,
                new String[] {
                    Support.getString("SERVER_STORE_WIZ_DATABASE_NAME_LABEL"),
                    Support.getString("SERVER_STORE_WIZ_ENCRYPTION_KEY_LABEL") },
                null,
                new ValueEditorDialog.FieldType[] {
                    ValueEditorDialog.FieldType.SINGLE_LINE,
                    ValueEditorDialog.FieldType.PASSWORD },
                new ValueEditorDialog.Validator() {
                    public int validateValueEditorDialogContents(ValueEditorDialog d, String[] v) {
                        // A blank path is rejected without a message, and a path that already
                        // names a file is rejected with one, so the store is never created over an
                        // existing file.
                        if (v[0] == null || v[0].trim().length() == 0) {
                            return 1;
                        }
                        if (new File(v[0].trim()).exists()) {
                            Support.getViewerSupport().messageBoxString(d,
                                Support.getString("SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE"), 2);
                            return 1;
                        }
                        return 0;
                    }
                })) {
            return false;
        }

        final String databaseFile = dialog.getNewValue(0).trim();
        // A null key counts as empty; encryption with "AES" is requested only when the key has at
        // least one character.
        final String key = dialog.getNewValue(1) == null ? "" : dialog.getNewValue(1);
        final boolean encrypt = key.length() > 0;

        // Here the owner is tested against the AWT Dialog and Frame types, unlike the Swing types
        // used for the value editor above.
        final WizardProgressDialog progress = owner instanceof Dialog
            ? new WizardProgressDialog((Dialog) owner, Support.getString("SERVER_STORE_WIZ_CREATE_PROGRESS_TITLE"), false)
            : new WizardProgressDialog((Frame) owner, Support.getString("SERVER_STORE_WIZ_CREATE_PROGRESS_TITLE"), false);
        // A final one-element array lets the anonymous worker report its result to this method,
        // which cannot be done by assigning to a local variable.
        final boolean[] created = new boolean[1];
        progress.open(new SwingWorker() {
            private QAException _error;

            public Object construct() {
                try {
                    ServerStore.create(progress, true, databaseFile, encrypt, "AES", key, null,
                                       ServerStore.DatabaseType.SQL_ANYWHERE, null, null, null, null);
                    // Set only when create returns without a QAException.
                    created[0] = true;
                } catch (QAException e) {
                    _error = e;
                }
                return null;
            }

            public void finished() {
                // The outcome is logged first, then the error text if there is one, and OK is
                // enabled last so the window can be closed after the log is complete.
                progress.logHeader(Support.getString(_error == null
                    ? "SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS"
                    : "SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE"));
                if (_error != null) {
                    progress.logHeader(_error.getLocalizedMessage());
                }
                progress.enableOKButton();
            }
        });

        if (created[0]) {
            ASAConnectionInfo connectionInfo = new ASAConnectionInfo();
            // The connection uses the fixed user id and password given here, plus the new file
            // path.
            connectionInfo.userid = "dba"; //$NON-NLS-1$
            connectionInfo.password = "sql"; //$NON-NLS-1$
            connectionInfo.databaseFile = databaseFile;
            // The key is set only for an encrypted store.
            if (encrypt) {
                connectionInfo.databaseKey = key;
            }
            Support.connect(owner, connectionInfo, false, true, true);
        }
        // True whenever the store was created, whatever the outcome of the connect call.
        return created[0];
    }
}
