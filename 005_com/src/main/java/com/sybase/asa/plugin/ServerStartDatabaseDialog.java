/*
 * Shows a modal dialog that asks a server to start a database file. Its single page collects the
 * file path, an optional encryption key, an optional database name and a
 * stop-after-last-disconnect flag. The page listens to the path editor's document and keeps OK
 * disabled until the trimmed path is non-empty. On OK the page calls Server.startDatabase inside a
 * wait indicator. On failure it reports the SAException and returns false; on success it refreshes
 * the server's browser object. The page reads the outer dialog's _server and _serverBO, so these
 * must be set before the page is built.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ServerStartDatabaseDialog extends SQLAnyBaseDialogController {
    /**
     * Server that starts the database. The inner page reads it in _init and deploy, so it is
     * assigned before the page is created.
     */
    private Server _server;
    /**
     * Browser object that is refreshed only after a successful start.
     */
    private ServerBO _serverBO;

    /**
     * Creates the controller, attaches it to the dialog support, makes the dialog modal and
     * resizable with standard buttons, then returns whatever render reports.
     */
    static boolean showDialog(Window window, Server server,
            ServerBO serverBO) {
        SCDialogSupport ds = Support.createDialogSupport(window);
        ServerStartDatabaseDialog sdc = new ServerStartDatabaseDialog(ds,
                server, serverBO);
        ds.setDialogController(sdc);
        ds.setTitle(Support.getString("SERVER_START_DATABASE_DLG_WINT")); //$NON-NLS-1$
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    private ServerStartDatabaseDialog(SCDialogSupport ds, Server server,
            ServerBO serverBO) {
        // The base controller gets a one-slot page array, which is filled below once the fields
        // the page depends on are set.
        super(ds, new SCPageController[1]);

        // Must come before the page is constructed: the page constructor calls _init, which reads
        // _server and would throw on a null here.
        _server = server;
        _serverBO = serverBO;
        (_pageControllers)[0] = new ServerStartDatabaseDialogPage(ds);
    }

    /**
     * Clears both server references first, then lets the base class release the rest.
     */
    public void releaseResources() {
        _server = null;
        _serverBO = null;

        super.releaseResources();
    }

    /**
     * The dialog's only page. It is its own DocumentListener on the path editor, so every edit
     * re-evaluates whether OK may be enabled.
     */
    private class ServerStartDatabaseDialogPage
            extends SQLAnyBasePageController implements DocumentListener {
        private SybLabel serverNameLabel;
        private SQLAnyFileNameEditor databaseFileNameEditor;
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SQLAnyTextField databaseNameTextField;
        private SybCheckBox stopAfterLastDisconnectCheckBox;
        private SybMultiLineLabel startMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SERVER_START_DATABASE_DLG_SENC_START")); //$NON-NLS-1$
        private SybLabel serverNameTextLabel;
        private SybLabel databaseFileTextLabel;
        private SybLabel databaseNameTextLabel;

        private ServerStartDatabaseDialogPage(SCDialogSupport ds) {
            super(ds);

            _panel.add(startMultiLineLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            serverNameTextLabel = new SybLabel(Support.getString("LABC_SERVER")); //$NON-NLS-1$
            serverNameLabel = new SybLabel();

            _panel.add(serverNameTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(serverNameLabel, 1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Besides the browse-button label, the editor gets fixed flag arguments whose meaning
            // lies inside SQLAnyFileNameEditor. alignLeftLabel below lines the caption up with the
            // editor's text field.
            databaseFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("SERVER_START_DATABASE_DLG_BTTE_BROWSE"), //$NON-NLS-1$
                    4, true, 34359738368L);
            databaseFileNameEditor.getTextField().setPreferredWidth(250);
            databaseFileTextLabel = new SybLabel(Support.getString(
                    "SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE")); //$NON-NLS-1$
            databaseFileTextLabel.setLabelFor(
                    databaseFileNameEditor.getTextField());
            databaseFileNameEditor.alignLeftLabel(databaseFileTextLabel);

            _panel.add(databaseFileTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(databaseFileNameEditor, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The key comes from a password field and is passed to startDatabase untrimmed, unlike
            // the file and database names.
            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(200);
            encryptionKeyTextLabel = new SybLabel(Support.getString(
                    "SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY")); //$NON-NLS-1$
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);

            _panel.add(encryptionKeyTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(encryptionKeyTextField, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            databaseNameTextField = new SQLAnyTextField();
            databaseNameTextField.setPreferredWidth(200);
            databaseNameTextLabel = new SybLabel(Support.getString(
                    "SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME")); //$NON-NLS-1$
            databaseNameTextLabel.setLabelFor(databaseNameTextField);

            _panel.add(databaseNameTextLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(databaseNameTextField, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            stopAfterLastDisconnectCheckBox = new SybCheckBox(
                    Support.getString("SERVER_START_DATABASE_DLG_CHKB_STOP")); //$NON-NLS-1$

            _panel.add(stopAfterLastDisconnectCheckBox, 1, 5, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            Component glue = Box.createGlue();

            // Glue in the last row has both weights and BOTH fill, so spare space from resizing
            // collects below the fields.
            _panel.add(glue, 0, 6, 0, 1, 1, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Needs _dialogSupport and the outer _server. The document listener is added last, after
         * the editor is fully configured.
         */
        private void _init() {
            databaseFileNameEditor.setDialogSupport(_dialogSupport);
            databaseFileNameEditor.setConnectionLocal(_server.isLocal());
            // Only legacy servers get this extra file filter; other servers keep the editor's
            // default.
            if (_server.isLegacy()) {
                databaseFileNameEditor.setFileFilter(4294967296L);
            }
            serverNameLabel.setText(_server.getName());
            // Auto-stop starts out selected.
            stopAfterLastDisconnectCheckBox.setSelected(true);
            databaseFileNameEditor.addDocumentListener(this);
        }

        /**
         * OK is enabled only if the path has non-whitespace text. For example, " db.db " trims to
         * "db.db" and enables it, while "   " trims to "" and disables it.
         */
        public void enableComponents() {
            setOkButtonEnabled(databaseFileNameEditor.getFileName().trim().
                    length() > 0);
        }

        /**
         * Runs the start under a wait indicator. endWait is called on both paths, and on failure
         * it is called before the error message is shown.
         */
        public boolean deploy() {
            _dialogSupport.startWait();
            try {
                _server.startDatabase(databaseFileNameEditor.getFileName().
                        trim(), databaseNameTextField.getText().trim(),
                        encryptionKeyTextField.getPasswordString(),
                        stopAfterLastDisconnectCheckBox.isSelected()
                );
            } catch (SAException exc) {
                _dialogSupport.endWait();
                Support.showSAException(getJDialog(), exc,
                        Support.getString("SERVER_ERRM_START_DATABASE_FAILED")); //$NON-NLS-1$
                // False reports the failed deploy to the dialog framework, and the server object
                // is not refreshed.
                return false;
            }

            _dialogSupport.endWait();

            // Reached only when startDatabase returned without throwing.
            _serverBO.refresh();

            return true;
        }

        public void showHelp(boolean helpFrameOpen) {
            Support.showHelpIndex("HELP_SA_SERVER_START_DATABASE_DLG", //$NON-NLS-1$
                    _dialogSupport, helpFrameOpen);
        }

        /**
         * Unregisters from the editor's document so the editor no longer holds a reference to this
         * page.
         */
        public void releaseResources() {
            databaseFileNameEditor.removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * All three document callbacks do the same thing: any insert, removal or attribute change
         * re-checks the path.
         */
        public void changedUpdate(DocumentEvent dce) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent dce) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent dce) {
            enableComponents();
        }
    }
}
